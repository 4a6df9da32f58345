/*
 * Reads and writes code relations, each identified by the pair code_id and data_id. create, store
 * and remove bind that pair from the form given to the constructor. The query methods read view
 * rows into new CodeRelationForm objects through toForm. Each public method opens its own
 * connection with getConnection and releases the statement, connection and (for queries) result
 * set in finally. These live in fields inherited from AbstractDAO, so every call replaces them.
 * SQL errors are rethrown as CodeRelationDAOException with the statement, parameters and cause in
 * the message.
 */
package org.solvelor.application.epb.coderelation.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.coderelation.dao.CodeRelationDAOException;
import org.solvelor.application.epb.coderelation.bean.CodeRelationForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 字典关联数据类: 封装了对bas_code_relation表和v_code_relation视图的操作
 */
public class CodeRelationDAO extends AbstractDAO {
	/**
	 * Supplies code_id and data_id to the write methods and data_id to getCodeRelationById;
	 * runQuerySql also hands it to getQuerySQL.
	 */
	private CodeRelationForm form = null;

	public CodeRelationDAO(CodeRelationForm form) throws ConnectionDAOException {
		this.form = form;
		// Called once per DAO, before any method uses getConnection or the log field.
		getInstance();
		getLogInstance();
	}

	/**
	 * Binds the form's code id, then data id, as the two insert parameters; this is the only
	 * synchronized method here.
	 */
	public synchronized void create() throws CodeRelationDAOException,ConnectionDAOException{
		getConnection();
		try {
			log.info("CodeRelationDAO.create().PrepareSQL = "+CodeRelationSQLStatement.INSERT_CODERELATION);
			stmt = conn.prepareStatement(CodeRelationSQLStatement.INSERT_CODERELATION);
			stmt.setString(1,form.getCodeId());
			stmt.setString(2,form.getDataId());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new CodeRelationDAOException("[异常分析] 当调用CodeRelationDAO.insert()时发生异常:\n"+"[异常分析] 当前SQL语句为:["+CodeRelationSQLStatement.INSERT_CODERELATION +"]\n"+"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			// Runs whether the insert succeeded or threw, so the statement and connection are
			// released either way.
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * The form's code id and data id are bound twice, at positions 1-2 and again at 3-4, so
	 * whatever columns the statement sets and matches all receive the same two values.
	 */
	public void store() throws CodeRelationDAOException,ConnectionDAOException{
		getConnection();
		try {
			log.info("CodeRelationDAO.store().PrepareSQL = "+CodeRelationSQLStatement.UPDATE_CODERELATION);
			stmt = conn.prepareStatement(CodeRelationSQLStatement.UPDATE_CODERELATION);
			stmt.setString(1,form.getCodeId());
			stmt.setString(2,form.getDataId());
			stmt.setString(3,form.getCodeId());
			stmt.setString(4,form.getDataId());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new CodeRelationDAOException("[异常分析] 当调用CodeRelationDAO.store()时发生异常:\n"+"[异常分析] 当前SQL语句为:["+CodeRelationSQLStatement.UPDATE_CODERELATION +"]\n"+"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	//delete bas_code_relation 删除表单中code_id和data_id所指的一条关联
	public void remove() throws CodeRelationDAOException,ConnectionDAOException{
		getConnection();
		// The WHERE clause is appended here, so DELETE_CODERELATION is used without a condition of
		// its own; both ids are bound, so the form needs both set to remove a row.
		String deleteSQL = CodeRelationSQLStatement.DELETE_CODERELATION+" WHERE code_id = ? AND data_id = ?";
		try {
			log.info("CodeRelationDAO.remove().PrepareSQL = "+deleteSQL);
			stmt = conn.prepareStatement(deleteSQL);
			stmt.setString(1,form.getCodeId());
			stmt.setString(2,form.getDataId());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new CodeRelationDAOException("[异常分析] 当调用CodeRelationDAO.remove()时发生异常:\n"+"[异常分析] 当前SQL语句为:["+deleteSQL +"]\n"+"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	//select v_code_relation 全部信息
	public ArrayList getAllCodeRelation() throws CodeRelationDAOException, ConnectionDAOException{
		// Runs the unfiltered view query through runQuerySql, which first passes it through
		// getQuerySQL with this DAO's form.
		return runQuerySql(CodeRelationSQLStatement.SELECT_ALL_CODERELATION);
	}

	//select v_code_relation 根据ID查询: id为code_id, data_id取自表单
	public ArrayList getCodeRelationById(String id) throws CodeRelationDAOException,ConnectionDAOException{
		// The argument fills the code_id slot and the form supplies data_id, so the form's data id
		// must be set first; with no match the list comes back empty.
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("CodeRelationDAO.getCodeRelationById().PrepareSQL = "+CodeRelationSQLStatement.SELECT_CODERELATION_BYID);
			stmt = conn.prepareStatement(CodeRelationSQLStatement.SELECT_CODERELATION_BYID);
			stmt.setString(1,id);
			stmt.setString(2,form.getDataId());
			result = stmt.executeQuery();
			// Each row becomes a fresh form via toForm, leaving this DAO's own form untouched.
			while(result.next()){
				al.add(toForm());
			}
		}catch(SQLException se){
			throw new CodeRelationDAOException("[异常分析] 当调用CodeRelationDAO.getCodeRelationById(String id)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+CodeRelationSQLStatement.SELECT_CODERELATION_BYID+"]\n"+"[异常分析] 当前SQL参数为:["+id+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//select v_code_relation 根据任意字段组合查询
	public ArrayList getCodeRelationByCond(String condition) throws CodeRelationDAOException,ConnectionDAOException{
		// condition is appended to the view query as raw text with no binding, so it must be
		// complete SQL, including any leading space and keyword, e.g. " WHERE code_id = 'A'".
		return runQuerySql(CodeRelationSQLStatement.SELECT_ALL_CODERELATION+condition);
	}

	//select v_code_relation 用查询SQL语句返回相应的结果集
	public ArrayList runQuerySql(String sql) throws CodeRelationDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		// getQuerySQL derives the statement actually run from sql and this.form; that result, not
		// sql, is what gets logged, prepared and quoted in the error.
		String querySQL = getQuerySQL(sql,this.form);
		try{
			log.info("CodeRelationDAO.runQuerySql().PrepareSQL = "+querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while(result.next()){
				al.add(toForm());
			}
		}catch(SQLException se){
			throw new CodeRelationDAOException("[异常分析] 当调用CodeRelationDAO.runQuerySql(String sql)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+querySQL+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//将结果集的当前行读入一个新的表单
	private CodeRelationForm toForm() throws SQLException{
		// The local name shadows the field form, so the row goes into a new object and the DAO's
		// own form keeps its values.
		CodeRelationForm form = new CodeRelationForm();
		form.setCodeId(result.getString("code_id"));
		form.setDataId(result.getString("data_id"));
		form.setCategoryId(result.getString("category_id"));
		form.setName(result.getString("name"));
		form.setValue(result.getString("value"));
		form.setSequence(result.getString("sequence"));
		form.setEnabled(result.getString("enabled"));
		form.setPCodeId(result.getString("p_codeid"));
		form.setDataEnabledName(result.getString("data_enabled_Name"));
		form.setDataCategoryId(result.getString("data_category_id"));
		form.setDataName(result.getString("data_name"));
		form.setDataValue(result.getString("data_value"));
		form.setDataSequence(result.getString("data_sequence"));
		form.setDataEnabled(result.getString("data_enabled"));
		form.setDataPCodeId(result.getString("data_p_codeid"));
		form.setDataCategoryTypeName(result.getString("data_category_Type_Name"));
		form.setDataCategoryName(result.getString("data_category_Name"));
		form.setDataCategoryType(result.getString("data_category_Type"));
		form.setDataCategoryCode(result.getString("data_category_cd"));
		form.setDataCategoryKind(result.getString("data_category_kind"));
		form.setDataFavoriteName(result.getString("data_favorite_Name"));
		form.setCategoryTypeName(result.getString("category_Type_Name"));
		form.setEnabledName(result.getString("enabled_Name"));
		form.setDataPName(result.getString("data_p_Name"));
		form.setDataPValue(result.getString("data_P_value"));
		form.setFavoriteName(result.getString("favorite_Name"));
		form.setCategoryName(result.getString("category_Name"));
		form.setCategoryType(result.getString("category_Type"));
		form.setCategoryCode(result.getString("category_cd"));
		form.setCategoryKind(result.getString("category_kind"));
		form.setPName(result.getString("p_Name"));
		form.setPValue(result.getString("P_value"));
		return form;
	}

	//update bas_code_relation 用执行SQL语句来更新数据库中的内容
	public void runUpdateSql(String sql) throws CodeRelationDAOException,ConnectionDAOException{
		// Executes the caller's SQL verbatim with no parameters; the affected-row count from
		// executeUpdate is discarded.
		getConnection();
		try{
			log.info("CodeRelationDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new CodeRelationDAOException("[异常分析] 当调用CodeRelationDAO.runUpdateSql(String sql)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	//select v_code_relation 使用任意字段查询用于组合取结果集合的条数
	public String getCountByCond(String condition) throws CodeRelationDAOException, ConnectionDAOException{
		getConnection();
		// Stays "" when the count query returns no row; otherwise it ends as the first column of
		// the last row read.
		String count = "";
		try{
			log.info("CodeRelationDAO.getCountByCond().PrepareSQL = "+CodeRelationSQLStatement.COUNT_ALL_CODERELATION+condition);
			stmt = conn.prepareStatement(CodeRelationSQLStatement.COUNT_ALL_CODERELATION+condition);
			result = stmt.executeQuery();
			// The first column's name from the statement metadata is the key into result. For a
			// query like SELECT COUNT(*) AS cnt, the value of cnt comes back as text, e.g. "42".
			rsmd = stmt.getMetaData();
			while(result.next()){
				count = result.getString(rsmd.getColumnName(1));
			}
		}catch(SQLException se){
			throw new CodeRelationDAOException("[异常分析] 当调用CodeRelationDAO.getCountByCond(String condition)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+CodeRelationSQLStatement.COUNT_ALL_CODERELATION+condition+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return count;
	}

	//select v_code_relation 按当前查询条件取结果集合的条数
	public String getCount() throws CodeRelationDAOException, ConnectionDAOException{
		getConnection();
		// Starts at "0", unlike getCountByCond's "", so a missing count query or an empty result
		// yields "0".
		String count = "0";
		String countSQL = getCountSQL();
		// The count SQL comes from the base class. When it is null or empty there is nothing to
		// run, so the already opened connection is closed here; the finally below is never reached
		// on this early return.
		if(countSQL == null || countSQL.equals("")){
			closeConnection();
			return count;
		}
		try{
			log.info("CodeRelationDAO.getCount().PrepareSQL = "+countSQL);
			stmt = conn.prepareStatement(countSQL);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				count = result.getString(rsmd.getColumnName(1));
			}
		}catch(SQLException se){
			throw new CodeRelationDAOException("[异常分析] 当调用CodeRelationDAO.getCount()时发生异常:\n"+"[异常分析] 当前SQL语句为:["+countSQL+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return count;
	}
}
