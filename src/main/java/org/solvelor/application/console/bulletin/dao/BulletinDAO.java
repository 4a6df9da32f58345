/*
 * Reads and writes bulletin records over JDBC for one BulletinForm bound at construction. create,
 * store and remove take their parameters from that bound form. The query methods build a fresh
 * BulletinForm for each row and return them in a raw ArrayList. Every method follows the same
 * sequence: get a connection from the inherited base, log the SQL, prepare and run it, then close
 * the statement and connection in finally. The connection, statement, result set and metadata are
 * inherited instance fields, so each call overwrites what the previous call left in them.
 */
package org.solvelor.application.console.bulletin.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.bulletin.bean.BulletinForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BulletinDAO extends AbstractDAO {

    /**
     * Source of parameters for create, store and remove. The query methods never read it, and
     * their local variables of the same name shadow it.
     */
    private BulletinForm form = null;

    /**
     * The form is stored before the two inherited setup calls run. A ConnectionDAOException from
     * either of them propagates, so construction fails.
     */
    public BulletinDAO(BulletinForm form) throws ConnectionDAOException {
        this.form = form;
        super.getInstance();
        super.getLogInstance();
    }

    /**
     * Inserts one bulletin built from the bound form. It is synchronized on this instance, so
     * concurrent create calls on the same object run one after another; the other methods carry no
     * such lock.
     */
    public synchronized void create() throws BulletinDAOException, ConnectionDAOException {
        super.getConnection();
        try {
            // Logged before prepareStatement, so the SQL text reaches the log even when preparing
            // it fails.
            log.info("BulletinDAO.create().PrepareSQL = " + BulletinSQLStatement.INSERT_BULLETIN);
            stmt = conn.prepareStatement(BulletinSQLStatement.INSERT_BULLETIN);
            // The six placeholders are bound in a fixed order: bcoperid, bctime, bcusername,
            // bulletintitle, expiretime, linkfile. INSERT_BULLETIN must expect its values in this
            // order. Every value is bound as a string, the times included.
            stmt.setString(1, form.getBcoperid());
            stmt.setString(2, form.getBctime());
            stmt.setString(3, form.getBcusername());
            stmt.setString(4, form.getBulletintitle());
            stmt.setString(5, form.getExpiretime());
            stmt.setString(6, form.getLinkfile());
            // The affected row count is discarded, so the caller gets no count of inserted rows.
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message holds the SQL text, the bound form's toString() and the SQLException
            // text. The original exception is passed only as text, not as a cause.
            throw new BulletinDAOException(new StringBuilder()
                    .append("[异常分析] 当调用BulletinDAO.insert()时发生异常:")
                    .append("\n")
                    .append("[异常分析] 当前SQL语句为:[")
                    .append(BulletinSQLStatement.INSERT_BULLETIN).append("]")
                    .append("\n")
                    .append("[异常分析] 当前SQL参数为:[")
                    .append("\n")
                    .append(form.toString()).append("]")
                    .append("\n")
                    .append("[异常分析] 异常信息为:").append(se.toString())
                    .toString());
        } finally {
            // Runs on success and failure alike, closing the statement before the connection.
            super.closeStatement();
            super.closeConnection();
        }
    }

    /**
     * Binds the same six fields as create, then the bulletin id as the seventh placeholder, which
     * UPDATE_BULLETIN must expect last. If no row has that id, executeUpdate affects zero rows and
     * no exception is raised.
     */
    public void store() throws BulletinDAOException, ConnectionDAOException {
        super.getConnection();
        try {
            log.info("BulletinDAO.store().PrepareSQL = " + BulletinSQLStatement.UPDATE_BULLETIN);
            stmt = conn.prepareStatement(BulletinSQLStatement.UPDATE_BULLETIN);
            stmt.setString(1, form.getBcoperid());
            stmt.setString(2, form.getBctime());
            stmt.setString(3, form.getBcusername());
            stmt.setString(4, form.getBulletintitle());
            stmt.setString(5, form.getExpiretime());
            stmt.setString(6, form.getLinkfile());
            stmt.setString(7, form.getBulletinId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            // Same message layout as create, with the bound form's values included.
            throw new BulletinDAOException(new StringBuilder()
                    .append("[异常分析] 当调用BulletinDAO.store()时发生异常:")
                    .append("\n")
                    .append("[异常分析] 当前SQL语句为:[")
                    .append(BulletinSQLStatement.UPDATE_BULLETIN).append("]")
                    .append("\n")
                    .append("[异常分析] 当前SQL参数为:[")
                    .append("\n")
                    .append(form.toString()).append("]")
                    .append("\n")
                    .append("[异常分析] 异常信息为:").append(se.toString())
                    .toString());
        } finally {
            super.closeStatement();
            super.closeConnection();
        }
    }

    /**
     * Deletes by the bound form's bulletin id alone; the other fields of the form are ignored,
     * although the whole form still appears in the failure message.
     */
    public void remove() throws BulletinDAOException, ConnectionDAOException {
        super.getConnection();
        try {
            log.info("BulletinDAO.remove().PrepareSQL = " + BulletinSQLStatement.DELETE_BULLETIN);
            stmt = conn.prepareStatement(BulletinSQLStatement.DELETE_BULLETIN);
            stmt.setString(1, form.getBulletinId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new BulletinDAOException(new StringBuilder()
                    .append("[异常分析] 当调用BulletinDAO.remove()时发生异常:")
                    .append("\n")
                    .append("[异常分析] 当前SQL语句为:[")
                    .append(BulletinSQLStatement.DELETE_BULLETIN).append("]")
                    .append("\n")
                    .append("[异常分析] 当前SQL参数为:[")
                    .append("\n")
                    .append(form.toString()).append("]")
                    .append("\n")
                    .append("[异常分析] 异常信息为:").append(se.toString())
                    .toString());
        } finally {
            super.closeStatement();
            super.closeConnection();
        }
    }

    /**
     * Returns one new BulletinForm per row of SELECT_ALL_BULLETIN, or an empty list when there are
     * no rows. The list is returned only on success; on an SQLException the thrown exception
     * replaces it, so a caller never receives a partly filled list.
     */
    public ArrayList getAllBulletin() throws BulletinDAOException, ConnectionDAOException {
        super.getConnection();
        // Created before the try so that the return after finally can see it.
        ArrayList al = new ArrayList();
        try {
            log.info("BulletinDAO.getAllBulletin().PrepareSQL = " + BulletinSQLStatement.SELECT_ALL_BULLETIN);
            stmt = conn.prepareStatement(BulletinSQLStatement.SELECT_ALL_BULLETIN);
            result = stmt.executeQuery();
            while (result.next()) {
                // Nine columns are copied by name, including isNew and isNewName, which create and
                // store never write. The query must supply all nine names, or getString throws and
                // the whole call fails.
                BulletinForm form = new BulletinForm();
                form.setBcoperid(result.getString("bcoperid"));
                form.setBctime(result.getString("bctime"));
                form.setBcusername(result.getString("bcusername"));
                form.setBulletintitle(result.getString("bulletintitle"));
                form.setExpiretime(result.getString("expiretime"));
                form.setLinkfile(result.getString("linkfile"));
                form.setBulletinId(result.getString("bulletinId"));
                form.setIsNew(result.getString("isNew"));
                form.setIsNewName(result.getString("isNewName"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new BulletinDAOException(new StringBuilder()
                    .append("[异常分析] 当调用BulletinDAO.getAllBulletin()时发生异常:")
                    .append("\n")
                    .append("[异常分析] 当前SQL语句为:[")
                    .append(BulletinSQLStatement.SELECT_ALL_BULLETIN).append("]")
                    .append("\n")
                    .append("[异常分析] 异常信息为:").append(se.toString())
                    .toString());
        } finally {
            // Closed in reverse order of opening: result set, then statement, then connection.
            super.closeResultSet();
            super.closeStatement();
            super.closeConnection();
        }
        return al;
    }

    /**
     * Uses the same row mapping as getAllBulletin, with the id bound as the single parameter. It
     * returns a list rather than one form, and the list is empty when the id matches nothing.
     */
    public ArrayList getBulletinById(String id) throws BulletinDAOException, ConnectionDAOException {
        super.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("BulletinDAO.getBulletinById().PrepareSQL = " + BulletinSQLStatement.SELECT_BULLETIN_BYID);
            stmt = conn.prepareStatement(BulletinSQLStatement.SELECT_BULLETIN_BYID);
            stmt.setString(1, id);
            result = stmt.executeQuery();
            while (result.next()) {
                BulletinForm form = new BulletinForm();
                form.setBcoperid(result.getString("bcoperid"));
                form.setBctime(result.getString("bctime"));
                form.setBcusername(result.getString("bcusername"));
                form.setBulletintitle(result.getString("bulletintitle"));
                form.setExpiretime(result.getString("expiretime"));
                form.setLinkfile(result.getString("linkfile"));
                form.setBulletinId(result.getString("bulletinId"));
                form.setIsNew(result.getString("isNew"));
                form.setIsNewName(result.getString("isNewName"));
                al.add(form);
            }
        } catch (SQLException se) {
            // Unlike the later query methods, this message also records the bound id.
            throw new BulletinDAOException(new StringBuilder()
                    .append("[异常分析] 当调用BulletinDAO.getBulletinByID(String id)时发生异常:")
                    .append("\n")
                    .append("[异常分析] 当前SQL语句为:[")
                    .append(BulletinSQLStatement.SELECT_BULLETIN_BYID).append("]")
                    .append("\n")
                    .append("[异常分析] 当前SQL参数为:[").append(id).append("]")
                    .append("\n")
                    .append("[异常分析] 异常信息为:").append(se.toString())
                    .toString());
        } finally {
            super.closeResultSet();
            super.closeStatement();
            super.closeConnection();
        }
        return al;
    }

    /**
     * condition is appended directly to SELECT_ALL_BULLETIN with no separator, so it must begin
     * with its own space. Without that space its first word runs into the last word of the base
     * statement.
     */
    public ArrayList getBulletinByCond(String condition) throws BulletinDAOException, ConnectionDAOException {
        super.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("BulletinDAO.getBulletinByCond().PrepareSQL = " + BulletinSQLStatement.SELECT_ALL_BULLETIN + condition);
            stmt = conn.prepareStatement(BulletinSQLStatement.SELECT_ALL_BULLETIN + condition);
            result = stmt.executeQuery();
            while (result.next()) {
                BulletinForm form = new BulletinForm();
                form.setBcoperid(result.getString("bcoperid"));
                form.setBctime(result.getString("bctime"));
                form.setBcusername(result.getString("bcusername"));
                form.setBulletintitle(result.getString("bulletintitle"));
                form.setExpiretime(result.getString("expiretime"));
                form.setLinkfile(result.getString("linkfile"));
                form.setBulletinId(result.getString("bulletinId"));
                form.setIsNew(result.getString("isNew"));
                form.setIsNewName(result.getString("isNewName"));
                al.add(form);
            }
        } catch (SQLException se) {
            // The message carries the combined SQL text but no separately bound values, since this
            // statement has none.
            throw new BulletinDAOException(new StringBuilder()
                    .append("[异常分析] 当调用BulletinDAO.getBulletinByCond(String condition)时发生异常:")
                    .append("\n")
                    .append("[异常分析] 当前SQL语句为:[")
                    .append(BulletinSQLStatement.SELECT_ALL_BULLETIN + condition).append("]")
                    .append("\n")
                    .append("[异常分析] 异常信息为:").append(se.toString())
                    .toString());
        } finally {
            super.closeResultSet();
            super.closeStatement();
            super.closeConnection();
        }
        return al;
    }


    /**
     * Runs caller-supplied SQL with no parameters. The result must include all nine bulletin
     * column names read below, or the mapping throws and the call fails with BulletinDAOException.
     */
    public ArrayList runQuerySql(String sql) throws BulletinDAOException, ConnectionDAOException {
        super.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("BulletinDAO.runQuerySql().PrepareSQL = " + sql);
            // The statement text is used as given, with no placeholders bound.
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while (result.next()) {
                BulletinForm form = new BulletinForm();
                form.setBcoperid(result.getString("bcoperid"));
                form.setBctime(result.getString("bctime"));
                form.setBcusername(result.getString("bcusername"));
                form.setBulletintitle(result.getString("bulletintitle"));
                form.setExpiretime(result.getString("expiretime"));
                form.setLinkfile(result.getString("linkfile"));
                form.setBulletinId(result.getString("bulletinId"));
                form.setIsNew(result.getString("isNew"));
                form.setIsNewName(result.getString("isNewName"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new BulletinDAOException(new StringBuilder()
                    .append("[异常分析] 当调用BulletinDAO.runQuerySql(String sql)时发生异常:")
                    .append("\n")
                    .append("[异常分析] 当前SQL语句为:[")
                    .append(sql).append("]")
                    .append("\n")
                    .append("[异常分析] 异常信息为:").append(se.toString())
                    .toString());
        } finally {
            super.closeResultSet();
            super.closeStatement();
            super.closeConnection();
        }
        return al;
    }

    /**
     * Executes caller-supplied SQL through executeUpdate; the affected row count is discarded.
     */
    public void runUpdateSql(String sql) throws BulletinDAOException, ConnectionDAOException {
        super.getConnection();
        try {
            log.info("BulletinDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new BulletinDAOException(new StringBuilder()
                    .append("[异常分析] 当调用BulletinDAO.runUpdateSql(String sql)时发生异常:")
                    .append("\n")
                    .append("[异常分析] 当前SQL语句为:[")
                    .append(sql).append("]")
                    .append("\n")
                    .append("[异常分析] 异常信息为:").append(se.toString())
                    .toString());
        } finally {
            super.closeStatement();
            super.closeConnection();
        }
    }

    /**
     * Returns the first column of the count query as a string. It stays the empty string when the
     * query returns no rows. With several rows, only the last row's value survives, because each
     * pass overwrites count.
     */
    public String getCountByCond(String condition) throws BulletinDAOException, ConnectionDAOException {
        super.getConnection();
        String count = "";
        try {
            log.info("BulletinDAO.getCountByCond().PrepareSQL = " + BulletinSQLStatement.COUNT_ALL_BULLETIN + condition);
            // condition is appended with no separator, the same as in getBulletinByCond.
            stmt = conn.prepareStatement(BulletinSQLStatement.COUNT_ALL_BULLETIN + condition);
            result = stmt.executeQuery();
            // The metadata supplies the name of column one, and that name is then used to read the
            // column from each row.
            rsmd = stmt.getMetaData();
            while (result.next()) {
                count = result.getString(rsmd.getColumnName(1));
            }

        } catch (SQLException se) {
            throw new BulletinDAOException(new StringBuilder()
                    .append("[异常分析] 当调用BulletinDAO.getCountByCond(String condition)时发生异常:")
                    .append("\n")
                    .append("[异常分析] 当前SQL语句为:[")
                    .append(BulletinSQLStatement.COUNT_ALL_BULLETIN + condition).append("]")
                    .append("\n")
                    .append("[异常分析] 异常信息为:").append(se.toString())
                    .toString());
        } finally {
            super.closeStatement();
            super.closeConnection();
        }
        return count;
    }


    // Collects every column value of every row into one flat list.
    public ArrayList simplexResult(String sql) throws BulletinDAOException, ConnectionDAOException {
        // Values are ordered row by row: two rows of three columns give six entries, the first
        // row's three and then the second row's three. An empty result gives an empty list.
        super.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("BulletinDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // The column count from this metadata sets how many values each row adds to the list.
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // JDBC column indexes start at 1, so loop index i reads column i + 1. The column
                // count is read again from the metadata on each pass.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    // Every value is stored as a string whatever its column type, and an SQL NULL
                    // becomes a null entry in the list.
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new BulletinDAOException(new StringBuilder()
                    .append("[异常分析] 当调用BulletinDAO.simplexResult(String sql)时发生异常:")
                    .append("\n")
                    .append("[异常分析] 当前SQL语句为:[")
                    .append(sql).append("]")
                    .append("\n")
                    .append("[异常分析] 异常信息为:").append(se.toString())
                    .toString());
        } finally {
            super.closeStatement();
            super.closeConnection();
        }
        return al;
    }
}
