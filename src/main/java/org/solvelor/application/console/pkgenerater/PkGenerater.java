/*
 * Gives one entry point to primary-key data held behind PkGeneraterDAO. The DAO is created lazily
 * from the form on first use and reused for every later call. Each method converts the DAO and
 * connection exceptions into PkGeneraterException. Key values come from a database function
 * queried by table name, and temporary data ids come from a stored procedure.
 */
package org.solvelor.application.console.pkgenerater;

import java.util.ArrayList;

import org.solvelor.application.console.pkgenerater.bean.PkGeneraterForm;
import org.solvelor.application.console.pkgenerater.dao.PkGeneraterDAO;
import org.solvelor.application.console.pkgenerater.dao.PkGeneraterDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class PkGenerater
{
	private PkGeneraterForm form = null;
	private PkGeneraterDAO dao = null;

	public PkGenerater()
	{
		form = new PkGeneraterForm();
	}

	public PkGenerater( PkGeneraterForm form )
	{
		this.form = form;
	}

	/**
	 * The DAO is created only when first needed, so constructing a PkGenerater opens nothing. The
	 * form given at construction is the one the DAO works with for the object's whole life, and a
	 * connection failure here surfaces as PkGeneraterException carrying only its text.
	 */
	protected PkGeneraterDAO getDAO() throws PkGeneraterException
	{
		if ( dao == null )
		{
			try
			{
				dao = new PkGeneraterDAO( form );
			}
			catch ( ConnectionDAOException ce )
			{
				throw new PkGeneraterException( ce.toString() );
			}
		}
		return dao;
	}

	public void create() throws PkGeneraterException
	{
		try
		{
			getDAO().create();
		}
		catch ( PkGeneraterDAOException te )
		{
			throw new PkGeneraterException( te );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new PkGeneraterException( ce );
		}
	}
	
	public void store() throws PkGeneraterException
	{
		try
		{
			getDAO().store();
		}
		catch ( PkGeneraterDAOException te )
		{
			throw new PkGeneraterException( te );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new PkGeneraterException( ce );
		}
	}

	public void remove() throws PkGeneraterException
	{
		try
		{
			getDAO().remove();
		}
		catch ( PkGeneraterDAOException te )
		{
			throw new PkGeneraterException( te );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new PkGeneraterException( ce );
		}
	}
	
	public ArrayList getAllPkGenerater() throws PkGeneraterException
	{
		ArrayList al = new ArrayList(); 
		try
		{
			al = getDAO().getAllPkGenerater();
		}
		catch ( PkGeneraterDAOException te )
		{
			throw new PkGeneraterException( te );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new PkGeneraterException( ce );
		}
		return al;
	}

	/**
	 * getNextAMCPK and getNextOtherPK behave the same: each returns the first value from
	 * getPKList, or "" when the query returns no rows.
	 */
	public String getNextAMCPK( String tableName )	throws PkGeneraterException
	{
		String pk = "";

		ArrayList al = getPKList( tableName );
		if ( al.size() > 0 )
		{
			pk = ( String ) al.get( 0 ); 
		}
		return pk;
	}
	
	public String getNextOtherPK( String tableName )	throws PkGeneraterException
	{
		String pk = "";

		ArrayList al = getPKList( tableName );
		if ( al.size() > 0 )
		{
			pk = ( String ) al.get( 0 ); 
		}
		return pk;
	}

	/**
	 * For example, tableName "ORD'X" is doubled to "ORD''X", giving the query select pk_genid.nav(
	 * 'ORD''X' ) from dual.
	 */
	public ArrayList getPKList( String tableName )	throws PkGeneraterException
	{
		ArrayList al = new ArrayList();
		// 转义单引号，防止表名破坏SQL字面量
		String quotedName = ( tableName == null ) ? null : tableName.replace( "'", "''" );
		try
		{
			al = getDAO().simplexResult( "select pk_genid.nav( '" + quotedName + "' ) from dual" );
		}
		catch ( PkGeneraterDAOException te )
		{
			throw new PkGeneraterException( te );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new PkGeneraterException( ce );
		}
		return al;
	}
	
	/**
	 * Passes used, sessid and operid in that order to p_pk_tmpmgt.pro_gentmp and asks for one
	 * output value, which is returned. The initial outParams array only supplies that count.
	 */
	public String getTmpDataId( String used , String sessid , String operid )	throws PkGeneraterException
	{
		String[] inParams = new String[3];
		inParams[0] = used;
		inParams[1] = sessid;
		inParams[2] = operid;
		String[] outParams = new String[1];
		String tmpdataid = "";
		
		try
		{
			outParams = getDAO().callProcedure( "p_pk_tmpmgt.pro_gentmp", inParams, outParams.length );
			tmpdataid = outParams[0];
		}
		catch ( PkGeneraterDAOException te )
		{
			throw new PkGeneraterException( te );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new PkGeneraterException( ce );
		}
		return tmpdataid;
	}

}
