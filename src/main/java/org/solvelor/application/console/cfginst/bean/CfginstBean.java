/*
 * Serializable holder of four string identifiers, set and read through plain accessors with no
 * checks or formatting. CfginstForm keeps one instance and forwards its own field accessors to it.
 */
package org.solvelor.application.console.cfginst.bean;

import java.io.Serializable;

public class CfginstBean implements Serializable{

	/**
	 * Fixed serial version, so instances written by Java serialization stay readable only while
	 * this value is unchanged.
	 */
	private static final long serialVersionUID = -911999203L;
	/**
     * 数据字典ID
     */
    private String appdataid;

    /**
     * 字典ID
     */
    private String codeId;
    /**
     * 父级字典ID
     */
    private String pCodeid;
    /**
     * 种类ID
     */
    private String categoryId;

    public CfginstBean() {
    }

    public void setAppdataid(String appdataid) {
        this.appdataid = appdataid;
    }

    public String getAppdataid() {
        return appdataid;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setPCodeid(String pCodeid) {
        this.pCodeid = pCodeid;
    }

    public String getPCodeid() {
        return pCodeid;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

}
