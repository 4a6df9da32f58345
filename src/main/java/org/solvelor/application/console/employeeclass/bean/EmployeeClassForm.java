/*
 * Flattens one employee-classification row into a single form for a view. Each setter writes into
 * one of six eagerly created beans: the mapping bean, two code beans, a classification bean, a
 * classification-data bean and an employee bean. Each getter reads its value back through the
 * format(...) method inherited from AbstractForm. A separate list carries multiple rows. Values
 * live only in the composed beans, so replacing the mapping bean through setbean discards what was
 * set earlier. toString dumps every getter for debugging, and isValid performs no checks.
 */
package org.solvelor.application.console.employeeclass.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.employee.bean.EmployeeBean;
import org.solvelor.application.console.userclass.bean.UserClassBean;
import org.solvelor.application.console.userclassdata.bean.UserClassDataBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 人员分类对应表Form<br>
 */
public class EmployeeClassForm extends AbstractForm{

    /**
     * constructor
     */
    public EmployeeClassForm(){
    }

    /**
     * Created here so setEmpid and setClassdtlid can delegate at once; it must stay non-null,
     * because those accessors dereference it without a check and setbean accepts any value.
     */
    private EmployeeClassBean bean = new EmployeeClassBean();
    /**
     * Gender name and employee-type name use separate CodeBean instances because both store their
     * text in a CodeBean's name field; one shared instance would let setEmptpName overwrite
     * setGenderName.
     */
    private CodeBean genderNameBean = new CodeBean();
    /**
     * Holds only the classification name and code; the classification ID, sort sequence, detail
     * code and detail name go into userClassDataBean instead.
     */
    private UserClassBean userClassBean = new UserClassBean();
    private UserClassDataBean userClassDataBean = new UserClassDataBean();
    private CodeBean emptpNameBean = new CodeBean();
    /**
     * Backs every employee attribute from name through employee-type ID; setters only store
     * values, and nothing here keeps emptpid consistent with emptpName.
     */
    private EmployeeBean employeeBean = new EmployeeBean();
    /**
     * Raw list of rows; the setter keeps the caller's list reference rather than a copy, so later
     * changes made through either reference are visible through both.
     */
    private ArrayList employeeClassList = new ArrayList();

    /**
     * 设置员工分类信息
     */
    public void setEmployeeClassList(ArrayList employeeClassList){
        this.employeeClassList = employeeClassList;
    }

    public ArrayList getEmployeeClassList(){
        return employeeClassList;
    }


    /** 设置人员分类信息表信息*/
    public void setbean(EmployeeClassBean bean){
        // Replaces the mapping bean wholesale: empid and classdtlid set earlier through this form
        // are dropped, and later setEmpid and setClassdtlid calls write into the caller's object.
        this.bean = bean;
    }

    /** 取得人员分类信息表信息*/
    public EmployeeClassBean getbean(){
        // Returns the live instance, not a copy, so changes made through it show up in getEmpid
        // and getClassdtlid.
        return bean;
    }

    /** 人员ID*/
    public void setEmpid(String empid){
        bean.setEmpid(empid);
    }

    /** 人员ID*/
    public String getEmpid(){
        // Like every getter in this form, the value passes through the inherited format(...) call;
        // reading getbean().getEmpid() directly skips that step.
        return format(bean.getEmpid());
    }

    /** 分类明细ID*/
    public void setClassdtlid(String classdtlid){
        bean.setClassdtlid(classdtlid);
    }

    /** 分类明细ID*/
    public String getClassdtlid(){
        return format(bean.getClassdtlid());
    }

    /** 人员性别名称*/
    public void setGenderName(String genderName){
        // Stores only the name in the gender CodeBean; the gender code itself is kept separately
        // on employeeBean through setGender.
        genderNameBean.setName(genderName);
    }

    /** 人员性别名称*/
    public String getGenderName(){
        return format(genderNameBean.getName());
    }

    /** 分类名称*/
    public void setOperclassnm(String operclassnm){
        userClassBean.setOperclassnm(operclassnm);
    }

    /** 分类名称*/
    public String getOperclassnm(){
        return format(userClassBean.getOperclassnm());
    }

    /** 分类代码*/
    public void setOperclasscd(String operclasscd){
        userClassBean.setOperclasscd(operclasscd);
    }

    /** 分类代码*/
    public String getOperclasscd(){
        return format(userClassBean.getOperclasscd());
    }

    /** 分类排序序号*/
    public void setSortseq(String sortseq){
        userClassDataBean.setSortseq(sortseq);
    }

    /** 分类排序序号*/
    public String getSortseq(){
        return format(userClassDataBean.getSortseq());
    }

    /** 分类ID*/
    public void setOperclassid(String operclassid){
        // Stored on the classification-data bean, not on userClassBean with the classification
        // name and code.
        userClassDataBean.setOperclassid(operclassid);
    }

    /** 分类ID*/
    public String getOperclassid(){
        return format(userClassDataBean.getOperclassid());
    }

    /** 数据代码*/
    public void setClassdtlcd(String classdtlcd){
        userClassDataBean.setClassdtlcd(classdtlcd);
    }

    /** 数据代码*/
    public String getClassdtlcd(){
        return format(userClassDataBean.getClassdtlcd());
    }

    /** 数据名称*/
    public void setClassdtlname(String classdtlname){
        userClassDataBean.setClassdtlname(classdtlname);
    }

    /** 数据名称*/
    public String getClassdtlname(){
        return format(userClassDataBean.getClassdtlname());
    }

    /** 人员类型名称*/
    public void setEmptpName(String emptpName){
        emptpNameBean.setName(emptpName);
    }

    /** 人员类型名称*/
    public String getEmptpName(){
        return format(emptpNameBean.getName());
    }

    /** 人员姓名*/
    public void setEmpnm(String empnm){
        employeeBean.setEmpnm(empnm);
    }

    /** 人员姓名*/
    public String getEmpnm(){
        return format(employeeBean.getEmpnm());
    }

    /** 人员性别*/
    public void setGender(String gender){
        employeeBean.setGender(gender);
    }

    /** 人员性别*/
    public String getGender(){
        return format(employeeBean.getGender());
    }

    /** 办公室电话1*/
    public void setOtel1(String otel1){
        employeeBean.setOtel1(otel1);
    }

    /** 办公室电话1*/
    public String getOtel1(){
        return format(employeeBean.getOtel1());
    }

    /** 办公室电话2*/
    public void setOtel2(String otel2){
        employeeBean.setOtel2(otel2);
    }

    /** 办公室电话2*/
    public String getOtel2(){
        return format(employeeBean.getOtel2());
    }

    /** 办公邮件地址*/
    public void setOemail(String oemail){
        employeeBean.setOemail(oemail);
    }

    /** 办公邮件地址*/
    public String getOemail(){
        return format(employeeBean.getOemail());
    }

    /** 通讯地址*/
    public void setPostaddr(String postaddr){
        employeeBean.setPostaddr(postaddr);
    }

    /** 通讯地址*/
    public String getPostaddr(){
        return format(employeeBean.getPostaddr());
    }

    /** 邮政编码*/
    public void setPostcode(String postcode){
        employeeBean.setPostcode(postcode);
    }

    /** 邮政编码*/
    public String getPostcode(){
        return format(employeeBean.getPostcode());
    }

    /** 传真号码*/
    public void setFoxno(String foxno){
        employeeBean.setFoxno(foxno);
    }

    /** 传真号码*/
    public String getFoxno(){
        return format(employeeBean.getFoxno());
    }

    /** 手机号码*/
    public void setMobileno(String mobileno){
        employeeBean.setMobileno(mobileno);
    }

    /** 手机号码*/
    public String getMobileno(){
        return format(employeeBean.getMobileno());
    }

    /** msn帐户名*/
    public void setMsngacctno(String msngacctno){
        employeeBean.setMsngacctno(msngacctno);
    }

    /** msn帐户名*/
    public String getMsngacctno(){
        return format(employeeBean.getMsngacctno());
    }

    /** 数字签名证书*/
    public void setCacode(String cacode){
        employeeBean.setCacode(cacode);
    }

    /** 数字签名证书*/
    public String getCacode(){
        return format(employeeBean.getCacode());
    }

    /** 人员类型ID*/
    public void setEmptpid(String emptpid){
        employeeBean.setEmptpid(emptpid);
    }

    /** 人员类型ID*/
    public String getEmptpid(){
        return format(employeeBean.getEmptpid());
    }


    /**
     *  （覆盖）方便调试的toString()方法
     */
    @Override
    public String toString(){
        // Writes one line per field, each ending in a newline including the last, by calling the
        // public getters; the dump therefore shows formatted values rather than raw bean fields.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("empid : 人员ID = [" + getEmpid() + "]" + nStr);
        sb.append("classdtlid : 分类明细ID = [" + getClassdtlid() + "]" + nStr);
        sb.append("genderName : 人员性别名称 = [" + getGenderName() + "]" + nStr);
        sb.append("operclassnm : 分类名称 = [" + getOperclassnm() + "]" + nStr);
        sb.append("operclasscd : 分类代码 = [" + getOperclasscd() + "]" + nStr);
        sb.append("sortseq : 分类排序序号 = [" + getSortseq() + "]" + nStr);
        sb.append("operclassid : 分类ID = [" + getOperclassid() + "]" + nStr);
        sb.append("classdtlcd : 数据代码 = [" + getClassdtlcd() + "]" + nStr);
        sb.append("classdtlname : 数据名称 = [" + getClassdtlname() + "]" + nStr);
        sb.append("emptpName : 人员类型名称 = [" + getEmptpName() + "]" + nStr);
        sb.append("empnm : 人员姓名 = [" + getEmpnm() + "]" + nStr);
        sb.append("gender : 人员性别 = [" + getGender() + "]" + nStr);
        sb.append("otel1 : 办公室电话1 = [" + getOtel1() + "]" + nStr);
        sb.append("otel2 : 办公室电话2 = [" + getOtel2() + "]" + nStr);
        sb.append("oemail : 办公邮件地址 = [" + getOemail() + "]" + nStr);
        sb.append("postaddr : 通讯地址 = [" + getPostaddr() + "]" + nStr);
        sb.append("postcode : 邮政编码 = [" + getPostcode() + "]" + nStr);
        sb.append("foxno : 传真号码 = [" + getFoxno() + "]" + nStr);
        sb.append("mobileno : 手机号码 = [" + getMobileno() + "]" + nStr);
        sb.append("msngacctno : msn帐户名 = [" + getMsngacctno() + "]" + nStr);
        sb.append("cacode : 数字签名证书 = [" + getCacode() + "]" + nStr);
        sb.append("emptpid : 人员类型ID = [" + getEmptpid() + "]" + nStr);

        return sb.toString();
    }
    /**
     * 验证各个数值的合法性，本表单不做检查
     * @return boolean 总是返回true
     */
    public boolean isValid() {
        // No field is checked, so a caller that relies on isValid accepts any combination of
        // values, including empty ones.
        return true;
    }
}
