/*
 * Reads and writes employee class-detail links, stored in the adm_emp_classdtl table and read back
 * through the v_adm_emp_classdtl view, using JDBC and EmployeeClassDataForm objects. Each method
 * that runs a statement first gets a connection, then prepares and executes its SQL, copies any
 * rows into new forms or strings, and closes its statement and connection in a finally block. Each
 * SQLException is rethrown as an EmployeeClassDataDAOException whose message carries the SQL text.
 * The form handed to the constructor supplies the key values for insert, update, delete and the
 * by-id lookup, and is passed along when runQuerySql builds its query. The connection, statement
 * and result set are fields inherited from AbstractDAO, so every call on one instance reuses the
 * same slots.
 */
package org.solvelor.application.epb.employeeclassdata.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.employeeclassdata.bean.EmployeeClassDataForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * @<p>描述:EmployeeClassDataDAO类。</p>
 */
public class EmployeeClassDataDAO extends AbstractDAO
{
	
	  /**
	   * The caller's form, read by create, store and remove for both keys, by
	   * getEmployeeClassDataById for empid, and handed to getQuerySQL by runQuerySql; query loops
	   * build their own local forms and leave this one unchanged.
	   */
	  private EmployeeClassDataForm form = null;
	  
	
/** 
 * 构造器。
 */
	  public EmployeeClassDataDAO(EmployeeClassDataForm form) throws ConnectionDAOException
	  {
	  	   this.form = form;
	       getInstance();
	       getLogInstance();
	  }
	  
/** 
 * 添加一条员工班别数据。
 */
	  
    public synchronized void create() throws EmployeeClassDataDAOException,ConnectionDAOException
    {
    	// The connection is opened outside the try, so if getConnection throws
    	// ConnectionDAOException the finally block never runs and nothing is closed.
    	getConnection();
        try
        {
	    
    	log.info("EmployeeClassDataDAO.create().PrepareSQL = " + 
    			EmployeeClassDataSQLStatement.INSERT_EMPLOYEECLASSDATA);
    	
    	stmt = conn.prepareStatement(EmployeeClassDataSQLStatement.INSERT_EMPLOYEECLASSDATA);
		

		
		// Binding order follows the INSERT column list: classdtlid first, then empid.
		stmt.setString(1,form.getClassdtlid());
		stmt.setString(2,form.getEmpid());
		
		
		stmt.executeUpdate();
        }
        catch(SQLException se)
        {
        	throw new EmployeeClassDataDAOException("[异常分析] 当调用EmployeeClassDataDAO.insert()时发生异常:\n" +
      			"[异常分析] 当前SQL语句为:[" + EmployeeClassDataSQLStatement.INSERT_EMPLOYEECLASSDATA + "]\n" +
      			"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + 
      			"[异常分析] 异常信息为:" + se.toString());

        }
        finally
        {
        	closeStatement();
        	closeConnection();

        }
    }
    
/** 
 * 修改一条员工班别数据。
 */
	
	public void store()throws EmployeeClassDataDAOException, ConnectionDAOException
	{
		
		getConnection();
        try
        {
		// This text is built here rather than read from UPDATE_EMPLOYEECLASSDATA, so a change to
		// one does not reach the other.
		String sqlStr =     
			  "UPDATE adm_emp_classdtl SET " +
			  "classdtlid = ? ," +
			  "empid = ? " +
			  "WHERE " +
			  "classdtlid = ?  " +
			  "AND " +
			  "empid = ? ";
   
       
        
        log.info("EmployeeClassDataDAO.store().PrepareSQL = " + sqlStr);
        
        stmt = conn.prepareStatement(sqlStr);
        

        
				// Placeholders 1 and 2 are the SET values and 3 and 4 the WHERE match, and both
				// pairs come from the same two form fields.
				stmt.setString(1,form.getClassdtlid());
				stmt.setString(2,form.getEmpid());
					
				
				stmt.setString(3,form.getClassdtlid());
				stmt.setString(4,form.getEmpid());
				
				stmt.executeUpdate();
        }
        catch(SQLException se)
        {
        	throw new EmployeeClassDataDAOException("[异常分析] 当调用EmployeeClassDataDAO.store()时发生异常:\n" +
        			"[异常分析] 当前SQL语句为:[" + EmployeeClassDataSQLStatement.UPDATE_EMPLOYEECLASSDATA + "]\n" +
        			"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + 
        			"[异常分析] 异常信息为:" + se.toString());

        }
        finally
        {
        	closeStatement();
        	closeConnection();

        }
	}

/** 
 * 删除员工班别数据。
 */
	
	public void remove() throws EmployeeClassDataDAOException, ConnectionDAOException
	{
		getConnection();
		
		String sqlStr = "";

		try
		{
			// Either key may hold one value or a comma list, for example "'c1','c2'" becomes c1
			// and c2, and a null key becomes a single null entry.
			String[] classdtlids = splitList(form.getClassdtlid());
			String[] empids = splitList(form.getEmpid());
			
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			
			// each classdtlid goes with the empid at the same place, and a single id with every other
			int pairs = Math.max(classdtlids.length, empids.length);
			for (int i = 0; i < pairs; i++)
			{
				// For two pairs this yields " WHERE (classdtlid = ? AND empid = ?) OR (classdtlid
				// = ? AND empid = ?)".
				condition.append(i == 0 ? " (" : " OR (").append("classdtlid = ? AND empid = ?)");
			}
			
			

			// DELETE_EMPLOYEECLASSDATA has no WHERE of its own, so the condition built above is
			// what limits the delete; splitList never returns an empty array, so pairs is at least
			// 1 and at least one clause is present.
			sqlStr = EmployeeClassDataSQLStatement.DELETE_EMPLOYEECLASSDATA + condition.toString();

					
					
			log.info("EmployeeClassDataDAO.remove().PrepareSQL = " + sqlStr );
					
			stmt = conn.prepareStatement(sqlStr);
			
			int index = 1;
			for (int i = 0; i < pairs; i++)
			{
				// A one-element list is reused for every pair: classdtlid "'c1','c2'" with empid
				// "e9" binds c1,e9 then c2,e9. Two lists of different lengths that are both longer
				// than one run past the end of the shorter array and throw
				// ArrayIndexOutOfBoundsException, which is not caught here.
				stmt.setString(index++, classdtlids[classdtlids.length == 1 ? 0 : i]);
				stmt.setString(index++, empids[empids.length == 1 ? 0 : i]);
			}
			
			stmt.executeUpdate();
			
		}
		catch(SQLException se)
		{
			throw new EmployeeClassDataDAOException("[异常分析] 当调用EmployeeClassDataDAO.remove()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + EmployeeClassDataSQLStatement.DELETE_EMPLOYEECLASSDATA + "]\n" +
					"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + 
	      			"[异常分析] 异常信息为:" + se.toString());

		}
		finally
		{
			closeStatement();
			closeConnection();
			
		}
		
	}	

	/**
	 * Turns a comma list of plain or single-quoted values into bare strings for binding.
	 */
	private static String[] splitList(String list)
	{
		if (list == null)
		{
			return new String[] { null };
		}
		// The limit of -1 keeps trailing empty items, so "a," gives two items, "a" and an empty
		// string.
		String[] items = list.split(",", -1);
		for (int i = 0; i < items.length; i++)
		{
			String item = items[i].trim();
			// Only a value wrapped in a pair of single quotes is unwrapped, and any doubled quotes
			// inside collapse to one: " 'O''Neil' " becomes O'Neil. A lone "'" is shorter than two
			// characters and is left unchanged.
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'"))
			{
				item = item.substring(1, item.length() - 1).replace("''", "'");
			}
			items[i] = item;
		}
		return items;
	}

/** 
 * 取得所有员工班别数据。
 */

	public ArrayList getAllEmployeeClassData() throws EmployeeClassDataDAOException, ConnectionDAOException
	{
		 
		// The constant text still passes through getQuerySQL inside runQuerySql together with the
		// held form, so the SQL that actually runs is whatever that method returns.
		return runQuerySql(EmployeeClassDataSQLStatement.SELECT_ALL_EMPLOYEECLASSDATA);
	}	
/** 
 * 通过Id取得员工班别数据。
 */
	
	public ArrayList getEmployeeClassDataById(String id) throws EmployeeClassDataDAOException, ConnectionDAOException 
	{
		
		getConnection();
		
		ArrayList al = new ArrayList();
		
		try
		{
			
			log.info("EmployeeClassDataDAO.getEmployeeClassDataById().PrepareSQL = " + 
					EmployeeClassDataSQLStatement.SELECT_EMPLOYEECLASSDATA_BYID );
					
			stmt = conn.prepareStatement(EmployeeClassDataSQLStatement.SELECT_EMPLOYEECLASSDATA_BYID);

			
			
			int index = 1;
			
			
			
			// The id is matched against classdtlid, while empid comes from the constructor's form,
			// not from a parameter.
			stmt.setString(index++,	id);
			stmt.setString(index++,	this.form.getEmpid());

			result = stmt.executeQuery();
			
			while(result.next())
			{		
				
				// This local form shadows the field, so each row becomes a new object. The view
				// column classsortseq is copied into sortseq, and the other 21 columns go to
				// same-named setters.
				EmployeeClassDataForm form = new EmployeeClassDataForm();

				form.setClassdtlid(result.getString("classdtlid"));
				form.setEmpid(result.getString("empid"));
				form.setOperclassnm(result.getString("operclassnm"));
				form.setOperclasscd(result.getString("operclasscd"));
				form.setEmptpName(result.getString("emptpName"));
				form.setSortseq(result.getString("classsortseq"));
				form.setOperclassid(result.getString("operclassid"));
				form.setClassdtlcd(result.getString("classdtlcd"));
				form.setClassdtlname(result.getString("classdtlname"));
				form.setEmpnm(result.getString("empnm"));
				form.setGender(result.getString("gender"));
				form.setOtel1(result.getString("otel1"));
				form.setOtel2(result.getString("otel2"));
				form.setOemail(result.getString("oemail"));
				form.setPostaddr(result.getString("postaddr"));
				form.setPostcode(result.getString("postcode"));
				form.setFoxno(result.getString("foxno"));
				form.setMobileno(result.getString("mobileno"));
				form.setMsngacctno(result.getString("msngacctno"));
				form.setCacode(result.getString("cacode"));
				form.setEmptpid(result.getString("emptpid"));
				form.setGenderName(result.getString("genderName"));


				al.add(form);
			}
			
		}
		catch(SQLException se)
		{
			throw new EmployeeClassDataDAOException("[异常分析] 当调用EmployeeClassDataDAO.getEmployeeClassDataByID(String id)时发生异常:\n" +
  	      			"[异常分析] 当前SQL语句为:[" + EmployeeClassDataSQLStatement.SELECT_EMPLOYEECLASSDATA_BYID + "]\n" +
  	      			"[异常分析] 当前SQL参数为:[" + id + "]\n" +
  	      			"[异常分析] 异常信息为:" + se.toString());

		}
		finally
		{
			closeResultSet();
			closeStatement();
			closeConnection();
			
		}
		
		return al;
	}
	

/** 
 * 根据条件取得员工班别数据。
 */
	
	public ArrayList getEmployeeClassDataByCond(String condition) throws EmployeeClassDataDAOException, ConnectionDAOException 
	{
		// The condition is appended right after FROM with no space or keyword added, so it must
		// begin with one, for example " WHERE empid = 'e9'".
		return runQuerySql("SELECT v_adm_emp_classdtl.classdtlid,v_adm_emp_classdtl.empid,v_adm_emp_classdtl.operclassnm,v_adm_emp_classdtl.operclasscd,v_adm_emp_classdtl.emptpName,v_adm_emp_classdtl.classsortseq,v_adm_emp_classdtl.operclassid,v_adm_emp_classdtl.classdtlcd,v_adm_emp_classdtl.classdtlname,v_adm_emp_classdtl.empnm,v_adm_emp_classdtl.gender,v_adm_emp_classdtl.otel1,v_adm_emp_classdtl.otel2,v_adm_emp_classdtl.oemail,v_adm_emp_classdtl.postaddr,v_adm_emp_classdtl.postcode,v_adm_emp_classdtl.foxno,v_adm_emp_classdtl.mobileno,v_adm_emp_classdtl.msngacctno,v_adm_emp_classdtl.cacode,v_adm_emp_classdtl.emptpid,v_adm_emp_classdtl.genderName FROM v_adm_emp_classdtl" + condition);
	}
    
/** 
 * 执行用户自定义查询SQL语句。
 */
    
    public ArrayList runQuerySql(String sql) throws EmployeeClassDataDAOException, ConnectionDAOException
    {
    	getConnection();
    	
		ArrayList al = new ArrayList();
		
		// The query built here is what gets prepared and shown in the error message; it is
		// computed after the connection is opened and outside the try.
		String querySQL = getQuerySQL(sql,form);
		
		try
		{
		
		log.info("EmployeeClassDataDAO.runQuerySql().PrepareSQL = " + querySQL );
		
		stmt = conn.prepareStatement(querySQL);
		
		result = stmt.executeQuery();
		
		while(result.next())
		{
			EmployeeClassDataForm form = new EmployeeClassDataForm();

			
			form.setClassdtlid(result.getString("classdtlid"));
			form.setEmpid(result.getString("empid"));
			form.setOperclassnm(result.getString("operclassnm"));
			form.setOperclasscd(result.getString("operclasscd"));
			form.setEmptpName(result.getString("emptpName"));
			form.setSortseq(result.getString("classsortseq"));
			form.setOperclassid(result.getString("operclassid"));
			form.setClassdtlcd(result.getString("classdtlcd"));
			form.setClassdtlname(result.getString("classdtlname"));
			form.setEmpnm(result.getString("empnm"));
			form.setGender(result.getString("gender"));
			form.setOtel1(result.getString("otel1"));
			form.setOtel2(result.getString("otel2"));
			form.setOemail(result.getString("oemail"));
			form.setPostaddr(result.getString("postaddr"));
			form.setPostcode(result.getString("postcode"));
			form.setFoxno(result.getString("foxno"));
			form.setMobileno(result.getString("mobileno"));
			form.setMsngacctno(result.getString("msngacctno"));
			form.setCacode(result.getString("cacode"));
			form.setEmptpid(result.getString("emptpid"));
			form.setGenderName(result.getString("genderName"));


			al.add(form);
		}
		
		}
		catch(SQLException se)
		{
			throw new EmployeeClassDataDAOException("[异常分析] 当调用EmployeeClassDataDAO.runQuerySql(String sql)时发生异常:\n" +
		   	      			"[异常分析] 当前SQL语句为:[" + querySQL + "]\n" +
		   	      			"[异常分析] 异常信息为:" + se.toString());

		}
		finally
		{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		
		return al;
    }
    
/** 
 * 执行用户自定义更新SQL语句。
 */
    
    public void runUpdateSql(String sql) throws EmployeeClassDataDAOException, ConnectionDAOException
    {
    	getConnection();
    	
		try
		{
		log.info("EmployeeClassDataDAO.runUpdateSql().PrepareSQL = " + sql );

		// The caller's text runs exactly as given, with no placeholders bound.
		stmt = conn.prepareStatement(sql);
		
		stmt.executeUpdate();

		}
		catch(SQLException se)
		{
			throw new EmployeeClassDataDAOException("[异常分析] 当调用EmployeeClassDataDAO.runUpdateSql(String sql)时发生异常:\n" +
		   	      	"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
		   	        "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		
    }
    
    /** 
     * 根据条件获取记录总数。
     */
        
        public String getCountByCond(String condition) throws EmployeeClassDataDAOException, ConnectionDAOException
        {
        	getConnection();
        	
    		// If the query returns no row, the empty string is returned.
    		String count = "";
    
    		try
    		{
    		
    			String sQLStr = EmployeeClassDataSQLStatement.COUNT_ALL_EMPLOYEECLASSDATA + condition;
    			
    			log.info("EmployeeClassDataDAO.getCountByCond().PrepareSQL = " + sQLStr );
    					
    			stmt = conn.prepareStatement(sQLStr);
    			
    			result = stmt.executeQuery();
    			
    			rsmd = stmt.getMetaData();
    			
    			while (result.next())
    			{
    				// The value is read by the name the driver reports for the first column, and
    				// if several rows come back the last one wins.
    				count = result.getString(rsmd.getColumnName(1));
    			}
    			
    		}
    		catch(SQLException se)
    		{
    			throw new EmployeeClassDataDAOException(
    					"[异常分析] 当调用EmployeeClassDataDAO.getCountByCond(String condition)时发生异常:\n" +
    		   	      	"[异常分析] 当前SQL语句为:[" + EmployeeClassDataSQLStatement.COUNT_ALL_EMPLOYEECLASSDATA + condition + "]\n" +
    		   	      	"[异常分析] 异常信息为:" + se.toString());
    		}
    		finally
    		{
    			closeStatement();
    			closeConnection();
    		}
    		
    		return count;
        }
    

/** 
 * 获取记录总数。
 */
    
    public String getCount() throws EmployeeClassDataDAOException, ConnectionDAOException
    {
    	getConnection();
    	
		// "0" is what comes back when getCountSQL yields no SQL or the query returns no rows.
		String count = "0";
		
		String countSQL = getCountSQL();

		// A null or empty count query skips the database entirely.
		if(countSQL != null && !countSQL.equals(""))
		{

		try
		{
		
		log.info("EmployeeClassDataDAO.getCount().PrepareSQL = " + countSQL );
		
		stmt = conn.prepareStatement(countSQL);
		
		result = stmt.executeQuery();
		
		rsmd = stmt.getMetaData();
		
		while (result.next())
		{
			count = result.getString(rsmd.getColumnName(1));
		}
		
		}
		catch(SQLException se)
		{
			throw new EmployeeClassDataDAOException("[异常分析] 当调用EmployeeClassDataDAO.getCount()时发生异常:\n" +
		   	      			"[异常分析] 当前SQL语句为:[" + countSQL + "]\n" +
		   	      			"[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		
       }
       else
       {
		// The connection opened at the top of the method still has to be released on this path.
		closeConnection();
       }
		
		return count;
    }

/** 
 * 执行查询,按行依次返回各字段的值。
 */
    
    public ArrayList simplexResult(String sql) throws EmployeeClassDataDAOException, ConnectionDAOException
    {
		getConnection();
        ArrayList al = new ArrayList();
		
		try
		{
		
		log.info("EmployeeClassDataDAO.simplexResult().PrepareSQL = " + sql );
		
		stmt = conn.prepareStatement(sql);
		
		result = stmt.executeQuery();
		
		rsmd = stmt.getMetaData();
		
		while (result.next())
		{
			// All columns of all rows go into one flat list in row order, so two rows of three
			// columns give six strings; callers regroup them using the column count they expect.
			// JDBC column indexes start at 1, hence i+1.
			for (int i = 0; i < rsmd.getColumnCount(); i++)
			{
			al.add(result.getString(i+1));
			}
		}
		
		}
		catch(SQLException se)
		{
			throw new EmployeeClassDataDAOException("[异常分析] 当调用EmployeeClassDataDAO.simplexResult(String sql)时发生异常:\n" +
		   	      	"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
		   	      	"[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		
		return al;
    }
    
/** 
 * 执行存储过程。
 */
    
    public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws EmployeeClassDataDAOException, ConnectionDAOException
    {
		
		String[] outParams = new String[outParamsLength];
		
		StringBuffer prepareName = new StringBuffer();
		
		prepareName.append("call " + procedureName);
		
		// One placeholder is added per input and output parameter: two inputs and one output give
		// "call p(?,?,?)". With no parameters at all, no parentheses are written and the text is
		// just "call p". A null inParams throws NullPointerException here, before any connection
		// is opened.
		for (int i=0; i < inParams.length+outParamsLength;i++)
		{
			if (i==0)
			{
				prepareName.append("(");
			}
			prepareName.append("?");
			
			if (i==inParams.length+outParamsLength-1)
			{
				prepareName.append(")");
			}
			else
			{
				prepareName.append(",");
			}
		}
		
		try
		{
		    // Unlike the other methods, the connection is opened inside the try, so the finally
		    // block runs even when getConnection fails.
		    getConnection();
			
		log.info("EmployeeClassDataDAO.callProcedure().PrepareCall = " + prepareName.toString() );
		
		cStmt = conn.prepareCall(prepareName.toString());
		
		for (int i = 0 ; i < inParams.length ; i++)
		{
			cStmt.setString(i+1,inParams[i]);			
		}

		
		for (int i = 0 ; i < outParamsLength ; i++)
		{
			// Outputs occupy the positions after the inputs: with two inputs, the first output is
			// parameter 3, and each one is registered as VARCHAR.
			cStmt.registerOutParameter((inParams.length + i + 1), Types.VARCHAR);
		}
		
		cStmt.execute();
		
		
		for (int i = 0 ; i < outParamsLength ; i++)
		{
			
			// A null output is returned as an empty string, so callers never receive null
			// elements.
			outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1);
		}

		}
		catch(SQLException se)
		{
			throw new EmployeeClassDataDAOException("[异常分析] 当调用EmployeeClassDataDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" +
		   	      			"[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" +
		   	      			"[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			
			closeCallableStatement();
			closeConnection();
		}
		
		return outParams;
    }
}
