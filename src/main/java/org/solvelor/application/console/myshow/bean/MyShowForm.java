/*
 * Gathers one user's display-mode row and the related user, grid and show-mode values into a
 * single form object. Each setter writes into the matching inner bean. Each getter reads that
 * value back through format, which AbstractForm provides. A raw list field can carry several rows
 * for a listing. toString dumps every value through the same getters, and isValid accepts any
 * state.
 */
package org.solvelor.application.console.myshow.bean;

import java.util.ArrayList;

import org.solvelor.application.console.grid.bean.GridBean;
import org.solvelor.application.console.showmode.bean.ShowModeBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
* 用户显示方式
* 数据库表(APP_MYSHOW)
*/
public class MyShowForm extends AbstractForm{

	/**
	 * The inner beans are created up front so that setters and getters work before setbean is ever
	 * called; passing null to setbean would make the four row accessors throw
	 * NullPointerException.
	 */
	private MyShowBean bean = new MyShowBean();
	/**
	 * Only the real name is read from or written to this user bean here.
	 */
	private UserBean userBean = new UserBean();
	private GridBean gridBean = new GridBean();
	private ShowModeBean showModeBean = new ShowModeBean();

	/**
	 * Raw list whose element type is not fixed here; setMyShowList keeps the caller's reference
	 * rather than copying it, so later changes to that list show through getMyShowList.
	 */
	private ArrayList al = new ArrayList();

	public void setMyShowList(ArrayList al) {
		this.al = al;
	}

	public ArrayList getMyShowList(){
		return al;
	}

	/**
	 * Replaces the whole backing row, so operid, myqryid, holdID and defaultmode set earlier
	 * through this form stay on the old bean and are no longer visible.
	 */
	public void setbean(MyShowBean bean) {
		this.bean = bean;
	}

	public MyShowBean getbean() {
		return bean;
	}

	public void setOperid(String operid) {
		bean.setOperid(operid);
	}

	public String getOperid() {
		// Getters return format applied to the stored value, so what comes back may differ from
		// what the setter received; the exact change depends on AbstractForm.format.
		return format(bean.getOperid());
	}

	public void setMyqryid(String myqryid) {
		bean.setMyqryid(myqryid);
	}

	public String getMyqryid() {
		return format(bean.getMyqryid());
	}

	public void setHoldID(String holdID) {
		bean.setHoldID(holdID);
	}

	public String getHoldID() {
		return format(bean.getHoldID());
	}

	public void setDefaultmode(String defaultmode) {
		bean.setDefaultmode(defaultmode);
	}

	public String getDefaultmode() {
		return format(bean.getDefaultmode());
	}

	//由用户表，表格表返回的字段
	public void setRealName(String realName) {
		// The real name comes from the user table and is kept in its own bean, apart from the
		// display-mode row.
		userBean.setRealName(realName);
	}

	public String getRealName() {
		return format(userBean.getRealName());
	}

	public void setGridCode(String gridCode) {
		// The grid code, name, default order, default where clause and entity name all go into the
		// one grid bean.
		gridBean.setGridCode(gridCode);
	}

	public String getGridCode() {
		return format(gridBean.getGridCode());
	}

	public void setGridName(String gridName) {
		gridBean.setGridName(gridName);
	}

	public String getGridName() {
		return format(gridBean.getGridName());
	}

	public void setDefaultOrderStr(String defaultOrderStr) {
		gridBean.setDefaultOrderStr(defaultOrderStr);
	}

	public String getDefaultOrderStr() {
		return format(gridBean.getDefaultOrderStr());
	}

	public void setDefaultWhereStr(String defaultWhereStr) {
		gridBean.setDefaultWhereStr(defaultWhereStr);
	}

	public String getDefaultWhereStr() {
		return format(gridBean.getDefaultWhereStr());
	}

	public void setEntityName(String entityName) {
		gridBean.setEntityName(entityName);
	}

	public String getEntityName() {
		return format(gridBean.getEntityName());
	}

	//由表格显示方式表返回的字段
	public void setGid(String gid) {
		// The show-mode fields, from gid through publicmark, all go into the one show-mode bean.
		showModeBean.setGid(gid);
	}

	public String getGid() {
		return format(showModeBean.getGid());
	}

	public void setModenm(String modenm) {
		showModeBean.setModenm(modenm);
	}

	public String getModenm() {
		return format(showModeBean.getModenm());
	}

	public void setComm(String comm) {
		showModeBean.setComm(comm);
	}

	public String getComm() {
		return format(showModeBean.getComm());
	}

	public void setWherestr(String wherestr) {
		showModeBean.setWherestr(wherestr);
	}

	public String getWherestr() {
		return format(showModeBean.getWherestr());
	}

	public void setDisplaystr(String displaystr) {
		showModeBean.setDisplaystr(displaystr);
	}

	public String getDisplaystr() {
		return format(showModeBean.getDisplaystr());
	}

	public void setOrderstr(String orderstr) {
		showModeBean.setOrderstr(orderstr);
	}

	public String getOrderstr() {
		return format(showModeBean.getOrderstr());
	}

	public void setTemplatemark(String templatemark) {
		showModeBean.setTemplatemark(templatemark);
	}

	public String getTemplatemark() {
		return format(showModeBean.getTemplatemark());
	}

	public void setPublicmark(String publicmark) {
		showModeBean.setPublicmark(publicmark);
	}

	public String getPublicmark() {
		return format(showModeBean.getPublicmark());
	}

	public String toString(){
		// Each line is the field name, a label, the formatted value in brackets, then a newline.
		// For example, the first line is "operid : 用户ID = [" plus getOperid() plus "]".
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";

		sb.append("operid : 用户ID = [" + getOperid() + "]" + nStr);
		sb.append("myqryid : 查询方式ID = [" + getMyqryid() + "]" + nStr);
		sb.append("holdID : 拥有方式ID = [" + getHoldID() + "]" + nStr);
		sb.append("defaultmode : 默认方式ID = [" + getDefaultmode() + "]" + nStr);
		//由用户表，表格表返回的字段
		sb.append("realName : 帐户真实姓名 = [" + getRealName() + "]" + nStr);
		sb.append("gridCode : 表格代码 = [" + getGridCode() + "]" + nStr);
		sb.append("gridName : 表格名称 = [" + getGridName() + "]" + nStr);
		sb.append("defaultOrderStr : 默认排序 = [" + getDefaultOrderStr() + "]" + nStr);
		sb.append("defaultWhereStr : 默认查询条件 = [" + getDefaultWhereStr() + "]" + nStr);
		sb.append("entityName : 实体名称 = [" + getEntityName() + "]" + nStr);
		//由表格显示方式表返回的字段
		sb.append("gid : 表格ID = [" + getGid() + "]" + nStr);
		sb.append("modenm : 方式名称 = [" + getModenm() + "]" + nStr);
		sb.append("comm : 备注 = [" + getComm() + "]" + nStr);
		sb.append("wherestr : 查询条件 = [" + getWherestr() + "]" + nStr);
		sb.append("displaystr : 显示字段及顺序 = [" + getDisplaystr() + "]" + nStr);
		sb.append("orderstr : 排序 = [" + getOrderstr() + "]" + nStr);
		sb.append("templatemark : 是否模版 = [" + getTemplatemark() + "]" + nStr);
		sb.append("publicmark : 是否公用 = [" + getPublicmark() + "]" + nStr);
		return sb.toString();
	}

	public boolean isValid(){
 		// Always true, so no field is checked before the form is used.
 		return true;
	}
}
