/*
 * Turns an HTTP request into a create, update or remove of a log record and works out the page to
 * go to next. processRequest reads action, forward, param, logid and the context path into
 * instance fields, runs the matching private method and stores the result URL in nextPage.
 * getNextPage then prefixes the context path, so it must be called after processRequest on the
 * same instance. Each private method fills a LogAsoForm from request parameters, passes it to
 * LogAso, and converts LogAsoException into LogAsoHandlerException with its message code.
 */
package org.solvelor.application.epb.logaso.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.logaso.LogAso;
import org.solvelor.application.epb.logaso.LogAsoException;
import org.solvelor.application.epb.logaso.bean.LogAsoForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * <p>Description: @非 entity bean 的一般应用请求处理器</p>
 */

public class LogAsoHandler implements RequestHandler {

  private String nextPage = "";
  private String action = "";
  private String param = "";
  private String forward = "";
  private String contextPath = "";
  private String logid = "";

  public LogAsoHandler() {

  }

  /**
   * Always returns null; the outcome is left in nextPage. For forward "/log/list.jsp", param
   * "`p=1" and logid "42", a successful create yields
   * "/log/list.jsp?msg=0&msgd=0001&p=1&logid=42".
   */
  public Object processRequest(HttpServletRequest request) throws LogAsoHandlerException {
    // 取得操作参数
    action = request.getParameter("action");
    forward = request.getParameter("forward");
    param = request.getParameter("param");
    contextPath = request.getContextPath();  

    // 由标识日志主键
    logid = request.getParameter("logid");

    // 替换 ` 为 &
    if (param == null) {
      param = "";
    } else {
      // Backticks are turned into ampersands, so "`p=1`s=2" becomes "&p=1&s=2" and is appended
      // after the msgd pair.
      param = param.replace('`','&');
    }

    // A forward that is missing, or that FormUtil.isLocalPath does not accept, is emptied, so
    // nextPage starts at "?".
    if (forward == null || !FormUtil.isLocalPath(forward)) {
      forward = "";
    }

    // 检查参数的完整性
    if (action == null) {
      throw new NullPointerException("No action parameter!");
    }

    // 根据不同的请求，设置下一个页面并进行相关的请求事件操作
    // 添加操作
    if (action.equals("create")) {
      // The three action checks are independent; an unrecognised action runs nothing and leaves
      // nextPage as an earlier call on this instance set it.
      try {
        createRecord(request);
        nextPage = forward + "?msg=0&msgd=0001" + param + "&logid=" + logid + "";
      } catch (LogAsoHandlerException ree) {
        // nextPage is set before rethrowing so the caller can still redirect with msg=1 and the
        // exception's message code.
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&logid=" + logid + "";
        throw ree;
      }
    }

    // 修改操作
    if (action.equals("update")) {
      try {
        updateRecord(request);
        nextPage = forward + "?msg=0&msgd=0001" + param + "&logid=" + logid + "";
      } catch (LogAsoHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&logid=" + logid + "";
        throw ree;
      }
    }

    // 删除操作
    if (action.equals("remove")) {
      try {
        removeRecord(request);
        // Unlike create and update, the remove URLs omit the logid pair.
        nextPage = forward + "?msg=0&msgd=0001" + param;
      } catch (LogAsoHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
        throw ree;
      }
    }

    return null;
  }

  /**
   * 新增
   * @param request HttpServletRequest
   * @exception LogAsoHandlerException
   */
  private void createRecord(HttpServletRequest request) throws LogAsoHandlerException {
    try {
      // 创建表单项，传入表单的作用是作为form的事件操作传入参数
      LogAsoForm form = new LogAsoForm();
      // Copies thirteen request parameters into the form as they are; absent parameters are set as
      // null.
      form.setActionName(request.getParameter("actionName"));
      form.setDataName(request.getParameter("dataName"));
      form.setDataTypeName(request.getParameter("dataTypeName"));
      form.setIpaddress(request.getParameter("ipaddress"));
      form.setLogCode(request.getParameter("logCode"));
      form.setLogKindCode(request.getParameter("logKindCode"));
      form.setLogLevel(request.getParameter("logLevel"));
      form.setLogTime(request.getParameter("logTime"));
      form.setLogid(request.getParameter("logid"));
      form.setMsg(request.getParameter("msg"));
      form.setOperid(request.getParameter("operid"));
      form.setSessionid(request.getParameter("sessionid"));
      form.setUsername(request.getParameter("username"));
      // 构造实例对象并调用操作
      LogAso logaso = new LogAso(form);
      // Only LogAsoException is converted, keeping its message code; runtime exceptions from the
      // setters or LogAso pass through unchanged.
      logaso.create();
    } catch (LogAsoException e) {
      // 捕获异常情况并转化为handler exception进行填补处理
      throw new LogAsoHandlerException(e.toString(), e.getMsgcd());
    }
  }

  /**
   * 修改
   * @param request HttpServletRequest
   * @exception LogAsoHandlerException
   */
  private void updateRecord(HttpServletRequest request) throws LogAsoHandlerException {
    try {
      // 创建表单项，传入表单的作用是作为form的事件操作传入参数
      LogAsoForm form = new LogAsoForm();
      form.setActionName(request.getParameter("actionName"));
      form.setDataName(request.getParameter("dataName"));
      form.setDataTypeName(request.getParameter("dataTypeName"));
      form.setIpaddress(request.getParameter("ipaddress"));
      form.setLogCode(request.getParameter("logCode"));
      form.setLogKindCode(request.getParameter("logKindCode"));
      form.setLogLevel(request.getParameter("logLevel"));
      form.setLogTime(request.getParameter("logTime"));
      form.setLogid(request.getParameter("logid"));
      form.setMsg(request.getParameter("msg"));
      form.setOperid(request.getParameter("operid"));
      form.setSessionid(request.getParameter("sessionid"));
      form.setUsername(request.getParameter("username"));
      // 构造实例对象并调用操作
      LogAso logaso = new LogAso(form);
      // Same parameter mapping as createRecord, but the record is written with store.
      logaso.store();
    } catch (LogAsoException e) {
      // 捕获异常情况并转化为handler exception进行填补处理
      throw new LogAsoHandlerException(e.toString(), e.getMsgcd());
    }
  }

  /**
   * 删除
   * @param request HttpServletRequest
   * @exception LogAsoHandlerException
   */
  private void removeRecord(HttpServletRequest request) throws LogAsoHandlerException {
    try {
      // 创建表单项，传入表单的作用是作为form的事件操作传入参数
      LogAsoForm form = new LogAsoForm();
      // Only logid is set on the form before remove.
      form.setLogid(request.getParameter("logid"));
      // 构造实例对象并调用操作
      LogAso logaso = new LogAso(form);
      logaso.remove();
    } catch (LogAsoException e) {
      // 捕获异常情况并转化为handler exception进行填补处理
      throw new LogAsoHandlerException(e.toString(), e.getMsgcd());
    }
  }

  public String getNextPage() {
    // Both contextPath and nextPage are empty strings until processRequest has run.
    return contextPath + nextPage;
  }

}
