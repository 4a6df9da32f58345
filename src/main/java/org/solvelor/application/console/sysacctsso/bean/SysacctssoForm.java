/*
 * Backs a page for SSO account mappings by wrapping one SysacctssoBean plus display helpers:
 * CodeBeans for the enabled name and the has-user flag, a UserBean for login details, and a
 * SysregssoBean for system code and name. Setters write straight into the matching helper and
 * getters read back through the inherited format call, so the form keeps no copies of its own.
 * Every account getter reads the current bean field, so replacing it through setbean changes them
 * all. toString dumps each exposed value on its own line, and isValid accepts any state.
 */
package org.solvelor.application.console.sysacctsso.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.sysregsso.bean.SysregssoBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 注册系统用户对应关系
 */
public class SysacctssoForm extends AbstractForm {
    /** 帐户业务对象 */
    private SysacctssoBean bean = new SysacctssoBean();
    /**有效性的显示内容*/
    private CodeBean enabledNameBean = new CodeBean();
    /** 登录用户名的显示内容*/
    private UserBean userBean = new UserBean();
    /** 是否包含用户的显示内容*/
    private CodeBean hasUserBean = new CodeBean();
    /** 注册系统的显示内容*/
    private SysregssoBean sysregssoBean = new SysregssoBean();

    /**
     * Untyped list of result rows; its element type is not fixed here, and setSysacctssoList
     * replaces the reference rather than copying entries.
     */
    private ArrayList sysacctssoList = new ArrayList();

    public SysacctssoForm() {
        super();
    }

    public void setSysacctssoList(ArrayList sysacctssoList) {
        this.sysacctssoList = sysacctssoList;
    }
    public ArrayList getSysacctssoList() {
        return sysacctssoList;
    }

    /**
     * 设置帐户业务对象
     */
    public void setbean( SysacctssoBean bean){ 
        // Swaps the whole backing object; passing null makes every account setter and getter below
        // throw NullPointerException on its next call.
        this.bean = bean;
    }

    /**
     * 获得帐户业务对象
     */
    public SysacctssoBean getbean(){ 
        return this.bean;
    }

    /*------------------------------{ ssoacctid : SSO帐户ID 相关接口 }-----*/
    /**
     * 设置SSO帐户ID
     */
    public void setSsoacctid(String ssoacctid) {
        bean.setSsoacctid(ssoacctid);
    }

    /**
     * 获得SSO帐户ID
     */
    public String getSsoacctid() {
        // Reads from the current bean and passes the value through the inherited format method
        // before returning, while the setter above stores raw input, so reads return the formatted
        // form.
        return format(bean.getSsoacctid());
    }
    /*-------------------------------{ sysid : 系统ID 相关接口 }-----*/
    /**
     * 设置系统ID
     */
    public void setSysid(String sysid) {
        bean.setSysid(sysid);
    }

    /**
     * 获得系统ID
     */
    public String getSysid() {
        return format(bean.getSysid());
    }
    /*------------------------------{ acctcd : 帐户代码 相关接口 }-----*/
    /**
     * 设置帐户代码
     */
    public void setAcctcd(String acctcd) {
        bean.setAcctcd(acctcd);
    }

    /**
     * 获得帐户代码
     */
    public String getAcctcd() {
        return format(bean.getAcctcd());
    }
    /*------------------------------{ operid : 本系统帐户ID 相关接口 }-----*/
    /**
     * 设置本系统帐户ID
     */
    public void setOperid(String operid) {
        bean.setOperid(operid);
    }

    /**
     * 获得本系统帐户ID
     */
    public String getOperid() {
        return format(bean.getOperid());
    }
    /*------------------------------{ acctnm : 帐户名称 相关接口 }-----*/
    /**
     * 设置帐户名称
     */
    public void setAcctnm(String acctnm) {
        bean.setAcctnm(acctnm);
    }

    /**
     * 获得帐户名称
     */
    public String getAcctnm() {
        return format(bean.getAcctnm());
    }
    /*------------------------------{ pkikey : 数字签名证书 相关接口 }-----*/
    /**
     * 设置数字签名证书
     */
    public void setPkikey(String pkikey) {
        bean.setPkikey(pkikey);
    }

    /**
     * 获得数字签名证书
     */
    public String getPkikey() {
        return format(bean.getPkikey());
    }
    /*------------------------------{ enabled : 有效性 相关接口 }-----*/
    /**
     * 设置有效性
     */
    public void setEnabled(String enabled) {
        bean.setEnabled(enabled);
    }

    /**
     * 获得有效性
     */
    public String getEnabled() {
        return format(bean.getEnabled());
    }

    /*------------------------------{ enabledName : 有效性名称 相关接口 }-----*/
    /**
     * 设置有效性名称
     */
    public void setEnabledName(String enabledName) {
        // The enabled code lives in bean while its display name lives in a separate CodeBean;
        // setting one does not update the other, so both must be filled for them to agree.
        this.enabledNameBean.setName(enabledName);
    }

    /**
     * 获得有效性名称
     */
    public String getEnabledName() {
        return format(enabledNameBean.getName());
    }
  
    /**
     * 设置登录用户名
     */
    public void setUserName(String userName) {
        // Login name, real name and sort order share one UserBean kept for display; they never
        // reach the SysacctssoBean, so they are not part of the account record held in bean.
        this.userBean.setUserName(userName);
    }

    /**
     * 获得登录用户名
     */
    public String getUserName() {
        return format(userBean.getUserName());
    }
    /**
     * 设置用户真实姓名
     */
    public void setRealName(String realName) {
        this.userBean.setRealName(realName);
    }

    /**
     * 获得用户真实姓名
     */
    public String getRealName() {
        return format(userBean.getRealName());
    }
     /**
     * 设置排序
     */
    public void setSortseq(String sortseq) {
        this.userBean.setSortseq(sortseq);
    }

    /**
     * 获得排序
     */
    public String getSortseq() {
        return format(userBean.getSortseq());
    }

     /**
     * 设置是否包含用户，0是1否
     */
    public void setHasUser(String hasUser) {
        // The has-user flag is held as the name of a CodeBean; per the comment 0 means yes and 1
        // means no, and no check is made on the value passed in.
        hasUserBean.setName(hasUser);
    }

    /**
     * 获得是否包含用户，0是1否
     */
    public String getHasUser() {
        return format(hasUserBean.getName());
    }
    
     /**
     * 设置系统代码
     */
    public void setSyscd(String syscd) {
        // System code and name go into a SysregssoBean of their own, kept apart from the sysid
        // held in the account bean.
        sysregssoBean.setSyscd(syscd);
    }

    /**
     * 获得系统代码
     */
    public String getSyscd() {
        return format(sysregssoBean.getSyscd());
    }  

    /**
     * 设置系统名称
     */
    public void setSysnm(String sysnm) {
        sysregssoBean.setSysnm(sysnm);
    }

    /**
     * 获得系统名称
     */
    public String getSysnm() {
        return format(sysregssoBean.getSysnm());
    }
   
    /**
     * 显示表单内容
     */
    @Override
    public String toString(){
        // Each line reads through the public getters, so values appear in formatted form, and the
        // brackets around each one make empty values visible.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";   // new line;
        sb.append("ssoacctid : SSO帐户ID = ["+  getSsoacctid() + "]" + nStr );
        sb.append("sysid : 系统ID = ["+  getSysid() + "]" + nStr );
        sb.append("acctcd : 帐户代码 = ["+  getAcctcd() + "]" + nStr );
        sb.append("operid : 本系统帐户ID = ["+  getOperid() + "]" + nStr );
        sb.append("acctnm : 帐户名称 = ["+  getAcctnm() + "]" + nStr );
        sb.append("pkikey : 数字签名证书 = ["+  getPkikey() + "]" + nStr );
        sb.append("enabled : 有效性 = ["+  getEnabled() + "]" + nStr );
        sb.append("enabledName : 可用性名称 = ["+  getEnabledName() + "]" + nStr );
        sb.append("userName : 登陆用户名 = ["+  getUserName() + "]" + nStr );
        sb.append("realName : 用户真实姓名 = ["+  getRealName() + "]" + nStr );
        sb.append("sortseq : 排序 = ["+  getSortseq() + "]" + nStr );
        sb.append("hasUser : 是否包含用户 0是1否 = ["+  getHasUser() + "]" + nStr );
        sb.append("syscd : 系统代码 = ["+  getSyscd() + "]" + nStr );
        sb.append("sysnm : 系统名称 = ["+  getSysnm() + "]" + nStr );

        return sb.toString();
    }

    /**
     * Always returns true, so no combination of field values is rejected at this step.
     */
    public boolean isValid() {
        return true;
    }

}
