package org.solvelor.application.epb.role.bean;

import java.io.Serializable;

/**
 * <p>タイトル:ロールマスタBean</p>
 * <p>説明:ロールマスタBean</p>
 */
public class RoleBean implements Serializable { 
    /**
     * The fixed serialVersionUID keeps serialized instances readable after fields change. Altering
     * it makes beans serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -1012498816L;

    /**
     * Every field, including the times and the enabled flag, is held as an unchecked String. Each
     * stays null until its setter runs.
     */
    private String comm;
    private String crtoperid;
    private String crtopernm;
    private String crtopersessid;
    /**
     * crttime and lstchgtime are plain strings, so no date parsing, validation or ordering happens
     * in this bean.
     */
    private String crttime;
    /**
     * enabled is stored as text, not a boolean. Nothing in this class limits it to a set of
     * allowed values.
     */
    private String enabled;
    private String lstchgoperid;
    private String lstchgopernm;
    private String lstchgopersessid;
    private String lstchgtime;
    private String roleCode;
    /**
     * roleId and roleCode are independent fields. Nothing here enforces uniqueness or ties one to
     * the other.
     */
    private String roleId;
    private String roleName;

    /**
     * 備注を設定します。
     * @param comm 備注
     */
    public void setComm(String comm) {
        this.comm = comm;
    }

    /**
     * 備注を取得します。
     * @return 備注
     */
    public String getComm() {
        return comm;
    }

    /**
     * 作成人IDを設定します。
     * @param crtoperid 作成人ID
     */
    public void setCrtoperid(String crtoperid) {
        this.crtoperid = crtoperid;
    }

    /**
     * 作成人IDを取得します。
     * @return 作成人ID
     */
    public String getCrtoperid() {
        return crtoperid;
    }

    /**
     * 作成人名称を設定します。
     * @param crtopernm 作成人名称
     */
    public void setCrtopernm(String crtopernm) {
        this.crtopernm = crtopernm;
    }

    /**
     * 作成人名称を取得します。
     * @return 作成人名称
     */
    public String getCrtopernm() {
        return crtopernm;
    }

    /**
     * 作成人SESSIONIDを設定します。
     * @param crtopersessid 作成人SESSIONID
     */
    public void setCrtopersessid(String crtopersessid) {
        this.crtopersessid = crtopersessid;
    }

    /**
     * 作成人SESSIONIDを取得します。
     * @return 作成人SESSIONID
     */
    public String getCrtopersessid() {
        return crtopersessid;
    }

    /**
     * 作成時間を設定します。
     * @param crttime 作成時間
     */
    public void setCrttime(String crttime) {
        this.crttime = crttime;
    }

    /**
     * 作成時間を取得します。
     * @return 作成時間
     */
    public String getCrttime() {
        return crttime;
    }

    /**
     * 有効性を設定します。
     * @param enabled 有効性
     */
    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    /**
     * 有効性を取得します。
     * @return 有効性
     */
    public String getEnabled() {
        return enabled;
    }

    /**
     * 最後修改人IDを設定します。
     * @param lstchgoperid 最後修改人ID
     */
    public void setLstchgoperid(String lstchgoperid) {
        this.lstchgoperid = lstchgoperid;
    }

    /**
     * 最後修改人IDを取得します。
     * @return 最後修改人ID
     */
    public String getLstchgoperid() {
        return lstchgoperid;
    }

    /**
     * 最後修改人名称を設定します。
     * @param lstchgopernm 最後修改人名称
     */
    public void setLstchgopernm(String lstchgopernm) {
        this.lstchgopernm = lstchgopernm;
    }

    /**
     * 最後修改人名前を取得します。
     * @return 最後修改人名前
     */
    public String getLstchgopernm() {
        return lstchgopernm;
    }

    /**
     * 最後修改人SESSIONIDを設定します。
     * @param lstchgopersessid 最後修改人SESSIONID
     */
    public void setLstchgopersessid(String lstchgopersessid) {
        this.lstchgopersessid = lstchgopersessid;
    }

    /**
     * 最後修改人SESSIONIDを取得します。
     * @return 最後修改人SESSIONID
     */
    public String getLstchgopersessid() {
        return lstchgopersessid;
    }

    /**
     * 最後情報修改時間を設定します。
     * @param lstchgtime 最後情報修改時間
     */
    public void setLstchgtime(String lstchgtime) {
        this.lstchgtime = lstchgtime;
    }

    /**
     * 最後情報修改時間を取得します。
     * @return 最後情報修改時間
     */
    public String getLstchgtime() {
        return lstchgtime;
    }

    /**
     * ロールコードを設定します。
     * @param roleCode ロールコード
     */
    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    /**
     * ロールコードを取得します。
     * @return ロールコード
     */
    public String getRoleCode() {
        return roleCode;
    }

    /**
     * IDを設定します。
     * @param roleId ID
     */
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * IDを取得します。
     * @return ID
     */
    public String getRoleId() {
        return roleId;
    }

    /**
     * ロール名称を設定します。
     * @param roleName ロール名称
     */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * ロール名称を取得します。
     * @return ロール名称
     */
    public String getRoleName() {
        return roleName;
    }
}
