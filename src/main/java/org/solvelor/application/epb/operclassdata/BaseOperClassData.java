/*
 * Wraps the data-access object for the ADM_OPERCLASS_DATA records behind business methods that
 * report failures as OperClassDataException. The DAO is built lazily from the form the first time
 * getDAO runs, and every later method on the same instance reuses it. Each method forwards one
 * call to the DAO. It maps connection failures to message code 0002 and DAO failures to code 0004.
 * Subclasses add their own queries through the protected getDAO and form.
 */
package org.solvelor.application.epb.operclassdata;

import java.util.ArrayList;

import org.solvelor.application.epb.operclassdata.bean.OperClassDataForm;
import org.solvelor.application.epb.operclassdata.dao.OperClassDataDAO;
import org.solvelor.application.epb.operclassdata.dao.OperClassDataDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 数据项目属性表：ADM_OPERCLASS_DATA
 */
public class BaseOperClassData extends AbstractBO {
    /**
     * Record data for the DAO; it must be set before the first DAO call, because that call is when
     * the DAO is constructed from it.
     */
    protected OperClassDataForm form = null;
    private OperClassDataDAO dao = null;

    //空的构造器
    public BaseOperClassData() {
        form = new OperClassDataForm();
    }

    //把Form用构造器传递过来
    public BaseOperClassData(OperClassDataForm form) {
        this.form = form;
    }

    //取得DAO
    protected OperClassDataDAO getDAO() throws OperClassDataException {
        // The DAO is built once per instance; assigning a new form afterwards does not rebuild it.
        if (dao == null) {
            try {
                dao = new OperClassDataDAO(form);
            } catch (ConnectionDAOException ce) {
                // Code 0002 marks a connection failure, the same code each method here uses for
                // ConnectionDAOException.
                throw new OperClassDataException(ce, "0002");
            }
        }
        return dao;
    }

    //以下是各个DAO的接口，在子类中需要增加其它的就在子类里面定义
    /**
     * 保存一条记录
     */
    public void create() throws OperClassDataException {
        try {
            // No record is passed here; the form given to the DAO's constructor is the only record
            // data this class hands it.
            getDAO().create();
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
    }

    /**
     * 保存修改后的记录
     */
    public void store() throws OperClassDataException {
        try {
            getDAO().store();
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
    }

    /**
     * 删除一条记录
     */
    public void remove() throws OperClassDataException {
        try {
            getDAO().remove();
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
    }

    /**
     * 通过主键查询一条记录,按对象返回。
     */
    public ArrayList getOperClassDataById(String classdtlid) throws OperClassDataException {
        try {
            return getDAO().getOperClassDataById(classdtlid);
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
    }

    /**
     * 取得所有的数据项目属性表数据
     */
    public ArrayList getAllOperClassData() throws OperClassDataException {
        try {
            return getDAO().getAllOperClassData();
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
    }

    /**
     * 取得所有的数据项目属性表数据的个数
     *
     */
    public String getAllOperClassDataCount() throws OperClassDataException {
        String count = "";
        try {
            // An empty condition string is passed, so no filter clause is supplied and the count
            // covers the whole table; the count comes back as a String.
            count = getDAO().getCountByCond("");
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
        return count;
    }

    /**
     * 取得数据的个数
     *
     */
    public String getCount() throws OperClassDataException {
        String count = "";
        try {
            // Unlike getAllOperClassDataCount, this uses the DAO's own getCount, which takes no
            // condition from this class.
            count = getDAO().getCount();
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
        return count;
    }
}
