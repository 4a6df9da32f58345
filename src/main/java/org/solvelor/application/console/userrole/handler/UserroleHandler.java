/*
 * Handles requests that link users to roles. processRequest reads the request parameters into
 * fields and runs the one helper chosen by the action parameter: bulk create, bulk remove, single
 * update or single remove. It then stores a redirect target in nextPage. Each helper builds
 * UserroleForm objects and calls Userrole to persist them, and it wraps any failure in
 * UserroleHandlerException. processRequest must run before getNextPage, which puts the context
 * path in front of that target.
 */
package org.solvelor.application.console.userrole.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.userrole.Userrole;
import org.solvelor.application.console.userrole.bean.UserroleForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class UserroleHandler implements  RequestHandler{
  /**
   * Only the six action branches assign nextPage. It keeps its value between calls on the same
   * instance, so an unknown action leaves the previous target in place.
   */
  private String nextPage = "";
  private String action = "";
  private String param = "";
  private String forward = "";
  private String contextPath = "";
  /**
   * userId, roleId and rolesourceid hold the raw request values that are echoed back into
   * nextPage. An absent parameter is null, and string concatenation writes it as the text null.
   */
  private String userId="";
  private String roleId="";
  private String rolesourceid="";
  
  /**
   * The only return statement returns null, so the outcome is given by nextPage or by the thrown
   * exception. On failure nextPage is first set to the msg=1 form and then the exception is
   * rethrown, so a caller that catches it can still redirect.
   */
  public Object processRequest(HttpServletRequest request) throws UserroleHandlerException {

      action = request.getParameter("action");

      forward = request.getParameter("forward");

      param = request.getParameter("param");

      contextPath = request.getContextPath();

      userId = request.getParameter("userId");

      roleId = request.getParameter("roleId");

      rolesourceid = request.getParameter("rolesourceid");

      
      

      // '`' stands in for '&' in the passed-through query string
      if (param == null)

        param = "";

      else

        param = param.replace('`', '&');

      // If forward fails isLocalPath it is blanked, and the redirect then goes to the context path
      // itself. For example, context path /app gives /app?msg=0&msgd=0001...
      if (forward == null || !isLocalPath(forward))

        forward = "";



      // A missing action fails here with a named message instead of inside the first equals call.
      if (action == null)

        throw new NullPointerException("No action parameter!");


      // The action tests are separate if statements, not else-if. The strings all differ, so at
      // most one branch runs.
      if(action.equals("create_user2role")) {

        try{

           create_user2role(request);

        // Example: forward /list.jsp, param `page=2 (now &page=2) and userId u1 give
        // /list.jsp?msg=0&msgd=0001&page=2&userId=u1.
        nextPage = forward+"?msg=0&msgd=0001"+param+"&userId="+userId+"";

            }catch(UserroleHandlerException ree) {

                 nextPage = forward+"?msg=1&msgd=0002"+param+"&userId="+userId+"";

                 throw ree;

          }

      }


      // This is the mirror of create_user2role: one role and many users.
      if(action.equals("create_role2user")) {

        try{

           create_role2user(request);

        nextPage = forward+"?msg=0&msgd=0001"+param+"&userId="+userId+"";

            }catch(UserroleHandlerException ree) {

                 nextPage = forward+"?msg=1&msgd=0002"+param+"&userId="+userId+"";

                 throw ree;

          }

      }




      // The removal branches also echo roleId, which can still hold the whole backtick-separated
      // list.
      if(action.equals("remove_user2role")) {

        try{

           remove_user2role(request);

        nextPage = forward+"?msg=0&msgd=0001"+param+"&userId="+userId+"&roleId="+roleId+"";

            }catch(UserroleHandlerException ree) {

                 nextPage = forward+"?msg=1&msgd=0002"+param+"&userId="+userId+"&roleId="+roleId+"";

                 throw ree;

          }

      }


      if(action.equals("remove_role2user")) {

        try{

           remove_role2user(request);

        nextPage = forward+"?msg=0&msgd=0001"+param+"&userId="+userId+"&roleId="+roleId+"";

            }catch(UserroleHandlerException ree) {

                 nextPage = forward+"?msg=1&msgd=0002"+param+"&userId="+userId+"&roleId="+roleId+"";

                 throw ree;

          }

      }


      // Only update adds a fixed page path after forward, so here forward acts as a path prefix
      // and not as a full page.
      if(action.equals("update")) {

        try{

           updateRecord(request);

        nextPage = forward+"/jspf/userrole/UserroleUpdate.jsp?msg=0&msgd=0001"+param+"&userId="+userId+"&roleId="+roleId+"&rolesourceid="+rolesourceid+"";

            }catch(UserroleHandlerException ree) {

                 nextPage = forward+"/jspf/userrole/UserroleUpdate.jsp?msg=1&msgd=0002"+param+"&userId="+userId+"&roleId="+roleId+"&rolesourceid="+rolesourceid+"";

                 throw ree;

          }

      }


      if(action.equals("remove")) {

        try{

           removeRecord(request);

        nextPage = forward+"?msg=0&msgd=0001"+param+"&userId="+userId+"&roleId="+roleId+"&rolesourceid="+rolesourceid+"";

            }catch(UserroleHandlerException ree) {

                 nextPage = forward+"?msg=1&msgd=0002"+param+"&userId="+userId+"&roleId="+roleId+"&rolesourceid="+rolesourceid+"";

                 throw ree;

          }

      }


      return null;

  }

  private  void createRecord(HttpServletRequest request) throws UserroleHandlerException {

    try{

      UserroleForm form = new UserroleForm();

      // 如果要自己定义表单需注释掉此行.
      form.setUserId(request.getParameter( "userId" ));

      form.setRoleId(request.getParameter( "roleId" ));

      form.setRolesourceid(request.getParameter( "rolesourceid" ));

      form.setRolesourceid("0");

      Userrole userrole = new Userrole(form);

      userrole.create();

    }catch(Exception e) {

        throw new UserroleHandlerException("Errors when Handler :\n "+e.toString());

    }

  }


  /**
   * roleId holds one or more ids separated by '`'. For each id, one link row with rolesourceid 0
   * is created for the single userId. A failure does not stop the loop: later ids are still tried,
   * and only the last exception is thrown afterwards. For R1`R2`R3 with R2 failing, R1 and R3 are
   * created and the request still reports msg=1.
   */
  private  void create_user2role(HttpServletRequest request) throws UserroleHandlerException {
    try {
      Userrole userrole = new Userrole();
      UserroleForm form = new UserroleForm();
      String userId = request.getParameter( "userId");
      String roleIds = request.getParameter( "roleId");
      // A null roleId throws NullPointerException here, and the outer catch wraps it. An empty
      // value yields no tokens, so the call succeeds and creates nothing.
      StringTokenizer roleIdSt = new StringTokenizer(roleIds,"`");
      String roleId ="";
      Exception failed = null;
      while(roleIdSt.hasMoreTokens()){
        roleId = roleIdSt.nextToken();
        form = new UserroleForm();
        form.setRoleId(roleId);
        form.setUserId(userId);
        form.setRolesourceid("0");
        userrole = new Userrole(form);
        try{
          userrole.create();
        }catch(Exception e){
          failed = e;
        }
      }
      // The exception is rethrown only after the loop, so every id gets its attempt first.
      if (failed != null) throw failed;
    } catch (Exception e) {
      throw new UserroleHandlerException("Errors when Handler :\n "+e.toString());

    }
  }
  
  /**
   * This works like create_user2role with the roles swapped: one roleId, and userId is split on
   * '`'.
   */
  private  void create_role2user(HttpServletRequest request) throws UserroleHandlerException {
    try {
      Userrole userrole = new Userrole();
      UserroleForm form = new UserroleForm();
      String roleId = request.getParameter( "roleId");
      String userIds = request.getParameter( "userId");
      StringTokenizer userIdSt = new StringTokenizer(userIds,"`");
      String userId ="";
      Exception failed = null;
      while(userIdSt.hasMoreTokens()){
        userId = userIdSt.nextToken();
        form = new UserroleForm();
        form.setRoleId(roleId);
        form.setUserId(userId);
        form.setRolesourceid("0");
        userrole = new Userrole(form);
        try{
          userrole.create();
        }catch(Exception e){
          failed = e;
        }
      }
      if (failed != null) throw failed;
    } catch (Exception e) {
      throw new UserroleHandlerException("Errors when Handler :\n "+e.toString());
    }
  }
  
  /**
   * Unlike the create methods, the first failed remove ends the loop. Ids removed before it stay
   * removed, and later ids are not tried.
   */
  private  void remove_user2role(HttpServletRequest request) throws UserroleHandlerException {
    try {
      Userrole userrole = new Userrole();
      UserroleForm form = new UserroleForm();
      String userId = request.getParameter( "userId");
      String roleIds = request.getParameter( "roleId");
      StringTokenizer roleIdSt = new StringTokenizer(roleIds,"`");
      String roleId ="";
      while(roleIdSt.hasMoreTokens()){
        roleId = roleIdSt.nextToken();
        userrole.remove(userId,roleId);
      }
    } catch (Exception e) {
      throw new UserroleHandlerException("Errors when Handler :\n "+e.toString());

    }
  }
  
  /**
   * One roleId is unlinked from each '`'-separated userId. The first failure stops the loop.
   */
  private  void remove_role2user(HttpServletRequest request) throws UserroleHandlerException {
    try {
      Userrole userrole = new Userrole();
      UserroleForm form = new UserroleForm();
      String roleId = request.getParameter( "roleId");
      String userIds = request.getParameter( "userId");
      StringTokenizer userIdSt = new StringTokenizer(userIds,"`");
      String userId ="";
      while(userIdSt.hasMoreTokens()){
        userId = userIdSt.nextToken();
        userrole.remove(userId,roleId);
      }
    } catch (Exception e) {
      throw new UserroleHandlerException("Errors when Handler :\n "+e.toString());
    }
  }
  
  
  /**
   * All three fields, including rolesourceid taken from the request, are written through
   * Userrole.store.
   */
  private  void updateRecord(HttpServletRequest request) throws UserroleHandlerException {
    try{
        UserroleForm form = new UserroleForm();
        // 如果要自己定义表单需注释掉此行.
        form.setUserId(request.getParameter( "userId" ));

        form.setRoleId(request.getParameter( "roleId" ));

        form.setRolesourceid(request.getParameter( "rolesourceid" ));

  
        Userrole userrole = new Userrole(form);
        userrole.store();
    }catch(Exception e) {

        throw new UserroleHandlerException("Errors when Handler :\n "+e.toString());

    }
  }

  /**
   * The single link named by userId, roleId and rolesourceid is deleted through the form-based
   * Userrole.remove.
   */
  private  void removeRecord(HttpServletRequest request) throws UserroleHandlerException {
    try{
        UserroleForm form = new UserroleForm();
        // 如果要自己定义表单需注释掉此行.
        form.setUserId(request.getParameter( "userId" ));

        form.setRoleId(request.getParameter( "roleId" ));

        form.setRolesourceid(request.getParameter( "rolesourceid" ));

  
        Userrole userrole = new Userrole(form);
        userrole.remove();
    }catch(Exception e) {

        throw new UserroleHandlerException("Errors when Handler :\n "+e.toString());

    }
  }


  /**
   * Example: context path /app and nextPage /list.jsp?msg=0... give /app/list.jsp?msg=0....
   */
  public String getNextPage() {
    return contextPath+nextPage;
  }

  private static boolean isLocalPath(String path) {
    String p = path.replaceAll("[\\x00-\\x20]", "").replace('\\', '/');
    return !p.startsWith("//") && !p.matches("[^/?#]*:.*");
  }
}
