/*
 * Holds one workflow-definition record for the form layer. Every field setter writes straight into
 * the held WfDefineBean, and every getter reads it back through the inherited format call.
 * Replacing the bean with setbean therefore changes what all five field getters return. An untyped
 * list is kept beside it and is set and returned as is.
 */
package org.solvelor.application.console.wfdefine.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 *	流程定义 Form对象
 */
public class WfDefineForm extends AbstractForm {

	/**
	 * Starts non-null so the field setters can delegate right after construction; setbean replaces
	 * the whole record rather than single fields.
	 */
	private WfDefineBean bean = new WfDefineBean();

	private ArrayList al = new ArrayList();

	public WfDefineForm(){}



    /**
     * Keeps the caller's list reference itself, not a copy, so later changes made by either side
     * are seen by both.
     */
    public void setWfDefineList(ArrayList al){
    	this.al = al;
    }

    public ArrayList getWfDefineList(){
    	return this.al;
    }

	/**
	 * 设置流程定义 Bean
	 * @param pBean
	 */
    public void setbean(WfDefineBean pBean){
    	this.bean = pBean;
    }

    /**
	 * 获取流程定义 Bean
	 */
    public WfDefineBean getbean(){
    	return bean;
    }

	/**
	 *
	 * 设置流程ID
	 * @param pWfid
	 */
	public void setWfid(String pWfid) {
		bean.setWfid(pWfid);
	}

    /**
	 *
	 * 获取流程ID
	 */
	public String getWfid() {
		// Reads go through the inherited format call, so the getter need not return the raw stored
		// value; the other four getters work the same way.
		return format(bean.getWfid());
	}

	/**
	 *
	 * 设置流程代码
	 * @param pWfcode
	 */
	public void setWfcode(String pWfcode) {
		bean.setWfcode(pWfcode);
	}

    /**
	 *
	 * 获取流程代码
	 */
	public String getWfcode() {
		return format(bean.getWfcode());
	}

	/**
	 *
	 * 设置流程名称
	 * @param pWfname
	 */
	public void setWfname(String pWfname) {
		bean.setWfname(pWfname);
	}

    /**
	 *
	 * 获取流程名称
	 */
	public String getWfname() {
		return format(bean.getWfname());
	}

	/**
	 *
	 * 设置流程描述
	 * @param pWfcomm
	 */
	public void setWfcomm(String pWfcomm) {
		bean.setWfcomm(pWfcomm);
	}

    /**
	 *
	 * 获取流程描述
	 */
	public String getWfcomm() {
		return format(bean.getWfcomm());
	}

	/**
	 *
	 * 设置有效性
	 * @param pEnabled
	 */
	public void setEnabled(String pEnabled) {
		bean.setEnabled(pEnabled);
	}

    /**
	 *
	 * 获取有效性
	 */
	public String getEnabled() {
		return format(bean.getEnabled());
	}


	/**
	 * Uses the formatted getters, so the dump shows the same values the form exposes, one field
	 * per line, each ending in a newline.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("wfid : 流程ID = [" + getWfid() + "]" + nStr);
		sb.append("wfcode : 流程代码 = [" + getWfcode() + "]" + nStr);
		sb.append("wfname : 流程名称 = [" + getWfname() + "]" + nStr);
		sb.append("wfcomm : 流程描述 = [" + getWfcomm() + "]" + nStr);
		sb.append("enabled : 有效性 = [" + getEnabled() + "]" + nStr);
		return sb.toString();
	}

	public boolean isValid()
	{
		// Always reports valid; no field is checked here.
		return true;
	}
}
