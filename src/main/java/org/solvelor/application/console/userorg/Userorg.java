/*
 * Serves the links between operators and organizations through one lazily built UserorgDAO. The
 * create, store and remove methods pass straight to that DAO, which is bound to the form. The
 * query and delete methods build SQL text over v_adm_class_oper or adm_class_oper, with caller
 * values passed through escapeQuotes, and hand it to runQuerySql, runUpdateSql or
 * getUserorgByCond. Every method turns both UserorgDAOException and ConnectionDAOException into a
 * UserorgException.
 */
package org.solvelor.application.console.userorg;

import java.util.ArrayList;

import org.solvelor.application.console.userorg.bean.UserorgForm;
import org.solvelor.application.console.userorg.dao.UserorgDAO;
import org.solvelor.application.console.userorg.dao.UserorgDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Title: Userorg</p>
 */
public class Userorg {

  /**
   * The Values-vObject.
   */
  private UserorgForm form = null;

  /**
   * The dao.
   */
  private UserorgDAO dao = null;

  /**
   * Base Constructor.
   */
  public Userorg() {

  	// Gives the no-argument instance an empty form, so the DAO that getDAO builds later has a form
  	// to bind.
  	form = new UserorgForm();

  }

  /**
   * Constructor with class Form.
   * @param form
   */
  public Userorg(UserorgForm form) {

     this.form = form;

  }

  /** getDAO.
   * @throws UserorgException
   */
  protected UserorgDAO getDAO()
  throws UserorgException {

    // The DAO is built once per instance and then reused. If construction fails, dao stays null
    // and the next call tries again.
    if (dao == null) {
      try {

        dao = new UserorgDAO(form);

      }
      catch (ConnectionDAOException ce) {

        // Only the cause's toString text is kept, so the class name and message survive but the
        // original exception object does not.
        throw new UserorgException(ce.toString());

      }

    }

    return dao;

  }

  /**
   * "Add" a record.
   * @throws UserorgException
   */
  public void create() throws UserorgException {

     try {

		// Both exception types are wrapped through UserorgException(Exception), whose message is
		// the cause's toString.
		getDAO().create();

     }
	catch(UserorgDAOException te)
	{

	   throw new UserorgException(te);

	}
	catch (ConnectionDAOException ce)
	{

		throw new UserorgException(ce);

	}

  }

  /**
   * "update" a record.
   * @throws UserorgException
   */
  public void store() throws UserorgException {

     try {

		getDAO().store();

     }
	catch(UserorgDAOException te)
	{

	   throw new UserorgException(te);

	}
	catch (ConnectionDAOException ce)
	{

		throw new UserorgException(ce);

	}

  }

  /**
   * "remove" a record.
   * @throws UserorgException
   */
  public void remove() throws UserorgException {

  		try {

		getDAO().remove();

     }
	catch(UserorgDAOException te)
	{

	   throw new UserorgException(te);

	}
	catch (ConnectionDAOException ce)
	{

		throw new UserorgException(ce);

	}

  }

  /** 根据组织ID查询出所有属于此组织的员工信息(不包含下层组织)
   * @param classDetailId
   * @throws UserorgException
   * @return ArrayList
   *
   */
  public ArrayList getUserByOrgId(String classDetailId) throws UserorgException {

	  ArrayList al = new ArrayList();

	  // Passing "0" limits the result to direct members of this organization, and the new list
	  // above is replaced by the query result.
	  al = getUserByOrgId(classDetailId, "0");

    return al;

  }

  /** 查询出所有属于组织的员工信息
   * @throws UserorgException
   * @return ArrayList
   *
   */
  public ArrayList getAllUserorg() throws UserorgException {

	  ArrayList al = new ArrayList();

	  final StringBuffer sb = new StringBuffer();

      sb.append(" SELECT *  ");

      sb.append(" FROM v_adm_class_oper ");

      // The class code is a fixed literal, so no escaping is needed; every organization link is
      // returned, unordered.
      sb.append(" where operclasscd = '");

      sb.append("ORGANIZATION");

      sb.append("' ");

	  try {

	      al = getDAO().runQuerySql(sb.toString());

	  }
		catch(UserorgDAOException te)
		{

		   throw new UserorgException(te);

		}
		catch (ConnectionDAOException ce)
		{

			throw new UserorgException(ce);

		}

	  return al;

  }

  /** 根据员工ID查询出所有此员工所属的组织信息
   * @param operid
   * @throws UserorgException
   * @return ArrayList
   *
   */
  public ArrayList getOrgByUserId(String operid) throws UserorgException {

	  ArrayList al = new ArrayList();

	  final StringBuffer sb = new StringBuffer();

      sb.append(" SELECT *  ");

      sb.append(" FROM v_adm_class_oper ");

      sb.append(" where operid = '");

      sb.append(escapeQuotes(operid));

      sb.append("' and operclasscd = '");

      sb.append("ORGANIZATION");

      sb.append("' ");

      sb.append(" ORDER BY ");

      // An operator's organizations come back in their class sort order.
      sb.append(" classsortseq ");

	  try {

	      al = getDAO().runQuerySql(sb.toString());

	  }
		catch(UserorgDAOException te)
		{

		   throw new UserorgException(te);

		}
		catch (ConnectionDAOException ce)
		{

			throw new UserorgException(ce);

		}

	  return al;

  }

  /** 根据组织ID查询出所有属于此组织的员工信息
   * @param classDetailId
   * @param getlowerorg "0":不包含下层组织, "1":包含下层组织
   * @throws UserorgException
   * @return ArrayList
   *
   */
  public ArrayList getUserByOrgId(String classDetailId, String getlowerorg)
  throws UserorgException {

    ArrayList al = new ArrayList();

    final StringBuffer sb = new StringBuffer();

    sb.append(" SELECT *  ");

    sb.append(" FROM v_adm_class_oper ");

    // A null getlowerorg throws NullPointerException here. Any value other than "0" or "1" adds no
    // WHERE clause, so every row of the view is returned, sorted by username.
    if (getlowerorg.equals("0")) {

	    sb.append(" where classdtlid = '");

	    sb.append(escapeQuotes(classDetailId));

	    sb.append("'");

    } else if(getlowerorg.equals("1")) {

	    // Oracle's hierarchical query starts at the given organization and follows p_classdtlid
	    // links downward, so the organization and all its descendants are matched.
	    sb.append(" where classdtlid in (select classdtlid ");

	    sb.append("             from v_adm_operclass_data ");

	    sb.append("           connect by prior classdtlid = p_classdtlid ");

	    sb.append("            start with classdtlid = '");

	    sb.append(escapeQuotes(classDetailId));

	    sb.append("'");

	    // The enabled test belongs to the START WITH condition, so it checks only the starting
	    // row. If that row has enabled other than '0', the subquery is empty and no users match.
	    sb.append("                   and enabled = '0')");

    }

    sb.append(" ORDER BY ");

    sb.append(" username ");

    try {

      al = getDAO().runQuerySql(sb.toString());

    }
    catch (UserorgDAOException te) {

      throw new UserorgException(te);

    }
    catch (ConnectionDAOException ce) {

      throw new UserorgException(ce);

    }

    return al;
  }


  /**
   * 删除指定组织ID的所有adm_class_oper信息
   * @param classDetailId
   * @throws UserorgException
   */
  public void removeByOrgId(String classDetailId) throws UserorgException {

	  final StringBuffer sb = new StringBuffer();

	  sb.append("  DELETE FROM adm_class_oper ");

	  // The constant-true clause lets each real condition begin with AND.
	  sb.append(" WHERE 1 = 1 ");

	  sb.append(" AND classdtlid = '");

	  sb.append(escapeQuotes(classDetailId));

	  sb.append("'");

	  try {

		  // Every link row for this organization is deleted; zero matches is not reported as an
		  // error.
		  getDAO().runUpdateSql(sb.toString());

	  } catch(UserorgDAOException te)
		{

		   throw new UserorgException(te);

		}
		catch (ConnectionDAOException ce)
		{

			throw new UserorgException(ce);

		}

  }

  /**
   * 删除指定员工ID的所有adm_class_oper信息
   * @param operid
   * @throws UserorgException
   */
  public void removeByUserId(String operid) throws UserorgException {

	  final StringBuffer sb = new StringBuffer();

	  sb.append("  DELETE FROM adm_class_oper ");

	  sb.append(" WHERE 1 = 1 ");

	  sb.append(" AND operId = '");

	  sb.append(escapeQuotes(operid));

	  sb.append("'");

	  try {

		  getDAO().runUpdateSql(sb.toString());

	  } catch(UserorgDAOException te)
		{

		   throw new UserorgException(te);

		}
		catch (ConnectionDAOException ce)
		{

			throw new UserorgException(ce);

		}

  }

  /** 根据组织ID查询出此组织的员工信息
   * @param classDetailId
   * @param creatuserid
   * @param username
   * @throws UserorgException
   * @return ArrayList
   *
   */
  public ArrayList getUserByOrgIdAndCreatuserid(String classDetailId, String creatuserid, String username)
  throws UserorgException {

    ArrayList al = new ArrayList();

    final StringBuffer sb = new StringBuffer();

    // Only the condition and ORDER BY text is built here; getUserorgByCond receives it starting at
    // WHERE, not a full statement.
    sb.append(" where classdtlid = '");

    sb.append(escapeQuotes(classDetailId));

    sb.append("'");

    sb.append(" and operclasscd = '");

    sb.append("ORGANIZATION");

    sb.append("' ");

    // A null or empty username skips the filter. Otherwise it matches as a substring, and any % or
    // _ inside it also act as LIKE wildcards.
    if(username != null && !username.equals("")) {

      sb.append(" AND username LIKE '%");

      sb.append(escapeQuotes(username));

      sb.append("%'");
    }

    sb.append(" ORDER BY ");

    // decode yields 0 for the creator's row and NULL for the others. Oracle sorts NULLs last in
    // ascending order, so with creatuserid 'u1' the u1 row comes first and the rest follow by
    // username.
    sb.append(" decode(operid,'");

    sb.append(escapeQuotes(creatuserid));

    sb.append("',0),username");

    try {

      al = getDAO().getUserorgByCond(sb.toString());

    } catch (UserorgDAOException te) {

      throw new UserorgException(te);

    } catch (ConnectionDAOException ce) {

      throw new UserorgException(ce);

    }

    return al;

  }

  /**
   * 将字符串中的单引号转义为SQL字符串常量形式
   * @param value
   * @return String
   */
  private static String escapeQuotes(String value) {

    // Doubling each quote keeps the value inside its SQL literal: a'b becomes a''b. A null input
    // stays null, and StringBuffer.append then writes the text "null".
    return value == null ? null : value.replace("'", "''");

  }

}
