package org.solvelor.application.epb.visit.dao;

/**
 * <p>
 * Title:VisitSQLStatement.java
 * </p>
 * <p>
 * Description:定义了对数据表ADT_VISIT进行操作的SQL语句
 * </p>
 */

public interface VisitSQLStatement {

	/**
	 * <p>
	 * Field: 此数据表所有字段的插入语句
	 * </p>
	 */

	String INSERT_VISIT = "INSERT INTO ADT_VISIT (SessionId" + ",broswerinfo"
			+ ",ipaddress" + ",logontime" + ",logouttime" + ",operid"
			+ ",opername" + ",operstat" + ",osname" + ",osuser"
			+ ") VALUES (?,?,?,?,?,?,?,?,?,?)";

	/**
	 * <p>
	 * Field: 此数据表所有字段的修改语句
	 * </p>
	 * <p>
	 * Description: 只修改非id字段，id字段不予修改，仅仅作为查询条件
	 * </p>
	 */

	String UPDATE_VISIT = "UPDATE ADT_VISIT SET " + "SessionId" + " = ? "
			+ ",broswerinfo" + " = ? " + ",ipaddress" + " = ? "
			+ ",logontime" + " = ? " + ",logouttime" + " = ? " + ",operid"
			+ " = ? " + ",opername" + " = ? " + ",operstat" + " = ? "
			+ ",osname" + " = ? " + ",osuser" + " = ? "

			+ "WHERE rcdid" + " = ? ";

	/**
	 * <p>
	 * Field: 此数据表的删除语句
	 * </p>
	 */

	String DELETE_VISIT = "DELETE FROM ADT_VISIT";

	/**
	 * <p>
	 * Field: 此数据所关联的视图字段的查询语句
	 * </p>
	 */

	String SELECT_ALL_VISIT = "SELECT V_ADT_VISIT.SessionId"
			+ ",V_ADT_VISIT.broswerinfo" + ",V_ADT_VISIT.ipaddress"
			+ ",V_ADT_VISIT.logontime" + ",V_ADT_VISIT.logouttime"
			+ ",V_ADT_VISIT.operid" + ",V_ADT_VISIT.opername"
			+ ",V_ADT_VISIT.operstat" + ",V_ADT_VISIT.osname"
			+ ",V_ADT_VISIT.osuser" + ",V_ADT_VISIT.rcdid"
			+ ",V_ADT_VISIT.login_name" + " FROM V_ADT_VISIT";

	/**
	 * <p>
	 * Field: 根据主键rcdid查询的语句
	 * </p>
	 */

	String SELECT_VISIT_BYID = "SELECT SessionId" + ",broswerinfo"
			+ ",ipaddress" + ",logontime" + ",logouttime" + ",operid"
			+ ",opername" + ",operstat" + ",osname" + ",osuser" + ",rcdid"
			+ ",login_name" + " FROM V_ADT_VISIT" + " WHERE rcdid" + " = ? ";

	/**
	 * <p>
	 * Field: 此数据表所有字段的count语句
	 * </p>
	 */

	String COUNT_ALL_VISIT = "SELECT COUNT(1) FROM V_ADT_VISIT";
}
