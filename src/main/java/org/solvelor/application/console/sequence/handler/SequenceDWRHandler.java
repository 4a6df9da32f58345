/*
 * Wraps the Sequence business object for DWR-style calls. Each public method builds a new Sequence
 * from the given form and runs one of create, store or remove. Any exception is turned into a
 * SequenceHandlerException that carries only the exception's text.
 */
package org.solvelor.application.console.sequence.handler;

import org.solvelor.application.console.sequence.Sequence;
import org.solvelor.application.console.sequence.bean.SequenceForm;

/**
 *
 * <p>标题: DWR处理</p>
 */

public class SequenceDWRHandler
{
    //表单
    protected SequenceForm form = null;
    //数据业务处理模块
    private Sequence bo = null;

    public SequenceDWRHandler()
    {
    }
    /**
     * 获得数据业务模块
     * @param form Form
     * @return Sequence
     */
    private Sequence getBO(SequenceForm form)
    {
        // A fresh Sequence is built on every call and also kept in bo, so bo holds the one from
        // the latest call.
        bo = new Sequence(form);
        return bo;
    }
    /**
     * 新增数据
     * @param form Form
     * @return boolean
     * @throws SequenceHandlerException
     */
    public boolean create(SequenceForm form) throws
        SequenceHandlerException
    {
        boolean flag = false;
        try
        {
            getBO(form).create();
            // Reached only when the Sequence call returns normally; any failure leaves through the
            // throw below, so false is never returned.
            flag = true;
        }
        catch (Exception e)
        {
            // Only e.toString() is passed on, with no message code, whereas SequenceHandler
            // forwards getMsgcd().
            throw new SequenceHandlerException(e.toString());
        }
        return flag;
    }
    /**
     * 保存数据
     * @param form Form
     * @return boolean
     * @throws SequenceHandlerException
     */
    public boolean store(SequenceForm form) throws
        SequenceHandlerException
    {
        boolean flag = false;
        try
        {
            getBO(form).store();
            flag = true;
        }
        catch (Exception e)
        {
            throw new SequenceHandlerException(e.toString());
        }
        return flag;
    }
    /**
     * 删除数据
     * @param form Form
     * @return boolean
     * @throws SequenceHandlerException
     */
    public boolean remove(SequenceForm form) throws
        SequenceHandlerException
    {
        boolean flag = false;
        try
        {
            getBO(form).remove();
            flag = true;
        }
        catch (Exception e)
        {
            throw new SequenceHandlerException(e.toString());
        }
        return flag;
    }
}
