/*
 * Adds to the base business object a query that lists every policy ordered by begintime, passing
 * only an ORDER BY clause to the DAO's condition query.
 */
package org.solvelor.application.epb.auditpolic;

import java.util.ArrayList;

import org.solvelor.application.epb.auditpolic.bean.AuditpolicForm;
import org.solvelor.application.epb.auditpolic.dao.AuditpolicDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/** 
 * <p>Title: Auditpolic</p>
 * <p>Description: Auditpolic</p> 
 */
public class Auditpolic extends BaseAuditpolic {

	/**
	 * 默认构造方法.
	 */
	public Auditpolic() {
		super();
	}

	/**
	 * 带参构造方法.
	 */
	public Auditpolic(AuditpolicForm form) {
		super(form);
	}
	
	/**
     * <pre>
     * Description: 
     *      获取所有策略，按审计起始时间排序
     * </pre>
     * @category SQL
     * @return ArrayList
     * @throws AuditpolicException
     */
	public ArrayList getAllPolic() throws AuditpolicException{
		StringBuffer sb = new StringBuffer();
		sb.append(" ORDER BY");
		sb.append(" begintime");
		try {
			return this.getDAO().getAuditpolicByCond(sb.toString());
		} catch (AuditpolicDAOException te) {
			// Uses the same code mapping as the base class: DAO errors become "0004" and
			// connection errors "0002"; getDAO may already throw "0002" before the query runs.
			throw new AuditpolicException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AuditpolicException(ce, "0002");
		}
	}
	
}
