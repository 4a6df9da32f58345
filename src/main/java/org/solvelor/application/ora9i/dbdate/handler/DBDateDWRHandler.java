package org.solvelor.application.ora9i.dbdate.handler;

import org.solvelor.application.ora9i.dbdate.DBDate;
import org.solvelor.application.ora9i.dbdate.bean.DBDateForm;

public class DBDateDWRHandler {

    protected DBDateForm form = null;
    private DBDate bo = null;

    public DBDateDWRHandler() {
    }

    /**
     * The DBDate is built from the form passed to each call.
     */
    private DBDate getBO(DBDateForm form) {
        bo = new DBDate(form);
        return bo;
    }

    /**
     * 添加记录
     * DBDateForm form
     * @return boolean
     * @throws DBDateHandlerException
     */
    public boolean create(DBDateForm form) throws DBDateHandlerException {
        // Any exception is rethrown as DBDateHandlerException carrying only its text, so this
        // returns true or throws; it never returns false.
        boolean flag = false;
        try {
            getBO(form).create();
            flag = true;
        } catch (Exception e) {
            throw new DBDateHandlerException(e.toString());
        }
        return flag;
    }

    /**
     * 更新记录
     * DBDateForm form
     * @return boolean
     * @throws DBDateHandlerException
     */
    public boolean store(DBDateForm form) throws DBDateHandlerException {
        boolean flag = false;
        try {
            getBO(form).store();
            flag = true;
        } catch (Exception e) {
            throw new DBDateHandlerException(e.toString());
        }
        return flag;
    }

    /**
     * 删除记录
     * DBDateForm form
     * @return boolean
     * @throws DBDateHandlerException
     */
    public boolean remove(DBDateForm form) throws DBDateHandlerException {
        boolean flag = false;
        try {
            getBO(form).remove();
            flag = true;
        } catch (Exception e) {
            throw new DBDateHandlerException(e.toString());
        }
        return flag;
    }

}
