/*
 * Holds the fields of one user record for a console screen and spreads them over separate backing
 * objects. Account fields go to a UserBean, personnel fields go to an EmployeeBean, and five
 * display labels each go to the name of their own CodeBean. Every getter reads its backing object
 * and passes the value through the inherited format method before returning it. toString builds
 * its dump from those same getters. A separate list, set and read through the user-list accessors,
 * carries a collection of rows alongside the single record.
 */
package org.solvelor.application.console.user.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.employee.bean.EmployeeBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class UserForm extends AbstractForm
{
	/**
	 * Every backing object is created up front, so each delegating setter and getter has a target
	 * on a freshly constructed form.
	 */
	private UserBean bean = new UserBean();
	/**
	 * Each CodeBean here serves only as the holder of one label through its name property; this
	 * class reads and writes no other CodeBean field.
	 */
	private CodeBean isExistBean = new CodeBean();
	private CodeBean enabledBean = new CodeBean();
	private CodeBean emptpNameBean = new CodeBean();
	private CodeBean hasEmpBean = new CodeBean();
	private EmployeeBean employeeBean = new EmployeeBean();
	private CodeBean sexBean = new CodeBean();
	/**
	 * This is a raw list with no element type, so callers must cast what they take out of it.
	 */
	private ArrayList al = new ArrayList();

	public void setUserList(ArrayList al)
	{
		// Keeps the caller's list itself rather than a copy, so later changes made through either
		// reference are seen by both.
		this.al = al;
	}

   public ArrayList getUserList()
	{	
		return al;
	}

	/**
	 *  设置bean
	 *  @param bean 存放bean的内容
	 */
	public void setbean(UserBean bean)
	{
		// Replaces the whole account backing object. Values written earlier through setUserId and
		// the other account setters stay on the old bean, and the account getters then read only
		// the new one, so a caller that fills those fields and then calls this loses them.
		this.bean = bean;
	}

	/**
	 *  返回bean
	 *  @return 取出bean的内容
	 */
	public UserBean getbean()
	{
		return bean;
	}


	// userId:ID
	public  void setUserId(String userId)
	{
		// The account setters store the value unchanged; only the matching getters apply format.
		bean.setUserId(userId);
	}

/**
 * ID
 * <p>Java type: String
 */
	public String getUserId()
	{
		// Reading goes through format, so what comes back may differ from what setUserId stored;
		// the same holds for every getter in this class.
		return format(bean.getUserId());
	}


	// userName:登陆帐户名
	public  void setUserName(String userName)
	{
		bean.setUserName(userName);
	}

/**
 * 登陆帐户名
 * <p>Java type: String
 */
	public String getUserName()
	{
		return format(bean.getUserName());
	}


	// password:密码
	public  void setPassword(String password)
	{
		bean.setPassword(password);
	}

/**
 * 密码
 * <p>Java type: String
 */
	public String getPassword()
	{
		return format(bean.getPassword());
	}


	// enabled:记录可用性
	public  void setEnabled(String enabled)
	{
		bean.setEnabled(enabled);
	}

/**
 * 记录可用性
 * <p>Java type: String
 */
	public String getEnabled()
	{
		return format(bean.getEnabled());
	}


	// realName:帐户真实姓名
	public  void setRealName(String realName)
	{
		bean.setRealName(realName);
	}

/**
 * 帐户真实姓名
 * <p>Java type: String
 */
	public String getRealName()
	{
		return format(bean.getRealName());
	}


	// empid:人员ID
	public  void setEmpid(String empid)
	{
		bean.setEmpid(empid);
	}

/**
 * 人员ID
 * <p>Java type: String
 */
	public String getEmpid()
	{
		return format(bean.getEmpid());
	}


	// expiredate:有效期
	public  void setExpiredate(String expiredate)
	{
		bean.setExpiredate(expiredate);
	}

/**
 * 有效期
 * <p>Java type: String
 */
	public String getExpiredate()
	{
		return format(bean.getExpiredate());
	}


	// sortseq:排序
	public  void setSortseq(String sortseq)
	{
		bean.setSortseq(sortseq);
	}

/**
 * 排序
 * <p>Java type: String
 */
	public String getSortseq()
	{
		return format(bean.getSortseq());
	}


	// metadata:元数据
	public  void setMetadata(String metadata)
	{
		bean.setMetadata(metadata);
	}

/**
 * 元数据
 * <p>Java type: String
 */
	public String getMetadata()
	{
		return format(bean.getMetadata());
	}


	// email:电子邮箱
	public  void setEmail(String Email)
	{
		bean.setEmail(Email);
	}

/**
 * 电子邮箱
 * <p>Java type: String
 */
	public String getEmail()
	{
		return format(bean.getEmail());
	}


	// isExist:是否存在于查询条件中
	public  void setIsExist(String isExist)
	{
		// Stored as the name of its own CodeBean, so this flag lives apart from the UserBean and
		// is not carried by setbean or getbean.
		isExistBean.setName(isExist);
	}

/**
 * 是否存在于查询条件中
 * <p>Java type: String
 */
	public String getIsExist()
	{
		return format(isExistBean.getName());
	}


	// enabledName:可用性名称
	public  void setEnabledName(String enabledName)
	{
		enabledBean.setName(enabledName);
	}

/**
 * 可用性名称
 * <p>Java type: String
 */
	public String getEnabledName()
	{
		return format(enabledBean.getName());
	}


	// emptpName:人员类型名称
	public  void setEmptpName(String emptpName)
	{
		emptpNameBean.setName(emptpName);
	}

/**
 * 人员类型名称
 * <p>Java type: String
 */
	public String getEmptpName()
	{
		return format(emptpNameBean.getName());
	}


	// hasEmp:是否包含人员
	public  void setHasEmp(String hasEmp)
	{
		hasEmpBean.setName(hasEmp);
	}

/**
 * 是否包含人员
 * <p>Java type: String
 */
	public String getHasEmp()
	{
		return format(hasEmpBean.getName());
	}


	// gender:人员性别
	public  void setGender(String gender)
	{
		// Personnel fields live on employeeBean, which this class never replaces, so they survive
		// a call to setbean.
		employeeBean.setGender(gender);
	}

/**
 * 人员性别
 * <p>Java type: String
 */
	public String getGender()
	{
		// Reads the raw gender value from employeeBean; the readable label comes from
		// getGenderName instead.
		return format(employeeBean.getGender());
	}


	// oemail:办公邮件地址
	public  void setOemail(String oemail)
	{
		employeeBean.setOemail(oemail);
	}

/**
 * 办公邮件地址
 * <p>Java type: String
 */
	public String getOemail()
	{
		return format(employeeBean.getOemail());
	}


	// empnm:人员姓名
	public  void setEmpnm(String empnm)
	{
		employeeBean.setEmpnm(empnm);
	}

/**
 * 人员姓名
 * <p>Java type: String
 */
	public String getEmpnm()
	{
		return format(employeeBean.getEmpnm());
	}


	// otel1:办公室电话1
	public  void setOtel1(String otel1)
	{
		employeeBean.setOtel1(otel1);
	}

/**
 * 办公室电话1
 * <p>Java type: String
 */
	public String getOtel1()
	{
		return format(employeeBean.getOtel1());
	}


	// otel2:办公室电话2
	public  void setOtel2(String otel2)
	{
		employeeBean.setOtel2(otel2);
	}

/**
 * 办公室电话2
 * <p>Java type: String
 */
	public String getOtel2()
	{
		return format(employeeBean.getOtel2());
	}


	// postaddr:通讯地址
	public  void setPostaddr(String postaddr)
	{
		employeeBean.setPostaddr(postaddr);
	}

/**
 * 通讯地址
 * <p>Java type: String
 */
	public String getPostaddr()
	{
		return format(employeeBean.getPostaddr());
	}


	// postcode:邮政编码
	public  void setPostcode(String postcode)
	{
		employeeBean.setPostcode(postcode);
	}

/**
 * 邮政编码
 * <p>Java type: String
 */
	public String getPostcode()
	{
		return format(employeeBean.getPostcode());
	}


	// foxno:传真号码
	public  void setFoxno(String foxno)
	{
		employeeBean.setFoxno(foxno);
	}

/**
 * 传真号码
 * <p>Java type: String
 */
	public String getFoxno()
	{
		return format(employeeBean.getFoxno());
	}


	// mobileno:手机号码
	public  void setMobileno(String mobileno)
	{
		employeeBean.setMobileno(mobileno);
	}

/**
 * 手机号码
 * <p>Java type: String
 */
	public String getMobileno()
	{
		return format(employeeBean.getMobileno());
	}


	// msngacctno:msn帐户名
	public  void setMsngacctno(String msngacctno)
	{
		employeeBean.setMsngacctno(msngacctno);
	}

/**
 * msn帐户名
 * <p>Java type: String
 */
	public String getMsngacctno()
	{
		return format(employeeBean.getMsngacctno());
	}


	// cacode:数字签名证书
	public  void setCacode(String cacode)
	{
		employeeBean.setCacode(cacode);
	}

/**
 * 数字签名证书
 * <p>Java type: String
 */
	public String getCacode()
	{
		return format(employeeBean.getCacode());
	}


	// emptpid:人员类型ID
	public  void setEmptpid(String emptpid)
	{
		employeeBean.setEmptpid(emptpid);
	}

/**
 * 人员类型ID
 * <p>Java type: String
 */
	public String getEmptpid()
	{
		return format(employeeBean.getEmptpid());
	}


	// genderName:性别名称
	public  void setGenderName(String genderName)
	{
		// The gender label is kept on sexBean, separate from the gender value on employeeBean, so
		// setting one never changes the other.
		sexBean.setName(genderName);
	}

/**
 * 性别名称
 * <p>Java type: String
 */
	public String getGenderName()
	{
		return format(sexBean.getName());
	}

	public String toString()
	{
		// Each line is built from the public getters, so values appear already passed through
		// format. Every line shows the property, its label, then the value in square brackets, one
		// property per line.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("userId : ID = ["+getUserId()+"]"+nStr);
		sb.append("userName : 登陆帐户名 = ["+getUserName()+"]"+nStr);
		sb.append("password : 密码 = ["+getPassword()+"]"+nStr);
		sb.append("enabled : 记录可用性 = ["+getEnabled()+"]"+nStr);
		sb.append("realName : 帐户真实姓名 = ["+getRealName()+"]"+nStr);
		sb.append("empid : 人员ID = ["+getEmpid()+"]"+nStr);
		sb.append("expiredate : 有效期 = ["+getExpiredate()+"]"+nStr);
		sb.append("sortseq : 排序 = ["+getSortseq()+"]"+nStr);
		sb.append("metadata : 元数据 = ["+getMetadata()+"]"+nStr);
		sb.append("email : 电子邮箱 = ["+getEmail()+"]"+nStr);
		sb.append("isExist : 是否存在于查询条件中 = ["+getIsExist()+"]"+nStr);
		sb.append("enabledName : 可用性名称 = ["+getEnabledName()+"]"+nStr);
		sb.append("emptpName : 人员类型名称 = ["+getEmptpName()+"]"+nStr);
		sb.append("hasEmp : 是否包含人员 = ["+getHasEmp()+"]"+nStr);
		sb.append("gender : 人员性别 = ["+getGender()+"]"+nStr);
		sb.append("oemail : 办公邮件地址 = ["+getOemail()+"]"+nStr);
		sb.append("empnm : 人员姓名 = ["+getEmpnm()+"]"+nStr);
		sb.append("otel1 : 办公室电话1 = ["+getOtel1()+"]"+nStr);
		sb.append("otel2 : 办公室电话2 = ["+getOtel2()+"]"+nStr);
		sb.append("postaddr : 通讯地址 = ["+getPostaddr()+"]"+nStr);
		sb.append("postcode : 邮政编码 = ["+getPostcode()+"]"+nStr);
		sb.append("foxno : 传真号码 = ["+getFoxno()+"]"+nStr);
		sb.append("mobileno : 手机号码 = ["+getMobileno()+"]"+nStr);
		sb.append("msngacctno : msn帐户名 = ["+getMsngacctno()+"]"+nStr);
		sb.append("cacode : 数字签名证书 = ["+getCacode()+"]"+nStr);
		sb.append("emptpid : 人员类型ID = ["+getEmptpid()+"]"+nStr);
		sb.append("genderName : 性别名称 = ["+getGenderName()+"]"+nStr);
		return sb.toString();	
	}


	public boolean isValid()
	{
		// Reports every field combination as valid; no field is checked before the form is
		// accepted.
		return true;
	}
}
