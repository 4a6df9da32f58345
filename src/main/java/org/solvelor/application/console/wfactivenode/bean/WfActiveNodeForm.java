/*
 * Presents active-node data together with related user, instance, node-definition,
 * workflow-definition and code-name values as one flat set of String properties. Each setter
 * writes straight into one of the backing beans held in the fields. Each getter reads that bean
 * back through the inherited format helper, so the beans are the only state and the form keeps no
 * copies. The separate list property holds a list of rows beside the single record. toString walks
 * all twenty-five flat getters to build a labelled dump.
 */
package org.solvelor.application.console.wfactivenode.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.console.wfdefine.bean.WfDefineBean;
import org.solvelor.application.console.wfdefnode.bean.WfDefNodeBean;
import org.solvelor.application.console.wfinstance.bean.WfInstanceBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class WfActiveNodeForm extends AbstractForm
{
    /**
     * Fields start as fresh objects, so every delegating setter and getter can run right after
     * construction without a null check.
     */
    private WfActiveNodeBean bean = new WfActiveNodeBean();
    private UserBean userBean = new UserBean();
    /**
     * Four separate CodeBean instances back four properties, so a value set on one never
     * overwrites another; three are used only through their name and the multi-data mark one only
     * through its value.
     */
    private CodeBean upopernameBean = new CodeBean();
    private CodeBean acnodeopernameBean = new CodeBean();
    private CodeBean multidatamarkBean = new CodeBean();
    private WfInstanceBean wfInstanceBean = new WfInstanceBean();
    private WfDefNodeBean wfDefNodeBean = new WfDefNodeBean();
    private CodeBean upnodenameBean = new CodeBean();
    private WfDefineBean wfDefineBean = new WfDefineBean();
    /**
     * Backs the wfActiveNodeList property and is independent of the single-record beans, so
     * setting the list changes no flat property and vice versa.
     */
    private ArrayList al = new ArrayList();

    public WfActiveNodeForm()
    {
    }

    /**
     * Stores the list reference itself rather than a copy, so later changes the caller makes to
     * that list show through getWfActiveNodeList.
     */
    public void setWfActiveNodeList(ArrayList al) {
        this.al = al;
    }

    public ArrayList getWfActiveNodeList() {
        return al;
    }

    /**
     * Swaps the backing bean, so the ten delegating property pairs below then read and write the
     * new instance; passing null here makes each of them throw NullPointerException.
     */
    public void setbean(WfActiveNodeBean bean) {
        this.bean = bean;
    }

    /**
     * Returns the bean itself, so its values come back without the format step that the flat
     * getters apply.
     */
    public WfActiveNodeBean getbean() {
        return bean;
    }

  
    public void setAcnodeid(String acnodeid) {
        bean.setAcnodeid(acnodeid) ;
    }
    public String getAcnodeid() {
        // Like every flat getter here, passes the stored value through format before returning it,
        // so callers see the formatted value rather than the raw field.
        return format(bean.getAcnodeid()) ;
    }
    public void setWfinstid(String wfinstid) {
        bean.setWfinstid(wfinstid) ;
    }
    public String getWfinstid() {
        return format(bean.getWfinstid()) ;
    }
    public void setWfnodeid(String wfnodeid) {
        bean.setWfnodeid(wfnodeid) ;
    }
    public String getWfnodeid() {
        return format(bean.getWfnodeid()) ;
    }
    public void setNodestatId(String nodestatId) {
        bean.setNodestatId(nodestatId) ;
    }
    public String getNodestatId() {
        return format(bean.getNodestatId()) ;
    }
    public void setUpnodeid(String upnodeid) {
        bean.setUpnodeid(upnodeid) ;
    }
    public String getUpnodeid() {
        return format(bean.getUpnodeid()) ;
    }
    public void setUpnodeacid(String upnodeacid) {
        bean.setUpnodeacid(upnodeacid) ;
    }
    public String getUpnodeacid() {
        return format(bean.getUpnodeacid()) ;
    }
    public void setTaskadvicetime(String taskadvicetime) {
        bean.setTaskadvicetime(taskadvicetime) ;
    }
    public String getTaskadvicetime() {
        return format(bean.getTaskadvicetime());
    }
    public void setTaskaccepttime(String taskaccepttime) {
        bean.setTaskaccepttime(taskaccepttime) ;
    }
    public String getTaskaccepttime() {
        return format(bean.getTaskaccepttime()) ;
    }
    public void setTaskcommittime(String taskcommittime) {
        bean.setTaskcommittime(taskcommittime) ;
    }
    public String getTaskcommittime() {
        return format(bean.getTaskcommittime()) ;
    }
    public void setChgdatapri(String chgdatapri) {
        bean.setChgdatapri(chgdatapri) ;
    }
    public String getChgdatapri() {
        return format(bean.getChgdatapri()) ;
    }
    /**
     * From here on the properties belong to the other backing beans, not to the active-node bean,
     * so setbean does not affect them.
     */
    public void setRealName(String realName) {
        userBean.setRealName(realName) ;
    }
    public String getRealName() {
        return format(userBean.getRealName()) ;
    }
    public void setUpoperName(String upoperName) {
        upopernameBean.setName(upoperName) ;
    }
    public String getUpoperName() {
        return format(upopernameBean.getName()) ;
    }
    public void setAcnodeopername(String acnodeopername) {
        acnodeopernameBean.setName(acnodeopername) ;
    }
    public String getAcnodeopername() {
        return format(acnodeopernameBean.getName()) ;
    }
    public void setMultidatamarkValue(String multidatamarkValue) {
        multidatamarkBean.setValue(multidatamarkValue) ;
    }
    public String getMultidatamarkValue() {
        return format(multidatamarkBean.getValue()) ;
    }
    /**
     * Both instance properties share one wfInstanceBean, which is set and read independently of
     * the active node's wfinstid.
     */
    public void setBegintime(String begintime) {
        wfInstanceBean.setBegintime(begintime) ;
    }
    public String getBegintime() {
        return format(wfInstanceBean.getBegintime()) ;
    }
    public void setWfinstcontext(String wfinstcontext) {
        wfInstanceBean.setWfinstcontext(wfinstcontext) ;
    }
    public String getWfinstcontext() {
        return format(wfInstanceBean.getWfinstcontext()) ;
    }
    /**
     * Six properties share wfDefNodeBean, so together they describe one node definition at a time.
     */
    public void setWfnodename(String wfnodename) {
        wfDefNodeBean.setWfnodename(wfnodename) ;
    }
    public String getWfnodename() {
        return format(wfDefNodeBean.getWfnodename()) ;
    }
    public void setSortseq(String sortseq) {
        wfDefNodeBean.setSortseq(sortseq) ;
    }
    public String getSortseq() {
        return format(wfDefNodeBean.getSortseq()) ;
    }
    public void setAppdatastateId(String appdatastateId) {
        wfDefNodeBean.setAppdatastateId(appdatastateId) ;
    }
    public String getAppdatastateId() {
        return format(wfDefNodeBean.getAppdatastateId()) ;
    }
    public void setMultiopernexusId(String multiopernexusId) {
        wfDefNodeBean.setMultiopernexusId(multiopernexusId) ;
    }
    public String getMultiopernexusId() {
        return format(wfDefNodeBean.getMultiopernexusId()) ;
    }
    public void setNodeopercatgoryid(String nodeopercatgoryid) {
        wfDefNodeBean.setNodeopercatgoryid(nodeopercatgoryid) ;
    }
    public String getNodeopercatgoryid() {
        return format(wfDefNodeBean.getNodeopercatgoryid()) ;
    }
    public void setNodecd(String nodecd) {
        wfDefNodeBean.setNodecd(nodecd) ;
    }
    public String getNodecd() {
        return format(wfDefNodeBean.getNodecd());
    }

    public void setUpnodeName(String upnodeName) {
        upnodenameBean.setName(upnodeName);
    }
    public String getUpnodeName() {
        return format(upnodenameBean.getName());
    }

    /**
     * Name and code both sit in the single wfDefineBean.
     */
    public void setWfname(String wfname) {
        wfDefineBean.setWfname(wfname);
    }
    public String getWfname() {
        return format(wfDefineBean.getWfname());
    }
    public void setWfcode(String wfcode) {
        wfDefineBean.setWfcode(wfcode);
    }
    public String getWfcode() {
        return format(wfDefineBean.getWfcode());
    }

    /**
     * Builds one line per property as name, label and bracketed value, ending each with a newline.
     * Because it calls the getters, every value appears after format, and a null backing bean
     * makes it throw.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("acnodeid : 流程活动节点ID = [" + getAcnodeid() + "]" + nStr);
        sb.append("wfinstid : 流程实例化ID = [" + getWfinstid() + "]" + nStr);
        sb.append("wfnodeid : 节点ID = [" + getWfnodeid() + "]" + nStr);
        sb.append("nodestatId : 节点状态ID = [" + getNodestatId() + "]" + nStr);
        sb.append("upnodeid : 上一节点ID = [" + getUpnodeid() + "]" + nStr);
        sb.append("upnodeacid : 上一节点活动节点ID = [" + getUpnodeacid() + "]" + nStr);
        sb.append("taskadvicetime : 任务通知时间 = [" + getTaskadvicetime() + "]" + nStr);
        sb.append("taskaccepttime : 任务领取时间 = [" + getTaskaccepttime() + "]" + nStr);
        sb.append("taskcommittime : 任务提交时间 = [" + getTaskcommittime() + "]" + nStr);
        sb.append("chgdatapri : 数据修改标记 = [" + getChgdatapri() + "]" + nStr);
        sb.append("realName : 用户真实姓名 = [" + getRealName() + "]" + nStr);
        sb.append("upoperName : 送交人 = [" + getUpoperName() + "]" + nStr);
        sb.append("acnodeopername : 活动节点办理人 = [" + getAcnodeopername() + "]" + nStr);
        sb.append("multidatamarkValue : 多数据分支值 = [" + getMultidatamarkValue() + "]" + nStr);
        sb.append("begintime : 发起时间 = [" + getBegintime() + "]" + nStr);
        sb.append("wfinstcontext : 流程实例摘要 = [" + getWfinstcontext() + "]" + nStr);
        sb.append("wfnodename : 节点名称 = [" + getWfnodename() + "]" + nStr);
        sb.append("sortseq : 节点顺序 = [" + getSortseq() + "]" + nStr);
        sb.append("appdatastateId : 应用数据状态ID = [" + getAppdatastateId() + "]" + nStr);
        sb.append("multiopernexusId : 多办理人关系ID = [" + getMultiopernexusId() + "]" + nStr);
        sb.append("nodeopercatgoryid : 节点处理状态类别ID = [" + getNodeopercatgoryid() + "]" + nStr);
        sb.append("nodecd : 节点代码 = [" + getNodecd() + "]" + nStr);
        sb.append("upnodeName : 送交节点 = [" + getUpnodeName() + "]" + nStr);
        sb.append("wfname : 流程名称 = [" + getWfname() + "]" + nStr);
        sb.append("wfcode : 流程代码 = [" + getWfcode() + "]" + nStr);
        return sb.toString();
    }

    /**
     * Always returns true, so this check rejects no combination of properties, empty or null
     * values included.
     */
    public boolean isValid()
    {
        return true;
    }
}
