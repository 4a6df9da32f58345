/*
 * Manages rows of app_appdata_cfginst that link a data item (appdataid) to code values, using
 * BaseCfginst's DAO. Deletions are SQL built by hand and run through runUpdateSql, while queries
 * pass a WHERE fragment to getCfginstByCond; each string literal goes through escapeSql first.
 * batch_create replaces all links of one data item from a backtick-separated code list, and
 * getCodeIdByDataId produces that same format. getCodeNameByDataId resolves the linked codes to
 * names through Code.
 */
package org.solvelor.application.console.cfginst;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.console.cfginst.bean.CfginstForm;
import org.solvelor.application.console.cfginst.dao.CfginstDAOException;
import org.solvelor.application.console.code.Code;
import org.solvelor.application.console.code.bean.CodeForm;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Cfginst extends BaseCfginst
{
/*=================================================================
  *                 Constructor declaration section for all
  *===============================================================*/
	/**
	 * Constructor
	 */
	public Cfginst()
	{
		super() ;
	}

	/**
	 * Constructor
	 * @param form
	 */
	public Cfginst(CfginstForm form)
	{
		super(form) ;
	}


/*=================================================================
  *                 Logic function declaration section for all
  *===============================================================*/
	/**
	* 转义SQL字符串字面量中的单引号
	*/
	private static String escapeSql(String value)
	{
		// Doubles single quotes so the value stays within its SQL literal, e.g. O'Neil becomes
		// O''Neil. A null input stays null, and StringBuffer.append then writes the text "null"
		// into the statement.
		return value == null ? null : value.replace("'", "''") ;
	}

	/**
	* 根据信息项编码获得信息项码值列表
	* @param dataId	信息项编码
	*/
	public ArrayList getCodeIdList(String dataId) throws CfginstException
	{
		ArrayList al = new ArrayList() ;
		ArrayList codeIdal = new ArrayList() ;
		// Codes come back in the order getCfgByDataId returns them; the empty list created above
		// is simply replaced.
		al = getCfgByDataId(dataId);
		for (int i=0;i<al.size();i++)
			codeIdal.add(((CfginstForm)al.get(i)).getCodeId());
		return codeIdal;
	}

	/**
	* 删除信息项的码值对应关系
	* @param appdataid	信息项编码
	* @param codeId	 	码值
	*/
	public void removeByDataIdAndCodeId(String appdataid,String codeId) throws CfginstException
	{
		StringBuffer sb = new StringBuffer() ;

		sb.append(" DELETE FROM app_appdata_cfginst") ;
		// WHERE 1 = 1 lets every real condition start with AND.
		sb.append(" WHERE 1 = 1") ;
		sb.append(" AND appdataid = '") ;
		sb.append(escapeSql(appdataid)) ;
		sb.append("'") ;
		sb.append(" AND code_id = '") ;
		sb.append(escapeSql(codeId)) ;
		sb.append("'") ;

		try
		{
			getDAO().runUpdateSql(sb.toString()) ;
		}
		catch(CfginstDAOException te)
		{
			throw new CfginstException(te,"0004") ;
		}
		catch(ConnectionDAOException ce)
		{
			throw new CfginstException(ce,"0002") ;
		}
	}
	/**
	* 删除落在一个分类项的信息项的码值对应关系
	* @param appdataid	信息项编码
	* @param categoryCode	 	分类项编码
	*/
	public void removeByDataIdAndCategoryCode(String appdataid,String categoryCode) throws CfginstException
	{
		StringBuffer sb = new StringBuffer() ;
		sb.append(" DELETE FROM app_appdata_cfginst") ;
		sb.append(" WHERE 1 = 1") ;
		sb.append(" AND appdataid = '") ;
		sb.append(escapeSql(appdataid)) ;
		sb.append("'") ;
		// Only links whose category_id belongs to a V_CATEGORY row with the given category code
		// are deleted.
		sb.append(" AND EXISTS ( SELECT 'x' FROM V_CATEGORY") ;
		sb.append(" WHERE  V_CATEGORY.category_Id = app_appdata_cfginst.category_id") ;
		sb.append(" AND V_CATEGORY.category_Cd = '") ;
		sb.append(escapeSql(categoryCode)) ;
		sb.append("'") ;
		sb.append(" )") ;

		try
		{
			getDAO().runUpdateSql(sb.toString()) ;
		}
		catch(CfginstDAOException te)
		{
			throw new CfginstException(te,"0004") ;
		}
		catch(ConnectionDAOException ce)
		{
			throw new CfginstException(ce,"0002") ;
		}
	}
	/**
	* 取得信息项的码值对应列表
	* @param appdataid	信息项编码
	*/
	public ArrayList getCfgByDataId(String appdataid) throws CfginstException
	{
		StringBuffer sb = new StringBuffer() ;

		// Only the WHERE fragment is built here; getCfginstByCond supplies the rest of the query.
		sb.append(" WHERE 1 = 1") ;
		sb.append(" AND appdataid = '") ;
		sb.append(escapeSql(appdataid)) ;
		sb.append("'") ;
		try
		{
			return getDAO().getCfginstByCond(sb.toString());
		}
		catch(CfginstDAOException te)
		{
			throw new CfginstException(te,"0004") ;
		}
		catch(ConnectionDAOException ce)
		{
			throw new CfginstException(ce,"0002") ;
		}
	}
	/**
	* 删除信息项的码值对应关系 
	* @param appdataid	信息项编码
	*/
	public void removeByDataId(String appdataid) throws CfginstException
	{
		StringBuffer sb = new StringBuffer() ;

		sb.append(" DELETE FROM app_appdata_cfginst") ;
		sb.append(" WHERE 1 = 1") ;
		sb.append(" AND appdataid = '") ;
		sb.append(escapeSql(appdataid)) ;
		sb.append("'") ;

		try
		{
			getDAO().runUpdateSql(sb.toString()) ;
		}
		catch(CfginstDAOException te)
		{
			throw new CfginstException(te,"0004") ;
		}
		catch(ConnectionDAOException ce)
		{
			throw new CfginstException(ce,"0002") ;
		}
	}
	/**
	* 根据信息项编码获取信息项码值的名称
	* @param appdataid	信息项编码
	*/
	public String getCodeNameByDataId(String appdataid) throws Exception
	{
		ArrayList al = new ArrayList() ;
			String codeId="";
			String names = "";
			Code code = new Code();
			CfginstForm form = new CfginstForm();
			StringBuffer sb = new StringBuffer() ;
			try
			{
				// A CfginstException here is wrapped again with code "0004", taking its text from
				// the inner exception's toString().
				al = getCfgByDataId(appdataid);
			}
			catch(CfginstException te)
			{
				throw new CfginstException(te,"0004") ;
			}
		for(int i=0;i<al.size();i++){
			form =(CfginstForm)al.get(i);
			codeId = form.getCodeId();
			// One Code lookup is made per link, and the names are joined with 、 in list order.
			sb.append(code.getCodeNameByCodeId(codeId));
			sb.append("、");
		}

		names = sb.toString();
		if (!names.equals("")&&names!=null)
		{
			// Trims the trailing separator, e.g. "A、B、" becomes "A、B"; with no links, names stays
			// empty.
			names = names.substring(0,names.lastIndexOf("、"));
		}
		return names;

	}

	/**
	* 重新创建信息项的码值对应关系
	* @param codeIds	信息项码值列表
	* @param appdataid	信息项编码
	*/
	public void batch_create(String codeIds,String appdataid) throws Exception
	{
		// Code ids arrive separated by backticks, e.g. "c1`c2"; StringTokenizer yields no empty
		// tokens for doubled backticks.
		StringTokenizer st = new StringTokenizer(codeIds,"`") ;
		String codeId = "";
		// All existing links are deleted first, so an empty codeIds just clears the data item. The
		// following creates are separate calls with no rollback here, so a later failure leaves
		// the deletion in place.
		removeByDataId(appdataid);
		while(st.hasMoreTokens())
		{
			codeId = st.nextToken() ;
			ArrayList al = new Code().getCodeByCodeId(codeId);
			CodeForm codeForm = new CodeForm();
			// Ids unknown to Code are skipped. For a known id, only the first match supplies the
			// parent code id and the category id.
			if (al.size() > 0)
			{
				codeForm =(CodeForm)al.get(0);
				CfginstForm cfginstForm = new CfginstForm();
				cfginstForm.setAppdataid(appdataid);
				cfginstForm.setCodeId(codeId);
				cfginstForm.setPCodeid(codeForm.getPCodeId());
				cfginstForm.setCategoryId(codeForm.getCategoryId());
				// Each link is stored through its own Cfginst, whose DAO is built from this new
				// form.
				Cfginst cfginst = new Cfginst(cfginstForm);
				cfginst.create();
			}
		}
	}

	/**
	* 根据信息项编码获取信息项码值列表
	* @param appdataid	信息项编码
	*/
	public String getCodeIdByDataId(String appdataid) throws Exception
	{
		ArrayList al ;
			String codeIds="";
			CfginstForm form = new CfginstForm();
			StringBuffer sb = new StringBuffer() ;
			try
			{
				al = getCfgByDataId(appdataid);
			}
			catch(CfginstException te)
			{
				throw new CfginstException(te,"0004") ;
			}
		for(int i=0;i<al.size();i++){
			form =(CfginstForm)al.get(i);
			sb.append(form.getCodeId());
			sb.append("`");
		}

		codeIds = sb.toString();
		if (!codeIds.equals("")&&codeIds!=null)
		{
			// Trims the trailing backtick so "c1`c2`" becomes "c1`c2", the same format
			// batch_create reads.
			codeIds = codeIds.substring(0,codeIds.lastIndexOf("`"));
		}
		return codeIds;

	}


		/**
		 * Prints the joined code names for one fixed appdataid, or the stack trace if the lookup
		 * fails.
		 */
		public static void main(String[] args)
	{
		String appdataid = "1001080430019703";
		String name = "";

		try
		{
			name = new Cfginst().getCodeNameByDataId(appdataid);

			System.out.println(name);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
