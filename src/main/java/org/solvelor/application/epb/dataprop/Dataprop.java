/*
 * Turns data property rows into SQL condition text and date ranges. The getDataBy and
 * ByTShowModeId queries build SELECT text against V_ADM_INFOSTRDTL_DATAPROP, quote the id with
 * escapeSql, run it through the DAO from getDAO(), and rewrap DAO and connection failures as
 * DatapropException. The getConditionSQLBy methods fetch rows and pass each row's calfunValue,
 * propnm and propval to getConditionSQL, joining the non-empty results with " and ". getDateArray
 * instead turns the first row into a SELECT ... FROM DUAL, runs it through simplexResult and
 * returns the two values it yields.
 */
package org.solvelor.application.epb.dataprop;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.console.dataprop.bean.DatapropForm;
import org.solvelor.application.epb.dataprop.dao.DatapropDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Dataprop extends BaseDataprop {

    public Dataprop() {
        super();
    }

    public Dataprop(DatapropForm form) {
        super(form);
    }
    
    /**
     * 转义SQL字符串字面量中的单引号
     * @param value
     * @return
     */
    private static String escapeSql(String value) {
        // Doubles every single quote so the id can sit inside a '...' literal, e.g. O'Brien
        // becomes O''Brien. A null id stays null, and StringBuffer.append writes it as the text
        // null, so the query then compares against 'null'.
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * 根据数据标准信息id获取数据属性的条件语句
     * @param infostrdataid
     * @return
     */
    public String getConditionSQLByInfostrdataid(String infostrdataid) throws DatapropException {
        
        StringBuffer querySb = new StringBuffer();
        
        // This query has no ORDER BY, so the conditions follow whatever row order the database
        // returns.
        ArrayList al = getDataByInfostrdataid(infostrdataid);
                
        for(int i = 0 ; i < al.size() ; i++){
            
            DatapropForm datapropForm = (DatapropForm)al.get(i);
            
            String queryType = datapropForm.getCalfunValue();
            String name = datapropForm.getPropnm();
            String value = datapropForm.getPropval();

            // Codes that build nothing (an unknown code, or a range code with fewer than two
            // tokens) give an empty string and are skipped. Each kept fragment is prefixed with "
            // and ", so the result is meant to follow an existing WHERE clause, and no rows gives
            // "".
            String condition = getConditionSQL(queryType, name, value);
            if(condition.length() > 0){
                querySb.append(" and ");
                querySb.append(condition);
            }
        }
        
        return querySb.toString();
    }
    
    /**
     * 根据数据标准信息明细表id获取数据属性的条件语句
     * @param strdtlid
     * @return
     */
    public String getConditionSQLByStrdtlid(String strdtlid) throws DatapropException {
        
        StringBuffer querySb = new StringBuffer();
        
        // Rows come back ordered by propnm, so the fragments appear in property-name order.
        ArrayList al = getDataByStrdtlid(strdtlid);
                
        for(int i = 0 ; i < al.size() ; i++){
            
            DatapropForm datapropForm = (DatapropForm)al.get(i);
            
            String queryType = datapropForm.getCalfunValue();
            String name = datapropForm.getPropnm();
            String value = datapropForm.getPropval();

            String condition = getConditionSQL(queryType, name, value);
            if(condition.length() > 0){
                querySb.append(" and ");
                querySb.append(condition);
            }
        }
       
        return querySb.toString();
    }
    
    /**
     * 根据数据标准信息明细表id获取日期区间（起始值和结束值）
     * @param strdtlid
     * @return
     */
    public String[] getDateArray(String strdtlid) throws DatapropException {
        
    	// Two empty strings are returned unless a query runs and yields exactly two values: no
    	// rows, a code other than 0 or 8, or a short range all leave this default.
    	String[] dateArray = {"",""};
    	
        StringBuffer sb = new StringBuffer();
        
        ArrayList al = getDataByStrdtlid(strdtlid);
        
        ArrayList dateArrayAl = new ArrayList();
                
        if(al.size() > 0){
        	// Only the first row, the lowest propnm, is used; any further rows are ignored.
        	DatapropForm datapropForm = (DatapropForm)al.get(0);
            String queryType = datapropForm.getCalfunValue();
            datapropForm.getPropnm();
            String value = datapropForm.getPropval();
            
            // Code 0 holds one SQL expression that is evaluated twice, so start and end are equal:
            // a value X becomes SELECT X,X FROM DUAL.
            if(queryType.trim().equals("0")){
            	sb.delete(0, sb.length());
            	sb.append("SELECT ");
            	sb.append(value);
            	sb.append(",");
            	sb.append(value);
            	sb.append(" FROM DUAL");
            }else if(queryType.trim().equals("8")){
            	// Code 8 holds two expressions separated by a backtick: A`B becomes SELECT A,B
            	// FROM DUAL. Tokens after the second are ignored; StringTokenizer skips empty
            	// tokens, so `B gives one token and no query is run.
            	StringTokenizer st = new StringTokenizer(value,"`");
            	if(st.countTokens() >= 2){
            		String value1 = st.nextToken();
            		String value2 = st.nextToken();
            		
            		sb.delete(0, sb.length());
                	sb.append("SELECT ");
                	sb.append(value1);
                	sb.append(",");
                	sb.append(value2);
                	sb.append(" FROM DUAL");
            	}
            }
            
            if(sb != null && sb.length() > 0){
	            try {
	                // simplexResult flattens every column of every row into one list, so one row
	                // of two columns gives size 2, and any other shape leaves the default.
	                dateArrayAl = getDAO().simplexResult(sb.toString());
	            } catch (DatapropDAOException te) {
	                throw new DatapropException(te);
	            } catch (ConnectionDAOException ce) {
	                throw new DatapropException(ce);
	            }
	            
	            if(dateArrayAl.size() == 2){
	            	dateArray[0] = (String)dateArrayAl.get(0);
	            	dateArray[1] = (String)dateArrayAl.get(1);
	            }
            }
        }
        
        return dateArray;
    }
    
    /**
     * 根据数据属性语句中的动作类型和数据类型及动作值，返回组装后的条件语句
     * @param queryType
     * @param name
     * @param value
     * @return
     */
    public static String getConditionSQL(String queryType, String name, String value){

        // queryType is trimmed before comparison, so it must not be null. name and value are
        // inserted verbatim, so value must already be a complete SQL operand, with its own quotes
        // and any like wildcards.
        StringBuffer querySb = new StringBuffer();
        
        if(queryType.trim().equals("0")){//0：等于
            querySb.append(name);
            querySb.append(" = ");
            querySb.append(value);
        }else if(queryType.trim().equals("1")){//1：不等于
            querySb.append(name);
            querySb.append(" <> ");
            querySb.append(value);
        }else if(queryType.trim().equals("2")){//2：包含于
            querySb.append(name);
            querySb.append(" like ");
            querySb.append(value);
        }else if(queryType.trim().equals("3")){//3：不包含于
            querySb.append(name);
            querySb.append(" not like ");
            querySb.append(value);
        }else if(queryType.trim().equals("4")){//4：in 在列表中（值以`分隔）
        	
        	// Backticks become commas: 1`2`3 gives name in (1,2,3). A trailing backtick, as in
        	// 1`2`, would leave a dangling comma, so a 0 is appended, giving in (1,2,0).
        	String ids = value.replaceAll("`", ",");
        	
        	querySb.append(name);
            querySb.append(" in (");
            querySb.append(ids);
            if(ids.endsWith(",")){
            	querySb.append("0");
            }
            
            querySb.append(") ");
        }else if(queryType.trim().equals("5")){//5：not in 不在列表中（值以`分隔）
            
            String ids = value.replaceAll("`", ",");
            
            querySb.append(name);
            querySb.append(" not in (");
            querySb.append(ids);
            if(ids.endsWith(",")){
            	querySb.append("0");
            }
            
            querySb.append(") ");
        }else if(queryType.trim().equals("6")){//6：exists 存在
            // Codes 6 and 7 ignore name; value is placed straight after exists, so it must supply
            // the parenthesised subquery itself.
            querySb.append("  exists ");
            querySb.append(value);
        }else if(queryType.trim().equals("7")){//7：not exists 不存在
            querySb.append("  not exists ");
            querySb.append(value);
        }else if(queryType.trim().equals("8")){//8：在指定范围内，值为以`分隔的两个边界
        	// Example: 10`20 gives ( name between 10 and 20). With fewer than two tokens nothing
        	// is appended, and the empty result is skipped by callers.
        	StringTokenizer st = new StringTokenizer(value,"`");
        	if(st.countTokens() >= 2){
        		String value1 = st.nextToken();
        		String value2 = st.nextToken();
        		
        		querySb.append(" ( ");
            	querySb.append(name);
                querySb.append(" between ");
                querySb.append(value1);
            	querySb.append(" and ");
            	querySb.append(value2);
            	querySb.append(")");
        	}
        }else if(queryType.trim().equals("9")){//9：在指定范围外，值为以`分隔的两个边界
        	StringTokenizer st = new StringTokenizer(value,"`");
        	if(st.countTokens() >= 2){
        		String value1 = st.nextToken();
        		String value2 = st.nextToken();
        		
        		querySb.append(" ( ");
            	querySb.append(name);
                querySb.append(" not between ");
                querySb.append(value1);
            	querySb.append(" and ");
            	querySb.append(value2);
            	querySb.append(")");
        	}
        }else if(queryType.trim().equals("99")){//99：系统内置函数
            // Code 99 uses value as the whole condition and ignores name. Any code not listed here
            // returns an empty string.
            querySb.append(value);
        }
        
        return querySb.toString();
    }
	
	/**
     * 根据数据标准信息明细表id获取数据属性
     * @param strdtlid
     * @return
     * @throws DatapropException
     */
    public ArrayList getDataByStrdtlid(String strdtlid) throws DatapropException {
        
        ArrayList al = new ArrayList();
        
        StringBuffer sb = new StringBuffer();
        
        sb.append(" SELECT *  ");
        sb.append(" FROM V_ADM_INFOSTRDTL_DATAPROP ");
        // 1 = 1 lets every following condition begin with AND.
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND strdtlid = '");
        sb.append(escapeSql(strdtlid));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" propnm ");
        
        try {
            // The DAO maps each row to a DatapropForm; DAO and connection failures are rewrapped
            // so callers handle only DatapropException.
            al = getDAO().runQuerySql(sb.toString());
            return al;
        } catch (DatapropDAOException te) {
            throw new DatapropException(te);
        } catch (ConnectionDAOException ce) {
            throw new DatapropException(ce);
        }
    }
    
    /**
     * 根据数据标准信息id获取数据属性
     * @param infostrdataid
     * @return
     * @throws DatapropException
     */
    public ArrayList getDataByInfostrdataid(String infostrdataid) throws DatapropException {
        
        ArrayList al = new ArrayList();
        
        StringBuffer sb = new StringBuffer();
        
        sb.append(" SELECT *  ");
        sb.append(" FROM V_ADM_INFOSTRDTL_DATAPROP ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND infostrdataid = '");
        sb.append(escapeSql(infostrdataid));
        sb.append("'");
        
        try {
            al = getDAO().runQuerySql(sb.toString());
            return al;
        } catch (DatapropDAOException te) {
            throw new DatapropException(te);
        } catch (ConnectionDAOException ce) {
            throw new DatapropException(ce);
        }
    }
    
    /**
     * 获取在指定展示模式下不存在的数据属性
     * @param tshowmodeid
     * @return
     * @throws DatapropException
     */
    public ArrayList getNotExistDataByTShowModeId(String tshowmodeid) throws DatapropException {
		
		ArrayList al = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		
		sb.append(" SELECT *  ");
    	sb.append(" FROM V_ADM_INFOSTRDTL_DATAPROP ");
    	// Picks the rows whose infostrdataid has no tmp_show_infostrdataprop row for this
    	// tshowmodeid, matched row by row on infostrdataid. The Exists query below selects exactly
    	// the remaining rows, and both sort by propnm.
    	sb.append(" Where Not Exists(Select 'x' From tmp_show_infostrdataprop ");
        sb.append("       Where tmp_show_infostrdataprop.infostrdataid  = v_adm_infostrdtl_dataprop.infostrdataid ");
        sb.append("        And tmp_show_infostrdataprop.tshowmodeid='");
        sb.append(escapeSql(tshowmodeid));
        sb.append("') ");
        sb.append(" ORDER BY ");
        sb.append(" propnm ");
        
		try {
			al = getDAO().runQuerySql(sb.toString());
		} 
        catch (DatapropDAOException nde) {
                throw new DatapropException(nde);
        } catch (ConnectionDAOException ce) {
            throw new DatapropException(ce);
        }
		return al;
	} 
    
    /**
     * 获取在指定展示模式下已存在的数据属性
     * @param tshowmodeid
     * @return
     * @throws DatapropException
     */
    public ArrayList getExistDataByTShowModeId(String tshowmodeid) throws DatapropException {
		
		ArrayList al = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		
		sb.append(" SELECT *  ");
    	sb.append(" FROM V_ADM_INFOSTRDTL_DATAPROP ");
    	sb.append(" Where Exists(Select 'x' From tmp_show_infostrdataprop ");
        sb.append("       Where tmp_show_infostrdataprop.infostrdataid  = v_adm_infostrdtl_dataprop.infostrdataid ");
        sb.append("        And tmp_show_infostrdataprop.tshowmodeid='");
        sb.append(escapeSql(tshowmodeid));
        sb.append("') ");
        sb.append(" ORDER BY ");
        sb.append(" propnm ");
        
		try {
			al = getDAO().runQuerySql(sb.toString());
		} 
        catch (DatapropDAOException nde) {
                throw new DatapropException(nde);
        } catch (ConnectionDAOException ce) {
            throw new DatapropException(ce);
        }
		return al;
	} 
    
}
