/*
 * Builds and runs one SQL query that returns the class-data rows a given operator may see: rows
 * granted to the operator through roles, plus the enabled rows beneath them found by a
 * hierarchical walk. The two parts are joined by UNION in an inner query. An outer query then
 * applies the optional parent-id and name filters and sorts by sortseq. Each caller-supplied value
 * goes through escapeSql before it is placed in the text, and the DAO from the base class runs the
 * finished string.
 */
package org.solvelor.application.epb.operclassdata;

import java.util.ArrayList;

import org.solvelor.application.epb.operclassdata.bean.OperClassDataForm;
import org.solvelor.application.epb.operclassdata.dao.OperClassDataDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class OperClassDataForUser extends BaseOperClassData {
    public OperClassDataForUser() {
    }

	public OperClassDataForUser(OperClassDataForm form) {
		super(form);
	}

	// 转义字符串常量中的单引号
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Returns the list that runQuerySql produces. An empty pClassDtlId or classdtlname (null or
	 * "") adds no filter for that argument. Both DAO exception types come back wrapped in
	 * OperClassDataException.
	 */
	public ArrayList getOperClassDataByUserPri(String userId, String pClassDtlId, String classdtlname) throws OperClassDataException {
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT operclassid,classdtlid,classdtlname,classdtlvalue,classdtlcd,sortseq,enabled,comm,classtpath,p_classdtlid,");
		sb.append(" definestr,data_level,attribute1,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9,");
		sb.append(" attribute10,operclasscd,calfunid,operclassnm,metadata,classtp,calfunname,enabledname,p_classdtlname,p_classdtlcd,");
		sb.append(" p_sortseq,data_level_name");
		sb.append(" FROM (");
		// 权限对应的数据
		sb.append(" SELECT operclassid,classdtlid,classdtlname,classdtlvalue,classdtlcd,sortseq,enabled,comm,classtpath,0 p_classdtlid,");
		sb.append(" definestr,data_level,attribute1,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9,");
		sb.append(" attribute10,operclasscd,calfunid,operclassnm,metadata,classtp,calfunname,enabledname,p_classdtlname,p_classdtlcd,");
		sb.append(" p_sortseq,data_level_name");
		sb.append(" FROM v_adm_operclass_data a");
		// A row counts as granted when an adm_res_role row with source_tp '3' and a funpri
		// starting with '0' names it, and that role is linked to userId in adm_oper_role_pri.
		sb.append(" WHERE EXISTS (SELECT 'x'");
		sb.append(" FROM adm_res_role b");
		sb.append(" WHERE b.source_tp = '3' AND b.resid = a.classdtlid AND b.funpri LIKE '0%' AND EXISTS");
		sb.append(" (SELECT 'x' FROM adm_oper_role_pri c WHERE c.roleid = b.roleid AND c.operid = '");
		sb.append(escapeSql(userId));
		sb.append("'))");
		sb.append(" UNION");
		// 有权限节点的下级节点数据
		sb.append(" SELECT operclassid,classdtlid,classdtlname,classdtlvalue,classdtlcd,sortseq,enabled,comm,classtpath,p_classdtlid,");
		sb.append(" definestr,data_level,attribute1,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9,");
		sb.append(" attribute10,operclasscd,calfunid,operclassnm,metadata,classtp,calfunname,enabledname,p_classdtlname,p_classdtlcd,");
		sb.append(" p_sortseq,data_level_name");
		sb.append(" FROM v_adm_operclass_data a");
		// In a hierarchical query the WHERE filter runs on the rows the walk produces. The granted
		// start rows are therefore dropped here and come only from the first branch. This branch
		// keeps descendants with enabled '0' and their real p_classdtlid.
		sb.append(" WHERE enabled='0' AND NOT EXISTS (SELECT 'x'");
		sb.append(" FROM adm_res_role b");
		sb.append(" WHERE b.source_tp = '3' AND b.resid = a.classdtlid AND b.funpri LIKE '0%' AND EXISTS");
		sb.append(" (SELECT 'x' FROM adm_oper_role_pri c WHERE c.roleid = b.roleid AND c.operid = '");
		sb.append(escapeSql(userId));
		sb.append("'))");
		// Walks from each granted node to its children by matching a child's p_classdtlid to the
		// parent's classdtlid, repeating down every level.
		sb.append(" CONNECT BY PRIOR classdtlid = p_classdtlid ");
		sb.append(" START WITH EXISTS (SELECT 'x'");
		sb.append(" FROM adm_res_role b");
		sb.append(" WHERE b.source_tp = '3' AND b.resid = a.classdtlid AND b.funpri LIKE '0%' AND EXISTS");
		sb.append(" (SELECT 'x' FROM adm_oper_role_pri c WHERE c.roleid = b.roleid AND c.operid = '");
		sb.append(escapeSql(userId));
		sb.append("'))");
		// WHERE 1 = 1 lets each optional filter below begin with AND, whichever of them are
		// present.
		sb.append(") WHERE 1 = 1");

		if(pClassDtlId != null && !pClassDtlId.equals("")) {
			sb.append(" AND p_classdtlid = '");
			sb.append(escapeSql(pClassDtlId));
			sb.append("'");
		}

		if(classdtlname != null && !classdtlname.equals("")) {
			// The column and the input are both lower-cased, so the match ignores case.
			sb.append(" AND (LOWER(classdtlname) LIKE LOWER('%");
			sb.append(escapeSql(classdtlname));
			sb.append("%')");
			sb.append(" OR classdtlname LIKE UPPER('%");
			sb.append(escapeSql(classdtlname));
			sb.append("%') )");
		}
		sb.append(" ORDER BY sortseq");

		try {
			// The empty list made at the start is replaced by the DAO's result.
			al = this.getDAO().runQuerySql(sb.toString());
		} catch(OperClassDataDAOException te) {
			throw new OperClassDataException(te);
		} catch(ConnectionDAOException ce) {
			throw new OperClassDataException(ce);
		}
		return al;
	}
}
