/*
 * Serializable holder for one code record with eighteen String properties. Each has a plain getter
 * and setter that store and return the value exactly as given, with no conversion, defaulting or
 * validation. Values such as sequence, crttime and lstchgtime are kept as text, so any parsing or
 * ordering is left to the code that reads them.
 */
package org.solvelor.application.epb.code.bean;

import java.io.Serializable;

public class CodeBean implements Serializable {
    /**
     * Fixed version id: keeping it unchanged lets earlier serialized instances still deserialize
     * after compatible field changes, while a different value makes them fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID =  -2079632177L;
    private String categoryId;
    private String codeId;
    private String comm;
    private String crtoperid;
    private String crtopernm;
    private String crtopersessid;
    private String crttime;
    private String enabled;
    private String favorite;
    private String lstchgoperid;
    private String lstchgopernm;
    private String lstchgopersessid;
    private String lstchgtime;
    private String name;
    private String pCodeId;
    private String sequence;
    private String treePath;
    private String value;
    
    
    /**
     * Setters accept null and store it as is; nothing in this bean replaces null, so readers must
     * handle it.
     */
    public  void setCategoryId(String categoryId){
        this.categoryId = categoryId;
    }
    
    public String getCategoryId() {
        return categoryId;
    }
    
    
    public  void setCodeId(String codeId){
        this.codeId = codeId;
    }
    
    public String getCodeId() {
        return codeId;
    }
    
    
    public  void setComm(String comm){
        this.comm = comm;
    }
    
    public String getComm() {
        return comm;
    }
    
    
    public  void setCrtoperid(String crtoperid){
        this.crtoperid = crtoperid;
    }
    
    public String getCrtoperid() {
        return crtoperid;
    }
    
    
    public  void setCrtopernm(String crtopernm){
        this.crtopernm = crtopernm;
    }
    
    public String getCrtopernm() {
        return crtopernm;
    }
    
    
    public  void setCrtopersessid(String crtopersessid){
        this.crtopersessid = crtopersessid;
    }
    
    public String getCrtopersessid() {
        return crtopersessid;
    }
    
    
    public  void setCrttime(String crttime){
        this.crttime = crttime;
    }
    
    public String getCrttime() {
        return crttime;
    }
    
    
    public  void setEnabled(String enabled){
        this.enabled = enabled;
    }
    
    public String getEnabled() {
        return enabled;
    }
    
    
    public  void setFavorite(String favorite){
        this.favorite = favorite;
    }
    
    public String getFavorite() {
        return favorite;
    }
    
    
    public  void setLstchgoperid(String lstchgoperid){
        this.lstchgoperid = lstchgoperid;
    }
    
    public String getLstchgoperid() {
        return lstchgoperid;
    }
    
    
    public  void setLstchgopernm(String lstchgopernm){
        this.lstchgopernm = lstchgopernm;
    }
    
    public String getLstchgopernm() {
        return lstchgopernm;
    }
    
    
    public  void setLstchgopersessid(String lstchgopersessid){
        this.lstchgopersessid = lstchgopersessid;
    }
    
    public String getLstchgopersessid() {
        return lstchgopersessid;
    }
    
    
    public  void setLstchgtime(String lstchgtime){
        this.lstchgtime = lstchgtime;
    }
    
    public String getLstchgtime() {
        return lstchgtime;
    }
    
    
    public  void setName(String name){
        this.name = name;
    }
    
    public String getName() {
        return name;
    }
    
    
    /**
     * Because the first two letters of the name after "set" are upper case, JavaBeans
     * introspection names this property "PCodeId" rather than "pCodeId", so tools that bind by
     * property name need that spelling.
     */
    public  void setPCodeId(String pCodeId){
        this.pCodeId = pCodeId;
    }
    
    public String getPCodeId() {
        return pCodeId;
    }
    
    
    public  void setSequence(String sequence){
        this.sequence = sequence;
    }
    
    public String getSequence() {
        return sequence;
    }
    
    
    public  void setTreePath(String treePath){
        this.treePath = treePath;
    }
    
    public String getTreePath() {
        return treePath;
    }
    
    
    public  void setValue(String value){
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
    
    
}
