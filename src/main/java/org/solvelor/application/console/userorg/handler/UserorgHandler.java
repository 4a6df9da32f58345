/*
 * Handles one console request that links users to organisation ids or unlinks them, and decides
 * which page the browser goes to next. processRequest reads the request parameters into fields,
 * cleans param and forward, then runs the private method matching action. Each private method
 * builds UserorgForm values, calls Userorg to create, store or remove them, and keeps
 * ClassDetailRole in step through user2class or remove_user2class. The fields carry state from
 * processRequest to getNextPage, so getNextPage must be called after processRequest on the same
 * instance. Failures inside an action method are rethrown as UserorgHandlerException after
 * nextPage has been set with msg=1.
 */
package org.solvelor.application.console.userorg.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.classdetailrole.ClassDetailRole;
import org.solvelor.application.console.userorg.Userorg;
import org.solvelor.application.console.userorg.bean.UserorgForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class UserorgHandler implements RequestHandler {
  /**
   * Relative target built by processRequest. It is never reset at the start of a call, so an
   * action that matches no branch leaves the earlier value, which is initially empty.
   */
  private String nextPage = "";
  private String action = "";
  private String param = "";
  private String forward = "";
  private String contextPath = "";
  /**
   * Raw request values echoed into nextPage. In the batch actions they may hold backtick-separated
   * lists, e.g. orgId "o1`o2" appears as &orgId=o1`o2.
   */
  private String userId = "";
  private String orgId = "";

  /**
   * Always returns null; the caller reads the outcome through getNextPage. The action values are
   * distinct strings, so at most one of the independent if blocks runs.
   */
  public Object processRequest(HttpServletRequest request) throws UserorgHandlerException {
    action = request.getParameter("action");
    forward = request.getParameter("forward");
    param = request.getParameter("param");
    contextPath = request.getContextPath();
    userId = request.getParameter("userId");
    orgId = request.getParameter("orgId");

    if (param == null) {
      param = "";
    } else {
      // Backticks stand in for ampersands so several extra query parameters fit in one value:
      // "`page=2`size=10" becomes "&page=2&size=10" and is appended right after the msg flags.
      param = param.replace('`', '&');
    }

    // A forward that is missing or rejected by FormUtil.isLocalPath becomes empty, so the result
    // starts with "?msg=" and resolves against the context path only.
    if (forward == null || !FormUtil.isLocalPath(forward)) {

      forward = "";

    }

    // Checked after the fields are filled, so they hold this request's values even when this
    // throws; no branch runs and nextPage is not touched.
    if (action == null) {
      throw new NullPointerException("No action parameter!");
    }

    if (action.equals("create_user2org")) {
      try {
        create_user2org(request);
        // Example: forward "/list.jsp", empty param and userId "u1" give
        // "/list.jsp?msg=0&userId=u1"; on failure the result is the same but with msg=1.
        nextPage = forward + "?msg=0" + param + "&userId=" + userId;
      } catch (UserorgHandlerException ree) {
        nextPage = forward + "?msg=1" + param + "&userId=" + userId;
        // nextPage is set before rethrowing, so a caller that catches the exception can still
        // redirect to the failure page.
        throw ree;
      }
    }

    if (action.equals("create_org2user")) {
      try {
        create_org2user(request);
        nextPage = forward + "?msg=0" + param + "&orgId=" + orgId;
      } catch (UserorgHandlerException ree) {
        nextPage = forward + "?msg=1" + param + "&orgId=" + orgId;
        throw ree;
      }
    }

    if (action.equals("remove_user2org")) {
      try {
        remove_user2org(request);
        nextPage = forward + "?msg=0" + param + "&userId=" + userId + "&orgId=" + orgId + "";
      } catch (UserorgHandlerException ree) {
        nextPage = forward + "?msg=1" + param + "&userId=" + userId + "&orgId=" + orgId + "";
        throw ree;
      }
    }

    if (action.equals("remove_org2user")) {
      try {
        remove_org2user(request);
        nextPage = forward + "?msg=0" + param + "&userId=" + userId + "&orgId=" + orgId + "";
      } catch (UserorgHandlerException ree) {
        nextPage = forward + "?msg=1" + param + "&userId=" + userId + "&orgId=" + orgId + "";
        throw ree;
      }
    }

    // 创建表（该数据表名：用户组织机构结构关联表）
    if (action.equals("create")) {
      try {
        createRecord(request);
        // Only the create, update and remove branches add msgd codes: 0001 with success and 0002
        // with failure.
        nextPage = forward + "?msg=0&msgd=0001" + param;
      } catch (UserorgHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=0002" + param;
        throw ree;
      }
    }

    // 存储表（该数据表名：用户组织机构结构关联表）
    if (action.equals("update")) {
      try {
        updateRecord(request);
        nextPage = forward + "?msg=0&msgd=0001" + param + "&userId=" + userId + "&orgId=" + orgId + ""; 
      } catch (UserorgHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=0002" + param + "&userId=" + userId + "&orgId=" + orgId + ""; 
        throw ree;
      }
    }

    //删除表（该数据表名：用户组织机构结构关联表）
    if (action.equals("remove")) {
      try {
        removeRecord(request);
        nextPage = forward + "?msg=0&msgd=0001" + param + "&userId=" + userId + "&orgId=" + orgId + ""; 
      } catch (UserorgHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=0002" + param + "&userId=" + userId + "&orgId=" + orgId + ""; 
        throw ree;
      }
    }

    return null;
  }

  /**
   * Creates one link from single userId and orgId values, then calls user2class with the same
   * pair; user2class is skipped when create throws. Any exception, checked or not, is wrapped, and
   * only its toString text is kept.
   */
  private void createRecord(HttpServletRequest request) throws UserorgHandlerException {
    try {
      UserorgForm form = new UserorgForm();
      form.setUserId(request.getParameter("userId"));
      form.setOrgId(request.getParameter("orgId"));

      Userorg userorg = new Userorg(form);
      userorg.create();

      String userId = form.getUserId();
      String orgId = form.getOrgId();
      new ClassDetailRole().user2class(userId, orgId);
    } catch (Exception e) {


      throw new UserorgHandlerException("Errors when Handler :\n " + e.toString());
    }

  }

  private void create_user2org(HttpServletRequest request) throws UserorgHandlerException {
    try {
      Userorg userorg = new Userorg();
      UserorgForm form = new UserorgForm();
      String userId = request.getParameter("userId");
      String orgIds = request.getParameter("orgId");
      // StringTokenizer skips empty tokens, so "o1``o2" yields o1 and o2, and an empty string
      // yields none, which ends as success with nothing done. A missing orgId parameter makes the
      // constructor throw, and the outer catch wraps that.
      StringTokenizer orgIdSt = new StringTokenizer(orgIds, "`");
      String orgId = "";
      ClassDetailRole classDetailRole = new ClassDetailRole();
      Exception failed = null;
      while (orgIdSt.hasMoreTokens()) {
        orgId = orgIdSt.nextToken();
        form = new UserorgForm();
        form.setOrgId(orgId);
        form.setUserId(userId);
        userorg = new Userorg(form);
        // A failed create is remembered and the loop moves on, so one bad id does not stop the
        // rest. user2class runs only for ids whose create succeeded, and an exception from
        // user2class itself ends the loop at once.
        try {
          userorg.create();
        } catch (Exception e) {
          failed = e;
          continue;
        }
        classDetailRole.user2class(userId, orgId);
      }
      // Only the last failure is reported. Example: "o1`o2`o3" with o2 failing leaves o1 and o3
      // created and linked, then throws o2's error, so the page gets msg=1.
      if (failed != null) throw failed;
    } catch (Exception e) {
      throw new UserorgHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

  /**
   * Mirror of create_user2org with one orgId and a backtick-separated list of userIds; the same
   * skip-and-continue rule applies per user.
   */
  private void create_org2user(HttpServletRequest request) throws UserorgHandlerException {
    try {
      Userorg userorg = new Userorg();
      UserorgForm form = new UserorgForm();
      String orgId = request.getParameter("orgId");
      String userIds = request.getParameter("userId");
      StringTokenizer userIdSt = new StringTokenizer(userIds, "`");
      String userId = "";
      ClassDetailRole classDetailRole = new ClassDetailRole();
      Exception failed = null;
      while (userIdSt.hasMoreTokens()) {
        userId = userIdSt.nextToken();
        form = new UserorgForm();
        form.setOrgId(orgId);
        form.setUserId(userId);
        userorg = new Userorg(form);
        try {
          userorg.create();
        } catch (Exception e) {
          failed = e;
          continue;
        }
        classDetailRole.user2class(userId, orgId);
      }
      if (failed != null) throw failed;
    } catch (Exception e) {
      throw new UserorgHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

  /**
   * Stores one record built from userId and orgId; unlike create and remove, it makes no
   * ClassDetailRole call.
   */
  private void updateRecord(HttpServletRequest request) throws UserorgHandlerException {
    try {
      UserorgForm form = new UserorgForm();
      form.setUserId(request.getParameter("userId"));
      form.setOrgId(request.getParameter("orgId"));

      Userorg userorg = new Userorg(form);
      userorg.store();
    } catch (Exception e) {
      throw new UserorgHandlerException("Errors when Handler :\n " + e.toString());
    }

  }

  /**
   * Removes one link, then calls remove_user2class with the same pair, but only if remove did not
   * throw.
   */
  private void removeRecord(HttpServletRequest request) throws UserorgHandlerException {
    try {
      UserorgForm form = new UserorgForm();
      form.setUserId(request.getParameter("userId"));
      form.setOrgId(request.getParameter("orgId"));

      Userorg userorg = new Userorg(form);
      userorg.remove();

      String userId = form.getUserId();
      String orgId = form.getOrgId();
      new ClassDetailRole().remove_user2class(userId, orgId);

    } catch (Exception e) {
      throw new UserorgHandlerException("Errors when Handler :\n " + e.toString());
    }

  }

  private void remove_user2org(HttpServletRequest request) throws UserorgHandlerException {
    try {
      Userorg userorg = new Userorg();
      UserorgForm form = new UserorgForm();
      String userId = request.getParameter("userId");
      String orgIds = request.getParameter("orgId");
      StringTokenizer orgIdSt = new StringTokenizer(orgIds, "`");
      String orgId = "";
      ClassDetailRole classDetailRole = new ClassDetailRole();
      // There is no per-item catch here: the first failure ends the loop and tokens handled before
      // it are not revisited, so a partial removal is reported as msg=1.
      while (orgIdSt.hasMoreTokens()) {
        orgId = orgIdSt.nextToken();
        form = new UserorgForm();
        form.setOrgId(orgId);
        form.setUserId(userId);
        userorg = new Userorg(form);
        userorg.remove();
        classDetailRole.remove_user2class(userId, orgId);
      }
    } catch (Exception e) {
      throw new UserorgHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

  /**
   * Mirror of remove_user2org with one orgId and a backtick-separated list of userIds; it also
   * stops at the first failure.
   */
  private void remove_org2user(HttpServletRequest request) throws UserorgHandlerException {
    try {
      Userorg userorg = new Userorg();
      UserorgForm form = new UserorgForm();
      String orgId = request.getParameter("orgId");
      String userIds = request.getParameter("userId");
      StringTokenizer userIdSt = new StringTokenizer(userIds, "`");
      String userId = "";
      ClassDetailRole classDetailRole = new ClassDetailRole();
      while (userIdSt.hasMoreTokens()) {
        userId = userIdSt.nextToken();
        form = new UserorgForm();
        form.setOrgId(orgId);
        form.setUserId(userId);
        userorg = new Userorg(form);
        userorg.remove();
        classDetailRole.remove_user2class(userId, orgId);
      }
    } catch (Exception e) {
      throw new UserorgHandlerException("Errors when Handler :\n " + e.toString());
    }
  }


  /**
   * Prefixes the context path, e.g. "/app" and "/list.jsp?msg=0&userId=u1" give
   * "/app/list.jsp?msg=0&userId=u1". Before any processRequest call both fields are empty, so it
   * returns an empty string.
   */
  public String getNextPage() {
    return contextPath + nextPage;
  }
}
