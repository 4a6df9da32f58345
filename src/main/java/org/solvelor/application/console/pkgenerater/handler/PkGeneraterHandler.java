/*
 * Handles a request that creates, updates or removes a primary-key generator record named by the
 * tableName parameter, then works out where to send the user. processRequest reads the action,
 * forward and param parameters, cleans forward and param, and hands off to one private helper.
 * That helper fills a PkGeneraterForm and calls the matching PkGenerater method. The outcome is
 * kept in the nextPage field, and getNextPage later joins it to the context path. Fields hold the
 * last request's values, so getNextPage reports whatever processRequest last set on the same
 * instance.
 */
package org.solvelor.application.console.pkgenerater.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.pkgenerater.PkGenerater;
import org.solvelor.application.console.pkgenerater.bean.PkGeneraterForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class PkGeneraterHandler implements RequestHandler {

  //Stores the Next Page
  private String nextPage = "";
  private String action = "";
  private String param = "";
  private String forward = "";
  private String contextPath = "";

  //Default Constructor
  public PkGeneraterHandler() {
  }

  //Executes Request Handler Functionality
  public Object processRequest(HttpServletRequest request) throws PkGeneraterHandlerException {
    action = request.getParameter("action");
    forward = request.getParameter("forward");
    param = request.getParameter("param");
    contextPath = request.getContextPath();

    if (param == null) {
       param = "";
    }
    else {
       // Backquotes stand in for ampersands so param can carry extra query pairs; for example
       // "`id=5" becomes "&id=5" and is appended after "msgd=0001".
       param = param.replace('`','&');
    }

    // A missing or non-local forward becomes empty, so nextPage is just the query string, such as
    // "?msg=0&msgd=0001", relative to the context path.
    if (forward == null || !isLocalPath(forward)) {
      forward = "";
    }

    if (action != null) {
       //do nothing here
    }
    else {
       // A missing action fails with an unchecked NullPointerException rather than the handler
       // exception.
       throw new NullPointerException("No action parameter!");
    }

    // Actions are compared exactly and case-sensitively. An unrecognised action leaves nextPage at
    // its earlier value, which is "" on a fresh instance. The method always returns null.
    if (action.equals("create")) {
        try {
           createRecord(request);
           nextPage = forward
                       + "?msg=0&msgd=0001"
                       + param;
        }
        catch (PkGeneraterHandlerException ree) {
            // nextPage is set to the failure page before rethrowing, so a caller that catches the
            // exception can still redirect using getNextPage.
            nextPage = forward
                        + "?msg=1&msgd=0002"
                        + param;
            throw ree;
        }
     }

    if (action.equals("update")) {
        try {
           updateRecord(request);
           nextPage = forward
                       + "?msg=0&msgd=0001"
                       + param
                       + "";

        }
        catch (PkGeneraterHandlerException ree) {
           nextPage = forward
                       + "?msg=1&msgd=0002"
                       + param
                       + "";
           throw ree;
        }
     }

    if (action.equals("remove")) {
        try {
           removeRecord(request);
           nextPage = forward
                       + "?msg=0&msgd=0001"
                       + param
                       + "";
        }
        catch (PkGeneraterHandlerException ree) {
           nextPage = forward
                       + "?msg=1&msgd=0002"
                       + param
                       + "";
           throw ree;
        }
     }
     return null;
  }

  /**
   * Any exception from building the form or from PkGenerater.create is wrapped, and only its
   * toString text is kept as the message.
   */
  private void createRecord(HttpServletRequest request) throws PkGeneraterHandlerException {
      try {
          //Init Form
          PkGeneraterForm form = new PkGeneraterForm();
          form.setTableName(request.getParameter("tableName"));

          //Create by Business Logic
          PkGenerater pkgenerater = new PkGenerater(form);
          pkgenerater.create();

     }
     catch (Exception e) {
          throw new PkGeneraterHandlerException("Errors when Handler :\n " + e.toString());
     }
  }

  private void updateRecord(HttpServletRequest request) throws PkGeneraterHandlerException {
     try {
         //Init Form
          PkGeneraterForm form = new PkGeneraterForm();
          form.setTableName(request.getParameter("tableName"));


          //Update by BO
          PkGenerater pkgenerater = new PkGenerater(form);
          pkgenerater.store();

      }
      catch (Exception e) {
           throw new PkGeneraterHandlerException("Errors when Handler :\n " + e.toString());
      }
   }

  private void removeRecord(HttpServletRequest request) throws PkGeneraterHandlerException {
     try {
          //Init Form
          PkGeneraterForm form = new PkGeneraterForm();
          form.setTableName(request.getParameter("tableName"));

          //Remove by Business Logic
          PkGenerater pkgenerater = new PkGenerater(form);
          pkgenerater.remove();

      }
      catch (Exception e) {
           throw new PkGeneraterHandlerException("Errors when Handler :\n " + e.toString());
      }
   }

  //Tells whether a forward target stays a path inside this application
  private static boolean isLocalPath(String path) {
    // Rejects protocol-relative and backslash-led forms such as "//host" or "\host", which could
    // point off-site.
    if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\")) {
      return false;
    }
    for (int i = 0; i < path.length(); i++) {
      char c = path.charAt(i);
      // Control characters such as CR or LF make the path non-local.
      if (c < 0x20 || c == 0x7f) {
        return false;
      }
    }
    int colon = path.indexOf(':');
    int slash = path.indexOf('/');
    // A colon counts only if a slash comes before it. "/page?t=a:b" has the slash at 0 and the
    // colon at 9, so it is local. "http:/x" has the colon at 4 and the slash at 5, so it is not.
    // "page" has no colon, so it is local.
    return colon < 0 || (slash >= 0 && slash < colon);
  }

  //Returns the Next Page
  public String getNextPage() {
    // The context path is prefixed, so a forward of "/list.jsp" under context "/app" yields
    // "/app/list.jsp?msg=0&msgd=0001".
    return contextPath + nextPage;
  }

}
