/*
 * Serves the handlers for audit policies. create, store and remove pass straight to an
 * AuditpolicDAO built from the form given at construction, while the query methods build SQL
 * against the view V_ADM_AUDITPOLIC and return the DAO's result lists. The DAO is created on first
 * use and then reused by every later call on the same instance. Each DAO or connection failure is
 * rethrown as AuditpolicException carrying only the cause's text.
 */
package org.solvelor.application.console.auditpolic;

import java.util.ArrayList;

import org.solvelor.application.console.auditpolic.bean.AuditpolicForm;
import org.solvelor.application.console.auditpolic.dao.AuditpolicDAO;
import org.solvelor.application.console.auditpolic.dao.AuditpolicDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 *  <strong>模块名: </strong>Auditpolic <br><br>
 *  <strong>功能描述: </strong>
 *  向Handler提供服务，实现与视图V_ADM_AUDITPOLIC的交互，包括数据仓库的增删改查，并将结果返回Handler <br><br>
 */

public class Auditpolic {
	/**
	 * getDAO builds the DAO from this form on its first run; the no-argument constructor supplies
	 * an empty form.
	 */
	private AuditpolicForm form = null;     //用于构造Auditpolic对象
	private AuditpolicDAO dao = null;       //负责与数据仓库交互

	public Auditpolic() {
		form = new AuditpolicForm();
	}

	public Auditpolic(AuditpolicForm form) {
		this.form = form;
	}

	protected AuditpolicDAO getDAO() throws AuditpolicException {
		// Built once per Auditpolic. A connection failure here leaves dao null, so the next call
		// tries again.
		if (dao == null) {
			try {
				dao = new AuditpolicDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new AuditpolicException(ce.toString());
			}
		}
		return dao;
	}

	/**
	 * 创建一条记录.
	 * @throws AuditpolicException 当业务中有SQL异常或连接异常时抛出.
	 */
	public void create() throws AuditpolicException {
		try {
			getDAO().create();
		} catch (AuditpolicDAOException te) {
			throw new AuditpolicException(te);
		} catch (ConnectionDAOException ce) {
			throw new AuditpolicException(ce);
		}
	}

	/**
	 * 更新一条或多条记录.
	 * @throws AuditpolicException 当业务中有SQL异常或连接异常时抛出.
	 */
	public void store() throws AuditpolicException {
		try {
			getDAO().store();
		} catch (AuditpolicDAOException te) {
			throw new AuditpolicException(te);
		} catch (ConnectionDAOException ce) {
			throw new AuditpolicException(ce);
		}
	}

	/**
	 * 删除一条或多条记录.
	 * @throws AuditpolicException 当业务中有SQL异常或连接异常时抛出.
	 */
	public void remove() throws AuditpolicException {
		try {
			getDAO().remove();
		} catch (AuditpolicDAOException te) {
			throw new AuditpolicException(te);
		} catch (ConnectionDAOException ce) {
			throw new AuditpolicException(ce);
		}
	}
	/**
	 * 检查当前审计策略是否为元数据
	 */
	public boolean isMetadata(String apid) throws AuditpolicException 
	{
		boolean b = false;
		// Only the first row returned for the id counts. The result is true when that row's
		// metadata, trimmed, is exactly 0, so " 0 " counts and "00" does not; no row or a null
		// value gives false.
		ArrayList al = getAuditpolicById(apid);
		if ( al.size() > 0 )
		{
			String metaData = ( (AuditpolicForm) al.get(0)).getMetadata();
			if ( metaData != null && metaData.trim().equals("0") )
			{
				b = true;
			}
		}
		return b;
	}

	/**
	 * 查询所有审计策略
	 * @throws AuditpolicException 当业务中有SQL异常或连接异常时抛出.
	 */
	public ArrayList getAllAuditpolic() throws AuditpolicException {
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM V_ADM_AUDITPOLIC ");
		// Latest begin time first; rows with the same begin time are ordered by end time, latest
		// first.
		sb.append(" ORDER BY ");
		sb.append(" begintime DESC , ");
		sb.append(" endtime DESC  ");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (AuditpolicDAOException te) {
			throw new AuditpolicException(te);
		} catch (ConnectionDAOException ce) {
			throw new AuditpolicException(ce);
		}
		return al;
	}

	/**
	 * 按ID查询审计策略
	 * @throws AuditpolicException 当业务中有SQL异常或连接异常时抛出.
	 */
	public ArrayList getAuditpolicById(String apid) throws AuditpolicException {
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM V_ADM_AUDITPOLIC ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND apid = '");
		// 转义单引号，防止SQL注入
		sb.append(apid == null ? null : apid.replace("'", "''"));
		sb.append("'");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (AuditpolicDAOException te) {
			throw new AuditpolicException(te);
		} catch (ConnectionDAOException ce) {
			throw new AuditpolicException(ce);
		}
		return al;
	}

	/**
	 * 查询审计策略记录数
	 * @throws AuditpolicException 当业务中有SQL异常或连接异常时抛出.
	 */
	public ArrayList getAuditpolicCount() throws AuditpolicException {
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" select count(apid) from V_ADM_AUDITPOLIC ");

		try {
			// Uses simplexResult rather than runQuerySql; getAuditpolicCountString reads its first
			// element as the count.
			al = getDAO().simplexResult(sb.toString());
		} catch (AuditpolicDAOException te) {
			throw new AuditpolicException(te);
		} catch (ConnectionDAOException ce) {
			throw new AuditpolicException(ce);
		}
		return al;
	}

	public String getAuditpolicCountString() throws AuditpolicException {
		String count = "";
		ArrayList al = getAuditpolicCount();
		if (al.size() > 0) {
			// The cast requires that first element to be a String; an empty list leaves the count
			// as an empty string.
			count = (String)al.get(0);
		}
		return count;
	}

}
