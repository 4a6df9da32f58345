/*
 * Inserts, updates, deletes and queries workflow instance history records through JDBC, using SQL
 * constants imported statically from WfInstLogHisSQLStatement. Each method takes a connection via
 * getConnection, prepares a statement on the inherited conn, stmt and result fields, binds values
 * from the constructor's form or a caller string, and closes statement and connection in finally.
 * Writes bind six value fields, with store adding wfinstid as the key and remove using wfinstid
 * alone. Queries map eleven columns per row into new WfInstLogHisForm objects, several of which
 * are never bound by the writes. SQLException becomes WfInstLogHisDAOException carrying the SQL
 * and parameters.
 */
package org.solvelor.application.console.wfinstloghis.dao;

import static org.solvelor.application.console.wfinstloghis.dao.WfInstLogHisSQLStatement.*;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfinstloghis.bean.WfInstLogHisForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 该类负责WfInstLogHis实体的数据库插入,修改,删除,查询等数据操作
 */
public class WfInstLogHisDAO extends AbstractDAO {
    //该DAO中操作的WfInstLogHisForm对象
    private WfInstLogHisForm form = null;

    /**
     * 构造WfInstLogHisDAO对象
     *
     * @param form WfInstLogHisForm 待操作的WfInstLogHisForm对象
     */
    public WfInstLogHisDAO(WfInstLogHisForm form) throws ConnectionDAOException {
        // The form is stored before the setup calls, and create, store and remove read it later; a
        // null form makes those methods fail with an unwrapped NullPointerException.
        super();
        this.form = form;
        getInstance();
        getLogInstance();
    }

    /**
     * 创建新的WfInstLogHisForm实体
     */
    public synchronized void create()throws WfInstLogHisDAOException, ConnectionDAOException{
        // getConnection is outside the try, so a ConnectionDAOException from it skips the finally
        // block.
        getConnection();
        try{
            log.info("WfInstLogHisDAO.create().PrepareSQL = "+INSERT_WFINSTLOGHIS);
            stmt = conn.prepareStatement(INSERT_WFINSTLOGHIS);
            // Six values are bound in this order; wfinstid is not among them, so the insert gets
            // its instance id some other way than from the form.
            stmt.setString(1,form.getWfid());
            stmt.setString(2,form.getInitoperid());
            stmt.setString(3,form.getBegintime());
            stmt.setString(4,form.getEndtime());
            stmt.setString(5,form.getExpendcnt());
            stmt.setString(6,form.getWfinstcontext());
            stmt.executeUpdate();
        }catch(SQLException se){
            // The message combines the SQL text, form.toString() and the driver message so the
            // failed insert can be reproduced.
            throw new WfInstLogHisDAOException(
                "[异常分析] 当调用WfInstLogHisDAO.insert()时发生异常:\n"+
                "[异常分析] 当前SQL语句为:["+INSERT_WFINSTLOGHIS+"]\n"+
                "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
                "[异常分析] 异常信息为:"+se.toString()
                );
        }finally{
            // Statement closes before connection whether the insert succeeded or was rethrown.
            closeStatement();closeConnection();
        }
    }


    /**
     * 更新WfInstLogHisForm实体信息
     */
    public void store() throws WfInstLogHisDAOException, ConnectionDAOException{
        getConnection();
        try{
            log.info("WfInstLogHisDAO.store().PrepareSQL = "+UPDATE_WFINSTLOGHIS);
            stmt = conn.prepareStatement(UPDATE_WFINSTLOGHIS);
            // Positions 1 to 6 repeat the insert's order, so the two statements can share field
            // positions.
            stmt.setString(1,form.getWfid());
            stmt.setString(2,form.getInitoperid());
            stmt.setString(3,form.getBegintime());
            stmt.setString(4,form.getEndtime());
            stmt.setString(5,form.getExpendcnt());
            stmt.setString(6,form.getWfinstcontext());
            // The instance id is bound last, at position 7; for example a form with wfinstid I9
            // ends up as the seventh value, which picks the row to change.
            stmt.setString(7,form.getWfinstid());
            stmt.executeUpdate();
        }catch(SQLException se){
            throw new WfInstLogHisDAOException(
                "[异常分析] 当调用WfInstLogHisDAO.store()时发生异常:\n"+
                "[异常分析] 当前SQL语句为:["+UPDATE_WFINSTLOGHIS+"]\n"+
                "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
                "[异常分析] 异常信息为:"+se.toString()
                );
        }finally{
            closeStatement();closeConnection();
        }
    }
    
    /**
     * 删除WfInstLogHisForm实体
     */
    public void remove()throws WfInstLogHisDAOException, ConnectionDAOException{
        getConnection();
        try{
            log.info("WfInstLogHisDAO.remove().PrepareSQL = "+DELETE_WFINSTLOGHIS);
            stmt = conn.prepareStatement(DELETE_WFINSTLOGHIS);
            // Deletion is keyed only on the instance id held in the form.
            stmt.setString(1,form.getWfinstid());
            stmt.executeUpdate();
        }catch(SQLException se){
            throw new WfInstLogHisDAOException(
                "[异常分析] 当调用WfInstLogHisDAO.remove()时发生异常:\n"+
                "[异常分析] 当前SQL语句为:["+DELETE_WFINSTLOGHIS+"]\n"+
                "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
                "[异常分析] 异常信息为:"+se.toString()
                );
        }finally{
            closeStatement();closeConnection();
        }
    }
    
    /**
     * 获得所有的WfInstLogHisForm信息
     */
    public ArrayList getAllWfInstLogHis() throws WfInstLogHisDAOException, ConnectionDAOException{
        getConnection();
        // The list exists before the query, so no rows means an empty list, never null.
        ArrayList al = new ArrayList();
        try{
            log.info("WfInstLogHisDAO.getAllWfInstLogHis().PrepareSQL = "+SELECT_ALL_WFINSTLOGHIS);
            stmt = conn.prepareStatement(SELECT_ALL_WFINSTLOGHIS);
            result = stmt.executeQuery();
            while(result.next()){
                // A new form per row; it shadows the field, so the DAO's own form stays untouched.
                WfInstLogHisForm form = new WfInstLogHisForm();
                form.setWfid(result.getString("wfid"));
                form.setInitoperid(result.getString("initoperid"));
                form.setBegintime(result.getString("begintime"));
                form.setEndtime(result.getString("endtime"));
                form.setExpendcnt(result.getString("expendcnt"));
                form.setWfinstcontext(result.getString("wfinstcontext"));
                form.setWfinstid(result.getString("wfinstid"));
                // consume, username, wfcode and wfname are not written by create or store, so
                // these columns must be produced by the SELECT text itself.
                form.setConsume(result.getString("consume"));
                // The username column is stored in the realName property, not under a property
                // named after the column.
                form.setRealName(result.getString("username"));
                form.setWfcode(result.getString("wfcode"));
                form.setWfname(result.getString("wfname"));
                al.add(form);
            }
        }catch(SQLException se){
            throw new WfInstLogHisDAOException(
                "[异常分析] 当调用WfInstLogHisDAO.getAllWfInstLogHis()时发生异常:\n"+
                "[异常分析] 当前SQL语句为:["+SELECT_ALL_WFINSTLOGHIS+"]\n"+
                "[异常分析] 异常信息为:"+se.toString()
                );
        }finally{
            // Closing runs result set, statement, connection, the reverse of opening.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 根据ID获得WfInstLogHisForm实体信息
     */
    public ArrayList getWfInstLogHisByID(String id)throws WfInstLogHisDAOException, ConnectionDAOException{
        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("WfInstLogHisDAO.getWfInstLogHisByID().PrepareSQL = "+SELECT_WFINSTLOGHIS_BYID);
            stmt = conn.prepareStatement(SELECT_WFINSTLOGHIS_BYID);
            // Only one placeholder is bound, so SELECT_WFINSTLOGHIS_BYID matches on the given id
            // alone and the constructor's form is not consulted.
            stmt.setString(1,id);
            result = stmt.executeQuery();
            while(result.next()){
                WfInstLogHisForm form = new WfInstLogHisForm();
                form.setWfid(result.getString("wfid"));
                form.setInitoperid(result.getString("initoperid"));
                form.setBegintime(result.getString("begintime"));
                form.setEndtime(result.getString("endtime"));
                form.setExpendcnt(result.getString("expendcnt"));
                form.setWfinstcontext(result.getString("wfinstcontext"));
                form.setWfinstid(result.getString("wfinstid"));
                form.setConsume(result.getString("consume"));
                form.setRealName(result.getString("username"));
                form.setWfcode(result.getString("wfcode"));
                form.setWfname(result.getString("wfname"));
                al.add(form);
            }
        }catch(SQLException se){
            throw new WfInstLogHisDAOException(
                "[异常分析] 当调用WfInstLogHisDAO.getWfInstLogHisByID(String id)时发生异常:\n"+
                "[异常分析] 当前SQL语句为:["+SELECT_WFINSTLOGHIS_BYID+"]\n"+
                "[异常分析] 当前SQL参数为:["+id+"]\n"+
                "[异常分析] 异常信息为:"+se.toString()
                );
        }finally{
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 根据传入参数来获得WfInstLogHisForm相关信息
     */
    public ArrayList getWfInstLogHisByCond(String condition)throws WfInstLogHisDAOException, ConnectionDAOException{
        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("WfInstLogHisDAO.getWfInstLogHisByCond().PrepareSQL = "+SELECT_ALL_WFINSTLOGHIS+condition);
            // condition is appended right after the SELECT_ALL text with no separator, so it must
            // bring its own leading space and clause, such as " where wfid='W1'"; an empty string
            // returns every row.
            stmt = conn.prepareStatement(SELECT_ALL_WFINSTLOGHIS+condition);
            result = stmt.executeQuery();
            while(result.next()){
                WfInstLogHisForm form = new WfInstLogHisForm();
                form.setWfid(result.getString("wfid"));
                form.setInitoperid(result.getString("initoperid"));
                form.setBegintime(result.getString("begintime"));
                form.setEndtime(result.getString("endtime"));
                form.setExpendcnt(result.getString("expendcnt"));
                form.setWfinstcontext(result.getString("wfinstcontext"));
                form.setWfinstid(result.getString("wfinstid"));
                form.setConsume(result.getString("consume"));
                form.setRealName(result.getString("username"));
                form.setWfcode(result.getString("wfcode"));
                form.setWfname(result.getString("wfname"));
                al.add(form);
            }
        }catch(SQLException se){
            throw new WfInstLogHisDAOException(
                "[异常分析] 当调用WfInstLogHisDAO.getWfInstLogHisByCond(String condition)时发生异常:\n"+
                "[异常分析] 当前SQL语句为:["+SELECT_ALL_WFINSTLOGHIS+condition+"]\n"+
                "[异常分析] 异常信息为:"+se.toString()
                );
        }finally{
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 通用的查询方法，根据传入的可以执行的SQL语句来进行查询并将结果封装成WfInstLogHisForm实体列表
     */
    public ArrayList runQuerySql(String sql)throws WfInstLogHisDAOException, ConnectionDAOException{
        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("WfInstLogHisDAO.runQuerySql().PrepareSQL = "+sql);
            // The caller's SQL must return all eleven columns read below, including username,
            // wfcode and wfname; if one is missing getString throws SQLException and no rows are
            // returned.
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while(result.next()){
                WfInstLogHisForm form = new WfInstLogHisForm();
                form.setWfid(result.getString("wfid"));
                form.setInitoperid(result.getString("initoperid"));
                form.setBegintime(result.getString("begintime"));
                form.setEndtime(result.getString("endtime"));
                form.setExpendcnt(result.getString("expendcnt"));
                form.setWfinstcontext(result.getString("wfinstcontext"));
                form.setWfinstid(result.getString("wfinstid"));
                form.setConsume(result.getString("consume"));
                form.setRealName(result.getString("username"));
                form.setWfcode(result.getString("wfcode"));
                form.setWfname(result.getString("wfname"));
                // Rows keep the order the database returns them in.
                al.add(form);
            }
        }catch(SQLException se){
            throw new WfInstLogHisDAOException(
                "[异常分析] 当调用WfInstLogHisDAO.runQuerySql(String sql)时发生异常:\n"+
                "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                "[异常分析] 异常信息为:"+se.toString()
                );
        }finally{
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }
    
    /**
     * 通用的操纵方法，根据传入的可以执行的SQL语句来进行操纵(DELETE,INSERT,UPDATE等)
     */
    public void runUpdateSql(String sql)throws WfInstLogHisDAOException, ConnectionDAOException{
        getConnection();
        try{
            log.info("WfInstLogHisDAO.runUpdateSql().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            // The SQL runs as given with no bound parameters, and the count of changed rows is
            // discarded.
            stmt.executeUpdate();
        }catch(SQLException se){
            throw new WfInstLogHisDAOException(
                "[异常分析] 当调用WfInstLogHisDAO.runUpdateSql(String sql)时发生异常:\n"+
                "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                "[异常分析] 异常信息为:"+se.toString()
                );
        }finally{
            closeStatement();closeConnection();
        }
    }
    
    /**
     * 通用的查询方法，根据传入的可以执行的SQL语句来进行查询并将结果封装成ArrayList列表，不封装成WfInstLogHisForm实体列表
     * 其中ArrayList列表中放置的就是结果集的第一条记录的字符串值
     */
    public ArrayList simplexResult(String sql)throws WfInstLogHisDAOException, ConnectionDAOException{
        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("WfInstLogHisDAO.simplexResult().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // Column count is taken from the prepared statement's metadata.
            rsmd = stmt.getMetaData();
            // Only the first row is read; with no rows the list stays empty.
            if(result.next()){
	            for(int i=0;i<rsmd.getColumnCount();i++){
	                // JDBC columns start at 1, so i + 1; a row with columns wfid and begintime
	                // gives a two-element list in that order.
	                al.add(result.getString(i+1));
	            }
            }
        }catch(SQLException se){
            throw new WfInstLogHisDAOException(
                "[异常分析] 当调用WfInstLogHisDAO.simplexResult(String sql)时发生异常:\n"+
                "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                "[异常分析] 异常信息为:"+se.toString()
                );
        }finally{
            // Statement and connection are closed here after the single-row read.
            closeStatement();closeConnection();
        }
        // The list holds plain strings, not WfInstLogHisForm objects.
        return al;
    }
}
