/*
 * Handles console form submissions that create, update or remove an info-structure detail record,
 * and works out the page to show afterwards. processRequest reads the request parameters into
 * instance fields, sends the action to the matching private method, and builds nextPage from
 * forward, a status query string and param. getNextPage then joins contextPath and nextPage, so it
 * must be called after processRequest on the same instance. The private methods copy request
 * parameters into an InfoStructDetailForm and wrap any failure in
 * InfoStructDetailHandlerException.
 */
package org.solvelor.application.console.infostructdetail.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.infostructdetail.InfoStructDetail;
import org.solvelor.application.console.infostructdetail.bean.InfoStructDetailForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class InfoStructDetailHandler
    implements RequestHandler {
  /**
   * 处理完成后需要显示的页面
   */
  private String nextPage = "";
  /**
   * These fields hold one request's parameters, so a single instance keeps state between
   * processRequest and getNextPage.
   */
  private String action = "";
  private String param = "";
  private String forward = "";
  private String contextPath = "";
  private String strdtlid = "";

  public InfoStructDetailHandler() {
  }

  /**
   * 根据提交的信息，按照用户指定的操作进行处理。
   * @param request HttpServletRequest
   * @return Object
   * @throws InfoStructDetailHandlerException
   */
  public Object processRequest(HttpServletRequest request) throws
      InfoStructDetailHandlerException {
    action = request.getParameter("action");
    forward = request.getParameter("forward");
    param = request.getParameter("param");
    contextPath = request.getContextPath();
    strdtlid=request.getParameter("strdtlid");
    // Backticks in param become '&', so "`page=2`q=a" appends "&page=2&q=a" after the status
    // codes.
    if (param == null) {
      param = "";
    }
    else {
      param = param.replace('`', '&');
    }
    // A missing forward, or one FormUtil rejects as non-local, becomes "", which leaves a bare
    // query string relative to the context path.
    if (forward == null || !FormUtil.isLocalPath(forward)) {
      forward = "";
    }
    else {
      forward = toLocalPath(forward);
    }
    // A missing action is a runtime error, not an InfoStructDetailHandlerException, so callers
    // that only catch the checked type will not handle it.
    if (action == null) {
      throw new NullPointerException("No action parameter!"); // RuntimeException
    }
    // Any action other than create, update or remove leaves nextPage unchanged and returns null.
    if (action.equals("create")) {
      try {
        createRecord(request);
        // With forward "/list.jsp" and param "`page=2" this gives
        // "/list.jsp?msg=0&msgd=0001&page=2"; msg=0 marks success and msg=1 failure.
        nextPage = forward + "?msg=0&msgd=0001" + param;
      }
      catch (InfoStructDetailHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=0002" + param;
        // The exception is rethrown after the failure page is recorded, so the caller can still
        // redirect using getNextPage.
        throw ree;
      }
    }
    if (action.equals("update")) {
      try {
        updateRecord(request);
        // Update pages carry strdtlid back so the page can show the same record again.
        nextPage = forward + "?msg=0&msgd=0001" + param+"&strdtlid="+strdtlid+"";
      }
      catch (InfoStructDetailHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=0002" + param+"&strdtlid="+strdtlid+"";
        throw ree;
      }
    }

    if (action.equals("remove")) {
      try {
        removeRecord(request);
        // A successful removal does not add strdtlid, but a failed one does.
        nextPage = forward + "?msg=0&msgd=0001" + param;
      }
      catch (InfoStructDetailHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=0002" + param+"&strdtlid="+strdtlid+"";
        throw ree;
      }
    }
    return null;
  }

  /**
   * 根据用户提交的表单信息创建相应的对象
   */
  private void createRecord(HttpServletRequest request) throws
      InfoStructDetailHandlerException {
    try {
      InfoStructDetailForm form = new InfoStructDetailForm();
      InfoStructDetail infostructdetail = new InfoStructDetail();
      form.setStrid(request.getParameter("strid"));
      form.setPStrdtlid(request.getParameter("pStrdtlid"));
      form.setStrdtlcd(request.getParameter("strdtlcd"));

      form.setStrdtlnm(request.getParameter("strdtlnm"));
      form.setStrdtlTpach(request.getParameter("strdtlTpach"));
      form.setEnabled(request.getParameter("enabled"));

      form.setComm(request.getParameter("comm"));
      form.setSortseq(request.getParameter("sortseq"));
      form.setStrdtlval(request.getParameter("strdtlval"));
      form.setCalfunid(request.getParameter("calfunid"));
      // 树路径由父节点计算，不使用页面传递来的strdtlTpach
      String treepath = infostructdetail.getTreePathById(form.
          getPStrdtlid());
      form.setStrdtlTpach(treepath);
      infostructdetail = new InfoStructDetail(form);
      infostructdetail.create();
      return ;
    }
    catch (Exception e) {
      // Every exception, checked or runtime, is reduced to its toString text, so the original
      // stack trace is lost.
      throw new InfoStructDetailHandlerException(
          "Errors when Handler :\n " + e.toString());
    }
  }

  /**
   * 更新指定的InfoStructDetail对象为用户提交的表单信息内容
   */
  private void updateRecord(HttpServletRequest request) throws
      InfoStructDetailHandlerException {
    try {
      InfoStructDetailForm form = new InfoStructDetailForm();
      // Unlike create, update keeps the submitted strdtlTpach and sets strdtlid so store knows
      // which record to change.
      form.setStrdtlid(request.getParameter("strdtlid"));
      
      form.setStrid(request.getParameter("strid"));
      form.setPStrdtlid(request.getParameter("pStrdtlid"));
      form.setStrdtlcd(request.getParameter("strdtlcd"));

      form.setStrdtlnm(request.getParameter("strdtlnm"));
      form.setStrdtlTpach(request.getParameter("strdtlTpach"));
      form.setEnabled(request.getParameter("enabled"));

      form.setComm(request.getParameter("comm"));
      form.setSortseq(request.getParameter("sortseq"));
      form.setStrdtlval(request.getParameter("strdtlval"));
      form.setCalfunid(request.getParameter("calfunid"));
      InfoStructDetail infostructdetail = new InfoStructDetail(form);
      infostructdetail.store();
      return ;
    }
    catch (Exception e) {
      throw new InfoStructDetailHandlerException(
          "Errors when Handler :\n " + e.toString());
    }
  }

  /**
   * 删除指定的id对象
   */
  private void removeRecord(HttpServletRequest request) throws
      InfoStructDetailHandlerException {
    try {
      InfoStructDetailForm form = new InfoStructDetailForm();
      form.setStrdtlid(request.getParameter("strdtlid"));

      InfoStructDetail infostructdetail = new InfoStructDetail(form);
      // Only strdtlid is filled in on the form, and the removal is done through
      // removeConnectByStrdtlid using that id.
      infostructdetail.removeConnectByStrdtlid(form.getStrdtlid());
      return ;
    }
    catch (Exception e) {
      throw new InfoStructDetailHandlerException(
          "Errors when Handler :\n " + e.toString());
    }
  }

  public String getNextPage() {
    return contextPath + nextPage;
  }

  /**
   * 页面地址只能是本应用内的路径，不能带协议或主机名
   */
  private static String toLocalPath(String path) {
    String p = path.trim();
    // Any scheme prefix, such as "http:" or "mailto:", makes the whole path "".
    if (p.matches("(?s)^[A-Za-z][A-Za-z0-9+.\\-]*:.*")) {
      return "";
    }
    // Leading slashes and backslashes become one "/", so "//host/x" becomes "/host/x" and "\\a"
    // becomes "/a".
    return p.replaceFirst("^[/\\\\]+", "/");
  }
}
