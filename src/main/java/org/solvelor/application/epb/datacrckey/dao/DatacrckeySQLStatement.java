/*
 * SQL texts for the APP_DATACRCKEY table used by DatacrckeyDAO. The DAO binds the ? placeholders
 * by position, and the SELECT_ALL and COUNT_ALL texts end in a space so a condition can be
 * appended directly.
 */
package org.solvelor.application.epb.datacrckey.dao;

public interface DatacrckeySQLStatement {
    public static final String INSERT_DATACRCKEY = "INSERT INTO  APP_DATACRCKEY (DATACRCKEYNAME, DATACRCKEYVALUE) VALUES (?, ?)";


    public static final String UPDATE_DATACRCKEY = "UPDATE  APP_DATACRCKEY SET DATACRCKEYNAME = ?, DATACRCKEYVALUE = ? WHERE DATACRCKEYID = ?";


    public static final String DELETE_DATACRCKEY = "DELETE FROM  APP_DATACRCKEY WHERE DATACRCKEYID = ?";


    public static final String SELECT_ALL_DATACRCKEY = "SELECT * FROM  APP_DATACRCKEY ";


    public static final String SELECT_DATACRCKEY_BYID = "SELECT * FROM  APP_DATACRCKEY WHERE DATACRCKEYID = ?";


    public static final String COUNT_ALL_DATACRCKEY = "SELECT COUNT(*) FROM APP_DATACRCKEY ";
    

}
