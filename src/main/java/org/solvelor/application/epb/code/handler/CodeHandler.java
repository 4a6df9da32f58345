/*
 * Handles form posts for code records: the action parameter selects create, update or remove, the
 * matching private method copies request parameters into a CodeForm and calls Code, and a redirect
 * target is built in nextPage. processRequest returns null; callers read the target afterwards
 * from getNextPage, which prefixes the context path. Request values are kept in instance fields,
 * so each call overwrites what the previous one left.
 */
package org.solvelor.application.epb.code.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.code.Code;
import org.solvelor.application.epb.code.CodeException;
import org.solvelor.application.epb.code.bean.CodeForm;
import org.solvelor.application.epb.coderelation.CodeRelation;
import org.solvelor.application.epb.coderelation.CodeRelationException;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class CodeHandler
    implements RequestHandler {

    /**
     * Set only when one of the three actions runs; any other action leaves the value from an
     * earlier request on this instance, or the empty string.
     */
    private String nextPage	= "";
    private String action	= "";
    private String param	= "";
    private String forward	= "";
    private String contextPath	= "";

    private String codeId	= "";

    public Object processRequest(HttpServletRequest request)
        throws CodeHandlerException {

    	action			= request.getParameter("action");
		forward			= request.getParameter("forward");
		param			= request.getParameter("param");
        contextPath     = request.getContextPath();

		codeId			= request.getParameter("codeId");

        // '`' stands for '&' in the passed-through query parameters
        if (param == null)
            param	= "";
        else
            param	= param.replace('`', '&');

        // A forward that FormUtil does not accept as a local path becomes empty, so the redirect
        // then begins with the query string.
        if (forward == null || !FormUtil.isLocalPath(forward))
            forward	= "";

        if (action == null)
            throw new NullPointerException("No action parameter!");

        // Success target example: forward /code/list.jsp, param `page=2 and codeId 15 give
        // /code/list.jsp?msg=0&msgd=0001&page=2&codeId=15.
        if (action.equals("create"))
        {
            try
            {
                createRecord(request);
                nextPage	= forward + "?msg=0&msgd=0001"+param+"&codeId="+codeId+"";
            }
            catch (CodeHandlerException ree)
            {
                // The error target is set before rethrowing, so getNextPage still points at the
                // error page, carrying the exception's message code, after the throw.
                nextPage	= forward + "?msg=1&msgd="+ree.getMsgcd()+param+"&codeId="+codeId+"";
                throw ree;
            }

        }

        // The checks are separate ifs rather than else-if, but an action string can match at most
        // one of them.
        if (action.equals("update"))
        {
            try
            {
                updateRecord(request);
                nextPage	= forward + "?msg=0&msgd=0001"+param+"&codeId="+codeId+"";
            }
            catch (CodeHandlerException ree)
            {
                nextPage	= forward + "?msg=1&msgd="+ree.getMsgcd()+param+"&codeId="+codeId+"";
                throw ree;
            }

        }

        if (action.equals("remove"))
        {
            try
            {
                removeRecord(request);
                // No codeId is appended after a removal.
                nextPage	= forward + "?msg=0&msgd=0001"+param;
            }
            catch (CodeHandlerException ree)
            {
                nextPage	= forward + "?msg=1&msgd="+ree.getMsgcd()+param;
                throw ree;
            }

        }
        return null;
    }

    private void createRecord(HttpServletRequest request)
    throws CodeHandlerException
    {
        try
        {
            CodeForm	form 			= new CodeForm();

            form.setCategoryId(request.getParameter("categoryId"));
            form.setComm(request.getParameter("comm"));
            form.setCrtoperid(request.getParameter("crtoperid"));
            form.setCrtopernm(request.getParameter("crtopernm"));
            form.setCrtopersessid(request.getParameter("crtopersessid"));
            form.setCrttime(request.getParameter("crttime"));
            form.setEnabled(request.getParameter("enabled"));
            form.setFavorite(request.getParameter("favorite"));
            form.setLstchgoperid(request.getParameter("lstchgoperid"));
            form.setLstchgopernm(request.getParameter("lstchgopernm"));
            form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
            form.setLstchgtime(request.getParameter("lstchgtime"));
            form.setName(request.getParameter("name"));
            form.setPCodeId(request.getParameter("pCodeId"));
            form.setSequence(request.getParameter("sequence"));
            form.setTreePath(request.getParameter("treePath"));
            form.setValue(request.getParameter("value"));

            // the tree path is derived from the parent code
            Code code = new Code();
            // A separate no-argument Code looks up the path from the parent id, replacing any
            // treePath sent in the request; the Code that saves is built only after the form is
            // complete.
            String treepath = code.getTreePathByCodeId(form.getPCodeId());
            form.setTreePath(treepath);
            code = new Code(form);

            code.create();
        }
        catch (CodeException e)
        {
            // The message code of the CodeException is kept so processRequest can put it into the
            // error redirect.
            throw new CodeHandlerException(e.toString(),e.getMsgcd());
        }
    }

    private void updateRecord(HttpServletRequest request)
    throws CodeHandlerException
    {
        try
        {
            CodeForm	form 			= new CodeForm();

            form.setCategoryId(request.getParameter("categoryId"));
            form.setCodeId(request.getParameter("codeId"));
            form.setComm(request.getParameter("comm"));
            form.setCrtoperid(request.getParameter("crtoperid"));
            form.setCrtopernm(request.getParameter("crtopernm"));
            form.setCrtopersessid(request.getParameter("crtopersessid"));
            form.setCrttime(request.getParameter("crttime"));
            form.setEnabled(request.getParameter("enabled"));
            form.setFavorite(request.getParameter("favorite"));
            form.setLstchgoperid(request.getParameter("lstchgoperid"));
            form.setLstchgopernm(request.getParameter("lstchgopernm"));
            form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
            form.setLstchgtime(request.getParameter("lstchgtime"));
            form.setName(request.getParameter("name"));
            form.setPCodeId(request.getParameter("pCodeId"));
            form.setSequence(request.getParameter("sequence"));
            // Unlike create, the submitted treePath is stored as sent and not recomputed from the
            // parent.
            form.setTreePath(request.getParameter("treePath"));
            form.setValue(request.getParameter("value"));

            Code code = new Code(form);
            code.store();
        }
        catch (CodeException e)
        {
            throw new CodeHandlerException(e.toString(),e.getMsgcd());
        }
    }

    private void removeRecord(HttpServletRequest request)
    throws CodeHandlerException
    {
        try
        {
            CodeForm	form 			= new CodeForm();

            // Only codeId is read for a removal.
            form.setCodeId(request.getParameter("codeId"));

            Code code		= new Code(form);

            CodeRelation codeRel = new CodeRelation();
            // Relations are removed first; if that throws, the code removal below is not
            // attempted.
            codeRel.removeByCodeId(form.getCodeId());
            code.removeConnectByPCodeId(form.getCodeId());
        }
        catch (CodeException e)
        {
            throw new CodeHandlerException(e.toString(),e.getMsgcd());
        }
        catch (CodeRelationException e)
        {
            throw new CodeHandlerException(e.toString(),e.getMsgcd());
        }
    }

    /**
     * Example: context path /app and nextPage /code/list.jsp?msg=0&msgd=0001 give
     * /app/code/list.jsp?msg=0&msgd=0001.
     */
    public String getNextPage()
    {
        return(contextPath + nextPage);
    }
}
