/*
 * Turns an HTTP request into one ssotoken create, update, single remove or batch remove, then
 * records the page to show next. processRequest reads the action, forward, param and token
 * parameters and runs the matching private method. It then sets nextPage to the forward path plus
 * a msg/msgd result query and the caller's extra parameters; getNextPage later prefixes the
 * context path. The private methods copy request parameters into a SsotokenForm, or split an id
 * list, and call Ssotoken. They wrap any failure in SsotokenHandlerException. The fields hold
 * per-request values that each call of processRequest overwrites.
 */
package org.solvelor.application.console.ssotoken.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import org.solvelor.application.framework.util.FormUtil;

  public class SsotokenHandler implements org.solvelor.application.framework.component.handler.RequestHandler {

  /**
   * processRequest leaves this unchanged when the action matches no branch, so it keeps its
   * previous value, initially empty.
   */
  private String nextPage = "";

  private String action = "";
  private String param = "";

  private String forward = "";

  private String contextPath = "";

  private String token = "";

  public SsotokenHandler() {

  }

  public Object processRequest(HttpServletRequest request)
      throws org.solvelor.application.console.ssotoken.handler.SsotokenHandlerException {
    this.action = request.getParameter("action");
    this.forward = request.getParameter("forward");
    this.param = request.getParameter("param");
    this.contextPath = request.getContextPath();
    this.token = request.getParameter("token");

    if (param == null) {
      param = "";
    }
    else {
      // Backticks in param stand for ampersands, so a param of "`page=2`rows=10" becomes
      // "&page=2&rows=10" and is appended after msgd.
      param = param.replace('`', '&');
    }
    // A missing forward, or one that FormUtil.isLocalPath rejects, becomes an empty path, so
    // nextPage then starts with the query alone.
    if (forward == null || !FormUtil.isLocalPath(forward)) {
      forward = "";
    }

    if (action == null) {
      // Checked after param and forward are normalised; a missing action ends processing with
      // NullPointerException rather than SsotokenHandlerException.
      throw new NullPointerException("No action parameter!");
    }

    // Actions are tested by separate if statements with exact, case-sensitive matches.
    if (action.equals("batch_remove")) {
      try {
        this.batch_remove(request);
        this.nextPage =
            forward + "?msg=0&msgd=0001" + param;
      }
      catch (SsotokenHandlerException ree) {
        // nextPage is set to the failure query before rethrowing, so a caller catching the
        // exception can still read it. Example: context /app, forward /list.jsp and param "`p=1"
        // give /app/list.jsp?msg=1&msgd=0002&p=1.
        this.nextPage =
            forward + "?msg=1&msgd=0002" + param;
        throw ree;
      }
    }
    if (action.equals("batch_remove_bySsoid")) {
      try {
        this.batch_remove_bySsoid(request);
        this.nextPage =
            forward + "?msg=0&msgd=0001" + param;
      }
      catch (SsotokenHandlerException ree) {
        this.nextPage =
            forward + "?msg=1&msgd=0002" + param;
        throw ree;
      }
    }
    if (action.equals("create")) {
      try {
        this.createRecord(request);
        this.nextPage =
            forward + "?msg=0&msgd=0001" + param;
      }
      catch (SsotokenHandlerException ree) {
        this.nextPage =
            forward + "?msg=1&msgd=0002" + param;
        throw ree;
      }
    }
    if (action.equals("update")) {
      try {
        this.updateRecord(request);
        // Only update carries the token back in both outcomes; remove adds it only on failure.
        this.nextPage =
            forward + "?msg=0&msgd=0001" + param + "&token=" + token + "";
      }
      catch (SsotokenHandlerException ree) {
        this.nextPage =
            forward + "?msg=1&msgd=0002" + param + "&token=" + token + "";
        throw ree;
      }
    }
    if (action.equals("remove")) {
      try {
        this.removeRecord(request);
        this.nextPage =
            forward + "?msg=0&msgd=0001" + param;
      }
      catch (SsotokenHandlerException ree) {
        this.nextPage =
            forward + "?msg=1&msgd=0002" + param + "&token=" + token + "";
        throw ree;
      }
    }
    // Always returns null; the outcome is conveyed by nextPage and by any thrown exception.
    return null;
  }

  private void createRecord(HttpServletRequest request) throws
      SsotokenHandlerException {
    try {
      org.solvelor.application.console.ssotoken.bean.SsotokenForm form = new
          org.solvelor.application.console.ssotoken.bean.SsotokenForm();
      form.setToken(request.getParameter("token"));
      form.setBegintime(request.getParameter("begintime"));
      form.setPlanendtime(request.getParameter("planendtime"));
      form.setSessionid(request.getParameter("sessionid"));
      form.setTokenid(request.getParameter("tokenid"));
      form.setAccid(request.getParameter("accid"));

      org.solvelor.application.console.ssotoken.Ssotoken ssotoken = new
          org.solvelor.application.console.ssotoken.Ssotoken(form);
      ssotoken.create();

    }
    catch (Exception e) {
      throw new SsotokenHandlerException("Errors when Handler :\n " +
          e.toString());
    }
  }

  private void updateRecord(HttpServletRequest request) throws
      SsotokenHandlerException {
    try {
      org.solvelor.application.console.ssotoken.bean.SsotokenForm form = new
          org.solvelor.application.console.ssotoken.bean.SsotokenForm();
      form.setToken(request.getParameter("token"));
      form.setBegintime(request.getParameter("begintime"));
      form.setPlanendtime(request.getParameter("planendtime"));
      form.setSessionid(request.getParameter("sessionid"));
      form.setTokenid(request.getParameter("tokenid"));
      form.setAccid(request.getParameter("accid"));

      org.solvelor.application.console.ssotoken.Ssotoken ssotoken = new
          org.solvelor.application.console.ssotoken.Ssotoken(form);
      ssotoken.store();

    }
    catch (Exception e) {
      throw new SsotokenHandlerException("Errors when Handler :\n " +
          e.toString());
    }
  }

  private void batch_remove(HttpServletRequest request) throws
      SsotokenHandlerException {
    try {
      String ids = request.getParameter("ids");
      // ids is split on backticks, so "t1`t2" removes t1 and then t2. Empty pieces are skipped,
      // and an empty string removes nothing. A missing ids parameter fails inside the try and is
      // wrapped like any other error.
      StringTokenizer idsSt = new StringTokenizer(ids, "`");
      String id = "";
      org.solvelor.application.console.ssotoken.Ssotoken ssotoken = new
          org.solvelor.application.console.ssotoken.Ssotoken();
      while (idsSt.hasMoreTokens()) {
        id = idsSt.nextToken();
        // A failure stops the loop, and ids earlier in the list have already been passed to
        // removeByToken.
        ssotoken.removeByToken(id);
      }
    }
    catch (Exception e) {
      throw new SsotokenHandlerException("Errors when Handler :\n " +
          e.toString());
    }
  }

  private void batch_remove_bySsoid(HttpServletRequest request) throws
      SsotokenHandlerException {
    try {
      String ids = request.getParameter("ids");
      StringTokenizer idsSt = new StringTokenizer(ids, "`");
      String id = "";
      org.solvelor.application.console.ssotoken.Ssotoken ssotoken = new
          org.solvelor.application.console.ssotoken.Ssotoken();
      while (idsSt.hasMoreTokens()) {
        id = idsSt.nextToken();
        // Same splitting as batch_remove, but each id goes to removeBySsoId.
        ssotoken.removeBySsoId(id);
      }
    }
    catch (Exception e) {
      throw new SsotokenHandlerException("Errors when Handler :\n " +
          e.toString());
    }
  }

  private void removeRecord(HttpServletRequest request) throws
      SsotokenHandlerException {
    try {
      org.solvelor.application.console.ssotoken.bean.SsotokenForm form = new
          org.solvelor.application.console.ssotoken.bean.SsotokenForm();
      // Only token is copied from the request for a single remove.
      form.setToken(request.getParameter("token"));

      org.solvelor.application.console.ssotoken.Ssotoken ssotoken = new
          org.solvelor.application.console.ssotoken.Ssotoken(form);
      ssotoken.remove();

    }
    catch (Exception e) {
      throw new SsotokenHandlerException("Errors when Handler :\n " +
          e.toString());
    }
  }

  public String getNextPage() {
    // Joins the context path directly onto nextPage, e.g. "/app" + "/list.jsp?msg=0&msgd=0001".
    return contextPath + nextPage;
  }

}
