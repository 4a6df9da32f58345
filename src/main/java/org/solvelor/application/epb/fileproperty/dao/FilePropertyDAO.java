/*
 * Data access for file property records. Each method opens a connection with the inherited
 * getConnection(), runs one prepared or callable statement, and closes the statement and
 * connection in finally. Statements come from FilePropertySQLStatement or from the caller. The
 * FilePropertyForm given to the constructor supplies the ten insert and update values and the id
 * list for remove, and getQuerySQL receives it for queries. Rows become new FilePropertyForm
 * objects or plain string collections. Each SQLException is rethrown as FilePropertyDAOException,
 * whose message holds the SQL text and, for writes, the form dump.
 */
package org.solvelor.application.epb.fileproperty.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.fileproperty.bean.FilePropertyForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 此类为文件属性业务层对象数据操作对象，使用此类的方法可以实现加入数据（create方法），更新数据（store方法）以及
 * 删除数据（remove方法），查询数据（getAllFileProperty等方法）的功能。
 *
 */
public class FilePropertyDAO extends AbstractDAO
{
  /** 用于存储FilePropertyForm类型对象的引用 */
  private FilePropertyForm form = null;

  /**
   * 构造函数，其中参数为FilePropertyForm类型业务数据对象。
   * @param form 文件属性业务数据对象
   * @throws ConnectionDAOException 获得数据库连接时发生异常
   */
  public FilePropertyDAO(FilePropertyForm form)
          throws ConnectionDAOException
  {
    // The form reference itself is kept, so changes the caller makes to it later show up in the
    // next create, store or remove. Both inherited setup calls then run once, before getConnection
    // or log is used.
    this.form = form;
    this.getInstance();
    this.getLogInstance();
  }

  /**
   * 实现将数据对象信息加入数据库的方法。
   * @throws FilePropertyDAOException 在执行SQL语句时引起的异常
   * @throws ConnectionDAOException 在获取数据库连接时引起的异常
   */
  public synchronized void create()
          throws FilePropertyDAOException,ConnectionDAOException
  {
	  // The connection is opened before try, so a ConnectionDAOException leaves the method without
	  // reaching the finally block. A SQLException after that still closes the statement and
	  // connection.
	  getConnection();
    try
    {
      log.info("FilePropertyDAO.create().PrepareSQL = " + FilePropertySQLStatement.INSERT_FILEPROPERTY);
      stmt = conn.prepareStatement(FilePropertySQLStatement.INSERT_FILEPROPERTY);
      // Ten parameters in a fixed order, fileId first and userId last. INSERT_FILEPROPERTY must
      // list its placeholders in this same order.
      stmt.setString(1,form.getFileId());
      stmt.setString(2,form.getFileName());
      stmt.setString(3,form.getFilePath());
      stmt.setString(4,form.getFileStore());
      stmt.setString(5,form.getFileType());
      stmt.setString(6,form.getFilepropid());
      stmt.setString(7,form.getFsize());
      stmt.setString(8,form.getKeyWord());
      stmt.setString(9,form.getUploadDate());
      stmt.setString(10,form.getUserId());
      stmt.executeUpdate();
    }
    catch(SQLException se)
    {
      throw new FilePropertyDAOException("[异常分析] 当调用FilePropertyDAO.insert()时发生异常:\n"
              + "[异常分析] 当前SQL语句为:["+ FilePropertySQLStatement.INSERT_FILEPROPERTY + "]\n"
              + "[异常分析] 当前SQL参数为:[\n" + form.toString() +"]\n"
              + "[异常分析] 异常信息为:" + se.toString());

    }
    finally
    {
      closeStatement();
      closeConnection();
    }
  }
  /**
   * 更新数据库的数据。
   * @throws FilePropertyDAOException 在执行SQL语句时引起的异常
   * @throws ConnectionDAOException 在获取数据库连接时引起的异常
   */
  public void store()
          throws FilePropertyDAOException, ConnectionDAOException
  {
	  getConnection();
    try
    {
      log.info("FilePropertyDAO.store().PrepareSQL = " + FilePropertySQLStatement.UPDATE_FILEPROPERTY);
      stmt = conn.prepareStatement(FilePropertySQLStatement.UPDATE_FILEPROPERTY);
      stmt.setString(1,form.getFileId());
      stmt.setString(2,form.getFileName());
      stmt.setString(3,form.getFilePath());
      stmt.setString(4,form.getFileStore());
      stmt.setString(5,form.getFileType());
      stmt.setString(6,form.getFilepropid());
      stmt.setString(7,form.getFsize());
      stmt.setString(8,form.getKeyWord());
      stmt.setString(9,form.getUploadDate());
      stmt.setString(10,form.getUserId());
      // fileId is bound again as the eleventh parameter, after the ten new values that follow
      // create's order. UPDATE_FILEPROPERTY must therefore end with one placeholder for the row's
      // file id.
      stmt.setString(11,form.getFileId());
      stmt.executeUpdate();
    }
    catch(SQLException se)
    {
      throw new FilePropertyDAOException("[异常分析] 当调用FilePropertyDAO.store()时发生异常:\n"
              + "[异常分析] 当前SQL语句为:["+ FilePropertySQLStatement.UPDATE_FILEPROPERTY + "]\n"
              + "[异常分析] 当前SQL参数为:[\n" + form.toString() +"]\n"
              + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeStatement();
      closeConnection();
    }
  }

    /**
     * 删除数据库数据信息。
     * @throws FilePropertyDAOException 在执行SQL语句时引起的异常
     * @throws ConnectionDAOException 在获取数据库连接时引起的异常
     */
    public void remove() throws FilePropertyDAOException, ConnectionDAOException {
    	getConnection();
        try {
            // For fileId 'a', 'b''c' the ids are a and b'c, and the clause becomes WHERE fileId IN
            // (?,?) with the ids bound in that order. Each id travels as a parameter, not as text
            // in the SQL.
            String[] ids = splitFileIds(form.getFileId());
            StringBuffer condition = new StringBuffer();
            // DELETE_FILEPROPERTY gets this WHERE appended, so it must end where a WHERE clause
            // can follow.
            condition.append(" WHERE");
            condition.append(" fileId IN (");
            for (int i = 0; i < ids.length; i++) {
                if (i > 0) condition.append(",");
                condition.append("?");
            }
            condition.append(")");
           
            log.info("FilePropertyDAO.remove().PrepareSQL = " + FilePropertySQLStatement.DELETE_FILEPROPERTY + condition.toString());
            stmt = conn.prepareStatement(FilePropertySQLStatement.DELETE_FILEPROPERTY + condition.toString());
            for (int i = 0; i < ids.length; i++) {
                stmt.setString(i + 1, ids[i]);
            }
            stmt.executeUpdate();
        } catch(SQLException se) {
        	 throw new FilePropertyDAOException("[异常分析] 当调用FilePropertyDAO.remove()时发生异常:\n"
        			 + "[异常分析] 当前SQL语句为:[" + FilePropertySQLStatement.DELETE_FILEPROPERTY + "]\n"
        			 + "[异常分析] 当前SQL参数为:[\n"+ form.toString() + "]\n"
        			 + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 将以逗号分隔的文件编号列表拆分为单个编号。
     * @param fileIds 文件编号列表
     * @return 文件编号数组
     */
    private static String[] splitFileIds(String fileIds) {
        if (fileIds == null) return new String[] { null };
        // The limit -1 keeps trailing empty pieces, so a,b, gives three ids with the last one
        // empty. A null input gives one null id and an IN list with a single placeholder.
        String[] ids = fileIds.split(",", -1);
        for (int i = 0; i < ids.length; i++) {
            String id = ids[i].trim();
            // Only an id wrapped in quotes is unquoted and has its doubled quotes turned back into
            // single ones. Other ids are only trimmed, so x''y stays as written.
            if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'"))
                id = id.substring(1, id.length() - 1).replace("''", "'");
            ids[i] = id;
        }
        return ids;
    }

    /**
     * 得到文件属性数据表中所有数据的方法。
     * @throws FilePropertyDAOException 在执行SQL语句时引起的异常
     * @throws ConnectionDAOException 在获取数据库连接时引起的异常
     * @return 数据对象的ArrayList
     */
    public ArrayList getAllFileProperty() throws FilePropertyDAOException, ConnectionDAOException {
        // The base select still passes through runQuerySql, so getQuerySQL is applied to it like
        // any other query.
        return this.runQuerySql(FilePropertySQLStatement.SELECT_ALL_FILEPROPERTY);
    }

    /**
     * 得到一个文件属性数据对象的方法。
     * @param id 文件编号
     * @throws FilePropertyDAOException 在执行SQL语句时引起的异常
     * @throws ConnectionDAOException 在获取数据库连接时引起的异常
     * @return 数据对象的ArrayList
     */
    public ArrayList getFilePropertyById(String id) throws FilePropertyDAOException, ConnectionDAOException {
    	getConnection();        
        ArrayList al = new ArrayList();

        try {
            log.info("FilePropertyDAO.getFilePropertyById().PrepareSQL = " + FilePropertySQLStatement.SELECT_FILEPROPERTY_BYID);
            stmt = conn.prepareStatement(FilePropertySQLStatement.SELECT_FILEPROPERTY_BYID);
            // Binds only the given id. Each matching row becomes a new FilePropertyForm, and an id
            // with no row gives an empty list rather than null.
            stmt.setString(1, id);
            result = stmt.executeQuery();
            while(result.next())
            {
                // This local form hides the field, so reading rows never changes the form given to
                // the constructor.
                FilePropertyForm form = new FilePropertyForm();
                form.setFileId(result.getString("fileId"));
                form.setFileName(result.getString("fileName"));
                form.setFilePath(result.getString("filePath"));
                form.setFileStore(result.getString("fileStore"));
                // filetp fills FileType and operid fills UserId. The other columns match their
                // property names.
                form.setFileType(result.getString("filetp"));
                form.setFilepropid(result.getString("filepropid"));
                form.setFsize(result.getString("fsize"));
                form.setKeyWord(result.getString("keyword"));
                form.setUploadDate(result.getString("uploaddate"));
                form.setUserId(result.getString("operid"));
                al.add(form);
            }
        } catch(SQLException se) {
        	throw new FilePropertyDAOException("[异常分析] 当调用FilePropertyDAO.getFilePropertyByID(String id)时发生异常:\n"
			    	+ "[异常分析] 当前SQL语句为:["+ FilePropertySQLStatement.SELECT_FILEPROPERTY_BYID + "]\n"
			    	+ "[异常分析] 当前SQL参数为:[" + id +"]\n"
			    	+ "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Result set, statement and connection are closed in the reverse of the order they
            // were opened.
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * 得到与条件相关的文件属性的方法。
     * @throws FilePropertyDAOException 在执行SQL语句时引起的异常
     * @throws ConnectionDAOException 在获取数据库连接时引起的异常
     * @return 数据对象的ArrayList
     */
    public ArrayList getFilePropertyByCond(String condition) throws FilePropertyDAOException, ConnectionDAOException {
        // condition is appended as raw text after SELECT_ALL_FILEPROPERTY, so it must start with a
        // space and hold its own WHERE or ORDER BY.
        return this.runQuerySql(FilePropertySQLStatement.SELECT_ALL_FILEPROPERTY + condition);
    }

    /**
     * 执行查询SQL语句的方法。
     * @throws FilePropertyDAOException 在执行SQL语句时引起的异常
     * @throws ConnectionDAOException 在获取数据库连接时引起的异常
     * @return 数据对象的ArrayList
     */
    public ArrayList runQuerySql(String sql) throws FilePropertyDAOException, ConnectionDAOException {
    	getConnection();        
        ArrayList al = new ArrayList();
        // What is logged and executed is the text getQuerySQL returns for sql and the constructor
        // form, not sql itself.
        String querySQL = this.getQuerySQL(sql,form);

        try {
            log.info("FilePropertyDAO.runQuerySql().PrepareSQL = " + querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while(result.next())
            {
                FilePropertyForm form = new FilePropertyForm();
                form.setFileId(result.getString("fileId"));
                form.setFileName(result.getString("fileName"));
                form.setFilePath(result.getString("filePath"));
                form.setFileStore(result.getString("fileStore"));
                form.setFileType(result.getString("filetp"));
                form.setFilepropid(result.getString("filepropid"));
                form.setFsize(result.getString("fsize"));
                form.setKeyWord(result.getString("keyword"));
                form.setUploadDate(result.getString("uploaddate"));
                form.setUserId(result.getString("operid"));
                al.add(form);
            }
        } catch(SQLException se) {
        	throw new FilePropertyDAOException("[异常分析] 当调用FilePropertyDAO.runQuerySql(String sql)时发生异常:\n"
			    	+ "[异常分析] 当前SQL语句为:["+ querySQL + "]\n"
			    	+ "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * 执行更新SQL语句的方法。
     * @throws FilePropertyDAOException 在执行SQL语句时引起的异常
     * @throws ConnectionDAOException 在获取数据库连接时引起的异常
     */
    public void runUpdateSql(String sql) throws FilePropertyDAOException, ConnectionDAOException {
    	getConnection();        
        try {
            log.info("FilePropertyDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            // The given text runs as it is, with no parameters bound, and the affected row count
            // is discarded.
            stmt.executeUpdate();
        } catch(SQLException se) {
        	 throw new FilePropertyDAOException("[异常分析] 当调用FilePropertyDAO.runUpdateSql(String sql)时发生异常:\n"
             		+ "[异常分析] 当前SQL语句为:["+ sql + "]\n"
            		+ "[异常分析] 异常信息为:" + se.toString()); 
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 返回给定条件下的单一数值。
     * @param condition 查询条件
     * @throws FilePropertyDAOException 在执行SQL语句时引起的异常
     * @throws ConnectionDAOException 在获取数据库连接时引起的异常
     * @return 与条件相关的单一数值
     */
    public String getCountByCond(String condition) throws FilePropertyDAOException, ConnectionDAOException {
    	getConnection();
       	// Stays empty when the query yields no row. If several rows come back, the first column of
       	// the last row is returned.
       	String count = "";

        try {
            log.info("FilePropertyDAO.getCountByCond().PrepareSQL = " + FilePropertySQLStatement.COUNT_ALL_FILEPROPERTY + condition);
            stmt = conn.prepareStatement(FilePropertySQLStatement.COUNT_ALL_FILEPROPERTY + condition);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
            	// The value is read by the label the metadata reports for column 1, so the count
            	// column may carry any alias.
            	count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
        	 throw new FilePropertyDAOException("[异常分析] 当调用FilePropertyDAO.getCountByCond(String condition)时发生异常:\n"
               	 + "[异常分析] 当前SQL语句为:["+ FilePropertySQLStatement.COUNT_ALL_FILEPROPERTY  + condition + "]\n"
             	 + "[异常分析] 异常信息为:" + se.toString()); 
        } finally {
             closeStatement();
             closeConnection();
        }

        return count;
    }

    /**
     * 返回单一数值的方法。
     * @throws FilePropertyDAOException 在执行SQL语句时引起的异常
     * @throws ConnectionDAOException 在获取数据库连接时引起的异常
     * @return 单一数值
     */
    public String getCount() throws FilePropertyDAOException, ConnectionDAOException {
    	getConnection();
    	String count = "0";
    	String countSQL = this.getCountSQL();

        // When getCountSQL gives null or an empty string, no query runs, the connection just
        // opened is closed and 0 is returned.
        if(countSQL != null && !countSQL.equals("")) {
            try {
                log.info("FilePropertyDAO.getCount().PrepareSQL = " + countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while (result.next()) {
                	count = result.getString(rsmd.getColumnName(1));
                }
            } catch (SQLException se) {
                throw new FilePropertyDAOException("[异常分析] 当调用FilePropertyDAO.getCount()时发生异常:\n"
                   	 + "[异常分析] 当前SQL语句为:["+ countSQL + "]\n"
                 	 + "[异常分析] 异常信息为:" + se.toString()); 
            } finally {
                closeStatement();
                closeConnection();
            }
        } else {
            closeConnection();
        }
        return count;
    }

    /**
     * 返回查询结果中所有字段值依次排列的ArrayList。
     * @param sql 查询语句
     * @throws FilePropertyDAOException 在执行SQL语句时引起的异常
     * @throws ConnectionDAOException 在获取数据库连接时引起的异常
     * @return 字段值的ArrayList
     */
    public ArrayList simplexResult(String sql) throws FilePropertyDAOException, ConnectionDAOException {
    	getConnection();        
        ArrayList al = new ArrayList();

        try {
            log.info("FilePropertyDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while(result.next())
            {
                // Every column of every row lands in one flat list: 3 rows of 2 columns give 6
                // strings, row by row, with no marker between rows.
                for (int i=0;i < rsmd.getColumnCount() ; i++)
                    al.add(result.getString(i+1));
            }
        } catch(SQLException se) {
            throw new FilePropertyDAOException("[异常分析] 当调用FilePropertyDAO.simplexResult(String sql)时发生异常:\n"
                   	 + "[异常分析] 当前SQL语句为:["+ sql + "]\n"
                 	 + "[异常分析] 异常信息为:" + se.toString()); 
        } finally {
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * 返回多行数据的ArrayList（里面放的为多个字符串的数据）。
     * @param sql 查询语句
     * @throws FilePropertyDAOException 在执行SQL语句时引起的异常
     * @throws ConnectionDAOException 在获取数据库连接时引起的异常
     * @return 多行数据的ArrayList（其中元素类型为String[]，存储多个字段值数据）
     */
    public ArrayList multiResult(String sql) throws FilePropertyDAOException, ConnectionDAOException {
    	getConnection();        
    	ArrayList al = new ArrayList();

        try {
            log.info("FilePropertyDAO.multiResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            String bean[] = null;
            int columnCount = rsmd.getColumnCount();

            while(result.next()) {
                // A fresh array for each row, so arrays already added to the list are not
                // overwritten by the next row.
                bean = new String[columnCount];
                for (int i=0;i < columnCount ; i++)
                    bean[i] = result.getString(i+1);
                al.add(bean);
            }
        } catch(SQLException se) {
        	 throw new FilePropertyDAOException("[异常分析] 当调用FilePropertyDAO.multiResult(String sql)时发生异常:\n"
            		+ "[异常分析] 当前SQL语句为:["+ sql + "]\n"
           		    + "[异常分析] 异常信息为:" + se.toString()); 
        } finally {
           closeStatement();
           closeConnection();
        }
        return al;
    }

    /**
     * 执行存储过程的方法。
     * @param procedureName 存储过程名称
     * @param inParams 输入参数
     * @param outParamsLength 输出参数长度
     * @throws FilePropertyDAOException 在执行SQL语句时引起的异常
     * @throws ConnectionDAOException 在获取数据库连接时引起的异常
     * @return 存储过程输出的String[]
     */
    public String[] callProcedure(String procedureName,String []inParams,int outParamsLength) throws FilePropertyDAOException, ConnectionDAOException {
        String []outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        // Placeholders cover the inputs, then the outputs: 2 inputs and 1 output give call
        // name(?,?,?). With none at all the text stays call name, with no parentheses.
        for(int i = 0;i < inParams.length + outParamsLength;i++) {
            if(i == 0) prepareName.append("(");

            prepareName.append("?");

            if(i == inParams.length + outParamsLength - 1)
                prepareName.append(")");
            else
                prepareName.append(",");
        }

        try {
        	// Opening the connection inside try means the finally block also runs when getting the
        	// connection fails.
        	getConnection();
        	log.info("FilePropertyDAO.callProcedure().PrepareCall = " + prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            for(int i = 0;i < inParams.length;i++) {
                cStmt.setString(i + 1,inParams[i]);
            }

            for(int i = 0; i < outParamsLength; i++) {
                // Outputs sit at positions inParams.length + 1 onward and must be registered
                // before execute so they can be read afterwards.
                cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
            }

            cStmt.execute();
            for(int i = 0 ; i < outParamsLength ; i++) {
                // A null output becomes an empty string, so the returned array holds no null
                // entries.
                outParams[i] = (cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1));
            }
        } catch(SQLException se) {
        	 throw new FilePropertyDAOException("[异常分析] 当调用FilePropertyDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
            		+ "[异常分析] 当前SQL语句为:["+ prepareName.toString() + "]\n"
            		+ "[异常分析] 异常信息为:" + se.toString()); 
        } finally {
            closeCallableStatement();
            closeConnection();
        }

        return outParams;
    }
}
