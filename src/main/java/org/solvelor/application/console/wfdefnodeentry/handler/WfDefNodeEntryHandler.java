/*
 * Handles a console request that creates, updates or removes one WF_DEFNODE_ENTRY record, keyed by
 * the wfnodeid and dataid request parameters. processRequest copies the parameters into instance
 * fields and dispatches on action to one of three private methods. Each of those methods builds a
 * WfDefNodeEntryForm and a WfDefNodeEntry. processRequest then records in nextPage the page to
 * show, with a success or failure message code. getNextPage reads the fields that processRequest
 * set, so it must be called afterwards on the same instance.
 */
package org.solvelor.application.console.wfdefnodeentry.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfdefnodeentry.WfDefNodeEntry;
import org.solvelor.application.console.wfdefnodeentry.bean.WfDefNodeEntryForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * 表单名称:request handler for table : WF_DEFNODE_ENTRY 功能说明：request handler for java bean :
 * WfDefNodeEntry ,增，删，改
 */
public class WfDefNodeEntryHandler implements RequestHandler {
  /**
   * This field is kept between calls. An action other than create, update or remove leaves it as
   * the previous call on this instance set it, or empty on a fresh instance.
   */
  private String nextPage = "";
  private String action = "";
  private String param = ""; //参数(用以进行查询记录或者定位到主页面记录的定位位置)
  private String forward = ""; //向前返回的页面
  private String contextPath = ""; //当前应用的名称:context path
  private String wfnodeid = "";
  private String dataid = "";

  /**
   * 通过HttpServletRequest接收界面传递过来的参数，通过参数action的值，调用WfDefNodeEntry的特定方法：
   * 如果action的值为create，表示要创建WF_DEFNODE_ENTRY记录；如果action的值为update，表示要修改记录；
   * 如果action的值为remove，表示要删除记录。
   * 为此根据请求的参数生成WfDefNodeEntry对象。
   * @param request HttpServletRequest
   * @throws WfDefNodeEntryHandlerException
   * @return Object
   */
  public Object processRequest(HttpServletRequest request) throws WfDefNodeEntryHandlerException {
    //获取操作类型的参数
    action = request.getParameter("action");

    //获取点击完请求名称后要跳转的下一页面
    forward = request.getParameter("forward");

    //获取提交过来的参数
    param = request.getParameter("param");

    //获取当前应用的名称
    contextPath = request.getContextPath();
    wfnodeid = request.getParameter("wfnodeid");
    dataid = request.getParameter("dataid");

    // A missing param becomes empty. Otherwise each backquote becomes '&', so "`a=1`b=2" is
    // appended as "&a=1&b=2" after the message codes.
    if (param == null) {
      param = "";
    }
    else {
      param = param.replace('`', '&');
    }

    // A forward that is missing or that FormUtil.isLocalPath rejects is dropped. The next page is
    // then only the query string after the context path.
    if (forward == null || !FormUtil.isLocalPath(forward)) {
      forward = "";
    }
    // This check runs only after the other fields are set, and a missing action fails with
    // NullPointerException rather than a handler exception.
    if (action == null) {
      throw new NullPointerException("No action parameter!");
    }

    //对于创建操作
    if (action.equals("create")) {
      try {
        this.createRecord(request);
        // For example, forward "/list.jsp" and param "&p=1" give "/list.jsp?msg=0&msgd=0001&p=1".
        // A failure uses msg=1&msgd=0002 instead.
        nextPage = forward + "?msg=0&msgd=0001" + param;
      }
      catch (WfDefNodeEntryHandlerException ree) {
        // nextPage is set before the rethrow, so a caller that catches the exception still gets
        // the failure page from getNextPage.
        nextPage = forward + "?msg=1&msgd=0002" + param;
        throw ree;
      }
    }

    //对于修改操作
    if (action.equals("update")) {
      try {
        this.updateRecord(request);
        // Update carries wfnodeid and dataid back on both outcomes. A missing parameter is
        // appended as the text null.
        nextPage = forward + "?msg=0&msgd=0001" + param+"&wfnodeid="+wfnodeid +"&dataid="+dataid+"";
      }
      catch (WfDefNodeEntryHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=0002" + param+"&wfnodeid="+wfnodeid +"&dataid="+dataid+"";
        throw ree;
      }
    }

    //对于删除操作
    if (action.equals("remove")) {
      try {
        this.removeRecord(request);
        nextPage = forward + "?msg=0&msgd=0001" + param;
      }
      catch (WfDefNodeEntryHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=0002" + param+"&wfnodeid="+wfnodeid +"&dataid="+dataid+"";
        throw ree;
      }
    }
    return null;
  }

  /**
   * 创建表记录
   * @param request HttpServletRequest
   * @throws WfDefNodeEntryHandlerException
   */
  private void createRecord(HttpServletRequest request) throws WfDefNodeEntryHandlerException {
    try {
      //获取请求中的所有参数后生成Java Bean
      WfDefNodeEntryForm form = new WfDefNodeEntryForm();
      // Only wfnodeid and dataid are copied from the request, and WfDefNodeEntry works from that
      // form.
      form.setWfnodeid(request.getParameter("wfnodeid"));
      form.setDataid(request.getParameter("dataid"));
      WfDefNodeEntry wfdefnodeentry = new WfDefNodeEntry(form);
      wfdefnodeentry.create();
    }
    catch (Exception e) {
      // Any exception is rewrapped with only its toString text, so the original exception is not
      // attached as a cause.
      throw new WfDefNodeEntryHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

  /**
   * 更新表记录
   * @param request HttpServletRequest
   * @throws WfDefNodeEntryHandlerException
   */
  private void updateRecord(HttpServletRequest request) throws WfDefNodeEntryHandlerException {
    try {
      //获取请求中的所有参数后生成Java Bean
      WfDefNodeEntryForm form = new WfDefNodeEntryForm();
      form.setWfnodeid(request.getParameter("wfnodeid"));
      form.setDataid(request.getParameter("dataid"));
      WfDefNodeEntry wfdefnodeentry = new WfDefNodeEntry(form);
      wfdefnodeentry.store();
    }
    catch (Exception e) {
      throw new WfDefNodeEntryHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

  /**
   * 通过传递过来的wfnodeid和dataid值删除WF_DEFNODE_ENTRY记录
   * @param request HttpServletRequest
   * @throws WfDefNodeEntryHandlerException
   */
  private void removeRecord(HttpServletRequest request) throws WfDefNodeEntryHandlerException {
    try {
      WfDefNodeEntryForm form = new WfDefNodeEntryForm();
      form.setWfnodeid(request.getParameter("wfnodeid"));
      form.setDataid(request.getParameter("dataid"));
      WfDefNodeEntry wfdefnodeentry = new WfDefNodeEntry(form);
      wfdefnodeentry.remove();
    }
    catch (Exception e) {
      throw new WfDefNodeEntryHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

  /**
   * 在处理完用户请求后, get the next page to be show.
   * @return String 返回要显示的页面名称
   */
  public String getNextPage() {
    // For example, context path "/app" and nextPage "/list.jsp?msg=0&msgd=0001" give
    // "/app/list.jsp?msg=0&msgd=0001".
    return (contextPath + nextPage);
  }

}
