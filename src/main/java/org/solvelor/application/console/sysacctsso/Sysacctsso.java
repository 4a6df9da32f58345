/*
 * Sysacctsso holds one SysacctssoForm and creates its SysacctssoDAO lazily on first use. create,
 * store, remove and getAllSysacctsso hand the work to the DAO. The other methods build SQL text,
 * mostly against the view v_adm_sysacct_sso, put each string argument through escapeSql, and run
 * it through runQuerySql, runUpdateSql or simplexResult. Every DAO or connection exception is
 * wrapped in a SysacctssoException. The DAO is built from the form held at the first getDAO call.
 */
package org.solvelor.application.console.sysacctsso;

import java.util.ArrayList;

import org.solvelor.application.console.sysacctsso.bean.SysacctssoForm;
import org.solvelor.application.console.sysacctsso.dao.SysacctssoDAO;
import org.solvelor.application.console.sysacctsso.dao.SysacctssoDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Sysacctsso{
	private SysacctssoForm form = null;

	private SysacctssoDAO dao = null;
	
	/**
	 * Starts with an empty form, so the DAO built later and updateOperId have a non-null form to
	 * read.
	 */
	public Sysacctsso(){
		form = new SysacctssoForm();
	} 

	/**
	 * The caller's form is kept as given; both the DAO and updateOperId read from it.
	 */
	public Sysacctsso(SysacctssoForm form) {
		this.form = form;
	}

	// 将单引号加倍, 使值无法结束SQL字符串常量
	private static String escapeSql(String value){
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * @return SysacctssoDAO
	 */
	protected SysacctssoDAO getDAO() throws SysacctssoException{
		// The DAO is cached after the first call, and every later call reuses it. A
		// ConnectionDAOException at construction is rethrown with only its text, while the other
		// methods pass the exception itself as the cause.
		if(dao == null){
			try{
				dao = new SysacctssoDAO(form);
			}catch(ConnectionDAOException ce){
				throw new SysacctssoException(ce.toString());
			}
		}
		return dao;
	}

	public void create() throws SysacctssoException{
		try{
			getDAO().create();
		}catch(SysacctssoDAOException te){
			throw new SysacctssoException(te);
		}catch(ConnectionDAOException ce){
			throw new SysacctssoException(ce);
		}
	}

	public void store() throws SysacctssoException{
		try{
			getDAO().store();
		}catch(SysacctssoDAOException te){
			throw new SysacctssoException(te);
		}catch(ConnectionDAOException ce){
			throw new SysacctssoException(ce);
		}
	}

	public void remove() throws SysacctssoException{
		try{
			getDAO().remove();
		}catch(SysacctssoDAOException te){
			throw new SysacctssoException(te);
		}catch(ConnectionDAOException ce){
			throw new SysacctssoException(ce);
		}
	}

	public ArrayList getAllSysacctsso() throws SysacctssoException{
		ArrayList al = new ArrayList();
		try{
			al = getDAO().getAllSysacctsso();
		}catch(SysacctssoDAOException te){
			throw new SysacctssoException(te);
		}catch(ConnectionDAOException ce){
			throw new SysacctssoException(ce);
		}
		return al;
	}

	public String getSsoCountString(String sysid,String enabled) throws SysacctssoException{
		// simplexResult returns a list, and its first element is read as the count text, so that
		// element must be a String. An empty list leaves the default "0".
		String count ="0";
		ArrayList al = getSsoCount(sysid,enabled);
		if(al.size() > 0){
			count = (String)al.get(0);
		}
		return count;
	}

	public String getTokenSsoCountBySysId(String sysid) throws SysacctssoException{
		// The count comes from fetching every matching row and taking the list size. The initial
		// "0" is always overwritten, so an empty result gives "0".
		String count ="0";
		ArrayList al = getTokenSsoBySysId(sysid);
		count = String.valueOf(al.size());
		return count;
	}
	
	/**
	 * 根据用户名和系统代码取得相应的数据
	 * 1.系统帐号没使用.
	 */
	public ArrayList getDetailByUsernameAndSysCode(String acctcd,String syscd) throws SysacctssoException{
		// acctcd and syscd must match exactly, and only rows whose hasuser is '0' are kept,
		// ordered by sortseq. A null argument reaches StringBuffer.append as a null String, which
		// appends the text "null", so the query compares against the literal 'null'.
		ArrayList al = new ArrayList();
		StringBuffer sb=  new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_sysacct_sso ");
		// The always-true 1 = 1 lets every later condition be added with a leading AND.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND acctcd = '");
		sb.append(escapeSql(acctcd));
		sb.append("'");
		sb.append(" AND syscd = '");
		sb.append(escapeSql(syscd));
		sb.append("'");		
		sb.append(" AND hasuser = '0'");
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");
		try{
			al = getDAO().runQuerySql(sb.toString());
		}catch(SysacctssoDAOException te){
			throw new SysacctssoException(te);
		}catch(ConnectionDAOException ce){
			throw new SysacctssoException(ce);
		}
		return al;
	}	
	/**
	 * 根据启用已经系统代码或者用户帐号或姓名取对应的用户数据.
	 */
	public ArrayList searchSysacctsso(String sysid,String acctcd) throws SysacctssoException{
		ArrayList al = new ArrayList();
		StringBuffer sb=  new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_sysacct_sso ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND sysid = '");
		sb.append(escapeSql(sysid));
		sb.append("'");
		// The keyword filter is added only when acctcd is non-null and non-empty; otherwise every
		// row of the given sysid comes back. The same term is matched four ways against acctcd and
		// acctnm. For example, "ab" matches acctcd "xABy" because LOWER is applied to both sides.
		if(acctcd != null && !acctcd.equals("")){
			sb.append(" AND (LOWER(acctcd) LIKE LOWER('%");
			sb.append(escapeSql(acctcd));
			sb.append("%' ) ");
			sb.append(" OR acctcd LIKE UPPER('%");
			sb.append(escapeSql(acctcd));
			sb.append("%' ) OR LOWER(acctnm) LIKE LOWER('%");
			sb.append(escapeSql(acctcd));
			sb.append("%' ) ");
			sb.append(" OR acctnm LIKE UPPER('%");
			sb.append(escapeSql(acctcd));
			sb.append("%' ) )");
		}
		sb.append(" ORDER BY ");
		sb.append(" acctcd ");
		try{
			al = getDAO().runQuerySql(sb.toString());
		}catch(SysacctssoDAOException te){
			throw new SysacctssoException(te);
		}catch(ConnectionDAOException ce){
			throw new SysacctssoException(ce);
		}
		return al;
	}

	public void updateOperId(String ssoacctid) throws SysacctssoException{
	
		StringBuffer sb= new StringBuffer();
		sb.append(" UPDATE adm_sysacct_sso ");
		sb.append(" SET ");
		sb.append(" operid =  '");
		// The new operid comes from the form held by this object, not from a parameter. Only
		// ssoacctid picks which row of table adm_sysacct_sso is updated.
		sb.append(escapeSql(form.getOperid()));
		sb.append("'");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND ssoacctid = '");
		sb.append(escapeSql(ssoacctid));
		sb.append("'");
		
		
		
		try{
			 getDAO().runUpdateSql(sb.toString());
		}catch(SysacctssoDAOException te){
			throw new SysacctssoException(te);
		}catch(ConnectionDAOException ce){
			throw new SysacctssoException(ce);
		}

	}	
	/**
	 * 根据主键取得相应的数据行
	 */
	public ArrayList getSysacctssoByID(String ssoacctid) throws SysacctssoException{
		ArrayList al = new ArrayList();
		StringBuffer sb=  new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_sysacct_sso ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND ssoacctid = '");
		sb.append(escapeSql(ssoacctid));
		sb.append("'");
		try{
			al = getDAO().runQuerySql(sb.toString());
		}catch(SysacctssoDAOException te){
			throw new SysacctssoException(te);
		}catch(ConnectionDAOException ce){
			throw new SysacctssoException(ce);
		}
		return al;
	}

	public ArrayList getTokenSsoBySysId(String sysid) throws SysacctssoException{
		ArrayList al = new ArrayList();
		StringBuffer sb=  new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_sysacct_sso ");
		// EXISTS keeps only accounts whose ssoacctid appears as accid in adm_ssotoken. The
		// selected 'x' is never read.
		sb.append(" WHERE exists (select 'x' from adm_ssotoken a where a.accid = v_adm_sysacct_sso.ssoacctid) ");		
		sb.append(" AND sysid = '");
		sb.append(escapeSql(sysid));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" acctcd ");
		try{
			al = getDAO().runQuerySql(sb.toString());
		}catch(SysacctssoDAOException te){
			throw new SysacctssoException(te);
		}catch(ConnectionDAOException ce){
			throw new SysacctssoException(ce);
		}
		return al;
	}	

	public ArrayList getSsoCount(String sysid,String enabled) throws SysacctssoException{
		ArrayList al = new ArrayList();
		StringBuffer sb=  new StringBuffer();
		// Each filter is added only when its argument is non-null and non-empty. With both empty,
		// every row of the view is counted. The single-value result is read through simplexResult
		// rather than runQuerySql.
		sb.append(" select count(ssoacctid) from v_adm_sysacct_sso ");
		sb.append(" WHERE 1 = 1 ");
		if(sysid != null && !sysid.equals("")){
			sb.append(" AND sysid = '");
			sb.append(escapeSql(sysid));
			sb.append("'");
		}
		if(enabled != null && !enabled.equals("")){
			sb.append(" AND enabled = '");
			sb.append(escapeSql(enabled));
			sb.append("'");
		}
		try{
			al = getDAO().simplexResult(sb.toString());
		}catch(SysacctssoDAOException te){
			throw new SysacctssoException(te);
		}catch(ConnectionDAOException ce){
			throw new SysacctssoException(ce);
		}
		return al;
	}
	/**
	 * 根据用户id取底下的SSO用户.
	 */
	public ArrayList getSsoByUserId(String operid) throws SysacctssoException{
		ArrayList al = new ArrayList();
		StringBuffer sb=  new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_sysacct_sso ");
		sb.append(" WHERE 1 = 1 ");
		// Exact match on operid, ordered by account name.
		sb.append(" AND operid = '");
		sb.append(escapeSql(operid));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" acctnm ");
		try{
			al = getDAO().runQuerySql(sb.toString());
		}catch(SysacctssoDAOException te){
			throw new SysacctssoException(te);
		}catch(ConnectionDAOException ce){
			throw new SysacctssoException(ce);
		}
		return al;
	}

	public void removeBySysId(String sysid) throws SysacctssoException{
                StringBuffer sb = new StringBuffer();
                // This deletes from table adm_sysacct_sso itself, not the view, and removes every
                // row with this sysid in one statement.
                sb.append("  DELETE FROM adm_sysacct_sso ");
                sb.append(" WHERE 1 = 1 ");
                sb.append(" AND sysid = '");
		sb.append(escapeSql(sysid));
		sb.append("'");
		try{
			getDAO().runUpdateSql(sb.toString());
		}catch(SysacctssoDAOException te){
			throw new SysacctssoException(te);
		}catch(ConnectionDAOException ce){
			throw new SysacctssoException(ce);
		}

	}

	public ArrayList getDetailBySysIdAndAccCode(String sysid,String acctcd) throws SysacctssoException{
		ArrayList al = new ArrayList();
                StringBuffer sb=  new StringBuffer();
                // Both sysid and acctcd must match exactly. There is no ORDER BY, so row order is
                // whatever the database returns.
                sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_sysacct_sso ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND sysid = '");
		sb.append(escapeSql(sysid));
                sb.append("'");
                sb.append(" AND acctcd = '");
		sb.append(escapeSql(acctcd));
		sb.append("'");
		try{
			al = getDAO().runQuerySql(sb.toString());
		}catch(SysacctssoDAOException te){
			throw new SysacctssoException(te);
		}catch(ConnectionDAOException ce){
			throw new SysacctssoException(ce);
		}
		return al;
	}

	public ArrayList getDetailNotBySSOACCTID(String ssoacctid,String sysid,String acctcd) throws SysacctssoException{
		ArrayList al = new ArrayList();
                StringBuffer sb=  new StringBuffer();
                sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_sysacct_sso ");
		sb.append(" WHERE 1 = 1 ");
                // Excluding the given ssoacctid returns the other rows that share this sysid and
                // acctcd. An empty list means no row other than that one holds the pair.
                sb.append(" AND ssoacctid <> '");
		sb.append(escapeSql(ssoacctid));
		sb.append("'");
		sb.append(" AND sysid = '");
		sb.append(escapeSql(sysid));
                sb.append("'");
                sb.append(" AND acctcd = '");
		sb.append(escapeSql(acctcd));
		sb.append("'");

		try{
			al = getDAO().runQuerySql(sb.toString());
		}catch(SysacctssoDAOException te){
			throw new SysacctssoException(te);
		}catch(ConnectionDAOException ce){
			throw new SysacctssoException(ce);
		}
		return al;
	}

	/**
	 * 根据用户名和系统代码取得相应的数据
	 * 1.系统帐号没使用.
	 */
	public ArrayList getDetailByAcctnmAndSysCode(String acctnm,String syscd) throws SysacctssoException{
		ArrayList al = new ArrayList();
		StringBuffer sb=  new StringBuffer();
		// Same query as getDetailByUsernameAndSysCode, except the exact match is on acctnm instead
		// of acctcd. It keeps the hasuser = '0' filter and the sortseq order.
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_sysacct_sso ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND acctnm = '");
		sb.append(escapeSql(acctnm));
		sb.append("'");
		sb.append(" AND syscd = '");
		sb.append(escapeSql(syscd));
		sb.append("'");		
		sb.append(" AND hasuser = '0'");
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");
		try{
			al = getDAO().runQuerySql(sb.toString());
		}catch(SysacctssoDAOException te){
			throw new SysacctssoException(te);
		}catch(ConnectionDAOException ce){
			throw new SysacctssoException(ce);
		}
		return al;
	}
	
}
