/*
 * Handles a servlet request that creates, updates or removes a postil record, chosen by the action
 * parameter. processRequest reads action, forward and param and normalises forward and param. The
 * matching private method then builds a PostilForm from request parameters and hands it to a new
 * Postil business object. The outcome is encoded as msg and msgd query parameters on nextPage,
 * which is set even when the operation fails and the exception is rethrown. getNextPage adds the
 * context path, so it must be called after processRequest on the same instance, which keeps all
 * request state in fields.
 */
package org.solvelor.application.epb.postil.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.postil.Postil;
import org.solvelor.application.epb.postil.PostilException;
import org.solvelor.application.epb.postil.bean.PostilForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class PostilHandler implements RequestHandler
 {

  // out next page
  private String nextPage = "";

  // Requested action
  private String action   = "";

  private String param    = "";

  private String forward  = "";

  /**
   * Captured in processRequest and prepended by getNextPage; it stays empty until a request has
   * been processed.
   */
  private String contextPath   = "";
  
  /*
   * (非 Javadoc)
   * 
   * @see
   * org.solvelor.application.framework.component.handler.RequestHandler#processRequest
   * (javax.servlet.http.HttpServletRequest)
   */
  public Object processRequest(HttpServletRequest request)
      throws PostilHandlerException
   {

    // Get Action String
    action = request.getParameter("action");

    // Get Forward String
    forward = request.getParameter("forward");

    // Get Parameter String
    param = request.getParameter("param");
    
    // Get Context Path
    contextPath = request.getContextPath();
    

    // A missing param becomes empty, so the concatenations below never append the text null.
    if (param == null) {
      param = "";
    } else {
      // Backquotes are turned into ampersands so several extra query parameters can travel in one
      // param value; for example `id=5`p=2 becomes &id=5&p=2 and is appended after msgd.
      param = param.replace('`', '&');
    }

    // A forward that is absent or not a local path is dropped, so nextPage then starts directly
    // with the query string, e.g. ?msg=0&msgd=0001.
    if (forward == null || !isLocalPath(forward)) {
      forward = "";
    }

    // [异常处理] Action 为空
    if (action == null) {
      // This is an unchecked exception, not PostilHandlerException, and it is thrown before
      // nextPage is set.
      throw new NullPointerException("No action parameter!");
    }

    // 创建 Postil 信息
    if (action.equals("create")) {
      // On success nextPage becomes forward plus ?msg=0&msgd=0001 plus param, e.g.
      // /list.jsp?msg=0&msgd=0001&id=5.
      try {
        // 创建 Postil 记录
        createRecord(request);

         // [当前页流程运行成功] forward 到下一页并传递提示消息
        nextPage = forward + "?msg=0&msgd=0001" + param + "";
      } catch (PostilHandlerException ree) {
        // On failure msg=1 and msgd takes the code carried by the exception, so forward /list.jsp
        // with param &id=5 gives /list.jsp?msg=1&msgd= followed by that code and then &id=5.
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "";
        // nextPage is assigned before rethrowing, so a caller that catches the exception can still
        // redirect with the error code.
        throw ree;
      }
    }

    // 修改 Postil 信息
    if (action.equals("update")) {
      // Uses the same success and failure encoding as create.
      try {
        updateRecord(request);

         // [当前页流程运行成功] forward 到下一页并传递提示消息
        nextPage = forward + "?msg=0&msgd=0001" + param + "";
      } catch (PostilHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "";
        throw ree;
      }
    }

    // 删除 Postil 信息
    if (action.equals("remove")) {
      try {
        removeRecord(request);

        nextPage = forward + "?msg=0&msgd=0001" + param;
      } catch (PostilHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
        throw ree;
      }
    }

    // The return value is always null; results reach the caller through nextPage and thrown
    // exceptions. An action other than create, update or remove matches no branch and leaves
    // nextPage unchanged.
    return null;
  }

  /**
   * 创建 Postil 记录
   * 
   * @param request
   * @throws PostilHandlerException
   */
  private void createRecord(HttpServletRequest request)
      throws PostilHandlerException
   {
    try {
      // 1. 初始化 Db 表中新增记录对象 PostilForm
      PostilForm recordForm = new PostilForm();
      // Each field is copied from the request parameter of the same name, and an absent parameter
      // gives null.
      recordForm.setDataid(request.getParameter("dataid"));
      recordForm.setOperid(request.getParameter("operid"));
      recordForm.setPPostilid(request.getParameter("pPostilid"));
      recordForm.setPostilcomm(request.getParameter("postilcomm"));
      recordForm.setPostilid(request.getParameter("postilid"));
      recordForm.setPostiltime(request.getParameter("postiltime"));
      recordForm.setPostiltitle(request.getParameter("postiltitle"));
      recordForm.setPostiltypeid(request.getParameter("postiltypeid"));
      recordForm.setPostiltypenm(request.getParameter("postiltypenm"));
      recordForm.setWfinstid(request.getParameter("wfinstid"));
      recordForm.setWfnodeid(request.getParameter("wfnodeid"));
      // 传递动态获取量：当前登录用户 login_name, 当前登录用户中文姓名 username
      recordForm.setUserName(request.getParameter("login_name"));
      recordForm.setRealName(request.getParameter("username"));
      // 传递批示类型
      String postilTypeNm = new Postil().getPostilTypeNm(request.getParameter("postiltypeid"));
      // A type name found for postiltypeid replaces the postiltypenm sent with the request, while
      // a null or empty lookup result keeps the sent value. The lookup runs on a separate
      // no-argument Postil instance.
      if (postilTypeNm != null && !postilTypeNm.equals("")) recordForm.setPostiltypenm(postilTypeNm);

      // 2. 实体化Postil类,传递Db 表中新增记录对象 PostilForm
      Postil postil = new Postil(recordForm);

      // 3. 调用 postil BO实体的 create()方法,创建一条 postil 记录
      postil.create();
    } catch (PostilException e) {
      // The PostilException's message code is kept so processRequest can put it into msgd; other
      // exceptions are not caught here.
      throw new PostilHandlerException(e.toString(), e.getMsgcd());
    }
  }

  /**
   * 修改 Postil 记录
   * 
   * @param request
   * @throws PostilHandlerException
   */
  private void updateRecord(HttpServletRequest request)
      throws PostilHandlerException
   {
    try {
      // 1. 初始化 Db 表中需修改记录对象 PostilForm
      PostilForm recordForm = new PostilForm();
      // Unlike createRecord, no user names are set, and postiltypenm is taken from the request
      // without a lookup.
      recordForm.setDataid(request.getParameter("dataid"));
      recordForm.setOperid(request.getParameter("operid"));
      recordForm.setPPostilid(request.getParameter("pPostilid"));
      recordForm.setPostilcomm(request.getParameter("postilcomm"));
      recordForm.setPostilid(request.getParameter("postilid"));
      recordForm.setPostiltime(request.getParameter("postiltime"));
      recordForm.setPostiltitle(request.getParameter("postiltitle"));
      recordForm.setPostiltypeid(request.getParameter("postiltypeid"));
      recordForm.setPostiltypenm(request.getParameter("postiltypenm"));
      recordForm.setWfinstid(request.getParameter("wfinstid"));
      recordForm.setWfnodeid(request.getParameter("wfnodeid"));

      // 2. 实体化Postil类,传递Db 表中需修改记录对象 PostilForm
      Postil postil = new Postil(recordForm);

      // 3. 调用 postil BO实体的 store()方法,修改一条 postil 记录
      postil.store();
    } catch (PostilException e) {
      throw new PostilHandlerException(e.toString(), e.getMsgcd());
    }
  }

  /**
   * 删除 Postil 记录
   * 
   * @param request
   * @throws PostilHandlerException
   */
  private void removeRecord(HttpServletRequest request)
      throws PostilHandlerException
   {
    try {
      // 1. 初始化 Db 表中需操作记录对象 PostilForm
      PostilForm recordForm = new PostilForm();
      // Only postilid is filled, so it alone identifies the record handed to remove.
      recordForm.setPostilid(request.getParameter("postilid"));

      // 2. 实体化Postil类,传递Db 表中需操作记录对象 PostilForm
      Postil postil = new Postil(recordForm);

      // 3. 调用 postil BO实体的 remove()方法,删除一条 postil 记录
      postil.remove();
    } catch (PostilException e) {
      throw new PostilHandlerException(e.toString(), e.getMsgcd());
    }
  }

  // get next page
  public String getNextPage() {
    // With context path /app and nextPage /list.jsp?msg=0&msgd=0001 this returns
    // /app/list.jsp?msg=0&msgd=0001.
    return contextPath + nextPage;
  }

  /**
   * 判断 forward 是否为本应用内的路径（不含协议、主机）
   * 
   * @param path
   * @return
   */
  private static boolean isLocalPath(String path) {
    // Any control character below 0x20, such as CR or LF, anywhere in the raw path rejects it;
    // this check runs before trim, which would otherwise strip such characters at the ends.
    for (int i = 0; i < path.length(); i++) {
      if (path.charAt(i) < 0x20) {
        return false;
      }
    }
    String p = path.trim();
    // Paths starting with // or with a backslash form can name another host, so they are rejected.
    if (p.startsWith("//") || p.startsWith("\\") || p.startsWith("/\\")) {
      return false;
    }
    for (int i = 0; i < p.length(); i++) {
      char c = p.charAt(i);
      if (c == '/' || c == '?' || c == '#') {
        break;
      }
      if (c == ':') {
        return false;
      }
    }
    return true;
  }

}
