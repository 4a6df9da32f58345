/*
 * Business object for message-structure records, which sits between callers and MsgdatastrDAO. The
 * create, store and remove methods delegate to a DAO built lazily from the form. The query methods
 * build SQL text against the v_adm_msg_datastr view or the ADM_MSG_DATASTR table, escaping the
 * values they insert, and pass it to runQuerySql or simplexResult. Every DAO and connection
 * exception is rethrown as MsgdatastrException.
 */
package org.solvelor.application.console.msgdatastr;

import java.util.ArrayList;

import org.solvelor.application.console.msgdatastr.bean.MsgdatastrForm;
import org.solvelor.application.console.msgdatastr.dao.MsgdatastrDAO;
import org.solvelor.application.console.msgdatastr.dao.MsgdatastrDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Msgdatastr {

  private MsgdatastrForm form = null;
  /**
   * Created on first use and then reused, so it stays bound to the form given at construction.
   */
  private MsgdatastrDAO dao = null;

  public Msgdatastr() {
    this.form = new MsgdatastrForm();
  }

  /**
   * Msgdatastr
   *
   * @param form MsgdatastrForm
   */
  public Msgdatastr(MsgdatastrForm form) {
    this.form = form;
  }

  /**
   * Doubles single quotes so a value stays inside its SQL string literal.
   */
  private static String escapeSql(String value) {
    // Doubling the quote keeps "O'Brien" inside the literal as 'O''Brien'. A null is returned as
    // null, and StringBuffer.append then writes the text null.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * getDAO
   *
   * @return MsgdatastrDAO
   */
  protected MsgdatastrDAO getDAO() throws MsgdatastrException {
    // The DAO constructor's connection failure is wrapped here, which is why getDAO throws
    // MsgdatastrException and not ConnectionDAOException.
    if (dao == null) {
      try {
        dao = new MsgdatastrDAO(form);
      } catch (ConnectionDAOException ce) {
        throw new MsgdatastrException(ce.toString());
      }
    }
    return dao;
  }

  /**
   * create
   */
  public void create() throws MsgdatastrException {
    try {
      // Both checked DAO failures are converted to MsgdatastrException, which keeps only their
      // toString text.
      getDAO().create();
    } catch (MsgdatastrDAOException te) {
      throw new MsgdatastrException(te);
    } catch (ConnectionDAOException ce) {
      throw new MsgdatastrException(ce);
    }
  }

  /**
   * store
   */
  public void store() throws MsgdatastrException {
    try {
      getDAO().store();
    } catch (MsgdatastrDAOException te) {
      throw new MsgdatastrException(te);
    } catch (ConnectionDAOException ce) {
      throw new MsgdatastrException(ce);
    }
  }

  /**
   * remove
   */
  public void remove() throws MsgdatastrException {
    try {
      getDAO().remove();
    } catch (MsgdatastrDAOException te) {
      throw new MsgdatastrException(te);
    } catch (ConnectionDAOException ce) {
      throw new MsgdatastrException(ce);
    }
  }

  /**
   * 获取所有的记录
   * @return ArrayList
   * @throws MsgdatastrException
   */
  public ArrayList getAllMsgdatastr() throws MsgdatastrException {

    ArrayList al = new ArrayList();
    try {
      al = getDAO().getAllMsgdatastr();
    } catch (MsgdatastrDAOException te) {
      throw new MsgdatastrException(te);
    } catch (ConnectionDAOException ce) {
      throw new MsgdatastrException(ce);
    }
    return al;
  }

  /**
   * 根据某一报文类型编号获取该报文所有结构属性
   * @param msgtpid
   * @return ArrayList
   * @throws MsgdatastrException
   */
  public ArrayList getDataByMsgTypeId(String msgtpid) throws
      MsgdatastrException {

    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");//MsgdatastrForm
    sb.append(" FROM v_adm_msg_datastr ");
    // The always-true "1 = 1" lets every later condition start with AND, whether or not an
    // optional filter is added.
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND msgtpid = '");
    // Passing null gives msgtpid = 'null', because the escaped null is appended as text.
    sb.append(escapeSql(msgtpid));
    sb.append("'");
    sb.append(" ORDER BY ");
    sb.append(" strpropname ");

    try {
      al = getDAO().runQuerySql(sb.toString());
    } catch (MsgdatastrDAOException te) {
      throw new MsgdatastrException(te);
    } catch (ConnectionDAOException ce) {
      throw new MsgdatastrException(ce);
    }
    return al;
  }

  /**
   * 根据报文编号和某一相似结构属性名获取报文结构属性
   * @param msgtpid       报文编号
   * @param strpropname   结构属性名
   * @return ArrayList    MsgdatastrForm
   * @throws MsgdatastrException
   */
  public ArrayList searchData(String msgtpid, String strpropname) throws
      MsgdatastrException {

    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");//MsgdatastrForm
    sb.append(" FROM v_adm_msg_datastr ");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND msgtpid = '");
    sb.append(escapeSql(msgtpid));
    sb.append("'");
    // A null or empty name adds no name filter, so every row for the msgtpid comes back.
    if (strpropname != null && !strpropname.equals("")) {
      // The term is compared ignoring case, the patterns joined by OR inside one set of
      // parentheses so that the msgtpid condition still applies to both.
      sb.append(" AND (LOWER(strpropname) LIKE LOWER('%");
      sb.append(escapeSql(strpropname));
      sb.append("%' ) ");
      sb.append(" OR strpropname LIKE UPPER('%");
      sb.append(escapeSql(strpropname));
      sb.append("%' ) )");

    }
    sb.append(" ORDER BY ");
    sb.append(" strpropname ");

    try {
      al = getDAO().runQuerySql(sb.toString());
    } catch (MsgdatastrDAOException te) {
      throw new MsgdatastrException(te);
    } catch (ConnectionDAOException ce) {
      throw new MsgdatastrException(ce);
    }
    return al;
  }

  /**
   * 根据某一字段相似的值和某一报文的报文类型号来查询符合条件的内容
   * @param strpropcode
   * @param msgtpid
   * @return ArrayList
   * @throws MsgdatastrException
   */
  public ArrayList getDataByStrPropCode(String strpropcode, String msgtpid) throws
      MsgdatastrException {

    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");//MsgdatastrForm
    // This overload reads the base table, while the other query methods read the view.
    sb.append(" FROM ADM_MSG_DATASTR ");
    sb.append(" WHERE 1 = 1 ");

    if (strpropcode != null && !strpropcode.equals("")) {
      sb.append(" AND (LOWER(strpropcode) LIKE LOWER('%");
      sb.append(escapeSql(strpropcode));
      sb.append("%' ) ");
      sb.append(" OR strpropcode LIKE UPPER('%");
      sb.append(escapeSql(strpropcode));
      sb.append("%' ) )");

    }
    // The msgtpid condition comes after the parenthesised pattern group, so it also restricts both
    // LIKE alternatives.
    sb.append(" AND msgtpid = '");
    sb.append(escapeSql(msgtpid));
    sb.append("'");
    sb.append(" ORDER BY ");
    sb.append(" strpropname ");

    try {
      al = getDAO().runQuerySql(sb.toString());
    } catch (MsgdatastrDAOException te) {
      throw new MsgdatastrException(te);
    } catch (ConnectionDAOException ce) {
      throw new MsgdatastrException(ce);
    }
    return al;
  }

  /**
   * 根据某一字段相似的值来查询符合条件的内容
   * @param strpropcode
   * @return ArrayList
   * @throws MsgdatastrException
   */
  public ArrayList getDataByStrPropCode(String strpropcode) throws
      MsgdatastrException {

    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");//MsgdatastrForm
    sb.append(" FROM v_adm_msg_datastr ");
    // With no msgtpid condition, an empty or null code returns every view row, ordered by
    // strpropname.
    sb.append(" WHERE 1 = 1 ");

    if (strpropcode != null && !strpropcode.equals("")) {
      sb.append(" AND (LOWER(strpropcode) LIKE LOWER('%");
      sb.append(escapeSql(strpropcode));
      sb.append("%' ) ");
      sb.append(" OR strpropcode LIKE UPPER('%");
      sb.append(escapeSql(strpropcode));
      sb.append("%' ) )");

    }
    sb.append(" ORDER BY ");
    sb.append(" strpropname ");

    try {
      al = getDAO().runQuerySql(sb.toString());
    } catch (MsgdatastrDAOException te) {
      throw new MsgdatastrException(te);
    } catch (ConnectionDAOException ce) {
      throw new MsgdatastrException(ce);
    }
    return al;
  }

  /**
   * 统计v_adm_msg_datastr记录数
   * @return ArrayList
   * @throws MsgdatastrException
   */
  public ArrayList getMsgDataStrCount() throws MsgdatastrException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    // The count query yields one value; simplexResult returns it as a list.
    sb.append(" select count(msgtpid) from v_adm_msg_datastr ");
    try {
      al = getDAO().simplexResult(sb.toString());
    } catch (MsgdatastrDAOException te) {
      throw new MsgdatastrException(te);
    } catch (ConnectionDAOException ce) {
      throw new MsgdatastrException(ce);
    }
    return al;
  }

  /**
   * 统计v_adm_msg_datastr记录数返回字符
   * @return String
   * @throws MsgdatastrException
   */
  public String getMsgDataStrCountString() throws MsgdatastrException {
    String count = "";
    ArrayList al = getMsgDataStrCount();
    // An empty result gives ""; otherwise the first element is cast to String.
    if (al.size() > 0) {
      count = (String) al.get(0);
    }
    return count;
  }
}
