package org.solvelor.application.epb.hisssotoken.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 *
 * <p>Title: HisssotokenForm</p>
 *
 */
public class HisssotokenForm extends AbstractForm {
	
	/**
	 * Setters write straight into this bean and getters read back through format(), so the form
	 * and its bean always agree. setbean swaps the whole record at once.
	 */
	private HisssotokenBean bean = new HisssotokenBean();
	
	private ArrayList al = new ArrayList();

	/**
	 * The list is kept by reference, not copied, so later changes made by either side are visible
	 * to both.
	 */
	public void setHisssotokenList(ArrayList al){
		this.al = al;
	}
	
	public ArrayList getHisssotokenList(){
		return al;
	}
	
	/**
	 * After this call every getter and setter works on the new bean, and the old one is no longer
	 * touched.
	 */
	public void setbean(HisssotokenBean bean){
		this.bean = bean;
	}
	
	public HisssotokenBean getbean(){
		return this.bean;
	}
	
	/**
	 * 帐户ID 与HisssotokenBean.java accid对应
	 * @param accid
	 */
	public void setAccid(String accid) {
		bean.setAccid(accid);
	}
	
	/**
	 * 帐户ID与HisssotokenBean.java accid对应
	 * @return String
	 */
	public String getAccid() {
		return format(bean.getAccid());
	}
	
	/**
	 * 申请时间 与HisssotokenBean.java begintime对应
	 * @param begintime
	 */
	public void setBegintime(String begintime) {
		bean.setBegintime(begintime);
	}
	
	/**
	 * 申请时间与HisssotokenBean.java begintime对应
	 * @return String
	 */
	public String getBegintime() {
		return format(bean.getBegintime());
	}
	
	/**
	 * 失效时间 与HisssotokenBean.java endtime对应
	 * @param endtime
	 */
	public void setEndtime(String endtime) {
		bean.setEndtime(endtime);
	}
	
	/**
	 * 失效时间与HisssotokenBean.java endtime对应
	 * @return String
	 */
	public String getEndtime() {
		return format(bean.getEndtime());
	}
	
	/**
	 * 失效类型 与HisssotokenBean.java endtype对应
	 * @param endtype
	 */
	public void setEndtype(String endtype) {
		bean.setEndtype(endtype);
	}
	
	/**
	 * 失效类型与HisssotokenBean.java endtype对应
	 * @return String
	 */
	public String getEndtype() {
		return format(bean.getEndtype());
	}
	
	/**
	 * 预计失效时间 与HisssotokenBean.java planendtime对应
	 * @param planendtime
	 */
	public void setPlanendtime(String planendtime) {
		bean.setPlanendtime(planendtime);
	}
	
	/**
	 * 预计失效时间与HisssotokenBean.java planendtime对应
	 * @return String
	 */
	public String getPlanendtime() {
		return format(bean.getPlanendtime());
	}
	
	/**
	 * 会话ID 与HisssotokenBean.java sessionid对应
	 * @param sessionid
	 */
	public void setSessionid(String sessionid) {
		bean.setSessionid(sessionid);
	}
	
	/**
	 * 会话ID与HisssotokenBean.java sessionid对应
	 * @return String
	 */
	public String getSessionid() {
		return format(bean.getSessionid());
	}
	
	/**
	 * 令牌 与HisssotokenBean.java token对应
	 * @param token
	 */
	public void setToken(String token) {
		bean.setToken(token);
	}
	
	/**
	 * 令牌与HisssotokenBean.java token对应
	 * @return String
	 */
	public String getToken() {
		return format(bean.getToken());
	}
	
	/**
	 *  与HisssotokenBean.java tokenid对应
	 * @param tokenid
	 */
	public void setTokenid(String tokenid) {
		bean.setTokenid(tokenid);
	}
	
	/**
	 * 与HisssotokenBean.java tokenid对应
	 * @return String
	 */
	public String getTokenid() {
		return format(bean.getTokenid());
	}
	
	/**
	 * 将对象表示为字符串
	 * 
	 * @return
	 */
	@Override
	public String toString() {
		// Writes one line per field, each ended with "\n", using the formatted getters. The
		// tokenid line has no label text.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("accid : 帐户ID = [" + getAccid() + "]" + nStr);
		sb.append("begintime : 申请时间 = [" + getBegintime() + "]" + nStr);
		sb.append("endtime : 失效时间 = [" + getEndtime() + "]" + nStr);
		sb.append("endtype : 失效类型 = [" + getEndtype() + "]" + nStr);
		sb.append("planendtime : 预计失效时间 = [" + getPlanendtime() + "]" + nStr);
		sb.append("sessionid : 会话ID = [" + getSessionid() + "]" + nStr);
		sb.append("token : 令牌 = [" + getToken() + "]" + nStr);
		sb.append("tokenid : " + " = [" + getTokenid() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * Always true; no field is checked.
	 */
	public boolean isValid() {
		return true;
	}
	
}
