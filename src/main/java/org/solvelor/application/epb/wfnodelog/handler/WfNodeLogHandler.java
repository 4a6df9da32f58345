/*
 * Handles a page post for node run logs. processRequest reads action, forward, param and acnodeid,
 * and clears a forward target that would leave the application. It then copies the request fields
 * into a WfNodeLogForm and sends it to WfNodeLog to create, store or remove the record. Finally it
 * records in nextPage where to redirect, with msg=0 or msg=1 and a message code. getNextPage must
 * be called after processRequest and prefixes the context path; all these fields hold per-request
 * state on the instance.
 */
package org.solvelor.application.epb.wfnodelog.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.wfnodelog.WfNodeLog;
import org.solvelor.application.epb.wfnodelog.WfNodeLogException;
import org.solvelor.application.epb.wfnodelog.bean.WfNodeLogForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * 流程节点运行日志事件处理类
 */
public class WfNodeLogHandler implements RequestHandler
{

   /**
    * Stays at its previous value when the action matches none of create, update or remove; it
    * starts as "", so getNextPage then gives only the context path.
    */
   private String nextPage = "";

   /**
    * 名称：用来获取页面传入的action
    * <p>
    * 用法：当前页面传入的操作方式
    * <p>
    * 定义：create、update、remove
    */
   private String action = "";

   /**
    * 名称：用来获取要传给下一发请求的参数
    * <p>
    * 用法：用于传递与当前请求相关的扩展参数
    */
   private String param = "";

   private String forward = "";

   private String contextPath = "";

   /**
    * The encoded copy goes only into the redirect URL; the record operations read the raw request
    * parameter instead.
    */
   private String acnodeid = "";

   /*-----------请求处理接口实现-----------*/

   /**
    * 接口实现之请求处理
    * @return 处理状态，处理程序需自行实现
    */
   public Object processRequest(HttpServletRequest request) throws WfNodeLogHandlerException
   {
      action = request.getParameter("action");
      forward = request.getParameter("forward");
      param = request.getParameter("param");
      contextPath = request.getContextPath();
      acnodeid = FormUtil.encode(request.getParameter("acnodeid"));
      // Example: param "`page=2`size=10" becomes "&page=2&size=10", which is appended directly
      // after the msgd code in nextPage.
      if (param == null)
      {
         param = "";
      }
      else
      {
         // 将轶出符`转换为地址链接常用分隔符&，如果页面直接传&将会出错
         param = param.replace('`', '&');
      }
      if (forward == null)
      {
         forward = "";
      }
      // 跳转页面只能是本应用内的地址
      if (!isLocalTarget(contextPath + forward))
      {
         // The check is made on contextPath plus forward; on failure the redirect becomes just the
         // context path followed by the query string.
         forward = "";
      }
      if (action == null)
      {
         // Thrown before any dispatch, so nextPage is not updated for this request.
         throw new NullPointerException("No action parameter!");
      }
      // 根据不同的请求方式，分发请求
      if (action.equals("create"))
      {
         try
         {
            createRecord(request);
            // 正确进入的页面
            nextPage = forward + "?msg=0&msgd=0001" + param + "&acnodeid=" + acnodeid + "";
         }
         catch (WfNodeLogHandlerException ree)
         {
            // 错误进入的页面（调页面显示错误代码信息）
            nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&acnodeid=" + acnodeid + "";
            // nextPage is set to the error page before the rethrow, so a caller can both see the
            // failure and still redirect using getNextPage.
            throw ree;
         }
      }
      if (action.equals("update"))
      {
         try
         {
            updateRecord(request);
            // 正确进入的页面
            nextPage = forward + "?msg=0&msgd=0001" + param + "&acnodeid=" + acnodeid + "";
         }
         catch (WfNodeLogHandlerException ree)
         {
            // 错误进入的页面（调页面显示错误代码信息）
            nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&acnodeid=" + acnodeid + "";
            throw ree;
         }
      }
      if (action.equals("remove"))
      {
         try
         {
            // The remove redirect leaves out acnodeid, unlike create and update.
            removeRecord(request);
            // 正确进入的页面
            nextPage = forward + "?msg=0&msgd=0001" + param;
         }
         catch (WfNodeLogHandlerException ree)
         {
            // 错误进入的页面（调页面显示错误代码信息）
            nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
            throw ree;
         }
      }
      // Always returns null; the outcome is carried by nextPage and by any exception thrown.
      return null;
   }

   private void createRecord(HttpServletRequest request) throws WfNodeLogHandlerException
   {
      try
      {
         WfNodeLogForm form = new WfNodeLogForm();
         // Each field takes the raw parameter; a parameter missing from the request is passed to
         // the form as null.
         form.setAcnodeid(request.getParameter("acnodeid"));
         form.setChgdatapri(request.getParameter("chgdatapri"));
         form.setConsume(request.getParameter("consume"));
         form.setTaskaccepttime(request.getParameter("taskaccepttime"));
         form.setTaskadvicetime(request.getParameter("taskadvicetime"));
         form.setTaskcommittime(request.getParameter("taskcommittime"));
         form.setUpnodeacid(request.getParameter("upnodeacid"));
         form.setUpnodeid(request.getParameter("upnodeid"));
         form.setWfinstid(request.getParameter("wfinstid"));
         form.setWfnodeid(request.getParameter("wfnodeid"));

         WfNodeLog wfnodelog = new WfNodeLog(form);
         wfnodelog.create();
      }
      catch (WfNodeLogException e)
      {
         // Only WfNodeLogException is caught here, and its message code is passed on for the msgd
         // value of the error page.
         throw new WfNodeLogHandlerException(e.toString(), e.getMsgcd());
      }
   }

   private void updateRecord(HttpServletRequest request) throws WfNodeLogHandlerException
   {
      try
      {
         WfNodeLogForm form = new WfNodeLogForm();
         form.setAcnodeid(request.getParameter("acnodeid"));
         form.setChgdatapri(request.getParameter("chgdatapri"));
         form.setConsume(request.getParameter("consume"));
         form.setTaskaccepttime(request.getParameter("taskaccepttime"));
         form.setTaskadvicetime(request.getParameter("taskadvicetime"));
         form.setTaskcommittime(request.getParameter("taskcommittime"));
         form.setUpnodeacid(request.getParameter("upnodeacid"));
         form.setUpnodeid(request.getParameter("upnodeid"));
         form.setWfinstid(request.getParameter("wfinstid"));
         form.setWfnodeid(request.getParameter("wfnodeid"));

         WfNodeLog wfnodelog = new WfNodeLog(form);
         wfnodelog.store();
      }
      catch (WfNodeLogException e)
      {
         throw new WfNodeLogHandlerException(e.toString(), e.getMsgcd());
      }
   }

   private void removeRecord(HttpServletRequest request) throws WfNodeLogHandlerException
   {
      try
      {
         WfNodeLogForm form = new WfNodeLogForm();
         // Removal fills only acnodeid; the other form fields are left at the form's defaults.
         form.setAcnodeid(request.getParameter("acnodeid"));
         WfNodeLog wfnodelog = new WfNodeLog(form);
         wfnodelog.remove();
      }
      catch (WfNodeLogException e)
      {
         throw new WfNodeLogHandlerException(e.toString(), e.getMsgcd());
      }
   }

   /*-----------内部函数与属性-----------*/

   private static boolean isLocalTarget(String target)
   {
      // Rejects targets that begin with "//", "/\" or "\".
      if (target.startsWith("//") || target.startsWith("/\\") || target.startsWith("\\"))
      {
         return false;
      }
      int end = target.length();
      for (int i = 0; i < target.length(); i++)
      {
         char c = target.charAt(i);
         // Any control character or DEL anywhere in the target rejects it.
         if (c < 0x20 || c == 0x7f)
         {
            return false;
         }
         // end records the position of the first '/', '?' or '#'; it stays at the full length if
         // none of these appears.
         if ((c == '/' || c == '?' || c == '#') && end == target.length())
         {
            end = i;
         }
      }
      int colon = target.indexOf(':');
      return colon < 0 || colon > end;
   }

   /**
    * 名称：返回下一发请求的页面地址
    * <p>
    * 用法：由上下文路径与根据请求动作(action)设置的页面地址组成
    * 
    * @return nextPage
    */
   public String getNextPage()
   {
      // Before processRequest sets nextPage, this returns just the context path.
      return contextPath + nextPage;
   }

}
