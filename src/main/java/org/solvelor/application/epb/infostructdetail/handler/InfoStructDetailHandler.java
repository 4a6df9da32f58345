/*
 * Handles one form post for an info-structure-detail record. processRequest reads action, forward,
 * param and strdtlid, runs the matching create, update or remove through InfoStructDetail, and
 * builds a redirect target in nextPage with msg and msgd result codes. Request values are kept in
 * instance fields, so getNextPage must be called after processRequest on the same instance; it
 * returns contextPath followed by that target. processRequest itself returns null.
 */
package org.solvelor.application.epb.infostructdetail.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.infostructdetail.InfoStructDetail;
import org.solvelor.application.epb.infostructdetail.InfoStructDetailException;
import org.solvelor.application.epb.infostructdetail.bean.InfoStructDetailForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class InfoStructDetailHandler implements RequestHandler {
	
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String strdtlid = "";


    public InfoStructDetailHandler() {
    }


    public Object processRequest(HttpServletRequest request) throws InfoStructDetailHandlerException
    {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath =request.getContextPath();
        strdtlid =request.getParameter("strdtlid");
        //url 参数向下传递，‘&’符号改为‘`’号
        if(param==null){
          param="";
        }else{
          // For example param "`page=2`size=10" becomes "&page=2&size=10", which is appended right
          // after the msgd code.
          param=param.replace('`','&');
        }
        // The check runs on contextPath plus forward, the full path the redirect will use; a
        // missing or rejected forward is blanked, leaving only contextPath and the query string.
        if(forward==null || !isLocalTarget(contextPath + forward)) forward = "";
        if(action==null) throw new NullPointerException("No action parameter!");
        // The three action checks are separate ifs; an unknown action runs nothing and leaves
        // nextPage as an earlier call on this instance set it, or empty.
        if (action.equals("create")) {
            try{
                createRecord(request);
                // Example: forward "/list.jsp", param "&page=2" and strdtlid "15" give
                // "/list.jsp?msg=0&msgd=0001&page=2&strdtlid=15".
                nextPage = forward + "?msg=0&msgd=0001" + param+"&strdtlid="+strdtlid+"";
            }catch(InfoStructDetailHandlerException ree){
                // nextPage is set before the rethrow, so a caller that catches the exception can
                // still redirect with msg=1 and the failing message code.
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param+"&strdtlid="+strdtlid+"";
                throw ree;
            }
        }

        if (action.equals("update")) {
            try{
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param+"&strdtlid="+strdtlid+"";
            }catch(InfoStructDetailHandlerException ree){
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param+"&strdtlid="+strdtlid+"";
                throw ree;
            }
        }
        if (action.equals("remove")) {
            try{
                removeRecord(request);
                // No strdtlid is appended after a removal.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }catch(InfoStructDetailHandlerException ree){
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }

        return null;
    }



    private void createRecord(HttpServletRequest request) throws InfoStructDetailHandlerException
    {
        try
        {
            InfoStructDetailForm form =new InfoStructDetailForm();
            form.setCalfunid(request.getParameter("calfunid"));
            form.setComm(request.getParameter("comm"));
            form.setEnabled(request.getParameter("enabled"));
            form.setPStrdtlid(request.getParameter("pStrdtlid"));
            form.setSortseq(request.getParameter("sortseq"));
            form.setStrdtlTpach(request.getParameter("strdtlTpach"));
            form.setStrdtlcd(request.getParameter("strdtlcd"));
            form.setStrdtlnm(request.getParameter("strdtlnm"));
            form.setStrdtlval(request.getParameter("strdtlval"));
            form.setStrid(request.getParameter("strid"));
            
            // The parent's tree path is looked up with a separate default-constructed
            // InfoStructDetail and overrides any strdtlTpach sent in the request.
            InfoStructDetail infostructdetail=new InfoStructDetail();
            String treepath =infostructdetail.getTreePathById(form.getPStrdtlid());
            form.setStrdtlTpach(treepath);
            
            infostructdetail = new InfoStructDetail(form);
            infostructdetail.create();
        }catch(InfoStructDetailException e)
        {
            // Only InfoStructDetailException is converted, keeping its message code; other
            // exceptions pass through unchanged.
            throw new InfoStructDetailHandlerException(e.toString(),
                                            e.getMsgcd());
        }
    }

    private void updateRecord(HttpServletRequest request) throws InfoStructDetailHandlerException
    {
        try
        {
            InfoStructDetailForm form =new InfoStructDetailForm();
            form.setCalfunid(request.getParameter("calfunid"));
            form.setComm(request.getParameter("comm"));
            form.setEnabled(request.getParameter("enabled"));
            form.setPStrdtlid(request.getParameter("pStrdtlid"));
            form.setSortseq(request.getParameter("sortseq"));
            // Unlike create, the tree path is stored as sent and is not recomputed from pStrdtlid.
            form.setStrdtlTpach(request.getParameter("strdtlTpach"));
            form.setStrdtlcd(request.getParameter("strdtlcd"));
            // strdtlid selects the record to change.
            form.setStrdtlid(request.getParameter("strdtlid"));
            form.setStrdtlnm(request.getParameter("strdtlnm"));
            form.setStrdtlval(request.getParameter("strdtlval"));
            form.setStrid(request.getParameter("strid"));            
            InfoStructDetail infostructdetail = new InfoStructDetail(form);
            infostructdetail.store();
        }catch(InfoStructDetailException e)
        {
            throw new InfoStructDetailHandlerException(e.toString(),
                                            e.getMsgcd());
        }
    }

    private void removeRecord(HttpServletRequest request) throws InfoStructDetailHandlerException
    {
        try
        {
            InfoStructDetailForm form =new InfoStructDetailForm();
            form.setStrdtlid(request.getParameter("strdtlid"));
            InfoStructDetail infostructdetail=new InfoStructDetail(form);
          // Only the id is read from the request, and deletion goes through
          // removeConnectByStrdtlid with that id.
          infostructdetail.removeConnectByStrdtlid(form.getStrdtlid());
        }catch(InfoStructDetailException e)
        {
            throw new InfoStructDetailHandlerException(e.toString(),
                                            e.getMsgcd());
        }
    }


    public String getNextPage() {
       // With contextPath "/app" and nextPage "/list.jsp?msg=0&msgd=0001" the result is
       // "/app/list.jsp?msg=0&msgd=0001".
       return contextPath +nextPage;
    }

    /**
     * Returns true only for a target that stays on this server as a path, such as "/app/list.jsp".
     */
    private static boolean isLocalTarget(String target) {
        // Rejects protocol-relative forms such as "//host/x" and their backslash variants, which
        // browsers can read as pointing at another host.
        if (target.startsWith("//") || target.startsWith("/\\") || target.startsWith("\\")) {
            return false;
        }
        // Any control character below 0x20, or DEL, rejects the target.
        for (int i = 0; i < target.length(); i++) {
            char c = target.charAt(i);
            if (c < 0x20 || c == 0x7f) {
                return false;
            }
        }
        // A colon is allowed only after a '/', '?' or '#', so "/a:b" and "/x?t=1:2" pass while
        // "http:x" fails.
        int colon = target.indexOf(':');
        if (colon >= 0) {
            for (int i = 0; i < colon; i++) {
                char c = target.charAt(i);
                if (c == '/' || c == '?' || c == '#') {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

}
