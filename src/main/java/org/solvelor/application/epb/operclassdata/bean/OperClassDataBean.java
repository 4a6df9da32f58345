/*
 * Carries one row of the organisation-detail table as a serializable bean, with every column held
 * as a String, including sort order, level and timestamps. Each property is a private field with a
 * setter that stores the reference and a getter that returns it unchanged; there is no formatting
 * step, unlike the Form classes. Nothing is defaulted, derived or validated: fields stay null
 * until set, and the bean never works out related values such as the path from the parent id or
 * the audit fields.
 */
package org.solvelor.application.epb.operclassdata.bean;

import java.io.Serializable;

/**
 * 企业组织明细 (ADM_OPERCLASS_DATA) 的一行.
 */
public class OperClassDataBean implements Serializable {

    /**
     * Leaves every field null; values arrive only through the setters, one property at a time.
     */
    public OperClassDataBean() {
    }

    /** 分类明细ID */
    private String classdtlid;

    /**
     * The identifier is only stored here; nothing in the bean generates it or checks that it is
     * present or unique.
     */
    public void setClassdtlid(String classdtlid) {
        this.classdtlid = classdtlid;
    }

    public String getClassdtlid() {
        return this.classdtlid;
    }

    /** 企业组织ID */
    private String operclassid;

    public void setOperclassid(String operclassid) {
        this.operclassid = operclassid;
    }

    public String getOperclassid() {
        return this.operclassid;
    }

    /** 上级分类明细ID (p_classdtlid) */
    private String pClassdtlid;

    /**
     * Because the accessor name starts with two capitals, JavaBeans introspection leaves it as is:
     * the property is PClassdtlid, not pClassdtlid. Reflection- or name-based mapping must use
     * that spelling.
     */
    public void setPClassdtlid(String pClassdtlid) {
        this.pClassdtlid = pClassdtlid;
    }

    public String getPClassdtlid() {
        return this.pClassdtlid;
    }

    /** 分类明细名称 */
    private String classdtlname;

    public void setClassdtlname(String classdtlname) {
        this.classdtlname = classdtlname;
    }

    public String getClassdtlname() {
        return this.classdtlname;
    }

    /** 分类明细值 */
    private String classdtlvalue;

    public void setClassdtlvalue(String classdtlvalue) {
        this.classdtlvalue = classdtlvalue;
    }

    public String getClassdtlvalue() {
        return this.classdtlvalue;
    }

    /** 分类明细代码 */
    private String classdtlcd;

    public void setClassdtlcd(String classdtlcd) {
        this.classdtlcd = classdtlcd;
    }

    public String getClassdtlcd() {
        return this.classdtlcd;
    }

    /** 分类路径 */
    private String classtpath;

    /**
     * The path is held exactly as the caller supplies it; it is not built from classdtlid and
     * pClassdtlid, so keeping it consistent with the parent chain is the caller's job.
     */
    public void setClasstpath(String classtpath) {
        this.classtpath = classtpath;
    }

    public String getClasstpath() {
        return this.classtpath;
    }

    /** 自定义串 */
    private String definestr;

    public void setDefinestr(String definestr) {
        this.definestr = definestr;
    }

    public String getDefinestr() {
        return this.definestr;
    }

    /** 排序 */
    private String sortseq;

    /**
     * Stored as text, so sorting by the string gives lexical order: "10" sorts before "9". Numeric
     * ordering needs the value parsed first.
     */
    public void setSortseq(String sortseq) {
        this.sortseq = sortseq;
    }

    public String getSortseq() {
        return this.sortseq;
    }

    /** 是否启用 */
    private String enabled;

    /**
     * Kept as the raw flag string with no conversion to boolean, so any comparison must match the
     * stored text exactly.
     */
    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getEnabled() {
        return this.enabled;
    }

    /** 计算功能ID */
    private String calfunid;

    public void setCalfunid(String calfunid) {
        this.calfunid = calfunid;
    }

    public String getCalfunid() {
        return this.calfunid;
    }

    /** 数据级别 (data_level) */
    private String dataLevel;

    /**
     * A String like the other columns; nothing here limits its range or parses it as a number.
     */
    public void setDataLevel(String dataLevel) {
        this.dataLevel = dataLevel;
    }

    public String getDataLevel() {
        return this.dataLevel;
    }

    /** 备注 */
    private String comm;

    public void setComm(String comm) {
        this.comm = comm;
    }

    public String getComm() {
        return this.comm;
    }

    /** 扩展属性1 */
    private String attribute1;

    /**
     * The ten attribute slots share identical pass-through accessors, and nothing in this class
     * gives any of them a meaning.
     */
    public void setAttribute1(String attribute1) {
        this.attribute1 = attribute1;
    }

    public String getAttribute1() {
        return this.attribute1;
    }

    /** 扩展属性2 */
    private String attribute2;

    public void setAttribute2(String attribute2) {
        this.attribute2 = attribute2;
    }

    public String getAttribute2() {
        return this.attribute2;
    }

    /** 扩展属性3 */
    private String attribute3;

    public void setAttribute3(String attribute3) {
        this.attribute3 = attribute3;
    }

    public String getAttribute3() {
        return this.attribute3;
    }

    /** 扩展属性4 */
    private String attribute4;

    public void setAttribute4(String attribute4) {
        this.attribute4 = attribute4;
    }

    public String getAttribute4() {
        return this.attribute4;
    }

    /** 扩展属性5 */
    private String attribute5;

    public void setAttribute5(String attribute5) {
        this.attribute5 = attribute5;
    }

    public String getAttribute5() {
        return this.attribute5;
    }

    /** 扩展属性6 */
    private String attribute6;

    public void setAttribute6(String attribute6) {
        this.attribute6 = attribute6;
    }

    public String getAttribute6() {
        return this.attribute6;
    }

    /** 扩展属性7 */
    private String attribute7;

    public void setAttribute7(String attribute7) {
        this.attribute7 = attribute7;
    }

    public String getAttribute7() {
        return this.attribute7;
    }

    /** 扩展属性8 */
    private String attribute8;

    public void setAttribute8(String attribute8) {
        this.attribute8 = attribute8;
    }

    public String getAttribute8() {
        return this.attribute8;
    }

    /** 扩展属性9 */
    private String attribute9;

    public void setAttribute9(String attribute9) {
        this.attribute9 = attribute9;
    }

    public String getAttribute9() {
        return this.attribute9;
    }

    /** 扩展属性10 */
    private String attribute10;

    public void setAttribute10(String attribute10) {
        this.attribute10 = attribute10;
    }

    public String getAttribute10() {
        return this.attribute10;
    }

    /** 创建人ID */
    private String crtoperid;

    /**
     * The four creator fields (id, name, session, time) are filled only by whoever builds the
     * bean; none is set automatically.
     */
    public void setCrtoperid(String crtoperid) {
        this.crtoperid = crtoperid;
    }

    public String getCrtoperid() {
        return this.crtoperid;
    }

    /** 创建人名称 */
    private String crtopernm;

    public void setCrtopernm(String crtopernm) {
        this.crtopernm = crtopernm;
    }

    public String getCrtopernm() {
        return this.crtopernm;
    }

    /** 创建人会话ID */
    private String crtopersessid;

    public void setCrtopersessid(String crtopersessid) {
        this.crtopersessid = crtopersessid;
    }

    public String getCrtopersessid() {
        return this.crtopersessid;
    }

    /** 创建时间 */
    private String crttime;

    /**
     * A time held as a String, with no parsing or format check, so its layout is whatever the
     * source supplied.
     */
    public void setCrttime(String crttime) {
        this.crttime = crttime;
    }

    public String getCrttime() {
        return this.crttime;
    }

    /** 最后修改人ID */
    private String lstchgoperid;

    /**
     * The last-change fields mirror the creator fields and are likewise set only by the caller;
     * updating other properties does not touch them.
     */
    public void setLstchgoperid(String lstchgoperid) {
        this.lstchgoperid = lstchgoperid;
    }

    public String getLstchgoperid() {
        return this.lstchgoperid;
    }

    /** 最后修改人名称 */
    private String lstchgopernm;

    public void setLstchgopernm(String lstchgopernm) {
        this.lstchgopernm = lstchgopernm;
    }

    public String getLstchgopernm() {
        return this.lstchgopernm;
    }

    /** 最后修改人会话ID */
    private String lstchgopersessid;

    public void setLstchgopersessid(String lstchgopersessid) {
        this.lstchgopersessid = lstchgopersessid;
    }

    public String getLstchgopersessid() {
        return this.lstchgopersessid;
    }

    /** 最后修改时间 */
    private String lstchgtime;

    public void setLstchgtime(String lstchgtime) {
        this.lstchgtime = lstchgtime;
    }

    public String getLstchgtime() {
        return this.lstchgtime;
    }

}
