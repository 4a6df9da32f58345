package org.solvelor.application.epb.hisvisit.dao;

/** 
 * 该类是his_adt_visit SQL Statement生成类
 */
public interface HisVisitSQLStatement {
	//插入访问记录
	String INSERT_HISVISIT = "INSERT INTO his_adt_visit (SessionId,broswerinfo,ipaddress,logontime,logouttime,myqryid,operid,opername,operstat,osname,osuser,rcdid) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
	
	//更新访问记录
	String UPDATE_HISVISIT = "UPDATE his_adt_visit SET SessionId = ? ,broswerinfo = ? ,ipaddress = ? ,logontime = ? ,logouttime = ? ,myqryid = ? ,operid = ? ,opername = ? ,operstat = ? ,osname = ? ,osuser = ? ,rcdid = ? WHERE rcdid = ? ";
	
	//删除访问记录
	String DELETE_HISVISIT = "DELETE FROM his_adt_visit";
	
	//获取所有访问记录
	String SELECT_ALL_HISVISIT = "SELECT V_his_adt_visit.SessionId,V_his_adt_visit.broswerinfo,V_his_adt_visit.ipaddress,V_his_adt_visit.logontime,V_his_adt_visit.logouttime,V_his_adt_visit.myqryid,V_his_adt_visit.operid,V_his_adt_visit.opername,V_his_adt_visit.operstat,V_his_adt_visit.osname,V_his_adt_visit.osuser,V_his_adt_visit.rcdid,V_his_adt_visit.login_name FROM V_his_adt_visit";
	
	//根据访问rcdid获取指定访问记录
	String SELECT_HISVISIT_BYID = "SELECT SessionId,broswerinfo,ipaddress,logontime,logouttime,myqryid,operid,opername,operstat,osname,osuser,rcdid,login_name FROM V_his_adt_visit WHERE rcdid = ? ";
	
	//统计所有访问记录数
	String COUNT_ALL_HISVISIT = "SELECT COUNT(1) FROM V_his_adt_visit";
}
