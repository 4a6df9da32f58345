/*
 * Presents one account, its coded display values and its linked employee data as flat string
 * properties. Each setter writes into one of three kinds of holder: the UserBean for account
 * columns, a separate CodeBean for each coded value, and an EmployeeBean for personal and contact
 * data. Each getter reads back from the same holder and passes the value through the inherited
 * format method. The form also carries a list of users, a labelled dump of every property from
 * toString, and an isValid that accepts any state.
 */
package org.solvelor.application.epb.user.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.employee.bean.EmployeeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * All holders are created when the form is built, so a fresh form can answer every getter without
 * hitting a null holder.
 */
public class UserForm extends AbstractForm {

    /**
     * Every account accessor goes through this bean. setbean replaces it, so it must not be set to
     * null, or those accessors throw NullPointerException.
     */
    private UserBean bean = new UserBean(); //Bean

    /**
     * Only the comm field of this CodeBean is used, as with islockedBean and asoidBean. The other
     * CodeBeans use only their name field.
     */
    private CodeBean passwdltchgtimeBean = new CodeBean(); //密码修改时间

    private CodeBean sexBean = new CodeBean(); //性别名称

    private CodeBean islockedBean = new CodeBean(); //锁定状态

    private CodeBean hasEmpBean = new CodeBean(); //是否包含人员

    private CodeBean isExistBean = new CodeBean(); //是否存在于查询条件中

    private CodeBean asoidBean = new CodeBean(); //账户安全ID

    private CodeBean enabledBean = new CodeBean(); //可用性名称

    private CodeBean emptpNameBean = new CodeBean(); //人员类型名称

    /**
     * Holds the employee's gender value and contact data. This is separate from sexBean, which
     * carries the gender display name.
     */
    private EmployeeBean employeeBean = new EmployeeBean(); //人员实体Bean
    
    /**
     * Starts as an empty list. setUserList stores the caller's list itself, not a copy, so later
     * changes made by either side are visible to both.
     */
    private ArrayList al = new ArrayList(); //数据
    
    public void setUserList(ArrayList al) {
        this.al = al;
    }
    
    public ArrayList getUserList() {
        return this.al;
    }
    
    /**
     * Swaps in a whole bean. Values set earlier through setEmail and the like stay on the old
     * bean, so after setbean(b), getEmail returns b's email and not the one set before.
     */
    public void setbean(UserBean bean) {
        this.bean = bean;
    }

    public UserBean getbean() {
        return bean;
    }

    public void setCrtoperid(String crtoperid) {
        this.bean.setCrtoperid(crtoperid);
    }

    /**
     * Account getters return the format of the stored value, not the raw field; getbean gives
     * access to the raw bean.
     */
    public String getCrtoperid() {
        return format(this.bean.getCrtoperid());
    }

    public void setCrtopernm(String crtopernm) {
        this.bean.setCrtopernm(crtopernm);
    }

    public String getCrtopernm() {
        return format(this.bean.getCrtopernm());
    }

    public void setCrtopersessid(String crtopersessid) {
        this.bean.setCrtopersessid(crtopersessid);
    }

    public String getCrtopersessid() {
        return format(this.bean.getCrtopersessid());
    }

    public void setCrttime(String crttime) {
        this.bean.setCrttime(crttime);
    }

    public String getCrttime() {
        return format(this.bean.getCrttime());
    }

    public void setEmail(String email) {
        this.bean.setEmail(email);
    }

    public String getEmail() {
        return format(this.bean.getEmail());
    }

    public void setEmpid(String empid) {
        this.bean.setEmpid(empid);
    }

    public String getEmpid() {
        return format(this.bean.getEmpid());
    }

    public void setEnabled(String enabled) {
        this.bean.setEnabled(enabled);
    }

    public String getEnabled() {
        return format(this.bean.getEnabled());
    }

    public void setExpiredate(String expiredate) {
        this.bean.setExpiredate(expiredate);
    }

    public String getExpiredate() {
        return format(this.bean.getExpiredate());
    }

    public void setLstchgoperid(String lstchgoperid) {
        this.bean.setLstchgoperid(lstchgoperid);
    }

    public String getLstchgoperid() {
        return format(this.bean.getLstchgoperid());
    }

    public void setLstchgopernm(String lstchgopernm) {
        this.bean.setLstchgopernm(lstchgopernm);
    }

    public String getLstchgopernm() {
        return format(this.bean.getLstchgopernm());
    }

    public void setLstchgopersessid(String lstchgopersessid) {
        this.bean.setLstchgopersessid(lstchgopersessid);
    }

    public String getLstchgopersessid() {
        return format(this.bean.getLstchgopersessid());
    }

    public void setLstchgtime(String lstchgtime) {
        this.bean.setLstchgtime(lstchgtime);
    }

    public String getLstchgtime() {
        return format(this.bean.getLstchgtime());
    }

    public void setMetadata(String metadata) {
        this.bean.setMetadata(metadata);
    }

    public String getMetadata() {
        return format(this.bean.getMetadata());
    }

    public void setPassword(String password) {
        this.bean.setPassword(password);
    }

    public String getPassword() {
        return format(this.bean.getPassword());
    }

    public void setRealName(String realName) {
        this.bean.setRealName(realName);
    }

    public String getRealName() {
        return format(this.bean.getRealName());
    }

    public void setSortseq(String sortseq) {
        this.bean.setSortseq(sortseq);
    }

    public String getSortseq() {
        return format(this.bean.getSortseq());
    }

    public void setUserId(String userId) {
        this.bean.setUserId(userId);
    }

    public String getUserId() {
        return format(this.bean.getUserId());
    }

    public void setUserName(String userName) {
        this.bean.setUserName(userName);
    }

    public String getUserName() {
        return format(this.bean.getUserName());
    }

    /**
     * The password change time is kept in a CodeBean, not in UserBean, so setbean neither replaces
     * nor clears it.
     */
    public void setPasswdltchgtime(String passwdltchgtime) {
        this.passwdltchgtimeBean.setComm(passwdltchgtime);
    }

    public String getPasswdltchgtime() {
        return format(this.passwdltchgtimeBean.getComm());
    }

    /**
     * Writes the gender display name. setGender writes the gender value on the employee holder,
     * and the two are never synchronised.
     */
    public void setGenderName(String genderName) {
        this.sexBean.setName(genderName);
    }

    public String getGenderName() {
        return format(this.sexBean.getName());
    }

    public void setIslocked(String islocked) {
        this.islockedBean.setComm(islocked);
    }

    public String getIslocked() {
        return format(this.islockedBean.getComm());
    }

    public void setHasEmp(String hasEmp) {
        this.hasEmpBean.setName(hasEmp);
    }

    public String getHasEmp() {
        return format(this.hasEmpBean.getName());
    }

    public void setIsExist(String isExist) {
        this.isExistBean.setName(isExist);
    }

    public String getIsExist() {
        return format(this.isExistBean.getName());
    }

    public void setAsoid(String asoid) {
        this.asoidBean.setComm(asoid);
    }

    public String getAsoid() {
        return format(this.asoidBean.getComm());
    }

    /**
     * The enabled display name is held apart from the enabled value in UserBean, and setting one
     * leaves the other unchanged.
     */
    public void setEnabledName(String enabledName) {
        this.enabledBean.setName(enabledName);
    }

    public String getEnabledName() {
        return format(this.enabledBean.getName());
    }

    public void setEmptpName(String emptpName) {
        this.emptpNameBean.setName(emptpName);
    }

    public String getEmptpName() {
        return format(this.emptpNameBean.getName());
    }

    public void setGender(String gender) {
        this.employeeBean.setGender(gender);
    }

    public String getGender() {
        return format(this.employeeBean.getGender());
    }

    /**
     * Office email on the employee holder; getEmail reads the account email from UserBean instead.
     */
    public void setOemail(String oemail) {
        this.employeeBean.setOemail(oemail);
    }

    public String getOemail() {
        return format(this.employeeBean.getOemail());
    }

    public void setEmpnm(String empnm) {
        this.employeeBean.setEmpnm(empnm);
    }

    public String getEmpnm() {
        return format(this.employeeBean.getEmpnm());
    }

    public void setOtel1(String otel1) {
        this.employeeBean.setOtel1(otel1);
    }

    public String getOtel1() {
        return format(this.employeeBean.getOtel1());
    }

    public void setOtel2(String otel2) {
        this.employeeBean.setOtel2(otel2);
    }

    public String getOtel2() {
        return format(this.employeeBean.getOtel2());
    }

    public void setPostaddr(String postaddr) {
        this.employeeBean.setPostaddr(postaddr);
    }

    public String getPostaddr() {
        return format(this.employeeBean.getPostaddr());
    }

    public void setPostcode(String postcode) {
        this.employeeBean.setPostcode(postcode);
    }

    public String getPostcode() {
        return format(this.employeeBean.getPostcode());
    }

    public void setFoxno(String foxno) {
        this.employeeBean.setFoxno(foxno);
    }

    public String getFoxno() {
        return format(this.employeeBean.getFoxno());
    }

    public void setMobileno(String mobileno) {
        this.employeeBean.setMobileno(mobileno);
    }

    public String getMobileno() {
        return format(this.employeeBean.getMobileno());
    }

    public void setMsngacctno(String msngacctno) {
        this.employeeBean.setMsngacctno(msngacctno);
    }

    public String getMsngacctno() {
        return format(this.employeeBean.getMsngacctno());
    }

    public void setCacode(String cacode) {
        this.employeeBean.setCacode(cacode);
    }

    public String getCacode() {
        return format(this.employeeBean.getCacode());
    }

    /**
     * The type id lives on the employee holder, while its display name lives in emptpNameBean, so
     * each must be set separately.
     */
    public void setEmptpid(String emptpid) {
        this.employeeBean.setEmptpid(emptpid);
    }

    public String getEmptpid() {
        return format(this.employeeBean.getEmptpid());
    }
    
    /**
     * Emits one newline-terminated line per property in the form name : label = [value], reading
     * through the formatting getters so the text matches what callers see. For example, a userId
     * of u1 yields "userId : 帐户ID = [u1]". The password is printed like every other field.
     */
    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("crtoperid : 创建人ID = [" + this.getCrtoperid() + "]" + nStr);
        sb.append("crtopernm : 创建人名称 = [" + this.getCrtopernm() + "]" + nStr);
        sb.append("crtopersessid : 创建人SESSIONID = [" + this.getCrtopersessid() +
                  "]" + nStr);
        sb.append("crttime : 创建时间 = [" + this.getCrttime() + "]" + nStr);
        sb.append("email : 电子邮箱 = [" + this.getEmail() + "]" + nStr);
        sb.append("empid : 人员ID = [" + this.getEmpid() + "]" + nStr);
        sb.append("enabled : 记录可用性 = [" + this.getEnabled() + "]" + nStr);
        sb.append("expiredate : 有效期 = [" + this.getExpiredate() + "]" + nStr);
        sb.append("lstchgoperid : 最后修改人ID = [" + this.getLstchgoperid() +
                  "]" + nStr);
        sb.append("lstchgopernm : 最后修改人名称 = [" + this.getLstchgopernm() +
                  "]" + nStr);
        sb.append("lstchgopersessid : 最后修改人SESSIONID = [" +
                  this.getLstchgopersessid() + "]" + nStr);
        sb.append("lstchgtime : 最后修改时间 = [" + this.getLstchgtime() + "]" + nStr);
        sb.append("metadata : 元数据 = [" + this.getMetadata() + "]" + nStr);
        sb.append("password : 密码 = [" + this.getPassword() + "]" + nStr);
        sb.append("realName : 帐户真实姓名 = [" + this.getRealName() + "]" + nStr);
        sb.append("sortseq : 排序 = [" + this.getSortseq() + "]" + nStr);
        sb.append("userId : 帐户ID = [" + this.getUserId() + "]" + nStr);
        sb.append("userName : 登陆帐户名 = [" + this.getUserName() + "]" + nStr);
        sb.append("passwdltchgtime : 密码修改时间 = [" + this.getPasswdltchgtime() +
                  "]" + nStr);
        sb.append("genderName : 性别名称 = [" + this.getGenderName() + "]" + nStr);
        sb.append("islocked : 锁定状态 = [" + this.getIslocked() + "]" + nStr);
        sb.append("hasEmp : 是否包含人员 = [" + this.getHasEmp() + "]" + nStr);
        sb.append("isExist : 是否存在于查询条件中 = [" + this.getIsExist() + "]" + nStr);
        sb.append("asoid : 账户安全ID = [" + this.getAsoid() + "]" + nStr);
        sb.append("enabledName : 可用性名称 = [" + this.getEnabledName() + "]" + nStr);
        sb.append("emptpName : 人员类型名称 = [" + this.getEmptpName() + "]" + nStr);
        sb.append("gender : 人员性别 = [" + this.getGender() + "]" + nStr);
        sb.append("oemail : 办公邮件地址 = [" + this.getOemail() + "]" + nStr);
        sb.append("empnm : 人员姓名 = [" + this.getEmpnm() + "]" + nStr);
        sb.append("otel1 : 办公室电话1 = [" + this.getOtel1() + "]" + nStr);
        sb.append("otel2 : 办公室电话2 = [" + this.getOtel2() + "]" + nStr);
        sb.append("postaddr : 通讯地址 = [" + this.getPostaddr() + "]" + nStr);
        sb.append("postcode : 邮政编码 = [" + this.getPostcode() + "]" + nStr);
        sb.append("foxno : 传真号码 = [" + this.getFoxno() + "]" + nStr);
        sb.append("mobileno : 手机号码 = [" + this.getMobileno() + "]" + nStr);
        sb.append("msngacctno : msn帐户名 = [" + this.getMsngacctno() + "]" + nStr);
        sb.append("cacode : 数字签名证书 = [" + this.getCacode() + "]" + nStr);
        sb.append("emptpid : 人员类型ID = [" + this.getEmptpid() + "]" + nStr);
        return sb.toString();
    }

    /**
     * Always returns true without checking any field, so any caller that validates through this
     * method accepts every input.
     */
    public boolean isValid() {
        return true;
    }
}
