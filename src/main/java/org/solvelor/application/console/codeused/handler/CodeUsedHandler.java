/*
 * Handles one servlet request that creates, updates or batch-removes code-usage records, chosen by
 * the action parameter. processRequest reads the request parameters into fields, turns them into a
 * CodeUsedForm and passes it to CodeUsed. It then records a redirect target with a success or
 * failure message code. The caller reads that target through getNextPage after processRequest,
 * even when processRequest throws. The fields hold per-request state, so one instance should not
 * serve concurrent requests.
 */
package org.solvelor.application.console.codeused.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.codeused.CodeUsed;
import org.solvelor.application.console.codeused.bean.CodeUsedForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class CodeUsedHandler implements RequestHandler {

  /**
   * Path relative to the context, with the message query string appended; getNextPage adds the
   * context path in front.
   */
  private String nextPage = ""; // 返回的下一页

  private String action = "";

  private String param = "";

  private String forward = "";

  private String contextPath = "";

  private String usedid = "";

  /**
   * Always returns null; the result is left in nextPage.
   */
  public Object processRequest(HttpServletRequest request) throws CodeUsedHandlerException {
    // 处理系统参数
    action = request.getParameter("action");
    forward = request.getParameter("forward");
    param = request.getParameter("param");
    contextPath = request.getContextPath();
    usedid = request.getParameter("usedid");

    if (param == null) {
      param = "";
    } else {
      // Backticks in param stand for ampersands, so "`page=2" becomes "&page=2" and is appended as
      // extra query parameters.
      param = param.replace('`', '&');
    }
    // A missing forward, or one that names a scheme or host, is cleared, so the redirect stays
    // inside the application.
    if (forward == null || !isLocalPath(forward)) {
      forward = "";
    }
    if (action == null) {
      throw new NullPointerException("No action parameter!");
    }

    // 创建CodeUsed
    if (action.equals("create")) {
      try {
        this.createRecord(request);
        this.nextPage = forward + "?msg=0&msgd=0001" + param;
      } catch (CodeUsedHandlerException ree) {
        // nextPage is set before the rethrow, so getNextPage reports the failure message even
        // though the exception propagates.
        this.nextPage = forward + "?msg=1&msgd=0002" + param;
        throw ree;
      }
    }

    // 更新CodeUsed
    if (action.equals("update")) {
      try {
        this.updateRecord(request);
        this.nextPage = forward + "?msg=0&msgd=0001" + param + "&usedid=" + usedid + "";
      } catch (CodeUsedHandlerException ree) {
        this.nextPage = forward + "?msg=1&msgd=0002" + param + "&usedid=" + usedid + "";
        throw ree;
      }
    }

    //删除CodeUsed
    if (action.equals("remove")) {
      try {
        this.batch_remove(request);
        this.nextPage = forward + "?msg=0&msgd=0001" + param;
      } catch (CodeUsedHandlerException ree) {
        this.nextPage = forward + "?msg=1&msgd=0002" + param + "&usedid=" + usedid + "";
        throw ree;
      }
    }

    return null;
  }

  /**
   * 新增记录
   * @param request
   * @throws CodeUsedHandlerException
   */
  private void createRecord(HttpServletRequest request) throws CodeUsedHandlerException {
    // 创建CodeUsed
    try {
      CodeUsedForm form = new CodeUsedForm();
      form.setCategoryId(request.getParameter("categoryId")); // Db: 分类id
      form.setTnm(request.getParameter("tnm")); // Db: 表名
      form.setColnm(request.getParameter("colnm")); // Db: 列名
      form.setOperlist(request.getParameter("operlist")); // Db: 操作列表 0:可删除 1:可修改
      // Replaces the operlist value set just above with the two flags joined in order. For
      // example, canDelete "1" and canUpdate "0" give "10".
      String operlist = request.getParameter("canDelete") + request.getParameter("canUpdate");
      form.setOperlist(operlist);
      CodeUsed codeused = new CodeUsed(form);
      // Any exception from building or saving is wrapped into a CodeUsedHandlerException that
      // carries only its toString text.
      codeused.create();
    } catch (Exception e) {
      throw new CodeUsedHandlerException(
          "Errors when Handler :\n " + e.toString());
    }
  }

  /**
   * 更新记录
   * @param request
   * @throws CodeUsedHandlerException
   */
  private void updateRecord(HttpServletRequest request) throws CodeUsedHandlerException {
    try {
      CodeUsedForm form = new CodeUsedForm();
      // usedid selects which row store() overwrites.
      form.setUsedid(request.getParameter("usedid"));
      form.setCategoryId(request.getParameter("categoryId")); // Db: 分类id
      form.setTnm(request.getParameter("tnm")); // Db: 表名
      form.setColnm(request.getParameter("colnm")); // Db: 列名
      form.setOperlist(request.getParameter("operlist")); // Db: 操作列表 0:可删除 1:可修改

      String operlist = request.getParameter("canDelete") + request.getParameter("canUpdate");
      form.setOperlist(operlist);
      CodeUsed codeused = new CodeUsed(form);
      codeused.store();
    } catch (Exception e) {
      throw new CodeUsedHandlerException(
          "Errors when Handler :\n " + e.toString());
    }
  }

  /**
   * 增加批量删除
   * @param request
   * @throws CodeUsedHandlerException
   */
  private void batch_remove(HttpServletRequest request) throws CodeUsedHandlerException {
    // 删除CodeUsed
    try {
      String usedIds = request.getParameter("ids"); // 批量删除
      // ids is a backtick-separated list, for example "3`7`9". Each token is removed in turn. A
      // failure stops the loop, and the removals already done stay done.
      StringTokenizer usedIdsSt = new StringTokenizer(usedIds, "`");
      String usedId = "";
      while(usedIdsSt.hasMoreTokens()){
        usedId = usedIdsSt.nextToken();
        CodeUsedForm form = new CodeUsedForm();
        form.setUsedid(usedId);
        CodeUsed codeused = new CodeUsed(form);
        codeused.remove();
      }
    } catch (Exception e) {
      throw new CodeUsedHandlerException(
          "Errors when Handler :\n " + e.toString());
    }
  }

  /**
   * 删除记录
   * @param request
   * @throws CodeUsedHandlerException
  */
  private void removeRecord(HttpServletRequest request) throws CodeUsedHandlerException {
    // 删除CodeUsed
    try {
      CodeUsedForm form = new CodeUsedForm();
      form.setUsedid(request.getParameter("usedid"));
      CodeUsed codeused = new CodeUsed(form);
      codeused.remove();
    } catch (Exception e) {
      throw new CodeUsedHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

  public String getNextPage() {
    return this.contextPath + nextPage;
  }

  /**
   * 判断是否为应用内的相对路径（不含协议与主机）
   */
  private static boolean isLocalPath(String path) {
    if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\")) {
      return false;
    }
    int colon = path.indexOf(':');
    int slash = path.indexOf('/');
    return colon < 0 || (slash >= 0 && slash < colon);
  }

}
