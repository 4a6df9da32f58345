/*
 * Handles a form-posted create, update or remove request for a code-to-workflow-definition
 * relation and works out where the browser goes next. processRequest reads the parameters into
 * fields and runs the matching private method. That method builds a form from codeId and dataId
 * and calls the business object. processRequest then records the redirect target in nextPage,
 * which the framework reads through getNextPage, so that call must follow processRequest on the
 * same instance. The forward target is kept only if isLocalPath accepts it; otherwise it becomes
 * empty.
 */
package org.solvelor.application.epb.coderelationwfdefine.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.coderelationwfdefine.CodeRelationWfDefine;
import org.solvelor.application.epb.coderelationwfdefine.CodeRelationWfDefineException;
import org.solvelor.application.epb.coderelationwfdefine.bean.CodeRelationWfDefineForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * nextPage: 根据请求参数计算出的二次跳转路径，getNextPage()返回时会在其前面加上应用程序名
 * action: 请求参数，定义需要进行的处理方式，可能存在的值为：create、remove、update等
 * param: 请求参数，定义请求中传递过来的其他参数信息，以便进行二次跳转 forward: 请求参数，定义请求中传递过来的二次跳转路径 msg:
 * 结果信息标志，如果正常则为0，否则为1，并将msgd的值输出 msgd: 结果信息，如果处理正常则为编号为0001的消息，否则为处理过程中异常的消息编号
 * contextPath: 应用程序名称，通过request.getContextPath()方法结果赋予
 */
public class CodeRelationWfDefineHandler implements RequestHandler {
  private String nextPage = "";

  private String action = "";

  private String param = "";

  private String forward = "";

  private String contextPath = "";
  
  private String codeId = "";
  
  private String dataId = "";
  
  public Object processRequest(HttpServletRequest request)
      throws CodeRelationWfDefineHandlerException {
    action = request.getParameter("action");
    forward = request.getParameter("forward");
    param = request.getParameter("param");		
    contextPath = request.getContextPath();
    codeId = request.getParameter("codeId");
    dataId = request.getParameter("dataId");
    if (param == null) {
      param = "";
    } else {
      // Backticks stand in for ampersands so several extra query parameters fit in one value:
      // "`a=1`b=2" becomes "&a=1&b=2" and is appended after msgd, giving
      // "?msg=0&msgd=0001&a=1&b=2".
      param = param.replace('`', '&');
    }
    if (forward == null || !isLocalPath(forward))
      forward = "";
    if (action == null)
      throw new NullPointerException("No action parameter!");
    // The three checks are separate ifs with exact, case-sensitive matches; any other action runs
    // nothing, returns null and leaves nextPage as the previous call set it.
    if (action.equals("create"))
      try {
        this.createRecord(request);
    	nextPage =  forward + "?msg=0&msgd=0001" + param + 
    		"&codeId=" + codeId + "&dataId=" + dataId + "";     	
      } catch (CodeRelationWfDefineHandlerException ree) {
    	// The failure page is recorded before rethrowing, so getNextPage still yields a page
    	// carrying msg=1 and the business message code.
    	nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + 
        	"&codeId=" + codeId + "&dataId=" + dataId + "";    	  
    	throw ree;
      }
    if (action.equals("update"))
      try {
        this.updateRecord(request);
        nextPage =  forward + "?msg=0&msgd=0001" + param + 
    	"&codeId=" + codeId + "&dataId=" + dataId + "";  
      } catch (CodeRelationWfDefineHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + 
    	"&codeId=" + codeId + "&dataId=" + dataId + "";          
        throw ree;
      }
    if (action.equals("remove"))
      try {
        this.removeRecord(request);
        // Unlike create and update, the remove result page does not repeat codeId and dataId.
        nextPage = forward + "?msg=0&msgd=0001" + param;
      } catch (CodeRelationWfDefineHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
        throw ree;
      }
    return null;
  }

  private void createRecord(HttpServletRequest request)
      throws CodeRelationWfDefineHandlerException {
    try {
      // Only codeId and dataId are copied from the request; a CodeRelationWfDefineException is
      // rewrapped with its message code, and other exceptions are not caught here.
      CodeRelationWfDefineForm form = new CodeRelationWfDefineForm();
    form.setCodeId(request.getParameter("codeId"));
	form.setDataId(request.getParameter("dataId"));
      CodeRelationWfDefine coderelationwfdefine = null;
      coderelationwfdefine = new CodeRelationWfDefine(form);
      coderelationwfdefine.create();
    } catch (CodeRelationWfDefineException e) {
      throw new CodeRelationWfDefineHandlerException(e.toString(), e.getMsgcd());
    }
  }

  private void updateRecord(HttpServletRequest request)
      throws CodeRelationWfDefineHandlerException {
    try {
      CodeRelationWfDefineForm form = new CodeRelationWfDefineForm();
	form.setCodeId(request.getParameter("codeId"));
	form.setDataId(request.getParameter("dataId"));
      CodeRelationWfDefine coderelationwfdefine = null;
      coderelationwfdefine = new CodeRelationWfDefine(form);
      coderelationwfdefine.store();
    } catch (CodeRelationWfDefineException e) {
      throw new CodeRelationWfDefineHandlerException(e.toString(), e.getMsgcd());
    }
  }

  private void removeRecord(HttpServletRequest request)
      throws CodeRelationWfDefineHandlerException {
    try {
      CodeRelationWfDefineForm form = new CodeRelationWfDefineForm();
	form.setCodeId(request.getParameter("codeId"));
	form.setDataId(request.getParameter("dataId"));
      CodeRelationWfDefine coderelationwfdefine = null;
      coderelationwfdefine = new CodeRelationWfDefine(form);
      coderelationwfdefine.remove();
    } catch (CodeRelationWfDefineException e) {
      throw new CodeRelationWfDefineHandlerException(e.toString(), e.getMsgcd());
    }
  }

  public String getNextPage() {
    return contextPath + nextPage;
  }

  private static boolean isLocalPath(String path) {
    for (int i = 0; i < path.length(); i++) {
      if (path.charAt(i) < 0x20 || path.charAt(i) == 0x7f)
        return false;
    }
    if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\"))
      return false;
    int colon = path.indexOf(':');
    if (colon < 0)
      return true;
    String head = path.substring(0, colon);
    return head.indexOf('/') >= 0 || head.indexOf('?') >= 0 || head.indexOf('#') >= 0;
  }
}
