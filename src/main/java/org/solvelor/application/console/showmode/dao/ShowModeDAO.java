/*
 * Runs the database work for show-mode records over JDBC, using the conn, stmt, result, rsmd and
 * log fields that come from AbstractDAO. The constructor keeps one ShowModeForm whose values feed
 * the insert, update and delete, while the query methods build fresh forms from each row and never
 * read it. Each method gets a connection, prepares one statement, logs its text, runs it and calls
 * its close methods in a finally block. An SQLException is rewrapped as a ShowModeDAOException
 * that carries the SQL text and, where a form is used, the form's toString.
 */
package org.solvelor.application.console.showmode.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.showmode.bean.ShowModeForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * showmode DAO
 *
 */
public class ShowModeDAO extends AbstractDAO {
    /**
     * Supplies the values for create, store and remove. It is read when those methods run, so
     * changes made to the form after construction are what gets written.
     */
    private ShowModeForm form = null;

    public ShowModeDAO(ShowModeForm form) throws ConnectionDAOException {
    	this.form = form;
        // Both run once here, before any method below calls getConnection or writes to log.
        getInstance();
        getLogInstance();
    }

    //执行插入
    public synchronized void create() throws ShowModeDAOException,ConnectionDAOException {
        // getConnection is called before the try, so if it throws, the finally block and its close
        // calls do not run.
        getConnection();

        try{
        	log.info("PrepareSQL = " + ShowModeSQLStatement.INSERT_SHOWMODE);
            stmt = conn.prepareStatement(ShowModeSQLStatement.INSERT_SHOWMODE);
        	// Parameters follow a fixed order, from modenm as the first to frommyqryid as the
        	// twelfth. myqryid and GridName are not bound, so the INSERT text must list its twelve
        	// placeholders in this order.
        	stmt.setString(1,form.getModenm());
        	stmt.setString(2,form.getDefaultmode());
        	stmt.setString(3,form.getComm());
        	stmt.setString(4,form.getWherestr());
        	stmt.setString(5,form.getDisplaystr());
        	stmt.setString(6,form.getOrderstr());
        	stmt.setString(7,form.getGid());
        	stmt.setString(8,form.getTemplatemark());
        	stmt.setString(9,form.getPublicmark());
        	stmt.setString(10,form.getCrterid());
        	stmt.setString(11,form.getCrttime());
        	stmt.setString(12,form.getFrommyqryid());

            stmt.executeUpdate();
        }catch (SQLException se){
            // An SQLException from the prepare, a bind or the update becomes a
            // ShowModeDAOException whose message holds the SQL text, form.toString and the
            // driver's message. Other exceptions pass through unwrapped.
            throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["+ ShowModeSQLStatement.INSERT_SHOWMODE +"]\n[异常分析] 当前SQL参数为:[\n" + form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
        }finally {
            // Runs on success and on failure alike, and closes the statement before the connection
            // it came from.
            closeStatement();
            closeConnection();
        }
    }


    //执行保存
    public void store()
            throws ShowModeDAOException,ConnectionDAOException {
        getConnection();

        try {
        	log.info("PrepareSQL = " + ShowModeSQLStatement.UPDATE_SHOWMODE);
            stmt = conn.prepareStatement(ShowModeSQLStatement.UPDATE_SHOWMODE);
        	stmt.setString(1,form.getModenm());
        	stmt.setString(2,form.getDefaultmode());
        	stmt.setString(3,form.getComm());
        	stmt.setString(4,form.getWherestr());
        	stmt.setString(5,form.getDisplaystr());
        	stmt.setString(6,form.getOrderstr());
        	stmt.setString(7,form.getGid());
        	stmt.setString(8,form.getTemplatemark());
        	stmt.setString(9,form.getPublicmark());
        	stmt.setString(10,form.getCrterid());
        	stmt.setString(11,form.getCrttime());
        	stmt.setString(12,form.getFrommyqryid());
        	// The same twelve values as create are bound, then myqryid as the thirteenth
        	// parameter, so the UPDATE text must put that placeholder after the other twelve.
        	// GridName is never written.
        	stmt.setString(13,form.getMyqryid());

            stmt.executeUpdate();
        } catch (SQLException se){
            throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["+ ShowModeSQLStatement.UPDATE_SHOWMODE +"]\n[异常分析] 当前SQL参数为:[\n" + form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    //执行移除
    public void remove()
            throws ShowModeDAOException,ConnectionDAOException {
        getConnection();

        try {
        	log.info("PrepareSQL = " + ShowModeSQLStatement.DELETE_SHOWMODE);
            stmt = conn.prepareStatement(ShowModeSQLStatement.DELETE_SHOWMODE);
        	// Only myqryid is bound. The other form fields play no part here except in the error
        	// message.
        	stmt.setString(1,form.getMyqryid());


            stmt.executeUpdate();
        } catch (SQLException se){
            throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["+ ShowModeSQLStatement.DELETE_SHOWMODE +"]\n[异常分析] 当前SQL参数为:[\n" + form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }    

    //获得最新所有的值
    public ArrayList getAllShowMode() throws ShowModeDAOException,ConnectionDAOException{
        getConnection();
        // Stays empty when no rows come back. The method returns this list or throws, and never
        // returns null.
        ArrayList al = new ArrayList();

        try {
        	log.info("PrepareSQL = " + ShowModeSQLStatement.SELECT_ALL_SHOWMODE);
            stmt = conn.prepareStatement(ShowModeSQLStatement.SELECT_ALL_SHOWMODE);
        	result = stmt.executeQuery();

        	// Each row must carry all fourteen columns under these names. A missing column makes
        	// getString throw, which ends in a ShowModeDAOException. A SQL NULL column gives a
        	// null field.
        	while(result.next()){
        		ShowModeForm form = new ShowModeForm();
        		form.setModenm(result.getString("modenm"));
        		form.setDefaultmode(result.getString("defaultmode"));
        		form.setComm(result.getString("comm"));
        		form.setWherestr(result.getString("wherestr"));
        		form.setDisplaystr(result.getString("displaystr"));
        		form.setOrderstr(result.getString("orderstr"));
        		form.setGid(result.getString("gid"));
        		form.setTemplatemark(result.getString("templatemark"));
        		form.setPublicmark(result.getString("publicmark"));
        		form.setCrterid(result.getString("crterid"));
        		form.setCrttime(result.getString("crttime"));
        		form.setFrommyqryid(result.getString("frommyqryid"));
        		form.setMyqryid(result.getString("myqryid"));
        		form.setGridName(result.getString("gnm"));

        		al.add(form);
        	}
        } catch (SQLException se) {
            throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.getAllShowMode()时发生异常:\n[异常分析] 当前SQL语句为:["+ ShowModeSQLStatement.SELECT_ALL_SHOWMODE + "]\n[异常分析] 异常信息为:"+se.toString());
        } finally {
            // The result set is closed first, then the statement, then the connection, so each
            // resource closes before the one it came from.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

	//通过ID获得基本信息
	public ArrayList getShowModeByID(String id) throws ShowModeDAOException,ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();

        try {
        	log.info("PrepareSQL = " + ShowModeSQLStatement.SELECT_SHOWMODE_BYID);
            stmt = conn.prepareStatement(ShowModeSQLStatement.SELECT_SHOWMODE_BYID);
        	// The id is bound as a string parameter, so it is sent as a value and not as SQL text.
        	// Every matching row is returned, so the list may hold more than one form.
        	stmt.setString(1,id);
        	result = stmt.executeQuery();

        	while(result.next()){
        		ShowModeForm form = new ShowModeForm();
        		form.setModenm(result.getString("modenm"));
        		form.setDefaultmode(result.getString("defaultmode"));
        		form.setComm(result.getString("comm"));
        		form.setWherestr(result.getString("wherestr"));
        		form.setDisplaystr(result.getString("displaystr"));
        		form.setOrderstr(result.getString("orderstr"));
        		form.setGid(result.getString("gid"));
        		form.setTemplatemark(result.getString("templatemark"));
        		form.setPublicmark(result.getString("publicmark"));
        		form.setCrterid(result.getString("crterid"));
        		form.setCrttime(result.getString("crttime"));
        		form.setFrommyqryid(result.getString("frommyqryid"));
        		form.setMyqryid(result.getString("myqryid"));
        		form.setGridName(result.getString("gnm"));

        		al.add(form);
        	}
        } catch (SQLException se) {
            throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.getShowModeByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["+ ShowModeSQLStatement.SELECT_SHOWMODE_BYID +"]\n[异常分析] 当前SQL参数为:["+ id +"]\n[异常分析] 异常信息为:"+se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
       return al;	
}

    //通过条件获得基本信息
    public ArrayList getShowModeByCond(String condition) throws ShowModeDAOException,ConnectionDAOException{
        getConnection();
        ArrayList al = new ArrayList();

        try {
        	// condition is appended as raw SQL after SELECT_ALL_SHOWMODE with no separator added,
        	// so it must supply its own leading space and clause, for example " where gid = '1'".
        	// It is not bound as a parameter.
        	log.info("PrepareSQL = " + ShowModeSQLStatement.SELECT_ALL_SHOWMODE + condition);
            stmt = conn.prepareStatement(ShowModeSQLStatement.SELECT_ALL_SHOWMODE + condition);
        	result = stmt.executeQuery();

        	while(result.next()){
        		ShowModeForm form = new ShowModeForm();
        		form.setModenm(result.getString("modenm"));
        		form.setDefaultmode(result.getString("defaultmode"));
        		form.setComm(result.getString("comm"));
        		form.setWherestr(result.getString("wherestr"));
        		form.setDisplaystr(result.getString("displaystr"));
        		form.setOrderstr(result.getString("orderstr"));
        		form.setGid(result.getString("gid"));
        		form.setTemplatemark(result.getString("templatemark"));
        		form.setPublicmark(result.getString("publicmark"));
        		form.setCrterid(result.getString("crterid"));
        		form.setCrttime(result.getString("crttime"));
        		form.setFrommyqryid(result.getString("frommyqryid"));
        		form.setMyqryid(result.getString("myqryid"));
        		form.setGridName(result.getString("gnm"));

        		al.add(form);
        	}
        } catch (SQLException se) {
            throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.getShowModeByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["+ ShowModeSQLStatement.SELECT_ALL_SHOWMODE + condition +"]\n[异常分析] 异常信息为:"+se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }    

    //执行一条查询型的语句
    public ArrayList runQuerySql(String sql) throws ShowModeDAOException,ConnectionDAOException{
		getConnection();
        ArrayList al = new ArrayList();

        try {
        	log.info("PrepareSQL = " + sql);
            // sql runs as given. Its result must use the same fourteen column names as
            // getAllShowMode, or getString fails on the first row.
            stmt = conn.prepareStatement(sql);
        	result = stmt.executeQuery();

        	while(result.next()){
        		ShowModeForm form = new ShowModeForm();
        		form.setModenm(result.getString("modenm"));
        		form.setDefaultmode(result.getString("defaultmode"));
        		form.setComm(result.getString("comm"));
        		form.setWherestr(result.getString("wherestr"));
        		form.setDisplaystr(result.getString("displaystr"));
        		form.setOrderstr(result.getString("orderstr"));
        		form.setGid(result.getString("gid"));
        		form.setTemplatemark(result.getString("templatemark"));
        		form.setPublicmark(result.getString("publicmark"));
        		form.setCrterid(result.getString("crterid"));
        		form.setCrttime(result.getString("crttime"));
        		form.setFrommyqryid(result.getString("frommyqryid"));
        		form.setMyqryid(result.getString("myqryid"));
        		form.setGridName(result.getString("gnm"));

        		al.add(form);
        	}
        } catch (SQLException se) {
            throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+ sql +"]\n[异常分析] 异常信息为:"+se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;    	
    }

    //执行一条非查询类型的语句
    public void runUpdateSql(String sql) throws ShowModeDAOException,ConnectionDAOException{
    	getConnection();

        try {
        	log.info("PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
        	// The row count from executeUpdate is not kept, so the caller cannot tell how many
        	// rows changed.
        	stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+ sql +"]\n[异常分析] 异常信息为:"+se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }	

    //执行一个简单结果的查询
    public ArrayList simplexResult(String sql) throws ShowModeDAOException,ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();

        try {
        	log.info("PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
        	result = stmt.executeQuery();
			// The metadata is taken from the prepared statement rather than the result set, and it
			// gives the column count used below.
			rsmd = stmt.getMetaData();

        	// Only the first row is read. With no rows the list stays empty. With one row of three
        	// columns, it holds three strings from columns 1, 2 and 3, in that order.
        	if(result.next() == true){
            	for(int i = 0;i < rsmd.getColumnCount();i++) {	//按列名提取首行各列的值
            		// JDBC numbers columns from 1, so loop index i reads column i + 1. Values are
            		// taken by position, not by column name.
            		al.add(result.getString(i + 1));           	
            	}         		  
        	}
		}catch(SQLException se){
           throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+ sql +"]\n[异常分析] 异常信息为:"+se.toString());        
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }
}
