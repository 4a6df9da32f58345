/*
 * Reads and writes rows of the adt_datachg table over JDBC, taking column values from the
 * DatachgForm given to the constructor and mapping each result row into a new DatachgForm. Every
 * public method follows one pattern: obtain a connection, prepare a statement into the shared stmt
 * or cStmt field, execute it, then close the statement and connection in a finally block. Any
 * SQLException becomes a DatachgDAOException whose message carries the SQL text. Fixed SQL comes
 * from DatachgSQLStatement; the condition methods append caller text to it, and the generic query
 * and update methods run whatever SQL they receive.
 */
package org.solvelor.application.epb.datachg.dao;

import static org.solvelor.application.epb.datachg.dao.DatachgSQLStatement.*;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.datachg.bean.DatachgForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 异常预警指标变化情况数据链接对象
 *
 *
 */

public class DatachgDAO extends AbstractDAO{
	       
/**
	* <p><strong>成员声明</strong></p>
*/	
	  	    	
	private DatachgForm form = null;
	
	 /**
	  * Keeps the form that create, store, remove and runQuerySql later read from; getInstance and
	  * getLogInstance are called once here, before any method runs.
	  */
	 public DatachgDAO(DatachgForm form)throws ConnectionDAOException{
		this.form = form;
	 	getInstance();
	 	getLogInstance();
	 }


/**
* <p><strong>方法声明</strong></p>
*/	
    
	/**
	 * <p>Title: create</p>
	 * <p>Description: PrepareStatement方式将DatachgForm对应的值插入adt_datachg表中,
	 * 通过该bean的getXXX方法取值作为SQL语句的参数,在程序中已经处理了这个插入过程.无需工作人员再输入SQL语句的.
	 * </p>
	 * @throws DatachgDAOException 
	 *  	如果当调用DatachgDAO.create()时发生异常,则抛出DatachgDAOException
	 * @throws ConnectionDAOException 
	 * 		如果当调用DatachgDAO.create()时服务器拒绝用户请求,则抛出ConnectionDAOException
	 * 
	 */	
	public synchronized void create() throws DatachgDAOException, ConnectionDAOException{
		
		// Because the connection is opened before the try, the finally block runs only once a
		// connection has been obtained.
		getConnection();
	
		try{
			//拼成Prepare的SQL语句
			log.info("DatachgDAO.create().PrepareSQL = INSERT INTO adt_datachg (dataid,dataresnm,dataresnm_c,bef_val,crt_val,chgtime,chgoperid,chgusername) VALUES (?,?,?,?,?,?,?,?)");
			// The eight placeholders follow the column order of INSERT_DATACHG; rcdid is not among
			// the inserted columns, so this insert never sets it.
			stmt = conn.prepareStatement(INSERT_DATACHG);
			//拼成Prepare的SQL语句的参数
			stmt.setString (1,form.getDataid());
			stmt.setString (2,form.getDataresnm());
			stmt.setString (3,form.getDataresnmC());
			stmt.setString (4,form.getBefVal());
			stmt.setString (5,form.getCrtVal());
			stmt.setString (6,form.getChgtime());
			stmt.setString (7,form.getChgoperid());
			stmt.setString (8,form.getChgusername());
			stmt.executeUpdate();

		}catch (SQLException se){
			// The message embeds the SQL and form.toString(), so the exception shows the exact
			// values that were bound.
			throw new DatachgDAOException(
			"[异常分析] 当调用DatachgDAO.insert()时发生异常:\n"
			+ "[异常分析] 当前SQL语句为:[" + INSERT_DATACHG + "]\n"
			+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
			+ "[异常分析] 异常信息为:" + se.toString());
		}finally{	
			closeStatement();
			closeConnection();
		}
	}

	
	/**
	 * <p>Title: store</p>
	 * <p>Description: PrepareStatement方式将DatachgForm对应的值更新adt_datachg表中,
	 * 通过该bean的getXXX方法取值作为SQL语句的参数,在程序中已经处理了这个更新过程.无需工作人员再输入SQL语句的.
	 * </p>
	 * @throws DatachgDAOException 
	 *  	如果当调用DatachgDAO.store()时发生异常,则抛出DatachgDAOException
	 * @throws ConnectionDAOException 
	 *  	如果当调用DatachgDAO.store()时服务器拒绝用户请求,则抛出ConnectionDAOException
	 * 
	 */
	public void store() throws DatachgDAOException, ConnectionDAOException{
						
		getConnection();
		
		try{
			//拼成Prepare的SQL语句
			log.info("DatachgDAO.store().PrepareSQL = UPDATE adt_datachg SET dataid = ? ," +
			"dataresnm = ? ," +
			"dataresnm_c = ? ," +
			"bef_val = ? ," +
			"crt_val = ? ," +
			"chgtime = ? ," +
			"chgoperid = ? ," +
			"chgusername = ? " +
			"WHERE rcdid = ? ");
			// Parameters 1 to 8 are the same columns and order as in create; the ninth, rcdid, is
			// the WHERE key. A form whose rcdid matches no row updates nothing and raises no
			// error.
			stmt = conn.prepareStatement(UPDATE_DATACHG);
			//拼成Prepare的SQL语句的参数
			stmt.setString (1,form.getDataid());
			stmt.setString (2,form.getDataresnm());
			stmt.setString (3,form.getDataresnmC());
			stmt.setString (4,form.getBefVal());
			stmt.setString (5,form.getCrtVal());
			stmt.setString (6,form.getChgtime());
			stmt.setString (7,form.getChgoperid());
			stmt.setString (8,form.getChgusername());
			// The record key is bound last because it belongs to the WHERE clause, which follows
			// the SET list.
			stmt.setString (9,form.getRcdid());
			stmt.executeUpdate();
		}catch (SQLException se){
			throw new DatachgDAOException(
			"[异常分析] 当调用DatachgDAO.store()时发生异常:\n"
			+ "[异常分析] 当前SQL语句为:[" + UPDATE_DATACHG + "]\n"
			+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
			+ "[异常分析] 异常信息为:" + se.toString());
			}finally{
				closeStatement();
				closeConnection();
			}
	}

	
	/**
	 * <p>Title: remove</p>
	 * <p>Description: 删除adt_datachg表中rcdid在bean的rcdid列表中的记录,
	 * 在程序中已经处理了这个删除过程.无需工作人员再输入SQL语句的.
	 * </p>
	 * @throws DatachgDAOException 
	 *  	如果当调用 DatachgDAO.remove()时发生异常,则抛出DatachgDAOException
	 * @throws ConnectionDAOException 
	 *  	如果当调用 DatachgDAO.remove()时服务器拒绝用户请求,则抛出ConnectionDAOException
	 */
	public void remove() throws DatachgDAOException, ConnectionDAOException{
	    
		getConnection();
		
		try{
			// rcdid may hold several keys separated by commas, for example "1, 2,3", which gives
			// three ids and the SQL "DELETE FROM adt_datachg WHERE rcdid IN (?,?,?)".
			String rcdids = form.getRcdid();
			// A null rcdid still yields one placeholder bound to NULL, and under standard SQL an
			// IN test against NULL matches no row. String.split drops trailing empty pieces, so
			// "1,2," gives two ids.
			String[] ids = rcdids == null ? new String[]{null} : rcdids.split(",");
			StringBuffer condition = new StringBuffer();
	    	condition.append(" WHERE");		    	
	    	condition.append(" rcdid IN (");
	    	// One placeholder is emitted per id, with commas only between them, so the placeholder
	    	// count always equals ids.length.
	    	for (int i = 0; i < ids.length; i++) {
	    		if (i > 0) {
	    			condition.append(",");
	    		}
	    		condition.append("?");
	    	}
	    	condition.append(")");
			//拼成Prepare的SQL语句
			log.info("DatachgDAO.remove().PrepareSQL = " + DELETE_DATACHG + condition.toString());
			stmt = conn.prepareStatement(DELETE_DATACHG + condition.toString());
			//拼成Prepare的SQL语句的参数
			for (int i = 0; i < ids.length; i++) {
				// Each id is trimmed before binding, so " 2" matches key "2". Parameter indexes
				// start at 1, hence i + 1.
				stmt.setString(i + 1, ids[i] == null ? null : ids[i].trim());
			}
			stmt.executeUpdate();
		}catch (SQLException se){
	    	// The message shows only the base DELETE text, not the IN clause built above.
	    	throw new DatachgDAOException(
			"[异常分析] 当调用DatachgDAO.remove()时发生异常:\n"
			+ "[异常分析] 当前SQL语句为:[" + DELETE_DATACHG + "]\n"
			+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
			+ "[异常分析] 异常信息为:" + se.toString());
	    	}finally{
	    		closeStatement();
				closeConnection();
	    	}
	}

	
	/**
	 * <p>Title: getAllDatachg</p>
	 * <p>Description: 该方法将数据库adt_datachg表中所有的记录查询出,放入ArrayList中,并返回该ArrayList
	 * </p> 
	 * @return ArrayList
	 * 		返回所有查询出的记录,用ArrayList表示
	 * @throws DatachgDAOException 
	 *  	如果当调用 DatachgDAO.getAllDatachg()时发生异常,则抛出DatachgDAOException
	 * @throws ConnectionDAOException 
	 *  	如果当调用 DatachgDAO.getAllDatachg()时服务器拒绝用户请求,则抛出ConnectionDAOException
	 * 
	 */	
    public ArrayList getAllDatachg() throws DatachgDAOException, ConnectionDAOException{
    	// Runs the fixed SELECT of every column through runQuerySql, so the form passed to the
    	// constructor also takes part in building the query there.
    	return runQuerySql(SELECT_ALL_DATACHG);
    	
    }

    
	/**
	 * <p>Title: getDatachgById</p>
	 * <p>Description: 该方法将数据库adt_datachg表中id为参数id的记录查询出,
	 * 放入ArrayList中,并返回该ArrayList
	 * </p>
	 * @param id
	 *  	adt_datachg表中的rcdid字段值。
	 * @return ArrayList
	 * 	    返回输入参数的id的记录,用ArrayList表示
	 * @throws DatachgDAOException 
	 *  	如果当调用 DatachgDAO.getDatachgById()时发生异常,则抛出DatachgDAOException
	 * @throws ConnectionDAOException 
	 *  	如果当调用 DatachgDAO.getDatachgById()时服务器拒绝用户请求,则抛出ConnectionDAOException
	 */		  	    
	 public ArrayList getDatachgById(String id)throws DatachgDAOException, ConnectionDAOException{
	 	
	 	// Unlike runQuerySql, this binds the id as a parameter and does not call getQuerySQL, so
	 	// the form held by this object has no effect on the query.
	 	getConnection();
	 	
	 	ArrayList al = new ArrayList();
	 	try{
			//拼成Prepare的SQL语句
			log.info("DatachgDAO.getDatachgById().PrepareSQL = " + SELECT_DATACHG_BYID);
	 		stmt = conn.prepareStatement(SELECT_DATACHG_BYID);
			//拼成Prepare的SQL语句的参数	 		
			stmt.setString(1,id);
			result = stmt.executeQuery();
			// Each row is mapped into its own DatachgForm, reading columns by name. No matching
			// rows gives an empty list, not null. The local variable form shadows the field form.
			while(result.next()){
				DatachgForm form = new DatachgForm();
				form.setDataid(result.getString("dataid"));
				form.setDataresnm(result.getString("dataresnm"));
				form.setDataresnmC(result.getString("dataresnm_c"));
				form.setBefVal(result.getString("bef_val"));
				form.setCrtVal(result.getString("crt_val"));
				form.setChgtime(result.getString("chgtime"));
				form.setChgoperid(result.getString("chgoperid"));
				form.setChgusername(result.getString("chgusername"));				
				form.setRcdid(result.getString("rcdid"));				
				al.add(form);
			}
	 	}catch(SQLException se){
	 		throw new DatachgDAOException(
			"[异常分析] 当调用DatachgDAO.getDatachgByID(String id)时发生异常:\n"
			+ "[异常分析] 当前SQL语句为:[" + SELECT_DATACHG_BYID + "]\n"
			+ "[异常分析] 当前SQL参数为:["+id+"]\n"
			+ "[异常分析] 异常信息为:" + se.toString());
	 	}finally{
	 		// Resources are released in reverse order of creation: result set, then statement,
	 		// then connection.
	 		closeResultSet();
			closeStatement();
			closeConnection();
	 	}
	 	return al;

	 }

	 //======================对服务器的访问===============

    /**
	 * <p>Title: getDatachgByCond</p>
	 * <p>Description: 将传入的字符串参数输入SQL语句中查询相应的指标变化记录到ArrayList,并返回该ArrayList
	 * </p>
	 * @return ArrayList
	 *     	返回该SQL语句查询的所有指标变化记录,用ArrayList表示
	 * @throws DatachgDAOException 
	 *  	如果当调用DatachgDAO.getDatachgByCond()时发生异常,则抛出DatachgDAOException
	 * @throws ConnectionDAOException 
	 * 		如果当调用DatachgDAO.getDatachgByCond()时服务器拒绝用户请求,则抛出ConnectionDAOException
	 *
	 */	  	  	
    public ArrayList getDatachgByCond(String condition) throws DatachgDAOException, ConnectionDAOException {
    	// The condition is appended directly after the FROM clause, so it has to begin with its
    	// own leading space and keyword, for example " WHERE dataid = 'x'".
    	return runQuerySql(SELECT_ALL_DATACHG+condition);
    }

                
	/**
	 * <p>Title: runQuerySql</p>
	 * <p>Description: 将传入的字符串参数输入SQL语句中查询相应的指标变化记录到ArrayList,并返回该ArrayList
	 * </p>
	* @param sql
	*  	需要查询的SQL语句,字符串表示
	 * @return ArrayList
	 *     	返回该SQL语句查询的所有指标变化记录,用ArrayList表示
	 * @throws DatachgDAOException 
	 *  	如果当调用DatachgDAO.runQuerySql()时发生异常,则抛出DatachgDAOException
	 * @throws ConnectionDAOException 
	 * 		如果当调用DatachgDAO.runQuerySql()时服务器拒绝用户请求,则抛出ConnectionDAOException
	 *
	 */  			   
	public ArrayList runQuerySql(String sql) throws DatachgDAOException, ConnectionDAOException{
		
		getConnection();

		ArrayList al = new ArrayList();

		// The SQL is passed through getQuerySQL together with the form this object was built with,
		// and the text it returns is what gets prepared, logged and reported on failure.
		String querySQL = getQuerySQL(sql, form);

		try{
			log.info("DatachgDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			// The mapping is the same as in getDatachgById; the field form was already used for
			// getQuerySQL, so the local variable form that shadows it here does not affect the
			// query.
			while(result.next()){
				DatachgForm form = new DatachgForm();
				form.setDataid(result.getString("dataid"));
				form.setDataresnm(result.getString("dataresnm"));
				form.setDataresnmC(result.getString("dataresnm_c"));
				form.setBefVal(result.getString("bef_val"));
				form.setCrtVal(result.getString("crt_val"));
				form.setChgtime(result.getString("chgtime"));
				form.setChgoperid(result.getString("chgoperid"));
				form.setChgusername(result.getString("chgusername"));				
				form.setRcdid(result.getString("rcdid"));				
				al.add(form);
			}

		}catch (SQLException se){
			throw new DatachgDAOException(
			"[异常分析] 当调用DatachgDAO.runQuerySql(String sql)时发生异常:\n"
			+ "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
			+ "[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;

	}


  	/**
	 * <p>Title: runUpdateSql</p>
	 * <p>Description: 将传入的字符串参数输入SQL语句中执行相应的更新操作
	 * </p>
	* @param sql
	*  	需要执行的SQL语句,字符串表示
	 * @throws DatachgDAOException 
	 *  	如果当调用DatachgDAO.runUpdateSql()时发生异常,则抛出DatachgDAOException
	 * @throws ConnectionDAOException 
	 * 		如果当调用DatachgDAO.runUpdateSql()时服务器拒绝用户请求,则抛出ConnectionDAOException
	 *
	 */ 			   	
    public void runUpdateSql(String sql) throws DatachgDAOException, ConnectionDAOException{
    	
    	getConnection();
    	
    	try{
			log.info("DatachgDAO.runUpdateSql().PrepareSQL = " + sql);
    		// The SQL is prepared with no parameters and run as an update; the affected-row count
    		// from executeUpdate is discarded.
    		stmt = conn.prepareStatement(sql);
    		stmt.executeUpdate();
    	}catch(SQLException se){
    		throw new DatachgDAOException(
			"[异常分析] 当调用DatachgDAO.runUpdateSql(String sql)时发生异常:\n"
			+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
			+ "[异常分析] 异常信息为:" + se.toString());    		
    	}finally{
    		closeStatement();
    		closeConnection();
    	}
    	
    }
    	
			  	  	
	/**
	 * <p>Title: getCountByCond</p>
	 * <p>Description: 将传入的字符串参数输入SQL语句中计算满足该条件的记录数目,并返回该数目
	 * </p> 
	 * @return String
	 *  	返回SQL语句查询的所有指标变化记录的数目,String表示
	 * @throws DatachgDAOException 
	 *  	如果当调用DatachgDAO.getCountByCond()时发生异常,则抛出DatachgDAOException
	 * @throws ConnectionDAOException 
	 * 		如果当调用DatachgDAO.getCountByCond()时服务器拒绝用户请求,则抛出ConnectionDAOException
	 * 
	 */				   
	public String getCountByCond(String condition) throws DatachgDAOException, ConnectionDAOException{
		
		getConnection();
		
		// If the query returns no row, the empty string is returned rather than "0".
		String count = "";
		
		try{
			log.info("DatachgDAO.getCountByCond().PrepareSQL = " + COUNT_ALL_DATACHG+condition);
			// The condition is appended to "SELECT COUNT(1) FROM adt_datachg" in the same way as
			// in getDatachgByCond.
			stmt = conn.prepareStatement(COUNT_ALL_DATACHG+condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()){
				// The value is read by the column name that the metadata reports for column 1, so
				// it does not depend on the label the database gives to COUNT(1). If several rows
				// arrive, the last one wins.
				count = result.getString(rsmd.getColumnName(1));
			}
		}catch (SQLException se){
			throw new DatachgDAOException(
			"[异常分析] 当调用DatachgDAO.getCountByCond(String condition)时发生异常:\n"
			+ "[异常分析] 当前SQL语句为:[" + COUNT_ALL_DATACHG+condition + "]\n"
			+ "[异常分析] 异常信息为:" + se.toString());    		
		}finally{
			closeStatement();
			closeConnection();
		}
		return count;
	}
					  
	
	/**
	 * <p>Title: getCount</p>
	 * <p>Description: 执行getCountSQL()得到的计数SQL语句,并返回记录数目;
	 * 没有计数SQL语句时返回"0"
	 * </p>
	 * @return String
	 *     	返回SQL语句查询的所有指标变化记录的数目,String表示
	 * @throws DatachgDAOException 
	 *  	如果当调用DatachgDAO.getCount()时发生异常,则抛出DatachgDAOException
	 * @throws ConnectionDAOException 
	 * 		如果当调用DatachgDAO.getCount()时服务器拒绝用户请求,则抛出ConnectionDAOException
	 * 
	 */				  
	public String getCount() throws DatachgDAOException, ConnectionDAOException{
		getConnection();
		
		// Starts at "0" so that both the no-SQL path and an empty result return "0", unlike
		// getCountByCond.
		String count = "0";

		String countSQL = getCountSQL();

		// When getCountSQL gives null or an empty string, the connection opened above is closed
		// here before the early return, because this path never reaches the finally block.
		if (countSQL == null || countSQL.equals("")){
			closeConnection();
			return count;
		}

		try{
			log.info("DatachgDAO.getCount().PrepareSQL = " + countSQL);
			stmt = conn.prepareStatement(countSQL);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()){
				count = result.getString(rsmd.getColumnName(1));
			}
		}catch (SQLException se){
			throw new DatachgDAOException(
					"[异常分析] 当调用DatachgDAO.getCount()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}		
		return count;
	}


		  	  	
		  	        
	/**
	 * <p>Title: simplexResult</p>
	 * <p>Description: 将传入的字符串参数输入SQL语句中计算满足该条件的查询结果,并返回该结果
	 * 该结果被包装成一个一维List.
	 * </p> 
	 * @param sql
	 * 需要查询的SQL语句,字符串表示
	 * @return ArrayList
	 * 所有记录各列的字符串值,按行依次放入一维List
	 * @throws DatachgDAOException 
	 * 如当执行SQL语句发生异常时,则抛出DatachgDAOException
	 * @throws ConnectionDAOException 
	 * 		如果当调用 DatachgDAO.simplexResult()时服务器拒绝用户请求,则抛出ConnectionDAOException
	 */	  
	public ArrayList simplexResult(String sql) throws DatachgDAOException, ConnectionDAOException{

		getConnection();

		ArrayList al = new ArrayList();

		try{
			log.info("DatachgDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);					
			result = stmt.executeQuery();
			
			rsmd = stmt.getMetaData();
			while (result.next()){
				// Rows are flattened in row order: two rows of three columns give six entries, row
				// 1's columns first. JDBC columns are 1-based, so index i + 1 is read.
				for (int i = 0; i < rsmd.getColumnCount(); i++){
					al.add(result.getString(i + 1));
				}
			}
		}catch (SQLException se){
			throw new DatachgDAOException(
					"[异常分析] 当调用DatachgDAO.simplexResult(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}		
		return al;        	
	}
	
	
	/**
	 * <p>Title: multiResult</p>
	 * <p>Description: 将传入的字符串参数输入SQL语句中计算满足该条件的查询结果,并返回该结果
	 * 该结果被包装成二维数组.
	 * </p> 
	 * @param sql
	 * 需要查询的SQL语句,字符串表示
	 * @return ArrayList
	 * 每条记录为一个字符串数组,按列存放该记录的值
	 * @throws DatachgDAOException 
	 * 如当执行SQL语句发生异常时,则抛出DatachgDAOException
	 * @throws ConnectionDAOException 
	 * 		如果当调用 DatachgDAO.multiResult()时服务器拒绝用户请求,则抛出ConnectionDAOException
	 * 
	 */	    
	public ArrayList multiResult(String sql) throws DatachgDAOException, ConnectionDAOException{

		getConnection();

		ArrayList al = new ArrayList();
		
		try{
			log.info("DatachgDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			
			rsmd = stmt.getMetaData();
			// The column count is read once, before the loop, and sizes every row array.
			int columnCount = rsmd.getColumnCount();
			
			while (result.next()){
				// Each row gets its own String array, so two rows of three columns give a list of
				// two arrays of length 3, with SQL NULL kept as null.
				String bean[] = new String[columnCount];
				for (int i = 0; i < columnCount; i++){
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		}catch (SQLException se){
			throw new DatachgDAOException(
					"[异常分析] 当调用DatachgDAO.multiResult(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();    		
		}		
		return al;
	}
	
	
	/**
	 * <p>Title: callProcedure</p>
	 * <p>Description: 调用存储过程的方法.Procedure Invocation
	 * </p> 
	 * @param procedureName
	 * 存储过程名称.
	 * @param inParams
	 * 输入参数列表.一维数组表示.长度为0则表示没有参数.
	 * @param outParamsLength
	 * 输出参数长度.
	 * @return String[] 
	 * 返回输出参数列表.一维数组表示.长度为outParamsLength.
	 * @throws DatachgDAOException 
	 * @throws ConnectionDAOException 
	 * 		如果当调用DatachgDAO.callProcedure()时服务器拒绝用户请求,则抛出ConnectionDAOException
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength)throws DatachgDAOException, ConnectionDAOException{
		  
		 // The output array is sized before anything runs, so when the call fails no partial array
		 // is returned.
		 String[] outParams = new String[outParamsLength];			  
		 StringBuffer prepareName = new StringBuffer();
		 prepareName.append("call ");
		 prepareName.append(procedureName);
		  // Builds one placeholder per input and output parameter. For procedure p with 2 inputs
		  // and 1 output, this gives "call p(?,?,?)". With no parameters at all, the loop does not
		  // run and the text is just "call p".
		  for (int i = 0; i < inParams.length + outParamsLength; i++) {
			 if (i == 0) {
				 prepareName.append("(");
			 }
			 prepareName.append("?");
			 if (i == (inParams.length + outParamsLength - 1)) {
				 prepareName.append(")"); 
			 } else {
				 prepareName.append(",");
			 }  
		  }
		  try {  
			 
			 // Here the connection is obtained inside the try, so the finally block runs even if
			 // getConnection throws.
			 getConnection();			 
			 log.info("DatachgDAO.callProcedure().PrepareCall = "
					 			+ prepareName.toString());
			 cStmt = conn.prepareCall(prepareName.toString());
			             
			 //IN
			 for (int i = 0; i < inParams.length; i++) { 
				 // Inputs take positions 1 to inParams.length, in array order.
				 cStmt.setString(i + 1, inParams[i]);  
			 }
			   
			 //OUT
			 for (int i = 0; i < outParamsLength; i++) {
				 // Outputs follow directly after the inputs. With 2 inputs and 1 output, position
				 // 3 is registered as VARCHAR.
				 cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);  
			 }  
			 cStmt.execute();   
			   
			 //得到输出参数列表
			 for (int i = 0; i < outParamsLength; i++) {
				 // A NULL output is returned as an empty string, so callers never see null in
				 // outParams.
				 outParams[i] =cStmt.getString(inParams.length + i + 1)==null?"":
					 			cStmt.getString(inParams.length + i + 1); 
			 }
		  } catch (java.sql.SQLException se) {
			 throw new DatachgDAOException(
					 "[异常分析] 当调用DatachgDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
					 + "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n"
					 + "[异常分析] 异常信息为:" + se.toString());  
		  }finally{
			 // This path uses cStmt rather than stmt, so the callable statement is closed instead
			 // of the plain one.
			 closeCallableStatement();    		
			 closeConnection();
		  }
		  return outParams;
	}
}
