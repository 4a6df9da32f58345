package org.solvelor.application.epb.wfinstloghis.handler;

import org.solvelor.application.epb.wfinstloghis.WfInstLogHis;
import org.solvelor.application.epb.wfinstloghis.bean.WfInstLogHisForm;

/**
 * 事务处记录DWR接口
 */
public class WfInstLogHisDWRHandler {

    protected WfInstLogHisForm form = null;

    private WfInstLogHis bo = null;

    /**
     * The business object is created from the form passed to each call.
     */
    private WfInstLogHis getBO(WfInstLogHisForm form) {
        bo = new WfInstLogHis(form);
        return bo;
    }

    /**
     * 新建事务处记录
     *
     * @param form WfInstLogHisForm
     * @return boolean
     * @throws WfInstLogHisHandlerException
     */
    public boolean create(WfInstLogHisForm form)
            throws WfInstLogHisHandlerException {
        // The method never returns false: it returns true on success and throws on any failure.
        boolean flag = false;
        try {
            this.getBO(form).create();
            flag = true;
        } catch (Exception e) {
            // Only the cause's text is kept, and no message code is passed, so callers get no msgd
            // value from this exception.
            throw new WfInstLogHisHandlerException(e.toString());
        }
        return flag;
    }

    /**
     * 修改事务处记录
     *
     * @param form WfInstLogHisForm
     * @return boolean
     * @throws WfInstLogHisHandlerException
     */
    public boolean store(WfInstLogHisForm form)
            throws WfInstLogHisHandlerException {
        boolean flag = false;
        try {
            this.getBO(form).store();
            flag = true;
        } catch (Exception e) {
            throw new WfInstLogHisHandlerException(e.toString());
        }
        return flag;
    }

    /**
     * 删除事务处记录
     *
     * @param form WfInstLogHisForm
     * @return boolean
     * @throws WfInstLogHisHandlerException
     */
    public boolean remove(WfInstLogHisForm form)
            throws WfInstLogHisHandlerException {
        boolean flag = false;
        try {
            this.getBO(form).remove();
            flag = true;
        } catch (Exception e) {
            throw new WfInstLogHisHandlerException(e.toString());
        }
        return flag;
    }

}
