/*
 * Queries the ADM_NOUNDESC table by building SQL text and running it through the DAO that getDAO
 * returns. DAO and connection failures are wrapped in NounDescException. String inputs pass
 * through escapeSql before being placed inside quoted literals. Each query starts with WHERE 1 = 1
 * so optional filters can be appended with AND. getNounDescByCode builds on the code lookup and
 * reads only its first row.
 */
package org.solvelor.application.epb.noundesc;

import java.util.ArrayList;

import org.solvelor.application.epb.noundesc.bean.NounDescForm;
import org.solvelor.application.epb.noundesc.dao.NounDescDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class NounDesc extends BaseNounDesc {

	public NounDesc() {

	}

	public NounDesc(NounDescForm form) {
		super(form);
	}

	/**
	 * 转义SQL字符串字面量中的单引号.
	 */
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		// Doubling the quotes keeps the value inside its literal: O'Neil becomes O''Neil. A null
		// passes through, and StringBuffer appends it as the text null.
		return value.replace("'", "''");
	}

	/**
	 * 根据名词项根据的代码获得此对应的描述
	 * @param code
	 * @return String desc 描述
	 * @throws NounDescException
	 */
	public static String getNounDescByCode(String code) throws NounDescException {
		String desc = "";
		ArrayList al = new NounDesc().getNounListByCode(code);

		// With no matching row the empty default is returned. With several rows, only the first
		// row's context is used, in the order the query yields them.
		if (al.size() > 0) {
			desc = ((NounDescForm) al.get(0)).getContext();
		}

		return desc;
	}

	/**
	 * 根据名称项编码获得对应的NounDesc bean对象集合.
	 * @param nouncd String 代码
	 * @return al ArrayList 存放NounDesc bean对象的数组.
	 * @throws NounDescException 当发生ConnectionDAOException, NounDescDAOException
	 *             时将包装为NounDescException.
	 */
	public ArrayList getNounListByCode(String nouncd) throws NounDescException {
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
		} catch (NounDescDAOException te) {
			throw new NounDescException(te);
		} catch (ConnectionDAOException ce) {
			throw new NounDescException(ce);
		}

		return al;
	}

	/**
	 * 根据名称项编码获得对应的NounDesc bean对象集合.
	 * @param nouncd String 代码
	 * @return al ArrayList 存放NounDesc bean对象的数组.
	 * @throws NounDescException 当发生ConnectionDAOException, NounDescDAOException
	 *             时将包装为NounDescException.
	 */
	public ArrayList getNounDescByID(String nouncd) throws NounDescException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		// Builds exactly the same query as getNounListByCode.
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_NOUNDESC ");
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND nouncd = '");
		sb.append(escapeSql(nouncd));
		sb.append("'");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (NounDescDAOException te) {
			throw new NounDescException(te);
		} catch (ConnectionDAOException ce) {
			throw new NounDescException(ce);
		}

		return al;
	}

	/**
	 * 根据名称查询名称项.
	 * @param nounname String 名称项名称
	 * @return al ArrayList 存放从数据库中查询到的NounDesc的Bean对象数组.
	 * @throws NounDescException 当发生ConnectionDAOException,NounDescDAOException时将包装为NounDescException.
	 */
	public ArrayList getNounByName(String nounname) throws NounDescException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_NOUNDESC ");
		sb.append(" WHERE 1 = 1 ");

		// A null or empty name adds no filter, so every row is returned ordered by nouncd.
		// Otherwise a row matches if the name is found case-insensitively through LOWER on both
		// sides, or if the raw nounname contains the upper-cased name.
		if (nounname != null && !nounname.equals("")) {
			sb.append(" AND (LOWER(nounname) LIKE LOWER('%");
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
		} catch (NounDescDAOException te) {
			throw new NounDescException(te);
		} catch (ConnectionDAOException ce) {
			throw new NounDescException(ce);
		}

		return al;
	}

}
