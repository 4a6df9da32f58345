/*
 * Holds one enterprise-organization class record as eight String fields, each with a setter and
 * getter that store and return the value unchanged. No value is checked or defaulted, so null or
 * empty strings pass through exactly as given. UserClassForm wraps an instance of this bean to
 * expose the same fields on a form.
 */
package org.solvelor.application.console.userclass.bean;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through standard Java serialization; every field is
 * a String, which serializes as well.
 */
public class UserClassBean implements Serializable {
    /**
     * default constructor
     */
    public UserClassBean() {
    }

/**
* operclassid:企业组织Id
*/      
private String operclassid;
    
    public void setOperclassid(String operclassid) {
        this.operclassid = operclassid;
    }
    public String getOperclassid() {
        return this.operclassid;
    }


/**
* operclasscd:企业组织代码
*/      
private String operclasscd;
    
    public void setOperclasscd(String operclasscd) {
        this.operclasscd = operclasscd;
    }
    public String getOperclasscd() {
        return this.operclasscd;
    }


/**
* operclassnm:企业组织名称
*/      
private String operclassnm;
    
    public void setOperclassnm(String operclassnm) {
        this.operclassnm = operclassnm;
    }
    public String getOperclassnm() {
        return this.operclassnm;
    }


/**
* operclassdtp:企业组织数据类型
*/      
private String operclassdtp;
    
    public void setOperclassdtp(String operclassdtp) {
        this.operclassdtp = operclassdtp;
    }
    public String getOperclassdtp() {
        return this.operclassdtp;
    }


/**
* calfunid:计算方法 0: 静态1: 动态( SQL )
*/      
private String calfunid;
    
    /**
     * Stores the code as given; per the field note 0 means static and 1 means dynamic SQL, but
     * nothing here enforces either value.
     */
    public void setCalfunid(String calfunid) {
        this.calfunid = calfunid;
    }
    public String getCalfunid() {
        return this.calfunid;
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
* metadata:元数据标记
*/      
private String metadata;
    
    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }
    public String getMetadata() {
        return this.metadata;
    }


/**
* classtp:企业组织类型0: 只oper 1: 只emp（DEFAULT ） 2: oper与emp的交集 
*/      
private String classtp;
    
    /**
     * No default is applied here even though the field note marks 1 as the default, so a new bean
     * returns null until this setter runs.
     */
    public void setClasstp(String classtp) {
        this.classtp = classtp;
    }
    public String getClasstp() {
        return this.classtp;
    }


}
