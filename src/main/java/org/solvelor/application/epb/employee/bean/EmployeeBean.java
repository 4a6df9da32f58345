/*
 * Holds one employee record as plain text properties: a certificate code, IDs, a name, type and
 * organization-type IDs, contact numbers, addresses and a sort value. Each property is a private
 * String with a getter and setter that store and return the reference unchanged, with no
 * validation, trimming or defaults, so every property is null until it is set. The class is
 * Serializable so an instance can be written out as a whole, and EmployeeForm wraps one instance
 * and forwards its own accessors into it.
 */
package org.solvelor.application.epb.employee.bean;

import java.io.Serializable;

/**
 * 人员信息bean
 */
public class EmployeeBean implements Serializable{

    /**
     * Fixed version number for Java serialization; changing it makes instances serialized with the
     * old value fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 1320476269L;

    //数字签名证书
    private String cacode;
    //人员ID
    private String empid;
    //人员姓名
    private String empnm;
    //人员类型ID
    private String emptpid;
    //传真号码
    private String foxno;
    //人员性别
    private String gender;
    //人员机构类型ID
    private String emporgtpid;
    //手机号码
    private String mobileno;
    //msn帐户名
    private String msngacctno;
    //办公邮件地址
    private String oemail;
    //办公室电话1
    private String otel1;
    //办公室电话2
    private String otel2;
    //通讯地址
    private String postaddr;
    //邮政编码
    private String postcode;
    //排序
    private String sortseq;

    /**
     * EmployeeForm uses this no-argument constructor for its default instance, so a fresh bean
     * starts with every property null.
     */
    public EmployeeBean() {
    }

    /**
     * 数字签名证书
     */
    public void setCacode(String cacode){
        // Stored as given; null and empty strings are accepted, as with every setter here.
        this.cacode=cacode;
    }
    /**
     * 数字签名证书
     */
    public String getCacode(){
        return cacode;
    }
    /**
     * 人员ID
     */
    public void setEmpid(String empid){
        this.empid=empid;
    }
    /**
     * 人员ID
     */
    public String getEmpid(){
        return empid;
    }
    /**
     * 人员姓名
     */
    public void setEmpnm(String empnm){
        this.empnm=empnm;
    }
    /**
     * 人员姓名
     */
    public String getEmpnm(){
        return empnm;
    }
    /**
     * 人员类型ID
     */
    public void setEmptpid(String emptpid){
        this.emptpid=emptpid;
    }
    /**
     * 人员类型ID
     */
    public String getEmptpid(){
        return emptpid;
    }
    /**
     * 传真号码
     */
    public void setFoxno(String foxno){
        this.foxno=foxno;
    }
    /**
     * 传真号码
     */
    public String getFoxno(){
        return foxno;
    }
    /**
     * 人员性别
     */
    public void setGender(String gender){
        this.gender=gender;
    }
    /**
     * 人员性别
     */
    public String getGender(){
        return gender;
    }
    /**
     * 人员机构类型ID
     */
    public void setEmporgtpid(String emporgtpid){
        this.emporgtpid=emporgtpid;
    }
    /**
     * 人员机构类型ID
     */
    public String getEmporgtpid(){
        return emporgtpid;
    }
    /**
     * 手机号码
     */
    public void setMobileno(String mobileno){
        this.mobileno=mobileno;
    }
    /**
     * 手机号码
     */
    public String getMobileno(){
        return mobileno;
    }
    /**
     * msn帐户名
     */
    public void setMsngacctno(String msngacctno){
        this.msngacctno=msngacctno;
    }
    /**
     * msn帐户名
     */
    public String getMsngacctno(){
        return msngacctno;
    }
    /**
     * 办公邮件地址
     */
    public void setOemail(String oemail){
        this.oemail=oemail;
    }
    /**
     * 办公邮件地址
     */
    public String getOemail(){
        return oemail;
    }
    /**
     * 办公室电话1
     */
    public void setOtel1(String otel1){
        this.otel1=otel1;
    }
    /**
     * 办公室电话1
     */
    public String getOtel1(){
        return otel1;
    }
    /**
     * 办公室电话2
     */
    public void setOtel2(String otel2){
        this.otel2=otel2;
    }
    /**
     * 办公室电话2
     */
    public String getOtel2(){
        return otel2;
    }
    /**
     * 通讯地址
     */
    public void setPostaddr(String postaddr){
        this.postaddr=postaddr;
    }
    /**
     * 通讯地址
     */
    public String getPostaddr(){
        return postaddr;
    }
    /**
     * 邮政编码
     */
    public void setPostcode(String postcode){
        // Kept as a String, so a code with leading zeros such as 010000 keeps them.
        this.postcode=postcode;
    }
    /**
     * 邮政编码
     */
    public String getPostcode(){
        return postcode;
    }
    /**
     * 排序
     */
    public void setSortseq(String sortseq){
        // The sort key is text, so comparing it as a String orders it lexically, e.g. "10" before
        // "9".
        this.sortseq=sortseq;
    }
    /**
     * 排序
     */
    public String getSortseq(){
        return sortseq;
    }

}
