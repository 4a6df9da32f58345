/*
 * Wraps a ModelTreeDAO, created lazily from the form given at construction, and turns both its DAO
 * and connection exceptions into ModelTreeException. create, store and remove delegate directly.
 * The query methods assemble SQL text over tmp_modeltree, v_code and related tables and hand it to
 * the DAO, passing string arguments that land inside quoted literals through escapeSql first.
 * getA1ModelTree and getA1BCModelTree chain getTmpDataId into getTree, so tree rows are looked up
 * by a temporary id resolved for the session and user.
 */
package org.solvelor.application.console.modeltree;

import java.util.ArrayList;

import org.solvelor.application.console.modeltree.bean.ModelTreeForm;
import org.solvelor.application.console.modeltree.dao.ModelTreeDAO;
import org.solvelor.application.console.modeltree.dao.ModelTreeDAOException;
import org.solvelor.application.console.util.DateUtils;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ModelTree {
	private ModelTreeForm form = null;
	private ModelTreeDAO dao = null;

	public ModelTree() {
		this.form = new ModelTreeForm();
	}

	public ModelTree(ModelTreeForm form) {
		this.form = form;
	}

	/**
	 * Builds the DAO on first use and reuses it afterwards. If the connection fails, dao stays
	 * null, so the next call tries again.
	 */
	protected ModelTreeDAO getDAO() throws ModelTreeException {
		if (dao == null) {
			try {
				dao = new ModelTreeDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new ModelTreeException(ce.toString());
			}
		}
		return dao;
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside its quoted literal: "a'b" becomes
		// "a''b". Null stays null, which StringBuffer.append writes as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	// Method for creating a new data into database
	public void create() throws ModelTreeException {
		try {
			// Both checked exception types are wrapped as causes; store and remove follow the same
			// pattern.
			getDAO().create();
		} catch (ModelTreeDAOException te) {
			throw new ModelTreeException(te);
		} catch (ConnectionDAOException ce) {
			throw new ModelTreeException(ce);
		}
	}

	public void store() throws ModelTreeException {
		try {
			getDAO().store();
		} catch (ModelTreeDAOException te) {
			throw new ModelTreeException(te);
		} catch (ConnectionDAOException ce) {
			throw new ModelTreeException(ce);
		}
	}

	public void remove() throws ModelTreeException {
		try {
			getDAO().remove();
		} catch (ModelTreeDAOException te) {
			throw new ModelTreeException(te);
		} catch (ConnectionDAOException ce) {
			throw new ModelTreeException(ce);
		}
	}

	public ArrayList getAllModelTree() throws ModelTreeException {
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllModelTree();
		} catch (ModelTreeDAOException te) {
			throw new ModelTreeException(te);
		} catch (ConnectionDAOException ce) {
			throw new ModelTreeException(ce);
		}
		return al;

	}
	public String getTmpDataId(String type, String sessionId, String userId)
    throws ModelTreeException {
	String tmpDataId = "";
	try {
		tmpDataId = getDAO().getTmpDataId(type,sessionId,userId);
	} catch (ModelTreeDAOException nde) {
		throw new ModelTreeException(nde);
	} catch (ConnectionDAOException ce) {
		throw new ModelTreeException(ce);
	}
	return tmpDataId;
}
	
	/**********************************************
	 * 查询所有的模型树数据
	 **********************************************/
	public ArrayList getA1ModelTree(String sessionId, String userId) throws ModelTreeException {
		// If the resolved id is null or empty, getTree returns an empty list without querying.
		String tmpDataId = getTmpDataId("A1.GATHER.RT",sessionId,userId);
		return getTree(tmpDataId);
	}
	/**********************************************
	 * 查询所有的模型树数据
	 **********************************************/
	public ArrayList getA1BCModelTree(String sessionId, String userId) throws ModelTreeException {
		String tmpDataId = getTmpDataId("A1.BC.RT",sessionId,userId);
		return getTree(tmpDataId);
	}
	/**********************************************
	 * 查询所有的模型树数据
	 **********************************************/
	public ArrayList getRocketTree() throws ModelTreeException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// Unions every tmp_modeltree row with the enabled category '022' rows of v_code, padding
		// the code rows with zeros. Tree rows sort by name and code rows by sequence as text, so
		// both kinds interleave in one string ordering; UNION also drops duplicate rows.
		sb.append("   SELECT * FROM( ");
		sb.append("         SELECT tmpdataid ,dataid ,p_dataid ,datanm ,appdataid ,reldatacnt , ");
		sb.append("                p_appdataid ,tasknumid ,batchid ,rocketid ,datalevel ,datanm as sortseq  ");
		sb.append("                FROM tmp_modeltree ");
		sb.append("                UNION ");
		sb.append("                SELECT 0, code_id, p_codeid,  name, 0, 0,  ");
		sb.append("                0,0,0,0,0,to_char(sequence) ");
		sb.append("        FROM v_code  ");
		sb.append("        WHERE category_cd = '022' and enabled = '0' ");
		sb.append("  ) ");
		sb.append("  ORDER BY sortseq ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (ModelTreeDAOException te) {
			throw new ModelTreeException(te);
		} catch (ConnectionDAOException ce) {
			throw new ModelTreeException(ce);
		}
		return al;
	}
	/**********************************************
	 * 根据父节点查询模型树数据
	 **********************************************/
	public ArrayList getRocketTree(String pDataid) throws ModelTreeException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// Unlike the no-argument version, this uses the stored sortseq column and the raw
		// sequence. It filters on p_dataid after the union, so children from both sources are
		// returned.
		sb.append(" SELECT * FROM( ");
		sb.append(" SELECT tmpdataid,dataid,p_dataid,datanm,appdataid,reldatacnt,");
		sb.append(" p_appdataid,tasknumid,batchid,rocketid,datalevel,sortseq");
		sb.append(" FROM tmp_modeltree");
		sb.append(" UNION");
		sb.append(" SELECT 0,code_id,p_codeid,name,0,0,");
		sb.append(" 0,0,0,0,0,sequence");
		sb.append(" FROM v_code");
		sb.append(" WHERE category_cd = '022' and enabled = '0')");
		sb.append(" Where p_dataid = '");
		sb.append(escapeSql(pDataid));
		sb.append("'");
		sb.append(" ORDER BY sortseq");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (ModelTreeDAOException te) {
			throw new ModelTreeException(te);
		} catch (ConnectionDAOException ce) {
			throw new ModelTreeException(ce);
		}
		return al;
	}

	/**********************************************
	 * 根据dataId获得查询条件字串
	 **********************************************/
	public String getConditionSQLByDataId(String dataId) throws ModelTreeException {
		StringBuffer querySb = new StringBuffer();
		// The fragment is built only when tmp_modeltree has a row with this dataId; otherwise the
		// result is empty. It refers to an alias a with a rocketpzhid column, so the enclosing
		// query must define that alias. For dataId D1 it reads "and exists (select 'x' from
		// tmp_modellib x where x.dataid = 'D1' and x.runitid = a.rocketpzhid)" plus spacing.
		ArrayList al =  this.getByDataId(dataId);
		if (al.size() > 0) {
			querySb.append("  and exists (select 'x' from tmp_modellib x ");
			querySb.append("         where x.dataid = '");
			querySb.append(escapeSql(dataId));
			querySb.append("' ");

			querySb.append("         and x.runitid = a.rocketpzhid) ");
		}
		return querySb.toString();

	}
	/**********************************************
	 * 根据dataId获得查询名称
	 **********************************************/
	public String getQueryName(String dataId) throws ModelTreeException {
		String name ="";
		ArrayList al = new ArrayList();
		String safeDataId = escapeSql(dataId);
		StringBuffer sb = new StringBuffer();
		// decode takes tmp_modeltree's datanm when adm_infostructdtl has no row with this id, and
		// strdtlnm from adm_infostructdtl otherwise; selecting from dual yields one row.
		sb.append("   select decode((select count(0)  from adm_infostructdtl where strdtlid='");
		sb.append(safeDataId);
		sb.append("'), ");
		sb.append("                0, ");
		sb.append("                (select datanm from tmp_modeltree where dataid='");
		sb.append(safeDataId);
		sb.append("'), ");
		sb.append("                (select strdtlnm  from adm_infostructdtl where strdtlid='");
		sb.append(safeDataId);
		sb.append("') ");
		sb.append("                )as name from dual ");
		try {
			al = getDAO().simplexResult(sb.toString());
		} catch (ModelTreeDAOException nde) {
			throw new ModelTreeException(nde);
		} catch (ConnectionDAOException ce) {
			throw new ModelTreeException(ce);
		}
		// A null name becomes empty. Each "&SYSDATE" is then replaced with
		// DateUtils.getSimpleDate(); replaceAll reads its first argument as a regular expression,
		// which this one matches literally.
		if(al.size() > 0){
			name = (String)al.get(0);
			name = name == null?"":name;
			name = name.replaceAll("&SYSDATE",DateUtils.getSimpleDate());
		}
		return name;

	}
	/**********************************************
	 * 根据dataId获得表关联的查询条件，目前总返回空串
	 **********************************************/
	public String getRelaByDataId(String dataId) throws ModelTreeException {
		return "";

	}

	
	public ArrayList getTree(String tmpDataId) throws ModelTreeException {
		ArrayList al = new ArrayList();
		// A null or empty id skips the query and returns an empty list.
		if(!(tmpDataId == null || tmpDataId.equals(""))){
			StringBuffer sb = new StringBuffer();
			sb.append("   SELECT * FROM( ");
			sb.append("         SELECT tmpdataid ,dataid ,p_dataid ,datanm ,appdataid ,reldatacnt , ");
			sb.append("                p_appdataid ,tasknumid ,batchid ,rocketid ,datalevel ,datanm as sortseq  ");
			sb.append("                FROM tmp_modeltree ");
			// The same to_number literal filters the tree rows and is emitted as the first column
			// of the code rows, so both halves of the union carry the requested tmpdataid; for
			// "42" it is to_number('42').
			String tmpDataIdLiteral = "to_number('" + escapeSql(tmpDataId) + "')";
			sb.append("                WHERE tmpdataid=");
			sb.append(tmpDataIdLiteral);
			sb.append("                UNION ");
			sb.append("                SELECT ");
			sb.append(tmpDataIdLiteral);
			sb.append(",       code_id, p_codeid,  name, 0, 0,  ");
			sb.append("                0,0,0,0,0,to_char(sequence) ");
			sb.append("        FROM v_code  ");
			sb.append("        WHERE category_cd = '022' and enabled = '0' ");
			sb.append("  ) ");
			sb.append("  ORDER BY sortseq ");
			try {
				al = getDAO().runQuerySql(sb.toString());
			} catch (ModelTreeDAOException te) {
				throw new ModelTreeException(te);
			} catch (ConnectionDAOException ce) {
				throw new ModelTreeException(ce);
			}
		}
		return al;
	}
	
	
	public ArrayList getByDataId(String dataId) throws ModelTreeException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  "); 
		sb.append(" FROM tmp_modeltree ");
		// The always-true condition lets each filter start with AND.
		sb.append(" WHERE 1 = 1 "); 
		sb.append(" AND dataId = '").append(escapeSql(dataId)).append("'");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (ModelTreeDAOException te) {
			throw new ModelTreeException(te);
		} catch (ConnectionDAOException ce) {
			throw new ModelTreeException(ce);
		}
		return al;
	}
	
	public String[] deleteRocketTree(String dataId) throws ModelTreeException {
		ArrayList al = new ArrayList();
		String[] inParams = new String[1];
		inParams[0] = dataId;
		String[] outParams = new String[2];
		try {
			// Calls the stored procedure with dataId as its single input and asks for two output
			// values, returning whatever array the DAO produces in place of the pre-sized one.
			outParams = getDAO().callProcedure("b_pk_model.pro_delmtree_nav", inParams,2);
		} catch (ModelTreeDAOException te) {
			throw new ModelTreeException(te);
		} catch (ConnectionDAOException ce) {
			throw new ModelTreeException(ce);
		}
		return outParams;
	}
}
