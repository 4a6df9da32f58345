package org.solvelor.application.epb.logadtapp.dao;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.StringReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import oracle.sql.CLOB;

import org.solvelor.application.epb.logadtapp.bean.LogAdtAppForm;
import org.solvelor.application.console.pkgenerater.PkGenerater;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class LogAdtAppDAO extends AbstractDAO {
private LogAdtAppForm form = null; 
	
	public LogAdtAppDAO(LogAdtAppForm form)throws ConnectionDAOException{
		super();
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**.
	 * @param l_strActionDesc 日志内容
	 * @param l_strResCode 资源代码
	 * @param l_SessionId 会话ID
	 * @param l_strActionValue 动作权限
	 * @param l_strActionkeyword 关键字
	 * @param l_strAppdatapk 流水号
	 * @param l_strActionLevelId 事件等级（系统事件、业务事件等）
	 * 写系统操作日志
	 * @throws LogAdtAppDAOException
	 */
	public synchronized void writeLog(String l_strActionDesc, String l_strResCode, String l_SessionId,String l_strActionValue, String l_strActionkeyword,String l_strAppdatapk,String l_strActionLevelId)throws LogAdtAppDAOException, ConnectionDAOException
	{
		getConnection();
		StringBuffer sb = new StringBuffer();
		try{
			String l_SLogAdtId = new PkGenerater().getNextOtherPK("LOG_ADT_APP");   //自动生成LOG_ADT_ID
			
			sb.append(" INSERT INTO LOG_ADT_APP");
			sb.append(" (logadtid,actiontime,adtresid,actiondesc,actionid,operstat,rcdid,actionlevelid,RESNM,ACTIONNM,ACTIONLEVELNM,actionkeyword,appdatapk)");
			sb.append(" SELECT ");
			sb.append(l_SLogAdtId);
			sb.append(",sysdate, a.ADTRESID,EMPTY_CLOB(),b.code_id,0,c.RCDID,d.code_id,a.RESNM,b.name,d.name,");
			sb.append("?,?");
			sb.append(" FROM ADT_RESOURCE a,v_code b,ADT_VISIT c,v_code d ");
			sb.append(" WHERE a.RESCD = ?");
			sb.append(" AND c.SESSIONID = ?");
			sb.append(" AND b.category_cd = '1051' AND b.value = ? ");
			sb.append(" AND d.code_id = ?");
			conn.setAutoCommit(false);
			log.info("LogAdtAppDAO.writeLog()"+
					".PrepareSQL = "+sb.toString());
			stmt = conn.prepareStatement(sb.toString());
			stmt.setString(1,l_strActionkeyword);
			stmt.setString(2,l_strAppdatapk);
			stmt.setString(3,l_strResCode);
			stmt.setString(4,l_SessionId);
			stmt.setString(5,l_strActionValue);
			stmt.setString(6,l_strActionLevelId);
			stmt.executeUpdate();
			/*由于写CLOB字段，需要对应进行写操作*/
			StringReader reader = null;   
			stmt.close();
			String selectClobSql ="SELECT actiondesc FROM LOG_ADT_APP WHERE logadtid='"+l_SLogAdtId+"' FOR UPDATE";
			stmt = conn.prepareStatement(selectClobSql);          
			ResultSet rs = stmt.executeQuery();   
	        while (rs.next())   
	        {   
	        	CLOB clob = (CLOB) rs.getClob("actiondesc");   
	            BufferedWriter out = new BufferedWriter(clob.getCharacterOutputStream());   
	            reader = new StringReader(l_strActionDesc);   
	            BufferedReader in = new BufferedReader(reader); 
	            for (int c;(c = in.read()) != -1;out.write(c));   
	            in.close();   
	            out.close();   
	        }   
	        conn.commit();
		}catch(Exception se)
		{	throw new LogAdtAppDAOException ("[异常分析] 当调用LogAdtAppDAO.writeLog()时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+sb.toString()+"]\n"+
					"[异常分析] 当前SQL参数为:[\n"+
					form.toString()+"]\n" + 
					"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}		
	}
	/* 添加日志信息 */
	public synchronized void create() throws LogAdtAppDAOException, ConnectionDAOException{
		getConnection();
		try{
			conn.setAutoCommit(false);
			log.info("LogAdtAppDAO.create()"+
					".PrepareSQL = " +
					"INSERT INTO " +
					"log_adt_app (actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,operstat,rcdid,resnm) " +
					"VALUES (?,EMPTY_CLOB(),?,?,?,?,?,?,?,?,?,?)");
			
			stmt = conn.prepareStatement(
					"INSERT INTO " +
					"log_adt_app (actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,operstat,rcdid,resnm) " +
					"VALUES (?,EMPTY_CLOB(),?,?,?,?,?,?,?,?,?,?)");
			stmt.setString(1,form.getActionName());
			stmt.setString(2,form.getActionid());
			stmt.setString(3,form.getActionkeyword());
			stmt.setString(4,form.getActionlevelName());
			stmt.setString(5,form.getActionlevelid());
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = format.parse(form.getActiontime());  
			stmt.setTimestamp(6, new Timestamp(date.getTime()));
			stmt.setString(7,form.getAdtresid());
			stmt.setString(8,form.getLogadtid());
			stmt.setString(9,form.getOperstat());
			stmt.setString(10,form.getRcdid());
			stmt.setString(11,form.getResnm());
			stmt.executeUpdate();
			/* 写入CLOB字段actiondesc */
	        StringReader reader = null;   
	        stmt.close();
	        String selectClobSql ="SELECT actiondesc FROM LOG_ADT_APP WHERE logadtid=? FOR UPDATE";
	        stmt = conn.prepareStatement(selectClobSql);          
	        stmt.setString(1,form.getLogadtid());
	        ResultSet rs = stmt.executeQuery();   
	        while (rs.next())   
	        {   
	        	CLOB clob = (CLOB) rs.getClob("actiondesc");   
	            BufferedWriter out = new BufferedWriter(clob.getCharacterOutputStream());   
	            reader = new StringReader(form.getActiondesc());   
	            BufferedReader in = new BufferedReader(reader); 
	            for (int c;(c = in.read()) != -1;out.write(c));   
	            in.close();   
	            out.close();   
	        }   
	        conn.commit(); 
	        
		}catch(Exception se){
			throw new LogAdtAppDAOException ("[异常分析] 当调用LogAdtAppDAO.insert()时发生异常:\n"+
					"[异常分析] 当前SQL语句为:[" +
											"INSERT INTO " +
											"log_adt_app (actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,operstat,rcdid,resnm) " +
											"VALUES (?,EMPTY_CLOB(),?,?,?,?,?,?,?,?,?,?)"+"]\n"+
					"[异常分析] 当前SQL参数为:[\n"+
					form.toString()+"]\n" + 
					"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	public void store() throws LogAdtAppDAOException, ConnectionDAOException{
		getConnection();
		try{
			conn.setAutoCommit(false);
			log.info("LogAdtAppDAO.store()"+
				".PrepareSQL = " +
				"UPDATE log_adt_app "+
				"SET actionnm = ? ,actiondesc = EMPTY_CLOB() ,actionid = ? ,actionkeyword = ? ," +
					"actionlevelnm = ? ,actionlevelid = ? ,actiontime = ? ,adtresid = ? ," +
					"logadtid = ? ,operstat = ? ,rcdid = ? ,resnm = ? "+
				"WHERE logadtid = ? ");
			
			stmt = conn.prepareStatement(
					"UPDATE log_adt_app SET "+
					"actionnm = ? ,actiondesc = EMPTY_CLOB() ,actionid = ? ,actionkeyword = ? ,actionlevelnm = ? ,actionlevelid = ? ,actiontime = ? ,adtresid = ? ,"+
					"logadtid = ? ,operstat = ? ,rcdid = ? ,resnm = ? "+
					"WHERE logadtid = ? ");
			stmt.setString(1,form.getActionName());
			stmt.setString(2,form.getActionid());
			stmt.setString(3,form.getActionkeyword());
			stmt.setString(4,form.getActionlevelName());
			stmt.setString(5,form.getActionlevelid());
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String actiontime = form.getActiontime();
			stmt.setTimestamp(6, actiontime == null || actiontime.equals("") ? null : new Timestamp(format.parse(actiontime).getTime()));
			stmt.setString(7,form.getAdtresid());
			stmt.setString(8,form.getLogadtid());
			stmt.setString(9,form.getOperstat());
			stmt.setString(10,form.getRcdid());
			stmt.setString(11,form.getResnm());
	
			stmt.setString(12,form.getLogadtid());
			stmt.executeUpdate();
			/* 写入CLOB字段actiondesc */
			stmt.close();
			stmt = conn.prepareStatement("SELECT actiondesc FROM LOG_ADT_APP WHERE logadtid=? FOR UPDATE");
			stmt.setString(1,form.getLogadtid());
			ResultSet rs = stmt.executeQuery();
			while (rs.next())
			{
				CLOB clob = (CLOB) rs.getClob("actiondesc");
				BufferedWriter out = new BufferedWriter(clob.getCharacterOutputStream());
				BufferedReader in = new BufferedReader(new StringReader(form.getActiondesc() == null ? "" : form.getActiondesc()));
				for (int c;(c = in.read()) != -1;out.write(c));
				in.close();
				out.close();
			}
			conn.commit();
		}
		catch(Exception se){
			throw new LogAdtAppDAOException("[异常分析] 当调用LogAdtAppDAO.store()时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+
					"UPDATE log_adt_app "+
					"SET actionnm = ? ,actiondesc = EMPTY_CLOB() ,actionid = ? ,actionkeyword = ? ," +
						"actionlevelnm = ? ,actionlevelid = ? ,actiontime = ? ,adtresid = ? ," +
						"logadtid = ? ,operstat = ? ,rcdid = ? ,resnm = ? "+
					"WHERE logadtid = ? "+"]\n"+
				"[异常分析] 当前SQL参数为:[\n"+
				form.toString()+"]\n" + 
				"[异常分析] 异常信息为:" + se.toString());	
		}finally{
			closeStatement();
			closeConnection();
		}	
	}

	public void remove()throws LogAdtAppDAOException, ConnectionDAOException{
			getConnection();
			try{
				String logadtids = form.getLogadtid();
				String[] idList = (logadtids == null) ? new String[]{null} : logadtids.split(",");
				StringBuffer condition = new StringBuffer();
				condition.append(" WHERE");
				condition.append(" logadtid IN (");
				for(int i=0;i<idList.length;i++){
					if(i>0){
						condition.append(",");
					}
					condition.append("?");
				}
				condition.append(")");
				log.info("LogAdtAppDAO.remove()"+
						".PrepareSQL = " +
						"DELETE FROM log_adt_app"+
						condition.toString());
				
				stmt = conn.prepareStatement("DELETE FROM log_adt_app"+condition.toString());
				for(int i=0;i<idList.length;i++){
					stmt.setString(i+1,stripQuotes(idList[i]));
				}
				stmt.executeUpdate();
			}
			catch(SQLException se){
				throw new LogAdtAppDAOException("[异常分析] 当调用LogAdtAppDAO.remove()时发生异常:\n"+
					"[异常分析] 当前SQL语句为:[DELETE FROM log_adt_app"+"]\n"+
					"[异常分析] 当前SQL参数为:[\n"+
					form.toString()+"]\n" + 
					"[异常分析] 异常信息为:" + se.toString());	
			}finally{
				closeStatement();
				closeConnection();
			}	
	}

	private static String stripQuotes(String value){
		if(value == null){
			return null;
		}
		String s = value.trim();
		if(s.length() >= 2 && s.startsWith("'") && s.endsWith("'")){
			return s.substring(1, s.length()-1);
		}
		return s;
	}

	public ArrayList getAllLogAdtApp()throws LogAdtAppDAOException, ConnectionDAOException{
			
			String allSQL = "SELECT V_LOG_ADT_APP.actionnm,V_LOG_ADT_APP.actiondesc,V_LOG_ADT_APP.actionid,V_LOG_ADT_APP.actionkeyword,V_LOG_ADT_APP.actionlevelnm,V_LOG_ADT_APP.actionlevelid,V_LOG_ADT_APP.actiontime,V_LOG_ADT_APP.adtresid,V_LOG_ADT_APP.logadtid,V_LOG_ADT_APP.operstat,V_LOG_ADT_APP.rcdid,V_LOG_ADT_APP.resnm,V_LOG_ADT_APP.isSuccess,V_LOG_ADT_APP.ipaddress,V_LOG_ADT_APP.osname,V_LOG_ADT_APP.osuser,V_LOG_ADT_APP.broswerinfo,V_LOG_ADT_APP.operid,V_LOG_ADT_APP.opername,V_LOG_ADT_APP.SessionId,V_LOG_ADT_APP.logontime,V_LOG_ADT_APP.logouttime,V_LOG_ADT_APP.login_name FROM V_LOG_ADT_APP";
			return runQuerySql(allSQL);
	}

	public ArrayList getLogAdtAppById(String id)throws LogAdtAppDAOException, ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("LogAdtAppDAO.getLogAdtAppById()"+
				".PrepareSQL = " +
				"SELECT actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,operstat,rcdid,resnm,isSuccess,ipaddress,osname,osuser,broswerinfo,operid,opername,SessionId,logontime,logouttime,login_name FROM V_LOG_ADT_APP WHERE logadtid = ? ");
			
			stmt = conn.prepareStatement("SELECT actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,operstat,rcdid,resnm,isSuccess,ipaddress,osname,osuser,broswerinfo,operid,opername,SessionId,logontime,logouttime,login_name FROM V_LOG_ADT_APP WHERE logadtid = ? ");
			stmt.setString(1,id);
			result = stmt.executeQuery();			
			while(result.next()){
				LogAdtAppForm f = new LogAdtAppForm();
				f.setActionName(result.getString("actionnm"));
				f.setActionid(result.getString("actionid"));
				f.setActionkeyword(result.getString("actionkeyword"));
				f.setActionlevelName(result.getString("actionlevelnm"));
				f.setActionlevelid(result.getString("actionlevelid"));
				f.setActiontime(result.getString("actiontime"));
				f.setAdtresid(result.getString("adtresid"));
				f.setLogadtid(result.getString("logadtid"));
				f.setOperstat(result.getString("operstat"));
				f.setRcdid(result.getString("rcdid"));
				f.setResnm(result.getString("resnm"));
				f.setIsSuccess(result.getString("isSuccess"));
				f.setIpaddress(result.getString("ipaddress"));
				f.setOsname(result.getString("osname"));
				f.setOsuser(result.getString("osuser"));
				f.setBroswerinfo(result.getString("broswerinfo"));
				f.setOperid(result.getString("operid"));
				f.setOpername(result.getString("opername"));
				f.setSessionId(result.getString("SessionId"));
				f.setLogontime(result.getString("logontime"));
				f.setLogouttime(result.getString("logouttime"));
				f.setUserName(result.getString("login_name"));
				
				StringBuffer stringBuffer = new StringBuffer();
				char[] buffer = new char[10];
				int length = 0;
				java.io.Reader instream = result.getCharacterStream("actiondesc");
				if (instream != null) {
				 while ((length = instream.read(buffer)) != -1) {
				  stringBuffer.append(buffer, 0, length);
				  buffer = new char[10];
				 }
				}
				f.setActiondesc(stringBuffer.toString());
				stringBuffer.delete(0,stringBuffer.length());
				
				al.add(f);
			}   
		}catch(Exception se){
				throw new LogAdtAppDAOException("[异常分析] 当调用LogAdtAppDAO.getLogAdtAppByID(String id)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:[SELECT actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,operstat,rcdid,resnm,isSuccess,ipaddress,osname,osuser,broswerinfo,operid,opername,SessionId,logontime,logouttime,login_name FROM V_LOG_ADT_APP WHERE logadtid = ? "+"]\n"+
				"[异常分析] 当前SQL参数为:["+
				id+"]\n" + 
				"[异常分析] 异常信息为:" + se.toString());	
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public ArrayList getLogAdtAppByCond(String condition) throws LogAdtAppDAOException, ConnectionDAOException{
		String allSQL = "SELECT V_LOG_ADT_APP.actionnm,V_LOG_ADT_APP.actiondesc,V_LOG_ADT_APP.actionid,V_LOG_ADT_APP.actionkeyword,V_LOG_ADT_APP.actionlevelnm,V_LOG_ADT_APP.actionlevelid,V_LOG_ADT_APP.actiontime,V_LOG_ADT_APP.adtresid,V_LOG_ADT_APP.logadtid,V_LOG_ADT_APP.operstat,V_LOG_ADT_APP.rcdid,V_LOG_ADT_APP.resnm,V_LOG_ADT_APP.isSuccess,V_LOG_ADT_APP.ipaddress,V_LOG_ADT_APP.osname,V_LOG_ADT_APP.osuser,V_LOG_ADT_APP.broswerinfo,V_LOG_ADT_APP.operid,V_LOG_ADT_APP.opername,V_LOG_ADT_APP.SessionId,V_LOG_ADT_APP.logontime,V_LOG_ADT_APP.logouttime,V_LOG_ADT_APP.login_name FROM V_LOG_ADT_APP"+condition;
		return runQuerySql(allSQL);
	}

	public ArrayList runQuerySql(String sql) throws LogAdtAppDAOException, ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		String querySQL = getQuerySQL(sql, form);
		try{
			log.info("LogAdtAppDAO.runQuerySql()"+
				".PrepareSQL = " +
				querySQL);
			
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while(result.next()){
				LogAdtAppForm f = new LogAdtAppForm();
				
				f.setActionName(result.getString("actionnm"));
				f.setActionid(result.getString("actionid"));
				f.setActionkeyword(result.getString("actionkeyword"));
				f.setActionlevelName(result.getString("actionlevelnm"));
				f.setActionlevelid(result.getString("actionlevelid"));
				f.setActiontime(result.getString("actiontime"));
				f.setAdtresid(result.getString("adtresid"));
				f.setLogadtid(result.getString("logadtid"));
				f.setOperstat(result.getString("operstat"));
				f.setRcdid(result.getString("rcdid"));
				f.setResnm(result.getString("resnm"));
				f.setIsSuccess(result.getString("isSuccess"));
				f.setIpaddress(result.getString("ipaddress"));
				f.setOsname(result.getString("osname"));
				f.setOsuser(result.getString("osuser"));
				f.setBroswerinfo(result.getString("broswerinfo"));
				f.setOperid(result.getString("operid"));
				f.setOpername(result.getString("opername"));
				f.setSessionId(result.getString("SessionId"));
				f.setLogontime(result.getString("logontime"));
				f.setLogouttime(result.getString("logouttime"));
				f.setUserName(result.getString("login_name"));
				
				StringBuffer stringBuffer = new StringBuffer();
				char[] buffer = new char[10];
				int length = 0;
				java.io.Reader instream = result.getCharacterStream("actiondesc");
				if (instream != null) {
				 while ((length = instream.read(buffer)) != -1) {
				  stringBuffer.append(buffer, 0, length);
				  buffer = new char[10];
				 }
				}
				f.setActiondesc(stringBuffer.toString());
				stringBuffer.delete(0,stringBuffer.length());
				al.add(f);
			}
		}catch(Exception se){
			throw new LogAdtAppDAOException("[异常分析] 当调用LogAdtAppDAO.runQuerySql(String sql)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+
				querySQL+"]\n"+
				"[异常分析] 异常信息为:" + se.toString());	
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}	
		return al;		
	}

	public void runUpdateSql(String sql) throws LogAdtAppDAOException, ConnectionDAOException{
		getConnection();
		try{
			log.info("LogAdtAppDAO.runUpdateSql()"+
				".PrepareSQL = " +
				sql);
			
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new LogAdtAppDAOException("[异常分析] 当调用LogAdtAppDAO.runUpdateSql(String sql)时发生异常:\n"+
							"[异常分析] 当前SQL语句为:["+
							sql+"]\n"+
							"[异常分析] 异常信息为:" + se.toString());	
		}finally{
			closeStatement();
			closeConnection();
		}	
	}

public String getCountByCond(String condition)throws LogAdtAppDAOException, ConnectionDAOException{
		getConnection();
		String count = "";
		try{
			log.info("LogAdtAppDAO.getCountByCond()" +
					".PrepareSQL = " +
					"SELECT COUNT(1) FROM V_LOG_ADT_APP"+
					condition);
			
			stmt = conn.prepareStatement("SELECT COUNT(1) FROM V_LOG_ADT_APP"+condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				count = result.getString(rsmd.getColumnName(1));
			}
		}catch(SQLException se){
			throw new LogAdtAppDAOException("[异常分析] 当调用LogAdtAppDAO.getCountByCond(String condition)时发生异常:\n"+
					"[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM V_LOG_ADT_APP"+condition+"]\n"+
					"[异常分析] 异常信息为:" + se.toString());	
		}finally{
			closeStatement();
			closeConnection();
		}
		return count;
	}

	public String getCount()throws LogAdtAppDAOException, ConnectionDAOException{
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		if(countSQL!=null&&!countSQL.equals("")){
			try{
				log.info("LogAdtAppDAO.getCount()" +
						".PrepareSQL = "+
						countSQL);
				
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while(result.next()){
					count = result.getString(rsmd.getColumnName(1));
				}
			}catch(SQLException se){
				throw new LogAdtAppDAOException("[异常分析] 当调用LogAdtAppDAO.getCount()时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+countSQL+"]\n"+
					"[异常分析] 异常信息为:" + se.toString());
			}finally{
				closeStatement();
				closeConnection();
			}
		}else{
			closeConnection();
		}
		return count;
	}

	public ArrayList simplexResult(String sql)throws LogAdtAppDAOException, ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("LogAdtAppDAO.simplexResult()"+
					".PrepareSQL = "+
					sql);
				
				stmt = conn.prepareStatement(sql);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while(result.next()){
					for(int i=0;i<rsmd.getColumnCount();i++){
						al.add(result.getString(i+1));
						}
					}
		}catch(SQLException se){
			throw new LogAdtAppDAOException("[异常分析] 当调用LogAdtAppDAO.simplexResult(String sql)时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+
					sql+"]\n"+
							"[异常分析] 异常信息为:" + se.toString());	
		}finally{
				closeStatement();
				closeConnection();
		}
		return al;
	}

	public ArrayList multiResult(String sql)throws LogAdtAppDAOException, ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("LogAdtAppDAO.multiResult()"+
					".PrepareSQL = "+
					sql);
				
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while(result.next()){
				String bean[] =  new String[columnCount];
				for(int i=0;i<columnCount;i++){
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		}catch(SQLException se){
			throw new LogAdtAppDAOException("[异常分析] 当调用LogAdtAppDAO.multiResult(String sql)时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+sql+"]\n"+
							"[异常分析] 异常信息为:" + se.toString());	
		}finally{
				closeStatement();
				closeConnection();
		}
		return al;
	}

	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws LogAdtAppDAOException, ConnectionDAOException {
		String outParams[] = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		for(int i=0;i<inParams.length+outParamsLength;i++){
			if(i==0){
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i==inParams.length+outParamsLength-1){
				prepareName.append(")");
			}else{
				prepareName.append(",");
			}
		}
		try{
			getConnection();
			log.info("LogAdtAppDAO.callProcedure()"+
					".PrepareCall = "+
					prepareName.toString());
				
			cStmt = conn.prepareCall(prepareName.toString());
			for(int i=0;i<inParams.length;i++){
				cStmt.setString(i+1,inParams[i]);
			}
			
			for(int i=0;i<outParamsLength;i++){
				cStmt.registerOutParameter(inParams.length+i+1,Types.VARCHAR);
			}
			
			cStmt.execute();
			for(int i=0;i<outParamsLength;i++){
				outParams[i] = (cStmt.getString(inParams.length+i+1)==null)?"":cStmt.getString(inParams.length+i+1);
			}
		}catch(SQLException se){
			throw new LogAdtAppDAOException("[异常分析] 当调用LogAdtAppDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n"+
							"[异常分析] 异常信息为:" + se.toString());	
		}finally{
				closeCallableStatement();
				closeConnection();
		}
		return outParams;
	}
}
