/*
 * Form that presents one WfOperStatLogHis record together with three extra values held in beans
 * from other modules: the account's real name, the task commit time and the node name. Setters
 * write raw input into four beans created up front, while getters read back through format from
 * AbstractForm. A separate list field holds a record list set by callers.
 */
package org.solvelor.application.console.wfoperstatloghis.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.console.wfactiveoper.bean.WfActiveOperBean;
import org.solvelor.application.console.wfdefnode.bean.WfDefNodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * <p>Module: WfOperStatLogHisForm</p>
 * <p>Description:表单类</p>
 *
 */

public class WfOperStatLogHisForm extends AbstractForm {

	/**
	 * setbean replaces this bean, so values set earlier through the field setters are dropped
	 * unless the new bean carries them.
	 */
	private WfOperStatLogHisBean bean = new WfOperStatLogHisBean();
    /**
     * Each of these three beans backs a single field here: realName, taskcommittime and wfnodename
     * respectively.
     */
    private UserBean userBean = new UserBean();
    private WfActiveOperBean wfActiveOperBean = new WfActiveOperBean();
    private WfDefNodeBean wfDefNodeBean = new WfDefNodeBean();
    /**
     * Starts as an empty list, so the getter returns null only if a caller has set null.
     */
    private ArrayList al = new ArrayList();

	public WfOperStatLogHisForm() {
  	}

	public void setWfOperStatLogHisList(ArrayList al) {
		this.al = al;
	}

	public ArrayList getWfOperStatLogHisList() {
		return al;
	}

	public void setbean(WfOperStatLogHisBean bean) {
		this.bean = bean;
	}

	public WfOperStatLogHisBean getbean() {
		return bean;
	}

    public void setWfinstid(String wfinstid) {
        bean.setWfinstid(wfinstid);
    }

    public String getWfinstid() {
        // Getters pass the stored value through format, so they may differ from what the setter
        // received.
        return format(bean.getWfinstid());
    }

    public void setAcnodeid(String acnodeid) {
        bean.setAcnodeid(acnodeid);
    }

    public String getAcnodeid() {
        return format(bean.getAcnodeid());
    }

    public void setDataid(String dataid) {
        bean.setDataid(dataid);
    }

    public String getDataid() {
        return format(bean.getDataid());
    }

    public void setNodeoperid(String nodeoperid) {
        bean.setNodeoperid(nodeoperid);
    }

    public String getNodeoperid() {
        return format(bean.getNodeoperid());
    }

    public void setNodeopercodeid(String nodeopercodeid) {
        bean.setNodeopercodeid(nodeopercodeid);
    }

    public String getNodeopercodeid() {
        return format(bean.getNodeopercodeid());
    }

    public void setPostil(String postil) {
        bean.setPostil(postil);
    }

    public String getPostil() {
        return format(bean.getPostil());
    }

    public void setWfid(String wfid) {
        bean.setWfid(wfid);
    }

    public String getWfid() {
        return format(bean.getWfid());
    }

    public void setWfnodeid(String wfnodeid) {
        bean.setWfnodeid(wfnodeid);
    }

    public String getWfnodeid() {
        return format(bean.getWfnodeid());
    }

    public void setRealName(String realName) {
        userBean.setRealName(realName);
    }

    public String getRealName() {
        return format(userBean.getRealName());
    }

    public void setTaskcommittime(String taskcommittime) {
        wfActiveOperBean.setTaskcommittime(taskcommittime);
    }

    public String getTaskcommittime() {
        return format(wfActiveOperBean.getTaskcommittime());
    }

    public void setWfnodename(String wfnodename) {
        wfDefNodeBean.setWfnodename(wfnodename);
    }

    public String getWfnodename() {
        return format(wfDefNodeBean.getWfnodename());
    }

  	@Override
  	public String toString() {
  		// Lists every field one per line with its label, e.g. "wfid : 流程id = [W1]", using the
  		// getters so values appear as formatted.
  		StringBuffer sb = new StringBuffer();
  		String nStr = "\n";
        sb.append("wfinstid : 流程实例化ID = [" + getWfinstid() + "]" + nStr);
        sb.append("acnodeid : 流程活动节点ID = [" + getAcnodeid() + "]" + nStr);
        sb.append("dataid : 应用数据ID = [" + getDataid() + "]" + nStr);
        sb.append("nodeoperid : 流程办理人ID = [" + getNodeoperid() + "]" + nStr);
        sb.append("nodeopercodeid : 节点处理状态ID = [" + getNodeopercodeid() + "]" + nStr);
        sb.append("postil : 批示 = [" + getPostil() + "]" + nStr);
        sb.append("wfid : 流程id = [" + getWfid() + "]" + nStr);
        sb.append("wfnodeid : 流程节点ID = [" + getWfnodeid() + "]" + nStr);
        sb.append("realName : 帐户真实姓名 = [" + getRealName() + "]" + nStr);
        sb.append("taskcommittime : 任务提交时间 = [" + getTaskcommittime() + "]" + nStr);
        sb.append("wfnodename : 节点名称 = [" + getWfnodename() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * Always returns true, so this form adds no validation of its own.
	 */
	public boolean isValid() {
		return true;
	}

}
