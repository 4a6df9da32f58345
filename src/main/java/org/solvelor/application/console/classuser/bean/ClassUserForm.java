/*
 * Gathers one class-to-user link record together with display fields from a user, a class-detail
 * entry and a class, so that a single form can carry all of them. Each flat property setter writes
 * into the matching held bean, and each getter reads it back through the inherited format method.
 * The owned list carries result rows alongside the single-record fields, and toString dumps every
 * flat property for logging.
 */
package org.solvelor.application.console.classuser.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.console.userclass.bean.UserClassBean;
import org.solvelor.application.console.userclassdata.bean.UserClassDataBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class ClassUserForm  extends AbstractForm{
  
	/**
	 * Holds classdtlid, userId and kindsource; setbean can swap it, and every later flat accessor
	 * then reads or writes the new object.
	 */
	private ClassUserBean bean=new ClassUserBean();
	
	/**
	 * The three display beans are created up front and have no setters of their own, so the flat
	 * setters below are their only way to be filled, and they never hit null.
	 */
	private UserBean userBean=new UserBean();
	private UserClassDataBean userClassDataBean=new UserClassDataBean();
	private UserClassBean userClassBean=new UserClassBean();
	
	/**
	 * Raw list, so nothing checks the element type of rows put into it.
	 */
	private ArrayList classUserList =new ArrayList();
	
	public void setClassUserList(ArrayList classUserList) {
		this.classUserList = classUserList;
	}
	public ArrayList getClassUserList() {
		return classUserList;
	}
	
	 /**
	  * Replacing the bean drops values set earlier through the flat setters; passing null makes
	  * the classdtlid, userId and kindsource accessors throw NullPointerException.
	  */
	 public void setbean(ClassUserBean bean) {
		    this.bean = bean;
		  }

		  public ClassUserBean getbean() {
		    return this.bean;
		  }
	   
	   public void setClassdtlid(String classdtlid) {
		      bean.setClassdtlid(classdtlid);
		  }
		  public String getClassdtlid() {
		    return this.format(bean.getClassdtlid());
		  }
		  public void setUserId(String userId) {
		      bean.setUserId(userId);
		  }
		  public String getUserId() {
		    return this.format(bean.getUserId());
		  }
		  
		  public void setKindsource(String kindsource) {
		      bean.setKindsource(kindsource);
		  }
		  public String getKindsource() {
		    return this.format(bean.getKindsource());
		  }
		  
		  /*
		   * 用户表
		   */
		  
		  public void setUserName(String userName) {
		      userBean.setUserName(userName);
		  }
		  public String getUserName() {
		    return this.format(userBean.getUserName());
		  }
		 
		  public void setRealName(String realName) {
		      userBean.setRealName(realName);
		  }
		  public String getRealName() {
		    return this.format(userBean.getRealName());
		  }
		  
		  /**
		   * Both UserBean and UserClassDataBean expose sortseq, so the form renames them
		   * usersortseq and classsortseq to keep the two values apart.
		   */
		  public void setUsersortseq(String usersortseq) {
		      userBean.setSortseq(usersortseq);
		  }
		  public String getUsersortseq() {
		    return this.format(userBean.getSortseq());
		  }
		  /*
		   * 分类明细表
		   */
		  public void setClassdtlname(String classdtlname) {
		      userClassDataBean.setClassdtlname(classdtlname);
		  }
		  public String getClassdtlname() {
		    return this.format(userClassDataBean.getClassdtlname());
		  }
          
		  public void setClasssortseq(String classsortseq) {
		      userClassDataBean.setSortseq(classsortseq);
		  }
		  public String getClasssortseq() {
		    return this.format(userClassDataBean.getSortseq());
		  }
		  /*
		   * 分类表
		   */
		  public void setOperclassnm(String operclassnm) {
		      userClassBean.setOperclassnm(operclassnm);
		  }
		  public String getOperclassnm() {
		    return this.format(userClassBean.getOperclassnm());
		  }
		  
		  public void setOperclasscd(String operclasscd) {
		      userClassBean.setOperclasscd(operclasscd);
		  }
		  public String getOperclasscd() {
		    return this.format(userClassBean.getOperclasscd());
		  }
		  public void setOperclassid(String operclassid) {
		      userClassBean.setOperclassid(operclassid);
		  }
		  public String getOperclassid() {
		    return this.format(userClassBean.getOperclassid());
		  }
		  /**
		   * Each line is built from the formatted getters, so it shows what format returns rather
		   * than the raw bean values.
		   */
		  public String toString(){
			  StringBuffer sb = new StringBuffer();
			  String nStr = "\n";
			  sb.append("classdtlid : 分类明细ID = [" + this.getClassdtlid() + "]" + nStr);
			  sb.append("userId : 用户ID = [" + this.getUserId() + "]" + nStr);
			  sb.append("kindsource : 来源 = [" + this.getKindsource() + "]" + nStr);
			  
			  sb.append("userName : 登陆用户名 = [" + this.getUserName() + "]" + nStr);
			  sb.append("realName : 用户真实姓名 = [" + this.getRealName() + "]" + nStr);
			  sb.append("usersortseq : 用户排序 = [" + this.getUsersortseq() + "]" + nStr);
			  
			  sb.append("classdtlname : 数据名称 = [" + this.getClassdtlname() + "]" + nStr);
			  sb.append("classsortseq : 分类明细排序序号 = [" + this.getClasssortseq() + "]" + nStr);
			  
			  
			  sb.append("operclassnm : 分类名称 = [" + this.getOperclassnm() + "]" + nStr);
			 
			  sb.append("operclasscd : 分类代码 = [" + this.getOperclasscd() + "]" + nStr);
			  sb.append("operclassid : 分类Id = [" + this.getOperclassid() + "]" + nStr);
		      return sb.toString();
		
		  }
		  
		  
		  /**
		   * Accepts every state, so no field is required before the form is used.
		   */
		  public boolean isValid() {
		    return true;
		  }
}
