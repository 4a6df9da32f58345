/*
 * Reads and changes rows of TMP_SHOW_QRY for one TmpShowQryForm. create, store, remove and
 * getAllTmpShowQry hand the work to a TmpShowQryDAO built from the form. The other methods build
 * SQL text themselves, quote values through escapeSql and toInList, and pass the text to
 * runQuerySql or runUpdateSql. Reads go through the view v_app_show_qry_tmp, ordered by orderSeq.
 * The DAO is made on first use and kept, so every call on an instance shares it, and DAO and
 * connection exceptions are rewrapped as TmpShowQryException.
 */
package org.solvelor.application.console.tmpshowqry;

import java.util.ArrayList;

import org.solvelor.application.console.tmpshowqry.bean.TmpShowQryForm;
import org.solvelor.application.console.tmpshowqry.dao.TmpShowQryDAO;
import org.solvelor.application.console.tmpshowqry.dao.TmpShowQryDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class TmpShowQry {
	/**
	 * Form the DAO is built from; the no-argument constructor supplies a fresh one, so getDAO
	 * always has a form to pass.
	 */
	private TmpShowQryForm form= null;
	private TmpShowQryDAO dao=null;
	public TmpShowQry() {
		form = new TmpShowQryForm();
	}
	public TmpShowQry(TmpShowQryForm form){
		this.form =form;
	}
	protected TmpShowQryDAO getDAO() throws org.solvelor.application.console.tmpshowqry.TmpShowQryException{
		// Created once, on first need; a connection failure here becomes TmpShowQryException and
		// leaves dao null, so the next call tries again.
		if (dao==null){
			try{
				dao = new TmpShowQryDAO(form);
			}catch(ConnectionDAOException ce){
				throw new TmpShowQryException(ce.toString());
			}
		}
		return dao;
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 * @param value
	 * @return
	 */
	private static String escapeSql(String value){
		// Doubles each single quote so a value stays inside its '...' literal, e.g. O'Neil becomes
		// O''Neil; null stays null, and StringBuffer.append then writes the four letters null
		// between the quotes.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 将逗号分隔的值组装为IN子句的值列表
	 * @param values
	 * @return
	 */
	private static String toInList(String values){
		// A null list yields a bare SQL NULL, and colid IN (null) matches no row, so nothing is
		// cleared.
		if (values == null) return "null";
		StringBuffer sb = new StringBuffer();
		// Example: "a, 'b''c', 12" splits into a, 'b''c' and 12. a becomes 'a'; the quoted item is
		// unwrapped to b'c and quoted again as 'b''c'; 12 matches the number pattern and stays
		// bare. The result is 'a','b''c',12.
		String[] items = values.split(",");
		for (int i = 0; i < items.length; i++){
			String item = items[i].trim();
			// Unwraps items the caller already quoted and undoes their doubled quotes, so
			// escapeSql does not double them a second time.
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")){
				item = item.substring(1, item.length() - 1).replace("''", "'");
			}
			if (i > 0) sb.append(",");
			// Plain integers or decimals, optionally negative, go in unquoted; anything else,
			// including 1e5 or an empty item, is quoted as text.
			if (item.matches("-?\\d+(\\.\\d+)?")){
				sb.append(item);
			}else{
				sb.append("'").append(escapeSql(item)).append("'");
			}
		}
		return sb.toString();
	}

	public void create() throws TmpShowQryException{
		try{
			getDAO().create();
		}catch (TmpShowQryDAOException te){
			throw new TmpShowQryException(te);
		}catch (ConnectionDAOException ce){
			throw new TmpShowQryException(ce);
		}
	}

	public void store() throws org.solvelor.application.console.tmpshowqry.TmpShowQryException{
		try{
			getDAO().store();
		}catch (TmpShowQryDAOException te){
			throw new TmpShowQryException(te);
		}catch (ConnectionDAOException ce){
			throw new TmpShowQryException(ce);
		}
	}

	public void remove() throws org.solvelor.application.console.tmpshowqry.TmpShowQryException{
		try{
			getDAO().remove();
		}catch (TmpShowQryDAOException te){
			throw new TmpShowQryException(te);
		}catch (ConnectionDAOException ce){
			throw new TmpShowQryException(ce);
		}
	}


	/**
	 * The empty list assigned first is replaced by the DAO's list whenever the call succeeds.
	 */
	public ArrayList getAllTmpShowQry()throws org.solvelor.application.console.tmpshowqry.TmpShowQryException{
		ArrayList al = new ArrayList();
		try{
			al=getDAO().getAllTmpShowQry();
		}catch (TmpShowQryDAOException te){
			throw new TmpShowQryException(te);
		}catch (ConnectionDAOException ce){
			throw new TmpShowQryException(ce);
		}
		return al;
	}


	/**
	 * 清空指定模型下的模型/列的查询值
	 * @param tshowmodeid
	 * @param colid
	 * @throws TmpShowQryException
	 */
	public void clearValuesByTshowmodeid(String tshowmodeid, String colid) throws TmpShowQryException{
		// Sets both query values to NULL only for the listed columns of the model; colid is a
		// comma-separated list turned into SQL by toInList.
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE TMP_SHOW_QRY ");
		sb.append(" SET ");
		sb.append(" qryvalue =  null , ");
		sb.append(" qryvalue1 = null ");
		sb.append(" WHERE tshowmodeid = '");
		sb.append(escapeSql(tshowmodeid));
		sb.append("'");
		sb.append(" AND colid IN (");
		sb.append(toInList(colid));
		sb.append(")");
		try{
			getDAO().runUpdateSql(sb.toString());
		}catch (TmpShowQryDAOException te){
			throw new TmpShowQryException(te);
		}catch (ConnectionDAOException ce){
			throw new TmpShowQryException(ce);
		}
	}



	/**
	 * 根据tshowmodeid组装模型查询条件
	 * @param tshowmodeid
	 * @return
	 * @throws TmpShowQryException
	 */
	public ArrayList getShowQryBytShowModeId(String tshowmodeid) throws TmpShowQryException{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// 1 = 1 lets every following condition start with AND; rows come back in orderSeq order,
		// in whatever form runQuerySql builds.
		sb.append(" SELECT *  ");
		sb.append(" FROM v_app_show_qry_tmp ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND tshowmodeid = '");
		sb.append(escapeSql(tshowmodeid));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" orderSeq ");
		try{
			al=getDAO().runQuerySql(sb.toString());
		}catch (TmpShowQryDAOException te){
			throw new TmpShowQryException(te);
		}catch (ConnectionDAOException ce){
			throw new TmpShowQryException(ce);
		}
		return al;
	}






	/**
	 * 获取模型的缺省值查询列表
	 * @param tshowmodeid
	 * @return
	 * @throws TmpShowQryException
	 */
	public ArrayList getNotNullShowQryBytShowModeId(String tshowmodeid) throws TmpShowQryException{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_app_show_qry_tmp ");
		// Unlike getShowQryBytShowModeId, this leaves out rows whose qryvalue is NULL; qryvalue1
		// is not checked.
		sb.append(" WHERE qryvalue is not null");
		sb.append(" AND tshowmodeid = '");
		sb.append(escapeSql(tshowmodeid));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" orderSeq ");
		try{
			al=getDAO().runQuerySql(sb.toString());
		}catch (TmpShowQryDAOException nde){
			throw new TmpShowQryException(nde);
		}catch (ConnectionDAOException ce){
			throw new TmpShowQryException(ce);
		}
		return al;
	}





	/**
	 * 删除指定模型下的全部查询记录
	 * @param tshowmodeid
	 * @throws TmpShowQryException
	 */
	public void removeByTshowmodeid(String tshowmodeid) throws TmpShowQryException{
		StringBuffer sb = new StringBuffer();
		// Deletes every row of the model, across all columns, whether or not any row exists.
		sb.append("  DELETE FROM TMP_SHOW_QRY ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND tshowmodeid = '");
		sb.append(escapeSql(tshowmodeid));
		sb.append("'");
		try{
			getDAO().runUpdateSql(sb.toString());
		}catch (TmpShowQryDAOException te){
			throw new TmpShowQryException(te);
		}catch (ConnectionDAOException ce){
			throw new TmpShowQryException(ce);
		}
	}





	/**
	 * 根据模型ID和分组号组装出一个模型查询缺省值
	 * @param tshowmodeid
	 * @param groupnum
	 * @return
	 * @throws TmpShowQryException
	 */
	public ArrayList getShowQryBytShowModeIdAndGroupnum(String tshowmodeid, String groupnum) throws TmpShowQryException{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_app_show_qry_tmp ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND tshowmodeid = '");
		sb.append(escapeSql(tshowmodeid));
		sb.append("'");
		// Narrows the model's rows to one group; groupnum is escaped and compared as a quoted
		// string.
		sb.append(" AND groupnum = '");
		sb.append(escapeSql(groupnum));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" orderSeq ");
		try{
			al=getDAO().runQuerySql(sb.toString());
		}catch (TmpShowQryDAOException te){
			throw new TmpShowQryException(te);
		}catch (ConnectionDAOException ce){
			throw new TmpShowQryException(ce);
		}
		return al;
	}





	/**
	 * 清楚模型查询的查询值，置空
	 * @param tshowmodeid
	 * @throws TmpShowQryException
	 */
	public void clearValuesByTshowmodeid(String tshowmodeid) throws TmpShowQryException{
		// Clears the query values of every column of the model, while the two-argument overload
		// limits the update to the listed colids.
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE TMP_SHOW_QRY ");
		sb.append(" SET ");
		sb.append(" qryvalue =  null , ");
		sb.append(" qryvalue1 = null ");
		sb.append(" WHERE tshowmodeid = '");
		sb.append(escapeSql(tshowmodeid));
		sb.append("'");
		try{
			getDAO().runUpdateSql(sb.toString());
		}catch (TmpShowQryDAOException te){
			throw new TmpShowQryException(te);
		}catch (ConnectionDAOException ce){
			throw new TmpShowQryException(ce);
		}
	}


}
