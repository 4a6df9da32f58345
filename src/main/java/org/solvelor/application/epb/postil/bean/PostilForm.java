package org.solvelor.application.epb.postil.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * Form wrapper over one PostilBean and one UserBean. Setters write straight into those beans, and
 * getters read back through format from AbstractForm, so form values can differ from the raw bean
 * values.
 */
public class PostilForm extends AbstractForm {

	/**
	 * 批示Bean
	 */
	private PostilBean bean = new PostilBean();
	/**
	 * 用户Bean
	 */
	private UserBean userBean = new UserBean();
	/**
	 * 批示相关列表
	 */
	private ArrayList postilList = new ArrayList();

	/**
	 * 设置批示相关列表
	 * 
	 * @param postilList
	 *            批示相关列表
	 */
	public void setPostilList(ArrayList postilList) {
		// Stores the given list itself, not a copy. Passing null replaces the initial empty list,
		// and getPostilList then returns null.
		this.postilList = postilList;
	}

	/**
	 * 获得批示相关列表
	 * 
	 * @return 批示相关列表
	 */
	public ArrayList getPostilList() {
		return postilList;
	}

	/**
	 * 设置 批示Bean
	 * 
	 * @param bean
	 *            批示Bean
	 */
	public void setbean(PostilBean bean) {
		// Replaces the bean behind every delegating accessor. Values set before this call stay in
		// the old bean, so call it before the individual setters. Passing null makes each of them
		// throw NullPointerException.
		this.bean = bean;
	}

	/**
	 * 获得 批示Bean
	 * 
	 * @return 批示Bean
	 */
	public PostilBean getbean() {
		return this.bean;
	}

	/**
	 * 设置 业务数据ID
	 * 
	 * @param dataid
	 *            业务数据ID
	 */
	public void setDataid(String dataid) {
		bean.setDataid(dataid);
	}

	/**
	 * 获得 业务数据ID
	 * 
	 * @return 业务数据ID
	 */
	public String getDataid() {
		// The raw, unformatted value stays reachable through getbean().
		return format(bean.getDataid());
	}

	/**
	 * 设置 帐户ID
	 * 
	 * @param operid
	 *            帐户ID
	 */
	public void setOperid(String operid) {
		bean.setOperid(operid);
	}

	/**
	 * 获得 帐户ID
	 * 
	 * @return 帐户ID
	 */
	public String getOperid() {
		return format(bean.getOperid());
	}

	/**
	 * 设置 批示父级ID
	 * 
	 * @param pPostilid
	 *            批示父级ID
	 */
	public void setPPostilid(String pPostilid) {
		bean.setPPostilid(pPostilid);
	}

	/**
	 * 获得 批示父级ID
	 * 
	 * @return 批示父级ID
	 */
	public String getPPostilid() {
		return format(bean.getPPostilid());
	}

	/**
	 * 设置 批示备注
	 * 
	 * @param postilcomm
	 *            批示备注
	 */
	public void setPostilcomm(String postilcomm) {
		bean.setPostilcomm(postilcomm);
	}

	/**
	 * 获得 批示备注
	 * 
	 * @return 批示备注
	 */
	public String getPostilcomm() {
		return format(bean.getPostilcomm());
	}

	/**
	 * 设置 批示ID
	 * 
	 * @param postilid
	 *            批示ID
	 */
	public void setPostilid(String postilid) {
		bean.setPostilid(postilid);
	}

	/**
	 * 获得 批示ID
	 * 
	 * @return 批示ID
	 */
	public String getPostilid() {
		return format(bean.getPostilid());
	}

	/**
	 * 设置 批示时间
	 * 
	 * @param postiltime
	 *            批示时间
	 */
	public void setPostiltime(String postiltime) {
		bean.setPostiltime(postiltime);
	}

	/**
	 * 获得 批示时间
	 * 
	 * @return 批示时间
	 */
	public String getPostiltime() {
		return format(bean.getPostiltime());
	}

	/**
	 * 设置 批示标题
	 * 
	 * @param postiltitle
	 *            批示标题
	 */
	public void setPostiltitle(String postiltitle) {
		bean.setPostiltitle(postiltitle);
	}

	/**
	 * 获得 批示标题
	 * 
	 * @return 批示标题
	 */
	public String getPostiltitle() {
		return format(bean.getPostiltitle());
	}

	/**
	 * 设置 批示类型Id
	 * 
	 * @param postiltypeid
	 *            批示类型Id
	 */
	public void setPostiltypeid(String postiltypeid) {
		bean.setPostiltypeid(postiltypeid);
	}

	/**
	 * 获得 批示类型Id
	 * 
	 * @return 批示类型Id
	 */
	public String getPostiltypeid() {
		return format(bean.getPostiltypeid());
	}

	/**
	 * 设置 批示类型名称
	 * 
	 * @param postiltypenm
	 *            批示类型名称
	 */
	public void setPostiltypenm(String postiltypenm) {
		bean.setPostiltypenm(postiltypenm);
	}

	/**
	 * 获得 批示类型名称
	 * 
	 * @return 批示类型名称
	 */
	public String getPostiltypenm() {
		return format(bean.getPostiltypenm());
	}

	/**
	 * 设置 流程实例化ID
	 * 
	 * @param wfinstid
	 *            流程实例化ID
	 */
	public void setWfinstid(String wfinstid) {
		bean.setWfinstid(wfinstid);
	}

	/**
	 * 获得 流程实例化ID
	 * 
	 * @return 流程实例化ID
	 */
	public String getWfinstid() {
		return format(bean.getWfinstid());
	}

	/**
	 * 设置 节点ID
	 * 
	 * @param wfnodeid
	 *            节点ID
	 */
	public void setWfnodeid(String wfnodeid) {
		bean.setWfnodeid(wfnodeid);
	}

	/**
	 * 获得 节点ID
	 * 
	 * @return 节点ID
	 */
	public String getWfnodeid() {
		return format(bean.getWfnodeid());
	}

	/**
	 * 设置 登陆帐户名
	 * 
	 * @param userName
	 *            登陆帐户名
	 */
	public void setUserName(String userName) {
		// User name and real name always go to the form's own UserBean, which has no setter and is
		// never replaced.
		userBean.setUserName(userName);
	}

	/**
	 * 获得 登陆帐户名
	 * 
	 * @return 登陆帐户名
	 */
	public String getUserName() {
		return format(userBean.getUserName());
	}

	/**
	 * 设置 帐户真实姓名
	 * 
	 * @param realName
	 *            帐户真实姓名
	 */
	public void setRealName(String realName) {
		userBean.setRealName(realName);
	}

	/**
	 * 获得 帐户真实姓名
	 * 
	 * @return 帐户真实姓名
	 */
	public String getRealName() {
		return format(userBean.getRealName());
	}

	/**
	 * 从配置表单信息，得到String形式的描述
	 * 
	 * @return 配置表单信息
	 */
	public String toString() {
		// Each line is built from the formatting getters, so the text shows values as format
		// returns them, not as they are stored.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("dataid : 业务数据ID = [" + getDataid() + "]" + nStr);
		sb.append("operid : 帐户ID = [" + getOperid() + "]" + nStr);
		sb.append("pPostilid : 批示父级ID = [" + getPPostilid() + "]" + nStr);
		sb.append("postilcomm : 批示备注 = [" + getPostilcomm() + "]" + nStr);
		sb.append("postilid : 批示ID = [" + getPostilid() + "]" + nStr);
		sb.append("postiltime : 批示时间 = [" + getPostiltime() + "]" + nStr);
		sb.append("postiltitle : 批示标题 = [" + getPostiltitle() + "]" + nStr);
		sb.append("postiltypeid : 批示类型Id = [" + getPostiltypeid() + "]" + nStr);
		sb.append("postiltypenm : 批示类型名称 = [" + getPostiltypenm() + "]" + nStr);
		sb.append("wfinstid : 流程实例化ID = [" + getWfinstid() + "]" + nStr);
		sb.append("wfnodeid : 节点ID = [" + getWfnodeid() + "]" + nStr);
		sb.append("userName : 登陆帐户名 = [" + getUserName() + "]" + nStr);
		sb.append("realName : 帐户真实姓名 = [" + getRealName() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * Returns true for every state of the form, and no field is checked here.
	 */
	public boolean isValid() {
		return true;
	}
}
