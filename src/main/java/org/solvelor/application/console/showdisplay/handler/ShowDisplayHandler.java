/*
 * Handles one servlet request for display-column settings: processRequest copies action and its
 * parameters into fields, runs the matching private method and records a redirect target. Each
 * private method builds ShowDisplayForm objects from the request and calls ShowDisplay to clear,
 * create, store or remove rows, wrapping any exception in ShowDisplayHandlerException. Callers
 * must call processRequest before getNextPage, because the page is kept in the nextPage field
 * rather than returned.
 */
package org.solvelor.application.console.showdisplay.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.showdisplay.ShowDisplay;
import org.solvelor.application.console.showdisplay.bean.ShowDisplayForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * 处理 ShowDisplay 请求的 handler。
 * 
 */
public class ShowDisplayHandler implements RequestHandler {
	/**
	 * Keeps its last value when no action matches, so a reused handler would hand back the
	 * previous request's page.
	 */
	private String nextPage = "";// 动作执行完成后的跳转页面
	
	private String action = "";// 请求的动作
	private String param = "";// 请求时带的参数
	private String forward = "";// 执行后转发的 url---相对url值,而不是绝对值
	private String contextPath = "";
	private String myqryid = "";
	private String colid = "";
	
	public ShowDisplayHandler() {
	}

	/**
	 * 这个方法用来处理请求事件
	 * 
	 * @param request
	 *            请求
	 * @return Object
	 */
	public Object processRequest(HttpServletRequest request)
			throws ShowDisplayHandlerException {
		this.action = request.getParameter("action" );
		this.forward = request.getParameter("forward");
		this.param = request.getParameter("param");
		this.contextPath = request.getContextPath();
		this.myqryid =  request.getParameter("myqryid");
		this.colid =  request.getParameter("colid");
		
		// Backticks stand for ampersands in param, so "`a=1`b=2" becomes "&a=1&b=2" and is
		// appended after msgd as extra query parameters.
		if (this.param == null)
			this.param = "";
		else
			this.param = this.param.replace('`', '&');

		if (this.forward == null)
			this.forward = "";
		
		// Checked only after param and forward get defaults; with no action no method runs and the
		// caller gets a NullPointerException, not a handler exception.
		if( this.action == null )
			throw new NullPointerException( "No action parameter!" );
			

		if (action.equals("batch_udpate")) {
			try {
				this.batch_udpate(request);
				// Success and failure differ only in the msg and msgd codes; on failure the page
				// is set before rethrowing, so getNextPage still has a target.
				this.nextPage = forward + "?msg=0&msgd=0001" + this.param;
			} catch (ShowDisplayHandlerException ree) {
				// 设置提示信息
				this.nextPage = forward + "?msg=1&msgd=0002" + this.param; 
				throw ree;
			}
		}
		
		if (action.equals("create")) {
			try {
				this.createRecord(request);
				this.nextPage = forward + "?msg=0&msgd=0001" + this.param;
			} catch (ShowDisplayHandlerException ree) {
				// 设置提示信息
				this.nextPage = forward + "?msg=1&msgd=0002" + this.param; 
				throw ree;
			}
		}
		
		if (action.equals("update")) {
			try {
				this.updateRecord(request);
				// Echoes myqryid and colid back to the forward page; a missing parameter appears
				// as the text null through string concatenation.
				this.nextPage = forward + "?msg=0&msgd=0001" + this.param+ "&myqryid=" + this.myqryid + "&colid=" + this.colid + "" ;
			} catch (ShowDisplayHandlerException ree) {
				// 设置提示信息
				this.nextPage = forward + "?msg=1&msgd=0002" + this.param+ "&myqryid=" + this.myqryid + "&colid=" + this.colid + "" ;
				throw ree;
			}
		}
		
		if (action.equals("remove")) {
			try {
				this.removeRecord(request);
				this.nextPage = forward + "?msg=0&msgd=0001" + this.param+ "&myqryid=" + this.myqryid + "&colid=" + this.colid + "" ;
			} catch (ShowDisplayHandlerException ree) {
				// 设置提示信息
				this.nextPage = forward + "?msg=1&msgd=0002" + this.param+ "&myqryid=" + this.myqryid + "&colid=" + this.colid + "" ;
				throw ree;
			}
		}

		// The outcome is never returned here; read it through getNextPage.
		return null;
	}

	private void createRecord(HttpServletRequest request)
			throws ShowDisplayHandlerException {
		try {
			ShowDisplayForm form = new ShowDisplayForm();
			form.setMyqryid(request.getParameter("myqryid"));
			form.setColid(request.getParameter("colid"));
			form.setDismk(request.getParameter("dismk"));
			form.setDisseq(request.getParameter("disseq"));
			ShowDisplay showdisplay = new ShowDisplay(form);
			showdisplay.create();
		} catch (Exception e) {
			throw new ShowDisplayHandlerException(
					"Errors when Handler :\n " + e.toString());
		}
	}

	private void batch_udpate(HttpServletRequest request)
			throws ShowDisplayHandlerException {
		try {
			String displayColumnId = request.getParameter("displayColumnId");
			this.myqryid = request.getParameter("myqryid");
			
			ShowDisplay showDisplay = new ShowDisplay();
			// Runs once for the whole query before any column is stored, then each listed column
			// is stored in turn.
			showDisplay.clearDisplayMark( this.myqryid );
			
			// displayColumnId lists column ids separated by backticks; empty tokens are skipped,
			// and a null value makes the tokenizer throw, which the catch below wraps.
			StringTokenizer displayColumnIdSt = new StringTokenizer(displayColumnId , "`");
			
			int seq = 0;
			String id = "";
			while( displayColumnIdSt.hasMoreTokens() )
			{
				// The sequence starts at 1 and follows list order, so "c1`c2`c3" stores c1, c2 and
				// c3 with disseq 1, 2 and 3, each with dismk "0".
				seq ++;
				id = displayColumnIdSt.nextToken();
				ShowDisplayForm showDisplayForm = new ShowDisplayForm();
				showDisplayForm.setMyqryid(myqryid);
				showDisplayForm.setColid( id );
				showDisplayForm.setDismk("0");
				showDisplayForm.setDisseq( String.valueOf(seq) );
				showDisplay = new ShowDisplay(showDisplayForm);
				showDisplay.store();
			}

		} catch (Exception e) {
			throw new ShowDisplayHandlerException(
					"Errors when Handler :\n " + e.toString());
		}
		
	}
	
	private void updateRecord(HttpServletRequest request)
			throws ShowDisplayHandlerException {
		try {
			ShowDisplayForm form = new ShowDisplayForm();
			form.setMyqryid(request.getParameter("myqryid"));
			form.setColid(request.getParameter("colid"));
			form.setDismk(request.getParameter("dismk"));
			form.setDisseq(request.getParameter("disseq"));
			ShowDisplay showdisplay = new ShowDisplay(form);
			showdisplay.store();
		} catch (Exception e) {
			throw new ShowDisplayHandlerException(
					"Errors when Handler :\n " + e.toString());
		}
	}

	private void removeRecord(HttpServletRequest request)
			throws ShowDisplayHandlerException {
		try {
			ShowDisplayForm form = new ShowDisplayForm();
			form.setMyqryid(request.getParameter("myqryid"));
			form.setColid(request.getParameter("colid"));
			ShowDisplay showdisplay = new ShowDisplay(form);
			showdisplay.remove();
		} catch (Exception e) {
			throw new ShowDisplayHandlerException(
					"Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 获取下一页地址
	 * 
	 * @return String
	 */
	public String getNextPage() {
		// Prefixes the context path because forward is relative: with context "/app" and forward
		// "/list.jsp", a successful create yields "/app/list.jsp?msg=0&msgd=0001".
		return contextPath + this.nextPage ;
	}
}
