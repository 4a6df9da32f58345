/*
 * Wraps ShowQryDAO for show-query rows. Each instance holds one ShowQryForm and builds its DAO
 * from that form on first use, so create, store and remove act on the form given at construction.
 * DAO and connection exceptions are rethrown as ShowQryException, except in getQueryNameByType,
 * which declares Exception and lets them pass. The two query builders assemble SQL text, quote
 * each value after doubling its single quotes with escapeSql, and hand the text to the DAO's
 * multiResult or runQuerySql.
 */
package org.solvelor.application.console.showqry;

import java.util.ArrayList;

import org.solvelor.application.console.showqry.bean.ShowQryForm;
import org.solvelor.application.console.showqry.dao.ShowQryDAO;
import org.solvelor.application.console.showqry.dao.ShowQryDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ShowQry {

    private ShowQryForm form = null;

    /**
     * Created lazily by getDAO and reused for every later call on this instance.
     */
    private ShowQryDAO dao = null;

    public ShowQry(){
        form = new ShowQryForm();
    }

    public ShowQry(ShowQryForm form) {
        this.form = form;
    }

    /**
     * A ConnectionDAOException from the DAO constructor becomes a ShowQryException carrying only
     * its text.
     */
    protected ShowQryDAO getDAO() throws ShowQryException {
        if(dao == null) {
            try {
                dao = new ShowQryDAO(form);
            }
            catch(ConnectionDAOException ce) {
                throw new ShowQryException(ce.toString());
            }
        }

        return dao;
    }

     //create method
    public void create() throws ShowQryException
    {
        try
        {
            getDAO().create();
        }
        catch(ShowQryDAOException te) {
            throw new ShowQryException(te);
        }
        catch(ConnectionDAOException ce) {
            throw new ShowQryException(ce);
        }
    }

     //store method
    public void store() throws ShowQryException
    {
        try
        {
            getDAO().store();
        }
        catch(ShowQryDAOException te) {
            throw new ShowQryException(te);
        }
        catch(ConnectionDAOException ce) {
            throw new ShowQryException(ce);
        }
    }

     //remove method
    public void remove() throws ShowQryException
    {
        try
        {
            getDAO().remove();
        }
        catch(ShowQryDAOException te) {
            throw new ShowQryException(te);
        }
        catch(ConnectionDAOException ce) {
            throw new ShowQryException(ce);
        }
    }

    public ArrayList getAllShowQry() throws ShowQryException
    {
        ArrayList al = new ArrayList();
        try{
            al = getDAO().getAllShowQry();
			return al;
        }
        catch(ShowQryDAOException te) {
            throw new ShowQryException(te);
        }
        catch(ConnectionDAOException ce) {
            throw new ShowQryException(ce);
        }

    }

    //得到lovtype、queryName,返回queryName类型的字符串
    public String getQueryNameByType(String lovtype,String queryvalue) throws Exception{
    	// Turns a backtick-separated list of ids into their display names, joined with 、 in the
    	// order the chosen table sorts them. lovtype 0, 1 and 3 each select a table; any other
    	// value runs no query and returns an empty string, and a null lovtype throws
    	// NullPointerException.
    	StringBuffer condSb = new StringBuffer();
    	StringBuffer idSb = new StringBuffer();
    	ArrayList al = new ArrayList();
    	StringBuffer sb = new StringBuffer();

    	//替换 ` 为 ”,“
    	String ids = "";
    	if(queryvalue != null){
    		ids = queryvalue.replaceAll("`",",");
    	}

        //若ids以“,”结尾,则补0,防止sql错误!
        if(ids.endsWith(",")){
             // A trailing comma would leave an empty last item; appending 0 makes it a real value,
             // so "a`b`" becomes "a,b,0".
             ids = ids + "0";
        }
        // The -1 limit keeps empty items, so "a,,b" yields three items and the middle one is
        // quoted as ''; a null queryvalue gives one empty item.
        String[] items = ids.split(",", -1);
        // Each item is trimmed, quote-doubled and wrapped in quotes, giving for example
        // 'a','b','0' for the IN list.
        for(int i = 0; i < items.length; i++){
            if(i > 0){
                idSb.append(",");
            }
            idSb.append("'");
            idSb.append(escapeSql(items[i].trim()));
            idSb.append("'");
        }

    	//加载数据,获取值
    	if(lovtype.equals("0")){
    		condSb = condSb.delete(0,condSb.length());
    		condSb.append(" SELECT NAME FROM BAS_CODE WHERE code_id in (");
    		condSb.append(idSb);
    		condSb.append(") ");
    		condSb.append( " ORDER BY");
    		condSb.append( " sequence");
    		// multiResult returns every column of every row; with one selected column, each
    		// element is one name.
    		al = getDAO().multiResult(condSb.toString());
    	}
    	else if(lovtype.equals("1")){
    		condSb = condSb.delete(0,condSb.length());
    		condSb.append(" SELECT classdtlname FROM adm_operclass_data ");
    		condSb.append(" WHERE classdtlid in (");
    		condSb.append(idSb);
    		condSb.append(") ");
    		condSb.append(" ORDER BY ");
    		condSb.append(" sortseq " );
    		al = getDAO().multiResult(condSb.toString());
    	}
    	else if(lovtype.equals("3")){
    		condSb = condSb.delete(0,condSb.length());
    		condSb.append(" SELECT rocketnm FROM bas_rocket WHERE rocketid IN (");
    		condSb.append(idSb);
    		condSb.append(") ");
    		condSb.append( " ORDER BY");
    		condSb.append( " sortseq");
    		al = getDAO().multiResult(condSb.toString());
    	}

        //拼出字符串
        for(int i = 0; i < al.size(); i++){
            sb.append((String)al.get(i));
            if(i != al.size() - 1){
                sb.append("、");
            }
        }
        return sb.toString();
    }

    //得到展现查询
    public ArrayList getShowQryByMyQryId(String myqryid, String groupnum) throws ShowQryException
    {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();

        // Both values are quoted after escapeSql; a null argument is appended as the text null, so
        // the filter then compares against 'null'.
        sb.append(" SELECT *  ");
        sb.append(" FROM v_app_show_qry ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND myqryid = '");
        sb.append( escapeSql(myqryid) );
        sb.append( "'");
        sb.append(" AND groupnum = '");
        sb.append( escapeSql(groupnum) );
        sb.append( "'");
        sb.append(" ORDER BY ");
        sb.append(" orderSeq ");

        try{
            // runQuerySql maps every row into a ShowQryForm by column label, so the view must
            // supply every label it reads.
            al = getDAO().runQuerySql(sb.toString());
			return al;
        }
        catch(ShowQryDAOException te) {
            throw new ShowQryException(te);
        }
        catch(ConnectionDAOException ce) {
            throw new ShowQryException(ce);
        }
    }

    //转义单引号,用于拼入SQL字符串常量
    private static String escapeSql(String value)
    {
        // A null passes through unchanged, and StringBuffer.append then writes it as null.
        if(value == null){
            return null;
        }
        // Doubling quotes keeps the value inside one SQL literal: it's becomes 'it''s'.
        return value.replace("'", "''");
    }

}
