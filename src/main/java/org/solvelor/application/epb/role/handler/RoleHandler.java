/*
 * Handles role maintenance requests: processRequest reads the action and redirect parameters, then
 * calls one private method. That method builds a RoleForm from request parameters and calls Role,
 * and for two actions also DataRole or UserRole. processRequest then stores a redirect path in
 * nextPage. Each helper turns its domain exceptions into RoleHandlerException with the message
 * code, which processRequest writes into the redirect before rethrowing. All state sits in
 * instance fields, so getNextPage reports the latest processRequest call on this instance.
 */
package org.solvelor.application.epb.role.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.datarole.DataRole;
import org.solvelor.application.epb.datarole.DataRoleException;
import org.solvelor.application.epb.datarole.bean.DataRoleForm;
import org.solvelor.application.epb.pkgenerater.PkGenerater;
import org.solvelor.application.epb.pkgenerater.PkGeneraterException;
import org.solvelor.application.epb.role.Role;
import org.solvelor.application.epb.role.RoleException;
import org.solvelor.application.epb.role.bean.RoleForm;
import org.solvelor.application.epb.roleclassdata.RoleClassData;
import org.solvelor.application.epb.roleclassdata.RoleClassDataException;
import org.solvelor.application.epb.userrole.UserRole;
import org.solvelor.application.epb.userrole.UserRoleException;
import org.solvelor.application.epb.userrole.bean.UserRoleForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class RoleHandler implements RequestHandler {
    //Private fields -------------------------------------------------------------------------
    //------------------------------------------------------------------------------------------

	
	private String nextPage          = "";
	private String action            = "";
	private String param             = "";
	private String forward           = "";
	private String contextPath       = "";
	/**
	 * Starts as the request's roleId, but createRecord and create_by_user replace it with the key
	 * from PkGenerater, so redirects after a create carry the new id rather than the submitted
	 * one.
	 */
	private String roleId            = "";
	//Public Constructor ---------------------------------------------------------------------
    //------------------------------------------------------------------------------------------

    public RoleHandler() {}

    //------------------------------------------------------------------------------------------

    /**
     * 处理客户请求事件(创建，修改，删除)，下一显示页面由getNextPage()返回
     */
    public Object processRequest(HttpServletRequest request) throws RoleHandlerException {
      
      // Fields are reassigned on every call, but nothing clears nextPage, so an action that
      // matches no branch below leaves the previous call's redirect in place.
      action  = request.getParameter("action");
      forward = request.getParameter("forward");
      param   = request.getParameter("param");
      contextPath   = request.getContextPath();    
      // May be null, and string concatenation then writes the text "null" into the roleId part of
      // the redirect.
      roleId = request.getParameter("roleId");
      if(param == null)
      {
          param ="";
      }
      else
      {
    	  // Backticks let the caller pack extra query pairs into one parameter: "`page=2`size=10"
    	  // becomes "&page=2&size=10", appended right after the msgd value.
    	  param = param.replace('`','&');
      }
      // A missing forward, or one FormUtil.isLocalPath rejects, is blanked, so the redirect then
      // starts with "?msg=" directly under the context path.
      if(forward == null || !FormUtil.isLocalPath(forward))
      {
      	forward ="";
      }
       // A missing action ends the request with a NullPointerException before any branch runs or
       // nextPage is set.
       if(action == null)
       {
           throw new NullPointerException("No action parameter!");
       }
       // The branches are separate ifs, but they compare against distinct literals, so at most one
       // runs.
       if(action.equals("createRoleAddData"))
       {
           try {
               
               createRoleAddData(request);
               // With forward "/role/list.jsp", param "&p=1" and generated key "R9", this gives
               // "/role/list.jsp?msg=0&msgd=0001&p=1&roleId=R9".
               nextPage = forward+"?msg=0&msgd="+"0001"+param+"&roleId="+roleId+"";
           }
           catch (RoleHandlerException ree) {
        	   // The failure code goes into msgd and the exception is rethrown, so the caller gets
        	   // the error while getNextPage still has a redirect; roleId is whatever the field
        	   // held when the helper stopped.
        	   nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&roleId="+roleId+"";
              throw ree;
           }
       }
       if(action.equals("create_by_user"))
       {
           try {
               
               create_by_user(request);
               nextPage = forward+"?msg=0&msgd="+"0001"+param+"&roleId="+roleId+"";
           }
           catch (RoleHandlerException ree) {
        	   nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&roleId="+roleId+"";
              throw ree;
           }
       }
       if(action.equals("create")){
          try {
            
            createRecord(request);
            nextPage = forward+"?msg=0&msgd="+"0001"+param+"&roleId="+roleId+"";
          }
          catch (RoleHandlerException ree) {
          	nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&roleId="+roleId+"";
            throw ree;
          }
       }
       if(action.equals("update")){
          try{
            
            updateRecord(request);
            nextPage = forward+"?msg=0&msgd="+"0001"+param+"&roleId="+roleId+"";
          }
          catch (RoleHandlerException ree) {
          	nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&roleId="+roleId+"";
            throw ree;
          }
       }
       if(action.equals("remove")){
          try{
            
            removeRecord(request);
            // Unlike the other branches, the remove redirect carries no roleId.
            nextPage = forward+"?msg=0&msgd="+"0001"+param;
          }
          catch (RoleHandlerException ree) {
          	nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param;
            throw ree;
          }
       }
        
       // The outcome is reported through nextPage or a thrown exception; a normal return is always
       // null.
       return null;
    }
    /**
     * 创建角色，并赋予什么也看不到的SQL单对应的一个单类数据权限！
     * @param request
     * @throws RoleHandlerException
     */
    private void createRoleAddData(HttpServletRequest request) throws RoleHandlerException
    {
    	 try
        {
         // createRecord has to run first because it sets the roleId field to the new key, which
         // the DataRoleForm below then uses.
         createRecord(request);
         DataRoleForm dataRoleForm = new DataRoleForm();					
			dataRoleForm.setDataId(request.getParameter("dataId"));
			dataRoleForm.setRoleId(roleId);
			//根据dataId生成默认的全权限
			dataRoleForm.setFunpri("1111111111111111111");
			dataRoleForm.setSourceType("4");
			DataRole dr = new DataRole(dataRoleForm);
			dr.create();
        }
        catch(RoleHandlerException e)
        {
        	// RoleHandlerException and DataRoleException are rewrapped with their message codes
        	// kept; any other exception is wrapped with its text only.
        	throw new RoleHandlerException(e.toString(), e.getMsgcd());
        }
        catch(DataRoleException e)
        {
        	throw new RoleHandlerException(e.toString(), e.getMsgcd());
        }
        catch(Exception e)
        {
        	throw new RoleHandlerException(e.toString());
        }
       
    }
    /**
     * 创建角色,并为之分配用户
     * @param request
     * @throws RoleHandlerException
     */
     private void create_by_user(HttpServletRequest request) throws RoleHandlerException
     {
        try
        {
		   // Copies only comm, enabled, roleCode and roleName, unlike createRecord, which also
		   // copies the audit fields; the key is still generated here and kept in the roleId
		   // field.
		   RoleForm form = new RoleForm();
		   form.setComm(request.getParameter("comm"));
		   form.setEnabled(request.getParameter("enabled"));
		   form.setRoleCode(request.getParameter("roleCode"));
		   form.setRoleName(request.getParameter("roleName"));
		   roleId = new PkGenerater().getNextOtherPK("ADM_ROLE");
		   form.setRoleId(roleId);
	       Role role = new Role(form);
	       role.create();		   
		   //连接中间表 
		   String userId = request.getParameter("userId");
	       // The UserRole link is built only after role.create() returns, using the same generated
	       // roleId and the request's userId.
	       UserRoleForm userRoleForm = new UserRoleForm(); 
	       userRoleForm.setRoleId(roleId);
	       userRoleForm.setRolesourceid("0");
	       userRoleForm.setUserId(userId);
       	   UserRole userrole = new UserRole(userRoleForm); 
	       userrole.create();
        }
        catch (RoleException e)
        {
			// Only these three checked exceptions are converted; an unchecked exception leaves
			// processRequest unwrapped.
			throw new RoleHandlerException(e.toString(), e.getMsgcd());
		}
		catch (PkGeneraterException e)
		{
			throw new RoleHandlerException(e.toString(), e.getMsgcd());
		}
		catch (UserRoleException e)
		{
			throw new RoleHandlerException(e.toString(), e.getMsgcd());
		}
     }
     /**
      * 创建角色
      * @param request
      * @throws RoleHandlerException
      */
     private void createRecord(HttpServletRequest request) throws RoleHandlerException {

        try {

	      RoleForm form = new RoleForm();
	
	      form.setComm(request.getParameter("comm"));
	   
	      form.setCrtoperid(request.getParameter("crtoperid"));
	   
	      form.setCrtopernm(request.getParameter("crtopernm"));
	   
	      form.setCrtopersessid(request.getParameter("crtopersessid"));
	   
	      form.setCrttime(request.getParameter("crttime"));
	   
	      form.setEnabled(request.getParameter("enabled"));
	   
	      form.setLstchgoperid(request.getParameter("lstchgoperid"));
	   
	      form.setLstchgopernm(request.getParameter("lstchgopernm"));
	   
	      form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
	   
	      form.setLstchgtime(request.getParameter("lstchgtime"));
	   
	      form.setRoleCode(request.getParameter("roleCode"));
	   
	      form.setRoleId(request.getParameter("roleId"));
	   
	      form.setRoleName(request.getParameter("roleName"));

		   // The roleId copied from the request a few lines up is replaced here, so a submitted
		   // roleId never reaches Role.create().
		   roleId = new PkGenerater().getNextOtherPK("ADM_ROLE");
		   form.setRoleId(roleId);
	      Role role = new Role(form);
	      role.create();
	
        }
        catch (RoleException e) {
			throw new RoleHandlerException(e.toString(), e.getMsgcd());
		}
		catch (PkGeneraterException e) {
			throw new RoleHandlerException(e.toString(), e.getMsgcd());
		}

     }
     //------------------------------------------------------------------------------------------

     /**
      * 修改角色
      * @param request
      * @throws RoleHandlerException
      */
     private void updateRecord(HttpServletRequest request) throws RoleHandlerException {

        try {

	      RoleForm form = new RoleForm();
	
	      form.setComm(request.getParameter("comm"));
	   
	      form.setCrtoperid(request.getParameter("crtoperid"));
	   
	      form.setCrtopernm(request.getParameter("crtopernm"));
	   
	      form.setCrtopersessid(request.getParameter("crtopersessid"));
	   
	      form.setCrttime(request.getParameter("crttime"));
	   
	      form.setEnabled(request.getParameter("enabled"));
	   
	      form.setLstchgoperid(request.getParameter("lstchgoperid"));
	   
	      form.setLstchgopernm(request.getParameter("lstchgopernm"));
	   
	      form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
	   
	      form.setLstchgtime(request.getParameter("lstchgtime"));
	   
	      form.setRoleCode(request.getParameter("roleCode"));
	   
	      form.setRoleId(request.getParameter("roleId"));
	   
	      form.setRoleName(request.getParameter("roleName"));

	      // Unlike the create paths, update keeps the roleId exactly as submitted and generates no
	      // key.
	      Role role = new Role(form);
	      role.store();
	
        }
        catch (RoleException e) {
			throw new RoleHandlerException(e.toString(), e.getMsgcd());
		}


     }
     //------------------------------------------------------------------------------------------

     /**
      * 删除角色
      * @param request
      * @throws RoleHandlerException
      */
     private void removeRecord(HttpServletRequest request) throws RoleHandlerException  {

        try {

	      RoleForm form = new RoleForm();
	      form.setRoleId(request.getParameter("roleId"));
	      // The UserRole and RoleClassData rows for the role id are removed before the role
	      // itself; if either call throws, role.remove() is never reached.
	      new UserRole().removeByRoleId(form.getRoleId());
	      new RoleClassData().removeByRoleId(form.getRoleId());
	      Role role = new Role(form);
	      role.remove();


        }catch (RoleException e) {
			throw new RoleHandlerException(e.toString(), e.getMsgcd());
		}
		catch (UserRoleException e) {
			throw new RoleHandlerException(e.toString(), e.getMsgcd());
		}
		catch (RoleClassDataException e) {
			throw new RoleHandlerException(e.toString(), e.getMsgcd());
		}
     }
	
     /**
     * 返回下一个显示页面的路径
     * @ return: String
     */
    public String getNextPage() {
        // Prefixes the stored redirect with the context path from the last request, e.g. "/app" +
        // "/role/list.jsp?msg=0&msgd=0001".
        return contextPath + nextPage;
    }
}
