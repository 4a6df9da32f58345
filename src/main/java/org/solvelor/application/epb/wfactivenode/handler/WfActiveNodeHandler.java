/*
 * Handles a servlet request that creates, updates or deletes an active node, chosen by the action
 * parameter, and works out the page to go to next. processRequest first fills the per-request
 * fields. One record method then copies request parameters into a WfActiveNodeForm and calls the
 * business object, turning business failures into handler exceptions that keep the message code.
 * The outcome is written as msg and msgd query parameters on the forward path. getNextPage adds
 * the context path, so it is meaningful only after processRequest has run on the same instance.
 */
package org.solvelor.application.epb.wfactivenode.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.wfactivenode.WfActiveNode;
import org.solvelor.application.epb.wfactivenode.WfActiveNodeException;
import org.solvelor.application.epb.wfactivenode.bean.WfActiveNodeForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * 利用MVC模型完成对客户端请求的处理。负责处理客户端的添加、更新和删除等业务事
 * 件，也就是对所有的业务请求进行处理。
 */
public class WfActiveNodeHandler implements RequestHandler {
  // 下一个页面
  private String nextPage  = "";
  // 操作动作
  private String action = "";
  // 返回参数
  private String param = "";
  // 源连接
  private String forward = "";
  // contextPath
  private String contextPath = "";
  // acnodeid
  private String acnodeid = "";

  // 处理 HTTP 请求
  public Object processRequest(HttpServletRequest request) throws WfActiveNodeHandlerException{
    // 取得操作动作
    action = request.getParameter("action");
    // 取得源地址
    forward = request.getParameter("forward");
    // 取得返回参数
    param = request.getParameter("param");
    // 取得 context 路径
    contextPath = request.getContextPath();
    // acnodeid
    acnodeid = FormUtil.encode(request.getParameter("acnodeid"));

    // The returned parameter string uses backquotes in place of ampersands so it travels as one
    // value: `a=1`b=2 becomes &a=1&b=2, appended right after msgd.
    if(param == null) param="";
    else param = param.replace('`','&');

    // A missing or non-local forward becomes empty, so the result is only the query, e.g.
    // ?msg=0&msgd=0001, under the context path.
    if(forward == null || !isLocalPath(forward)) forward="";
    
    // An action other than the three known names passes every test below, leaves nextPage at its
    // previous value and returns null.
    if(action == null){
      throw new NullPointerException("No action parameter!");
    }

    // 判断操作动作
    // create 表示请求操作为创建记录
    if(action.equals("create")){
      try{
        this.createRecord(request);
        // acnodeid here is the encoded copy read at the top, not a value produced by the insert.
        nextPage = forward+ "?msg=0"+ "&msgd=0001" + param + "&acnodeid=" + acnodeid + "";
      }
      catch(WfActiveNodeHandlerException ree){
        // nextPage is set before rethrowing, so a caller that catches the exception can still
        // redirect with msg=1 and the cause's message code.
        nextPage = forward + "?msg=1" + "&msgd=" + ree.getMsgcd() + param + "&acnodeid=" + acnodeid + "";
        throw ree;
      }
    }

    // update 表示请求操作为更新记录
    if(action.equals("update")){
      try{
        this.updateRecord(request);
        nextPage = forward + "?msg=0" + "&msgd=0001" + param + "&acnodeid=" + acnodeid + "";
      }
      catch(WfActiveNodeHandlerException ree){
        nextPage = forward + "?msg=1" + "&msgd=" + ree.getMsgcd() + param + "&acnodeid=" + acnodeid + "";
        throw ree;
      }
    }

    // remove 表示请求操作为删除记录
    if(action.equals("remove")){
      try{
        this.removeRecord(request);
        // Unlike create and update, the removal result carries no acnodeid.
        nextPage = forward + "?msg=0" + "&msgd=0001" + param;
      }
      catch(WfActiveNodeHandlerException ree){
        nextPage = forward + "?msg=1" + "&msgd=" + ree.getMsgcd() + param;
        throw ree;
      }
    }

    // The outcome is carried only in nextPage; the return value is always null.
    return null;
  }

  // 创建流程·节点·实例==定义流程的动作
  private void createRecord(HttpServletRequest request) throws WfActiveNodeHandlerException{
    try{
      // 取得页面提交表单数据
      WfActiveNodeForm form = new WfActiveNodeForm();
      // The form gets the nine fields the insert statement lists, all but acnodeid, each taken raw
      // from the request and null when absent.
      form.setChgdatapri(request.getParameter("chgdatapri"));
      form.setNodestatId(request.getParameter("nodestatId"));
      form.setTaskaccepttime(request.getParameter("taskaccepttime"));
      form.setTaskadvicetime(request.getParameter("taskadvicetime"));
      form.setTaskcommittime(request.getParameter("taskcommittime"));
      form.setUpnodeacid(request.getParameter("upnodeacid"));
      form.setUpnodeid(request.getParameter("upnodeid"));
      form.setWfinstid(request.getParameter("wfinstid"));
      form.setWfnodeid(request.getParameter("wfnodeid"));
      // 调用业务添加数据
      WfActiveNode wfactivenode = new WfActiveNode(form);
      wfactivenode.create();
    }
    catch(WfActiveNodeException e){
      // Keeps the business message code so processRequest can place it in msgd.
      throw new WfActiveNodeHandlerException(e.toString(), e.getMsgcd());
    }
  }

  // 更新一条流程·节点·实例==定义流程的动作
  private void updateRecord(HttpServletRequest request) throws WfActiveNodeHandlerException{
    try{
      WfActiveNodeForm form = new WfActiveNodeForm();
      // Update also sets acnodeid, taken raw rather than encoded, to identify the row.
      form.setAcnodeid(request.getParameter("acnodeid"));
      form.setChgdatapri(request.getParameter("chgdatapri"));
      form.setNodestatId(request.getParameter("nodestatId"));
      form.setTaskaccepttime(request.getParameter("taskaccepttime"));
      form.setTaskadvicetime(request.getParameter("taskadvicetime"));
      form.setTaskcommittime(request.getParameter("taskcommittime"));
      form.setUpnodeacid(request.getParameter("upnodeacid"));
      form.setUpnodeid(request.getParameter("upnodeid"));
      form.setWfinstid(request.getParameter("wfinstid"));
      form.setWfnodeid(request.getParameter("wfnodeid"));
      WfActiveNode wfactivenode = new WfActiveNode(form);
      wfactivenode.store();
    }
    catch(WfActiveNodeException e){
      throw new WfActiveNodeHandlerException(e.toString(), e.getMsgcd());
    }
  }

  // 删除一条流程·节点·实例==定义流程的动作
  private void removeRecord(HttpServletRequest request) throws WfActiveNodeHandlerException{
    try{
      WfActiveNodeForm form = new WfActiveNodeForm();
      // Only the id is read for a removal.
      form.setAcnodeid(request.getParameter("acnodeid"));
      WfActiveNode wfactivenode = new WfActiveNode(form);
      wfactivenode.remove();
    }
    catch(WfActiveNodeException e){
      throw new WfActiveNodeHandlerException(e.toString(), e.getMsgcd());
    }
  }

  // 取得下一个页面
  public String getNextPage(){
    // contextPath is prepended even when forward was cleared, giving for example
    // /app?msg=0&msgd=0001.
    return contextPath + nextPage;
  }

  // 判断路径是否为本站内的相对路径
  private static boolean isLocalPath(String path){
    // Rejects any control character below 0x20 or DEL; an empty path passes every check and counts
    // as local.
    for(int i = 0; i < path.length(); i++){
      if(path.charAt(i) < 0x20 || path.charAt(i) == 0x7f) return false;
    }
    // Two leading slashes or backslashes in any mix, such as //host or \/host, name another host,
    // so the path is refused.
    if(path.length() > 1
        && (path.charAt(0) == '/' || path.charAt(0) == '\\')
        && (path.charAt(1) == '/' || path.charAt(1) == '\\')){
      return false;
    }
    // With no colon there is no scheme, so page.jsp or /app/list is local.
    int colon = path.indexOf(':');
    if(colon < 0) return true;
    // A slash, question mark or hash before the first colon puts the colon in the path, query or
    // fragment: /a:b and ?x=a:b are local, while http:x returns false.
    for(int i = 0; i < colon; i++){
      char c = path.charAt(i);
      if(c == '/' || c == '?' || c == '#') return true;
    }
    return false;
  }
}
