/*
 * Parameterized SQL for writing wf_defnode_dump rows and reading them back, matched by wfnodeid,
 * dumpnodeid and nodeoperstatId.
 */
package org.solvelor.application.console.wfdefnodedump.dao;

public interface WfDefNodeDumpSQLStatement
{
        public static final String INSERT_WFDEFNODEDUMP="INSERT INTO  wf_defnode_dump (wfnodeid,dumpnodeid,dumpway,expiatemethod,nodeoperstatId,chgdatapri) VALUES (?,?,?,?,?,?)";
        /**
         * Binds nine parameters: six new values, then the old three key values, so the key columns
         * themselves can change.
         */
        public static final String UPDATE_WFDEFNODEDUMP="UPDATE   wf_defnode_dump SET wfnodeid = ? ,dumpnodeid = ? ,dumpway = ? ,expiatemethod = ? ,nodeoperstatId = ? ,chgdatapri = ? WHERE wfnodeid = ?  AND dumpnodeid = ?  AND nodeoperstatId = ? ";
        public static final String DELETE_WFDEFNODEDUMP="DELETE FROM  wf_defnode_dump  WHERE wfnodeid = ?  AND dumpnodeid = ?  AND nodeoperstatId = ? ";
        /**
         * Reads use v_wf_defnode_dump, not the table the writes change.
         */
        public static final String SELECT_ALL_WFDEFNODEDUMP="SELECT * FROM  v_wf_defnode_dump ";
        public static final String SELECT_WFDEFNODEDUMP_BYID="SELECT * FROM  v_wf_defnode_dump  WHERE wfnodeid = ?  AND dumpnodeid = ?  AND nodeoperstatId = ? ";
}
