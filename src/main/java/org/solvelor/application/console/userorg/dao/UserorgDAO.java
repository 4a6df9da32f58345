/*
 * Reads and writes user-to-organization links. Each instance holds one UserorgForm whose ids drive
 * the insert, update, delete and by-id lookup, while the query methods turn rows of the
 * v_adm_class_oper view into new UserorgForm objects. Every method follows the same order: get a
 * connection from AbstractDAO, prepare and run one statement through the inherited conn, stmt and
 * result fields, then close them in finally. Because those fields are instance state, calls on one
 * instance share them. SQLExceptions are wrapped in UserorgDAOException with the statement text,
 * and queries return raw ArrayLists.
 */
package org.solvelor.application.console.userorg.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.userorg.bean.UserorgForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class UserorgDAO extends AbstractDAO{
  	/**
  	 * Form given at construction; create, store and remove bind its user and org ids, and
  	 * getUserorgByID takes its org id.
  	 */
  	private UserorgForm form = null;
	public UserorgDAO(UserorgForm userorgform) throws ConnectionDAOException{
		super();
		this.form = userorgform;
		super.getInstance();
		super.getLogInstance();
	}
	/**
	 * Inserts one link row from the form's user id and org id; synchronized on this DAO, so two
	 * create calls on one instance cannot interleave their use of the shared statement field.
	 */
	public synchronized void create() throws UserorgDAOException, ConnectionDAOException{
		// The connection is taken before try, so if it fails a ConnectionDAOException propagates
		// and no close calls run.
		super.getConnection();
		try {
			log.info("UserorgDAO.create().PrepareSQL = "+UserorgSQLStatement.INSERT_USERORG);
			stmt = conn.prepareStatement(UserorgSQLStatement.INSERT_USERORG);
   			stmt.setString(1,form.getUserId());
   			stmt.setString(2,form.getOrgId());
   			stmt.executeUpdate();
		} catch (SQLException se) {
			// Wraps the driver error with the SQL text and form.toString() so the failing row can
			// be read from the message; the text labels the method insert().
			throw new UserorgDAOException("[异常分析] 当调用UserorgDAO.insert()时发生异常:\n"+
			                              "[异常分析] 当前SQL语句为:["+UserorgSQLStatement.INSERT_USERORG+"]\n"+
			                              "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
			                              "[异常分析] 异常信息为:"+se.toString());
		} finally { //关闭连接、释放资源
			// The statement is closed before its connection, on success and on failure alike.
			super.closeStatement();
			super.closeConnection();
		}
	}
	/**
	 * Placeholders 1-2 (SET) and 3-4 (WHERE) are all bound from the same form, so user U1 and org
	 * O1 give SET operId=U1, classdtlid=O1 WHERE operId=U1 AND classdtlid=O1.
	 */
	public void store() throws UserorgDAOException, ConnectionDAOException{
		super.getConnection();
		try {
			log.info("UserorgDAO.store().PrepareSQL = "+UserorgSQLStatement.UPDATE_USERORG);
			stmt = conn.prepareStatement(UserorgSQLStatement.UPDATE_USERORG);
			stmt.setString(1,form.getUserId());
			stmt.setString(2,form.getOrgId());
			stmt.setString(3,form.getUserId());
			stmt.setString(4,form.getOrgId());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new UserorgDAOException("[异常分析] 当调用UserorgDAO.store()时发生异常:\n"+
			                              "[异常分析] 当前SQL语句为:["+UserorgSQLStatement.UPDATE_USERORG+"]\n"+
			                              "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
			                              "[异常分析] 异常信息为:"+se.toString());
		} finally { //关闭连接、释放资源
			super.closeStatement();
			super.closeConnection();
		}
	}	
	/**
	 * Deletes the link named by the form's user id and org id; a pair that does not exist affects
	 * zero rows and raises nothing, since the update count is not checked.
	 */
	public void remove() throws UserorgDAOException, ConnectionDAOException{
		super.getConnection();
		try {
			log.info("UserorgDAO.remove().PrepareSQL = "+UserorgSQLStatement.DELETE_USERORG);
			stmt = conn.prepareStatement(UserorgSQLStatement.DELETE_USERORG);
			stmt.setString(1,form.getUserId());
			stmt.setString(2,form.getOrgId());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new UserorgDAOException("[异常分析] 当调用UserorgDAO.remove()时发生异常:\n"+
			                              "[异常分析] 当前SQL语句为:["+UserorgSQLStatement.DELETE_USERORG+"]\n"+
		   	  						      "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
   				                          "[异常分析] 异常信息为:"+se.toString());
		} finally { //关闭连接、释放资源
			super.closeStatement();
			super.closeConnection();
		}
	}	
	/**
	 * Returns every view row as a new UserorgForm in database order; an empty view gives an empty
	 * list rather than null.
	 */
	public ArrayList getAllUserorg() throws UserorgDAOException, ConnectionDAOException{
		super.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("UserorgDAO.getAllUserorg().PrepareSQL = "+UserorgSQLStatement.SELECT_ALL_USERORG);
			stmt = conn.prepareStatement(UserorgSQLStatement.SELECT_ALL_USERORG);
			result = stmt.executeQuery();
			while(result.next()){
				UserorgForm form = new UserorgForm();
				// Column mapping: operId and classdtlid to the ids, login_name to userName,
				// username to realName, and the class columns to org name, sort sequence and code.
				form.setUserId(result.getString("operId"));
				form.setOrgId(result.getString("classdtlid"));
				form.setUserName(result.getString("login_name"));
				form.setRealName(result.getString("username"));
				form.setUsersortseq(result.getString("usersortseq"));
				form.setOperclassnm(result.getString("operclassnm"));
				form.setOperclasscd(result.getString("operclasscd"));
				form.setOrgName(result.getString("classdtlname"));
				form.setOrgsortseq(result.getString("classsortseq"));
				form.setOrgCode(result.getString("classdtlcd"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new UserorgDAOException("[异常分析] 当调用UserorgDAO.getAllUserorg()时发生异常:\n"+
			                              "[异常分析] 当前SQL语句为:["+UserorgSQLStatement.SELECT_ALL_USERORG+"]\n"+
                                          "[异常分析] 异常信息为:"+se.toString());
		} finally { //关闭连接、释放资源
			// Closes the result set, then the statement, then the connection, the reverse of the
			// order they were opened.
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}	
	/**
	 * Binds id to operId and the constructor form's org id to classdtlid, so id U1 with form org
	 * O1 matches rows where operId=U1 and classdtlid=O1; the list may hold zero or more forms.
	 */
	public ArrayList getUserorgByID(String id) throws UserorgDAOException, ConnectionDAOException{
		super.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("UserorgDAO.getUserorgByID().PrepareSQL = "+UserorgSQLStatement.SELECT_USERORG_BYID);
			stmt = conn.prepareStatement(UserorgSQLStatement.SELECT_USERORG_BYID);
			stmt.setString(1,id);
			stmt.setString(2,this.form.getOrgId());
			result = stmt.executeQuery();
			while(result.next()){
				UserorgForm form = new UserorgForm();
				form.setUserId(result.getString("operId"));
				form.setOrgId(result.getString("classdtlid"));
				form.setUserName(result.getString("login_name"));
				form.setRealName(result.getString("username"));
				form.setUsersortseq(result.getString("usersortseq"));
				form.setOperclassnm(result.getString("operclassnm"));
				form.setOperclasscd(result.getString("operclasscd"));
				form.setOrgName(result.getString("classdtlname"));
				form.setOrgsortseq(result.getString("classsortseq"));
				form.setOrgCode(result.getString("classdtlcd"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new UserorgDAOException("[异常分析] 当调用UserorgDAO.getUserorgByID(String id)时发生异常:\n"+
	                                      "[异常分析] 当前SQL语句为:["+UserorgSQLStatement.SELECT_USERORG_BYID+"]\n"+
	                                      "[异常分析] 当前SQL参数为:["+id+"]\n"+
                                          "[异常分析] 异常信息为:"+se.toString());
		} finally { //关闭连接、释放资源
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}	
	/**
	 * Appends condition verbatim to the view select, whose text ends in a space, so "WHERE
	 * classdtlid='O1'" runs as SELECT * FROM  v_adm_class_oper WHERE classdtlid='O1'.
	 */
	public ArrayList getUserorgByCond(String condition) throws UserorgDAOException, ConnectionDAOException{
		super.getConnection();
		ArrayList al = new ArrayList();
		try {
			String selectSQL = UserorgSQLStatement.SELECT_ALL_USERORG;
			selectSQL = selectSQL + condition;
			log.info("UserorgDAO.getUserorgByCond().PrepareSQL = " + selectSQL);
			stmt = conn.prepareStatement(selectSQL);
			result = stmt.executeQuery();
			while(result.next()){
				UserorgForm form = new UserorgForm();
				form.setUserId(result.getString("operId"));
				form.setOrgId(result.getString("classdtlid"));
				form.setUserName(result.getString("login_name"));
				form.setRealName(result.getString("username"));
				form.setUsersortseq(result.getString("usersortseq"));
				form.setOperclassnm(result.getString("operclassnm"));
				form.setOperclasscd(result.getString("operclasscd"));
				form.setOrgName(result.getString("classdtlname"));
				form.setOrgsortseq(result.getString("classsortseq"));
				form.setOrgCode(result.getString("classdtlcd"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new UserorgDAOException("[异常分析] 当调用UserorgDAO.getUserorgByCond(String condition)时发生异常:\n"+
			                              "[异常分析] 当前SQL语句为:["+UserorgSQLStatement.SELECT_ALL_USERORG+condition+"]\n"+
										  "[异常分析] 异常信息为:"+se.toString());
		} finally { 
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}	
	/**
	 * Runs caller-supplied SQL and maps rows like getAllUserorg, so the query must return every
	 * column the loop reads; a missing column makes getString throw SQLException, surfacing as
	 * UserorgDAOException.
	 */
	public ArrayList runQuerySql(String sql) throws UserorgDAOException, ConnectionDAOException{
		super.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("UserorgDAO.runQuerySql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while(result.next()){
				UserorgForm form = new UserorgForm();
				form.setUserId(result.getString("operId"));
				form.setOrgId(result.getString("classdtlid"));
				form.setUserName(result.getString("login_name"));
				form.setRealName(result.getString("username"));
				form.setUsersortseq(result.getString("usersortseq"));
				form.setOperclassnm(result.getString("operclassnm"));
				form.setOperclasscd(result.getString("operclasscd"));
				form.setOrgName(result.getString("classdtlname"));
				form.setOrgsortseq(result.getString("classsortseq"));
				form.setOrgCode(result.getString("classdtlcd"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new UserorgDAOException("[异常分析] 当调用UserorgDAO.runQuerySql(String sql)时发生异常:\n"+
			                              "[异常分析] 当前SQL语句为:["+sql+"]\n"+
		   	  						      "[异常分析] 异常信息为:"+se.toString());
		} finally { //关闭连接、释放资源
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}	
	/**
	 * Executes caller-supplied SQL with no parameters bound and discards the affected-row count.
	 */
	public void runUpdateSql(String sql) throws UserorgDAOException, ConnectionDAOException{
		super.getConnection();
		try {
			log.info("UserorgDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new UserorgDAOException("[异常分析] 当调用UserorgDAO.runUpdateSql(String sql)时发生异常:\n"+
			                              "[异常分析] 当前SQL语句为:["+sql+"]\n"+
		   	  						      "[异常分析] 异常信息为:"+se.toString());
		} finally { //关闭连接、释放资源
			super.closeStatement();
			super.closeConnection();
		}
	}	
	/**
	 * Returns only the first row, each column as a string in column order, so a row (5, 9) gives
	 * ["5","9"]; later rows are ignored and no row gives an empty list.
	 */
	public ArrayList simplexResult(String sql) throws UserorgDAOException, ConnectionDAOException{
		super.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("UserorgDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			if(result.next()){
				// JDBC columns are 1-based, hence i+1 while i runs from 0 to count-1.
				for(int i=0 ; i<rsmd.getColumnCount() ; i++){
					al.add(result.getString(i+1));
				}
			}
		} catch (SQLException se) {
			throw new UserorgDAOException("[异常分析] 当调用UserorgDAO.simplexResult(String sql)时发生异常:\n"+
			                              "[异常分析] 当前SQL语句为:["+sql+"]\n"+
		   	  						      "[异常分析] 异常信息为:"+se.toString());
		} finally { //关闭连接、释放资源
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}	
}
