/*
 * Exposes role and enterprise-organization link operations as boolean calls, each building a fresh
 * RoleClassData from the given form through getBO and running one operation on it. When the form
 * carries a role id, remove and both add methods look up the organization and role names, join
 * each set with "、" and write an audit entry through LogAdtApp. Any exception from the business
 * object, the UserRole refresh, the name lookups or the logging is rethrown as
 * RoleClassDataHandlerException built from e.toString(), so a returned true means every step
 * finished.
 */
package org.solvelor.application.epb.roleclassdata.handler;

import java.util.ArrayList;

import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.operclassdata.OperClassData;
import org.solvelor.application.epb.operclassdata.bean.OperClassDataForm;
import org.solvelor.application.epb.role.Role;
import org.solvelor.application.epb.role.bean.RoleForm;
import org.solvelor.application.epb.roleclassdata.RoleClassData;
import org.solvelor.application.epb.roleclassdata.bean.RoleClassDataForm;
import org.solvelor.application.epb.userrole.UserRole;

public class RoleClassDataDWRHandler
{
	protected RoleClassDataForm form = null;
	/**
	 * Replaced on every getBO call, so it only refers to the business object of the most recent
	 * operation.
	 */
	private RoleClassData bo = null;
	
  /**
   * Wraps the form in a new RoleClassData, stores it in bo and returns it so callers can chain the
   * operation directly.
   */
  private RoleClassData getBO(RoleClassDataForm form)
  {
    this.bo = new RoleClassData(form);
    return this.bo;
  }

  /**
   * 创建记录
   */
  public boolean create(RoleClassDataForm form)
    throws RoleClassDataHandlerException
  {
    boolean flag = false;
    try
    {
      getBO(form).create();
      flag = true;
    }
    catch (Exception e)
    {
      // Uses the one-argument constructor, so no message code is carried; RoleClassDataHandler
      // instead forwards the code from RoleClassDataException.
      throw new RoleClassDataHandlerException(e.toString());
    }

    return flag;
  }

  /**
   * 存储记录
   */
  public boolean store(RoleClassDataForm form)
    throws RoleClassDataHandlerException
  {
    boolean flag = false;
    try
    {
      getBO(form).store();
      flag = true;
    }
    catch (Exception e)
    {
      throw new RoleClassDataHandlerException(e.toString());
    }

    return flag;
  }
  /**
   * 角色、组织关系删除
   */
  public boolean remove(RoleClassDataForm form, String lstchgopernm, String lstchgopersessid)
  throws RoleClassDataHandlerException
{
	 boolean flag = false;
	 try
	   {
	     // The removal runs before the logging, so if a name lookup or the log write throws, the
	     // links are already gone but the caller still receives an exception.
	     getBO(form).remove();
	     //记录日志 是角色删除权限值域
			if(form.getRoleid()!=null){
				StringBuffer classDetailNamesSb = new StringBuffer();
				ArrayList classDetailList = new OperClassData().getOperClassDataByIds(form.getClassdtlid());
				String classDetailName = "";
				for(int i=0;i<classDetailList.size();i++){
					classDetailName = ((OperClassDataForm)classDetailList.get(i)).getClassdtlname();
					classDetailNamesSb.append(classDetailName);
					// The separator goes only between items: names A, B, C give "A、B、C", and an
					// empty list gives "".
					if(i<classDetailList.size()-1){
						classDetailNamesSb.append("、");
					}
				}
				Role classrole = new Role();
				ArrayList rolenamesList = classrole.getRoleByIds(form.getRoleid());
				StringBuffer rolenamesSb = new StringBuffer();
				for(int i=0;i<rolenamesList.size();i++){
					rolenamesSb.append(((RoleForm)rolenamesList.get(i)).getRoleName());		
					if(i<rolenamesList.size()-1){
						rolenamesSb.append("、");
					}
				}
				String classDetailNames = classDetailNamesSb.toString();
				String rolenames = rolenamesSb.toString();
				// Builds "[operator]为角色[roles]移除了[organizations]等企业组织", for example
				// "[op]为角色[R1、R2]移除了[O1]等企业组织".
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(lstchgopernm);
				msgSb.append("]为角色[");
				msgSb.append(rolenames);
				msgSb.append("]移除了[");
				msgSb.append(classDetailNames);
				msgSb.append("]等企业组织");
				// Logged under "ADM_CLASSDTL_ROLE" with "ADT_DELETE"; the detail string pairs the
				// joined organization and role names, and the last argument is the id returned by
				// getSingleRoleId for the form's role id.
				LogAdtApp.writeLog(msgSb.toString(),"ADM_CLASSDTL_ROLE",lstchgopersessid,"ADT_DELETE","[数据项:]企业组织名称    [值域:]"+classDetailNames+"    [数据项:]角色名称    [值域:]"+rolenames,new Role().getSingleRoleId(form.getRoleid()));
			}
	   }
	   catch (Exception e)
	   {
	     throw new RoleClassDataHandlerException(e.toString());
	   }
	   // Reached only when the try block finished without throwing, since every caught exception
	   // is rethrown.
	   flag = true;
			return flag;
}

  /**
   * 为企业组织添加角色 
   */
	public boolean classDataAddRoles(RoleClassDataForm form, String lstchgopernm, String lstchgopersessid)
    throws RoleClassDataHandlerException
  {
    boolean flag = false;
    try
    {
      getBO(form).classDataAddRoles();
      //更新用户权限关系表
      UserRole userrole = new UserRole();
      // The user-permission relation is refreshed from the organization ids before the log is
      // written, unlike roleAddClassDatas, which logs first.
      userrole.insertByClassDtlIds(form.getClassdtlid());
			//记录日志 是角色添加权限值域
			if(form.getRoleid()!=null){
				StringBuffer classDetailNamesSb = new StringBuffer();
				ArrayList classDetailList = new OperClassData().getOperClassDataByIds(form.getClassdtlid());
				String classDetailName = "";
				for(int i=0;i<classDetailList.size();i++){
					classDetailName = ((OperClassDataForm)classDetailList.get(i)).getClassdtlname();
					classDetailNamesSb.append(classDetailName);
					if(i<classDetailList.size()-1){
						classDetailNamesSb.append("、");
					}
				}
				Role classrole = new Role();
				ArrayList rolenamesList = classrole.getRoleByIds(form.getRoleid());
				StringBuffer rolenamesSb = new StringBuffer();
				for(int i=0;i<rolenamesList.size();i++){
					rolenamesSb.append(((RoleForm)rolenamesList.get(i)).getRoleName());		
					if(i<rolenamesList.size()-1){
						rolenamesSb.append("、");
					}
				}
				String classDetailNames = classDetailNamesSb.toString();
				String rolenames = rolenamesSb.toString();
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(lstchgopernm);
				msgSb.append("]为角色[");
				msgSb.append(rolenames);
				msgSb.append("]添加了[");
				msgSb.append(classDetailNames);
				msgSb.append("]等企业组织");
				// Same message and detail format as in remove, but with the verb 添加了 and action
				// "ADT_CREATE".
				LogAdtApp.writeLog(msgSb.toString(),"ADM_CLASSDTL_ROLE",lstchgopersessid,"ADT_CREATE","[数据项:]企业组织名称    [值域:]"+classDetailNames+"    [数据项:]角色名称    [值域:]"+rolenames,new Role().getSingleRoleId(form.getRoleid()));
			}
    }
    catch (Exception e)
    {
      throw new RoleClassDataHandlerException(e.toString());
    }
    flag = true;
		return flag;
  }

  
  /**
   * 为角色添加企业组织 
   */
	public boolean roleAddClassDatas(RoleClassDataForm form, String lstchgopernm, String lstchgopersessid)
    throws RoleClassDataHandlerException
  {
    boolean flag = false;
    try
    {
      getBO(form).roleAddClassDatas();

			//记录日志 是角色添加权限值域
			if(form.getRoleid()!=null){
				StringBuffer classDetailNamesSb = new StringBuffer();
				ArrayList classDetailList = new OperClassData().getOperClassDataByIds(form.getClassdtlid());
				String classDetailName = "";
				for(int i=0;i<classDetailList.size();i++){
					classDetailName = ((OperClassDataForm)classDetailList.get(i)).getClassdtlname();
					classDetailNamesSb.append(classDetailName);
					if(i<classDetailList.size()-1){
						classDetailNamesSb.append("、");
					}
				}
				Role classrole = new Role();
				ArrayList rolenamesList = classrole.getRoleByIds(form.getRoleid());
				StringBuffer rolenamesSb = new StringBuffer();
				for(int i=0;i<rolenamesList.size();i++){
					rolenamesSb.append(((RoleForm)rolenamesList.get(i)).getRoleName());		
					if(i<rolenamesList.size()-1){
						rolenamesSb.append("、");
					}
				}
				String classDetailNames = classDetailNamesSb.toString();
				String rolenames = rolenamesSb.toString();
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(lstchgopernm);
				msgSb.append("]为角色[");
				msgSb.append(rolenames);
				msgSb.append("]添加了[");
				msgSb.append(classDetailNames);
				msgSb.append("]等企业组织");
				LogAdtApp.writeLog(msgSb.toString(),"ADM_CLASSDTL_ROLE",lstchgopersessid,"ADT_CREATE","[数据项:]企业组织名称    [值域:]"+classDetailNames+"    [数据项:]角色名称    [值域:]"+rolenames,new Role().getSingleRoleId(form.getRoleid()));
			}
			//更新用户权限关系表
			UserRole userrole = new UserRole();
      // Runs after the log write, so a failure in the name lookups or the logging leaves the
      // inserted links without this user-permission refresh.
      userrole.insertByClassDtlIds(form.getClassdtlid());
    }
    catch (Exception e)
    {
      throw new RoleClassDataHandlerException(e.toString());
    }
    flag = true;
		return flag;
  }
	
  /**
   * The mark's first character selects the insert ("0" roleAddClassDatas, "1"
   * connectByClassDataAddRoles), and its second selects whether UserRole is refreshed ("1") or not
   * ("0"). A null or any other mark does nothing yet still returns true, and no audit log is
   * written here.
   */
  public boolean insertRoleClassData(RoleClassDataForm form,String mark)
    throws RoleClassDataHandlerException 
  {
    boolean flag = false;
    try
    {
    		if(mark != null)
    		{
    			if(mark.equals("00")){
    				getBO(form).roleAddClassDatas();
    			}else if(mark.equals("01")){
    				getBO(form).roleAddClassDatas();
    				//更新用户权限关系表
			      	UserRole userrole = new UserRole();
			      	// Unlike create-path calls elsewhere, this overload receives the role id as
			      	// well as the organization ids.
			      	userrole.insertByClassDtlIds(form.getClassdtlid(),form.getRoleid());
    			}else if(mark.equals("10")){
    				getBO(form).connectByClassDataAddRoles();
    			}else if(mark.equals("11")){
    				getBO(form).connectByClassDataAddRoles();
    				//更新用户权限关系表
			      	UserRole userrole = new UserRole();
			      	userrole.insertConnectByClassDtlIds(form.getClassdtlid(),form.getRoleid());
    			}
    		}
    }
    catch (Exception e)
    {
      throw new RoleClassDataHandlerException(e.toString());
    }
    flag = true;
		return flag;
  	
  }
}
