/*
 * Exposes create, store and remove of one Trunk record as calls that return a boolean. Each call
 * builds a new Trunk from the form passed in through getBO, runs one operation on it and turns any
 * exception into a TrunkHandlerException. The field bo is replaced on every call.
 */
package org.solvelor.application.packagexxx.trunk.handler;

import org.solvelor.application.packagexxx.trunk.Trunk;
import org.solvelor.application.packagexxx.trunk.bean.TrunkForm;

/**
 * 模版管理器 AjaxServlet
 */
public class TrunkDWRHandler
{
    /**
     * 模版表单对象
     */
    protected TrunkForm form = null;

    /**
     * 业务逻辑对象
     */
    private Trunk bo = null;

    /**
     * 取得业务逻辑对象，每次以传入的表单创建
     *
     * @param   form   模版表单
     */
    private Trunk getBO(TrunkForm form)
    {
        bo = new Trunk(form);

        return bo;
    }


    public boolean create(TrunkForm form) throws TrunkHandlerException
    {
        boolean flag = false;

        try
        {
            getBO(form).create();

            // The flag is set only after the operation returns normally; on failure the method
            // throws, so it never returns false.
            flag = true;
        }
        catch (Exception e)
        {
            // Only the exception's toString text is kept, with no message code, unlike the
            // wrapping in TrunkHandler.
            throw new TrunkHandlerException(e.toString());
        }

        return flag;
    }

    public boolean store(TrunkForm form) throws TrunkHandlerException
    {
        boolean flag = false;

        try
        {
            getBO(form).store();

            flag = true;
        }
        catch (Exception e)
        {
            throw new TrunkHandlerException(e.toString());
        }

        return flag;
    }


    public boolean remove(TrunkForm form) throws TrunkHandlerException
    {
        boolean flag = false;

        try
        {
            getBO(form).remove();

            flag = true;
        }
        catch (Exception e)
        {
            throw new TrunkHandlerException(e.toString());
        }

        return flag;
    }

}
