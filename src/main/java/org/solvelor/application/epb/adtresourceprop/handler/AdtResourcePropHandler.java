/*
 * Handles form posts for resource properties: processRequest reads the action and navigation
 * parameters, dispatches to one private method that builds an AdtResourcePropForm from request
 * parameters and calls AdtResourceProp, then composes the redirect target. Create and update also
 * write an audit log entry. Request values are kept in instance fields, so getNextPage must be
 * called on the same instance after processRequest. This also means one instance is not meant to
 * serve concurrent requests.
 */
package org.solvelor.application.epb.adtresourceprop.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.adtresourceprop.AdtResourceProp;
import org.solvelor.application.epb.adtresourceprop.AdtResourcePropException;
import org.solvelor.application.epb.adtresourceprop.bean.AdtResourcePropForm;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.pkgenerater.PkGenerater;
import org.solvelor.application.epb.role.Role;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class AdtResourcePropHandler 
    implements RequestHandler {
    /**
     * Relative redirect built by processRequest; getNextPage prefixes contextPath. An unknown
     * action leaves it at its current value.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    /**
     * Starts as the request's respropid; createRecord overwrites it with the generated key, so the
     * create redirect carries the new id.
     */
    private String respropid = "";

    public AdtResourcePropHandler() {
    }
    /**
     * Always returns null; the outcome is reported through nextPage, or through the rethrown
     * exception after nextPage has been set.
     */
    public Object processRequest(HttpServletRequest request)
        throws AdtResourcePropHandlerException {
        //取得页面提交的命令
        action = request.getParameter("action");
        //取得页面提交的跳转地址
        forward = request.getParameter("forward");
        //取得页面提交的查询参数
        param = request.getParameter("param");
        //取得该应用的Context-path
        contextPath = request.getContextPath();

        //取得键值信息
        respropid = request.getParameter("respropid");
        // Pages send extra query pairs with '`' in place of '&', so "`page=2`size=10" becomes
        // "&page=2&size=10". This lets param be appended directly after the msgd value.
        if (param == null) {
            param = "";
        }
        else {
            //查询参数中用'`'代替'&'作为分隔符，这里换回'&'。
            param = param.replace('`', '&');
        }
        // Only a local path passing FormUtil.isLocalPath is kept; anything else yields a redirect
        // relative to the context path alone.
        if (forward == null || !FormUtil.isLocalPath(forward)) {
            forward = "";
        }
        // Checked only after forward and param are normalised; a missing action aborts with a
        // NullPointerException, not the handler exception.
        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }

        // The action checks are separate ifs on exact strings, so at most one branch matches and
        // any other value falls through to return null.
        if (action.equals("create")) {
            try {
                //create操作是新增AdtResourceProp对象
                createRecord(request);
                // With forward "/list.jsp", param "&page=2" and new id "15", this gives
                // "/list.jsp?msg=0&msgd=0001&page=2&respropid=15".
                nextPage = (new StringBuffer()).append(forward).append(
                    "?msg=0&msgd=0001").append(param).append("&respropid=").
                    append(respropid).append("").toString();
            }
            catch (AdtResourcePropHandlerException ree) {
                // On failure msg becomes 1 and msgd takes the exception's code, which is unset
                // when the cause was not an AdtResourcePropException. The page is still prepared
                // before the rethrow so a caller can redirect with the error.
                nextPage = (new StringBuffer()).append(forward).append("?msg=1&msgd=").
                    append(ree.getMsgcd()).append(param).
                    append("&respropid=").append(respropid).append("").
                    toString();
                throw ree;
            }
        }

        if (action.equals("update")) {
            try {
                //update操作是保存AdtResourceProp对象(即使更新)
                updateRecord(request);
                nextPage = (new StringBuffer()).append(forward).append(
                    "?msg=0&msgd=0001").append(param).append("&respropid=").
                    append(respropid).append("").toString();
            }
            catch (AdtResourcePropHandlerException ree) {
                nextPage = (new StringBuffer()).append(forward).append("?msg=1&msgd=").
                    append(ree.getMsgcd()).append(param).
                    append("&respropid=").append(respropid).append("").
                    toString();
                throw ree;
            }
        }

        // Changes only the action string and last-change fields of an existing row, not the full
        // record.
        if (action.equals("updateActionstr")) {
            try {
                //update操作是保存AdtResourceProp对象(即使更新)
                updateActionstr(request);
                nextPage = (new StringBuffer()).append(forward).append(
                    "?msg=0&msgd=0001").append(param).append("&respropid=").
                    append(respropid).append("").toString();
            }
            catch (AdtResourcePropHandlerException ree) {
                nextPage = (new StringBuffer()).append(forward).append("?msg=1&msgd=").
                    append(ree.getMsgcd()).append(param).
                    append("&respropid=").append(respropid).append("").
                    toString();
                throw ree;
            }
        }

        if (action.equals("remove")) {
            try {
                //remove操作是删除AdtResourceProp对象
                removeRecord(request);
                // The remove redirect carries no respropid, since the row no longer exists.
                nextPage = (new StringBuffer()).append(forward).append(
                    "?msg=0&msgd=0001").append(param).toString();
            }
            catch (AdtResourcePropHandlerException ree) {
                nextPage = (new StringBuffer()).append(forward).append("?msg=1&msgd=").
                    append(ree.getMsgcd()).append(param).toString();
                throw ree;
            }
        }

        return null;
    }
    /**
     * Fills every form field from the request, then overrides two of them before persisting with
     * create().
     */
    private void createRecord(HttpServletRequest request)
        throws AdtResourcePropHandlerException {
        try {
            AdtResourcePropForm form = new AdtResourcePropForm();
             form.setActionstr(request.getParameter("actionstr"));
             form.setAdtresid(request.getParameter("adtresid"));
             form.setCrtoperid(request.getParameter("crtoperid"));
             form.setCrtopernm(request.getParameter("crtopernm"));
             form.setCrtopersessid(request.
                                    getParameter("crtopersessid"));
             form.setCrttime(request.getParameter("crttime"));
             form.setKeywordmk(request.getParameter("keywordmk"));
             form.setLstchgoperid(request.getParameter("lstchgoperid"));
             form.setLstchgopernm(request.getParameter("lstchgopernm"));
             form.setLstchgopersessid(request.
                                      getParameter("lstchgopersessid"));
             form.setLstchgtime(request.getParameter("lstchgtime"));
             form.setRespropcd(request.getParameter("respropcd"));
             form.setRespropid(request.getParameter("respropid"));
             form.setRespropnm(request.getParameter("respropnm"));
             // The respropid posted by the page is discarded in favour of the next key from
             // PkGenerater for ADT_RESOURCE_PROP. The generated value is also stored in the field
             // used by the redirect.
             respropid = (new PkGenerater()).getNextOtherPK(
                             "ADT_RESOURCE_PROP");
             form.setRespropid(respropid);

             String cactionstr = request.getParameter("cactionstr");
             String uactionstr = request.getParameter("uactionstr");
             String dactionstr = request.getParameter("dactionstr");
             // The posted actionstr is replaced by the three flags joined in c, u, d order, for
             // example "1","0","1" gives "101". A missing parameter is appended by StringBuffer as
             // the text "null".
             form.setActionstr( (new StringBuffer()).append(cactionstr).
                                append(uactionstr).append(dactionstr).
                                toString());

            //处理form对象
            AdtResourceProp adtresourceprop = new AdtResourceProp(form);
            // Logging follows create(), so a logging failure is reported as an error although the
            // row exists.
            adtresourceprop.create();

            StringBuffer msgSb = new StringBuffer();
            msgSb.append("[审计数据项:] 资源属性ID");
            msgSb.append("[值域:] ");
            msgSb.append(form.getRespropid());
            msgSb.append("[审计数据项:] 资源属性名称");
            msgSb.append("[值域:] ");
            msgSb.append(form.getRespropnm());
            msgSb.append("[审计数据项:] 资源属性代码");
            msgSb.append("[值域:] ");
            msgSb.append(form.getRespropcd());
            msgSb.append("[审计数据项:] 审计活动STR");
            msgSb.append("[值域:] ");
            msgSb.append(form.getActionstr());
            msgSb.append("[审计数据项:] 关键字描述");
            msgSb.append("[值域:] ");
            msgSb.append(form.getKeywordmk());
            msgSb.append("[审计数据项:] 审计资源ID");
            msgSb.append("[值域:] ");
            msgSb.append(form.getAdtresid());

            // The audit entry uses the SESSION_ID session attribute, not the posted crtopersessid,
            // together with the role id found for the new respropid.
            LogAdtApp.writeLog(msgSb.toString(),
                              "ADT_RESOURCE_PROP",
                              (String)request.getSession().getAttribute("SESSION_ID"),
                              "ADT_CREATE","[数据项:]资源属性ID    [值域:]" + form.getRespropid() +
                              "    [数据项:]资源属性名称    [值域:]" + form.getRespropnm(),
                              new Role().getSingleRoleId(
                                             form.getRespropid()));
        }
        catch (AdtResourcePropException e) {
            // Keeps the domain message code so processRequest can place it in msgd.
            throw new AdtResourcePropHandlerException(e.toString(), e.getMsgcd());
        }
        catch (Exception e) {
            // Any other failure, including one from PkGenerater or logging, is wrapped without a
            // message code.
            throw new AdtResourcePropHandlerException(e.toString());
        }
    }

    /**
     * Same form building as createRecord, except that respropid comes from the request and
     * identifies the row that store() overwrites.
     */
    private void updateRecord(HttpServletRequest request)
        throws AdtResourcePropHandlerException {
        try {
            AdtResourcePropForm form = new AdtResourcePropForm();
             form.setActionstr(request.getParameter("actionstr"));
             form.setAdtresid(request.getParameter("adtresid"));
             form.setCrtoperid(request.getParameter("crtoperid"));
             form.setCrtopernm(request.getParameter("crtopernm"));
             form.setCrtopersessid(request.
                                    getParameter("crtopersessid"));
             form.setCrttime(request.getParameter("crttime"));
             form.setKeywordmk(request.getParameter("keywordmk"));
             form.setLstchgoperid(request.getParameter("lstchgoperid"));
             form.setLstchgopernm(request.getParameter("lstchgopernm"));
             form.setLstchgopersessid(request.
                                      getParameter("lstchgopersessid"));
             form.setLstchgtime(request.getParameter("lstchgtime"));
             form.setRespropcd(request.getParameter("respropcd"));
             form.setRespropid(request.getParameter("respropid"));
             form.setRespropnm(request.getParameter("respropnm"));

             String cactionstr = request.getParameter("cactionstr");
             String uactionstr = request.getParameter("uactionstr");
             String dactionstr = request.getParameter("dactionstr");
             form.setActionstr( (new StringBuffer()).append(cactionstr).
                                append(uactionstr).append(dactionstr).
                                toString());

            //处理form对象
            AdtResourceProp adtresourceprop = new AdtResourceProp(form);
            // store() runs before the ADT_UPDATE audit entry is written.
            adtresourceprop.store();

            StringBuffer msgSb = new StringBuffer();
            msgSb.append("[审计数据项:] 资源属性ID");
            msgSb.append("[值域:] ");
            msgSb.append(form.getRespropid());
            msgSb.append("[审计数据项:] 资源属性名称");
            msgSb.append("[值域:] ");
            msgSb.append(form.getRespropnm());
            msgSb.append("[审计数据项:] 资源属性代码");
            msgSb.append("[值域:] ");
            msgSb.append(form.getRespropcd());
            msgSb.append("[审计数据项:] 审计活动STR");
            msgSb.append("[值域:] ");
            msgSb.append(form.getActionstr());
            msgSb.append("[审计数据项:] 关键字描述");
            msgSb.append("[值域:] ");
            msgSb.append(form.getKeywordmk());
            msgSb.append("[审计数据项:] 审计资源ID");
            msgSb.append("[值域:] ");
            msgSb.append(form.getAdtresid());

            LogAdtApp.writeLog(msgSb.toString(),
                              "ADT_RESOURCE_PROP",
                              (String)request.getSession().getAttribute("SESSION_ID"),
                              "ADT_UPDATE","[数据项:]资源属性ID    [值域:]" + form.getRespropid() +
                              "    [数据项:]资源属性名称    [值域:]" + form.getRespropnm(),
                              new Role().getSingleRoleId(
                                             form.getRespropid()));
        }
        catch (AdtResourcePropException e) {
            throw new AdtResourcePropHandlerException(e.toString(), e.getMsgcd());
        }
        catch (Exception e) {
            throw new AdtResourcePropHandlerException(e.toString());
        }
    }

    /**
     * The form holds only the key, the joined action string and the last-change fields; other
     * fields stay at the form's defaults.
     */
    private void updateActionstr(HttpServletRequest request)
        throws AdtResourcePropHandlerException {
        try {
            AdtResourcePropForm form = new AdtResourcePropForm();
            form.setRespropid(request.getParameter("respropid"));

            String cactionstr = request.getParameter("cactionstr");
            String uactionstr = request.getParameter("uactionstr");
            String dactionstr = request.getParameter("dactionstr");
            form.setActionstr((new StringBuffer()).append(cactionstr).append(
                uactionstr).append(dactionstr).toString());

            form.setLstchgoperid(request.getParameter("lstchgoperid"));
            form.setLstchgopernm(request.getParameter("lstchgopernm"));
            form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
            form.setLstchgtime(request.getParameter("lstchgtime"));
            AdtResourceProp adtresourceprop = new AdtResourceProp(form);
            // Passes the key explicitly alongside the form. Only AdtResourcePropException is
            // caught here, so other runtime exceptions leave unwrapped, and no audit entry is
            // written.
            adtresourceprop.updateActionstr(form.getRespropid());
        }
        catch (AdtResourcePropException e) {
            throw new AdtResourcePropHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * Only respropid is set before remove(). Unlike the remove in AdtResourcePropDWRHandler, this
     * path writes no audit log.
     */
    private void removeRecord(HttpServletRequest request)
        throws AdtResourcePropHandlerException {
        try {
            AdtResourcePropForm form = new AdtResourcePropForm();
            form.setRespropid(request.getParameter("respropid"));
            AdtResourceProp adtresourceprop = new AdtResourceProp(form);
            adtresourceprop.remove();
        }
        catch (AdtResourcePropException e) {
            throw new AdtResourcePropHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * Meaningful only after processRequest has run on this instance; before that it returns
     * contextPath alone.
     */
    public String getNextPage() {
        return contextPath + nextPage;
    }
}
