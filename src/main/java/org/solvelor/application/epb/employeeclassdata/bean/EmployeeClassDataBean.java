package org.solvelor.application.epb.employeeclassdata.bean;

import java.io.Serializable;

/**
 * 功能 : bean of 表adm_emp_classdtl.
 *
 * See Also : 
 *        java.io.Serializable
 */
public class EmployeeClassDataBean implements Serializable {
	
	/**
	 * SerializableID
	 */
	private static final long serialVersionUID = -1130676896L;
	
    /**
     * 分类明细ID
     */
    private String classdtlid;
    
    /**
     * 人员ID
     */
    private String empid;
    
	/**
	 * set method:set分类明细ID
	 * @param classdtlid String 分类明细ID 
	 */
	public void setClassdtlid(String classdtlid) {
		// Setters store values exactly as given, including null. The form applies format only when
		// reading them back.
		this.classdtlid = classdtlid;
	}

	/**
	 * get method:get分类明细ID
	 * @return String 分类明细ID
	 */
	public String getClassdtlid() {
		return classdtlid;
	}
	
	/**
	 * set method:set人员ID
	 * @param empid String 人员ID 
	 */
	public void setEmpid(String empid) {
		this.empid = empid;
	}

	/**
	 * get method:get人员ID
	 * @return String 人员ID
	 */
	public String getEmpid() {
		return empid;
	}
}
