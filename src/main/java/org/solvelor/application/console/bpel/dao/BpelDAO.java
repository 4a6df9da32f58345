/*
 * Reads and writes adm_bpelstat rows matched by bpelid, and calls stored procedures. The BpelForm
 * given to the constructor feeds create, store and remove. The row queries map each row into a new
 * BpelForm, while simplexResult, getCountByCond and callProcedure return plain strings. Each
 * method gets the inherited connection, prepares SQL written inline, binds strings, executes and
 * closes in finally, turning SQLException into BpelDAOException. The conn, stmt, cStmt, result and
 * rsmd fields are inherited and shared by all calls on one instance.
 */
package org.solvelor.application.console.bpel.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.bpel.bean.BpelForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BpelDAO extends AbstractDAO {
   /**
    * Supplies the eleven column values for create and store and the id list for remove; the
    * row-mapping methods use their own local BpelForm instead.
    */
   private BpelForm form = null;

	/**
	 * Runs both base-class initialisers before any data method can use the inherited log and
	 * connection members.
	 */
	public BpelDAO(BpelForm form) throws ConnectionDAOException {
		this.form = form;
        this.getInstance();
        this.getLogInstance();
	}
   
   /**
    * Only create is synchronized; the other methods share the same inherited statement fields
    * without a lock.
    */
   public synchronized void create() throws BpelDAOException,ConnectionDAOException {
      this.getConnection();
      try {
		  this.log.info("BpelDAO.create().PrepareSQL = "+"INSERT INTO adm_bpelstat (appdataid,bpelid,bpelnodeid,bpelnodename,dielinedate,finishtime,tranoperid,tranorgid,tranorgname,transopername,transstat) VALUES (?,?,?,?,?,?,?,?,?,?,?)");		  
         this.stmt = this.conn.prepareStatement("INSERT INTO adm_bpelstat (appdataid,bpelid,bpelnodeid,bpelnodename,dielinedate,finishtime,tranoperid,tranorgid,tranorgname,transopername,transstat) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
		// The eleven bindings follow the INSERT column list. dielinedate and finishtime go in as
		// the plain strings the bean holds, so their format is whatever the caller put there.
		stmt.setString(1, form.getAppdataid());
		stmt.setString(2, form.getBpelid());
		stmt.setString(3, form.getBpelnodeid());
		stmt.setString(4, form.getBpelnodename());
		stmt.setString(5, form.getDielinedate());
		stmt.setString(6, form.getFinishtime());
		stmt.setString(7, form.getTranoperid());
		stmt.setString(8, form.getTranorgid());
		stmt.setString(9, form.getTranorgname());
		stmt.setString(10, form.getTransopername());
		stmt.setString(11, form.getTransstat());
        this.stmt.executeUpdate();
      }catch(SQLException se) {
         throw new BpelDAOException("[异常分析] 当调用BpelDAO.insert()时发生异常:\n"+
               "[异常分析] 当前SQL语句为:["+"INSERT INTO adm_bpelstat (appdataid,bpelid,bpelnodeid,bpelnodename,dielinedate,finishtime,tranoperid,tranorgid,tranorgname,transopername,transstat) VALUES (?,?,?,?,?,?,?,?,?,?,?)"+"]\n"+
               "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
               "[异常分析] 异常信息为:"+se.toString());
      }finally {
         this.closeStatement();
         this.closeConnection();
      }
   }

	/**
	 * bpelid is both set (parameter 2) and matched (parameter 12) with the same value, so the key
	 * never changes. Every row sharing that bpelid receives the same eleven values, so several
	 * rows with one bpelid would all become identical.
	 */
	public void store() throws BpelDAOException, ConnectionDAOException {
        this.getConnection();
        try {
			this.log.info("BpelDAO.store().PrepareSQL = "+"UPDATE adm_bpelstat SET appdataid = ? ,bpelid = ? ,bpelnodeid = ? ,bpelnodename = ? ,dielinedate = ? ,finishtime = ? ,tranoperid = ? ,tranorgid = ? ,tranorgname = ? ,transopername = ? ,transstat = ? WHERE bpelid = ? ");			
            this.stmt = this.conn.prepareStatement("UPDATE adm_bpelstat SET appdataid = ? ,bpelid = ? ,bpelnodeid = ? ,bpelnodename = ? ,dielinedate = ? ,finishtime = ? ,tranoperid = ? ,tranorgid = ? ,tranorgname = ? ,transopername = ? ,transstat = ? WHERE bpelid = ? ");
		stmt.setString(1,form.getAppdataid());
		stmt.setString(2,form.getBpelid());
		stmt.setString(3,form.getBpelnodeid());
		stmt.setString(4,form.getBpelnodename());
		stmt.setString(5,form.getDielinedate());
		stmt.setString(6,form.getFinishtime());
		stmt.setString(7,form.getTranoperid());
		stmt.setString(8,form.getTranorgid());
		stmt.setString(9,form.getTranorgname());
		stmt.setString(10,form.getTransopername());
		stmt.setString(11,form.getTransstat());
		stmt.setString(12,form.getBpelid());
            this.stmt.executeUpdate();
        }catch(SQLException se) {
            throw new BpelDAOException("[异常分析] 当调用BpelDAO.store()时发生异常:\n"+
                  "[异常分析] 当前SQL语句为:["+"UPDATE adm_bpelstat SET appdataid = ? ,bpelid = ? ,bpelnodeid = ? ,bpelnodename = ? ,dielinedate = ? ,finishtime = ? ,tranoperid = ? ,tranorgid = ? ,tranorgname = ? ,transopername = ? ,transstat = ? WHERE bpelid = ? "+"]\n"+
                  "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
                  "[异常分析] 异常信息为:"+se.toString());
        }finally {
            this.closeStatement();
            this.closeConnection();
        }
	}

	public void remove() throws BpelDAOException,ConnectionDAOException {
        this.getConnection();
        try {
			// getBpelid may hold a comma list, and splitIds turns it into one id per placeholder.
			// "a,b" builds " WHERE bpelid IN (?,?)" and binds a, then b. A null bpelid yields one
			// null parameter, and IN (?) with NULL matches no row in SQL.
			String[] ids = splitIds(form.getBpelid());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" bpelid IN (");
			for(int i = 0;i < ids.length;i++)
			{
				if(i > 0){ condition.append(","); }
				condition.append("?");
			}
			condition.append(")");
			// The IN list is sized to ids.length before preparing, so the placeholder count and
			// the bind loop below always agree.
			this.log.info("BpelDAO.remove().PrepareSQL = "+"DELETE FROM adm_bpelstat"+condition.toString());
            this.stmt = this.conn.prepareStatement("DELETE FROM adm_bpelstat"+condition.toString());
			for(int i = 0;i < ids.length;i++)
			{
				// JDBC parameter indexes are 1-based, hence i+1.
				this.stmt.setString(i+1, ids[i]);
			}
            this.stmt.executeUpdate();
        }catch(SQLException se) {
            throw new BpelDAOException("[异常分析] 当调用BpelDAO.remove()时发生异常:\n"+
                  "[异常分析] 当前SQL语句为:["+"DELETE FROM adm_bpelstat"+"]\n"+
                  "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
                  "[异常分析] 异常信息为:"+se.toString());
        }finally {
            this.closeStatement();
            this.closeConnection();
        }
	}

	/**
	 * Splits on commas and trims each piece. A piece wrapped in single quotes loses them and has
	 * doubled quotes reduced to one, so " 'x', 'it''s' " gives ["x", "it's"]. A lone quote is
	 * kept, an empty input gives one empty id, and trailing empty pieces from "a," are dropped by
	 * split.
	 */
	private static String[] splitIds(String value) {
		if(value == null) { return new String[] { null }; }
		String[] parts = value.split(",");
		for(int i = 0;i < parts.length;i++)
		{
			String p = parts[i].trim();
			if(p.length() >= 2 && p.startsWith("'") && p.endsWith("'"))
			{
				p = p.substring(1, p.length() - 1).replace("''", "'");
			}
			parts[i] = p;
		}
		return parts;
	}

	/**
	 * Returns every row, in no guaranteed order because there is no ORDER BY, as one BpelForm
	 * each; an empty table gives an empty list.
	 */
	public ArrayList getAllBpel() throws BpelDAOException,ConnectionDAOException {
      this.getConnection();
		ArrayList al = new ArrayList();
      try {
			this.log.info("BpelDAO.getAllBpel().PrepareSQL = "+"SELECT adm_bpelstat.appdataid,adm_bpelstat.bpelid,adm_bpelstat.bpelnodeid,adm_bpelstat.bpelnodename,adm_bpelstat.dielinedate,adm_bpelstat.finishtime,adm_bpelstat.tranoperid,adm_bpelstat.tranorgid,adm_bpelstat.tranorgname,adm_bpelstat.transopername,adm_bpelstat.transstat FROM adm_bpelstat");			
            this.stmt = this.conn.prepareStatement("SELECT adm_bpelstat.appdataid,adm_bpelstat.bpelid,adm_bpelstat.bpelnodeid,adm_bpelstat.bpelnodename,adm_bpelstat.dielinedate,adm_bpelstat.finishtime,adm_bpelstat.tranoperid,adm_bpelstat.tranorgid,adm_bpelstat.tranorgname,adm_bpelstat.transopername,adm_bpelstat.transstat FROM adm_bpelstat");
            this.result = this.stmt.executeQuery();
         while(this.result.next()) {
            BpelForm form = new BpelForm();
				form.setAppdataid(this.result.getString("appdataid"));
				form.setBpelid(this.result.getString("bpelid"));
				form.setBpelnodeid(this.result.getString("bpelnodeid"));
				form.setBpelnodename(this.result.getString("bpelnodename"));
				form.setDielinedate(this.result.getString("dielinedate"));
				form.setFinishtime(this.result.getString("finishtime"));
				form.setTranoperid(this.result.getString("tranoperid"));
				form.setTranorgid(this.result.getString("tranorgid"));
				form.setTranorgname(this.result.getString("tranorgname"));
				form.setTransopername(this.result.getString("transopername"));
				form.setTransstat(this.result.getString("transstat"));
				al.add(form);
         }
      }catch(SQLException se) {
         throw new BpelDAOException("[异常分析] 当调用BpelDAO.getAllBpel()时发生异常:\n"+
               "[异常分析] 当前SQL语句为:["+"SELECT adm_bpelstat.appdataid,adm_bpelstat.bpelid,adm_bpelstat.bpelnodeid,adm_bpelstat.bpelnodename,adm_bpelstat.dielinedate,adm_bpelstat.finishtime,adm_bpelstat.tranoperid,adm_bpelstat.tranorgid,adm_bpelstat.tranorgname,adm_bpelstat.transopername,adm_bpelstat.transstat FROM adm_bpelstat"+"]\n"+
               "[异常分析] 异常信息为:"+se.toString());
      }finally {
         this.closeResultSet();
         this.closeStatement();
         this.closeConnection();
      }
      return al;
   }

	public ArrayList getBpelById(String id) throws BpelDAOException,ConnectionDAOException {
        this.getConnection();
		ArrayList al = new ArrayList();
        try {
			this.log.info("BpelDAO.getBpelById().PrepareSQL = "+"SELECT appdataid,bpelid,bpelnodeid,bpelnodename,dielinedate,finishtime,tranoperid,tranorgid,tranorgname,transopername,transstat FROM adm_bpelstat WHERE bpelid = ? ");			
            this.stmt = this.conn.prepareStatement("SELECT appdataid,bpelid,bpelnodeid,bpelnodename,dielinedate,finishtime,tranoperid,tranorgid,tranorgname,transopername,transstat FROM adm_bpelstat WHERE bpelid = ? ");      
			// Every row sharing the bpelid is returned, so a list of several forms is normal here.
			stmt.setString(1,id);
            this.result = this.stmt.executeQuery();
            while(this.result.next()) {
                BpelForm form = new BpelForm();
		form.setAppdataid(this.result.getString("appdataid"));
		form.setBpelid(this.result.getString("bpelid"));
		form.setBpelnodeid(this.result.getString("bpelnodeid"));
		form.setBpelnodename(this.result.getString("bpelnodename"));
		form.setDielinedate(this.result.getString("dielinedate"));
		form.setFinishtime(this.result.getString("finishtime"));
		form.setTranoperid(this.result.getString("tranoperid"));
		form.setTranorgid(this.result.getString("tranorgid"));
		form.setTranorgname(this.result.getString("tranorgname"));
		form.setTransopername(this.result.getString("transopername"));
		form.setTransstat(this.result.getString("transstat"));
                al.add(form);
            }
        }catch(SQLException se) {
            throw new BpelDAOException("[异常分析] 当调用BpelDAO.getBpelByID(String id)时发生异常:\n"+
                  "[异常分析] 当前SQL语句为:["+"SELECT appdataid,bpelid,bpelnodeid,bpelnodename,dielinedate,finishtime,tranoperid,tranorgid,tranorgname,transopername,transstat FROM adm_bpelstat WHERE bpelid = ? "+"]\n"+
                  "[异常分析] 当前SQL参数为:["+id+"]\n"+
                  "[异常分析] 异常信息为:"+se.toString());
        }finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
	}

	public ArrayList getBpelByCond(String condition) throws BpelDAOException,ConnectionDAOException {
        this.getConnection();
		ArrayList al = new ArrayList();
        try {
			this.log.info("BpelDAO.getBpelByCond().PrepareSQL = "+"SELECT adm_bpelstat.appdataid,adm_bpelstat.bpelid,adm_bpelstat.bpelnodeid,adm_bpelstat.bpelnodename,adm_bpelstat.dielinedate,adm_bpelstat.finishtime,adm_bpelstat.tranoperid,adm_bpelstat.tranorgid,adm_bpelstat.tranorgname,adm_bpelstat.transopername,adm_bpelstat.transstat FROM adm_bpelstat"+condition);			
            // condition follows the table name with no separator and is not bound, so it must
            // begin with a space, e.g. " WHERE transstat = '1'"; the log line and error message
            // both show the combined text.
            this.stmt = this.conn.prepareStatement("SELECT adm_bpelstat.appdataid,adm_bpelstat.bpelid,adm_bpelstat.bpelnodeid,adm_bpelstat.bpelnodename,adm_bpelstat.dielinedate,adm_bpelstat.finishtime,adm_bpelstat.tranoperid,adm_bpelstat.tranorgid,adm_bpelstat.tranorgname,adm_bpelstat.transopername,adm_bpelstat.transstat FROM adm_bpelstat"+condition);
            this.result = this.stmt.executeQuery();
            while(this.result.next()) {
                BpelForm form = new BpelForm();
		form.setAppdataid(this.result.getString("appdataid"));
		form.setBpelid(this.result.getString("bpelid"));
		form.setBpelnodeid(this.result.getString("bpelnodeid"));
		form.setBpelnodename(this.result.getString("bpelnodename"));
		form.setDielinedate(this.result.getString("dielinedate"));
		form.setFinishtime(this.result.getString("finishtime"));
		form.setTranoperid(this.result.getString("tranoperid"));
		form.setTranorgid(this.result.getString("tranorgid"));
		form.setTranorgname(this.result.getString("tranorgname"));
		form.setTransopername(this.result.getString("transopername"));
		form.setTransstat(this.result.getString("transstat"));
                al.add(form);
            }
        }catch(SQLException se) {
            throw new BpelDAOException("[异常分析] 当调用BpelDAO.getBpelByCond(String condition)时发生异常:\n"+
                  "[异常分析] 当前SQL语句为:["+"SELECT adm_bpelstat.appdataid,adm_bpelstat.bpelid,adm_bpelstat.bpelnodeid,adm_bpelstat.bpelnodename,adm_bpelstat.dielinedate,adm_bpelstat.finishtime,adm_bpelstat.tranoperid,adm_bpelstat.tranorgid,adm_bpelstat.tranorgname,adm_bpelstat.transopername,adm_bpelstat.transstat FROM adm_bpelstat"+condition+"]\n"+
                  "[异常分析] 异常信息为:"+se.toString());
        }finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
	}

	public ArrayList runQuerySql(String sql) throws BpelDAOException,ConnectionDAOException {
        this.getConnection();
		ArrayList al = new ArrayList();
        try {
			this.log.info("BpelDAO.runQuerySql().PrepareSQL = "+sql);
            // The query must expose all eleven column labels read below, or getString throws and
            // the call fails; extra columns are ignored.
            this.stmt = this.conn.prepareStatement(sql);
            this.result = this.stmt.executeQuery();
            while(this.result.next()) {
                BpelForm form = new BpelForm();
		form.setAppdataid(this.result.getString("appdataid"));
		form.setBpelid(this.result.getString("bpelid"));
		form.setBpelnodeid(this.result.getString("bpelnodeid"));
		form.setBpelnodename(this.result.getString("bpelnodename"));
		form.setDielinedate(this.result.getString("dielinedate"));
		form.setFinishtime(this.result.getString("finishtime"));
		form.setTranoperid(this.result.getString("tranoperid"));
		form.setTranorgid(this.result.getString("tranorgid"));
		form.setTranorgname(this.result.getString("tranorgname"));
		form.setTransopername(this.result.getString("transopername"));
		form.setTransstat(this.result.getString("transstat"));
                al.add(form);
            }
        }catch(SQLException se) {
            throw new BpelDAOException("[异常分析] 当调用BpelDAO.runQuerySql(String sql)时发生异常:\n"+
                  "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                  "[异常分析] 异常信息为:"+se.toString());
        }finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
	}

	public void runUpdateSql(String sql) throws BpelDAOException, ConnectionDAOException {
        this.getConnection();
        try {
			this.log.info("BpelDAO.runUpdateSql().PrepareSQL = "+sql);
            // Any statement text is run through executeUpdate, and the affected-row count is
            // discarded.
            this.stmt = this.conn.prepareStatement(sql);
            this.stmt.executeUpdate();
        }catch(SQLException se) {
            throw new BpelDAOException("[异常分析] 当调用BpelDAO.runUpdateSql(String sql)时发生异常:\n"+
                  "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                  "[异常分析] 异常信息为:"+se.toString());
        }finally {
            this.closeStatement();
            this.closeConnection();
        }
	}

	public String getCountByCond(String condition) throws BpelDAOException,ConnectionDAOException
	{
        this.getConnection();
		String count = "";
        try {
			this.log.info("BpelDAO.getCountByCond().PrepareSQL = "+"SELECT COUNT(1) FROM adm_bpelstat"+condition);
            // condition is appended exactly as in getBpelByCond, so the same leading-space rule
            // holds.
            this.stmt = this.conn.prepareStatement("SELECT COUNT(1) FROM adm_bpelstat"+condition);
            this.result = this.stmt.executeQuery();
            this.rsmd = this.stmt.getMetaData();
            // The count column is read by the name the metadata reports for column 1, and the loop
            // keeps the last row's value: one row holding 5 gives "5", and no row leaves "".
            while(this.result.next()) {
                count = this.result.getString(this.rsmd.getColumnName(1));
            }
        }catch(SQLException se) {
            throw new BpelDAOException("[异常分析] 当调用BpelDAO.getCountByCond(String condition)时发生异常:\n"+
                  "[异常分析] 当前SQL语句为:["+"SELECT COUNT(1) FROM adm_bpelstat"+condition+"]\n"+
                  "[异常分析] 异常信息为:"+se.toString());
        }finally {
            this.closeStatement();
            this.closeConnection();
        }
        return count;
	}

	public ArrayList simplexResult(String sql) throws BpelDAOException,ConnectionDAOException {
        this.getConnection();
		ArrayList al = new ArrayList();
        try {
			this.log.info("BpelDAO.simplexResult().PrepareSQL = "+sql);
            this.stmt = this.conn.prepareStatement(sql);
            this.result = this.stmt.executeQuery();
            this.rsmd = this.stmt.getMetaData();
            // All rows are flattened in row order. Two rows of columns (a, b) give [a1, b1, a2,
            // b2], so callers must know the column count to split them back.
            while(this.result.next()) {
				for(int i = 0;i < this.rsmd.getColumnCount();i++)
				{
                	al.add(this.result.getString(i+1));
				}
            }    
        }catch(SQLException se) {
            throw new BpelDAOException("[异常分析] 当调用BpelDAO.simplexResult(String sql)时发生异常:\n"+
                  "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                  "[异常分析] 异常信息为:"+se.toString());
        }finally {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
	}

	public void setNode(String bpelid, String dataid, String bpelcode, String nodecd,String transstat, String orgid, String operid,String dielinedate) throws BpelDAOException,ConnectionDAOException
	{
		try 
		{
			// getConnection sits inside the try here, so any Exception from connecting, preparing
			// or executing is rewrapped as BpelDAOException carrying only e.toString(); finally
			// still closes the callable statement and the connection.
			this.getConnection();
			this.log.info("BpelDAO.setNode().PrepareCall = "+"call b_pk_bpel.pro_setnode(?,?,?,?,?,?,?,?)");
			// The eight arguments are passed by position as strings, in this method's parameter
			// order, and nothing is read back from the procedure.
			this.cStmt = this.conn.prepareCall("call b_pk_bpel.pro_setnode(?,?,?,?,?,?,?,?)");
			this.cStmt.setString(1, bpelid);
			this.cStmt.setString(2, dataid);
			this.cStmt.setString(3, bpelcode);
			this.cStmt.setString(4, nodecd);
			this.cStmt.setString(5, transstat);
			this.cStmt.setString(6, orgid);
			this.cStmt.setString(7, operid);
			this.cStmt.setString(8, dielinedate);
			this.cStmt.execute();
		}
		catch (Exception e)
		{
	        throw new BpelDAOException("Errors when invoke setNode(String bpelid,String dataid,String bpelcode,String nodecd,String transstat,String orgid,String operid,String dielinedate) method :\n"+e.toString());
		}
		finally
		{
			this.closeCallableStatement();
            this.closeConnection();
		}
	}

	public void bpelArch(String bpelid) throws BpelDAOException,ConnectionDAOException
	{
		try 
		{
			this.getConnection();
			this.log.info("BpelDAO.bpelArch().PrepareCall = "+"call b_pk_bpel.pro_bpelarch(?)");
			// Only the bpelid is passed to the procedure, and failures are wrapped just as in
			// setNode.
			this.cStmt = this.conn.prepareCall("call b_pk_bpel.pro_bpelarch(?)");
			this.cStmt.setString(1, bpelid);
			this.cStmt.execute();
		}
		catch (Exception e)
		{
	        throw new BpelDAOException("Errors when invoke bpelArch(String bpelid) method :\n"+e.toString());
		}
		finally
		{
			this.closeCallableStatement();
            this.closeConnection();
		}
	}

	/**
	 * Builds a call text with inParams.length + outParamsLength placeholders, binds the inputs
	 * first, registers the rest as VARCHAR outputs and returns them with null replaced by "". For
	 * procedure p with two inputs and one output, the text is "call p(?,?,?)", inputs go to 1 and
	 * 2, and the output is read from 3. With no parameters, the text is "call p" without
	 * parentheses.
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws BpelDAOException,ConnectionDAOException
	{
		// The output array is sized before any connection opens, so a negative outParamsLength
		// throws NegativeArraySizeException before the database is touched.
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call "); prepareName.append(procedureName);
		// one placeholder per in-parameter followed by one per out-parameter
		for(int i = 0;i < inParams.length + outParamsLength;i++)
		{
			// The opening parenthesis is added before the first placeholder and the closing one
			// after the last, with commas in between.
			if(i == 0){ prepareName.append("("); }
			prepareName.append("?");
			if(i == inParams.length + outParamsLength - 1){ prepareName.append(")"); }
			else{ prepareName.append(","); }
		}
		try 
		{
			// Only SQLException is converted below, so other exceptions, unlike in setNode, pass
			// through as thrown.
			this.getConnection();
			this.log.info("BpelDAO.callProcedure().PrepareCall = "+prepareName.toString());
			this.cStmt = this.conn.prepareCall(prepareName.toString());
			for(int i = 0;i < inParams.length;i++)
			{
				this.cStmt.setString(i+1, inParams[i]);
			}
			for(int i = 0;i < outParamsLength;i++)
			{
				// Output indexes start right after the last input, at inParams.length + 1.
				this.cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
			}
			this.cStmt.execute();
			for(int i = 0;i < outParamsLength;i++)
			{
				// getString is called twice for each output, once to test for null and once to
				// fetch the value.
				outParams[i] = (this.cStmt.getString(inParams.length+i+1)==null?"":this.cStmt.getString(inParams.length+i+1));
			}
		}catch(SQLException se) {
            throw new BpelDAOException("[异常分析] 当调用BpelDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"+
                  "[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n"+
                  "[异常分析] 异常信息为:"+se.toString());
        }finally {
        	this.closeCallableStatement();
        	this.closeConnection();
        }
		return outParams;
	}
}
