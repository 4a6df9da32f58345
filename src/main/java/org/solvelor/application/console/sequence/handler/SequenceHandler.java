/*
 * Handles a sequence form post. processRequest reads action, forward, param and name from the
 * request and dispatches to a create, update or remove helper. That helper fills a SequenceForm
 * from request parameters, calls the matching Sequence method, and the redirect target is then
 * stored in nextPage. Because the request values live in instance fields, getNextPage must be
 * called after processRequest on the same instance, and an instance holds one request's state at a
 * time. Sequence failures come back as SequenceHandlerException with their message code, which
 * also fills the error redirect.
 */
package org.solvelor.application.console.sequence.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.sequence.Sequence;
import org.solvelor.application.console.sequence.SequenceException;
import org.solvelor.application.console.sequence.bean.SequenceForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 *
 * <p>标题: 数据处理</p>
 */

public class SequenceHandler
    implements RequestHandler
{
    /**
     * 内部变量
     */
    //下一页连接
    private String nextPage = "";
    //传入的action参数
    private String action = "";
    //传入的param参数
    private String param = "";
    //传入的forward参数
    private String forward = "";
    //传入路径
    private String contextPath = "";
    //传入name
    private String name = "";

    /**
     * 请求处理函数
     * @param request HttpServletRequest
     * @return Object
     * @throws SequenceHandlerException
     */
    public Object processRequest(HttpServletRequest request) throws
        SequenceHandlerException
    {

        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        name = request.getParameter("name");

        // A missing param becomes empty; otherwise each backtick becomes '&', so param `id=5 turns
        // into &id=5 and is appended straight after the msgd value.
        if (param == null)
        {
            param = "";
        }
        else
        {
            param = param.replace('`', '&');
        }
        // A forward that isLocalPath rejects is dropped, so nextPage then starts with the query
        // string and resolves against the context path alone.
        if (forward == null || !isLocalPath(forward))
        {
            forward = "";
        }
        // An unknown action string passes all three checks below and returns null with nextPage
        // unchanged.
        if (action == null)
        {
            throw new NullPointerException("No action parameter!");
        }
        //新增
        if (action.equals("create"))
        {
            try
            {
                createRecord(request);
                // With forward list.jsp, param &id=5 and name seq1 this gives
                // list.jsp?msg=0&msgd=0001&id=5&name=seq1.
                nextPage = forward + "?msg=0&msgd=0001" + param + "&name=" + name + "";
            }
            catch (SequenceHandlerException ree)
            {
                // nextPage is set before rethrowing, so a caller that catches the exception can
                // still read the error page, with msgd taken from the exception's message code.
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&name=" + name + "";
                throw ree;
            }
        }

        //修改
        if (action.equals("update"))
        {
            try
            {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "&name=" + name + "";
            }
            catch (SequenceHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&name=" + name + "";
                throw ree;
            }
        }

        //删除
        if (action.equals("remove"))
        {
            try
            {
                removeRecord(request);
                // Unlike create and update, the remove redirect carries no name parameter.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (SequenceHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }

        }

        return null;

    }
    ;

    /**
     * 新增数据
     * @param request HttpServletRequest
     * @throws SequenceHandlerException
     */
    private void createRecord(HttpServletRequest request)
        throws SequenceHandlerException
    {
        try
        {
            SequenceForm form = new SequenceForm();
            //-----表的参数begin----
            form.setCurrentValue(request.getParameter("currentValue"));
            form.setIncrement(request.getParameter("increment"));
            form.setName(request.getParameter("name"));
            form.setPrefixName(request.getParameter("prefixName"));
            form.setSequenceDay(request.getParameter("sequenceDay"));
            form.setValueLength(request.getParameter("valueLength"));
            //-----表的参数end----
            Sequence sequence = new Sequence(form);
            sequence.create();
        }
        catch (SequenceException e)
        {
            throw new SequenceHandlerException(e.toString(), e.getMsgcd());
        }
    }
    /**
     * 修改数据
     * @param request HttpServletRequest
     * @throws SequenceHandlerException
     */
    private void updateRecord(HttpServletRequest request)
        throws SequenceHandlerException
    {
        try
        {
            SequenceForm form = new SequenceForm();
            //-----表的参数begin----
            form.setCurrentValue(request.getParameter("currentValue"));
            form.setIncrement(request.getParameter("increment"));
            form.setName(request.getParameter("name"));
            form.setPrefixName(request.getParameter("prefixName"));
            form.setSequenceDay(request.getParameter("sequenceDay"));
            form.setValueLength(request.getParameter("valueLength"));
            //-----表的参数end----
            Sequence sequence = new Sequence(form);
            sequence.store();
        }
        catch (SequenceException e)
        {
            throw new SequenceHandlerException(e.toString(), e.getMsgcd());
        }
    }


    /**
    * 删除数据
    * @param request HttpServletRequest
    * @throws SequenceHandlerException
    */
    private void removeRecord(HttpServletRequest request)
        throws SequenceHandlerException
    {
        try
        {
            SequenceForm form = new SequenceForm();
            //-----主键的参数begin----
            form.setName(request.getParameter("name"));
            //-----主键的参数end----
            Sequence sequence = new Sequence(form);
            sequence.remove();
        }
        catch (SequenceException e)
        {
            throw new SequenceHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * 判断跳转路径是否为站内路径
     * @param path String
     * @return boolean
     */
    private static boolean isLocalPath(String path)
    {
        // Characters 0x00 to 0x20 are stripped and backslashes turned into slashes first, so a
        // leading space before // is removed and \\host is judged as //host.
        String p = path.replaceAll("[\\x00-\\x20]", "").replace('\\', '/');
        // A leading // names another host, so such a path is never local.
        if (p.startsWith("//"))
        {
            return false;
        }
        int colon = p.indexOf(':');
        int slash = p.indexOf('/');
        int query = p.indexOf('?');
        return colon < 0 || (slash >= 0 && slash < colon)
            || (query >= 0 && query < colon);
    }

    /**
     * 获得下一页
     * @return String
     */
    public String getNextPage()
    {
        // Before any processRequest both parts are empty, so an empty string is returned.
        return this.contextPath + this.nextPage;
    }
}
