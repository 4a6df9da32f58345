/*
 * Wraps one TmpShowInfostrDataprop form and a DAO built from it on first use, and exposes create,
 * store, remove and query operations on the TMP_SHOW_INFOSTRDATAPROP table. Most query methods
 * build SQL text with each string value run through escapeSql, pass it to the DAO's runQuerySql,
 * runUpdateSql or simplexResult, and rethrow DAO and connection failures as
 * TmpShowInfostrDatapropException. Several methods exchange lists as strings joined by '`': the
 * two getters join results that way, and createByStrdtlId splits the form's strdtlid on it.
 * getConditionSQLByTshowmodeId reads the rows sorted by strcd and turns them into AND-ed groups of
 * OR-ed conditions.
 */
package org.solvelor.application.console.tmpshowinfostrdataprop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.solvelor.application.console.dataprop.Dataprop;
import org.solvelor.application.console.tmpshowinfostrdataprop.bean.TmpShowInfostrDatapropForm;
import org.solvelor.application.console.tmpshowinfostrdataprop.dao.TmpShowInfostrDatapropDAO;
import org.solvelor.application.console.tmpshowinfostrdataprop.dao.TmpShowInfostrDatapropDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * this Class contails the business logic of TmpShowInfostrDataprop
 * 
 */
public class TmpShowInfostrDataprop {
    
    /**
     * The form holds the field values, and the DAO is built from it on the first getDAO call, so
     * the form must be filled before that call.
     */
    private TmpShowInfostrDatapropForm form = null;
    private TmpShowInfostrDatapropDAO dao = null;
    
    /**
     * no parameter Constructor ( Constructor 1 )
     * create a new Object, have none value in it.
     */
    public TmpShowInfostrDataprop() {
        // Starts from an empty form so that getDAO always has a non-null form to pass to the DAO
        // constructor.
        form = new TmpShowInfostrDatapropForm();
    }
    
    /**
     * New a object with a TmpShowInfostrDatapropForm
     * ( Constructor 2 )
     * 
     * @param form same as TableValueObject 
     */
    public TmpShowInfostrDataprop(TmpShowInfostrDatapropForm form) {
        // Only the reference is kept, so changes the caller makes to this form before the first
        // getDAO call are present when the DAO is built.
        this.form = form;
    }
    
    //doubles single quotes so a value can be put inside a quoted SQL literal
    private static String escapeSql(String value) {
        // Escapes a value so that a quote inside it cannot end the SQL literal; for example a'b
        // becomes a''b. A null stays null, and StringBuffer.append then writes the four characters
        // null into the query.
        return value == null ? null : value.replace("'", "''");
    }
    
    //if the DAO is null,get a Instance, use to do database manipulation.
    protected TmpShowInfostrDatapropDAO getDAO()
    throws TmpShowInfostrDatapropException {
        // The DAO is created once and reused by every later call on this object; a connection
        // failure during creation is rethrown with its toString text.
        if( dao == null ) {
            try {
                dao = new TmpShowInfostrDatapropDAO(form);
            } catch( ConnectionDAOException ce ) {
                throw new TmpShowInfostrDatapropException(ce.toString());
            }
        }
        return dao;
    }
    
    /**
     * create a record to the database
     *  
     * @exception TmpShowInfostrDatapropException
     */
    public void create ()throws TmpShowInfostrDatapropException {
        try {
            // The DAO works from the form passed at construction. Both DAO and connection failures
            // are rethrown as the one exception type, as in store and remove below.
            getDAO().create();
        } catch( TmpShowInfostrDatapropDAOException te ) {
            throw new TmpShowInfostrDatapropException(te);
        } catch( ConnectionDAOException ce ) {
            throw new TmpShowInfostrDatapropException(ce);
        }
    }
    
    /**
     * store a record to the database
     *  
     * @exception TmpShowInfostrDatapropException
     */
    public void store() throws TmpShowInfostrDatapropException {
        try {
            getDAO().store();
        } catch( TmpShowInfostrDatapropDAOException te ) {
            throw new TmpShowInfostrDatapropException(te);
        } catch( ConnectionDAOException ce ) {
            throw new TmpShowInfostrDatapropException(ce);
        }
    }
    
    /**
     * remove a record from the database
     *  
     * @exception TmpShowInfostrDatapropException
     */
    public void remove()  throws TmpShowInfostrDatapropException {
        try {
            getDAO().remove();
        } catch( TmpShowInfostrDatapropDAOException te ) {
            throw new TmpShowInfostrDatapropException(te);
        } catch( ConnectionDAOException ce ) {
            throw new TmpShowInfostrDatapropException(ce);
        }
    }
    
    /**
     * return all records that belong to a same TmpShowInfostrDataprop.
     *  
     * @exception TmpShowInfostrDatapropException
     */
    public ArrayList getAllTmpShowInfostrDataprop()throws TmpShowInfostrDatapropException {
        
        // This empty list is replaced by the DAO's result, which is returned as given.
        ArrayList al = new ArrayList();
        
        try {
            
            al = getDAO().getAllTmpShowInfostrDataprop();
            
        } catch( TmpShowInfostrDatapropDAOException te ) {
            throw new TmpShowInfostrDatapropException(te);
        } catch( ConnectionDAOException ce ) {
            throw new TmpShowInfostrDatapropException(ce);
        }
        return al;
    }
    
    /**
     * used to get all comms that belong to a tshowmodeid and the strcd
     *   
     * @param tshowmodeid
     * @param strcd
     * @return the comms that belong to a tshowmodeid and the strcd, joined by '`'
     * @throws TmpShowInfostrDatapropException
     */
    public String getCommByTshowmodeidAndStrcd(String tshowmodeid, String strcd) throws TmpShowInfostrDatapropException {
        
        // Joins the distinct strdtlcomm values with '`', turning null entries into empty text; for
        // example ["a", null, "b"] gives "a``b", and no rows give "".
        StringBuffer comm = new StringBuffer();
        ArrayList al = getDistinctCommByTshowmodeidAndStrcd(tshowmodeid,strcd);
        String value =  "";
        for(int i=0;i<al.size();i++) {
            value = al.get(i)== null?"":(String)al.get(i);
            comm.append(value);
            if(i!=al.size()-1)
                comm.append("`");
        }
        return comm.toString();
    }
    
    /**
     * used to get all strdtlids that belong to a tshowmodeid and the strcd
     *   
     * @param tshowmodeid
     * @param strcd
     * @return the strdtlids, joined by '`'
     * @throws TmpShowInfostrDatapropException
     */
    public String getStrdtlIdByTshowmodeidAndStrcd(String tshowmodeid, String strcd) throws TmpShowInfostrDatapropException {
        
        StringBuffer strdtlId = new StringBuffer();
        ArrayList al = getDistinctStrdtlIdByTshowmodeidAndStrcd(tshowmodeid,strcd);
        
        // Joins the distinct strdtlid values with '`' and no separator after the last one; for
        // example ["7", "9"] gives "7`9". A null entry is appended as the text null.
        for(int i=0;i<al.size();i++) {
            strdtlId.append((String)al.get(i));
            if(i!=al.size()-1)
                strdtlId.append("`");
        }
        return strdtlId.toString();
    }
    
    /**
     * used to create sql according to tshowmodeid
     *   
     * @param tshowmodeid
     * @return  sql according to tshowmodeid
     * @throws TmpShowInfostrDatapropException
     */
    public String getConditionSQLByTshowmodeId(String tshowmodeid) throws TmpShowInfostrDatapropException {
        StringBuffer sql = new StringBuffer();
        
        // The rows come back ordered by strcd, and the loop below depends on that order: it groups
        // rows by strcd by watching for the code to change from one row to the next.
        ArrayList al  = getPropByTshowmodeid(tshowmodeid);
        String strcd = "";
        String codeTmp = "";
        ArrayList alTmp = new ArrayList();
        
        HashMap map = new HashMap();
        for(int i=0;i<al.size();i++) {
            TmpShowInfostrDatapropForm tdForm = (TmpShowInfostrDatapropForm)al.get(i);
            strcd = tdForm.getStrcd();
            
            // When strcd changes, the finished group is stored under the previous code and a new
            // group begins. Because codeTmp starts as "", rows with an empty strcd join that first
            // group, and that group is never put into the map.
            if(!codeTmp.equals(strcd)) {
                if(!codeTmp.equals("")) {
                    map.put(codeTmp,alTmp);
                }
                codeTmp = strcd;
                alTmp = new ArrayList();
            }
            alTmp.add(tdForm);
        }
        // Stores the last group, which the loop never reaches a change for; with no rows the map
        // stays empty and the method returns "".
        if(!codeTmp.equals(""))
                map.put(codeTmp,alTmp);
            
        // Each strcd group becomes one " and ( ... ) " clause whose conditions are joined with "
        // or ". For example, rows A:c1, A:c2, B:c3 give " and ( c1 or c2 )  and ( c3 ) ". HashMap
        // order is not fixed, so the groups may appear in any order.
        Iterator iter = map.keySet().iterator();
        while(iter.hasNext()) {
            String key = (String)iter.next();
            
            ArrayList valueAl = (ArrayList)map.get(key);
            
            sql.append(" and ( ");
            StringBuffer keySb = new StringBuffer();
            for(int i =0;i<valueAl.size();i++) {
                TmpShowInfostrDatapropForm tdForm = (TmpShowInfostrDatapropForm)valueAl.get(i);
                
                // Each condition is built by Dataprop.getConditionSQL from the row's calfunval,
                // propnm and propval, in that argument order.
                keySb.append(Dataprop.getConditionSQL(tdForm.getCalfunval(),tdForm.getPropnm(),tdForm.getPropval()));
                
                if(i != valueAl.size() -1) {
                    keySb.append(" or ");
                }
            }
            sql.append(keySb);
            sql.append(" ) ");
        }
        return sql.toString();
    }

    /**
     * used to remove a rows of table by tshowmodeid
     *   
     * @param tshowmodeid
     * @throws TmpShowInfostrDatapropException
     */
    public void removeByTshowmodeid(String tshowmodeid) throws TmpShowInfostrDatapropException {
        
            // Deletes every row for the given tshowmodeid. "WHERE 1 = 1" lets each filter be added
            // as an "AND" clause with the same shape.
            StringBuffer sb = new StringBuffer();
            sb.append("  DELETE FROM TMP_SHOW_INFOSTRDATAPROP ");
            sb.append(" WHERE 1 = 1 ");
            sb.append(" AND tshowmodeid = '");
            sb.append(escapeSql(tshowmodeid));
            sb.append("'");
            try {
            getDAO().runUpdateSql(sb.toString());
        } catch( TmpShowInfostrDatapropDAOException te ) {
            throw new TmpShowInfostrDatapropException(te);
        } catch( ConnectionDAOException ce ) {
            throw new TmpShowInfostrDatapropException(ce);
        }
    }
    
    /**
     * used to get the props according to tshowmodeid and strcd
     *   
     * @param tshowmodeid
     * @param strcd
     * @return the props according to tshowmodeid and strcd
     * @throws TmpShowInfostrDatapropException
     */
    public ArrayList getPropByTshowmodeidAndStrcd(String tshowmodeid, String strcd)  throws TmpShowInfostrDatapropException {
        ArrayList al = new ArrayList();
        
        StringBuffer sb = new StringBuffer();
            sb.append(" SELECT *  ");
            sb.append(" FROM TMP_SHOW_INFOSTRDATAPROP ");
            sb.append(" WHERE 1 = 1 ");
            sb.append(" AND tshowmodeid = '");
            sb.append(escapeSql(tshowmodeid));
            sb.append("'");
            sb.append(" AND strcd = '");
            sb.append(escapeSql(strcd));
            sb.append("'");
            try {
            // Returns the rows exactly as runQuerySql gives them for this tshowmodeid and strcd
            // pair.
            al = getDAO().runQuerySql(sb.toString());
        } catch( TmpShowInfostrDatapropDAOException te ) {
            throw new TmpShowInfostrDatapropException(te);
        } catch( ConnectionDAOException ce ) {
            throw new TmpShowInfostrDatapropException(ce);
        }
        return al;
    }
    
    /**
     * used to get comm according to tshowmodeid and strcd
     *   
     * @param tshowmodeid
     * @param strcd
     * @return comm according to tshowmodeid and strcd
     * @throws TmpShowInfostrDatapropException
     */
    public ArrayList getDistinctCommByTshowmodeidAndStrcd(String tshowmodeid, String strcd)  throws TmpShowInfostrDatapropException {
        ArrayList al = new ArrayList();
        
        StringBuffer sb = new StringBuffer();
        // Selects one column of distinct values; getCommByTshowmodeidAndStrcd joins this result
        // into a single '`'-separated string.
        sb.append(" select Distinct strdtlcomm ");
        sb.append(" from tmp_show_infostrdataprop ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND tshowmodeid = '");
        sb.append(escapeSql(tshowmodeid));
        sb.append("'");
        sb.append(" AND strcd = '");
        sb.append(escapeSql(strcd));
        sb.append("'");
        try {
            al = getDAO().simplexResult(sb.toString());
        } catch( TmpShowInfostrDatapropDAOException te ) {
            throw new TmpShowInfostrDatapropException(te);
        } catch( ConnectionDAOException ce ) {
            throw new TmpShowInfostrDatapropException(ce);
        }
        return al;
    }

    /**
     * used to insert some infostrdtls
     *   
     * @throws TmpShowInfostrDatapropException
     */
    public void createByStrdtlId() throws TmpShowInfostrDatapropException {
        
        // Does nothing when strdtlid is null or blank. Otherwise the '`'-joined ids are rewritten
        // with commas and split, and StringTokenizer skips empty pieces, so "3``5" yields 3 and 5.
        try {
            if(form.getStrdtlid()!=null&&!form.getStrdtlid().trim().equals("")) {
                String ids = form.getStrdtlid().replaceAll("`",",");
                StringBuffer sb = new StringBuffer();
                String code = form.getStrcd();
                // strcd must be non-null here, since equals is called on it. For MODELTREE, one
                // insert is run per id, and the id goes into the infostrdataid column with no
                // property columns.
                if(code.equals("MODELTREE")) {
                    StringTokenizer st = new StringTokenizer(ids,",");
                    String id = "";
                    while(st.hasMoreTokens()) {
                        id = st.nextToken().trim();
                        
                        sb = new StringBuffer();
                        sb.append(" Insert Into tmp_show_infostrdataprop (tshowmodeid,infostrdataid,strcd) ");
                        sb.append(" values ('");
                        sb.append(escapeSql(form.getTshowmodeid()));
                        sb.append("','");
                        sb.append(escapeSql(id));
                        sb.append("','");
                        sb.append(escapeSql(form.getStrcd()));
                        sb.append("')");
                        
                        getDAO().runUpdateSql(sb.toString());
                    }
                }
                else {
                // For any other code, a single INSERT ... SELECT copies every matching row of
                // v_adm_infostrdtl_dataprop, putting its calfunvalue into calfunval and stamping
                // each copy with this form's tshowmodeid and strcd.
                sb.append(" Insert Into tmp_show_infostrdataprop (tshowmodeid,infostrdataid,strcd,calfunval, propnm ,propval ) ");
                sb.append(" Select '");
                sb.append(escapeSql(form.getTshowmodeid()));
                sb.append("',infostrdataid,'");
                sb.append(escapeSql(form.getStrcd()));
                sb.append("',calfunvalue, propnm ,propval ");
                sb.append("From v_adm_infostrdtl_dataprop ");
                sb.append(" Where strdtlid in (");
                StringTokenizer idTokens = new StringTokenizer(ids,",");
                boolean first = true;
                while(idTokens.hasMoreTokens()) {
                    // Each id is quoted and escaped and then added to the IN list, with a comma
                    // before every id after the first.
                    if(!first)
                        sb.append(",");
                    sb.append("'");
                    sb.append(escapeSql(idTokens.nextToken().trim()));
                    sb.append("'");
                    first = false;
                }
                // When the id text ends in a comma, 0 is appended. For example "3`5`" gives IN
                // ('3','5',0), and a lone "`" yields no tokens and gives IN (0), so the list is
                // never empty.
                if(ids.endsWith(","))
                    sb.append(first ? "0" : ",0");
                sb.append(")  ");
                
                getDAO().runUpdateSql(sb.toString());
                }
            }
        } catch( TmpShowInfostrDatapropDAOException nde ) {
            throw new TmpShowInfostrDatapropException(nde);
        } catch( ConnectionDAOException ce ) {
            throw new TmpShowInfostrDatapropException(ce);
        }
    }
    
    /**
     * used to get all different strcd according to tshowmodeid
     *  
     * @param tshowmodeid
     * @return all different strcd according to tshowmodeid
     * @throws TmpShowInfostrDatapropException
     */
    public ArrayList getDistinctCodeByTshowmodeid(String tshowmodeid) throws TmpShowInfostrDatapropException {
        // Returns the distinct strcd values stored for one tshowmodeid.
        ArrayList al = new ArrayList();
        
        StringBuffer sb = new StringBuffer();
        sb.append(" select Distinct strcd ");
        sb.append("from tmp_show_infostrdataprop ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND tshowmodeid = '");
        sb.append(escapeSql(tshowmodeid));
        sb.append("'");
        try {
            al = getDAO().simplexResult(sb.toString());
        } catch( TmpShowInfostrDatapropDAOException te ) {
            throw new TmpShowInfostrDatapropException(te);
        } catch( ConnectionDAOException ce ) {
            throw new TmpShowInfostrDatapropException(ce);
        }
        return al;
    }

    /**
     * used to get the props according to tshowmodeid, ordered by strcd.
     *  
     * @param tshowmodeid
     * @return the props according to tshowmodeid 
     * @throws TmpShowInfostrDatapropException
     */
    public ArrayList getPropByTshowmodeid(String tshowmodeid) throws TmpShowInfostrDatapropException {
        ArrayList al = new ArrayList();
        
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM TMP_SHOW_INFOSTRDATAPROP ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND tshowmodeid = '");
        sb.append(escapeSql(tshowmodeid));
        sb.append("'");
        // Sorting by strcd keeps rows with the same code next to each other, which
        // getConditionSQLByTshowmodeId needs in order to group them.
        sb.append(" ORDER BY ");
        sb.append(" strcd ");
        
        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch( TmpShowInfostrDatapropDAOException te ) {
            throw new TmpShowInfostrDatapropException(te);
        } catch( ConnectionDAOException ce ) {
            throw new TmpShowInfostrDatapropException(ce);
        }
        return al;
    }
    
    /**
     * used to get infostdtlid according to tshowmodeid and strcd
     *  
     * @param tshowmodeid
     * @param strcd
     * @return different strdtlid according to tshowmodeid and strcd
     * @throws TmpShowInfostrDatapropException
     */
    public ArrayList getDistinctStrdtlIdByTshowmodeidAndStrcd(String tshowmodeid, String strcd)  throws TmpShowInfostrDatapropException {
        ArrayList al = new ArrayList();
        
        StringBuffer sb = new StringBuffer();
        // Distinct strdtlid values for one tshowmodeid and strcd pair;
        // getStrdtlIdByTshowmodeidAndStrcd joins them with '`'.
        sb.append(" select Distinct strdtlid ");
        sb.append(" from tmp_show_infostrdataprop ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND tshowmodeid = '");
        sb.append(escapeSql(tshowmodeid));
        sb.append("'");
        sb.append(" AND strcd = '");
        sb.append(escapeSql(strcd));
        sb.append("'");
        try {
            al = getDAO().simplexResult(sb.toString());
        } catch( TmpShowInfostrDatapropDAOException te ) {
            throw new TmpShowInfostrDatapropException(te);
        } catch( ConnectionDAOException ce ) {
            throw new TmpShowInfostrDatapropException(ce);
        }
        return al;
    }

    
}
