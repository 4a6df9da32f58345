/*
 * Business wrapper for single sign-on token records: each instance holds one HisssotokenForm and,
 * on first use, builds a HisssotokenDAO bound to that form, which create, store, remove and
 * getAllHisssotoken then delegate to. DAO and connection exceptions are rewrapped as
 * HisssotokenException, so callers handle a single exception type.
 */
package org.solvelor.application.console.hisssotoken;

import java.util.ArrayList;

import org.solvelor.application.console.hisssotoken.bean.HisssotokenForm;
import org.solvelor.application.console.hisssotoken.dao.HisssotokenDAO;
import org.solvelor.application.console.hisssotoken.dao.HisssotokenDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Description: 单点登录令牌业务类
 * </p>
 */
public class Hisssotoken {
    private HisssotokenForm form = null;
    private HisssotokenDAO dao = null;

    /**
     * 无参数构造函数
     */
    public Hisssotoken() {
        // Starts with an empty form; the listing test in HisssotokenTest uses an instance built
        // this way.
        form = new HisssotokenForm();
    }

    /**
     * 有参数构造函数
     *
     * @param form 单点登录令牌表单Bean
     */
    public Hisssotoken(HisssotokenForm form) {
        this.form = form;
    }

    /**
     * 获取单点登录令牌 DAO
     *
     * @return HisssotokenDAO 单点登录令牌 DAO
     * @throws HisssotokenException 异常类
     */
    protected HisssotokenDAO getDAO() throws HisssotokenException {
        // The DAO is created once per instance and reused by every later call, so it keeps working
        // with the form given at construction; a connection failure while creating it surfaces as
        // HisssotokenException carrying only its text.
        if (dao == null) {
            try {
                dao = new HisssotokenDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new HisssotokenException(ce.toString());
            }
        }

        return dao;
    }

    /**
     * 创建单点登录令牌
     *
     * @throws HisssotokenException 异常类
     */
    public void create() throws HisssotokenException {
        try {
            // A HisssotokenException raised by getDAO passes through unchanged; only DAO and
            // connection errors are rewrapped here.
            getDAO().create();
        } catch (HisssotokenDAOException te) {
            throw new HisssotokenException(te);
        } catch (ConnectionDAOException ce) {
            throw new HisssotokenException(ce);
        }
    }

    /**
     * 保存单点登录令牌
     *
     * @throws HisssotokenException 异常类
     */
    public void store() throws HisssotokenException {
        try {
            getDAO().store();
        } catch (HisssotokenDAOException te) {
            throw new HisssotokenException(te);
        } catch (ConnectionDAOException ce) {
            throw new HisssotokenException(ce);
        }
    }

    /**
     * 删除单点登录令牌
     *
     * @throws HisssotokenException 异常类
     */
    public void remove() throws HisssotokenException {
        try {
            getDAO().remove();
        } catch (HisssotokenDAOException te) {
            throw new HisssotokenException(te);
        } catch (ConnectionDAOException ce) {
            throw new HisssotokenException(ce);
        }
    }

    /**
     * 获取单点登录令牌表数据
     *
     * @return ArrayList 单点登录令牌表数据
     * @throws HisssotokenException 异常类
     */
    public ArrayList getAllHisssotoken() throws HisssotokenException {
        // The empty list is only a starting value; on success it is replaced by whatever the DAO
        // returns, and on failure nothing is returned.
        ArrayList al = new ArrayList();

        try {
            al = getDAO().getAllHisssotoken();
        } catch (HisssotokenDAOException te) {
            throw new HisssotokenException(te);
        } catch (ConnectionDAOException ce) {
            throw new HisssotokenException(ce);
        }

        return al;
    }
}
