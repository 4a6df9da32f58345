/*
 * Wraps ShowModeDAO so callers see only ShowModeException: each data operation goes through a DAO
 * created lazily from the form, converting DAO and connection exceptions. Besides create, store,
 * remove and listing, it builds SQL text for lookups by myqryid or gid, for renaming, and for
 * syncData, which rebuilds a query's filter, order and display rows from its grid's column
 * settings. Every string value is passed through escapeSql before being concatenated into that
 * SQL.
 */
package org.solvelor.application.console.showmode;

import java.util.ArrayList;

import org.solvelor.application.console.showmode.bean.ShowModeForm;
import org.solvelor.application.console.showmode.dao.ShowModeDAO;
import org.solvelor.application.console.showmode.dao.ShowModeDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * ShowMode 的 Bo 类。
 * 
 */
public class ShowMode {
	private ShowModeForm form = null;
	private ShowModeDAO dao = null;

	/**
	 * 初始化 Bo
	 * 
	 */
	public ShowMode() {
		form = new ShowModeForm();
	}

	public ShowMode(ShowModeForm form) {
		this.form = form;
	}

	/**
	 * 获得 Dao 对象
	 * 
	 * @return DAO
	 */
	protected ShowModeDAO getDAO() throws ShowModeException {
		// Creates the DAO on first use with this object's form and reuses it for every later call;
		// a connection failure here becomes a ShowModeException.
		if (dao == null) {
			try {
				dao = new ShowModeDAO(form);
			} catch (ConnectionDAOException ce) {
			    throw new ShowModeException( ce.toString() );
			}
		}

		return dao;
	}

	// 转义 SQL 字符串字面量中的单引号
	private static String escapeSql(String value) {
		// Doubles single quotes so a value stays inside its quoted literal, e.g. a'b becomes a''b;
		// null passes through, and StringBuffer then appends the text null.
		return value == null ? null : value.replace("'", "''");
	}

	public void create() throws ShowModeException {
		try {
			this.getDAO().create();
		} catch (ShowModeDAOException te) {
			throw new ShowModeException(te);
		} catch (ConnectionDAOException ce) {
		    throw new ShowModeException(ce);
		}
	}

	public void store() throws ShowModeException {
		try {
			this.getDAO().store();
		} catch (ShowModeDAOException te) {
			throw new ShowModeException(te);
		} catch (ConnectionDAOException ce) {
		    throw new ShowModeException(ce);
		}
	}

	public void remove() throws ShowModeException {
		try {
			this.getDAO().remove();
		} catch (ShowModeDAOException te) {
			throw new ShowModeException(te);
		} catch (ConnectionDAOException ce) {
		    throw new ShowModeException(ce);
		}
	}

	public ArrayList getAllShowMode() throws ShowModeException {
		ArrayList al = new ArrayList();
		try {
			al = this.getDAO().getAllShowMode();
		} catch (ShowModeDAOException te) {
			throw new ShowModeException(te);
		} catch (ConnectionDAOException ce) {
		    throw new ShowModeException(ce);
		}

		return al;
	}
	
	/**
	 * Does nothing when no mode has this myqryid or its gid is null; otherwise only the first
	 * returned row's gid is used.
	 */
	public void syncData( String myqryid )  throws ShowModeException{
	    /**
		 * Delete rows in App_Show_Qry ,App_Show_Order ,App_Show_Display,
		 * then rebuild them from adm_gridCOLUMN by gid
		 */
		
		ArrayList al = this.getShowModeByMyQryId( myqryid );
		
		String gid = "";
		if( al.size() > 0 )
		{
		    gid = ( (ShowModeForm)al.get(0) ).getGid();
		  
		    if( gid != null )
		    {
				StringBuffer sb = new StringBuffer();
				try{
					// The three deletes run first so the inserts below start from no rows for this
					// myqryid; each statement is a separate DAO call, so an exception stops the
					// remaining ones.
					sb.append(" DELETE APP_SHOW_QRY" );
					sb.append(" WHERE myqryid = '" );
					sb.append(escapeSql(myqryid) );
					sb.append("'" );
					this.getDAO().runUpdateSql( sb.toString() );
				
					// Clearing the buffer before reuse keeps the previous statement from being
					// prefixed to the next one.
					sb.delete( 0,sb.length() );
					sb.append(" DELETE APP_SHOW_ORDER" );
					sb.append(" WHERE myqryid = '" );
					sb.append(escapeSql(myqryid) );
					sb.append("'" );
					this.getDAO().runUpdateSql( sb.toString() );
				
					sb.delete( 0,sb.length() );
					sb.append(" DELETE APP_SHOW_DISPLAY" );
					sb.append(" WHERE myqryid = '" );
					sb.append(escapeSql(myqryid) );
					sb.append("'" );
					this.getDAO().runUpdateSql( sb.toString() );
				
					sb.delete( 0,sb.length() );
					// Copies grid columns with qrymk '0' into the filter table, keeping their
					// qrytp.
					sb.append(" INSERT INTO APP_SHOW_QRY (colid ,myqryid ,qrytp)" );
					sb.append(" Select colid,'" );
					sb.append(escapeSql(myqryid));
					sb.append("',qrytp " );
					sb.append(" From adm_gridCOLUMN" );
					sb.append(" Where qrymk = '0'" );
					sb.append(" And gid =" );
					sb.append("'" );
				    sb.append(escapeSql(gid));
					sb.append("'" );
				    this.getDAO().runUpdateSql(sb.toString());
					
				    sb.delete( 0,sb.length() );
					// Columns with sortmk '0' are inserted with ordermk fixed at '1'.
					sb.append(" INSERT INTO APP_SHOW_ORDER (colid ,myqryid ,ordermk)" );
					sb.append(" Select colid,'" );
					sb.append(escapeSql(myqryid));
					sb.append("','1' ");
					sb.append(" From adm_gridCOLUMN" );
					sb.append(" Where sortmk = '0'" );
					sb.append(" And gid =" );
					sb.append("'" );
				    sb.append(escapeSql(gid));
					sb.append("'" );
				    this.getDAO().runUpdateSql(sb.toString());
					
				    sb.delete( 0,sb.length() );
					// Columns with displaymk '0' are inserted with dismk '0', and disseq is taken
					// from the grid's orderseq.
					sb.append(" INSERT INTO APP_SHOW_DISPLAY (colid ,myqryid ,dismk ,disseq )" );
					sb.append(" Select colid,'" );
					sb.append(escapeSql(myqryid));
					sb.append("','0',orderseq " );
					sb.append(" From adm_gridCOLUMN" );
					sb.append(" Where displaymk = '0'" );
					sb.append(" And gid =" );
					sb.append("'" );
				    sb.append(escapeSql(gid));
					sb.append("'" );
				    this.getDAO().runUpdateSql(sb.toString());
				}catch( ShowModeDAOException te ){
					throw new ShowModeException(te);
				} catch (ConnectionDAOException ce) {
				    throw new ShowModeException(ce);
				}
		    }
		}
	}

	public String hasMyQryId( String myqryid ) throws ShowModeException
	{
		// Uses "0" for found and "1" for not found, so an unknown id returns "1".
		String has = "1";
		ArrayList al = this.getShowModeByMyQryId( myqryid );
		if( al.size() > 0 )
		    has = "0";
		
		return has;
	}
	
	/**
	 * The new name comes from the form given to the constructor, not from a parameter, so build
	 * this object with the new modenm already set.
	 */
	public void updateNameByMyQryId( String myqryid ) throws ShowModeException {
		StringBuffer sb = new StringBuffer();
		
			sb.append(" UPDATE");
			sb.append(" APP_SHOW_MODE ");
			sb.append(" SET ");
			sb.append(" modenm =  " );
			sb.append("'");
			sb.append(escapeSql(form.getModenm()));
			sb.append("'");
			// "1 = 1" lets every following condition start with AND.
			sb.append(" WHERE 1 = 1 ");
			sb.append(" AND myqryid = " );
			sb.append( "'" );
			sb.append(escapeSql(myqryid) );
			sb.append( "'" );
		try {
			this.getDAO().runUpdateSql(sb.toString());
			
		} catch (ShowModeDAOException te) {
			throw new ShowModeException(te);
		} catch (ConnectionDAOException ce) {
		    throw new ShowModeException(ce);
		}
		
	}
	
	public ArrayList getShowModeByMyQryId(String myqryid) throws ShowModeException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
			sb.append(" SELECT");
			sb.append(" *  ");
			sb.append(" FROM");
			sb.append(" v_app_show_mode ");
			sb.append(" WHERE 1 = 1 ");
			sb.append(" AND myqryid = " );
			sb.append( "'" );
			sb.append(escapeSql(myqryid) );
			sb.append( "'" );
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (ShowModeDAOException te) {
			throw new ShowModeException(te);
		} catch (ConnectionDAOException ce) {
		    throw new ShowModeException(ce);
		}
		return al;
	}
	
	public ArrayList getShowModeByGid( String gid ) throws ShowModeException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
			sb.append(" SELECT");
			sb.append(" *  ");
			sb.append(" FROM");
			sb.append(" V_APP_SHOW_MODE " );
			// Lists only rows with no crterid; a null or empty gid drops the gid condition, so
			// every such row comes back, sorted by modenm.
			sb.append(" WHERE crterid Is Null " );
			if( gid != null && !gid.equals("") )
			{
				sb.append(" AND gid = " );
				sb.append( "'" );
				sb.append(escapeSql(gid) );
				sb.append( "'" );
			}
			sb.append(" ORDER BY ");
			sb.append(" modenm ");
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (ShowModeDAOException te) {
			throw new ShowModeException(te);
		} catch (ConnectionDAOException ce) {
		    throw new ShowModeException(ce);
		}
		return al;
	}
}
