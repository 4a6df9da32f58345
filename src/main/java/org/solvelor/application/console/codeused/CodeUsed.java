/*
 * Pairs a CodeUsedForm with a CodeUsedDAO that is created on first use, to create, store, remove
 * and query code-used records. The single-record operations go straight to the DAO, which works
 * from the form given when the object was built. The query and bulk-delete methods build SQL text
 * against the v_bas_codeused view or the bas_codeused table, quote their input with escapeSql, and
 * hand the text to the DAO. Every DAO or connection failure is wrapped again as CodeUsedException.
 * canDelete and getAllUsedCodeCountString turn the single-value count lists into strings.
 */
package org.solvelor.application.console.codeused;

import java.util.ArrayList;

import org.solvelor.application.console.codeused.bean.CodeUsedForm;
import org.solvelor.application.console.codeused.dao.CodeUsedDAO;
import org.solvelor.application.console.codeused.dao.CodeUsedDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class CodeUsed {

	private CodeUsedForm form = null;
	private CodeUsedDAO dao = null;

	public CodeUsed() {
		form = new CodeUsedForm();
	}

	public CodeUsed(CodeUsedForm form) {
		this.form = form;
	}

	/**
	 * The DAO is built once from the current form and then reused, so every later call works on
	 * the form given at construction; a connection failure here keeps only its text.
	 */
	protected CodeUsedDAO getDAO() throws CodeUsedException {
		if (dao == null) {
			try {
				dao = new CodeUsedDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new CodeUsedException(ce.toString());
			}
		}
		return dao;
	}

	// Doubles single quotes so a value cannot end the SQL string literal it is placed in
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public void create() throws CodeUsedException {
		try {
			getDAO().create();
		} catch (CodeUsedDAOException te) {
			throw new CodeUsedException(te);
		}catch (ConnectionDAOException ce) {
			throw new CodeUsedException(ce);
		}
	}

	public void store() throws CodeUsedException {
		try {
			getDAO().store();
		} catch (CodeUsedDAOException te) {
			throw new CodeUsedException(te);
		}catch (ConnectionDAOException ce) {
			throw new CodeUsedException(ce);
		}

	}

	public void remove() throws CodeUsedException {
		try {
			getDAO().remove();
		} catch (CodeUsedDAOException te) {
			throw new CodeUsedException(te);
		}catch (ConnectionDAOException ce) {
			throw new CodeUsedException(ce);
		}
	}

	/**
	 * Passes the DAO's list through unchanged; the empty list made first is replaced whenever the
	 * call succeeds.
	 */
	public ArrayList getAllCodeUsed() throws CodeUsedException {

		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllCodeUsed();
		} catch (CodeUsedDAOException te) {
			throw new CodeUsedException(te);
		}catch (ConnectionDAOException ce) {
			throw new CodeUsedException(ce);
		}
		return al;
	}

	/**
	 * Returns "0" only when the category's row count comes back as exactly "0"; any other count,
	 * e.g. "3", and an empty result both give "1". The first element is cast to String.
	 */
	public String canDelete(String categoryId) throws CodeUsedException{
	  ArrayList al = getCanDeleteList(categoryId);
	  String b = "1";
	  if(al.size()>0){
	    String count = (String)(al.get(0));
	    if(count.equals("0"))
	    b = "0";
	  }
	  return b;	
	}
	
	/**
	 * Falls back to "0" when the count query returns no element.
	 */
	public String getAllUsedCodeCountString() throws CodeUsedException{
	   String count = "0";
	   ArrayList al = getAllUsedCodeCount();
	   if(al.size()>0){
	     count = (String)(al.get(0));
	   }
	   return count;
	}
	
	/**
	 * Quotes the category id inside the literal, e.g. a'b becomes 'a''b', and orders the rows by
	 * usedid.
	 */
	public ArrayList getCodeUsedByCategoryId(String categoryId) throws CodeUsedException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_bas_codeused ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND category_id = '");
		sb.append(escapeSql(categoryId));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" usedid ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (CodeUsedDAOException te) {
			throw new CodeUsedException(te);
		}catch (ConnectionDAOException ce) {
			throw new CodeUsedException(ce);
		}
		return al;
	}

	 /**
	  * Same query shape as the category lookup, keyed on usedid instead.
	  */
	 public ArrayList getCodeUsedByUsedId(String usedid) throws CodeUsedException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_bas_codeused ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND usedid = '");
		sb.append(escapeSql(usedid));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" usedid ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (CodeUsedDAOException te) {
			throw new CodeUsedException(te);
		}catch (ConnectionDAOException ce) {
			throw new CodeUsedException(ce);
		}
		return al;
	}

	/**
	 * Counts matching rows in the view; the first element of the list holds the count, which
	 * canDelete reads.
	 */
	public ArrayList getCanDeleteList(String categoryId) throws CodeUsedException{
		
		ArrayList al = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT count(usedid) " );
		sb.append(" FROM v_bas_codeused ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND category_id = '");
		sb.append(escapeSql(categoryId));
		sb.append("'");
		
		try{
			al = getDAO().simplexResult(sb.toString());	
		}catch(CodeUsedDAOException te){
			throw new CodeUsedException(te);
		}catch (ConnectionDAOException ce) {
			throw new CodeUsedException(ce);
		}
		return al;	 
	} 
	
	/**
	 * Counts distinct categories in the base table rather than the view.
	 */
	public ArrayList getAllUsedCodeCount() throws CodeUsedException{
		
		ArrayList al = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		sb.append(" select count(distinct category_id) from bas_codeused ");

		
		try{
			al = getDAO().simplexResult(sb.toString());	
		}catch(CodeUsedDAOException te){
			throw new CodeUsedException(te);
		}catch (ConnectionDAOException ce) {
			throw new CodeUsedException(ce);
		}
		return al;	 
	} 	
	
	/**
	 * Deletes every bas_codeused row of the category in one statement.
	 */
	public void removeByCategoryId(String categoryId) throws CodeUsedException{
	 StringBuffer sb = new StringBuffer();
	 sb.append("  DELETE FROM bas_codeused ");
	 sb.append(" WHERE 1 = 1 ");
	 sb.append(" AND category_id = '");
	 sb.append(escapeSql(categoryId));		 
	 sb.append("'");	 
	 try{
	   getDAO().runUpdateSql(sb.toString());	   
	 }catch(CodeUsedDAOException te){
		 throw new CodeUsedException(te);
	 }catch (ConnectionDAOException ce) {
			throw new CodeUsedException(ce);
	 }
	}
	
}
