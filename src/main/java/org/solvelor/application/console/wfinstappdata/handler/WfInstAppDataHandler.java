/*
 * Handles a servlet request for the link between a workflow instance and a data item. It reads
 * action, forward, param, wfinstid and dataId, runs the create, update or remove path against
 * WfInstAppData, and records a redirect target. Each path builds a fresh WfInstAppDataForm from
 * the same two request parameters and wraps any failure in WfInstAppDataHandlerException. Request
 * values are held in instance fields, so getNextPage must be called after processRequest on the
 * same handler to get the result URL.
 */
package org.solvelor.application.console.wfinstappdata.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfinstappdata.WfInstAppData;
import org.solvelor.application.console.wfinstappdata.bean.WfInstAppDataForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * 表单涉及数据登记关系请求处理类
 * <p>Title: 表单涉及数据登记关系请求处理类</p>
 * <p>Description: 表单涉及数据登记关系模块请求处理类</p>
 */
 
public class WfInstAppDataHandler implements RequestHandler {
  /**
   * Redirect path built by processRequest, without the context path. If the action matches none of
   * the three branches it stays as it was, so a fresh handler then yields just the context path.
   */
  private String nextPage = "";
  private String action = "";
  private String param = "";
  private String forward = "";
  private String contextPath = "";
  
          /**
           * Copies of the request's wfinstid and dataId, kept only to append them to the redirect
           * query string.
           */
          private String wfinstid = "";
        private String dataId = "";
    
  public WfInstAppDataHandler() {
  }

  /**
   * 处理表单涉及数据登记关系请求 
   * @param request HttpServletRequest 表单涉及数据登记关系请求
   * @return Object
   * @throws WfInstAppDataHandlerException 表单涉及数据登记关系请求处理异常
   */
  public Object processRequest(HttpServletRequest request) throws WfInstAppDataHandlerException {
   action = request.getParameter("action");
   forward = request.getParameter("forward");
   param = request.getParameter("param");
   contextPath = request.getContextPath();
    
        wfinstid = request.getParameter("wfinstid");
        dataId = request.getParameter("dataId");
    
   // Callers encode extra query pairs with backticks: a param of `page=2`x=1 becomes &page=2&x=1
   // and is appended after the message codes.
   if(param == null) param = "";
   else param = param.replace('`', '&');
   if(forward == null)forward = "";
   // A forward that is not local is blanked, so the redirect falls back to a query string on the
   // context path alone.
   if(!isLocalPath(forward)) forward = "";
   if(action == null) throw new NullPointerException("No action parameter!");

   //记录创建
   if(action.equals("create"))
   {
     try
     {    createRecord(request);
          // Success sets msg=0&msgd=0001 and failure sets msg=1&msgd=0002. The failure URL is
          // stored before the exception is rethrown, so a caller that catches it can still read
          // getNextPage.
          nextPage = forward + "?msg=0&msgd=0001" + param;
     }
     catch(WfInstAppDataHandlerException ree)
     {
       nextPage = forward + "?msg=1&msgd=0002" + param;
       throw ree;
     }
   } 

   //记录更新
   if(action.equals("update"))
   {
     try
     {
          updateRecord(request);
        nextPage = forward + "?msg=0&msgd=0001" + param + "&wfinstid=" + wfinstid + "&dataId=" + dataId + "";
     }
     catch(WfInstAppDataHandlerException ree)
     {
       nextPage = forward + "?msg=1&msgd=0002" + param + "&wfinstid=" + wfinstid + "&dataId=" + dataId + "";
       throw ree;
     }
   } 

   //记录删除
   if(action.equals("remove"))
   {
     try
     {
          removeRecord(request);
        nextPage = forward + "?msg=0&msgd=0001" + param;
     }
     catch(WfInstAppDataHandlerException ree)
     {
       nextPage = forward + "?msg=1&msgd=0002" + param + "&wfinstid=" + wfinstid + "&dataId=" + dataId + "";
       throw ree;
     }
   }    
   
    return null;
  } 

  /**
   * 判断跳转页面是否为本应用内的路径
   * @param path String 跳转页面
   * @return boolean
   */
  private static boolean isLocalPath(String path) {
    // Any space, control character or backslash rejects the path outright.
    for (int i = 0; i < path.length(); i++) {
      char c = path.charAt(i);
      if (c <= ' ' || c == '\\') return false;
    }
    if (path.startsWith("//")) return false;
    int colon = path.indexOf(':');
    int slash = path.indexOf('/');
    if (colon >= 0 && (slash < 0 || colon < slash)) return false;
    return true;
  }

    
   /**
     * 记录创建
     * @param request HttpServletRequest 表单涉及数据登记关系数据信息
     * @throws WfInstAppDataHandlerException 表单涉及数据登记关系创建异常
     */
      private void createRecord(HttpServletRequest request) throws WfInstAppDataHandlerException
      { try
        {
            WfInstAppDataForm form = new WfInstAppDataForm();
            
            form.setWfinstid(request.getParameter("wfinstid"));
            form.setDataId(request.getParameter("dataId"));
    
          WfInstAppData wfinstappdata = new WfInstAppData(form);
          wfinstappdata.create();
        }
     catch(Exception e)
     {
      // Every failure, checked or not, is reduced to its toString text in the wrapped message.
      throw new WfInstAppDataHandlerException("Errors when Handler :\n " + e.toString());
     }
    }
    
    /**
     * 表单涉及数据登记关系记录更新
     * @param request HttpServletRequest 表单涉及数据登记关系数据
     * @throws WfInstAppDataHandlerException 表单涉及数据登记关系更新异常
     */
      private void updateRecord(HttpServletRequest request) throws WfInstAppDataHandlerException   
     {
        try
         {
          WfInstAppDataForm form = new WfInstAppDataForm();
            	
          	form.setWfinstid(request.getParameter("wfinstid"));
        	form.setDataId(request.getParameter("dataId"));
    
          WfInstAppData wfinstappdata = new WfInstAppData(form);
          wfinstappdata.store();
        }
     catch(Exception e)
     {
       throw new WfInstAppDataHandlerException("Errors when Handler :\n " + e.toString());
     }
    }  
   
    /**
     * 表单涉及数据登记关系记录删除
     * @param request HttpServletRequest 表单涉及数据登记关系数据
     * @throws WfInstAppDataHandlerException 表单涉及数据登记关系删除异常
     */
      private void removeRecord(HttpServletRequest request) throws WfInstAppDataHandlerException   
     {
        try
         {
          WfInstAppDataForm form = new WfInstAppDataForm();
                	            	
        	form.setWfinstid(request.getParameter("wfinstid"));
        	form.setDataId(request.getParameter("dataId"));
    
          WfInstAppData wfinstappdata = new WfInstAppData(form);
          wfinstappdata.remove();
        }
       catch(Exception e)
       {
        throw new WfInstAppDataHandlerException("Errors when Handler :\n " + e.toString());
       }
    }
    
  /**
   * 得到表单涉及数据登记关系请求处理后的页面
   * @return String 表单涉及数据登记关系请求处理后的页面
   */
  public String getNextPage() {
    // With context path /app and forward /list.jsp after a successful create, this returns
    // /app/list.jsp?msg=0&msgd=0001.
    return contextPath + nextPage;
  }

}
