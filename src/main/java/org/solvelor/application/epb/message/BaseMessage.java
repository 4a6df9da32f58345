/*
 * Business object for message records that passes create, update, delete, lookups and counts to a
 * MessageDAO built from its MessageForm. Each method calls the DAO and turns its failures into
 * MessageException with a message code: 0004 for MessageDAOException and 0002 for
 * ConnectionDAOException. The DAO is created on first use and kept, so the form must be set before
 * the first DAO call.
 */
package org.solvelor.application.epb.message;

import java.util.ArrayList;

import org.solvelor.application.epb.message.bean.MessageForm;
import org.solvelor.application.epb.message.dao.MessageDAO;
import org.solvelor.application.epb.message.dao.MessageDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Title: BaseMessage</p>
 * <p>Description: 消息基类
 */
public class BaseMessage extends AbstractBO {
    /**
     * Shared with subclasses; the DAO receives this form when it is first created, so reassigning
     * the field later does not reach an existing DAO.
     */
    protected MessageForm form = null;

    private MessageDAO dao = null;

    public BaseMessage() {
        // Starts with an empty form so getDAO has a form even when none is given.
        form = new MessageForm();
    }

    public BaseMessage(MessageForm form) {
    this.form = form;
    }

    /**
     *
     * @return MessageDAO
     */
    protected MessageDAO getDAO() throws MessageException {
        // Creates the DAO once per object; later calls return the same instance, so all operations
        // of one BaseMessage share it.
        if (dao == null) {
            try {
                dao = new MessageDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new MessageException(ce, "0002");
            }
        }
        return dao;
    }

    /**
     * 创建表中一条纪录
     * @throws MessageException
     */
    public void create() throws MessageException {
        try {
            // A MessageException thrown by getDAO passes through unchanged, since neither catch
            // clause matches it; connection failures inside create itself also get 0002.
            getDAO().create();
        } catch (MessageDAOException te) {
            throw new MessageException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new MessageException(ce, "0002");
        }
    }

    /**
     * 更新表中一条纪录
     * @throws MessageException
     */
    public void store() throws MessageException {
        try {
        getDAO().store();
        } catch (MessageDAOException te) {
            throw new MessageException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new MessageException(ce, "0002");
        }
    }

    /**
     * 删除表中一条纪录
     * @throws MessageException
     */
    public void remove() throws MessageException {
        try {
            getDAO().remove();
        } catch (MessageDAOException te) {
            throw new MessageException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new MessageException(ce, "0002");
        }
    }

    /**
     * 获取表中一条纪录
     * @param id String
     * @throws MessageException
     * @return ArrayList
     */
    public ArrayList getMessageById(String id) throws MessageException {
        try {
        return getDAO().getMessageById(id);
        } catch (MessageDAOException te) {
            throw new MessageException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new MessageException(ce, "0002");
        }
    }

    /**
     * 获取表中多条纪录
     *
     * @throws MessageException
     * @return ArrayList
     */
    public ArrayList getAllMessage() throws MessageException {
        try {
            return getDAO().getAllMessage();
        } catch (MessageDAOException te) {
            throw new MessageException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new MessageException(ce, "0002");
        }
    }

    /**
     * 获取表中所有消息数
     *
     * @throws MessageException
     * @return String
     */
    public String getAllMessageCount() throws MessageException {
        String count = "";
        try {
            // An empty condition string is passed to getCountByCond so no filter narrows the
            // count.
            count = getDAO().getCountByCond("");
        } catch (MessageDAOException te) {
            throw new MessageException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new MessageException(ce, "0002");
        }
        return count;
    }

    /**
     * 获取表中纪录数
     * @throws MessageException
     * @return String
     */
    public String getCount() throws MessageException {
        String count = "";
        try {
            count = getDAO().getCount();
        } catch (MessageDAOException te) {
            throw new MessageException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new MessageException(ce, "0002");
        }
        return count;
    }

}
