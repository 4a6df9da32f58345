/*
 * Business layer for ADM_CONFIG rows. Each instance wraps one ConfigForm and, on first use, a
 * ConfigDAO built from that form. create, store and remove delegate to the DAO, which works on the
 * form's contents. The query methods build SQL text themselves and run it through the same DAO.
 * String values are quoted with escapeSql. Every DAO or connection failure is rethrown as
 * ConfigException.
 */
package org.solvelor.application.console.config;

import java.util.ArrayList;

import org.solvelor.application.console.config.bean.ConfigForm;
import org.solvelor.application.console.config.dao.ConfigDAO;
import org.solvelor.application.console.config.dao.ConfigDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 配置信息业务处理
 */

public class Config {

  /**
   * 数据显示类
   */
  private ConfigForm form = null;

  /**
   * 数据处理类
   */
  private ConfigDAO dao = null;

  public Config() {
    // Starts with an empty form, for callers that only run queries.
    this.form = new ConfigForm();
  }

  public Config(ConfigForm form) {
    this.form = form;
  }

  /**
   * The DAO is created lazily once and then reused, so it stays bound to the form given at
   * construction.
   */
  protected ConfigDAO getDAO() throws ConfigException {
    if (this.dao == null) {
      try {
        this.dao = new ConfigDAO(this.form);
      } catch (ConnectionDAOException ce) {
        throw new ConfigException(ce.toString());
      }
    }
    return this.dao;
  }

  /**
   * ADM_CONFIG 元数据录入
   * @throws ConfigException
   */
  public void create() throws ConfigException {
    try {
      this.getDAO().create();
    } catch (ConfigDAOException te) {
      throw new ConfigException(te);
    } catch (ConnectionDAOException ce) {
      throw new ConfigException(ce);
    }
  }

  /**
   * ADM_CONFIG 元数据修改
   * @throws ConfigException
   */
  public void store() throws ConfigException {
    try {
      this.getDAO().store();
    } catch (ConfigDAOException te) {
      throw new ConfigException(te);
    } catch (ConnectionDAOException ce) {
      throw new ConfigException(ce);
    }
  }

  /**
   * ADM_CONFIG 元数据删除
   * @throws ConfigException
   */
  public void remove() throws ConfigException {
    try {
      this.getDAO().remove();
    } catch (ConfigDAOException te) {
      throw new ConfigException(te);
    } catch (ConnectionDAOException ce) {
      throw new ConfigException(ce);
    }
  }

  //*****************************自定义方法区******************************************
  public static String getConfigValueByCode(String code)
      throws ConfigException {
    // Runs through a fresh Config because this method is static.
    ArrayList al = Config.getConfigListByCode(code);
    String desc = "";
    // Only the first matching row is read. No match gives "", not null.
    if (al.size() > 0) {
      desc = ( (ConfigForm) al.get(0)).getConfigValue();
    }
    return desc;
  }

  public String getAllConfigCountString() throws ConfigException {
    String count = "0";
    ArrayList al = this.getAllConfigCount();
    if (al.size() > 0) {
      // The first element of the single-value result is cast to String, and "0" is kept when the
      // result is empty.
      count = (String) al.get(0);
    }
    return count;
  }

  /**
   * 全部记录查询，按配置名称排序
   * @throws ConfigException
   */
  public ArrayList getAllConfig() throws ConfigException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM ADM_CONFIG ");
    sb.append(" ORDER BY ");
    sb.append(" config_name ");
    try {
      al = this.getDAO().runQuerySql(sb.toString());
    } catch (ConfigDAOException te) {
      throw new ConfigException(te);
    } catch (ConnectionDAOException ce) {
      throw new ConfigException(ce);
    }
    return al;
  }

  /**
   * 单条记录查询
   * @param configId
   * @return al
   * @throws ConfigException
   */
  public ArrayList getConfigByID(String configId) throws ConfigException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM ADM_CONFIG ");
    // "1 = 1" lets each condition start with AND.
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND config_id = '");
    // Because of escapeSql, an id such as a'b becomes 'a''b' and cannot end the literal early. A
    // null id is appended as the text "null".
    sb.append(escapeSql(configId));
    sb.append("'");
    try {
      al = this.getDAO().runQuerySql(sb.toString());
    } catch (ConfigDAOException te) {
      throw new ConfigException(te);
    } catch (ConnectionDAOException ce) {
      throw new ConfigException(ce);
    }
    return al;
  }

  /**
   * 按配置码查询
   * @param configCode
   * @return 查询结果
   * @throws ConfigException
   */
  public static ArrayList getConfigListByCode(String configCode) throws
      ConfigException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM ADM_CONFIG ");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND config_code = '");
    sb.append(escapeSql(configCode));
    sb.append("'");
    try {
      al = (new Config()).getDAO().runQuerySql(sb.toString());
    } catch (ConfigDAOException te) {
      throw new ConfigException(te);
    } catch (ConnectionDAOException ce) {
      throw new ConfigException(ce);
    }
    return al;
  }

  public ArrayList getAllConfigCount() throws ConfigException {

    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" select count(config_id) from ADM_CONFIG ");
    try {
      // simplexResult returns the single count value as the list's first element, which
      // getAllConfigCountString reads.
      al = this.getDAO().simplexResult(sb.toString());
    } catch (ConfigDAOException te) {
      throw new ConfigException(te);
    } catch (ConnectionDAOException ce) {
      throw new ConfigException(ce);
    }
    return al;
  }

  /**
   * 转义SQL字符串字面量中的单引号
   */
  private static String escapeSql(String value) {
    // Doubles each single quote, so O'Neil becomes O''Neil. A null value passes through as null.
    return value == null ? null : value.replace("'", "''");
  }
}
