/*
 * Carries out message operations for the console. Create, update and delete go through a
 * MessageDAO, while reads and the read-mark update are built as SQL text. Each Message holds one
 * MessageForm, and getDAO builds a single MessageDAO from it on first use and then reuses it.
 * Queries read the v_adm_msg view with caller values passed through escapeSql, while the read-mark
 * update writes to adm_msg. Every DAO and connection failure is rewrapped as MessageException, so
 * callers handle only that type.
 */
package org.solvelor.application.console.message;

import java.util.ArrayList;

import org.solvelor.application.console.message.bean.MessageForm;
import org.solvelor.application.console.message.dao.MessageDAO;
import org.solvelor.application.console.message.dao.MessageDAOException;
import org.solvelor.application.console.util.DateUtils;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Message
{
    private MessageForm form = null;
    /**
     * Null until the first operation, when getDAO creates it from form.
     */
    private MessageDAO dao = null;

    public Message()
    {
        form = new MessageForm();
    }

    public Message(MessageForm form)
    {
        this.form = form;
    }

    /**
     * The DAO is bound to the form given at construction. A connection failure while building it
     * becomes a MessageException carrying the cause's text.
     */
    protected MessageDAO getDAO() throws MessageException
    {
        if (dao== null)
        {
            try
            {
                dao = new MessageDAO(form);
            }
            catch(ConnectionDAOException ce)
            {
                throw new MessageException(ce.toString());
            }
        }

        return dao;
    }

    /*转义SQL字符串常量中的单引号*/
    private static String escapeSql(String value)
    {
        // A null value passes through, and StringBuffer.append then writes the text null between
        // the quotes.
        if (value == null)
        {
            return null;
        }
        // Doubles each single quote so the value stays inside its literal, e.g. it's becomes
        // it''s.
        return value.replace("'", "''");
    }

    public void create() throws MessageException
    {
        try
        {
            // create, store and remove all act on the form given at construction; nothing here
            // swaps it afterwards.
            getDAO().create();
        }
        catch (MessageDAOException te)
        {
            throw new MessageException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new MessageException(ce);
        }
    }

    public void store() throws MessageException
    {
        try
        {
            getDAO().store();
        }
        catch (MessageDAOException te)
        {
            throw new MessageException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new MessageException(ce);
        }
    }

    public void remove() throws MessageException
    {
        try
        {
            getDAO().remove();
        }
        catch (MessageDAOException te)
        {
            throw new MessageException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new MessageException(ce);
        }
    }

    //取出所有消息
    public ArrayList getAllMessage() throws MessageException
    {
        // The empty list is replaced by the DAO's result; on failure an exception is thrown
        // instead.
        ArrayList al = new ArrayList();

        try
        {
            al = getDAO().getAllMessage();
        }
        catch (MessageDAOException te)
        {
            throw new MessageException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new MessageException(ce);
        }

        return al;
    }

    //取出所有消息的数量
    public String getAllMessageCountString() throws MessageException
    {
        String count = "0";
        // Takes element 0 of getAllMessageCount as the count text; an empty list leaves the
        // default "0".
        ArrayList al = this.getAllMessageCount();

        if (al.size() > 0)
        {
            count = (String) al.get(0);
        }

        return count;
    }

    /*根据消息编码取得记录*/
    public ArrayList getMessageByID(String msgid) throws MessageException
    {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_msg ");
        // WHERE 1 = 1 lets every condition that follows begin with AND.
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND msgid = '");
        // A null msgid produces msgid = 'null'.
        sb.append(escapeSql(msgid));
        sb.append("'");

        try
        {
            al = getDAO().runQuerySql(sb.toString());
        }
        catch (MessageDAOException te)
        {
            throw new MessageException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new MessageException(ce);
        }

        return al;
    }

    /*查询用户的所有已收/未收消息*/
    public ArrayList getReceiveMessageByUserId(String rcvoperid, String readmk) throws MessageException
    {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_msg ");
        sb.append(" WHERE 1 = 1 ");
        // rcvoperid is always filtered, so an empty id matches only rcvoperid = ''.
        sb.append(" AND rcvoperid = '");
        sb.append(escapeSql(rcvoperid));
        sb.append("'");

        // The readmk filter is added only for a non-empty readmk; with null or "" the readmk
        // column is not filtered.
        if (readmk != null && !readmk.equals(""))
        {
            sb.append(" AND readmk = '");
            sb.append(escapeSql(readmk));
            sb.append("'");
        }
        //按发送时间逆向排序
        sb.append(" ORDER BY ");
        sb.append(" sndtime DESC  ");

        try
        {
            al = getDAO().runQuerySql(sb.toString());
        }
        catch (MessageDAOException te)
        {
            throw new MessageException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new MessageException(ce);
        }

        return al;
    }

    /*多条件查询消息*/ 
    public ArrayList searchMessage(String receiverName, String senderName, String startTime,  String endTime) throws MessageException
    {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_msg ");
        sb.append(" WHERE 1 = 1 ");

        // Each filter is added only when its argument is not blank after trim, and the untrimmed
        // value goes into the SQL. With all four blank, the whole view is returned ordered by
        // sndtime.
        if (receiverName != null && ! receiverName.trim().equals(""))
        {
            // Names match as substrings: receiverName "li" gives rcvoperName like '%li%'.
            sb.append(" and rcvoperName like '%");
            sb.append(escapeSql(receiverName));
            sb.append("%'");
        }

        if (senderName != null && ! senderName.trim().equals(""))
        {
            sb.append(" and sndoperName like '%");
            sb.append(escapeSql(senderName));
            sb.append("%'");
        }

        if (startTime != null && ! startTime.trim().equals(""))
        {
            // Both time bounds use quoted literals with >= and <=, so both are inclusive.
            sb.append(" and sndtime >= '");
            sb.append(escapeSql(startTime));
            sb.append("'");
        }

        if (endTime != null && ! endTime.trim().equals(""))
        {
            sb.append(" and sndtime <= '");
            sb.append(escapeSql(endTime));
            sb.append("'");
        }

        //按发送时间逆向排序
        sb.append(" ORDER BY ");
        sb.append(" sndtime DESC  ");

        try
        {
            al = getDAO().runQuerySql(sb.toString());
        }
        catch (MessageDAOException te)
        {
            throw new MessageException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new MessageException(ce);
        }

        return al;
    }

    /*标记消息为已阅读*/
    public void updateReadMark(String messageId, String readtime) throws MessageException
    {
        StringBuffer sb = new StringBuffer();
        // readmk is set to '0', and readtime to the given value or, when that is blank, to
        // DateUtils.getCurrDate().
        sb.append("UPDATE adm_msg SET readmk = '0',readtime = '");
        if (readtime != null && !readtime.trim().equals(""))
        {
            sb.append(escapeSql(readtime));
        }
        else
        {
            sb.append(DateUtils.getCurrDate());
        }

        // Only the row whose msgid equals messageId changes, so an unknown id updates nothing.
        sb.append("' where msgid = '");
        sb.append(escapeSql(messageId));
        sb.append("'");

        try
        {
            this.getDAO().runUpdateSql(sb.toString());
        }
        catch (MessageDAOException te)
        {
            throw new MessageException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new MessageException(ce);
        }
    }

    /*取出所有消息的数量*/
    public ArrayList getAllMessageCount() throws MessageException
    {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        // getAllMessageCountString reads element 0 of the list that simplexResult returns.
        sb.append(" select count(msgid) from v_adm_msg ");

        try
        {
            al = getDAO().simplexResult(sb.toString());
        }
        catch (MessageDAOException te)
        {
            throw new MessageException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new MessageException(ce);
        }

        return al;
    }
}
