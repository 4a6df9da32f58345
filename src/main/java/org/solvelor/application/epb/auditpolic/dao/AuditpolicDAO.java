/*
 * Data access for the adm_auditpolic table, carrying one AuditpolicForm whose fields fill the
 * insert and update parameters and shape list queries. Every method opens a connection through the
 * inherited getConnection, stores the statement, result set and metadata in inherited fields, and
 * releases them in a finally block. Each call therefore overwrites the previous call's statement
 * and result. Row reads copy the sixteen columns into new forms by column name. Helper methods run
 * caller-supplied SQL, counts, flat or per-row string results, and stored procedures with VARCHAR
 * out parameters.
 */
package org.solvelor.application.epb.auditpolic.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.auditpolic.bean.AuditpolicForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class AuditpolicDAO extends AbstractDAO 
{
	/**
	 * Source of the column values for create and store, the id list for remove, and the input to
	 * getQuerySQL in runQuerySql; the constructor is the only place it is set.
	 */
	private AuditpolicForm form = null; 

	/**
	 * The form is stored before the inherited setup calls; getLogInstance is called here because
	 * every method below logs through log.
	 */
	public  AuditpolicDAO(AuditpolicForm form) throws ConnectionDAOException
	{
		this.form = form;
    this.getInstance();
    this.getLogInstance();
  }

  /**
   * Binds the sixteen form fields in the same order as the column list, so the Nth getter feeds
   * the Nth placeholder; reordering either list alone shifts values into the wrong columns. A
   * SQLException is rethrown with the SQL text, form.toString() and the cause text.
   */
  public synchronized void create() throws AuditpolicDAOException,ConnectionDAOException {
    this.getConnection();
    try
    {
      log.info("AuditpolicDAO.create().PrepareSQL = INSERT INTO adm_auditpolic (apid,apname,begintime,crtoperid,crtopernm,crtopersessid,crtsessionid,crttime,enabled,endtime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgsessionid,lstchgtime,metadata) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
      this.stmt = conn.prepareStatement("INSERT INTO adm_auditpolic (apid,apname,begintime,crtoperid,crtopernm,crtopersessid,crtsessionid,crttime,enabled,endtime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgsessionid,lstchgtime,metadata) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
      stmt.setString(1,form.getApid());
      stmt.setString(2,form.getApname());
      stmt.setString(3,form.getBegintime());
      stmt.setString(4,form.getCrtoperid());
      stmt.setString(5,form.getCrtopernm());
      stmt.setString(6,form.getCrtopersessid());
      stmt.setString(7,form.getCrtsessionid());
      stmt.setString(8,form.getCrttime());
      stmt.setString(9,form.getEnabled());
      stmt.setString(10,form.getEndtime());
      stmt.setString(11,form.getLstchgoperid());
      stmt.setString(12,form.getLstchgopernm());
      stmt.setString(13,form.getLstchgopersessid());
      stmt.setString(14,form.getLstchgsessionid());
      stmt.setString(15,form.getLstchgtime());
      stmt.setString(16,form.getMetadata());
      stmt.executeUpdate();

    }
    catch (SQLException se) 
    {
      throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[INSERT INTO adm_auditpolic (apid,apname,begintime,crtoperid,crtopernm,crtopersessid,crtsessionid,crttime,enabled,endtime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgsessionid,lstchgtime,metadata) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally 
    {
      // The statement closes before the connection on both the success and failure paths.
      this.closeStatement();
      this.closeConnection();
    }
  }

	 /**
	  * Overwrites every column of the row whose apid equals the form's apid.
	  */
	 public void store() throws AuditpolicDAOException,ConnectionDAOException {
    this.getConnection();
     try
     {
      log.info("AuditpolicDAO.store().PrepareSQL = UPDATE adm_auditpolic SET apid = ? ,apname = ? ,begintime = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crtsessionid = ? ,crttime = ? ,enabled = ? ,endtime = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgsessionid = ? ,lstchgtime = ? ,metadata = ? WHERE apid = ? " );
       this.stmt = conn.prepareStatement("UPDATE adm_auditpolic SET apid = ? ,apname = ? ,begintime = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crtsessionid = ? ,crttime = ? ,enabled = ? ,endtime = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgsessionid = ? ,lstchgtime = ? ,metadata = ? WHERE apid = ? " );
      stmt.setString(1,form.getApid());
      stmt.setString(2,form.getApname());
      stmt.setString(3,form.getBegintime());
      stmt.setString(4,form.getCrtoperid());
      stmt.setString(5,form.getCrtopernm());
      stmt.setString(6,form.getCrtopersessid());
      stmt.setString(7,form.getCrtsessionid());
      stmt.setString(8,form.getCrttime());
      stmt.setString(9,form.getEnabled());
      stmt.setString(10,form.getEndtime());
      stmt.setString(11,form.getLstchgoperid());
      stmt.setString(12,form.getLstchgopernm());
      stmt.setString(13,form.getLstchgopersessid());
      stmt.setString(14,form.getLstchgsessionid());
      stmt.setString(15,form.getLstchgtime());
      stmt.setString(16,form.getMetadata());
      // The 17th placeholder is the WHERE key, bound to the same apid as placeholder 1, so the SET
      // leaves the key unchanged and the row is located by its current apid.
      stmt.setString(17,form.getApid());
       stmt.executeUpdate();
     }
     catch (SQLException se) 
     {
       throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[UPDATE adm_auditpolic SET apid = ? ,apname = ? ,begintime = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crtsessionid = ? ,crttime = ? ,enabled = ? ,endtime = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgsessionid = ? ,lstchgtime = ? ,metadata = ? WHERE apid = ? ]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n" + "[异常分析] 异常信息为:" + se.toString());
     }
     finally
     {
       this.closeStatement();
       this.closeConnection();
     }
   }

  /**
   * Deletes every row whose apid appears in the form's comma-separated apid list. Each id becomes
   * its own bound placeholder rather than being inserted into the SQL text.
   */
  public void remove() throws AuditpolicDAOException,ConnectionDAOException {
    this.getConnection();
    try
    {
      String apids = form.getApid();
      // A null apid still yields one slot, giving "apid IN (?)" bound to null. Splitting "a,'b'"
      // gives two ids and " WHERE apid IN (?,?)". An empty string gives one empty id. Trailing
      // empty pieces are dropped by split, so "a," gives one id.
      String[] ids = apids == null ? new String[] { null } : apids.split(",");
      StringBuffer condition = new StringBuffer();
       condition.append(" WHERE");
             condition.append(" apid IN (");
             for (int i = 0; i < ids.length; i++) {
               // A comma is written only between placeholders; for three ids the clause is " apid
               // IN (?,?,?)".
               if (i > 0) {
                 condition.append(",");
               }
               condition.append("?");
             }
             condition.append(")");
      log.info("AuditpolicDAO.remove().PrepareSQL = DELETE FROM adm_auditpolic" + condition.toString());
       this.stmt = conn.prepareStatement("DELETE FROM adm_auditpolic" + condition.toString());
      // JDBC parameter indexes are 1-based, so id i binds to index i + 1 after unquoteId removes
      // surrounding single quotes.
      for (int i = 0; i < ids.length; i++) {
        stmt.setString(i + 1, unquoteId(ids[i]));
      }
      stmt.executeUpdate();
    }
    catch (SQLException se) 
    {
      throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[DELETE FROM adm_auditpolic]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally 
    {
      this.closeStatement();
      this.closeConnection();
    }
  }

  /**
   * Trims the value. If it is still wrapped in single quotes, it strips them and turns each
   * doubled quote into one, so " 'O''x' " becomes O'x. A lone "'" is shorter than two wrapped
   * characters and is returned as is. Null stays null.
   */
  private static String unquoteId(String value) {
    if (value == null) {
      return null;
    }
    String v = value.trim();
    if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
      v = v.substring(1, v.length() - 1).replace("''", "'");
    }
    return v;
  }

	/**
	 * Goes through runQuerySql, so the statement actually run is whatever getQuerySQL produces
	 * from this SQL and the form, not necessarily the bare text.
	 */
	public ArrayList getAllAuditpolic() throws AuditpolicDAOException,ConnectionDAOException {
		return this.runQuerySql("SELECT adm_auditpolic.apid,adm_auditpolic.apname,adm_auditpolic.begintime,adm_auditpolic.crtoperid,adm_auditpolic.crtopernm,adm_auditpolic.crtopersessid,adm_auditpolic.crtsessionid,adm_auditpolic.crttime,adm_auditpolic.enabled,adm_auditpolic.endtime,adm_auditpolic.lstchgoperid,adm_auditpolic.lstchgopernm,adm_auditpolic.lstchgopersessid,adm_auditpolic.lstchgsessionid,adm_auditpolic.lstchgtime,adm_auditpolic.metadata FROM adm_auditpolic");
	}

 	 /**
 	  * Looks up rows by an exact apid with a bound parameter. The result is a list that is empty
 	  * when nothing matches, not null.
 	  */
 	 public ArrayList getAuditpolicById(String id) throws AuditpolicDAOException,ConnectionDAOException
	 {
    this.getConnection();
		ArrayList list = new ArrayList();
	try{
     			  log.info("AuditpolicDAO.getAuditpolicById().PrepareSQL = SELECT apid,apname,begintime,crtoperid,crtopernm,crtopersessid,crtsessionid,crttime,enabled,endtime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgsessionid,lstchgtime,metadata FROM adm_auditpolic WHERE apid = ? ");
					this.stmt = conn.prepareStatement("SELECT apid,apname,begintime,crtoperid,crtopernm,crtopersessid,crtsessionid,crttime,enabled,endtime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgsessionid,lstchgtime,metadata FROM adm_auditpolic WHERE apid = ? ");
       this.stmt.setString(1,id);
				this.result = stmt.executeQuery();
			while(result.next()) 
			{
				// This local form is a fresh object per row and shadows the field, so reading rows
				// never changes the DAO's own form.
				AuditpolicForm form = new AuditpolicForm();

							form.setApid(result.getString("apid"));
							form.setApname(result.getString("apname"));
							form.setBegintime(result.getString("begintime"));
							form.setCrtoperid(result.getString("crtoperid"));
							form.setCrtopernm(result.getString("crtopernm"));
							form.setCrtopersessid(result.getString("crtopersessid"));
							form.setCrtsessionid(result.getString("crtsessionid"));
							form.setCrttime(result.getString("crttime"));
							form.setEnabled(result.getString("enabled"));
							form.setEndtime(result.getString("endtime"));
							form.setLstchgoperid(result.getString("lstchgoperid"));
							form.setLstchgopernm(result.getString("lstchgopernm"));
							form.setLstchgopersessid(result.getString("lstchgopersessid"));
							form.setLstchgsessionid(result.getString("lstchgsessionid"));
							form.setLstchgtime(result.getString("lstchgtime"));
							form.setMetadata(result.getString("metadata"));
				list.add(form);

			}


		}

		catch (SQLException se) 
		{
			throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.getAuditpolicByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT apid,apname,begintime,crtoperid,crtopernm,crtopersessid,crtsessionid,crttime,enabled,endtime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgsessionid,lstchgtime,metadata FROM adm_auditpolic WHERE apid = ? ]\n[异常分析] 当前SQL参数为:["+id+"]\n" + "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
		  this.closeResultSet();
		  this.closeStatement();
		  this.closeConnection();
		}
		// Reached only when no exception escaped; the finally block has already closed the result
		// set, statement and connection.
		return list;
	}

	/**
	 * The condition is appended straight after the table name, so it must begin with its own space
	 * and keyword. For example, " WHERE enabled = '1'" yields "...FROM adm_auditpolic WHERE
	 * enabled = '1'". An empty condition selects all rows.
	 */
	public ArrayList getAuditpolicByCond(String condition) throws AuditpolicDAOException,ConnectionDAOException {
		return this.runQuerySql("SELECT adm_auditpolic.apid,adm_auditpolic.apname,adm_auditpolic.begintime,adm_auditpolic.crtoperid,adm_auditpolic.crtopernm,adm_auditpolic.crtopersessid,adm_auditpolic.crtsessionid,adm_auditpolic.crttime,adm_auditpolic.enabled,adm_auditpolic.endtime,adm_auditpolic.lstchgoperid,adm_auditpolic.lstchgopernm,adm_auditpolic.lstchgopersessid,adm_auditpolic.lstchgsessionid,adm_auditpolic.lstchgtime,adm_auditpolic.metadata FROM adm_auditpolic" + condition);
	}

	public ArrayList runQuerySql(String sql) throws AuditpolicDAOException,ConnectionDAOException {
    this.getConnection();
		ArrayList list = new ArrayList();
		// The SQL is rewritten by the inherited getQuerySQL using this DAO's form before logging
		// and preparing. The exception message reports the rewritten text, not the argument.
		String querySQL = this.getQuerySQL(sql, this.form);
	try{
    log.info("AuditpolicDAO.runQuerySql().PrepareSQL = " + querySQL);
    this.stmt = conn.prepareStatement(querySQL);
				this.result = stmt.executeQuery();
			// Columns are read by name, so any SQL passed here must return all sixteen
			// adm_auditpolic column names or getString throws a SQLException.
			while(result.next()) 
			{
				AuditpolicForm form = new AuditpolicForm();

							form.setApid(result.getString("apid"));
							form.setApname(result.getString("apname"));
							form.setBegintime(result.getString("begintime"));
							form.setCrtoperid(result.getString("crtoperid"));
							form.setCrtopernm(result.getString("crtopernm"));
							form.setCrtopersessid(result.getString("crtopersessid"));
							form.setCrtsessionid(result.getString("crtsessionid"));
							form.setCrttime(result.getString("crttime"));
							form.setEnabled(result.getString("enabled"));
							form.setEndtime(result.getString("endtime"));
							form.setLstchgoperid(result.getString("lstchgoperid"));
							form.setLstchgopernm(result.getString("lstchgopernm"));
							form.setLstchgopersessid(result.getString("lstchgopersessid"));
							form.setLstchgsessionid(result.getString("lstchgsessionid"));
							form.setLstchgtime(result.getString("lstchgtime"));
							form.setMetadata(result.getString("metadata"));
				list.add(form);

			}

		}
		catch (SQLException se) 
		{
			throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+querySQL+"]\n" + "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
		  this.closeResultSet();
		  this.closeStatement();
		  this.closeConnection();
		}
		return list;
	}

  /**
   * Executes the given SQL as is, with no parameters and no rewriting. The updated row count from
   * executeUpdate is discarded.
   */
  public void runUpdateSql(String sql) throws AuditpolicDAOException,ConnectionDAOException {
    this.getConnection();

    try
    {
     log.info("AuditpolicDAO.runUpdateSql().PrepareSQL = " + sql);
    this.stmt = conn.prepareStatement(sql);
    stmt.executeUpdate();

    }
    catch (SQLException se) 
    {
      throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally 
    {
      this.closeStatement();
      this.closeConnection();
    }
  }

	/**
	 * Condition follows the same leading-space convention as getAuditpolicByCond. The count is
	 * returned as a string, and an empty string remains if no row comes back.
	 */
	public String getCountByCond(String condition) throws AuditpolicDAOException,ConnectionDAOException {

		this.getConnection();
    String count = ""; 

    try{ 

    log.info("AuditpolicDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM adm_auditpolic" + condition);
		this.stmt = conn.prepareStatement("SELECT COUNT(1) FROM adm_auditpolic" + condition);
		this.result = stmt.executeQuery();
    // The first column's name comes from statement metadata and is then used to read the value by
    // name, so the count column needs no fixed alias.
    rsmd = stmt.getMetaData();
		while(result.next()) 
		{
			count = result.getString(rsmd.getColumnName(1));
		}

    }
    catch (SQLException se) 
    {
      throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM adm_auditpolic" + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally 
    {
      this.closeStatement();
      this.closeConnection();
    }
		return count;
	}

	/**
	 * Uses the count SQL held by the inherited getCountSQL and returns "0" when that is null or
	 * empty.
	 */
	public String getCount() throws AuditpolicDAOException,ConnectionDAOException {

		this.getConnection();
    String count = "0"; 
    String countSQL = this.getCountSQL(); 

    if(countSQL != null && !countSQL.equals("")){

      try{ 

      log.info("AuditpolicDAO.getCount().PrepareSQL = " + countSQL);
			this.stmt = conn.prepareStatement(countSQL);
			this.result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
			while(result.next()) 
			{
				count = result.getString(rsmd.getColumnName(1));
			}

      }
      catch (SQLException se) 
      {
        throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:[" + countSQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
      }
      finally 
      {
        this.closeStatement();
        this.closeConnection();
      }
    } else {
      // getConnection already ran before the check, so the empty-SQL path must still close the
      // connection it opened.
      this.closeConnection();
    }
		return count;
	}

	/**
	 * Flattens every column of every row into one list in row-major order. For example, 2 rows of
	 * 3 columns give 6 strings: row 1's three values first, then row 2's.
	 */
	public ArrayList simplexResult(String sql) throws AuditpolicDAOException,ConnectionDAOException {

		this.getConnection();
    ArrayList list = new ArrayList();

    try{ 

      log.info("AuditpolicDAO.simplexResult().PrepareSQL = " + sql);
			this.stmt = conn.prepareStatement(sql);
			this.result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
			while(result.next()) 
			{
        // The loop index is 0-based while JDBC columns are 1-based, hence i + 1.
        for(int i = 0;i < rsmd.getColumnCount();i++){
			list.add(result.getString(i + 1));
	  }
			}

    }
    catch (SQLException se) 
    {
      throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally 
    {
      this.closeStatement();
      this.closeConnection();
    }
		return list;
	}

	/**
	 * Keeps rows separate: each row becomes one String array of the statement's column count, and
	 * the list holds one array per row in result order.
	 */
	public ArrayList multiResult(String sql) throws AuditpolicDAOException,ConnectionDAOException {

		this.getConnection();
    ArrayList list = new ArrayList();

    try{ 

      log.info("AuditpolicDAO.multiResult().PrepareSQL = " + sql);
			this.stmt = conn.prepareStatement(sql);
			this.result = stmt.executeQuery();
      rsmd = stmt.getMetaData();
			// The column count is read once before the loop, since every row of a result set has
			// the same number of columns.
			int columnCount = rsmd.getColumnCount();
			while(result.next()) 
			{
				String[] bean = new String[columnCount];
        for(int i = 0;i < columnCount;i++){
				bean[i] = result.getString(i + 1);
	}
				list.add(bean);
			}

    }
    catch (SQLException se) 
    {
      throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally 
    {
      this.closeStatement();
      this.closeConnection();
    }
		return list;
	}

  /**
   * Calls a stored procedure whose input parameters come first and output parameters follow,
   * returning the outputs as strings. inParams must be non-null because its length is read before
   * any connection is opened.
   */
  public String[] callProcedure(String procedureName,String[] inParams, int outParamsLength) throws AuditpolicDAOException, ConnectionDAOException{


    String[] outParams = new String[outParamsLength];
    StringBuffer prepareName = new StringBuffer();
    prepareName.append("call ");
    prepareName.append(procedureName);

    // Writes one placeholder per in and out parameter. With 2 inputs and 1 output the text is
    // "call p(?,?,?)". With no parameters at all the loop never runs and the text is just "call
    // p", with no parentheses.
    for(int i = 0; i < inParams.length + outParamsLength; i++)
    {
      if(i == 0)
      {
        prepareName.append("(");
      }

      prepareName.append("?");

      if(i == (inParams.length + outParamsLength - 1))
      {
        prepareName.append(")");
      }else{
        prepareName.append(",");
      }

    }
 
    try
    {
      // Unlike the other methods, the connection is opened inside the try, after the call text has
      // been built.
      this.getConnection();
      log.info("AuditpolicDAO.callProcedure().PrepareCall = " + prepareName.toString());
      this.cStmt = conn.prepareCall(prepareName.toString());
     	for(int i = 0 ; i < inParams.length; i++)
	    {
	    	cStmt.setString(i + 1, inParams[i]);
	    }

   	// Outputs are registered as VARCHAR at the positions after the inputs. With 2 inputs, output 0
   	// sits at index 3.
   	for(int i = 0 ; i < outParamsLength; i++)
    	{
    		cStmt.registerOutParameter(inParams.length +  i + 1,java.sql.Types.VARCHAR);
    	}
    	cStmt.execute();
   	for(int i = 0; i < outParamsLength; i++)
   	{
   	      // A null output is returned as an empty string, so callers never see null in the array.
   	      // Its length always equals outParamsLength.
   	      outParams[i] =  cStmt.getString(inParams.length +  i + 1) == null ? "" : cStmt.getString(inParams.length +  i + 1);

    	}

    }catch(SQLException se)
    {
      throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());

    }finally
    {
      this.closeCallableStatement();
      this.closeConnection();
    }

    return outParams;
  }

}
