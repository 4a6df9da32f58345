/*
 * Wraps record operations for improvement entries around an ImprovementDAO built from the form
 * given at construction. getDAO creates the DAO lazily on first use and reuses it for every later
 * call on the same instance. create, store, remove and getAllImprovement each delegate to it and
 * turn DAO and connection exceptions into ImprovementException.
 */
package org.solvelor.application.console.improvement;

import java.util.ArrayList;

import org.solvelor.application.console.improvement.bean.ImprovementForm;
import org.solvelor.application.console.improvement.dao.ImprovementDAO;
import org.solvelor.application.console.improvement.dao.ImprovementDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 
 * 标题: Solvelor-Swing应用系统Improvement业务实现类 说明: Swing 方式
 */
public class Improvement {
    private ImprovementForm form = null;

    private ImprovementDAO dao = null;

    /**
     * 构造函数
     */
    public Improvement() {
        // The no-argument constructor supplies an empty form, so getDAO is never handed a null
        // form from this path.
        form = new ImprovementForm();
    }

    /**
     * 构造函数
     * 
     * @param form
     *            ImprovementForm
     */
    public Improvement(ImprovementForm form) {
        this.form = form;
    }

    /**
     * 创建一个连接ImprovementDAO
     * 
     * @return ImprovementDAO
     */
    protected ImprovementDAO getDAO() throws ImprovementException {
        // The DAO is built once per instance; because form is fixed at construction, every later
        // call works on the same form.
        if (dao == null) {
            try {
                dao = new ImprovementDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new ImprovementException(ce.toString());
            }
        }
        return dao;

    }

    /**
     * 添加一条记录
     */
    public void create() throws ImprovementException {
        try {
            // An ImprovementException from getDAO passes through unchanged; only exceptions raised
            // by the DAO call itself are wrapped by the catches below.
            getDAO().create();
        } catch (ImprovementDAOException te) {
            throw new ImprovementException(te);
        } catch (ConnectionDAOException ce) {
            throw new ImprovementException(ce);
        }
    }

    /**
     * 修改一条记录
     */
    public void store() throws ImprovementException {
        try {
            getDAO().store();
        } catch (ImprovementDAOException te) {
            throw new ImprovementException(te);
        } catch (ConnectionDAOException ce) {
            throw new ImprovementException(ce);
        }
    }

    /**
     * 删除一条记录
     */
    public void remove() throws ImprovementException {
        try {
            getDAO().remove();
        } catch (ImprovementDAOException te) {
            throw new ImprovementException(te);
        } catch (ConnectionDAOException ce) {
            throw new ImprovementException(ce);
        }
    }

    /**
     * 取得所有记录
     */
    public ArrayList getAllImprovement() throws ImprovementException {
        ArrayList arraylist = new ArrayList();
        try {
            // The empty list is replaced by the DAO result, and an exception means nothing is
            // returned.
            arraylist = getDAO().getAllImprovement();
        } catch (ImprovementDAOException te) {
            throw new ImprovementException(te);
        } catch (ConnectionDAOException ce) {
            throw new ImprovementException(ce);
        }
        return arraylist;
    }
}
