/*
 * Fixed SQL text that RvcqueueDAO uses for ATC_RVCQUEUE, one constant per operation. The
 * placeholder order is a contract with the DAO's index-based binding. INSERT expects queueobjdesc,
 * rcvtime, fromaddrcd and toaddrcd in that order, and UPDATE takes the same four followed by
 * rcvqueueid as the fifth. Reordering columns here requires matching changes to the setString
 * indexes in the DAO.
 */
package org.solvelor.application.atc.rvcqueue.dao;

public interface RvcqueueSQLStatement {

    /**
     * 定义创建Rvcqueue对象时所用的SQL语句
     */
    public final static String INSERT_RVCQUEUE =
            "INSERT INTO  ATC_RVCQUEUE "
                    + "(queueobjdesc,rcvtime,fromaddrcd,toaddrcd"
                    + ") VALUES "
                    + "(?,?,?,?"
                    + ")"
            ;


    /**
     * 定义更新Rvcqueue对象时所用的SQL语句
     */
    public final static String UPDATE_RVCQUEUE =
            "UPDATE   ATC_RVCQUEUE SET "
                    + "queueobjdesc = ? ,rcvtime = ? ,fromaddrcd = ? ,toaddrcd = ? "
                    + "WHERE "
                    + "rcvqueueid = ? "
            ;
    /**
     * 定义删除Rvcqueue对象时所用的SQL语句
     */
    public final static String DELETE_RVCQUEUE =
            "DELETE FROM  ATC_RVCQUEUE  WHERE rcvqueueid = ? ";
    /**
     * 定义查询所有Rvcqueue时所用的SQL语句
     */
    public final static String SELECT_ALL_RVCQUEUE =
            "SELECT * FROM  ATC_RVCQUEUE ";
    /**
     * 定义按照ID进行查询所使用的SQL语句
     */
    public final static String SELECT_RVCQUEUE_BYID =
            "SELECT * FROM  ATC_RVCQUEUE  WHERE rcvqueueid = ? ";
}
