package org.solvelor.application.epb.noundesc.dao;

/**
 * 数据项描述表控制相关的SQL语句。<br>
 */
public interface NounDescSQLStatement {

	/**
	 * 插入数据项描述。<br>
	 */
	String INSERT_NOUNDESC = "INSERT INTO ADM_NOUNDESC (context,nouncd,nounname) VALUES (?,?,?)";

	/**
	 * 更新数据项描述。<br>
	 */
	String UPDATE_NOUNDESC = "UPDATE ADM_NOUNDESC SET context = ? ,nouncd = ? ,nounname = ? WHERE nouncd = ? ";

	/**
	 * 删除数据项描述。<br>
	 */
	String DELETE_NOUNDESC = "DELETE FROM ADM_NOUNDESC";

	/**
	 * 查询所有数据项描述。<br>
	 */
	String SELECT_ALL_NOUNDESC = "SELECT ADM_NOUNDESC.context,ADM_NOUNDESC.nouncd,ADM_NOUNDESC.nounname FROM ADM_NOUNDESC";

	/**
	 * 查询指定ID的数据项描述。<br>
	 */
	String SELECT_NOUNDESC_BYID = "SELECT context,nouncd,nounname FROM ADM_NOUNDESC WHERE nouncd = ? ";

	/**
	 * 查询所有数据项描述数量。<br>
	 */
	String COUNT_ALL_NOUNDESC = "SELECT COUNT(1) FROM ADM_NOUNDESC";

}
