package org.solvelor.application.epb.employeeclassdata.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.employee.bean.EmployeeBean;
import org.solvelor.application.epb.operclass.bean.OperClassBean;
import org.solvelor.application.epb.operclassdata.bean.OperClassDataBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 功能 : form of 表adm_emp_classdtl.
 *
 * See Also : 
 *        AbstractForm
 */
public class EmployeeClassDataForm extends AbstractForm {

	/**
	 * bean of EmployeeClassData
	 */
	private EmployeeClassDataBean bean;
    
    /**
     * bean of 操作分类
     */
    private OperClassBean userClassBean;
    
    /**
     * bean of 人员类型名称
     */
    private CodeBean emptpNameBean;
    
    /**
     * bean of 数据分类
     */
    private OperClassDataBean userClassDataBean;
    
    /**
     * bean of Employee
     */
    private EmployeeBean employeeBean;
    
    /**
     * bean of 人员性别名称
     */
    private CodeBean genderNameBean;
    
	/**
	 * get一览:get参数中一览Bean的ArrayList
	 */
	private ArrayList al;
	
	/**
	 * constructor(no arg)
	 */
	public EmployeeClassDataForm(){
		
		// Every nested bean is created here, so accessors on a new form never meet a null bean. A
		// later setbean(null) undoes that for classdtlid and empid.
		bean = new EmployeeClassDataBean();
        userClassBean = new OperClassBean();
        // Two separate CodeBean instances keep the employee type name and the gender name from
        // overwriting each other.
        emptpNameBean = new CodeBean();
        userClassDataBean = new OperClassDataBean();
        employeeBean = new EmployeeBean();
        genderNameBean = new CodeBean();
		al = new ArrayList();
	}
	
	/**
	 * @param al set一览:set参数一览Bean的ArrayList
	 */
    public void setEmployeeClassDataList(ArrayList al){
    	// The list is stored by reference and not copied, so the caller and the form share it.
    	this.al = al;
    }
    
	/**
	 * get the ArrayList 
	 * @return ArrayList 
	 */
	public ArrayList getEmployeeClassDataList(){
		return al;
	}
	
	/**
	 * @param bean setbean
	 */
	public void setbean(EmployeeClassDataBean bean){
		// This replaces the bean behind the classdtlid and empid accessors. A null bean makes
		// those accessors throw NullPointerException.
		this.bean = bean;
	}
	
	/**
	 * @return EmployeeClassDataBean 
	 */
	public EmployeeClassDataBean getbean(){
		return bean;
	}
	
	/**
	 * set method:set分类明细ID
	 * 
	 * @param classdtlid 
	 */
	public void setClassdtlid(String classdtlid){
		// EmployeeClassData.employeeAddClassDatas reads this as a comma separated list of ids. Its
		// other methods read it as a single id.
		this.bean.setClassdtlid(classdtlid);
	}
	
	/**
	 * get method:get分类明细ID
	 * 
     * @return classdtlid : 分类明细ID
	 */
	public String getClassdtlid(){
		// Getters pass values through format from AbstractForm, while setters store them
		// unchanged. Every getter in this form follows that rule.
		return format(bean.getClassdtlid());
	}
	
	/**
	 * set method:set人员ID
	 * 
	 * @param empid 
	 */
	public void setEmpid(String empid){
		// This is a comma separated list of ids for EmployeeClassData.classDataAddEmployees and a
		// single id for employeeAddClassDatas.
		this.bean.setEmpid(empid);
	}
	
	/**
	 * get method:get人员ID
	 * 
     * @return empid : 人员ID
	 */
	public String getEmpid(){
		return format(bean.getEmpid());
	}
	
    /**
     * set method:set分类名称
     * 
     * @param operclassnm
     */
    public void setOperclassnm(String operclassnm) {
        // Name and code are held in the OperClassBean, while operclassid below goes to the
        // OperClassDataBean. Nothing here keeps the two beans in step.
        this.userClassBean.setOperclassnm(operclassnm);
    }
    
    /**
     * get method:get分类名称
     * 
     * @return String operclassnm : 分类名称
     */
    public String getOperclassnm() {
        return format(this.userClassBean.getOperclassnm());
    }
    
    /**
     * set method:set分类代码
     * 
     * @param operclasscd
     */
    public void setOperclasscd(String operclasscd) {
        this.userClassBean.setOperclasscd(operclasscd);
    }
    
    /**
     * get method:get分类代码
     * 
     * @return operclasscd : 分类代码
     */
    public String getOperclasscd() {
        return format(this.userClassBean.getOperclasscd());
    }
    
    /**
     * set method:set人员类型名称
     * 
     * @param emptpName 
     */
    public void setEmptpName(String emptpName){
        this.emptpNameBean.setName(emptpName);
    }
    
    /**
     * get method:get人员类型名称
     * 
     * @return emptpName : 人员类型名称
     */
    public String getEmptpName(){
        return format(this.emptpNameBean.getName());
    }
    
    /**
     * set method:set分类排序序号
     * 
     * @param sortseq 
     */
    public void setSortseq(String sortseq){
        // sortseq, operclassid, classdtlcd and classdtlname all live in the same
        // OperClassDataBean.
        this.userClassDataBean.setSortseq(sortseq);
    }
    
    /**
     * get method:get分类排序序号
     * 
     * @return sortseq : 分类排序序号
     */
    public String getSortseq(){
        return format(this.userClassDataBean.getSortseq());
    }
    
    /**
     * set method:set分类ID
     * 
     * @param operclassid 
     */
    public void setOperclassid(String operclassid){
        this.userClassDataBean.setOperclassid(operclassid);
    }
    
    /**
     * get method:get分类ID
     * 
     * @return operclassid : 分类ID
     */
    public String getOperclassid(){
        return format(this.userClassDataBean.getOperclassid());
    }
    
    /**
     * set method:set数据代码
     * 
     * @param classdtlcd 
     */
    public void setClassdtlcd(String classdtlcd){
        this.userClassDataBean.setClassdtlcd(classdtlcd);
    }
    
    /**
     * get method:get数据代码
     * 
     * @return classdtlcd : 数据代码
     */
    public String getClassdtlcd(){
        return format(this.userClassDataBean.getClassdtlcd());
    }
    
    /**
     * set method:set数据名称
     * 
     * @param classdtlname
     */
    public void setClassdtlname(String classdtlname) {
        this.userClassDataBean.setClassdtlname(classdtlname);
    }
    
    /**
     * get method:get数据名称
     * 
     * @return classdtlname : 数据名称
     */
    public String getClassdtlname() {
        return format(this.userClassDataBean.getClassdtlname());
    }
    
    /**
     * set method:set人员姓名
     * 
     * @param empnm 
     */
    public void setEmpnm(String empnm){
        // From here on, the employee fields are held in the one EmployeeBean created by the
        // constructor.
        this.employeeBean.setEmpnm(empnm);
    }
    
    /**
     * get method:get人员姓名
     * 
     * @return empnm : 人员姓名
     */
    public String getEmpnm(){
        return format(this.employeeBean.getEmpnm());
    }
    
    /**
     * set method:set人员性别
     * 
     * @param gender 
     */
    public void setGender(String gender){
        this.employeeBean.setGender(gender);
    }
    
    /**
     * get method:get人员性别
     * 
     * @return gender : 人员性别
     */
    public String getGender(){
        return format(this.employeeBean.getGender());
    }
    
    /**
     * set method:set办公室电话1
     * 
     * @param otel1 
     */
    public void setOtel1(String otel1){
        this.employeeBean.setOtel1(otel1);
    }
    
    /**
     * get method:get办公室电话1
     * 
     * @return otel1 : 办公室电话1
     */
    public String getOtel1(){
        return format(this.employeeBean.getOtel1());
    }
    
    /**
     * set method:set办公室电话2
     * 
     * @param otel2 
     */
    public void setOtel2(String otel2){
        this.employeeBean.setOtel2(otel2);
    }
    
    /**
     * get method:get办公室电话2
     * 
     * @return otel2 : 办公室电话2
     */
    public String getOtel2(){
        return format(this.employeeBean.getOtel2());
    }
    
    /**
     * set method:set办公室邮件地址
     * 
     * @param oemail 
     */
    public void setOemail(String oemail){
        this.employeeBean.setOemail(oemail);
    }
    
    /**
     * get method:get办公室邮件地址
     * 
     * @return oemail : 办公室邮件地址
     */
    public String getOemail(){
        return format(this.employeeBean.getOemail());
    }
    
    /**
     * set method:set通讯地址
     * 
     * @param postaddr 
     */
    public void setPostaddr(String postaddr){
        this.employeeBean.setPostaddr(postaddr);
    }
    
    /**
     * get method:get通讯地址
     * 
     * @return postaddr : 通讯地址
     */
    public String getPostaddr(){
        return format(this.employeeBean.getPostaddr());
    }
    
    /**
     * set method:set邮政编码
     * 
     * @param postcode 
     */
    public void setPostcode(String postcode){
        this.employeeBean.setPostcode(postcode);
    }
    
    /**
     * get method:get邮政编码
     * 
     * @return postcode : 邮政编码
     */
    public String getPostcode(){
        return format(this.employeeBean.getPostcode());
    }
    
    /**
     * set method:set传真号码
     * 
     * @param foxno 
     */
    public void setFoxno(String foxno){
        this.employeeBean.setFoxno(foxno);
    }
    
    /**
     * get method:get传真号码
     * 
     * @return foxno : 传真号码
     */
    public String getFoxno(){
        return format(this.employeeBean.getFoxno());
    }
    
    /**
     * set method:set手机号码
     * 
     * @param mobileno 
     */
    public void setMobileno(String mobileno){
        this.employeeBean.setMobileno(mobileno);
    }
    
    /**
     * get method:get手机号码
     * 
     * @return mobileno : 手机号码
     */
    public String getMobileno(){
        return format(this.employeeBean.getMobileno());
    }
    
    /**
     * set method:setmsn帐户名
     * 
     * @param msngacctno 
     */
    public void setMsngacctno(String msngacctno){
        this.employeeBean.setMsngacctno(msngacctno);
    }
    
    /**
     * get method:getmsn帐户名
     * 
     * @return msngacctno : msn帐户名
     */
    public String getMsngacctno(){
        return format(this.employeeBean.getMsngacctno());
    }
    
    /**
     * set method:Set数字签名证书
     * 
     * @param cacode 
     */
    public void setCacode(String cacode){
        this.employeeBean.setCacode(cacode);
    }
    
    /**
     * get method:get数字签名证书
     * 
     * @return cacode : 数字签名证书
     */
    public String getCacode(){
        return format(this.employeeBean.getCacode());
    }
    
    /**
     * set method:set人员类型id
     * 
     * @param emptpid 
     */
    public void setEmptpid(String emptpid){
        this.employeeBean.setEmptpid(emptpid);
    }
    
    /**
     * get method:get人员类型id
     * 
     * @return emptpid : 人员类型id
     */
    public String getEmptpid(){
        return format(this.employeeBean.getEmptpid());
    }
    
    /**
     * set method:set人员性别名称
     * 
     * @param genderName 
     */
    public void setGenderName(String genderName){
        // The gender code from setGender and this gender name live in different beans and are set
        // independently.
        this.genderNameBean.setName(genderName);
    }
    
    /**
     * get method:get人员性别名称
     * 
     * @return genderName : 人员性别名称
     */
    public String getGenderName(){
        return format(this.genderNameBean.getName());
    }
	
    /**
     * To String
     * 
     * @return String
     */
	@Override
	public String toString() {
			
		// The text is built from the getters, so it shows formatted values. Every field is listed,
		// even when empty.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		
	    sb.append("classdtlid : 分类明细ID = [" + getClassdtlid() + "]" + nStr);
	    sb.append("empid : 人员ID = [" + getEmpid() + "]" + nStr);
		sb.append("operclassnm : 分类名称 = [" + getOperclassnm() + "]" + nStr);
        sb.append("operclasscd : 分类代码 = [" + getOperclasscd() + "]" + nStr);
        sb.append("emptpName : 人员类型名称 = [" + getEmptpName() + "]" + nStr);
        sb.append("sortseq : 分类排序序号 = [" + getSortseq() + "]" + nStr);
        sb.append("operclassid : 分类ID = [" + getOperclassid() + "]" + nStr);
        sb.append("classdtlcd : 数据代码 = [" + getClassdtlcd() + "]" + nStr);
        sb.append("classdtlname : 数据名称 = [" + getClassdtlname() + "]" + nStr);
        sb.append("empnm : 人员姓名 = [" + getEmpnm() + "]" + nStr);
        sb.append("gender : 人员性别 = [" + getGender() + "]" + nStr);
        sb.append("otel1 : 办公室电话1 = [" + getOtel1() + "]" + nStr);
        sb.append("otel2 : 办公室电话2 = [" + getOtel2() + "]" + nStr);
        sb.append("oemail : 办公室邮件地址 = [" + getOemail() + "]" + nStr);
        sb.append("postaddr : 通讯地址 = [" + getPostaddr() + "]" + nStr);
        sb.append("postcode : 邮政编码 = [" + getPostcode() + "]" + nStr);
        sb.append("foxno : 传真号码 = [" + getFoxno() + "]" + nStr);
        sb.append("mobileno : 手机号码 = [" + getMobileno() + "]" + nStr);
        sb.append("msngacctno : msn帐户名 = [" + getMsngacctno() + "]" + nStr);
        sb.append("cacode : 数字签名证书 = [" + getCacode() + "]" + nStr);
        sb.append("emptpid : 人员类型ID = [" + getEmptpid() + "]" + nStr);
        sb.append("genderName : 人员性别名称 = [" + getGenderName() + "]" + nStr);
	    return sb.toString();

	} 
	
	/**
	 * @return boolean  
	 */
	public boolean isValid(){
		
		// No check is made here, so every form counts as valid.
		return true;
	} 
}
