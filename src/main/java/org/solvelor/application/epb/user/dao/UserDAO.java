/*
 * Reads and writes operator records: inserts, updates and deletes go to the adm_operator table
 * using the UserForm given to the constructor. Lookups read the v_adm_operator view and turn each
 * row into a new UserForm. Every data method calls getConnection() first, then prepares and runs
 * one statement on the inherited conn. A finally block then closes the statement and connection,
 * so they are released even when an SQLException is rethrown as UserDAOException. The statement,
 * result set and metadata are inherited fields rather than locals, so each call replaces what the
 * previous call left there.
 */
package org.solvelor.application.epb.user.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 *  <p><b>UserDAO类</b>(UserDAO.java)是<em>数据访问类</em></p>
 *  <p>UserDAO extends AbstractDAO</p>
 *
 */

public class UserDAO extends AbstractDAO{		
	/**
	 * UserForm 对应的Bean
	 */
	private UserForm form = null;
	
	/**
	 * The form is kept for the life of the DAO. create, store and remove read their parameters
	 * from it, and runQuerySql hands it to getQuerySQL.
	 */
	public UserDAO(UserForm form) throws ConnectionDAOException{
		this.form = form;
		getInstance();
		getLogInstance();
	}
	
	/**
	 * Inserts one row built from the form, binding the 17 placeholders in column-list order.
	 * Adding or moving a column means changing the SQL, the log line, the error text and the
	 * setString indexes together. operid is not in the list, so the form's user id is not written
	 * here. Only this method is synchronized.
	 */
	public synchronized void create() throws UserDAOException ,ConnectionDAOException {
		getConnection();
		try{
			log.info("UserDAO.create().PrepareSQL = INSERT INTO adm_operator (crtoperid,crtopernm,crtopersessid,crttime,email,empid,enabled,expiredate,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,metadata,passwd,username,sortseq,login_name) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");  
			stmt = conn.prepareStatement("INSERT INTO adm_operator (crtoperid,crtopernm,crtopersessid,crttime,email,empid,enabled,expiredate,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,metadata,passwd,username,sortseq,login_name) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");  
			stmt.setString(1,form.getCrtoperid());
			stmt.setString(2,form.getCrtopernm());
			stmt.setString(3,form.getCrtopersessid());
			stmt.setString(4,form.getCrttime());
			stmt.setString(5,form.getEmail());
			stmt.setString(6,form.getEmpid());
			stmt.setString(7,form.getEnabled());
			stmt.setString(8,form.getExpiredate());
			stmt.setString(9,form.getLstchgoperid());
			stmt.setString(10,form.getLstchgopernm());
			stmt.setString(11,form.getLstchgopersessid());
			stmt.setString(12,form.getLstchgtime());
			stmt.setString(13,form.getMetadata());
			stmt.setString(14,form.getPassword());
			// The names cross over: the username column takes getRealName() while login_name,
			// placeholder 17, takes getUserName(). The readers below map them back the same way.
			stmt.setString(15,form.getRealName());
			stmt.setString(16,form.getSortseq());
			stmt.setString(17,form.getUserName());
			// The affected row count is discarded.
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new UserDAOException("[异常分析] 当调用UserDAO.insert()时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[INSERT INTO adm_operator (crtoperid,crtopernm,crtopersessid,crttime,email,empid,enabled,expiredate,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,metadata,passwd,username,sortseq,login_name) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)]\n"
				+ "[异常分析] 当前SQL参数为:[\n"
				+ form.toString()
				+ "]\n"
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		}finally{
			// Runs whether the insert succeeded or threw, so the connection is closed before the
			// UserDAOException reaches the caller.
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Overwrites all 17 columns of the row whose operid equals form.getUserId(), creation fields
	 * included, so the form must carry the full record and not just the changed fields. The update
	 * count is ignored: if no row matches, nothing changes and no error is raised.
	 */
	public void store() throws UserDAOException ,ConnectionDAOException {
		getConnection();
		try{
			log.info("UserDAO.store().PrepareSQL = UPDATE adm_operator SET crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,email = ? ,empid = ? ,enabled = ? ,expiredate = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,metadata = ? ,passwd = ? ,username = ? ,sortseq = ? ,login_name = ? WHERE operid = ? ");
			stmt = conn.prepareStatement("UPDATE adm_operator SET crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,email = ? ,empid = ? ,enabled = ? ,expiredate = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,metadata = ? ,passwd = ? ,username = ? ,sortseq = ? ,login_name = ? WHERE operid = ? ");
			stmt.setString(1,form.getCrtoperid());
			stmt.setString(2,form.getCrtopernm());
			stmt.setString(3,form.getCrtopersessid());
			stmt.setString(4,form.getCrttime());
			stmt.setString(5,form.getEmail());
			stmt.setString(6,form.getEmpid());
			stmt.setString(7,form.getEnabled());
			stmt.setString(8,form.getExpiredate());
			stmt.setString(9,form.getLstchgoperid());
			stmt.setString(10,form.getLstchgopernm());
			stmt.setString(11,form.getLstchgopersessid());
			stmt.setString(12,form.getLstchgtime());
			stmt.setString(13,form.getMetadata());
			stmt.setString(14,form.getPassword());
			stmt.setString(15,form.getRealName());
			stmt.setString(16,form.getSortseq());
			stmt.setString(17,form.getUserName());
			// The key is bound last because WHERE operid = ? is placeholder 18, after the 17 SET
			// values.
			stmt.setString(18,form.getUserId());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new UserDAOException("[异常分析] 当调用UserDAO.store()时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[UPDATE adm_operator SET crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,email = ? ,empid = ? ,enabled = ? ,expiredate = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,metadata = ? ,passwd = ? ,username = ? ,sortseq = ? ,login_name = ? WHERE operid = ? ]\n"
				+ "[异常分析] 当前SQL参数为:[\n"
				+ form.toString()
				+ "]\n"
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Deletes every row whose operid appears in the form's user id, which may hold one id or a
	 * comma-separated list. One placeholder is generated per id and bound in the same order. For
	 * example "3,'7'" becomes ["3","7"], giving DELETE FROM adm_operator WHERE operid IN (?,?)
	 * bound to 3 and 7.
	 */
	public void remove() throws UserDAOException ,ConnectionDAOException {
		getConnection();
		try{
			String[] ids = splitIds(form.getUserId());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" operid IN (");
			for(int i = 0;i < ids.length;i++){
				// A comma goes before every placeholder except the first, so n ids yield exactly n
				// question marks, matching the binding loop below.
				if(i > 0){
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");
			log.info("UserDAO.remove().PrepareSQL = DELETE FROM adm_operator" + condition.toString());
			stmt = conn.prepareStatement("DELETE FROM adm_operator" + condition.toString());
			for(int i = 0;i < ids.length;i++){
				stmt.setString(i + 1,ids[i]);
			}
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new UserDAOException("[异常分析] 当调用UserDAO.remove()时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[DELETE FROM adm_operator]\n"
				+ "[异常分析] 当前SQL参数为:[\n"
				+ form.toString()
				+ "]\n"
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * Splits a comma-separated id list, trims each piece and strips one pair of surrounding single
	 * quotes. A null input returns a one-element array holding null, so remove still builds IN (?)
	 * and binds null, which in SQL matches no row. String.split drops trailing empty pieces, so
	 * "a,b," gives two ids, but ",a" keeps a leading empty piece.
	 */
	private static String[] splitIds(String ids){
		if(ids == null){
			return new String[]{null};
		}
		String[] parts = ids.split(",");
		for(int i = 0;i < parts.length;i++){
			String p = parts[i].trim();
			// The length check stops a lone "'" from counting as both opening and closing quote:
			// "'x'" becomes "x", while "'" stays as it is.
			if(p.length() >= 2 && p.startsWith("'") && p.endsWith("'")){
				p = p.substring(1,p.length() - 1);
			}
			parts[i] = p;
		}
		return parts;
	}
	
	/**
	 * Returns every row of the view as UserForm beans through runQuerySql, so the getQuerySQL step
	 * with this DAO's form applies here too.
	 */
	public ArrayList getAllUser()throws UserDAOException ,ConnectionDAOException{
		return runQuerySql("SELECT v_adm_operator.crtoperid,v_adm_operator.crtopernm,v_adm_operator.crtopersessid,v_adm_operator.crttime,v_adm_operator.email,v_adm_operator.empid,v_adm_operator.enabled,v_adm_operator.expiredate,v_adm_operator.lstchgoperid,v_adm_operator.lstchgopernm,v_adm_operator.lstchgopersessid,v_adm_operator.lstchgtime,v_adm_operator.metadata,v_adm_operator.passwd,v_adm_operator.username,v_adm_operator.sortseq,v_adm_operator.operid,v_adm_operator.login_name,v_adm_operator.passwdltchgtime,v_adm_operator.genderName,v_adm_operator.islocked,v_adm_operator.hasEmp,v_adm_operator.isExist,v_adm_operator.asoid,v_adm_operator.enabledName,v_adm_operator.emptpName,v_adm_operator.gender,v_adm_operator.oemail,v_adm_operator.empnm,v_adm_operator.otel1,v_adm_operator.otel2,v_adm_operator.postaddr,v_adm_operator.postcode,v_adm_operator.foxno,v_adm_operator.mobileno,v_adm_operator.msngacctno,v_adm_operator.cacode,v_adm_operator.emptpid FROM v_adm_operator");
	}
	
	/**
	 * Looks up rows by operid using a bound parameter and returns one UserForm per matching row,
	 * or an empty list when none matches.
	 */
	public ArrayList getUserById(String id)throws UserDAOException ,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("UserDAO.getUserById().PrepareSQL = SELECT crtoperid,crtopernm,crtopersessid,crttime,email,empid,enabled,expiredate,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,metadata,passwd,username,sortseq,operid,login_name,passwdltchgtime,genderName,islocked,hasEmp,isExist,asoid,enabledName,emptpName,gender,oemail,empnm,otel1,otel2,postaddr,postcode,foxno,mobileno,msngacctno,cacode,emptpid FROM v_adm_operator WHERE operid = ? ");
			stmt = conn.prepareStatement("SELECT crtoperid,crtopernm,crtopersessid,crttime,email,empid,enabled,expiredate,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,metadata,passwd,username,sortseq,operid,login_name,passwdltchgtime,genderName,islocked,hasEmp,isExist,asoid,enabledName,emptpName,gender,oemail,empnm,otel1,otel2,postaddr,postcode,foxno,mobileno,msngacctno,cacode,emptpid FROM v_adm_operator WHERE operid = ? ");
			stmt.setString(1,id);
			result = stmt.executeQuery();
			while(result.next()){
				// This local form hides the field of the same name, so the loop fills a fresh bean
				// per row and never touches the constructor's form.
				UserForm form = new UserForm();
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form.setEmail(result.getString("email"));
				form.setEmpid(result.getString("empid"));
				form.setEnabled(result.getString("enabled"));
				form.setExpiredate(result.getString("expiredate"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setMetadata(result.getString("metadata"));
				// passwd maps to password, username to realName and login_name to userName,
				// mirroring how create and store write them.
				form.setPassword(result.getString("passwd"));
				form.setRealName(result.getString("username"));
				form.setSortseq(result.getString("sortseq"));
				form.setUserName(result.getString("login_name"));
				form.setUserId(result.getString("operid"));
			    form.setPasswdltchgtime(result.getString("passwdltchgtime"));
			    form.setGenderName(result.getString("genderName"));
			    form.setIslocked(result.getString("islocked"));
			    form.setHasEmp(result.getString("hasEmp"));
			    form.setIsExist(result.getString("isExist"));
			    form.setAsoid(result.getString("asoid"));
			    form.setEnabledName(result.getString("enabledName"));
			    form.setEmptpName(result.getString("emptpName"));
			    form.setGender(result.getString("gender"));
			    form.setOemail(result.getString("oemail"));
			    form.setEmpnm(result.getString("empnm"));
			    form.setOtel1(result.getString("otel1"));
			    form.setOtel2(result.getString("otel2"));
			    form.setPostaddr(result.getString("postaddr"));
			    form.setPostcode(result.getString("postcode"));
			    form.setFoxno(result.getString("foxno"));
			    form.setMobileno(result.getString("mobileno"));
			    form.setMsngacctno(result.getString("msngacctno"));
			    form.setCacode(result.getString("cacode"));
			    form.setEmptpid(result.getString("emptpid"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new UserDAOException("[异常分析] 当调用UserDAO.getUserByID(String id)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[SELECT crtoperid,crtopernm,crtopersessid,crttime,email,empid,enabled,expiredate,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,metadata,passwd,username,sortseq,operid,login_name,passwdltchgtime,genderName,islocked,hasEmp,isExist,asoid,enabledName,emptpName,gender,oemail,empnm,otel1,otel2,postaddr,postcode,foxno,mobileno,msngacctno,cacode,emptpid FROM v_adm_operator WHERE operid = ? ]\n"
				+ "[异常分析] 当前SQL参数为:["
				+ id
				+ "]\n"
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		}finally{
			// The result set is closed before its statement, and both before the connection.
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * The condition is concatenated straight after "FROM v_adm_operator" with no separator, so it
	 * must start with a space, e.g. " WHERE enabled = '1'". A null condition appends the text
	 * "null".
	 */
	public ArrayList getUserByCond(String condition)throws UserDAOException ,ConnectionDAOException{
		return runQuerySql("SELECT v_adm_operator.crtoperid,v_adm_operator.crtopernm,v_adm_operator.crtopersessid,v_adm_operator.crttime,v_adm_operator.email,v_adm_operator.empid,v_adm_operator.enabled,v_adm_operator.expiredate,v_adm_operator.lstchgoperid,v_adm_operator.lstchgopernm,v_adm_operator.lstchgopersessid,v_adm_operator.lstchgtime,v_adm_operator.metadata,v_adm_operator.passwd,v_adm_operator.username,v_adm_operator.sortseq,v_adm_operator.operid,v_adm_operator.login_name,v_adm_operator.passwdltchgtime,v_adm_operator.genderName,v_adm_operator.islocked,v_adm_operator.hasEmp,v_adm_operator.isExist,v_adm_operator.asoid,v_adm_operator.enabledName,v_adm_operator.emptpName,v_adm_operator.gender,v_adm_operator.oemail,v_adm_operator.empnm,v_adm_operator.otel1,v_adm_operator.otel2,v_adm_operator.postaddr,v_adm_operator.postcode,v_adm_operator.foxno,v_adm_operator.mobileno,v_adm_operator.msngacctno,v_adm_operator.cacode,v_adm_operator.emptpid FROM v_adm_operator" + condition);
	}

	/**
	 * The query text first passes through the inherited getQuerySQL together with the
	 * constructor's form. The rewritten text is what gets logged, prepared and reported on
	 * failure. Rows are mapped by the same column names as getUserById, so the SQL must return all
	 * of them. Otherwise getString throws an SQLException, which surfaces as UserDAOException.
	 */
	public ArrayList runQuerySql(String sql)throws UserDAOException ,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		String querySQL = getQuerySQL(sql,form);
		try{
			log.info("UserDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while(result.next()){
				UserForm form = new UserForm();
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form.setEmail(result.getString("email"));
				form.setEmpid(result.getString("empid"));
				form.setEnabled(result.getString("enabled"));
				form.setExpiredate(result.getString("expiredate"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setMetadata(result.getString("metadata"));
				form.setPassword(result.getString("passwd"));
				form.setRealName(result.getString("username"));
				form.setSortseq(result.getString("sortseq"));
				form.setUserName(result.getString("login_name"));
				form.setUserId(result.getString("operid"));
			    form.setPasswdltchgtime(result.getString("passwdltchgtime"));
			    form.setGenderName(result.getString("genderName"));
			    form.setIslocked(result.getString("islocked"));
			    form.setHasEmp(result.getString("hasEmp"));
			    form.setIsExist(result.getString("isExist"));
			    form.setAsoid(result.getString("asoid"));
			    form.setEnabledName(result.getString("enabledName"));
			    form.setEmptpName(result.getString("emptpName"));
			    form.setGender(result.getString("gender"));
			    form.setOemail(result.getString("oemail"));
			    form.setEmpnm(result.getString("empnm"));
			    form.setOtel1(result.getString("otel1"));
			    form.setOtel2(result.getString("otel2"));
			    form.setPostaddr(result.getString("postaddr"));
			    form.setPostcode(result.getString("postcode"));
			    form.setFoxno(result.getString("foxno"));
			    form.setMobileno(result.getString("mobileno"));
			    form.setMsngacctno(result.getString("msngacctno"));
			    form.setCacode(result.getString("cacode"));
			    form.setEmptpid(result.getString("emptpid"));				
				al.add(form);
			}
		}catch(SQLException se){
			throw new UserDAOException("[异常分析] 当调用UserDAO.runQuerySql(String sql)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Runs caller-built SQL exactly as given, with no parameters and no getQuerySQL step. The
	 * affected row count is not returned.
	 */
	public void runUpdateSql(String sql)throws UserDAOException ,ConnectionDAOException{
		getConnection();
		try{
			log.info("UserDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new UserDAOException("[异常分析] 当调用UserDAO.runUpdateSql(String sql)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Takes a complete SQL statement and returns the code column of every row as strings.
	 * getConnection sits inside the try and the catch takes any Exception, so connection failures
	 * also come out as UserDAOException rather than ConnectionDAOException.
	 */
	public ArrayList getPermissionByUserId(String sql)throws UserDAOException, ConnectionDAOException{
		ArrayList al = new ArrayList();
		try{
			getConnection();
			log.info("UserDAO.getPermissionByUserId().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();	
			while(result.next()){
				al.add(result.getString("code"));
			}
		}
		catch(Exception e){
			throw new UserDAOException("Errors when invoke runQuerySql(String sql) method :" + "\n" + e.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Appends the condition to a COUNT(1) over the view, under the same leading-space rule as
	 * getUserByCond. count starts as "" and each row overwrites it. A query with no rows therefore
	 * returns "", and a grouped condition returns the last group's count.
	 */
	public String getCountByCond(String condition)throws UserDAOException ,ConnectionDAOException{
		getConnection();
		String count = "";
		try{
			log.info("UserDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_adm_operator" + condition);
			stmt = conn.prepareStatement("SELECT COUNT(1) FROM v_adm_operator" + condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				// The value is read by the name the statement metadata reports for column 1 rather
				// than by index.
				count = result.getString(rsmd.getColumnName(1));
			}
		}catch(SQLException se){
			throw new UserDAOException("[异常分析] 当调用UserDAO.getCountByCond(String condition)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_adm_operator" + condition + "]\n"
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * The SQL comes from the inherited getCountSQL. If it is null or empty, no query runs and "0"
	 * is returned. Otherwise the first column of the last row wins, and the value stays "0" only
	 * when the query returns no row.
	 */
	public String getCount()throws UserDAOException ,ConnectionDAOException{
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		if(countSQL != null && !countSQL.equals("")){
			try{
				log.info("UserDAO.getCount().PrepareSQL = " + countSQL); 
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while(result.next()){
					count = result.getString(rsmd.getColumnName(1));
				}
			}catch(SQLException se){
				throw new UserDAOException("[异常分析] 当调用UserDAO.getCount()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
			}finally{
				closeStatement();
				closeConnection();
			}
		} else {
			// Needed because getConnection already ran above, even though no statement is prepared
			// on this path.
			closeConnection();
		}
		return count;
	}
	
	/**
	 * Flattens the result into one list, row by row: with 2 rows of 3 columns the list holds 6
	 * strings, the first row's at indexes 0 to 2. Callers must know the column count to split it
	 * back into rows.
	 */
	public ArrayList simplexResult(String sql)throws UserDAOException ,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("UserDAO.simplexResult().PrepareSQL = " + sql); 
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				// JDBC column indexes start at 1, hence i + 1 when reading.
				for(int i = 0;i < rsmd.getColumnCount();i++){
					al.add(result.getString(i + 1));
				}	
			}
		}catch(SQLException se){
			throw new UserDAOException("[异常分析] 当调用UserDAO.simplexResult(String sql)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Calls a stored procedure whose parameters are all the inputs first, then outParamsLength
	 * outputs registered as VARCHAR. It returns the outputs in order.
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength)throws UserDAOException,ConnectionDAOException{
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Builds the call text: with 2 inputs and 1 output it is "call p(?,?,?)". The opening
		// parenthesis is added on the first pass and the closing one on the last, so with no
		// parameters at all the text is just "call p".
		for(int i = 0;i < inParams.length + outParamsLength;i++){
			if(i == 0){
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i == inParams.length + outParamsLength - 1){
				prepareName.append(")");
			}else{
				prepareName.append(",");			
			}
		}
		try{
			getConnection();
			log.info("UserDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for(int i = 0;i < inParams.length;i++){
				cStmt.setString(i + 1,inParams[i]);	
			}
			for( int i = 0;i < outParamsLength;i++){
				// Output positions follow the inputs: with 2 inputs, the first output is parameter
				// 3.
				cStmt.registerOutParameter(inParams.length + i + 1,Types.VARCHAR);
			}
			cStmt.execute();
			for(int i = 0;i < outParamsLength;i++){
				// A null output is returned as "", so the result array holds no null entries after
				// a successful call.
				outParams[i] = (cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1));
			}
		}catch(SQLException se){
			throw new UserDAOException("[异常分析] 当调用UserDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n"
				+ "[异常分析] 异常信息为:"
				+ se.toString());
		}finally{
			// The callable statement is held in cStmt rather than stmt, so it needs its own close
			// call.
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}
