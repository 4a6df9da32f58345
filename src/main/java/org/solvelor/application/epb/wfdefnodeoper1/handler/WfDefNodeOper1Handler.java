/*
 * Handles a posted request for WfDefNodeOper1 records. processRequest reads action, forward, param
 * and nodeoperclassid, builds a WfDefNodeOper1 from request parameters, and runs create, store or
 * remove on it. It then stores the redirect target in nextPage, and getNextPage adds the context
 * path in front of it. getNextPage is meaningful only after processRequest, and the instance
 * fields keep the values of the last request processed.
 */
package org.solvelor.application.epb.wfdefnodeoper1.handler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.wfdefnodeoper1.WfDefNodeOper1;
import org.solvelor.application.epb.wfdefnodeoper1.WfDefNodeOper1Exception;
import org.solvelor.application.epb.wfdefnodeoper1.bean.WfDefNodeOper1Form;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * WfDefNodeOper1的请求事件处理器
 */
public class WfDefNodeOper1Handler implements RequestHandler {

	//request中的参数
	private String nextPage="";//定义下处理过程完成后跳转的目标地址	
	private String action="";
	private String forward="";
	private String param="";
	private String contextPath="";
	private String nodeoperclassid="";
	/**
	 * 处理请求事件
	 * 处理方式如下：
	 * 1)取出action，标识操作过程的动词,如果没有取到,则抛出NullPointerException异常
	 * 
	 * 2)分析取到的action:
	 *   若是create，则执行创建过程,创建过程出错则抛出WfDefNodeOper1HandlerException异常,创建成功则设置成功信息和下一页地址
	 *   若是update或remove，同create涵义
	 *   若是其他，不作任何操作
	 * @param request 调用该方法的HttpServletRequest对象
	 * @return 总是返回null
	 * @exception WfDefNodeOper1HandlerException 在处理过程中出现错误时抛出异常
	 */
	public Object processRequest(HttpServletRequest request) throws WfDefNodeOper1HandlerException{

		action=request.getParameter("action");
		forward=request.getParameter("forward");
		param=request.getParameter("param");
		contextPath=request.getContextPath();
		// The value is URL-encoded as UTF-8 before it goes into the redirect query; a missing
		// parameter becomes the literal text "null".
		nodeoperclassid=encodeParam(request.getParameter("nodeoperclassid"));
		
		// param中以`代替&传递附加参数
		if(param==null)
			param="";
		else
			param = param.replace('`', '&');

		if(forward==null)
			forward="";
		else
			forward=localPath(forward);

		// This check comes after forward and param are read, so a request with no action fails
		// before any record is touched.
		if(action==null)
			throw new NullPointerException("No action parameter!");

		/**
		 * Create record
		 * action:create
		 * */
		if (action.equals("create")){
			try{
				createRecord(request);
				// Example: forward "/list.jsp", param "&a=1", nodeoperclassid "7" gives
				// "/list.jsp?msg=0&msgd=0001&a=1&nodeoperclassid=7".
				nextPage=forward+"?msg=0&msgd="+"0001"+param+"&nodeoperclassid="+nodeoperclassid+"";
				
			}
			catch(WfDefNodeOper1HandlerException ree){
				// nextPage is set before the rethrow, so a caller that catches the exception can
				// still redirect with msg=1 and the failure's message code.
				nextPage=forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&nodeoperclassid="+nodeoperclassid+"";
				throw(ree);
			}
		}

		/**
		 * Update record
		 * action:update
		 * */		
		if (action.equals("update")){
			try{
				updateRecord(request);
				nextPage=forward+"?msg=0&msgd="+"0001"+param+"&nodeoperclassid="+nodeoperclassid+"";
			}
			catch(WfDefNodeOper1HandlerException ree){
				nextPage=forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&nodeoperclassid="+nodeoperclassid+"";
				throw(ree);
			}
		}

		/**
		 * Remove record
		 * action:remove
		 * */
		if (action.equals("remove")){
			try{
				removeRecord(request);
				// Unlike create and update, the remove redirect does not carry nodeoperclassid.
				nextPage=forward+"?msg=0&msgd="+"0001"+param+"";
			}
			catch(WfDefNodeOper1HandlerException ree){
				nextPage=forward+"?msg=1&msgd="+ree.getMsgcd()+param+"";
				throw(ree);
			}
		}		
		// For any other action, nextPage keeps its previous value, which is "" on a new instance.
		return null;
	}


	private void createRecord(HttpServletRequest request)
			throws WfDefNodeOper1HandlerException {
		try{
			WfDefNodeOper1Form form=new WfDefNodeOper1Form();
			// Create does not set nodeoperclassid; update sets it along with the other fields, and
			// remove sets only it.
			form.setDataid(request.getParameter("dataid"));
			form.setFilterstr(request.getParameter("filterstr"));
			form.setOperclasstype(request.getParameter("operclasstype"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			WfDefNodeOper1 wfdefnodeoper1 = new WfDefNodeOper1(form);
			wfdefnodeoper1.create();			
		} catch (WfDefNodeOper1Exception e) {
			// The business exception's message code is kept so that processRequest can put it into
			// msgd.
			throw new WfDefNodeOper1HandlerException(e.toString(),e.getMsgcd());
		}
	}
	
	private void updateRecord(HttpServletRequest request)
		throws WfDefNodeOper1HandlerException {
		try{
			WfDefNodeOper1Form form=new WfDefNodeOper1Form();
			form.setDataid(request.getParameter("dataid"));
			form.setFilterstr(request.getParameter("filterstr"));
			form.setNodeoperclassid(request.getParameter("nodeoperclassid"));
			form.setOperclasstype(request.getParameter("operclasstype"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			WfDefNodeOper1 wfdefnodeoper1 = new WfDefNodeOper1(form);
			wfdefnodeoper1.store();			
		} catch (WfDefNodeOper1Exception e) {
				throw new WfDefNodeOper1HandlerException(e.toString(),e.getMsgcd());
		}
	}
	
	private void removeRecord(HttpServletRequest request)
	throws WfDefNodeOper1HandlerException {
		try{
			WfDefNodeOper1Form form=new WfDefNodeOper1Form();			
			form.setNodeoperclassid(request.getParameter("nodeoperclassid"));
			WfDefNodeOper1 wfdefnodeoper1 =  new WfDefNodeOper1(form);
			wfdefnodeoper1.remove();			
		} catch (WfDefNodeOper1Exception e) {
			throw new WfDefNodeOper1HandlerException(e.toString(),e.getMsgcd());
		}
	}

	private static String localPath(String target) {
		if (target.startsWith("//") || target.indexOf('\\') >= 0)
			return "";
		for (int i = 0; i < target.length(); i++) {
			if (target.charAt(i) < 0x20 || target.charAt(i) == 0x7f)
				return "";
		}
		int colon = target.indexOf(':');
		if (colon >= 0) {
			String head = target.substring(0, colon);
			if (head.indexOf('/') < 0 && head.indexOf('?') < 0 && head.indexOf('#') < 0)
				return "";
		}
		return target;
	}

	private static String encodeParam(String value) {
		if (value == null)
			return "null";
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this fallback returns the raw value only
			// in theory.
			return value;
		}
	}

	/**
	 * 返回处理后的结果页面
	 * @return 上下文路径加上处理后设置的下一页地址
	 */
	public String getNextPage(){
		// If processRequest has not run, this is the context path alone.
		return contextPath+nextPage;
	}

}
