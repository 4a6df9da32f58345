/*
 * Handles column maintenance requests. processRequest reads the action, forward and param request
 * parameters, cleans param and forward, and calls one of four private routines. Three of them
 * build a ColumnForm from request parameters and call create, store or remove on a Column. The
 * fourth creates one GridColumn for each name in a backtick-separated list. Each outcome is saved
 * in nextPage as forward plus a message query and param, and getNextPage adds the context path in
 * front. The state lives in instance fields, so getNextPage is only meaningful after
 * processRequest has run on the same instance.
 */
package org.solvelor.application.ora9i.column.handler;

import java.util.HashMap;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.gridcolumn.GridColumn;
import org.solvelor.application.console.gridcolumn.bean.GridColumnForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.ora9i.column.Column;
import org.solvelor.application.ora9i.column.bean.ColumnForm;

public class ColumnHandler implements RequestHandler
{

    //private
    private HashMap typeMap = new HashMap();
    /**
     * Per-call state that processRequest overwrites on each call and that getNextPage reads
     * afterwards.
     */
    private String nextPage, action, param, forward, contextPath;

    public ColumnHandler()
    {
        typeMap.put("NUMBER", "1");
        typeMap.put("VARCHAR2", "0");
        typeMap.put("DATE", "3");

        nextPage = "";
        action = "";
        param = "";
        forward = "";
        contextPath = "";
    }

    //IFaceImplement
    public Object
    processRequest(HttpServletRequest request) throws ColumnHandlerException
    {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();

        // A null param, or one holding CR or LF, is dropped because it is appended as-is to the
        // redirect target. Otherwise backticks become '&': "`id=5" gives "?msg=0&msgd=0001&id=5".
        if(param == null || hasLineBreak(param)) {
            param = "";
        }
        else {
            // backticks in param stand for '&'
            param = param.replace('`', '&');
        }
        // A forward that fails isLocalPath is emptied, so nextPage becomes just the query string,
        // for example "?msg=0&msgd=0001".
        if(forward == null || !isLocalPath(forward)) {
            forward = "";
        }
        // A missing action fails with NullPointerException, not ColumnHandlerException, so callers
        // catching only the latter will not see it.
        if(action == null) {
            throw new NullPointerException("No action parameter!");
        }
        // The action names are distinct, so at most one branch runs; an unrecognized action leaves
        // nextPage as it was before the call.
        if(action.equals("create")) {
            try{
                createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch(ColumnHandlerException ree) {
                // The failure page is stored before rethrowing, so a caller that catches the
                // exception can still send the user to getNextPage.
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }
        if(action.equals("update")) {
            try{
                updateRecord(request);
                nextPage = forward  + "?msg=0&msgd=0001" + param + "";
            }
            catch(ColumnHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "";
                throw ree;
            }
        }
        if(action.equals("remove")) {
            try{
                removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "";
            }
            catch(ColumnHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "";
                throw ree;
            }
        }
        if(action.equals("create_ora2column")) {
            try{
                create_ora2column(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch(ColumnHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }
        // The result is reported only through nextPage and getNextPage.
        return null;
    }

    //private
    private void
    create_ora2column(HttpServletRequest request)
        throws ColumnHandlerException
    {
        // Any failure, including a missing parameter, is wrapped into a single
        // ColumnHandlerException carrying the cause's text.
        try{
            GridColumnForm form = new GridColumnForm();
            GridColumn gridColumn = new GridColumn();
            String gridId = request.getParameter("gridId");
            // column names and data types are backtick-separated lists, matched by position
            String columnNames = request.getParameter("columnNames");
            String dataTypes = request.getParameter("dataTypes");
            // StringTokenizer skips empty tokens, so "ID``NAME" yields two names; a null list
            // makes the constructor throw, which the outer catch wraps.
            StringTokenizer columnNamesSt = new StringTokenizer(columnNames, "`");
            StringTokenizer dataTypesSt = new StringTokenizer(dataTypes, "`");
            String columnName = "";
            String dataType = ""; 
            // The loop is driven by columnNames alone. If dataTypes has fewer tokens, nextToken
            // throws and the loop stops, but grid columns already created in earlier passes stay
            // created.
            while(columnNamesSt.hasMoreTokens()) {
                columnName = columnNamesSt.nextToken().trim();
                dataType = dataTypesSt.nextToken().trim();
                form = new GridColumnForm();
                form.setGridId(gridId);
                // The stored name gets an "a." prefix and the label stays bare: "EMP_NO" becomes
                // name "a.EMP_NO" with label "EMP_NO".
                form.setColumnName("a." + columnName);
                form.setColumnLabel(columnName);
                // A type not in typeMap sets a null data type.
                form.setColumnDataType(getColumnTypeByOraDataType(dataType));
                // Every column created here gets the same order sequence, "1".
                form.setOrderSequence("1");
                gridColumn = new GridColumn(form);
                try{
                    gridColumn.create();
                } catch(Exception e) {
                    throw e;
                }
                
            }
        }
        catch(Exception e) {
            throw new ColumnHandlerException("Errors when Handler :\n "
                + e.toString());
        }
	}
	
	/**
	 * True if the value contains a carriage return or a line feed anywhere.
	 */
	private static boolean hasLineBreak(String value) {
	    return value.indexOf('\r') >= 0 || value.indexOf('\n') >= 0;
	}

	private static boolean isLocalPath(String path) {
	    if(hasLineBreak(path)) {
	        return false;
	    }
	    String p = path.trim().replace('\\', '/');
	    if(p.startsWith("//")) {
	        return false;
	    }
	    int colon = p.indexOf(':');
	    int slash = p.indexOf('/');
	    return colon < 0 || (slash >= 0 && slash < colon);
	}

	/**
	 * The lookup is exact and case-sensitive, so "number" or "VARCHAR" return null.
	 */
	private String getColumnTypeByOraDataType(String oraDataType) {
	    return (String)typeMap.get(oraDataType);
	}

    //private
    private void
    createRecord(HttpServletRequest request)
        throws ColumnHandlerException
    {
        // Copies six request parameters into a ColumnForm, with no checking here, and asks Column
        // to create it.
        try{
            ColumnForm form = new ColumnForm();
            form.setColumnName(request.getParameter("columnName"));
            form.setTableName(request.getParameter("tableName"));
            form.setUsername(request.getParameter("username"));
            form.setDataType(request.getParameter("dataType"));
            form.setDataLength(request.getParameter("dataLength"));
            form.setNullable(request.getParameter("nullable"));
            Column column = new Column(form);
            column.create();
        }
        catch(Exception e) {
            throw new ColumnHandlerException("Errors when Handler :\n "
                + e.toString());
        }
    }

	//private
	private void
	updateRecord(HttpServletRequest request)
		throws ColumnHandlerException
    {
        try{
	        ColumnForm form = new ColumnForm();
            form.setColumnName(request.getParameter("columnName"));
            form.setTableName(request.getParameter("tableName"));
            form.setUsername(request.getParameter("username"));
            form.setDataType(request.getParameter("dataType"));
            form.setDataLength(request.getParameter("dataLength"));
            form.setNullable(request.getParameter("nullable"));
            Column column = new Column(form);
            // Same form as createRecord, but Column.store is called instead of create.
            column.store();
        }
        catch(Exception e) {
            throw new ColumnHandlerException("Errors when Handler :\n "
                + e.toString());
        }
	}

	//private
	private void
	removeRecord(HttpServletRequest request)
		throws ColumnHandlerException
    {
        try{
	        // Only the three identifying parameters are needed to remove a column.
	        ColumnForm form = new ColumnForm();
	        form.setColumnName(request.getParameter("columnName"));
	        form.setTableName(request.getParameter("tableName"));
	        form.setUsername(request.getParameter("username"));
	        Column column = new Column(form);
	        column.remove();
        }
        catch(Exception e) {
            throw new ColumnHandlerException("Errors when Handler :\n "
                + e.toString());
        }
    }

    //IFaceImplement
    public String
    getNextPage()
    {
        // Plain concatenation: contextPath "/app" with nextPage "/col/list.jsp?msg=0&msgd=0001"
        // gives "/app/col/list.jsp?msg=0&msgd=0001".
        return contextPath + nextPage;
    }
}
