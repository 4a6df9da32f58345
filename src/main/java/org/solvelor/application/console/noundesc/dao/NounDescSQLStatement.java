package org.solvelor.application.console.noundesc.dao;

/**
 * @description <p>类名: NounDescSQLStatement</p>
 * <p>描述: 词性定义数据库操作SQL语句</p>
 */
public interface NounDescSQLStatement {

	/**
	 * 添加一个新的词性定义的SQL语句
	 */
	public static final String INSERT_NOUNDESC = "INSERT INTO  ADM_NOUNDESC (nouncd,nounname,context) VALUES (?,?,?)";

	/**
	 * 更新指定词性定义的信息的SQL语句
	 */
	public static final String UPDATE_NOUNDESC = "UPDATE   ADM_NOUNDESC SET nouncd = ? ,nounname = ? ,context = ? WHERE nouncd = ? ";

	/**
	 *删除指定的词性定义的SQL语句
	 */
	public static final String DELETE_NOUNDESC = "DELETE FROM  ADM_NOUNDESC  WHERE nouncd = ? ";

	/**
	 * 获取所有的词性定义的SQL语句
	 */
	public static final String SELECT_ALL_NOUNDESC = "SELECT * FROM  ADM_NOUNDESC ";

	/**
	 * 根据提供的参数id，获取指定的词性定义的SQL语句
	 */
	public static final String SELECT_NOUNDESC_BYID = "SELECT * FROM  ADM_NOUNDESC  WHERE nouncd = ? ";

}
