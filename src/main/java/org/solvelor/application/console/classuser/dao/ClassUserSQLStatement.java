package org.solvelor.application.console.classuser.dao;

/**
 * <p> ClassUserSQLStatement.java </p>
 * <p> 类别对应的用户信息，SQL语句接口 </p>
 * class corresponding to user statement interface.
 */
public interface ClassUserSQLStatement {

    /** 插入类别对应用户SQL语句 / sql insert statement */
    static final String INSERT_CLASSUSER = "INSERT INTO  adm_class_oper (classdtlid,operid,kindsource) VALUES (?,?,?)";

    /** 更新类别对应用户SQL语句 / 更新类别对应用户SQL语句 / update statement */
    static final String UPDATE_CLASSUSER = "UPDATE   adm_class_oper SET classdtlid = ? ,operid = ? ,kindsource = ? WHERE classdtlid = ?  AND operid = ? ";

    /** 删除类别对应用户SQL语句 / 删除类别对应用户SQL语句 / delete statement */
    static final String DELETE_CLASSUSER = "DELETE FROM  adm_class_oper  WHERE classdtlid = ?  AND operid = ? ";

    /** 查询所有类别对应用户SQL语句 / 查询所有类别对应用户SQL语句 / select statement */
    static final String SELECT_ALL_CLASSUSER = "SELECT * FROM  v_adm_class_oper ";

    /** 通过ID类别对应用户SQL语句 / 通过ID类别对应用户SQL语句 / select statement by id */
    static final String SELECT_CLASSUSER_BYID = "SELECT * FROM  v_adm_class_oper  WHERE classdtlid = ?  AND operid = ? ";
}
