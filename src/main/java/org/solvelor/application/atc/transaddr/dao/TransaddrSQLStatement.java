/*
 * Holds the fixed SQL texts that TransaddrDAO prepares for ATC_TRANSADDR, with ? placeholders
 * bound by position.
 */
package org.solvelor.application.atc.transaddr.dao;

/**
 * Transaddr表的SQL声明接口
 */
public interface TransaddrSQLStatement {
	public static final String INSERT_TRANSADDR = "INSERT INTO  ATC_TRANSADDR (addrcd,addrnm,addrcomm,ipaddr,addrdomain,port,ttl,resendcnt,interval,routeraddrcd,localhostmk) VALUES (?,?,?,?,?,?,?,?,?,?,?)";

	public static final String UPDATE_TRANSADDR = "UPDATE   ATC_TRANSADDR SET addrcd = ? ,addrnm = ? ,addrcomm = ? ,ipaddr = ? ,addrdomain = ? ,port = ? ,ttl = ? ,resendcnt = ? ,interval = ? ,routeraddrcd = ? ,localhostmk = ? WHERE addrcd = ? ";

	public static final String DELETE_TRANSADDR = "DELETE FROM  ATC_TRANSADDR  WHERE addrcd = ? ";

	/**
	 * Ends in a space so TransaddrDAO.getTransaddrByCond can append a WHERE or ORDER BY clause
	 * directly.
	 */
	public static final String SELECT_ALL_TRANSADDR = "SELECT * FROM  ATC_TRANSADDR ";

	public static final String SELECT_TRANSADDR_BYID = "SELECT * FROM  ATC_TRANSADDR  WHERE addrcd = ? ";
}
