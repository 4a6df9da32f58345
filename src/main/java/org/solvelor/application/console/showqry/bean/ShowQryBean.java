package org.solvelor.application.console.showqry.bean;

import java.io.Serializable;

/**
 * 运行期查询表单Bean
 */

public class ShowQryBean implements Serializable{

	//查询方式ID
	private  String myqryid ;
	//字段ID
	private  String colid ;
	//查询类型
	private  String qrytp ;
	//值域
	private  String qryvalue ;
	//值域2
	private  String qryvalue1 ;

	/**
	 * 设置 查询方式ID
	 * @param myqryid 查询方式ID
	 */
	public void setMyqryid(String myqryid) {
		// Values are stored as given, null included, with no checks; these getters return them
		// raw, while ShowQryForm's getters pass them through format().
		this.myqryid = myqryid;
	}
	/**
	 * 获取 查询方式ID
	 * @return 查询方式ID
	 */
	public String getMyqryid() {
		return  myqryid;
	}

	/**
	 * 设置 字段ID
	 * @param colid 字段ID
	 */
	public void setColid(String colid) {
		this.colid = colid;
	}
	/**
	 * 获取 字段ID
	 * @return 字段ID
	 */
	public String getColid() {
		return  colid;
	}

	/**
	 * 设置 查询类型
	 * @param qrytp 查询类型
	 */
	public void setQrytp(String qrytp) {
		this.qrytp = qrytp;
	}
	/**
	 * 获取 查询类型
	 * @return 查询类型
	 */
	public String getQrytp() {
		return  qrytp;
	}

	/**
	 * 设置 值域
	 * @param qryvalue 值域
	 */
	public void setQryvalue(String qryvalue) {
		this.qryvalue = qryvalue;
	}
	/**
	 * 获取 值域
	 * @return 值域
	 */
	public String getQryvalue() {
		return  qryvalue;
	}

	/**
	 * 设置 值域2
	 * @param qryvalue1 值域2
	 */
	public void setQryvalue1(String qryvalue1) {
		this.qryvalue1 = qryvalue1;
	}
	/**
	 * 获取 值域2
	 * @return 值域2
	 */
	public String getQryvalue1() {
		return  qryvalue1;
	}
}
