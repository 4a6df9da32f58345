/*
 * Reads rows of a temporary display-configuration table into TmpShowDisplayForm objects and writes
 * a form's four fields back through prepared statements. The form given to the constructor
 * supplies the parameters for create, store and remove and the column id for the lookup by id. The
 * row-mapping queries build a fresh form for each row instead. Every public method runs the same
 * sequence: get a connection, prepare a statement into the inherited stmt field, execute it, then
 * close the statement and the connection in finally. Any SQLException is rethrown as
 * TmpShowDisplayDAOException carrying the statement text.
 */
package org.solvelor.application.console.tmpshowdisplay.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.tmpshowdisplay.bean.TmpShowDisplayForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;

/**
 * 临时数据显示配置业务实现类
 */
public class TmpShowDisplayDAO extends AbstractDAO {
    /**
     * The form whose getters feed the write methods and the second parameter of
     * getTmpShowDisplayByID. If it is null, those methods fail at their first getter call with a
     * NullPointerException, which the SQLException handlers do not catch.
     */
    private TmpShowDisplayForm form=null;
    /**
     * Keeps the form, then runs the two inherited setup calls; a ConnectionDAOException from them
     * escapes the constructor.
     */
    public TmpShowDisplayDAO(TmpShowDisplayForm form) throws org.solvelor.application.framework.base.dao.ConnectionDAOException{
        this.form =form;
        getInstance();
  		getLogInstance();
    }
    
	/**
	 * 创建操作
	 * 将TmpShowDisplayForm中封装的数据插入到数据表中
	 * 具体将执行的SQL语句为:TmpShowDisplaySQLStatement.INSERT_TMPSHOWDISPLAY
	 * @throws TmpShowDisplayDAOException，ConnectionDAOException
	 */
    public synchronized void create() throws TmpShowDisplayDAOException,org.solvelor.application.framework.base.dao.ConnectionDAOException{
        // This runs before the try, so if it throws ConnectionDAOException the finally block never
        // runs and no close calls are made.
        getConnection();
        try{
            log.info("TmpShowDisplayDAO.create().PrepareSQL = "+TmpShowDisplaySQLStatement.INSERT_TMPSHOWDISPLAY);
            stmt=conn.prepareStatement(TmpShowDisplaySQLStatement.INSERT_TMPSHOWDISPLAY);
			// The four placeholders are bound in the order tshowmodeid, colid, dismk, disseq, so
			// the insert constant must list its columns in that same order.
			stmt.setString(1,form.getTshowmodeid());
			stmt.setString(2,form.getColid());
			stmt.setString(3,form.getDismk());
			stmt.setString(4,form.getDisseq());
            stmt.executeUpdate();

        }catch(SQLException se){
            throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.insert()时发生异常:\n"+
            "[异常分析] 当前SQL语句为:["+TmpShowDisplaySQLStatement.INSERT_TMPSHOWDISPLAY+"]\n"+
            "[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
        }finally{
            // Closing the statement before the connection releases resources in the reverse order
            // they were acquired, and this happens even after the exception above is thrown.
            closeStatement();
            closeConnection();
        }
    }
    
	/**
	 * 修改操作
	 * 将TmpShowDisplayForm中封装的数据更新到数据表中去
	 * 具体将执行的SQL语句为:TmpShowDisplaySQLStatement.UPDATE_TMPSHOWDISPLAY
	 * @throws TmpShowDisplayDAOException，ConnectionDAOException
	 */
    public void store()throws TmpShowDisplayDAOException,org.solvelor.application.framework.base.dao.ConnectionDAOException{
        // Unlike create, this method is not synchronized, so two threads using one instance share
        // the inherited conn and stmt fields.
        getConnection();
        try{
            log.info("TmpShowDisplayDAO.store().PrepareSQL = "+TmpShowDisplaySQLStatement.UPDATE_TMPSHOWDISPLAY);
            stmt=conn.prepareStatement(TmpShowDisplaySQLStatement.UPDATE_TMPSHOWDISPLAY);
			// Placeholders 1 to 4 take the new values, and 5 and 6 take tshowmodeid and colid
			// again. A row is therefore matched by the same two fields it is written with, so
			// store cannot change a row's key, and the constant's placeholders must follow this
			// order.
			stmt.setString(1,form.getTshowmodeid());
			stmt.setString(2,form.getColid());
			stmt.setString(3,form.getDismk());
			stmt.setString(4,form.getDisseq());
			stmt.setString(5,form.getTshowmodeid());
			stmt.setString(6,form.getColid());
			stmt.executeUpdate();
        }catch(SQLException se){
            throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.store()时发生异常:\n"+
            "[异常分析] 当前SQL语句为:["+TmpShowDisplaySQLStatement.UPDATE_TMPSHOWDISPLAY+"]\n"+
            "[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeStatement();
            closeConnection();
        }
    }
	
	/**
	 * 删除操作
	 * 将TmpShowDisplayForm中封装的数据从数据表中清除
	 * 具体将执行的SQL语句为:TmpShowDisplaySQLStatement.DELETE_TMPSHOWDISPLAY
	 * @throws TmpShowDisplayDAOException，ConnectionDAOException
	 */
    public void remove()throws TmpShowDisplayDAOException,org.solvelor.application.framework.base.dao.ConnectionDAOException{
        getConnection();
        try{
            log.info("TmpShowDisplayDAO.remove().PrepareSQL = "+TmpShowDisplaySQLStatement.DELETE_TMPSHOWDISPLAY);
            stmt=conn.prepareStatement(TmpShowDisplaySQLStatement.DELETE_TMPSHOWDISPLAY);
			// Only the two key fields are bound. dismk and disseq on the form have no effect on
			// which rows are deleted.
			stmt.setString(1,form.getTshowmodeid());
			stmt.setString(2,form.getColid());
			stmt.executeUpdate();
        }catch(SQLException se){
            throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.remove()时发生异常:\n"+
            "[异常分析] 当前SQL语句为:["+TmpShowDisplaySQLStatement.DELETE_TMPSHOWDISPLAY+"]\n"+
            "[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeStatement();
            closeConnection();
        }
    }
	
	 /**
     * 查询所有
     * 得到所有数据表中的记录数据
     * 具体将执行的SQL语句为:TmpShowDisplaySQLStatement.SELECT_ALL_TMPSHOWDISPLAY
     * @return ArrayList
     * @throws TmpShowDisplayDAOException，ConnectionDAOException
     */
	public ArrayList getAllTmpShowDisplay()throws TmpShowDisplayDAOException,org.solvelor.application.framework.base.dao.ConnectionDAOException{
        getConnection();
        // The list is created before the query, so a table with no rows returns an empty list,
        // never null.
        ArrayList al=new ArrayList();
        TmpShowDisplayForm form=null;
        try{
            log.info("TmpShowDisplayDAO.getAllTmpShowDisplay().PrepareSQL = "+TmpShowDisplaySQLStatement.SELECT_ALL_TMPSHOWDISPLAY);
            stmt=conn.prepareStatement(TmpShowDisplaySQLStatement.SELECT_ALL_TMPSHOWDISPLAY);
            // The result goes into the inherited result field, which the finally block closes
            // before the statement.
            result=stmt.executeQuery();
            
            while(result.next()){
            	form=new TmpShowDisplayForm();
				// Columns are read by label. The select must yield all eighteen labels below,
				// including fourteen beyond the four that create writes; a missing label makes
				// getString throw SQLException, which is reported as a DAO exception.
				form.setTshowmodeid(result.getString("tshowmodeid"));
				form.setColid(result.getString("colid"));
				form.setDismk(result.getString("dismk"));
				form.setDisseq(result.getString("disseq"));
				form.setQueryType(result.getString("qrytp"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setComm(result.getString("comm"));
				form.setCategoryId(result.getString("category_id"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setPk(result.getString("pk"));
				form.setLovDataType(result.getString("lov_dtp"));
				form.setCellwidth(result.getString("cellwidth"));
				// Each row gets its own new form, so a table with three rows yields a list of
				// three distinct objects.
				al.add(form);
            }
        }catch(SQLException se){
            throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.getAllTmpShowDisplay()时发生异常:\n"+
											"[异常分析] 当前SQL语句为:["+TmpShowDisplaySQLStatement.SELECT_ALL_TMPSHOWDISPLAY+"]\n"+
											"[异常分析] 异常信息为:"+se.toString());
        }finally{
            // Closing in the order result set, statement, connection reverses the order of
            // opening.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }
	
	/**
     * 根据主键查询
     * 从数据表中得到指定主键的纪录数据
     * 具体将执行的SQL语句为:TmpShowDisplaySQLStatement.SELECT_TMPSHOWDISPLAY_BYID
     * @param java.lang.String id.
     * @return ArrayList
     * @throws TmpShowDisplayDAOException，ConnectionDAOException
     */
    public ArrayList getTmpShowDisplayByID(String id) throws TmpShowDisplayDAOException,org.solvelor.application.framework.base.dao.ConnectionDAOException{
        getConnection();
        ArrayList al=new ArrayList();
        // This local variable hides the field of the same name, which is why the code below
        // reaches the constructor's form through this.form.
        TmpShowDisplayForm form=null;
        try{
            log.info("TmpShowDisplayDAO.getTmpShowDisplayByID().PrepareSQL = "+TmpShowDisplaySQLStatement.SELECT_TMPSHOWDISPLAY_BYID);
            stmt=conn.prepareStatement(TmpShowDisplaySQLStatement.SELECT_TMPSHOWDISPLAY_BYID);
        	 	// The argument fills placeholder 1 and the constructor form's colid fills
        	 	// placeholder 2. For example, id "M1" with a form whose colid is "C3" selects the
        	 	// rows for mode M1 and column C3.
        	 	stmt.setString(1,id);
        	 	stmt.setString(2,this.form.getColid());
            result=stmt.executeQuery();
            
            while(result.next()){
            	form=new TmpShowDisplayForm();
				form.setTshowmodeid(result.getString("tshowmodeid"));
				form.setColid(result.getString("colid"));
				form.setDismk(result.getString("dismk"));
				form.setDisseq(result.getString("disseq"));
				form.setQueryType(result.getString("qrytp"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setComm(result.getString("comm"));
				form.setCategoryId(result.getString("category_id"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setPk(result.getString("pk"));
				form.setLovDataType(result.getString("lov_dtp"));
				form.setCellwidth(result.getString("cellwidth"));
				al.add(form);
            }
        }catch(SQLException se){
            // The message names only the id argument; the colid bound from this.form is not
            // included.
            throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.getTmpShowDisplayByID(String id)时发生异常:\n"+
        									   		"[异常分析] 当前SQL语句为:["+TmpShowDisplaySQLStatement.SELECT_TMPSHOWDISPLAY_BYID+"]\n"+
        									   		"[异常分析] 当前SQL参数为:["+id+"]\n"+"[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }
 /**
	 * 条件查询
	 * @param condition 附加在查询语句后的条件
	 * @return ArrayList
	 * @throws TmpShowDisplayDAOException
	 * @throws ConnectionDAOException
	 */
    public ArrayList getTmpShowDisplayByCond(String condition)throws TmpShowDisplayDAOException,org.solvelor.application.framework.base.dao.ConnectionDAOException{
    	 getConnection();
         ArrayList al=new ArrayList();
         TmpShowDisplayForm form=null;
         try{
             // The condition is concatenated as is with no parameter binding. It must begin with
             // text that can follow the base select, such as " where colid='C3'". An empty string
             // returns the same rows as getAllTmpShowDisplay, and a null argument appends the
             // literal text null.
             log.info("TmpShowDisplayDAO.getTmpShowDisplayByCond().PrepareSQL = "+TmpShowDisplaySQLStatement.SELECT_ALL_TMPSHOWDISPLAY+condition);
             // The statement is prepared from the combined text, so it is built again on every
             // call.
             stmt=conn.prepareStatement(TmpShowDisplaySQLStatement.SELECT_ALL_TMPSHOWDISPLAY+condition);
             result=stmt.executeQuery();
             
             while(result.next()){
             	form=new TmpShowDisplayForm();
				form.setTshowmodeid(result.getString("tshowmodeid"));
				form.setColid(result.getString("colid"));
				form.setDismk(result.getString("dismk"));
				form.setDisseq(result.getString("disseq"));
				form.setQueryType(result.getString("qrytp"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setComm(result.getString("comm"));
				form.setCategoryId(result.getString("category_id"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setPk(result.getString("pk"));
				form.setLovDataType(result.getString("lov_dtp"));
				form.setCellwidth(result.getString("cellwidth"));
				al.add(form);
             }
         }catch(SQLException se){
             throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.getTmpShowDisplayByCond(String condition)时发生异常:\n"+
											"[异常分析] 当前SQL语句为:["+TmpShowDisplaySQLStatement.SELECT_ALL_TMPSHOWDISPLAY+condition+"]\n"+
											"[异常分析] 异常信息为:"+se.toString());
         }finally{
             closeResultSet();
             closeStatement();
             closeConnection();
         }
         return al;
    }
	/**
	 * 执行SQL动态查询
	 * @param sql
	 * @return   
	 * ArrayList
	 * @throws TmpShowDisplayDAOException，ConnectionDAOException
	 */
	public ArrayList runQuerySql(String sql)throws TmpShowDisplayDAOException,org.solvelor.application.framework.base.dao.ConnectionDAOException{
		getConnection();
        ArrayList al=new ArrayList();
        TmpShowDisplayForm form=null;
        try{
            log.info("TmpShowDisplayDAO.runQuerySql().PrepareSQL = "+sql);
            // With no placeholders in play, preparing the statement only serves to reuse the
            // shared inherited stmt field and its close logic.
            stmt=conn.prepareStatement(sql);
            result=stmt.executeQuery();
            
            while(result.next()){
            	form=new TmpShowDisplayForm();
				form.setTshowmodeid(result.getString("tshowmodeid"));
				form.setColid(result.getString("colid"));
				form.setDismk(result.getString("dismk"));
				form.setDisseq(result.getString("disseq"));
				form.setQueryType(result.getString("qrytp"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setComm(result.getString("comm"));
				form.setCategoryId(result.getString("category_id"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setPk(result.getString("pk"));
				form.setLovDataType(result.getString("lov_dtp"));
				form.setCellwidth(result.getString("cellwidth"));
				al.add(form);
            }
        }catch(SQLException se){
            throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.runQuerySql(String sql)时发生异常:\n"+
            		"[异常分析] 当前SQL语句为:["+sql+"]\n"+
            		"[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
	}

	/**
	 * 执行SQL语句动态更新
	 * @param sql
	 * @throws TmpShowDisplayDAOException，ConnectionDAOException
	 */
	public void runUpdateSql(String sql)throws TmpShowDisplayDAOException,org.solvelor.application.framework.base.dao.ConnectionDAOException{
		getConnection();
        try{
            log.info("TmpShowDisplayDAO.runUpdateSql().PrepareSQL = "+sql);
            stmt=conn.prepareStatement(sql);
			// A failure here is wrapped with the full SQL text, and the finally block still closes
			// the statement and the connection.
			stmt.executeUpdate();
        }catch(SQLException se){
            throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.runUpdateSql(String sql)时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+sql+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
        }finally{
           closeStatement();
           closeConnection();
       }
	}
	
	/**
	 * 单纯结果
	 * 返回查询结果第一行中各列的值
	 * @param sql
	 * @return   
	 * ArrayList
	 * @throws TmpShowDisplayDAOException，ConnectionDAOException
	 */
	public ArrayList simplexResult(String sql)throws TmpShowDisplayDAOException,org.solvelor.application.framework.base.dao.ConnectionDAOException{
		getConnection();
        ArrayList al=new ArrayList();
        try{
            log.info("TmpShowDisplayDAO.simplexResult().PrepareSQL = "+sql);
            stmt=conn.prepareStatement(sql);
            result=stmt.executeQuery();
            // The metadata is taken from the prepared statement, not from the result, and it
            // supplies the column count that bounds the loop below.
            rsmd =stmt.getMetaData();
            
            if(result.next()){
            	// JDBC columns are numbered from 1, so index i maps to column i+1. A three-column
            	// row reads columns 1, 2 and 3 into list positions 0, 1 and 2.
            	for(int i=0;i<rsmd.getColumnCount();i++){
            		al.add(result.getString(i+1));
            	}
            }
        }catch(SQLException se){
            throw new TmpShowDisplayDAOException("[异常分析] 当调用TmpShowDisplayDAO.simplexResult(String sql)时发生异常:\n"+
            		"[异常分析] 当前SQL语句为:["+sql+"]\n"+
            		"[异常分析] 异常信息为:"+se.toString());
        }finally{
            // Only the statement and the connection are closed here; no closeResultSet call is
            // made in this method, unlike the row-mapping queries.
            closeStatement();
            closeConnection();
        }
        // The list holds the values exactly as getString returned them, so SQL NULL values appear
        // as null entries.
        return al;
	}
}
