/*
 * Turns a request into create, update or remove calls on CodeRelation for one code id and one or
 * more data ids, then builds the redirect target. processRequest stores the request values in
 * instance fields, and getNextPage reads them afterwards, so getNextPage must be called after
 * processRequest on the same instance. Failures become CodeRelationHandlerException; where one
 * carries a message code, that code is written into the redirect query before the exception is
 * rethrown.
 */
package org.solvelor.application.epb.coderelation.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.coderelation.CodeRelation;
import org.solvelor.application.epb.coderelation.CodeRelationException;
import org.solvelor.application.epb.coderelation.bean.CodeRelationForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 *Title:应用业务模型
 *<P>关联项HANDLER层</P>
 *Description:应用业务模型
 */
public class CodeRelationHandler implements RequestHandler{

    /**
     * nextPage is set only when the action is create, update or remove; for any other action it
     * keeps its earlier value, initially empty.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String codeId = "";
    private String dataId = "";

    /**
     * @param request HttpServletRequest 用于处理需求的属性
     */
    public  Object processRequest(HttpServletRequest request) throws CodeRelationHandlerException {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        codeId = request.getParameter("codeId");
        dataId = request.getParameter("dataId");
        if (param == null)
        {
            param = "";
        }
        else
        {
            // Backticks become ampersands so one parameter can carry extra query pairs, e.g.
            // "`page=2`size=10" turns into "&page=2&size=10" after the msgd value.
            param= param.replace('`','&');
        }
        // A missing forward, or one FormUtil.isLocalPath rejects, becomes empty, so the redirect
        // then starts with the query string right after the context path.
        if (forward == null || !FormUtil.isLocalPath(forward))
        {
            forward = "";
        }
        if (action == null)
        {
            // A missing action raises NullPointerException, not CodeRelationHandlerException.
            throw new NullPointerException("No action parameter!");
        }

        if (action.equals("create"))
        {
        	try
            {
                createRecord(request);
                // With forward "/list.jsp", empty param, codeId "A" and dataId "x`y", this gives
                // "/list.jsp?msg=0&msgd=0001&codeId=A&dataId=x`y", with the backtick list passed
                // through unchanged.
                nextPage = forward + "?msg=0&msgd=0001" + param+"&codeId="+codeId+"&dataId="+dataId + "";
            }
            catch (CodeRelationHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param+"&codeId="+codeId+"&dataId="+dataId + "";
                throw ree;
            }
        }

        if (action.equals("update"))
        {
            try
            {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param+"&codeId="+codeId+"&dataId="+dataId + "";
            }
            catch (CodeRelationHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param+"&codeId="+codeId+"&dataId="+dataId+"";
                throw ree;
            }
        }

        if (action.equals("remove"))
        {
            try
            {
                removeRecord(request);
                // Remove redirects without the codeId and dataId pairs.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (CodeRelationHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }
        return null;
    }

    private void createRecord(HttpServletRequest request)
            throws CodeRelationHandlerException {
        try {
            CodeRelation coderelation = new CodeRelation();
            CodeRelationForm form = new CodeRelationForm();
            String codeId = request.getParameter("codeId");
            String dataIds = request.getParameter("dataId");
            // dataId holds backtick-separated ids, so "d1`d2" yields two relations sharing one
            // codeId; a null dataId throws here and is caught by the general catch below.
            StringTokenizer dataIdsSt = new StringTokenizer(dataIds, "`");
            String dataId = "";
            Exception failed = null;
            while(dataIdsSt.hasMoreTokens()){
            	dataId = dataIdsSt.nextToken();
            	form = new CodeRelationForm();
            	form.setCodeId(codeId);    	
            	form.setDataId(dataId);    	
            	coderelation = new CodeRelation(form);
            	// Each insert is tried on its own, so later ids are still inserted after one
            	// fails; only the last failure is kept and rethrown after the loop.
            	try{
                    coderelation.create();
            	}catch(Exception e){
            		failed = e;
            	}
            }
            if (failed != null) throw failed;
        } catch (CodeRelationException e) {
            throw new CodeRelationHandlerException(e.toString(), e.getMsgcd());
        } catch (Exception e) {
            throw new CodeRelationHandlerException(e.toString());
        }
    }
    
    private void updateRecord(HttpServletRequest request)
            throws CodeRelationHandlerException {
        try {
            CodeRelationForm form = new CodeRelationForm();
        	form.setCodeId(request.getParameter("codeId"));
        	form.setDataId(request.getParameter("dataId"));
            CodeRelation  coderelation = new CodeRelation(form);
            // Update works on a single pair, with no backtick splitting of dataId.
            coderelation.store();
        } catch (CodeRelationException e) {
            throw new CodeRelationHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private void removeRecord(HttpServletRequest request)
            throws CodeRelationHandlerException {
        try {
        	CodeRelation coderelation = new CodeRelation();
            CodeRelationForm form = new CodeRelationForm();
            String codeId = request.getParameter("codeId");
            String dataIds = request.getParameter("dataId");
            StringTokenizer dataIdsSt = new StringTokenizer(dataIds, "`");
            String dataId = "";
            while(dataIdsSt.hasMoreTokens()){
            	dataId = dataIdsSt.nextToken();
            	form = new CodeRelationForm();
                form.setCodeId(codeId);    	
            	form.setDataId(dataId);    	
                coderelation = new CodeRelation(form);
            	// Removal stops at the first failing id, and ids removed before it stay removed.
            	coderelation.remove();
            }
        } catch (CodeRelationException e) {
            throw new CodeRelationHandlerException(e.toString(), e.getMsgcd());
        }
    }
    
    public  String getNextPage() {
        // The context path is prepended here, so nextPage itself holds only the path and query.
        return contextPath + nextPage;
    }
}
