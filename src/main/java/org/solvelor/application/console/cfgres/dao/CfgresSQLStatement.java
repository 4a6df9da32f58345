/*
 * Parameterized SQL text held as interface constants: writes go to table ADT_PLC_CFGRES, keyed by
 * plcresid, while reads query view V_ADT_PLC_CFGRES.
 */
package org.solvelor.application.console.cfgres.dao;

public interface CfgresSQLStatement
{
	String INSERT_CFGRES = "INSERT INTO  ADT_PLC_CFGRES (apid,resid) VALUES (?,?)";
	/**
	 * Bind order is apid, then resid, then the plcresid of the row to change.
	 */
	String UPDATE_CFGRES = "UPDATE   ADT_PLC_CFGRES SET apid = ? ,resid = ? WHERE plcresid = ? ";
	String DELETE_CFGRES = "DELETE FROM  ADT_PLC_CFGRES  WHERE plcresid = ? ";
    String SELECT_ALL_CFGRES = "SELECT * FROM  V_ADT_PLC_CFGRES ";
    String SELECT_CFGRES_BYID = "SELECT * FROM  V_ADT_PLC_CFGRES  WHERE plcresid = ? ";
    
}
