/*
 * Holds one employee record for display and entry, plus the names that go with its coded values.
 * Every employee field setter writes the raw value into the held EmployeeBean, and each getter
 * passes the stored value through the inherited format() before returning it. Four separate
 * CodeBean instances hold the gender name, the employee type value, the employee type name and the
 * organisation type name, apart from the codes kept in the bean. A separate list slot carries
 * multiple records. toString prints all nineteen getter results, one per line.
 */
package org.solvelor.application.console.employee.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class EmployeeForm extends AbstractForm {

    //人员信息
    private EmployeeBean bean = new EmployeeBean();
    
    //代码
    private CodeBean codeBean = new CodeBean();
    
    //代码
    private CodeBean emptpValueBean = new CodeBean();
    
    //代码
    private CodeBean emptpNameBean = new CodeBean();
    
    //代码
    private CodeBean emporgtpBean = new CodeBean();

    /**
     * Starts as an empty list and is kept apart from the single bean; the field accessors never
     * read it.
     */
    private ArrayList	al = new ArrayList(); 
	
	/**
     * 缺省构造函数.
     */
    
    public EmployeeForm() {
    }
    
    
    
    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through getEmployeeList; passing null makes the getter return null.
     */
    public void setEmployeeList(ArrayList al) {
        this.al = al;
    }
    
    public ArrayList getEmployeeList() {
        return al;
    }
    
    
    
    /**
     * 设置属性
     * 
     * @param EmployeeBean bean
     * 
     *  <br><br>需要设置的属性<br>
     */
    public void setbean(EmployeeBean bean) {
        // Replaces the object every field setter and getter goes through, so values set on the
        // previous bean are no longer visible; a null bean makes each field accessor throw
        // NullPointerException.
        this.bean = bean;
    }

    /**
     * 获取属性
     * 
     * @return EmployeeBean<br>返回的属性值<br>
     */
    public EmployeeBean getbean() {
        // Returns the live bean, so its getters give unformatted values, and changes made to it
        // show through this form's getters.
        return this.bean;
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	empid<br><br>需要设置的属性<br>
     */
    public void setEmpid(String empid) {
        // Setters store the value unchanged; formatting happens only on the way out.
        bean.setEmpid(empid);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getEmpid() {
        // Getters return format() of the stored value, so the result can differ from what
        // getbean().getEmpid() returns.
        return format(bean.getEmpid());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	empnm<br><br>需要设置的属性<br>
     */
    public void setEmpnm(String empnm) {
        bean.setEmpnm(empnm);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getEmpnm() {
        return format(bean.getEmpnm());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	gender<br><br>需要设置的属性<br>
     */
    public void setGender(String gender) {
        bean.setGender(gender);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getGender() {
        return format(bean.getGender());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	otel1<br><br>需要设置的属性<br>
     */
    public void setOtel1(String otel1) {
        bean.setOtel1(otel1);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getOtel1() {
        return format(bean.getOtel1());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	otel2<br><br>需要设置的属性<br>
     */
    public void setOtel2(String otel2) {
        bean.setOtel2(otel2);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getOtel2() {
        return format(bean.getOtel2());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	oemail<br><br>需要设置的属性<br>
     */
    public void setOemail(String oemail) {
        bean.setOemail(oemail);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getOemail() {
        return format(bean.getOemail());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	postaddr<br><br>需要设置的属性<br>
     */
    public void setPostaddr(String postaddr) {
        bean.setPostaddr(postaddr);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getPostaddr() {
        return format(bean.getPostaddr());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	postcode<br><br>需要设置的属性<br>
     */
    public void setPostcode(String postcode) {
        bean.setPostcode(postcode);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getPostcode() {
        return format(bean.getPostcode());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	foxno<br><br>需要设置的属性<br>
     */
    public void setFoxno(String foxno) {
        bean.setFoxno(foxno);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getFoxno() {
        return format(bean.getFoxno());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	mobileno<br><br>需要设置的属性<br>
     */
    public void setMobileno(String mobileno) {
        bean.setMobileno(mobileno);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getMobileno() {
        return format(bean.getMobileno());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	msngacctno<br><br>需要设置的属性<br>
     */
    public void setMsngacctno(String msngacctno) {
        bean.setMsngacctno(msngacctno);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getMsngacctno() {
        return format(bean.getMsngacctno());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	cacode<br><br>需要设置的属性<br>
     */
    public void setCacode(String cacode) {
        bean.setCacode(cacode);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getCacode() {
        return format(bean.getCacode());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	emptpid<br><br>需要设置的属性<br>
     */
    public void setEmptpid(String emptpid) {
        bean.setEmptpid(emptpid);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getEmptpid() {
        return format(bean.getEmptpid());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	sortseq<br><br>需要设置的属性<br>
     */
    public void setSortseq(String sortseq) {
        bean.setSortseq(sortseq);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getSortseq() {
        return format(bean.getSortseq());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	emporgtpid<br><br>需要设置的属性<br>
     */
    public void setEmporgtpid(String emporgtpid) {
        bean.setEmporgtpid(emporgtpid);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getEmporgtpid() {
        return format(bean.getEmporgtpid());
    }
    
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	genderName<br><br>需要设置的属性<br>
     */
    public void setGenderName(String genderName) {
        // The gender name lives in its own CodeBean, apart from the gender code in the bean;
        // setGender does not change it, and this does not change the code.
        codeBean.setName(genderName);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getGenderName() {
        return format(codeBean.getName());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	emptpValue<br><br>需要设置的属性<br>
     */
    public void setEmptpValue(String emptpValue) {
        // The type value and the type name are held in two different CodeBeans, so setting one
        // leaves the other as it was.
        emptpValueBean.setValue(emptpValue);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getEmptpValue() {
        return format(emptpValueBean.getValue());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	emptpName<br><br>需要设置的属性<br>
     */
    public void setEmptpName(String emptpName) {
        emptpNameBean.setName(emptpName);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getEmptpName() {
        return format(emptpNameBean.getName());
    }
    
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	emporgtpnm<br><br>需要设置的属性<br>
     */
    public void setEmporgtpnm(String emporgtpnm) {
        // The organisation type name is stored apart from emporgtpid; the two are set
        // independently.
        emporgtpBean.setName(emporgtpnm);
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getEmporgtpnm() {
        return format(emporgtpBean.getName());
    }
    
    
    
    
    

    /**
     * 输出各项属性.
     * 
     * @return String
     */
    @Override
    public String toString() {
		StringBuffer sb = new StringBuffer();
		final String nStr = "\n";
        // Each line has the form "key : label = [value]", and each value comes through its getter,
        // so it appears as format() returned it.
        sb.append("empid : 人员ID = ["+getEmpid()+"]"+nStr);
        sb.append("empnm : 人员姓名 = ["+getEmpnm()+"]"+nStr);
        sb.append("gender : 人员性别 = ["+getGender()+"]"+nStr);
        sb.append("otel1 : 办公室电话1 = ["+getOtel1()+"]"+nStr);
        sb.append("otel2 : 办公室电话2 = ["+getOtel2()+"]"+nStr);
        sb.append("oemail : 办公邮件地址 = ["+getOemail()+"]"+nStr);
        sb.append("postaddr : 通讯地址 = ["+getPostaddr()+"]"+nStr);
        sb.append("postcode : 邮政编码 = ["+getPostcode()+"]"+nStr);
        sb.append("foxno : 传真号码 = ["+getFoxno()+"]"+nStr);
        sb.append("mobileno : 手机号码 = ["+getMobileno()+"]"+nStr);
        sb.append("msngacctno : msn帐户名 = ["+getMsngacctno()+"]"+nStr);
        sb.append("cacode : 数字签名证书 = ["+getCacode()+"]"+nStr);
        sb.append("emptpid : 人员类型ID = ["+getEmptpid()+"]"+nStr);
        sb.append("sortseq : 排序 = ["+getSortseq()+"]"+nStr);
        sb.append("emporgtpid : 用户机构类型 = ["+getEmporgtpid()+"]"+nStr);
        // The last four lines come from the CodeBeans, not from the employee bean.
        sb.append("genderName : 性别名称 = ["+getGenderName()+"]"+nStr);
        sb.append("emptpValue : 人员类型值 = ["+getEmptpValue()+"]"+nStr);
        sb.append("emptpName : 人员类型名称 = ["+getEmptpName()+"]"+nStr);
        sb.append("emporgtpnm : 用户机构类型名称 = ["+getEmporgtpnm()+"]"+nStr);
		return sb.toString();
    }
    
    /**
     * 验证格式是否合法.
     * 
     * @return boolean
     */
    public boolean isValid() {
        // Accepts every form whatever its field values; no field is checked.
        return true;
    }
}
