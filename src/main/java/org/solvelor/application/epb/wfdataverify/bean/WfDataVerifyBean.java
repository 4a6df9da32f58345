package org.solvelor.application.epb.wfdataverify.bean;

import java.io.Serializable;

/**
 * 业务实体类，用来封装业务数据.
 */

public class WfDataVerifyBean  implements Serializable { 
	
	/**
	 * Keep this value fixed; changing it makes previously serialized instances fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1173280290;
	
	/**
     * 默认构造函数
 	 */	
	public WfDataVerifyBean() {
	}

	
	/** 字段ID */
	private String columnId;
	
	/** 是否必填 */
	private String notnullmark;
	
	/** 是否可见 */
	private String visible;
	
	/** 节点ID */
	private String wfnodeid;
	
	/** 是否可编辑 */
	private String writemark;
	
	/**
	 * 设置字段ID
	 * 
	 * @param columnId
	 */
	public void setColumnId(String columnId) {
		// All five fields are plain Strings, the marks included; setters store values as given,
		// null and empty included, with no checking.
		this.columnId = columnId;
	}
	
	/**
	 * 取得字段ID
	 * 
	 * @return String
	 */	 
	public String getColumnId() {
		return columnId;
	}
	
	/**
	 * 设置是否必填
	 * 
	 * @param notnullmark
	 */
	public void setNotnullmark(String notnullmark) {
		this.notnullmark = notnullmark;
	}
	
	/**
	 * 取得是否必填
	 * 
	 * @return String
	 */	 
	public String getNotnullmark() {
		return notnullmark;
	}
	
	/**
	 * 设置是否可见
	 * 
	 * @param visible
	 */
	public void setVisible(String visible) {
		this.visible = visible;
	}
	
	/**
	 * 取得是否可见
	 * 
	 * @return String
	 */	 
	public String getVisible() {
		return visible;
	}
	
	/**
	 * 设置节点ID
	 * 
	 * @param wfnodeid
	 */
	public void setWfnodeid(String wfnodeid) {
		this.wfnodeid = wfnodeid;
	}
	
	/**
	 * 取得节点ID
	 * 
	 * @return String
	 */	 
	public String getWfnodeid() {
		return wfnodeid;
	}
	
	/**
	 * 设置是否可编辑
	 * 
	 * @param writemark
	 */
	public void setWritemark(String writemark) {
		this.writemark = writemark;
	}
	
	/**
	 * 取得是否可编辑
	 * 
	 * @return String
	 */	 
	public String getWritemark() {
		return writemark;
	}
}
