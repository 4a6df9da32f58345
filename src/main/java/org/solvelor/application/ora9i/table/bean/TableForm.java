/*
 * Form wrapper around a single TableBean plus a separate list of tables. The field setters write
 * straight to the bean. The getters pass the bean's value through the inherited format method
 * before returning it. isValid always returns true, and toString lists the three fields with
 * labels, one per line.
 */
package org.solvelor.application.ora9i.table.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 该类用于存储表单元素，也可以通过此bean将单元素的的值进行初始化。
 *
 */
public class TableForm extends AbstractForm {
	/**
	 * 存储bean
	 */
	private TableBean bean;
	/**
	 * 存储表列表
	 */
	private ArrayList al;
	
	public TableForm() {
		bean = new TableBean();
		al = new ArrayList();
	}

	public void setTableList( ArrayList al){
		this.al = al;
	}
	
	public ArrayList getTableList(){
		return al;
	}
	
	/**
	 * Replacing the bean sends all later field setters and getters to the new one; passing null
	 * makes them throw NullPointerException.
	 */
	public void setbean( TableBean bean){
		this.bean = bean;
	}

	public TableBean getbean(){
		return bean;
	}

	public void setTableName( String tableName){
		bean.setTableName(tableName);
	}

	public String getTableName(){
		// The value goes through the inherited format method, so it may differ from what was set.
		return format(bean.getTableName());
	}

	public void setTablespaceName( String tablespaceName){
		bean.setTablespaceName(tablespaceName);
	}

	public String getTablespaceName(){
		return format(bean.getTablespaceName());
	}

	public void setUsername( String username){
		bean.setUsername(username);
	}

	public String getUsername(){
		return format(bean.getUsername());
	}

	/**
	 * 检查输入参数是否符合要求
	 */
	public boolean isValid() {
		// No input is checked; every form counts as valid.
		return true;
	}

	/**
	 * 获取参数的提示信息
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();

		String nStr = "\n";

		sb.append("tableName : 表名称 = [" + getTableName() + "]" + nStr);
		sb.append("tablespaceName : " + "表空间名称 = [" + getTablespaceName() + "]" + nStr);
		sb.append("username : " + "用户名称 = [" + getUsername() + "]" + nStr);

		return sb.toString();
	}

}
