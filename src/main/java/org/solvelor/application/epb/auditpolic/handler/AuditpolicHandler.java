/*
 * Serves page form submissions for audit policy records. processRequest reads action, forward,
 * param and apid, dispatches to createRecord, updateRecord or removeRecord, and builds a redirect
 * target in nextPage. getNextPage later prefixes that target with the context path. Each record
 * method copies request parameters into an AuditpolicForm and runs the matching Auditpolic
 * operation, and create and update then write an audit log entry. Request values live in instance
 * fields, so getNextPage must follow processRequest on the same instance.
 */
package org.solvelor.application.epb.auditpolic.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.auditpolic.Auditpolic;
import org.solvelor.application.epb.auditpolic.AuditpolicException;
import org.solvelor.application.epb.auditpolic.bean.AuditpolicForm;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.pkgenerater.PkGenerater;
import org.solvelor.application.epb.role.Role;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * 审计策略 表 页面请求处理类
 */
public class AuditpolicHandler implements RequestHandler{

  /**
   * Set only when action matches one of the three branches. For any other action it keeps its
   * previous value, which is initially empty.
   */
  private String nextPage = "";                  //返回的下一页
  private String action = "";                    //请求的操作类型
  private String param = "";                     //查询参数
  private String forward = "";                   //转发地址
  private String contextPath = "";               //路径
  /**
   * After a create this holds the generated primary key rather than the request's apid, so the
   * success URL names the new record.
   */
  private String apid = "";                     //审计策略ID

  /**
   * 请求数据类型格式
   * 1)action=create创建
   * 2)action=update修改
   * 3)action=remove删除
   * 4)action=null报错
   */
  public AuditpolicHandler() {
  }

  /**
   * 处理HttpServletRequest请求
   * @param request 请求
   * @return Object 始终返回null
   */
  public Object processRequest(HttpServletRequest request) throws AuditpolicHandlerException {
    action = request.getParameter("action");
    forward = request.getParameter("forward");
    param = request.getParameter("param");
    contextPath = request.getContextPath();
    apid = request.getParameter("apid");

    // Each backtick in param becomes '&', so one parameter can carry extra query parameters. For
    // example, "`page=2`size=10" becomes "&page=2&size=10" and is appended after the msg codes.
    if(param == null)
      param = "";
    else
      param = param.replace('`','&');
    // A forward that is missing or rejected by FormUtil.isLocalPath is blanked. The redirect then
    // goes to the bare context path plus the query string.
    if(forward == null || !FormUtil.isLocalPath(forward))
      forward = "";
    // A missing action fails before any record work. An unrecognised action changes nothing and
    // returns null.
    if (action == null)
      throw new NullPointerException("No action parameter!"); 

    if(action.equals("create"))
    {
      try {
        createRecord(request);
        // Example: forward "/list.jsp", param "&page=2" and apid "15" give
        // "/list.jsp?msg=0&msgd=0001&page=2&apid=15".
        nextPage = forward+"?msg=0&msgd=0001"+param+"&apid="+apid+"";
      }
      catch (AuditpolicHandlerException ree) {
        nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&apid="+apid+"";
        // The failure URL, carrying the exception's message code, is stored before rethrowing, so
        // a caller that catches the exception can still redirect through getNextPage.
        throw ree;
      }
    }
    if(action.equals("update"))
    {
      try {
        updateRecord(request);
        nextPage = forward+"?msg=0&msgd=0001"+param+"&apid="+apid+"";
      }
      catch (AuditpolicHandlerException ree) {
        nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&apid="+apid+"";
        throw ree;
      }
    }
    if(action.equals("remove"))
    {
      try {
        removeRecord(request);
        // Unlike create and update, remove URLs carry no apid.
        nextPage = forward+"?msg=0&msgd=0001"+param;
      }
      catch (AuditpolicHandlerException ree) {
        nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param;
        throw ree;
      }
    }
    return null;
  }

  /**
   * 创建审计策略记录
   * @param request 请求
   * @exception AuditpolicHandlerException 审计策略异常
   */
  private void createRecord(HttpServletRequest request) throws AuditpolicHandlerException {
    try {
      AuditpolicForm form = new AuditpolicForm();
      form.setApid(
        request.getParameter("apid"));
      form.setApname(
        request.getParameter("apname"));
      form.setBegintime(
        request.getParameter("begintime"));
      form.setCrtoperid(
        request.getParameter("crtoperid"));
      form.setCrtopernm(
        request.getParameter("crtopernm"));
      form.setCrtopersessid(
        request.getParameter("crtopersessid"));
      form.setCrtsessionid(
        request.getParameter("crtsessionid"));
      form.setCrttime(
        request.getParameter("crttime"));
      form.setEnabled(
        request.getParameter("enabled"));
      form.setEndtime(
        request.getParameter("endtime"));
      form.setLstchgoperid(
        request.getParameter("lstchgoperid"));
      form.setLstchgopernm(
        request.getParameter("lstchgopernm"));
      form.setLstchgopersessid(
        request.getParameter("lstchgopersessid"));
      form.setLstchgsessionid(
        request.getParameter("lstchgsessionid"));
      form.setLstchgtime(
        request.getParameter("lstchgtime"));
      form.setMetadata(
        request.getParameter("metadata"));
      // The apid read from the request above is replaced by a key from PkGenerater for
      // ADM_AUDITPOLIC. The field is also updated so that processRequest's URL uses the new key.
      apid = new PkGenerater().getNextOtherPK("ADM_AUDITPOLIC");
      form.setApid(apid);
      Auditpolic auditpolic = new Auditpolic(form);
      auditpolic.create();
        /*************日志部分*************/
        StringBuffer msgSb=new StringBuffer();
        msgSb.append("[审计数据项:] 策略ID");
        msgSb.append("[值域:] ");
        msgSb.append(form.getApid());
        msgSb.append("[审计数据项:] 策略名称");
        msgSb.append("[值域:] ");
        msgSb.append(form.getApname());
        msgSb.append("[审计数据项:] 审计起始时间");
        msgSb.append("[值域:] ");
        msgSb.append(form.getBegintime());
        msgSb.append("[审计数据项:] 审计终止时间");
        msgSb.append("[值域:] ");
        msgSb.append(form.getEndtime());
        msgSb.append("[审计数据项:] 记录有效性");
        msgSb.append("[值域:] ");
        msgSb.append(form.getEnabled());
        // Runs only after create() returns normally. It records ID, name, begin and end time and
        // the enabled flag, takes the session id from the SESSION_ID session attribute, and passes
        // the policy ID to Role's getSingleRoleId.
        LogAdtApp.writeLog(msgSb.toString(), "ADM_AUDITPOLIC", (String)request.getSession().getAttribute("SESSION_ID"),
            "ADT_CREATE","[数据项:]策略ID    [值域:]"+form.getApid()+"    [数据项:]策略名称    [值域:]"+form.getApname(), new Role().getSingleRoleId(form.getApid()));
    }
    catch (AuditpolicException e) {
      // AuditpolicException keeps its message code, which processRequest places in msgd. Any other
      // exception is wrapped with its text only.
      throw new AuditpolicHandlerException(e.toString(), e.getMsgcd());
    }
    catch (Exception e) {
      throw new AuditpolicHandlerException(e.toString());
    }
  }

  /**
   * 修改审计策略记录
   * @param request 请求
   * @exception AuditpolicHandlerException 审计策略异常
   */
  private void updateRecord(HttpServletRequest request) throws AuditpolicHandlerException {
    try {
      AuditpolicForm form = new AuditpolicForm();
      form.setApid(
        request.getParameter("apid"));
      form.setApname(
        request.getParameter("apname"));
      form.setBegintime(
        request.getParameter("begintime"));
      form.setCrtoperid(
        request.getParameter("crtoperid"));
      form.setCrtopernm(
        request.getParameter("crtopernm"));
      form.setCrtopersessid(
        request.getParameter("crtopersessid"));
      form.setCrtsessionid(
        request.getParameter("crtsessionid"));
      form.setCrttime(
        request.getParameter("crttime"));
      form.setEnabled(
        request.getParameter("enabled"));
      form.setEndtime(
        request.getParameter("endtime"));
      form.setLstchgoperid(
        request.getParameter("lstchgoperid"));
      form.setLstchgopernm(
        request.getParameter("lstchgopernm"));
      form.setLstchgopersessid(
        request.getParameter("lstchgopersessid"));
      form.setLstchgsessionid(
        request.getParameter("lstchgsessionid"));
      form.setLstchgtime(
        request.getParameter("lstchgtime"));
      form.setMetadata(
        request.getParameter("metadata"));
      // Every column, apid included, comes straight from request parameters. No key is generated
      // here, so apid must already identify the stored record.
      Auditpolic auditpolic = new Auditpolic(form);
      auditpolic.store();
      /*************日志部分*************/
        StringBuffer msgSb=new StringBuffer();
        msgSb.append("[审计数据项:] 策略ID");
        msgSb.append("[值域:] ");
        msgSb.append(form.getApid());
        msgSb.append("[审计数据项:] 策略名称");
        msgSb.append("[值域:] ");
        msgSb.append(form.getApname());
        msgSb.append("[审计数据项:] 审计起始时间");
        msgSb.append("[值域:] ");
        msgSb.append(form.getBegintime());
        msgSb.append("[审计数据项:] 审计终止时间");
        msgSb.append("[值域:] ");
        msgSb.append(form.getEndtime());
        msgSb.append("[审计数据项:] 记录有效性");
        msgSb.append("[值域:] ");
        msgSb.append(form.getEnabled());
        LogAdtApp.writeLog(msgSb.toString(), "ADM_AUDITPOLIC", (String)request.getSession().getAttribute("SESSION_ID"),
            "ADT_UPDATE","[数据项:]策略ID    [值域:]"+form.getApid()+"    [数据项:]策略名称    [值域:]"+form.getApname(), new Role().getSingleRoleId(form.getApid()));
    }
    catch (AuditpolicException e) {
      throw new AuditpolicHandlerException(e.toString(), e.getMsgcd());
    }
    catch (Exception e) {
      throw new AuditpolicHandlerException(e.toString());
    }
  }

  /**
   * 删除审计策略记录
   * @param request 请求
   * @exception AuditpolicHandlerException 审计策略异常
   */
  private void removeRecord(HttpServletRequest request) throws AuditpolicHandlerException {
    // Only apid is read, and no audit log is written here. Only AuditpolicException is translated
    // into a handler exception.
    try {
      AuditpolicForm form = new AuditpolicForm();
      form.setApid(
        request.getParameter("apid"));
      Auditpolic auditpolic = new Auditpolic(form);
      auditpolic.remove();
    }
    catch (AuditpolicException e) {
      throw new AuditpolicHandlerException(e.toString(), e.getMsgcd());
    }
  }

  /**
   * 获取跳转URL
   * @return 跳转URL
   */
  public String getNextPage() {
    // Example: context "/app" with a blank forward gives "/app?msg=0&msgd=0001". Before any
    // matching action, only the context path is returned.
    return contextPath+nextPage;
  }
}
