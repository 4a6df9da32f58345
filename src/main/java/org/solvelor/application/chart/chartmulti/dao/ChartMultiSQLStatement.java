package org.solvelor.application.chart.chartmulti.dao;

public interface ChartMultiSQLStatement
{
	public final static String INSERT_CHARTMULTI =
		"INSERT INTO APP_CHARTMULTI (cnt,subqrystr,id1,id2,name1,name2) VALUES (?,?,?,?,?,?)";
	public final static String UPDATE_CHARTMULTI =
		"UPDATE APP_CHARTMULTI SET cnt = ? ,subqrystr = ? ,id1 = ? ,id2 = ? ,name1 = ? ,name2 = ? WHERE id1 = ? AND id2 = ?";
	public final static String DELETE_CHARTMULTI =
		"DELETE FROM APP_CHARTMULTI";
	public final static String SELECT_ALL_CHARTMULTI =
		"SELECT APP_CHARTMULTI.cnt,APP_CHARTMULTI.subqrystr,APP_CHARTMULTI.id1,APP_CHARTMULTI.id2,APP_CHARTMULTI.name1,APP_CHARTMULTI.name2 FROM APP_CHARTMULTI";
	public final static String SELECT_CHARTMULTI_BYID =
		"SELECT cnt,subqrystr,id1,id2,name1,name2 FROM APP_CHARTMULTI WHERE ";
	public final static String COUNT_ALL_CHARTMULTI =
		"SELECT COUNT(1) FROM APP_CHARTMULTI";
}
