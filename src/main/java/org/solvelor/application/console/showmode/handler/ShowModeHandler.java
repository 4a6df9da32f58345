/*
 * Handles one console request for show modes: it reads the action, forward target, extra
 * parameters and query id from the request and runs one of four operations (sync data, create,
 * update or remove) through ShowMode. Each operation fills a ShowModeForm from request parameters
 * or passes the query id, then wraps any failure in ShowModeHandlerException. After the action
 * runs, processRequest stores a redirect path made of the forward target and a result query string
 * in nextPage, whether the action succeeded or failed. Callers read that path through getNextPage,
 * so getNextPage is only meaningful after processRequest has run on the same instance.
 */
package org.solvelor.application.console.showmode.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.showmode.ShowMode;
import org.solvelor.application.console.showmode.bean.ShowModeForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * ShowModeHandler <br>
 * <br>
 * 显示模式请求处理器 <br>
 *
 */
public class ShowModeHandler implements RequestHandler {

  /**
   * Redirect path without the context path; it starts empty and is set only when one of the four
   * action names matches.
   */
  private String nextPage = "";
  private String action = "";
  private String param = "";
  private String forward = "";
  private String contextPath = "";
  /**
   * Query id echoed back on the redirect after update and remove, and re-read from the request by
   * sync_data.
   */
  private String myqryid = "";

  /**
   * [01] 唯一的构造函数
   *
   */
  public ShowModeHandler() {
  }

  /* (non-Javadoc)
   * @see org.solvelor.application.framework.component.handler.RequestHandler#processRequest(javax.servlet.http.HttpServletRequest)
   */
  public Object processRequest(HttpServletRequest request) throws ShowModeHandlerException {
    this.action = request.getParameter("action");
    this.forward = request.getParameter("forward");
    this.param = request.getParameter("param");
    this.contextPath = request.getContextPath();
    this.myqryid = request.getParameter("myqryid");

    // Backticks in param stand in for ampersands, so a param of "`id=3`p=2" becomes "&id=3&p=2"
    // and is appended after the message codes.
    if (this.param == null) {
      this.param = "";
    } else {
      this.param = this.param.replace('`', '&');
    }

    if (this.forward == null) {
      this.forward = "";
    } else {
      // The forward target is normalised by toLocalPath before it is used as the start of
      // nextPage.
      this.forward = toLocalPath(this.forward);
    }

    // A missing action is rejected with an unchecked NullPointerException rather than
    // ShowModeHandlerException, after param and forward have already been normalised.
    if (this.action == null) {
      throw new NullPointerException("No action parameter!");
    }

    // Each action name is compared separately and case-sensitively, so an unknown action runs
    // nothing and leaves nextPage as it was.
    if (this.action.equals("sync_data")) {
      try {
        this.sync_data(request);
        this.nextPage = this.forward + "?msg=0&msgd=0001" + this.param;
      } catch (ShowModeHandlerException ree) {
        // The failure redirect is stored before the exception is rethrown, so a caller that
        // catches it can still get the error page from getNextPage.
        this.nextPage = this.forward + "?msg=1&msgd=0002" + this.param;
        throw ree;
      }
    }

    if (this.action.equals("create")) {
      try {
        this.createRecord(request);
        this.nextPage = this.forward + "?msg=0&msgd=0001" + this.param;
      } catch (ShowModeHandlerException ree) {
        this.nextPage = this.forward + "?msg=1&msgd=0002" + this.param;
        throw ree;
      }
    }

    if (this.action.equals("update")) {
      try {
        this.updateRecord(request);
        // Update and remove add the query id to the redirect, unlike sync and create.
        this.nextPage = this.forward + "?msg=0&msgd=0001" + this.param + "&myqryid=" + this.myqryid + "";
      } catch (ShowModeHandlerException ree) {
        this.nextPage = this.forward + "?msg=1&msgd=0002" + this.param + "&myqryid=" + this.myqryid + "";
        throw ree;
      }
    }

    if (this.action.equals("remove")) {
      try {
        this.removeRecord(request);
        this.nextPage = this.forward + "?msg=0&msgd=0001" + this.param + "&myqryid=" + this.myqryid + "";
      } catch (ShowModeHandlerException ree) {
        this.nextPage = this.forward + "?msg=1&msgd=0002" + this.param + "&myqryid=" + this.myqryid + "";
        throw ree;
      }
    }
    // Always returns null; the outcome is carried by nextPage or by the thrown exception.
    return null;
  }

  /**
   * 同步指定查询的数据
   *
   * @param request
   * @throws ShowModeHandlerException
   */
  private void sync_data(HttpServletRequest request)
      throws ShowModeHandlerException {
    try {
      this.myqryid = request.getParameter("myqryid");
      new ShowMode().syncData(this.myqryid);
    } catch (Exception e) {
      // Any exception, checked or not, is wrapped and keeps only its toString text, not the
      // original cause.
      throw new ShowModeHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

  /**
   * 新建记录
   *
   * @param request
   * @throws ShowModeHandlerException
   */
  private void createRecord(HttpServletRequest request)
      throws ShowModeHandlerException {
    try {
      ShowModeForm form = null;
      form = new ShowModeForm();

      form.setModenm(request.getParameter("modenm"));
      form.setDefaultmode(request.getParameter("defaultmode"));
      form.setComm(request.getParameter("comm"));
      form.setWherestr(request.getParameter("wherestr"));
      form.setDisplaystr(request.getParameter("displaystr"));
      form.setOrderstr(request.getParameter("orderstr"));
      form.setGid(request.getParameter("gid"));
      form.setTemplatemark(request.getParameter("templatemark"));
      form.setPublicmark(request.getParameter("publicmark"));
      form.setCrterid(request.getParameter("crterid"));
      form.setCrttime(request.getParameter("crttime"));
      form.setFrommyqryid(request.getParameter("frommyqryid"));

      // Both marks are forced to "0" after being copied from the request, so client values for
      // them are always discarded on create.
      form.setTemplatemark("0");
      form.setPublicmark("0");
      
      ShowMode showmode = new ShowMode(form);
      showmode.create();

    } catch (Exception e) {
      throw new ShowModeHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

  /**
   * 更新记录
   *
   * @param request
   * @throws ShowModeHandlerException
   */
  private void updateRecord(HttpServletRequest request)
      throws ShowModeHandlerException {
    try {

      ShowModeForm form = null;
      form = new ShowModeForm();
      // Update sets myqryid on the form, which create does not, so store can identify the existing
      // record.
      form.setMyqryid(request.getParameter("myqryid"));
      form.setModenm(request.getParameter("modenm"));
      form.setDefaultmode(request.getParameter("defaultmode"));
      form.setComm(request.getParameter("comm"));
      form.setWherestr(request.getParameter("wherestr"));
      form.setDisplaystr(request.getParameter("displaystr"));
      form.setOrderstr(request.getParameter("orderstr"));
      form.setGid(request.getParameter("gid"));
      form.setTemplatemark(request.getParameter("templatemark"));
      form.setPublicmark(request.getParameter("publicmark"));
      form.setCrterid(request.getParameter("crterid"));
      form.setCrttime(request.getParameter("crttime"));
      form.setFrommyqryid(request.getParameter("frommyqryid"));

      form.setTemplatemark("0");
      form.setPublicmark("0");
      
      ShowMode showmode = new ShowMode(form);
      showmode.store();
    } catch (Exception e) {
      throw new ShowModeHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

  /**
   * 删除记录
   *
   * @param request
   * @throws ShowModeHandlerException
   */
  private void removeRecord(HttpServletRequest request)
      throws ShowModeHandlerException {
    try {
      ShowModeForm form = null;
      form = new ShowModeForm();
      // Removal needs only the query id; no other parameter is read.
      form.setMyqryid(request.getParameter("myqryid"));

      ShowMode showmode = new ShowMode(form);
      showmode.remove();
    } catch (Exception e) {
      throw new ShowModeHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

  public String getNextPage() {
    // Prepends the context path, so a forward of "/list.jsp" in context "/app" yields
    // "/app/list.jsp?msg=...".
    return this.contextPath + this.nextPage;
  }

  /**
   * Turns a forward target into a path under the current host: leading slash runs are collapsed,
   * and a colon before the first '/', '?' or '#' gets a leading '/'.
   */
  private static String toLocalPath(String path) {
    int i = 0;
    while (i < path.length() && (path.charAt(i) == '/' || path.charAt(i) == '\\')) {
      i++;
    }
    // Two or more leading slashes or backslashes are replaced by a single '/', so "//host/a.jsp"
    // becomes "/host/a.jsp"; a single leading slash is kept as is.
    if (i > 1) {
      path = "/" + path.substring(i);
    }
    int colon = path.indexOf(':');
    if (colon >= 0) {
      int end = path.length();
      for (int j = 0; j < path.length(); j++) {
        char c = path.charAt(j);
        if (c == '/' || c == '?' || c == '#') {
          end = j;
          break;
        }
      }
      if (colon < end) {
        path = "/" + path;
      }
    }
    return path;
  }

}
