/*
 * Turns a console request into a create, update or remove of one TmpShowOrder record and works out
 * the page to go to next. processRequest reads the request parameters into instance fields and
 * calls one of three private helpers. Each helper builds a TmpShowOrderForm and hands it to
 * TmpShowOrder, whose create, store or remove does the work. The outcome is kept as nextPage, and
 * getNextPage prefixes it with the context path, so it must be called after processRequest on the
 * same instance. Because the fields belong to the instance, a handler holds only the state of its
 * latest request.
 */
package org.solvelor.application.console.tmpshoworder.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.tmpshoworder.TmpShowOrder;
import org.solvelor.application.console.tmpshoworder.bean.TmpShowOrderForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class TmpShowOrderHandler implements RequestHandler {
		/**
		 * Relative target built by processRequest; it keeps its previous value, initially empty,
		 * when the action is none of create, update or remove.
		 */
		private String nextPage = "";
		private String action ="";
		private String param="";
		private String forward="";
		private String contextPath="";
		private String tshowmodeid = "";
		private String colid = "";
		public TmpShowOrderHandler() {
	}

	/**
	 * 控制类的处理请求
	 * @param request
	 * @return
	 * @throws org.solvelor.application.framework.component.event.RequestEventException
	 */
	public Object processRequest(HttpServletRequest request) throws TmpShowOrderHandlerException {
		// All parameters are read before the action check, so forward, param, tshowmodeid and
		// colid are filled even when action is missing and the call then throws.
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		tshowmodeid = request.getParameter("tshowmodeid");
		colid = request.getParameter("colid");
		//处理参数
		if(param==null) param = "";
		else param=param.replace('`','&');
		// Each backtick in param has just become &, so "`page=2`size=10" turns into
		// "&page=2&size=10" and is appended after the msg codes. forward is emptied unless
		// FormUtil.isLocalPath accepts it, and nextPage then starts with ?msg=.
		if(forward==null || !FormUtil.isLocalPath(forward)) forward = "";
		//参数处理结束
		//生成逻辑出口
		if(action==null) throw new NullPointerException("No action parameter!");

		/**
		 * 处理create行为逻辑
		 */
		if(action.equals("create")){
			// Success appends msg=0&msgd=0001 and failure appends msg=1&msgd=0002; unlike update
			// and remove, create adds no tshowmodeid or colid to the URL.
			try{
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			}catch(TmpShowOrderHandlerException ree){
				// nextPage is set before rethrowing, so getNextPage still yields the failure page
				// after the exception.
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		/**
		 * 处理update行为逻辑
		 */
		if(action.equals("update")){
			try{
				updateRecord(request);
				// Carries tshowmodeid and colid back to the target page; a missing parameter shows
				// up as the text null, because string concatenation renders null that way.
				nextPage = forward + "?msg=0&msgd=0001" + param + "&tshowmodeid=" + tshowmodeid + "&colid=" + colid + "";
			}catch(TmpShowOrderHandlerException ree){
				nextPage = forward + "?msg=1&msgd=0002" + param + "&tshowmodeid=" + tshowmodeid + "&colid=" + colid + "";
				throw ree;
			}
		}

		/**
		 * 处理remove行为逻辑
		 */
		if(action.equals("remove")){
			try{
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&tshowmodeid=" + tshowmodeid + "&colid=" + colid + "";
			}catch(TmpShowOrderHandlerException ree){
				nextPage = forward + "?msg=1&msgd=0002" + param + "&tshowmodeid=" + tshowmodeid + "&colid=" + colid + "";
				throw ree;
			}
		}

		// The only normal return gives null; the result of the request is read through
		// getNextPage.
		return null;
	}

	/**
	 * Copies the five order fields straight from the request into a new form and inserts it; any
	 * exception, checked or not, is rewrapped with its toString text as the message.
	 */
	private void createRecord(HttpServletRequest request) throws TmpShowOrderHandlerException{
		try{
			TmpShowOrderForm form = new TmpShowOrderForm();
			form.setTshowmodeid( request.getParameter("tshowmodeid") );
			form.setColid( request.getParameter("colid") );
			form.setOrdermk( request.getParameter("ordermk") );
			form.setOrdermode( request.getParameter("ordermode") );
			form.setOrderseq( request.getParameter("orderseq") );
			TmpShowOrder tmpshoworder = new TmpShowOrder(form);
			tmpshoworder.create();
		}catch (Exception e) {
			throw new TmpShowOrderHandlerException("Errors when Handler :\n "+e.toString());
		}
	}

	private void updateRecord(HttpServletRequest request) throws TmpShowOrderHandlerException{
		try{
			TmpShowOrderForm form = new TmpShowOrderForm();
			form.setTshowmodeid( request.getParameter("tshowmodeid") );
			form.setColid( request.getParameter("colid") );
			form.setOrdermk( request.getParameter("ordermk") );
			form.setOrdermode( request.getParameter("ordermode") );
			form.setOrderseq( request.getParameter("orderseq") );
			TmpShowOrder tmpshoworder = new TmpShowOrder(form);
			tmpshoworder.store();
		}catch (Exception e) {
			throw new TmpShowOrderHandlerException("Errors when Handler :\n "+e.toString());
		}
	}

	/**
	 * Only the key fields tshowmodeid and colid are copied; the order fields are left unset on
	 * this form.
	 */
	private void removeRecord(HttpServletRequest request) throws TmpShowOrderHandlerException{
		try{
			TmpShowOrderForm form = new TmpShowOrderForm();
			form.setTshowmodeid( request.getParameter("tshowmodeid") );
			form.setColid( request.getParameter("colid") );
			TmpShowOrder tmpshoworder = new TmpShowOrder(form);
			tmpshoworder.remove();
		}catch (Exception e) {
			throw new TmpShowOrderHandlerException("Errors when Handler :\n "+e.toString());
		}
	}
	/**
	 * Plain concatenation, so forward needs its own leading slash: "/app" plus
	 * "/list.jsp?msg=0&msgd=0001" gives "/app/list.jsp?msg=0&msgd=0001".
	 */
	public String getNextPage() {
		return contextPath +nextPage;
	}
}
