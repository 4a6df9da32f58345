package org.solvelor.application.epb.roleclassdata.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.operclass.bean.OperClassBean;
import org.solvelor.application.epb.operclassdata.bean.OperClassDataBean;
import org.solvelor.application.epb.role.bean.RoleBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 角色多级分类明细授权 Form
 *
 */
public class RoleClassDataForm extends AbstractForm 
{
    /**
     * Every backing bean is created up front, so each delegating setter and getter works before
     * any bean is supplied, without null checks.
     */
    private RoleClassDataBean bean = new RoleClassDataBean();
    private CodeBean codeBean = new CodeBean();
    private OperClassBean userClassBean = new OperClassBean() ;
    /**
     * Three separate CodeBean instances hold the role-enabled, enabled and calculation-method
     * names; sharing one would make each name overwrite the others.
     */
    private CodeBean enablednameBean = new CodeBean() ;
    private CodeBean calfunnameBean = new CodeBean() ;
    private RoleBean roleBean = new RoleBean() ;
    /**
     * The parent entry's ID and name live in their own OperClassDataBean, so they never overwrite
     * classdtlname or other fields of userClassDataBean.
     */
    private OperClassDataBean puserClassDataBean = new OperClassDataBean() ;
    private OperClassDataBean userClassDataBean = new OperClassDataBean() ;
    
    /**
     * Raw type: elements are unchecked Objects, and what it holds is decided by callers.
     */
    private ArrayList al = new ArrayList();
 
	/**
	 * 设置 角色多级分类明细授权列表
	 * @param al ArrayList型
	 */
    public void setRoleClassDataList(ArrayList al)
    {
        // Stores the caller's list itself, not a copy; later changes by either side are shared,
        // and a null passed here is returned as null by the getter.
        this.al = al;
    }
    
    /**
     * 获取 角色多级分类明细授权列表
     * @return ArrayList型
     */
    public ArrayList getRoleClassDataList()
    {
        return al;
    }
  
    /**
     * 设置 角色多级分类明细授权
     * @param bean RoleClassDataBean
     */
    public void setbean(RoleClassDataBean bean)
    {
        // Replaces the target of setClassdtlid, setRoleid and their getters; values set earlier on
        // the old bean are no longer seen, and a null bean makes those calls throw
        // NullPointerException.
        this.bean = bean;
    }
    /**
     * 获取 角色多级分类明细授权
     * @return RoleClassDataBean
     */
    public RoleClassDataBean getbean()
    {
        return this.bean;
    }
    	
    /**
     * 设置 分类明细ID
     * @param classdtlid String型
     */
    public void setClassdtlid(String classdtlid)
	{ 
	    this.bean.setClassdtlid(classdtlid); 
	}  
	    
	/**
	 * 获取 分类明细ID
	 * @return String型
	 */
	public String getClassdtlid()
	{ 
	    // Getters return the stored value passed through the inherited format(), so a read need
	    // not equal what the setter stored.
	    return format(this.bean.getClassdtlid()); 
	}
    	
    /**
     * 设置 角色ID
     * @param roleid String型
     */
    public void setRoleid(String roleid)
	{ 
	    this.bean.setRoleid(roleid); 
	}  
	    
	/**
	 * 获取 角色ID
	 * @return String型
	 */
	public String getRoleid()
	{ 
	    return format(this.bean.getRoleid()); 
	}    
	/**
     * 设置 角色有效性名称
     * @param roleEnabledName String型
     */
	public void setRoleEnabledName(String roleEnabledName)
	{ 
	    // The role-enabled name goes to codeBean, not enablednameBean; the two names are kept
	    // apart.
	    this.codeBean.setName(roleEnabledName);
	}  
	    
	/**
	 * 获取 角色有效性名称
	 * @return String型
	 */
	public String getRoleEnabledName()
	{ 
	    return format(this.codeBean.getName()); 
	} 

	/**
	 * 设置 分类代码
	 * @param operclasscd String型
	 */
	public void setOperclasscd(String operclasscd)
	{
		// Class code, calculation method and class name all go into userClassBean, an
		// OperClassBean separate from the data beans.
		this.userClassBean.setOperclasscd(operclasscd);
	}

	/**
	 * 获取 分类代码
	 * @return String型
	 */
	public String getOperclasscd()
	{
		return format(this.userClassBean.getOperclasscd());
	}
	
	/**
	 * 设置 计算方法
	 * @param calfunid String型
	 */
	public void setCalfunid(String calfunid)
	{
		this.userClassBean.setCalfunid(calfunid);
	}

	/**
	 * 获取 计算方法
	 * @return String型
	 */
	public String getCalfunid()
	{
		return format(this.userClassBean.getCalfunid());
	}
	
	/**
	 * 设置 分类名称
	 * @param operclassnm String型
	 */
	public void setOperclassnm(String operclassnm)
	{
		this.userClassBean.setOperclassnm(operclassnm);
	}

	/**
	 * 获取 分类名称
	 * @return String型
	 */
	public String getOperclassnm()
	{
		return format(this.userClassBean.getOperclassnm());
	} 

	/**
	 * 设置 有效性名称
	 * @param enabledName String型
	 */
	public void setEnabledName(String enabledName)
	{
		this.enablednameBean.setName(enabledName);
	}

	/**
	 * 获取 有效性名称
	 * @return String型
	 */
	public String getEnabledName()
	{
		return format(this.enablednameBean.getName());
	}
	
	/**
	 * 设置 计算方法名称
	 * @param calfunname String型
	 */
	public void setCalfunname(String calfunname)
	{
		this.calfunnameBean.setName(calfunname);
	}

	/**
	 * 获取 计算方法名称
	 * @return String型
	 */
	public String getCalfunname()
	{
		return format(this.calfunnameBean.getName());
	}  

	/**
	 * 设置 角色有效性
	 * @param roleEnabled String型
	 */
	public void setRoleEnabled(String roleEnabled)
	{
		// The role's enabled flag is kept in roleBean, apart from the entry's own enabled flag set
		// by setEnabled.
		this.roleBean.setEnabled(roleEnabled);
	}

	/**
	 * 获取 角色有效性
	 * @return String型
	 */
	public String getRoleEnabled()
	{
		return format(this.roleBean.getEnabled());
	}  

	/**
	 * 设置 角色代码
	 * @param roleCode String型
	 */
	public void setRoleCode(String roleCode)
	{
		this.roleBean.setRoleCode(roleCode);
	}

	/**
	 * 获取 角色代码
	 * @return String型
	 */
	public String getRoleCode()
	{
		return format(this.roleBean.getRoleCode());
	}
	
	/**
	 * 设置 角色名称
	 * @param roleName String型
	 */
	public void setRoleName(String roleName)
	{
		this.roleBean.setRoleName(roleName);
	}

	/**
	 * 获取 角色名称
	 * @return String型
	 */
	public String getRoleName()
	{
		return format(this.roleBean.getRoleName());
	}
	
	/**
	 * 设置 角色备注
	 * @param roleComm String型
	 */
	public void setRoleComm(String roleComm)
	{
		this.roleBean.setComm(roleComm);
	}

	/**
	 * 获取 角色备注
	 * @return String型
	 */
	public String getRoleComm()
	{
		return format(this.roleBean.getComm());
	}
	
	/**
	 * 设置 上级分类明细ID
	 * @param pClassdtlid String型
	 */
	public void setPClassdtlid(String pClassdtlid)
	{
		this.puserClassDataBean.setPClassdtlid(pClassdtlid);
	}

	/**
	 * 获取 上级分类明细ID
	 * @return String型
	 */
	public String getPClassdtlid()
	{
		return format(this.puserClassDataBean.getPClassdtlid());
	}
  
	/**
	 * 设置 父级数据名称
	 * @param pClassdtlname String型
	 */
	public void setPClassdtlname(String pClassdtlname)
	{
		// The parent name is stored in the classdtlname field of puserClassDataBean;
		// getClassdtlname reads a different bean.
		this.puserClassDataBean.setClassdtlname(pClassdtlname);
	}

	/**
	 * 获取 父级数据名称
	 * @return String型
	 */
	public String getPClassdtlname()
	{
		return format(this.puserClassDataBean.getClassdtlname());
	}
	
	/**
	 * 设置 分类ID
	 * @param operclassid String型
	 */
	public void setOperclassid(String operclassid)
	{
		this.userClassDataBean.setOperclassid(operclassid);
	}

	/**
	 * 获取 分类ID
	 * @return String型
	 */
	public String getOperclassid()
	{
		return format(this.userClassDataBean.getOperclassid());
	}
  
	/**
	 * 设置 数据名称
	 * @param classdtlname String型
	 */
	public void setClassdtlname(String classdtlname)
	{
		this.userClassDataBean.setClassdtlname(classdtlname);
	}

	/**
	 * 获取 数据名称
	 * @return String型
	 */
	public String getClassdtlname()
	{
		return format(this.userClassDataBean.getClassdtlname());
	}
  

	/**
	 * 设置 数据值
	 * @param classdtlvalue String型
	 */
	public void setClassdtlvalue(String classdtlvalue)
	{
		this.userClassDataBean.setClassdtlvalue(classdtlvalue);
	}

	/**
	 * 获取 数据值
	 * @return String型
	 */
	public String getClassdtlvalue()
	{
		return format(this.userClassDataBean.getClassdtlvalue());
	}
  

	/**
	 * 设置 数据代码
	 * @param classdtlcd String型
	 */
	public void setClassdtlcd(String classdtlcd)
	{
		this.userClassDataBean.setClassdtlcd(classdtlcd);
	}

	/**
	 * 获取 数据代码
	 * @return String型
	 */
	public String getClassdtlcd()
	{
		return format(this.userClassDataBean.getClassdtlcd());
	}
  

	/**
	 * 设置 排序序号
	 * @param sortseq String型
	 */
	public void setSortseq(String sortseq)
	{
		this.userClassDataBean.setSortseq(sortseq);
	}

	/**
	 * 获取 排序序号
	 * @return String型
	 */
	public String getSortseq()
	{
		return format(this.userClassDataBean.getSortseq());
	}
  

	/**
	 * 设置 记录有效
	 * @param enabled String型
	 */
	public void setEnabled(String enabled)
	{
		this.userClassDataBean.setEnabled(enabled);
	}

	/**
	 * 获取 记录有效
	 * @return String型
	 */
	public String getEnabled()
	{
		return format(this.userClassDataBean.getEnabled());
	}
  

	/**
	 * 设置 备注
	 * @param comm String型
	 */
	public void setComm(String comm)
	{
		this.userClassDataBean.setComm(comm);
	}

	/**
	 * 获取 备注
	 * @return String型
	 */
	public String getComm()
	{
		return format(this.userClassDataBean.getComm());
	}
  

	/**
	 * 设置 树状路径
	 * @param classtpath String型
	 */
	public void setClasstpath(String classtpath)
	{
		this.userClassDataBean.setClasstpath(classtpath);
	}

	/**
	 * 获取 树状路径
	 * @return String型
	 */
	public String getClasstpath()
	{
		return format(this.userClassDataBean.getClasstpath());
	}
  

	/**
	 * 设置 标识方法
	 * @param definestr String型
	 */
	public void setDefinestr(String definestr)
	{
		this.userClassDataBean.setDefinestr(definestr);
	}

	/**
	 * 获取 标识方法
	 * @return String型
	 */
	public String getDefinestr()
	{
		return format(this.userClassDataBean.getDefinestr());
	}
  
	/**
	 * 返回 字符串格式
	 * @return String型
	 */
     @Override
     public String toString() 
     {
		 // Lists every field through its getter, so the output shows formatted values, one per
		 // line in this fixed order, each followed by a newline, including the last.
		 StringBuffer sb = new StringBuffer();
		 String nStr = "\n" ;
		 sb.append("classdtlid : 分类明细ID = ["+ getClassdtlid() +"]" + nStr );
		 sb.append("roleid : 角色ID = ["+ getRoleid() +"]" + nStr );
		 sb.append("roleEnabledName : 角色有效性名称 = ["+ getRoleEnabledName() +"]" + nStr );
		 sb.append("operclasscd : 分类代码 = ["+ getOperclasscd() +"]" + nStr );
		 sb.append("calfunid : 计算方法 = ["+ getCalfunid() +"]" + nStr );
		 sb.append("operclassnm : 分类名称 = ["+ getOperclassnm() +"]" + nStr );
		 sb.append("enabledName : 有效性名称 = ["+ getEnabledName() +"]" + nStr );		 
		 sb.append("calfunname : 计算方法名称 = ["+ getCalfunname() +"]" + nStr );		 
		 sb.append("roleEnabled : 角色有效性 = ["+ getRoleEnabled() +"]" + nStr );
		 sb.append("roleCode : 角色代码 = ["+ getRoleCode() +"]" + nStr );
		 sb.append("roleName : 角色名称 = ["+ getRoleName() +"]" + nStr );
		 sb.append("roleComm : 角色备注 = ["+ getRoleComm() +"]" + nStr );
		 sb.append("pClassdtlid : 上级分类明细ID = ["+ getPClassdtlid() +"]" + nStr );
		 sb.append("pClassdtlname : 父级数据名称 = ["+ getPClassdtlname() +"]" + nStr );
		 sb.append("operclassid : 分类ID = ["+ getOperclassid() +"]" + nStr );
		 sb.append("classdtlname : 数据名称 = ["+ getClassdtlname() +"]" + nStr );
		 sb.append("classdtlvalue : 数据值 = ["+ getClassdtlvalue() +"]" + nStr );
		 sb.append("classdtlcd : 数据代码 = ["+ getClassdtlcd() +"]" + nStr );
		 sb.append("sortseq : 排序序号 = ["+ getSortseq() +"]" + nStr );
		 sb.append("enabled : 记录有效 = ["+ getEnabled() +"]" + nStr );
		 sb.append("comm : 备注 = ["+ getComm() +"]" + nStr );
		 sb.append("classtpath : 树状路径 = ["+ getClasstpath() +"]" + nStr );
		 sb.append("definestr : 标识方法 = ["+ getDefinestr() +"]" + nStr );
	  	 return sb.toString();
     }
	
	  /**
     * 验证输入值。
	 * @return 始终返回true。
     */	 
	 public boolean isValid() {
	    // No check is made; every form passes validation regardless of its fields.
	    return true;
	 }
}
