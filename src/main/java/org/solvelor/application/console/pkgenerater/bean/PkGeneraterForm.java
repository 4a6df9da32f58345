/*
 * Carries the single table name that the key DAO binds into its statements; the getter passes the
 * field through the inherited format helper, and validation accepts every value.
 */
package org.solvelor.application.console.pkgenerater.bean;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * Form of APP_PKGENERATER (the table name a key is made for).
 */
public class PkGeneraterForm extends AbstractForm {

  //表名
  private String tableName = null;

  public PkGeneraterForm() {
  }

  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  public String getTableName() {
    return format(tableName);
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    String nStr = "\n";
    sb.append("tableName : 表名" + " = " + "[" + this.getTableName() + "]" + nStr);
    return sb.toString();
  }

  public boolean isValid() {
    return true;
  }
}
