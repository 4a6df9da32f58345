/*
 * Adds to BaseMail a check of the mail count and a query for the single APP_MAIL row with the
 * earliest gentime, both run through the inherited DAO.
 */
package org.solvelor.application.epb.mail;

import java.util.ArrayList;

import org.solvelor.application.epb.mail.bean.MailForm;
import org.solvelor.application.epb.mail.dao.MailDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Mail extends BaseMail {
	public Mail() {
		super();
	}

	public Mail(MailForm form) {
		super(form);
	}

	/****************************************************************************
	 * 判断邮件数据库是否已经没有数据
	 * 
	 * @return boolean
	 * @throws MailException
	 */
	public boolean hasData() throws MailException {
		boolean b = false;
		String count = getAllMailCount();

		// Returns true only when the count string is exactly "0"; a null count or any other value
		// gives false.
		if (count != null && count.equals("0")) {
			b = true;
		}

		return b;
	}

	/****************************************************************************
	 * 获取待发邮件
	 * 
	 * @return ArrayList
	 * @throws MailException
	 */
	public ArrayList getSendMail() throws MailException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM (");
		sb.append(" SELECT *  ");
		sb.append(" FROM APP_MAIL ");
		sb.append(" ORDER BY ");
		sb.append(" gentime )");
		// rownum is applied after the inner ORDER BY, so the list holds at most one row, the one
		// with the earliest gentime.
		sb.append(" WHERE rownum=1");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (MailDAOException nde) {
			// Wrapped without a message code, unlike the BaseMail methods.
			throw new MailException(nde);
		} catch (ConnectionDAOException ce) {
			throw new MailException(ce);
		}

		return al;
	}

}
