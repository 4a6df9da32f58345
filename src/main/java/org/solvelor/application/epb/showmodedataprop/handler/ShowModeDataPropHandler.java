/*
 * Handles a form post for show-mode data properties. processRequest reads the action, forward,
 * param, myqryid and infostrdataid parameters into fields. It dispatches to createRecord,
 * updateRecord or removeRecord, then records a redirect target in nextPage. Each helper builds a
 * ShowModeDataPropForm from the same request and hands it to the ShowModeDataProp business object,
 * wrapping any failure in ShowModeDataPropHandlerException. getNextPage is meaningful only after
 * processRequest, because it joins the context path to the nextPage that call built.
 */
package org.solvelor.application.epb.showmodedataprop.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.showmodedataprop.ShowModeDataProp;
import org.solvelor.application.console.showmodedataprop.bean.ShowModeDataPropForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class ShowModeDataPropHandler implements RequestHandler {
    /**
     * These fields are overwritten on every processRequest call, so one instance carries only its
     * most recent request's values.
     */
    private String nextPage="";/*下一页面*/
    private String action="";/*动作:create/update/remove*/
    private String param="";/*URL中的参数*/
    private String forward="";/*执行Event前的页面*/
    private String contextPath="";/*应用的相对地址*/

	private String myqryid = "";//查询方式id
	private String infostrdataid = "";//字段id

    public Object processRequest(HttpServletRequest request)throws ShowModeDataPropHandlerException {
		action = request.getParameter("action");//获取action参数
		forward = request.getParameter("forward");//获取forward参数
		param = request.getParameter("param");//获取param参数
        contextPath = request.getContextPath();//获取环境前的相对地址

		myqryid = request.getParameter("myqryid");
		infostrdataid = request.getParameter("infostrdataid");

	    // A backquote in param becomes '&', so "`a=1`b=2" turns into "&a=1&b=2" and is appended
	    // after the message codes below.
	    if(param == null)
            param = ""; 
         else 
            param = param.replace('`','&');
        // forward is filtered before any redirect is built, so a rejected value leaves nextPage as
        // a bare query string such as "?msg=0&msgd=0001".
        forward = localPath(forward);
		// This check runs after forward and param are normalized; a missing action throws before
		// any record work.
		if(action == null)
			throw new NullPointerException("No action parameter!");

		/**************************createRecord******************/
		if(action.equals("create")){
			try{
			    createRecord(request);
			    // The create redirect carries only param, while update and remove also append
			    // myqryid and infostrdataid.
			    nextPage = forward + "?msg=0&msgd=0001" + param;				
				}catch(ShowModeDataPropHandlerException ree){
				// nextPage is set before the rethrow so a caller that catches the exception can
				// still read the failure page from getNextPage.
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
        }
		/*************************updateRecord******************/
		if(action.equals("update")){
			try{
				updateRecord(request);
				// A missing myqryid or infostrdataid is concatenated as the text "null".
				nextPage = forward + "?msg=0&msgd=0001" + param
						+ "&myqryid=" + myqryid +"&infostrdataid=" + infostrdataid + "";
			}catch(ShowModeDataPropHandlerException ree){
				nextPage = forward + "?msg=1&msgd=0002" + param
						+ "&myqryid=" + myqryid +"&infostrdataid=" + infostrdataid + "";
				throw ree;
			}
       }
		/*************************removeRecord******************/
       if(action.equals("remove")){
          try{
			  removeRecord(request);
			  nextPage = forward + "?msg=0&msgd=0001" + param
						+ "&myqryid=" + myqryid +"&infostrdataid=" + infostrdataid + "";
		  }catch(ShowModeDataPropHandlerException ree){
			  nextPage = forward + "?msg=1&msgd=0002" + param
						+ "&myqryid=" + myqryid +"&infostrdataid=" + infostrdataid + "";
			  throw ree; 
		  }
       }
	   // The result is always null; callers read the outcome through getNextPage.
	   return null;
  }

	/******************createRecord*******************************/
	private void createRecord(HttpServletRequest request) throws ShowModeDataPropHandlerException{			
		try{
			ShowModeDataPropForm form = new ShowModeDataPropForm();
		    //a) Get form data from HttpServletRequest Object
			form.setMyqryid(request.getParameter("myqryid"));
			form.setInfostrdataid(request.getParameter("infostrdataid"));
		    
            //b) Handling form data with BO
			ShowModeDataProp showmodedataprop =new ShowModeDataProp(form);
			showmodedataprop.create();
        }catch(Exception e){
			// Any exception, checked or not, is reduced to its toString text inside the handler
			// exception.
			throw new ShowModeDataPropHandlerException("Errors when Handler :\n " + e.toString());
        }
   }
	
	/*************************updateRecord******************/
		
	private void updateRecord(HttpServletRequest request) throws ShowModeDataPropHandlerException{					
		try{
				ShowModeDataPropForm form = new ShowModeDataPropForm();
				//a)Get form data from HttpServletRequest Object
				form.setMyqryid(request.getParameter("myqryid"));
				form.setInfostrdataid(request.getParameter("infostrdataid"));
				//b)Handling form data with BO
				ShowModeDataProp showmodedataprop =new ShowModeDataProp(form);
				showmodedataprop.store();					
			}catch(Exception e){
				throw new ShowModeDataPropHandlerException("Errors when Handler :\n " + e.toString());
			}
	}
    /*************************removeRecord******************/
	private void removeRecord(HttpServletRequest request) throws ShowModeDataPropHandlerException{
	    try{
				ShowModeDataPropForm form = new ShowModeDataPropForm();
		        //a)Get form data from HttpServletRequest Object
				form.setMyqryid(request.getParameter("myqryid"));
				form.setInfostrdataid(request.getParameter("infostrdataid"));
		        //b)Handling form data with BO
			    ShowModeDataProp showmodedataprop =new ShowModeDataProp(form);
                showmodedataprop.remove();					
			   }catch(Exception e){
                  throw new ShowModeDataPropHandlerException("Errors when Handler :\n " + e.toString());
            }
	}

    public String  getNextPage(){
	    // nextPage is relative to the application, e.g. "/app" + "/page.jsp?msg=0&msgd=0001".
	    return contextPath + nextPage;/*下一页面*/
    }

    /*只接受应用内的路径，否则返回空串*/
    private static String localPath(String path){
        if(path == null)
            return "";
        // A leading "//" or any backslash rejects the whole path.
        if(path.startsWith("//") || path.indexOf('\\') >= 0)
            return "";
        // Any control character below 0x20, or DEL (0x7f), rejects the path.
        for(int i = 0; i < path.length(); i++){
            if(path.charAt(i) < 0x20 || path.charAt(i) == 0x7f)
                return "";
        }
        int colon = path.indexOf(':');
        int slash = path.indexOf('/');
        if(colon >= 0 && (slash < 0 || colon < slash))
            return "";
        return path;
    }
  }
