/*
 * Business layer for display-panel rows. create, store and remove hand the bound ShowDisplayForm
 * to a ShowDisplayDAO, while the query and mark-clearing methods build SQL text themselves and run
 * it through the DAO. DAO and connection failures are rethrown as ShowDisplayException. Reads
 * built here go to the view v_app_show_display, and the one write built here targets the table
 * APP_SHOW_DISPLAY.
 */
package org.solvelor.application.console.showdisplay;

import java.util.ArrayList;

import org.solvelor.application.console.showdisplay.bean.ShowDisplayForm;
import org.solvelor.application.console.showdisplay.dao.ShowDisplayDAO;
import org.solvelor.application.console.showdisplay.dao.ShowDisplayDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 *
 * <p>标题: 显示面板数据业务模块</p>
 */

public class ShowDisplay
{
    //表单
    private ShowDisplayForm form = null;
    //数据处理列表
    private ShowDisplayDAO dao = null;
    /**
     * 默认函数
     */
    public ShowDisplay()
    {
        // Binds an empty ShowDisplayForm; the query methods take their filters as arguments rather
        // than from the form.
        this.form = new ShowDisplayForm();
    }

    /**
     * 实例函数2
     * @param form ShowDisplayForm
     */
    public ShowDisplay(ShowDisplayForm form)
    {
        this.form = form;
    }

    /**
     * 获得数据处理DAO
     * @return showdisplayDAO
     * @throws ShowDisplayException
     */
    protected ShowDisplayDAO getDAO() throws ShowDisplayException
    {
        // The DAO is created once, on first use, from the form held at that moment, and reused by
        // every later call on this object.
        if (dao == null)
        {
            try
            {
                dao = new ShowDisplayDAO(form);
            }
            catch (ConnectionDAOException ce)
            {
                // A connection failure while building the DAO surfaces here as
                // ShowDisplayException, before any statement runs.
                throw new ShowDisplayException(ce.toString());
            }
        }
        return dao;
    }

    /**
     * 转义SQL字符串中的单引号
     */
    private static String escapeSql(String value)
    {
        // Each single quote is doubled so it stays inside the quoted SQL literal, e.g. a'b becomes
        // a''b; null stays null, and StringBuffer.append then writes the text null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 新增
     * @throws ShowDisplayException
     */
    public void create() throws ShowDisplayException
    {
        try
        {
            getDAO().create();
        }
        catch (ShowDisplayDAOException te)
        {
            throw new ShowDisplayException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new ShowDisplayException(ce);
        }
    }
    /**
     * 存储
     * @throws ShowDisplayException
     */
    public void store() throws ShowDisplayException
    {
        try
        {
            getDAO().store();
        }
        catch (ShowDisplayDAOException te)
        {
            throw new ShowDisplayException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new ShowDisplayException(ce);
        }
    }

    /**
     * 删除
     * @throws ShowDisplayException
     */
    public void remove() throws ShowDisplayException
    {
        try
        {
            getDAO().remove();
        }
        catch (ShowDisplayDAOException te)
        {
            throw new ShowDisplayException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new ShowDisplayException(ce);
        }
    }

    /**
     * 获得所有记录
     * @return ArrayList
     * @throws ShowDisplayException
     */
    public ArrayList getAllShowDisplay() throws ShowDisplayException
    {
        // The empty list is replaced by the DAO's result; if the DAO throws, this method throws
        // too, so the empty list is never returned on failure.
        ArrayList al = new ArrayList();
        try
        {
            al = getDAO().getAllShowDisplay();
        }
        catch (ShowDisplayDAOException te)
        {
            throw new ShowDisplayException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new ShowDisplayException(ce);
        }
        return al;
    }

    /**
     * 根据myqryid获得记录
     * @param myqryid String
     * @return ArrayList
     * @throws ShowDisplayException
     */
    public ArrayList getShowDisplayByMyQryId(String myqryid) throws ShowDisplayException
    {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_app_show_display ");//这里是视图名
        // 1 = 1 lets each filter after it start with AND. For myqryid q1 the text is SELECT * FROM
        // v_app_show_display WHERE 1 = 1 AND myqryid = 'q1' ORDER BY disseq.
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND myqryid = '");
        sb.append(escapeSql(myqryid));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" disseq ");
        try
        {
            al = getDAO().runQuerySql(sb.toString());//这里runQuerySql直接返回arraylist型，所以可以直接赋值
        }
        catch (ShowDisplayDAOException te)
        {
            throw new ShowDisplayException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new ShowDisplayException(ce);
        }
        return al;
    }
    /*
     * 清洗MARK代码
     */
    public void clearDisplayMark(String myqryid) throws ShowDisplayException
    {
        StringBuffer sb = new StringBuffer();
        sb.append(" UPDATE APP_SHOW_DISPLAY ");
        sb.append(" SET ");
        // Every row with this myqryid gets dismk 1, whatever its previous value.
        sb.append(" dismk =  '1'");
        sb.append(" WHERE myqryid = '");
        sb.append(escapeSql(myqryid));
        sb.append("'");
        try
        {
            // runUpdateSql is used because this statement changes rows rather than returning them.
            getDAO().runUpdateSql(sb.toString());//注意要用updata语句而不是select语句
        }
        catch (ShowDisplayDAOException te)
        {
            throw new ShowDisplayException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new ShowDisplayException(ce);
        }
    }

    /*
     *通过DISMK代码查找对应的ARRAYLIST
     */
    public ArrayList getShowDisplay(String myqryid,String dismk) throws ShowDisplayException
    {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_app_show_display ");//这里是视图名
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND myqryid = '");
        sb.append(escapeSql(myqryid));
        sb.append("'");
        sb.append(" AND dismk = '");
        sb.append(escapeSql(dismk));
        sb.append("'");
        // dismk 0 sorts by disseq; any other value, null included, sorts by orderSeq.
        if("0".equals(dismk))
        sb.append(" order by disseq");
        else
        sb.append(" order by orderSeq");

        try
        {
            al = getDAO().runQuerySql(sb.toString());
        }
        catch (ShowDisplayDAOException te)
        {
            throw new ShowDisplayException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new ShowDisplayException(ce);
        }
        return al;
    }


}
