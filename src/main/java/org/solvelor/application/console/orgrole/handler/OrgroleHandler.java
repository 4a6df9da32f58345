/*
 * Serves one console request that links organizations to roles, choosing the operation from the
 * "action" parameter. processRequest reads the request values into fields, runs the matching
 * private method, and records a redirect target in nextPage whether the work succeeds or fails.
 * getNextPage is called afterwards and prefixes the context path to that target. Each private
 * method builds OrgroleForm and Orgrole objects for each link and keeps per-user role grants in
 * step through ClassUser. Any failure inside them is wrapped in OrgroleHandlerException, which
 * processRequest rethrows after setting the failure page.
 */
package org.solvelor.application.console.orgrole.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.classdetailrole.ClassDetailRole;
import org.solvelor.application.console.classuser.ClassUser;
import org.solvelor.application.console.orgrole.Orgrole;
import org.solvelor.application.console.orgrole.bean.OrgroleForm;
import org.solvelor.application.console.userclass.UserClass;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class OrgroleHandler  implements RequestHandler
{
	/**
	 * Request values live in fields rather than locals so getNextPage can read nextPage after
	 * processRequest returns or throws. They carry over between calls on the same instance, so an
	 * unmatched action leaves the previous nextPage in place.
	 */
	private String nextPage 	= "";
	private String action 		= "";
	private String param 		= "";
	private String forward 		= "";
	private String contextPath 	= "";
	private String orgId 		= "";
	private String roleId 		= "";
	
	public OrgroleHandler()
	{
	}
	
	/**
	 * Always returns null, and the outcome is read through getNextPage. The branches are separate
	 * if statements, but the action names are distinct, so at most one of them runs.
	 */
	public Object processRequest( HttpServletRequest request ) throws OrgroleHandlerException
	{
		action 		= request.getParameter( "action" );	
		forward		= request.getParameter( "forward" );
		param		= request.getParameter( "param" );
		contextPath	= request.getContextPath();
		orgId		= request.getParameter( "orgId" );
		roleId		= request.getParameter( "roleId" );
		
		// Backticks in param become ampersands so extra query pairs can travel in one parameter.
		// With forward "list.jsp", param "`page=2" and orgId "5", a successful create_org2role
		// gives "list.jsp?msg=0&msgd=0001&page=2&orgId=5".
		if( param == null ) param = ""; else param = param.replace( '`', '&' );
		if( forward == null ) forward = "";
				
		// The check runs after the fields are read, so a missing action fails before any data
		// changes and leaves nextPage at its earlier value.
		if( action == null ) throw new NullPointerException( "No action parameter!" );
		
		if( action.equals( "create_org2role" ) )
		{
			try
			{
				create_org2roleRecord( request );
				// Success and failure targets differ only in the msg value (0 or 1) and the msgd
				// code. The failure target is set before rethrowing so the caller can still
				// redirect.
				nextPage = forward + "?msg=" + 0 + "&msgd=" + "0001" + param + "&orgId=" + orgId;
			}
			catch( OrgroleHandlerException ree )
			{
				nextPage = forward + "?msg=" + 1 + "&msgd=" + "0002" + param + "&orgId=" + orgId;
				throw ree;
			}
		}
		


		if( action.equals( "create_role2org" ) )
		{
			try
			{
				create_role2org( request );
				nextPage = forward + "?msg=" + 0 + "&msgd=" + "0001" + param + "&roleId=" + roleId;
			}
			catch( OrgroleHandlerException ree )
			{
				nextPage = forward + "?msg=" + 1 + "&msgd=" + "0002" + param + "&roleId=" + roleId;
				throw ree;
			}
		}

		if( action.equals( "remove_org2role" ) )
		{
			try
			{
				remove_org2role( request );
				nextPage = forward + "?msg=" + 0 + "&msgd=" + "0001" + param + "&orgId=" + orgId + "&roleId=" + roleId + "";
			}
			catch( OrgroleHandlerException ree )
			{
				nextPage = forward + "?msg=" + 1 + "&msgd=" + "0002" + param + "&orgId=" + orgId + "&roleId=" + roleId + "";
				throw ree;
			}
		}

		if( action.equals( "remove_role2org" ) )
		{
			try
			{
				remove_role2org( request );
				nextPage = forward + "?msg=" + 0 + "&msgd=" + "0001" + param + "&orgId=" + orgId + "&roleId=" + roleId + "";
			}
			catch( OrgroleHandlerException ree )
			{
				nextPage = forward + "?msg=" + 1 + "&msgd=" + "0002" + param + "&orgId=" + orgId + "&roleId=" + roleId + "";
				throw ree;
			}
		}
		
		// Unlike the other actions, the create redirect carries no orgId or roleId.
		if( action.equals( "create" ) )
		{
			try
			{
				createRecord( request );
				nextPage = forward + "?msg=" + 0 + "&msgd=" + "0001" + param;
			}
			catch( OrgroleHandlerException ree )
			{
				nextPage = forward + "?msg=" + 1 + "&msgd=" + "0002" + param;
				throw ree;
			}
		}
		
		if( action.equals( "update" ) )
		{
			try
			{
				updateRecord( request );
				nextPage = forward + "?msg=" + 0 + "&msgd=" + "0001" + param + "&orgId=" + orgId + "&roleId=" + roleId + "";
			}
			catch( OrgroleHandlerException ree )
			{
				nextPage = forward + "?msg=" + 1 + "&msgd=" + "0002" + param + "&orgId=" + orgId + "&roleId=" + roleId + "";
				throw ree;
			}
		}
		
		if( action.equals( "remove" ) )
		{
			try
			{
				removeRecord( request );
				nextPage = forward + "?msg=" + 0 + "&msgd=" + "0001" + param + "&orgId=" + orgId + "&roleId=" + roleId + "";
			}
			catch( OrgroleHandlerException ree )
			{
				nextPage = forward + "?msg=" + 1 + "&msgd=" + "0002" + param + "&orgId=" + orgId + "&roleId=" + roleId + "";
				throw ree;
			}
		}
		
		return null;
	}
	
	/**
	 * Creates one organization-role link from single orgId and roleId values, then calls
	 * classdtl2role so the role is also applied to users of that organization.
	 */
	private void createRecord( HttpServletRequest request ) throws OrgroleHandlerException
	{
		try
		{
			// 保存角色，增加组织之角色的关系
			OrgroleForm form = new OrgroleForm();
			
				form.setOrgId( request.getParameter( "orgId" ) );
				form.setRoleId( request.getParameter( "roleId" ) );
			Orgrole orgrole = new Orgrole( form );
			orgrole.create();
			
			// 将当前组织级别的角色分配给当前组织下的用户
			String orgId = form.getOrgId();
			String roleId = form.getRoleId();
			
			new ClassUser().classdtl2role( orgId , roleId );
		}
		catch( Exception e ) 
		{
			// Every exception, checked or not, is rewrapped with its toString text so the catch in
			// processRequest sees a single exception type.
			throw new OrgroleHandlerException( "Errors when Handler :\n " + e.toString() );
		}
	}
	
	// 保存角色，增加组织之角色的关系
	private void create_org2roleRecord( HttpServletRequest request ) throws OrgroleHandlerException
	{
		try
		{
			// Treats roleId as the complete new set of roles for the organization. All existing
			// links for orgId are deleted, then each backtick-separated role is linked and
			// granted. For example, "R1`R2" leaves exactly R1 and R2, and consecutive backticks
			// yield no empty tokens.
			Orgrole orgrole = new Orgrole();
			OrgroleForm form = new OrgroleForm();
			// 取得组织
			String orgId = request.getParameter( "orgId" );
			// 取得组织角色关系StringTokens
			String roleIds = request.getParameter( "roleId" );
			// The tokenizer is built before removeByOrgId, so a missing roleId parameter throws
			// here, before any existing links are deleted.
			StringTokenizer roleIdSt = new StringTokenizer( roleIds , "`" );
			// 删除当前组织下的所有角色
			orgrole.removeByOrgId( orgId );

			String roleId = "";
			
			// 将当前组织级别的角色分配给当前组织下的用户
			ClassUser classUser = new ClassUser();
			
			while ( roleIdSt.hasMoreTokens() ) {
				// 取得角色ID
				roleId = roleIdSt.nextToken();
				
				// 组织到角色的关系
				form = new OrgroleForm();
				form.setOrgId( orgId );
				form.setRoleId( roleId );
				orgrole = new Orgrole( form );
				orgrole.create();
				
				// 将当前组织级别的角色分配给当前组织下的用户
				classUser.classdtl2role( orgId , roleId );
			}
		}
		catch( Exception e ) 
		{
			throw new OrgroleHandlerException( "Errors when Handler :\n " + e.toString() );
		}
	}
	
	
	// 保存角色，增加组织之角色的关系
	private void create_role2org( HttpServletRequest request ) throws OrgroleHandlerException
	{
		try
		{
			// The role-side counterpart: roleId is one role and orgId is a backtick-separated
			// list. The role's existing organization-level assignments are cleared through
			// ClassDetailRole, using the class id looked up for code "ORGANIZATION". Each listed
			// organization is then linked and granted.
			Orgrole orgrole = new Orgrole();
			OrgroleForm form = new OrgroleForm();
			// 取得角色
			String roleId = request.getParameter( "roleId" );
			// 取得角色组织关系StringTokens
			String orgIds = request.getParameter( "orgId" );
			// As in create_org2roleRecord, a missing orgId fails here, before the removal.
			StringTokenizer orgIdSt = new StringTokenizer( orgIds , "`" );

			String operClassId = new UserClass().getUserClassIdByCD( "ORGANIZATION" );
			
			// 删除当前角色在组织级别上的所有分配
			new ClassDetailRole().remove( roleId , operClassId );

			String orgId = "";
			
			// 将当前组织级别的角色分配给当前组织下的用户
			ClassUser classUser = new ClassUser();
			
			while ( orgIdSt.hasMoreTokens() ) {
				// 取得组织
				orgId = orgIdSt.nextToken();
				
				// 组织到角色的关系
				form = new OrgroleForm();
				form.setOrgId( orgId );
				form.setRoleId( roleId );
				orgrole = new Orgrole( form );
				orgrole.create();
				
				// 将当前组织级别的角色分配给当前组织下的用户
				classUser.classdtl2role( orgId , roleId );
			}
		}
		catch( Exception e ) 
		{
			throw new OrgroleHandlerException( "Errors when Handler :\n " + e.toString() );
		}
	}
	
	
	/**
	 * Rewrites an existing link through Orgrole.store, using the orgId and roleId taken from the
	 * request.
	 */
	private void updateRecord( HttpServletRequest request ) throws OrgroleHandlerException
	{
		try
		{
			OrgroleForm form = new OrgroleForm();
			
				form.setOrgId( request.getParameter( "orgId" ) );
				form.setRoleId( request.getParameter( "roleId" ) );
			Orgrole orgrole = new Orgrole( form );
			orgrole.store();
		}
		catch( Exception e ) 
		{
			throw new OrgroleHandlerException( "Errors when Handler :\n " + e.toString() );
		}
	}
	
	/**
	 * Removes one link, then removes the role from users of the organization via
	 * remove_classdtl2role, reversing createRecord.
	 */
	private void removeRecord( HttpServletRequest request ) throws OrgroleHandlerException
	{
		try
		{
			
			// 删除当前组织到角色的关系
			OrgroleForm form = new OrgroleForm();
			
				form.setOrgId( request.getParameter( "orgId" ) );
				form.setRoleId( request.getParameter( "roleId" ) );
			Orgrole orgrole = new Orgrole( form );
			orgrole.remove();
			
			// 删除当前组织下所有用户拥有的该角色
			String orgId = form.getOrgId();
			String roleId = form.getRoleId();
			
			new ClassUser().remove_classdtl2role( orgId , roleId );
		}
		catch( Exception e ) 
		{
			throw new OrgroleHandlerException( "Errors when Handler :\n " + e.toString() );
		}
	}
	
	// 删除角色，删除组织之角色的关系
	private void remove_org2role( HttpServletRequest request ) throws OrgroleHandlerException
	{
		try
		{
			// Removes only the listed roles, with no prior clearing. For example, roleId "R1`R2"
			// deletes the R1 and R2 links and their user grants and leaves other role links alone.
			Orgrole orgrole = new Orgrole();
			OrgroleForm form = new OrgroleForm();
			// 取得组织
			String orgId = request.getParameter( "orgId" );
			// 取得组织角色关系StringTokens
			String roleIds = request.getParameter( "roleId" );
			StringTokenizer roleIdSt = new StringTokenizer( roleIds , "`" );

			String roleId = "";
			
			ClassUser classUser = new ClassUser();
			
			while ( roleIdSt.hasMoreTokens() ) {
				// 取得角色ID
				roleId = roleIdSt.nextToken();
				
				// 删除组织角色关系中的角色
				form = new OrgroleForm();
				form.setOrgId( orgId );
				form.setRoleId( roleId );
				orgrole = new Orgrole( form );
				orgrole.remove();
				
				// 删除当前组织级别的角色分配给当前组织下的用户
				classUser.remove_classdtl2role( orgId , roleId );
			}
		}
		catch( Exception e ) 
		{
			throw new OrgroleHandlerException( "Errors when Handler :\n " + e.toString() );
		}
	}
	
	// 删除角色，删除角色之组织的关系
	private void remove_role2org( HttpServletRequest request ) throws OrgroleHandlerException
	{
		try
		{
			// Mirror of remove_org2role, with the role fixed and the organizations listed in
			// orgId.
			Orgrole orgrole = new Orgrole();
			OrgroleForm form = new OrgroleForm();
			// 取得角色
			String roleId = request.getParameter( "roleId" );
			// 取得角色组织关系StringTokens
			String orgIds = request.getParameter( "orgId" );
			StringTokenizer orgIdSt = new StringTokenizer( orgIds , "`" );

			String orgId = "";
			
			ClassUser classUser = new ClassUser();
			
			while ( orgIdSt.hasMoreTokens() ) {
				// 取得组织
				orgId = orgIdSt.nextToken();
				
				// 删除角色组织关系中的角色
				form = new OrgroleForm();
				form.setOrgId( orgId );
				form.setRoleId( roleId );
				orgrole = new Orgrole( form );
				orgrole.remove();
				
				// 删除当前组织级别的角色分配给当前组织下的用户
				classUser.remove_classdtl2role( orgId , roleId );
			}
		}
		catch( Exception e ) 
		{
			throw new OrgroleHandlerException( "Errors when Handler :\n " + e.toString() );
		}
	}
	
	/**
	 * Before any processRequest call both parts are empty, so the result is "". With context path
	 * "/app", the example target becomes "/app/list.jsp?msg=0&...".
	 */
	public String getNextPage()
	{
		return contextPath + nextPage;
	}
}
