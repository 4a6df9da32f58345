package org.solvelor.application.epb.roleclassdata.bean;

import java.io.Serializable;

/**
 * 角色多级分类明细授权 Bean
 *
 */
public class RoleClassDataBean implements Serializable{

	/**
	 * Fixed so serialized instances stay readable after edits; changing it makes previously
	 * serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1488898412L;
	
	/**
	 * 分类明细ID
	 */
	private String classdtlid;
	
	/**
	 * 角色ID
	 */
	private String roleid;
	
    public RoleClassDataBean(){
	}
	
	/**
     * 设置 分类明细ID
     * @param classdtlid String型
     */
	public void setClassdtlid(String classdtlid){
		this.classdtlid = classdtlid;
	}
	
	/**
     * 获取 分类明细ID
     * @return String型
     */
	public String getClassdtlid(){
		return this.classdtlid;
	}
	
	/**
     * 设置 角色ID
     * @param roleid String型
     */
	public void setRoleid(String roleid){
		this.roleid = roleid;
	}
	
	/**
     * 获取 角色ID
     * @return String型
     */
	public String getRoleid(){
		return this.roleid;
	}
}
