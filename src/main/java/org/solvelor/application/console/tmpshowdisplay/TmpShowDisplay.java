/*
 * Wraps a lazily built TmpShowDisplayDAO for the TMP_SHOW_DISPLAY table and the
 * v_app_show_display_tmp view, and turns every DAO or connection failure into a
 * TmpShowDisplayException. The form given at construction goes to the DAO on first use, so create,
 * store and remove act on that form's values. The other methods take their keys as arguments and
 * build SQL text themselves, with single quotes doubled. A typical flow fills the table from a
 * grid's columns with createByColumn, reads rows back by template and mark, and resets marks with
 * clearDisplayMark.
 */
package org.solvelor.application.console.tmpshowdisplay;

import java.util.ArrayList;

import org.solvelor.application.console.tmpshowdisplay.bean.TmpShowDisplayForm;
import org.solvelor.application.console.tmpshowdisplay.dao.TmpShowDisplayDAO;
import org.solvelor.application.console.tmpshowdisplay.dao.TmpShowDisplayDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 模板数据明细临时表
 *
 */
public class TmpShowDisplay
{
    /**
     * 表单类，用于存值
     */

    private TmpShowDisplayForm form = null;

    /**
     * 默认构造函数
     */
    public TmpShowDisplay()
    {
        // The DAO built later receives this empty form, so this constructor suits the methods that
        // take their keys as arguments.
        form = new TmpShowDisplayForm();
    }

    /**
     * 带表单参数的构造函数
     *
     * @param form TmpShowDisplayForm
     */
    public TmpShowDisplay(TmpShowDisplayForm form)
    {
        // The form is kept by reference and handed to the DAO on first use, so changes made to it
        // before that first call are in the object the DAO receives.
        this.form = form;
    }

    /**
     * 例行方法，返回该类需要处理的SQL任务
     *
     * @return TmpShowDisplayDAO
     */
    protected TmpShowDisplayDAO getDAO() throws TmpShowDisplayException
    {
        // The DAO is built once per instance and then reused; if the connection fails, dao stays
        // null and the next call tries again.
        if (dao == null)
        {
            try
            {
                dao = new TmpShowDisplayDAO(form);
            }
            catch (ConnectionDAOException ce)
            {
                // Only the text of the connection error goes into the new exception.
                throw new TmpShowDisplayException(ce.toString());
            }
        }
        return dao;

    }

    private TmpShowDisplayDAO dao = null;

    /**
     * 将表单中的新增进行处理
     *
     * @throws TmpShowDisplayException
     */
    public void create() throws TmpShowDisplayException
    {
        try
        {
            // Both DAO errors and connection errors are rewrapped, so callers need to catch only
            // TmpShowDisplayException.
            getDAO().create();
        }
        catch (TmpShowDisplayDAOException te)
        {
            throw new TmpShowDisplayException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new TmpShowDisplayException(ce);
        }

    }

    /**
     * 将表单中的修改进行处理
     *
     * @throws TmpShowDisplayException
     */
    public void store() throws TmpShowDisplayException
    {
        try
        {
            getDAO().store();
        }
        catch (TmpShowDisplayDAOException te)
        {
            throw new TmpShowDisplayException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new TmpShowDisplayException(ce);
        }

    }

    /**
     * 将表单中的删除进行处理
     *
     * @throws TmpShowDisplayException
     */
    public void remove() throws TmpShowDisplayException
    {
        try
        {
            getDAO().remove();
        }
        catch (TmpShowDisplayDAOException te)
        {
            throw new TmpShowDisplayException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new TmpShowDisplayException(ce);
        }

    }

    /**
     * 返回所有表模板数据明细临时表纪录集合
     *
     * @throws TmpShowDisplayException
     * @return ArrayList
     */
    public ArrayList getAllTmpShowDisplay() throws TmpShowDisplayException
    {
        // This empty list is always replaced by the DAO's result or abandoned by a thrown
        // exception, so it is never what gets returned.
        ArrayList al = new ArrayList();
        try
        {
            al = getDAO().getAllTmpShowDisplay();
        }
        catch (TmpShowDisplayDAOException te)
        {
            throw new TmpShowDisplayException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new TmpShowDisplayException(ce);
        }
        return al;
    }

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value)
	{
		// Each single quote is doubled so the value can sit inside a quoted SQL literal, e.g. a'b
		// becomes a''b; null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 将指定表格的可显示列插入模板数据明细临时表
	 * @param gridCode 表格代码<br>
	 * @param tshowmodeid 模板ID<br>
	 */
    	public void createByColumn(String gridCode,String tshowmodeid) throws TmpShowDisplayException
	{
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO TMP_SHOW_DISPLAY");
		sb.append(" (tshowmodeid ,colid ,dismk ,disseq )");
		sb.append(" Select ");
		// A null template id is written as SQL NULL, and any other id becomes a quoted literal,
		// e.g. T1 gives 'T1'.
		sb.append(tshowmodeid == null ? "null" : "'" + escapeSql(tshowmodeid) + "'");
		// Each copied column starts with dismk 0 and takes its disseq from the column's orderseq.
		sb.append(",colid,0,orderseq From adm_gridcolumn ");
		// Only columns whose grid has gcd equal to gridCode and displaymk 0 are copied; the
		// statement does not skip columns already present for the template.
		sb.append(" Where Exists(Select 'x' From adm_grid Where adm_grid.gid=ADM_GRIDCOLUMN.gid ");
		sb.append("    And displaymk=0   And adm_grid.gcd='");
		sb.append(escapeSql(gridCode));
		sb.append("') ");
		try
		{
			getDAO().runUpdateSql(sb.toString());

		}
		catch (TmpShowDisplayDAOException te)
		{
			throw new TmpShowDisplayException(te);
		}
		catch (ConnectionDAOException ce)
		{
			throw new TmpShowDisplayException(ce);
		}

	}
	/////////////////////////////////////////////////////////////////////////
	//V_APP_SHOW_DISPLAY_TMP
	/////////////////////////////////////////////////////////////////////////
	/**
	 * 根据模板临时表ID获得ArrayList<br>
	 * @param tshowmodeid 模板ID<br>
	 * @return ArrayList<br>
	 */
	public ArrayList getShowDisplayBytShowModeId(String tshowmodeid) throws TmpShowDisplayException
	{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_app_show_display_tmp ");
		// WHERE 1 = 1 lets each following condition start with AND.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND tshowmodeid = '");
	    sb.append(escapeSql(tshowmodeid));
		sb.append("'");
		
				
		// Rows for the template come back in disseq order.
		sb.append(" ORDER BY ");
		sb.append(" disseq ");
		try
		{
			al = getDAO().runQuerySql(sb.toString());
		}
		catch (TmpShowDisplayDAOException te)
		{
			throw new TmpShowDisplayException(te);
		}
		catch (ConnectionDAOException ce)
		{
			throw new TmpShowDisplayException(ce);
		}

		return al;
	}
	/////////////////////////////////////////////////////////////////////////
	//V_APP_SHOW_DISPLAY_TMP
	/////////////////////////////////////////////////////////////////////////
	/**
	 * 根据模板ID、是否已选择状态获得ArrayList<br>
	 * @param tshowmodeid 模板ID<br>
	 * @param dismk 已选择标识<br>
	 * @return ArrayList<br>
	 */
	public ArrayList getShowDisplay(String tshowmodeid, String dismk) throws TmpShowDisplayException
	{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_app_show_display_tmp ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND tshowmodeid = '");
		sb.append(escapeSql(tshowmodeid));
		sb.append("'");
		sb.append(" AND dismk = '");
		sb.append(escapeSql(dismk));
		sb.append("'");
		// A mark of 0 sorts by disseq and any other mark by orderSeq; e.g. dismk 1 gives order by
		// orderSeq.
		if ("0".equals(dismk))
		{
			sb.append(" order by disseq");
		}
		else
		{
			sb.append(" order by orderSeq");
		}
		try
		{
			al = getDAO().runQuerySql(sb.toString());
		}
		catch (TmpShowDisplayDAOException nde)
		{
			throw new TmpShowDisplayException(nde);
		}
		catch (ConnectionDAOException ce)
		{
			throw new TmpShowDisplayException(ce);
		}

		return al;

	}

	/**
	 * 将指定模板的所有明细的已选择标识置为1
	 * @param tshowmodeid 模板ID<br>
	 */
	public void clearDisplayMark(String tshowmodeid) throws TmpShowDisplayException
	{
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE TMP_SHOW_DISPLAY ");
		sb.append(" SET ");
		// Every row of the template gets dismk 1, including rows that already had it; rows of
		// other templates are not touched.
		sb.append(" dismk =  '1'");
		sb.append(" WHERE tshowmodeid = '");
		sb.append(escapeSql(tshowmodeid));
		sb.append("'");
		try
		{
			getDAO().runUpdateSql(sb.toString());
		}
		catch (TmpShowDisplayDAOException nde)
		{
			throw new TmpShowDisplayException(nde);
		}
		catch (ConnectionDAOException ce)
		{
			throw new TmpShowDisplayException(ce);
		}

	}
}
