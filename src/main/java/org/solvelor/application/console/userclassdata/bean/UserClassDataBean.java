/*
 * Holds the editable columns of one user class-data row as a JavaBean: each private String field
 * has one public setter and one public getter following JavaBean naming. No method validates,
 * converts, trims or derives one field from another. Values are typed as String even where the
 * names suggest numbers or flags, so any parsing is left to the code that reads them.
 */
package org.solvelor.application.console.userclassdata.bean;

import java.io.Serializable;

/**
 * Plain serializable record of one ADM_OPERCLASS_DATA row; every field is a String, starts null
 * and is stored exactly as set.
 */
public class UserClassDataBean implements Serializable {
    /**
     * default constructor
     */
    public UserClassDataBean() {
    }

/**
* classdtlid:分类明细ID
*/
private String classdtlid;

    /**
     * Row key; setting it has no effect on any other field, and nothing here requires it to be
     * non-null.
     */
    public void setClassdtlid(String classdtlid) {
        this.classdtlid = classdtlid;
    }
    public String getClassdtlid() {
        return this.classdtlid;
    }


/**
* operclassid:企业组织ID
*/
private String operclassid;

    public void setOperclassid(String operclassid) {
        this.operclassid = operclassid;
    }
    public String getOperclassid() {
        return this.operclassid;
    }


/**
* classdtlname:分类明细名称
*/
private String classdtlname;

    public void setClassdtlname(String classdtlname) {
        this.classdtlname = classdtlname;
    }
    public String getClassdtlname() {
        return this.classdtlname;
    }


/**
* classdtlvalue:分类明细值
*/
private String classdtlvalue;

    public void setClassdtlvalue(String classdtlvalue) {
        this.classdtlvalue = classdtlvalue;
    }
    public String getClassdtlvalue() {
        return this.classdtlvalue;
    }


/**
* classdtlcd:分类明细代码
*/
private String classdtlcd;

    public void setClassdtlcd(String classdtlcd) {
        this.classdtlcd = classdtlcd;
    }
    public String getClassdtlcd() {
        return this.classdtlcd;
    }


/**
* sortseq:排序序号
*/
private String sortseq;

    /**
     * Held as text, so if it is ever compared as a String rather than parsed, "10" sorts before
     * "9".
     */
    public void setSortseq(String sortseq) {
        this.sortseq = sortseq;
    }
    public String getSortseq() {
        return this.sortseq;
    }


/**
* enabled:有效性
*/
private String enabled;

    /**
     * Any string is accepted; the bean enforces no fixed set of values.
     */
    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }
    public String getEnabled() {
        return this.enabled;
    }


/**
* comm:备注
*/
private String comm;

    public void setComm(String comm) {
        this.comm = comm;
    }
    public String getComm() {
        return this.comm;
    }


/**
* classtpath:分类路径
*/
private String classtpath;

    /**
     * Stored whole as a single string; the bean does not split or check the path.
     */
    public void setClasstpath(String classtpath) {
        this.classtpath = classtpath;
    }
    public String getClasstpath() {
        return this.classtpath;
    }


/**
* pClassdtlid:父级分类明细ID
*/
private String pClassdtlid;

    /**
     * Because the accessor names begin with two capitals, JavaBean introspection names this
     * property "PClassdtlid" rather than "pClassdtlid", which matters to code that looks
     * properties up by name.
     */
    public void setPClassdtlid(String pClassdtlid) {
        this.pClassdtlid = pClassdtlid;
    }
    public String getPClassdtlid() {
        return this.pClassdtlid;
    }


/**
* definestr:自定义串
*/
private String definestr;

    public void setDefinestr(String definestr) {
        this.definestr = definestr;
    }
    public String getDefinestr() {
        return this.definestr;
    }


/**
* attribute1:扩展属性1
*/
private String attribute1;

    /**
     * attribute1 to attribute10 are ten interchangeable free-form slots with identical accessors
     * and no meaning given by this class.
     */
    public void setAttribute1(String attribute1) {
        this.attribute1 = attribute1;
    }
    public String getAttribute1() {
        return this.attribute1;
    }


/**
* attribute2:扩展属性2
*/
private String attribute2;

    public void setAttribute2(String attribute2) {
        this.attribute2 = attribute2;
    }
    public String getAttribute2() {
        return this.attribute2;
    }


/**
* attribute3:扩展属性3
*/
private String attribute3;

    public void setAttribute3(String attribute3) {
        this.attribute3 = attribute3;
    }
    public String getAttribute3() {
        return this.attribute3;
    }


/**
* attribute4:扩展属性4
*/
private String attribute4;

    public void setAttribute4(String attribute4) {
        this.attribute4 = attribute4;
    }
    public String getAttribute4() {
        return this.attribute4;
    }


/**
* attribute5:扩展属性5
*/
private String attribute5;

    public void setAttribute5(String attribute5) {
        this.attribute5 = attribute5;
    }
    public String getAttribute5() {
        return this.attribute5;
    }


/**
* attribute6:扩展属性6
*/
private String attribute6;

    public void setAttribute6(String attribute6) {
        this.attribute6 = attribute6;
    }
    public String getAttribute6() {
        return this.attribute6;
    }


/**
* attribute7:扩展属性7
*/
private String attribute7;

    public void setAttribute7(String attribute7) {
        this.attribute7 = attribute7;
    }
    public String getAttribute7() {
        return this.attribute7;
    }


/**
* attribute8:扩展属性8
*/
private String attribute8;

    public void setAttribute8(String attribute8) {
        this.attribute8 = attribute8;
    }
    public String getAttribute8() {
        return this.attribute8;
    }


/**
* attribute9:扩展属性9
*/
private String attribute9;

    public void setAttribute9(String attribute9) {
        this.attribute9 = attribute9;
    }
    public String getAttribute9() {
        return this.attribute9;
    }


/**
* attribute10:扩展属性10
*/
private String attribute10;

    public void setAttribute10(String attribute10) {
        this.attribute10 = attribute10;
    }
    public String getAttribute10() {
        return this.attribute10;
    }


/**
* dataLevel:级别
*/
private String dataLevel;

    /**
     * Only the level value is held; the bean has no display name for it.
     */
    public void setDataLevel(String dataLevel) {
        this.dataLevel = dataLevel;
    }
    public String getDataLevel() {
        return this.dataLevel;
    }


/**
* calfunid:计算方法
*/
private String calfunid;

    /**
     * Holds only the identifier of the calculation method; no name for it is kept in this bean.
     */
    public void setCalfunid(String calfunid) {
        this.calfunid = calfunid;
    }
    public String getCalfunid() {
        return this.calfunid;
    }

}
