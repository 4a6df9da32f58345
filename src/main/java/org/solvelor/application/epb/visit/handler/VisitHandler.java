/*
 * Handles form posts for visit records: processRequest reads the request and dispatches on the
 * action parameter to create, update or remove a record through a new Visit. It then records the
 * page to show next. The caller must call processRequest before getNextPage, which prefixes the
 * stored nextPage with the context path. Request values live in instance fields that are
 * overwritten on every call.
 */
package org.solvelor.application.epb.visit.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.visit.Visit;
import org.solvelor.application.epb.visit.bean.VisitForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * VisitHandler class Visit管理的request处理.
 */
public class VisitHandler implements RequestHandler{
  /** 下一页面链接. */
  private String nextPage="";
  /** request 的 action 参数. */
  private String action="";
  /** request 的 param 参数. */
  private String param="";
  /** request的 forward 页面 */
  private String forward="";
  /** request 来自 ContextPath */
  private String contextPath="";
  /** request 的 rcdid 参数. */
  private String rcdid="";


  /** 构造函数. */
  public VisitHandler(){
    // do nothing..
  }


  /** 处理request. */
  public Object processRequest(HttpServletRequest request)
            			        throws VisitHandlerException{
    // 获取request参数
    action=request.getParameter("action");
    forward=request.getParameter("forward");
    param=request.getParameter("param");
    contextPath = request.getContextPath();
    rcdid=request.getParameter("rcdid");

    // Backticks stand in for '&' so a single param value can carry extra query pairs, e.g.
    // "`page=2`size=10" becomes "&page=2&size=10" appended after the message codes.
    if (param==null){
      param ="";
    }else{
      param = param.replace('`','&');
    }

    // A forward that FormUtil does not accept as a local path is dropped, leaving nextPage to
    // start with the query string alone.
    if (forward==null || !FormUtil.isLocalPath(forward)){
      forward="";
    }
    // action is checked only after the other fields are read; a value other than the three below
    // matches no branch and leaves nextPage unchanged.
    if (action==null){
      throw new NullPointerException("No action parameter!");
    }
    // 提交-增加记录
    if (action.equals("create")){
      try{
        createRecord(request);
        nextPage = forward + "?msg=0&msgd=0001"+param;
      }catch(VisitHandlerException ree){
        // nextPage is set to the failure codes before rethrowing, so a caller that catches the
        // exception can still redirect.
        nextPage = forward + "?msg=1&msgd=0002"+param;
        throw ree;
      }
    }
    // 提交-修改记录
    if (action.equals("update")){
      try{
        updateRecord(request);
        // Update and remove echo rcdid back to the page; a missing rcdid parameter appears as the
        // text null.
        nextPage = forward + "?msg=0&msgd=0001"+param+"&rcdid="+rcdid+"";
      }catch(VisitHandlerException ree){
        nextPage = forward + "?msg=1&msgd=0002"+param+"&rcdid="+rcdid+"";
        throw ree;
      }
    }
    // 提交-删除记录
    if (action.equals("remove")){
      try{
        removeRecord(request);
        nextPage = forward + "?msg=0&msgd=0001"+param+"&rcdid="+rcdid+"";
      }catch(VisitHandlerException ree){
        nextPage = forward + "?msg=1&msgd=0002"+param+"&rcdid="+rcdid+"";
        throw ree;
      }
    }
    // The result is always null; the outcome is conveyed through nextPage or the thrown exception.
    return null;
  }


  /** 插入记录. */
  private void createRecord(HttpServletRequest request)
                                   throws VisitHandlerException{
    try{
      VisitForm form = new VisitForm();
      // 获取request参数
      form.setSessionId(request.getParameter("SessionId"));
      form.setBroswerinfo(request.getParameter("broswerinfo"));
      form.setIpaddress(request.getParameter("ipaddress"));
      form.setLogontime(request.getParameter("logontime"));
      form.setLogouttime(request.getParameter("logouttime"));
      form.setOperid(request.getParameter("operid"));
      form.setOpername(request.getParameter("opername"));
      form.setOperstat(request.getParameter("operstat"));
      form.setOsname(request.getParameter("osname"));
      form.setOsuser(request.getParameter("osuser"));

      // 构造Visit Business Object, 并执行插入操作
      Visit visit = new Visit(form);
      visit.create();
    }catch(Exception e){
      // Any failure, including one from Visit.create, is wrapped with the cause's text so
      // processRequest sees a single exception type.
      throw new VisitHandlerException("Errors when Handler :\n "+e.toString());
    }
  }


  /** 更新记录. */
  private void updateRecord(HttpServletRequest request)
                                   throws VisitHandlerException{
    try{
      VisitForm form = new VisitForm();
      // 获取request参数
      form.setSessionId(request.getParameter("SessionId"));
      form.setBroswerinfo(request.getParameter("broswerinfo"));
      form.setIpaddress(request.getParameter("ipaddress"));
      form.setLogontime(request.getParameter("logontime"));
      form.setLogouttime(request.getParameter("logouttime"));
      form.setOperid(request.getParameter("operid"));
      form.setOpername(request.getParameter("opername"));
      form.setOperstat(request.getParameter("operstat"));
      form.setOsname(request.getParameter("osname"));
      form.setOsuser(request.getParameter("osuser"));
      // Unlike create, update also copies rcdid into the form.
      form.setRcdid(request.getParameter("rcdid"));

      // 构造Visit Business Object, 并执行更新操作
      Visit visit = new Visit(form);
      visit.store();
    }catch(Exception e){
      throw new VisitHandlerException("Errors when Handler :\n "+e.toString());
    }
  }


  /** 删除记录. */
  private void removeRecord(HttpServletRequest request)
                                   throws VisitHandlerException{
    try{
      VisitForm form = new VisitForm();
      // 获取request参数
      form.setRcdid(request.getParameter("rcdid"));

      // 构造Visit Business Object, 并执行删除操作
      Visit visit = new Visit(form);
      visit.remove();
    }catch(Exception e){
      throw new VisitHandlerException("Errors when Handler :\n "+e.toString());
    }
  }


  /** 获得下一页面链接. */
  public String getNextPage(){
    // Example: contextPath "/app", forward "/visit/list.jsp" and an empty param give
    // "/app/visit/list.jsp?msg=0&msgd=0001" after a successful create.
    return contextPath + nextPage;
  }

}
