/*
 * Gives the rocket-library business object its create, store, remove, query and count operations
 * by delegating each to a RocketLibDAO built from the held RocketLibForm. Each method turns the
 * two checked DAO exceptions into RocketLibException with a message code: 0002 for
 * ConnectionDAOException and 0004 for RocketLibDAOException. Every method reaches the DAO through
 * getDAO, which creates it lazily.
 */
package org.solvelor.application.console.rocketlib;

import java.util.ArrayList;

import org.solvelor.application.console.rocketlib.bean.RocketLibForm;
import org.solvelor.application.console.rocketlib.dao.RocketLibDAO;
import org.solvelor.application.console.rocketlib.dao.RocketLibDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 *
 * 模型库表 领域对象基类
 *
**/
public class BaseRocketLib extends AbstractBO  {
  /**
   * Protected so subclasses can read it; it is the form the DAO is constructed from.
   */
  protected RocketLibForm form = null;
  private RocketLibDAO dao = null;

  public BaseRocketLib()
  {
    form = new RocketLibForm();
  }

  public BaseRocketLib(RocketLibForm form)
  {
    this.form = form;
  }

  /**
   * The DAO is constructed once, from the form held at that first call, and reused by every later
   * call on this object. A failed construction leaves dao null, so the next call tries again.
   */
  protected RocketLibDAO getDAO()
  throws RocketLibException
  {
    if (dao==null)
    {
      try
      {
        dao = new RocketLibDAO(form);
      }
      catch (ConnectionDAOException ce)
      {
        throw new RocketLibException (ce,"0002");
      }
    }
    return dao;
  }
  /**
   * 增加
   **/
  public void create()
  throws RocketLibException
  {
    try
    {
      // getDAO can itself throw RocketLibException with code 0002, which passes through these
      // catch blocks untouched.
      getDAO().create();
    }
    catch (RocketLibDAOException te)
    {
      throw new RocketLibException(te,"0004");
    }
    catch (ConnectionDAOException ce)
    {
      throw new RocketLibException(ce,"0002");
    }
  }

  /**
   * 修改
   **/
  public void store()
  throws RocketLibException
  {
    try
    {
      getDAO().store();
    }
    catch (RocketLibDAOException te)
    {
      throw new RocketLibException(te,"0004");
		}
    catch (ConnectionDAOException ce)
    {
      throw new RocketLibException(ce,"0002");
    }
  }

  /**
   * 删除
   **/
  public void remove()
  throws RocketLibException
  {
    try
    {
      getDAO().remove();
    }
    catch (RocketLibDAOException te)
    {
      throw new RocketLibException(te,"0004");
    }
    catch (ConnectionDAOException ce)
    {
      throw new RocketLibException(ce,"0002");
    }
  }

  /**
   * 查询Base
   **/
  public ArrayList getRocketLibById(String id)
  throws RocketLibException
  {
    ArrayList al = null;
    try
    {
      // The id goes to the DAO unchanged; what it matches is decided there.
      al = getDAO().getRocketLibById(id);
    }
    catch (RocketLibDAOException te)
    {
      throw new RocketLibException(te,"0004");
    }
    catch (ConnectionDAOException ce)
    {
      throw new RocketLibException(ce,"0002");
    }
    return al;
  }

  /**
   * 查询All
   **/
  public ArrayList getAllRocketLib()
  throws RocketLibException
  {
    ArrayList al = null;
    try
    {
      al = getDAO().getAllRocketLib();
    }
    catch (RocketLibDAOException te)
    {
      throw new RocketLibException(te,"0004");
    }
    catch (ConnectionDAOException ce)
    {
      throw new RocketLibException(ce,"0002");
    }
    return al;
  }

  /**
   * Passes an empty condition string to getCountByCond and returns the count as the String the DAO
   * gives.
   */
  public String getAllRocketLibCount()
	  throws RocketLibException
	{
	  String count = "";
		try
		{
		  count=getDAO().getCountByCond("");
		}
		catch (RocketLibDAOException te)//调用DAO的getCountByCond方法查询
		{
		  throw new RocketLibException(te,"0004");
		}
		catch (ConnectionDAOException ce)
		{
		  throw new RocketLibException(ce,"0002");
		}
	  return count;
	}

	public String getCount()
		throws RocketLibException
	  {
		// The initial empty value is never returned: either the DAO answers or an exception is
		// thrown.
		String count = "";
		try
		{
		  count=getDAO().getCount();
    }
    catch (RocketLibDAOException te)//调用DAO的getCount方法查询
    {
      throw new RocketLibException(te,"0004");
    }
    catch (ConnectionDAOException ce)
    {
      throw new RocketLibException(ce,"0002");
    }
    return count;
  }
}
