/*
 * Handles requests that link employees to class details (classdtlid) and records the page to show
 * next. processRequest copies request parameters into instance fields and picks a private method
 * by the action string. That method fills EmployeeClassForm objects and calls EmployeeClass. The
 * batch actions also add or remove a ClassUser row for every user that User.getUserByEmpid returns
 * for the employee. processRequest must run before getNextPage, because it builds the redirect
 * target that getNextPage returns with the context path in front. Every failure reaches the caller
 * as an EmployeeClassHandlerException, except a missing action.
 */
package org.solvelor.application.console.employeeclass.handler;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.classuser.ClassUser;
import org.solvelor.application.console.classuser.bean.ClassUserForm;
import org.solvelor.application.console.employeeclass.EmployeeClass;
import org.solvelor.application.console.employeeclass.bean.EmployeeClassForm;
import org.solvelor.application.console.user.User;
import org.solvelor.application.console.user.bean.UserForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class EmployeeClassHandler implements RequestHandler {
	
	/**
	 * Redirect target without the context path. Each matched action branch sets it, success or
	 * failure. If no branch matches, it keeps its previous value, which starts empty.
	 */
	private String nextPage="";
	/**
	 * These fields are overwritten on every processRequest call, so an instance holds only the
	 * last request's values.
	 */
	private String action="";
	private String param="";
	private String forward="";
	private String contextPath="";
	private String empid="";
	private String classdtlid="";
	
	/**
	 * Always returns null. The caller gets the result through getNextPage, or through the thrown
	 * exception.
	 */
	public Object processRequest(HttpServletRequest request)throws EmployeeClassHandlerException{
		
		//获取参数值
		action=request.getParameter("action");
		forward=request.getParameter("forward");
		param=request.getParameter("param");
		contextPath=request.getContextPath();
		empid=request.getParameter("empid");
		classdtlid=request.getParameter("classdtlid");
		
		
		if(param==null){
			param="";
		}else{
			// The backtick stands in for '&' in the param value. For example "`page=2`size=10"
			// becomes "&page=2&size=10", which is appended directly after the msgd value.
			param=param.replace('`','\u0026');
		}
		// forward is kept only when FormUtil.isLocalPath accepts it. Otherwise it is emptied, and
		// nextPage becomes just a query string such as "?msg=0&msgd=0001".
		if(forward==null || !FormUtil.isLocalPath(forward)){
			forward="";
		}
		
		//检测参数是否为空
	   	if (action == null) {
			// A missing action raises NullPointerException, not EmployeeClassHandlerException, so
			// it skips the handler's own exception type.
			throw new NullPointerException("No action parameter!");
	   	}
		
		if (action.equals("create")) {
		    try{
		    	createRecord(request);
		    	// The success and failure targets differ only in the msg and msgd values. On
		    	// failure, nextPage is set before the exception is rethrown, so a caller that
		    	// catches it can still redirect.
		    	nextPage=forward+"?msg=0&msgd=0001"+param;
		    }catch(EmployeeClassHandlerException ree){
		    	nextPage=forward+"?msg=1&msgd=0002"+param;
		    	throw ree; 
		    }
		}
		
		if (action.equals("update")) {
		    try{
		    	updateRecord(request);
		    	// update and remove also echo empid and classdtlid. A null parameter is written as
		    	// the text "null", for example "&empid=null".
		    	nextPage=forward+"?msg=0&msgd=0001"+param+"&empid="+empid+"&classdtlid="+classdtlid+"";
		    }catch(EmployeeClassHandlerException ree){
		    	nextPage=forward+"?msg=1&msgd=0002"+param+"&empid="+empid+"&classdtlid="+classdtlid+"";
		    	throw ree; 
		    }
		}	
   
		if (action.equals("remove")) {
		    try{
		    	removeRecord(request);
		    	nextPage=forward+"?msg=0&msgd=0001"+param+"&empid="+empid+"&classdtlid="+classdtlid+"";
		    }catch(EmployeeClassHandlerException ree){
		    	nextPage=forward+"?msg=1&msgd=0002"+param+"&empid="+empid+"&classdtlid="+classdtlid+"";
		    	throw ree; 
		    }
		}	
   
		if (action.equals("create_emp2class")) {
		    try{
		    	create_emp2class(request);
		    	nextPage=forward+"?msg=0&msgd=0001"+param;
		    }catch(EmployeeClassHandlerException ree){
		    	nextPage=forward+"?msg=1&msgd=0002"+param;
		    	throw ree; 
		    }
		}	
   
		if (action.equals("remove_emp2class")) {
		    try{
		    	remove_emp2class(request);
		    	nextPage=forward+"?msg=0&msgd=0001"+param;
		    }catch(EmployeeClassHandlerException ree){
		    	nextPage=forward+"?msg=1&msgd=0002"+param;
		    	throw ree; 
		    }
		}	
   
		if (action.equals("create_class2emp")) {
		    try{
		    	create_class2emp(request);
		    	nextPage=forward+"?msg=0&msgd=0001"+param;
		    }catch(EmployeeClassHandlerException ree){
		    	nextPage=forward+"?msg=1&msgd=0002"+param;
		    	throw ree; 
		    }
		}	
   
		if (action.equals("remove_class2emp")) {
		    try{
		    	remove_class2emp(request);
		    	nextPage=forward+"?msg=0&msgd=0001"+param;
		    }catch(EmployeeClassHandlerException ree){
		    	nextPage=forward+"?msg=1&msgd=0002"+param;
		    	throw ree; 
		    }
		}	
   
		return null;
	}

	/**
	 * Builds a single form from the empid and classdtlid parameters and creates it. Any exception
	 * is wrapped, and only its toString text is kept in the new message.
	 */
	private void createRecord(HttpServletRequest request) throws EmployeeClassHandlerException {
	    try{		     
			//获取对应的数据请求对象
			EmployeeClassForm form= new EmployeeClassForm();
			//信息字段赋值
					form.setEmpid(request.getParameter("empid"));
					form.setClassdtlid(request.getParameter("classdtlid"));
			
			//创建业务逻辑对象
			EmployeeClass employeeclass=new EmployeeClass(form);
			employeeclass.create();
			
	    }catch(Exception e){       
	    	throw new EmployeeClassHandlerException("Errors when Handler :\n "+ e.toString());
	    }
	}

	private void updateRecord(HttpServletRequest request) throws EmployeeClassHandlerException {
	    try{		     
			//获取对应的数据请求对象
			EmployeeClassForm form= new EmployeeClassForm();
			//信息字段赋值
					form.setEmpid(request.getParameter("empid"));
					form.setClassdtlid(request.getParameter("classdtlid"));
			
			//创建业务逻辑对象
			EmployeeClass employeeclass=new EmployeeClass(form);
			// Same form building as createRecord, but it calls store instead of create.
			employeeclass.store();
			
	    }catch(Exception e){       
	    	throw new EmployeeClassHandlerException("Errors when Handler :\n "+ e.toString());
	    }
	}

	private void removeRecord(HttpServletRequest request) throws EmployeeClassHandlerException {
	    try{		     
			//获取对应的数据请求对象
			EmployeeClassForm form= new EmployeeClassForm();
			//信息字段赋值
					form.setEmpid(request.getParameter("empid"));
					form.setClassdtlid(request.getParameter("classdtlid"));
			
			//创建业务逻辑对象
			EmployeeClass employeeclass=new EmployeeClass(form);
			employeeclass.remove();
			
	    }catch(Exception e){       
	    	throw new EmployeeClassHandlerException("Errors when Handler :\n "+ e.toString());
	    }
	}

	
	/**
	 * Links one employee to several class details listed in "ids". If one link fails, the method
	 * still tries the rest. For "A`B`C" where B fails, A and C are still created, then B's
	 * exception is rethrown wrapped.
	 */
	private void create_emp2class(HttpServletRequest request) throws EmployeeClassHandlerException {
	    try{		     
	    	EmployeeClass employeeClass=new EmployeeClass();
			//获取对应的数据请求对象
			EmployeeClassForm form= new EmployeeClassForm();
			//信息字段赋值
			String empid=request.getParameter("empid");
			String classdtlids=request.getParameter("ids");
			// StringTokenizer skips empty tokens, so "A``B" yields only A and B. A null "ids"
			// makes the constructor throw, and that exception is wrapped below.
			StringTokenizer idsSt=new StringTokenizer(classdtlids,"`");
			String classdtlid="";
			Exception failed = null;
			while(idsSt.hasMoreTokens()){
				classdtlid=idsSt.nextToken();
			
				//获取对应的数据请求对象
				form= new EmployeeClassForm();
				//信息字段赋值
						form.setEmpid(empid);
						form.setClassdtlid(classdtlid);
				//创建业务逻辑对象
				employeeClass=new EmployeeClass(form);
				// The failure is recorded instead of thrown, so the remaining ids and the
				// ClassUser step still run. A later failure replaces an earlier one.
				try{employeeClass.create();}catch(Exception e){failed = e;}
				
				// Each user account found for the employee gets a ClassUser row for this class
				// detail, with kindsource "1". Errors from classUser.create are discarded.
				ArrayList al=new User().getUserByEmpid(empid);
				for(int i=0;i<al.size();i++){
					UserForm userForm=(UserForm)al.get(i);
					String userid=userForm.getUserId();
					
					//选课生成学生的批阅班级
					ClassUserForm classUserForm=new ClassUserForm();
					classUserForm.setClassdtlid(classdtlid);
					classUserForm.setUserId(userid);
					classUserForm.setKindsource("1");
					ClassUser classUser=new ClassUser(classUserForm);
					
					try{classUser.create();}catch(Exception e){}				
				}
			}
			// Only the last recorded failure is rethrown, after all ids have been processed.
			if (failed != null) throw failed;
			
	    }catch(Exception e){       
	    	throw new EmployeeClassHandlerException("Errors when Handler :\n "+ e.toString());
	    }
	}

	/**
	 * Unlike create_emp2class, this method has no per-id catch. The first exception from
	 * EmployeeClass.remove or ClassUser.remove stops the loop for all ids that follow.
	 */
	private void remove_emp2class(HttpServletRequest request) throws EmployeeClassHandlerException {
	    try{		     
	    	EmployeeClass employeeClass=new EmployeeClass();
			//获取对应的数据请求对象
			EmployeeClassForm form= new EmployeeClassForm();
			//信息字段赋值
			String empid=request.getParameter("empid");
			String classdtlids=request.getParameter("ids");
			StringTokenizer idsSt=new StringTokenizer(classdtlids,"`");
			String classdtlid="";
			while(idsSt.hasMoreTokens()){
				classdtlid=idsSt.nextToken();
						
				//获取对应的数据请求对象
				form= new EmployeeClassForm();
				//信息字段赋值
						form.setEmpid(empid);
						form.setClassdtlid(classdtlid);
				//创建业务逻辑对象
				employeeClass=new EmployeeClass(form);
				employeeClass.remove();
				
				ArrayList al=new User().getUserByEmpid(empid);
				for(int i=0;i<al.size();i++){
					
					UserForm userForm=(UserForm)al.get(i);
					String userid=userForm.getUserId();
					
					//删除学生的批阅班级
					ClassUserForm classUserForm=new ClassUserForm();
					classUserForm.setClassdtlid(classdtlid);
					classUserForm.setUserId(userid);		
					ClassUser classUser=new ClassUser(classUserForm);
					
					classUser.remove();
				}
			}
			
	    }catch(Exception e){       
	    	throw new EmployeeClassHandlerException("Errors when Handler :\n "+ e.toString());
	    }
	}

	
	/**
	 * Mirror of create_emp2class: classdtlid is fixed and "ids" lists employees. An EmployeeClass
	 * create failure for one employee is kept until the loop ends, and ClassUser failures are
	 * ignored.
	 */
	private void create_class2emp(HttpServletRequest request) throws EmployeeClassHandlerException {
	    try{		     
	    	EmployeeClass employeeClass=new EmployeeClass();
			//获取对应的数据请求对象
			EmployeeClassForm form= new EmployeeClassForm();
			//信息字段赋值
			String classdtlid=request.getParameter("classdtlid");
			String empids=request.getParameter("ids");
			StringTokenizer idsSt=new StringTokenizer(empids,"`");
			String empid="";
			Exception failed = null;
			while(idsSt.hasMoreTokens()){
				empid=idsSt.nextToken();
			
				//获取对应的数据请求对象
				form= new EmployeeClassForm();
				//信息字段赋值
						form.setEmpid(empid);
						form.setClassdtlid(classdtlid);
				//创建业务逻辑对象
				employeeClass=new EmployeeClass(form);
				try{employeeClass.create();}catch(Exception e){failed = e;}
				
				ArrayList al=new User().getUserByEmpid(empid);
				for(int i=0;i<al.size();i++){
					UserForm userForm=(UserForm)al.get(i);
					String userid=userForm.getUserId();
					
					//选课生成学生的批阅班级
					ClassUserForm classUserForm=new ClassUserForm();
					classUserForm.setClassdtlid(classdtlid);
					classUserForm.setUserId(userid);
					classUserForm.setKindsource("1");
					ClassUser classUser=new ClassUser(classUserForm);
					
					try{classUser.create();}catch(Exception e){}				
				}
			}
			if (failed != null) throw failed;
			
	    }catch(Exception e){       
	    	throw new EmployeeClassHandlerException("Errors when Handler :\n "+ e.toString());
	    }
	}

	/**
	 * Mirror of remove_emp2class with a fixed classdtlid. The first failing removal ends the loop
	 * over the employee ids.
	 */
	private void remove_class2emp(HttpServletRequest request) throws EmployeeClassHandlerException {
	    try{		     
	    	EmployeeClass employeeClass=new EmployeeClass();
			//获取对应的数据请求对象
			EmployeeClassForm form= new EmployeeClassForm();
			//信息字段赋值
			String classdtlid=request.getParameter("classdtlid");
			String empids=request.getParameter("ids");
			StringTokenizer idsSt=new StringTokenizer(empids,"`");
			String empid="";
			while(idsSt.hasMoreTokens()){
				empid=idsSt.nextToken();
						
				//获取对应的数据请求对象
				form= new EmployeeClassForm();
				//信息字段赋值
						form.setEmpid(empid);
						form.setClassdtlid(classdtlid);
				//创建业务逻辑对象
				employeeClass=new EmployeeClass(form);
				employeeClass.remove();
				
				ArrayList al=new User().getUserByEmpid(empid);
				for(int i=0;i<al.size();i++){
					
					UserForm userForm=(UserForm)al.get(i);
					String userid=userForm.getUserId();
					
					//删除学生的批阅班级
					ClassUserForm classUserForm=new ClassUserForm();
					classUserForm.setClassdtlid(classdtlid);
					classUserForm.setUserId(userid);		
					ClassUser classUser=new ClassUser(classUserForm);
					
					classUser.remove();
				}
			}
			
	    }catch(Exception e){       
	    	throw new EmployeeClassHandlerException("Errors when Handler :\n "+ e.toString());
	    }
	}

	   
	public String getNextPage(){
		// Example: contextPath "/app" and forward "/list.jsp" give "/app/list.jsp?msg=0&msgd=0001"
		// followed by param.
		return contextPath+nextPage;
	}
	
}
