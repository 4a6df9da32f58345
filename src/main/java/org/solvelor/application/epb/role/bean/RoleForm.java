/*
 * Holds the role master screen's input and output by forwarding each role field to a wrapped
 * RoleBean, with every getter reading the value back through the inherited format() call. Two
 * separate CodeBean instances carry the isExist and enabledName values, which never reach the role
 * bean. A role list travels alongside as a raw ArrayList. Replacing the wrapped bean through
 * setbean redirects all later field accessors to the new instance, and toString dumps every
 * formatted value one per line.
 */
package org.solvelor.application.epb.role.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * <p>タイトル: ロールマスタForm </P>
 * <p>説明: ロールマスタForm </P>
 */
public class RoleForm extends AbstractForm {

    /**
     * Backing store for all role field accessors below; it is created eagerly so setters work
     * right after construction, but after setbean(null) every field setter or getter would throw
     * NullPointerException.
     */
    private RoleBean bean = new RoleBean();

    /**
     * Only the name property of each CodeBean is used: isExistBean through setIsExist and
     * getIsExist, enabledBean through setEnabledName and getEnabledName.
     */
    private CodeBean isExistBean = new CodeBean();
    private CodeBean enabledBean = new CodeBean();

    /**
     * Starts as an empty list rather than null, so getRoleList returns an empty list until
     * setRoleList is called; the element type is not fixed by this code.
     */
    private ArrayList roleList = new ArrayList();
    
    /**
     * コンストラクタ
     */
    public RoleForm() {
    }    
    
    /**
     * ロール列表を設定します。
     * @param roleList ロール列表
     */
    public void setRoleList(ArrayList roleList) {
        this.roleList = roleList;
    }

    /**
     * ロール列表を取得します。
     * @return ロール列表
     */
    public ArrayList getRoleList() {
        return roleList;
    }
    
    /**
     * ロールマスタBeanを設定します。
     * @param bean ロールマスタBeanを設定します。
     */
    public void setbean(RoleBean bean) {
        // Values set through the form before this call stay on the old bean; only later accessor
        // calls see the new one.
        this.bean = bean;
    }

    /**
     * ロールマスタBeanを取得します。
     * @return ロールマスタBean
     */
    public RoleBean getbean() {
        // Returns the held instance itself, so changes made on it show up in the form's getters.
        return bean;
    }
    
    /**
     * 備注を設定します。
     * @param comm 備注
     */
    public void setComm(String comm) {
        // Setters store the value unchanged; formatting is applied only when reading back.
        bean.setComm(comm);
    }

    /**
     * 備注を取得します。
     * @return 備注
     */
    public String getComm() {
        // Each getter passes the stored value through the inherited format(), so what is read here
        // may differ from what was set; getbean() gives the stored value directly.
        return format(bean.getComm());
    }

    /**
     * 作成人IDを設定します。
     * @param crtoperid 作成人ID
     */
    public void setCrtoperid(String crtoperid) {
        bean.setCrtoperid(crtoperid);
    }

    /**
     * 作成人IDを取得します。
     * @return 作成人ID
     */
    public String getCrtoperid() {
        return format(bean.getCrtoperid());
    }

    /**
     * 作成人名称を設定します。
     * @param crtopernm 作成人名称
     */
    public void setCrtopernm(String crtopernm) {
        bean.setCrtopernm(crtopernm);
    }

    /**
     * 作成人名称を取得します。
     * @return 作成人名称
     */
    public String getCrtopernm() {
        return format(bean.getCrtopernm());
    }

    /**
     * 作成人SESSIONIDを設定します。
     * @param crtopersessid 作成人SESSIONID
     */
    public void setCrtopersessid(String crtopersessid) {
        bean.setCrtopersessid(crtopersessid);
    }

    /**
     * 作成人SESSIONIDを取得します。
     * @return 作成人SESSIONID
     */
    public String getCrtopersessid() {
        return format(bean.getCrtopersessid());
    }

    /**
     * 作成時間を設定します。
     * @param crttime 作成時間
     */
    public void setCrttime(String crttime) {
        bean.setCrttime(crttime);
    }

    /**
     * 作成時間を取得します。
     * @return 作成時間
     */
    public String getCrttime() {
        return format(bean.getCrttime());
    }

    /**
     * 有効性を設定します。
     * @param enabled 有効性
     */
    public void setEnabled(String enabled) {
        bean.setEnabled(enabled);
    }

    /**
     * 有効性を取得します。
     * @return 有効性
     */
    public String getEnabled() {
        return format(bean.getEnabled());
    }

    /**
     * 最後修改人IDを設定します。
     * @param lstchgoperid 最後修改人ID
     */
    public void setLstchgoperid(String lstchgoperid) {
        bean.setLstchgoperid(lstchgoperid);
    }

    /**
     * 最後修改人IDを取得します。
     * @return 最後修改人ID
     */
    public String getLstchgoperid() {
        return format(bean.getLstchgoperid());
    }

    /**
     * 最後修改人名称を設定します。
     * @param lstchgopernm 最後修改人名称
     */
    public void setLstchgopernm(String lstchgopernm) {
        bean.setLstchgopernm(lstchgopernm);
    }

    /**
     * 最後修改人名前を取得します。
     * @return 最後修改人名前
     */
    public String getLstchgopernm() {
        return format(bean.getLstchgopernm());
    }

    /**
     * 最後修改人SESSIONIDを設定します。
     * @param lstchgopersessid 最後修改人SESSIONID
     */
    public void setLstchgopersessid(String lstchgopersessid) {
        bean.setLstchgopersessid(lstchgopersessid);
    }

    /**
     * 最後修改人SESSIONIDを取得します。
     * @return 最後修改人SESSIONID
     */
    public String getLstchgopersessid() {
        return format(bean.getLstchgopersessid());
    }

    /**
     * 最後情報修改時間を設定します。
     * @param lstchgtime 最後情報修改時間
     */
    public void setLstchgtime(String lstchgtime) {
        bean.setLstchgtime(lstchgtime);
    }

    /**
     * 最後情報修改時間を取得します。
     * @return 最後情報修改時間
     */
    public String getLstchgtime() {
        return format(bean.getLstchgtime());
    }

    /**
     * ロールコードを設定します。
     * @param roleCode ロールコード
     */
    public void setRoleCode(String roleCode) {
        bean.setRoleCode(roleCode);
    }

    /**
     * ロールコードを取得します。
     * @return ロールコード
     */
    public String getRoleCode() {
        return format(bean.getRoleCode());
    }

    /**
     * IDを設定します。
     * @param roleId ID
     */
    public void setRoleId(String roleId) {
        bean.setRoleId(roleId);
    }

    /**
     * IDを取得します。
     * @return ID
     */
    public String getRoleId() {
        return format(bean.getRoleId());
    }

    /**
     * ロール名称を設定します。
     * @param roleName ロール名称
     */
    public void setRoleName(String roleName) {
        bean.setRoleName(roleName);
    }

    /**
     * ロール名称を取得します。
     * @return ロール名称
     */
    public String getRoleName() {
        return format(bean.getRoleName());
    }

    /**
     * 是否存在于查询条件中を設定します。
     * @param isExist 是否存在于查询条件中
     */
    public void setIsExist(String isExist) {
        // Kept on its own CodeBean rather than the role bean, so a RoleBean taken from getbean()
        // does not carry it.
        isExistBean.setName(isExist);
    }

    /**
     * 是否存在于查询条件中を取得します。
     * @return 是否存在于查询条件中
     */
    public String getIsExist() {
        return format(isExistBean.getName());
    }    

    /**
     * 可用性名称を設定します。
     * @param enabledName 可用性名称
     */
    public void setEnabledName(String enabledName) {
        // Independent of the enabled field on the role bean; setting one does not change the
        // other.
        enabledBean.setName(enabledName);
    }

    /**
     * 可用性名称を取得します。
     * @return 可用性名称
     */
    public String getEnabledName() {
        return format(enabledBean.getName());
    }        
        
    @Override
    public String toString() {
        // Builds one line per field in the form "name : label = [value]", each ending with a
        // newline including the last, and uses the formatted getters so the output matches what
        // the screen reads.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("comm : \u5907\u6ce8" + " = [" + getComm() +"]" + nStr);
        sb.append("crtoperid : \u521b\u5efa\u4ebaID" + " = [" + getCrtoperid() +"]" + nStr);
        sb.append("crtopernm : \u521b\u5efa\u4eba\u540d\u79f0" + " = [" + getCrtopernm() +"]" + nStr);
        sb.append("crtopersessid : \u521b\u5efa\u4ebaSESSIONID" + " = [" + getCrtopersessid() +"]" + nStr);
        sb.append("crttime : \u521b\u5efa\u65f6\u95f4" + " = [" + getCrttime() +"]" + nStr);
        sb.append("enabled : \u6709\u6548\u6027" + " = [" + getEnabled() +"]" + nStr);
        sb.append("lstchgoperid : \u6700\u540e\u4fee\u6539\u4ebaID" + " = [" + getLstchgoperid() +"]" + nStr);
        sb.append("lstchgopernm : \u6700\u540e\u4fee\u6539\u4eba\u540d\u79f0" + " = [" + getLstchgopernm() +"]" + nStr);
        sb.append("lstchgopersessid : \u6700\u540e\u4fee\u6539\u4ebaSESSIONID" + " = [" + getLstchgopersessid() +"]" + nStr);
        sb.append("lstchgtime : \u6700\u540e\u4fee\u6539\u65f6\u95f4" + " = [" + getLstchgtime() +"]" + nStr);
        sb.append("roleCode : \u89d2\u8272\u4ee3\u7801" + " = [" + getRoleCode() +"]" + nStr);
        sb.append("roleId : ID" + " = [" + getRoleId() +"]" + nStr);
        sb.append("roleName : \u89d2\u8272\u540d\u79f0" + " = [" + getRoleName() +"]" + nStr);
        // The two CodeBean-backed values come last, after the thirteen role bean fields.
        sb.append("isExist : \u662f\u5426\u5b58\u5728\u4e8e\u67e5\u8be2\u6761\u4ef6\u4e2d" + " = [" + getIsExist() +"]" + nStr);
        sb.append("enabledName : \u53ef\u7528\u6027\u540d\u79f0" + " = [" + getEnabledName() +"]" + nStr);

        return sb.toString();
    }
    
    /**
     * Returns true whatever field values the form holds.
     */
    public boolean isValid() {
        return true;
    }
}
