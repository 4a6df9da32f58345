/*
 * Reads and writes rows keyed by a tshowmodeid and colid pair, with qrytp, qryvalue and qryvalue1
 * as the other stored values, using SQL text from TmpShowQrySQLStatement. The form kept at
 * construction feeds create, store and remove, and its colid is the second key for
 * getTmpShowQryByID. The four list queries map each row into a new TmpShowQryForm holding the five
 * stored fields plus fifteen more read under labels such as column_Qrytp, orderSeq and
 * category_cd. Each method takes a connection through AbstractDAO, wraps SQLException in
 * TmpShowQryDAOException, and closes the statement and connection in finally.
 */
package org.solvelor.application.console.tmpshowqry.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.tmpshowqry.bean.TmpShowQryForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class TmpShowQryDAO extends AbstractDAO{
	/**
	 * Kept for the DAO's lifetime. The query methods declare a local form of the same name, which
	 * hides this field inside them.
	 */
	private TmpShowQryForm form = null;
	
	/**
	 * Only the reference is stored, so later edits to aForm affect subsequent create, store,
	 * remove and getTmpShowQryByID calls. Setup errors from the inherited calls propagate as
	 * ConnectionDAOException.
	 */
	public TmpShowQryDAO(TmpShowQryForm aForm) throws ConnectionDAOException{
		form = aForm;
		super.getInstance();
		super.getLogInstance();
	}
  
	/**
	 * Synchronized on this instance, unlike the other methods, which use the same inherited conn
	 * and stmt fields without a lock. getConnection precedes the try, so if it fails the finally
	 * block is skipped.
	 */
	public synchronized void create()throws TmpShowQryDAOException,ConnectionDAOException{
		super.getConnection();
		try{
			//创建...
			super.log.info("TmpShowQryDAO.create().PrepareSQL = " + TmpShowQrySQLStatement.INSERT_TMPSHOWQRY);
			super.stmt = super.conn.prepareStatement(TmpShowQrySQLStatement.INSERT_TMPSHOWQRY);
			// The binding order tshowmodeid, colid, qrytp, qryvalue, qryvalue1 must match
			// INSERT_TMPSHOWQRY's placeholders; store() starts with the same five.
			stmt.setString(1,this.form.getTshowmodeid());
			stmt.setString(2,this.form.getColid());
			stmt.setString(3,this.form.getQrytp());
			stmt.setString(4,this.form.getQryvalue());
			stmt.setString(5,this.form.getQryvalue1());
			
			super.stmt.executeUpdate();
			
		}catch(SQLException se){
			// The message carries the SQL text and this.form.toString(); the SQLException itself
			// is kept only as text.
			throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.insert()时发生异常:\n" +
									 "[异常分析] 当前SQL语句为:[" + TmpShowQrySQLStatement.INSERT_TMPSHOWQRY+"]\n" + 
									 "[异常分析] 当前SQL参数为:[\n"  +this.form.toString() + "]\n" +
									 "[异常分析] 异常信息为:" + se.toString());	
		}finally{
			super.closeStatement();
			super.closeConnection();
		}//end try-catch
	}//end method
	
	public void store()throws TmpShowQryDAOException,ConnectionDAOException{
		super.getConnection();
		try{
			//更新....
			super.log.info("TmpShowQryDAO.store().PrepareSQL = " + TmpShowQrySQLStatement.UPDATE_TMPSHOWQRY);
			super.stmt = super.conn.prepareStatement(TmpShowQrySQLStatement.UPDATE_TMPSHOWQRY );
			stmt.setString(1,this.form.getTshowmodeid());
			stmt.setString(2,this.form.getColid());
			stmt.setString(3,this.form.getQrytp());
			stmt.setString(4,this.form.getQryvalue());
			stmt.setString(5,this.form.getQryvalue1());
			// Positions 6 and 7 bind the key pair a second time, the pair remove() uses. Example:
			// tshowmodeid T and colid C go to positions 1 and 6, and to positions 2 and 7.
			stmt.setString(6,this.form.getTshowmodeid());
			stmt.setString(7,this.form.getColid());
			
			super.stmt.executeUpdate();
			
		}catch(SQLException se){
			throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.store()时发生异常:\n" +
						         			 "[异常分析] 当前SQL语句为:[" + TmpShowQrySQLStatement.UPDATE_TMPSHOWQRY+"]\n" +
						         			 "[异常分析] 当前SQL参数为:[\n"  +this.form.toString() + "]\n" +
						         			 "[异常分析] 异常信息为:" + se.toString());	
		}finally{
			super.closeStatement();
			super.closeConnection();
		}//end try-catch
	}//end method
	
	public void remove()throws TmpShowQryDAOException,ConnectionDAOException{
		super.getConnection();
		try{
			//剔除...
			super.log.info("TmpShowQryDAO.remove().PrepareSQL = " + TmpShowQrySQLStatement.DELETE_TMPSHOWQRY);
			super.stmt = super.conn.prepareStatement(TmpShowQrySQLStatement.DELETE_TMPSHOWQRY);
			stmt.setString(1,this.form.getTshowmodeid());
			stmt.setString(2,this.form.getColid());
			
			// The deleted-row count is discarded, so a key pair with no row completes silently.
			super.stmt.executeUpdate();
			
		}catch(SQLException se){
			throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.remove()时发生异常:\n" +
							     			 "[异常分析] 当前SQL语句为:[" + TmpShowQrySQLStatement.DELETE_TMPSHOWQRY+"]\n" +
							     			 "[异常分析] 当前SQL参数为:[\n"  +this.form.toString() + "]\n" +
							     			 "[异常分析] 异常信息为:" + se.toString());	
		}finally{
			super.closeStatement();
			super.closeConnection();
		}//end try-catch	
	}//end method
	
	public ArrayList getAllTmpShowQry()throws TmpShowQryDAOException,ConnectionDAOException{
		super.getConnection();
		// When nothing matches, an empty list is returned. An SQLException throws instead of
		// returning the rows read so far.
		ArrayList al = new ArrayList();
		try{
			//获取所有记录...
			super.log.info("TmpShowQryDAO.getAllTmpShowQry().PrepareSQL = " + TmpShowQrySQLStatement.SELECT_ALL_TMPSHOWQRY);
			super.stmt = super.conn.prepareStatement(TmpShowQrySQLStatement.SELECT_ALL_TMPSHOWQRY);
			
			super.result = stmt.executeQuery();
			// This local variable hides the field, so row data never overwrites the constructor's
			// form.
			TmpShowQryForm form = null;
			
			while(super.result.next()){
				form = new TmpShowQryForm();
				form.setTshowmodeid(super.result.getString("tshowmodeid"));
				form.setColid(super.result.getString("colid"));
				form.setQrytp(super.result.getString("qrytp"));
				form.setQryvalue(super.result.getString("qryvalue"));
				form.setQryvalue1(super.result.getString("qryvalue1"));
				
				form.setGridId(super.result.getString("gid"));  
				// column_Qrytp is a separate label from qrytp; it fills setQueryType while qrytp
				// fills setQrytp, and the select must return both.
				form.setQueryType(super.result.getString("column_Qrytp"));
				form.setColumnName(super.result.getString("colnm"));
				form.setColumnLabel(super.result.getString("collb"));
				form.setColumnDataType(super.result.getString("coldt"));
				form.setDisplayMark(super.result.getString("displaymk"));
				form.setQueryMark(super.result.getString("qrymk"));
				form.setSortMark(super.result.getString("sortmk"));
				form.setComm(super.result.getString("comm"));
				form.setCategoryId(super.result.getString("category_id"));
				form.setOrderSequence(super.result.getString("orderSeq"));
				form.setPk(super.result.getString("pk"));
				form.setLovDataType(super.result.getString("lov_dtp"));
				form.setGroupnum(super.result.getString("groupnum"));
				form.setCategoryCode(super.result.getString("category_cd"));
				
				al.add(form);	
			}//end while
			
		}catch(SQLException se){
			throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.getAllTmpShowQry()时发生异常:\n" +
								 	 	     "[异常分析] 当前SQL语句为:[" + TmpShowQrySQLStatement.SELECT_ALL_TMPSHOWQRY+"]\n" +
								 	 	     "[异常分析] 异常信息为:" + se.toString());	
		}finally{
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}//end try-catch
		
		return al;	
	}//end method 
	
	public ArrayList getTmpShowQryByID(String id)throws TmpShowQryDAOException,ConnectionDAOException{
		super.getConnection();
		ArrayList al = new ArrayList();
		try{
			//获取指定的记录...
			super.log.info("TmpShowQryDAO.getTmpShowQryByID().PrepareSQL = " + TmpShowQrySQLStatement.SELECT_TMPSHOWQRY_BYID);
			super.stmt = super.conn.prepareStatement(TmpShowQrySQLStatement.SELECT_TMPSHOWQRY_BYID);
			// The caller's id is the first key and the colid of the constructor's form is the
			// second, so set that colid before calling.
			super.stmt.setString(1,id);
			super.stmt.setString(2,this.form.getColid());
			
			super.result = stmt.executeQuery();
			TmpShowQryForm form = null;
			
			while(super.result.next()){
				form = new TmpShowQryForm();
				form.setTshowmodeid(super.result.getString("tshowmodeid"));
				form.setColid(super.result.getString("colid"));
				form.setQrytp(super.result.getString("qrytp"));
				form.setQryvalue(super.result.getString("qryvalue"));
				form.setQryvalue1(super.result.getString("qryvalue1"));
				
				form.setGridId(super.result.getString("gid"));  
				form.setQueryType(super.result.getString("column_Qrytp"));
				form.setColumnName(super.result.getString("colnm"));
				form.setColumnLabel(super.result.getString("collb"));
				form.setColumnDataType(super.result.getString("coldt"));
				form.setDisplayMark(super.result.getString("displaymk"));
				form.setQueryMark(super.result.getString("qrymk"));
				form.setSortMark(super.result.getString("sortmk"));
				form.setComm(super.result.getString("comm"));
				form.setCategoryId(super.result.getString("category_id"));
				form.setOrderSequence(super.result.getString("orderSeq"));
				form.setPk(super.result.getString("pk"));
				form.setLovDataType(super.result.getString("lov_dtp"));
				form.setGroupnum(super.result.getString("groupnum"));
				form.setCategoryCode(super.result.getString("category_cd"));
				
				al.add(form);	
			}//end while
			
		}catch(SQLException se){
			// Only id is listed in the message; the colid at position 2 is left out.
			throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.getTmpShowQryByID(String id)时发生异常:\n" +
								 	 	     "[异常分析] 当前SQL语句为:[" + TmpShowQrySQLStatement.SELECT_TMPSHOWQRY_BYID+"]\n" +
								 	 	     "[异常分析] 当前SQL参数为:[" + id+"]\n" +
								 	 	     "[异常分析] 异常信息为:" + se.toString());	
		}finally{
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}//end try-catch
		
		return al;	
	}//end method
	
	public ArrayList getTmpShowQryByCond(String condition)throws TmpShowQryDAOException,ConnectionDAOException{
		super.getConnection();
		ArrayList al = new ArrayList();
		
		try{
			//获取指定的记录...
			super.log.info("TmpShowQryDAO.getTmpShowQryByCond().PrepareSQL = " + TmpShowQrySQLStatement.SELECT_ALL_TMPSHOWQRY + condition);
			// condition is appended to SELECT_ALL_TMPSHOWQRY with no space or keyword added, so it
			// must fit directly after that text. An empty string gives the plain select, and null
			// becomes the text null.
			super.stmt = super.conn.prepareStatement(TmpShowQrySQLStatement.SELECT_ALL_TMPSHOWQRY + condition);
			
			super.result = stmt.executeQuery();
			TmpShowQryForm form = null;
			
			while(super.result.next()){
				//组件form.
				form = new TmpShowQryForm();
				form.setTshowmodeid(super.result.getString("tshowmodeid"));
				form.setColid(super.result.getString("colid"));
				form.setQrytp(super.result.getString("qrytp"));
				form.setQryvalue(super.result.getString("qryvalue"));
				form.setQryvalue1(super.result.getString("qryvalue1"));
				
				form.setGridId(super.result.getString("gid"));  
				form.setQueryType(super.result.getString("column_Qrytp"));
				form.setColumnName(super.result.getString("colnm"));
				form.setColumnLabel(super.result.getString("collb"));
				form.setColumnDataType(super.result.getString("coldt"));
				form.setDisplayMark(super.result.getString("displaymk"));
				form.setQueryMark(super.result.getString("qrymk"));
				form.setSortMark(super.result.getString("sortmk"));
				form.setComm(super.result.getString("comm"));
				form.setCategoryId(super.result.getString("category_id"));
				form.setOrderSequence(super.result.getString("orderSeq"));
				form.setPk(super.result.getString("pk"));
				form.setLovDataType(super.result.getString("lov_dtp"));
				form.setGroupnum(super.result.getString("groupnum"));
				form.setCategoryCode(super.result.getString("category_cd"));
				
				al.add(form);	
			}//end while
			
		}catch(SQLException se){
			throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.getTmpShowQryByCond(String condition)时发生异常:\n" +
								 	 	     "[异常分析] 当前SQL语句为:[" + TmpShowQrySQLStatement.SELECT_ALL_TMPSHOWQRY+condition+"]\n" +
								 	 	     "[异常分析] 异常信息为:" + se.toString());	
		}finally{
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}//end try-catch
		
		return al;	
	}//end method 
	
	public ArrayList runQuerySql(String sql)throws TmpShowQryDAOException,ConnectionDAOException{
		super.getConnection();
		ArrayList al = new ArrayList();
		
		try{
			//获取指定的记录...
			super.log.info("TmpShowQryDAO.runQuerySql().PrepareSQL = " + sql);
			// The given SQL runs verbatim and must return all twenty labels read below; otherwise
			// getString throws and the error surfaces as TmpShowQryDAOException.
			super.stmt = super.conn.prepareStatement(sql);
			super.result = stmt.executeQuery();
			TmpShowQryForm form = null;
			
			while(super.result.next()){
				//组件form.
				form = new TmpShowQryForm();
				form.setTshowmodeid(super.result.getString("tshowmodeid"));
				form.setColid(super.result.getString("colid"));
				form.setQrytp(super.result.getString("qrytp"));
				form.setQryvalue(super.result.getString("qryvalue"));
				form.setQryvalue1(super.result.getString("qryvalue1"));
				
				form.setGridId(super.result.getString("gid"));  
				form.setQueryType(super.result.getString("column_Qrytp"));
				form.setColumnName(super.result.getString("colnm"));
				form.setColumnLabel(super.result.getString("collb"));
				form.setColumnDataType(super.result.getString("coldt"));
				form.setDisplayMark(super.result.getString("displaymk"));
				form.setQueryMark(super.result.getString("qrymk"));
				form.setSortMark(super.result.getString("sortmk"));
				form.setComm(super.result.getString("comm"));
				form.setCategoryId(super.result.getString("category_id"));
				form.setOrderSequence(super.result.getString("orderSeq"));
				form.setPk(super.result.getString("pk"));
				form.setLovDataType(super.result.getString("lov_dtp"));
				form.setGroupnum(super.result.getString("groupnum"));
				form.setCategoryCode(super.result.getString("category_cd"));
				
				al.add(form);	
			}//end while
			
		}catch(SQLException se){
			throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.runQuerySql(String sql)时发生异常:\n" +
								 	 	     "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
								 	 	     "[异常分析] 异常信息为:" + se.toString());	
		}finally{
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}//end try-catch
		
		return al;	
	}//end method
	
	public void runUpdateSql(String sql)throws TmpShowQryDAOException,ConnectionDAOException{
		super.getConnection();
		try{
			//执行sql语句...
			super.log.info("TmpShowQryDAO.runUpdateSql().PrepareSQL = " + sql);
			super.stmt = super.conn.prepareStatement(sql);
			// No result set is produced, and the affected row count is ignored.
			super.stmt.executeUpdate();
			
		}catch(SQLException se){
			throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.runUpdateSql(String sql)时发生异常:\n" +
			         			 			 "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
			         			 			 "[异常分析] 异常信息为:" + se.toString());	
		}finally{
			super.closeStatement();
			super.closeConnection();
		}//end try-catch	
	}//end method
	
	public ArrayList simplexResult(String sql)throws TmpShowQryDAOException,ConnectionDAOException{
		super.getConnection();
		ArrayList al = new ArrayList();
		
		try{
			//获取指定的记录...
			super.log.info("TmpShowQryDAO.simplexResult().PrepareSQL = " + sql);
			super.stmt = super.conn.prepareStatement(sql);
			super.result = stmt.executeQuery();
			// Metadata comes from the statement. Only the first row is read by the if below, so a
			// two-row query with three columns gives three strings, and an empty result gives an
			// empty list.
			super.rsmd = super.stmt.getMetaData();
			
			//处理记录集...
			if(result.next()){			
				// JDBC columns are numbered from 1, hence i+1; getColumnCount is read again on
				// each pass.
				for(int i=0;i<super.rsmd.getColumnCount();i++){
					al.add(result.getString(i+1));
				}//end for	
			}//end if
			
		}catch(SQLException se){
			throw new TmpShowQryDAOException("[异常分析] 当调用TmpShowQryDAO.simplexResult(String sql)时发生异常:\n" +
								 	 	     "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
								 	 	     "[异常分析] 异常信息为:" + se.toString());	
		}finally{
			super.closeStatement();
			super.closeConnection();
		}//end try-catch
		
		return al;	
	}//end simplexResult()
}//end class
