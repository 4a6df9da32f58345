/*
 * Looks up display names for a backtick-separated list of ids, and loads the show-query rows of
 * one saved query. Both build SQL text from quoted values and run it through the DAO that getDAO
 * returns. getQueryNameByType chooses one of three lookup tables by lovtype and joins the names it
 * finds. toQuotedList turns a comma list into the quoted literals for that IN clause.
 */
package org.solvelor.application.epb.showqry;

import java.util.ArrayList;

import org.solvelor.application.console.showqry.bean.ShowQryForm;
import org.solvelor.application.epb.showqry.dao.ShowQryDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ShowQry extends BaseShowQry
{

    public ShowQry()
    {
        super();
    }

    public ShowQry(ShowQryForm form)
    {
        super(form);
    }

    /**
     * lovtype "0", "1" or "3" picks the table. Any other value runs no query and returns "". A
     * null lovtype throws NullPointerException at the first equals.
     */
    public String getQueryNameByType(String lovtype, String queryvalue) throws Exception
    {
        StringBuffer condSb = new StringBuffer();
        StringBuffer idSb = new StringBuffer();
        ArrayList al = new ArrayList();

        String ids = "";
        if (queryvalue != null)
        {
            ids = queryvalue.replaceAll("`", ",");
        }
        idSb.append(ids);
        // A trailing backtick leaves a trailing comma, which toQuotedList would turn into an empty
        // literal. Appending "0" makes "a`b`" become "'a','b','0'". A null queryvalue gives "''".
        if (ids.endsWith(","))
        {
            idSb.append("0");
        }
        idSb = new StringBuffer(toQuotedList(idSb.toString()));

        if (lovtype.equals("0"))
        {
            condSb = condSb.delete(0, condSb.length());
            condSb.append(" SELECT NAME FROM BAS_CODE WHERE code_id in (");
            condSb.append(idSb);
            condSb.append(") ");
            condSb.append(" ORDER BY");
            condSb.append(" sequence");

            al = getDAO().multiResult(condSb.toString());
        }
        else if (lovtype.equals("1"))
        {
            condSb = condSb.delete(0, condSb.length());
            condSb.append(" SELECT classdtlname FROM adm_operclass_data ");
            condSb.append(" WHERE classdtlid in (");
            condSb.append(idSb);
            condSb.append(") ");
            condSb.append(" ORDER BY ");
            condSb.append(" sortseq ");

            al = getDAO().multiResult(condSb.toString());
        }
        else if (lovtype.equals("3"))
        {
            condSb = condSb.delete(0, condSb.length());
            condSb.append(" SELECT rocketnm FROM bas_rocket WHERE rocketid IN (");
            condSb.append(idSb);
            condSb.append(") ");
            condSb.append(" ORDER BY");
            condSb.append(" sortseq");

            al = getDAO().multiResult(condSb.toString());
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < al.size(); i++)
        {
            // Each row is cast to String and the rows are joined with "、", so names X and Y give
            // "X、Y" and no rows give "".
            sb.append((String) al.get(i));
            if (i != al.size() - 1)
            {
                sb.append("、");
            }
        }

        return sb.toString();
    }

    private static String toQuotedList(String ids)
    {
        // The -1 limit keeps trailing empty parts, so "1,2," yields three parts. Each part is
        // trimmed, so "12, 3" becomes "'12','3'".
        String[] parts = ids.split(",", -1);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < parts.length; i++)
        {
            if (i > 0)
            {
                sb.append(",");
            }
            // quotes are doubled so each value stays inside its SQL string literal
            sb.append("'").append(parts[i].trim().replace("'", "''")).append("'");
        }
        return sb.toString();
    }

    /**
     * Reads every column of v_app_show_qry for one myqryid and groupnum, in orderSeq order. Both
     * DAO exception types are wrapped in ShowQryException.
     */
    public ArrayList getShowQryByMyQryId(String myqryid, String groupnum) throws ShowQryException
    {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_app_show_qry ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND myqryid = '");
        // quotes are doubled so the value cannot leave the SQL string literal
        sb.append(myqryid == null ? null : myqryid.replace("'", "''"));
        sb.append("'");
        sb.append(" AND groupnum = '");
        // A null value is appended as the text "null", so the filter becomes groupnum = 'null'
        // rather than IS NULL.
        sb.append(groupnum == null ? null : groupnum.replace("'", "''"));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" orderSeq ");
        try
        {
            al = getDAO().runQuerySql(sb.toString());
            return al;
        }
        catch (ShowQryDAOException te)
        {
            throw new ShowQryException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new ShowQryException(ce);
        }
    }
}
