/*
 * Handles a bulletin request by reading its parameters, checking that the forward target is a path
 * inside this application, and dispatching on action to create, update or remove a bulletin. The
 * BulletinForm is filled from the request, wrapped in a Bulletin model and acted on there. The
 * outcome is recorded as a redirect URL in nextPage. Request values live in instance fields, so
 * getNextPage reports on the last processRequest call made on this instance and is only meaningful
 * after it.
 */
package org.solvelor.application.console.bulletin.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.bulletin.Bulletin;
import org.solvelor.application.console.bulletin.BulletinException;
import org.solvelor.application.console.bulletin.bean.BulletinForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * 通知公告
 * <p>
 */
public class BulletinHandler implements RequestHandler {
  /**
   * Stays "" until an action succeeds or fails; if a later call's action matches none of the three
   * branches, the value from the previous call is kept.
   */
  private String nextPage = "";
  private String action = "";
  private String param = "";
  private String forward = "";
  private String contextPath = "";
  private String bulletinId = "";

  // Constructor
  public BulletinHandler() {}

//默认获取接受RequestListener监听的事件请求
  public Object processRequest(HttpServletRequest request)
      throws BulletinHandlerException {
    this.action = request.getParameter("action");
    this.forward = request.getParameter("forward");
    this.param = request.getParameter("param");
    this.contextPath        = request.getContextPath();
    this.bulletinId = request.getParameter("bulletinId");

    if (this.param == null) {
      this.param = "";
    }
    else {
      // Backquotes let several extra query pairs travel inside one parameter, e.g.
      // "`page=2`size=10" becomes "&page=2&size=10", which is appended directly after the msgd
      // value.
      this.param = this.param.replace('`', '&');
    }

    // A missing or rejected forward becomes "", so the redirect is just the query string under the
    // context path.
    if (this.forward == null || !isLocalPath(this.forward)) {
      this.forward = "";
    }

    // 如果没有正确的参数，抛出空指针异常
    if (action == null) {
      // Thrown before any branch runs, so nextPage is left unchanged.
      throw new NullPointerException("No action parameter!");
    }

    //创建通知公告
    if (action.equals("create")) {
      try {
        createRecord(request);
        // Example: forward "/list.jsp", param "&p=1", bulletinId "7" gives
        // "/list.jsp?msg=0&msgd=0001&p=1&bulletinId=7". A missing bulletinId is concatenated as
        // the text "null".
        this.nextPage = this.forward + "?msg=0&msgd=0001" + this.param +
            "&bulletinId=" + bulletinId + "";
      }
      catch (BulletinHandlerException ree) {
        // The error URL carries msg=1 and the model's message code, and is set before rethrowing,
        // so the caller can still redirect through getNextPage.
        this.nextPage = this.forward + "?msg=1&msgd=" + ree.getMsgcd() +
            this.param + "&bulletinId=" + bulletinId + "";
        throw ree;
      }
    }

    //更新通知公告
    if (action.equals("update")) {
      try {
        updateRecord(request);
        this.nextPage = this.forward + "?msg=0&msgd=0001" + this.param +
            "&bulletinId=" + bulletinId + "";
      }
      catch (BulletinHandlerException ree) {
        this.nextPage = this.forward + "?msg=1&msgd=" + ree.getMsgcd() +
            this.param + "&bulletinId=" + bulletinId + "";
        throw ree;
      }
    }

    //删除通知公告
    if (action.equals("remove")) {
      try {
        removeRecord(request);
        // The removed record no longer exists, so unlike create and update no bulletinId is echoed
        // back.
        this.nextPage = this.forward + "?msg=0&msgd=0001" + this.param;
      }
      catch (BulletinHandlerException ree) {
        this.nextPage = this.forward + "?msg=1&msgd=" + ree.getMsgcd() +
            this.param;
        throw ree;
      }
    }

    // The result is always null; callers read the outcome through getNextPage.
    return null;
  }


  //创建通知公告
  private void createRecord(HttpServletRequest request) throws
      BulletinHandlerException {
    try {
      BulletinForm form = new BulletinForm();
      form.setBcoperid(request.getParameter("bcoperid"));
      form.setBctime(request.getParameter("bctime"));
      form.setBcusername(request.getParameter("bcusername"));
      form.setBulletintitle(request.getParameter("bulletintitle"));
      form.setExpiretime(request.getParameter("expiretime"));
      form.setLinkfile(request.getParameter("linkfile"));

      // 设置表单后生成模型
      Bulletin bulletin = new Bulletin(form);
      // The form carries no bulletinId here, unlike the update path.
      bulletin.create();
    }
    catch (BulletinException e) {
      // Keeps the model's message code so processRequest can put it into the msgd parameter.
      throw new BulletinHandlerException(e.toString(), e.getMsgcd());
    }
  }

  //更新通知公告
  private void updateRecord(HttpServletRequest request) throws
      BulletinHandlerException {
    try {
      BulletinForm form = new BulletinForm();
      form.setBcoperid(request.getParameter("bcoperid"));
      form.setBctime(request.getParameter("bctime"));
      form.setBcusername(request.getParameter("bcusername"));
      // The id from the request identifies which record store updates.
      form.setBulletinId(request.getParameter("bulletinId"));
      form.setBulletintitle(request.getParameter("bulletintitle"));
      form.setExpiretime(request.getParameter("expiretime"));
      form.setLinkfile(request.getParameter("linkfile"));

      // 设置表单后生成模型
      Bulletin bulletin = new Bulletin(form);
      bulletin.store();
    }
    catch (BulletinException e) {
      throw new BulletinHandlerException(e.toString(), e.getMsgcd());
    }
  }

// 删除通知公告
  private void removeRecord(HttpServletRequest request) throws
      BulletinHandlerException {
    try {
      BulletinForm form = new BulletinForm();
      // Only the id is filled, because remove needs nothing else from the form.
      form.setBulletinId(request.getParameter("bulletinId"));

      // 设置表单后生成模型
      Bulletin bulletin = new Bulletin(form);
      bulletin.remove();
    }
    catch (BulletinException e) {
      throw new BulletinHandlerException(e.toString(), e.getMsgcd());
    }
  }

  //跳转页面只能是本应用内的路径
  private static boolean isLocalPath(String path) {
    for (int i = 0; i < path.length(); i++) {
      // Any control character, such as CR or LF, rejects the whole path.
      if (Character.isISOControl(path.charAt(i))) {
        return false;
      }
    }
    // Backslashes are treated as slashes, so "\\host" is also caught by the "//" check below.
    String p = path.replace('\\', '/');
    // A leading "//" names another host, so it is not a local path.
    if (p.startsWith("//")) {
      return false;
    }
    int colon = p.indexOf(':');
    if (colon >= 0) {
      int slash = p.indexOf('/');
      int query = p.indexOf('?');
      if ((slash < 0 || colon < slash) && (query < 0 || colon < query)) {
        return false;
      }
    }
    return true;
  }

  // Return Method
  public String getNextPage() {
    // Prefixes the context path, so forward values are relative to the application root.
    return this.contextPath + this.nextPage;
  }
}
