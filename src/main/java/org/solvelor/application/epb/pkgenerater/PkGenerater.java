/*
 * Gives business code one entry point for the key-generation table and for next-key lookup.
 * create, store and remove forward to a PkGeneraterDAO built on first use around the held form,
 * and each DAO or connection exception is rewrapped as PkGeneraterException. A next key comes from
 * a one-row select of pk_genid.nav with the table name bound as a parameter. The form must be
 * filled before a write call, because the DAO reads its values when that call runs.
 */
package org.solvelor.application.epb.pkgenerater;

import java.util.ArrayList;

import org.solvelor.application.epb.pkgenerater.bean.PkGeneraterForm;
import org.solvelor.application.epb.pkgenerater.dao.PkGeneraterDAO;
import org.solvelor.application.epb.pkgenerater.dao.PkGeneraterDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 主键生成业务对象: APP_PKGENERATER 的增删改, 以及由 pk_genid.nav 取下一个主键.
 */
public class PkGenerater
{
	/**
	 * Shared with the DAO by reference, so edits made to it later are seen by the next create,
	 * store or remove.
	 */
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
	 * Builds the DAO once and reuses it on later calls. A connection failure while building it
	 * becomes a PkGeneraterException carrying only the exception's toString text.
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

	/**
	 * This method and getNextOtherPK both delegate to the same lookup, so they return the same
	 * value for the same table name.
	 */
	public String getNextAMCPK( String tableName ) throws PkGeneraterException
	{
		return getNextPK( tableName );
	}

	public String getNextOtherPK( String tableName ) throws PkGeneraterException
	{
		return getNextPK( tableName );
	}

	/**
	 * 取表的下一个主键（表名作为参数传给 pk_genid.nav）
	 */
	private String getNextPK( String tableName ) throws PkGeneraterException
	{
		String pk = "";
		ArrayList al = new ArrayList();
		try
		{
			// simplexResult adds one list entry per column for each row, so for this single-column
			// select the first entry is the function's value.
			al = getDAO().simplexResult( "select pk_genid.nav( ? ) from dual", new String[] { tableName } );
		}
		catch ( PkGeneraterDAOException te )
		{
			throw new PkGeneraterException( te );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new PkGeneraterException( ce );
		}
		// No row gives an empty string rather than an exception, and a SQL NULL from the function
		// comes back as null, so callers should check for both.
		if ( al.size() > 0 )
		{
			pk = ( String ) al.get( 0 );
		}
		return pk;
	}
}
