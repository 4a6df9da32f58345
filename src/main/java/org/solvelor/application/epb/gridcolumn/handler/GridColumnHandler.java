/*
 * Handles a form post for one grid column. processRequest reads action, forward, param and
 * columnId into fields. For create, update or remove it fills a GridColumnForm from request
 * parameters and runs the matching GridColumn operation. It then stores a redirect target that
 * carries a result code. getNextPage must be called after processRequest, because it reads the
 * nextPage and contextPath fields that processRequest sets.
 */
package org.solvelor.application.epb.gridcolumn.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.gridcolumn.GridColumn;
import org.solvelor.application.epb.gridcolumn.GridColumnException;
import org.solvelor.application.epb.gridcolumn.bean.GridColumnForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class GridColumnHandler implements RequestHandler {
  /**
   * Keeps its value from any earlier call when the action matches none of the three branches.
   */
  private String nextPage = "";
  private String action = "";
  private String param = "";
  private String forward = "" ;
  private String contextPath = "";
  private String columnId = "";

  public GridColumnHandler() {
  }

  public Object processRequest(HttpServletRequest request) throws GridColumnHandlerException {
    action = request.getParameter("action");
    forward = request.getParameter("forward");
    param = request.getParameter("param");
    contextPath = request.getContextPath();
    columnId = request.getParameter("columnId");

    // A backtick in param stands for an ampersand, and param is appended directly after the msgd
    // value. For example, "`gid=5" becomes "&gid=5".
    if(param == null){
        param = "";
    }
    else{
        param=param.replace('`','&');
    }

    if(forward == null || !isLocalPath(forward)){
        forward = "";
    }

    // A missing action stops processing before any record work is done.
    if (action == null)
        throw new NullPointerException("No action parameter!");
    //Create Record
    if (action.equals("create")) {
        try{
            createRecord(request);
            // Example: with forward "/grid/list.jsp", param "&gid=5" and columnId "12", the target
            // is "/grid/list.jsp?msg=0&msgd=0001&gid=5&columnId=12". When the request has no
            // columnId, the text null is appended.
            nextPage = forward+"?msg=0&msgd=0001"+param+"&columnId="+columnId+"";
        }
        catch(GridColumnHandlerException ree){
          // The failure target is set before the exception is rethrown, so getNextPage still
          // returns a page carrying the exception's message code.
          nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&columnId="+columnId+"";
          throw ree;
        }
    }
    //Update Record
    if (action.equals("update")) {
        try{
            updateRecord(request);
            nextPage = forward+"?msg=0&msgd=0001"+param+"&columnId="+columnId+"";
        }
        catch(GridColumnHandlerException ree){
          nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&columnId="+columnId+"";
          throw ree;
        }
    }
    //Remove Record
    if (action.equals("remove")) {
        try{
            removeRecord(request);
            // The remove targets omit columnId.
            nextPage = forward+"?msg=0&msgd=0001"+param;
        }
        catch(GridColumnHandlerException ree){
          nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param;
          throw ree;
        }
    }

    // The result is always null; the outcome is reported only through nextPage or a thrown
    // exception.
    return null;
  }

  /**
   * Copies the fifteen insert fields from parameters of the same names. The form gets no columnId
   * here.
   */
  private void createRecord(HttpServletRequest request) throws GridColumnHandlerException {
    try{
        GridColumnForm form = new GridColumnForm();
        form.setCategoryId(request.getParameter("categoryId"));
        form.setCellwidth(request.getParameter("cellwidth"));
        form.setColumnDataType(request.getParameter("columnDataType"));
        form.setColumnLabel(request.getParameter("columnLabel"));
        form.setColumnName(request.getParameter("columnName"));
        form.setComm(request.getParameter("comm"));
        form.setDisplayMark(request.getParameter("displayMark"));
        form.setGridId(request.getParameter("gridId"));
        form.setGroupnum(request.getParameter("groupnum"));
        form.setLovDataType(request.getParameter("lovDataType"));
        form.setOrderSequence(request.getParameter("orderSequence"));
        form.setPk(request.getParameter("pk"));
        form.setQueryMark(request.getParameter("queryMark"));
        form.setQueryType(request.getParameter("queryType"));
        form.setSortMark(request.getParameter("sortMark"));

        GridColumn gridcolumn = new GridColumn(form);
        gridcolumn.create();
    }
    catch(GridColumnException e){
        // Keeps the GridColumnException's message code so processRequest can put it in the msgd
        // parameter.
        throw new GridColumnHandlerException(e.toString(),e.getMsgcd());
    }
  }

  /**
   * Identical to createRecord except that columnId is also copied, which selects the row to store.
   */
  private void updateRecord(HttpServletRequest request) throws GridColumnHandlerException {
    try{
        GridColumnForm form = new GridColumnForm();
        form.setCategoryId(request.getParameter("categoryId"));
        form.setCellwidth(request.getParameter("cellwidth"));
        form.setColumnDataType(request.getParameter("columnDataType"));
        form.setColumnId(request.getParameter("columnId"));
        form.setColumnLabel(request.getParameter("columnLabel"));
        form.setColumnName(request.getParameter("columnName"));
        form.setComm(request.getParameter("comm"));
        form.setDisplayMark(request.getParameter("displayMark"));
        form.setGridId(request.getParameter("gridId"));
        form.setGroupnum(request.getParameter("groupnum"));
        form.setLovDataType(request.getParameter("lovDataType"));
        form.setOrderSequence(request.getParameter("orderSequence"));
        form.setPk(request.getParameter("pk"));
        form.setQueryMark(request.getParameter("queryMark"));
        form.setQueryType(request.getParameter("queryType"));
        form.setSortMark(request.getParameter("sortMark"));

        GridColumn gridcolumn = new GridColumn(form);
        gridcolumn.store();
    }
    catch(GridColumnException e){
        throw new GridColumnHandlerException(e.toString(),e.getMsgcd());
    }
  }

  /**
   * Only columnId is set, because the remove needs nothing else from the request.
   */
  private void removeRecord(HttpServletRequest request) throws GridColumnHandlerException {
    try{
        GridColumnForm form = new GridColumnForm();
        form.setColumnId(request.getParameter("columnId"));
        GridColumn gridcolumn = new GridColumn(form);
        gridcolumn.remove();
    }
    catch(GridColumnException e){
        throw new GridColumnHandlerException(e.toString(),e.getMsgcd());
    }
  }

  public String getNextPage() {
    // contextPath is prefixed here rather than in processRequest, so nextPage itself stays
    // relative to the application.
    return contextPath+nextPage;
  }

  private static boolean isLocalPath(String path) {
    return path.startsWith("/")
        && !path.startsWith("//")
        && path.indexOf('\\') < 0
        && path.indexOf('\r') < 0
        && path.indexOf('\n') < 0;
  }
}
