/*
 * Builds a Role from the submitted RoleForm and runs one of its operations, or, in hasSystemRole,
 * checks the form's role ids against the comma-separated SYSTEM_ROLEIDS configuration value.
 * create, store, remove and createRoleAddData return true on success. Any exception is rethrown as
 * a RoleHandlerException that carries only the original's toString text.
 */
package org.solvelor.application.epb.role.handler;

import java.util.StringTokenizer;

import org.solvelor.application.epb.config.Config;
import org.solvelor.application.epb.datarole.DataRole;
import org.solvelor.application.epb.datarole.bean.DataRoleForm;
import org.solvelor.application.epb.logadtdelete.LogAdtDelete;
import org.solvelor.application.epb.role.Role;
import org.solvelor.application.epb.role.bean.RoleForm;

/**
 * 角色DWR处理。
 *
 */
public class RoleDWRHandler 
{
	protected RoleForm form = null; 
	private Role bo = null;
	
	/**
	 * Makes a new Role on each call and overwrites bo, so no Role is reused between requests.
	 */
	private Role getBO(RoleForm form) 
	{
		bo =new Role(form);
		return bo;
	}
	
	/**
	 * Splits the list on commas and trims each entry, but not dataId, then compares exactly. For
	 * example, "1, 2,3" with "2" matches the token " 2" once trimmed. An empty list yields no
	 * tokens and returns false.
	 */
	private static boolean isSystemRoleId(String systemRoles, String dataId)
	{
		StringTokenizer st = new StringTokenizer(systemRoles, ",");
		while(st.hasMoreTokens())
		{
			if(st.nextToken().trim().equals(dataId))
				return true;
		}
		return false;
	}
    
	public boolean create(RoleForm form) throws RoleHandlerException 
	{
		boolean flag = false;
    	try
    	{
    		getBO(form).create();
    		flag =true;
    	}
		catch (Exception e) 
		{ 
			throw new RoleHandlerException(e.toString()); 
		}
		return flag;
    }
	
	public boolean store(RoleForm form) throws RoleHandlerException 
	{
		boolean flag = false;
    	try
    	{
    		getBO(form).store();
    		flag =true;
    	}
		catch (Exception e) 
		{ 
			throw new RoleHandlerException(e.toString()); 
		}
		return flag;
    }
	
	public boolean hasSystemRole(RoleForm form) throws RoleHandlerException 
	{
		boolean flag = false;
    	try
    	{
    		// The role id may hold several comma-separated ids, and one system id among them is
    		// enough. With "10,1" and SYSTEM_ROLEIDS "1", "10" fails and "1" returns true. A null
    		// role id raises NullPointerException, which is wrapped like any other failure.
    		StringTokenizer dataIdsSt =  new StringTokenizer(form.getRoleId(),",");
    		String dataId ="";
    		String systemRoles =  Config.getConfigValueByCode("SYSTEM_ROLEIDS");
    		while(dataIdsSt.hasMoreTokens())
    		{
    			dataId = dataIdsSt.nextToken().trim();
    			if(isSystemRoleId(systemRoles, dataId))
    			{
    				return true;
    			} 			
    		}
    		
    	}
		catch (Exception e) 
		{ 
			throw new RoleHandlerException(e.toString()); 
		}
		return flag;
    }
	
	public boolean remove(RoleForm form) throws RoleHandlerException 
	{
		boolean flag = false;
    	try
    	{
    		// The audit log call comes first, so if it throws, remove is never reached.
    		LogAdtDelete.writeAdtDelete("ADM_ROLE",form.getLstchgopersessid(),form.getRoleId());
    		getBO(form).remove();
    	    flag =true;
    	}
		catch (Exception e) 
		{ 
			throw new RoleHandlerException(e.toString()); 
		}
		return flag;
    }
	
	/**
     * 创建角色，并赋予什么也看不到的SQL单对应的一个单类数据权限！
     * @param form
     * @param dataId
     * @return
     * @throws RoleHandlerException
     */
	public boolean createRoleAddData(RoleForm form,String dataId) throws RoleHandlerException
	{
		boolean flag = false;
		try
		{
			// The role is created before the data role, so a failure in create adds no data
			// permission. The data role takes its role id from the same form.
			Role role = getBO(form);
			role.create();
			DataRoleForm dataRoleForm = new DataRoleForm();					
			dataRoleForm.setDataId(dataId);
			dataRoleForm.setRoleId(form.getRoleId());
			//根据dataId生成默认的全权限
			dataRoleForm.setFunpri("1111111111111111111");
			dataRoleForm.setSourceType("4");
			DataRole dr = new DataRole(dataRoleForm);
			dr.dataAddRoles();
			flag = true;
		}
		catch(Exception e)
		{
			throw new RoleHandlerException(e.toString());
		}
		return flag;
	}
}
