/*
 * Turns data-property rows from the V_ADM_INFOSTRDTL_DATAPROP view into SQL condition text and
 * date bounds, and forwards create, store and remove to a DatapropDAO. Rows are fetched by an id
 * through getDAO().runQuerySql, each as a DatapropForm whose calfun value, property name and
 * property value feed getConditionSQL, which maps an operator code to a fragment. The two
 * condition builders join non-empty fragments, each prefixed with " and ", while getDateArray
 * evaluates the first row's bounds in a SELECT ... FROM DUAL. One DAO is created on first use from
 * the form given at construction and reused, and DAO and connection failures are rethrown as
 * DatapropException.
 */
package org.solvelor.application.console.dataprop;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.console.dataprop.bean.DatapropForm;
import org.solvelor.application.console.dataprop.dao.DatapropDAO;
import org.solvelor.application.console.dataprop.dao.DatapropDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Dataprop {


	/**
	 * Handed to the DAO when it is first created; nothing in this class replaces it afterwards.
	 */
	private DatapropForm form = null;

	private DatapropDAO dao = null;

	

	public Dataprop(){
		form = new DatapropForm();
	}
	
	public Dataprop(DatapropForm form){
		this.form = form;
	}
	
	/**
	 * The DAO is built once, on the first call, and every later call shares it; a connection
	 * failure is reduced to its text inside the DatapropException.
	 */
	protected DatapropDAO getDAO() throws DatapropException {
		if(dao == null) {
			try{
				dao = new DatapropDAO(form);
			}catch(ConnectionDAOException ce){				
				throw new DatapropException(ce.toString());
			}
		}
		return dao;
	}

	// Doubles single quotes so an id can be placed inside a quoted SQL literal.
	private static String escapeSql(String s){
		// A null id stays null and is then appended between the quotes as the text null.
		return s == null ? null : s.replace("'", "''");
	}

	public void create() throws DatapropException {
		try{
			getDAO().create();
		}catch(DatapropDAOException te){
			throw new DatapropException(te);
		}catch(ConnectionDAOException ce){
			throw new DatapropException(ce);
		}
	}

	public void store() throws DatapropException {
		try{
			getDAO().store();
		}catch(DatapropDAOException te){
			throw new DatapropException(te);
		}catch(ConnectionDAOException ce){
			throw new DatapropException(ce);
		}
	}

	public void remove() throws DatapropException {
		try{
			getDAO().remove();
		}catch(DatapropDAOException te){
			throw new DatapropException(te);
		}catch(ConnectionDAOException ce){
			throw new DatapropException(ce);
		}
	}
	
	public ArrayList getAllDataprop() throws DatapropException {
		ArrayList al = new ArrayList();
		try{
			al = getDAO().getAllDataprop();
			return al;
		}catch(DatapropDAOException te){
			throw new DatapropException(te);
		}catch(ConnectionDAOException ce){
			throw new DatapropException(ce);
		}
	}

	/**
	 * Each row for the given infostrdataid becomes one condition, and empty conditions are
	 * skipped, so the result is either empty or a run of " and ..." pieces ready to follow a WHERE
	 * clause. Rows with code 0, name a, value 1 and code 4, name b, value 2`3 give " and a = 1 and
	 * b in (2,3) ". This query sets no row order.
	 */
	public String getConditionSQLByInfostrdataid(String infostrdataid) throws DatapropException{
		StringBuffer querySb = new StringBuffer();

    		String queryType;
    		String name;
    		String value;

		ArrayList al = getDataByInfostrdataid(infostrdataid);

		for(int i = 0 ;i < al.size(); i++){
			DatapropForm datapropForm = (DatapropForm) al.get(i);
			queryType = datapropForm.getCalfunValue();
			name = datapropForm.getPropnm();
			value = datapropForm.getPropval();
			String condition = getConditionSQL(queryType,name,value);
			if(condition.length() > 0){
				querySb.append(" and ");
				querySb.append(condition);
			}

		}

		return querySb.toString();
	}

	/**
	 * Works like the infostrdataid version, but rows are fetched by strdtlid and ordered by
	 * propnm, so conditions appear in property-name order.
	 */
	public String getConditionSQLByStrdtlid(String strdtlid) throws DatapropException{
		StringBuffer querySb = new StringBuffer();

    		String queryType;
    		String name;
    		String value;

		ArrayList al = getDataByStrdtlid(strdtlid);

		for(int i = 0 ;i < al.size(); i++){
			DatapropForm datapropForm = (DatapropForm) al.get(i);
			queryType = datapropForm.getCalfunValue();
			name = datapropForm.getPropnm();
			value = datapropForm.getPropval();
			String condition = getConditionSQL(queryType,name,value);
			if(condition.length() > 0){
				querySb.append(" and ");
				querySb.append(condition);
			}

		}


		return querySb.toString();
	}


	
	public String[] getDateArray(String strdtlid) throws DatapropException{
		// Both entries stay empty strings unless the first row has code 0 or 8 and the bounds
		// query returns exactly two values.
		String[] dateArray = {"","",};
		StringBuffer sb = new StringBuffer();
		ArrayList al = getDataByStrdtlid(strdtlid);
		ArrayList dateArrayAl = new ArrayList();

		String queryType;
		String name;
		String value;
		String value1;
		String value2;

		if(al.size() > 0){
				DatapropForm datapropForm = (DatapropForm) al.get(0);
				queryType = datapropForm.getCalfunValue();
				name = datapropForm.getPropnm();
				value = datapropForm.getPropval();
				// Code 0 uses the single value as both bounds: a value v gives SELECT v,v FROM
				// DUAL.
				if(queryType.trim().equals("0")){
					sb.delete(0,sb.length());
					sb.append("SELECT ");
					sb.append(value);
					sb.append(",");
					sb.append(value);
					sb.append(" FROM DUAL");
				}
				else if(queryType.trim().equals("8")){
					// Code 8 splits on backticks and takes the first two tokens; a value with
					// fewer than two tokens leaves sb empty, so no query runs.
					StringTokenizer st = new StringTokenizer(value,"`");
					if (st.countTokens()>=2) {
						value1=st.nextToken();
						value2=st.nextToken();
						sb.delete(0,sb.length());
						sb.append("SELECT ");
						sb.append(value1);
						sb.append(",");
						sb.append(value2);
						sb.append(" FROM DUAL");
					}
				}

				if(sb != null && sb.length() > 0){
					try{
						 dateArrayAl = getDAO().simplexResult(sb.toString());
					}catch(DatapropDAOException te){
						throw new DatapropException(te);
					}catch(ConnectionDAOException ce){				
						throw new DatapropException(ce);
					}
					
					// Any other count of returned values leaves both entries as empty strings.
					if(dateArrayAl.size() == 2){
						dateArray[0] = (String)dateArrayAl.get(0) ;
						dateArray[1] = (String)dateArrayAl.get(1) ;
					}
				}
		}
		
		return dateArray;


	}

	/**
	 * Maps an operator code to a fragment, inserting name and value verbatim, so text values must
	 * carry their own quotes. An unknown code gives an empty string, and a null queryType throws
	 * NullPointerException at trim.
	 */
	public static String getConditionSQL(String queryType ,String name,String value){
		StringBuffer querySb = new StringBuffer();
		if(queryType.trim().equals("0")){
			querySb.append(name);
			querySb.append(" = ");
			querySb.append(value);
		}
		else if(queryType.trim().equals("1")){
			querySb.append(name);
			querySb.append(" <> ");
			querySb.append(value);
		}
		else if(queryType.trim().equals("2")){
			querySb.append(name);
			querySb.append(" like ");
			querySb.append(value);
		}
		else if(queryType.trim().equals("3")){
			querySb.append(name);
			querySb.append(" not like ");
			querySb.append(value);
		}
		else if(queryType.trim().equals("4")){
			// Backticks become commas, so 1`2`3 gives "name in (1,2,3) ". A trailing backtick
			// leaves a trailing comma, which gets a 0 appended, so 1`2` gives "name in (1,2,0) ".
			String ids  = value.replaceAll("`" , ",");
			querySb.append(name);
			querySb.append(" in (");
			querySb.append(ids);
			if(ids.endsWith(",")){ querySb.append("0");}
			querySb.append(") ");
		}
		else if(queryType.trim().equals("5")){
			String ids  = value.replaceAll("`" , ",");
			querySb.append(name);
			querySb.append(" not in (");
			querySb.append(ids);
			if(ids.endsWith(",")){querySb.append("0");}
			querySb.append(") ");
		}
		else if(queryType.trim().equals("6")){
			// Codes 6 and 7 ignore name, and value has to be a parenthesised subquery for the
			// fragment to be valid SQL.
			querySb.append("  exists ");
			querySb.append(value);
		}
		else if(queryType.trim().equals("7")){
			querySb.append("  not exists ");
			querySb.append(value);
		}
		else if(queryType.trim().equals("8")){

			String value1,value2;
			// StringTokenizer drops empty tokens, so 10`20 gives " ( name between 10 and 20)". A
			// value of `20 yields only one token and an empty fragment, which the builders then
			// skip.
			StringTokenizer st = new StringTokenizer(value,"`");
			if (st.countTokens()>=2) {
				value1=st.nextToken();
				value2=st.nextToken();

				querySb.append(" ( ");
				querySb.append(name);
				querySb.append(" between ");
				querySb.append(value1);
				querySb.append(" and ");
				querySb.append(value2);
				querySb.append(")");
			}
		}
		else if(queryType.trim().equals("9")){
			String value1,value2;
			StringTokenizer st = new StringTokenizer(value,"`");
			if (st.countTokens()>=2) {
				value1=st.nextToken();
				value2=st.nextToken();

				querySb.append(" ( ");
				querySb.append(name);
				querySb.append(" not between ");
				querySb.append(value1);
				querySb.append(" and ");
				querySb.append(value2);
				querySb.append(")");
			}
		}
		else if(queryType.trim().equals("99")){
			// Code 99 passes value through unchanged as a complete condition.
			querySb.append(value);
		}

		return querySb.toString();
	}

	/**
	 * Rows are ordered by propnm; the strdtlid is quoted and escaped before going into the text.
	 */
	public ArrayList getDataByStrdtlid(String strdtlid)throws DatapropException{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM V_ADM_INFOSTRDTL_DATAPROP ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND strdtlid = '");
		sb.append(escapeSql(strdtlid));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" propnm ");

		try{
			al = getDAO().runQuerySql(sb.toString());
			return al;
		}catch(DatapropDAOException te){
			throw new DatapropException(te);
		}catch(ConnectionDAOException ce){				
			throw new DatapropException(ce);
		}
	}

	public ArrayList getDataByInfostrdataid(String infostrdataid)throws DatapropException{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM V_ADM_INFOSTRDTL_DATAPROP ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND infostrdataid = '");
		sb.append(escapeSql(infostrdataid));
		sb.append("'");

		try{
			al = getDAO().runQuerySql(sb.toString());
			return al;
		}catch(DatapropDAOException te){
			throw new DatapropException(te);
		}catch(ConnectionDAOException ce){				
			throw new DatapropException(ce);
		}
	}	

	/**
	 * Lists view rows whose infostrdataid has no tmp_show_infostrdataprop row for this
	 * tshowmodeid; getExistDataByTShowModeId returns the complementary rows, so together the two
	 * cover the whole view.
	 */
	public ArrayList getNotExistDataByTShowModeId(String tshowmodeid)throws DatapropException{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM V_ADM_INFOSTRDTL_DATAPROP ");
		sb.append(" Where Not Exists(Select 'x' From tmp_show_infostrdataprop ");
		sb.append("       Where tmp_show_infostrdataprop.infostrdataid  = v_adm_infostrdtl_dataprop.infostrdataid ");
		sb.append("        And tmp_show_infostrdataprop.tshowmodeid='"); 
		sb.append(escapeSql(tshowmodeid));
		sb.append("') ");
		sb.append(" ORDER BY ");
		sb.append(" propnm ");

		try{
			al = getDAO().runQuerySql(sb.toString());
			return al;
		}catch(DatapropDAOException nde){
			throw new DatapropException(nde);
		}catch(ConnectionDAOException ce){				
			throw new DatapropException(ce);
		}
	}
	
	public ArrayList getExistDataByTShowModeId(String tshowmodeid)throws DatapropException{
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

		try{
			al = getDAO().runQuerySql(sb.toString());
			return al;
		}catch(DatapropDAOException nde){
			throw new DatapropException(nde);
		}catch(ConnectionDAOException ce){				
			throw new DatapropException(ce);
		}
	}


}
