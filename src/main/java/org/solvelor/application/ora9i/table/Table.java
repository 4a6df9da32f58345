/*
 * Adds page-level queries on top of BaseTable. It overrides getAllTable, and getTablesByUsername
 * lists an owner's tables and views through a raw SQL query run by the shared DAO. Unlike the base
 * class, its exceptions are wrapped without a message code.
 */
package org.solvelor.application.ora9i.table;

import java.util.ArrayList;

import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.ora9i.table.bean.TableForm;
import org.solvelor.application.ora9i.table.dao.TableDAOException;

/**
 * 该类为对象级别的控制类，存储关于页面级别的业务控制逻辑。
 * 例：获取表单元素
 *  
 *
 */
public class Table extends BaseTable {

    public Table() {
    }

    public Table(TableForm form) {
        super(form);
    }

    /**
     * 获取所有记录的列表，而不是总数
     */
    public ArrayList getAllTable() throws TableException {
        // Unlike BaseTable.getAllTable, this version builds TableException without a message code.
        ArrayList al = new ArrayList();
        try {
            al = getDAO().getAllTable();
        } catch (TableDAOException te) {
            throw new TableException(te);
        } catch (ConnectionDAOException ce) {
            throw new TableException(ce);
        }
        return al;
    }
    
    /**
     * 按用户查询表（包括视图）
     * @param username
     * @return
     * @throws TableException 
     */
    public ArrayList getTablesByUsername(String username) throws TableException {
    	// Builds one query over the union of dba_tables and dba_views; views get an empty
    	// tablespace. The result is filtered by owner and sorted by table_name. Single quotes are
    	// doubled, so O'NEIL becomes 'O''NEIL' inside the literal.
    	ArrayList al = new ArrayList();
    	StringBuffer sb = new StringBuffer();
    	sb.append(" select * from(select table_name,owner,tablespace_name from dba_tables union select view_name,owner,'' from dba_views)");
    	sb.append(" where owner = '");
    	// 单引号转义，防止SQL注入
    	sb.append(username == null ? null : username.replace("'", "''"));
    	sb.append("'");
    	sb.append(" ORDER BY ");
    	sb.append(" table_name ");
    	
    	try{
    		al = getDAO().runQuerySql(sb.toString());
    	}catch(TableDAOException te){
    		throw new TableException(te);
        }catch (ConnectionDAOException ce) {
            throw new TableException(ce);
        }
    	return al;
    	
    }
}
