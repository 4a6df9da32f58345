/*
 * Moves model-tree records between ModelTreeForm objects and the database over JDBC, using
 * statement texts held in ModelTreeSQLStatement. The form given to the constructor supplies every
 * bound value for create, store and remove. The read methods build a new ModelTreeForm per row and
 * return them in a raw ArrayList. Each method opens a connection through the inherited
 * getConnection and works through the conn, stmt, result, cStmt and rsmd fields shared with
 * AbstractDAO. It closes them in a finally block, so no connection is held between calls. Two
 * stored-procedure paths return OUT strings, and each failure is rethrown as ModelTreeDAOException
 * carrying the statement text.
 */
package org.solvelor.application.console.modeltree.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.modeltree.bean.ModelTreeForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * tmp_modeltree 表的数据访问类，每个方法执行完毕后自行关闭链接。
 */
public class ModelTreeDAO extends AbstractDAO {
    /**
     * Source of the values bound by create, store and remove and printed in their error messages;
     * the query methods declare a local of the same name per row and leave this field untouched.
     */
    private ModelTreeForm form = null;

    /**
     * Keeps the form and runs the inherited getInstance and getLogInstance set-up once, before any
     * method calls getConnection or writes to log; the connection itself is opened per method, not
     * here.
     */
    public ModelTreeDAO(ModelTreeForm form) throws ConnectionDAOException {
        this.form = form;
        getInstance();
        getLogInstance();
    }
    /**
     * 新增方法
     * 处理步骤
     * 1、获取数据库链接
     * 2、生成SQL
     * 3、执行
     * 4、关闭链接
     */
    public synchronized void create() throws ModelTreeDAOException
            , ConnectionDAOException {
        //获取链接
        getConnection();
        try {
            log.info("ModelTreeDAO.create().PrepareSQL = " + ModelTreeSQLStatement.INSERT_MODELTREE);
            // 准备新增
            stmt = conn.prepareStatement(ModelTreeSQLStatement.INSERT_MODELTREE);
            // 字段赋值

            stmt.setString(1, form.getTmpDataId());
            // Placeholders 1 to 11 of INSERT_MODELTREE take these values in exactly this order, so
            // a column added or moved in the SQL needs the same change here; dataId is not bound
            // by the insert.
            stmt.setString(2, form.getPDataId());
            stmt.setString(3, form.getDataNm());
            stmt.setString(4, form.getAppDataId());
            stmt.setString(5, form.getRelDataCnt());
            stmt.setString(6, form.getPAppDataId());
            stmt.setString(7, form.getTaskNumId());
            stmt.setString(8, form.getBatchId());
            stmt.setString(9, form.getRocketId());
            stmt.setString(10, form.getDataLevel());
            stmt.setString(11, form.getSortseq());


            // 执行新增
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message embeds the SQL text and form.toString() so the failing values can be
            // read from it, and keeps the original SQLException only as its toString text.
            throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[" + ModelTreeSQLStatement.INSERT_MODELTREE + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Runs on success and on failure, so the statement and connection are released even
            // when the exception above is thrown; an update opens no result set, hence no
            // closeResultSet.
            closeStatement();
            closeConnection();
        }
    }
    /**
     * 修改方法
     * 处理步骤
     * 1、获取数据库链接
     * 2、生成SQL
     * 3、执行
     * 4、关闭链接
     */
    public void store() throws ModelTreeDAOException
            , ConnectionDAOException {
        //获取链接
        getConnection();
        try {
            log.info("ModelTreeDAO.store().PrepareSQL = " + ModelTreeSQLStatement.UPDATE_MODELTREE);
            // 准备修改
            stmt = conn.prepareStatement(ModelTreeSQLStatement.UPDATE_MODELTREE);
            // 字段赋值

            stmt.setString(1, form.getTmpDataId());
            // Binds the same eleven values in the same order as create, so both statements must
            // keep matching column lists.
            stmt.setString(2, form.getPDataId());
            stmt.setString(3, form.getDataNm());
            stmt.setString(4, form.getAppDataId());
            stmt.setString(5, form.getRelDataCnt());
            stmt.setString(6, form.getPAppDataId());
            stmt.setString(7, form.getTaskNumId());
            stmt.setString(8, form.getBatchId());
            stmt.setString(9, form.getRocketId());
            stmt.setString(10, form.getDataLevel());
            stmt.setString(11, form.getSortseq());
            // dataId is the one extra value beyond create's list, bound last as placeholder 12 of
            // UPDATE_MODELTREE.
            stmt.setString(12, form.getDataId());

            // 执行修改
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[" + ModelTreeSQLStatement.UPDATE_MODELTREE + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }
    /**
     * 删除方法
     * 处理步骤
     * 1、获取数据库链接
     * 2、生成SQL
     * 3、执行
     * 4、关闭链接
     */
    public void remove() throws ModelTreeDAOException
            , ConnectionDAOException {
        //获取链接
        getConnection();
        // Only dataId is bound, as the single placeholder of DELETE_MODELTREE; the other form
        // fields matter here only for the error message.
        try {
            log.info("ModelTreeDAO.remove().PrepareSQL = " + ModelTreeSQLStatement.DELETE_MODELTREE);
            // 准备删除
            stmt = conn.prepareStatement(ModelTreeSQLStatement.DELETE_MODELTREE);
            // 字段赋值

            stmt.setString(1, form.getDataId());

            // 执行删除
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[" + ModelTreeSQLStatement.DELETE_MODELTREE + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }
    /**
     * 获取所有信息
     * 处理步骤
     * 1、获取数据库链接
     * 2、生成SQL
     * 3、执行
     * 4、关闭链接
     */
    public ArrayList getAllModelTree() throws ModelTreeDAOException
            , ConnectionDAOException {
        //获取链接
        getConnection();
        // Created before the query so an empty result yields an empty list rather than null; the
        // list is raw and holds ModelTreeForm objects.
        ArrayList al = new ArrayList();
        try {
            log.info("ModelTreeDAO.getAllModelTree().PrepareSQL = " + ModelTreeSQLStatement.SELECT_ALL_MODELTREE);
            // 准备查询所有信息
            stmt = conn.prepareStatement(ModelTreeSQLStatement.SELECT_ALL_MODELTREE);
            // 执行查询所有信息
            result = stmt.executeQuery();

            // 得到结果集
            while (result.next()) {
                // A fresh form per row, shadowing the field, so each list element is independent
                // and the DAO's own form is not overwritten.
                ModelTreeForm form = new ModelTreeForm();

                // Column labels map to setters one to one, with p_dataId and p_appDataId feeding
                // setPDataId and setPAppDataId; a label absent from the result makes getString
                // throw SQLException, which the catch below wraps.
                form.setTmpDataId(result.getString("tmpDataId"));
                form.setPDataId(result.getString("p_dataId"));
                form.setDataNm(result.getString("dataNm"));
                form.setAppDataId(result.getString("appDataId"));
                form.setRelDataCnt(result.getString("relDataCnt"));
                form.setPAppDataId(result.getString("p_appDataId"));
                form.setTaskNumId(result.getString("taskNumId"));
                form.setBatchId(result.getString("batchId"));
                form.setRocketId(result.getString("rocketId"));
                form.setDataLevel(result.getString("dataLevel"));
                form.setSortseq(result.getString("sortseq"));
                form.setDataId(result.getString("dataId"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.getAllModelTree()时发生异常:\n[异常分析] 当前SQL语句为:[" + ModelTreeSQLStatement.SELECT_ALL_MODELTREE + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Closed in reverse order of opening: result set, then statement, then connection.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }
    /**
     * 根据ID获取对应信息
     * 处理步骤
     * 1、获取数据库链接
     * 2、生成预编译SQL
     * 3、设置参数
     * 4、执行
     * 5、关闭链接
     */
    public ArrayList getModelTreeByID(String id) throws ModelTreeDAOException
            , ConnectionDAOException {
        //获取链接
        getConnection();
        // Returned as a list even for a single id; it is empty when no row matches and holds every
        // row the statement returns if several match.
        ArrayList al = new ArrayList();
        try {
            log.info("ModelTreeDAO.getModelTreeByID().PrepareSQL = " + ModelTreeSQLStatement.SELECT_MODELTREE_BYID);
            // 准备查询
            stmt = conn.prepareStatement(ModelTreeSQLStatement.SELECT_MODELTREE_BYID);
            // 字段赋值

            stmt.setString(1, id);
            // 执行查询
            result = stmt.executeQuery();

            // 得到结果集
            while (result.next()) {
                ModelTreeForm form = new ModelTreeForm();

                form.setTmpDataId(result.getString("tmpDataId"));
                form.setPDataId(result.getString("p_dataId"));
                form.setDataNm(result.getString("dataNm"));
                form.setAppDataId(result.getString("appDataId"));
                form.setRelDataCnt(result.getString("relDataCnt"));
                form.setPAppDataId(result.getString("p_appDataId"));
                form.setTaskNumId(result.getString("taskNumId"));
                form.setBatchId(result.getString("batchId"));
                form.setRocketId(result.getString("rocketId"));
                form.setDataLevel(result.getString("dataLevel"));
                form.setSortseq(result.getString("sortseq"));
                form.setDataId(result.getString("dataId"));

                al.add(form);
            }
        } catch (SQLException se) {
            // Unlike the write methods, the message shows the id argument instead of the form,
            // since the form plays no part in this lookup.
            throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.getModelTreeByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[" + ModelTreeSQLStatement.SELECT_MODELTREE_BYID + "]\n[异常分析] 当前SQL参数为:[" + id + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }
    /**
     * 生成记录ID
     * 处理步骤
     * 1、获取数据库链接
     * 2、返回主键
     * 3、关闭链接
     */    
    public String getTmpDataId(String type, String sessionId, String userId) throws ModelTreeDAOException
            , ConnectionDAOException {
        // The initial empty string is never returned: a successful call replaces it with the OUT
        // value, which may be null, and a failure throws.
        String   tmpDataId = "";
        try {
            getConnection();
            log.info("ModelTreeDAO.getTmpDataId().PrepareCall = call pk_tmpmgt.pro_gentmp(?,?,?,?)");
            // Three IN strings fill positions 1 to 3, and position 4 is the OUT parameter holding
            // the generated id.
            cStmt = conn.prepareCall("call pk_tmpmgt.pro_gentmp(?,?,?,?)");
            cStmt.setString(1, type);
            cStmt.setString(2, sessionId);
            cStmt.setString(3, userId);
            // JDBC requires the OUT parameter to be registered before execute, and its value can
            // be read with getString only after execute.
            cStmt.registerOutParameter(4, Types.VARCHAR);
            
            cStmt.execute();
            tmpDataId = cStmt.getString(4);
        } catch (Exception se) {
            // This catch takes any Exception, not only SQLException, so anything of that kind
            // raised inside the try comes out as ModelTreeDAOException.
            throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.getModelTreeByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[call pk_tmpmgt.pro_gentmp]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Closes every handle the base class keeps, though only cStmt and the connection were
            // opened by this call.
            closeResultSet();
            closeStatement();
            closeCallableStatement();
            closeConnection();
        }
        return tmpDataId;
    }
    
    /**
     * 根据条件获取对应信息
     * 处理步骤
     * 1、获取数据库链接
     * 2、拼接查询条件生成SQL
     * 3、执行
     * 4、关闭链接
     */
    public ArrayList getModelTreeByCond(String condition) throws ModelTreeDAOException
            , ConnectionDAOException {
        //获取链接
        getConnection();
        ArrayList al = new ArrayList();
        try {
            // condition is appended verbatim to SELECT_ALL_MODELTREE, so it must bring its own
            // leading space and keyword, e.g. " where dataLevel = '2'"; a null argument appends
            // the text null. The log line prints only the base statement, while the exception
            // message shows the full text.
            log.info("ModelTreeDAO.getModelTreeByCond().PrepareSQL = " + ModelTreeSQLStatement.SELECT_ALL_MODELTREE);
            // 准备查询
            stmt = conn.prepareStatement(ModelTreeSQLStatement.SELECT_ALL_MODELTREE+condition);
            
            // 执行查询
            result = stmt.executeQuery();

            // 得到结果集
            while (result.next()) {
                ModelTreeForm form = new ModelTreeForm();

                form.setTmpDataId(result.getString("tmpDataId"));
                form.setPDataId(result.getString("p_dataId"));
                form.setDataNm(result.getString("dataNm"));
                form.setAppDataId(result.getString("appDataId"));
                form.setRelDataCnt(result.getString("relDataCnt"));
                form.setPAppDataId(result.getString("p_appDataId"));
                form.setTaskNumId(result.getString("taskNumId"));
                form.setBatchId(result.getString("batchId"));
                form.setRocketId(result.getString("rocketId"));
                form.setDataLevel(result.getString("dataLevel"));
                form.setSortseq(result.getString("sortseq"));
                form.setDataId(result.getString("dataId"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.getModelTreeByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[" + ModelTreeSQLStatement.SELECT_ALL_MODELTREE+condition + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 执行查询语句
     * 处理步骤
     * 1、获取数据库链接
     * 2、生成预编译SQL
     * 3、执行
     * 4、关闭链接
     */
    public ArrayList runQuerySql(String sql) throws ModelTreeDAOException
            , ConnectionDAOException {
        //获取链接
        getConnection();
        // Runs any caller-supplied SELECT, but the row mapping below reads all twelve model-tree
        // column labels, so the statement must return every one of them or the first getString on
        // a missing label fails.
        ArrayList al = new ArrayList();
        try {
            log.info("ModelTreeDAO.runQuerySql().PrepareSQL = " + sql);
            // 准备查询
            stmt = conn.prepareStatement(sql);
            // 执行查询
            result = stmt.executeQuery();
            while (result.next()) {
                ModelTreeForm form = new ModelTreeForm();

                form.setTmpDataId(result.getString("tmpDataId"));
                form.setPDataId(result.getString("p_dataId"));
                form.setDataNm(result.getString("dataNm"));
                form.setAppDataId(result.getString("appDataId"));
                form.setRelDataCnt(result.getString("relDataCnt"));
                form.setPAppDataId(result.getString("p_appDataId"));
                form.setTaskNumId(result.getString("taskNumId"));
                form.setBatchId(result.getString("batchId"));
                form.setRocketId(result.getString("rocketId"));
                form.setDataLevel(result.getString("dataLevel"));
                form.setSortseq(result.getString("sortseq"));
                form.setDataId(result.getString("dataId"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 执行更新语句
     * 处理步骤
     * 1、获取数据库链接
     * 2、生成预编译SQL
     * 3、执行更新
     * 4、关闭链接
     */
    public void runUpdateSql(String sql) throws ModelTreeDAOException
            , ConnectionDAOException {
        //获取链接
        getConnection();
        // Executes the caller's statement as given; the update count from executeUpdate is
        // discarded, so a statement that matches no rows still returns normally.
        try {
            log.info("ModelTreeDAO.runUpdateSql().PrepareSQL = " + sql);
            // 准备更新
            stmt = conn.prepareStatement(sql);
            // 执行更新
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 通过数据库提供的MetaData获取一条记录的结果集
     * 处理步骤
     * 1、获取数据库链接
     * 2、生成预编译SQL
     * 3、执行
     * 4、关闭链接
     */
    public ArrayList simplexResult(String sql) throws ModelTreeDAOException
            , ConnectionDAOException {
        //获取链接
        getConnection();
        // Holds at most one row, as strings in column order; e.g. a query returning rows (7, 'a')
        // and (8, 'b') yields ["7", "a"], and a query with no rows yields an empty list.
        ArrayList al = new ArrayList();
        try {
            log.info("ModelTreeDAO.simplexResult().PrepareSQL = " + sql);
            // 准备查询
            stmt = conn.prepareStatement(sql);
            // 执行查询
            result = stmt.executeQuery();
            // 得到MetaData
            rsmd = stmt.getMetaData();
            // if, not while: only the first row is read and any later rows are ignored.
            if (result.next()) {
                // The loop index is 0-based while JDBC columns start at 1, hence i + 1; the column
                // count comes from the statement's metadata.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }
    /**
     * 调用存储过程
     * 处理步骤
     * 1、获取数据库链接
     * 2、生成预编译SQL
     * 3、设置参数
     * 4、执行
     * 5、关闭链接
     */
     public String [] callProcedure(String procedureName,String [] inParams,int outParamsLength) throws ModelTreeDAOException
            , ConnectionDAOException {
        // Sized by the caller's count of OUT parameters; a negative count throws
        // NegativeArraySizeException before any connection is opened.
        String outParams[] = new String[outParamsLength];
        StringBuffer prepareName=new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        // Builds one ? per IN and OUT parameter: for procedureName p, two inParams and an
        // outParamsLength of 1 the loop gives "call p(?,?,?)", and with no parameters at all the
        // text stays "call p" with no parentheses.
        for(int i=0;i<inParams.length+outParamsLength;i++){
            if(i==0)prepareName.append("(");
            prepareName.append("?");
            if(i==inParams.length+outParamsLength-1) prepareName.append(")");
            else prepareName.append(",");
        }
        try {
            //获取链接
            getConnection();
            log.info("ModelTreeDAO.callProcedure().PrepareCall = " + prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
          // IN values occupy positions 1 to inParams.length in array order.
          for(int i=0;i<inParams.length;i++){
            cStmt.setString(i+1, inParams[i]);
          }
          // OUT parameters follow directly after the IN ones, each registered as VARCHAR: with two
          // IN values and one OUT, the OUT is position 3.
          for(int i=0;i<outParamsLength;i++){
            cStmt.registerOutParameter(inParams.length+i+1, Types.VARCHAR);
          }
            cStmt.execute();
          for(int i=0;i<outParamsLength;i++){
            // A null OUT value is stored as an empty string, so a returned array never holds null;
            // a non-null value is fetched twice from the statement.
            outParams[i]=cStmt.getString(inParams.length+i+1)==null?"":cStmt.getString(inParams.length+i+1);
          }
        } catch (SQLException se) {
            // Only SQLException is caught here; anything else thrown inside the try leaves the
            // method unchanged, after the finally block has closed the handles.
            throw new ModelTreeDAOException("[异常分析] 当调用ModelTreeDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeCallableStatement();
            closeConnection();
        }
        return outParams;
    }
}
