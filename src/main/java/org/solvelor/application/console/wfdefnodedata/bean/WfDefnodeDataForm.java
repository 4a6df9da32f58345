/*
 * Carries one node field setting between the DAO and its callers as ten string properties; each
 * getter passes its stored value through the inherited format before returning it. toString lists
 * every property with its label by way of those getters, and the DAO puts that text into its error
 * messages.
 */
package org.solvelor.application.console.wfdefnodedata.bean;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 节点数据设置: one row of v_WF_DEFNODE_DATA (node field settings with the grid column's
 * name, label, data type, order and grid id).
 */
public class WfDefnodeDataForm extends AbstractForm {

	/**
	 * colid and wfnodeid together pick the row in WfDefnodeDataDAO's store and remove.
	 */
	private String colid = null;
	private String notnullmark = null;
	private String visible = null;
	private String wfnodeid = null;
	private String writemark = null;
	/**
	 * columnName through gridId are filled only by the DAO's queries; create and store never write
	 * them.
	 */
	private String columnName = null;
	private String columnLabel = null;
	private String columnDataType = null;
	private String orderSequence = null;
	private String gridId = null;

	public void setColid(String colid) {
		this.colid = colid;
	}

	public String getColid() {
		// Each getter returns format(field), not the raw field, so the DAO binds and prints the
		// formatted value rather than the one that was set.
		return format( colid );
	}

	public void setNotnullmark(String notnullmark) {
		this.notnullmark = notnullmark;
	}

	public String getNotnullmark() {
		return format( notnullmark );
	}

	public void setVisible(String visible) {
		this.visible = visible;
	}

	public String getVisible() {
		return format( visible );
	}

	public void setWfnodeid(String wfnodeid) {
		this.wfnodeid = wfnodeid;
	}

	public String getWfnodeid() {
		return format( wfnodeid );
	}

	public void setWritemark(String writemark) {
		this.writemark = writemark;
	}

	public String getWritemark() {
		return format( writemark );
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getColumnName() {
		return format( columnName );
	}

	public void setColumnLabel(String columnLabel) {
		this.columnLabel = columnLabel;
	}

	public String getColumnLabel() {
		return format( columnLabel );
	}

	public void setColumnDataType(String columnDataType) {
		this.columnDataType = columnDataType;
	}

	public String getColumnDataType() {
		return format( columnDataType );
	}

	public void setOrderSequence(String orderSequence) {
		this.orderSequence = orderSequence;
	}

	public String getOrderSequence() {
		return format( orderSequence );
	}

	public void setGridId(String gridId) {
		this.gridId = gridId;
	}

	public String getGridId() {
		return format( gridId );
	}

	public String toString(){
		// Built from the getters, so the dump shows formatted values, one property per line, each
		// line ending in a newline.
		StringBuffer sb = new StringBuffer();

		String nStr = "\n";

		sb.append("colid : 字段ID = [" +  getColid() + "]" + nStr);

		sb.append("notnullmark : 是否必填 = [" +  getNotnullmark() + "]" + nStr);

		sb.append("visible : 是否可见 = [" +  getVisible() + "]" + nStr);

		sb.append("wfnodeid : 节点ID = [" +  getWfnodeid() + "]" + nStr);

		sb.append("writemark : 是否可编辑 = [" +  getWritemark() + "]" + nStr);

		sb.append("columnName : 字段名称 = [" +  getColumnName() + "]" + nStr);

		sb.append("columnLabel : 字段标签 = [" +  getColumnLabel() + "]" + nStr);

		sb.append("columnDataType : 数据类型 = [" +  getColumnDataType() + "]" + nStr);

		sb.append("orderSequence : 排序序号 = [" +  getOrderSequence() + "]" + nStr);

		sb.append("gridId : 表格ID = [" +  getGridId() + "]" + nStr);

		return sb.toString();
	}

	/**
	 * Always returns true; no property is checked.
	 */
	public boolean isValid() {
		return true;
	}
}
