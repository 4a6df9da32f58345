/*
 * Turns an HTTP form submission into a create, update, remove or batch replace of TMP_SHOW_QRY
 * records and works out the page to show next. processRequest reads the request parameters into
 * instance fields and runs the matching private method. Each of those methods fills a
 * TmpShowQryForm and calls TmpShowQry, and processRequest then builds nextPage with msg=0 or
 * msg=1. getNextPage joins the context path to that stored value, so call it after processRequest;
 * the fields let one instance carry state from call to call.
 */
package org.solvelor.application.epb.tmpshowqry.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.tmpshowqry.TmpShowQry;
import org.solvelor.application.console.tmpshowqry.bean.TmpShowQryForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/*--------------------------------------------------------------------------------
 * Description:  
 *   Request handler for the data table : TMP_SHOW_QRY
 *   <p>
 *   processRequest() dispatches on the "action" parameter
 *   (batch_create, create, update, remove) and sets the next page,
 *   which is read with getNextPage().
-------------------------------------------------------------------------------*/

public class TmpShowQryHandler implements RequestHandler {

  /**
   * Relative page plus query string. It is left unchanged when the action matches none of the four
   * branches, and then keeps the value from an earlier call.
   */
  private String nextPage = ""; 
  private String action = "";
  private String param = "";
  private String forward = "";
  private String contextPath = "";
  private String tshowmodeid="";
  private String colid="";



  public Object processRequest(HttpServletRequest request) throws TmpShowQryHandlerException  {
     
     action = request.getParameter("action");
     forward = request.getParameter("forward");
     param = request.getParameter("param");
     contextPath = request.getContextPath();
     tshowmodeid = request.getParameter("tshowmodeid");
     colid = request.getParameter("colid");

     // A backtick stands for an ampersand in param, so "`page=2`sort=a" becomes "&page=2&sort=a"
     // and is appended as extra query parameters.
     if(param==null)
        param = "";
     else
        param = param.replace('`','&');
     // Only a local path is kept as the target; a missing or rejected one leaves the next page as
     // just the query string after the context path.
     if(forward==null || !isLocalPath(forward))
        forward = "";
     if (action == null){        
        throw new NullPointerException("No action parameter!");
     } 
     
     if (action.equals("batch_create")) {        
         try {
             batch_create(request);
             // On success msg=0 is set. On failure msg=1 is set before the exception is rethrown,
             // so the caller can still read a next page.
             nextPage = forward + "?msg=0"  + param;
         }
         catch(TmpShowQryHandlerException ree) {
             nextPage = forward + "?msg=1"  + param;   //insert failed
             throw ree;
         }
     }  else if (action.equals("create")) {        
        try {
          createRecord(request);
          nextPage = forward + "?msg=0&msgd=0001"  + param;
        }
        catch(TmpShowQryHandlerException ree) {
           nextPage = forward + "?msg=1&msgd=0002"  + param;   //insert failed
           throw ree;
        }
     } else if (action.equals("update")) {                
        try {
          updateRecord(request);
          // Update and remove also echo the record key back, so the following page can show the
          // same record.
          nextPage = forward + "?msg=0&msgd=0001"  + param
          	+"&tshowmodeid=" + tshowmodeid 
			+"&colid=" + colid  + "";
        }
       	catch(TmpShowQryHandlerException ree) {
       		nextPage = forward + "?msg=1&msgd=0002"  + param
       		+"&tshowmodeid=" + tshowmodeid 
			+"&colid=" + colid  + "";  //update failed
       		throw ree;
       	}
     }else if (action.equals("remove")) {                

        try {
        	removeRecord(request);
           	nextPage = forward + "?msg=0&msgd=0001"  + param 
				+"&tshowmodeid=" + tshowmodeid
				+"&colid=" + colid  + "";
        }
        catch(TmpShowQryHandlerException ree) {
           	nextPage = forward + "?msg=1&msgd=0002"  + param
           		+"&tshowmodeid=" + tshowmodeid
				+"&colid=" + colid  + ""; //delete failed
          	throw ree;
        }
	}
    // Always returns null; callers get the page from getNextPage.
    return null;
  }    
  
  //replaces all records of a tshowmodeid with the "`"-separated colid/qrytp pairs
  private void batch_create(HttpServletRequest request) throws TmpShowQryHandlerException{
  	try {
  		String queryColumnId = request.getParameter("colid");
  		String qrytp = request.getParameter("qrytp");
        String tshowmodeid = request.getParameter("tshowmodeid");
	  	StringTokenizer queryColumnIdSt = new StringTokenizer(queryColumnId, "`");
	  	StringTokenizer qrytpSt = new StringTokenizer(qrytp, "`");
	  	// Checked before anything is removed, so a short qrytp list leaves the existing records
	  	// untouched; extra qrytp items are ignored.
	  	if (qrytpSt.countTokens() < queryColumnIdSt.countTokens())
	  		throw new TmpShowQryHandlerException("qrytp has fewer items than colid");
  		TmpShowQry showQuery = new TmpShowQry();
		// All records for this tshowmodeid are removed first, so the lists replace the set rather
		// than add to it.
		showQuery.removeByTshowmodeid(tshowmodeid);
	  	String id = "";
	  	String type = "";
	  
	  	// Items pair up by position: colid "A`B" with qrytp "1`2" gives records (A,1) and (B,2).
	  	// StringTokenizer skips empty items, so "A``B" still counts as two.
	  	while (queryColumnIdSt.hasMoreTokens()) {
	  		id = queryColumnIdSt.nextToken().trim();
	  		type = qrytpSt.nextToken().trim();
	  		
	  		TmpShowQryForm tsForm = new TmpShowQryForm();
	  		tsForm.setTshowmodeid(tshowmodeid);
	  		tsForm.setColid(id);
	  		tsForm.setQrytp(type);
	  		showQuery = new TmpShowQry(tsForm);
	  		showQuery.create();            
			}	
  		
  	} catch (Exception e) {
		throw new TmpShowQryHandlerException("Errors when Handler :\n " + e.toString());
	}
  	
  }
  
  private void createRecord(HttpServletRequest request) throws TmpShowQryHandlerException {
  	
    try {
      TmpShowQryForm form=new TmpShowQryForm();    
      form.setTshowmodeid(request.getParameter("tshowmodeid"));
      form.setColid( request.getParameter("colid"));
      form.setQrytp( request.getParameter("qrytp"));
      form.setQryvalue( request.getParameter("qryvalue"));
      form.setQryvalue1( request.getParameter("qryvalue1"));            

      TmpShowQry tmpshowqry = new TmpShowQry(form);
      tmpshowqry.create();
    } catch(Exception e) {
      throw new TmpShowQryHandlerException("Errors when Handler :\n " + e.toString());
    } 
  }

  private void updateRecord(HttpServletRequest request) throws TmpShowQryHandlerException {
  //抽取页面值修改页面     
    try {
      TmpShowQryForm form=new TmpShowQryForm();    
      form.setTshowmodeid(request.getParameter("tshowmodeid"));
      form.setColid( request.getParameter("colid"));
      form.setQrytp( request.getParameter("qrytp"));
      form.setQryvalue( request.getParameter("qryvalue"));
      form.setQryvalue1( request.getParameter("qryvalue1"));
            

      TmpShowQry tmpshowqry = new TmpShowQry(form);
      tmpshowqry.store();
    } catch(Exception e) {
      throw new TmpShowQryHandlerException("Errors when Handler :\n " + e.toString());
    } 
  }     

  private void removeRecord(HttpServletRequest request) throws TmpShowQryHandlerException {

    try {
    	
      // Only colid and tshowmodeid are read from the request for a removal.
      TmpShowQryForm form=new TmpShowQryForm();    
      form.setTshowmodeid(request.getParameter("tshowmodeid"));
      form.setColid( request.getParameter("colid"));

      
	  TmpShowQry tmpshowqry = new TmpShowQry(form);
      tmpshowqry.remove();
    } catch(Exception e) {
      throw new TmpShowQryHandlerException("Errors when Handler :\n " + e.toString());
    } 
  } 

  public String getNextPage() {
  	return contextPath + nextPage; 
  }

  //a page path inside this application: no scheme, no host, no line breaks
  private static boolean isLocalPath(String path) {
  	if (path.indexOf('\r') >= 0 || path.indexOf('\n') >= 0)
  		return false;
  	if (path.startsWith("//") || path.startsWith("\\") || path.startsWith("/\\"))
  		return false;
  	// (?s) lets . match line terminators, so the pattern covers the whole rest of the string.
  	return !path.matches("(?s)^[A-Za-z][A-Za-z0-9+.-]*:.*");
  }
   
}
