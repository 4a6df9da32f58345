/*
 * Builds Oracle SQL text for lookups in the organisation hierarchy held in v_adm_operclass_data
 * and passes it to a lazily created OrgDAO, which runs it and returns an ArrayList; create, store
 * and remove hand the held OrgForm to that same DAO. Every method that touches the database goes
 * through getDAO, and each OrgDAOException or ConnectionDAOException is rethrown as OrgException.
 * String arguments are spliced into the SQL only after escapeSql doubles their single quotes, and
 * comma-separated id lists go through toSqlInList. The tree methods merge real rows with fixed
 * virtual rows (ids 0 and 2) so a client can expand nodes by parent id.
 */
package org.solvelor.application.console.org;

import java.util.ArrayList;

import org.solvelor.application.console.org.bean.OrgForm;
import org.solvelor.application.console.org.dao.OrgDAO;
import org.solvelor.application.console.org.dao.OrgDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Org{
	/**
	 * Only getAllOrg reads this constant; the other queries embed the same 'ORGANIZATION' literal
	 * in their SQL text, so changing the value here alone would change only getAllOrg.
	 */
	public final static String ORG_CODE="ORGANIZATION";
	/**
	 * The form handed to the DAO when it is first built; the no-argument constructor supplies an
	 * empty OrgForm, so create, store and remove then work on blank fields.
	 */
	private OrgForm form = null;	
	/**
	 * Built on first use by getDAO and kept for the life of this object, so all queries and writes
	 * from one Org share one DAO.
	 */
	private OrgDAO dao = null;

	public Org(){
		form = new OrgForm();
	}
	
	public Org(OrgForm form){
		this.form = form;
	}
	
	/**
	 * Creates the DAO at most once, with the form current at that moment; a connection failure
	 * here carries only the exception's text into OrgException, while the query methods wrap the
	 * exception itself.
	 */
	protected OrgDAO getDAO()throws OrgException{
		if(dao == null){
			try{
				dao = new OrgDAO(form);
			}catch(ConnectionDAOException ce){
				throw new OrgException(ce.toString());
			}
		}
		return dao;
	}
	
	// 转义SQL字符串常量中的单引号
	private static String escapeSql(String value){
		// Doubling a quote keeps it inside an SQL string literal, e.g. O'Neil becomes O''Neil;
		// null stays null, and StringBuffer.append then writes the text "null".
		return value == null ? null : value.replace("'", "''");
	}
	
	// 将逗号分隔的ID列表转换为带引号的SQL字符串常量列表
	private static String toSqlInList(String values){
		// A null list yields the bare SQL word null, so classdtlid in (null) matches no row
		// instead of failing to parse.
		if(values == null){
			return "null";
		}
		StringBuffer sb = new StringBuffer();
		// Each comma-separated item is trimmed and may arrive already quoted; e.g. a, 'b', c'd
		// gives 'a','b','c''d'. An empty string becomes a single item '' and so still produces
		// valid SQL.
		String[] items = values.split(",");
		for(int i=0;i<items.length;i++){
			String item = items[i].trim();
			// A quoted item has its outer quotes removed and its doubled quotes reverted before
			// escaping again, so already-quoted input is not escaped twice; a lone ' is too short
			// to strip and becomes ''''.
			if(item.length()>1 && item.startsWith("'") && item.endsWith("'")){
				item = item.substring(1,item.length()-1).replace("''", "'");
			}
			// The comma goes in before every item except the first, so no trailing separator is
			// left.
			if(sb.length()>0){
				sb.append(",");
			}
			sb.append("'").append(escapeSql(item)).append("'");
		}
		return sb.toString();
	}
	
	/**
	 * Writes through the DAO using the form given at construction; getDAO's own OrgException
	 * passes through unchanged.
	 */
	public void create()
	throws OrgException{
		try{

			this.getDAO().create();
			
		}catch(OrgDAOException te){
			throw new OrgException( te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}
	}

	public void store()
	throws OrgException{
		try{

			this.getDAO().store();
			
		}catch(OrgDAOException te){
			throw new OrgException( te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}
	}
	

	public void remove()
	throws OrgException{
		try{

			this.getDAO().remove();
		
		}catch(OrgDAOException te){
			throw new OrgException( te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}
	}
	
	/**
	 * Builds a tree level from four UNION branches filtered by the parent id pOrgId: the user's
	 * configured organisation relabelled and moved under parent 2 with sortseq 0, the enabled real
	 * organisations, an all-organisations row with id 0 under parent 2, and a directory row with
	 * id 2 under parent 1. So pOrgId 1 returns the directory node, pOrgId 2 returns the configured
	 * organisation first and then the all-organisations row, and any other id returns the real
	 * enabled children of that id.
	 */
	public ArrayList getMyConfigOrgTree(String userId,String pOrgId)
    throws OrgException{
		ArrayList al = new  ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM (SELECT operclassid,classdtlid,'我的组织机构['||classdtlname||']' AS classdtlname,classdtlvalue,classdtlcd,0 sortseq,enabled,comm,classtpath,2 p_classdtlid, ");
		sb.append("definestr,data_level,attribute1,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9, ");
		sb.append("attribute10,operclasscd,calfunid,operclassnm,metadata,classtp,calfunname,enabledname,p_classdtlname,p_classdtlcd, ");
		sb.append("p_sortseq,data_level_name FROM v_adm_operclass_data  ");
		// The scalar subquery asks the database function for the organisation id stored for this
		// user under APPFIRSTCHOOSEORGID, and ROWNUM=1 keeps at most one row from this branch.
		sb.append("WHERE classdtlid = (SELECT pk_pri.fun_getoperconfig_value('");
		sb.append(escapeSql(userId));
		sb.append("', 'APPFIRSTCHOOSEORGID') FROM dual) ");
		sb.append("AND ROWNUM=1 ");
		  sb.append("UNION ");
		  sb.append("SELECT operclassid,classdtlid,classdtlname,classdtlvalue,classdtlcd,sortseq,enabled,comm,classtpath,p_classdtlid, ");
	      sb.append("definestr,data_level,attribute1,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9, ");
	      sb.append("attribute10,operclasscd,calfunid,operclassnm,metadata,classtp,calfunname,enabledname,p_classdtlname,p_classdtlcd, ");
	      sb.append("p_sortseq,data_level_name FROM v_adm_operclass_data WHERE OPERCLASSCD='ORGANIZATION' and enabled='0' ");
	      sb.append("UNION ");
	      // Every virtual row must list the same columns in the same order as the real branches,
	      // filling the unused ones with empty strings or zeros, or the UNION fails.
	      sb.append("SELECT 0 operclassid,0 classdtlid,'全部组织机构'classdtlname,''classdtlvalue,''classdtlcd,1 sortseq,''enabled,''comm,''classtpath,2 p_classdtlid, ");
	      sb.append("''definestr,''data_level,''attribute1,''attribute2,''attribute3,''attribute4,''attribute5,''attribute6,'0'attribute7,''attribute8,''attribute9, ");
	      sb.append("''attribute10,''operclasscd,''calfunid,''operclassnm,0 metadata,0 classtp,''calfunname,''enabledname,''p_classdtlname,''p_classdtlcd, ");
	      sb.append("0 p_sortseq,''data_level_name FROM dual ");
	      // 组织机构目录链接
	      sb.append("UNION ");
	      sb.append("SELECT 0 operclassid,2 classdtlid,'组织机构目录'classdtlname,''classdtlvalue,''classdtlcd,1 sortseq,''enabled,''comm,''classtpath,1 p_classdtlid, ");
	      sb.append("''definestr,''data_level,''attribute1,''attribute2,''attribute3,''attribute4,''attribute5,''attribute6,'0'attribute7,''attribute8,''attribute9, ");
	      sb.append("''attribute10,''operclasscd,''calfunid,''operclassnm,0 metadata,0 classtp,''calfunname,''enabledname,''p_classdtlname,''p_classdtlcd, ");
	      sb.append("0 p_sortseq,''data_level_name FROM dual) ");
		// The parent filter is applied outside the UNION, so it also selects which virtual rows
		// appear; ORDER BY sortseq puts the relabelled row (0) ahead of the all-organisations row
		// (1).
		sb.append("WHERE p_classdtlid = '");
		sb.append(escapeSql(pOrgId));
		sb.append("' ");
		sb.append("ORDER BY sortseq ");
		try{	
			al = this.getDAO().runQuerySql(sb.toString());
		}catch(OrgDAOException te){
			throw new OrgException(te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}
		return al;
	}
	
	/**
	 * Returns enabled organisations directly under pOrgId whose data_level is at most orgLevel,
	 * ordered by sortseq; e.g. orgLevel 3 and pOrgId 37 list the children of 37 at levels up to 3.
	 */
	public ArrayList getOrgByLevelAndPOrgId(String orgLevel,String pOrgId)
	    throws OrgException{
		ArrayList al = new  ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass_data ");
		sb.append(" WHERE enabled=0");
		sb.append(" AND OPERCLASSCD='ORGANIZATION'");
		sb.append(" AND data_level <= '");
		sb.append(escapeSql(orgLevel));
		sb.append("'");
		sb.append(" AND p_classdtlid = '");
		sb.append(escapeSql(pOrgId));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");
		try{	
			al = this.getDAO().runQuerySql(sb.toString());
		}catch(OrgDAOException te){
			throw new OrgException(te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}
		return al;
	}
	
	/**
	 * Returns the view rows whose id equals the organisation configured for the user under
	 * APPFIRSTCHOOSEORGID, with no organisation-type, enabled or row-count limit.
	 */
	public ArrayList getMyConfigOrg(String userId)
    throws OrgException{
		ArrayList al = new  ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass_data ");
		sb.append(" Where classdtlid = (Select pk_pri.fun_getoperconfig_value('");
		sb.append(escapeSql(userId));
		sb.append("','APPFIRSTCHOOSEORGID') From dual) ");
		try{	
			al = this.getDAO().runQuerySql(sb.toString());
		}catch(OrgDAOException te){
			throw new OrgException(te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}
		return al;
	}
	
	/**
	 * Resolves the user's statistical organisation id through getMySuperOrgId and loads that row;
	 * an empty or null id returns the empty list without a second query.
	 */
	public ArrayList getMySuperOrg(String userId,String level)
    throws OrgException{
		ArrayList al = new  ArrayList();
		String orgid = this.getMySuperOrgId(userId);
		if(orgid !=null && !orgid.equals("")){
			al = this.getOrgByID(orgid);
		}
		return al;
	}
	
	/**
	 * Resolves the statistical organisation of orgid first, then loads the row for the resolved id
	 * when orgid itself is non-empty.
	 */
	public ArrayList getMySuperOrg(String orgid)
	    throws OrgException{
		ArrayList al = new  ArrayList();
		String key = this.getSuperOrgIdByOrgId(orgid);
		if(orgid !=null && !orgid.equals("")){
			al = this.getOrgByID(key);
		}
		return al;
	}
	
	/**
	 * Returns the first value of the count query as a string, or "0" when the query gives back no
	 * rows.
	 */
	public String getOrgCountString(String enabled)
    throws OrgException{
		String count = "0";
		ArrayList al = this.getOrgCount(enabled);
		if (al.size()>0){	
			count = ((String)al.get(0));
		}
		return count;
	}
	
	/**
	 * Lists every organisation row regardless of its enabled flag, ordered by sortseq.
	 */
	public ArrayList getAllOrg()
    throws OrgException{
		ArrayList al = new  ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass_data ");
		sb.append(" where operclasscd = '");
		sb.append(ORG_CODE);
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");
		try{	
			al = this.getDAO().runQuerySql(sb.toString());
		}catch(OrgDAOException te){
			throw new OrgException(te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}
		return al;
	}
	
	/**
	 * Uses Oracle CONNECT BY to walk downward from orgId, so the result holds that organisation
	 * and each of its descendants ordered by sortseq.
	 */
	public ArrayList getMyOrg(String orgId)
	    throws OrgException{
			ArrayList al = new  ArrayList();
			StringBuffer sb = new StringBuffer();
			sb.append(" SELECT *  ");
			sb.append(" FROM v_adm_operclass_data ");
			sb.append(" connect by prior classdtlid = p_classdtlid start with classdtlid = '");
			sb.append(escapeSql(orgId));
			sb.append("'");
			sb.append(" and enabled='0'  order by sortseq");
			try{	
				al = this.getDAO().runQuerySql(sb.toString());
			}catch(OrgDAOException te){
				throw new OrgException(te);
			}catch(ConnectionDAOException ce){
				throw new OrgException(ce);
			}
			return al;
    }
	
	//得到我管辖的组织机构列表
	public ArrayList getMyOrgRightList(String userId)
        throws OrgException{
		// An organisation is returned only if some adm_res_role row with source_tp '3' and funpri
		// starting with '00' names it as resid, for a role that the operator userId holds in
		// adm_oper_role_pri; only enabled rows are kept.
		ArrayList al = new  ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass_data ");
		sb.append(" a WHERE EXISTS (SELECT 'x' ");
		sb.append("          FROM adm_res_role b ");
		sb.append("         WHERE b.source_tp = '3' ");
		sb.append("           AND b.resid = a.classdtlid ");
		sb.append("           AND b.funpri LIKE '00%' ");
		sb.append("           AND EXISTS (SELECT 'x' ");
		sb.append("                  FROM adm_oper_role_pri c ");
		sb.append("                 WHERE c.roleid = b.roleid ");
		sb.append("                   AND c.operid = '");
		sb.append(escapeSql(userId));
		sb.append("')) ");
		sb.append(" and enabled='0'  order by sortseq ");
		try{	
			al = this.getDAO().runQuerySql(sb.toString());
		}catch(OrgDAOException te){
			throw new OrgException(te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}
		return al;
	
	}
	/**
	 * Asks the database function for the statistical organisation of orgid; returns the first
	 * scalar value, or an empty string when no row comes back.
	 */
	public String getSuperOrgIdByOrgId(String orgid)
	   throws OrgException{
		ArrayList al = new  ArrayList();
		String superOrgId = "";
		StringBuffer sb = new StringBuffer();
		sb.append("select pk_bascode.fun_getstatorgidbyorgid('"+escapeSql(orgid)+"')as orgid  from dual");
		try{	
			al = this.getDAO().simplexResult(sb.toString());
		}catch(OrgDAOException te){
			throw new OrgException(te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}
		if (al.size()>0){	
			superOrgId = ((String)al.get(0));
		}
		return superOrgId;
	}
	
	/**
	 * Two steps: the same function lookup as getSuperOrgIdByOrgId gives an id, then getOrgByID
	 * loads that row and its OrgForm supplies the code; either step coming back empty leaves the
	 * result as an empty string.
	 */
	public String getSuperOrgCodeByOrgId(String orgid)
	   throws OrgException{
		ArrayList al = new  ArrayList();
		String superOrgCode = "";
		String superOrgId = "";
		StringBuffer sb = new StringBuffer();
		sb.append("select pk_bascode.fun_getstatorgidbyorgid('"+escapeSql(orgid)+"')as orgid  from dual");
		try{	
			al = this.getDAO().simplexResult(sb.toString());
		}catch(OrgDAOException te){
			throw new OrgException(te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}
		if (al.size()>0){	
			superOrgId = ((String)al.get(0));
			ArrayList sal = new  ArrayList();
			sal = this.getOrgByID(superOrgId);
			if(sal.size()>0){
				// The cast relies on runQuerySql returning its rows as OrgForm objects.
				superOrgCode = ((OrgForm)sal.get(0)).getOrgCode();
			}
		}
		return superOrgCode;
	}
	


	/**
	 * Same scalar lookup as getSuperOrgIdByOrgId but keyed by operator id; an empty string means
	 * no row came back.
	 */
	public String getMySuperOrgId(String userId)
    throws OrgException{
		ArrayList al = new  ArrayList();
		String superOrgId = "";
		StringBuffer sb = new StringBuffer();
		sb.append("select pk_bascode.fun_getstatorgidbyoperid('"+escapeSql(userId)+"')as orgid  from dual");
		try{	
			al = this.getDAO().simplexResult(sb.toString());
		}catch(OrgDAOException te){
			throw new OrgException(te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}
		if (al.size()>0){	
			superOrgId = ((String)al.get(0));
		}
		return superOrgId;
	}
	
	/**
	 * The text begins with WHERE, so getOrgByCond receives a complete condition clause; the
	 * database function picks the organisation of the given level for the operator.
	 */
	public ArrayList getOrgByUserIdAndLevel(String userId,String orgLevel)
	   throws OrgException{
		ArrayList al = new  ArrayList();
		String superOrgId = "";
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE CLASSDTLID=");
		sb.append(" pk_bascode.fun_getorgidbyoperidlevel('");
		sb.append(escapeSql(userId));
		sb.append("','");
		sb.append(escapeSql(orgLevel));
		sb.append("')");
		try{	
			al = this.getDAO().getOrgByCond(sb.toString());
		}catch(OrgDAOException te){
			throw new OrgException(te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}
		return al;
	}




    /**
     * Returns the name from the first row found for the user and level, or an empty string when
     * there is none.
     */
    public String getOrgNameByUserIdAndLevel(String userId,String orgLevel)
    throws OrgException{
		ArrayList al = new  ArrayList();
		String orgName = "";
		OrgForm form = new OrgForm();
		al = getOrgByUserIdAndLevel(userId,orgLevel);
		if(al.size()>0){
			for(int i=0;i<al.size();i++){
				form = (OrgForm)al.get(0);
				orgName = form.getOrgName();
			}
		}
		return orgName;
	}
	
	/**
	 * Returns "0" when at least one row of any type or enabled state names orgId as parent and "1"
	 * when none do, so "0" means the node has children.
	 */
	public String hasNodeByOrgId(String orgId)
    throws OrgException{
		ArrayList al = new  ArrayList();
		String node = "1";
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT * FROM v_adm_operclass_data");
		sb.append(" WHERE p_classdtlid='");
		sb.append(escapeSql(orgId));
		sb.append("'");
		
		try{	
			al = this.getDAO().runQuerySql(sb.toString());
		}catch(OrgDAOException te){
			throw new OrgException(te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}	
		if(al.size() > 0){
		    node = "0";
		}
		return node;
	}
	
	/**
	 * Looks up by exact id with no type or enabled filter; the list is empty when the id is
	 * unknown.
	 */
	public ArrayList getOrgByID(String orgId)
	    throws OrgException{
			ArrayList al = new  ArrayList();
			StringBuffer sb = new StringBuffer();
			sb.append(" SELECT *  ");
			sb.append(" FROM v_adm_operclass_data ");		
			sb.append(" WHERE 1 = 1 ");
			sb.append(" AND classdtlid = '");
			sb.append(escapeSql(orgId));
			sb.append("'");
			try{	
				al = this.getDAO().runQuerySql(sb.toString());
			}catch(OrgDAOException te){
				throw new OrgException(te);
			}catch(ConnectionDAOException ce){
				throw new OrgException(ce);
			}
			return al;
    }
	
	/**
	 * Direct enabled children of pOrgId of the organisation type, in sortseq order, without the
	 * virtual rows the tree queries add.
	 */
	public ArrayList getOrgList(String pOrgId)
	    throws OrgException{
			ArrayList al = new  ArrayList();
			StringBuffer sb = new StringBuffer();
			sb.append(" SELECT *  ");
			sb.append(" FROM v_adm_operclass_data ");
			sb.append(" WHERE enabled='0' ");
			sb.append(" AND OPERCLASSCD='ORGANIZATION'");
			sb.append(" AND p_classdtlid = '");
			sb.append(escapeSql(pOrgId));
			sb.append("'");
			sb.append(" order by sortseq");
			try{	
				al = this.getDAO().runQuerySql(sb.toString());
			}catch(OrgDAOException te){
				throw new OrgException(te);
			}catch(ConnectionDAOException ce){
				throw new OrgException(ce);
			}
			return al;
	    }
	/**
	 * The WHERE clause is applied after CONNECT BY builds the hierarchy, so orgId itself is
	 * dropped from the result while its descendants are still reached through it.
	 */
	public ArrayList getOrgSubsetList(String orgId)
	    throws OrgException{
			ArrayList al = new  ArrayList();
			StringBuffer sb = new StringBuffer();
			sb.append(" SELECT *  ");
			sb.append(" FROM v_adm_operclass_data ");
			sb.append(" where classdtlid <>'");
			sb.append(escapeSql(orgId));
			sb.append("'");
			sb.append(" connect by prior classdtlid = p_classdtlid start with classdtlid = '");
			sb.append(escapeSql(orgId));
			sb.append("'");
			sb.append(" and enabled='0'  order by sortseq");


			try{	
				al = this.getDAO().runQuerySql(sb.toString());
			}catch(OrgDAOException te){
				throw new OrgException(te);
			}catch(ConnectionDAOException ce){
				throw new OrgException(ce);
			}
			return al;
	    }
	
		//按名称搜索我管辖的组织机构列表
	public ArrayList searchMyOrgRightList(String userId,String name)
        throws OrgException{
		// Same rights test as getMyOrgRightList; a non-empty name further keeps only rows whose
		// name contains it, and an empty or null name returns the whole rights list.
		ArrayList al = new  ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass_data ");
		sb.append(" a WHERE EXISTS (SELECT 'x' ");
		sb.append("          FROM adm_res_role b ");
		sb.append("         WHERE b.source_tp = '3' ");
		sb.append("           AND b.resid = a.classdtlid ");
		sb.append("           AND b.funpri LIKE '00%' ");
		sb.append("           AND EXISTS (SELECT 'x' ");
		sb.append("                  FROM adm_oper_role_pri c ");
		sb.append("                 WHERE c.roleid = b.roleid ");
		sb.append("                   AND c.operid = '");
		sb.append(escapeSql(userId));
		sb.append("')) ");
		if(name !=null&&!name.equals("")){
			sb.append(" and classdtlname like '%");
			sb.append(escapeSql(name));
			sb.append("%'");
		}

		sb.append(" and enabled='0'  order by sortseq ");
		try{	
			al = this.getDAO().runQuerySql(sb.toString());
		}catch(OrgDAOException te){
			throw new OrgException(te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}
		return al;
	
	}

	/**
	 * queryType must not be null because equals is called on it. With a non-empty name, 0 keeps
	 * rows whose name contains it, 1 keeps those matches plus all their ancestors, 2 keeps the
	 * matches plus all their descendants; any other value adds no name filter. A non-empty enabled
	 * value adds an exact enabled match.
	 */
	public ArrayList searchOrg(String code,String name, String enabled,String queryType)
	    throws OrgException{
			ArrayList al = new  ArrayList();
			StringBuffer sb = new StringBuffer();
			sb.append(" SELECT *  ");
			sb.append(" FROM v_adm_operclass_data ");
			sb.append(" where  operclasscd = '");
			sb.append(escapeSql(code));
			sb.append("'");
			if(queryType.equals("1")){
				if(name != null && !name.equals("")){
                    // CONNECT BY PRIOR p_classdtlid = classdtlid moves from a row to its parent,
                    // so starting from the name matches collects each of their ancestors.
                    sb.append(" and classdtlid in(select classdtlid from adm_operclass_data connect by prior p_classdtlid =  classdtlid start with classdtlid in");
                    sb.append(" (select classdtlid from adm_operclass_data where");
    				sb.append(" (classdtlname like '%");
    				sb.append(escapeSql(name));
    				sb.append("%')))");
				}
			}else if(queryType.equals("0")){
				if(name != null && !name.equals("")){
					sb.append(" and classdtlname like '%");
					sb.append(escapeSql(name));
					sb.append("%'");
				}
			}else if(queryType.equals("2")){
				if(name != null && !name.equals("")){
				// Here PRIOR is on classdtlid, so the walk moves from a row to its children and
				// collects the descendants of each name match.
				sb.append(" and classdtlid in(select classdtlid from adm_operclass_data connect by prior classdtlid =  p_classdtlid start with classdtlid in");
				sb.append(" (select classdtlid from adm_operclass_data where");
				sb.append(" (classdtlname like '%");
				sb.append(name == null ? "" : escapeSql(name));
				sb.append("%')))");
				}
			}
			if(enabled !=null && !enabled.equals("")){
				sb.append(" and enabled = '");
				sb.append(escapeSql(enabled));
				sb.append("'");
			}
			

			sb.append(" order by sortseq ");
			
			try{	
				al = this.getDAO().runQuerySql(sb.toString());
			}catch(OrgDAOException te){
				throw new OrgException(te);
			}catch(ConnectionDAOException ce){
				throw new OrgException(ce);
			}
			return al;
	    }
	
	
	/**
	 * Counts organisation-type rows, limited to one enabled value when one is given; simplexResult
	 * returns the count as the first list element, which getOrgCountString reads.
	 */
	public ArrayList getOrgCount(String enabled)
	    throws OrgException{
			ArrayList al = new  ArrayList();
			StringBuffer sb = new StringBuffer();
			sb.append(" select count(classdtlid) from v_adm_operclass_data where operclasscd='ORGANIZATION' ");

			sb.append(" AND 1 = 1 ");
			if(enabled !=null && !enabled.equals("")){
						sb.append(" AND enabled = '");
				sb.append(escapeSql(enabled));
				sb.append("'");
		    }
			try{	
				al = this.getDAO().simplexResult(sb.toString());

			}catch(OrgDAOException te){
				throw new OrgException(te);
			}catch(ConnectionDAOException ce){
				throw new OrgException(ce);
			}
			return al;
	    }

	/**
	 * Like getOrgByLevelAndPOrgId but over the whole organisation type, with no parent or enabled
	 * filter.
	 */
	public ArrayList getOrgByLevel(String orgLevel)
	    throws OrgException{
			ArrayList al = new  ArrayList();
			StringBuffer sb = new StringBuffer();
			sb.append(" SELECT *  ");
			sb.append(" FROM v_adm_operclass_data ");
			sb.append(" WHERE OPERCLASSCD='ORGANIZATION'");
			sb.append(" AND data_level <= '");
			sb.append(escapeSql(orgLevel));
			sb.append("'");
			sb.append(" ORDER BY ");
			sb.append(" sortseq ");
			try{	
				al = this.getDAO().runQuerySql(sb.toString());

			}catch(OrgDAOException te){
				throw new OrgException(te);
			}catch(ConnectionDAOException ce){
				throw new OrgException(ce);
			}
			return al;
	    }


	/**
	 * orgId is a comma-separated id list turned into an IN list by toSqlInList; e.g. 12,15 becomes
	 * in ('12','15'), and null matches nothing.
	 */
	public ArrayList getOrgByIds(String orgId)
	    throws OrgException{
			ArrayList al = new  ArrayList();
			StringBuffer sb = new StringBuffer();
			sb.append(" SELECT *  ");
			sb.append(" FROM v_adm_operclass_data ");
			sb.append(" WHERE classdtlid in (");
			sb.append(toSqlInList(orgId));
			sb.append(") ");
			sb.append(" ORDER BY ");
			sb.append(" sortseq ");
			try{	
				al = this.getDAO().runQuerySql(sb.toString());

			}catch(OrgDAOException te){
				throw new OrgException(te);
			}catch(ConnectionDAOException ce){
				throw new OrgException(ce);
			}
			return al;
	 }


	/**
	 * Unlike the one-argument overload, this returns the raw scalar list from the level-based
	 * database function instead of its first value.
	 */
	public ArrayList getMySuperOrgId(String userId,String level)
    throws OrgException{
		ArrayList al = new  ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append("select pk_bascode.fun_getorgidbyoperidlevel('"+escapeSql(userId)+"','"+escapeSql(level)+"')as orgid  from dual");
		try{	
			al = this.getDAO().simplexResult(sb.toString());
		}catch(OrgDAOException te){
			throw new OrgException(te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}
		return al;
	}

	/**
	 * Matches the organisation code in classdtlcd exactly, with no type or enabled filter.
	 */
	public ArrayList getOrgByCode(String orgCode)
	    throws OrgException{
			ArrayList al = new  ArrayList();
			StringBuffer sb = new StringBuffer();
			sb.append(" SELECT *  ");
			sb.append(" FROM v_adm_operclass_data ");
			sb.append(" WHERE 1 = 1 ");
			sb.append(" AND classdtlcd = '");
			sb.append(escapeSql(orgCode));
			sb.append("'");
			try{	
				al = this.getDAO().runQuerySql(sb.toString());

			}catch(OrgDAOException te){
				throw new OrgException(te);
			}catch(ConnectionDAOException ce){
				throw new OrgException(ce);
			}
			return al;
	    }
	
	/**
	 * 【组织机构选择 树结构】
	 * 
	 * 用户作用范围内 +“我的组织机构”
	 * @param userId 柜员号
	 * @param pOrgId 当前点击组织机构ID
	 * @param orgLevel 点击组织机构等级
	 * @return 组织机构列表
	 */
	public ArrayList getMyConfigOrgTree(String userId,String pOrgId,String orgLevel) throws OrgException{
		// Differs from the two-argument form in three ways: the real-organisation branch has no
		// enabled filter of its own, the virtual rows carry enabled '0', and enabled='0' is tested
		// after the UNION, so it applies to every branch including the relabelled configured
		// organisation.
		ArrayList al = new  ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM (SELECT operclassid,classdtlid,'我的组织机构['||classdtlname||']' AS classdtlname,classdtlvalue,classdtlcd,0 sortseq,enabled,comm,classtpath,2 p_classdtlid, ");
		sb.append("definestr,data_level,attribute1,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9, ");
		sb.append("attribute10,operclasscd,calfunid,operclassnm,metadata,classtp,calfunname,enabledname,p_classdtlname,p_classdtlcd, ");
		sb.append("p_sortseq,data_level_name FROM v_adm_operclass_data  ");
		sb.append("WHERE classdtlid = (SELECT pk_pri.fun_getoperconfig_value('");
		sb.append(escapeSql(userId));
		sb.append("', 'APPFIRSTCHOOSEORGID') FROM dual) ");
		sb.append("AND ROWNUM=1 ");
		  sb.append("UNION ");
		  sb.append("SELECT operclassid,classdtlid,classdtlname,classdtlvalue,classdtlcd,sortseq,enabled,comm,classtpath,p_classdtlid, ");
	      sb.append("definestr,data_level,attribute1,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9, ");
	      sb.append("attribute10,operclasscd,calfunid,operclassnm,metadata,classtp,calfunname,enabledname,p_classdtlname,p_classdtlcd, ");
	      sb.append("p_sortseq,data_level_name FROM v_adm_operclass_data WHERE OPERCLASSCD='ORGANIZATION' ");
	      sb.append("UNION ");
	      sb.append("SELECT 0 operclassid,0 classdtlid,'全部组织机构'classdtlname,''classdtlvalue,''classdtlcd,1 sortseq,'0' enabled,''comm,''classtpath,2 p_classdtlid, ");
	      sb.append("''definestr,''data_level,''attribute1,''attribute2,''attribute3,''attribute4,''attribute5,''attribute6,'0'attribute7,''attribute8,''attribute9, ");
	      sb.append("''attribute10,''operclasscd,''calfunid,''operclassnm,0 metadata,0 classtp,''calfunname,''enabledname,''p_classdtlname,''p_classdtlcd, ");
	      sb.append("0 p_sortseq,''data_level_name FROM dual ");
	      // 组织机构目录链接
	      sb.append("UNION ");
	      sb.append("SELECT 0 operclassid,2 classdtlid,'组织机构目录'classdtlname,''classdtlvalue,''classdtlcd,1 sortseq,'0' enabled,''comm,''classtpath,1 p_classdtlid, ");
	      sb.append("''definestr,''data_level,''attribute1,''attribute2,''attribute3,''attribute4,''attribute5,''attribute6,'0'attribute7,''attribute8,''attribute9, ");
	      sb.append("''attribute10,''operclasscd,''calfunid,''operclassnm,0 metadata,0 classtp,''calfunname,''enabledname,''p_classdtlname,''p_classdtlcd, ");
	      sb.append("0 p_sortseq,''data_level_name FROM dual ) ");
		sb.append("WHERE p_classdtlid = '");
		sb.append(escapeSql(pOrgId));
		sb.append("'");
		//按点击的组织机构等级过滤数据，点击的组织机构为根结构或者为第一层时不过滤
		if(pOrgId!=null&&!pOrgId.equals("1")&&!pOrgId.equals("2")){
		    // orgLevel is compared as a quoted literal; e.g. pOrgId 37 with orgLevel 3 keeps
		    // children of 37 whose data_level is at most 3, while a null pOrgId also skips this
		    // filter.
		    sb.append(" AND data_level <= '");
		    sb.append(escapeSql(orgLevel));
		    sb.append("'");
		 }
		//添加是否可用标准
		sb.append(" AND enabled='0'");
		sb.append(" ORDER BY sortseq ");
		try{	
			al = this.getDAO().runQuerySql(sb.toString());
		}catch(OrgDAOException te){
			throw new OrgException(te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}
		return al;
	}
	
	/**
	 * 【组织机构选择 树结构】
	 * 用户作用范围内 +“我的组织机构”
	 * @param userId 柜员号
	 * @param pOrgId 当前点击组织机构ID
	 * @return 组织机构列表
	 */
	public ArrayList getMyConfigOrgTree2(String userId,String pOrgId) throws OrgException{
		// Same tree as the two-argument getMyConfigOrgTree but without the all-organisations row
		// and with no enabled filter anywhere, so expanding node 2 lists the configured
		// organisation and any real rows whose parent is 2, enabled or not.
		ArrayList al = new  ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM (SELECT operclassid,classdtlid,'我的组织机构['||classdtlname||']' AS classdtlname,classdtlvalue,classdtlcd,0 sortseq,enabled,comm,classtpath,2 p_classdtlid, ");
		sb.append("definestr,data_level,attribute1,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9, ");
		sb.append("attribute10,operclasscd,calfunid,operclassnm,metadata,classtp,calfunname,enabledname,p_classdtlname,p_classdtlcd, ");
		sb.append("p_sortseq,data_level_name FROM v_adm_operclass_data  ");
		sb.append("WHERE classdtlid = (SELECT pk_pri.fun_getoperconfig_value('");
		sb.append(escapeSql(userId));
		sb.append("', 'APPFIRSTCHOOSEORGID') FROM dual) ");
		sb.append("AND ROWNUM=1 ");
		  sb.append("UNION ");
		  sb.append("SELECT operclassid,classdtlid,classdtlname,classdtlvalue,classdtlcd,sortseq,enabled,comm,classtpath,p_classdtlid, ");
	      sb.append("definestr,data_level,attribute1,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9, ");
	      sb.append("attribute10,operclasscd,calfunid,operclassnm,metadata,classtp,calfunname,enabledname,p_classdtlname,p_classdtlcd, ");
	      sb.append("p_sortseq,data_level_name FROM v_adm_operclass_data WHERE OPERCLASSCD='ORGANIZATION' ");
	      sb.append("UNION ");
	      sb.append("SELECT 0 operclassid,2 classdtlid,'组织机构目录'classdtlname,''classdtlvalue,''classdtlcd,1 sortseq,''enabled,''comm,''classtpath,1 p_classdtlid, ");
	      sb.append("''definestr,''data_level,''attribute1,''attribute2,''attribute3,''attribute4,''attribute5,''attribute6,'0'attribute7,''attribute8,''attribute9, ");
	      sb.append("''attribute10,''operclasscd,''calfunid,''operclassnm,0 metadata,0 classtp,''calfunname,''enabledname,''p_classdtlname,''p_classdtlcd, ");
	      sb.append("0 p_sortseq,''data_level_name FROM dual) ");
		// Expanding node 1 returns the directory row with id 2, which a client can expand next to
		// reach the configured organisation.
		sb.append("WHERE p_classdtlid = '");
		sb.append(escapeSql(pOrgId));
		sb.append("' ");
		sb.append("ORDER BY sortseq ");
		try{	
			al = this.getDAO().runQuerySql(sb.toString());
		}catch(OrgDAOException te){
			throw new OrgException(te);
		}catch(ConnectionDAOException ce){
			throw new OrgException(ce);
		}
		return al;
	}
}
