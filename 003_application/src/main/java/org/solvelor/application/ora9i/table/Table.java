/*
 * Gives table-record operations and table listings on top of a TableDAO. The DAO is built lazily
 * from the form supplied at construction. Each public method calls the DAO through getDAO and
 * turns DAO or connection exceptions into TableException. getTablesByUsername composes its own
 * query over the dba_tables and dba_views dictionary views for one owner.
 */
package org.solvelor.application.ora9i.table;

import java.util.ArrayList;

import org.solvelor.application.ora9i.table.bean.TableForm;
import org.solvelor.application.ora9i.table.dao.TableDAO;
import org.solvelor.application.ora9i.table.dao.TableDAOException;

public class Table {
	/*** 需要用到的参数 ***/
	private TableForm form = null;

	private TableDAO dao = null;

	/*** 构造器 ***/
	public Table() {
		form = new TableForm();
	}
	
	/*** 构造器 ***/
	public Table(TableForm form) {
		this.form = form;
	}

	/*** 获取TableDAO的引用 ***/
	protected TableDAO getDAO() throws TableException {
		// The DAO is built once, from whatever this.form holds at first use. A connection failure
		// during construction surfaces as TableException.
		if (dao == null) {
			try {
				dao = new TableDAO(form);
			} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
				throw new TableException(ce.toString());
			}
		}
		return dao;
	}

	/*** 创建一条TableForm信息,利用this.form ***/
	public void create() throws TableException {
		try {
			getDAO().create();
		} catch (TableDAOException te) {
			throw new TableException(te);
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new TableException(ce);
		}
	}

	/***
	 * 将更改写入数据库中
	 */
	public void store() throws TableException {
		try {
			getDAO().store();
		} catch (TableDAOException te) {
			throw new TableException(te);
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new TableException(ce);
		}
	}

	/*** 删除记录:利用this.form的 ***/
	public void remove() throws TableException {
		try {
			getDAO().remove();
		} catch (TableDAOException te) {
			throw new TableException(te);
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new TableException(ce);
		}
	}

	/*** 获得所有记录 ***/
	public ArrayList getAllTable() throws TableException {
		// The empty list is only a placeholder. It is replaced by the DAO result, or an exception
		// is thrown instead.
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllTable();
		} catch (TableDAOException te) {
			throw new TableException(te);
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new TableException(ce);
		}
		return al;
	}
	
	/*** 获得某用户下所有表的记录 ***/
	public ArrayList getTablesByUsername(String username) throws TableException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// Tables and views are merged into one column set, and views supply an empty tablespace
		// value.
		sb.append(" select * from(select table_name,owner,tablespace_name from dba_tables union select view_name,owner,'' from dba_views)"); //获取所有TABLE的结构VIEW的结构
		sb.append(" where owner = ");
		sb.append("'");
		// 转义单引号，防止SQL注入
		sb.append(username == null ? null : username.replace("'", "''"));
		sb.append("'");
		
		sb.append(" ORDER BY ");
		sb.append(" table_name ");
		
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (TableDAOException te) {
			throw new TableException(te);
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new TableException(ce);
		}
		return al;
	}
}
