/*
 * Reads and writes workflow definition rows for one WfDefineForm through JDBC, taking statement
 * text from WfDefineSQLStatement. Every method runs the same cycle on the inherited conn, stmt,
 * result and rsmd fields: it opens a connection, prepares and runs one statement, copies the
 * results into forms, strings or arrays, and closes what it opened in a finally block, so nothing
 * stays open between calls. SQL failures become WfDefineDAOException with the statement and the
 * form or arguments in the message. Connection failures pass through as ConnectionDAOException.
 * The constructor must run first, since it sets up the inherited instance and the log that every
 * method writes to.
 */
package org.solvelor.application.epb.wfdefine.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.wfdefine.bean.WfDefineForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDefineDAO extends AbstractDAO {
	/**
	 * Form whose values create, store and remove bind; runQuerySql also passes it to the inherited
	 * getQuerySQL when building its statement.
	 */
	private WfDefineForm form=null;
	
	public WfDefineDAO(WfDefineForm form) throws ConnectionDAOException {
		super();
		this.form=form;
		// Inherited setup; the log used by every method is prepared here, so these calls must
		// finish before any other method runs.
		getInstance();
		getLogInstance();
	}
	
	/**
	 * synchronized serialises create calls on this one DAO instance; getConnection runs before the
	 * try, so if it throws, neither close call in the finally block runs.
	 */
	public synchronized void create() throws WfDefineDAOException,ConnectionDAOException{
		getConnection();
		try {
			log.info("WfDefineDAO.create().PrepareSQL = "+WfDefineSQLStatement.INSERT_WFDEFINE);
			stmt=conn.prepareStatement(WfDefineSQLStatement.INSERT_WFDEFINE);
			// Twelve form values are bound in the order the INSERT_WFDEFINE placeholders expect;
			// wfid is not among them.
			stmt.setString(1,form.getCrtoperid());
			stmt.setString(2,form.getCrtopernm());
			stmt.setString(3,form.getCrtopersessid());
			stmt.setString(4,form.getCrttime());
			stmt.setString(5,form.getEnabled());
			stmt.setString(6,form.getLstchgoperid());
			stmt.setString(7,form.getLstchgopernm());
			stmt.setString(8,form.getLstchgopersessid());
			stmt.setString(9,form.getLstchgtime());
			stmt.setString(10,form.getWfcode());
			stmt.setString(11,form.getWfcomm());
			stmt.setString(12,form.getWfname());
			stmt.executeUpdate();
		}catch (SQLException se) {
			// The message carries the statement and the whole form text, so the failing values can
			// be read from the log.
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.insert()时发生异常:\n"+
												"[异常分析] 当前SQL语句为:["+WfDefineSQLStatement.INSERT_WFDEFINE+"]\n"+
												"[异常分析] 当前SQL参数为:["+"\n"+
												form.toString()+"]\n"+
												"[异常分析] 异常信息为:"+se.toString());
		} finally {
			// Runs whether the insert succeeded or threw, so the statement and connection are
			// released on both paths.
			closeStatement();
			closeConnection();
		}
	}

	public void store() throws WfDefineDAOException,ConnectionDAOException{
		getConnection();
		try {
			log.info("WfDefineDAO.store().PrepareSQL = "+WfDefineSQLStatement.UPDATE_WFDEFINE);
			stmt=conn.prepareStatement(WfDefineSQLStatement.UPDATE_WFDEFINE);
			stmt.setString(1,form.getCrtoperid());
			stmt.setString(2,form.getCrtopernm());
			stmt.setString(3,form.getCrtopersessid());
			stmt.setString(4,form.getCrttime());
			stmt.setString(5,form.getEnabled());
			stmt.setString(6,form.getLstchgoperid());
			stmt.setString(7,form.getLstchgopernm());
			stmt.setString(8,form.getLstchgopersessid());
			stmt.setString(9,form.getLstchgtime());
			stmt.setString(10,form.getWfcode());
			stmt.setString(11,form.getWfcomm());
			stmt.setString(12,form.getWfname());
			// The first twelve values match create's positions exactly; wfid is added as the
			// thirteenth parameter.
			stmt.setString(13,form.getWfid());
			stmt.executeUpdate();
		}catch (SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.store()时发生异常:\n"+
											"[异常分析] 当前SQL语句为:["+WfDefineSQLStatement.UPDATE_WFDEFINE+"]\n"+
											"[异常分析] 当前SQL参数为:["+"\n"+
											form.toString()+"]\n"+
											"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void remove() throws WfDefineDAOException,ConnectionDAOException{
		getConnection();
		try {
			// A null wfid is treated as "", and split still returns one element for it, so the IN
			// list always holds at least one placeholder.
			String wfid = form.getWfid()==null?"":form.getWfid();
			// wfid may hold several ids separated by commas, and each becomes its own bound
			// parameter, e.g. "a, b" gives " WHERE wfid IN (?,?)".
			String[] ids = wfid.split(",");
			StringBuffer sb = new StringBuffer();
			sb.append(" WHERE");
                                                sb.append(" wfid IN (");
                                                for(int i=0;i<ids.length;i++){
                                                	if(i>0){
                                                		sb.append(",");
                                                	}
                                                	sb.append("?");
                                                }
                                                sb.append(")");
			log.info("WfDefineDAO.remove().PrepareSQL = "+WfDefineSQLStatement.DELETE_WFDEFINE + sb.toString());
			stmt=conn.prepareStatement(WfDefineSQLStatement.DELETE_WFDEFINE + sb.toString());
			for(int i=0;i<ids.length;i++){
				// Placeholders are 1-based, and each id is trimmed so a space after a comma is not
				// bound, e.g. "a, b" binds "a" and "b".
				stmt.setString(i+1,ids[i].trim());
			}
			stmt.executeUpdate();
		}catch (SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.remove()时发生异常:\n"+
											"[异常分析] 当前SQL语句为:["+WfDefineSQLStatement.DELETE_WFDEFINE+"]\n"+
											"[异常分析] 当前SQL参数为:[\n"+
											form.toString()+"]\n"+
											"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Lists every definition through runQuerySql, so the inherited getQuerySQL step is applied to
	 * this query as well.
	 */
	public ArrayList getAllWfDefine() throws WfDefineDAOException,ConnectionDAOException{
		return runQuerySql(WfDefineSQLStatement.SELECT_ALL_WFDEFINE);
	}

	/**
	 * Looks up one id with a bound parameter; unlike runQuerySql, the statement is prepared as
	 * written, without getQuerySQL.
	 */
	public ArrayList getWfDefineById(String id) throws WfDefineDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al =new ArrayList();
		WfDefineForm form = null;
		try {
			log.info("WfDefineDAO.getWfDefineById().PrepareSQL = "+WfDefineSQLStatement.SELECT_WFDEFINE_BYID);
			stmt=conn.prepareStatement(WfDefineSQLStatement.SELECT_WFDEFINE_BYID);
			stmt.setString(1,id);
			result=stmt.executeQuery();
			while (result.next()) {
				// Each row gets a new form; the local form hides the field of the same name, and
				// the field is left untouched.
				form = new WfDefineForm();
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form.setEnabled(result.getString("enabled"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setWfcode(result.getString("wfcode"));
				form.setWfcomm(result.getString("wfcomm"));
				form.setWfname(result.getString("wfname"));
				form.setWfid(result.getString("wfid"));
				al.add(form);
            }
		}catch (SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.getWfDefineByID(String id)时发生异常:\n"+
												"[异常分析] 当前SQL语句为:["+WfDefineSQLStatement.SELECT_WFDEFINE_BYID+"]\n"+
												"[异常分析] 当前SQL参数为:["+id+"]\n"+
												"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
	return al;
	}

	public ArrayList getWfDefineByCond(String condition) throws WfDefineDAOException,ConnectionDAOException{
		// condition is appended directly after SELECT_ALL_WFDEFINE, so it must bring its own
		// leading space and keyword, e.g. " WHERE enabled = '1'".
		return runQuerySql(WfDefineSQLStatement.SELECT_ALL_WFDEFINE + condition);
	}

	public ArrayList runQuerySql(String sql) throws WfDefineDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al =new ArrayList();
		WfDefineForm form = null;
		// The statement actually prepared is the one getQuerySQL returns for sql and this DAO's
		// form, and that text is what gets logged and reported on failure.
		String querySQL=getQuerySQL(sql,this.form);
		try {
			log.info("WfDefineDAO.runQuerySql().PrepareSQL = "+querySQL);
			stmt=conn.prepareStatement(querySQL);
			result=stmt.executeQuery();
			while (result.next()) {
				form = new WfDefineForm();
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form.setEnabled(result.getString("enabled"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setWfcode(result.getString("wfcode"));
				form.setWfcomm(result.getString("wfcomm"));
				form.setWfname(result.getString("wfname"));
				form.setWfid(result.getString("wfid"));
				al.add(form);
			}
        }catch (SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.runQuerySql(String sql)时发生异常:\n" +
											"[异常分析] 当前SQL语句为:["+querySQL+"]\n" +
											"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
	return al;
	}

	/**
	 * Prepares sql as given, with no parameters, and runs it as an update; the affected row count
	 * is not returned.
	 */
	public void runUpdateSql(String sql) throws WfDefineDAOException,ConnectionDAOException{
		getConnection();
		try {
			log.info("WfDefineDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt=conn.prepareStatement(sql);
			stmt.executeUpdate();
		}catch (SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.runUpdateSql(String sql)时发生异常:\n"+
												"[异常分析] 当前SQL语句为:["+sql+"]\n" +
												"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public String getCountByCond(String condition) throws WfDefineDAOException,ConnectionDAOException{
		getConnection();
		String count="";
		try {
			log.info("WfDefineDAO.getCountByCond().PrepareSQL = "+WfDefineSQLStatement.COUNT_ALL_WFDEFINE + condition);
			stmt=conn.prepareStatement(WfDefineSQLStatement.COUNT_ALL_WFDEFINE + condition);
			result=stmt.executeQuery();
			rsmd=stmt.getMetaData();
			while (result.next()) {
				// The count is read from the first column by the name the metadata reports; if the
				// query yields no row, the method returns "".
				count=result.getString(rsmd.getColumnName(1));
			}
		}catch (SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.getCountByCond(String condition)时发生异常:\n"+
												"[异常分析] 当前SQL语句为:["+WfDefineSQLStatement.COUNT_ALL_WFDEFINE + condition+"]\n" +
												"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	return count;
	}

	public String getCount() throws WfDefineDAOException,ConnectionDAOException{
		getConnection();
		// Starts from "0" and queries only when getCountSQL supplies text; otherwise the
		// connection just opened is closed and "0" is returned.
		String count="0";
		String countSQL = getCountSQL();
		if(countSQL!=null && !countSQL.equals("")){
			try {
				log.info("WfDefineDAO.getCount().PrepareSQL = "+countSQL);
				stmt=conn.prepareStatement(countSQL);
				result=stmt.executeQuery();
				rsmd=stmt.getMetaData();
				while (result.next()) {
					count=result.getString(rsmd.getColumnName(1));
				}
			}catch (SQLException se) {
				throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.getCount()时发生异常:\n"+
													"[异常分析] 当前SQL语句为:["+countSQL+"]\n" +
													"[异常分析] 异常信息为:"+se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}
		} else {
			closeConnection();
		}
	return count;
	}

	public ArrayList simplexResult(String sql) throws WfDefineDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al =new ArrayList();
		try {
			log.info("WfDefineDAO.simplexResult().PrepareSQL = "+sql);
			stmt=conn.prepareStatement(sql);
			result=stmt.executeQuery();
			rsmd=stmt.getMetaData();
			while (result.next()) {
				// Every column of every row goes into one flat list in row order, e.g. two rows of
				// three columns give six strings.
				for(int i=0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i+1));
				}
			}
        }catch (SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.simplexResult(String sql)时发生异常:\n" +
											"[异常分析] 当前SQL语句为:["+sql+"]\n" +
											"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	return al;
	}

	public ArrayList multiResult(String sql) throws WfDefineDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al =new ArrayList();
		String[] bean;
		try {
			log.info("WfDefineDAO.multiResult().PrepareSQL = "+sql);
			stmt=conn.prepareStatement(sql);
			result=stmt.executeQuery();
			rsmd=stmt.getMetaData();
		    // Read once before the loop; each row then becomes its own String array of this
		    // length, so rows stay apart.
		    int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				bean= new String[columnCount];
				for(int i=0;i<columnCount;i++){
					bean[i]=result.getString(i+1);
				}
				al.add(bean);
			}
        }catch (SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.multiResult(String sql)时发生异常:\n" +
											"[异常分析] 当前SQL语句为:["+sql+"]\n" +
											"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	return al;
	}

	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws WfDefineDAOException,ConnectionDAOException{
		String[] outParams= new String[outParamsLength] ;
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Input placeholders come first, then output placeholders, e.g. two inputs and one output
		// give "call p(?,?,?)"; with zero of both, no parentheses are appended.
		for(int i=0;i<inParams.length+outParamsLength;i++){
			if(i==0){
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i==inParams.length+outParamsLength-1){
				prepareName.append(")");
			}else{
				prepareName.append(",");
			}
		}
		try {
			// Unlike the other methods, the connection is opened inside the try, so the finally
			// block also runs when getConnection fails.
			getConnection();
			log.info("WfDefineDAO.callProcedure().PrepareCall = "+prepareName.toString());
			cStmt=conn.prepareCall(prepareName.toString());
			for(int i=0;i<inParams.length;i++){
				cStmt.setString(i+1,inParams[i]);
			}
			for(int i=0;i<outParamsLength;i++){
				// Output parameters take the positions right after the inputs and are all
				// registered as VARCHAR, so results come back as strings.
				cStmt.registerOutParameter(inParams.length+i+1,Types.VARCHAR);
			}
		    cStmt.execute();
			for(int i=0;i<outParamsLength;i++){
				// A null output value is stored as "", so after a successful call the returned
				// array holds no nulls.
				outParams[i]=cStmt.getString(inParams.length+i+1)==null?"":cStmt.getString(inParams.length+i+1);
			}
        }catch (SQLException se) {
			throw new WfDefineDAOException("[异常分析] 当调用WfDefineDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" +
											"[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n" +
											"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
	return outParams;
	}
}
