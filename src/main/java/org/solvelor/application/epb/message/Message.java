/*
 * Message business object that adds three SQL operations to BaseMessage: listing the messages one
 * user received, searching messages by receiver name, sender name and send-time range, and marking
 * a message as read. Each builds SQL text, passes every caller value through escapeSql, and runs
 * it on the inherited DAO. Failures become MessageException without a message code, unlike the
 * 0002 and 0004 codes in BaseMessage.
 */
package org.solvelor.application.epb.message;

import java.util.ArrayList;

import org.solvelor.application.epb.message.bean.MessageForm;
import org.solvelor.application.epb.message.dao.MessageDAOException;
import org.solvelor.application.epb.util.DateUtils;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Title: Message</p>
 * <p>Description: 消息BO
 */
public class Message
    extends BaseMessage {

    public Message() {

    }

    public Message(MessageForm form) {
    super(form);
    }

    /**
     * 转义SQL字符串常量中的单引号
     * @param value String
     * @return String
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so a value cannot end the quoted SQL literal early: O'Neil
        // becomes O''Neil. A null stays null, and StringBuffer.append then writes the text null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 获取接收消息列表
     * @param rcvoperid String
     * @param readmk String
     * @return ArrayList
     * @throws MessageException
     */
    public ArrayList getReceiveMessageByUserId(String rcvoperid,
                                                  String readmk) throws
        MessageException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_msg ");
        // 1 = 1 lets every condition after it start with AND.
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND rcvoperid = '");
        sb.append(escapeSql(rcvoperid));
        sb.append("'");
        // readmk is checked without trim, so a blank value still adds a filter; searchMessage
        // trims its inputs before deciding.
        if (readmk != null && !readmk.equals("")) {
        sb.append(" AND readmk = '");
            sb.append(escapeSql(readmk));
        sb.append("'");
        }
        sb.append(" ORDER BY ");
        sb.append(" sndtime DESC  ");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (MessageDAOException te) {
            throw new MessageException(te);
        } catch (ConnectionDAOException ce) {
            throw new MessageException(ce);
        }
        return al;

    }

    /**
     * 根据条件查找符合条件的消息列表
     * @param receiverName String
     * @param senderName String
     * @param startTime String
     * @param endTime String
     * @return ArrayList
     * @throws MessageException
     */
    public ArrayList searchMessage(String receiverName,
                                   String senderName,
                                   String startTime,
                                   String endTime) throws
        MessageException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_msg ");
        sb.append(" WHERE 1 = 1 ");
        if (receiverName != null && !receiverName.trim().equals("")) {
            // With % on both sides the name matches anywhere: receiverName "Li" matches any
            // rcvoperName containing Li.
            sb.append(" and rcvoperName like '%");
            sb.append(escapeSql(receiverName));
            sb.append("%'");
        }
        if (senderName != null && !senderName.trim().equals("")) {
            sb.append(" and sndoperName like '%");
            sb.append(escapeSql(senderName));
            sb.append("%'");
        }
        if (startTime != null && !startTime.trim().equals("")) {
            // The time bounds compare sndtime with the given text; both ends are inclusive, and
            // either may be left out.
            sb.append(" and sndtime >= '");
            sb.append(escapeSql(startTime));
            sb.append("'");
        }
        if (endTime != null && !endTime.trim().equals("")) {
            sb.append(" and sndtime <= '");
            sb.append(escapeSql(endTime));
            sb.append("'");
        }
        sb.append(" ORDER BY ");
        sb.append(" sndtime DESC  ");
        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (MessageDAOException te) {
            throw new MessageException(te);
        } catch (ConnectionDAOException ce) {
            throw new MessageException(ce);
        }
        return al;
    }

    /**
     * 更新消息读取状态、时间
     * @param messageId String
     * @param readtime String
     * @throws MessageException
     */
    public void updateReadMark(String messageId, String readtime) throws
        MessageException {
        StringBuffer sb = new StringBuffer();
        // readmk is set to '0' when the message is marked read.
        sb.append("UPDATE adm_msg SET readmk = '0',readtime = '");
        // A blank or null readtime falls back to DateUtils.getCurrDate(), whose result is appended
        // without escaping.
        if(readtime != null && !readtime.trim().equals(""))
        sb.append(escapeSql(readtime));
        else
            sb.append(DateUtils.getCurrDate());
        sb.append("' where msgid = '");
        sb.append(escapeSql(messageId));
        sb.append("'");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (MessageDAOException te) {
            throw new MessageException(te);
        } catch (ConnectionDAOException ce) {
            throw new MessageException(ce);
        }

    }

}
