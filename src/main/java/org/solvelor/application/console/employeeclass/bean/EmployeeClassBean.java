/*
 * Holds one employee-to-classification mapping as two plain string fields, an employee ID and a
 * classification-detail ID, with unchecked setters and getters; it implements Serializable.
 */
package org.solvelor.application.console.employeeclass.bean;

import java.io.Serializable;

/**
 * 人员分类对应表Bean<br>
 */
public class EmployeeClassBean implements Serializable{

    /**
     * contructor
     */
    public EmployeeClassBean() {
    }

    /** 人员ID*/
    public void setEmpid(String empid){
        this.empid = empid;
    }

    /** 人员ID*/
    public String getEmpid(){
        return empid;
    }


    /** 分类明细ID*/
    public void setClassdtlid(String classdtlid){
        this.classdtlid = classdtlid;
    }

    /** 分类明细ID*/
    public String getClassdtlid(){
        return classdtlid;
    }

    private String empid;
    private String classdtlid;

}
