/*
 * Reads and writes employee rows through JDBC, using the EmployeeForm passed to the constructor as
 * the source of values for insert, update, delete and the paged query. Each method takes a
 * connection with getConnection, keeps its statement, result set and metadata in the fields
 * inherited from AbstractDAO, and releases them in a finally block. A later call reuses those same
 * fields, so one call on an instance must finish before the next begins. Query methods turn each
 * row into a new EmployeeForm, or into plain strings. Every SQLException is rethrown as an
 * EmployeeDAOException that carries the SQL text.
 */
package org.solvelor.application.epb.employee.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.employee.bean.EmployeeForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class EmployeeDAO extends AbstractDAO {

    /**
     * Supplies the parameters for create, store and remove, and is passed to getQuerySQL in
     * runQuerySql. The query methods never change it.
     */
    private EmployeeForm form = null;

    /**
     * The form is stored before the base setup calls run, so every later method can read it.
     */
    public EmployeeDAO(EmployeeForm form) throws ConnectionDAOException {
    	this.form = form;
        getInstance();
        getLogInstance();
    }

    /*
     * 将当前form中的employee记录插入DB
     */
    public synchronized void create() throws EmployeeDAOException, ConnectionDAOException {
        // This call sits outside the try, so a ConnectionDAOException from it goes straight to the
        // caller and the finally block does not run.
        getConnection();
        try {
            log.info("EmployeeDAO.create().PrepareSQL = " + EmployeeSQLStatement.INSERT_EMPLOYEE);
            stmt = conn.prepareStatement(EmployeeSQLStatement.INSERT_EMPLOYEE);
            // Parameter positions 1 to 15 follow the column order of INSERT_EMPLOYEE, so a change
            // to that statement needs the same change here.
            stmt.setString(1, form.getCacode());
            stmt.setString(2, form.getEmpid());
            stmt.setString(3, form.getEmpnm());
            stmt.setString(4, form.getEmptpid());
            stmt.setString(5, form.getFoxno());
            stmt.setString(6, form.getGender());
            stmt.setString(7, form.getEmporgtpid());
            stmt.setString(8, form.getMobileno());
            stmt.setString(9, form.getMsngacctno());
            stmt.setString(10, form.getOemail());
            stmt.setString(11, form.getOtel1());
            stmt.setString(12, form.getOtel2());
            stmt.setString(13, form.getPostaddr());
            stmt.setString(14, form.getPostcode());
            stmt.setString(15, form.getSortseq());
            stmt.executeUpdate();
        } 
        catch (SQLException se) {
            // The message includes form.toString() so the failing values can be seen. The finally
            // block still closes the statement and connection before the exception leaves.
            throw new EmployeeDAOException(
                "[异常分析] 当调用EmployeeDAO.insert()时发生异常:\n" +
                "[异常分析] 当前SQL语句为:[" + EmployeeSQLStatement.INSERT_EMPLOYEE + "]\n" +
                "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                "[异常分析] 异常信息为:" + se.toString());
        } 
        finally {
            // The statement is closed before its connection.
            closeStatement();
            closeConnection();
        }
    }
    
    /*
     * 按empid更新DB中符合form要求的employee记录
     */
    public void store() throws EmployeeDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("EmployeeDAO.store().PrepareSQL = " + EmployeeSQLStatement.UPDATE_EMPLOYEE);
            stmt = conn.prepareStatement(EmployeeSQLStatement.UPDATE_EMPLOYEE);
            stmt.setString(1, form.getCacode());
            stmt.setString(2, form.getEmpid());
            stmt.setString(3, form.getEmpnm());
            stmt.setString(4, form.getEmptpid());
            stmt.setString(5, form.getFoxno());
            stmt.setString(6, form.getGender());
            stmt.setString(7, form.getEmporgtpid());
            stmt.setString(8, form.getMobileno());
            stmt.setString(9, form.getMsngacctno());
            stmt.setString(10, form.getOemail());
            stmt.setString(11, form.getOtel1());
            stmt.setString(12, form.getOtel2());
            stmt.setString(13, form.getPostaddr());
            stmt.setString(14, form.getPostcode());
            stmt.setString(15, form.getSortseq());
            // empid is bound a second time as parameter 16, after the same fifteen values that
            // create binds. UPDATE_EMPLOYEE therefore needs sixteen placeholders, with the record
            // key last.
            stmt.setString(16, form.getEmpid());
            stmt.executeUpdate();
        } 
        catch (SQLException se) {
            throw new EmployeeDAOException(
                "[异常分析] 当调用EmployeeDAO.store()时发生异常:\n" +
                "[异常分析] 当前SQL语句为:[" + EmployeeSQLStatement.UPDATE_EMPLOYEE + "]\n" +
                "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                "[异常分析] 异常信息为:" + se.toString());
        } 
        finally {
            closeStatement();
            closeConnection();
        }
    }

    /*
     * 删除当前employee在DB中的信息
     */
    public void remove() throws EmployeeDAOException, ConnectionDAOException {
        getConnection();
        try {
            String empid = form.getEmpid();
            // empid may hold a comma-separated list. A null empid becomes one null parameter.
            // split drops trailing empty pieces, so "a,b," gives two ids, while "" gives one empty
            // id.
            String[] ids = empid == null ? new String[] { null } : empid.split(",");
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            condition.append(" empid IN (");
            // One placeholder is added per id. For "a, 'b'" the clause is " WHERE empid IN (?,?)",
            // and the bound values are "a" and "b".
            for (int i = 0; i < ids.length; i++) {
                if (i > 0) condition.append(",");
                condition.append("?");
            }
            condition.append(")");
            log.info("EmployeeDAO.remove().PrepareSQL = " + EmployeeSQLStatement.DELETE_EMPLOYEE + condition.toString());
            stmt = conn.prepareStatement(EmployeeSQLStatement.DELETE_EMPLOYEE+ condition.toString());
            for (int i = 0; i < ids.length; i++) {
                // JDBC positions start at 1, so id i is bound to position i + 1. Each id is passed
                // through unquoteId first.
                stmt.setString(i + 1, unquoteId(ids[i]));
            }
            stmt.executeUpdate();
        } 
        catch (SQLException se) {
            throw new EmployeeDAOException(
                "[异常分析] 当调用EmployeeDAO.remove()时发生异常:\n" +
                "[异常分析] 当前SQL语句为:[" + EmployeeSQLStatement.DELETE_EMPLOYEE + "]\n" +
                "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                "[异常分析] 异常信息为:" + se.toString());
        } 
        finally {
            closeStatement();
            closeConnection();
        }
    }

    /*
     * 去除id两端的空白与单引号
     */
    private static String unquoteId(String id) {
        // A null id stays null, so the matching placeholder is bound to SQL NULL.
        if (id == null) return null;
        String s = id.trim();
        // Quotes are removed only when the value starts and ends with one and has at least two
        // characters. Inside, doubled quotes become single ones, so "'o''b'" gives "o'b" and "''"
        // gives "". A lone "'" is kept as it is.
        if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'")) {
            s = s.substring(1, s.length() - 1).replace("''", "'");
        }
        return s;
    }

    /*
     * Function: 
     *     所有员工记录
     * Param:
     *     无
     * Return: 
     *     返回EmployeeForm对象集合
     */
    public ArrayList getAllEmployee() throws EmployeeDAOException, ConnectionDAOException {
    	// The SQL goes through runQuerySql, so it is also rewritten by getQuerySQL with this DAO's
    	// form.
    	return runQuerySql(EmployeeSQLStatement.SELECT_ALL_EMPLOYEE);
    }

    /*
     * 通过employee ID值得到对应记录
     */
    public ArrayList getEmployeeById(String id) throws EmployeeDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("EmployeeDAO.getEmployeeById().PrepareSQL = " + EmployeeSQLStatement.SELECT_EMPLOYEE_BYID);
            stmt = conn.prepareStatement(EmployeeSQLStatement.SELECT_EMPLOYEE_BYID);
            // The id is bound as the only parameter. No matching row leaves the list empty instead
            // of throwing.
            stmt.setString(1, id);
            result = stmt.executeQuery();
            while (result.next()) {
                // This local form hides the field, so the rows read here never overwrite the DAO's
                // own form.
                EmployeeForm form = new EmployeeForm();
                form.setCacode(result.getString("cacode"));
                form.setEmpid(result.getString("empid"));
                form.setEmpnm(result.getString("empnm"));
                form.setEmptpid(result.getString("emptpid"));
                form.setFoxno(result.getString("foxno"));
                form.setGender(result.getString("gender"));
                form.setEmporgtpid(result.getString("emporgtpid"));
                form.setMobileno(result.getString("mobileno"));
                form.setMsngacctno(result.getString("msngacctno"));
                form.setOemail(result.getString("oemail"));
                form.setOtel1(result.getString("otel1"));
                form.setOtel2(result.getString("otel2"));
                form.setPostaddr(result.getString("postaddr"));
                form.setPostcode(result.getString("postcode"));
                form.setSortseq(result.getString("sortseq"));
                // These last four columns are read but never written by create or store.
                // SELECT_EMPLOYEE_BYID must still return them under these exact names, or
                // getString fails.
                form.setEmporgtpnm(result.getString("emporgtpnm"));
                form.setGenderName(result.getString("genderName"));
                form.setEmptpValue(result.getString("emptpValue"));
                form.setEmptpName(result.getString("emptpName"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new EmployeeDAOException(
                "[异常分析] 当调用EmployeeDAO.getEmployeeByID(String id)时发生异常:\n" +
                "[异常分析] 当前SQL语句为:[" + EmployeeSQLStatement.SELECT_EMPLOYEE_BYID + "]\n" +
                "[异常分析] 当前SQL参数为:[" + id + "]\n" +
                "[异常分析] 异常信息为:" + se.toString());
        }finally {
        	// The result set is closed first, then its statement, then the connection.
        	closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }
    

    /*
     * 通过自定义的条件进行查询
     */
    public ArrayList getEmployeeByCond(String condition) throws EmployeeDAOException, ConnectionDAOException{
    	// The condition is placed directly after SELECT_ALL_EMPLOYEE, so it must be SQL that can
    	// follow that statement.
    	return runQuerySql(EmployeeSQLStatement.SELECT_ALL_EMPLOYEE + condition);
    }
    
    /*
     * 通过自定义的SQL进行查询
     */
    public ArrayList runQuerySql(String sql) throws EmployeeDAOException, ConnectionDAOException{
        getConnection();
        ArrayList al = new ArrayList();
        // getQuerySQL builds the SQL that actually runs from the given SQL and the field form.
        // Because it runs before the try, the same text is logged, executed and reported if it
        // fails.
        String querySQL = getQuerySQL(sql, form);
        try {
            log.info("EmployeeDAO.runQuerySql().PrepareSQL = " + querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            // Every row adds one new EmployeeForm, filled by column name just as in
            // getEmployeeById.
            while (result.next()) {
                EmployeeForm form = new EmployeeForm();
                form.setCacode(result.getString("cacode"));
		        form.setEmpid(result.getString("empid"));
                form.setEmpnm(result.getString("empnm"));
                form.setEmptpid(result.getString("emptpid"));
                form.setFoxno(result.getString("foxno"));
                form.setGender(result.getString("gender"));
                form.setEmporgtpid(result.getString("emporgtpid"));
                form.setMobileno(result.getString("mobileno"));
                form.setMsngacctno(result.getString("msngacctno"));
                form.setOemail(result.getString("oemail"));
                form.setOtel1(result.getString("otel1"));
                form.setOtel2(result.getString("otel2"));
                form.setPostaddr(result.getString("postaddr"));
                form.setPostcode(result.getString("postcode"));
                form.setSortseq(result.getString("sortseq"));
                form.setEmporgtpnm(result.getString("emporgtpnm"));
                form.setGenderName(result.getString("genderName"));
                form.setEmptpValue(result.getString("emptpValue"));
                form.setEmptpName(result.getString("emptpName"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new EmployeeDAOException(
                "[异常分析] 当调用EmployeeDAO.runQuerySql(String sql)时发生异常:\n" +
                "[异常分析] 当前SQL语句为:[" + querySQL + "]\n" +
                "[异常分析] 异常信息为:" + se.toString());
        }finally {
        	closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

	/*
	 * 通过自定义的SQL进行更新操作
	 */
	public void runUpdateSql(String sql) throws EmployeeDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("EmployeeDAO.runUpdateSql().PrepareSQL = " + sql);
			// The SQL runs as given, with no parameters bound. The count of affected rows is
			// discarded.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new EmployeeDAOException(
				"[异常分析] 当调用EmployeeDAO.runUpdateSql(String sql)时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/*
	 * 取得记录集总数,自定义条件
	 */
	public String getCountByCond(String condition) throws EmployeeDAOException, ConnectionDAOException {
		getConnection();
		// The result stays "" when the query returns no rows. If it returns several rows, the last
		// one wins.
		String count = "";
		try {
			log.info("EmployeeDAO.getCountByCond().PrepareSQL = " + EmployeeSQLStatement.COUNT_ALL_EMPLOYEE + condition);
			stmt = conn.prepareStatement(EmployeeSQLStatement.COUNT_ALL_EMPLOYEE + condition);
			result = stmt.executeQuery();
			// Column 1 is looked up by its name from the statement metadata, so the count column
			// can have any alias.
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new EmployeeDAOException(
				"[异常分析] 当调用EmployeeDAO.getCountByCond(String condition)时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + EmployeeSQLStatement.COUNT_ALL_EMPLOYEE + condition + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/*
	 * 用基类给出的计数SQL取得记录总数,无SQL时返回"0"
	 */
	public String getCount() throws EmployeeDAOException, ConnectionDAOException {
		getConnection();
		// "0" is returned when there is no count SQL or when the query returns no rows.
		String count = "0";
		String countSQL = getCountSQL();
		// countSQL comes from the base class. If it is null or empty, no statement is prepared,
		// and only the connection opened above is closed.
		if (countSQL != null && !countSQL.equals("")) {
			try {
				log.info("EmployeeDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new EmployeeDAOException(
					"[异常分析] 当调用EmployeeDAO.getCount()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + countSQL + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}
		} else {
			closeConnection();
		}
		return count;
	}

	/*
	 * 通过自定义的SQL进行查询
	 */
	public ArrayList simplexResult(String sql) throws EmployeeDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("EmployeeDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// All columns of all rows are flattened into one list, row by row. Two rows of
				// three columns give six strings: row one's three values, then row two's.
				for(int i=0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i+1));
				}
			}
		} catch (SQLException se) {
			throw new EmployeeDAOException(
				"[异常分析] 当调用EmployeeDAO.simplexResult(String sql)时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/*
	 * 多输出参数的存储过程调用
	 */
	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws EmployeeDAOException, ConnectionDAOException {
		// A negative outParamsLength makes this array creation throw NegativeArraySizeException
		// before any connection is opened.
		String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
		// One placeholder is added for each in and out parameter. With two in and one out the text
		// is "call p(?,?,?)". With none, no parentheses are added and the text is just "call p".
		for (int i = 0; i < (inParams.length+outParamsLength); i++) {
			if (i == 0) prepareName.append("(");
			prepareName.append("?");
			if (i == (inParams.length+outParamsLength)-1) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			}
		}
        try {
			getConnection();
			log.info("EmployeeDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			// The in values take positions 1 to inParams.length, in array order.
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			for (int i = 0; i < outParamsLength; i++) {
				// The out parameters come right after the inputs and are all registered as
				// VARCHAR. With two inputs and one output, the output is at position 3.
				cStmt.registerOutParameter((inParams.length+i)+1, Types.VARCHAR);
			}
			cStmt.execute();
			for(int i = 0; i < outParamsLength;i++) {
				// A null output is turned into "", so the returned array never holds null after a
				// successful call.
				outParams[i] = cStmt.getString((inParams.length+i)+1) == null ? "":cStmt.getString((inParams.length+i)+1);
			}
        } catch (SQLException se) {
            throw new EmployeeDAOException(
                "[异常分析] 当调用EmployeeDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" +
                "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" +
                "[异常分析] 异常信息为:" + se.toString());
        }finally{
            // cStmt has its own close method, separate from closeStatement, which the other
            // methods use for stmt.
            closeCallableStatement();
            closeConnection();
        }
        return outParams;
	}
}
