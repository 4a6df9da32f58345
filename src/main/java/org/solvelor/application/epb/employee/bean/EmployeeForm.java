/*
 * Backs an employee page by keeping one EmployeeBean for the record's fields, four separate
 * CodeBean instances for display data (organization type name, gender name, employee type value
 * and employee type name), and a raw list exchanged through setEmployeeList and getEmployeeList.
 * Each record setter writes straight into the current bean, and each getter reads it back through
 * the inherited format method. Replacing the bean with setbean sends all later field reads and
 * writes to the new object. toString reads through those same getters to dump every field for
 * debugging, and isValid accepts any state.
 */
package org.solvelor.application.epb.employee.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 人员信息Form
 */
public class EmployeeForm
    extends AbstractForm {

    /**
     * Created eagerly so the field setters can be called before any setbean; after setbean(null)
     * every field getter and setter throws NullPointerException.
     */
    private EmployeeBean bean = new EmployeeBean();

    /**
     * Only its name is used, through setEmporgtpnm and getEmporgtpnm.
     */
    private CodeBean emporgtpBean = new CodeBean();

    /**
     * Carries only the gender display name used by setGenderName and getGenderName.
     */
    private CodeBean codeBean = new CodeBean();

    /**
     * Employee type value and name live in two different CodeBean objects, so setting one through
     * setEmptpValue never fills the other, which getEmptpName reads.
     */
    private CodeBean emptpValueBean = new CodeBean();

    private CodeBean emptpNameBean = new CodeBean();

    /**
     * 人员列表
     */
    private ArrayList al = new ArrayList();

    /**
     * 默认构造函数。
     */
    public EmployeeForm() {
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getEmployeeList; a null argument makes getEmployeeList return null.
     */
    public void setEmployeeList(ArrayList al) {
        this.al = al;
    }

    public ArrayList getEmployeeList() {
        return al;
    }

    /**
     * Swaps the whole record: values set earlier through the field setters stay on the old bean,
     * and every field accessor now works on this one.
     */
    public void setbean(EmployeeBean bean) {
        this.bean = bean;
    }

    /**
     * Returns the live bean, not a copy, so changes made to it are visible through this form's
     * getters.
     */
    public EmployeeBean getbean() {
        return bean;
    }

    /**
     * 数字签名证书 set方法cacode
     */
    public void setCacode(String cacode) {
        bean.setCacode(cacode);
    }

    /**
     * 数字签名证书 get方法cacode
     */
    public String getCacode() {
        // The stored value passes through format, inherited from AbstractForm, before it reaches
        // the caller; every getter in this class does the same, so the value read may differ from
        // the one stored.
        return (format(bean.getCacode()));
    }

    /**
     * 人员ID set方法empid
     */
    public void setEmpid(String empid) {
        bean.setEmpid(empid);
    }

    /**
     * 人员ID get方法empid
     */
    public String getEmpid() {
        return (format(bean.getEmpid()));
    }

    /**
     * 人员姓名 set方法empnm
     */
    public void setEmpnm(String empnm) {
        bean.setEmpnm(empnm);
    }

    /**
     * 人员姓名 get方法empnm
     */
    public String getEmpnm() {
        return (format(bean.getEmpnm()));
    }

    /**
     * 人员类型ID set方法emptpid
     */
    public void setEmptpid(String emptpid) {
        bean.setEmptpid(emptpid);
    }

    /**
     * 人员类型ID get方法emptpid
     */
    public String getEmptpid() {
        return (format(bean.getEmptpid()));
    }

    /**
     * 传真号码 set方法foxno
     */
    public void setFoxno(String foxno) {
        bean.setFoxno(foxno);
    }

    /**
     * 传真号码 get方法foxno
     */
    public String getFoxno() {
        return (format(bean.getFoxno()));
    }

    /**
     * 人员性别 set方法gender
     */
    public void setGender(String gender) {
        bean.setGender(gender);
    }

    /**
     * 人员性别 get方法gender
     */
    public String getGender() {
        return (format(bean.getGender()));
    }

    /**
     * 人员机构类型ID set方法emporgtpid
     */
    public void setEmporgtpid(String emporgtpid) {
        bean.setEmporgtpid(emporgtpid);
    }

    /**
     * 人员机构类型ID get方法emporgtpid
     */
    public String getEmporgtpid() {
        return (format(bean.getEmporgtpid()));
    }

    /**
     * 手机号码 set方法mobileno
     */
    public void setMobileno(String mobileno) {
        bean.setMobileno(mobileno);
    }

    /**
     * 手机号码 get方法mobileno
     */
    public String getMobileno() {
        return (format(bean.getMobileno()));
    }

    /**
     * msn帐户名 set方法msngacctno
     */
    public void setMsngacctno(String msngacctno) {
        bean.setMsngacctno(msngacctno);
    }

    /**
     * msn帐户名 get方法msngacctno
     */
    public String getMsngacctno() {
        return (format(bean.getMsngacctno()));
    }

    /**
     * 办公邮件地址 set方法oemail
     */
    public void setOemail(String oemail) {
        bean.setOemail(oemail);
    }

    /**
     * 办公邮件地址 get方法oemail
     */
    public String getOemail() {
        return (format(bean.getOemail()));
    }

    /**
     * 办公室电话1 set方法otel1
     */
    public void setOtel1(String otel1) {
        bean.setOtel1(otel1);
    }

    /**
     * 办公室电话1 get方法otel1
     */
    public String getOtel1() {
        return (format(bean.getOtel1()));
    }

    /**
     * 办公室电话2 set方法otel2
     */
    public void setOtel2(String otel2) {
        bean.setOtel2(otel2);
    }

    /**
     * 办公室电话2 get方法otel2
     */
    public String getOtel2() {
        return (format(bean.getOtel2()));
    }

    /**
     * 通讯地址 set方法postaddr
     */
    public void setPostaddr(String postaddr) {
        bean.setPostaddr(postaddr);
    }

    /**
     * 通讯地址 get方法postaddr
     */
    public String getPostaddr() {
        return (format(bean.getPostaddr()));
    }

    /**
     * 邮政编码 set方法postcode
     */
    public void setPostcode(String postcode) {
        bean.setPostcode(postcode);
    }

    /**
     * 邮政编码 get方法postcode
     */
    public String getPostcode() {
        return (format(bean.getPostcode()));
    }

    /**
     * 排序 set方法sortseq
     */
    public void setSortseq(String sortseq) {
        bean.setSortseq(sortseq);
    }

    /**
     * 排序 get方法sortseq
     */
    public String getSortseq() {
        return (format(bean.getSortseq()));
    }

    /**
     * 人员机构类型名称 set方法emporgtpnm
     */
    public void setEmporgtpnm(String emporgtpnm) {
        // Writes the name held in emporgtpBean, separate from the organization-type ID kept in
        // bean.
        emporgtpBean.setName(emporgtpnm);
    }

    /**
     * 人员机构类型名称 get方法emporgtpnm
     */
    public String getEmporgtpnm() {
        return (format(emporgtpBean.getName()));
    }

    /**
     * set方法genderName
     */
    public void setGenderName(String genderName) {
        codeBean.setName(genderName);
    }

    /**
     * get方法genderName
     */
    public String getGenderName() {
        return (format(codeBean.getName()));
    }

    /**
     * set方法emptpValue
     */
    public void setEmptpValue(String emptpValue) {
        emptpValueBean.setValue(emptpValue);
    }

    /**
     * get方法emptpValue
     */
    public String getEmptpValue() {
        return (format(emptpValueBean.getValue()));
    }

    /**
     * set方法emptpName
     */
    public void setEmptpName(String emptpName) {
        emptpNameBean.setName(emptpName);
    }

    /**
     * get方法emptpName
     */
    public String getEmptpName() {
        return (format(emptpNameBean.getName()));
    }

    /**
     * to String 方便debug
     */
    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer();
        // Each appended line has the form key : label = [value] followed by a newline, e.g.
        // sortseq : 排序 = [3] when the sort value formats to 3.
        String nStr = "\n";
        sb.append(
            "cacode : " + "数字签名证书" + " = [" + getCacode() + "]" + nStr);
        sb.append("empid : " + "人员ID" + " = [" + getEmpid() + "]" + nStr);
        sb.append("empnm : " + "人员姓名" + " = [" + getEmpnm() + "]" + nStr);
        sb.append(
            "emptpid : " + "人员类型ID" + " = [" + getEmptpid() + "]" + nStr);
        sb.append("foxno : " + "传真号码" + " = [" + getFoxno() + "]" + nStr);
        sb.append("gender : " + "人员性别" + " = [" + getGender() + "]" + nStr);
        sb.append(
            "emporgtpid : " + "人员机构类型ID" + " = [" + getEmporgtpid() + "]" + nStr);
        sb.append(
            "mobileno : " + "手机号码" + " = [" + getMobileno() + "]" + nStr);
        sb.append(
            "msngacctno : " + "msn帐户名" + " = [" + getMsngacctno() + "]" + nStr);
        sb.append(
            "oemail : " + "办公邮件地址" + " = [" + getOemail() + "]" + nStr);
        sb.append("otel1 : " + "办公室电话1" + " = [" + getOtel1() + "]" + nStr);
        sb.append("otel2 : " + "办公室电话2" + " = [" + getOtel2() + "]" + nStr);
        sb.append(
            "postaddr : " + "通讯地址" + " = [" + getPostaddr() + "]" + nStr);
        sb.append(
            "postcode : " + "邮政编码" + " = [" + getPostcode() + "]" + nStr);
        sb.append("sortseq : " + "排序" + " = [" + getSortseq() + "]" + nStr);
        // These last four lines come from the CodeBean holders rather than the record bean; the
        // employee list is not part of the dump.
        sb.append("emporgtpnm : " + "人员机构类型名称" + " = [" + getEmporgtpnm() + "]" + nStr);
        sb.append("genderName : " + "性别名称" + " = [" + getGenderName() + "]" + nStr);
        sb.append("emptpValue : " + "人员类型值" + " = [" + getEmptpValue() + "]" + nStr);
        sb.append("emptpName : " + "人员类型名称" + " = [" + getEmptpName() + "]" + nStr);
        return sb.toString();
    }

    /**
     * @return boolean
     */
    public boolean isValid() {
        // 不做校验，始终返回true
        return true;
    }
}
