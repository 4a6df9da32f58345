/*
 * Stores configuration-instance rows keyed by the pair appdataid and code_id. It uses SQL texts
 * held in CfginstSQLStatement, with key conditions appended here. The constructor keeps a
 * CfginstForm that supplies the values for create and store, the keys for store and remove, the
 * code_id for getCfginstById, and the form passed to getQuerySQL in runQuerySql. Each method that
 * runs SQL calls the inherited getConnection before using conn, works through the inherited stmt,
 * result, rsmd or cStmt fields, and closes them in finally, so calls on one instance share these
 * fields. Query rows become new CfginstForm objects with four string columns, and SQLExceptions
 * are rethrown as CfginstDAOException with the SQL text.
 */
package org.solvelor.application.epb.cfginst.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.cfginst.bean.CfginstForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class CfginstDAO extends AbstractDAO {
    
    /**
	 * 接口属性
     * 全初始化为NULL
	 */
	private CfginstForm form = null;
	
	/**
	 * 带参数的构造函数
     * 链接connection并Log实例
	 */
	public CfginstDAO(CfginstForm f)
    	throws ConnectionDAOException {
        
    	this.form = f;
    	// Both inherited setup calls run at construction, before any method writes to log. A
    	// ConnectionDAOException here means no DAO is built.
    	getInstance();
    	getLogInstance();
    }
    
    /**
	 * 增加数据库中用户配置实例信息
     * 数据来源：CfginstForm form
	 */
	public synchronized void create() 
        throws CfginstDAOException, ConnectionDAOException {
        
        // Only create is synchronized. The values are bound in the order appdataid, category_id,
        // code_id, p_codeid, which must match the placeholder order of INSERT_CFGINST.
        getConnection();
    	
        // 执行SQL
        try {
        	// INSERT SQL
        	log.info("CfginstDAO.create().PrepareSQL = " + CfginstSQLStatement.INSERT_CFGINST);
        	stmt = conn.prepareStatement(CfginstSQLStatement.INSERT_CFGINST);
        	// INSERT 参数
        	stmt.setString(1,form.getAppdataid());
        	stmt.setString(2,form.getCategoryId());
        	stmt.setString(3,form.getCodeId());
        	stmt.setString(4,form.getPCodeid());
            stmt.executeUpdate();
        } catch(SQLException se) {
            throw new CfginstDAOException("[异常分析] 当调用"
                    + "CfginstDAO.insert()时发生异常:"
                    + "\n[异常分析] 当前SQL语句为:["+CfginstSQLStatement.INSERT_CFGINST+"]"
                    + "\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }
	
	/**
	 * 更新用户配置实例的信息
     * 数据来源：CfginstForm form
	 */
    public void store() 
    	throws CfginstDAOException, ConnectionDAOException {
        
    	getConnection();
    	
        // 执行SQL
        try {
        	// UPDATE SQL
        	log.info("CfginstDAO.store().PrepareSQL = " + CfginstSQLStatement.UPDATE_CFGINST + "appdataid = ? AND code_id = ?");
        	// The key condition is appended straight onto UPDATE_CFGINST, so that text must end
        	// where a condition can follow. The two appended placeholders become positions 5 and
        	// 6.
        	stmt = conn.prepareStatement(CfginstSQLStatement.UPDATE_CFGINST + "appdataid = ? AND code_id = ?");
        	// UPDATE 参数
        	stmt.setString(1,form.getAppdataid());
        	stmt.setString(2,form.getCategoryId());
        	stmt.setString(3,form.getCodeId());
        	stmt.setString(4,form.getPCodeid());
        	// The match uses the form's appdataid and code_id, the same values bound in positions
        	// 1 and 3. The row is therefore found by the keys the form currently holds.
        	stmt.setString(5,form.getAppdataid());
        	stmt.setString(6,form.getCodeId());
            stmt.executeUpdate();
        } catch(SQLException se) {
            throw new CfginstDAOException("[异常分析] 当调用"
                    + "CfginstDAO.store()时发生异常:"
                    + "\n[异常分析] 当前SQL语句为:["+CfginstSQLStatement.UPDATE_CFGINST+"]"
                    + "\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }
    
    /**
	 * 删除用户配置实例的信息
	 */
    public void remove() 
    	throws CfginstDAOException, ConnectionDAOException {
        
    	getConnection();
    	
        // 执行SQL
        try {
        	// DELETE SQL
        	StringBuffer condition = new StringBuffer();
        	// Removes only rows whose appdataid and code_id both equal the form's values. When no
        	// row matches, nothing is deleted and no error is raised.
        	condition.append(" WHERE appdataid = ? AND code_id = ?");
        	log.info("CfginstDAO.remove().PrepareSQL = " + CfginstSQLStatement.DELETE_CFGINST + condition.toString());
        	stmt = conn.prepareStatement(CfginstSQLStatement.DELETE_CFGINST + condition.toString());
        	stmt.setString(1,form.getAppdataid());
        	stmt.setString(2,form.getCodeId());
            stmt.executeUpdate();
        } catch(SQLException se) {
            throw new CfginstDAOException("[异常分析] 当调用"
                    + "CfginstDAO.remove()时发生异常:"
                    + "\n[异常分析] 当前SQL语句为:["+CfginstSQLStatement.DELETE_CFGINST+"]"
                    + "\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }
	
	/**
	 * 取得所有用户配置实例的信息
	 */	
	public ArrayList getAllCfginst() 
    	throws CfginstDAOException, ConnectionDAOException {
		
        // 执行SQL
        return runQuerySql(CfginstSQLStatement.SELECT_ALL_CFGINST);
    }
    
    /**
	 * 根据id取得用户配置实例信息
	 */
	public ArrayList getCfginstById(String id) 
	    throws CfginstDAOException, ConnectionDAOException {
        
		getConnection();
		ArrayList al = new ArrayList();
        // 执行SQL
		try {
			// SELECT SQL
			log.info("CfginstDAO.getCfginstById().PrepareSQL = " + CfginstSQLStatement.SELECT_CFGINST_BYID + "appdataid = ? AND code_id = ?");
			// id is matched against appdataid, and the form's code_id against code_id. The result
			// therefore depends on both the argument and the constructor's form.
			stmt = conn.prepareStatement(CfginstSQLStatement.SELECT_CFGINST_BYID + "appdataid = ? AND code_id = ?");
			// SELECT 参数
			stmt.setString(1, id);
			stmt.setString(2, form.getCodeId());
			result = stmt.executeQuery();
            while(result.next()) {
            	// This local form hides the field. The field's code_id was bound before the loop,
            	// so hiding it here does not change the query.
            	CfginstForm form = new CfginstForm();
            	form.setAppdataid(result.getString("appdataid"));
            	form.setCategoryId(result.getString("category_id"));
            	form.setCodeId(result.getString("code_id"));
            	form.setPCodeid(result.getString("p_codeid"));
            	al.add(form);
            }
		} catch(SQLException se) {
			throw new CfginstDAOException("[异常分析] 当调用"
                    + "CfginstDAO.getCfginstByID(String id)时发生异常:"
                    + "\n[异常分析] 当前SQL语句为:["+CfginstSQLStatement.SELECT_CFGINST_BYID+"]"
                    + "\n[异常分析] 当前SQL参数为:["+id+"]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }   
        // Empty when no row matches. More than one entry is possible if the table allows duplicate
        // key pairs.
        return al;
    }

	/**
	 * 根据查询条件取得用户配置实例的信息
	 */	
	public ArrayList getCfginstByCond(String condition) 
    	throws CfginstDAOException, ConnectionDAOException {
		
        // 执行SQL
        return runQuerySql(CfginstSQLStatement.SELECT_ALL_CFGINST + condition);
    }
	
	/**
	 * 根据查询条件返回用户配置实例的信息列表
	 */	
	public ArrayList runQuerySql(String sql) 
    	throws CfginstDAOException, ConnectionDAOException {
		
		getConnection();
		ArrayList al = new ArrayList();
		// The inherited getQuerySQL rewrites the SQL using this DAO's form. The rewritten text is
		// what gets logged, prepared and quoted if the query fails.
		String querySQL = getQuerySQL(sql,form);
        // 执行SQL
		try{
			log.info("CfginstDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			// No parameters are bound, so the query text must be complete as given.
			result = stmt.executeQuery();
            while(result.next()) {
            	CfginstForm form = new CfginstForm();
            	form.setAppdataid(result.getString("appdataid"));
            	form.setCategoryId(result.getString("category_id"));
            	form.setCodeId(result.getString("code_id"));
            	form.setPCodeid(result.getString("p_codeid"));
            	al.add(form);
            }
		} catch(SQLException se) {
			throw new CfginstDAOException("[异常分析] 当调用"
                    + "CfginstDAO.runQuerySql(String sql)时发生异常:"
                    + "\n[异常分析] 当前SQL语句为:["+querySQL+"]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
        	closeResultSet();
            closeStatement();
            closeConnection();
        } 
        return al;
        
    }
    
    /**
     * 自定义SQL操作 UPDATE
     * 准备SQL语句 + 执行
     */
    public void runUpdateSql(String sql) 
    	throws CfginstDAOException, ConnectionDAOException {
        
        getConnection();
        // 执行SQL
        try {
        	log.info("CfginstDAO.runUpdateSql().PrepareSQL = " + sql);
        	stmt = conn.prepareStatement(sql);
            // Runs caller-supplied text with no bound parameters and discards the update count.
            stmt.executeUpdate();
        }catch(SQLException se) {
            throw new CfginstDAOException("[异常分析] 当调用"
                    + "CfginstDAO.runUpdateSql(String sql)时发生异常:"
                    + "\n[异常分析] 当前SQL语句为:["+sql+"]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }
    
    /**
     * 取得按条件取得用户配置实例的记录数
     */
    public String getCountByCond(String condition) 
        throws CfginstDAOException, ConnectionDAOException {
        
        getConnection();
        // Stays "" when no row comes back. With several rows, the first column of the last row is
        // returned.
        String count = "";
        // 执行SQL
        try {
        	log.info("CfginstDAO.getCountByCond().PrepareSQL = " + CfginstSQLStatement.COUNT_ALL_CFGINST + condition);
        	stmt = conn.prepareStatement(CfginstSQLStatement.COUNT_ALL_CFGINST + condition);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // The first column is fetched by the name the statement's metadata gives it, not
                // by index.
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch(SQLException se) {
            throw new CfginstDAOException("[异常分析] 当调用"
                    + "CfginstDAO.getCountByCond(String condition)时发生异常:"
                    + "\n[异常分析] 当前SQL语句为:["+CfginstSQLStatement.COUNT_ALL_CFGINST + condition+"]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return count;
    }
    
    /**
     * 取得用户配置实例的记录数
     */
    public String getCount() 
        throws CfginstDAOException, ConnectionDAOException {
        
        getConnection();
        // Returned unchanged when getCountSQL gives null or an empty string, or when the count
        // query returns no rows.
        String count = "0";
        String countSQL = getCountSQL();
        if(countSQL!=null && !countSQL.equals("")){
            // 执行SQL
            try {
            	log.info("CfginstDAO.getCount().PrepareSQL = " + countSQL);
            	stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while (result.next()) {
                    count = result.getString(rsmd.getColumnName(1));
                }
            } catch(SQLException se) {
                throw new CfginstDAOException("[异常分析] 当调用"
                        + "CfginstDAO.getCount()时发生异常:"
                        + "\n[异常分析] 当前SQL语句为:["+countSQL+"]\n"
                        + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
        } else {
            // This path skips the try/finally, so the connection opened above is closed here.
            closeConnection();
        }
        return count;
    }
    
    /**
     * 取得简单的SQL操作结果
     * 所有数据的所有字段依次放入同一列表
     */
    public ArrayList simplexResult(String sql) 
    	throws CfginstDAOException, ConnectionDAOException {
    	
        getConnection();
    	ArrayList al = new ArrayList();
    	// 执行SQL
        try {
        	log.info("CfginstDAO.simplexResult().PrepareSQL = " + sql);
        	stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()) {
            	// All columns of all rows go into one flat list, row by row: 2 rows of 3 columns
            	// give 6 entries. The column count is read from the metadata again on each pass.
            	for(int i = 0; i < rsmd.getColumnCount(); i++) {
            		al.add(result.getString(i+1));
            	}
            }
        } catch(SQLException se) {
            throw new CfginstDAOException("[异常分析] 当调用"
                    + "CfginstDAO.simplexResult(String sql)时发生异常:"
                    + "\n[异常分析] 当前SQL语句为:["+sql+"]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }
    
    /**
     * 取得简单的SQL操作结果
     * 返回所有数据的所有字段
     */
    public ArrayList multiResult(String sql) 
    	throws CfginstDAOException, ConnectionDAOException {
    	
        getConnection();
    	ArrayList al = new ArrayList();
    	// 执行SQL
        try {
        	log.info("CfginstDAO.multiResult().PrepareSQL = " + sql);
        	stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while(result.next()) {
				// One String[] per row, sized from the column count read once before the loop.
				// Values are taken in column order from position 1.
				String[] bean = new String[columnCount];
            	for(int i = 0; i < columnCount; i++) {
            		bean[i] = result.getString(i+1);
            	}
            	al.add(bean);
            }
        } catch(SQLException se) {
            throw new CfginstDAOException("[异常分析] 当调用"
                    + "CfginstDAO.multiResult(String sql)时发生异常:"
                    + "\n[异常分析] 当前SQL语句为:["+sql+"]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }
    
    /**
     * 自定义SQL 调用存储过程
     */
    public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) 
    	throws CfginstDAOException, ConnectionDAOException {
    	
    	String[] outParams = new String[outParamsLength];
    	// procedure SQL
    	StringBuffer prepareName = new StringBuffer();
    	// call 过程名(?,?,?)
    	prepareName.append("call ");
    	prepareName.append(procedureName);
    	// Builds the placeholder text: with 1 in and 2 out parameters, procedure p gives "call
    	// p(?,?,?)". With no parameters the loop is skipped and no parentheses are added.
    	for(int i = 0; i < inParams.length + outParamsLength; i++) {
    		if(i == 0) {
    			prepareName.append("(");
    		}
    		prepareName.append("?");
    		if(i == inParams.length + outParamsLength - 1) {
    			prepareName.append(")");
    		} else {
    			prepareName.append(",");
    		}
    	}
    	try {
    		
			// Connecting inside the try means the finally block also runs when getConnection
			// fails.
			getConnection();
			// procedure
			log.info("CfginstDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			// IN 参数设置
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			// OUT 参数设置
			for (int i = 0; i < outParamsLength; i++) {
				// Out positions follow the in positions. With 1 in parameter, the out parameters
				// sit at positions 2 and 3, all registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length+ i + 1, Types.VARCHAR);
			}
			cStmt.execute();
			for (int i = 0; i < outParamsLength; i++) {
				// A null out value becomes "", so each returned slot is non-null once execute
				// succeeds.
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? ""
						: cStmt.getString(inParams.length + i + 1);
			}
    	} catch(SQLException se) {
            throw new CfginstDAOException("[异常分析] 当调用"
                    + "CfginstDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:"
                    + "\n[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
        	closeCallableStatement();
            closeConnection();
        }
        return outParams;
    }
}
