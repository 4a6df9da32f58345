/*
 * Exposes create, store and remove on a Datachg built from a DatachgForm, and turns any failure
 * into a DatachgHandlerException carrying the original exception's text. getBO caches one Datachg
 * together with the form it was built from, and rebuilds it only when a different form object
 * arrives.
 */
package org.solvelor.application.epb.datachg.handler;

import org.solvelor.application.epb.datachg.Datachg;
import org.solvelor.application.epb.datachg.bean.DatachgForm;

public class DatachgDWRHandler {
    /**
     * 表单对象
     */
    protected DatachgForm form = null;
    /** 数据操作对象 */
    private Datachg bo = null;
    /** 创建数据操作对象，首次调用或表单变化时用传入的表单初始化 */
    private Datachg getBO(DatachgForm form) {
        // The forms are compared by identity, so a new form instance with equal contents still
        // causes a new Datachg to be built.
        if (bo == null || this.form != form) {
            this.form = form;
            bo = new Datachg(form);
        }
        return bo;
    }
    
    /**
    * 创建数据
    */
    public boolean create(DatachgForm form) throws DatachgHandlerException{
        boolean flag = false;
        try {
            getBO(form).create();
            // The flag is set only after the call returns, and every failure throws, so a normal
            // return is always true.
            flag = true;
        } catch (Exception e) {
            throw new DatachgHandlerException(e.toString());
        }
        return flag;
    }
    /**
    * 保存数据
    */
    public boolean store(DatachgForm form) throws DatachgHandlerException{
        boolean flag = false;
        try {
            getBO(form).store();
            flag = true;
        } catch (Exception e) {
            throw new DatachgHandlerException(e.toString());
        }
        return flag;
    }
    /**
    * 删除数据
    */
    public boolean remove(DatachgForm form) throws DatachgHandlerException{
        boolean flag = false;
        try {
            getBO(form).remove();
            flag = true;
        } catch (Exception e) {
            throw new DatachgHandlerException(e.toString());
        }
        return flag;
    }
}
