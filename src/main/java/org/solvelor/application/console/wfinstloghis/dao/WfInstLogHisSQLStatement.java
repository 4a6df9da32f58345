package org.solvelor.application.console.wfinstloghis.dao;

/**
 * 该接口存放WfInstLogHisDAO类中需要使用的SQL语句的字符串常量化
 */
public interface WfInstLogHisSQLStatement {
    //负责新建WfInstLogHis实体的SQL语句
    public static final String INSERT_WFINSTLOGHIS = 
    	"INSERT INTO  his_wf_instlog (wfid,initoperid,begintime,endtime,expendcnt,wfinstcontext) VALUES (?,?,?,?,?,?)";
    //负责更新WfInstLogHis实体的SQL语句
    public static final String UPDATE_WFINSTLOGHIS = 
    	"UPDATE   his_wf_instlog SET wfid = ? ,initoperid = ? ,begintime = ? ,endtime = ? ,expendcnt = ? "+
    	",wfinstcontext = ?" +" WHERE wfinstid = ? ";
    //负责删除WfInstLogHis实体的SQL语句 
    public static final String DELETE_WFINSTLOGHIS = 
    	"DELETE FROM  his_wf_instlog  WHERE wfinstid = ? ";
    //负责获得所有WfInstLogHis实体的SQL语句  
    public static final String SELECT_ALL_WFINSTLOGHIS = 
    	"SELECT * FROM  v_his_wf_instlog ";
    //负责根据ID获得特定WfInstLogHis实体的SQL语句
    public static final String SELECT_WFINSTLOGHIS_BYID = 
    	"SELECT * FROM  v_his_wf_instlog  WHERE wfinstid = ? ";

}
