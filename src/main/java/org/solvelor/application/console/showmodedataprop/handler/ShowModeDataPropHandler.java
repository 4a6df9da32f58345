/*
 * Handles a console request that creates, updates or removes a ShowModeDataProp record, and works
 * out the page to send the browser to afterwards. processRequest copies the request parameters
 * into instance fields and cleans the forward target. It then runs the action and builds nextPage,
 * including when the action fails. getNextPage reads what the last processRequest left, so it must
 * be called after it on the same instance.
 */
package org.solvelor.application.console.showmodedataprop.handler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.showmodedataprop.ShowModeDataProp;
import org.solvelor.application.console.showmodedataprop.bean.ShowModeDataPropForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class ShowModeDataPropHandler implements RequestHandler{
	/**
	 * Holds the forward path plus query string, without the context path, which getNextPage adds
	 * later.
	 */
	private String nextPage = "";
	
	/**
	 * These fields keep the request values between processRequest and getNextPage.
	 */
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
    private String myqryid = "";
    private String infostrdataid = "";

	
	/**
	 * Sample
	 * INPUT  GET : 
	 *  action = "create"|"update"|"remove".
	 *  param = "&...." | ""
	 * OUTPUT GET : 
	 *  msg = "0" | "1"
	 *  msgd = "0001" | "0002"
	**/
	public Object processRequest(HttpServletRequest request) 
		throws ShowModeDataPropHandlerException{
			
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		myqryid = request.getParameter("myqryid");
		infostrdataid = request.getParameter("infostrdataid");
		
		// A backtick in param becomes '&', so one value can carry several query pairs: "`a=1`b=2"
		// is appended as "&a=1&b=2".
		if (param == null)
			param = "";
		else
			param = param.replace('`','&');
		
		// If forward is missing or fails isLocalPath it becomes empty, so the redirect is just the
		// context path plus the query string.
		if (forward == null || !isLocalPath(forward))
			forward = "";
			
		// A missing action throws before any record is touched. An unknown action matches no
		// branch, leaves nextPage unchanged and returns null.
		if (action == null)
			throw new NullPointerException("No action parameter!");
		
		//处理CREATE
		if (action.equals("create")){
			// On failure nextPage is still set to the msg=1 address before the exception is
			// rethrown, so the caller can redirect with getNextPage. Create adds only param, not
			// the ids.
			try{
				createRecord(request);
		        this.nextPage = forward + "?msg=0&msgd=0001" + param;
			}catch(ShowModeDataPropHandlerException ree){
				this.nextPage = forward + "?msg=1&msgd=0002" + param;
		        throw ree;
			}
		}
		//处理UPDATE
		if (action.equals("update")){
			try{
				updateRecord(request);
		        // Update and remove also append myqryid and infostrdataid in URL-encoded form; a
		        // missing one shows as the text "null".
		        this.nextPage = forward + 
                    "?msg=0&msgd=0001" + param +
                    "&myqryid=" + encodeValue(myqryid) +
                    "&infostrdataid=" + encodeValue(infostrdataid) + "";
			}catch(ShowModeDataPropHandlerException ree){
				this.nextPage = forward + 
                    "?msg=1&msgd=0002" + param +
                    "&myqryid=" + encodeValue(myqryid) +
                    "&infostrdataid=" + encodeValue(infostrdataid) + "";
		        throw ree;
			}
		}		
		//处理REMOVE
		if (action.equals("remove")){
			try{
				removeRecord(request);
		        this.nextPage = forward + 
                    "?msg=0&msgd=0001" + param +
                    "&myqryid=" + encodeValue(myqryid) +
                    "&infostrdataid=" + encodeValue(infostrdataid) + "";
			}catch(ShowModeDataPropHandlerException ree){
				this.nextPage = forward + 
                    "?msg=1&msgd=0002" + param +
                    "&myqryid=" + encodeValue(myqryid) +
                    "&infostrdataid=" + encodeValue(infostrdataid) + "";
		        throw ree;
			}
		}		
		
		// Always null; the caller reads the outcome through getNextPage.
		return(null);
	}

	private static boolean isLocalPath(String path){
		if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\"))
			return false;
		for (int i = 0; i < path.length(); i++){
			char c = path.charAt(i);
			if (c < 0x20 || c == 0x7f)
				return false;
		}
		return !path.matches("^[A-Za-z][A-Za-z0-9+.\\-]*:.*");
	}

	/**
	 * Encodes with UTF-8, so "a b&c" becomes "a+b%26c"; null becomes the literal text "null". If
	 * UTF-8 is reported as unsupported, the raw value is returned.
	 */
	private static String encodeValue(String value){
		if (value == null)
			return "null";
		try{
			return URLEncoder.encode(value, "UTF-8");
		}catch(UnsupportedEncodingException e){
			return value;
		}
	}
	
	/**
	 * 处理添加
	**/
	private void createRecord(HttpServletRequest request)
		throws ShowModeDataPropHandlerException{
		// The create, update and remove helpers differ only in which ShowModeDataProp call they
		// make. Any exception, runtime ones included, is wrapped with its toString text.
		try{
		    ShowModeDataPropForm form = new ShowModeDataPropForm();
			form.setMyqryid(request.getParameter("myqryid"));
			form.setInfostrdataid(request.getParameter("infostrdataid"));
			ShowModeDataProp showmodedataprop = new ShowModeDataProp(form);
			showmodedataprop.create();
		}catch(Exception e){
			throw new ShowModeDataPropHandlerException(
				"Errors when Handler :\n " + e.toString());
		}
	}
	
	/**
	 * 处理更新
	**/
	private void updateRecord(HttpServletRequest request)
		throws ShowModeDataPropHandlerException{
		
		try{
		    ShowModeDataPropForm form = new ShowModeDataPropForm();
			form.setMyqryid(request.getParameter("myqryid"));
			form.setInfostrdataid(request.getParameter("infostrdataid"));
			ShowModeDataProp showmodedataprop = new ShowModeDataProp(form);
			showmodedataprop.store();
		}catch(Exception e){
			throw new ShowModeDataPropHandlerException(
				"Errors when Handler :\n " + e.toString());
		
		}
	}
	
	/**
	 * 处理删除
	**/
	private void removeRecord(HttpServletRequest request)
		throws ShowModeDataPropHandlerException{
			
		try{
			ShowModeDataPropForm form = new ShowModeDataPropForm();
			form.setMyqryid(request.getParameter("myqryid"));
			form.setInfostrdataid(request.getParameter("infostrdataid"));
			ShowModeDataProp showmodedataprop = new ShowModeDataProp(form);
			showmodedataprop.remove();
		}catch(Exception e){
			throw new ShowModeDataPropHandlerException(
				"Errors when Handler :\n " + e.toString());
		}
	}
	
    /**
     * Before processRequest, or after an unknown action, nextPage is still "", so only the context
     * path is returned.
     */
    public String getNextPage(){
    	return(this.contextPath + this.nextPage);
    }

}
