/*
 * Keeps the SQL text as constants: the insert and update write the ADM_MSG_DATASTR table, while
 * the selects and the count read the v_adm_msg_datastr view, which adds a dspmarkName column.
 */
package org.solvelor.application.epb.msgdatastr.dao;

public interface MsgdatastrSQLStatement
{
	public static final String INSERT_MSGDATASTR = "INSERT INTO ADM_MSG_DATASTR (dispsortseq,dspmark,msgtpid,strpropcode,strproplabel,strpropname) VALUES (?,?,?,?,?,?)";
	/**
	 * Takes seven parameters: six new values in the insert's column order, then the current
	 * strpropcode to match, so a row's code can itself be changed.
	 */
	public static final String UPDATE_MSGDATASTR = "UPDATE ADM_MSG_DATASTR SET dispsortseq = ? ,dspmark = ? ,msgtpid = ? ,strpropcode = ? ,strproplabel = ? ,strpropname = ? WHERE strpropcode = ? ";
	public static final String DELETE_MSGDATASTR = "DELETE FROM ADM_MSG_DATASTR";
	public static final String SELECT_ALL_MSGDATASTR = "SELECT v_adm_msg_datastr.dispsortseq,v_adm_msg_datastr.dspmark,v_adm_msg_datastr.msgtpid,v_adm_msg_datastr.strpropcode,v_adm_msg_datastr.strproplabel,v_adm_msg_datastr.strpropname,v_adm_msg_datastr.dspmarkName FROM v_adm_msg_datastr";
	public static final String SELECT_MSGDATASTR_BYID = "SELECT dispsortseq,dspmark,msgtpid,strpropcode,strproplabel,strpropname,dspmarkName FROM v_adm_msg_datastr WHERE strpropcode = ? ";
	public static final String COUNT_ALL_MSGDATASTR = "SELECT COUNT(1) FROM v_adm_msg_datastr";
}
