/*
 * Queries the model classification tree. Methods build Oracle SQL text with caller values quoted
 * through escapeSql, run it through the DAO returned by getDAO, and rewrap ModelTreeDAOException
 * and ConnectionDAOException as ModelTreeException. getTmpDataId asks the DAO for a temporary tree
 * id by tree type, session and user, and getTree loads the tmp_modeltree rows for that id merged
 * with the enabled category '022' code rows. getByDataId and getConditionSQLByDataId work on
 * single nodes, and deleteRocketTree calls a stored procedure.
 */
package org.solvelor.application.epb.modeltree;

import java.util.ArrayList;

import org.solvelor.application.epb.modeltree.bean.ModelTreeForm;
import org.solvelor.application.epb.modeltree.dao.ModelTreeDAOException;
import org.solvelor.application.epb.util.DateUtils;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 功能：模型分类树操作类
 * ==============================================================
 */

public class ModelTree extends BaseModelTree{

  public ModelTree() {
  }
  public ModelTree(ModelTreeForm form) {
    super(form);
  }

  /**
   * 转义SQL字符串常量中的单引号
   * @param value
   * @return
   */
  private static String escapeSql(String value) {
    // Doubles single quotes so a value can sit inside a quoted SQL literal: O'Brien becomes
    // O''Brien. A null stays null, and StringBuffer.append then writes the text null inside the
    // quotes.
    return value == null ? null : value.replace("'", "''");
  }

  public String getTmpDataId(String type,String sessionId,String userId) throws ModelTreeException{
	String tmpDataId= "";
    try {
      // Both DAO exception types are rewrapped, so callers only have to handle ModelTreeException.
      tmpDataId = getDAO().getTmpDataId(type,sessionId,userId);
      return tmpDataId;
    }
    catch (ModelTreeDAOException nde) {
      throw new ModelTreeException(nde);
    }
    catch (ConnectionDAOException ce) {
      throw new ModelTreeException(ce);
    }
  }
  /**
   * 获得A1的树
   * @param sessionId
   * @return
   * @throws ModelTreeException
   */
  public ArrayList getA1ModelTree(String sessionId,String userId) throws ModelTreeException{
	  //A1-采集树
	  String tmpDataId = getTmpDataId("A1.GATHER.RT",sessionId,userId);
	  // If getTmpDataId returns an empty id, getTree gives back an empty list without querying.
	  return getTree(tmpDataId);
  }
  /**
   * 获得A1BC的树
   * @param sessionId
   * @return
   * @throws ModelTreeException
   */
  public ArrayList getA1BCModelTree(String sessionId,String userId) throws ModelTreeException{
	  //A1BC-采集树
	  String tmpDataId = getTmpDataId("A1.BC.RT",sessionId,userId);
	  return getTree(tmpDataId);
  }
  /**
   * 获得现成模块树
   * @return
   * @throws ModelTreeException
   */
  public ArrayList getRocketTree() throws ModelTreeException{
	ArrayList al = new ArrayList();
	//获得树信息
	StringBuffer sb = new StringBuffer();
	// Merges every tmp_modeltree row, whatever its tmpdataid, with the enabled category '022' code
	// rows. Code rows get 0 in the numeric columns and their sequence as text for sortseq, while
	// tree rows sort by datanm. UNION also drops duplicate rows, and because sortseq is text, '10'
	// sorts before '9'.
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
      	return al;
    }
	catch (ModelTreeDAOException te) {
	  throw new ModelTreeException(te);
	}
	catch (ConnectionDAOException ce) {
	  throw new ModelTreeException(ce);
	}
  }
  
  /**
   * 获得现成模块树
   * @return
   * @throws ModelTreeException
   */
  public ArrayList getRocketTree(String pDataid) throws ModelTreeException{
	ArrayList al = new ArrayList();
	
	//获得树信息
	StringBuffer sb = new StringBuffer();
	// Same union as above, except that sortseq comes from the tmp_modeltree column and the raw
	// sequence. The outer WHERE keeps only the rows whose p_dataid is pDataid.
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
      	return al;
    }
	catch (ModelTreeDAOException te) {
	  throw new ModelTreeException(te);
	}
	catch (ConnectionDAOException ce) {
	  throw new ModelTreeException(ce);
	}
  }

  /**
   * 根据节点的dataid获得条件SQL
   * @param dataId
   * @return
   * @throws ModelTreeException
   */
  public String getConditionSQLByDataId(String dataId)throws ModelTreeException{
  	StringBuffer querySb = new StringBuffer();
  	ArrayList al = getByDataId(dataId);
  	
  	//有可能不存在
  	if( al.size()>0 ){
  		// The fragment refers to alias a, so it only fits a query whose table aliased a has a
  		// rocketpzhid column. When getByDataId finds no node, the empty string is returned and
  		// adds no filter.
  		querySb.append("  and exists (select 'x' from tmp_modellib x ");
  		querySb.append("         where x.dataid = '");
  		querySb.append(escapeSql(dataId));
  		querySb.append("' ");
  		querySb.append("         and x.runitid = a.rocketpzhid) ");
  	}
  	
  	return querySb.toString();
  } 

  /**
   * 根据节点查询集dataid获得节点的SQL查询名字
   * @return
   * @throws ModelTreeException
   */
  public String getQueryName(String dataId) throws ModelTreeException{
	String name = "";
	
	//获得树信息
	ArrayList al = new ArrayList();
	StringBuffer sb = new StringBuffer();
	// decode picks where the name comes from. When no adm_infostructdtl row has strdtlid equal to
	// dataId, the count is 0 and datanm from tmp_modeltree is used; otherwise strdtlnm is used.
	// Selecting from dual yields a single row.
	sb.append("   select decode((select count(0)  from adm_infostructdtl where strdtlid='");
	sb.append(escapeSql(dataId));
	sb.append("'), ");
	sb.append("                0, ");
	sb.append("                (select datanm from tmp_modeltree where dataid='");
	sb.append(escapeSql(dataId));
	sb.append("'), ");
	sb.append("                (select strdtlnm  from adm_infostructdtl where strdtlid='");
	sb.append(escapeSql(dataId));
	sb.append("') ");
	sb.append("                )as name from dual ");

    try {
    	al = getDAO().simplexResult(sb.toString());
    }
    catch (ModelTreeDAOException nde) {
      throw new ModelTreeException(nde);
    }
    catch (ConnectionDAOException ce) {
      throw new ModelTreeException(ce);
    }
    
    // The name is element 0 of simplexResult's list. A null name becomes empty, and every &SYSDATE
    // in it is replaced with DateUtils.getSimpleDate().
    if( al.size()>0 ){
    	name = (String)al.get(0);
    	name = name == null ? "":name;
    	//替换掉系统日期
    	name = name.replaceAll("&SYSDATE",DateUtils.getSimpleDate());
    }

    
	return name;
  }   
  
  /**
   * 根据节点的dataid获得系统所属关系标识
   * @param dataId
   * @return
   * @throws ModelTreeException
   */
  public String getRelaByDataId(String dataId) throws ModelTreeException{
	  return "";
  }  
  
  
  /**
   * 获得具体树型结构
   * @param tmpDataId
   * @return
   * @throws ModelTreeException
   */
  public ArrayList getTree(String tmpDataId) throws ModelTreeException{
	ArrayList al = new ArrayList();
	// A null or empty id returns an empty list without a query.
	if( tmpDataId == null || tmpDataId.equals("") ){
		return al;
	}
	
	StringBuffer sb = new StringBuffer();
	sb.append("   SELECT * FROM( ");
	sb.append("         SELECT tmpdataid ,dataid ,p_dataid ,datanm ,appdataid ,reldatacnt , ");
	sb.append("                p_appdataid ,tasknumid ,batchid ,rocketid ,datalevel ,datanm as sortseq  ");
	sb.append("                FROM tmp_modeltree ");
	// Tree rows are limited to tmpDataId, and every code row is stamped with the same tmpdataid so
	// the merged rows form one tree. to_number makes the database reject a non-numeric id, which
	// reaches the caller as ModelTreeException.
	sb.append("                WHERE tmpdataid=to_number('");
	sb.append(escapeSql(tmpDataId));
	sb.append("')");
	sb.append("                UNION ");
	sb.append("                SELECT to_number('");
	sb.append(escapeSql(tmpDataId));
	sb.append("'),       code_id, p_codeid,  name, 0, 0,  ");
	sb.append("                0,0,0,0,0,to_char(sequence) ");
	sb.append("        FROM v_code  ");
	sb.append("        WHERE category_cd = '022' and enabled = '0' ");
	sb.append("  ) ");
	sb.append("  ORDER BY sortseq ");
	
    try {
      al =  getDAO().runQuerySql(sb.toString());
    }
    catch (ModelTreeDAOException te) {
      throw new ModelTreeException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new ModelTreeException(ce);
    }  
    return al;
  }
  
  /**
   * 根据dataid获得树节点
   * @param dataId
   * @return
   * @throws ModelTreeException
   */
  public ArrayList getByDataId(String dataId) throws ModelTreeException{
	ArrayList al = new ArrayList();
	
	StringBuffer sb = new StringBuffer();
	sb.append(" SELECT *  ");
	sb.append(" FROM tmp_modeltree ");
	// WHERE 1 = 1 lets each condition be added with AND; the result is non-empty only when a node
	// with this dataId exists.
	sb.append(" WHERE 1 = 1 ");
	sb.append(" AND dataId = '");
	sb.append(escapeSql(dataId));
	sb.append("'");
	
    try {
      al =  getDAO().runQuerySql(sb.toString());
    }
    catch (ModelTreeDAOException te) {
      throw new ModelTreeException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new ModelTreeException(ce);
    }  
	return al;
  }

  /**
   * 删除树
   * @param dataId
   * @return
   * @throws ModelTreeException
   */
  public String[] deleteRocketTree(String dataId) throws ModelTreeException{
	ArrayList al = new ArrayList();
	String inParams[] = new String[1];
	inParams[0] = dataId;
	String outParams[] = new String[2];
	
    try {
      // Passes dataId as the single in parameter and asks for two out parameters; the array the
      // DAO returns replaces the one allocated above.
      outParams =  getDAO().callProcedure("b_pk_model.pro_delmtree_nav",inParams,2);
    }
    catch (ModelTreeDAOException te) {
      throw new ModelTreeException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new ModelTreeException(ce);
    } 
	
	return outParams;
  }
  
}
