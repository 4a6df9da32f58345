/*
 * Provides JDBC access for the app_appdata_acl table, driven by one AclForm given at construction.
 * Each method opens the inherited connection, works through the inherited stmt, result and rsmd
 * fields, and closes them in finally, so calls on one instance share that state and must not
 * overlap. Fixed statements come from AclSQLStatement. The run*, simplexResult and multiResult
 * methods execute caller-built SQL, and callProcedure assembles a JDBC call escape for stored
 * procedures. Every SQLException is rethrown as AclDAOException, with the statement and, where
 * relevant, the form or parameter in its message.
 */
package org.solvelor.application.console.acl.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.acl.bean.AclForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class AclDAO extends AbstractDAO{	

	private AclForm form = null;

	/**
	 * Prepares the inherited instance and logger before any method calls getConnection or log.
	 */
	public AclDAO(AclForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();		
	}
	
	/**
	 * 插入Acl.
	 */
	public synchronized void create() throws AclDAOException,ConnectionDAOException {
		getConnection();
		try {
			log.info("AclDAO.create().PrepareSQL = " + AclSQLStatement.INSERT_ACL); 
			// Binds appdataid, acltypenm, acldataid and pristr at positions 1–4, so INSERT_ACL
			// must list its placeholders in that order.
			stmt = conn.prepareStatement(AclSQLStatement.INSERT_ACL);
			stmt.setString(1,form.getAppdataid());
			stmt.setString(2,form.getAcltypenm());
			stmt.setString(3,form.getAcldataid());
			stmt.setString(4,form.getPristr());

			stmt.executeUpdate();
		} catch(SQLException se) {
			throw new AclDAOException("[异常分析] 当调用AclDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["+AclSQLStatement.INSERT_ACL+"]\n[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}	
	}
	
	/**
	 * 更新Acl.
	 */
	public void store() throws AclDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("AclDAO.store().PrepareSQL = " + AclSQLStatement.UPDATE_ACL); 
			stmt = conn.prepareStatement(AclSQLStatement.UPDATE_ACL);
			stmt.setString(1,form.getAppdataid());
			stmt.setString(2,form.getAcltypenm());
			stmt.setString(3,form.getAcldataid());
			stmt.setString(4,form.getPristr());

			// The key fields are bound a second time at 5–7, after the four new values, so
			// UPDATE_ACL must take the new values first and the three key fields last.
			stmt.setString(5,form.getAppdataid());
			stmt.setString(6,form.getAcltypenm());
			stmt.setString(7,form.getAcldataid());
			stmt.executeUpdate();
		} catch(SQLException se) {
			throw new AclDAOException("[异常分析] 当调用AclDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["+AclSQLStatement.UPDATE_ACL+"]\n[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * 删除 Acl.
	 */
	public void remove() throws AclDAOException, ConnectionDAOException {
		getConnection();
		try {
			// Each form field may hold one value or a comma list of quoted values, as split by
			// splitInValues.
			ArrayList appdataids = splitInValues(form.getAppdataid());
			ArrayList acltypenms = splitInValues(form.getAcltypenm());
			ArrayList acldataids = splitInValues(form.getAcldataid());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			// each appdataid goes with the acltypenm and acldataid at the same place, and a single value with every other
			int pairs = Math.max(appdataids.size(), Math.max(acltypenms.size(), acldataids.size()));
			// Example: appdataid "'a','b'", acltypenm "'T'" and acldataid "'x','y'" give pairs = 2
			// and " WHERE (appdataid = ? AND acltypenm = ? AND acldataid = ?) OR (…)", bound as
			// a,T,x and then b,T,y.
			for (int i = 0; i < pairs; i++)
				condition.append(i == 0 ? " (" : " OR (").append("appdataid = ? AND acltypenm = ? AND acldataid = ?)");
			
			log.info("AclDAO.remove().PrepareSQL = " + AclSQLStatement.DELETE_ACL + condition.toString()); 
			stmt = conn.prepareStatement(AclSQLStatement.DELETE_ACL + condition.toString());
			int index = 1;
			// Lists that are longer than one but of unequal length, e.g. sizes 2 and 3, make
			// get(i) throw IndexOutOfBoundsException. It is not caught here, but the finally block
			// still closes the statement and connection.
			for (int i = 0; i < pairs; i++) {
				stmt.setString(index++, (String) appdataids.get(appdataids.size() == 1 ? 0 : i));
				stmt.setString(index++, (String) acltypenms.get(acltypenms.size() == 1 ? 0 : i));
				stmt.setString(index++, (String) acldataids.get(acldataids.size() == 1 ? 0 : i));
			}
			stmt.executeUpdate();
		} catch(SQLException se) {
			throw new AclDAOException("[异常分析] 当调用AclDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["+AclSQLStatement.DELETE_ACL+"]\n[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}	
	}
	
	/**
	 * Splits on commas, trims each part, and strips one pair of surrounding single quotes while
	 * turning doubled quotes back into one; e.g. "'a', 'it''s', b" gives [a, it's, b].
	 */
	private static ArrayList splitInValues(String list) {
		ArrayList values = new ArrayList();
		if (list != null) {
			String[] parts = list.split(",");
			for (int i = 0; i < parts.length; i++) {
				String v = parts[i].trim();
				if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'"))
					v = v.substring(1, v.length() - 1).replaceAll("''", "'");
				values.add(v);
			}
		}
		// Only null input, or a string made of commas alone, leaves no parts, because split drops
		// trailing empties; the single null then binds as SQL NULL. An empty string instead gives
		// one empty value.
		if (values.isEmpty())
			values.add(null);
		return values;
	}
	
	/**
	 * 读取所有 Acl.
	 */
	public ArrayList getAllAcl() throws AclDAOException,ConnectionDAOException{
		// Goes through runQuerySql, so the statement is first rewritten by the inherited
		// getQuerySQL with this form.
		return runQuerySql(AclSQLStatement.SELECT_ALL_ACL);
	}
	

    /**
     * 根据ID读取Acl.
     * 入口参数:id
     *          id(String)
     * 出口参数:ArrayList 如果不存在则ArrayList的Size为0
     */
	public ArrayList getAclById(String id) throws AclDAOException, ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();	
		try {	
			log.info("AclDAO.getAclById().PrepareSQL = " + AclSQLStatement.SELECT_ACL_BYID); 

			stmt = conn.prepareStatement(AclSQLStatement.SELECT_ACL_BYID);
			// The form's acltypenm and acldataid are bound at 2 and 3 beside the id, so
			// SELECT_ACL_BYID takes all three.
			stmt.setString(1,id);
			stmt.setString(2,this.form.getAcltypenm());
			stmt.setString(3,this.form.getAcldataid());
			result = stmt.executeQuery();
			while(result.next()) {
				// A new AclForm is made for each row. This local variable shadows the field, so
				// the caller's form is left untouched.
				AclForm form = new AclForm();
				form.setAppdataid(result.getString("appdataid"));
				form.setAcltypenm(result.getString("acltypenm"));
				form.setAcldataid(result.getString("acldataid"));
				form.setPristr(result.getString("pristr"));

				al.add(form);
			}
		} catch(SQLException se) {
			throw new AclDAOException("[异常分析] 当调用AclDAO.getAclByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["+AclSQLStatement.SELECT_ACL_BYID +"]\n[异常分析] 当前SQL参数为:["+id+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}	
		return al;
	}	

    /**
     * 根据条件取Acl.
     * 入口参数:condition
     *          condition(String)
     * 出口参数:ArrayList 如果不存在则ArrayList的Size为0,表名必须写"app_appdata_acl"
     */
	public ArrayList getAclByCond(String condition) throws AclDAOException,ConnectionDAOException{
		// condition is appended straight after the table name, so a non-empty one must start with
		// a space, e.g. " WHERE …".
		return runQuerySql("SELECT app_appdata_acl.appdataid,app_appdata_acl.acltypenm,app_appdata_acl.acldataid,app_appdata_acl.pristr FROM app_appdata_acl"+condition);
	}
	

    /**
     * 执行自定义的查询sql.
     * 入口参数:sql
     *          sql(String)
     * 出口参数:ArrayList 如果不存在则ArrayList的Size为0
     */
	public ArrayList runQuerySql(String sql) throws AclDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();		
		// The SQL actually run is the inherited getQuerySQL result for sql and the form, not sql
		// as given. The query must return the appdataid, acltypenm, acldataid and pristr columns,
		// or getString fails.
		String querySQL = getQuerySQL(sql,form);
		try {
			log.info("AclDAO.runQuerySql().PrepareSQL = " + querySQL); 
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while(result.next()) {
				AclForm form = new AclForm();
				form.setAppdataid(result.getString("appdataid"));
				form.setAcltypenm(result.getString("acltypenm"));
				form.setAcldataid(result.getString("acldataid"));
				form.setPristr(result.getString("pristr"));

				al.add(form);
			}				
		} catch(SQLException se) {
			throw new AclDAOException("[异常分析] 当调用AclDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+querySQL+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;	
	}	
	

    /**
     * 执行自定义的更新sql.
     * 入口参数:sql
     *          sql(String)
     * 出口参数:无
     */
	public void runUpdateSql(String sql) throws AclDAOException,ConnectionDAOException{
		getConnection();
		try {
			log.info("AclDAO.runUpdateSql().PrepareSQL = " + sql); 
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch(SQLException se) {
			throw new AclDAOException("[异常分析] 当调用AclDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}	
	}
	

    /**
     * 根据条件统计Acl.
     * 入口参数:condition
     *          condition(String)
     * 出口参数:统计结果String
     */
	public String getCountByCond(String condition) throws AclDAOException, ConnectionDAOException{
		getConnection();
		String count = "";
		try {	
			log.info("AclDAO.getCountByCond().PrepareSQL = " + AclSQLStatement.COUNT_ALL_ACL + condition);
			// The same appending rule as getAclByCond applies: a non-empty condition must begin
			// with a space.
			stmt = conn.prepareStatement(AclSQLStatement.COUNT_ALL_ACL+condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// Reads the first column by its name. With several rows the last one wins, and with no
			// rows "" is returned.
			while(result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch(SQLException se) {
			throw new AclDAOException("[异常分析] 当调用AclDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["+AclSQLStatement.COUNT_ALL_ACL+condition+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}




    /**
     * 统计Acl.
     * 出口参数:统计结果String
     */
	public String getCount() throws AclDAOException, ConnectionDAOException{
		getConnection();
		// "0" is returned untouched when getCountSQL yields null or "", or when the query returns
		// no row.
		String count = "0";
		String countSQL = getCountSQL();
		if (countSQL!=null && !countSQL.equals("")) {
			try {	
				log.info("AclDAO.getCount().PrepareSQL = " + countSQL); 
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();			
				while(result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch(SQLException se) {
				throw new AclDAOException("[异常分析] 当调用AclDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["+countSQL+"]\n"+"[异常分析] 异常信息为:"+se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}
		} else {
			// The connection opened above is still closed when no count SQL exists.
			closeConnection();
		}
		return count;
	}	


  


    /**
     * 执行自定义的查询sql并返回只有一列数据的ArrayList.
     * 入口参数:sql
     *          sql(String)
     * 出口参数:ArrayList
     */
	public ArrayList simplexResult(String sql)throws AclDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();	
		try {
			log.info("AclDAO.simplexResult().PrepareSQL = " + sql); 
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// Flattens the result row by row: two rows of two columns give [r1c1, r1c2, r2c1,
			// r2c2].
			while (result.next()){
				for(int i=0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i+1));
				}
			}
		} catch(SQLException se) {
			throw new AclDAOException("[异常分析] 当调用AclDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;					
	}
	
    /**
     * 执行自定义的查询sql并返回有多列数据的ArrayList.
     * 入口参数:sql
     *          sql(String)
     * 出口参数:ArrayList
     */
	public ArrayList multiResult(String sql) throws AclDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();	
		try {	
			log.info("AclDAO.multiResult().PrepareSQL = " + sql); 
			
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while (result.next()){
				// One String[] per row, sized by the column count, so columns keep their
				// positions.
				String[] bean = new String[columnCount];
				for(int i=0;i<columnCount;i++){
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		} catch(SQLException se) {
			throw new AclDAOException("[异常分析] 当调用AclDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}	
		return al;	
	}

    /**
     * 调用自定义的存储过程
     * 入口参数:procedureName 存储过程名
     *          inParams 传入参数数组
     *          outParamsLength 传出参数数组的长度
     */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws AclDAOException,ConnectionDAOException{
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Writes one placeholder per input and output parameter; e.g. 4 inputs and 1 output give
		// "call p(?,?,?,?,?)". With no parameters at all, no parentheses are written.
		for(int i =0;i<inParams.length + outParamsLength;i++){
			if(i == 0)
				prepareName.append("(");
			prepareName.append("?");
			if(i == inParams.length + outParamsLength - 1)
				prepareName.append(")");
			else
				prepareName.append(",");
		}
			
		try{
			getConnection();
			log.info("AclDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for (int i = 0; i < inParams.length; i++)
				cStmt.setString(i+1, inParams[i]);	
				
			// Outputs are registered as VARCHAR at the positions after the inputs, starting at
			// inParams.length + 1.
			for (int i = 0; i < outParamsLength; i++)		
				cStmt.registerOutParameter(inParams.length + i + 1,java.sql.Types.VARCHAR);
				
			cStmt.execute();
			// A null output is returned as "", so callers never see null entries.
			for( int i=0;i<outParamsLength;i++)
				outParams[i] = (cStmt.getString(inParams.length + i + 1)== null ? "":cStmt.getString(inParams.length + i + 1));
		} catch(SQLException se) {
			throw new AclDAOException("[异常分析] 当调用AclDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}	
		return outParams;	
	}	
}
