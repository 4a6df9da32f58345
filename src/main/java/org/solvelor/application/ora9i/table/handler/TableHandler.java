/*
 * Handles a servlet request that creates, updates or removes a table by reading the action,
 * forward and param parameters, running the matching operation through a Table built from a
 * TableForm, and recording the next page. All request data lives in instance fields, so
 * getNextPage reports what the most recent processRequest call set, and it must be called after
 * processRequest. The forward target is reduced to a local path, and param has backquotes turned
 * into ampersands before it is appended to the query string. When an operation fails, nextPage is
 * set to the failure form before the TableHandlerException is rethrown.
 */
package org.solvelor.application.ora9i.table.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.ora9i.table.Table;
import org.solvelor.application.ora9i.table.bean.TableForm;

/*
 * 操作表处理Handler
 */

public class TableHandler implements RequestHandler {
	
	/**
	 * Keeps its value between calls: an action that matches none of create, update or remove
	 * leaves whatever the previous call stored, or "" on a new handler.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";

	public Object processRequest(HttpServletRequest request)
			throws TableHandlerException {
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();

		if(param == null){
			param = "";
		}
		else{
			// Backquotes become '&' so extra query pairs can ride in one parameter, e.g. param
			// "`id=5" with forward "/list.jsp" gives "/list.jsp?msg=0&msgd=0001&id=5" on success.
			param = param.replace('`','&');
		}
		if(forward == null){
			forward = "";
		}
		else{
			forward = localPath(forward);
		}
		// The check comes after param and forward are normalised, so those fields are already
		// updated when a missing action throws, but nextPage is not.
		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}
		
    	// The three tests are separate ifs, not else-ifs; since the strings differ, at most one
    	// branch runs.
    	if (action.equals("create")){
    		try{
   				createRecord(request);
    			nextPage = forward + "?msg=0&msgd=0001" + param;
   			}
   			catch(TableHandlerException ree){
   				// nextPage is set before rethrowing, so a caller that catches the exception can
   				// still read the failure page (msg=1&msgd=0002) from getNextPage.
   				nextPage = forward + "?msg=1&msgd=0002" + param ;
   				throw ree;
   			}
   		}

		if (action.equals("update")){
    		
    		try{
   				updateRecord(request);
    			nextPage = forward + "?msg=0&msgd=0001" + param + "";
   			}
   			catch(TableHandlerException ree){
   				nextPage = forward + "?msg=1&msgd=0002" + param + "";
   				throw ree;
   			}
   		}

    	if (action.equals("remove")){
    		try{
    			removeRecord(request);
    			nextPage = forward  + "?msg=0&msgd=0001" + param + "";
   			}
   			catch(TableHandlerException ree){
   				nextPage = forward + "?msg=1&msgd=0002" + param + "";
   				throw ree;
   			}
   		}
    	
    	// The result object is always null; the outcome is carried by nextPage and by any
    	// exception.
    	return null;
	}
	
	/**
	 * 创建表
	 * 
	 */
    private void createRecord(HttpServletRequest request)
    		throws TableHandlerException{
    	
   		// Any exception from building the form or from Table.create is wrapped, with the
   		// original's toString() text kept in the message.
   		try{
   			TableForm form = new TableForm();
   			
   			form.setTableName(request.getParameter("tableName"));
   			form.setUsername(request.getParameter("username"));
   			form.setTablespaceName(request.getParameter("tablespaceName"));
   		
   			Table table = new Table(form);
   			table.create();
   		}
   		catch(Exception e){
   			throw new TableHandlerException("Errors when Handler :\n " + e.toString());
   		}
    }
    
    /**
     * 更新表
     * 
     */
	private void updateRecord(HttpServletRequest request)
			throws TableHandlerException{
    	
   		try{
   			TableForm form = new TableForm();
   			
   			form.setTableName(request.getParameter("tableName"));
   			form.setUsername(request.getParameter("username"));
   			form.setTablespaceName(request.getParameter("tablespaceName"));
   		
   			Table table = new Table(form);
   			// Same form construction as createRecord, but the row is saved with store().
   			table.store();
   		}
   		catch(Exception e){
   			throw new TableHandlerException("Errors when Handler :\n " + e.toString());
   		}
    }
    
    /**
     * 删除表
     * 
     */
    private void removeRecord(HttpServletRequest request)
    		throws TableHandlerException{
    	
   		try{
   			TableForm form = new TableForm();
   			
   			form.setTableName(request.getParameter("tableName"));
   			form.setUsername(request.getParameter("username"));
   			form.setTablespaceName(request.getParameter("tablespaceName"));
   		
   			Table table = new Table(form);
   			// Same form construction again, ending in remove().
   			table.remove();
   		}
   		catch(Exception e){
   			throw new TableHandlerException("Errors when Handler :\n " + e.toString());
   		}
    }

	public String getNextPage() {
		// Prefixes the web application's context path, e.g. "/app" + "/list.jsp?msg=0&msgd=0001"
		// gives "/app/list.jsp?msg=0&msgd=0001".
		return contextPath + nextPage;
	}

	private static String localPath(String path) {
		// A scheme such as "http:" before any '/', '\', '?' or '#' names an outside site.
		path = path.trim();
		// (?s) lets '.' match line breaks too, so a colon anywhere after the first segment still
		// counts. On a match the result is "", and nextPage then begins with "?msg".
		if (path.matches("(?s)[^/\\\\?#]*:.*")) return "";
		// Counts leading '/' and '\' characters; any run of them collapses to one '/', e.g.
		// "//host/x" becomes "/host/x". The result therefore never starts with two separators. A
		// path with no leading separator is returned trimmed but otherwise unchanged.
		int i = 0;
		while (i < path.length() && (path.charAt(i) == '/' || path.charAt(i) == '\\')) {
			i++;
		}
		return i > 0 ? "/" + path.substring(i) : path;
	}
}
