/*
 * Reads and writes file attachment records over JDBC, turning form values into statement
 * parameters and result rows into FileAttachForm objects. The form given to the constructor
 * supplies fileId and dataId for create, store and remove, and dataId for getFileAttachByID. The
 * list and free-SQL methods build fresh forms from rows instead. Every method follows one pattern:
 * get a connection, prepare into the inherited stmt field, run it, wrap any SQLException in
 * FileAttachDAOException carrying the SQL text, and close the statement and connection in finally.
 * conn, stmt, result and rsmd are instance fields shared by all methods of one DAO.
 */
package org.solvelor.application.console.fileattach.dao;

import java.util.ArrayList;

import org.solvelor.application.console.fileattach.bean.FileAttachForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class FileAttachDAO extends AbstractDAO
{

    /**
     * Source of the parameters for create, store and remove, and of the dataId filter in
     * getFileAttachByID. The constructor keeps the caller's reference, so values set on that form
     * later are seen by the next call.
     */
    private FileAttachForm form = null;
    public FileAttachDAO(FileAttachForm form) throws ConnectionDAOException {
		super();
		this.form = form;
	    // Both inherited setup calls run once here, before any method logs or opens a connection;
	    // if either throws, construction fails and no DAO is returned.
	    this.getInstance();
	    this.getLogInstance();
    }

    /**
     * Synchronized on this DAO, so two create calls on one instance cannot interleave their use of
     * the shared conn and stmt fields.
     */
    public synchronized void create() throws FileAttachDAOException,ConnectionDAOException
    {
        // getConnection sits before the try, so if it fails the finally block does not run and the
        // failure propagates unwrapped.
        getConnection();
        try {
        log.info("FileAttachDAO.create().PrepareSQL = " + FileAttachSQLStatement.INSERT_FILEATTACH);
        stmt = conn.prepareStatement(FileAttachSQLStatement.INSERT_FILEATTACH);
// Values come from the form's getters, which pass the stored text through format, so the bound
// parameters are the formatted fileId and dataId, not necessarily the raw text set earlier.
stmt.setString(1, form.getFileId());
stmt.setString(2, form.getDataId());

        stmt.executeUpdate();
        } catch (java.sql.SQLException se) {
            // The message embeds the SQL text and form.toString(), which lists all fourteen
            // formatted fields, so one message shows the exact inputs; only se.toString() is
            // carried, not the SQLException object itself.
            throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.insert()时发生异常:\n" +
                                  "[异常分析] 当前SQL语句为:["+FileAttachSQLStatement.INSERT_FILEATTACH+"]\n[异常分析] 当前SQL参数为:[\n" +form.toString()+"]\n"+
                                  "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Runs on success and failure alike, closing the statement before the connection it
            // belongs to.
            closeStatement();
            closeConnection();
        }
    }

    public void store() throws FileAttachDAOException,ConnectionDAOException
    {

        getConnection();
        try {
        log.info("FileAttachDAO.store().PrepareSQL = " + FileAttachSQLStatement.UPDATE_FILEATTACH);
        stmt = conn.prepareStatement(FileAttachSQLStatement.UPDATE_FILEATTACH);
// The same fileId and dataId are bound to positions 1 and 2 and again to 3 and 4, so both
// placeholder pairs in UPDATE_FILEATTACH receive identical values from the form.
stmt.setString(1, form.getFileId());
stmt.setString(2, form.getDataId());
stmt.setString(3, form.getFileId());
stmt.setString(4, form.getDataId());

        stmt.executeUpdate();
        } catch (java.sql.SQLException se) {
            throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.store()时发生异常:\n" +
                                  "[异常分析] 当前SQL语句为:["+FileAttachSQLStatement.UPDATE_FILEATTACH+"]\n[异常分析] 当前SQL参数为:[\n" +form.toString()+"]\n"+
                                  "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    public void remove() throws FileAttachDAOException,ConnectionDAOException
    {

        getConnection();
        try {
        log.info("FileAttachDAO.remove().PrepareSQL = " + FileAttachSQLStatement.DELETE_FILEATTACH);
        stmt = conn.prepareStatement(FileAttachSQLStatement.DELETE_FILEATTACH);
// The row is chosen by the form's fileId and dataId; the count returned by executeUpdate is
// discarded, so a delete that matches nothing raises no error.
stmt.setString(1, form.getFileId());
stmt.setString(2, form.getDataId());

        stmt.executeUpdate();
        } catch (java.sql.SQLException se) {
            throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.remove()时发生异常:\n" +
                                  "[异常分析] 当前SQL语句为:["+FileAttachSQLStatement.DELETE_FILEATTACH+"]\n[异常分析] 当前SQL参数为:[\n" +form.toString()+"]\n"+
                                  "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    public ArrayList getAllFileAttach() throws FileAttachDAOException,ConnectionDAOException
    {
        getConnection();
        // Created before the query, so a result with no rows returns an empty list rather than
        // null.
        ArrayList al = new ArrayList();
        try {
            log.info("FileAttachDAO.getAllFileAttach().PrepareSQL = " + FileAttachSQLStatement.SELECT_ALL_FILEATTACH);
            stmt = conn.prepareStatement(FileAttachSQLStatement.SELECT_ALL_FILEATTACH);
            result = stmt.executeQuery();
            while (result.next()) {
                // A fresh FileAttachForm per row, so list entries never share holder beans; this
                // local name shadows the form field, which this method does not use.
                FileAttachForm form=new FileAttachForm();
                form.setFileId(result.getString("fileId"));
                form.setDataId(result.getString("dataId"));
                // Result labels differ from property names: username feeds realName, operid feeds
                // userId and filetp feeds fileType. A query lacking any of the fourteen labels
                // makes getString throw SQLException, which surfaces as FileAttachDAOException.
                form.setRealName(result.getString("username"));
                form.setIsDel(result.getString("isDel"));
                form.setFilepropname(result.getString("filepropname"));
                form.setUserId(result.getString("operid"));
                form.setUploadDate(result.getString("uploaddate"));
                form.setFileName(result.getString("fileName"));
                form.setFileStore(result.getString("fileStore"));
                form.setFileType(result.getString("filetp"));
                form.setKeyWord(result.getString("keyword"));
                form.setFilePath(result.getString("filePath"));
                form.setFsize(result.getString("fsize"));
                form.setFilepropid(result.getString("filepropid"));
                al.add(form);
            }
        } catch (java.sql.SQLException se) {
            throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.getAllFileAttach()时发生异常:\n" +
                                  "[异常分析] 当前SQL语句为:["+
                                  FileAttachSQLStatement.SELECT_ALL_FILEATTACH+"]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Closing runs from the innermost resource outward: result set, then statement, then
            // connection.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    public ArrayList getFileAttachByID(java.lang.String id) throws FileAttachDAOException,ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("FileAttachDAO.getFileAttachByID().PrepareSQL = " + FileAttachSQLStatement.SELECT_FILEATTACH_BYID);
            stmt = conn.prepareStatement(FileAttachSQLStatement.SELECT_FILEATTACH_BYID);
            // id fills the first placeholder and the constructor form's dataId the second;
            // this.form is written out because the loop below declares a local form that would
            // otherwise hide the field.
            stmt.setString(1, id);
            stmt.setString(2, this.form.getDataId());
            result = stmt.executeQuery();
            while (result.next()) {
                FileAttachForm form=new FileAttachForm();
                form.setFileId(result.getString("fileId"));
                form.setDataId(result.getString("dataId"));
                form.setRealName(result.getString("username"));
                form.setIsDel(result.getString("isDel"));
                form.setFilepropname(result.getString("filepropname"));
                form.setUserId(result.getString("operid"));
                form.setUploadDate(result.getString("uploaddate"));
                form.setFileName(result.getString("fileName"));
                form.setFileStore(result.getString("fileStore"));
                form.setFileType(result.getString("filetp"));
                form.setKeyWord(result.getString("keyword"));
                form.setFilePath(result.getString("filePath"));
                form.setFsize(result.getString("fsize"));
                form.setFilepropid(result.getString("filepropid"));
                al.add(form);
            }
        } catch (java.sql.SQLException se) {
            throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.getFileAttachByID(String id)时发生异常:\n" +
                                  "[异常分析] 当前SQL语句为:[" + FileAttachSQLStatement.SELECT_FILEATTACH_BYID+
                                  "]\n[异常分析] 当前SQL参数为:[" + id+
                                  "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }
    public ArrayList getFileAttachByCond(String condition) throws FileAttachDAOException,ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            // The log shows only the base statement, while the prepared text and the error message
            // both include condition.
            log.info("FileAttachDAO.getFileAttachByCond().PrepareSQL = " + FileAttachSQLStatement.SELECT_ALL_FILEATTACH);
            // condition is appended with no separator, so it must bring its own leading space and
            // any clause text that follows the base SELECT; an empty condition makes this the same
            // query as getAllFileAttach.
            stmt = conn.prepareStatement(FileAttachSQLStatement.SELECT_ALL_FILEATTACH+condition);
            result = stmt.executeQuery();
            while (result.next()) {
                FileAttachForm form=new FileAttachForm();
                form.setFileId(result.getString("fileId"));
                form.setDataId(result.getString("dataId"));
                form.setRealName(result.getString("username"));
                form.setIsDel(result.getString("isDel"));
                form.setFilepropname(result.getString("filepropname"));
                form.setUserId(result.getString("operid"));
                form.setUploadDate(result.getString("uploaddate"));
                form.setFileName(result.getString("fileName"));
                form.setFileStore(result.getString("fileStore"));
                form.setFileType(result.getString("filetp"));
                form.setKeyWord(result.getString("keyword"));
                form.setFilePath(result.getString("filePath"));
                form.setFsize(result.getString("fsize"));
                form.setFilepropid(result.getString("filepropid"));
                al.add(form);
            }
        } catch (java.sql.SQLException se) {
            throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.getFileAttachByCond(String condition)时发生异常:\n" +
                                  "[异常分析] 当前SQL语句为:[" + FileAttachSQLStatement.SELECT_ALL_FILEATTACH+
                                  condition+"]\n" +
                                  "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    //运行一个查询的SQL语句
    public ArrayList runQuerySql(String sql) throws FileAttachDAOException,ConnectionDAOException
    {
          getConnection();
          ArrayList al = new ArrayList();
          try {
              log.info("FileAttachDAO.runQuerySql().PrepareSQL = "+ sql);
              // The caller's text runs as given with no parameters, and its result must expose the
              // same fourteen column labels that the row loop reads.
              stmt = conn.prepareStatement(sql);
              result = stmt.executeQuery();
              while (result.next()) {
                  FileAttachForm form=new FileAttachForm();
                  form.setFileId(result.getString("fileId"));
                  form.setDataId(result.getString("dataId"));
                  form.setRealName(result.getString("username"));
                  form.setIsDel(result.getString("isDel"));
                  form.setFilepropname(result.getString("filepropname"));
                  form.setUserId(result.getString("operid"));
                  form.setUploadDate(result.getString("uploaddate"));
                  form.setFileName(result.getString("fileName"));
                  form.setFileStore(result.getString("fileStore"));
                  form.setFileType(result.getString("filetp"));
                  form.setKeyWord(result.getString("keyword"));
                  form.setFilePath(result.getString("filePath"));
                  form.setFsize(result.getString("fsize"));
                  form.setFilepropid(result.getString("filepropid"));
                  al.add(form);
              }
          } catch (java.sql.SQLException se) {
              throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.runQuerySql(String sql)时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                                    "[异常分析] 异常信息为:" + se.toString());
         } finally {
              closeResultSet();
              closeStatement();
              closeConnection();
         }
         return al;
    }
    //运行一个更新的SQL语句
    public void runUpdateSql(String sql) throws FileAttachDAOException,ConnectionDAOException
    {
              getConnection();
              try {
              log.info("FileAttachDAO.runUpdateSql().PrepareSQL = " + sql);
              // Any insert, update or delete text runs as given; the affected-row count is dropped
              // and nothing is returned to the caller.
              stmt = conn.prepareStatement(sql);
              stmt.executeUpdate();
              } catch (java.sql.SQLException se) {
                  throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.runUpdateSql(String sql)时发生异常:\n" +
                                  "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                                  "[异常分析] 异常信息为:" + se.toString());
              } finally {
                  closeStatement();
                  closeConnection();
              }
   }
    
    //通用的返回第一行的查询
    public ArrayList simplexResult(String sql) throws FileAttachDAOException,ConnectionDAOException
    {
          getConnection();
          ArrayList al = new ArrayList();
          try {
              log.info("FileAttachDAO.simplexResult().PrepareSQL = " + sql);
              stmt = conn.prepareStatement(sql);
              result = stmt.executeQuery();
              // The column count comes from the prepared statement's metadata and is read again on
              // every loop test.
              rsmd = stmt.getMetaData();
              // Only the first row is read: a query with no rows yields an empty list, and any
              // further rows are ignored.
              if (result.next()) {
                  for (int i=0; i < rsmd.getColumnCount(); i++)
                  {
                      // JDBC columns are 1-based, hence i+1: for a three-column row, i runs 0 to 2
                      // and reads columns 1, 2 and 3, giving three strings in column order, with
                      // SQL NULL stored as null.
                      al.add(result.getString(i+1));
                  }
              }
          } catch (java.sql.SQLException se) {
             throw new FileAttachDAOException("[异常分析] 当调用FileAttachDAO.simplexResult(String sql)时发生异常:\n" +
                                    "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                                    "[异常分析] 异常信息为:" + se.toString());
         } finally {
              closeStatement();
              closeConnection();
         }
         return al;
     }

}
