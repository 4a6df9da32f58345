/*
 * Runs reads, writes and counts on code-to-workflow relations for the form given at construction.
 * Inserts, updates and deletes go to bas_code_relation using the form's code id and data id.
 * Queries read v_code_relation_wfdefine and turn each row into a fresh form or into plain strings.
 * Every method opens a connection, keeps its statement and result set in the inherited conn, stmt,
 * result and rsmd fields rather than in locals, and closes them in finally. Each SQLException is
 * rethrown as a CodeRelationWfDefineDAOException whose message carries the SQL; the write methods
 * add the form's text.
 */
package org.solvelor.application.epb.coderelationwfdefine.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.coderelationwfdefine.bean.CodeRelationWfDefineForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class CodeRelationWfDefineDAO extends AbstractDAO {
	/**
	 * Source of every id the write methods bind and of the state handed to getQuerySQL; it is set
	 * once, in the constructor.
	 */
	private CodeRelationWfDefineForm form = null;
	//用于组合查询条件，和排序
	public CodeRelationWfDefineDAO(CodeRelationWfDefineForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * Binds the form's code id, then its data id, to the two INSERT placeholders; statement and
	 * connection are closed in finally whether or not the insert succeeds.
	 */
	public synchronized void create() throws CodeRelationWfDefineDAOException,ConnectionDAOException{
		getConnection();
		try {
			log.info("CodeRelationWfDefineDAO.create().PrepareSQL = "+CodeRelationWfDefineSQLStatement.INSERT_CODERELATIONWFDEFINE);
			stmt = conn.prepareStatement(CodeRelationWfDefineSQLStatement.INSERT_CODERELATIONWFDEFINE);
			stmt.setString(1,form.getCodeId());
			stmt.setString(2,form.getDataId());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new CodeRelationWfDefineDAOException("[异常分析] 当调用CodeRelationWfDefineDAO.insert()时发生异常:\n"+"[异常分析] 当前SQL语句为:["+CodeRelationWfDefineSQLStatement.INSERT_CODERELATIONWFDEFINE +"]\n"+"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	public void store() throws CodeRelationWfDefineDAOException,ConnectionDAOException{
		getConnection();
		try {
			log.info("CodeRelationWfDefineDAO.store().PrepareSQL = "+CodeRelationWfDefineSQLStatement.UPDATE_CODERELATIONWFDEFINE);
			stmt = conn.prepareStatement(CodeRelationWfDefineSQLStatement.UPDATE_CODERELATIONWFDEFINE);
			stmt.setString(1,form.getCodeId());
			stmt.setString(2,form.getDataId());
			stmt.setString(3,form.getCodeId());
			stmt.setString(4,form.getDataId());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new CodeRelationWfDefineDAOException("[异常分析] 当调用CodeRelationWfDefineDAO.store()时发生异常:\n"+"[异常分析] 当前SQL语句为:["+CodeRelationWfDefineSQLStatement.UPDATE_CODERELATIONWFDEFINE +"]\n"+"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Deletes one or more code/data pairs in a single statement by appending an OR chain of
	 * placeholder groups to the DELETE, which has no WHERE of its own.
	 */
	public void remove() throws CodeRelationWfDefineDAOException,ConnectionDAOException{
		getConnection();
		try {
			
			StringBuffer condition = new StringBuffer();
			String[] codeIds = splitInList(form.getCodeId());
			String[] dataIds = splitInList(form.getDataId());

			// splitInList never returns an empty array, so pairs is at least 1 and the WHERE
			// always gets at least one group.
			condition.append(" WHERE");

			// each code_id goes with the data_id at the same place, and a single id with every other
			int pairs = Math.max(codeIds.length, dataIds.length);
			for(int i = 0; i < pairs; i ++){
				condition.append(i == 0 ? " (" : " OR (").append("code_id = ? AND data_id = ?)");
			}


			log.info("CodeRelationWfDefineDAO.remove().PrepareSQL = "+CodeRelationWfDefineSQLStatement.DELETE_CODERELATIONWFDEFINE+condition.toString());
			stmt = conn.prepareStatement(CodeRelationWfDefineSQLStatement.DELETE_CODERELATIONWFDEFINE+condition.toString());
			int index = 1;
			for(int i = 0; i < pairs; i ++){
				// A one-element array supplies its index 0 to every pair; a longer array supplies
				// the element at the pair's own position i.
				stmt.setString(index++, codeIds[codeIds.length == 1 ? 0 : i]);
				stmt.setString(index++, dataIds[dataIds.length == 1 ? 0 : i]);
			}
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new CodeRelationWfDefineDAOException("[异常分析] 当调用CodeRelationWfDefineDAO.remove()时发生异常:\n"+"[异常分析] 当前SQL语句为:["+CodeRelationWfDefineSQLStatement.DELETE_CODERELATIONWFDEFINE +"]\n"+"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}


	/**
	 * Splits a comma list into bare values: each item is trimmed and, when wrapped in single
	 * quotes, unwrapped with doubled quotes collapsed, so " 'O''K' , x" gives [O'K, x].
	 */
	private static String[] splitInList(String value){
		// A null id becomes one null element, so remove binds a single null parameter in its
		// place.
		if(value == null) return new String[]{null};
		String[] items = value.split(",");
		for(int i = 0; i < items.length; i ++){
			String s = items[i].trim();
			if(s.length() >= 2 && s.startsWith("'") && s.endsWith("'")){
				s = s.substring(1, s.length() - 1).replace("''", "'");
			}
			items[i] = s;
		}
		// String.split drops trailing empty strings, so input made only of commas, such as ",,",
		// yields no items; one empty string is returned instead, while "" itself already splits to
		// [""].
		return items.length == 0 ? new String[]{""} : items;
	}

	//select v_code_relation_wfdefine 全部信息
	public ArrayList getAllCodeRelationWfDefine() throws CodeRelationWfDefineDAOException, ConnectionDAOException{
		// Goes through runQuerySql, so even the unfiltered query is passed through getQuerySQL
		// with this form before it runs.
		return runQuerySql(CodeRelationWfDefineSQLStatement.SELECT_ALL_CODERELATIONWFDEFINE);
	}

	//select v_code_relation_wfdefine 根据ID查询
	public ArrayList getCodeRelationWfDefineById(String id) throws CodeRelationWfDefineDAOException,ConnectionDAOException{
		// Looks rows up by the given code id and by the data id of the form passed to the
		// constructor, not by a second argument; no match gives an empty list.
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("CodeRelationWfDefineDAO.getCodeRelationWfDefineById().PrepareSQL = "+CodeRelationWfDefineSQLStatement.SELECT_CODERELATIONWFDEFINE_BYID);
			stmt = conn.prepareStatement(CodeRelationWfDefineSQLStatement.SELECT_CODERELATIONWFDEFINE_BYID);
			stmt.setString(1,id);
			stmt.setString(2,this.form.getDataId());
			result = stmt.executeQuery();
			while(result.next()){
				// This local form shadows the field; each row gets its own new form holding the
				// twelve view columns.
				CodeRelationWfDefineForm form = new CodeRelationWfDefineForm();
				form.setCodeId(result.getString("code_id"));
				form.setDataId(result.getString("data_id"));
				form.setSequence(result.getString("sequence"));
				form.setName(result.getString("name"));
				form.setValue(result.getString("value"));
				form.setCategoryName(result.getString("category_Name"));
				form.setCategoryCode(result.getString("category_Cd"));
				form.setEnabled(result.getString("enabled"));
				form.setWfcode(result.getString("wfcode"));
				form.setWfcomm(result.getString("wfcomm"));
				form.setWfid(result.getString("wfid"));
				form.setWfname(result.getString("wfname"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new CodeRelationWfDefineDAOException("[异常分析] 当调用CodeRelationWfDefineDAO.getCodeRelationWfDefineByID(String id)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+CodeRelationWfDefineSQLStatement.SELECT_CODERELATIONWFDEFINE_BYID+"]\n"+"[异常分析] 当前SQL参数为:["+id+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//select v_code_relation_wfdefine 根据任意字段组合查询
	public ArrayList getCodeRelationWfDefineByCond(String condition) throws CodeRelationWfDefineDAOException,ConnectionDAOException{
		// The condition is appended right after the view name with no separator, so it must begin
		// with a space and its own WHERE or ORDER BY.
		return runQuerySql(CodeRelationWfDefineSQLStatement.SELECT_ALL_CODERELATIONWFDEFINE+condition);
	}

	//select v_code_relation_wfdefine 用查询SQL语句返回相应的结果集
	public ArrayList runQuerySql(String sql) throws CodeRelationWfDefineDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		// getQuerySQL rewrites the given SQL using this form; the rewritten text is what gets
		// logged, prepared and reported on failure.
		String querySQL = getQuerySQL(sql,this.form);
		try{
			log.info("CodeRelationWfDefineDAO.runQuerySql().PrepareSQL = "+querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while(result.next()){
				CodeRelationWfDefineForm form = new CodeRelationWfDefineForm();
				form.setCodeId(result.getString("code_id"));
				form.setDataId(result.getString("data_id"));
				form.setSequence(result.getString("sequence"));
				form.setName(result.getString("name"));
				form.setValue(result.getString("value"));
				form.setCategoryName(result.getString("category_Name"));
				form.setCategoryCode(result.getString("category_Cd"));
				form.setEnabled(result.getString("enabled"));
				form.setWfcode(result.getString("wfcode"));
				form.setWfcomm(result.getString("wfcomm"));
				form.setWfid(result.getString("wfid"));
				form.setWfname(result.getString("wfname"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new CodeRelationWfDefineDAOException("[异常分析] 当调用CodeRelationWfDefineDAO.runQuerySql(String sql)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+querySQL+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//update v_code_relation_wfdefine 用执行SQL语句来更新数据库中的内容
	public void runUpdateSql(String sql) throws CodeRelationWfDefineDAOException,ConnectionDAOException{
		getConnection();
		try{
			log.info("CodeRelationWfDefineDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new CodeRelationWfDefineDAOException("[异常分析] 当调用CodeRelationWfDefineDAO.runUpdateSql(String sql)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	//select v_code_relation_wfdefine 使用任意字段查询用于组合取结果集合的条数
	public String getCountByCond(String condition) throws CodeRelationWfDefineDAOException, ConnectionDAOException{
		// The condition is appended to the view's COUNT query in the same way as in
		// getCodeRelationWfDefineByCond; count starts as "", so it stays empty only when no row
		// comes back.
		getConnection();
		String count = "";
		try{
			log.info("CodeRelationWfDefineDAO.getCountByCond().PrepareSQL = "+CodeRelationWfDefineSQLStatement.COUNT_ALL_CODERELATIONWFDEFINE+condition);
			stmt = conn.prepareStatement(CodeRelationWfDefineSQLStatement.COUNT_ALL_CODERELATIONWFDEFINE+condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				// The value is read by the first column's label from the metadata; the loop keeps
				// the last row, which for a count without GROUP BY is the only one.
				count = result.getString(rsmd.getColumnName(1));
			}
		}catch(SQLException se){
			throw new CodeRelationWfDefineDAOException("[异常分析] 当调用CodeRelationWfDefineDAO.getCountByCond(String condition)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+CodeRelationWfDefineSQLStatement.COUNT_ALL_CODERELATIONWFDEFINE+condition+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return count;
	}

	//select v_code_relation_wfdefine 按当前查询条件取结果集合的条数
	public String getCount() throws CodeRelationWfDefineDAOException, ConnectionDAOException{
		// Counts with the SQL built by getCountSQL and answers "0" when that SQL is null or empty.
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		// This early return skips the try/finally below, so the connection opened above has to be
		// closed here by hand.
		if(countSQL == null || countSQL.equals("")){ closeConnection(); return count; }
		try{
			log.info("CodeRelationWfDefineDAO.getCount().PrepareSQL = "+countSQL);
			stmt = conn.prepareStatement(countSQL);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				count = result.getString(rsmd.getColumnName(1));
			}
		}catch(SQLException se){
			throw new CodeRelationWfDefineDAOException("[异常分析] 当调用CodeRelationWfDefineDAO.getCount()时发生异常:\n"+"[异常分析] 当前SQL语句为:["+countSQL+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return count;
	}

	//select v_code_relation_wfdefine 通过传进来的sql语句返回相应的简单结果集
	public ArrayList simplexResult(String sql) throws CodeRelationWfDefineDAOException,ConnectionDAOException{
		// Flattens every column of every row into one list in row order, so 2 rows of 3 columns
		// give 6 strings; a caller needs the column count to regroup them.
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("CodeRelationWfDefineDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				for(int i = 0; i < rsmd.getColumnCount(); i ++){
					al.add(result.getString(i+1));
				}
			}
		}catch(SQLException se){
			throw new CodeRelationWfDefineDAOException("[异常分析] 当调用CodeRelationWfDefineDAO.simplexResult(String sql)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//select v_code_relation_wfdefine 通过传进来的sql语句返回相应的结果集,返回表的多个列
	public ArrayList multiResult(String sql) throws CodeRelationWfDefineDAOException,ConnectionDAOException{
		// Keeps rows apart: each row becomes a String array sized to the column count, filled from
		// 1-based JDBC indexes into 0-based slots.
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("CodeRelationWfDefineDAO.multiResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			String[] bean = null;
			while(result.next()){
				bean = new String[columnCount];
				for(int i = 0; i < columnCount; i ++){
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		}catch(SQLException se){
			throw new CodeRelationWfDefineDAOException("[异常分析] 当调用CodeRelationWfDefineDAO.multiResult(String sql)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//说明:
	//(1)、如果存储过程有且只有一个输出参数,此时outParams数组的长度为1
	//(2)、如果存储过程中没有参数,此时inParams数组的长度为0
	//(3)、如果存储过程中没有返回参数,此时outParams数组的长度为0
	//(4)、用String类型的数组保存结果,如果输出参数中出现null,则用""代替
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws CodeRelationWfDefineDAOException, ConnectionDAOException{
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		//生成存储过程的调用格式
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Builds the placeholder list, so 2 inputs and 1 output give "call p(?,?,?)"; with no
		// parameters at all no parentheses are written.
		for(int i = 0; i < inParams.length + outParamsLength; i ++){
			if(i == 0)prepareName.append("(");
			prepareName.append("?");
			if(i == inParams.length + outParamsLength - 1)prepareName.append(")");
			else prepareName.append(",");
		}
		try{
			// The connection is opened inside the try here, so the finally also runs when opening
			// fails.
			getConnection();
			log.info("CodeRelationWfDefineDAO.callProcedure().PrepareCall = "+prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			//输入参数
			for(int i = 0; i < inParams.length; i ++){
				cStmt.setString(i + 1,inParams[i]);
			}
			//输出参数
			for(int i = 0; i < outParamsLength; i ++){
				// Outputs follow the inputs, so with 2 inputs the first output is parameter 3;
				// each one is registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length + i + 1,Types.VARCHAR);
			}
			cStmt.execute();

			for(int i = 0; i < outParamsLength; i ++){
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null?"":cStmt.getString(inParams.length + i + 1);
			}
		}catch(SQLException se){
			throw new CodeRelationWfDefineDAOException("[异常分析] 当调用CodeRelationWfDefineDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}
