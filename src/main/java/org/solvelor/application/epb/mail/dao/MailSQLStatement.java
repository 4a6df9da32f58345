/*
 * Holds the SQL text for the APP_MAIL table. INSERT_MAIL and UPDATE_MAIL list the six data columns
 * in the order the DAO binds them. DELETE_MAIL, SELECT_ALL_MAIL and COUNT_ALL_MAIL have no WHERE
 * clause, so the DAO appends its conditions directly to their ends.
 */
package org.solvelor.application.epb.mail.dao;

public interface MailSQLStatement {
  public static final String INSERT_MAIL =
      "INSERT INTO APP_MAIL (gentime,mailcontext,mailtitle,msgid,rcvusermailaddr,sndusermailaddr) VALUES (?,?,?,?,?,?)";
  public static final String UPDATE_MAIL =
      "UPDATE APP_MAIL SET gentime = ? ,mailcontext = ? ,mailtitle = ? ,msgid = ? ,rcvusermailaddr = ? ,sndusermailaddr = ? WHERE mailid = ? ";
  public static final String DELETE_MAIL = "DELETE FROM APP_MAIL";
  public static final String SELECT_ALL_MAIL =
      "SELECT APP_MAIL.gentime,APP_MAIL.mailcontext,APP_MAIL.mailid,APP_MAIL.mailtitle,APP_MAIL.msgid,APP_MAIL.rcvusermailaddr,APP_MAIL.sndusermailaddr FROM APP_MAIL";
  public static final String SELECT_MAIL_BYID =
      "SELECT gentime,mailcontext,mailid,mailtitle,msgid,rcvusermailaddr,sndusermailaddr FROM APP_MAIL WHERE mailid = ? ";
  public static final String COUNT_ALL_MAIL = "SELECT COUNT(1) FROM APP_MAIL";
}
