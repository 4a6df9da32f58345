/*
 * Builds SQL text for adm_sysacct_sso rows and hands it to the inherited DAO. Full UPDATE and
 * DELETE statements go through runUpdateSql, and WHERE/ORDER BY conditions go to
 * getSysAcctSsoByCond or getCountByCond. Values are inlined as quoted literals after escapeSql
 * doubles their single quotes. The two update methods take their new values from the inherited
 * form, which must be filled before they are called. DAO and connection failures become
 * SysAcctSsoException with codes "0004" and "0002", except in searchSysacctsso and
 * getDetailNotBySSOACCTID, which wrap them without a code.
 */
package org.solvelor.application.epb.sysacctsso;

import java.util.ArrayList;

import org.solvelor.application.epb.sysacctsso.bean.SysAcctSsoForm;
import org.solvelor.application.epb.sysacctsso.dao.SysAcctSsoDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class SysAcctSso extends BaseSysAcctSso{



	/**
	 *  默认构造函数
	 */
	public SysAcctSso(){
		super();
	}

	public SysAcctSso(SysAcctSsoForm form){
		super(form);
	}
	
	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String escapeSql(String value) {
		// Null stays null, and appending a null String to a StringBuffer writes the text null, so
		// a null value ends up as the literal 'null'.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 将逗号分隔的id列表转换为SQL IN子句中的字符串常量列表
	 */
	private static String toSqlInList(String values) {
		// Null input gives NULL, so the clause reads IN (NULL).
		if (values == null) {
			return "NULL";
		}
		StringBuffer sb = new StringBuffer();
		// Commas always split, even inside quotes. Each item is trimmed, stripped of one pair of
		// surrounding quotes with doubled quotes undone, then escaped and quoted again. Example:
		// a, 'b''c' gives 'a','b''c', and an empty string gives ''.
		String[] items = values.split(",");
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			// The length check keeps a lone quote character from reaching substring(1, 0).
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1).replace("''", "'");
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("'").append(escapeSql(item)).append("'");
		}
		return sb.toString();
	}
	
	/////////////////////////////////////////////////////
	// 以下为统一SQL语句处理区
	/////////////////////////////////////////////////////	

    /**
     * updateOperIdBySsoacctids 根据ssoacctid列表修改操作人OperId
     */
    public void updateOperIdBySsoacctids(String ssoacctids) throws SysAcctSsoException {
	
		// Sets five operator columns from the form on every row whose ssoacctid is in the list; a
		// null form value is written as the text null.
		StringBuffer sb = new StringBuffer();
		sb.append( " UPDATE adm_sysacct_sso" );
		sb.append( " SET" );
		sb.append( " lstchgoperid =  '" );
		sb.append( escapeSql( form.getLstchgoperid() ) );
		sb.append( "'" );
		sb.append( "," );
		sb.append( " lstchgopernm =  '" );
		sb.append( escapeSql( form.getLstchgopernm() ) );
		sb.append( "'" );
		sb.append( "," );
		sb.append( " lstchgopersessid =  '" );
		sb.append( escapeSql( form.getLstchgopersessid() ) );
		sb.append( "'" );
		sb.append( "," );
		sb.append( " lstchgtime =  '" );
		sb.append( escapeSql( form.getLstchgtime() ) );
		sb.append( "'" );		
		sb.append( "," );		
		sb.append( " operid =  '" );
		sb.append( escapeSql( form.getOperid() ) );
		sb.append( "'" );
		sb.append( " WHERE ssoacctid IN (" );
		sb.append( toSqlInList( ssoacctids ) );
		sb.append( ")" );
		
		try {
			getDAO().runUpdateSql(sb.toString());			
		} catch ( SysAcctSsoDAOException te ) {
			throw new SysAcctSsoException( te,"0004" );
		} catch ( ConnectionDAOException ce ) {
			throw new SysAcctSsoException( ce,"0002" );
		}
    }
	

	/////////////////////////////////////////////////////
	// 以下为自定义SQL语句处理区
	/////////////////////////////////////////////////////
		
	/**
	 * searchSysacctsso 根据sysid，acctcd查询用户
	 * @param sysid
	 * @param acctcd
	 */
	
	public ArrayList searchSysacctsso(String sysid, String acctcd) throws SysAcctSsoException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append( " WHERE sysid = '" );
		sb.append( escapeSql( sysid ) );
		sb.append( "'" );
		
		// With acctcd null or empty only the sysid filter applies. Otherwise a row matches when
		// acctcd or acctnm contains the text, either compared in lower case on both sides or with
		// the column as stored against the upper-cased text.
		if( acctcd != null && !acctcd.equals( "" ) ) {
			sb.append( " AND (LOWER(acctcd) LIKE LOWER('%" );
			sb.append( escapeSql( acctcd ) );
			sb.append( "%' ) " );
			sb.append( " OR acctcd LIKE UPPER('%" );
			sb.append( escapeSql( acctcd ) );
			sb.append( "%' ) OR LOWER(acctnm) LIKE LOWER('%" );
			sb.append( escapeSql( acctcd ) );
			sb.append( "%' ) " );
			sb.append( " OR acctnm LIKE UPPER('%" );
			sb.append( escapeSql( acctcd ) );
			sb.append( "%' ) )" );
		}
		
		
		sb.append( " ORDER BY " );
		sb.append( " acctcd " );
		try{
			al = getDAO().getSysAcctSsoByCond( sb.toString() );
		}catch( SysAcctSsoDAOException te ){
			// Wrapped without an error code, unlike the update, count and other lookup methods.
			throw new SysAcctSsoException( te );
		}catch( ConnectionDAOException ce ){
			throw new SysAcctSsoException( ce );
		}
		return al;
	}
	
	/**
	 * getDetailNotBySSOACCTID 根据sysid,acctcd获取非ssoacctid对应记录
	 */
	public ArrayList getDetailNotBySSOACCTID( String ssoacctid,String sysid, String acctcd ) throws SysAcctSsoException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// Matches rows with the same sysid and acctcd but a different ssoacctid, so an empty list
		// means no other row holds that pair.
		sb.append( " WHERE ssoacctid <> '" );
		sb.append( escapeSql( ssoacctid ) );
		sb.append( "'" );		
		sb.append( " AND sysid = '" );
		sb.append( escapeSql( sysid ) );
		sb.append( "'" );
		sb.append( " AND acctcd = '" );
		sb.append( escapeSql( acctcd ) );
		sb.append( "'" );
		
		try{
			al = getDAO().getSysAcctSsoByCond( sb.toString() );
		}catch( SysAcctSsoDAOException te ){
			throw new SysAcctSsoException( te );
		}catch( ConnectionDAOException ce ){
			throw new SysAcctSsoException( ce );
		}
		return al;
	}

    /**
     * updateOperId 根据ssoacctid修改操作人OperId
     */
    public void updateOperId( String ssoacctid ) throws SysAcctSsoException {
	
		// Same five SET columns as updateOperIdBySsoacctids, limited to a single ssoacctid; the
		// form fields must be set before the call.
		StringBuffer sb = new StringBuffer();
		sb.append( " UPDATE adm_sysacct_sso" );
		sb.append( " SET" );
		sb.append( " lstchgoperid =  '" );
		sb.append( escapeSql( form.getLstchgoperid() ) );
		sb.append( "'" );
		sb.append( "," );
		sb.append( " lstchgopernm =  '" );
		sb.append( escapeSql( form.getLstchgopernm() ) );
		sb.append( "'" );
		sb.append( "," );
		sb.append( " lstchgopersessid =  '" );
		sb.append( escapeSql( form.getLstchgopersessid() ) );
		sb.append( "'" );
		sb.append( "," );
		sb.append( " lstchgtime =  '" );
		sb.append( escapeSql( form.getLstchgtime() ) );
		sb.append( "'" );		
		sb.append( "," );		
		sb.append( " operid =  '" );
		sb.append( escapeSql( form.getOperid() ) );
		sb.append( "'" );			
		// WHERE 1 = 1 lets every following condition start with AND.
		sb.append( " WHERE 1 = 1" );
		sb.append( " AND ssoacctid = '" );
		sb.append( escapeSql( ssoacctid ) );
		sb.append( "'" );
		
		try {
			getDAO().runUpdateSql(sb.toString());			
		} catch ( SysAcctSsoDAOException te ) {
			throw new SysAcctSsoException( te,"0004" );
		} catch ( ConnectionDAOException ce ) {
			throw new SysAcctSsoException( ce,"0002" );
		}
    }
    
	/**
	 * getDetailByUsernameAndSysCode 用户名和子系统编码获得单点登录定义
	 * @param acctcd
	 * @param syscd
	 * @throws SysAcctSsoException
	 */
	public ArrayList getDetailByUsernameAndSysCode( String acctcd,String syscd ) throws SysAcctSsoException {
		StringBuffer sb = new StringBuffer();
		sb.append( " WHERE 1 = 1" );
		sb.append( " AND acctcd = '" );
		sb.append( escapeSql( acctcd ) );
		sb.append( "'" );
		sb.append( " AND syscd = '" );
		sb.append( escapeSql( syscd ) );	
		sb.append( "'" );
		sb.append( " ORDER BY" );
		sb.append( " sortseq" );
		
		try {
			return getDAO().getSysAcctSsoByCond(sb.toString());
		} catch ( SysAcctSsoDAOException te ) {
			throw new SysAcctSsoException( te,"0004" );
		} catch ( ConnectionDAOException ce ) {
			throw new SysAcctSsoException( ce,"0002" );
		}
	} 
	
	/**
	 * getTokenSsoBySysId 单点登陆子系统管理，根据子系统id获得单点登录信息
	 * @param sysid
	 * @throws SysAcctSsoException
	 */
	public ArrayList getTokenSsoBySysId( String sysid ) throws SysAcctSsoException {
		StringBuffer sb = new StringBuffer();
		sb.append( " WHERE 1 = 1" );
		sb.append( " AND sysid = '" );
		sb.append( escapeSql( sysid ) );
		sb.append( "'" );		
		// The subquery names v_adm_sysacct_sso, so this condition only works when the DAO's query
		// reads from v_adm_sysacct_sso. A row is kept only if v_adm_ssotoken has an entry whose
		// accid equals its ssoacctid.
		sb.append( " AND EXISTS ( SELECT 'x' FROM v_adm_ssotoken" );
		sb.append( " WHERE  v_adm_ssotoken.accid = v_adm_sysacct_sso.ssoacctid" );
		sb.append( " )" );
		sb.append( " ORDER BY" );
		sb.append( " acctcd" );
		
		try {
			return getDAO().getSysAcctSsoByCond(sb.toString());
		} catch ( SysAcctSsoDAOException te ) {
			throw new SysAcctSsoException( te,"0004" );
		} catch ( ConnectionDAOException ce ) {
			throw new SysAcctSsoException( ce,"0002" );
		}
	} 	
	
	/**
	 * getSsoByUserId 根据用户ID获得单点登录信息
	 * @param operid
	 * @throws SysAcctSsoException
	 */
	public ArrayList getSsoByUserId( String operid ) throws SysAcctSsoException {
		StringBuffer sb = new StringBuffer();
		sb.append( " WHERE 1 = 1" );
		sb.append( " AND operid = '" );
		sb.append( escapeSql( operid ) );
		sb.append( "'" );
		sb.append( " ORDER BY" );
		sb.append( " acctnm" );
		
		try {
			return getDAO().getSysAcctSsoByCond(sb.toString());
		} catch ( SysAcctSsoDAOException te ) {
			throw new SysAcctSsoException( te,"0004" );
		} catch ( ConnectionDAOException ce ) {
			throw new SysAcctSsoException( ce,"0002" );
		}
	} 

	
	/**
	 * getSsoCount 按条件统计单点登录记录数
	 * @param sysid
	 * @param enabled
	 * @throws SysAcctSsoException
	 */
	public String getSsoCount( String sysid,String enabled ) throws SysAcctSsoException {
		String count = "";
		StringBuffer sb = new StringBuffer();
		sb.append( " WHERE 1 = 1" );
		// Each filter is added only when its value is non-empty. With both empty the condition is
		// WHERE 1 = 1 and every row is counted.
		if(sysid!=null && !sysid.equals("")){
			sb.append( " AND sysid = '" );
			sb.append( escapeSql( sysid ) );
			sb.append( "'" );
		}
		if(enabled!=null && !enabled.equals("")){
			sb.append( " AND enabled = '" );
			sb.append( escapeSql( enabled ) );
			sb.append( "'" );
		}
		try {
			// The count comes back as the DAO's text result, not as a number.
			count = getDAO().getCountByCond(sb.toString());
		} catch ( SysAcctSsoDAOException te ) {
			throw new SysAcctSsoException( te,"0004" );
		} catch ( ConnectionDAOException ce ) {
			throw new SysAcctSsoException( ce,"0002" );
		}
		return count;
	}
	
	/**
	 * removeBySysId 根据子系统id删除该子系统的所有用户单点登录信息
	 * @param sysid
	 * @throws SysAcctSsoException
	 */
	public void removeBySysId( String sysid ) throws SysAcctSsoException {
		// Deletes every row for the sysid in one statement; a null sysid becomes 'null' and
		// matches only that text.
		StringBuffer sb = new StringBuffer();
		sb.append( " DELETE FROM adm_sysacct_sso" );
		sb.append( " WHERE 1 = 1" );
		sb.append( " AND sysid = '" );
		sb.append( escapeSql( sysid ) );
		sb.append( "'" );
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch ( SysAcctSsoDAOException te ) {
			throw new SysAcctSsoException( te,"0004" );
		} catch ( ConnectionDAOException ce ) {
			throw new SysAcctSsoException( ce,"0002" );
		}
	}
	
	/**
	 * getDetailBySysIdAndAccCode 根据子系统id和用户账号获得该用户的单点登录定义信息
	 * @param sysid
	 * @param acctcd
	 * @throws SysAcctSsoException
	 */
	public ArrayList getDetailBySysIdAndAccCode( String sysid,String acctcd ) throws SysAcctSsoException {
		// Same filter as getDetailByUsernameAndSysCode, but on sysid instead of syscd, with
		// results ordered by sortseq.
		StringBuffer sb = new StringBuffer();
		sb.append( " WHERE 1 = 1" );
		sb.append( " AND sysid = '" );
		sb.append( escapeSql( sysid ) );
		sb.append( "'" );
		sb.append( " AND acctcd = '" );
		sb.append( escapeSql( acctcd ) );
		sb.append( "'" );
		sb.append( " ORDER BY" );
		sb.append( " sortseq" );
		try {
			return getDAO().getSysAcctSsoByCond(sb.toString());
		} catch ( SysAcctSsoDAOException te ) {
			throw new SysAcctSsoException( te,"0004" );
		} catch ( ConnectionDAOException ce ) {
			throw new SysAcctSsoException( ce,"0002" );
		}
	}
}
