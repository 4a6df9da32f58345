/*
 * SQL text for ADM_MSG_DATASTR: writes go to the table, reads go to the view v_adm_msg_datastr,
 * and all statements use positional ? parameters.
 */
package org.solvelor.application.console.msgdatastr.dao;

/**
 * MsgdatastrSQLStatement.java
 * 网间信息结构对象SQL语句定义类<br>
 **/

public interface MsgdatastrSQLStatement {
    String INSERT_MSGDATASTR = "INSERT INTO  ADM_MSG_DATASTR (strpropcode,msgtpid,strpropname,strproplabel,dispsortseq,dspmark) VALUES (?,?,?,?,?,?)";
            
    /**
     * Takes seven parameters: the six new column values, then the current strpropcode last, so the
     * key itself can be changed.
     */
    String UPDATE_MSGDATASTR = "UPDATE   ADM_MSG_DATASTR SET strpropcode = ? ,msgtpid = ? ,strpropname = ? ,strproplabel = ? ,dispsortseq = ? ,dspmark = ? WHERE strpropcode = ? ";
            
    String DELETE_MSGDATASTR = "DELETE FROM  ADM_MSG_DATASTR  WHERE strpropcode = ? ";
            
    String SELECT_ALL_MSGDATASTR = "SELECT * FROM  v_adm_msg_datastr ";

    String SELECT_MSGDATASTR_BYID = "SELECT * FROM  v_adm_msg_datastr  WHERE strpropcode = ? ";
}
