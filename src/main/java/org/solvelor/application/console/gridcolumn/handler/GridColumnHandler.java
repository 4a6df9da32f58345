/*
 * Processes console requests that test, create, update or remove a grid column. processRequest
 * reads the action, forward, param and columnId parameters and runs the matching private helper.
 * Each helper builds a Grid or a GridColumnForm-backed GridColumn from request parameters and
 * wraps any failure in GridColumnHandlerException. Before returning or rethrowing, each branch
 * stores a redirect query in nextPage. getNextPage reads the instance fields set by the latest
 * processRequest call, so it must follow that call on the same instance.
 */
package org.solvelor.application.console.gridcolumn.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.grid.Grid;
import org.solvelor.application.console.gridcolumn.GridColumn;
import org.solvelor.application.console.gridcolumn.bean.GridColumnForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * 功能说明:处理网格列的输入输出控制类
 */

public class GridColumnHandler implements RequestHandler
{
    /**
     * Keeps its previous value (initially empty) when the action matches none of the four
     * branches.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String columnId = "";

    public Object processRequest(HttpServletRequest request) throws GridColumnHandlerException
    {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        columnId = request.getParameter("columnId");

        // A backtick stands for '&', so "`gridId=5" becomes "&gridId=5" and is appended after the
        // msgd pair.
        if(param == null){param = "";}else{param = param.replace('`','&');}
        // A missing or non-local forward becomes empty, so the redirect is built on the context
        // path alone.
        if(forward == null || !isLocalPath(forward)){forward = "";}
        // A missing action fails with a NullPointerException rather than the handler exception.
        if(action == null){throw new NullPointerException("No action parameter!");}

        if(action.equals("test")){
            String sql = "";
            try{
                // The SQL is fetched before the test runs; if fetching fails, sql stays empty in
                // the failure URL.
                sql = this.getTestSql(request);
                this.testRecord(request);
                // The SQL is URL-encoded because it may contain characters such as '&' or spaces
                // that would break the query string.
                nextPage = forward + "?msg=0&msgd=0001" + param + "&testSql=" + FormUtil.encode(sql);
            }catch(GridColumnHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&testSql=" + FormUtil.encode(sql);
                throw ree;
            }
        }

        if(action.equals("create")){
            try{
                this.createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }catch(GridColumnHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }

        if(action.equals("update")){
            try{
                this.updateRecord(request);
                // On both success and failure, columnId is echoed back so the forward page can
                // reload the same column.
                nextPage = forward + "?msg=0&msgd=0001" + param + "&columnId=" + columnId + "";
            }catch(GridColumnHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&columnId=" + columnId + "";
                throw ree;
            }
        }

        if(action.equals("remove")){
            try{
                this.removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }catch(GridColumnHandlerException ree) {
                // Only the failure URL carries columnId, since after a successful removal the row
                // no longer exists.
                nextPage = forward + "?msg=1&msgd=0002" + param + "&columnId=" + columnId + "";
                throw ree;
            }
        }

        // Navigation is returned through getNextPage, not through this value.
        return null;
    }

    private static boolean isLocalPath(String path){
        for(int i = 0; i < path.length(); i++){
            if(path.charAt(i) < ' '){return false;}
        }
        if(path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\")){return false;}
        int colon = path.indexOf(':');
        int slash = path.indexOf('/');
        return colon < 0 || (slash >= 0 && slash < colon);
    }

    /**
     * Uses its own Grid instance; testRecord creates another one for the same gridId.
     */
    private String getTestSql(HttpServletRequest request) throws GridColumnHandlerException{
        String testSql = "";
        try{
            String gridId = request.getParameter("gridId");

            Grid grid = new Grid();
            testSql = grid.getTestColumnSql(gridId);
        }catch(Exception e){
            throw new GridColumnHandlerException("Errors when Handler :\n " + e.toString());
        }
        return testSql;
    }

    private void testRecord(HttpServletRequest request) throws GridColumnHandlerException{

        try{
            String gridId = request.getParameter("gridId");

            Grid grid = new Grid();
            grid.testColumn(gridId);
            
        }catch(Exception e){
            throw new GridColumnHandlerException("Errors when Handler :\n " + e.toString());
        }
    }
    
    
    private void createRecord(HttpServletRequest request) throws GridColumnHandlerException{

        try{
            // No columnId is set here, unlike updateRecord, which needs one to identify the stored
            // row.
            GridColumnForm form = new GridColumnForm();

            form.setGridId(request.getParameter("gridId"));
            form.setColumnName(request.getParameter("columnName"));
            form.setColumnLabel(request.getParameter("columnLabel"));
            form.setColumnDataType(request.getParameter("columnDataType"));
            form.setQueryType(request.getParameter("queryType"));
            form.setDisplayMark(request.getParameter("displayMark"));
            form.setQueryMark(request.getParameter("queryMark"));
            form.setSortMark(request.getParameter("sortMark"));
            form.setOrderSequence(request.getParameter("orderSequence"));
            form.setComm(request.getParameter("comm"));
            form.setCategoryId(request.getParameter("categoryId"));
            form.setPk(request.getParameter("pk"));
            form.setLovDataType(request.getParameter("lovDataType"));
            form.setGroupnum(request.getParameter("groupnum"));
            form.setCellwidth(request.getParameter("cellwidth"));
            
            GridColumn gridcolumn = new GridColumn(form);
            gridcolumn.create();
        }catch(Exception e){
            throw new GridColumnHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    private void updateRecord(HttpServletRequest request) throws GridColumnHandlerException{

        try{
            GridColumnForm form = new GridColumnForm();

            form.setColumnId(request.getParameter("columnId"));
            form.setGridId(request.getParameter("gridId"));
            form.setColumnName(request.getParameter("columnName"));
            form.setColumnLabel(request.getParameter("columnLabel"));
            form.setColumnDataType(request.getParameter("columnDataType"));
            form.setQueryType(request.getParameter("queryType"));
            form.setDisplayMark(request.getParameter("displayMark"));
            form.setQueryMark(request.getParameter("queryMark"));
            form.setSortMark(request.getParameter("sortMark"));
            form.setOrderSequence(request.getParameter("orderSequence"));
            form.setComm(request.getParameter("comm"));
            form.setCategoryId(request.getParameter("categoryId"));
            form.setPk(request.getParameter("pk"));
            form.setLovDataType(request.getParameter("lovDataType"));
            form.setGroupnum(request.getParameter("groupnum"));
            form.setCellwidth(request.getParameter("cellwidth"));
            
            GridColumn gridcolumn = new GridColumn(form);
            gridcolumn.store();
        }catch(Exception e){
            throw new GridColumnHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    private void removeRecord(HttpServletRequest request) throws GridColumnHandlerException{

        try{
            GridColumnForm form = new GridColumnForm();
            // Only the id is filled in; removal needs no other column fields.
            form.setColumnId(request.getParameter("columnId"));

            GridColumn gridcolumn = new GridColumn(form);
            gridcolumn.remove();
        }catch(Exception e){
            throw new GridColumnHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    public String getNextPage()
    {
        // With context "/app", forward "/grid/list.jsp" and empty param, a successful call yields
        // "/app/grid/list.jsp?msg=0&msgd=0001".
        return contextPath + nextPage;
    }
}
