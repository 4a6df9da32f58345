/*
 * Handles a console request that creates, updates or removes a dictionary configuration record.
 * processRequest reads action, forward and param, builds a CfginstForm from request parameters in
 * one of three private helpers, and runs the matching Cfginst operation. The outcome is stored as
 * a redirect path in the field nextPage, which getNextPage later prefixes with the context path,
 * so processRequest must run first on the same instance. Because request values are kept in
 * fields, an instance holds the state of its last request.
 */
package org.solvelor.application.console.cfginst.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.cfginst.Cfginst;
import org.solvelor.application.console.cfginst.CfginstException;
import org.solvelor.application.console.cfginst.bean.CfginstForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class CfginstHandler implements RequestHandler
{
  /**
   * Left unchanged when action matches none of the three values, so getNextPage then returns the
   * previous path, or only the context path on a fresh instance.
   */
  private String nextPage = "";
  private String action = "";
  private String param = "";
  private String forward = "";
  private String contextPath = "";
  /**
   * CfginstHandler 方法
   */
  public CfginstHandler()
  {
  }
  /**
   * processRequest 方法
   * 请求处理方法
   * @param request HttpServletRequest 请求参数（ 含系统常量参数：action-动作；param-参数；forward-转向页 ） 
   * @return Object 处理结果（ VERIFACTION-请求参数验证结果；EXECUTION-请求处理结果 ）
   */
  public Object processRequest(HttpServletRequest request) throws CfginstHandlerException
  {
    action = request.getParameter("action");
    forward = request.getParameter("forward");
    param = request.getParameter("param");		
    contextPath = request.getContextPath();
    if (param == null) param = "";
    else param = param.replace('`','&');
    // A missing forward, or one that isLocalPath rejects, becomes empty, so the redirect stays
    // relative to the context path rather than naming another host.
    if (forward == null || !isLocalPath(forward)) forward = "";
    if (action == null)  throw new NullPointerException("No action parameter!");
    /** 创建字典维护记录 */
    if (action.equals("create"))
    {
      try
      {
        createRecord(request);
        // Example: forward "/list.jsp" and param "&page=2" give
        // "/list.jsp?msg=0&msgd=0001&page=2".
        nextPage = forward + "?msg=0&msgd=0001"+param+"";
      }
      catch (CfginstHandlerException ree)
      {
        // The error path is set before rethrowing, so a caller that catches the exception can
        // still redirect using the message code from the wrapped CfginstException.
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "";
        throw ree;
      }
    }
    /** 更新字典维护记录 */
    if (action.equals("update"))
    {
      try 
      {
        updateRecord(request);
        nextPage = forward + "?msg=0&msgd=0001"+param+"";
      }
      catch (CfginstHandlerException ree)
      {
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "";
        throw ree;
      }
    }
    /** 删除字典维护记录 */
    if (action.equals("remove")) 
    {
      try
      {
        removeRecord(request);
        nextPage = forward + "?msg=0&msgd=0001"+param;
      }
      catch (CfginstHandlerException ree) 
      {
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
        throw ree;
      }
    }
    return null;
  }
  /**
   * createRecord 方法
   * 创建字典维护记录方法
   * @param request HttpServletRequest 请求参数（ 含系统常量参数：action-动作；param-参数；forward-转向页 ） 
   */
  private void createRecord(HttpServletRequest request) throws CfginstHandlerException
  {
    try 
    {
      CfginstForm cfginstForm = new CfginstForm();
      cfginstForm.setAppdataid(request.getParameter("appdataid"));
      cfginstForm.setCodeId(request.getParameter("codeId"));
      cfginstForm.setPCodeid(request.getParameter("pCodeid"));
      cfginstForm.setCategoryId(request.getParameter("categoryId"));
      Cfginst cfginst = new Cfginst(cfginstForm);
      cfginst.create();
    }
    catch (CfginstException e)
    {
      // Wrapping keeps the message code of the CfginstException so that processRequest can put it
      // into msgd.
      throw new CfginstHandlerException(e.toString(), e.getMsgcd());
    }
  }
  /**
   * updateRecord 方法
   * 更新字典维护记录方法
   * @param request HttpServletRequest 请求参数（ 含系统常量参数：action-动作；param-参数；forward-转向页 ） 
   */
  private void updateRecord(HttpServletRequest request) throws CfginstHandlerException
  {
    try
    {
      CfginstForm cfginstForm = new CfginstForm();
      cfginstForm.setAppdataid(request.getParameter("appdataid"));
      cfginstForm.setCodeId(request.getParameter("codeId"));
      cfginstForm.setPCodeid(request.getParameter("pCodeid"));
      cfginstForm.setCategoryId(request.getParameter("categoryId"));
      Cfginst cfginst = new Cfginst(cfginstForm);
      cfginst.store();
    }
    catch (CfginstException e)
    {
      throw new CfginstHandlerException(e.toString(), e.getMsgcd());
    }
  }
  /**
   * removeRecord 方法
   * 删除字典维护记录方法
   * @param request HttpServletRequest 请求参数（ 含系统常量参数：action-动作；param-参数；forward-转向页 ） 
   */
  private void removeRecord(HttpServletRequest request) throws CfginstHandlerException
  {
    try 
    {
      CfginstForm cfginstForm = new CfginstForm();
      // Removal fills only appdataid and codeId; pCodeid and categoryId stay unset.
      cfginstForm.setAppdataid(request.getParameter("appdataid"));
      cfginstForm.setCodeId(request.getParameter("codeId"));
      Cfginst cfginst = new Cfginst(cfginstForm);
      cfginst.remove();
    }
    catch (CfginstException e) 
    {
      throw new CfginstHandlerException(e.toString(), e.getMsgcd());
    }
  }
  /**
   * isLocalPath 方法
   * 判断转向页是否为本应用内的路径（不含协议与主机）
   * @param path 转向页
   * @return boolean 是否为本应用内的路径
   */
  private static boolean isLocalPath(String path)
  {
    // Any control character, space or backslash rejects the path.
    for (int i = 0; i < path.length(); i++)
    {
      char c = path.charAt(i);
      if (c <= ' ' || c == '\\') return false;
    }
    // A leading double slash would be read by browsers as a host name.
    if (path.startsWith("//")) return false;
    int colon = path.indexOf(':');
    if (colon < 0) return true;
    int slash = path.indexOf('/');
    int query = path.indexOf('?');
    int hash = path.indexOf('#');
    return (slash >= 0 && slash < colon) || (query >= 0 && query < colon) || (hash >= 0 && hash < colon);
  }
  /**
   * getNextPage 方法
   * 获取下一处理页的访问路径
   * @return String 下一处理页的访问路径
   */
  public String getNextPage()
  {
    return contextPath + nextPage;
  }
}
