/*
 * Handles a console request that creates, updates, removes or batch-replaces query-column rows for
 * a show mode, then builds the page to go to next. processRequest reads the parameters into fields
 * and runs one action on a TmpShowQry built from a TmpShowQryForm. It sets nextPage with msg=0 on
 * success, or msg=1 before rethrowing on failure. getNextPage, called afterwards, adds the context
 * path in front.
 */
package org.solvelor.application.console.tmpshowqry.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.tmpshowqry.TmpShowQry;
import org.solvelor.application.console.tmpshowqry.bean.TmpShowQryForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class TmpShowQryHandler implements RequestHandler {
	/**
	 * Set by processRequest and read by getNextPage; an action matching none of the four branches
	 * leaves it as it was.
	 */
	private String nextPage   = "" ;
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String tshowmodeid = "";
	private String colid = "";
	public Object processRequest(HttpServletRequest request)
					throws TmpShowQryHandlerException {
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		tshowmodeid = request.getParameter("tshowmodeid");
		colid = request.getParameter("colid");

            // '`' stands in for '&' in the passed-through query string
            if (param !=null) param=param.replace('`','&');
    	if (param == null){ param = "" ;}

    	if (forward == null){ forward = "" ;}
    	// Rejected targets become "", so nextPage starts with "?msg=" and the path stays under the
    	// context path.
    	forward = localTarget(forward);

    	// The other parameters default to "" first; a missing action throws an unchecked
    	// NullPointerException, not TmpShowQryHandlerException.
    	if (action == null){ 	throw new NullPointerException ("No action parameter!") ; }

		if (action.equals("batch_create")) {
			try {
				batch_create(request);
				// Example: forward "list.jsp" and param "`page=2" give "list.jsp?msg=0&page=2";
				// without the leading '`', param would run into msg's value.
				nextPage = forward + "?msg=0" + param;
			}catch (TmpShowQryHandlerException ree) {
				// Set before the rethrow, so a caller catching the exception can still read
				// getNextPage with msg=1.
				nextPage = forward + "?msg=1" + param;
				throw ree;
			}
		}
		if (action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			}catch (TmpShowQryHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}
		if (action.equals("update")) {
			try {
				updateRecord(request);
				// Only update and remove echo tshowmodeid and colid back to the forward page.
				nextPage = forward + "?msg=0&msgd=0001" + param+"&tshowmodeid="+tshowmodeid+"&colid="+colid+"";
			}catch (TmpShowQryHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+"&tshowmodeid="+tshowmodeid+"&colid="+colid+"";
				throw ree;
			}
		}
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+"&tshowmodeid="+tshowmodeid+"&colid="+colid+"";
			}catch (TmpShowQryHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+"&tshowmodeid="+tshowmodeid+"&colid="+colid+"";
				throw ree;
			}
		}
		return null;
	}



		// Replaces all query columns of the show mode with the '`'-separated colid/qrytp pairs
		private void batch_create (HttpServletRequest request) throws TmpShowQryHandlerException {
			try{
				String queryColumnId = request.getParameter("colid");
				String qrytp = request.getParameter("qrytp");
				String tshowmodeid = request.getParameter("tshowmodeid");
				// A null colid or qrytp makes StringTokenizer throw; the catch below wraps that,
				// and the count check's exception, into a new TmpShowQryHandlerException.
				StringTokenizer queryColumnIdSt = new StringTokenizer(queryColumnId,"`");
				StringTokenizer qrytpSt = new StringTokenizer(qrytp,"`");
				// Example: colid "a`b`c" with qrytp "x`y" gives 3 against 2 and fails before any
				// row is removed.
				if (qrytpSt.countTokens() < queryColumnIdSt.countTokens())
					throw new TmpShowQryHandlerException("qrytp has fewer items than colid");
				TmpShowQry showQuery = new TmpShowQry();
				// Old rows go first so the pairs replace the set; an empty colid leaves the show
				// mode with none.
				showQuery.removeByTshowmodeid(tshowmodeid);
				String id = "";
				String type = "";
				while (queryColumnIdSt.hasMoreTokens()){
					id = queryColumnIdSt.nextToken().trim();
					// qrytp has at least as many tokens as colid (checked above); extra ones
					// are ignored. Empty tokens are skipped.
					type = qrytpSt.nextToken().trim();
				  TmpShowQryForm tsForm = new TmpShowQryForm();
					tsForm.setTshowmodeid(tshowmodeid);
					tsForm.setColid(id);
					tsForm.setQrytp(type);
				  showQuery = new TmpShowQry(tsForm);
					showQuery.create();
				}
			}catch (Exception e) {
			throw new TmpShowQryHandlerException("Errors when Handler :\n " + e.toString());
			}
		}

/**
 * Copies five request fields into a form and hands it to TmpShowQry.create.
 */
private void createRecord (HttpServletRequest request) throws TmpShowQryHandlerException {
	  try {
    TmpShowQryForm form = new TmpShowQryForm();

    form.setTshowmodeid(request.getParameter("tshowmodeid"));
    
    form.setColid(request.getParameter("colid"));
    
    form.setQrytp(request.getParameter("qrytp"));
    
    form.setQryvalue(request.getParameter("qryvalue"));
    
    form.setQryvalue1(request.getParameter("qryvalue1"));
    
		TmpShowQry tmpshowqry = new TmpShowQry(form);
		tmpshowqry.create();
	  }catch (Exception e) {
			throw new TmpShowQryHandlerException("Errors when Handler :\n " + e.toString());
		}
}


	/**
	 * Same fields as createRecord, but passed to store instead of create.
	 */
	private void updateRecord (HttpServletRequest request) throws TmpShowQryHandlerException {
  try {
	  	TmpShowQryForm form = new TmpShowQryForm();
      
    form.setTshowmodeid(request.getParameter("tshowmodeid"));
    
    form.setColid(request.getParameter("colid"));
    
    form.setQrytp(request.getParameter("qrytp"));
    
    form.setQryvalue(request.getParameter("qryvalue"));
    
    form.setQryvalue1(request.getParameter("qryvalue1"));
    
		TmpShowQry tmpshowqry = new TmpShowQry(form); 
    tmpshowqry.store();
	   }catch (Exception e) {
			throw new TmpShowQryHandlerException("Errors when Handler :\n " + e.toString());
		}
}



	/**
	 * Only tshowmodeid and colid reach the form used for remove.
	 */
	private void removeRecord (HttpServletRequest request) throws TmpShowQryHandlerException {
	  try {
        TmpShowQryForm form = new TmpShowQryForm();
  	
        form.setTshowmodeid(request.getParameter("tshowmodeid"));
  	
      form.setColid(request.getParameter("colid"));
  	
	    TmpShowQry tmpshowqry = new TmpShowQry(form);
		   tmpshowqry.remove();
	  }catch (Exception e) {
			throw new TmpShowQryHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	public String getNextPage(){
		return contextPath + nextPage;
	}

	// Keeps the target inside the application: no scheme, no host, no line breaks
	private static String localTarget(String target) {
		if (target.startsWith("//") || target.indexOf('\\') >= 0
				|| target.indexOf('\r') >= 0 || target.indexOf('\n') >= 0) {
			return "";
		}
		int end = target.length();
		for (char c : new char[] {'/', '?', '#'}) {
			int i = target.indexOf(c);
			if (i >= 0 && i < end) end = i;
		}
		if (target.substring(0, end).indexOf(':') >= 0) {
			return "";
		}
		return target;
	}
}
