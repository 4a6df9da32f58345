/*
 * Reads and writes rows of the sequence table through JDBC. Each public method that reaches the
 * database calls getConnection, prepares SQL from SequenceSQLStatement or from a caller-supplied
 * string, binds parameters, runs it, and closes the statement and connection. The connection,
 * statement, result set, metadata, callable statement and logger are inherited fields, so every
 * call on one instance reuses and overwrites the same handles. create, store and remove take their
 * values from the SequenceForm given to the constructor, while the query methods turn each row
 * into a new SequenceForm or into plain strings. Every SQLException is rethrown as a
 * SequenceDAOException whose message holds the SQL text.
 */
package org.solvelor.application.console.sequence.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.sequence.bean.SequenceForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 *
 * 数据访问对象
 * 表名: sequence
 *
 */
public class SequenceDAO extends AbstractDAO {

  /**
   * Supplies the bound values for create, store and remove, and is handed to getQuerySQL by
   * runQuerySql; the query methods build their own per-row SequenceForm objects and leave this one
   * unchanged.
   */
  private SequenceForm form = null;

	/**
	 * Keeps the form, then calls getInstance and getLogInstance from AbstractDAO; a
	 * ConnectionDAOException from either stops construction.
	 */
	public SequenceDAO( SequenceForm form ) throws ConnectionDAOException {
    this.form = form;
  	getInstance();
		getLogInstance();
	}

  /**
   *
   * 插入数据
   *
   */
	public synchronized void create() throws SequenceDAOException,ConnectionDAOException  {

  	// Only create is synchronized on this DAO, so two create calls on the same instance cannot
  	// interleave their use of the shared conn and stmt fields.
  	getConnection();

		try{

      log.info( "SequenceDAO.create().PrepareSQL = " + SequenceSQLStatement.INSERT_SEQUENCE );
	    stmt = conn.prepareStatement( SequenceSQLStatement.INSERT_SEQUENCE );

      // Binding order follows the column list of INSERT_SEQUENCE, and every value is bound as a
      // string, including increment and value_length.
      stmt.setString( 1, form.getCurrentValue() );
      stmt.setString( 2, form.getIncrement() );
      stmt.setString( 3, form.getName() );
      stmt.setString( 4, form.getPrefixName() );
      stmt.setString( 5, form.getSequenceDay() );
      stmt.setString( 6, form.getValueLength() );

      stmt.executeUpdate();

    }
		catch( SQLException se ) {

		  // The SQLException reaches the caller only as se.toString() inside the message text.
		  throw new SequenceDAOException( "[异常分析] 当调用SequenceDAO.insert()时发生异常:" + '\n'
		  															+ "[异常分析] 当前SQL语句为:[" + SequenceSQLStatement.INSERT_SEQUENCE + "]" + '\n'
		  															+ "[异常分析] 当前SQL参数为:[" + '\n' + form.toString() + "]" + '\n'
		  															+ "[异常分析] 异常信息为:" + se.toString() );

		}
  	finally {
    	// Runs after both success and failure, closing the statement before the connection it came
    	// from.
    	closeStatement();
    	closeConnection();
    }

	}

  /**
   *
   * 更新数据
   *
   */
	public void store() throws SequenceDAOException,ConnectionDAOException{

  	getConnection();

		try{

      log.info( "SequenceDAO.store().PrepareSQL = " + SequenceSQLStatement.UPDATE_SEQUENCE );
      stmt = conn.prepareStatement( SequenceSQLStatement.UPDATE_SEQUENCE );

      stmt.setString( 1, form.getCurrentValue() );
      stmt.setString( 2, form.getIncrement() );
      stmt.setString( 3, form.getName() );
      stmt.setString( 4, form.getPrefixName() );
      stmt.setString( 5, form.getSequenceDay() );
      stmt.setString( 6, form.getValueLength() );
      // Parameters 1 to 6 are the new column values and parameter 7 is the WHERE key, so the row
      // is found by getName() and its name column is written with that same value.
      stmt.setString( 7, form.getName() );

      stmt.executeUpdate();

		}
    catch( SQLException se ) {

      throw new SequenceDAOException( "[异常分析] 当调用SequenceDAO.store()时发生异常:" + '\n'
      															  	+ "[异常分析] 当前SQL语句为:[" + SequenceSQLStatement.UPDATE_SEQUENCE + "]" + '\n'
      															  	+ "[异常分析] 当前SQL参数为:[" + '\n' + form.toString() + "]" + '\n'
      																+ "[异常分析] 异常信息为:" + se.toString() );

    }
    finally {
      closeStatement();
      closeConnection();
    }

	}

  /**
   *
   * 删除数据
   *
   */
	public void remove() throws SequenceDAOException,ConnectionDAOException{

		getConnection();

		try{

			// splitNames always returns at least one element, even for null, so the IN list below
			// always gets at least one placeholder.
			ArrayList names = splitNames( form.getName() );

			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" name IN (");
			// Adds one placeholder per name; for three names the clause becomes " WHERE name IN
			// (?,?,?)".
			for( int i = 0; i < names.size(); i++ ) {
				if( i > 0 ) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");

			log.info( "SequenceDAO.remove().PrepareSQL = " + SequenceSQLStatement.DELETE_SEQUENCE + condition.toString() );
      stmt = conn.prepareStatement( SequenceSQLStatement.DELETE_SEQUENCE + condition.toString() );

			for( int i = 0; i < names.size(); i++ ) {
				// JDBC parameters are 1-based, so list index i binds parameter i + 1; the null
				// element produced for a null name is bound as SQL NULL.
				stmt.setString( i + 1, (String) names.get( i ) );
			}

			stmt.executeUpdate();

		}
    catch( SQLException se ) {

      throw new SequenceDAOException( "[异常分析] 当调用SequenceDAO.remove()时发生异常:" + '\n'
      																+ "[异常分析] 当前SQL语句为:[" + SequenceSQLStatement.DELETE_SEQUENCE + "]" + '\n'
      																+ "[异常分析] 当前SQL参数为:[" + '\n' + form.toString() + "]" + '\n'
      																+ "[异常分析] 异常信息为:" + se.toString() );

    }
    finally {
      closeStatement();
      closeConnection();
    }

  }

  /**
   *
   * 将逗号分隔的名称列表(可带单引号)拆分为各个名称
   *
   */
  private static ArrayList splitNames( String names ) {

  	ArrayList list = new ArrayList();

  	// A null input gives a one-element list holding null rather than an empty list.
  	if( names == null ) {
  		list.add( null );
  		return list;
  	}

  	StringBuffer item = new StringBuffer();
  	boolean quoted = false;

  	// Tracing "a, 'b,c', 'd''e'": the comma after a ends "a", unquoted spaces are dropped, the
  	// quoted comma stays inside "b,c", and the doubled quote becomes one quote, giving ["a",
  	// "b,c", "d'e"].
  	for( int i = 0; i < names.length(); i++ ) {
  		char c = names.charAt( i );
  		if( c == '\'' ) {
  			// Inside a quoted span, two quotes in a row stand for one literal quote and the second
  			// is skipped; any other quote opens or closes the span.
  			if( quoted && i + 1 < names.length() && names.charAt( i + 1 ) == '\'' ) {
  				item.append( '\'' );
  				i++;
  			}
  			else {
  				quoted = !quoted;
  			}
  		}
  		else if( c == ',' && !quoted ) {
  			list.add( item.toString() );
  			item.setLength( 0 );
  		}
  		else if( quoted || !Character.isWhitespace( c ) ) {
  			item.append( c );
  		}
  	}
  	// The last item is always added, so "" yields [""] and "a," yields ["a", ""].
  	list.add( item.toString() );

  	return list;

  }

  /**
   *
   * 获取所有Sequence数据列表
   *
   */
  public ArrayList getAllSequence() throws SequenceDAOException,ConnectionDAOException{

  	// The fixed SELECT still goes through runQuerySql, and so through getQuerySQL with this DAO's
  	// form.
  	return runQuerySql( SequenceSQLStatement.SELECT_ALL_SEQUENCE );

  }

  /**
   *
   * 根据ID获取相应Sequence数据列表
   *
   */
  public ArrayList getSequenceById( String id ) throws SequenceDAOException,ConnectionDAOException{

		getConnection();

  	ArrayList al = new ArrayList();

    try{

			log.info( "SequenceDAO.getSequenceById().PrepareSQL = " + SequenceSQLStatement.SELECT_SEQUENCE_BYID );
			// The id argument is compared with the name column; the list holds one form per
			// matching row and is empty when none match.
			stmt = conn.prepareStatement( SequenceSQLStatement.SELECT_SEQUENCE_BYID );

			stmt.setString( 1, id );

			result = stmt.executeQuery();

			while( result.next() ) {

				// This local form hides the field, so reading rows never alters the form used by
				// create, store and remove.
				SequenceForm form = new SequenceForm();

				form.setCurrentValue( result.getString( "current_value" ) );
				form.setIncrement( result.getString( "increment" ) );
				form.setName( result.getString( "name" ) );
				form.setPrefixName( result.getString( "prefix_name" ) );
				form.setSequenceDay( result.getString( "sequence_day" ) );
				form.setValueLength( result.getString( "value_length" ) );

				al.add( form );

			}

		}
    catch(SQLException se ) {

      throw new SequenceDAOException( "[异常分析] 当调用SequenceDAO.getSequenceByID(String id)时发生异常:" + '\n'
      																+ "[异常分析] 当前SQL语句为:[" + SequenceSQLStatement.SELECT_SEQUENCE_BYID + "]" + '\n'
      																+ "[异常分析] 当前SQL参数为:[" + id + "]" + '\n'
      																+ "[异常分析] 异常信息为:" + se.toString() );

    }
    finally {
    	// Closed in reverse order of opening: result set, then statement, then connection.
    	closeResultSet();
    	closeStatement();
      closeConnection();
    }

  	return al;

  }

  /**
   *
   * 根据条件获取Sequence数据列表
   *
   */
  public ArrayList getSequenceByCond( String condition ) throws SequenceDAOException,ConnectionDAOException{

  	// The condition is appended directly after the SELECT with no separator, so it must begin with
  	// a space and its own keyword, such as " WHERE name = 'x'".
  	return runQuerySql( SequenceSQLStatement.SELECT_ALL_SEQUENCE + condition );

  }

  /**
   *
   * 执行自定义查询数据操作
   *
   */
  public ArrayList runQuerySql( String sql ) throws SequenceDAOException,ConnectionDAOException {

		getConnection();

		ArrayList al = new ArrayList();

		// The string that is logged, prepared and reported on error is the one returned by
		// getQuerySQL, not sql itself.
		String querySQL = getQuerySQL( sql, this.form );

    try{

			log.info( "SequenceDAO.runQuerySql().PrepareSQL = " + querySQL );
			stmt = conn.prepareStatement( querySQL );

			result = stmt.executeQuery();

			while( result.next() ) {

				SequenceForm form = new SequenceForm();

        // Columns are read by label, so the query must return all six column names; if any is
        // missing, getString throws an SQLException that is rethrown as SequenceDAOException.
        form.setCurrentValue( result.getString( "current_value" ) );
        form.setIncrement( result.getString( "increment" ) );
        form.setName( result.getString( "name" ) );
        form.setPrefixName( result.getString( "prefix_name" ) );
        form.setSequenceDay( result.getString( "sequence_day" ) );
        form.setValueLength( result.getString( "value_length" ) );

				al.add( form );

			}

		}
    catch(SQLException se)  {

      throw new SequenceDAOException( "[异常分析] 当调用SequenceDAO.runQuerySql(String sql)时发生异常:" + '\n'
      																+ "[异常分析] 当前SQL语句为:[" + querySQL + "]" + '\n'
      																+ "[异常分析] 异常信息为:" + se.toString() );

    }
    finally {
    	closeResultSet();
    	closeStatement();
      closeConnection();
    }

  	return al;

  }

  /**
   *
   * 执行自定义更新数据操作
   *
   */
  public void runUpdateSql( String sql ) throws SequenceDAOException,ConnectionDAOException {

		getConnection();

    try{

			log.info( "SequenceDAO.runUpdateSql().PrepareSQL = " + sql );
			// The SQL runs exactly as given with no bound parameters, and the update count is
			// discarded.
			stmt = conn.prepareStatement( sql );

			stmt.executeUpdate();

    }
    catch(SQLException se)  {

      throw new SequenceDAOException( "[异常分析] 当调用SequenceDAO.runUpdateSql(String sql)时发生异常:" + '\n'
      																+ "[异常分析] 当前SQL语句为:[" + sql + "]" + '\n'
      																+ "[异常分析] 异常信息为:" + se.toString() );
    }
    finally {
    	closeStatement();
      closeConnection();
    }

  }

  /**
   *
   * 根据条件获取Sequence数据总数
   *
   */
  public String getCountByCond( String condition ) throws SequenceDAOException,ConnectionDAOException {

		getConnection();

  	// Stays "" when the query returns no row, whereas getCount starts from "0".
  	String count = "";

    try{

			log.info( "SequenceDAO.getCountByCond().PrepareSQL = " + SequenceSQLStatement.COUNT_ALL_SEQUENCE + condition );

			stmt = conn.prepareStatement( SequenceSQLStatement.COUNT_ALL_SEQUENCE + condition );

			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while( result.next() ) {

				// Column 1 is read by the label reported in the metadata, and the loop keeps the
				// value from the last row.
				count = result.getString( rsmd.getColumnName( 1 ) );

			}

		}
    catch(SQLException se ) {

      throw new SequenceDAOException( "[异常分析] 当调用SequenceDAO.getCountByCond(String condition)时发生异常:" + '\n'
      																+ "[异常分析] 当前SQL语句为:[" + SequenceSQLStatement.COUNT_ALL_SEQUENCE + condition + "]" + '\n'
      																+ "[异常分析] 异常信息为:" + se.toString() );

    }
    finally {
    	closeStatement();
      closeConnection();
    }

  	return count;

  }

  /**
   *
   * 获取Sequence数据总数
   *
   */
  public String getCount() throws SequenceDAOException,ConnectionDAOException{

		getConnection();

  	String count = "0";

  	// When getCountSQL returns null or "", no query runs; the else branch closes the connection
  	// and "0" is returned.
  	String countSQL = getCountSQL();

  	if( countSQL != null && !countSQL.equals("") ) {

	    try{

				log.info( "SequenceDAO.getCount().PrepareSQL = " + countSQL );

				stmt = conn.prepareStatement( countSQL );

				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();

				while( result.next() ) {

					count = result.getString( rsmd.getColumnName( 1 ) );

				}

			}
	    catch( SQLException se ) {

	      throw new SequenceDAOException( "[异常分析] 当调用SequenceDAO.getCount()时发生异常:" + '\n'
	      																+ "[异常分析] 当前SQL语句为:[" + countSQL + "]" + '\n'
	      																+ "[异常分析] 异常信息为:" + se.toString() );

	    }
	    finally {
	    	closeStatement();
	      closeConnection();
	    }

    } else {
	    closeConnection();
    }

  	return count;

  }

  /**
   *
   * 执行查询, 将所有行的各列值依次放入列表
   *
   */
  public ArrayList simplexResult( String sql ) throws SequenceDAOException,ConnectionDAOException{

		getConnection();

		ArrayList al = new ArrayList();

		try{

		  log.info( "SequenceDAO.simplexResult().PrepareSQL = " + sql );

		  stmt = conn.prepareStatement( sql );
		  result = stmt.executeQuery();
		  rsmd = stmt.getMetaData();

		  while( result.next() ) {

		    // Flattens row by row, so two rows of three columns give six entries: row 1's columns
		    // 1 to 3, then row 2's.
		    for( int i=0; i < rsmd.getColumnCount(); i++ ) {

		      al.add( result.getString(i + 1) );

		    }

		  }

		}
	  catch( SQLException se ) {

	    throw new SequenceDAOException( "[异常分析] 当调用SequenceDAO.simplexResult(String sql)时发生异常:" + '\n'
	          												        + "[异常分析] 当前SQL语句为:[" + sql + "]" + '\n'
	          												        + "[异常分析] 异常信息为:" + se.toString() );

	  }
	  finally {
	    closeStatement();
	    closeConnection();
	  }

		return al;

  }

  /**
   *
   * 执行查询, 每行结果以字符串数组放入列表
   *
   */
  public ArrayList multiResult( String sql ) throws SequenceDAOException,ConnectionDAOException{

		getConnection();

		ArrayList al = new ArrayList();

		try{

		  log.info( "SequenceDAO.multiResult().PrepareSQL = " + sql );

		  stmt = conn.prepareStatement( sql );
		  result = stmt.executeQuery();
		  rsmd = stmt.getMetaData();

		  // Read once before the loop, because every row of one result has the same column count.
		  int columnCount = rsmd.getColumnCount();

		  while( result.next() ) {

		  	// Each row gets its own array, so later rows never overwrite earlier entries in the
		  	// list.
		  	String[] bean = new String[ columnCount ];

		    for( int i=0; i < columnCount; i++ ) {

		    	bean[i] = result.getString(i + 1);

		    }

		    al.add( bean );

		  }

		}
	  catch( SQLException se ) {

	    throw new SequenceDAOException( "[异常分析] 当调用SequenceDAO.multiResult(String sql)时发生异常:" + '\n'
	          												        + "[异常分析] 当前SQL语句为:[" + sql + "]" + '\n'
	          												        + "[异常分析] 异常信息为:" + se.toString() );

	  }
	  finally {
	    closeStatement();
	    closeConnection();
	  }

		return al;

  }

	/**
	 *
	 * 获取SP中的out参数值列表
	 *
	 */
	public String[] callProcedure( String procedureName ,
	                               String[] inParams ,
	                               int outParamsLength ) throws SequenceDAOException,ConnectionDAOException {

		String[] outParams = new String[ outParamsLength ];

		StringBuffer prepareName = new StringBuffer();
	   	prepareName.append( "call " );
	   	prepareName.append( procedureName );
	   	// Writes one placeholder per input and output parameter; procedure p with 2 inputs and 1
	   	// output gives "call p(?,?,?)", while 0 parameters in total gives "call p" with no
	   	// parentheses.
	   	for (int i = 0; i < inParams.length + outParamsLength; i++) {

			if (i == 0) {
				prepareName.append( "(" );
			}

			prepareName.append("?");

			if (i == inParams.length + outParamsLength - 1) {
				prepareName.append( ")" );
			}
			else {
				prepareName.append( "," );
			}

		}

		try{

			// Unlike the other methods, getConnection sits inside the try here, so the finally
			// block runs even when it fails.
			getConnection();

			log.info( "SequenceDAO.callProcedure().PrepareCall = " + prepareName.toString() );
			cStmt = conn.prepareCall( prepareName.toString() );

			for( int i = 0; i < inParams.length; i++ ) {

		  	   	cStmt.setString((i + 1), inParams[i] );

		  	}

			for ( int i = 0; i < outParamsLength; i++) {

		        // Output parameters follow the inputs: with 2 inputs, output i is registered at
		        // position 3 + i, typed VARCHAR.
		        cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR );

		    }

			cStmt.execute();

			for( int i = 0; i < outParamsLength ; i++) {

			    // A null output value is stored as "", so the returned array never holds null.
			    outParams[i] = cStmt.getString( inParams.length + i + 1 ) == null ? "" : cStmt.getString( inParams.length + i + 1 );

			}

		}
		catch( SQLException se ) {

			throw new SequenceDAOException( "[异常分析] 当调用SequenceDAO.callProcedure(String procedureName," +
					                                                            "String[] inParams," +
					                                                            "String[] outParams)时发生异常:" + '\n'
					                          													+ "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]" + '\n'
					                          													+ "[异常分析] 异常信息为:" + se.toString() );

		}
		finally {

			closeCallableStatement();
			closeConnection();

		}

		return outParams;

	}

}
