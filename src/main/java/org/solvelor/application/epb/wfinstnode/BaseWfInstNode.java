/*
 * Base business object for workflow instance nodes. Each public operation delegates to a
 * WfInstNodeDAO built from the WfInstNodeForm this object holds and turns DAO failures into
 * WfInstNodeException. The DAO is created lazily on first use and then reused, so all calls on one
 * instance share it. ConnectionDAOException is reported with code 0002 and WfInstNodeDAOException
 * with code 0004 in every method here.
 */
package org.solvelor.application.epb.wfinstnode;

import org.solvelor.application.console.wfinstnode.bean.WfInstNodeForm;
import org.solvelor.application.epb.wfinstnode.dao.WfInstNodeDAO;
import org.solvelor.application.epb.wfinstnode.dao.WfInstNodeDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Bean对象基类
 */
public class BaseWfInstNode extends AbstractBO {
    /**
     * 对应的WfInstNodeForm类对象
     */
    protected WfInstNodeForm form = null;

    /**
     * 对应的WfInstNodeDAO类对象
     */
    private WfInstNodeDAO dao = null;

    /**
     * 构造函数
     */
    public BaseWfInstNode() {
        // The no-argument constructor supplies an empty form, so getDAO is not handed a null form
        // on this path.
        form = new WfInstNodeForm();
    }

    /**
     * 构造函数
     *
     * @param form WfInstNodeForm
     */
    public BaseWfInstNode(WfInstNodeForm form) {
        // The caller's form is kept by reference; the DAO built later receives this same object.
        this.form = form;
    }

    /**
     * 得到操作表的对象
     *
     * @return WfInstNodeDAO
     * @throws WfInstNodeException
     */
    protected WfInstNodeDAO getDAO() throws WfInstNodeException {
        // Built once per object; assigning a new form after the first call does not rebuild the
        // DAO.
        if (dao == null) {
            try {
                dao = new WfInstNodeDAO(this.form);
            } catch (ConnectionDAOException ce) {
                // Constructing the DAO can itself fail with a connection error, hence code 0002
                // here as well as in the operations.
                throw new WfInstNodeException(ce, "0002");
            }
        }

        return dao;
    }

    /**
     * 新建实例节点定义
     *
     * @throws WfInstNodeException
     */
    public void create() throws WfInstNodeException {
        try {
            this.getDAO().create();
        } catch (WfInstNodeDAOException te) {
            throw new WfInstNodeException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new WfInstNodeException(ce, "0002");
        }
    }

    /**
     * 修改实例节点定义
     *
     * @throws WfInstNodeException
     */
    public void store() throws WfInstNodeException {
        try {
            this.getDAO().store();
        } catch (WfInstNodeDAOException te) {
            throw new WfInstNodeException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new WfInstNodeException(ce, "0002");
        }
    }

    /**
     * 删除实例节点定义
     *
     * @throws WfInstNodeException
     */
    public void remove() throws WfInstNodeException {
        try {
            this.getDAO().remove();
        } catch (WfInstNodeDAOException te) {
            throw new WfInstNodeException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new WfInstNodeException(ce, "0002");
        }
    }

    /**
     * 根据id取实例节点定义
     *
     * @param id String
     * @return ArrayList
     * @throws WfInstNodeException
     */
    public java.util.ArrayList getWfInstNodeById(java.lang.String id)
            throws WfInstNodeException {
        try {
            // The DAO's list is returned as is; its element type is decided by the DAO.
            return this.getDAO().getWfInstNodeById(id);
        } catch (WfInstNodeDAOException te) {
            throw new WfInstNodeException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new WfInstNodeException(ce, "0002");
        }
    }

    /**
     * 取所有的实例节点定义
     *
     * @return ArrayList
     * @throws WfInstNodeException
     */
    public java.util.ArrayList getAllWfInstNode() throws WfInstNodeException {
        try {
            return this.getDAO().getAllWfInstNode();
        } catch (WfInstNodeDAOException te) {
            throw new WfInstNodeException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new WfInstNodeException(ce, "0002");
        }
    }

    /**
     * 取所有的实例节点定义数量
     *
     * @return String
     * @throws WfInstNodeException
     */
    public java.lang.String getAllWfInstNodeCount() throws WfInstNodeException {
        String count = "";
        try {
            // Passes an empty condition string to getCountByCond, whereas getCount uses the DAO's
            // no-argument count; both return the count as a String, not a number.
            count = this.getDAO().getCountByCond("");
            return count;
        } catch (WfInstNodeDAOException te) {
            throw new WfInstNodeException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new WfInstNodeException(ce, "0002");
        }
    }

    /**
     * 取实例节点定义数量
     *
     * @return String
     * @throws WfInstNodeException
     */
    public java.lang.String getCount() throws WfInstNodeException {
        String count = "";
        try {
            count = this.getDAO().getCount();
            return count;
        } catch (WfInstNodeDAOException te) {
            throw new WfInstNodeException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new WfInstNodeException(ce, "0002");
        }
    }
}
