/*
 * Extends BaseColumn with a query for the columns of a named table owned by a given user. The
 * query is built as SQL text against dba_tab_cols and run through the inherited DAO.
 */
package org.solvelor.application.ora9i.column;

import java.util.ArrayList;

import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.ora9i.column.bean.ColumnForm;
import org.solvelor.application.ora9i.column.dao.ColumnDAOException;

public class Column extends BaseColumn {

	public Column() {
		super();
	}
	public Column(ColumnForm form) {
		super(form);
	}
	
	/**
	 * Overrides the inherited listing only to wrap failures without a message code, using the
	 * single-argument ColumnException constructors.
	 */
	@Override
	public ArrayList getAllColumn() throws ColumnException {
		
		ArrayList al = new ArrayList();
		
		try {
			al = getDAO().getAllColumn();
		
		} catch (ColumnDAOException te) {
			throw new ColumnException(te);
			
		} catch (ConnectionDAOException ce) {
			throw new ColumnException(ce);	
		}
		
		return al;
	}
	
	// 取得指定表及用户拥有的字段
	public ArrayList getColumns(String tableName, String username) throws ColumnException {
		
		ArrayList al = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM dba_tab_cols ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND table_name = '");
		// Both values are embedded as quoted literals, so their single quotes are doubled first;
		// for example a'b becomes a''b.
		sb.append(escapeLiteral(tableName));
		sb.append("'");
		sb.append(" AND owner = '");
		sb.append(escapeLiteral(username));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" column_name ");
		
		try {
			al = getDAO().runQuerySql(sb.toString());
		
		} catch (ColumnDAOException te) {
			throw new ColumnException(te);
			
		} catch (ConnectionDAOException ce) {
			throw new ColumnException(ce);	
		}
		
		return al;
	}
	
	// 转义SQL字符串常量中的单引号
	private static String escapeLiteral(String value) {
		// Null passes through unchanged, and StringBuffer.append then writes the text null into
		// the query.
		return value == null ? null : value.replace("'", "''");
	}
	
}
