/*
 * Query helpers for operation class records that build SQL condition text and hand it to the
 * inherited data-access object. Each finder except getOperClassOrderByCode starts from " WHERE 1 =
 * 1" and adds filters. Every text value goes through escapeSql, and every query ends with ORDER BY
 * operclasscd. getOperClassIdByCode and isMetadata call these finders and read only the first row,
 * cast to OperClassForm. Failures map to the same message codes as in BaseOperClass.
 */
package org.solvelor.application.epb.operclass;

import java.util.ArrayList;

import org.solvelor.application.epb.operclass.bean.OperClassForm;
import org.solvelor.application.epb.operclass.dao.OperClassDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class OperClass extends BaseOperClass {

	public OperClass() {
		super();
	}
		
	public OperClass(OperClassForm form) {
		super(form);
	}
	
	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside its quoted literal, e.g. it's
		// becomes it''s. Null stays null, and StringBuffer.append then writes the four letters
		// null into the SQL.
		return value == null ? null : value.replace("'", "''");
	}
	
	public String getOperClassIdByCode(String operclasscd) throws OperClassException {

        // Stays "" when no row has the code; with several matches, only the first in operclasscd
        // order is used.
        String userClassId = "";
        
        ArrayList al = getOperClassByCode(operclasscd);
        
        if(al.size() > 0) {
        	userClassId = ((OperClassForm) al.get(0)).getOperclassid();
        }
        
        return userClassId;
	}
	
	public boolean isMetadata(String operclassid) throws OperClassException {

        // True only when a row with this id exists and its metadata, after trimming, is exactly
        // "0". For example " 0 " gives true, while "1", "" or no row give false.
        boolean b = false;
        
        ArrayList al = getOperClassById(operclassid);
        
        if(al.size() > 0) {
        	String metaData = ((OperClassForm) al.get(0)).getMetadata();
        	if(metaData != null && metaData.trim().equals("0")) {
        		b = true;
        	}
        }
        
        return b;
	}
	
	/**
	 * 按企业组织代码排序查找所有企业组织
	 * 
	 * @return ArrayList
	 * @throws OperClassException
	 */
	public ArrayList getOperClassOrderByCode() throws OperClassException {
	
		// There is no WHERE clause, so every record is returned, sorted by code.
		StringBuffer sb = new StringBuffer();
		
		sb.append(" ORDER BY");
		sb.append(" operclasscd");
		
		try {
        	
			return getDAO().getOperClassByCond(sb.toString());
		
        } catch (OperClassDAOException te) {
                throw new OperClassException(te, "0004");
        } catch (ConnectionDAOException ce) {
                throw new OperClassException(ce, "0002");
        }
	}
	
	/**
	 * 查找指定企业组织代码的企业组织
	 * 
	 * @return ArrayList
	 * @throws OperClassException
	 */
	public ArrayList getOperClassByCode(String operclasscd) throws OperClassException {
	
		StringBuffer sb = new StringBuffer();
		
		// The always-true base lets each later filter start with AND, whether or not an earlier
		// filter was added.
		sb.append(" WHERE 1 = 1");
		
		// Exact match: a null code becomes the literal 'null', and an empty code matches only
		// empty codes.
		sb.append(" AND operclasscd = '");
		sb.append(escapeSql(operclasscd));
		sb.append("'");
		
		sb.append(" ORDER BY");
		sb.append(" operclasscd");
		
		try {
        	
			return getDAO().getOperClassByCond(sb.toString());
		
        } catch (OperClassDAOException te) {
                throw new OperClassException(te, "0004");
        } catch (ConnectionDAOException ce) {
                throw new OperClassException(ce, "0002");
        }
	}
	
	/**
	 * 查找指定计算方法的企业组织
	 * 
	 * @return ArrayList
	 * @throws OperClassException
	 */
	public ArrayList getOperClassByCalfunid(String calfunid) throws OperClassException {
	
		StringBuffer sb = new StringBuffer();
		
		sb.append(" WHERE 1 = 1");
		
		// This filter follows the same exact-match rules as the code filter in getOperClassByCode.
		sb.append(" AND calfunid = '");
		sb.append(escapeSql(calfunid));
		sb.append("'");
		
		sb.append(" ORDER BY");
		sb.append(" operclasscd");
		
		try {
        	
			return getDAO().getOperClassByCond(sb.toString());
		
        } catch (OperClassDAOException te) {
                throw new OperClassException(te, "0004");
        } catch (ConnectionDAOException ce) {
                throw new OperClassException(ce, "0002");
        }
	}
	
	/**
	 * 查找指定ID和类型的企业组织
	 * 
	 * @return ArrayList
	 * @throws OperClassException
	 */
	public ArrayList getOperClassByIdAndType(String operclassid, String classtp) throws OperClassException {
	
		StringBuffer sb = new StringBuffer();

		sb.append(" WHERE 1 = 1");
		
		// A null or empty id drops the id filter, so all records of the given type are returned.
		if(operclassid != null && !operclassid.equals("")) {
			sb.append(" AND operclassid = '");
			sb.append(escapeSql(operclassid));
			sb.append("'");
		}
		
		// The type filter is always added; a null type becomes the literal 'null'.
		sb.append(" AND classtp = '");
		sb.append(escapeSql(classtp));
		sb.append("'");
		
		sb.append(" ORDER BY");
		sb.append(" operclasscd");
		
		try {
        	
			return getDAO().getOperClassByCond(sb.toString());
		
        } catch (OperClassDAOException te) {
                throw new OperClassException(te, "0004");
        } catch (ConnectionDAOException ce) {
                throw new OperClassException(ce, "0002");
        }
	}
	
	/**
	 * 查找数据类型包含指定字符串的企业组织
	 * 
	 * @return ArrayList
	 * @throws OperClassException
	 */
	public ArrayList getOperClassByOperClassdtp(String operclassdtp) throws OperClassException {
	
		StringBuffer sb = new StringBuffer();
		
		sb.append(" WHERE 1 = 1");
		
		// The column and the value are both lower-cased, so case is ignored: for "ab", "xaby",
		// "XABY" and "xAby" all match.
		sb.append(" AND (LOWER(operclassdtp) LIKE LOWER('%");
		// There is no empty check here: an empty value yields LIKE '%%', which matches every
		// non-null operclassdtp.
		sb.append(escapeSql(operclassdtp));
		sb.append("%')");
		// This branch compares the stored column as it is with the upper-cased value, e.g. for
		// "ab" it matches "XABY".
		sb.append(" OR operclassdtp LIKE UPPER('%");
		sb.append(escapeSql(operclassdtp));
		sb.append("%') )");
		
		sb.append(" ORDER BY");
		sb.append(" operclasscd");
		
		try {
        	
			return getDAO().getOperClassByCond(sb.toString());
		
        } catch (OperClassDAOException te) {
                throw new OperClassException(te, "0004");
        } catch (ConnectionDAOException ce) {
                throw new OperClassException(ce, "0002");
        }
	}
	
	/**
	 * 根据 OperClass名称查找所有符合条件的OperClass
	 * 
	 * @param operclassnm
	 * @return ArrayList
	 * @throws OperClassException
	 */
	public ArrayList searchOperClassByName(String operclassnm) throws OperClassException {
	
		StringBuffer sb = new StringBuffer();

		sb.append(" WHERE 1 = 1");
		
		// A null or empty name skips the filter and returns all records. Otherwise it uses the
		// same two-branch LIKE match as getOperClassByOperClassdtp.
		if(operclassnm != null && !operclassnm.equals("")) {
			sb.append(" AND (LOWER(operclassnm) LIKE LOWER('%");
			sb.append(escapeSql(operclassnm));
			sb.append("%')");
			sb.append(" OR operclassnm LIKE UPPER('%");
			sb.append(escapeSql(operclassnm));
			sb.append("%') )");
		}
		
		sb.append(" ORDER BY");
		sb.append(" operclasscd");
		
		try {
        	
			return getDAO().getOperClassByCond(sb.toString());
		
        } catch (OperClassDAOException te) {
                throw new OperClassException(te, "0004");
        } catch (ConnectionDAOException ce) {
                throw new OperClassException(ce, "0002");
        }
	}

}
