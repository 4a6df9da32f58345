package org.solvelor.application.console.employee.bean;

import java.io.Serializable;

/**
 * Plain Serializable holder of fifteen String fields. No setter checks or converts its input, so
 * null and empty strings are stored as given. With no serialVersionUID declared, the JVM derives
 * one from the class shape, and adding or removing a field changes it.
 */
public class EmployeeBean implements Serializable {

    //人员ID
    private String empid;
    
    //人员姓名
    private String empnm;
    
    //人员性别
    private String gender;
    
    //办公室电话1
    private String otel1;
    
    //办公室电话2
    private String otel2;
    
    //办公邮件地址
    private String oemail;
    
    //通讯地址
    private String postaddr;
    
    //邮政编码
    private String postcode;
    
    //传真号码
    private String foxno;
    
    //手机号码
    private String mobileno;
    
    //msn帐户名
    private String msngacctno;
    
    //数字签名证书
    private String cacode;
    
    //人员类型ID
    private String emptpid;
    
    //排序
    private String sortseq;
    
    //用户机构类型
    private String emporgtpid;
    
    /**
     * 设置属性
     * 
     * @param String
     *        	empid<br><br>需要设置的属性<br>
     */
    public void setEmpid(String empid) {
        // Stored as given; EmployeeForm's getter, not this one, applies format on the way out.
        this.empid = empid;
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getEmpid() {
        // Returns the raw stored value, which may be null, unlike EmployeeForm's getters.
        return this.empid;
    }
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	empnm<br><br>需要设置的属性<br>
     */
    public void setEmpnm(String empnm) {
        this.empnm = empnm;
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getEmpnm() {
        return this.empnm;
    }
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	gender<br><br>需要设置的属性<br>
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getGender() {
        return this.gender;
    }
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	otel1<br><br>需要设置的属性<br>
     */
    public void setOtel1(String otel1) {
        this.otel1 = otel1;
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getOtel1() {
        return this.otel1;
    }
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	otel2<br><br>需要设置的属性<br>
     */
    public void setOtel2(String otel2) {
        this.otel2 = otel2;
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getOtel2() {
        return this.otel2;
    }
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	oemail<br><br>需要设置的属性<br>
     */
    public void setOemail(String oemail) {
        this.oemail = oemail;
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getOemail() {
        return this.oemail;
    }
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	postaddr<br><br>需要设置的属性<br>
     */
    public void setPostaddr(String postaddr) {
        this.postaddr = postaddr;
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getPostaddr() {
        return this.postaddr;
    }
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	postcode<br><br>需要设置的属性<br>
     */
    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getPostcode() {
        return this.postcode;
    }
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	foxno<br><br>需要设置的属性<br>
     */
    public void setFoxno(String foxno) {
        this.foxno = foxno;
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getFoxno() {
        return this.foxno;
    }
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	mobileno<br><br>需要设置的属性<br>
     */
    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getMobileno() {
        return this.mobileno;
    }
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	msngacctno<br><br>需要设置的属性<br>
     */
    public void setMsngacctno(String msngacctno) {
        this.msngacctno = msngacctno;
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getMsngacctno() {
        return this.msngacctno;
    }
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	cacode<br><br>需要设置的属性<br>
     */
    public void setCacode(String cacode) {
        this.cacode = cacode;
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getCacode() {
        return this.cacode;
    }
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	emptpid<br><br>需要设置的属性<br>
     */
    public void setEmptpid(String emptpid) {
        this.emptpid = emptpid;
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getEmptpid() {
        return this.emptpid;
    }
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	sortseq<br><br>需要设置的属性<br>
     */
    public void setSortseq(String sortseq) {
        // Sort order is kept as text, so comparing two values as strings puts "10" before "9".
        this.sortseq = sortseq;
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getSortseq() {
        return this.sortseq;
    }
    
    
    
    
    /**
     * 设置属性
     * 
     * @param String
     *        	emporgtpid<br><br>需要设置的属性<br>
     */
    public void setEmporgtpid(String emporgtpid) {
        this.emporgtpid = emporgtpid;
    }

    /**
     * 获取属性
     * 
     * @return String<br>返回的属性值<br>
     */
    public String getEmporgtpid() {
        return this.emporgtpid;
    }

}
