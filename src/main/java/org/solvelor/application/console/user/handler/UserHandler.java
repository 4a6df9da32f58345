/*
 * Handles one user-administration request, chosen by its action parameter: it creates, updates or
 * removes a user, changes one password or all passwords, and attaches users to an employee or
 * detaches them. When it attaches or detaches, it keeps the user-to-class links of kind source "1"
 * in step with that employee's classes. processRequest fills the shared fields from the request,
 * runs the matching private helper and builds nextPage from forward, a msg/msgd status pair and
 * param. getNextPage then prefixes the context path, so it is meaningful only after
 * processRequest. When a helper throws UserHandlerException, its branch records a failure page
 * first and then rethrows, and processRequest itself returns null.
 */
package org.solvelor.application.console.user.handler;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.classuser.ClassUser;
import org.solvelor.application.console.classuser.bean.ClassUserForm;
import org.solvelor.application.console.employeeclass.EmployeeClass;
import org.solvelor.application.console.employeeclass.bean.EmployeeClassForm;
import org.solvelor.application.console.pkgenerater.PkGenerater;
import org.solvelor.application.console.user.User;
import org.solvelor.application.console.user.UserException;
import org.solvelor.application.console.user.bean.UserForm;
import org.solvelor.application.console.userrole.Userrole;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * UserHandler.java
 * 处理request请求，处理后跳转下一页面
 */
public class UserHandler implements RequestHandler
{
    /**
     * Relative target built by processRequest; an action that matches no branch leaves it at its
     * previous value, which is empty for a fresh handler.
     */
    private String nextPage = "";
    private String action = "";        //动作
    /**
     * Extra query text appended after msgd; callers write '&' as a backtick and processRequest
     * turns it back, so "`a=1`b=2" becomes "&a=1&b=2".
     */
    private String param    = "";      //页面参数传递
    /**
     * Page path the result is sent to; when FormUtil.isLocalPath returns false it is cleared,
     * leaving nextPage as a bare query string under the context path.
     */
    private String forward = "";       //forward地址
    private String contextPath = "";   //应用程序名称
    /**
     * Request's userId, appended as &userId= to the pages of the update, password and
     * employee-link actions.
     */
    private String userId = "";
 
    /**
     * Each action name is tested with equals, so at most one branch runs. Success pages carry
     * msg=0&msgd=0001 and failures carry msg=1&msgd=0002. A taken user name gives msg=2, and
     * removing a metadata user gives msgd=1003.
     */
    public Object processRequest(HttpServletRequest request)throws UserHandlerException{

        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        this.userId = request.getParameter("userId");
        // A missing param becomes empty so the concatenations below never insert the text "null".
        if (param==null){
          param = "";
        }else{
            param = param.replace('`','&');
        }

        // With forward cleared and param "&p=1", a successful create leads to
        // contextPath+"?msg=0&msgd=0001&p=1".
        if (forward==null || !FormUtil.isLocalPath(forward)){
          forward = "";
        }

        // Checked after forward and param are normalised; there is no default action, and a
        // missing one raises NullPointerException, not UserHandlerException.
        if(action == null){
            throw new NullPointerException("No action parameter!");
        }

        //创建
        if(action.equals("create")){

            try{
                String userName = request.getParameter("userName");
                
                 // An existing user name stops creation with msg=2 and nothing is written;
                 // otherwise createRecord assigns the new id and inserts the row.
                 if(new User().hasUser(userName)){                                
                    nextPage = forward+"?msg=2&msgd=0001"+param;                 
                 }else{
                    createRecord(request);

                    nextPage = forward+"?msg=0&msgd=0001"+param;                        
                 }
            }catch(UserHandlerException ree){
                // The failure page is set before rethrowing, so getNextPage still reports the
                // failure if the caller catches the exception.
                nextPage = forward+"?msg=1&msgd=0002"+param;
                throw ree;   
            }catch(Exception e){                
                // Any other exception is absorbed here: the failure page is set and processRequest
                // returns normally.
                nextPage = forward+"?msg=1&msgd=0002"+param;
            }
            
           
        }

        //更新
        if(action.equals("update")){
            try{
                updateRecord(request);

                // Unlike create and remove, this branch and the later ones append the request's
                // userId to the page.
                nextPage = forward+"?msg=0&msgd=0001"+param+"&userId="+userId+"";
            }catch(UserHandlerException ree){

                nextPage = forward+"?msg=1&msgd=0002"+param+"&userId="+userId+"";
                throw ree;   

            }
        }

        //删除
        if(action.equals("remove")){

            try{            
                // Reads the same parameter as the userId field.
                String userId = request.getParameter("userId");
                // Users flagged as metadata are kept; the page reports msg=1&msgd=1003 and no rows
                // change.
                if(new User().isMetadata(userId)){
                    nextPage = forward+"?msg=1&msgd=1003"+param;  
                }else{
                    removeRecord(request);            
                    nextPage = forward+"?msg=0&msgd=0001"+param;
                }                
            }catch(UserHandlerException ree){

                nextPage = forward+"?msg=1&msgd=0002"+param;
                throw ree; 
                  
            }catch(UserException ce){

                // UserException from isMetadata is rewrapped, so this branch only throws
                // UserHandlerException to the caller.
                nextPage = forward+"?msg=1&msgd=0002"+param;
                throw new UserHandlerException(ce.getMessage());
               
            }
        }

        //更新密码
        if(action.equals("updatePwd")){
            try{                
                updatePwdRecord(request);
                nextPage = forward+"?msg=0&msgd=0001"+param+"&userId="+userId;
                              
            }catch(UserHandlerException ree){

                nextPage = forward+"?msg=1&msgd=0002"+param+"&userId="+userId;
                throw ree;   
                
            }
        }
        
        //批量更新密码
        if(action.equals("updateAllPassword")){
            try{                
                // Applies one password to all users; only the password parameter is read.
                updateAllPassword(request);
                nextPage = forward+"?msg=0&msgd=0001"+param+"&userId="+userId;
                
            }catch(UserHandlerException ree){                
                nextPage = forward+"?msg=1&msgd=0002"+param+"&userId="+userId;
                throw ree;                   
            }
        }
        
        //更新组织结构中的员工信息
        if(action.equals("updateEmpid")){
            try{                
                // Here ids holds several backtick-separated user ids, and empid names the employee
                // to attach them to.
                addUsersForEmp(request);
                nextPage = forward+"?msg=0&msgd=0001"+param+"&userId="+userId;
                
            }catch(UserHandlerException ree){                
                nextPage = forward+"?msg=1&msgd=0002"+param+"&userId="+userId;
                throw ree;                   
            }
        }
                
        // Reverses updateEmpid for the listed ids: their empid is blanked and their kind-source
        // "1" links to that employee's classes are removed.
        if(action.equals("removeEmpid")){
            try{                
                removeUsersForEmp(request);
                nextPage = forward+"?msg=0&msgd=0001"+param+"&userId="+userId;
                
            }catch(UserHandlerException ree){                
                nextPage = forward+"?msg=1&msgd=0002"+param+"&userId="+userId;
                throw ree;                   
            }
        }
        
            
        //不是在组织结构url中跳转过来的新增user时的处理
        if(action.equals("addEmpForUser")){
            try{                
                // Single-user counterpart of updateEmpid that replaces, rather than adds to, the
                // user's kind-source "1" class links.
                addEmpForUser(request);
                nextPage = forward+"?msg=0&msgd=0001"+param+"&userId="+userId;
                
            }catch(UserHandlerException ree){                
                nextPage = forward+"?msg=1&msgd=0002"+param+"&userId="+userId;
                throw ree;                   
            }
        }

        // Detaches the single userId from its employee and drops all of that user's kind-source
        // "1" class links.
        if(action.equals("removeEmpForUser")){
            try{                
                removeEmpForUser(request);
                nextPage = forward+"?msg=0&msgd=0001"+param+"&userId="+userId;
                
            }catch(UserHandlerException ree){                
                nextPage = forward+"?msg=1&msgd=0002"+param+"&userId="+userId;
                throw ree;                   
            }
        }
        
       
        return null;
    }

    /**
     * 创建记录
     */
    private void createRecord(HttpServletRequest request) throws UserHandlerException{

        // Fills a UserForm from the request, then overrides its id and password before the insert,
        // so the userId parameter read first never reaches the database.
        try{

            UserForm form = new UserForm();

            form.setUserId(request.getParameter("userId"));
            form.setUserName(request.getParameter("userName"));
            form.setPassword(request.getParameter("password"));
            form.setEnabled(request.getParameter("enabled"));
            form.setRealName(request.getParameter("realName"));
            form.setEmpid(request.getParameter("empid"));
            form.setExpiredate(request.getParameter("expiredate"));
            form.setSortseq(request.getParameter("sortseq"));
            form.setMetadata(request.getParameter("metadata"));
            form.setEmail(request.getParameter("email"));
       
               User user = new User();
		       //从PK表中获取PK，并更新PK表中下一个可用PK
		       String userId = new PkGenerater().getNextOtherPK("ADM_OPERATOR");       
		       // The id comes from getNextOtherPK for "ADM_OPERATOR".
		       form.setUserId(userId);       
		       //为密码加密；"用户名+密码"并且把密码加密
		       String encodePw = user.getEncodePassword(form.getUserName()+form.getPassword());
		       // The encoded text is the user name and raw password joined with no separator; name
		       // "ann" with password "x1" encodes "annx1".
		       form.setPassword(encodePw);
		       
		       //生成一条新记录
		       user = new User(form);
		       // A fresh User built from the completed form performs the insert; the earlier
		       // instance only supplied getEncodePassword.
		       user.create();
            
        }catch(Exception e){
            // Any failure, including one from the id generator, reaches processRequest as
            // UserHandlerException carrying the original exception's text.
            throw new UserHandlerException("Errors when Handler :\n "+e.toString());
        }
    }

    /**
     * 更新密码
     */
    private void updatePwdRecord(HttpServletRequest request) throws UserHandlerException{

        try{

            UserForm form = new UserForm();
            // Name, raw password and id are passed to updatePassword unchanged; createRecord, by
            // contrast, encodes the password before storing.
            form.setUserId(request.getParameter("userId"));
            form.setUserName(request.getParameter("userName"));
            form.setPassword(request.getParameter("password"));
                
            User user = new User(form);
            user.updatePassword(form.getUserName(), form.getPassword(), form.getUserId());          
            
        }catch(Exception e){
            throw new UserHandlerException("Errors when Handler :\n "+e.toString());
        }
    }
    
    /**
     * 批量更新密码
     */
    private void updateAllPassword(HttpServletRequest request) throws UserHandlerException{

        // Only UserException is wrapped here; other exceptions leave this method unwrapped.
        try{
            UserForm form = new UserForm(); 
            form.setPassword(request.getParameter("password"));
                                    
            User user = new User();            
            user.updateAllPassword(form.getPassword());           
            
        }catch(UserException e){
            throw new UserHandlerException("Errors when Handler :\n "+e.toString());
        }
    }
    
    /**
     * 更新此员工ID对应的多个Users
     */
    private void addUsersForEmp(HttpServletRequest request) throws UserHandlerException{

        // First sets empid on all listed users in one call, then for each id creates a link,
        // marked kind source "1", to each class of the employee.
        try{
            UserForm form = new UserForm();
            String empid = request.getParameter("empid");
            form.setEmpid(empid);            
            String userids = request.getParameter("ids");
            User user = new User(form);
            //更新主表Users的EmpId字段
            user.updateEmpidByUserIds(userids);
            
            // Ids are split on backticks, so "u1`u2" gives u1 then u2; by this point
            // updateEmpidByUserIds has already run for the whole string.
            StringTokenizer idsSt = new StringTokenizer(userids,"`");
            while(idsSt.hasMoreTokens()){ 
                String userid = idsSt.nextToken();
                //添加Users与此Emp所对应的类别的关系
                ArrayList al = new EmployeeClass().getClassByEmpId(empid);
                for (int i=0;i<al.size();i++){
                    EmployeeClassForm employeeClassForm = (EmployeeClassForm) al.get(i);
                    String classdtlid = employeeClassForm.getClassdtlid();
                    ClassUserForm classUserForm = new ClassUserForm();
                    classUserForm.setClassdtlid(classdtlid);
                    classUserForm.setUserId(userid);
                    classUserForm.setKindsource("1");
                    ClassUser classUser = new ClassUser(classUserForm);
                    // Errors from a single create are discarded, so the loop goes on with the
                    // remaining classes and users.
                    try{
                        classUser.create();                    
                    }catch (Exception e){
                    } 
                }
                
            }
                    
        }catch(Exception e){
            throw new UserHandlerException("Errors when Handler :\n "+e.toString());
        }
    }
    
    /**
     * 清除此员工ID对应的多个Users
     */
    private void removeUsersForEmp(HttpServletRequest request) throws UserHandlerException{

        try{
            UserForm form = new UserForm();
            // A blank empid makes updateEmpidByUserIds write an empty employee id to each listed
            // user.
            form.setEmpid("");            
            String userids = request.getParameter("ids");
            String empid = request.getParameter("empid");
            User user = new User(form);
            //更新主表Users的EmpId字段
            user.updateEmpidByUserIds(userids);
            
            StringTokenizer idsSt = new StringTokenizer(userids,"`");
            while(idsSt.hasMoreTokens()){ 
                String userid = idsSt.nextToken();
                //删除Users与此Emp所对应的类别的关系
                ArrayList al = new EmployeeClass().getClassByEmpId(empid);
                for (int i=0;i<al.size();i++){
                    EmployeeClassForm employeeClassForm = (EmployeeClassForm) al.get(i);
                    String classdtlid = employeeClassForm.getClassdtlid();
                    ClassUserForm classUserForm = new ClassUserForm();
                    classUserForm.setClassdtlid(classdtlid);
                    classUserForm.setUserId(userid);
                    classUserForm.setKindsource("1");
                    ClassUser classUser = new ClassUser(classUserForm);
                    // Unlike the add path, a failing remove is not caught per link, so it stops
                    // the remaining ids and surfaces as UserHandlerException.
                    classUser.remove();
                }
            }
                    
        }catch(Exception e){
            throw new UserHandlerException("Errors when Handler :\n "+e.toString());
        }
    }
    
    /**
     * 更新记录
     */
    private void updateRecord(HttpServletRequest request) throws UserHandlerException{

        // Copies the same fields as createRecord, including the raw password parameter, and stores
        // them under the request's userId; no password encoding happens here.
        try{

            UserForm form = new UserForm();
            form.setUserId(request.getParameter("userId"));
            form.setUserName(request.getParameter("userName"));
            form.setPassword(request.getParameter("password"));
            form.setEnabled(request.getParameter("enabled"));
            form.setRealName(request.getParameter("realName"));
            form.setEmpid(request.getParameter("empid"));
            
            form.setExpiredate(request.getParameter("expiredate"));
            form.setSortseq(request.getParameter("sortseq"));
            form.setMetadata(request.getParameter("metadata"));
            form.setEmail(request.getParameter("email"));
            
            User user = new User(form);

            //存储此记录
            user.store();
                
        }catch(Exception e){
            throw new UserHandlerException("Errors when Handler :\n "+e.toString());
        }
    }

    /**
     * 删除记录
     */
    private void removeRecord(HttpServletRequest request) throws UserHandlerException{

        // Role links and class links are deleted before the user row, in that order; if either
        // deletion throws, user.remove is never reached.
        try{
            UserForm form = new UserForm();
 			form.setUserId(request.getParameter("userId"));
			new Userrole().removeByUserId(form.getUserId());  
			new ClassUser().removeByUserId(form.getUserId()); 
            User user = new User(form);

            //删除此记录
            user.remove();
            
        }catch(Exception e){
            throw new UserHandlerException("Errors when Handler :\n "+e.toString());
        }
    }

  //不是在组织结构url中跳转过来的新增user时的处理
    private void addEmpForUser(HttpServletRequest request) throws UserHandlerException{

        // Sets empid on one user, deletes all of that user's kind-source "1" class links, then
        // recreates one per class of the new employee, so links from a previous employee do not
        // survive.
        try{
            UserForm form = new UserForm();
            String empid = request.getParameter("empid");
            form.setEmpid(empid);            
            String userId = request.getParameter("userId");
            User user = new User(form);
            
            //更新主表Users的EmpId字段
            user.updateEmpidByUserId(userId);
            
            ClassUser classUser = new ClassUser();
            //删除此用户已存在关系，以便重新建立关系。
            classUser.removeByUserIdAndKindSource(userId,"1");
            
             // Creation errors are discarded per class, as in addUsersForEmp.
             ArrayList al = new EmployeeClass().getClassByEmpId(empid);
                for (int i=0;i<al.size();i++){
                    EmployeeClassForm employeeClassForm = (EmployeeClassForm) al.get(i);
                    String classdtlid = employeeClassForm.getClassdtlid();
                    ClassUserForm classUserForm = new ClassUserForm();
                    classUserForm.setClassdtlid(classdtlid);
                    classUserForm.setUserId(userId);
                    classUserForm.setKindsource("1");
                    classUser = new ClassUser(classUserForm);
                    try{
                        classUser.create();                    
                    }catch (Exception e){
                    } 
                }
                    
        }catch(Exception e){
            throw new UserHandlerException("Errors when Handler :\n "+e.toString());
        }
    }
    
    
    
    /**
     * Clears the employee of one user and drops all of that user's kind-source "1" class links;
     * unlike removeUsersForEmp it does not look up the employee's classes.
     */
    private void removeEmpForUser(HttpServletRequest request) throws UserHandlerException{

        try{
            UserForm form = new UserForm();
            form.setEmpid("");
            String userId = request.getParameter("userId");            
            request.getParameter("empid");
            User user = new User(form);
            //更新主表Users的EmpId字段
            user.updateEmpidByUserId(userId);
            
            ClassUser classUser = new ClassUser();
            //删除此用户已存在关系
            classUser.removeByUserIdAndKindSource(userId,"1");
           
        }catch(Exception e){
            throw new UserHandlerException("Errors when Handler :\n "+e.toString());
        }
    }
    
    
    /**
     * With contextPath "/app", forward "/user/list.jsp" and a successful action, this returns
     * "/app/user/list.jsp?msg=0&msgd=0001"; before any processRequest it returns "".
     */
    public String getNextPage(){
        return contextPath+nextPage;
    }
}
