/*
 * Reads and writes improvement records in the ADM_IMPROVEMENT table through JDBC, turning result
 * rows into ImprovementForm objects and binding a form's fields as statement parameters. A DAO is
 * built around one form, which create, store and remove read and which runQuerySql hands to
 * getQuerySQL. Each public method opens a connection with the inherited getConnection, uses the
 * inherited stmt, cStmt, result and rsmd fields shared by all methods of the instance, and closes
 * the statement and connection in a finally block. Any SQLException is rethrown as
 * ImprovementDAOException whose message carries the SQL text and, for writes, the form's toString.
 */
package org.solvelor.application.epb.improvement.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.improvement.bean.ImprovementForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

//基础DAO中定义了PrepareStatement,CallableStatement,ResultSet及Connection
public class ImprovementDAO extends AbstractDAO{

	//用于插入,修改,删除时传参
	private ImprovementForm form = null;

	//构造函数,根据传进来的form初始化DAO
	//构造函数抛出数据源异常
	public ImprovementDAO(ImprovementForm form) throws ConnectionDAOException {
		// The form is kept for the whole life of the DAO, so create, store and remove all act on
		// the same record values.
		this.form = form;
		getInstance();
		getLogInstance();
	}

	//功能:添加新的Improvement(实质是添加数据至数据库中的Improvement表)
	//抛出异常:ImprovementDAOException,系统异常
	public synchronized void create() throws ImprovementDAOException,ConnectionDAOException{
		getConnection();

		try {
			log.info("ImprovementDAO.create().PrepareSQL = INSERT INTO ADM_IMPROVEMENT (content,create_time,emotion,finish,last_change_time,operid,p_impid,title) VALUES (?,?,?,?,?,?,?,?)");
			//获取PrepareStatement
			stmt = conn.prepareStatement(ImprovementSQLStatement.INSERT_IMPROVEMENT);
			// Parameter positions follow the column order content, create_time, emotion, finish,
			// last_change_time, operid, p_impid, title. Id, userName and realName are not bound,
			// so changing INSERT_IMPROVEMENT's column list means changing these eight lines in
			// step.
			stmt.setString(1,form.getContent());
			stmt.setString(2,form.getCreateTime());
			stmt.setString(3,form.getEmotion());
			stmt.setString(4,form.getFinish());
			stmt.setString(5,form.getLastChangeTime());
			stmt.setString(6,form.getOperId());
			stmt.setString(7,form.getPId());
			stmt.setString(8,form.getTitle());
			stmt.executeUpdate();
		} catch (SQLException se) {
				throw new ImprovementDAOException(
					"[异常分析] 当调用ImprovementDAO.insert()时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["
					+ImprovementSQLStatement.INSERT_IMPROVEMENT
					+"]\n[异常分析] 当前SQL参数为:["
					+"\n"+form.toString()
					+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
				);
		} finally{
			// Runs whether executeUpdate succeeds or throws, so the statement and connection
			// opened above are released on both paths.
			closeStatement();
			closeConnection();
		}
	}

	//功能:将链接数据库中的Improvement信息更新为当前Improvement信息
	//抛出异常:ImprovementDAOException,系统异常
	public void store() throws ImprovementDAOException,ConnectionDAOException{
		getConnection();

		try {
			log.info("ImprovementDAO.store().PrepareSQL = UPDATE ADM_IMPROVEMENT SET content = ? ,create_time = ? ,emotion = ? ,finish = ? ,last_change_time = ? ,operid = ? ,p_impid = ? ,title = ? WHERE impid = ? ");
			stmt = conn.prepareStatement(ImprovementSQLStatement.UPDATE_IMPROVEMENT);
			stmt.setString(1,form.getContent());
			stmt.setString(2,form.getCreateTime());
			stmt.setString(3,form.getEmotion());
			stmt.setString(4,form.getFinish());
			stmt.setString(5,form.getLastChangeTime());
			stmt.setString(6,form.getOperId());
			stmt.setString(7,form.getPId());
			stmt.setString(8,form.getTitle());
			// Position 9 is the WHERE impid value, so the form's id picks the row and the eight
			// earlier values overwrite its columns.
			stmt.setString(9,form.getId());
			stmt.executeUpdate();
		} catch (SQLException se) {
				throw new ImprovementDAOException(
					"[异常分析] 当调用ImprovementDAO.store()时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["
					+ImprovementSQLStatement.UPDATE_IMPROVEMENT
					+"]\n[异常分析] 当前SQL参数为:["
					+"\n"+form.toString()
					+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
				);
		} finally{
			closeStatement();
			closeConnection();
		}
	}

	public void remove() throws ImprovementDAOException,ConnectionDAOException{
		getConnection();

		try {
			// The id may hold several ids separated by commas. A null id becomes one empty string,
			// giving a single placeholder bound to "". Trailing empty pieces are dropped by split,
			// so "3,5," yields two ids.
			String[] ids = (form.getId() == null ? "" : form.getId()).split(",");
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" impid IN (");
			// Builds one placeholder per id. For "3, 5,7" the condition is " WHERE impid IN
			// (?,?,?)".
			for(int i=0;i<ids.length;i++){
				if(i>0){
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");
			
			log.info("ImprovementDAO.remove().PrepareSQL = "+ImprovementSQLStatement.DELETE_IMPROVEMENT+condition.toString());
			stmt = conn.prepareStatement(ImprovementSQLStatement.DELETE_IMPROVEMENT+condition.toString());
			for(int i=0;i<ids.length;i++){
				// Each id is trimmed before binding, so "3, 5,7" binds "3", "5" and "7" at
				// positions 1 to 3.
				stmt.setString(i+1,ids[i].trim());
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
				throw new ImprovementDAOException(
					"[异常分析] 当调用ImprovementDAO.remove()时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["
					+ImprovementSQLStatement.DELETE_IMPROVEMENT
					+"]\n[异常分析] 当前SQL参数为:["
					+"\n"+form.toString()
					+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
				);
		} finally{
			closeStatement();
			closeConnection();
		}
	}

	public ArrayList getAllImprovement() throws ImprovementDAOException,ConnectionDAOException{
		// Runs the unfiltered select through runQuerySql, so the text is still passed through
		// getQuerySQL with this DAO's form.
		return runQuerySql(ImprovementSQLStatement.SELECT_ALL_IMPROVEMENT);
	}

	public ArrayList getImprovementById(String id)throws ImprovementDAOException,ConnectionDAOException {
		getConnection();

		ArrayList al = new ArrayList();
		try {
			log.info("ImprovementDAO.getImprovementById().PrepareSQL = "+ImprovementSQLStatement.SELECT_IMPROVEMENT_BYID);
			stmt = conn.prepareStatement(ImprovementSQLStatement.SELECT_IMPROVEMENT_BYID);
			// The id is bound as a parameter, not joined into the SQL, and no matching row gives
			// an empty list rather than null.
			stmt.setString(1,id);
			result = stmt.executeQuery();
			while (result.next()) {
				ImprovementForm form=new ImprovementForm();
				form.setContent(result.getString("content"));
				form.setCreateTime(result.getString("create_time"));
				form.setEmotion(result.getString("emotion"));
				form.setFinish(result.getString("finish"));
				form.setLastChangeTime(result.getString("last_change_time"));
				form.setOperId(result.getString("operid"));
				form.setPId(result.getString("p_impid"));
				form.setTitle(result.getString("title"));
				form.setId(result.getString("impid"));
				// The login_name column fills userName and the username column fills realName, the
				// same crossed mapping used in runQuerySql.
				form.setUserName(result.getString("login_name"));
				form.setRealName(result.getString("username"));
				al.add(form);
			}
		} catch (SQLException se) {
				throw new ImprovementDAOException(
					"[异常分析] 当调用ImprovementDAO.getImprovementByID(String id)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["
					+ImprovementSQLStatement.SELECT_IMPROVEMENT_BYID
					+"]\n[异常分析] 当前SQL参数为:["+id+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
				);
		} finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	// 功能：根据条件查找所有Improvement记录
	// 抛出异常：ImprovementDAOException,系统异常
	public ArrayList getImprovementByCond(String condition) throws ImprovementDAOException,ConnectionDAOException {
		// The condition string is appended as is to the select text, so it must begin with its own
		// keyword and spacing, for example " WHERE finish = '1'".
		return runQuerySql(ImprovementSQLStatement.SELECT_ALL_IMPROVEMENT+condition);
	}

	//功能:query语句的集合执行较方法
	//抛出异常:ImprovementDAOException,系统异常
	public ArrayList runQuerySql(String sql) throws ImprovementDAOException,ConnectionDAOException {
		getConnection();

		ArrayList al = new ArrayList();
		// What runs is the text getQuerySQL returns for sql and the field form, not sql itself,
		// which is why the log line and the error message both show querySQL.
		String querySQL = getQuerySQL(sql,form);
		try {
			log.info("ImprovementDAO.runQuerySql().PrepareSQL = "+querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form shadows the field, so rows fill new objects and the DAO's own
				// form is left unchanged.
				ImprovementForm form=new ImprovementForm();
				form.setContent(result.getString("content"));
				form.setCreateTime(result.getString("create_time"));
				form.setEmotion(result.getString("emotion"));
				form.setFinish(result.getString("finish"));
				form.setLastChangeTime(result.getString("last_change_time"));
				form.setOperId(result.getString("operid"));
				form.setPId(result.getString("p_impid"));
				form.setTitle(result.getString("title"));
				form.setId(result.getString("impid"));
				form.setUserName(result.getString("login_name"));
				form.setRealName(result.getString("username"));
				al.add(form);
			}
		} catch (SQLException se) {
				throw new ImprovementDAOException(
					"[异常分析] 当调用ImprovementDAO.runQuerySql(String sql)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["
					+querySQL
					+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
				);
		} finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//功能:更新语句的单体执行较方法
	//抛出异常:ImprovementDAOException,系统异常
	public void runUpdateSql(String sql) throws ImprovementDAOException,ConnectionDAOException{
		getConnection();

		try {
			log.info("ImprovementDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
				throw new ImprovementDAOException(
						"[异常分析] 当调用ImprovementDAO.runUpdateSql(String sql)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["
					+sql
					+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
				);
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	public String getCountByCond(String condition) throws ImprovementDAOException,ConnectionDAOException{
		getConnection();

		String count = "";
		try {
			log.info("ImprovementDAO.getCountByCond().PrepareSQL = "+ImprovementSQLStatement.COUNT_ALL_IMPROVEMENT+condition);
			// The condition is appended straight onto the count statement, in the same way as
			// getImprovementByCond.
			stmt = conn.prepareStatement(ImprovementSQLStatement.COUNT_ALL_IMPROVEMENT+condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// The first column is read by name from the statement metadata. If several rows
				// come back, the last one wins, and no row leaves the empty string.
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
				throw new ImprovementDAOException(
					"[异常分析] 当调用ImprovementDAO.getCountByCond(String condition)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["
					+ImprovementSQLStatement.COUNT_ALL_IMPROVEMENT
					+condition
					+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
				);
		} finally{
			closeStatement();
			closeConnection();
		}
		return count;
	}

	public String getCount()throws ImprovementDAOException,ConnectionDAOException{
		getConnection();

		// Starts at "0", so an empty count statement or an empty result both return "0" rather
		// than "".
		String count = "0";
		String countSQL = getCountSQL();
		if(countSQL!=null&&!countSQL.equals("")){
			try {
				log.info("ImprovementDAO.getCount().PrepareSQL = "+countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
					throw new ImprovementDAOException(
						"[异常分析] 当调用ImprovementDAO.getCount()时发生异常:\n"
						+"[异常分析] 当前SQL语句为:["
						+countSQL
						+"]\n"
						+"[异常分析] 异常信息为:"+se.toString()
					);
			} finally{
				closeStatement();
				closeConnection();
			}
		}else{
			// The connection was opened before the check, so this branch still closes it even
			// though no statement was prepared.
			closeConnection();
		}
		return count;
	}

	//功能:查询结果为单个结果的处理方法
	//抛出异常:ImprovementDAOException,系统异常
	public ArrayList simplexResult(String sql)  throws ImprovementDAOException,ConnectionDAOException {
		getConnection();

		ArrayList al = new ArrayList();
		try {
			log.info("ImprovementDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// All rows are flattened into one list in row order. Two rows of two columns give
			// [r1c1, r1c2, r2c1, r2c2], so the caller must know the column count to split them.
			while (result.next()) {
				for(int i=0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i+1));
				}
			}
		} catch (SQLException se) {
				throw new ImprovementDAOException(
					"[异常分析] 当调用ImprovementDAO.simplexResult(String sql)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["
					+sql
					+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
				);
		} finally{
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//功能:查询结果为复合结果的处理方法
	//抛出异常:ImprovementDAOException,系统异常
	public ArrayList multiResult(String sql)  throws ImprovementDAOException,ConnectionDAOException {
		getConnection();

		ArrayList al = new ArrayList();
		try {
			log.info("ImprovementDAO.multiResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// The column count is read once before the loop and sizes each row array, so every
			// element of the list is a String array of that length.
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				String[] bean = new String[columnCount];
				for(int i=0;i<columnCount;i++){
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
				throw new ImprovementDAOException(
					"[异常分析] 当调用ImprovementDAO.multiResult(String sql)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["
					+sql
					+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
				);
		} finally{
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//功能:调用相应存储过程并返回存储过程中石头写操作的结果
	//抛出异常:ImprovementDAOException,系统异常
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws ImprovementDAOException,ConnectionDAOException{
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Writes one placeholder per in and out parameter. With procedure P, two inputs and one
		// output the text is "call P(?,?,?)"; with none at all it is just "call P" with no
		// parentheses.
		for(int i=0;i<inParams.length+outParamsLength;i++){
			if(i==0){
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i==(inParams.length+outParamsLength)-1){
				prepareName.append(")");
			}else{
				prepareName.append(",");
			}
		}
		try {
			// The connection is opened inside the try, unlike the other methods, so the finally
			// block also runs if getConnection fails.
			getConnection();
			log.info("ImprovementDAO.callProcedure().PrepareCall = "+prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for(int i=0;i<inParams.length;i++){
				cStmt.setString(i+1,inParams[i]);
			}
			for(int i=0;i<outParamsLength;i++){
				// Out parameters follow the inputs. With two inputs and one output, the output is
				// position 3 and is registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length+i+1,java.sql.Types.VARCHAR);
			}
			cStmt.execute();
			for(int i=0;i<outParamsLength;i++){
				// A null out value is turned into "", so the returned array never holds null and
				// always has outParamsLength entries.
				outParams[i] = cStmt.getString(inParams.length+i+1)==null?"":cStmt.getString(inParams.length+i+1);
			}
		} catch (SQLException se) {
				throw new ImprovementDAOException(
					"[异常分析] 当调用ImprovementDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["
					+prepareName.toString()
					+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
				);
		} finally{
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}

}
