/*
 * Business object for platform dictionary resource records. It holds one CfgresForm, passes it to
 * a CfgresDAO created lazily on the first getDAO call, and forwards create, store and remove to
 * that DAO. The query and delete helpers build SQL text against ADT_PLC_CFGRES or the
 * V_ADT_PLC_CFGRES view, escape quoted values with escapeSql, and run the SQL through the same
 * DAO. DAO and connection exceptions are rethrown as CfgresException.
 */
package org.solvelor.application.console.cfgres;

import java.util.ArrayList;

import org.solvelor.application.console.cfgres.bean.CfgresForm;
import org.solvelor.application.console.cfgres.dao.CfgresDAO;
import org.solvelor.application.console.cfgres.dao.CfgresDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Cfgres 
{
  /**
   * Read only when getDAO first builds the DAO, so the DAO is tied to the form given at
   * construction.
   */
  private CfgresForm form = null;
  private CfgresDAO dao = null;
  
  public Cfgres() 
  {
    //当无参数传递时,使用默认Form，按缺省值处理
    form = new CfgresForm();
  }
  public Cfgres(CfgresForm cfgresForm)
  {
    form = cfgresForm;
  }
  /**
   * getDAO 方法 
   * @return CfgresDAO 平台字典资源维护 DAO 处理类
   */
  protected CfgresDAO getDAO() throws CfgresException
  {
    // The DAO is built once and reused by every later call on this object; a
    // ConnectionDAOException while building it becomes a CfgresException that carries only its
    // text.
    if(dao == null)
    {
      try 
      {
        dao = new CfgresDAO(form);
      } 
      catch (ConnectionDAOException ce) 
      {
        throw new CfgresException(ce.toString());
      }
    }
    return dao;
  }
  /**
   * create 平台字典资源维护记录
   */
  public void create() throws CfgresException
  {
    try 
    {
      getDAO().create();
    }
    catch (CfgresDAOException te) 
    {
      throw new CfgresException(te);
    } 
    catch (ConnectionDAOException ce) 
    {
      throw new CfgresException(ce);
    }
  }
  /**
   * store 平台字典资源维护记录
   */
  public void store() throws CfgresException
  {
    try 
    {
      getDAO().store();
    } 
	catch (CfgresDAOException te) 
    {
      throw new CfgresException(te);
    } 
	catch (ConnectionDAOException ce) 
    {
      throw new CfgresException(ce);
    }
  }
  /**
   * remove 平台字典资源维护记录
   */
  public void remove() throws CfgresException
  {
    try 
    {
      getDAO().remove();
    } 
	catch (CfgresDAOException te) 
    {
      throw new CfgresException(te);
    }
	catch (ConnectionDAOException ce) 
    {
      throw new CfgresException(ce);
    }
  }
  //   获取所有平台字典 CFGRES 配置记录信息
  public ArrayList getAllCfgres() throws CfgresException
  {
    ArrayList al = new ArrayList();
    try 
    {
      al = getDAO().getAllCfgres();
    } 
	catch (CfgresDAOException te) 
    {
      throw new CfgresException(te);
    } 
	catch (ConnectionDAOException ce) 
    {
      throw new CfgresException(ce);
    }
    return al;
  }
  /**
   * removeByApidAndResid 删除相应的资源配置
   */
  public void removeByApidAndResid(String apid,String resid) throws CfgresException
  {
    StringBuffer sb = new StringBuffer();
    sb.append("  DELETE FROM ADT_PLC_CFGRES ");
    // The always-true condition lets each following filter start with AND.
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND apid = '");
    // escapeSql doubles single quotes, so O'Neil is written as 'O''Neil'; a null value is appended
    // by StringBuffer as the text null.
    sb.append(escapeSql(apid));
    sb.append("'");
    sb.append(" AND resid = '");
    sb.append(escapeSql(resid));
    sb.append("'");
    try
    {
      getDAO().runUpdateSql(sb.toString());
    } catch (CfgresDAOException te) {
      throw new CfgresException(te);
    } catch (ConnectionDAOException ce) {
      throw new CfgresException(ce);
    }
	
  }
  
  public ArrayList searchResByApidAndResName(String apid,String resName) throws CfgresException
  {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM V_ADT_PLC_CFGRES ");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND apid = '");
    sb.append(escapeSql(apid));
    sb.append("'");
	// A null or empty name adds no name filter, so the query returns every row for the apid.
	if(resName != null && !resName.equals(""))						   
	{					 
   	  // The column and the search term are both lower-cased, so "Ab" matches names containing
   	  // "ab", "AB" or "aB".
   	  sb.append(" AND (LOWER(resName) LIKE LOWER('%");
      sb.append(escapeSql(resName));
      sb.append("%' ) ");
	  // This branch compares the unchanged column against the upper-cased term.
	  sb.append(" OR resName LIKE UPPER('%");
      sb.append(escapeSql(resName));
      sb.append("%' ) )");
    }
	sb.append(" ORDER BY ");
	sb.append(" resName ");
    try 
    {
      al = getDAO().runQuerySql(sb.toString());
    }
	catch (CfgresDAOException te) 
    {
      throw new CfgresException(te);
    } 
	catch (ConnectionDAOException ce) 
    {
      throw new CfgresException(ce);
    }
    return al;
  }
  public ArrayList getCfgersCount() throws CfgresException
  {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" select count(*) from V_ADT_PLC_CFGRES ");
    try 
    {
      // simplexResult returns the count as a list, and getCfgersCountString reads its first
      // element.
      al = getDAO().simplexResult(sb.toString());
    }
	catch (CfgresDAOException te) 
    {
      throw new CfgresException(te);
    } 
	catch (ConnectionDAOException ce) 
    {
      throw new CfgresException(ce);
    }
    return al;
  }
  public String getCfgersCountString() throws CfgresException
  {
    String count = "";
    ArrayList al = getCfgersCount();
    // An empty result yields the empty string; otherwise the first element is cast to String, so
    // simplexResult must place a String there.
    if(al.size()  > 0)
    {
      count = (String)al.get(0);
    }
    return count;
  }
  // 转义 SQL 字符串字面量中的单引号
  private static String escapeSql(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }
}
