/*
 * Writes log entries into the ADM_LOG table through the "default" connection manager. Each create
 * call opens a connection and inserts a row with an empty Oracle CLOB. It then reselects that row
 * by its time string with a row lock, streams the message into the CLOB, commits and closes
 * everything. The connection, statement and result set are instance fields shared with the private
 * helpers, which is why create is synchronized.
 */
package org.solvelor.application.framework.log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.CLOB;

import org.solvelor.application.framework.jdbc.ConnectionService;
import org.solvelor.component.time.SimpleDate;
import org.solvelor.module.jdbc.ConnectionManager;
import org.solvelor.module.jdbc.ConnectionManagerException;

/**
 * <p>Title: Java Plus框架系统</p>
 * <p>Description: 数据库Log记录器</p>
 **/
public class DBHandler {
	
	private Connection conn = null;
	private PreparedStatement stmt = null;
	private ResultSet result = null;
	
	private ConnectionManager cm = null;
	
	/** 数据库Log记录器构造函数 **/
	public DBHandler() {
		try {
			// If the lookup fails, the error is printed and cm stays null, so every later create
			// returns without writing.
			cm = ConnectionService.getInstance("default");
		} catch (ConnectionManagerException ex) {
			ex.printStackTrace();
		}
	}
	
	private void getConnection() {
		// Cleared first so that a connection closed by an earlier call is not reused when cm is
		// missing or getConnection throws.
		conn = null;
		if (cm == null) {
			return;
		}
		try {
			conn = cm.getConnection();
		} catch (SQLException se) {
			se.printStackTrace();
		}
	}
	
	/** 建立一个新的操作记录 **/
	public synchronized void create(String sessionId, String operId, String level, String msg) {
		// Built as year-month-date hours:minutes:seconds millis; it is both the stored LOG_TIME
		// and the key used to find the new row again.
		String currentDate = SimpleDate.getYear() + "-" + SimpleDate.getMonth() + "-" + SimpleDate.getDate() + " " + SimpleDate.getHours() + ":" + SimpleDate.getMinutes() + ":" + SimpleDate.getSeconds() + " " + SimpleDate.getMillesecond();
		
		BufferedWriter out = null;
		
		try {
			getConnection();
			if (conn == null) {
				return;
			}
			// The insert, the locking select and the CLOB write form one transaction that is
			// committed only after the message is written; an exception skips the commit.
			conn.setAutoCommit(false);
			stmt = conn.prepareStatement("INSERT INTO ADM_LOG (SESSIONID,OPERID,LOG_LEVEL,MSG,LOG_TIME) VALUES (?,?,?,EMPTY_CLOB(),?)");
			stmt.setString(1, sessionId);
			stmt.setString(2, operId);
			stmt.setString(3, level);
			stmt.setString(4, currentDate);
			stmt.executeUpdate();
			stmt.close();
			stmt = conn.prepareStatement("SELECT MSG FROM ADM_LOG WHERE LOG_TIME='" + currentDate + "' FOR UPDATE");
			result = stmt.executeQuery();
			// Every row whose LOG_TIME equals the string receives the message.
			while (result.next()) {
				CLOB clob = (CLOB) result.getClob("MSG");
				out = new BufferedWriter(clob.getCharacterOutputStream());
				StringReader reader = new StringReader(msg);
				BufferedReader in = new BufferedReader(reader);
				int c;
				while ((c = in.read()) != -1) {
					out.write(c);
				}
				in.close();
				out.close();
			}
			conn.commit();
		} catch (SQLException se) {
			se.printStackTrace();
		} catch (IOException se) {
			se.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			closeStatement();
			closeResultSet();
			closeConnection();
		}
	}
	
	// 关闭与后台数据库的连接
	private void closeConnection() {
		try {
			if (conn != null && !conn.isClosed()) {
				conn.close();
			}
		} catch (SQLException se) {
			se.printStackTrace();
		}
	}
	
	// 关闭结果集
	private void closeResultSet() {
		try {
			if (result != null) {
				result.close();
			}
		} catch (SQLException se) {
			se.printStackTrace();
		}
	}
	
	// 关闭语句
	private void closeStatement() {
		try {
			if (stmt != null) {
				stmt.close();
			}
		} catch (SQLException se) {
			se.printStackTrace();
		}
	}
	
}
