package org.solvelor.application.console.pkgenerater.dao;

/**
 * Shared SQL text for APP_PKGENERATER. The UPDATE, DELETE and select-by-id statements end in
 * WHERE, so a caller must append a condition before running them.
 */
public interface PkGeneraterSQLStatement {
  //Stores the SQL INSERT Statement
  static final String INSERT_PKGENERATER = "INSERT INTO  APP_PKGENERATER (" +
                                              "tableName) " +
                                             "VALUES (?)";

  //Stores the SQL UPDATE Statement
  static final String UPDATE_PKGENERATER = "UPDATE   APP_PKGENERATER SET " +
                                              "tableName = ? " +
                                            "WHERE ";

  //Stores the SQL DELETE Statement
  static final String DELETE_PKGENERATER = "DELETE FROM  APP_PKGENERATER " +
                                            " WHERE ";

  //Stores the SQL SELECT ALL Statement
  static final String SELECT_ALL_PKGENERATER = "SELECT * FROM  APP_PKGENERATER ";

  //Stores the SQL SELECT ONE BY ID Statement
  static final String SELECT_PKGENERATER_BYID = "SELECT * FROM  APP_PKGENERATER " +
                                                 " WHERE ";

}
