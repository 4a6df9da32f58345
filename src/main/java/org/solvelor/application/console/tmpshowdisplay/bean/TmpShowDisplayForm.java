/*
 * Presents one temporary query display entry as a flat set of string properties spread over two
 * beans. The mode id, column id, display mark and display sequence live in a TmpShowDisplayBean,
 * and the rest live in a GridColumnBean. Each setter writes straight into the owning bean, and
 * each getter reads the value back through format() from AbstractForm. A separate list holds
 * several entries, and toString prints every single-entry property.
 */
package org.solvelor.application.console.tmpshowdisplay.bean;

import java.util.ArrayList;

import org.solvelor.application.console.gridcolumn.bean.GridColumnBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 临时查询模式显示
 * 
 */
public class TmpShowDisplayForm extends AbstractForm {

	/**
	 * Created up front so the four delegating setters work on a new form. setbean swaps in another
	 * object, and those accessors then act on the new one; earlier values stay with the old bean.
	 */
	private TmpShowDisplayBean bean = new TmpShowDisplayBean();
	/**
	 * Has no accessor of its own, so it stays the same object for the form's whole lifetime. It is
	 * reached only through the column setters and getters.
	 */
	private GridColumnBean gridColumnBean = new GridColumnBean();
	/**
	 * 临时查询模式显示
	 */
	private ArrayList al = new ArrayList();

	public TmpShowDisplayForm() {
	}

	/**
	 * Stores the caller's list object itself, not a copy, so later changes through either
	 * reference are seen by both.
	 */
	public void setTmpShowDisplayList(ArrayList al) {
		this.al = al;
	}

	public ArrayList getTmpShowDisplayList() {
		return this.al;
	}

	public void setbean(TmpShowDisplayBean bean) {
		this.bean = bean;
	}

	public TmpShowDisplayBean getbean() {
		return this.bean;
	}

	public void setTshowmodeid(String tshowmodeid) {
		this.bean.setTshowmodeid(tshowmodeid);
	}

	/**
	 * Returns the stored value passed through format(), so the result is whatever that inherited
	 * method makes of the raw text, null included. Every getter below works the same way.
	 */
	public String getTshowmodeid() {
		return format(this.bean.getTshowmodeid());
	}

	public void setColid(String colid) {
		this.bean.setColid(colid);
	}

	public String getColid() {
		return format(this.bean.getColid());
	}

	public void setDismk(String dismk) {
		this.bean.setDismk(dismk);
	}

	public String getDismk() {
		return format(this.bean.getDismk());
	}

	public void setDisseq(String disseq) {
		this.bean.setDisseq(disseq);
	}

	public String getDisseq() {
		return format(this.bean.getDisseq());
	}

	/**
	 * From here on, each property belongs to gridColumnBean rather than bean, so setbean leaves
	 * these values untouched.
	 */
	public void setQueryType(String queryType) {
		this.gridColumnBean.setQueryType(queryType);
	}

	public String getQueryType() {
		return format(this.gridColumnBean.getQueryType());
	}

	public void setGridId(String gridId) {
		this.gridColumnBean.setGridId(gridId);
	}

	public String getGridId() {
		return format(this.gridColumnBean.getGridId());
	}

	public void setColumnName(String columnName) {
		this.gridColumnBean.setColumnName(columnName);
	}

	public String getColumnName() {
		return format(this.gridColumnBean.getColumnName());
	}

	public void setColumnLabel(String columnLabel) {
		this.gridColumnBean.setColumnLabel(columnLabel);
	}

	public String getColumnLabel() {
		return format(this.gridColumnBean.getColumnLabel());
	}

	public void setColumnDataType(String columnDataType) {
		this.gridColumnBean.setColumnDataType(columnDataType);
	}

	public String getColumnDataType() {
		return format(this.gridColumnBean.getColumnDataType());
	}

	public void setDisplayMark(String displayMark) {
		this.gridColumnBean.setDisplayMark(displayMark);
	}

	public String getDisplayMark() {
		return format(this.gridColumnBean.getDisplayMark());
	}

	public void setQueryMark(String queryMark) {
		this.gridColumnBean.setQueryMark(queryMark);
	}

	public String getQueryMark() {
		return format(this.gridColumnBean.getQueryMark());
	}

	public void setSortMark(String sortMark) {
		this.gridColumnBean.setSortMark(sortMark);
	}

	public String getSortMark() {
		return format(this.gridColumnBean.getSortMark());
	}

	public void setComm(String comm) {
		this.gridColumnBean.setComm(comm);
	}

	public String getComm() {
		return format(this.gridColumnBean.getComm());
	}

	public void setCategoryId(String categoryId) {
		this.gridColumnBean.setCategoryId(categoryId);
	}

	public String getCategoryId() {
		return format(this.gridColumnBean.getCategoryId());
	}

	public void setOrderSequence(String orderSequence) {
		this.gridColumnBean.setOrderSequence(orderSequence);
	}

	public String getOrderSequence() {
		return format(this.gridColumnBean.getOrderSequence());
	}

	public void setPk(String pk) {
		this.gridColumnBean.setPk(pk);
	}

	public String getPk() {
		return format(this.gridColumnBean.getPk());
	}

	public void setLovDataType(String lovDataType) {
		this.gridColumnBean.setLovDataType(lovDataType);
	}

	public String getLovDataType() {
		return format(this.gridColumnBean.getLovDataType());
	}

	public void setCellwidth(String cellwidth) {
		this.gridColumnBean.setCellwidth(cellwidth);
	}

	public String getCellwidth() {
		return format(this.gridColumnBean.getCellwidth());
	}

	public String toString() {
		// Builds eighteen lines, one per property, each holding the name, a label and the
		// formatted value in brackets, followed by a newline. For example, a mode id of T1 that
		// format leaves as is gives the line tshowmodeid : 临时查询模式ID = [T1]. The display list is
		// left out.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("tshowmodeid : 临时查询模式ID = [" + getTshowmodeid() + "]" + nStr);
		sb.append("colid : 字段ID = [" + getColid() + "]" + nStr);
		sb.append("dismk : 是否显示标记 = [" + getDismk() + "]" + nStr);
		sb.append("disseq : 显示顺序 = [" + getDisseq() + "]" + nStr);
		sb.append("queryType : 查询类型 = [" + getQueryType() + "]" + nStr);
		sb.append("gridId : 表格ID = [" + getGridId() + "]" + nStr);
		sb.append("columnName : 字段名称 = [" + getColumnName() + "]" + nStr);
		sb.append("columnLabel : 字段标签 = [" + getColumnLabel() + "]" + nStr);
		sb.append("columnDataType : 数据类型 = [" + getColumnDataType() + "]"
				+ nStr);
		sb.append("displayMark : 显示标记 = [" + getDisplayMark() + "]" + nStr);
		sb.append("queryMark : 查询标记 = [" + getQueryMark() + "]" + nStr);
		sb.append("sortMark : 排序标记 = [" + getSortMark() + "]" + nStr);
		sb.append("comm : 备注 = [" + getComm() + "]" + nStr);
		sb.append("categoryId : 字典类型ID = [" + getCategoryId() + "]" + nStr);
		sb.append("orderSequence : 排序序号 = [" + getOrderSequence() + "]" + nStr);
		sb.append("pk : 是否主键 = [" + getPk() + "]" + nStr);
		sb.append("lovDataType : LOV数据类型 = [" + getLovDataType() + "]" + nStr);
		sb.append("cellwidth : 字段宽度 = [" + getCellwidth() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * Accepts every state, since no field is checked.
	 */
	public boolean isValid() {
		return true;
	}
}
