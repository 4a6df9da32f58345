/*
 * Builds SQL text for workflow node operator assignments in table wf_defnode_operclass and hands
 * it to the DAO returned by the inherited getDAO(), which runs it. The insert methods read node
 * and data ids from the inherited form. Caller values become SQL string literals through
 * sqlEscape, sqlQuote and sqlQuoteList, which double single quotes, and every method relies on
 * them when it embeds a value. Query filters are passed as WHERE text that the DAO appends to its
 * select-all statement. DAO and connection failures are wrapped in WfDefNodeOperException, in
 * several methods with message code 0004 or 0002 respectively.
 */
package org.solvelor.application.epb.wfdefnodeoper;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.epb.wfdefnodeoper.bean.WfDefNodeOperForm;
import org.solvelor.application.epb.wfdefnodeoper.dao.WfDefNodeOperDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 *  工作流节点操作范围表业务操作类
 */
public class WfDefNodeOper extends BaseWfDefNodeOper
{
	/**
	 *  创建一个形体， 以便后续操作
	 */
	public WfDefNodeOper()
	{
		super();
	}

	/**
	 *  处理一个既有的形体
	 *  @param form 外界传入的实体 
	 */
	public WfDefNodeOper( WfDefNodeOperForm form )
	{
		super( form );
	}

	/**
	 * 根据表Id查询多条工作流节点操作范围
	 * @param wfnodeIds "`"分隔的表ID
	 * @throws WfDefNodeOperException
	 */
	public ArrayList getWfNodeOperByIds( String wfnodeIds )
			throws WfDefNodeOperException
	{
		// A null id list returns this empty list without touching the database.
		ArrayList al = new ArrayList();
		if ( wfnodeIds != null )
		{
			// Ids are split on backticks, trimmed and quoted, so "12`34" gives '12','34' and the
			// clause reads WHERE nodeoperclassid in ('12','34').
			String ids = sqlQuoteList( wfnodeIds, "`" );
			StringBuffer sb = new StringBuffer();
			sb.append( " WHERE nodeoperclassid in (" );
			sb.append( ids );
			if ( ids.endsWith( "," ) )
			{
				sb.append( "0" );
			}
			sb.append( ")" );

			try
			{
				// The DAO appends this WHERE text to its select-all statement and maps each row to
				// a form.
				al = getDAO().getWfDefNodeOperByCond( sb.toString() );
			}
			catch ( WfDefNodeOperDAOException te )
			{
				// Statement failures map to code 0004 and connection failures to 0002; the later
				// query and delete methods use the same pair.
				throw new WfDefNodeOperException( te, "0004" );
			}
			catch ( ConnectionDAOException ce )
			{
				throw new WfDefNodeOperException( ce, "0002" );
			}
		}
		return al;
	}

	/**
	 * 增加岗位操作者
	 * @throws WfDefNodeOperException
	 */
	public void nodeAddOperClassDatas() throws WfDefNodeOperException
	{
		// Inserts one type '1' row for each class detail id in the form's comma-separated dataid,
		// paired with the form's node id; the join with wf_defnode and adm_operclass_data yields
		// nothing for a node or detail id that does not exist.
		StringBuffer sb = new StringBuffer();
		sb.append( " INSERT INTO wf_defnode_operclass" );
		sb.append( " (wfnodeid, operclasstype, dataid)" );
		sb
				.append( " SELECT wfnodeid, operclasstype, dataid FROM(SELECT b.wfnodeid,'1' operclasstype,a.classdtlid dataid" );
		sb.append( " FROM wf_defnode b,adm_operclass_data a WHERE a.classdtlid IN (" );
		// Example: dataid "7, 9" becomes '7','9'. String.valueOf turns a null dataid into the text
		// null, which is then quoted as 'null'.
		sb.append( sqlQuoteList( String.valueOf( form.getDataid() ), "," ) );
		sb.append( ") AND b.wfnodeid = " );
		sb.append( sqlQuote( String.valueOf( form.getWfnodeid() ) ) );
		sb.append( ")c" );

		// The NOT EXISTS guard skips any (wfnodeid, dataid) pair already stored, whatever its
		// operclasstype, so running the insert again adds no duplicates.
		sb
				.append( " WHERE NOT EXISTS (SELECT 'x' FROM wf_defnode_operclass d WHERE d.wfnodeid=c.wfnodeid AND d.dataid=c.dataid)" );
		try
		{
			getDAO().runUpdateSql( sb.toString() );
		}
		catch ( WfDefNodeOperDAOException te )
		{
			// Unlike the query methods, these wrappers pass no message code.
			throw new WfDefNodeOperException( te );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new WfDefNodeOperException( ce );
		}
	}

	/**
	 * 增加人员
	 * @throws WfDefNodeOperException
	 */
	public void nodeAddUsers() throws WfDefNodeOperException
	{
		// Same insert as nodeAddOperClassDatas but for operator ids found in ADM_OPERATOR, stored
		// with operclasstype '2'; the same NOT EXISTS guard prevents duplicate pairs.
		StringBuffer sb = new StringBuffer();
		sb.append( " INSERT INTO wf_defnode_operclass" );
		sb.append( " (wfnodeid, operclasstype, dataid)" );
		sb
				.append( " SELECT wfnodeid, operclasstype, dataid FROM (SELECT b.wfnodeid, '2' operclasstype, a.OPERID dataid" );
		sb.append( " FROM ADM_OPERATOR a,wf_defnode b WHERE OPERID IN (" );
		sb.append( sqlQuoteList( String.valueOf( form.getDataid() ), "," ) );
		sb.append( ") AND b.wfnodeid = " );
		sb.append( sqlQuote( String.valueOf( form.getWfnodeid() ) ) );
		sb.append( ")c" );

		sb
				.append( " WHERE NOT EXISTS (SELECT 'X' FROM wf_defnode_operclass  d WHERE d.wfnodeid=c.wfnodeid AND d.dataid=c.dataid)" );
		try
		{
			getDAO().runUpdateSql( sb.toString() );
		}
		catch ( WfDefNodeOperDAOException te )
		{
			throw new WfDefNodeOperException( te );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new WfDefNodeOperException( ce );
		}
	}

	/**
	 * 根据节点ID取得人员树数据
	 * @param wfnodeid
	 * @throws WfDefNodeOperException
	 */
	public ArrayList getUserClassDataTreeByNodeId( String wfnodeid,
			String pDataid ) throws WfDefNodeOperException
	{
		// Returns one level of an Oracle hierarchical tree for a node. Inline view c unions class
		// details (type '1', whose parent is p_classdtlid, or operclassid when p_classdtlid is 0)
		// with classes (type '0', parent 0). The walk starts at details assigned to the node with
		// type 1 and climbs through prior p_dataid to their ancestors. Two fixed rows, dataid 2
		// and 3 with types '2' and '3' and parent 0, are added, and the outer filter keeps rows
		// whose p_dataid equals pDataid, highest dataid first.
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		sb.append( " Select * from(" );
		// The aliases must cover every name runQuerySql reads, such as dataid, filterstr and
		// p_dataid; the extra operclassnm column is not read.
		sb
				.append( "select c.dataid,c.dataname," ).append( sqlQuote( wfnodeid ) ).append(
						" as wfnodeid,p_dataid as nodeoperclassid ," );
		sb.append( "operclasstype,'' filterstr,'' wfnodename ,p_dataid,''operclassnm " );
		sb.append( " from (select a.classdtlid as dataid,  " );
		sb
				.append(
						" decode(a.p_classdtlid, 0, a.operclassid, a.p_classdtlid) as p_dataid,  " );
		sb.append( " a.classdtlname as dataname,'1' as operclasstype  " );
		sb.append( " from v_adm_operclass_data a  " );
		sb.append( " union  " );
		sb
				.append( " select b.operclassid, 0, b.operclassnm,'0' from adm_operclass b) c  " );
		sb.append( " connect by prior c.p_dataid = c.dataid  " );
		sb.append( " start with exists (select 'x'  " );
		sb.append( " from wf_defnode_operclass t  " );
		sb.append( " where t.dataid = c.dataid  " );
		sb.append( " and t.operclasstype = 1  " );
		// Only type 1 assignments, the class details added by nodeAddOperClassDatas, seed the
		// walk; users stored with type 2 do not appear.
		sb.append( " and t.wfnodeid = '" ).append( sqlEscape( wfnodeid ) ).append( "')  " );
		sb.append( "UNION " );
		// Each fixed row lists nine values in the same order as the first branch, since UNION
		// needs matching column counts; UNION also drops duplicate rows.
		sb.append( " SELECT 2, '流程发起人', " ).append( sqlQuote( wfnodeid ) ).append(
				", 0, '2', '','', 0," );
		sb.append( "''" );
		sb.append( " FROM dual" );
		sb.append( " UNION" );
		sb.append( " SELECT 3, '上一节点办理人', " ).append( sqlQuote( wfnodeid ) ).append(
				", 0, '3', '','', 0," );
		sb.append( "''" );
		sb.append( " FROM dual" );
		sb.append( " )" );
		// Example: pDataid "0" keeps the top-level classes and both fixed rows.
		sb.append( "where p_dataid = '" ).append( sqlEscape( pDataid ) ).append(
				"' ORDER BY dataid DESC" );

		try
		{
			al = getDAO().runQuerySql( sb.toString() );
		}
		catch ( WfDefNodeOperDAOException te )
		{
			throw new WfDefNodeOperException( te );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new WfDefNodeOperException( ce );
		}
		return al;
	}

	/**
	 * 根据节点ID取得树数据
	 * @param wfnodeid
	 * @throws WfDefNodeOperException
	 */
	public ArrayList getUserClassDataTreeByNodeId( String wfnodeid )
			throws WfDefNodeOperException
	{
		// Same hierarchical walk without the fixed rows or the parent filter, so it returns every
		// assigned detail together with all its ancestors at once.
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append( " select c.dataid,c.dataname,'" );
		sb.append( sqlEscape( wfnodeid ) );
		sb.append( "' as wfnodeid,p_dataid as nodeoperclassid ," );
		sb.append( "operclasstype,'' filterstr,'' wfnodename ,p_dataid, ''operclassnm " );
		sb.append( "   from (select a.classdtlid as dataid,  " );
		sb.append( "                decode(a.p_classdtlid, 0, a.operclassid, a.p_classdtlid) as p_dataid,  " );
		sb.append( "                a.classdtlname as dataname,'1' as operclasstype  " );
		sb.append( "           from v_adm_operclass_data a  " );
		sb.append( "         union  " );
		sb.append( "         select b.operclassid, 0, b.operclassnm,'0' from adm_operclass b) c  " );
		sb.append( " connect by prior c.p_dataid = c.dataid  " );
		sb.append( "  start with exists (select 'x'  " );
		sb.append( "                from wf_defnode_operclass t  " );
		sb.append( "               where t.dataid = c.dataid  " );
		sb.append( "                 and t.operclasstype = 1  " );
		sb.append( "                 and t.wfnodeid = '" );
		sb.append( sqlEscape( wfnodeid ) );
		sb.append( "')  " );

		try
		{
			al = getDAO().runQuerySql( sb.toString() );
		}
		catch ( WfDefNodeOperDAOException te )
		{
			throw new WfDefNodeOperException( te );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new WfDefNodeOperException( ce );
		}
		return al;
	}

	/**
	 * 根据工作流节点id查询所有操作者数据
	 * @param wfnodeid
	 * @throws WfDefNodeOperException
	 */
	public ArrayList getClassByNodeId( String wfnodeid )
			throws WfDefNodeOperException
	{
		StringBuffer sb = new StringBuffer();
		// WHERE 1 = 1 lets each following condition start with AND.
		sb.append( " WHERE 1 = 1" );
		sb.append( " AND wfnodeid = '" );
		sb.append( sqlEscape( wfnodeid ) );
		sb.append( "'" );
		sb.append( " ORDER BY" );
		sb.append( " operclasstype" );
		try
		{
			return getDAO().getWfDefNodeOperByCond( sb.toString() );
		}
		catch ( WfDefNodeOperDAOException te )
		{
			throw new WfDefNodeOperException( te, "0004" );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new WfDefNodeOperException( ce, "0002" );
		}
	}

	/**
	 * 根据工作流节点id和岗位操作者类型删除操作者
	 * @param wfnodeid
	 * @param operclasstype
	 * @throws WfDefNodeOperException
	 */
	public void removeByWfnodeId( String wfnodeid, String operclasstype )
			throws WfDefNodeOperException
	{
		// Deletes every assignment of one type for the node, for example all users stored with
		// type '2'; a null argument is written as the literal 'null'.
		StringBuffer sb = new StringBuffer();
		sb.append( " DELETE FROM wf_defnode_operclass" );
		sb.append( " WHERE 1 = 1" );
		sb.append( " AND wfnodeid = '" ).append( sqlEscape( wfnodeid ) ).append( "'" );
		sb.append( " AND operclasstype = '" ).append( sqlEscape( operclasstype ) )
				.append( "'" );
		try
		{
			getDAO().runUpdateSql( sb.toString() );
		}
		catch ( WfDefNodeOperDAOException te )
		{
			throw new WfDefNodeOperException( te, "0004" );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new WfDefNodeOperException( ce, "0002" );
		}
	}

	/**
	 * 根据工作流节点id和岗位操作者ID类型，查询人员信息
	 * @param wfnodeid,operclasstype
	 * @throws WfDefNodeOperException
	 */
	public ArrayList getUserByCodeAndType( String wfnodeid, String operclasstype )
			throws WfDefNodeOperException
	{
		// Filters on node and type like removeByWfnodeId, but reads the matching rows ordered by
		// dataname.
		StringBuffer sb = new StringBuffer();
		sb.append( " WHERE 1 = 1" );
		sb.append( " AND wfnodeid = '" ).append( sqlEscape( wfnodeid ) ).append( "'" );
		sb.append( " AND operclasstype = '" ).append( sqlEscape( operclasstype ) )
				.append( "'" );
		sb.append( " ORDER BY" );
		sb.append( " dataname" );
		try
		{
			return getDAO().getWfDefNodeOperByCond( sb.toString() );
		}
		catch ( WfDefNodeOperDAOException te )
		{
			throw new WfDefNodeOperException( te, "0004" );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new WfDefNodeOperException( ce, "0002" );
		}
	}

	/**
	 * 根据工作流节点id和操作者ID删除数据
	 * @param wfnodeid,dataid
	 * @throws WfDefNodeOperException
	 */
	public void removeByWfnodeIdAndDataId( String wfnodeid, String dataid )
			throws WfDefNodeOperException
	{
		// Removes one data id from the node whatever its operclasstype.
		StringBuffer sb = new StringBuffer();
		sb.append( " DELETE FROM wf_defnode_operclass" );
		sb.append( " WHERE 1 = 1" );
		sb.append( " AND wfnodeid = '" ).append( sqlEscape( wfnodeid ) ).append( "'" );
		sb.append( " AND dataid = '" ).append( sqlEscape( dataid ) ).append( "'" );
		try
		{
			getDAO().runUpdateSql( sb.toString() );
		}
		catch ( WfDefNodeOperDAOException te )
		{
			throw new WfDefNodeOperException( te, "0004" );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new WfDefNodeOperException( ce, "0002" );
		}
	}
	
	/**
	 * 根据编码和类型查询操作类型的所有数据
	 * @param nodeoperclassid,operclasstype 
	 * @return 操作者ID和类型及过滤结果信息
	 * @throws WfDefNodeOperException
	 */
	public ArrayList getWfDefNodeOperByOperClassIdsAndType(
			String nodeoperclassid, String operclasstype )
			throws WfDefNodeOperException
	{
		// Builds an OR group from backtick-separated ids: "4`8" gives AND ( nodeoperclassid = '4'
		// OR nodeoperclassid = '8'). The trailing OR is cut at its last index, and input with no
		// tokens becomes 1 = 0 so nothing matches.
		StringBuffer sb = new StringBuffer();
		sb.append( " WHERE 1 = 1" );

		StringTokenizer nodeoperclassidSt = new StringTokenizer( nodeoperclassid,
				"`" );
		sb.append( " AND (" );
		StringBuffer nodeoperclassidSb = new StringBuffer();
		while ( nodeoperclassidSt.hasMoreTokens() )
		{
			nodeoperclassid = nodeoperclassidSt.nextToken().trim();
			nodeoperclassidSb.append( " nodeoperclassid = '" )
					.append( sqlEscape( nodeoperclassid ) ).append( "'" );
			nodeoperclassidSb.append( " OR" );
		}
		sb.append( nodeoperclassidSb.length() == 0 ? " 1 = 0" : nodeoperclassidSb.substring( 0, nodeoperclassidSb
				.lastIndexOf( " OR" ) ) );
		sb.append( ")" );

		// A null or empty type string adds no type filter; otherwise types such as "1`2" are OR-ed
		// the same way.
		if ( operclasstype != null && !operclasstype.equals( "" ) )
		{
			StringTokenizer operclasstypeSt = new StringTokenizer( operclasstype,
					"`" );
			sb.append( " AND (" );
			StringBuffer operclasstypeSb = new StringBuffer();
			while ( operclasstypeSt.hasMoreTokens() )
			{
				operclasstype = operclasstypeSt.nextToken().trim();
				operclasstypeSb.append( " operclasstype = '" )
						.append( sqlEscape( operclasstype ) ).append( "'" );
				operclasstypeSb.append( " OR" );
			}
			sb.append( operclasstypeSb.substring( 0, operclasstypeSb
					.lastIndexOf( " OR" ) ) );
			sb.append( ")" );
		}
		try
		{
			return getDAO().getWfDefNodeOperByCond( sb.toString() );
		}
		catch ( WfDefNodeOperDAOException te )
		{
			throw new WfDefNodeOperException( te, "0004" );
		}
		catch ( ConnectionDAOException ce )
		{
			throw new WfDefNodeOperException( ce, "0002" );
		}
	}

	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String sqlEscape( String value )
	{
		// replaceAll doubles each quote, so it's becomes it''s; null passes through as null.
		return value == null ? null : value.replaceAll( "'", "''" );
	}

	/**
	 * 生成带引号的SQL字符串常量
	 */
	private static String sqlQuote( String value )
	{
		// String concatenation turns a null value into 'null'.
		return "'" + sqlEscape( value ) + "'";
	}

	/**
	 * 将分隔的值列表转为逗号分隔的SQL字符串常量列表
	 */
	private static String sqlQuoteList( String values, String delim )
	{
		// Tokens are trimmed and quoted with a comma only between them: "a,b" gives 'a','b', while
		// an empty or delimiter-only input gives an empty string.
		StringBuffer sb = new StringBuffer();
		StringTokenizer st = new StringTokenizer( values, delim );
		while ( st.hasMoreTokens() )
		{
			if ( sb.length() > 0 )
			{
				sb.append( "," );
			}
			sb.append( sqlQuote( st.nextToken().trim() ) );
		}
		return sb.toString();
	}
}
