/*
 * Reads and writes rows of the tmp_modeltree table, each mapped to a ModelTreeForm with twelve
 * string columns. Most methods follow one pattern. They call getConnection, prepare and run one
 * statement through the inherited conn, stmt, cStmt and result fields, wrap any SQLException in a
 * ModelTreeDAOException that carries the SQL text, and close the statement and the connection in
 * finally. The form given to the constructor supplies the bind values for create, store and
 * remove, and is passed to getQuerySQL. Query methods return new forms, String lists or String
 * arrays built from each row.
 */
package org.solvelor.application.epb.modeltree.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.modeltree.bean.ModelTreeForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 模型树 (tmp_modeltree) 数据访问类
 */
public class ModelTreeDAO extends AbstractDAO {
	
	/**
	 * The form is kept for the life of the DAO. create, store and remove read their bind values
	 * from it, and runQuerySql passes it to getQuerySQL, so one DAO is tied to one form.
	 */
	private ModelTreeForm form = null;
	
	public ModelTreeDAO(ModelTreeForm form) throws ConnectionDAOException {
		super();
		this.form = form;
		getInstance();
		getLogInstance();
	}
	
	
	/**
	 * 创建一个模型树形结构
	 *
	 * @throws ConnectionDAOException 
	 *
	 */
	public synchronized void create() throws ModelTreeDAOException, ConnectionDAOException {
		// Only create is synchronized. The other methods use the same inherited conn and stmt
		// fields without a lock.
		getConnection();
		try {
			log.info("ModelTreeDAO.create().PrepareSQL = INSERT INTO tmp_modeltree (appDataId,batchId,dataLevel,dataNm,p_appDataId,p_dataId,relDataCnt,rocketId,sortseq,taskNumId,tmpDataId) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
			// The column list has no dataId, so form.getDataId is never written here. The eleven
			// placeholders are bound in the order of the column list, and the two must stay in
			// step.
			stmt = conn.prepareStatement("INSERT INTO tmp_modeltree (appDataId,batchId,dataLevel,dataNm,p_appDataId,p_dataId,relDataCnt,rocketId,sortseq,taskNumId,tmpDataId) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
			stmt.setString(1,form.getAppDataId()); 
			stmt.setString(2,form.getBatchId()); 
			stmt.setString(3,form.getDataLevel()); 
			stmt.setString(4,form.getDataNm()); 
			stmt.setString(5,form.getPAppDataId()); 
			stmt.setString(6,form.getPDataId()); 
			stmt.setString(7,form.getRelDataCnt()); 
			stmt.setString(8,form.getRocketId()); 
			stmt.setString(9,form.getSortseq()); 
			stmt.setString(10,form.getTaskNumId()); 
			stmt.setString(11,form.getTmpDataId()); 
			
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.insert()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[INSERT INTO tmp_modeltree (appDataId,batchId,dataLevel,dataNm,p_appDataId,p_dataId,relDataCnt,rocketId,sortseq,taskNumId,tmpDataId) VALUES (?,?,?,?,?,?,?,?,?,?,?)]\n" +
					"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		} finally {
			// The statement is closed before the connection, and this finally runs both after
			// success and when the exception above is thrown.
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * 保存一个模型树（需提供dataId主键）
	 *
	 * @throws ConnectionDAOException 
	 * @throws ModelTreeDAOException 
	 *
	 */
	public void store() throws ModelTreeDAOException, ConnectionDAOException {
		
		getConnection();
		
		try {
			log.info("ModelTreeDAO.store().PrepareSQL = UPDATE tmp_modeltree SET appDataId = ? ,batchId = ? ,dataLevel = ? ,dataNm = ? ,p_appDataId = ? ,p_dataId = ? ,relDataCnt = ? ,rocketId = ? ,sortseq = ? ,taskNumId = ? ,tmpDataId = ? WHERE dataId = ? ");
			// Parameters 1 to 11 are the SET columns in order, and parameter 12 is the WHERE
			// dataId, so the form must carry dataId. The update count is not read, so a dataId
			// that matches no row ends without error.
			stmt = conn.prepareStatement("UPDATE tmp_modeltree SET appDataId = ? ,batchId = ? ,dataLevel = ? ,dataNm = ? ,p_appDataId = ? ,p_dataId = ? ,relDataCnt = ? ,rocketId = ? ,sortseq = ? ,taskNumId = ? ,tmpDataId = ? WHERE dataId = ? ");
			stmt.setString(1,form.getAppDataId()); 
			stmt.setString(2,form.getBatchId()); 
			stmt.setString(3,form.getDataLevel()); 
			stmt.setString(4,form.getDataNm()); 
		 	stmt.setString(5,form.getPAppDataId()); 
			stmt.setString(6,form.getPDataId()); 
			stmt.setString(7,form.getRelDataCnt()); 
			stmt.setString(8,form.getRocketId()); 
			stmt.setString(9,form.getSortseq()); 
			stmt.setString(10,form.getTaskNumId()); 
			stmt.setString(11,form.getTmpDataId()); 
			stmt.setString(12,form.getDataId()); 
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.store()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[UPDATE tmp_modeltree SET appDataId = ? ,batchId = ? ,dataLevel = ? ,dataNm = ? ,p_appDataId = ? ,p_dataId = ? ,relDataCnt = ? ,rocketId = ? ,sortseq = ? ,taskNumId = ? ,tmpDataId = ? WHERE dataId = ? ]\n" +
					"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	
	
	/**
	 * 删除模型树
	 *
	 * @throws ConnectionDAOException 
	 *
	 */
	public void remove() throws ModelTreeDAOException, ConnectionDAOException {

		getConnection();
		
		try {
			String dataIds = form.getDataId();
			// dataId may hold several ids joined by commas. For "3, 7", ids is ["3"," 7"], the SQL
			// ends with IN (?,?), and the bound values are "3" and "7" after trimming.
			// String.split drops trailing empty pieces, so "3,7," also gives two ids, while "3,,7"
			// gives three with an empty middle one. A null dataId gives one null parameter, and IN
			// (NULL) matches no row under SQL null comparison.
			String[] ids = dataIds == null ? new String[] {null} : dataIds.split(",");
			
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" dataId IN (");
			// Adds one placeholder per id, with commas between them. The count must equal the
			// number of values the binding loop below sets.
			for (int i = 0; i < ids.length; i++) {
				if (i > 0) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");

			log.info("ModelTreeDAO.remove().PrepareSQL = DELETE FROM tmp_modeltree"+condition.toString());
			stmt = conn.prepareStatement("DELETE FROM tmp_modeltree"+condition.toString());
			for (int i = 0; i < ids.length; i++) {
				stmt.setString(i + 1, ids[i] == null ? null : ids[i].trim());
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.remove()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[DELETE FROM tmp_modeltree]\n" +
					"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * 获取所有的模型树
	 *
	 * @throws ModelTreeDAOException 
	 * @throws ConnectionDAOException 
	 *
	 */
	public ArrayList getAllModelTree() throws ModelTreeDAOException, ConnectionDAOException {
		// The text goes through runQuerySql, so what runs is whatever getQuerySQL returns for this
		// text and the DAO's form.
		return runQuerySql("SELECT " +
				"tmp_modeltree.appDataId," +
				"tmp_modeltree.batchId," +
				"tmp_modeltree.dataId," +
				"tmp_modeltree.dataLevel," +
				"tmp_modeltree.dataNm," +
				"tmp_modeltree.p_appDataId," +
				"tmp_modeltree.p_dataId," +
				"tmp_modeltree.relDataCnt," +
				"tmp_modeltree.rocketId," +
				"tmp_modeltree.sortseq," +
				"tmp_modeltree.taskNumId," +
				"tmp_modeltree.tmpDataId " +
				"FROM tmp_modeltree");
	}
	
	
	/**
	 * 根据dataId 得到 tmp_modeltree 中满足条件的全部数据
	 *
	 * @throws ConnectionDAOException 
	 * @throws ModelTreeDAOException 
	 *
	 */
	public ArrayList getModelTreeById(String id) throws ModelTreeDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		
		try {
			log.info("ModelTreeDAO.getModelTreeById().PrepareSQL = SELECT appDataId,batchId,dataId,dataLevel,dataNm,p_appDataId,p_dataId,relDataCnt,rocketId,sortseq,taskNumId,tmpDataId FROM tmp_modeltree WHERE dataId = ? ");
			// dataId is matched by equality. Every matching row becomes a form, and no match gives
			// an empty list, not null.
			stmt = conn.prepareStatement("SELECT appDataId,batchId,dataId,dataLevel,dataNm,p_appDataId,p_dataId,relDataCnt,rocketId,sortseq,taskNumId,tmpDataId FROM tmp_modeltree WHERE dataId = ? ");
			stmt.setString(1,id);
			result = stmt.executeQuery();
			while (result.next()) {
				ModelTreeForm form = new ModelTreeForm();
				form.setAppDataId(result.getString("appDataId"));
				form.setBatchId(result.getString("batchId"));
				form.setDataLevel(result.getString("dataLevel"));
				form.setDataNm(result.getString("dataNm"));
				form.setPAppDataId(result.getString("p_appDataId"));
				form.setPDataId(result.getString("p_dataId"));
				form.setRelDataCnt(result.getString("relDataCnt"));
				form.setRocketId(result.getString("rocketId"));
				form.setSortseq(result.getString("sortseq"));
				form.setTaskNumId(result.getString("taskNumId"));
				form.setTmpDataId(result.getString("tmpDataId"));
				form.setDataId(result.getString("dataId"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.getModelTreeByID(String id)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[SELECT appDataId,batchId,dataId,dataLevel,dataNm,p_appDataId,p_dataId,relDataCnt,rocketId,sortseq,taskNumId,tmpDataId FROM tmp_modeltree WHERE dataId = ? ]\n" +
					"[异常分析] 当前SQL参数为:[" + id + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		
		return al;
	}
	
	/**
	 * 条件查询
	 *
	 * @throws ModelTreeDAOException 
	 * @throws ConnectionDAOException 
	 *
	 */
	public ArrayList getModelTreeByCond(String condition) throws ModelTreeDAOException, ConnectionDAOException {
		// condition is appended straight after FROM tmp_modeltree with no space added, so it must
		// begin with one, as in " WHERE dataLevel = '1'". An empty string selects every row.
		return runQuerySql("SELECT " +
				"tmp_modeltree.appDataId," +
				"tmp_modeltree.batchId," +
				"tmp_modeltree.dataId," +
				"tmp_modeltree.dataLevel," +
				"tmp_modeltree.dataNm," +
				"tmp_modeltree.p_appDataId," +
				"tmp_modeltree.p_dataId," +
				"tmp_modeltree.relDataCnt," +
				"tmp_modeltree.rocketId," +
				"tmp_modeltree.sortseq," +
				"tmp_modeltree.taskNumId," +
				"tmp_modeltree.tmpDataId " +
				"FROM tmp_modeltree"+condition);
	}
	
	/**
	 * 根据构建的RunSQL 返回 ModelTree 集合
	 *
	 * @throws ConnectionDAOException 
	 * @throws ModelTreeDAOException 
	 *
	 */
	public ArrayList runQuerySql(String sql) throws ModelTreeDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// querySQL is built before the try, so the SQL shown in a failure message is the one
		// actually prepared.
		String querySQL = getQuerySQL(sql,form);
		try {
			log.info("ModelTreeDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form hides the field of the same name, and each row gets a new
				// object. The field is read only by the getQuerySQL call above.
				ModelTreeForm form = new ModelTreeForm();
				form.setAppDataId(result.getString("appDataId"));
				form.setBatchId(result.getString("batchId"));
				form.setDataLevel(result.getString("dataLevel"));
				form.setDataNm(result.getString("dataNm"));
				form.setPAppDataId(result.getString("p_appDataId"));
				form.setPDataId(result.getString("p_dataId"));
				form.setRelDataCnt(result.getString("relDataCnt"));
				form.setRocketId(result.getString("rocketId"));
				form.setSortseq(result.getString("sortseq"));
				form.setTaskNumId(result.getString("taskNumId"));
				form.setTmpDataId(result.getString("tmpDataId"));
				// Columns are read by label, so the SELECT must return all twelve of these names,
				// directly or as aliases.
				form.setDataId(result.getString("dataId"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.runQuerySql(String sql)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + querySQL + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		
		return al;
	}
	
	/**
	 * 根据定制的RunSQL 执行SQL更新语句
	 *
	 * @throws ConnectionDAOException 
	 * @throws ModelTreeDAOException 
	 *
	 */
	public void runUpdateSql(String sql) throws ModelTreeDAOException, ConnectionDAOException {
		getConnection();
		
		try {
			log.info("ModelTreeDAO.runUpdateSql().PrepareSQL = " + sql);
			// The text runs as given with no bound parameters, so any values must already be
			// inside it. The update count is discarded.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.runUpdateSql(String sql)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * 根据条件获取记录总数
	 *
	 * @throws ModelTreeDAOException 
	 * @throws ConnectionDAOException 
	 *
	 */
	public String getCountByCond(String condition) throws ModelTreeDAOException, ConnectionDAOException {
		getConnection();
		String count = "";
		
		try {
			log.info("ModelTreeDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM tmp_modeltree"+condition);
			// Same rule as getModelTreeByCond: condition is appended directly and must start with
			// a space.
			stmt = conn.prepareStatement("SELECT COUNT(1) FROM tmp_modeltree"+condition);
			result = stmt.executeQuery();
			// The first column's name is taken from the statement metadata and then used to read
			// the value. If several rows come back, the last one wins. If none come back, count
			// stays the empty string, unlike getCount, which starts at "0".
			rsmd = stmt.getMetaData();
			
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.getCountByCond(String condition)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM tmp_modeltree" + condition + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		
		return count;
	}
	
	/**
	 * 根据构建的统计SQL语句获取记录总数
	 *
	 * @throws ConnectionDAOException 
	 * @throws ModelTreeDAOException 
	 *
	 */
	public String getCount() throws ModelTreeDAOException, ConnectionDAOException {
		
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		
		// The connection is opened before countSQL is checked, so this null or empty case must
		// close it itself before returning "0" without running a query.
		if (countSQL == null || countSQL.equals("")) {
			closeConnection();
			return "0";
		}
		
		try {
			log.info("ModelTreeDAO.getCount().PrepareSQL = " + countSQL);
			stmt = conn.prepareStatement(countSQL);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.getCount()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + countSQL + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}
	
	/**
	 * 非VO类查询, 所有行的各列值依次放入一个 String 集合
	 *
	 * @throws ConnectionDAOException 
	 * @throws ModelTreeDAOException 
	 *
	 */
	public ArrayList simplexResult(String sql) throws ModelTreeDAOException, ConnectionDAOException {
		
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ModelTreeDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			
			while (result.next()) {
				// Rows are flattened in order. Two rows of three columns give six strings, with
				// the first row's three first, so callers must know the column count to regroup
				// them.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i+1));
				}
			}
		} catch (SQLException se) {
			throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.simplexResult(String sql)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		
		return al;
	}
	
	
	/**
	 * 非VO类多结果查询, 每行为一个 String[]
	 *
	 * @throws ConnectionDAOException 
	 * @throws ModelTreeDAOException 
	 *
	 */
	public ArrayList multiResult(String sql) throws ModelTreeDAOException, ConnectionDAOException {
		
		getConnection();
		ArrayList al = new ArrayList();
		
		try {
			log.info("ModelTreeDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			
			int columnCount = rsmd.getColumnCount();
			
			while (result.next()) {
				// columnCount is read once before the loop. Each row gets its own array, where
				// index i holds column i+1.
				String[] bean = new String[columnCount];
				for (int i = 0; i < bean.length; i++) {
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.multiResult(String sql)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		
		return al;
	}
	
	
	/**
	 * 调用存储过程
	 * @ procedureName String 存储过程名称
	 * @ inParams String[] 输入参数值
	 * @ outParamsLength int 输出参数个数 目前都为字符串
	 *
	 * @throws ModelTreeDAOException 
	 * @throws ConnectionDAOException 
	 * @return String[] 输出参数值, null 以空串代替
	 *
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws ModelTreeDAOException, ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		
		// Builds one placeholder per input and output parameter. With procedureName p, two inputs
		// and one output, the text is call p(?,?,?). With no parameters at all, the loop does not
		// run and the text is just call p, without parentheses.
		for (int i=0;i< inParams.length + outParamsLength;i++) {
			if (i == 0) {
				prepareName.append("(");
			}
			
			prepareName.append("?");
			
			if (i == (inParams.length + outParamsLength) -1) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			}	
		}
		
		try {
			// The call text is built before any connection is opened, and here getConnection sits
			// inside the try.
			getConnection();
			log.info("ModelTreeDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			
			for (int i=0;i< inParams.length;i++) {
				cStmt.setString(i+1,inParams[i]);
			}
			
			for (int i=0;i< outParamsLength;i++) {
				// Outputs follow the inputs: output i is at position inParams.length+i+1, so with
				// two inputs the first output is at 3. Every output is registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length+i+1,java.sql.Types.VARCHAR);
			}
			
			cStmt.execute();
			
			for (int i=0;i< outParamsLength;i++) {
				// A null output becomes the empty string, so callers cannot tell SQL NULL from an
				// empty value.
				outParams[i] = (cStmt.getString(inParams.length+i+1))==null?"":cStmt.getString(inParams.length+i+1);
			}
		} catch (SQLException se) {
			throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		
		return outParams;
	}
	
	/**
	 * 获取tmpdataid
	 * 
	 * @throws ModelTreeDAOException 
	 * @throws ConnectionDAOException 
	 * 
	 */
	public String getTmpDataId(String type,String sessionId,String userId) throws ModelTreeDAOException, ConnectionDAOException {
		String tmpDataId = "";
		
		try {
			getConnection();
			log.info("ModelTreeDAO.getTmpDataId().PrepareCall = call pk_tmpmgt.pro_gentmp(?,?,?,?)");
			// Positions 1 to 3 take type, sessionId and userId, and position 4 is the VARCHAR
			// output returned as tmpDataId. Unlike in callProcedure, a null output is returned as
			// null.
			cStmt = conn.prepareCall("call pk_tmpmgt.pro_gentmp(?,?,?,?)");
			cStmt.setString(1,type);
			cStmt.setString(2,sessionId);
			cStmt.setString(3,userId);
			cStmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			cStmt.execute();
			tmpDataId = cStmt.getString(4);
		} catch (Exception se) {
			// This catch takes any Exception from the try, not only SQLException, and rethrows it
			// as ModelTreeDAOException with its text.
			throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.getModelTreeByCond(String condition)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[call pk_tmpmgt.pro_gentmp]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeCallableStatement();
			closeConnection();
		}
		
		return tmpDataId;
	}
}
