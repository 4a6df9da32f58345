/*
 * Handles a servlet request that edits the display settings of a saved query. processRequest reads
 * the action and navigation parameters into fields, runs one of four edits through ShowDisplay,
 * and builds a result page URL. getNextPage then returns that URL with the context path in front,
 * so it must be called after processRequest on the same instance. Each edit copies request
 * parameters into a ShowDisplayForm and wraps any failure in ShowDisplayHandlerException.
 * processRequest sets the failure URL and then rethrows that exception.
 */
package org.solvelor.application.epb.showdisplay.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.showdisplay.ShowDisplay;
import org.solvelor.application.epb.showdisplay.bean.ShowDisplayForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class ShowDisplayHandler implements RequestHandler {

	private String nextPage       = ""; // nextPage处理成功后，转向的页面.
	private String action         = ""; // current action.
	private String param          = ""; // parameters for nextPage.
	private String forward        = ""; // request forwarding.
	private String contextPath    = ""; // context path.
	private String myqryid        = ""; // my query id.
	private String colid          = ""; // column id.
	
	public Object processRequest(HttpServletRequest request) throws ShowDisplayHandlerException {

		this.action      = request.getParameter("action");
		this.forward     = request.getParameter("forward");
		this.param       = request.getParameter("param");
		this.contextPath = request.getContextPath();
		this.myqryid     = request.getParameter("myqryid");
		this.colid       = request.getParameter("colid");
		
	
		if (param == null) {
			param = "";
		} else {
			// Each backtick becomes an ampersand, so extra query text can travel inside one
			// parameter; for example "`page=2`size=10" becomes "&page=2&size=10" and is appended
			// after the message codes.
			param = param.replace('`', '&');
		}
		
		// A forward value that fails isLocalPath is dropped rather than rejected, so the result
		// URL then starts with "?msg=" directly under the context path.
		if (forward == null || !isLocalPath(forward)) {
			forward = "";
		}

		// Checked after the cleanup above, so a missing action fails here before any edit runs.
		if (action == null) throw new NullPointerException("No action parameter!");
		
		
		// The four action checks are separate ifs, but one action string can match at most one of
		// them; an unknown action runs no edit and leaves nextPage with whatever it held before.
		if (action.equals("batch_udpate")) {
			
			try {
				
				batch_udpate(request);
				
				// On success the URL carries msg=0 and msgd=0001; with context path /app, forward
				// /list.jsp and param `page=2, getNextPage gives
				// /app/list.jsp?msg=0&msgd=0001&page=2.
				nextPage = forward + "?msg=0&msgd=0001" + param;

			} catch (ShowDisplayHandlerException ree) {
				
				// The failure URL is set before rethrowing, so a caller that catches the exception
				// can still read it from getNextPage.
				nextPage = forward + "?msg=1&msgd=0002" + param;

				throw ree;
				
			}
		}
				
		  
		if (action.equals("create")) {
				
			try {
					
				createRecord(request);
					
				nextPage = forward + "?msg=0&msgd=0001" + param;
					
			} catch (ShowDisplayHandlerException ree) {
					
				nextPage = forward + "?msg=1&msgd=0002" + param;
					
				throw ree;
			}
			
		}
			
		if (action.equals("update")) {
				
			try {
				
				updateRecord(request);
			
				// Update and remove also pass myqryid and colid on to the next page, using the
				// values read at the start of this call.
				nextPage = forward + "?msg=0&msgd=0001" + param + "&myqryid=" + myqryid + "&colid=" + colid + "";
				
			} catch (ShowDisplayHandlerException ree) {
				
				nextPage = forward + "?msg=1&msgd=0002" + param + "&myqryid=" + myqryid + "&colid=" + colid + "";
				
				throw ree;
			}
			
		}
		
		if (action.equals("remove")) {
			
			try {
			
				removeRecord(request);

				nextPage = forward + "?msg=0&msgd=0001" + param + "&myqryid=" + myqryid + "&colid=" + colid + "";
			
			} catch (ShowDisplayHandlerException ree) {
			
				nextPage = forward + "?msg=1&msgd=0002" + param + "&myqryid=" + myqryid + "&colid=" + colid + "";
				
				throw ree;	
			
			}
			
		}

		// Always returns null; the outcome is reached only through getNextPage.
		return null;
	}

	/**
	 * Builds a form from the myqryid, colid, dismk and disseq parameters and inserts it through
	 * ShowDisplay.create; any exception, checked or not, comes back as ShowDisplayHandlerException
	 * holding only its text.
	 */
	private void createRecord(HttpServletRequest request) throws ShowDisplayHandlerException {

		try {
			
			ShowDisplayForm form = new ShowDisplayForm();
			
			form.setMyqryid(request.getParameter("myqryid") );
			form.setColid(request.getParameter("colid") );
			form.setDismk(request.getParameter("dismk") );
			form.setDisseq(request.getParameter("disseq") );
			
			ShowDisplay showdisplay = new ShowDisplay(form);
			
			showdisplay.create();
		
		} catch (Exception e) {
			
			throw new ShowDisplayHandlerException ("Errors when Handler :\n " + e.toString());
			
		}
		
	}
	
	
	// batch update all data by clear them all first and then reinsert by order sequences.
	private void batch_udpate(HttpServletRequest request) throws ShowDisplayHandlerException {

		try {
			
			String displayColumnId = request.getParameter("displayColumnId");
			// Overwrites the myqryid field with the same parameter processRequest already read.
			myqryid             = request.getParameter("myqryid");
			
			// clear all mark.
			ShowDisplay showDisplay = new ShowDisplay();
			// Because the marks are cleared before the loop, columns left out of displayColumnId
			// stay unmarked and only the listed ones are stored again.
			showDisplay.clearDisplayMark(myqryid);

			// process order sequence.
			StringTokenizer displayColumnIdSt = new StringTokenizer(displayColumnId, "`");
			int seq = 0;
			String id = "";
			while (displayColumnIdSt.hasMoreTokens()) {
				// Sequence numbers start at 1 and follow token order; StringTokenizer skips empty
				// tokens, so "C1``C2" stores C1 with disseq 1 and C2 with disseq 2, both with
				// dismk 0.
				seq ++;
				id = displayColumnIdSt.nextToken();
				
				ShowDisplayForm showDisplayForm = new ShowDisplayForm();
				showDisplayForm.setMyqryid( myqryid );
				showDisplayForm.setColid( id );
				showDisplayForm.setDismk("0");
				showDisplayForm.setDisseq( String.valueOf(seq) );
				
				showDisplay = new ShowDisplay (showDisplayForm);
				showDisplay.store();
			}

		
		} catch (Exception e) {
			
			throw new ShowDisplayHandlerException ("Errors when Handler :\n " + e.toString());
			
		}
		
	}


	/**
	 * Uses the same parameter copy as createRecord, but saves through ShowDisplay.store instead of
	 * create.
	 */
	private void updateRecord(HttpServletRequest request) throws ShowDisplayHandlerException {
		
		try {
			
			ShowDisplayForm form = new ShowDisplayForm();
			
			form.setMyqryid(request.getParameter("myqryid") );
			form.setColid(request.getParameter("colid") );
			form.setDismk(request.getParameter("dismk") );
			form.setDisseq(request.getParameter("disseq") );
			
			ShowDisplay showdisplay = new ShowDisplay(form);
			
			showdisplay.store();
		
		} catch (Exception e) {
			
			throw new ShowDisplayHandlerException ("Errors when Handler :\n " + e.toString());
			
		}	
	}

	
	/**
	 * Only myqryid and colid are copied into the form before remove; dismk and disseq keep the
	 * form's defaults.
	 */
	private void removeRecord(HttpServletRequest request) throws ShowDisplayHandlerException {
		
		try {
			
			ShowDisplayForm form = new ShowDisplayForm();
			
			form.setMyqryid(request.getParameter("myqryid") );
			form.setColid(request.getParameter("colid") );
			
			ShowDisplay showdisplay = new ShowDisplay(form);
			
			showdisplay.remove();
		
		} catch (Exception e) {
			
			throw new ShowDisplayHandlerException ("Errors when Handler :\n " + e.toString());
			
		}	
	}

	/**
	 * Joins the context path with the URL built by the last processRequest call; before any call,
	 * both are empty strings.
	 */
	public String getNextPage(){
		return contextPath + nextPage ;
	}

	// accepts only paths that stay on this site: no scheme and no network-path prefix.
	private static boolean isLocalPath(String path) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (c > ' ' && c != 0x7f) {
				sb.append(c);
			}
		}
		// Spaces, control characters and DEL are removed and backslashes turned into slashes
		// before the checks, so " \\host/x" is tested as "//host/x".
		String p = sb.toString().replace('\\', '/');
		if (p.startsWith("//")) {
			return false;
		}
		int colon = p.indexOf(':');
		int slash = p.indexOf('/');
		// A colon is allowed only after the first slash. "/app/a:b" passes (slash 0, colon 6),
		// "mailto:x" fails (colon 6, no slash), and any path without a colon passes.
		return colon < 0 || (slash >= 0 && slash < colon);
	}
}
