/*
 * Reads and writes display-order records keyed by colid and myqryid, with SQL text from
 * ShowOrderSQLStatement and the conn, stmt, result, rsmd and cStmt fields inherited from
 * AbstractDAO. Each public method takes a connection, runs one statement, copies the result into
 * ShowOrderForm objects, strings or arrays, and closes the statement and connection in finally.
 * The constructor's form supplies bind values for create, store and remove, and the myqryid for
 * the id lookup. Query rows also carry an order-mode name and grid column fields from extra
 * columns the selects return. SQLExceptions become ShowOrderDAOException with the SQL text and,
 * for writes, the form's toString.
 */
package org.solvelor.application.epb.showorder.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.showorder.bean.ShowOrderForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ShowOrderDAO extends AbstractDAO
{
    /**
     * Bind source for writes and for the id lookup. Its getters apply format, so bound values are
     * the formatted ones.
     */
    private ShowOrderForm form = null;

    public ShowOrderDAO(ShowOrderForm form) throws ConnectionDAOException {
        this.form = form;
        getInstance();
        getLogInstance();
    }

    public synchronized void create() throws ShowOrderDAOException, ConnectionDAOException
    {
        // As in every method here except callProcedure, the connection is taken before the try, so
        // a failure here skips the finally block.
        getConnection();

        try
        {
        	log.info("ShowOrderDAO.create().PrepareSQL = "+ShowOrderSQLStatement.INSERT_SHOWORDER);
            stmt = conn.prepareStatement(ShowOrderSQLStatement.INSERT_SHOWORDER);
            
            stmt.setString(1,  form.getColid());
            stmt.setString(2,  form.getMyqryid());
            stmt.setString(3,  form.getOrdermk());
            stmt.setString(4,  form.getOrdermode());
            stmt.setString(5,  form.getOrderseq());
            stmt.executeUpdate();
        }
        catch (SQLException se)
        {
            throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["+ShowOrderSQLStatement.INSERT_SHOWORDER+"]\n[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
    }

    public void store() throws ShowOrderDAOException, ConnectionDAOException
    {
        getConnection();

        try
        {
        	log.info("ShowOrderDAO.store().PrepareSQL = "+ShowOrderSQLStatement.UPDATE_SHOWORDER);
            stmt = conn.prepareStatement(ShowOrderSQLStatement.UPDATE_SHOWORDER);

            // Positions 6 and 7 reuse colid and myqryid from positions 1 and 2, so the row is
            // matched by the same key it is written with.
            stmt.setString(1,  form.getColid());
            stmt.setString(2,  form.getMyqryid());
            stmt.setString(3,  form.getOrdermk());
            stmt.setString(4,  form.getOrdermode());
            stmt.setString(5,  form.getOrderseq());

            // WHERE clause keys
            stmt.setString(6,  form.getColid());
            stmt.setString(7,  form.getMyqryid());
            stmt.executeUpdate();
        }
        catch (SQLException se)
        {
            throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["+ShowOrderSQLStatement.UPDATE_SHOWORDER+"]\n[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
    }

    public void remove() throws ShowOrderDAOException, ConnectionDAOException
    {
        getConnection();

        try
        {
            // colid and myqryid hold comma-separated value lists; each colid goes with the myqryid
            // at the same place, and a single id with every other
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            
            // Example: colid "'c1','c2'" with myqryid "'q'" gives pairs = 2 and WHERE (colid = ?
            // AND myqryid = ?) OR (colid = ? AND myqryid = ?), bound as c1, q, c2, q.
            String[] colids = splitValueList(form.getColid());
            String[] myqryids = splitValueList(form.getMyqryid());
            int pairs = Math.max(colids.length, myqryids.length);
            for (int i = 0; i < pairs; i++) {
                condition.append(i == 0 ? " (" : " OR (").append("colid = ? AND myqryid = ?)");
            }

            log.info("ShowOrderDAO.remove().PrepareSQL = "+ShowOrderSQLStatement.DELETE_SHOWORDER+condition.toString());
            // Only placeholders are built into the SQL text, and the ids go in as bind parameters.
            stmt = conn.prepareStatement(ShowOrderSQLStatement.DELETE_SHOWORDER+condition.toString());
            int index = 1;
            // index advances by two per pair, matching the order the placeholders were appended.
            for (int i = 0; i < pairs; i++) {
                stmt.setString(index++, colids[colids.length == 1 ? 0 : i]);
                stmt.setString(index++, myqryids[myqryids.length == 1 ? 0 : i]);
            }
            stmt.executeUpdate();
        }
        catch (SQLException se)
        {
            throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["+ShowOrderSQLStatement.DELETE_SHOWORDER+"]\n[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Splits on commas with limit -1, so trailing empty parts are kept: "a,," gives ["a", "", ""].
     * Each part is trimmed, and one surrounding pair of single quotes is removed, with doubled
     * quotes inside turned back into one, so "'it''s'" becomes "it's". Unquoted parts keep any
     * doubled quotes. A null list becomes a one-element array holding null.
     */
    private static String[] splitValueList(String list)
    {
        if (list == null) {
            return new String[] { null };
        }
        String[] parts = list.split(",", -1);
        for (int i = 0; i < parts.length; i++) {
            String value = parts[i].trim();
            // The length check stops a lone ' from passing both tests, where substring(1, 0) would
            // throw.
            if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                value = value.substring(1, value.length() - 1).replace("''", "'");
            }
            parts[i] = value;
        }
        return parts;
    }

    public ArrayList getAllShowOrder() throws ShowOrderDAOException, ConnectionDAOException
    {
        // Goes through runQuerySql, so getQuerySQL may rewrite the statement using this DAO's
        // form.
        return runQuerySql(ShowOrderSQLStatement.SELECT_ALL_SHOWORDER);
    }

    /**
     * Binds id as parameter 1 and the constructor form's myqryid as parameter 2. Each row is
     * mapped exactly as in runQuerySql, so both queries must return the same column labels, such
     * as ordermodeName, qrytp and column_seq.
     */
    public ArrayList getShowOrderById(String id) throws ShowOrderDAOException, ConnectionDAOException
    {
        getConnection();
        ArrayList al = new ArrayList();

        try
        {
        	log.info("ShowOrderDAO.getShowOrderById().PrepareSQL = "+ShowOrderSQLStatement.SELECT_SHOWORDER_BYID);
            stmt = conn.prepareStatement(ShowOrderSQLStatement.SELECT_SHOWORDER_BYID);
            stmt.setString(1,id);
            stmt.setString(2,this.form.getMyqryid());
            result = stmt.executeQuery();

            while(result.next())
            {
                // This local shadows the field, so the constructor form is not modified.
                ShowOrderForm form = new ShowOrderForm();
                form.setColid(result.getString("colid"));
                form.setMyqryid(result.getString("myqryid"));
                form.setOrdermk(result.getString("ordermk"));
                form.setOrdermode(result.getString("ordermode"));
                form.setOrderseq(result.getString("orderseq"));
                form.setOrdermodeName(result.getString("ordermodeName"));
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
                form.setPk(result.getString("pk"));
                form.setLovDataType(result.getString("lov_dtp"));
                form.setOrderSequence(result.getString("column_seq"));
                al.add(form);
            }
        }
        catch (SQLException se)
        {
            throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.getShowOrderByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["+ShowOrderSQLStatement.SELECT_SHOWORDER_BYID+"]\n[异常分析] 当前SQL参数为:["+id+"]\n[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }
    
	public ArrayList getShowOrderByCond(String condition) throws ShowOrderDAOException, ConnectionDAOException
	{
		// condition is raw text appended straight after the select-all SQL, so any separator or
		// keyword it needs must be part of it.
		return runQuerySql(ShowOrderSQLStatement.SELECT_ALL_SHOWORDER+condition);
	}
	public ArrayList runQuerySql(String sql) throws ShowOrderDAOException, ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		// The SQL that is run, logged and reported is the text getQuerySQL returns for sql and
		// this form, not the argument itself.
		String querySQL = super.getQuerySQL(sql,form);
        try
        {
            log.info("ShowOrderDAO.runQuerySql().PrepareSQL = "+querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();

            while(result.next())
            {
                ShowOrderForm form = new ShowOrderForm();
                // Every listed label must exist in the result. A missing one makes getString
                // throw, and the whole query fails.
                form.setColid(result.getString("colid"));
                form.setMyqryid(result.getString("myqryid"));
                form.setOrdermk(result.getString("ordermk"));
                form.setOrdermode(result.getString("ordermode"));
                form.setOrderseq(result.getString("orderseq"));
                form.setOrdermodeName(result.getString("ordermodeName"));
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
                form.setPk(result.getString("pk"));
                form.setLovDataType(result.getString("lov_dtp"));
                form.setOrderSequence(result.getString("column_seq"));
                al.add(form);
            }
        }
        catch (SQLException se)
        {
            throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+querySQL+"]\n[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
	}
	public void runUpdateSql(String sql) throws ShowOrderDAOException, ConnectionDAOException
	{
		getConnection();
        try
        {
            log.info("ShowOrderDAO.runUpdateSql().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            // Runs caller-built SQL with no bind parameters, and the update count is discarded.
            stmt.executeUpdate();
        }
        catch (SQLException se)
        {
            throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
	}
	public String getCountByCond(String condition) throws ShowOrderDAOException, ConnectionDAOException
	{
		getConnection();
		String count = "";
		try
        {
			log.info("ShowOrderDAO.getCountByCond().PrepareSQL = "+ShowOrderSQLStatement.COUNT_ALL_SHOWORDER+condition);
			stmt = conn.prepareStatement(ShowOrderSQLStatement.COUNT_ALL_SHOWORDER+condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next())
			{
				// Reads the first column by its metadata name. The last row wins, and with no rows
				// the empty-string default is returned.
				count = result.getString(rsmd.getColumnName(1));
			}
        }
        catch (SQLException se)
        {
            throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["+ShowOrderSQLStatement.COUNT_ALL_SHOWORDER+condition+"]\n[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
		return count;
	}
	public String getCount() throws ShowOrderDAOException, ConnectionDAOException
	{
		getConnection();
		String count = "0";
		String countSQL = super.getCountSQL();
		// Without count SQL from the base class, the else branch closes the connection and "0" is
		// returned without a query.
		if (countSQL != null && !countSQL.equals(""))
		{
			try
	        {
				log.info("ShowOrderDAO.getCount().PrepareSQL = "+countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while(result.next())
				{
					count = result.getString(rsmd.getColumnName(1));
				}
	        }
	        catch (SQLException se)
	        {
	            throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["+countSQL+"]\n[异常分析] 异常信息为:"+se.toString());
	        }
	        finally
	        {
	            closeStatement();
	            closeConnection();
	        }	
		}
		else
		{
			closeConnection();
		}
		return count;
	}
	public ArrayList simplexResult(String sql) throws ShowOrderDAOException, ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
        try
        {
            log.info("ShowOrderDAO.simplexResult().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next())
			{
				// All columns of all rows go into one flat list, so two rows of three columns give
				// six strings.
				for (int i = 0;i < rsmd.getColumnCount();i ++){
					al.add(result.getString(i+1));
				}
			}
        }
        catch (SQLException se)
        {
            throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
		return al;
	}
	public ArrayList multiResult(String sql) throws ShowOrderDAOException, ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
        try
        {
            log.info("ShowOrderDAO.multiResult().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// The column count is read once, and each row becomes a String[] of that length, so
			// values keep their row grouping.
			int columnCount = rsmd.getColumnCount();
			while(result.next())
			{
				String[] bean = new String[columnCount];
				for (int i = 0;i < columnCount;i ++){
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
        }
        catch (SQLException se)
        {
            throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
		return al;
	}
    public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws ShowOrderDAOException, ConnectionDAOException
    {
    	// With two in parameters and one out, the text becomes "call name(?,?,?)". With none at
    	// all it stays "call name", with no parentheses.
    	String outParams[] = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call "+procedureName);
		// one placeholder per in and out parameter: call name(?,?,...)
		for (int i = 0;i < inParams.length+outParamsLength;i ++){
			if (i == 0)
				prepareName.append("(");
			prepareName.append("?");
			if (i == inParams.length+outParamsLength-1)
				prepareName.append(")");
			else
				prepareName.append(",");
		}
        try
        {
			// The connection is taken inside the try, so the finally block closes up even when
			// getConnection fails.
			getConnection();
			log.info("ShowOrderDAO.callProcedure().PrepareCall = "+prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());

			for (int i = 0;i < inParams.length;i ++){
				cStmt.setString(i+1,inParams[i]);
			}
			// out parameters follow the in parameters
			for (int i = 0;i < outParamsLength;i ++){
				cStmt.registerOutParameter(inParams.length + i + 1,java.sql.Types.VARCHAR);
			}
			cStmt.execute();

			for (int i = 0;i < outParamsLength;i ++){
				// Null out values come back as empty strings.
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? "":cStmt.getString(inParams.length + i + 1);
			}

		}
        catch (SQLException se)
        {
			throw new ShowOrderDAOException("[异常分析] 当调用ShowOrderDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally{
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
    }
}
