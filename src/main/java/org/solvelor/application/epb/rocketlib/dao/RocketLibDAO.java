/*
 * Inserts, updates, deletes and reads the records described by a RocketLibForm through JDBC,
 * sharing the connection, statement, result set and metadata fields that AbstractDAO supplies.
 * create, store and remove take every bound value from the form given to the constructor. The
 * query methods build new RocketLibForm objects, flat string lists or String arrays from whatever
 * rows come back. Each method gets a connection through getConnection and gives it back through
 * closeConnection before it returns or throws, so calls on one instance share those fields and
 * should not overlap. Every SQLException is rethrown as RocketLibDAOException, carrying the SQL
 * text and the driver message.
 */
package org.solvelor.application.epb.rocketlib.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.rocketlib.bean.RocketLibForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class RocketLibDAO extends AbstractDAO {
  /**
   * create, store and remove bind their values from this form, and runQuerySql passes it to
   * getQuerySQL. The query methods keep their row objects in locals, so it is never overwritten.
   */
  private RocketLibForm form = null;
	
	/**
	 * If setup throws ConnectionDAOException, the exception passes to the caller and no DAO is
	 * returned.
	 */
	public RocketLibDAO(RocketLibForm form) throws ConnectionDAOException {
	  super();
	  this.form = form;
  	getInstance();
  	getLogInstance();
	}
  /**
   * 插入一个RocketLibForm
   * @throws RocketLibDAOException
   * @throws ConnectionDAOException
   */
  public synchronized void create() throws RocketLibDAOException,ConnectionDAOException{
    getConnection();
    // synchronized keeps concurrent create calls on one DAO from overwriting each other's conn and
    // stmt. The seven values follow the placeholder order of INSERT_ROCKETLIB, with runitid
    // fourth.
    try{
        log.info("RocketLibDAO.create().PrepareSQL = " + RocketLibSQLStatement.INSERT_ROCKETLIB);
        stmt = conn.prepareStatement(RocketLibSQLStatement.INSERT_ROCKETLIB);// 建立prepareStatement
        stmt.setString(1, form.getBatchid());// 第1个参数
        stmt.setString(2, form.getRocketid());// 第2个参数
        stmt.setString(3, form.getRocketusedid());// 第3个参数
        stmt.setString(4, form.getRunitid());// 第4个参数
        stmt.setString(5, form.getRunitnm());// 第5个参数
        stmt.setString(6, form.getRunittp());// 第6个参数
        stmt.setString(7, form.getTasknumid());// 第7个参数
        stmt.executeUpdate();// 执行更新
    } catch (SQLException se) {
        throw new RocketLibDAOException(
            "[异常分析] 当调用RocketLibDAO.insert()时发生异常:\n" +
            "[异常分析] 当前SQL语句为:[" + RocketLibSQLStatement.INSERT_ROCKETLIB + "]\n" +
            "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
            "[异常分析] 异常信息为:" + se.toString()
        );
    } finally {
        closeStatement();
        closeConnection();
    }
  }	
  /**
   * 更新一个RocketLibForm
   * @throws RocketLibDAOException
   * @throws ConnectionDAOException
   */
  public void store() throws RocketLibDAOException,ConnectionDAOException{
    getConnection();
    try{
        log.info("RocketLibDAO.store().PrepareSQL = " + RocketLibSQLStatement.UPDATE_ROCKETLIB);
        stmt = conn.prepareStatement(RocketLibSQLStatement.UPDATE_ROCKETLIB);// 建立prepareStatement
        stmt.setString(1, form.getBatchid());// 第1个参数
        stmt.setString(2, form.getRocketid());// 第2个参数
        stmt.setString(3, form.getRocketusedid());// 第3个参数
        stmt.setString(4, form.getRunitid());// 第4个参数
        stmt.setString(5, form.getRunitnm());// 第5个参数
        stmt.setString(6, form.getRunittp());// 第6个参数
        stmt.setString(7, form.getTasknumid());// 第7个参数
        // The eighth placeholder takes runitid again, after the same seven values that create
        // binds, so UPDATE_ROCKETLIB needs eight placeholders with this one last.
        stmt.setString(8, form.getRunitid());
        stmt.executeUpdate();// 执行更新
    } catch (SQLException se) {
        throw new RocketLibDAOException(
            "[异常分析] 当调用RocketLibDAO.store()时发生异常:\n" +
            "[异常分析] 当前SQL语句为:[" + RocketLibSQLStatement.UPDATE_ROCKETLIB + "]\n" +
            "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
            "[异常分析] 异常信息为:" + se.toString()
        );
    } finally {
        closeStatement();
        closeConnection();
    }
  }
  /**
   * 删除一个RocketLibForm
   * @throws RocketLibDAOException
   * @throws ConnectionDAOException
   */
  public void remove() throws RocketLibDAOException,ConnectionDAOException{
    getConnection();
    try{
        StringBuffer condition = new StringBuffer();
        // Only one runitid is matched. A comma-separated value is not split here and is compared
        // as a single string.
        condition.append(" WHERE runitid = ?");
        log.info("RocketLibDAO.remove().PrepareSQL = " + RocketLibSQLStatement.DELETE_ROCKETLIB + condition.toString());
        stmt = conn.prepareStatement(RocketLibSQLStatement.DELETE_ROCKETLIB + condition.toString());// 建立prepareStatement
        stmt.setString(1, form.getRunitid());
        stmt.executeUpdate();// 执行更新
    } catch (SQLException se) {
        throw new RocketLibDAOException(
            "[异常分析] 当调用RocketLibDAO.remove()时发生异常:\n" +
            "[异常分析] 当前SQL语句为:[" + RocketLibSQLStatement.DELETE_ROCKETLIB + "]\n" +
            "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
            "[异常分析] 异常信息为:" + se.toString()
        );
    } finally {
        closeStatement();
        closeConnection();
    }
  }
  /**
   * 返回所有RocketLibForm对象
   * @return 由RocketLibForm对象组成的ArrayList
   * @throws RocketLibDAOException
   * @throws ConnectionDAOException
   */
  public ArrayList getAllRocketLib() throws RocketLibDAOException,ConnectionDAOException{
  	// This goes through runQuerySql, so the statement also passes through getQuerySQL.
  	return runQuerySql(RocketLibSQLStatement.SELECT_ALL_ROCKETLIB);
  }  
  /**
   * 通过主键返回所有RocketLibForm对象
   * @param id 对应于DAO中的主键列
   * @return 由RocketLibForm对象组成的ArrayList
   * @throws RocketLibDAOException
   * @throws ConnectionDAOException
   */
  public ArrayList getRocketLibById(String id) throws RocketLibDAOException,ConnectionDAOException{
  	// id is bound to SELECT_ROCKETLIB_BYID, and rows are mapped exactly as in runQuerySql, but
  	// this SQL skips getQuerySQL. If no row matches, the list is empty.
  	getConnection();
  	ArrayList al = new ArrayList();
    try{
      log.info("RocketLibDAO.getRocketLibById().PrepareSQL = " + RocketLibSQLStatement.SELECT_ROCKETLIB_BYID);
      stmt = conn.prepareStatement(RocketLibSQLStatement.SELECT_ROCKETLIB_BYID);// 建立prepareStatement
      stmt.setString(1,id); // 第1个参数
      result = stmt.executeQuery();// 执行查询
      
      while (result.next()) {
      	RocketLibForm form = new RocketLibForm();
      	form.setBatchid(result.getString("batchid"));
      	form.setRocketid(result.getString("rocketid"));
      	form.setRocketusedid(result.getString("rocketusedid"));
      	form.setRunitid(result.getString("runitid"));
      	form.setRunitnm(result.getString("runitnm"));
      	form.setRunittp(result.getString("runittp"));
      	form.setTasknumid(result.getString("tasknumid"));
      	// rocketusednm, rocketusedseq, tasknumseq and tasknumnm are read here but never written by
      	// create or store. The selected result must still include them, or getString fails the
      	// whole call.
      	form.setRocketusednm(result.getString("rocketusednm"));
      	form.setRocketusedseq(result.getString("rocketusedseq"));
      	form.setTasknumseq(result.getString("tasknumseq"));
      	form.setTasknumnm(result.getString("tasknumnm"));
      	al.add(form);
      }
    } catch (SQLException se) {
        throw new RocketLibDAOException(
            "[异常分析] 当调用RocketLibDAO.getRocketLibByID(String id)时发生异常:\n" +
            "[异常分析] 当前SQL语句为:[" + RocketLibSQLStatement.SELECT_ROCKETLIB_BYID + "]\n" +
            "[异常分析] 当前SQL参数为:[" + id + "]\n" +
            "[异常分析] 异常信息为:" + se.toString()
        );
    } finally {
        closeResultSet();
        closeStatement();
        closeConnection();
    }
    return al;  	
  }
  /**
   * 返回满足条件查询支持的所有RocketLibForm对象
   * @param condition 用于补全SQL语句的条件语句
   * @return 由RocketLibForm对象组成的ArrayList
   * @throws RocketLibDAOException
   * @throws ConnectionDAOException
   */
  public ArrayList getRocketLibByCond(String condition) throws RocketLibDAOException,ConnectionDAOException{
  	// condition is appended as raw text with no separator or keyword, and any quoting inside it is
  	// left to the caller.
  	return runQuerySql(RocketLibSQLStatement.SELECT_ALL_ROCKETLIB + condition);
  }  
  /**
   * 运行查询SQL语句
   * @param sql
   * @return 由RocketLibForm对象组成的ArrayList
   * @throws RocketLibDAOException
   * @throws ConnectionDAOException
   */
  public ArrayList runQuerySql(String sql) throws RocketLibDAOException,ConnectionDAOException{
  	getConnection();
  	ArrayList al = new ArrayList();
  	// querySQL, the form-dependent result of getQuerySQL, is what gets prepared, logged and put in
  	// the error message; sql itself is never run directly.
  	String querySQL = getQuerySQL(sql,form);
    try{
      log.info("RocketLibDAO.runQuerySql().PrepareSQL = " + querySQL);
      stmt = conn.prepareStatement(querySQL);// 建立prepareStatement
      result = stmt.executeQuery();// 执行查询
      
      while (result.next()) {
      	// A fresh object is made for each row. The local name hides the field, which stays
      	// unchanged.
      	RocketLibForm form = new RocketLibForm();
      	form.setBatchid(result.getString("batchid"));
      	form.setRocketid(result.getString("rocketid"));
      	form.setRocketusedid(result.getString("rocketusedid"));
      	form.setRunitid(result.getString("runitid"));
      	form.setRunitnm(result.getString("runitnm"));
      	form.setRunittp(result.getString("runittp"));
      	form.setTasknumid(result.getString("tasknumid"));
      	form.setRocketusednm(result.getString("rocketusednm"));
      	form.setRocketusedseq(result.getString("rocketusedseq"));
      	form.setTasknumseq(result.getString("tasknumseq"));
      	form.setTasknumnm(result.getString("tasknumnm"));
      	al.add(form);
      }
    } catch (SQLException se) {
        throw new RocketLibDAOException(
            "[异常分析] 当调用RocketLibDAO.runQuerySql(String sql)时发生异常:\n" +
            "[异常分析] 当前SQL语句为:[" + querySQL + "]\n" +
            "[异常分析] 异常信息为:" + se.toString()
        );
    } finally {
        closeResultSet();
        closeStatement();
        closeConnection();
    }
    return al;	
  }
  /**
   * 运行更新SQL语句
   * @param sql
   * @throws RocketLibDAOException
   * @throws ConnectionDAOException
   */
  public void runUpdateSql(String sql) throws RocketLibDAOException,ConnectionDAOException{
  	getConnection();
    try{
      log.info("RocketLibDAO.runUpdateSql().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);// 建立prepareStatement
      // No parameters are bound, so sql must be complete. The update count from executeUpdate is
      // discarded.
      stmt.executeUpdate();// 执行更新
    } catch (SQLException se) {
        throw new RocketLibDAOException(
            "[异常分析] 当调用RocketLibDAO.runUpdateSql(String sql)时发生异常:\n" +
            "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
            "[异常分析] 异常信息为:" + se.toString()
        );
    } finally {
        closeStatement();
        closeConnection();
    }	
  }
  /**
   * 通过条件获得当前对象计数
   * @param condition 用于补全SQL语句的条件语句
   * @return 当前表对应的对象记录数
   * @throws RocketLibDAOException
   * @throws ConnectionDAOException
   */
  public String getCountByCond(String condition) throws RocketLibDAOException,ConnectionDAOException{
  	getConnection();
  	// The count starts empty, so a query with no rows returns "", unlike getCount, which starts at
  	// "0". With several rows, the last row's value is kept.
  	String count = "";
  	try {
  		log.info("RocketLibDAO.getCountByCond().PrepareSQL = " + RocketLibSQLStatement.COUNT_ALL_ROCKETLIB + condition);
  		stmt = conn.prepareStatement(RocketLibSQLStatement.COUNT_ALL_ROCKETLIB + condition);// 建立prepareStatement
  		result = stmt.executeQuery();// 执行查询
  		rsmd = stmt.getMetaData();
  		while(result.next()) {
  			// The first column's name from the metadata serves as the lookup key, so the count
  			// column needs no fixed alias.
  			count = result.getString(rsmd.getColumnName(1));
  		}
  	} catch (SQLException se) {
      throw new RocketLibDAOException(
          "[异常分析] 当调用RocketLibDAO.getCountByCond(String condition)时发生异常:\n" +
          "[异常分析] 当前SQL语句为:[" + RocketLibSQLStatement.COUNT_ALL_ROCKETLIB + condition + "]\n" +
          "[异常分析] 异常信息为:" + se.toString()
      );
	  } finally {
	  	closeStatement();
	  	closeConnection();
	  }
  	return count;
  }
  /**
   * 获得当前对象计数
   * @return 当前表对应的对象记录数
   * @throws RocketLibDAOException
   * @throws ConnectionDAOException
   */
  public String getCount() throws RocketLibDAOException,ConnectionDAOException{
  	getConnection();
  	String count = "0";
  	String countSQL = getCountSQL();
  	// A null or empty count SQL skips the query and returns "0". The else branch then releases the
  	// connection taken at the top.
  	if (countSQL != null && !countSQL.equals("")) {
	  	try {
	  		log.info("RocketLibDAO.getCount().PrepareSQL = " + countSQL);
	  		stmt = conn.prepareStatement(countSQL);// 建立prepareStatement
	  		result = stmt.executeQuery();// 执行查询
	  		rsmd = stmt.getMetaData();
	  		while(result.next()) {
	  			count = result.getString(rsmd.getColumnName(1));
	  		}
	  	} catch (SQLException se) {
	      throw new RocketLibDAOException(
	          "[异常分析] 当调用RocketLibDAO.getCount()时发生异常:\n" +
	          "[异常分析] 当前SQL语句为:[" + countSQL + "]\n" +
	          "[异常分析] 异常信息为:" + se.toString()
	      );
		  } finally {
		  	closeStatement();
		  	closeConnection();
		  }
  	} else {
  		closeConnection();
  	}
  	return count;  
  }
  /**
   * 获得当前数据表的一个简单查询结果,所有行的所有字段值依次加入同一个列表
   * @param sql SQL语句
   * @return 返回查询字符串ArrayList
   * @throws RocketLibDAOException
   * @throws ConnectionDAOException
   */
  public ArrayList simplexResult(String sql) throws RocketLibDAOException,ConnectionDAOException{
  	getConnection();
  	ArrayList al = new ArrayList();
  	try {
  		log.info("RocketLibDAO.simplexResult().PrepareSQL = " + sql);
  		stmt = conn.prepareStatement(sql);// 建立prepareStatement
  		result = stmt.executeQuery();// 执行查询
  		rsmd = stmt.getMetaData();
  		while(result.next()) {
  			// Every row is flattened into one list: three rows of two columns give six strings in
  			// row order. A caller must know the column count to regroup them.
  			for (int i = 0;i < rsmd.getColumnCount();i++) {
  				al.add(result.getString(i + 1));
  			}
  		}
  	} catch (SQLException se) {
      throw new RocketLibDAOException(
          "[异常分析] 当调用RocketLibDAO.simplexResult(String sql)时发生异常:\n" +
          "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
          "[异常分析] 异常信息为:" + se.toString()
      );
	  } finally {
	  	closeStatement();
	  	closeConnection();
	  }
  	return al;  	
  }
  /**
   * 获得当前数据表的多重查询结果,每一行的字段值作为一个字符串数组加入列表
   * @param sql SQL语句
   * @return 返回查询字符串ArrayList
   * @throws RocketLibDAOException
   * @throws ConnectionDAOException
   */
  public ArrayList multiResult(String sql) throws RocketLibDAOException,ConnectionDAOException{
  	getConnection();
  	ArrayList al = new ArrayList();
  	try {
  		log.info("RocketLibDAO.multiResult().PrepareSQL = " + sql);
  		stmt = conn.prepareStatement(sql);// 建立prepareStatement
  		result = stmt.executeQuery();// 执行查询
  		rsmd = stmt.getMetaData();
  		String[] bean;
  		// The column count is read once, and each row gets its own array of that length.
  		int columnCount = rsmd.getColumnCount();
  		  		
  		while(result.next()) {
  			bean = new String[columnCount];
  			for (int i = 0;i < columnCount;i++) {
  				bean[i] = result.getString(i + 1);
  			}
  			al.add(bean);
  		}
  	} catch (SQLException se) {
      throw new RocketLibDAOException(
          "[异常分析] 当调用RocketLibDAO.multiResult(String sql)时发生异常:\n" +
          "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
          "[异常分析] 异常信息为:" + se.toString()
      );
	  } finally {
	  	closeStatement();
	  	closeConnection();
	  }
  	return al;
  }
  /**
   * 调用过程
   * @param procedureName 过程名
   * @param inParams 输入参数
   * @param outParamsLength 输出参数个数
   * @return String[] 过程返回值
   * @throws RocketLibDAOException
   * @throws ConnectionDAOException
   */
  public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws RocketLibDAOException,ConnectionDAOException{
  	String[] outParams = new String[outParamsLength];
  	StringBuffer prepareName = new StringBuffer();
  	prepareName.append("call ");
  	prepareName.append(procedureName);
  	// The call text has one question mark for each input and output, separated by commas and
  	// wrapped in parentheses. One input and two outputs give "call name(?,?,?)". With zero of
  	// both, the text is just "call name".
  	for (int i = 0;i < inParams.length + outParamsLength;i++) {
  		if (i == 0) prepareName.append("(");
  		prepareName.append("?");
  		if (i == inParams.length + outParamsLength - 1) {
  			prepareName.append(")");
  		} else {
  			prepareName.append(",");
  		}
  	}
	  try {
	  	// Connecting inside the try means a failure here still runs the finally cleanup.
	  	getConnection();
	  	log.info("RocketLibDAO.callProcedure().PrepareCall = " + prepareName.toString());
	    cStmt = conn.prepareCall(prepareName.toString());  // 建立callableStatement
	    for (int i = 0;i < inParams.length;i++) {
	    	cStmt.setString(i + 1, inParams[i]);// 输入参数
	    }
	    for (int i = 0;i < outParamsLength;i++) {
	    	// Output positions start right after the inputs, and all of them are typed VARCHAR.
	    	// With one input, the two outputs take positions 2 and 3.
	    	cStmt.registerOutParameter(i + inParams.length + 1, Types.VARCHAR);// 输出参数
	    }
	    cStmt.execute();// 执行过程
	    for (int i = 0;i < outParamsLength;i++) {
	    	// After execute, each output is read back and null becomes "". So the returned array
	    	// has no nulls, and its length equals outParamsLength.
	    	outParams[i] = cStmt.getString(i + inParams.length + 1) == null ? "":cStmt.getString(i + inParams.length + 1);
	    }
	  } catch (SQLException se) {
	      throw new RocketLibDAOException(
	          "[异常分析] 当调用RocketLibDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" +
	          "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" +
	          "[异常分析] 异常信息为:" + se.toString()
	      );
	  } finally {
	  	closeCallableStatement();
	  	closeConnection();
	  }
  	return outParams;
  }  
}
