/*
 * Handles one role-management request: processRequest reads the action, the return path and extra
 * query text, then creates, updates or removes a role. It records in nextPage where the caller
 * goes next, with a success or failure message code. getNextPage adds the servlet context path in
 * front, so it must be called after processRequest on the same instance. Removing a role first
 * clears its user, class-detail, action, navigation and data associations by role id, and only
 * then removes the role itself.
 */
package org.solvelor.application.console.role.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.actionrole.ActionRole;
import org.solvelor.application.console.classdetailrole.ClassDetailRole;
import org.solvelor.application.console.datarole.Datarole;
import org.solvelor.application.console.navigationrole.NavigationRole;
import org.solvelor.application.console.role.Role;
import org.solvelor.application.console.role.bean.RoleForm;
import org.solvelor.application.console.userrole.Userrole;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * <p>
 * Title: 角色管理RoleHandler类.
 * </p>
 * <p>Description:角色管理RoleHandler类.</p>
 * <p>{@link org.solvelor.application.framework.component.handler.RequestHandler}</p>
 */

public class RoleHandler implements RequestHandler
{
	/**
	 * Request state kept on the instance. processRequest overwrites every field except nextPage,
	 * which keeps its earlier value when the action matches none of the three branches.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String roleId = "";
	
	/**
	 * Constructor
	 */
	public RoleHandler(){}
	
	/* (non-Javadoc)
	 * @see org.solvelor.application.framework.component.handler.RequestHandler#processRequest(javax.servlet.http.HttpServletRequest)
	 */
	public Object processRequest(HttpServletRequest request) throws RoleHandlerException{
		
		
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		roleId = request.getParameter("roleId");
		
		//init
		if(param == null)
			param = "";
		else
			param = param.replace('`','&');
		// param arrives with ` in place of & and is turned back, e.g. `page=2 becomes &page=2 and
		// is appended after the message codes. A forward that fails isLocalPath is dropped to
		// empty, which leaves nextPage a bare query string after the context path.
		if(forward == null || !isLocalPath(forward))
			forward = "";
			
		// A missing action fails at once with NullPointerException before any branch runs, and
		// nextPage stays unchanged.
		if( action==null ){
			throw new NullPointerException("No action parameter!");
			}
			
		// Success uses msg=0&msgd=0001 and failure msg=1&msgd=0002. nextPage is set before the
		// exception is rethrown, so a caller catching RoleHandlerException can still read
		// getNextPage. For example, forward /role/list.jsp and param &page=2 give
		// /role/list.jsp?msg=0&msgd=0001&page=2.
		if( action.equals("create") ){
			try {
				createRecord(request);
				nextPage = forward+"?msg=0&msgd=0001"+param;
				}
			catch(RoleHandlerException ree){
				nextPage = forward+"?msg=1&msgd=0002"+param;
				throw ree;
				}
			}
		
		// Update appends &roleId= for both outcomes. A missing roleId parameter appends the text
		// null.
		if( action.equals("update") ){
			try {
				updateRecord(request);
				nextPage = forward+"?msg=0&msgd=0001"+param+"&roleId="+roleId+"";
				}
			catch(RoleHandlerException ree){
				nextPage = forward+"?msg=1&msgd=0002"+param+"&roleId="+roleId+"";
				throw ree;
				}
			}
		
		// A successful remove leaves roleId out of the return query; only the failure path carries
		// it.
		if( action.equals("remove") ){
			try{
				removeRecord(request);
				nextPage = forward+"?msg=0&msgd=0001"+param;
			}catch(RoleHandlerException ree){
				nextPage = forward+"?msg=1&msgd=0002"+param+"&roleId="+roleId+"";
				throw ree;
				}
			}

		// No result object is returned; the outcome reaches the caller only through getNextPage or
		// the thrown exception.
		return(null);
		}
	
	/**
	 * 创建角色
	 * @param request
	 * @throws RoleHandlerException
	 */   
	private void createRecord(HttpServletRequest request)  throws RoleHandlerException {
		// Name, comment, code and enabled are copied straight from request parameters into a new
		// RoleForm, and Role inserts it. Any exception, checked or runtime, is wrapped into
		// RoleHandlerException that carries only its toString text.
		try{
			RoleForm form = new RoleForm();
			
			form.setRoleName(request.getParameter("roleName"));
			form.setComm(request.getParameter("comm"));
			form.setRoleCode(request.getParameter("roleCode"));
			form.setEnabled(request.getParameter("enabled"));
			
			Role role = new Role(form);
			role.create();
			
		}catch(Exception e){
			throw new RoleHandlerException("Errors when Handler :\n "+e.toString());
			}
		}
	
	/**
	 * 更新角色
	 * @param request
	 * @throws RoleHandlerException
	 */        
	private void updateRecord(HttpServletRequest request)  throws RoleHandlerException {
		try{
			RoleForm form = new RoleForm();
			
			// Unlike create, update also copies roleId into the form before Role.store.
			form.setRoleId(request.getParameter("roleId"));
			form.setRoleName(request.getParameter("roleName"));
			form.setComm(request.getParameter("comm"));
			form.setRoleCode(request.getParameter("roleCode"));
			form.setEnabled(request.getParameter("enabled"));
	
			Role role = new Role(form);
			role.store();
	
			}
		catch(Exception e){
			throw new RoleHandlerException("Errors when Handler :\n "+e.toString());
				}
		}
	
	/**
	 * 删除角色
	 * @param request
	 * @throws RoleHandlerException
	 */       
	private void removeRecord(HttpServletRequest request)  throws RoleHandlerException {
		try{
			RoleForm form = new RoleForm();
			
			form.setRoleId(request.getParameter("roleId"));
			
			// Associations are removed first and the role last, each by the same id. Each step
			// runs only if the one before did not throw, so a failure partway leaves the role and
			// any associations not yet reached in place.
			Userrole userrole = new Userrole();
			userrole.removeByRoleId(form.getRoleId());
			ClassDetailRole classDetailRole = new ClassDetailRole();
			classDetailRole.removeByRoleId(form.getRoleId());
			ActionRole actionRole = new ActionRole();
			actionRole.removeByRoleId(form.getRoleId());
			NavigationRole navigationRole = new NavigationRole();
			navigationRole.removeByRoleId(form.getRoleId());
			
			Datarole datarole = new Datarole();
			datarole.removeByRoleId(form.getRoleId());
			
			Role role = new Role(form);
			role.remove();
			
		}catch(Exception e){
			throw new RoleHandlerException("Errors when Handler :\n "+e.toString());	
			}
		}
	
	/**
	 * 判断目标路径是否为本应用内的相对路径
	 * @param path
	 * @return boolean
	 */
	private static boolean isLocalPath(String path){
		for(int i = 0; i < path.length(); i++){
			char c = path.charAt(i);
			// Any control character, DEL or backslash rejects the path outright.
			if(c < 0x20 || c == 0x7f || c == '\\')
				return false;
		}
		// Browsers read a leading // as the start of a host name, so such a path is rejected.
		if(path.startsWith("//"))
			return false;
		int colon = path.indexOf(':');
		int slash = path.indexOf('/');
		return colon < 0 || (slash >= 0 && slash < colon);
		}
	
	/* (non-Javadoc)
	 * @see org.solvelor.application.framework.component.handler.RequestHandler#getNextPage()
	 */
	public String getNextPage(){
		// For example, context /app and nextPage /role/list.jsp?msg=0&msgd=0001 give
		// /app/role/list.jsp?msg=0&msgd=0001. With an empty forward, the result is /app followed
		// directly by the query string.
		return(contextPath+nextPage);
		}

	}
