/*
 * Reads and writes rows keyed by colid and tshowmodeid through JDBC. Write methods take their
 * values from the form given at construction, and query methods return each result row as a new
 * form. Each public method opens a connection and prepares one statement into the inherited stmt,
 * cStmt, result and rsmd fields, then releases them in a finally block, so calls on one instance
 * share those fields. The SQL for the fixed operations comes from TmpShowDisplaySQLStatement,
 * while the run and result methods execute SQL supplied by the caller. Every SQLException is
 * rethrown as TmpShowDisplayDAOException with the statement text in its message.
 */
package org.solvelor.application.epb.tmpshowdisplay.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.tmpshowdisplay.bean.TmpShowDisplayForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class TmpShowDisplayDAO extends AbstractDAO{

	/**
	 * Source of every bound value in create, store and remove, of the tshowmodeid filter in
	 * getTmpShowDisplayById, and the argument handed to getQuerySQL in runQuerySql.
	 */
	private TmpShowDisplayForm form=null;

	/**
	 * Keeps the form for the object's lifetime, then runs the two inherited set-up calls before
	 * any data method can be used.
	 */
	public TmpShowDisplayDAO(TmpShowDisplayForm form) throws ConnectionDAOException {
		this.form = form;
		this.getInstance();
		this.getLogInstance();
	}

	/**
	 * Inserts one row from the form's colid, dismk, disseq and tshowmodeid, bound in that
	 * parameter order. The connection is opened before the try, so a ConnectionDAOException from
	 * getConnection propagates without reaching the finally block.
	 */
	public synchronized void create() throws TmpShowDisplayDAOException,ConnectionDAOException {
		this.getConnection();
		try {
			log.info("TmpShowDisplayDAO.create().PrepareSQL = "+TmpShowDisplaySQLStatement.INSERT_TMPSHOWDISPLAY);
			stmt = conn.prepareStatement(TmpShowDisplaySQLStatement.INSERT_TMPSHOWDISPLAY);
			stmt.setString( 1, form.getColid() );
			stmt.setString( 2, form.getDismk() );
			stmt.setString( 3, form.getDisseq() );
			stmt.setString( 4, form.getTshowmodeid() );
			stmt.executeUpdate();
		}
		catch (SQLException se) {
			// The message carries the statement text, the form's toString output and the
			// SQLException text. Only the string is passed on, so the SQLException itself is not
			// attached as a cause.
			throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["+TmpShowDisplaySQLStatement.INSERT_TMPSHOWDISPLAY+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally {
			// Statement is closed before the connection, and both run whether the update succeeded
			// or threw.
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * Updates from the form with six parameters, the last two repeating colid and tshowmodeid, so
	 * the same form values supply both the new data and those two trailing values.
	 */
	public void store() throws TmpShowDisplayDAOException,ConnectionDAOException {
		this.getConnection();
		try {
			log.info("TmpShowDisplayDAO.store().PrepareSQL = "+TmpShowDisplaySQLStatement.UPDATE_TMPSHOWDISPLAY);
			stmt = conn.prepareStatement(TmpShowDisplaySQLStatement.UPDATE_TMPSHOWDISPLAY);
			stmt.setString( 1, form.getColid() );
			stmt.setString( 2, form.getDismk() );
			stmt.setString( 3, form.getDisseq() );
			stmt.setString( 4, form.getTshowmodeid() );
			stmt.setString( 5, form.getColid() );
			stmt.setString( 6, form.getTshowmodeid() );
			stmt.executeUpdate();
		}
		catch (SQLException se) {
			throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["+TmpShowDisplaySQLStatement.UPDATE_TMPSHOWDISPLAY+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * Deletes every row matching one of the colid and tshowmodeid pairs parsed from the form. It
	 * builds one OR-joined WHERE clause with a placeholder per value, so no form text enters the
	 * SQL itself.
	 */
	public void remove() throws TmpShowDisplayDAOException,ConnectionDAOException {
		this.getConnection();
		try {
			// Either form value may be a comma list such as "'a','b'". A null value still counts
			// as one entry.
			String[] colids = splitInValues(form.getColid());
			String[] tshowmodeids = splitInValues(form.getTshowmodeid());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			
			// each colid goes with the tshowmodeid at the same place, and a single id with every other
			int pairs = Math.max(colids.length, tshowmodeids.length);
			// With colids [a, b] and tshowmodeids [m], pairs is 2 and the clause becomes " WHERE
			// (colid = ? AND tshowmodeid = ?) OR (colid = ? AND tshowmodeid = ?)".
			for(int i=0;i<pairs;i++){
				condition.append(i == 0 ? " (" : " OR (").append("colid = ? AND tshowmodeid = ?)");
			}

			log.info("TmpShowDisplayDAO.remove().PrepareSQL = "+TmpShowDisplaySQLStatement.DELETE_TMPSHOWDISPLAY+condition.toString());
			stmt = conn.prepareStatement(TmpShowDisplaySQLStatement.DELETE_TMPSHOWDISPLAY+condition.toString());
			int index = 1;
			// Binds in the same order the clause was built, so the example above gets a, m, b, m.
			// If neither list has exactly one entry and their lengths differ, the shorter array is
			// indexed past its end and an ArrayIndexOutOfBoundsException escapes the SQLException
			// handler.
			for(int i=0;i<pairs;i++){
				stmt.setString( index++, colids[colids.length == 1 ? 0 : i] );
				stmt.setString( index++, tshowmodeids[tshowmodeids.length == 1 ? 0 : i] );
			}
			stmt.executeUpdate();
		}
		catch (SQLException se) {
			throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["+TmpShowDisplaySQLStatement.DELETE_TMPSHOWDISPLAY+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * Splits on commas, trims each piece and strips one pair of enclosing single quotes, turning
	 * doubled quotes inside back into one: "'a', 'b''c', d" gives [a, b'c, d]. String.split drops
	 * trailing empty pieces, so "a," gives [a], while "" gives one empty entry.
	 */
	private static String[] splitInValues(String values) {
		if(values == null){
			return new String[]{ null };
		}
		String[] items = values.split(",");
		for(int i=0;i<items.length;i++){
			String item = items[i].trim();
			// The length check keeps a lone quote character from counting as both the opening and
			// the closing quote.
			if(item.length() >= 2 && item.startsWith("'") && item.endsWith("'")){
				item = item.substring(1, item.length()-1).replace("''", "'");
			}
			items[i] = item;
		}
		return items;
	}

	/**
	 * Goes through runQuerySql, so the fixed select gets the same getQuerySQL rewrite and row
	 * mapping as any other query.
	 */
	public ArrayList getAllTmpShowDisplay() throws TmpShowDisplayDAOException,ConnectionDAOException {
		return this.runQuerySql(TmpShowDisplaySQLStatement.SELECT_ALL_TMPSHOWDISPLAY);
	}

	/**
	 * Selects by the given id and the instance form's tshowmodeid. The loop's local form shadows
	 * the field, which is why the filter is read through this.form.
	 */
	public ArrayList getTmpShowDisplayById(String id) throws TmpShowDisplayDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("TmpShowDisplayDAO.getTmpShowDisplayById().PrepareSQL = "+TmpShowDisplaySQLStatement.SELECT_TMPSHOWDISPLAY_BYID);
			stmt = conn.prepareStatement( TmpShowDisplaySQLStatement.SELECT_TMPSHOWDISPLAY_BYID );
			stmt.setString( 1 , id );
			stmt.setString( 2 , this.form.getTshowmodeid() );
			result = stmt.executeQuery();
			// Each row becomes a new form filled from 18 named columns. A result missing any of
			// these labels makes getString throw SQLException, which is reported as
			// TmpShowDisplayDAOException.
			while(result.next()) {
				TmpShowDisplayForm form = new TmpShowDisplayForm();
				form.setColid(result.getString("colid"));
				form.setDismk(result.getString("dismk"));
				form.setDisseq(result.getString("disseq"));
				form.setTshowmodeid(result.getString("tshowmodeid"));
				form.setQueryType(result.getString("qrytp"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setComm(result.getString("comm"));
				form.setCategoryId(result.getString("category_id"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setPk(result.getString("pk"));
				form.setLovDataType(result.getString("lov_dtp"));
				form.setCellwidth(result.getString("cellwidth"));
				al.add(form);
			}
		}
		catch (SQLException se) {
			throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.getTmpShowDisplayByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["+TmpShowDisplaySQLStatement.SELECT_TMPSHOWDISPLAY_BYID+"]\n[异常分析] 当前SQL参数为:["+id+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * The condition is appended to the base select with nothing in between, so it must supply its
	 * own keyword and spacing.
	 */
	public ArrayList getTmpShowDisplayByCond(String condition) throws TmpShowDisplayDAOException,ConnectionDAOException {
		return this.runQuerySql(TmpShowDisplaySQLStatement.SELECT_ALL_TMPSHOWDISPLAY+condition);
	}
	
    /**
     * Passes the SQL and the instance form through the inherited getQuerySQL before preparing it.
     * That returned text, not the argument, is what runs and what the error message shows.
     */
    public ArrayList runQuerySql(String sql) throws TmpShowDisplayDAOException,ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        String querySQL = this.getQuerySQL(sql,form);
        try {
            log.info("TmpShowDisplayDAO.runQuerySql().PrepareSQL = "+querySQL);
            stmt = conn.prepareStatement( querySQL );
            result = stmt.executeQuery();
            while(result.next()) {
                TmpShowDisplayForm form = new TmpShowDisplayForm();

				form.setColid(result.getString("colid"));
				form.setDismk(result.getString("dismk"));
				form.setDisseq(result.getString("disseq"));
				form.setTshowmodeid(result.getString("tshowmodeid"));
				form.setQueryType(result.getString("qrytp"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setComm(result.getString("comm"));
				form.setCategoryId(result.getString("category_id"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setPk(result.getString("pk"));
				form.setLovDataType(result.getString("lov_dtp"));
				form.setCellwidth(result.getString("cellwidth"));

                al.add(form);
            }
        }
        catch (SQLException se) {
            throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+querySQL+"]\n[异常分析] 异常信息为:"+se.toString());
        }
        finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
    
    /**
     * Executes caller-supplied SQL with no bound parameters and discards the update count.
     */
    public void runUpdateSql(String sql) throws TmpShowDisplayDAOException,ConnectionDAOException {
        this.getConnection();
        try {
            log.info("TmpShowDisplayDAO.runUpdateSql().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        }
        catch (SQLException se) {
        	throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());        	
        }
        finally {
        	this.closeStatement();
        	this.closeConnection();
        }
    }

	/**
	 * Returns the first column of the last row read, as text, or an empty string when no row comes
	 * back. The column is fetched by its metadata name rather than by position.
	 */
	public String getCountByCond(String condition) throws TmpShowDisplayDAOException,ConnectionDAOException {
		this.getConnection();
		String count="";
		try {
			log.info("TmpShowDisplayDAO.getCountByCond().PrepareSQL = "+TmpShowDisplaySQLStatement.COUNT_ALL_TMPSHOWDISPLAY+condition);
			stmt = conn.prepareStatement( TmpShowDisplaySQLStatement.COUNT_ALL_TMPSHOWDISPLAY+condition );
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		}
		catch (SQLException se) {
			throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["+TmpShowDisplaySQLStatement.COUNT_ALL_TMPSHOWDISPLAY+condition+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally {
			this.closeStatement();
			this.closeConnection();
		}
		return count;
	}
	
	/**
	 * Defaults to "0" and runs the inherited getCountSQL text. When that text is null or empty, it
	 * closes the connection opened above and returns "0" without querying.
	 */
	public String getCount() throws TmpShowDisplayDAOException,ConnectionDAOException {
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		if(countSQL==null || countSQL.equals("")){
			closeConnection();
			return count;
		}else{
			try {
	            log.info("TmpShowDisplayDAO.getCount().PrepareSQL = " + countSQL);
	            stmt = conn.prepareStatement(countSQL);
	            result = stmt.executeQuery();
	            rsmd = stmt.getMetaData();
	            while (result.next()) {
	            	count = result.getString(rsmd.getColumnName(1));
	            }
				}
			catch (SQLException se) {
				throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["+countSQL+"]\n[异常分析] 异常信息为:"+se.toString());
			}
			finally {
				closeStatement();
				closeConnection();
			}
		}
		return count;
	}

	/**
	 * Flattens every column of every row into one list in row order: 2 rows of 3 columns give 6
	 * strings, so callers must know the column count to regroup them.
	 */
	public ArrayList simplexResult(String sql) throws TmpShowDisplayDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("TmpShowDisplayDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement( sql );
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while(result.next()) {
				for(int i=0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i+1));
				}
			}
		}
		catch (SQLException se) {
			throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
 
	/**
	 * Keeps row boundaries by adding one String array per row, each sized from the column count
	 * read once before the loop.
	 */
	public ArrayList multiResult(String sql) throws TmpShowDisplayDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("TmpShowDisplayDAO.multiResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement( sql );
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while(result.next()) {
				String[] bean = new String[columnCount];
				for(int i=0;i<columnCount;i++){
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		}
		catch (SQLException se) {
			throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * Calls a stored procedure, binding inParams as strings to the first positions and registering
	 * outParamsLength VARCHAR out parameters after them. It returns the out values with nulls
	 * turned into empty strings.
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws TmpShowDisplayDAOException,ConnectionDAOException{
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Builds one placeholder per parameter: 2 ins and 1 out give "call p(?,?,?)". With no
		// parameters at all the loop never runs and the text stays "call p".
		for(int i=0;i<(inParams.length+outParamsLength);i++){
			if(i==0){
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i==(inParams.length+outParamsLength-1)){
				prepareName.append(")");
			}else{
				prepareName.append(",");
			}
			
		}
		// Here getConnection sits inside the try, so the finally block still runs if it throws.
		try {
			getConnection();
			log.info("TmpShowDisplayDAO.callProcedure().PrepareCall = "+prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for(int i=0;i<inParams.length;i++){
				cStmt.setString(i+1, inParams[i]);
			}
			for(int i=0;i<outParamsLength;i++){
				// Out positions follow the ins, so with 2 ins the first out is index 3, and the
				// same index is read back after execute.
				cStmt.registerOutParameter((inParams.length+i+1),Types.VARCHAR);
			}
			cStmt.execute();
			for(int i=0;i<outParamsLength;i++){
				outParams[i] = (cStmt.getString(inParams.length+i+1)==null?"":cStmt.getString(inParams.length+i+1));
			}
		} catch (SQLException se) {
			throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
  
}
