/*
 * Reads and writes ADM_NOUNDESC rows through a NounDescDAO built lazily from the wrapped
 * NounDescForm. create, store and remove act on the form's values. The query methods assemble SQL
 * text, pass each user value through escapeSql and return the DAO's ArrayList. Every DAO or
 * connection failure is rewrapped as a NounDescException carrying the original's toString text.
 */
package org.solvelor.application.console.noundesc;

import java.util.ArrayList;

import org.solvelor.application.epb.noundesc.bean.NounDescForm;
import org.solvelor.application.console.noundesc.dao.NounDescDAO;
import org.solvelor.application.console.noundesc.dao.NounDescDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 该类描述: NounDesc 实体类
 *
 */
public class NounDesc {

	private NounDescForm form = null;
	private NounDescDAO dao = null;

	public NounDesc() {
		form = new NounDescForm();
	}

	public NounDesc(NounDescForm form) {
		this.form = form;
	}

	/**
	 * The DAO is built on first use from the current form and reused by every later call on this
	 * instance. A connection failure here leaves dao null, so the next call tries again.
	 */
	protected NounDescDAO getDAO() throws NounDescException {
		if(dao == null) {
			try {
				dao = new NounDescDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new NounDescException(ce.toString());
			}
		}
		return dao;
	}

	/**
	 * 创建数据
	 */
	public void create() throws NounDescException {
		try {
			getDAO().create();
		} catch(NounDescDAOException te) {
			throw new NounDescException(te);
		} catch(ConnectionDAOException ce) {
			throw new NounDescException(ce);
		}
	}

	/**
	 * 修改数据
	 */
	public void store() throws NounDescException {
		try {
			getDAO().store();
		} catch(NounDescDAOException te) {
			throw new NounDescException(te);
		} catch(ConnectionDAOException ce) {
			throw new NounDescException(ce);
		}
	}

	/**
	 * 删除数据
	 */
	public void remove() throws NounDescException {
		try {
			getDAO().remove();
		} catch(NounDescDAOException te) {
			throw new NounDescException(te);
		} catch(ConnectionDAOException ce) {
			throw new NounDescException(ce);
		}
	}

	/**
	 * 返回所有数据
	 */
	public ArrayList getAllNounDesc() throws NounDescException {
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllNounDesc();
		} catch(NounDescDAOException te) {
			throw new NounDescException(te);
		} catch(ConnectionDAOException ce) {
			throw new NounDescException(ce);
		}
		return al;
	}

	/**
	 * 根据编号返回目标记录的描述
	 */
	public static String getNounDescByCode(String code) throws NounDescException {
		// Builds a throwaway instance with an empty form. It returns the context of the first
		// matching row, or "" when no row has that code.
		String desc = "";
		ArrayList al = new NounDesc().getNounListByCode(code);
		if(al.size()>0) {
			desc = ((NounDescForm)al.get(0)).getContext();
		}
		return desc;
	}

	/**
	 * 返回记录总条数
	 */
	public String getNounCountString() throws NounDescException {
		// Returns the first element of getNounCount cast to String, or "0" when the DAO returns an
		// empty list.
		String count = "0";
		ArrayList al = getNounCount();
		if(al.size() >0) {
			count = (String) al.get(0);
		}
		return count;
	}

	/**
	 * 根据编号查询
	 */
	public ArrayList getNounListByCode(String nouncd) throws NounDescException {
		// A null code passes through escapeSql unchanged, and StringBuffer appends it as the text
		// "null", so the query looks for nouncd = 'null'. An empty code looks for nouncd = ''.
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_NOUNDESC ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND nouncd = '");
		sb.append(escapeSql(nouncd));
		sb.append("'");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch(NounDescDAOException te) {
			throw new NounDescException(te);
		} catch(ConnectionDAOException ce) {
			throw new NounDescException(ce);
		}
		return al;
	}

	/**
	 * Builds the same query as getNounListByCode and so returns the same rows.
	 */
	public ArrayList getNounDescByID(String nouncd) throws NounDescException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_NOUNDESC ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND nouncd = '");
		sb.append(escapeSql(nouncd));
		sb.append("'");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch(NounDescDAOException te) {
			throw new NounDescException(te);
		} catch(ConnectionDAOException ce) {
			throw new NounDescException(ce);
		}
		return al;
	}


	public ArrayList getNounCount() throws NounDescException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" select count(nouncd) from ADM_NOUNDESC ");
		try {
			al = getDAO().simplexResult(sb.toString());
		} catch(NounDescDAOException te) {
			throw new NounDescException(te);
		} catch(ConnectionDAOException ce) {
			throw new NounDescException(ce);
		}
		return al;
	}

	/**
	 * 根据名称查询
	 */
	public ArrayList getNounByName(String nounname) throws NounDescException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_NOUNDESC ");
		sb.append(" WHERE 1 = 1 ");
		// A null or empty name adds no condition, so every row comes back sorted by nouncd.
		if(nounname !=null && !nounname.equals("")) {
			// The column and the pattern are both lower-cased: input "Ab" matches "ab", "AB" and "Ab".
			sb.append(" AND (LOWER(nounname) LIKE LOWER('%");
			// escapeSql keeps quotes inside the literal but leaves % and _ as wildcards, so "a_b"
			// also matches "axb".
			sb.append(escapeSql(nounname));
			sb.append("%' ) ");
			sb.append(" OR nounname LIKE UPPER('%");
			sb.append(escapeSql(nounname));
			sb.append("%' ) )");
		}
		sb.append(" ORDER BY ");
		sb.append(" nouncd ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch(NounDescDAOException te) {
			throw new NounDescException(te);
		} catch(ConnectionDAOException ce) {
			throw new NounDescException(ce);
		}
		return al;
	}

	/**
	 * Doubles single quotes so a value stays inside its SQL string literal.
	 */
	private static String escapeSql(String value) {
		// For example, O'Brien becomes O''Brien, which SQL reads back as O'Brien. A null value is
		// returned as null.
		return value == null ? null : value.replace("'", "''");
	}

}
