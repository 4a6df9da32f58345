/*
 * Exposes role-filter operations to DWR calls by wrapping a RoleFilter built from each incoming
 * RoleFilterForm. Any failure becomes a RoleFilterHandlerException that carries only the original
 * exception's toString() text. Every public method first builds the RoleFilter through getBO,
 * which also stores it in the shared bo field, then calls one operation on it. When the form
 * carries a role id, remove and roleAddFilters go on to look up filter and role names and write an
 * audit entry through LogAdtApp; the other operations write no log. Each public method either
 * returns true or throws, never returns false.
 */
package org.solvelor.application.epb.rolefilter.handler;

import java.util.ArrayList;

import org.solvelor.application.epb.gridfilter.GridFilter;
import org.solvelor.application.epb.gridfilter.bean.GridFilterForm;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.role.Role;
import org.solvelor.application.epb.role.bean.RoleForm;
import org.solvelor.application.epb.rolefilter.RoleFilter;
import org.solvelor.application.epb.rolefilter.bean.RoleFilterForm;

/**
* DWR框架操作处理
*/

public class RoleFilterDWRHandler {
  
  protected RoleFilterForm form = null;
  /**
   * Overwritten on every getBO call, so it only ever refers to the RoleFilter for the most recent
   * form this handler received.
   */
  private RoleFilter bo = null;

  /**
   * Builds a fresh RoleFilter around the given form on each call instead of reusing the previous
   * one, and records it in bo.
   */
  private RoleFilter getBO(RoleFilterForm form)
  {
    bo = new RoleFilter(form);
    return bo;
  }

  public boolean create(RoleFilterForm form) throws RoleFilterHandlerException {
    boolean flag = false;
    try {
      this.getBO(form).create() ;
      flag = true;
    }
    catch (Exception e){
      // Every exception from the RoleFilter, checked or runtime, is rethrown as this one type; the
      // cause object is not attached, only its text.
      throw new RoleFilterHandlerException(e.toString());
    }
    return flag;
  }
  
  public boolean store(RoleFilterForm form) throws RoleFilterHandlerException {
    boolean flag = false;
    try {
      this.getBO(form).store();
      flag = true;
    }
    catch (Exception e){
      throw new RoleFilterHandlerException(e.toString());
    }
    return flag;
  }
  
  /**
   * Runs the removal first and logs afterwards, so if a name lookup or writeLog throws, remove()
   * has already returned, yet the caller still gets a RoleFilterHandlerException.
   */
  public boolean remove(RoleFilterForm form, String lstchgopernm, String lstchgopersessid) throws RoleFilterHandlerException {
    boolean flag = false;
    try {
      this.getBO(form).remove();
      //记日志
      if (form.getRoleId()!=null){
        //过滤器名称
        StringBuffer filterNamesSb=new StringBuffer();
        // Reached only when the form has a role id; the form's filter ids are resolved to
        // GridFilterForm entries whose names are joined below.
        ArrayList filterList=new GridFilter().getFilterByIds(form.getFilterId());
        String filterName="";
        // Puts "、" between entries but not after the last: names A, B, C give "A、B、C", one name
        // gives "A", and an empty list gives an empty string.
        for(int i=0;i<filterList.size();i++){
          filterName=((GridFilterForm)filterList.get(i)).getFilternm();
          filterNamesSb.append(filterName);
          if(i<(filterList.size()-1))filterNamesSb.append("、");
        }        
        //角色名称
        StringBuffer rolenamesSb=new StringBuffer();
        // Role names from the form's role id are joined the same way as the filter names.
        ArrayList rolenamesList=new Role().getRoleByIds(form.getRoleId());
        for(int i=0;i<rolenamesList.size();i++){
          rolenamesSb.append(((RoleForm)rolenamesList.get(i)).getRoleName());
          if(i<(rolenamesList.size()-1))rolenamesSb.append("、");
        }        
        String filterNames=filterNamesSb.toString();
        String rolenames=rolenamesSb.toString();
        
        // The message wraps the operator name, the joined role names and the joined filter names
        // each in square brackets inside fixed text.
        StringBuffer msgSb=new StringBuffer();
        msgSb.append("[");
        msgSb.append(lstchgopernm);
        msgSb.append("]为角色[");
        msgSb.append(rolenames);
        msgSb.append("]移除了[");
        msgSb.append(filterNames);
        msgSb.append("]等过滤器");
        
        // Logs under "ADM_RES_ROLE" with action "ADT_DELETE", the caller's session id, a detail
        // string repeating both name lists, and the single role id that getSingleRoleId derives
        // from the form's role id.
        LogAdtApp.writeLog(msgSb.toString(),
                "ADM_RES_ROLE",
                lstchgopersessid,
                "ADT_DELETE",
                "[数据项:]过滤器名称    [值域:]" + filterNames + "    [数据项:]角色名称    [值域:]" + rolenames,
                new Role().getSingleRoleId(form.getRoleId()));
      }
    }
    catch (Exception e){
      throw new RoleFilterHandlerException(e.toString());
    }
    // Reached only when nothing was thrown, including when the role id is null and no log was
    // written.
    flag = true;
    return flag;
  }  
  
  /**
   * Same flow as remove: roleAddFilters() runs first, then the same name lookups and log entry,
   * differing only in the message verb and the "ADT_CREATE" action.
   */
  public boolean roleAddFilters(RoleFilterForm form, String lstchgopernm, String lstchgopersessid) throws RoleFilterHandlerException {
    boolean flag = false;
    try {
      this.getBO(form).roleAddFilters();
      //记日志
      if (form.getRoleId()!=null){
        //过滤器名称
        StringBuffer filterNamesSb=new StringBuffer();
        ArrayList filterList=new GridFilter().getFilterByIds(form.getFilterId());
        String filterName="";
        for(int i=0;i<filterList.size();i++){
          filterName=((GridFilterForm)filterList.get(i)).getFilternm();
          filterNamesSb.append(filterName);
          if(i<(filterList.size()-1))filterNamesSb.append("、");
        }
        
        //角色名称
        StringBuffer rolenamesSb=new StringBuffer();
        ArrayList rolenamesList=new Role().getRoleByIds(form.getRoleId());
        for(int i=0;i<rolenamesList.size();i++){
          rolenamesSb.append(((RoleForm)rolenamesList.get(i)).getRoleName());
          if(i<(rolenamesList.size()-1))rolenamesSb.append("、");
        }
        
        String filterNames=filterNamesSb.toString();
        String rolenames=rolenamesSb.toString();
        
        StringBuffer msgSb=new StringBuffer();
        msgSb.append("[");
        msgSb.append(lstchgopernm);
        msgSb.append("]为角色[");
        msgSb.append(rolenames);
        msgSb.append("]添加了[");
        msgSb.append(filterNames);
        msgSb.append("]等过滤器");
        
        LogAdtApp.writeLog(msgSb.toString(),
                "ADM_RES_ROLE",
                lstchgopersessid,
                "ADT_CREATE",
                "[数据项:]过滤器名称    [值域:]" + filterNames + "    [数据项:]角色名称    [值域:]" + rolenames,
                new Role().getSingleRoleId(form.getRoleId()));
      }
    }
    catch (Exception e){
      throw new RoleFilterHandlerException(e.toString());
    }
    flag = true;
    return flag;  
  }
  
  /**
   * Unlike roleAddFilters, this path writes no audit log and takes no operator name or session id.
   */
  public boolean filterAddRoles(RoleFilterForm form) throws RoleFilterHandlerException {
    boolean flag = false;
    try {
      this.getBO(form).filterAddRoles();
      flag = true;
    }
    catch (Exception e){
      throw new RoleFilterHandlerException(e.toString());
    }
    return flag;
  }
}
