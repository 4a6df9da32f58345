/*
 * Handles console requests that link class details to roles. processRequest copies the request
 * parameters into fields and dispatches on the action parameter to one private create, update or
 * remove method. That method builds a ClassDetailRoleForm and persists it through ClassDetailRole.
 * Create and remove then call ClassUser.classdtl2role for each affected pair. processRequest
 * returns null and stores the redirect in nextPage, which getNextPage returns with the context
 * path in front, so it must run first.
 */
package org.solvelor.application.console.classdetailrole.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.classdetailrole.ClassDetailRole;
import org.solvelor.application.console.classdetailrole.bean.ClassDetailRoleForm;
import org.solvelor.application.console.classuser.ClassUser;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class ClassDetailRoleHandler implements RequestHandler {
	/**
	 * Query-string part of the redirect, set by whichever action branch ran; an action matching no
	 * branch leaves it as it was.
	 */
	private String nextPage = "";
	
	private String action = "";	
	
	/**
	 * Extra query pairs carried through to the redirect; backticks in it stand in for ampersands.
	 */
	private String param = "";
	/**
	 * Redirect path, emptied unless isLocalPath accepts it.
	 */
	private String forward = "";
	private String contextPath="";
	private String classdtlid="";
	private String roleid = "";
		
	public Object processRequest(HttpServletRequest request) 
		throws ClassDetailRoleHandlerException {
		
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		classdtlid = request.getParameter("classdtlid");
		roleid = request.getParameter("roleid");
		
		// Backticks become ampersands so several pairs can travel in one parameter, e.g.
		// "`page=2`size=10" becomes "&page=2&size=10" and is appended right after msgd=0001.
		if(param==null){
			param="";
		}else{
			param = param.replace('`','&');
		}
		
		// With forward emptied, the redirect is just the context path and the query string, e.g.
		// "/ctx?msg=0&msgd=0001".
		if(forward==null || !isLocalPath(forward)){
			forward = "";
		}
		
	
		// With no action, a NullPointerException escapes instead of a handler exception.
		if (action == null)
			throw new NullPointerException("No action parameter!");		
		
		// The action strings differ, so at most one branch runs. nextPage gets msg=0 on success
		// and msg=1 on failure. The failure page is set before the rethrow, so getNextPage still
		// returns it.
		if (action.equals("create_classdtl2role")) {
			try {
				create_classdtl2role(request);
				nextPage = forward+"?msg=0&msgd=0001" + param +"&classdtlid="+classdtlid;
			} catch (ClassDetailRoleHandlerException ree) {
				nextPage = forward+"?msg=1&msgd=0002" + param +"&classdtlid="+classdtlid;
				throw ree;
			}
		}
		// Role-to-class-detail actions send the role as "roleId", not "roleid", so their redirects
		// read that parameter rather than the roleid field.
		if (action.equals("create_role2classdtl")) {
					try {
						create_role2classdtl(request);
						nextPage = forward+"?msg=0&msgd=0001" + param +"&roleId="+request.getParameter("roleId");
					} catch (ClassDetailRoleHandlerException ree) {
						nextPage = forward+"?msg=1&msgd=0002" + param +"&roleId="+request.getParameter("roleId");
						throw ree;
					}
				}
		if (action.equals("remove_classdtl2role")){
					try {
						remove_classdtl2role(request);
						nextPage = forward+"?msg=0&msgd=0001" + param +"&classdtlid="+classdtlid;
					} catch (ClassDetailRoleHandlerException ree) {
						nextPage = forward+"?msg=1&msgd=0002" + param +"&classdtlid="+classdtlid;
						throw ree;
					}
		}		
		if (action.equals("remove_role2classdtl")){
					try {
						remove_role2classdtl(request);
						nextPage = forward+"?msg=0&msgd=0001" + param +"&roleId="+request.getParameter("roleId");
					} catch (ClassDetailRoleHandlerException ree) {
						nextPage = forward+"?msg=1&msgd=0002" + param +"&roleId="+request.getParameter("roleId");
						throw ree;
					}
		}	 				

		// Only create sends no id back; update and remove add both classdtlid and roleid.
		if (action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ClassDetailRoleHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param +"&classdtlid="+classdtlid+"&roleid="+roleid+"";
			} catch (ClassDetailRoleHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param +"&classdtlid="+classdtlid+"&roleid="+roleid+"";
				throw ree;
			}
		}

		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param +"&classdtlid="+classdtlid+"&roleid="+roleid+"";
			} catch (ClassDetailRoleHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param +"&classdtlid="+classdtlid+"&roleid="+roleid+"";
				throw ree;
			}
		}

		return null;
	}

	/**
	 * Inserts one pair from the classdtlid and roleid parameters, then has ClassUser give that
	 * role to each operator assigned to the class detail. A failure in either step is wrapped with
	 * the original exception's toString() in the message.
	 */
	private void createRecord(HttpServletRequest request)
		throws ClassDetailRoleHandlerException {
		try {
			ClassDetailRoleForm form = new ClassDetailRoleForm();
			form.setClassdtlid(request.getParameter("classdtlid"));
			form.setRoleid(request.getParameter("roleid"));
			ClassDetailRole classdetailrole = new ClassDetailRole(form);
			classdetailrole.create();
			String classdtlid = form.getClassdtlid();
			   String roleId = form.getRoleid();
			ClassUser cu = new ClassUser();
			cu.classdtl2role(classdtlid,roleId);
		} catch (Exception e) {
			throw new ClassDetailRoleHandlerException(
				"Errors when Handler :\n " + e.toString());
		}
	}

   /**
    * Grants one class detail a batch of roles split from roleids on backticks: "r1`r2`r3" gives
    * three, and StringTokenizer skips empty pieces, so "r1``r2" gives two. A null roleids makes
    * the StringTokenizer constructor throw, and that is wrapped like any other failure.
    */
   private void create_classdtl2role(HttpServletRequest request)
       throws ClassDetailRoleHandlerException {
       try {
          ClassDetailRoleForm form = new ClassDetailRoleForm();
          ClassDetailRole classdetailrole = new ClassDetailRole();

          String classdtlid = request.getParameter("classdtlid");//--授权的直接对象
          String roleids = request.getParameter("roleids");//--循环批量处理的角色对象
		StringTokenizer roleidSt = new StringTokenizer(roleids, "`");
       String roleid="";
			   ClassUser classUser = new ClassUser();
				Exception failed = null;
				while (roleidSt.hasMoreTokens()) {
					roleid = roleidSt.nextToken();
					form  = new ClassDetailRoleForm();
				form.setClassdtlid(classdtlid);
				form.setRoleid(roleid);
				classdetailrole = new ClassDetailRole(form);
                    // A failed create() skips classdtl2role for this role and goes on to the
                    // next one; it is reported after the loop.
                    try{classdetailrole.create();}catch(Exception e){failed = e; continue;}
					classUser.classdtl2role(classdtlid,roleid);
				}
				// Create failures surface only after every role was tried; a classdtl2role failure
				// instead ends the batch at once.
				if (failed != null) throw failed;
        } catch (Exception e) {
           throw new ClassDetailRoleHandlerException(
               "Errors when Handler :\n " + e.toString());
       }
   }

   private void create_role2classdtl(HttpServletRequest request)
	throws ClassDetailRoleHandlerException {
	try {
	   ClassDetailRoleForm form = new ClassDetailRoleForm();
	   ClassDetailRole classdetailrole = new ClassDetailRole();

	   String roleid = request.getParameter("roleId");//--授权的直接角色对象
       String operclassid = request.getParameter("operclassid");//--选择岗位的所属机构
	   String classdtlids = request.getParameter("classdtlids");//--循环批量处理的岗位明细
	   StringTokenizer classdtlidSt = new StringTokenizer(classdtlids, "`");
	String classdtlid="";
	ClassUser classUser = new ClassUser();
		 // Each failed create overwrites the one stored before, so only the last failure is
		 // rethrown after the loop; pairs whose create succeeded stay written.
		 Exception failed = null;
		 while (classdtlidSt.hasMoreTokens()) {
			classdtlid = classdtlidSt.nextToken();
			form  = new ClassDetailRoleForm();
		 form.setClassdtlid(classdtlid);
		 form.setRoleid(roleid);
		 classdetailrole = new ClassDetailRole(form);
             try{classdetailrole.create();}catch(Exception e){failed = e; continue;}
			classUser.classdtl2role(classdtlid,roleid);
		 }
		 if (failed != null) throw failed;
	} catch (Exception e) {
	   throw new ClassDetailRoleHandlerException(
		   "Errors when Handler :\n " + e.toString());
   }
}	


	/**
	 * Calls store on a form built from classdtlid and roleid; unlike create and remove, it makes
	 * no ClassUser call.
	 */
	private void updateRecord(HttpServletRequest request)
		throws ClassDetailRoleHandlerException {
			
		try {
			ClassDetailRoleForm form = new ClassDetailRoleForm();
			form.setClassdtlid(request.getParameter("classdtlid"));
			form.setRoleid(request.getParameter("roleid"));

			ClassDetailRole classdetailrole = new ClassDetailRole(form);
			classdetailrole.store();
		} catch (Exception e) {
			throw new ClassDetailRoleHandlerException(
				"Errors when Handler :\n " + e.toString());
		}
	}
	/**
	 * ClassDetailRole.remove runs first; if it throws, the ClassUser step does not run.
	 */
	private void removeRecord(HttpServletRequest request)
		throws ClassDetailRoleHandlerException {
			
		try {
			ClassDetailRoleForm form = new ClassDetailRoleForm();
			form.setClassdtlid(request.getParameter("classdtlid"));
			form.setRoleid(request.getParameter("roleid"));

			ClassDetailRole classdetailrole = new ClassDetailRole(form);
			classdetailrole.remove();
			ClassUser cu = new ClassUser();
			cu.classdtl2role(form.getClassdtlid(),form.getRoleid());
		} catch (Exception e) {
			throw new ClassDetailRoleHandlerException(
				"Errors when Handler :\n " + e.toString());
		}
	}

   /**
    * Batch removal for one class detail and the backtick-separated roleids. No error is deferred
    * here: the first failure ends the loop, and pairs handled before it stay removed.
    */
   private void remove_classdtl2role(HttpServletRequest request)
       throws ClassDetailRoleHandlerException {
       try {
          ClassDetailRoleForm form = new ClassDetailRoleForm();
          ClassDetailRole classdetailrole = new ClassDetailRole();

          String classdtlid = request.getParameter("classdtlid");//--授权的直接对象
          String roleids = request.getParameter("roleids");//--循环批量处理的角色对象
		StringTokenizer roleidSt = new StringTokenizer(roleids, "`");
       String roleid="";
			   ClassUser classUser = new ClassUser();
				while (roleidSt.hasMoreTokens()) {
					roleid = roleidSt.nextToken();
					form  = new ClassDetailRoleForm();
				form.setClassdtlid(classdtlid);
				form.setRoleid(roleid);
				classdetailrole = new ClassDetailRole(form);
				classdetailrole.remove();
					classUser.classdtl2role(classdtlid,roleid);
				}
        } catch (Exception e) {
           throw new ClassDetailRoleHandlerException(
               "Errors when Handler :\n " + e.toString());
       }
   }

   /**
    * Same loop keyed the other way: one role from "roleId" against each id in classdtlids,
    * stopping at the first failure.
    */
   private void remove_role2classdtl(HttpServletRequest request)
		   throws ClassDetailRoleHandlerException {
		   try {
			  ClassDetailRoleForm form = new ClassDetailRoleForm();
			  ClassDetailRole classdetailrole = new ClassDetailRole();

			  String roleid = request.getParameter("roleId");//--授权的直接角色对象
			  String classdtlids = request.getParameter("classdtlids");//--循环批量处理的岗位明细
			  StringTokenizer classdtlidSt = new StringTokenizer(classdtlids, "`");
		   String classdtlid="";
		   ClassUser classUser = new ClassUser();
				while (classdtlidSt.hasMoreTokens()) {
				   classdtlid = classdtlidSt.nextToken();
				   form  = new ClassDetailRoleForm();
				form.setClassdtlid(classdtlid);
				form.setRoleid(roleid);
				classdetailrole = new ClassDetailRole(form);
				classdetailrole.remove();
				classUser.classdtl2role(classdtlid,roleid);
				}
		   } catch (Exception e) {
			  throw new ClassDetailRoleHandlerException(
				  "Errors when Handler :\n " + e.toString());
		  }
	   }


	private static boolean isLocalPath(String path) {
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (c <= ' ' || c == '\\') {
				return false;
			}
		}
		if (path.startsWith("//")) {
			return false;
		}
		int colon = path.indexOf(':');
		int slash = path.indexOf('/');
		return colon < 0 || (slash >= 0 && slash < colon);
	}

	/**
	 * e.g. "/ctx" + "/role/list.jsp?msg=0&msgd=0001".
	 */
	public String getNextPage() {
		return contextPath+nextPage;
	}
}
