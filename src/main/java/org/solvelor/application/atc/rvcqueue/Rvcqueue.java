/*
 * Wraps one RvcqueueForm and forwards create, store, remove and the two queries to a RvcqueueDAO
 * that is built from that form on first use. The form is handed to the DAO only once, inside
 * getDAO, so the form given at construction is the one every later call works with. Each DAO or
 * connection exception is rewrapped as RvcqueueException. getRvcqueueByRcvqueueid builds its own
 * SELECT on ATC_RVCQUEUE and runs it through runQuerySql.
 */
package org.solvelor.application.atc.rvcqueue;

import java.util.ArrayList;

import org.solvelor.application.atc.rvcqueue.bean.RvcqueueForm;
import org.solvelor.application.atc.rvcqueue.dao.RvcqueueDAO;
import org.solvelor.application.atc.rvcqueue.dao.RvcqueueDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Rvcqueue {
    /**
     * Source of the data the DAO receives; the no-argument constructor fills it with an empty
     * form.
     */
    private RvcqueueForm form = null;

    private RvcqueueDAO dao = null;

    public Rvcqueue() {
        // 默认Form构造函数
        form = new RvcqueueForm();
    }

    public Rvcqueue(RvcqueueForm form) {
        // 带参数的Form构造函数
        this.form = form;
    }

    /**
     * Lazily creates and caches the DAO; while creation keeps failing dao stays null, so the next
     * call tries again, and the failure text reaches the caller only as ce.toString().
     */
    protected RvcqueueDAO getDAO() throws RvcqueueException {
        if (dao == null) {
            try {
                // DAO对象初始化
                dao = new RvcqueueDAO(form);
            } catch (ConnectionDAOException ce) {
                // 捕捉链接异常
                throw new RvcqueueException(ce.toString());
            }
        }

        return dao;
    }

    /**
     * Create, store and remove follow the same pattern: both checked exception types become
     * RvcqueueException, which keeps only their toString text.
     */
    public void create() throws RvcqueueException {
        try {
            // 增加到数据库方法
            this.getDAO().create();
        } catch (RvcqueueDAOException te) {
            throw new RvcqueueException(te);
        } catch (ConnectionDAOException ce) {
            throw new RvcqueueException(ce);
        }
    }

    public void store() throws RvcqueueException {
        try {
            // 更新到数据库方法
            this.getDAO().store();
        } catch (RvcqueueDAOException te) {
            throw new RvcqueueException(te);
        } catch (ConnectionDAOException ce) {
            throw new RvcqueueException(ce);
        }
    }

    public void remove() throws RvcqueueException {
        try {
            // 在数据库中删除方法
            this.getDAO().remove();
        } catch (RvcqueueDAOException te) {
            throw new RvcqueueException(te);
        } catch (ConnectionDAOException ce) {
            throw new RvcqueueException(ce);
        }
    }

    public ArrayList getAllRvcqueue() throws RvcqueueException {
        // The empty list is replaced by the DAO result and is returned only when no exception
        // occurs.
        ArrayList al = new ArrayList();

        try {
            // 取ArrayList对象，其中包含全部数据库表的信息对象
            al = this.getDAO().getAllRvcqueue();
        } catch (RvcqueueDAOException te) {
            throw new RvcqueueException(te);
        } catch (ConnectionDAOException ce) {
            throw new RvcqueueException(ce);
        }
        return al;
    }

    public ArrayList getRvcqueueByRcvqueueid(String rcvqueueid) throws RvcqueueException {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM ATC_RVCQUEUE ");
        // The always-true 1 = 1 lets each filter start with AND.
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND rcvqueueid = '");
        // 转义单引号，防止SQL注入
        sb.append(rcvqueueid == null ? null : rcvqueueid.replace("'", "''"));
        sb.append("'");

        try {
            // 取ArrayList对象，其中包含满足条件的数据库表的信息对象
            al = this.getDAO().runQuerySql(sb.toString());
        } catch (RvcqueueDAOException te) {
            throw new RvcqueueException(te);
        } catch (ConnectionDAOException ce) {
            throw new RvcqueueException(ce);
        }
        return al;
    }
}
