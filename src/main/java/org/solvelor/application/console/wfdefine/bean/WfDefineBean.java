package org.solvelor.application.console.wfdefine.bean;

import java.io.Serializable;

/**
 *	流程定义 Bean对象
 */
public class WfDefineBean implements Serializable {

	/**
	 * All fields start null and setters store values unchanged, with no trimming or checks.
	 * enabled is kept as a string, not a boolean. WfDefineForm wraps one instance of this bean.
	 */
	private String wfid; //流程ID
	private String wfcode; //流程代码
	private String wfname; //流程名称
	private String wfcomm; //流程描述
	private String enabled; //有效性

    /**
	 *
	 * 设置流程ID
	 * @param pWfid
	 */
	public void setWfid(String pWfid) {
		wfid = pWfid;
	}

    /**
	 *
	 * 获取流程ID
	 */
	public String getWfid() {
		return wfid;
	}

    /**
	 *
	 * 设置流程代码
	 * @param pWfcode
	 */
	public void setWfcode(String pWfcode) {
		wfcode = pWfcode;
	}

    /**
	 *
	 * 获取流程代码
	 */
	public String getWfcode() {
		return wfcode;
	}

    /**
	 *
	 * 设置流程名称
	 * @param pWfname
	 */
	public void setWfname(String pWfname) {
		wfname = pWfname;
	}

    /**
	 *
	 * 获取流程名称
	 */
	public String getWfname() {
		return wfname;
	}

    /**
	 *
	 * 设置流程描述
	 * @param pWfcomm
	 */
	public void setWfcomm(String pWfcomm) {
		wfcomm = pWfcomm;
	}

    /**
	 *
	 * 获取流程描述
	 */
	public String getWfcomm() {
		return wfcomm;
	}

    /**
	 *
	 * 设置有效性
	 * @param pEnabled
	 */
	public void setEnabled(String pEnabled) {
		enabled = pEnabled;
	}

    /**
	 *
	 * 获取有效性
	 */
	public String getEnabled() {
		return enabled;
	}

}
