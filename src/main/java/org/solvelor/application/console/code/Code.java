/*
 * Reads and changes hierarchical code records kept in BAS_CODE and read through the V_CODE view,
 * and joins them to data ids through BAS_CODE_RELATION. Each query method builds an SQL string,
 * passes it to one lazily created CodeDAO, and wraps any CodeDAOException or
 * ConnectionDAOException in a CodeException. The instance's form is given to the DAO when the DAO
 * is built, and create, store and remove act on that form. Trees link rows through p_codeid, which
 * several queries walk with Oracle CONNECT BY, either up to ancestors or down to descendants. Most
 * text arguments pass through escapeLiteral before they are put inside quoted SQL literals.
 */
package org.solvelor.application.console.code;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeForm;
import org.solvelor.application.console.code.dao.CodeDAO;
import org.solvelor.application.console.code.dao.CodeDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Single-record operations go through the form bean, and lookups return ArrayLists whose rows are
 * CodeForm objects unless the DAO method returns plain values, as simplexResult does.
 */
public class Code {
	
	//the form bean
	private CodeForm form = null;
	
	//the dao object
	private CodeDAO dao = null; 
	
	/**
	 * Starts with an empty CodeForm, which suits callers that only run queries.
	 */
	public Code() { 
		form = new CodeForm();
	}
	
	/**
	 * Keeps the caller's form by reference, so changes the caller makes before the first DAO call
	 * reach the DAO.
	 */
	public Code(CodeForm form) { 
		this.form = form;
	}
	
	/**
	 * Builds the DAO from the current form on first use only, so replacing the form's contents
	 * later still reaches the DAO, but the DAO never sees a different form object. A connection
	 * failure while building it is rethrown as a CodeException carrying only its text.
	 */
	protected CodeDAO getDAO() throws CodeException {
		if( dao == null) {
			try {
				dao = new CodeDAO(form);
			} catch( ConnectionDAOException ce ) {
				throw new CodeException(ce.toString());
			}
		}
		return dao;
	}
	
	/**
	 * Persists the form through the DAO; store and remove below follow the same pattern and act on
	 * the same form.
	 */
	public void create() throws CodeException {
		try {
			getDAO().create();
		} catch(CodeDAOException te) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
	}
	
	public void store() throws CodeException {
		try {
			getDAO().store();
		} catch(CodeDAOException te) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
	}
	
	public void remove() throws CodeException {
		try {
			getDAO().remove();
		} catch(CodeDAOException te) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
	}
	
	/**
	 * Returns the code_id of the first row whose value and category match, or an empty string when
	 * none does. When both arguments are null or empty, no filter is added and the first row of
	 * the whole view is used.
	 */
	public String getCodeId(String categoryCode, String value) throws CodeException{
		ArrayList al = new ArrayList();
		String codeId = "";
		
		al = this.getCodeByCategoryAndValue(categoryCode, value);
		if (al.size()>0) {
			codeId = ((CodeForm)al.get(0)).getCodeId();
		}
		
		return codeId;
	}
	
    /**
     * Same lookup as getCodeId but returns the name of the first matching row, or an empty string.
     */
    public String getCodeName(String categoryCode, String value) throws CodeException{
        ArrayList al = new ArrayList();
        String codeName = "";
        
        al = this.getCodeByCategoryAndValue(categoryCode, value);
        if (al.size()>0) {
            codeName = ((CodeForm)al.get(0)).getName();
        }
        
        return codeName;
    }
	
	/**
	 * Passes the id straight to the DAO without escapeLiteral, so any quoting is up to the DAO.
	 */
	public ArrayList getInfoByCodeId(String codeId) throws CodeException {
		ArrayList al = new ArrayList();
		
		try {
			al = getDAO().getInfoByCodeId(codeId);
		} catch(CodeDAOException te) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
		
		return al;
	}
	
	/**
	 * True as soon as the category and value lookup returns any row, so a duplicate pair still
	 * counts as one code.
	 */
	public boolean isCode(String categoryCode, String value) throws CodeException {
		ArrayList al = new ArrayList();
		boolean isCode = false;
		
		al = this.getCodeByCategoryAndValue(categoryCode, value);
		if (al.size()>0) {
			isCode = true;
		}
		
		return isCode;
	}
	
	/**
	 * Only the first matching row's enabled flag is checked, and no match gives false.
	 */
	public boolean isEnabled(String categoryCode, String value) throws CodeException {
		ArrayList al = new ArrayList();
		boolean isEnabled = false;
		String enabled = "";
		al = this.getCodeByCategoryAndValue(categoryCode, value);
		if (al.size()>0) {
			enabled = ((CodeForm)al.get(0)).getEnabled();
			// In this table "0" marks an enabled code, the same flag the enabled = '0' filters
			// below select on.
			if (enabled.equals("0")) {
				isEnabled = true;
			}
		}
			
		return isEnabled;
	}
	
	//查找dataId为dataId1和dataId2的公共树值
	public ArrayList getRelationCodeBy2DataId(String dataId1, String dataId2)throws CodeException {
		dataId1 = escapeLiteral(dataId1);
		dataId2 = escapeLiteral(dataId2);
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		
		// The fragment opens with the alias t and is passed to getCodeByCond, so a row t is kept
		// only when its code_id is linked in BAS_CODE_RELATION to both data ids. For example, if
		// data A links codes 1 and 2 and data B links 2 and 3, only code 2 is returned.
		sb.append(" t WHERE EXISTS(SELECT 'x' FROM (SELECT code_id FROM BAS_CODE_RELATION a WHERE a.data_id='");
		sb.append(dataId1);
		sb.append("')a,");
		sb.append(" (SELECT code_id FROM BAS_CODE_RELATION b WHERE b.data_id='");
		sb.append(dataId2);
		sb.append("')b");
		sb.append(" WHERE a.CODE_ID = b.CODE_ID AND a.CODE_ID=t.CODE_ID");
		sb.append(" )");
		
		try {
			al = getDAO().getCodeByCond(sb.toString());
		} catch(CodeDAOException te) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		} 
		
		return al;
	}
	
	/**
	 * Walks from the given code up through p_codeid to the top ancestor and joins the names with
	 * commas, top ancestor first. It returns an empty string when the code is not found.
	 */
	public String getAllParentNameStr(String code_id)throws CodeException{
		code_id = escapeLiteral(code_id);
		StringBuffer resultSb = new StringBuffer();
		CodeForm form = null;
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		
		sb.append("select * from v_code connect by  code_id = prior p_codeid  start with code_id = '");
		sb.append(code_id);
		sb.append("'");
		
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch(CodeDAOException te) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
		// 从最上层父节点开始拼接名称
		if (al.size()>0) {
			// CONNECT BY returns the start row first and its ancestors after it, so reading
			// backwards puts the top ancestor first. For a chain A above B above C, starting at C
			// gives rows C, B, A and the text "A,B,C".
			for (int i=al.size()-1;i>=0;i--) {
				form=(CodeForm)al.get(i);
				resultSb.append(form.getName());
				resultSb.append(",");
			}
			// Runs only when at least one name was added, so the buffer is never empty here.
			resultSb=resultSb.delete(resultSb.length()-1,resultSb.length());//去掉最后一个“，”
		}
		return resultSb.toString();
	}

	/**
	 * Doubles each single quote so the value stays inside one SQL string literal, for example
	 * O'Neil becomes O''Neil; null stays null, and StringBuffer.append then writes it as the text
	 * null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns the cached DAO without creating it, so it is null until some other method has called
	 * getDAO.
	 */
	public CodeDAO getDao() {
		return dao;
	}
	
	/**
	 * Recomputes and stores the treepath column for a fixed list of code ids. Each path is "0"
	 * followed by the code ids from the top ancestor down to the code itself, separated by
	 * backticks.
	 */
	public void setTreepath()throws CodeException {
		ArrayList al2 = new ArrayList();
		
		try {
			// The id list is fixed in the SQL, so only those rows are updated, and ids not present
			// in the view are skipped.
			al2 = getDAO().runQuerySql("select * from v_code t where t.code_id in(8999070111005473,8999070111005474,8999070111005475,8999070111005476,8999070111005477) ");
		} catch(CodeDAOException te) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}	
		// Every code needs its own upward walk and its own update, and the first failure stops the
		// loop, leaving earlier codes already updated.
		for (int i=0;i<al2.size();i++) {
			String codeId=((CodeForm)al2.get(i)).getCodeId();
			
		//由下而上查找所有父节点
			 StringBuffer sb = new StringBuffer ();
			 sb.append ("select * from v_code connect by  code_id = prior p_codeid  start with code_id = '");
			 sb.append (escapeLiteral(codeId));
			 sb.append ("'");
			 ArrayList al = new ArrayList();
			 
			 try {
			 	al = getDAO().runQuerySql(sb.toString());
			 } catch(CodeDAOException te) {
			 	throw new CodeException(te);
			 } catch(ConnectionDAOException ce) {
			 	throw new CodeException(ce);
			 }	
			
			StringBuffer resultSb = new StringBuffer();
			// The path always starts at 0, the root above every top-level code. For A above B
			// above C, the path for C becomes "0`A`B`C".
			resultSb.append ("0`");//根节点为最大父节点0
			
			if (al.size()>0) {
				for (int j=al.size()-1;j>=0;j--) {
					CodeForm form=(CodeForm)al.get(j);
					resultSb.append(form.getCodeId());
					resultSb.append ("`");
				}
			}
			// Removes the trailing separator; when the walk found no rows the buffer is "0`" and
			// becomes "0".
			resultSb=resultSb.delete(resultSb.length()-1,resultSb.length());//去掉最后一个“`”
			System.out.println(resultSb.toString());
			
		   //将树值更新到数据库中
			 try {
			 	// The path and id are escaped and quoted, then written to BAS_CODE, while the rows
			 	// were read from V_CODE.
			 	String sql="update bas_code set treepath='"+escapeLiteral(resultSb.toString())+"' where code_id='"+escapeLiteral(codeId)+"'";
			 	getDAO().runUpdateSql(sql);
			 } catch(CodeDAOException te) {
			 	throw new CodeException(te);
			 } catch(ConnectionDAOException ce) {
			 	throw new CodeException(ce);
			 }	
		}
	}
	
	/**
	 * Returns the count from getCodeCounts as text, or "0" when no value comes back; the first
	 * element is cast to String.
	 */
	public String getCodeCountsString(String enabled,String categoryCode) throws CodeException{
		String count = "0";
		ArrayList al = this.getCodeCounts(enabled, categoryCode);
		if (al.size()>0) {
			count = (String)al.get(0);
		}
		
		return count;
	}
	
	/**
	 * Returns "0" when no row has this id, the same value a root-level path starts with.
	 */
	public String getTreePathByCodeId(String codeId) throws CodeException{
		String treePath = "0";
		ArrayList al = this.getCodeByID(codeId);
		if(al.size()>0){
			CodeForm codeForm = (CodeForm)al.get(0);
			treePath = codeForm.getTreePath();
		}
		return treePath;
	}
	
    /**
     * Counts codes, filtering on enabled and category only when each is non-empty, so null or
     * empty for both counts every code in the view.
     */
    public ArrayList getCodeCounts(String enabled, String categoryCode) throws CodeException{
        enabled = escapeLiteral(enabled);
        categoryCode = escapeLiteral(categoryCode);
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
                        
        sb.append(" SELECT COUNT(CODE_ID) FROM V_CODE ");                        
        // Always true, so each optional filter can start with AND whether or not one came before
        // it.
        sb.append(" WHERE 1 = 1 ");
        
        if (enabled != null && !enabled.equals("")) {
            sb.append(" AND enabled = '");
            sb.append(enabled);
            sb.append("'");            
        }
        if (categoryCode != null && !categoryCode.equals("")) {
            sb.append(" AND category_cd = '");
            sb.append(categoryCode);
            sb.append("'");            
        }
        
        try {
            al = getDAO().simplexResult(sb.toString());
        } catch( CodeDAOException te ) {
            throw new CodeException(te);
        } catch(ConnectionDAOException ce) {
            throw new CodeException(ce);
        }
        
        return al;
    }
	
	/**
	 * Deletes the given code and all its descendants, found by walking down from it through
	 * p_codeid. For A above B above C, passing A deletes A, B and C.
	 */
	public void removeConnectByPCodeId(String codeId) throws CodeException {
		codeId = escapeLiteral(codeId);
		StringBuffer sb = new StringBuffer();
				
		sb.append("  DELETE FROM BAS_CODE ");
		sb.append(" WHERE 1 = 1 ");
		// The subquery walks BAS_CODE rather than the view, so the delete and the walk use the
		// same table.
		sb.append(" AND  code_id in (SELECT code_id FROM BAS_CODE connect by prior code_id = p_codeid start with code_id =  '");
		sb.append(codeId);
		sb.append("' )");
		
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch(CodeDAOException te) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
	}
	
	/**
	 * Lists codes ordered by sequence, with category and enabled filters each skipped when null or
	 * empty.
	 */
	public ArrayList getAllCode(String categoryCode,String enabled) throws CodeException{
		categoryCode = escapeLiteral(categoryCode);
		enabled = escapeLiteral(enabled);
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
						
		sb.append(" SELECT *  ");						
		sb.append(" FROM V_CODE ");						
		sb.append(" WHERE 1 = 1 ");
		
		if (enabled != null && !enabled.equals("")) {
			sb.append(" AND enabled = '");
			sb.append(enabled);
			sb.append("'");			
		}
		if (categoryCode != null && !categoryCode.equals("")) {
			sb.append(" AND category_cd = '");
			sb.append(categoryCode);
			sb.append("'");			
		}
		
		sb.append(" ORDER BY ");
		sb.append(" sequence ");
		
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch( CodeDAOException te ) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
		
		return al;
	}
	
	/**
	 * Same as the category version but filters on enabled alone.
	 */
	public ArrayList getAllCode(String enabled) throws CodeException{
		enabled = escapeLiteral(enabled);
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
						
		sb.append(" SELECT *  ");						
		sb.append(" FROM V_CODE ");						
		sb.append(" WHERE 1 = 1 ");
		
		if (enabled != null && !enabled.equals("")) {
			sb.append(" AND enabled = '");
			sb.append(enabled);
			sb.append("'");			
		}
		
		sb.append(" ORDER BY ");
		sb.append(" sequence ");
		
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch( CodeDAOException te ) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
		
		return al;
	}
	
	/**
	 * The favorite argument must not be null, because it is trimmed before it is compared; only
	 * the category and enabled values are escaped, since favorite never enters the SQL text.
	 */
	public ArrayList getAllCode(String categoryCode,String favorite,String enabled) throws CodeException{
		categoryCode = escapeLiteral(categoryCode);
		enabled = escapeLiteral(enabled);
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
						
		sb.append(" SELECT *  ");						
		sb.append(" FROM V_CODE ");						
		sb.append(" WHERE 1 = 1 ");
		
		if (enabled != null && !enabled.equals("")) {
			sb.append(" AND enabled = '");
			sb.append(enabled);
			sb.append("'");			
		}
		if (categoryCode != null && !categoryCode.equals("")) {
			sb.append(" AND category_cd = '");
			sb.append(categoryCode);
			sb.append("'");			
		}
		
		sb.append(" ORDER BY ");
		
		// "0" puts favorite ahead of sequence in the sort, so rows are grouped by their favorite
		// flag first; any other value sorts by sequence alone.
		if(favorite.trim().equals("0")){
			sb.append(" favorite,");
		}
		
		sb.append(" sequence ");
		
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch( CodeDAOException te ) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
		
		return al;
	}
	
    /**
     * Same as the category-code version but filters on category_id instead of category_cd, and it
     * has the same non-null rule for favorite.
     */
    public ArrayList getAllCodeByCategoryId(String categoryId,String favorite,String enabled) throws CodeException{
        categoryId = escapeLiteral(categoryId);
        enabled = escapeLiteral(enabled);
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
                        
        sb.append(" SELECT *  ");                        
        sb.append(" FROM V_CODE ");                        
        sb.append(" WHERE 1 = 1 ");
        
        if (categoryId != null && !categoryId.equals("")) {
            sb.append(" AND category_id = '");
            sb.append(categoryId);
            sb.append("'");            
        }
        if (enabled != null && !enabled.equals("")) {
            sb.append(" AND enabled = '");
            sb.append(enabled);
            sb.append("'");            
        }
        
        
        sb.append(" ORDER BY ");
        
        if(favorite.trim().equals("0")){
            sb.append(" favorite,");
        }
        
        sb.append(" sequence ");
        
        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch( CodeDAOException te ) {
            throw new CodeException(te);
        } catch(ConnectionDAOException ce) {
            throw new CodeException(ce);
        }
        
        return al;
    }
		
	/**
	 * Finds codes whose treepath equals the given text exactly, so a path for a parent does not
	 * match its children's paths.
	 */
	public ArrayList getCode(String treePath) throws CodeException{
		treePath = escapeLiteral(treePath);
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
						
		sb.append(" SELECT *  ");						
		sb.append(" FROM V_CODE ");						
		sb.append(" WHERE 1 = 1 ");			
		sb.append(" AND treePath = '");
		sb.append(treePath);
		sb.append("'");				
		
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch( CodeDAOException te ) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
		
		return al;
	}
	
	/**
	 * Both filters are optional, so a null or empty value matches every value in the category, and
	 * getCodeId, getCodeName, isCode and isEnabled inherit this.
	 */
	public ArrayList getCodeByCategoryAndValue(String categoryCode, String value) throws CodeException {
		categoryCode = escapeLiteral(categoryCode);
		value = escapeLiteral(value);
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
						
		sb.append(" SELECT *  ");						
		sb.append(" FROM V_CODE ");						
		sb.append(" WHERE 1 = 1 ");	
		
		// An empty value is treated the same as no value rather than as a match on an empty value.
		if (value != null && !value.equals("")) {
			sb.append(" AND value = '");
			sb.append(value);
			sb.append("'");	
		}
		
		if (categoryCode != null && !categoryCode.equals("")) {
			sb.append(" AND category_cd = '");
			sb.append(categoryCode);
			sb.append("'");	
		}
		
		try {
			al = getDAO().runQuerySql(sb.toString());	
		} catch( CodeDAOException te ) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
		
		return al;
	}
	
	/**
	 * Queries by code_id exactly as getCodeByID does; both return an empty list when no row has
	 * the id.
	 */
	public ArrayList getCodeByCodeId(String codeId) throws CodeException {
		codeId = escapeLiteral(codeId);
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
						
		sb.append(" SELECT *  ");						
		sb.append(" FROM V_CODE ");						
		sb.append(" WHERE 1 = 1 ");	
		sb.append(" AND code_id = '");
		sb.append(codeId);
		sb.append("'");	
		
		try {
			al = getDAO().runQuerySql(sb.toString());	
		} catch( CodeDAOException te ) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
		
		return al;
	}
	
	public ArrayList getCodeByID(String codeId) throws CodeException{
		codeId = escapeLiteral(codeId);
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
						
		sb.append(" SELECT *  ");						
		sb.append(" FROM V_CODE ");						
		sb.append(" WHERE 1 = 1 ");			
		sb.append(" AND code_id = '");
		sb.append(codeId);
		sb.append("'");				
		
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch( CodeDAOException te ) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
		
		return al;
	}
	
	/**
	 * Returns only enabled children of one parent, optionally within one category, ordered by
	 * sequence. The parent filter is always added, so a null id is compared as the text null.
	 */
	public ArrayList getCodeByPID(String pCodeId,String categoryCode) throws CodeException{
		pCodeId = escapeLiteral(pCodeId);
		categoryCode = escapeLiteral(categoryCode);
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
						
		sb.append(" SELECT *  ");						
		sb.append(" FROM V_CODE ");						
		sb.append(" WHERE enabled = '0' ");			
		sb.append(" AND p_codeid = '");
		sb.append(pCodeId);
		sb.append("'");
		
		if (categoryCode != null && !categoryCode.equals("")) {
			sb.append(" AND category_cd = '");
			sb.append(categoryCode);
			sb.append("'");	
		} 
		
		sb.append(" ORDER BY ");
		sb.append(" sequence ");					
		
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch( CodeDAOException te ) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
		
		return al;
	}

	/**
	 * Same as the two-argument version without the category filter.
	 */
	public ArrayList getCodeByPID(String pCodeId) throws CodeException{
		pCodeId = escapeLiteral(pCodeId);
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
						
		sb.append(" SELECT *  ");						
		sb.append(" FROM V_CODE ");						
		sb.append(" WHERE enabled = '0'");			
		sb.append(" AND p_codeid = '");
		sb.append(pCodeId);
		sb.append("'");
		
		sb.append(" ORDER BY ");
		sb.append(" sequence ");					
		
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch( CodeDAOException te ) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
		
		return al;
	}
	
	
	/**
	 * Returns all codes flagged favorite '0', optionally within one category, without any sort
	 * order.
	 */
	public ArrayList getFavoriteCode(String categoryCode) throws CodeException {
		categoryCode = escapeLiteral(categoryCode);
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
						
		sb.append(" SELECT *  ");						
		sb.append(" FROM V_CODE ");						
		sb.append(" WHERE favorite='0' ");					
		
		if (categoryCode != null && !categoryCode.equals("")) {
			sb.append(" AND category_cd = '");
			sb.append(categoryCode);
			sb.append("'");
		}
		
		try {
			al = getDAO().runQuerySql(sb.toString());	
		} catch( CodeDAOException te ) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
		
		return al;
	}

	/**
	 * Deletes one row by code_id; unlike removeConnectByPCodeId its children are left in place.
	 */
	public void removeByCodeId(String codeId) throws CodeException {
		codeId = escapeLiteral(codeId);
		StringBuffer sb = new StringBuffer();
				
		sb.append("  DELETE FROM BAS_CODE ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND code_id = '");
		sb.append(codeId);
		sb.append("'");
		
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch(CodeDAOException te) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
	}
	
	/**
	 * Only enabled codes are searched, and the category filter is always added, even when
	 * categoryCode is null or empty.
	 */
	public ArrayList searchCodeByCategoryCode(String name, String categoryCode) throws CodeException{
		name = escapeLiteral(name);
		categoryCode = escapeLiteral(categoryCode);
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
						
		sb.append(" SELECT *  ");						
		sb.append(" FROM V_CODE ");						
		sb.append(" WHERE enabled = '0' ");			
		
		if (name != null && !name.equals("")) {
			// Matches names containing the term in any case. For "ab",
			// names containing "ab", "AB" or "Ab" match. Only quotes are escaped, so %
			// and _ in the term still act as LIKE wildcards.
			sb.append(" AND (LOWER(name) LIKE LOWER('%");
			sb.append(name);
			sb.append("%' ) ");
			sb.append(" OR name LIKE UPPER('%");
			sb.append(name);
			sb.append("%' ) )");
		} 
				
		// Unlike the name filter, this is not guarded, so an empty category matches only rows
		// whose category_cd equals an empty literal.
		sb.append(" AND category_cd = '");
		sb.append(categoryCode);
		sb.append("'");
		
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch( CodeDAOException te ) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
		
		return al;
	}
	
	/**
	 * Searches within one category_id, with the name filter skipped when name is null or empty,
	 * ordered by sequence.
	 */
	public ArrayList searchCodeByCategoryId(String categoryId, String name) throws CodeException{
		categoryId = escapeLiteral(categoryId);
		name = escapeLiteral(name);
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
						
		sb.append(" SELECT *  ");						
		sb.append(" FROM V_CODE ");						
		sb.append(" WHERE 1 = 1 ");			
		sb.append(" AND category_id = '");
		sb.append(categoryId);
		sb.append("'");
		
		if (name != null && !name.equals("")) {
			sb.append(" AND (LOWER(name) LIKE LOWER('%");
			sb.append(name);
			sb.append("%' ) ");
			sb.append(" OR name LIKE UPPER('%");
			sb.append(name);
			sb.append("%' ) )");
		}				
		
		sb.append(" ORDER BY ");
		sb.append(" sequence ");					
		
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch( CodeDAOException te ) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
		
		return al;
	}
    
    /**
     * Every filter here is optional, so with all arguments empty this returns the whole view
     * ordered by sequence.
     */
    public ArrayList searchCodeName(String categoryId, String name, String enabled) throws CodeException{
        categoryId = escapeLiteral(categoryId);
        name = escapeLiteral(name);
        enabled = escapeLiteral(enabled);
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
                        
        sb.append(" SELECT *  ");                        
        sb.append(" FROM V_CODE ");                        
        sb.append(" WHERE 1 = 1 ");
        
        if (categoryId != null && !categoryId.equals("")) {
            sb.append(" AND category_id = '");
            sb.append(categoryId);
            sb.append("'"); 
        }
        
        if (name != null && !name.equals("")) {
            sb.append(" AND (LOWER(name) LIKE LOWER('%");
            sb.append(name);
            sb.append("%' ) ");
            sb.append(" OR name LIKE UPPER('%");
            sb.append(name);
            sb.append("%' ) )");
        }
        
        if(enabled != null && !enabled.equals("")) {
            sb.append(" AND enabled = '");
            sb.append(enabled);
            sb.append("'");
        }
        
        sb.append(" ORDER BY ");
        sb.append(" sequence ");                    
        
        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch( CodeDAOException te ) {
            throw new CodeException(te);
        } catch(ConnectionDAOException ce) {
            throw new CodeException(ce);
        }
        
        return al;
    }
	
	/**
	 * Deletes every code in the category at once, without walking any tree.
	 */
	public void removeByCategoryId(String categoryId) throws CodeException {
		categoryId = escapeLiteral(categoryId);
		StringBuffer sb = new StringBuffer();
				
		sb.append("  DELETE FROM BAS_CODE ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND category_id = '");
		sb.append(categoryId);
		sb.append("'");
		
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch(CodeDAOException te) {
			throw new CodeException(te);
		} catch(ConnectionDAOException ce) {
			throw new CodeException(ce);
		}
	}
	    	
    //通过分组编号和名称查找匹配的节点及其所有上级节点（分组编号已知）
    public ArrayList getConnectByCodeAndName(String name,String categoryCode) throws CodeException{
    	// Finds codes in the category whose name contains the given text and returns them with all
    	// their ancestors. Unlike the search methods this LIKE has no case folding.
    	name = escapeLiteral(name);
    	categoryCode = escapeLiteral(categoryCode);
    	ArrayList al = new ArrayList();
    	StringBuffer sb = new StringBuffer();
    					
    	// Matches that share ancestors would repeat those rows, so DISTINCT keeps each row once;
    	// for two matching siblings their parent appears a single time.
    	sb.append(" SELECT Distinct t.*  ");						
    	sb.append(" FROM V_CODE t ");						
    	sb.append(" WHERE 1 = 1 ");			
    	
    	sb.append(" Start With code_id In (select code_id from bas_code where category_cd='");
    	sb.append(categoryCode);
    	sb.append("' and Name Like '%");
    	sb.append(name);
    	sb.append("%' ) ");
    	
    	sb.append(" Connect By  Prior ");
    	sb.append(" p_codeid ");
    	sb.append(" = ");
    	sb.append(" code_id ");
    	
    	sb.append(" ORDER BY ");
    	sb.append(" sequence ");					
    	
    	try {
    		al = getDAO().runQuerySql(sb.toString());
    	} catch( CodeDAOException te ) {
    		throw new CodeException(te);
    	} catch(ConnectionDAOException ce) {
    		throw new CodeException(ce);
    	}
    	
    	return al;
    }
    
    //通过CODE_ID的集合（value以``分隔）来获得相关的CODE，返回一个ArrayList
    public ArrayList getCodeByIds(String codeId) throws CodeException{
    	// Splits the backtick-separated ids and returns their rows ordered by sequence; null gives
    	// an empty list without a query.
    	ArrayList al = new ArrayList();
    	if(codeId!=null){
    		StringBuffer idList = new StringBuffer();
    		// split drops trailing empty pieces, so "12`34`" and "12`34" both give the list
    		// '12','34'.
    		String[] parts = codeId.split("`");
    		for (int i = 0; i < parts.length; i++) {
    			if (i > 0) idList.append(",");
    			idList.append("'").append(escapeLiteral(parts[i])).append("'");
    		}
    		String ids = idList.toString();
    		
    		StringBuffer sb = new StringBuffer();
    		
    		sb.append(" SELECT *  ");						
    		sb.append(" FROM V_CODE ");						
    		sb.append(" WHERE code_id in (");	

    		sb.append(ids);
    		if(ids.endsWith(",")) sb.append("0");
    		
    		sb.append(") ");
    		
    		sb.append(" ORDER BY ");
    		sb.append(" sequence ");					
    		
    		try {
    			al = getDAO().runQuerySql(sb.toString());
    		} catch( CodeDAOException te ) {
    			throw new CodeException(te);
    		} catch(ConnectionDAOException ce) {
    			throw new CodeException(ce);
    		}
    	}
    	return al;
    }
    
    /**
     * Returns every code in the category except those whose value equals the given one, ordered by
     * sequence.
     */
    public ArrayList getCodeByCategoryCdAndNovalue(String categoryCd, String value) throws CodeException {
    	categoryCd = escapeLiteral(categoryCd);
    	value = escapeLiteral(value);
    	StringBuffer sb = new StringBuffer();
    	
    	sb.append(" WHERE category_cd = '");
    	sb.append(categoryCd);
    	sb.append("'");
    	sb.append(" AND value <> '");
    	sb.append(value);
    	sb.append("'");
    	sb.append(" ORDER BY");
    	sb.append(" sequence");
    	
    	try {
    		return this.getDAO().getCodeByCond(sb.toString());
    	} catch( CodeDAOException te ) {
    		throw new CodeException(te);
    	} catch(ConnectionDAOException ce) {
    		throw new CodeException(ce);
    	}
    }
    
    /**
     * Returns the name of the code with this id, or an empty string when there is none.
     */
    public String getCodeNameByCodeId(String codeId) throws CodeException{
    	codeId = escapeLiteral(codeId);
    	ArrayList al = new ArrayList();
    	String name="";
    	StringBuffer sb = new StringBuffer();
    					
    	sb.append(" SELECT name  ");						
    	sb.append(" FROM v_code ");						
    	sb.append(" WHERE code_id = '");
    	sb.append(codeId);
    	sb.append("'");		
    	
    	try {
    		al = getDAO().simplexResult(sb.toString());
    	} catch( CodeDAOException te ) {
    		throw new CodeException(te);
    	} catch(ConnectionDAOException ce) {
    		throw new CodeException(ce);
    	}
    	
    	// If several rows came back, the last one's name is the one returned.
    	for (int i=0;i<al.size();i++) {
    		 name=(String)al.get(i);	
    	}
    	
    	return name;
    }
    
    /**
     * Walks from the code up through its ancestors and keeps only the row whose p_codeid is 0,
     * which is its top-level ancestor. For A above B above C with A at the top, passing C returns
     * A.
     */
    public ArrayList getSuperCodeInfo(String codeId) throws CodeException {
    	codeId = escapeLiteral(codeId);
    	ArrayList al = new ArrayList();
    	StringBuffer sb = new StringBuffer();
    					
    	// In a CONNECT BY query the WHERE filter is applied after the walk, so the walk still
    	// passes through B to reach A.
    	sb.append(" WHERE P_CODEID = 0");						
    	sb.append(" START WITH CODE_ID = '");
    	sb.append(codeId);
    	sb.append("' CONNECT BY PRIOR P_CODEID = CODE_ID");
    	
    	try {
    		al = getDAO().getCodeByCond(sb.toString());
    	} catch( CodeDAOException te ) {
    		throw new CodeException(te);
    	} catch(ConnectionDAOException ce) {
    		throw new CodeException(ce);
    	}
    	
    	return al;
    }
    
    /*
     * 判断科目是否有子项目 
     * */
    public String hasSubCode(String codeId) throws CodeException {
    	// Returns "1" when any row names this code as its parent and "0" otherwise, counting
    	// disabled children too.
    	codeId = escapeLiteral(codeId);
    	ArrayList al = new ArrayList();
    	String hasSubCode = "0";
    	StringBuffer sb = new StringBuffer();
    					
    	sb.append(" where p_codeid = '");						
    	sb.append(codeId);
    	sb.append("'");
    	
    	try {
    		al = getDAO().getCodeByCond(sb.toString());
    		if(al.size()>0) hasSubCode = "1";
    	} catch( ConnectionDAOException ce) {
    		throw new CodeException(ce);
    	} catch( CodeDAOException te ) {
    		throw new CodeException(te);
    	}
    	
    	return hasSubCode;
    }
    
    /**
     * Exact match on category and name, ordered by sequence, so duplicate names in one category
     * all come back.
     */
    public ArrayList getCodeByCategoryCdAndName(String categoryCd, String name) throws CodeException{
        categoryCd = escapeLiteral(categoryCd);
        name = escapeLiteral(name);
        StringBuffer sb = new StringBuffer();
        
        sb.append(" WHERE category_cd = '");
        sb.append(categoryCd);
        sb.append("'");
        sb.append(" AND name = '");
        sb.append(name);
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" sequence");
        
        try {
            return this.getDAO().getCodeByCond(sb.toString());
        } catch( CodeDAOException te ) {
            throw new CodeException(te);
        } catch(ConnectionDAOException ce) {
            throw new CodeException(ce);
        }
    }
    
    /**
     * Returns the code_id of the first exact name match in the category, or an empty string. A
     * failure is wrapped again in a new CodeException.
     */
    public String getCodeidByCategoryCdAndName(String categoryCd, String name)
            throws CodeException {
        String id = "";
        try {
            ArrayList al = this.getCodeByCategoryCdAndName(categoryCd, name);
            if (al.size() > 0) {
                CodeForm form = new CodeForm();
                form = (CodeForm) al.get(0);
                id = form.getCodeId();
            }
            return id;
        } catch (CodeException te) {
            throw new CodeException(te);
        }
    }
    
	public static void main(String[] args){
	
		
		
		String s="按时大法师2发数点ss2r"; 
		
		System.out.println(s.length());
		if (s != null
				&& s.length() > 10) {
			 s.substring(0, 5);
		}
		
	}
}
