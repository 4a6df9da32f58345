/*
 * Handles a create, update or remove request for a bpel status record. processRequest copies
 * request parameters into a BpelForm and hands it to a Bpel object. It then turns the outcome into
 * a result path held in nextPage. Failures from Bpel arrive as BpelException and are rewrapped
 * with their message code so the path can carry it. All request values live in instance fields, so
 * getNextPage reflects whichever processRequest call ran last on this instance.
 */
package org.solvelor.application.console.bpel.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.bpel.Bpel;
import org.solvelor.application.console.bpel.BpelException;
import org.solvelor.application.console.bpel.bean.BpelForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class BpelHandler implements RequestHandler {
  /**
   * Empty before the first call. Keeps its previous value when action matches none of create,
   * update or remove.
   */
  private String nextPage = "";

  private String action = "";
  private String param = "";
  private String forward = "";
  private String contextPath = "";
  private String bpelid = "";

  public BpelHandler() {
  }

  public Object processRequest(HttpServletRequest request) throws
      BpelHandlerException {
    action = request.getParameter("action");
    forward = request.getParameter("forward");
    param = request.getParameter("param");
    contextPath = request.getContextPath();
    bpelid = request.getParameter("bpelid");

    if (param == null) {
      param = "";
    }
    else {
      // param arrives with backticks in place of ampersands, so extra query pairs can travel
      // inside one parameter. For example, `page=2 becomes &page=2 and is appended after msgd.
      param = param.replace('`', '&');
    }

    // A missing or non-local forward is blanked, leaving a path that begins with the query string,
    // e.g. ?msg=0&msgd=0001.
    if (forward == null || !isLocalPath(forward)) {
      forward = "";
    }

    // action is required; null throws NullPointerException before any record is touched.
    if (action == null) {
      throw new NullPointerException("No action parameter!");
    }

    if (action.equals("create")) {
      try {
        createRecord(request);
        nextPage = forward + "?msg=0&msgd=0001" + param + "&bpelid=" +
            bpelid + "";
      }
      catch (BpelHandlerException ree) {
        // On failure, the exception's message code goes into msgd and the exception is still
        // rethrown. The caller sees the error while nextPage is already set.
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param +
            "&bpelid=" + bpelid + "";
        throw ree;
      }
    }

    if (action.equals("update")) {
      try {
        updateRecord(request);
        nextPage = forward + "?msg=0&msgd=0001" + param + "&bpelid=" +
            bpelid + "";
      }
      catch (BpelHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param +
            "&bpelid=" + bpelid + "";
        throw ree;
      }
    }

    if (action.equals("remove")) {
      try {
        removeRecord(request);
        // Unlike the create and update paths, the remove path carries no bpelid.
        nextPage = forward + "?msg=0&msgd=0001" + param;
      }
      catch (BpelHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
        throw ree;
      }
    }

    // Always returns null; the outcome is exposed only through getNextPage.
    return null;
  }

  /**
   * Each BpelForm field is filled from the request parameter of the same name; an absent parameter
   * passes null to its setter.
   */
  private void createRecord(HttpServletRequest request) throws
      BpelHandlerException {
    try {
      BpelForm form = new BpelForm();
      form.setAppdataid(request.getParameter("appdataid"));
      form.setBpelid(request.getParameter("bpelid"));
      form.setBpelnodeid(request.getParameter("bpelnodeid"));
      form.setBpelnodename(request.getParameter("bpelnodename"));
      form.setDielinedate(request.getParameter("dielinedate"));
      form.setFinishtime(request.getParameter("finishtime"));
      form.setTranoperid(request.getParameter("tranoperid"));
      form.setTranorgid(request.getParameter("tranorgid"));
      form.setTranorgname(request.getParameter("tranorgname"));
      form.setTransopername(request.getParameter("transopername"));
      form.setTransstat(request.getParameter("transstat"));

      Bpel bpel = new Bpel(form);
      bpel.create();
    }
    catch (BpelException e) {
      throw new BpelHandlerException(e.toString(), e.getMsgcd());
    }
  }

  private void updateRecord(HttpServletRequest request) throws
      BpelHandlerException {
    try {
      BpelForm form = new BpelForm();
      form.setAppdataid(request.getParameter("appdataid"));
      form.setBpelid(request.getParameter("bpelid"));
      form.setBpelnodeid(request.getParameter("bpelnodeid"));
      form.setBpelnodename(request.getParameter("bpelnodename"));
      form.setDielinedate(request.getParameter("dielinedate"));
      form.setFinishtime(request.getParameter("finishtime"));
      form.setTranoperid(request.getParameter("tranoperid"));
      form.setTranorgid(request.getParameter("tranorgid"));
      form.setTranorgname(request.getParameter("tranorgname"));
      form.setTransopername(request.getParameter("transopername"));
      form.setTransstat(request.getParameter("transstat"));

      Bpel bpel = new Bpel(form);
      bpel.store();
    }
    catch (BpelException e) {
      throw new BpelHandlerException(e.toString(), e.getMsgcd());
    }
  }

  /**
   * Only bpelid is read from the request for a removal.
   */
  private void removeRecord(HttpServletRequest request) throws
      BpelHandlerException {
    try {
      BpelForm form = new BpelForm();
      form.setBpelid(request.getParameter("bpelid"));
      Bpel bpel = new Bpel(form);
      bpel.remove();
    }
    catch (BpelException e) {
      throw new BpelHandlerException(e.toString(), e.getMsgcd());
    }
  }

  /**
   * Prefixes the request's context path, which was captured in processRequest, to the stored
   * result path.
   */
  public String getNextPage() {
    return contextPath + nextPage;
  }

  /**
   * Accepts a path only if it cannot name another host or scheme. It rejects a leading // or /\,
   * any control character below 0x20, DEL and any backslash.
   */
  private static boolean isLocalPath(String path) {
    if (path.startsWith("//") || path.startsWith("/\\")) {
      return false;
    }
    for (int i = 0; i < path.length(); i++) {
      char c = path.charAt(i);
      if (c < 0x20 || c == 0x7f || c == '\\') {
        return false;
      }
    }
    // A colon counts as a scheme separator only if it comes before the first slash, ? or #.
    // Example: list.jsp?t=a:b has ? at 8 and the colon at 10, so it passes. mailto:x has the colon
    // at 6 and end at 8, so it fails.
    int colon = path.indexOf(':');
    if (colon >= 0) {
      int end = path.length();
      int slash = path.indexOf('/');
      int query = path.indexOf('?');
      int hash = path.indexOf('#');
      if (slash >= 0 && slash < end) {
        end = slash;
      }
      if (query >= 0 && query < end) {
        end = query;
      }
      if (hash >= 0 && hash < end) {
        end = hash;
      }
      if (colon < end) {
        return false;
      }
    }
    return true;
  }
}
