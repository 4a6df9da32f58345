/*
 * Flattens a workflow operator log record, the handler's real name, the workflow instance and node
 * IDs, and the node name into one form whose properties read and write four nested beans. Each
 * setter stores the raw value in its bean, and each getter passes the stored value through the
 * inherited format method before returning it. A list of log records sits beside these properties,
 * and toString writes out every formatted property.
 */
package org.solvelor.application.console.wfoperlog.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.console.wfdefnode.bean.WfDefNodeBean;
import org.solvelor.application.console.wfnodelog.bean.WfNodeLogBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class WfOperLogForm extends AbstractForm {

    /**
     * Created eagerly, like the other nested beans, so the accessors work before any bean is
     * supplied; setbean swaps this one out, after which the six log-field accessors act on the new
     * bean.
     */
    private WfOperLogBean bean = new WfOperLogBean();

    private UserBean userBean = new UserBean();

    private WfNodeLogBean wfNodeLogBean = new WfNodeLogBean();

    private WfDefNodeBean wfDefNodeBean = new WfDefNodeBean();

    /**
     * Raw list of log records; setWfOperLogList stores the given list reference itself and the
     * getter returns it, so changes made on either side are shared.
     */
    private ArrayList al = new ArrayList();

    public void setWfOperLogList(ArrayList al) {
        this.al = al;
    }

    public ArrayList getWfOperLogList() {
        return this.al;
    }

    public void setbean(WfOperLogBean bean) {
        this.bean = bean;
    }

    public WfOperLogBean getbean() {
        return this.bean;
    }


    public void setAcnodeid(final String acnodeid) {
        bean.setAcnodeid(acnodeid);
    }

    public String getAcnodeid() {
        return format(bean.getAcnodeid());
    }

    public void setNodeoperid(final String nodeoperid) {
        bean.setNodeoperid(nodeoperid);
    }

    public String getNodeoperid() {
        return format(bean.getNodeoperid());
    }

    public void setTaskadvicetime(final String taskadvicetime) {
        bean.setTaskadvicetime(taskadvicetime);
    }

    public String getTaskadvicetime() {
        return format(bean.getTaskadvicetime());
    }

    public void setTaskaccepttime(final String taskaccepttime) {
        bean.setTaskaccepttime(taskaccepttime);
    }

    public String getTaskaccepttime() {
        return format(bean.getTaskaccepttime());
    }

    public void setTaskcommittime(final String taskcommittime) {
        bean.setTaskcommittime(taskcommittime);
    }

    public String getTaskcommittime() {
        return format(bean.getTaskcommittime());
    }

    public void setConsume(final String consume) {
        bean.setConsume(consume);
    }

    public String getConsume() {
        return format(bean.getConsume());
    }

    public void setRealName(String realName) {
        userBean.setRealName(realName);
    }

    public String getRealName() {
        return format(userBean.getRealName());
    }

    /**
     * Instance and node IDs live on a WfNodeLogBean while the node name lives on a WfDefNodeBean,
     * so the form joins data from both.
     */
    public void setWfinstid(final String wfinstid) {
        wfNodeLogBean.setWfinstid(wfinstid);
    }

    public String getWfinstid() {
        return format(wfNodeLogBean.getWfinstid());
    }

    public void setWfnodeid(String wfnodeid) {
        wfNodeLogBean.setWfnodeid(wfnodeid);
    }

    public String getWfnodeid() {
        return format(wfNodeLogBean.getWfnodeid());
    }

    public void setWfnodename(String wfnodename) {
        wfDefNodeBean.setWfnodename(wfnodename);
    }

    public String getWfnodename() {
        return format(wfDefNodeBean.getWfnodename());
    }

    @Override
    public String toString() {
        // Builds ten lines, one per property, each giving the name, its label and the value in
        // brackets; because getters are used, the output shows format's result rather than the
        // stored raw value.
        final StringBuffer sb = new StringBuffer();
        final String nStr = "\n";

        sb.append("acnodeid : 流程活动节点ID = [" + getAcnodeid() + "]" + nStr);
        sb.append("nodeoperid : 流程办理人ID = [" + getNodeoperid() + "]" + nStr);
        sb.append("taskadvicetime : 任务通知时间 = [" + getTaskadvicetime() + "]" + nStr);
        sb.append("taskaccepttime : 任务领取时间 = [" + getTaskaccepttime() + "]" + nStr);
        sb.append("taskcommittime : 任务提交时间 = [" + getTaskcommittime() + "]" + nStr);
        sb.append("consume : 耗时 = [" + getConsume() + "]" + nStr);
        sb.append("realName : 用户真实姓名 = [" + getRealName() + "]" + nStr);
        sb.append("wfinstid : 流程实例化ID = [" + getWfinstid() + "]" + nStr);
        sb.append("wfnodeid : 节点ID = [" + getWfnodeid() + "]" + nStr);
        sb.append("wfnodename : 节点名称 = [" + getWfnodename() + "]" + nStr);
        return sb.toString();
    }

    /**
     * Accepts every state of the form; no property is checked.
     */
    public boolean isValid() {
        return true;
    }

}
