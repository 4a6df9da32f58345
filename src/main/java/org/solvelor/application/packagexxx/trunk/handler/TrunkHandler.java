/*
 * Handles a servlet request for one Trunk record. processRequest reads and cleans the action,
 * forward and param parameters. It then sends create, update or remove to a private method that
 * fills a TrunkForm from the request and calls the matching Trunk operation, and it stores a
 * result URL in nextPage. getNextPage is read after processRequest and returns that URL with the
 * context path in front. All state sits in instance fields, so each request overwrites the one
 * before.
 */
package org.solvelor.application.packagexxx.trunk.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.packagexxx.trunk.Trunk;
import org.solvelor.application.packagexxx.trunk.TrunkException;
import org.solvelor.application.packagexxx.trunk.bean.TrunkForm;

/**
 * 模版管理器 控制层
 */
public class TrunkHandler implements RequestHandler
{
    /**
     * 定义控制层页面一些属性
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";

    /**
     * 请求基本操作处理
     *
     * @param request
     * @return           null
     */
    public Object processRequest(HttpServletRequest request) throws TrunkHandlerException
    {
        //传递参数
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();

        //调整参数格式
        if (param == null || hasLineBreak(param))
        {
            // A param holding CR or LF is dropped entirely, so no line break reaches the built
            // URL.
            param = "";
        }
        else
        {
            // A backquote stands for '&': "`page=2`size=10" becomes "&page=2&size=10", which is
            // appended after msgd.
            param = param.replace('`', '&');
        }

        if (forward == null || !isLocalPath(forward))
        {
            // A rejected or absent forward leaves nextPage as a bare query string relative to the
            // context path.
            forward = "";
        }

        //参数检查
        if (action == null)
        {
            // An action other than create, update or remove matches no branch below, so nextPage
            // keeps its previous value and null is returned.
            throw new NullPointerException("No action parameter!");
        }

        //分析操作命令,路由到不同的processor外理
        //新建记录
        if ((action.equals("create")))
        {
            try
            {
                //创建Record
                createRecord(request);

                //路由至新操作结果
                nextPage = forward + "?msg=0&msgd=0001" + param + "";
            }
            catch (TrunkHandlerException ree)
            {
                //路由至检查结果
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "";
                // nextPage is set before the rethrow, so a caller can still read the failure URL,
                // with msgd taken from the exception's message code.
                throw ree;
            }
        }

        //编辑记录
        if ((action.equals("update")))
        {
            try
            {
                //更新Record
                updateRecord(request);

                //路由至编辑结果
                nextPage = forward + "?msg=0&msgd=0001" + param + "";
            }
            catch (TrunkHandlerException ree)
            {
                //路由至检查结果
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "";
                throw ree;
            }
        }

        //删除记录
        if ((action.equals("remove")))
        {
            try
            {
                //删除Record
                removeRecord(request);

                //路由至新操作结果
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (TrunkHandlerException ree)
            {
                //路由至检查结果
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }

        return null;
    }

    //新建记录
    private void createRecord(HttpServletRequest request)
            throws TrunkHandlerException
    {
        try
        {
            //创建对象值对象
            TrunkForm form = new TrunkForm();
            form.setTrunkName(request.getParameter("trunkName"));
            form.setTrunkValue(request.getParameter("trunkValue"));

            //创建数据存取对象
            Trunk trunk = new Trunk(form);

            //创建模版
            trunk.create();
        }
        catch (TrunkException e)
         {
             throw new TrunkHandlerException(e.toString(), e.getMsgcd());
        }
    }

    //编辑记录
    private void updateRecord(HttpServletRequest request)
            throws TrunkHandlerException
    {
        try
        {
            TrunkForm form = new TrunkForm();
            // Update and remove find the record by trunkId, while create leaves it unset.
            form.setTrunkId(request.getParameter("trunkId"));
            form.setTrunkName(request.getParameter("trunkName"));
            form.setTrunkValue(request.getParameter("trunkValue"));

            Trunk trunk = new Trunk(form);

            //更新模版数据
            trunk.store();
        }
        catch (TrunkException e)
         {
             throw new TrunkHandlerException(e.toString(), e.getMsgcd());
        }
    }

    //删除记录
    private void removeRecord(HttpServletRequest request)
            throws TrunkHandlerException
    {
        try
        {
            TrunkForm form = new TrunkForm();
            form.setTrunkId(request.getParameter("trunkId"));

            Trunk trunk = new Trunk(form);

            //删除模版数据
            trunk.remove();
        }
        catch (TrunkException e)
         {
             throw new TrunkHandlerException(e.toString(), e.getMsgcd());
        }
    }

    //判断字符串是否含有换行符
    private static boolean hasLineBreak(String value)
    {
        return value.indexOf('\r') >= 0 || value.indexOf('\n') >= 0;
    }

    //判断跳转路径是否为站内相对路径
    private static boolean isLocalPath(String path)
    {
        // A leading "//" is a network-path reference to another host under the URL standard, so it
        // is refused along with backslashes and line breaks.
        if (hasLineBreak(path) || path.indexOf('\\') >= 0 || path.startsWith("//"))
        {
            return false;
        }

        int colon = path.indexOf(':');
        if (colon >= 0)
        {
            int slash = path.indexOf('/');
            int query = path.indexOf('?');
            if ((slash < 0 || colon < slash) && (query < 0 || colon < query))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * 返回处理结果跳转界面
     *
     * @return           String
     */
    public String getNextPage()
    {
        // Before processRequest runs, both parts are empty strings.
        return contextPath + nextPage;
    }
}
