/*
 * Reads and writes the bas_codeused table and reads the v_bas_codeused view, moving values between
 * JDBC and CodeUsedForm beans. The form given to the constructor supplies the values bound by
 * create, store and remove, while each query method builds a fresh CodeUsedForm per row and
 * returns them in an ArrayList. Each data method runs the same sequence on the inherited conn,
 * stmt and result fields: getConnection, log the SQL, prepare and execute, then close in a finally
 * block, so each call takes and releases its own connection. An SQLException is rethrown as
 * CodeUsedDAOException carrying the SQL text, the parameters where there are any, and the driver's
 * message.
 */
package org.solvelor.application.console.codeused.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.codeused.bean.CodeUsedForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/*
 * 字典类型应用数据处理类
 */
public class CodeUsedDAO extends AbstractDAO
{
  /**
   * Bound by create, store and remove and printed in their error messages; the query methods never
   * read it.
   */
  private CodeUsedForm form = null;
  /**
   * Runs the base class's getInstance and getLogInstance before any data method can be called; the
   * data methods write to log, so getLogInstance has to stay here.
   */
  public CodeUsedDAO(CodeUsedForm form) throws ConnectionDAOException
  {
    super();
    this.form = form;
    this.getInstance();
    this.getLogInstance();
  }
  /**
   * Inserts one row from the form, binding category_id, tnm, colnm and operlist in that order;
   * usedid is not supplied by this statement. Only this method is synchronized, so concurrent
   * create calls on one instance take turns, while the other methods use the same stmt and conn
   * fields without that lock.
   */
  public synchronized void create() throws CodeUsedDAOException, ConnectionDAOException
  {
    this.getConnection();
    try
    {
      // The SQL text appears three times in this method, in the log text, the prepareStatement
      // call and the error message, so a change to the statement must be made in all three; the
      // other methods repeat it the same way.
      log.info("CodeUsedDAO.create().PrepareSQL = INSERT INTO  bas_codeused (category_id,tnm,colnm,operlist) VALUES (?,?,?,?)");
      stmt = conn.prepareStatement("INSERT INTO  bas_codeused (category_id,tnm,colnm,operlist) VALUES (?,?,?,?)");
      stmt.setString(1,form.getCategoryId());//字典类型ID
      stmt.setString(2,form.getTnm());//表名
      stmt.setString(3,form.getColnm());//列名
      stmt.setString(4,form.getOperlist());//操作列表
      stmt.executeUpdate();
    }
    catch(SQLException se)
    {
      // The message names the method insert(), so log searches for this failure should use that
      // name.
      throw new CodeUsedDAOException("[异常分析] 当调用CodeUsedDAO.insert()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + "INSERT INTO  bas_codeused (category_id,tnm,colnm,operlist) VALUES (?,?,?,?)" + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      // Runs on success and failure alike, so a failed insert still gives back its connection; no
      // ResultSet is opened here, so none is closed.
      this.closeStatement();
      this.closeConnection();
    }
  }
  /**
   * Overwrites all four data columns of the row whose usedid equals the form's usedid. The update
   * count is not checked, so an id matching no row changes nothing and raises no error.
   */
  public void store() throws CodeUsedDAOException, ConnectionDAOException
  {
    this.getConnection();
    try
    {
      log.info("CodeUsedDAO.store().PrepareSQL = UPDATE   bas_codeused SET category_id = ? ,tnm = ? ,colnm = ? ,operlist = ? WHERE usedid = ? ");
      stmt = conn.prepareStatement("UPDATE   bas_codeused SET category_id = ? ,tnm = ? ,colnm = ? ,operlist = ? WHERE usedid = ? ");
      stmt.setString(1,form.getCategoryId());//字典类型ID
      stmt.setString(2,form.getTnm());//表名
      stmt.setString(3,form.getColnm());//列名
      stmt.setString(4,form.getOperlist());//操作列表
      // The fifth placeholder is the WHERE key; a null usedid binds SQL NULL, which the =
      // comparison never matches, so no row is updated.
      stmt.setString(5,form.getUsedid());//应用ID
      stmt.executeUpdate();
    }
    catch(SQLException se)
    {
      throw new CodeUsedDAOException("[异常分析] 当调用CodeUsedDAO.store()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + "UPDATE   bas_codeused SET category_id = ? ,tnm = ? ,colnm = ? ,operlist = ? WHERE usedid = ? " + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      this.closeStatement();
      this.closeConnection();
    }
  }
  /**
   * Deletes by usedid alone; the form's other fields are used only in the error message. As in
   * store, zero matched rows is not an error.
   */
  public void remove() throws CodeUsedDAOException, ConnectionDAOException
  {
    this.getConnection();
    try
    {
      log.info("CodeUsedDAO.remove().PrepareSQL = DELETE FROM  bas_codeused  WHERE usedid = ? ");
      stmt = conn.prepareStatement("DELETE FROM  bas_codeused  WHERE usedid = ? ");
      stmt.setString(1,form.getUsedid());//应用ID
      stmt.executeUpdate();
    }
    catch(SQLException se)
    {
      throw new CodeUsedDAOException("[异常分析] 当调用CodeUsedDAO.remove()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + "DELETE FROM  bas_codeused  WHERE usedid = ? " + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      this.closeStatement();
      this.closeConnection();
    }
  }
  /**
   * Reads the view rather than bas_codeused because the view also supplies the category and
   * permission columns mapped below. Rows become forms in the order the database returns them;
   * with no rows the result is an empty list, not null.
   */
  public ArrayList getAllCodeUsed() throws CodeUsedDAOException, ConnectionDAOException
  {
    this.getConnection();
    ArrayList list = new ArrayList();
    try
    {
      log.info("CodeUsedDAO.getAllCodeUsed().PrepareSQL = SELECT * FROM  v_bas_codeused ");
      stmt = conn.prepareStatement("SELECT * FROM  v_bas_codeused ");
      result = stmt.executeQuery();
      while(result.next())
      {
        // This local form hides the field of the same name, so filling it never touches the form
        // bound by create, store and remove.
        CodeUsedForm form=new CodeUsedForm();
        form.setCategoryId(result.getString("category_id"));//字典类型ID
        form.setTnm(result.getString("tnm"));//表名
        form.setColnm(result.getString("colnm"));//列名
        form.setOperlist(result.getString("operlist"));//操作列表
        form.setUsedid(result.getString("usedid"));//应用ID
        // Each label read here must exist in the view; a missing one makes getString throw
        // SQLException, which aborts the whole call rather than skipping the column.
        form.setCanUpdateName(result.getString("canUpdateName"));//是否被允许修改名称
        form.setCanUpdate(result.getString("canUpdate"));//是否被允许修改
        form.setCanInvalid(result.getString("canInvalid"));//是否被允许失效
        form.setCanDeleteName(result.getString("canDeleteName"));//是否被允许删除名称
        form.setCanInvalidName(result.getString("canInvalidName"));//是否被允许失效名称
        form.setCanDelete(result.getString("canDelete"));//是否被允许删除
        form.setCategoryCode(result.getString("category_Cd"));//种类代码
        form.setCategoryName(result.getString("category_Name"));//种类名称
        form.setCategoryType(result.getString("category_Type"));//类型
        form.setCategoryKind(result.getString("CATEGORY_KIND"));//类型形式，如平面、树状等
        form.setDefaultCodeId(result.getString("DEF_CODEID"));//数据字典默认值
        list.add(form);
      }
    }
    catch(SQLException se)
    {
      throw new CodeUsedDAOException("[异常分析] 当调用CodeUsedDAO.getAllCodeUsed()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" +  "SELECT * FROM  v_bas_codeused " + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      // Closes in reverse order of opening: result set, statement, then connection.
      this.closeResultSet();
      this.closeStatement();
      this.closeConnection();
    }
    return list;
  }
  /**
   * Returns a list rather than one form: empty when no row has this usedid, and one entry per row
   * if the view yields several.
   */
  public ArrayList getCodeUsedByID(String id) throws CodeUsedDAOException, ConnectionDAOException
  {
    this.getConnection();
    ArrayList list = new ArrayList();
    try
    {
      log.info("CodeUsedDAO.getCodeUsedByID().PrepareSQL = SELECT * FROM  v_bas_codeused  WHERE usedid = ? ");
      stmt = conn.prepareStatement("SELECT * FROM  v_bas_codeused  WHERE usedid = ? ");
      stmt.setString(1,id);//应用ID
      result = stmt.executeQuery();
      while(result.next())
      {
        CodeUsedForm form=new CodeUsedForm();
        form.setCategoryId(result.getString("category_id"));//字典类型ID
        form.setTnm(result.getString("tnm"));//表名
        form.setColnm(result.getString("colnm"));//列名
        form.setOperlist(result.getString("operlist"));//操作列表
        form.setUsedid(result.getString("usedid"));//应用ID
        form.setCanUpdateName(result.getString("canUpdateName"));//是否被允许修改名称
        form.setCanUpdate(result.getString("canUpdate"));//是否被允许修改
        form.setCanInvalid(result.getString("canInvalid"));//是否被允许失效
        form.setCanDeleteName(result.getString("canDeleteName"));//是否被允许删除名称
        form.setCanInvalidName(result.getString("canInvalidName"));//是否被允许失效名称
        form.setCanDelete(result.getString("canDelete"));//是否被允许删除
        form.setCategoryCode(result.getString("category_Cd"));//种类代码
        form.setCategoryName(result.getString("category_Name"));//种类名称
        form.setCategoryType(result.getString("category_Type"));//类型
        form.setCategoryKind(result.getString("CATEGORY_KIND"));//类型形式，如平面、树状等
        form.setDefaultCodeId(result.getString("DEF_CODEID"));//数据字典默认值
        list.add(form);
      }
    }
    catch(SQLException se)
    {
      // Unlike the other query messages, this one includes the bound id, so the failing lookup can
      // be repeated from the log.
      throw new CodeUsedDAOException("[异常分析] 当调用CodeUsedDAO.getCodeUsedByID(String id)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" +  "SELECT * FROM  v_bas_codeused  WHERE usedid = ? " + "]\n" + "[异常分析] 当前SQL参数为:["+ id +  "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      this.closeResultSet();
      this.closeStatement();
      this.closeConnection();
    }
    return list;
  }
  /**
   * Appends condition straight after the view name; the literal already ends in a space, so a
   * condition such as WHERE tnm = 'A' yields SELECT * FROM  v_bas_codeused WHERE tnm = 'A'. An
   * empty condition returns the same rows as getAllCodeUsed.
   */
  public ArrayList getCodeUsedByCond(String condition) throws CodeUsedDAOException, ConnectionDAOException
  {
    this.getConnection();
    ArrayList list = new ArrayList();
    try
    {
      log.info("CodeUsedDAO.getCodeUsedByCond().PrepareSQL = SELECT * FROM  v_bas_codeused " + condition);
      stmt = conn.prepareStatement("SELECT * FROM  v_bas_codeused " + condition);
      result = stmt.executeQuery();
      while(result.next())
      {
        CodeUsedForm form=new CodeUsedForm();
        form.setCategoryId(result.getString("category_id"));//字典类型ID
        form.setTnm(result.getString("tnm"));//表名
        form.setColnm(result.getString("colnm"));//列名
        form.setOperlist(result.getString("operlist"));//操作列表
        form.setUsedid(result.getString("usedid"));//应用ID
        form.setCanUpdateName(result.getString("canUpdateName"));//是否被允许修改名称
        form.setCanUpdate(result.getString("canUpdate"));//是否被允许修改
        form.setCanInvalid(result.getString("canInvalid"));//是否被允许失效
        form.setCanDeleteName(result.getString("canDeleteName"));//是否被允许删除名称
        form.setCanInvalidName(result.getString("canInvalidName"));//是否被允许失效名称
        form.setCanDelete(result.getString("canDelete"));//是否被允许删除
        form.setCategoryCode(result.getString("category_Cd"));//种类代码
        form.setCategoryName(result.getString("category_Name"));//种类名称
        form.setCategoryType(result.getString("category_Type"));//类型
        form.setCategoryKind(result.getString("CATEGORY_KIND"));//类型形式，如平面、树状等
        form.setDefaultCodeId(result.getString("DEF_CODEID"));//数据字典默认值
        list.add(form);
      }
    }
    catch(SQLException se)
    {
      // The reported SQL is the full composed statement including the condition, which is what the
      // database actually rejected.
      throw new CodeUsedDAOException("[异常分析] 当调用CodeUsedDAO.getCodeUsedByCond(String condition)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" +  "SELECT * FROM  v_bas_codeused " + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      this.closeResultSet();
      this.closeStatement();
      this.closeConnection();
    }
    return list;
  }
  /**
   * Runs any query text, but the mapping below reads sixteen fixed labels, so the query's result
   * must expose every one of them, as a select from v_bas_codeused does.
   */
  public ArrayList runQuerySql(String sql) throws CodeUsedDAOException, ConnectionDAOException
  {
    this.getConnection();
    ArrayList list = new ArrayList();
    try
    {
      log.info("CodeUsedDAO.runQuerySql().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);
      result = stmt.executeQuery();
      while(result.next())
      {
        CodeUsedForm form=new CodeUsedForm();
        form.setCategoryId(result.getString("category_id"));//字典类型ID
        form.setTnm(result.getString("tnm"));//表名
        form.setColnm(result.getString("colnm"));//列名
        form.setOperlist(result.getString("operlist"));//操作列表
        form.setUsedid(result.getString("usedid"));//应用ID
        form.setCanUpdateName(result.getString("canUpdateName"));//是否被允许修改名称
        form.setCanUpdate(result.getString("canUpdate"));//是否被允许修改
        form.setCanInvalid(result.getString("canInvalid"));//是否被允许失效
        form.setCanDeleteName(result.getString("canDeleteName"));//是否被允许删除名称
        form.setCanInvalidName(result.getString("canInvalidName"));//是否被允许失效名称
        form.setCanDelete(result.getString("canDelete"));//是否被允许删除
        form.setCategoryCode(result.getString("category_Cd"));//种类代码
        form.setCategoryName(result.getString("category_Name"));//种类名称
        form.setCategoryType(result.getString("category_Type"));//类型
        form.setCategoryKind(result.getString("CATEGORY_KIND"));//类型形式，如平面、树状等
        form.setDefaultCodeId(result.getString("DEF_CODEID"));//数据字典默认值
        list.add(form);
      }
    }
    catch(SQLException se)
    {
      throw new CodeUsedDAOException("[异常分析] 当调用CodeUsedDAO.runQuerySql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" +  sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      this.closeResultSet();
      this.closeStatement();
      this.closeConnection();
    }
    return list;
  }
  /**
   * Runs any statement through executeUpdate and discards the affected-row count; there are no
   * parameters to bind, so all values must already be in sql.
   */
  public void runUpdateSql(String sql) throws CodeUsedDAOException, ConnectionDAOException
  {
    this.getConnection();
    try
    {
      log.info("CodeUsedDAO.runUpdateSql().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);
      stmt.executeUpdate();
    }
    catch(SQLException se)
    {
      throw new CodeUsedDAOException("[异常分析] 当调用CodeUsedDAO.runUpdateSql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" +  sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      this.closeStatement();
      this.closeConnection();
    }
  }
  /**
   * Returns the first row's columns as strings in column order; for example a first row (7, 'x')
   * from SELECT id, name gives ["7", "x"]. Later rows are ignored and a query with no rows gives
   * an empty list.
   */
  public ArrayList simplexResult(String sql)  throws CodeUsedDAOException, ConnectionDAOException
  {
    this.getConnection();
    ArrayList list = new ArrayList();
    try
    {
      log.info("CodeUsedDAO.simplexResult().PrepareSQL = " + sql);
      stmt = conn.prepareStatement(sql);
      result = stmt.executeQuery();
      // The column count comes from the statement's metadata, so it is known even for ad hoc SQL
      // whose columns this class does not name.
      rsmd=stmt.getMetaData();
      if(result.next())
      {
        // JDBC columns are numbered from 1, hence getString(i+1) while i runs from 0 to count-1.
        for(int i=0;i < rsmd.getColumnCount();i++)
         list.add(result.getString(i+1));
      }
    }
    catch(SQLException se)
    {
      throw new CodeUsedDAOException("[异常分析] 当调用CodeUsedDAO.simplexResult(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" +  sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      this.closeStatement();
      this.closeConnection();
    }
    return list;
  }

}
