/*
 * Form for one display-order record. It combines the five order fields held in a ShowOrderBean
 * with an order-mode display name kept in a CodeBean and grid column details kept in a
 * GridColumnBean. ShowOrderDAO fills all three from query rows through the setters. It reads the
 * order fields back through the getters to bind SQL parameters, so what it writes is the formatted
 * getter output. A separate list slot lets a caller carry rows along with the form.
 */
package org.solvelor.application.epb.showorder.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.gridcolumn.bean.GridColumnBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 *<p> Description: 显示次序 Bean</p>
**/
public class ShowOrderForm extends AbstractForm {

	/**
	 * The beans are created up front so setters do not meet null, unless setbean(null) is called.
	 */
	private ShowOrderBean bean = new ShowOrderBean();

	/**
	 * Used here only for the order-mode display name.
	 */
	private CodeBean ordermodeBean = new CodeBean();
	/**
	 * Holds grid column fields that are shown alongside the order data.
	 */
	private GridColumnBean gridColumnBean = new GridColumnBean();

	/**
	 * Starts as an empty list. Nothing in this class reads or fills it apart from its own getter
	 * and setter.
	 */
	private ArrayList al = new ArrayList();

	public ShowOrderForm() {

	}

	/**
	 * Stores the given list reference without copying it.
	 */
	public void setShowOrderList(ArrayList al){
		this.al = al;
	}

	public ArrayList getShowOrderList(){
		return al;
	}

	/**
	 * Replaces all five order fields at once; ordermodeBean and gridColumnBean are unaffected.
	 */
	public void setbean(ShowOrderBean bean){
		this.bean = bean;
	}

	/**
	 * Returns the live bean, so changes made through it show up in the form's order-field getters.
	 */
	public ShowOrderBean getbean(){
		return bean;
	}

	public void setColid(String colid){
		// Setters write into whatever bean is current, so after setbean they update the new bean.
		bean.setColid(colid);
	}
	/**
	 * Setters store values unchanged, while every getter returns the value passed through
	 * format().
	 */
	public String getColid(){
		return format(bean.getColid());
	}

	public void setMyqryid(String myqryid){
		bean.setMyqryid(myqryid);
	}
	public String getMyqryid(){
		return format(bean.getMyqryid());
	}

	public void setOrdermk(String ordermk){
		bean.setOrdermk(ordermk);
	}
	public String getOrdermk(){
		// ordermk, ordermode and orderseq are bound by ShowOrderDAO in create and store as
		// parameters 3, 4 and 5.
		return format(bean.getOrdermk());
	}

	public void setOrdermode(String ordermode){
		bean.setOrdermode(ordermode);
	}
	public String getOrdermode(){
		return format(bean.getOrdermode());
	}

	public void setOrderseq(String orderseq){
		bean.setOrderseq(orderseq);
	}
	public String getOrderseq(){
		return format(bean.getOrderseq());
	}

	public void setOrdermodeName(String ordermodeName){
		// ShowOrderDAO fills this from the ordermodeName column but never binds it in create or
		// store.
		ordermodeBean.setName(ordermodeName);
	}
	public String getOrdermodeName(){
		return format(ordermodeBean.getName());
	}


    /**查询类型*/
	public void setQueryType(String queryType){
		// ShowOrderDAO fills this and the other grid column fields from columns labelled qrytp,
		// gid, colnm and so on. create, store and remove never read them.
		gridColumnBean.setQueryType(queryType);
	}
	public String getQueryType(){
		return format(gridColumnBean.getQueryType());
	}

	/**表格ID*/
	public void setGridId(String gridId){
		gridColumnBean.setGridId(gridId);
	}
	public String getGridId(){
		return format(gridColumnBean.getGridId());
	}

	/**字段名称*/
	public void setColumnName(String columnName){
		gridColumnBean.setColumnName(columnName);
	}
	public String getColumnName(){
		return format(gridColumnBean.getColumnName());
	}

	/**字段标签*/
	public void setColumnLabel(String columnLabel){
		gridColumnBean.setColumnLabel(columnLabel);
	}
	public String getColumnLabel(){
		return format(gridColumnBean.getColumnLabel());
	}

	/**字段数据类型*/
	public void setColumnDataType(String columnDataType){
		gridColumnBean.setColumnDataType(columnDataType);
	}
	public String getColumnDataType(){
		return format(gridColumnBean.getColumnDataType());
	}

	/**显示标记*/
	public void setDisplayMark(String displayMark){
		gridColumnBean.setDisplayMark(displayMark);
	}
	public String getDisplayMark(){
		return format(gridColumnBean.getDisplayMark());
	}

	/**查询标记*/
	public void setQueryMark(String queryMark){
		gridColumnBean.setQueryMark(queryMark);
	}
	public String getQueryMark(){
		return format(gridColumnBean.getQueryMark());
	}

	/**排序标记*/
	public void setSortMark(String sortMark){
		gridColumnBean.setSortMark(sortMark);
	}
	public String getSortMark(){
		return format(gridColumnBean.getSortMark());
	}

	/**备注*/
	public void setComm(String comm){
		gridColumnBean.setComm(comm);
	}
	public String getComm(){
		return format(gridColumnBean.getComm());
	}

	/**字典类型ID*/
	public void setCategoryId(String categoryId){
		gridColumnBean.setCategoryId(categoryId);
	}
	public String getCategoryId(){
		return format(gridColumnBean.getCategoryId());
	}

	/**是否主键*/
	public void setPk(String pk){
		gridColumnBean.setPk(pk);
	}
	public String getPk(){
		return format(gridColumnBean.getPk());
	}

	/**LOV数据类型*/
	public void setLovDataType(String lovDataType){
		gridColumnBean.setLovDataType(lovDataType);
	}
	public String getLovDataType(){
		return format(gridColumnBean.getLovDataType());
	}

	/**排序序号*/
	public void setOrderSequence(String orderSequence){
		// Kept apart from orderseq: orderseq is this record's own order field, while this value
		// comes from the column_seq column of the grid column data.
		gridColumnBean.setOrderSequence(orderSequence);
	}
	public String getOrderSequence(){
		return format(gridColumnBean.getOrderSequence());
	}

  /**
   * Builds one line per field using the getters, so the values shown are the formatted ones.
   */
  public String toString(){

    // ShowOrderDAO puts this text into its write-failure exception messages, so every order and
    // grid field appears there.
    StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("colid : 字段ID = [" + getColid() + "]"+ nStr);
				sb.append("myqryid : 查询方式ID = [" + getMyqryid() + "]"+ nStr);
				sb.append("ordermk : 是否参加排序 = [" + getOrdermk() + "]"+ nStr);
				sb.append("ordermode : 排序方式 = [" + getOrdermode() + "]"+ nStr);
				sb.append("orderseq : 排序顺序 = [" + getOrderseq() + "]"+ nStr);
				sb.append("ordermodeName : 排序方式名称 = [" + getOrdermodeName() + "]"+ nStr);
				sb.append("queryType : 查询类型 = [" + getQueryType() + "]"+ nStr);
				sb.append("gridId : 表格ID = [" + getGridId() + "]"+ nStr);
				sb.append("columnName : 字段名称 = [" + getColumnName() + "]"+ nStr);
				sb.append("columnLabel : 字段标签 = [" + getColumnLabel() + "]"+ nStr);
				sb.append("columnDataType : 数据类型 = [" + getColumnDataType() + "]"+ nStr);
				sb.append("displayMark : 显示标记 = [" + getDisplayMark() + "]"+ nStr);
				sb.append("queryMark : 查询标记 = [" + getQueryMark() + "]"+ nStr);
				sb.append("sortMark : 排序标记 = [" + getSortMark() + "]"+ nStr);
				sb.append("comm : 备注 = [" + getComm() + "]"+ nStr);
				sb.append("categoryId : 字典类型ID = [" + getCategoryId() + "]"+ nStr);
				sb.append("pk : 是否主键 = [" + getPk() + "]"+ nStr);
				sb.append("lovDataType : LOV数据类型 = [" + getLovDataType() + "]"+ nStr);
				sb.append("orderSequence : 排序序号 = [" + getOrderSequence() + "]"+ nStr);
        return sb.toString();
    }

  /**
   * Validates the form data; always valid.
   */
   public boolean isValid(){
	  // No field is checked, including myqryid.
      return true;
    }
}
