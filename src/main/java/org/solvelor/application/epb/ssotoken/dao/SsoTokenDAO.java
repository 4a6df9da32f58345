/*
 * Reads and writes SSO token rows through JDBC for one SsoTokenForm supplied at construction. Each
 * data method follows the same cycle, directly or through runQuerySql. It opens a connection with
 * the inherited getConnection and prepares a statement into the inherited stmt or cStmt field. It
 * then binds values, executes, and closes the statement and connection in a finally block. Write
 * methods take their bound values from the stored form. Queries bind an id, append caller text to
 * a statement constant, or run whole SQL strings. Every SQLException is rethrown as
 * SsoTokenDAOException, with the SQL text in the message.
 */
package org.solvelor.application.epb.ssotoken.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.ssotoken.bean.SsoTokenForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class SsoTokenDAO extends AbstractDAO {
  /**
   * Source of every value bound by create, store and remove, and the second argument to
   * getQuerySQL in runQuerySql.
   */
  private SsoTokenForm form = null;

  public SsoTokenDAO(SsoTokenForm form) throws ConnectionDAOException {
    this.form = form;
    this.getInstance();
    this.getLogInstance();
  }

  /**
   * The six setString calls must follow the placeholder order of INSERT_SSOTOKEN: accid,
   * begintime, planendtime, sessionid, token, tokenid.
   */
  public synchronized void create() throws SsoTokenDAOException,ConnectionDAOException {
    this.getConnection();
    try {
		  this.log.info("SsoTokenDAO.create().PrepareSQL = " +
		                    SsoTokenSQLStatement.INSERT_SSOTOKEN);
      this.stmt = this.conn.prepareStatement(SsoTokenSQLStatement.
          INSERT_SSOTOKEN);
      this.stmt.setString(1, this.form.getAccid());
      this.stmt.setString(2, this.form.getBegintime());
      this.stmt.setString(3, this.form.getPlanendtime());
      this.stmt.setString(4, this.form.getSessionid());
      this.stmt.setString(5, this.form.getToken());
      this.stmt.setString(6, this.form.getTokenid());


      this.stmt.executeUpdate();
    }
    catch (SQLException se) {
		  // The message names insert() although the method is create(). It includes the form's
		  // toString so the bound values can be read from the log.
		  throw new SsoTokenDAOException("[异常分析] 当调用"+
		                                     "SsoTokenDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[" +
		                                     SsoTokenSQLStatement.INSERT_SSOTOKEN+"]\n" +
		                                     "[异常分析] 当前SQL参数为:[" + "\n" +
		                                     this.form.toString() + "]\n" +
		                                     "[异常分析] 异常信息为:" + se.toString());

    }
    finally {
      // Runs on success and on failure, so the connection opened above is released before the
      // exception reaches the caller.
      this.closeStatement();
      this.closeConnection();
    }
  }

  public void store() throws SsoTokenDAOException,ConnectionDAOException {
    this.getConnection();
    try {
    this.log.info("SsoTokenDAO.store().PrepareSQL = " +
                  SsoTokenSQLStatement.UPDATE_SSOTOKEN);
      this.stmt = this.conn.prepareStatement(SsoTokenSQLStatement.
                                             UPDATE_SSOTOKEN);
      // Parameters 1 to 6 use the same order as create.
      this.stmt.setString(1, this.form.getAccid());

      this.stmt.setString(2, this.form.getBegintime());
      this.stmt.setString(3, this.form.getPlanendtime());
      this.stmt.setString(4, this.form.getSessionid());
      this.stmt.setString(5, this.form.getToken());
      this.stmt.setString(6, this.form.getTokenid());


      // The token is bound a second time as the seventh parameter, matching the last placeholder
      // of UPDATE_SSOTOKEN.
      this.stmt.setString(7, this.form.getToken());

      this.stmt.executeUpdate();
    }
    catch (SQLException se) {
    	throw new SsoTokenDAOException("[异常分析] 当调用SsoTokenDAO.store()"+
              "时发生异常:\n" +
              "[异常分析] 当前SQL语句为:[" + SsoTokenSQLStatement.UPDATE_SSOTOKEN+"]\n" +
              "[异常分析] 当前SQL参数为:[" + "\n" + this.form.toString() +"]\n"+
              "[异常分析] 异常信息为:" + se.toString());
    }
    finally {
      this.closeStatement();
      this.closeConnection();
    }
  }

  public void remove() throws SsoTokenDAOException,ConnectionDAOException {
    this.getConnection();
    try {
      // A null token becomes "". Splitting "" yields one empty element, so the statement becomes
      // IN (?) bound to an empty string.
      String tokenList = this.form.getToken() == null ? "" : this.form.getToken();
      // The form's token may hold several tokens separated by commas. The split happens before
      // unquoting, so every comma separates, including one inside quotes.
      String[] tokens = tokenList.split(",");
      StringBuffer condition = new StringBuffer();
      condition.append(" WHERE");
      condition.append(" token IN (");
      // Builds one placeholder per token. For example, two tokens give " WHERE token IN (?,?)",
      // which is appended to DELETE_SSOTOKEN.
      for (int i = 0; i < tokens.length; i++) {
        if (i > 0)
          condition.append(",");
        condition.append("?");
      }
      condition.append(")");
      this.log.info("SsoTokenDAO.remove().PrepareSQL = " +
                    SsoTokenSQLStatement.DELETE_SSOTOKEN+condition.toString());
      this.stmt = this.conn.prepareStatement(SsoTokenSQLStatement.
                                             DELETE_SSOTOKEN +
                                             condition.toString());
      for (int i = 0; i < tokens.length; i++) {
        // Parameter indexes are 1-based, hence i + 1. Each value is unquoted before binding, so
        // the quotes never reach the database.
        this.stmt.setString(i + 1, unquote(tokens[i]));
      }
      this.stmt.executeUpdate();
    }
    catch (SQLException se) {
    	throw new SsoTokenDAOException("[异常分析] 当调用SsoTokenDAO.remove()"+
              "时发生异常:\n" +
              "[异常分析] 当前SQL语句为:[" + SsoTokenSQLStatement.DELETE_SSOTOKEN+"]\n" +
              "[异常分析] 当前SQL参数为:[" + "\n" + this.form.toString() +"]\n"+
              "[异常分析] 异常信息为:" + se.toString());
    }
    finally {
      this.closeStatement();
      this.closeConnection();
    }
  }

  /**
   * Trims the value, then strips one pair of enclosing single quotes and collapses doubled quotes.
   * For example, "  'O''Brien' " gives O'Brien and " abc " gives abc. A lone "'" is too short and
   * stays as it is.
   */
  private static String unquote(String value) {
    String v = value.trim();
    if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
      v = v.substring(1, v.length() - 1).replace("''", "'");
    }
    return v;
  }

  /**
   * Passes the constant through runQuerySql, so the form-dependent getQuerySQL step also applies
   * here.
   */
  public ArrayList getAllSsoToken() throws SsoTokenDAOException,ConnectionDAOException {
    return this.runQuerySql(SsoTokenSQLStatement.
                                       SELECT_ALL_SSOTOKEN);
  }


  /**
   * Binds id to the single placeholder of SELECT_SSOTOKEN_BYID and returns one new SsoTokenForm
   * per row. An empty list means no match.
   */
  public ArrayList getSsoTokenById(String id) throws SsoTokenDAOException,ConnectionDAOException {
    this.getConnection();
    SsoTokenForm ssotokenForm = null;
    ArrayList al = new ArrayList();
    try {
    this.log.info("SsoTokenDAO.getSsoTokenById().PrepareSQL = " +
                    SsoTokenSQLStatement.SELECT_SSOTOKEN_BYID);
      this.stmt = this.conn.prepareStatement(SsoTokenSQLStatement.
                                             SELECT_SSOTOKEN_BYID);
      this.stmt.setString(1, id);
      this.result = this.stmt.executeQuery();
      while (this.result.next()) {
        // A fresh form per row keeps list entries independent of one another.
        ssotokenForm = new SsoTokenForm();

								ssotokenForm.setAccid(this.result.getString("accid"));
								ssotokenForm.setBegintime(this.result.getString("begintime"));
								ssotokenForm.setPlanendtime(this.result.getString("planendtime"));
								ssotokenForm.setSessionid(this.result.getString("sessionid"));
								ssotokenForm.setToken(this.result.getString("token"));
								ssotokenForm.setTokenid(this.result.getString("tokenid"));
								ssotokenForm.setEnabledName(this.result.getString("enabledName"));
								// Column login_name fills userName and column username fills
								// realName. The two names cross over.
								ssotokenForm.setUserName(this.result.getString("login_name"));
								ssotokenForm.setRealName(this.result.getString("username"));
								ssotokenForm.setSyscd(this.result.getString("syscd"));
								ssotokenForm.setSysnm(this.result.getString("sysnm"));
								ssotokenForm.setSsoacctid(this.result.getString("ssoacctid"));
								ssotokenForm.setSysid(this.result.getString("sysid"));
								ssotokenForm.setAcctcd(this.result.getString("acctcd"));
								ssotokenForm.setOperid(this.result.getString("operid"));
								ssotokenForm.setAcctnm(this.result.getString("acctnm"));
								ssotokenForm.setPkikey(this.result.getString("pkikey"));
								ssotokenForm.setEnabled(this.result.getString("enabled"));

        al.add(ssotokenForm);
      }

    }
    catch (SQLException se) {
    	throw new SsoTokenDAOException("[异常分析] 当调用SsoTokenDAO.getSsoTokenByID(String id)"+
              "时发生异常:\n" +
              "[异常分析] 当前SQL语句为:[" + SsoTokenSQLStatement.SELECT_SSOTOKEN_BYID+"]\n" +
              "[异常分析] 当前SQL参数为:[" + id +"]\n"+
              "[异常分析] 异常信息为:" + se.toString());
    }
    finally {
      this.closeResultSet();
      this.closeStatement();
      this.closeConnection();
    }
    // Returned after the finally block has closed the result set, statement and connection.
    return al;
  }
  /**
   * The condition is appended verbatim to SELECT_ALL_SSOTOKEN with no separator, so it must supply
   * its own leading space and keyword.
   */
  public ArrayList getSsoTokenByCond(String condition) throws SsoTokenDAOException,ConnectionDAOException {
    return this.runQuerySql(SsoTokenSQLStatement.
                                   SELECT_ALL_SSOTOKEN + condition);
  }

  public ArrayList runQuerySql(String sql) throws SsoTokenDAOException,ConnectionDAOException {
	    this.getConnection();
	    SsoTokenForm ssotokenForm = null;
	    ArrayList al = new ArrayList();
	    // The executed and logged SQL is whatever getQuerySQL returns for sql and the stored form,
	    // not sql itself.
	    String querySQL = this.getQuerySQL(sql,this.form);
	    try {
	    	this.log.info("SsoTokenDAO.runQuerySql().PrepareSQL = " +
	    			  querySQL);
	      this.stmt = this.conn.prepareStatement(querySQL);
	      this.result = this.stmt.executeQuery();
	      // Maps the same 18 columns as getSsoTokenById, so both methods return identically filled
	      // forms.
	      while (this.result.next()) {
	        ssotokenForm = new SsoTokenForm();

									ssotokenForm.setAccid(this.result.getString("accid"));
									ssotokenForm.setBegintime(this.result.getString("begintime"));
									ssotokenForm.setPlanendtime(this.result.getString("planendtime"));
									ssotokenForm.setSessionid(this.result.getString("sessionid"));
									ssotokenForm.setToken(this.result.getString("token"));
									ssotokenForm.setTokenid(this.result.getString("tokenid"));
									ssotokenForm.setEnabledName(this.result.getString("enabledName"));
									ssotokenForm.setUserName(this.result.getString("login_name"));
									ssotokenForm.setRealName(this.result.getString("username"));
									ssotokenForm.setSyscd(this.result.getString("syscd"));
									ssotokenForm.setSysnm(this.result.getString("sysnm"));
									ssotokenForm.setSsoacctid(this.result.getString("ssoacctid"));
									ssotokenForm.setSysid(this.result.getString("sysid"));
									ssotokenForm.setAcctcd(this.result.getString("acctcd"));
									ssotokenForm.setOperid(this.result.getString("operid"));
									ssotokenForm.setAcctnm(this.result.getString("acctnm"));
									ssotokenForm.setPkikey(this.result.getString("pkikey"));
									ssotokenForm.setEnabled(this.result.getString("enabled"));

	        al.add(ssotokenForm);
	      }
	    }
	    catch (SQLException se) {
	    	throw new SsoTokenDAOException("[异常分析] 当调用SsoTokenDAO.runQuerySql(String sql)"+
	              "时发生异常:\n" +
	              "[异常分析] 当前SQL语句为:[" + querySQL+"]\n" +
	              "[异常分析] 异常信息为:" + se.toString());
	    }
	    finally {
	      this.closeResultSet();
	      this.closeStatement();
	      this.closeConnection();
	    }
	    return al;
  }

  /**
   * Executes sql exactly as given, with no bound parameters, and discards the affected-row count.
   */
  public void runUpdateSql(String sql) throws SsoTokenDAOException,ConnectionDAOException {
	    this.getConnection();
	    try {
	    	this.log.info("SsoTokenDAO.runUpdateSql().PrepareSQL = " +
	    			sql);
	      this.stmt = this.conn.prepareStatement(sql);
	      this.stmt.executeUpdate();
	    }
	    catch (SQLException se) {
	    	throw new SsoTokenDAOException("[异常分析] 当调用SsoTokenDAO.runUpdateSql(String sql)"+
	    			"时发生异常:\n" +
	    			"[异常分析] 当前SQL语句为:[" +sql+"]\n" +
	            "[异常分析] 异常信息为:" + se.toString());
	    }
	    finally {
	      this.closeStatement();
	      this.closeConnection();
	    }
 }

  public String getCountByCond(String condition) throws SsoTokenDAOException,ConnectionDAOException {
    this.getConnection();
    // Stays "" when the query returns no rows.
    String count = "";
    try {
	    this.log.info("SsoTokenDAO.getCountByCond().PrepareSQL = " +
	    		SsoTokenSQLStatement.COUNT_ALL_SSOTOKEN + condition);
      this.stmt = this.conn.prepareStatement(SsoTokenSQLStatement.
                                             COUNT_ALL_SSOTOKEN + condition);
      this.result = this.stmt.executeQuery();
      // The first column's name comes from the statement metadata, so the count column can be read
      // whatever alias it has.
      this.rsmd = this.stmt.getMetaData();
      // With several rows the last one wins. A single COUNT row gives its value as a string.
      while (this.result.next()) {
        count = this.result.getString(this.rsmd.getColumnName(1));
      }
    }
    catch (SQLException se) {
    	throw new SsoTokenDAOException("[异常分析] 当调用SsoTokenDAO.getCountByCond(String condition)"+
                                      "时发生异常:\n" +
                                      "[异常分析] 当前SQL语句为:[" + SsoTokenSQLStatement.
                                      COUNT_ALL_SSOTOKEN + condition+"]\n" +
                                      "[异常分析] 异常信息为:" + se.toString());
      }
    finally {
      this.closeStatement();
      this.closeConnection();
    }
    return count;
  }

  /**
   * Opens the connection before checking countSQL, which is why both branches close it.
   */
  public String getCount() throws SsoTokenDAOException,ConnectionDAOException {
	  this.getConnection();
    // Returned as "0" when getCountSQL yields null or "", or when the query returns no rows.
    String count = "0";
    String countSQL = this.getCountSQL();
    if (countSQL != null && !countSQL.equals("")) {
      try {
        this.log.info("SsoTokenDAO.getCount().PrepareSQL = " +
                      countSQL);
        this.stmt = this.conn.prepareStatement(countSQL);
        this.result = this.stmt.executeQuery();
        this.rsmd = this.stmt.getMetaData();
        while (this.result.next()) {
          count = this.result.getString(this.rsmd.getColumnName(1));
        }
      }
      catch (SQLException se) {
      	throw new SsoTokenDAOException("[异常分析] 当调用SsoTokenDAO.getCount()"+
                 								 "时发生异常:\n"+
                                                  "[异常分析] 当前SQL语句为:[" +
                                                  countSQL+"]\n"+"[异常分析] 异常信息为:" + se.toString());
      }
      finally {
        this.closeStatement();
        this.closeConnection();
      }
    } else {
      // Releases the connection opened above even though no statement ran.
      this.closeConnection();
    }

    return count;
  }

  /**
   * Flattens the whole result into one list in row-major order. For example, 2 rows of 3 columns
   * give 6 strings: row 1 columns 1 to 3, then row 2.
   */
  public ArrayList simplexResult(String sql) throws SsoTokenDAOException,ConnectionDAOException {
	    this.getConnection();
	    ArrayList al = new ArrayList();
	    try {
	    	this.log.info("SsoTokenDAO.simplexResult().PrepareSQL = " +
	                    sql);
			    this.stmt = this.conn.prepareStatement(sql);
			    this.result = this.stmt.executeQuery();
			    this.rsmd = this.stmt.getMetaData();
			    while (this.result.next()) {
			      // getColumnCount is 1-based, so column i is read at index i + 1.
			      for(int i=0; i<this.rsmd.getColumnCount();i++){
			    	  al.add(this.result.getString(i+1));
			      }
			    }
			  }
			  catch (SQLException se) {
			  	throw new SsoTokenDAOException("[异常分析] 当调用SsoTokenDAO.simplexResult(String sql)"+
	                                      "时发生异常:\n" +
	                                      "[异常分析] 当前SQL语句为:[" + sql+"]\n" +
	                                      "[异常分析] 异常信息为:" + se.toString());
			    }
			    finally {
			      this.closeStatement();
			      this.closeConnection();
			    }
			    return al;
  }

  /**
   * Returns outParamsLength strings, one per OUT parameter, in order.
   */
  public String[] callProcedure(String procedureName,
                                String[] inParams,
                                int outParamsLength)throws SsoTokenDAOException,ConnectionDAOException {
	  String[] outParams = new String[outParamsLength];
	  StringBuffer prepareName = new StringBuffer();
	  prepareName.append("call ");
	  prepareName.append(procedureName);
      // Writes one "?" per parameter, with "(" before the first and ")" after the last. For
      // example, name p with 2 IN and 1 OUT gives "call p(?,?,?)". With no parameters at all the
      // text stays "call p".
      for(int i=0;i<inParams.length+outParamsLength;i++){
        if(i==0)
          prepareName.append("(");
        prepareName.append("?");
        if(i==inParams.length+outParamsLength-1)
          prepareName.append(")");
        else
          prepareName.append(",");
      }
      try {
        // Connecting here, inside the try, means the finally block also runs when getConnection
        // fails.
        this.getConnection();
	    this.log.info("SsoTokenDAO.callProcedure().PrepareCall = " +
	  		prepareName.toString());
        this.cStmt = this.conn.prepareCall(prepareName.toString());
        for(int i=0;i<inParams.length;i++){
          this.cStmt.setString(i+1,inParams[i]);
        }
        for(int i=0;i<outParamsLength;i++){
          // OUT parameters follow the IN parameters. In the example above the single OUT is
          // registered at index 3 as VARCHAR.
          this.cStmt.registerOutParameter(inParams.length+i+1,Types.VARCHAR);
        }
        this.cStmt.execute();
        for(int i=0;i<outParamsLength;i++){
          // A null OUT value is returned as "".
          outParams[i] = (this.cStmt.getString(inParams.length+i+1)==null?"":this.cStmt.getString(inParams.length+i+1));
        }
      }catch (SQLException se) {
      	throw new SsoTokenDAOException("[异常分析] 当调用SsoTokenDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)"+
                   								"时发生异常:\n"+
                                                    "[异常分析] 当前SQL语句为:[" +       				
                                                    prepareName.toString()+"]\n"+"[异常分析] 异常信息为:" + se.toString());

      }
      finally{
          // Closes the callable statement in cStmt, not stmt.
          this.closeCallableStatement();
          this.closeConnection();
      }
      return outParams;
   }

 }
