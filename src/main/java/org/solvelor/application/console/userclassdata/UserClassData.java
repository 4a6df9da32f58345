/*
 * Operations on user class detail rows, which form a tree through classdtlid and p_classdtlid,
 * with 0 as the parent of top-level rows. create, store and remove pass to a DAO that is created
 * lazily from this object's form. Every query and bulk delete builds SQL text by concatenation,
 * quoting values through escapeSql, and runs it with runQuerySql, runUpdateSql or simplexResult.
 * Each DAO or connection exception is rewrapped as UserClassDataException. setTreepath rebuilds
 * the stored classtpath of every non-root row, and main runs it on its own.
 */
package org.solvelor.application.console.userclassdata;

import java.util.ArrayList;

import org.solvelor.application.console.userclassdata.bean.UserClassDataForm;
import org.solvelor.application.console.userclassdata.dao.UserClassDataDAO;
import org.solvelor.application.console.userclassdata.dao.UserClassDataDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Operations on user class detail rows. Queries read the view v_adm_operclass_data, while writes
 * go to the table adm_operclass_data.
 */
public class UserClassData {
  /**
   * Handed to the DAO constructor the first time getDAO runs; create, store and remove take no
   * arguments, so the row they act on comes from what the DAO was built with.
   */
  private UserClassDataForm form = null;
  /**
   * Null until the first getDAO call, then kept, so each UserClassData object has its own DAO and
   * each new instance opens another.
   */
  private UserClassDataDAO dao = null;

	/**
	 * Used by callers that only run the SQL-text methods; an empty form is still created because
	 * getDAO passes the form to the DAO constructor.
	 */
	public UserClassData() {
		form = new UserClassDataForm();
	}

	/**
	 * The form is kept as given, and a null form reaches the DAO constructor unchanged.
	 */
	public UserClassData(UserClassDataForm form) {
		this.form = form;
	}

	/**
	 * The DAO is created on first use and then reused; it is built with this object's form.
	 */
	protected UserClassDataDAO getDAO() throws UserClassDataException {
		if (dao == null) {
			try {
				// If construction fails, dao stays null, so the next call tries again; only the
				// exception's text is kept here, while the other methods wrap the exception object
				// itself.
				dao = new UserClassDataDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new UserClassDataException(ce.toString());
			}
		}
		return dao;
	}

	//转义SQL字符串字面量中的单引号，null保持不变
	private static String escapeSql(String value) {
		// Doubling quotes keeps a literal closed: O'Brien becomes O''Brien. Percent signs and
		// underscores are not changed, so in the LIKE searches below they still act as wildcards.
		return value == null ? null : value.replace("'", "''");
	}


	public void create() throws UserClassDataException {
		try {
			// Both DAO exception types are wrapped with the original exception as the argument;
			// store and remove follow the same pattern.
			getDAO().create();
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
	}

	public void store() throws UserClassDataException {
		try {
			getDAO().store();
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
	}

	public void remove() throws UserClassDataException {
		try {
			getDAO().remove();
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
	}

	/**
	 * Returns "0" when the count query gives no rows; otherwise the first element is returned,
	 * cast to String.
	 */
	public String getAllUserClassDataCountString(String operclassid,String enabled)
							throws UserClassDataException{
		String count = "0";
		// The count list comes from getAllUserClassDataCount, so the same null-or-empty rules for
		// both filters apply here.
		ArrayList al = getAllUserClassDataCount(operclassid,enabled);
		if (al.size()>0){
			count = (String)al.get(0);
		}
		return count;
	}

    //重新计算所有非根节点的classtpath
	public void setTreepath() throws UserClassDataException {
        // For each row whose p_classdtlid is not 0, this runs one ancestor query and one update,
        // so n such rows cost 2n+1 statements.
        ArrayList al = new ArrayList();
        ArrayList al2 = new ArrayList();
        try {
              // Lists every row that has a parent, since p_classdtlid 0 marks a top-level row;
              // each one is then handled separately in the loop.
              al2 = getDAO().runQuerySql("select * from v_adm_operclass_data t where p_classdtlid<>0 ");
        } catch (UserClassDataDAOException te) {
            throw new UserClassDataException(te);

        } catch (ConnectionDAOException ce) {
            throw new UserClassDataException(ce);
        }
        for(int i=0;i<al2.size();i++){
        String codeId = ((UserClassDataForm)al2.get(i)).getClassdtlid();
        StringBuffer sb = new StringBuffer();
		// CONNECT BY classdtlid = PRIOR p_classdtlid follows parent links upward, so the rows come
		// back node first and root last, the order the reverse loop below relies on.
		sb.append("select * from v_adm_operclass_data connect by  classdtlid = prior p_classdtlid " +
                " start with classdtlid = '");
				sb.append(codeId);
				sb.append("'");
                al = new ArrayList();

        try {
              al = getDAO().runQuerySql(sb.toString());
        } catch (UserClassDataDAOException te) {
            throw new UserClassDataException(te);

        } catch (ConnectionDAOException ce) {
            throw new UserClassDataException(ce);
        }
		//拼成父关系链
		StringBuffer resultSb = new StringBuffer();
        // The walk starts at the node itself and climbs to the root, so reading it backwards gives
        // a root-first path. For example, node 7 under 3 under 0 yields "0`3`7".
        resultSb.append("0`");
		if (al.size() > 0) {
            for(int j=al.size()-1;j>=0;j--){
            UserClassDataForm form = (UserClassDataForm)al.get(j);
				resultSb.append(form.getClassdtlid());
         		resultSb.append("`");
			}
		}
		// This drops the trailing backtick; with no ancestors found the path is just "0".
		resultSb = resultSb.delete(resultSb.length()-1,resultSb.length());
		// Prints each rebuilt path to standard output, one line per row processed.
		System.out.println(resultSb.toString());
        //更新父关系链到classtpath中
		try {
              // The path is written to the table, not the view. Each row is updated by its own
              // statement, so an exception midway leaves earlier rows updated and later ones with
              // their old path.
              String sql = "update adm_operclass_data set classtpath='"+resultSb.toString()+"' where classdtlid='"+codeId+"'";

			getDAO().runUpdateSql(sql);
		} catch (UserClassDataDAOException te) {
            throw new UserClassDataException(te);
        } catch (ConnectionDAOException ce) {
            throw new UserClassDataException(ce);
        }
        }
    }


    public String getTreePathById(String id) throws UserClassDataException {
        // "0" is returned when no row has this id.
        String treePath = "0";
         // Only the first row is read. classtpath is written in this class only by setTreepath, so
         // it reflects the tree as of the last run, for example "0`3`7".
         ArrayList al = getUserClassDataByID(id);
		if (al.size() > 0) {
			UserClassDataForm userClassDataForm = (UserClassDataForm)al.get(0);
           treePath = userClassDataForm.getClasstpath();
		}
       return treePath;
    }

    //通过p_classdtlid得到子分类的内容
	public ArrayList getUserClassDataListByPID(String pClassdtlid)
								throws UserClassDataException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass_data ");
		// Only rows with enabled = '0' are returned, ordered by sortseq.
		sb.append(" WHERE enabled='0' ");
		// Passing "0" lists the top-level rows, because setTreepath treats p_classdtlid 0 as the
		// root marker.
		sb.append(" AND p_classdtlid = '");
		sb.append(escapeSql(pClassdtlid));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);

		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
		return al;
	}

    //得到一个classdetail下所有子分类的内容，而不仅仅是直接子分类
	public ArrayList getUserClassDataSubsetList(String classdtlid)
								throws UserClassDataException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass_data ");
		// The start node itself is excluded, so only its descendants remain.
		sb.append(" where classdtlid <>'");
		sb.append(escapeSql(classdtlid));
		sb.append("'");
		// PRIOR classdtlid = p_classdtlid walks downward. The WHERE clause filters after the tree
		// is built, so excluding the start row does not cut off its children.
		sb.append(" connect by prior classdtlid = p_classdtlid start with classdtlid = '");
		sb.append(escapeSql(classdtlid));
		sb.append("'");
		// This condition belongs to START WITH, so it filters only the start row. If that row's
		// enabled is not '0', nothing is returned.
		sb.append(" and enabled='0' ");
		// Sorting by sortseq flattens the tree: rows from different levels interleave by sortseq
		// rather than appearing in parent-child order.
		sb.append(" order by sortseq");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);

		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
		return al;
	}

	//通过编码和名称搜索设置分类
	public ArrayList searchUserClassData(String code, String name,String enabled, String queryType)
								throws UserClassDataException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass_data ");
		// The class code filter is always added. A null code is appended as the text null and
		// matches only that literal value.
		sb.append(" where  operclasscd = '");
		sb.append(escapeSql(code));
		sb.append("'");
		//名称匹配的分类及其所有上级
		if (queryType.equals("1")) {
			if (name != null && !name.equals("")) {
				// Starts from every row whose name contains the text and walks up to each
				// ancestor. If row 7 matches and lies under 3 under 1, rows 7, 3 and 1 are kept.
				// The outer operclasscd filter then limits them to the class.
				sb.append(" and classdtlid in(select classdtlid from adm_operclass_data connect by prior p_classdtlid =  classdtlid start with classdtlid in");
				sb.append(" (select classdtlid from adm_operclass_data where");
				sb.append(" (classdtlname like '%");
				sb.append(escapeSql(name));
				sb.append("%')))");
			}
		}else if(queryType.equals("0")){//只查名称匹配的分类
			if (name != null && !name.equals("")) {
				sb.append(" and classdtlname like '%");
				sb.append(escapeSql(name));
				sb.append("%'");
			}
		}

		else if(queryType.equals("2")){//名称匹配的分类及其所有下级
			if (name != null && !name.equals("")) {
				// The same search as type 1 but walking down, so each match and all its
				// descendants are kept.
				sb.append(" and classdtlid in(select classdtlid from adm_operclass_data connect by prior classdtlid =  p_classdtlid start with classdtlid in");
				sb.append(" (select classdtlid from adm_operclass_data where");
				sb.append(" (classdtlname like '%");
				sb.append(escapeSql(name));
				sb.append("%')))");
			}
		}

		// A null or empty enabled adds no filter.
		if (enabled != null){
			if (!enabled.equals("")){
				sb.append(" and enabled = '");
				sb.append(escapeSql(enabled));
				sb.append("'");
			}
		}
		// Without enabled the result mixes enabled and disabled rows, unlike
		// getUserClassDataListByPID, which always keeps only enabled = '0'.
		sb.append(" order by sortseq ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);

		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
		return al;
	}

	/**
	 * Overload of the one-argument version: with a null or empty calfunid both build the same
	 * query.
	 */
	public ArrayList getUserClassDataByUserClassId(String operclassid,String calfunid)
											 throws UserClassDataException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass_data ");
		// WHERE 1 = 1 lets each following filter start with AND whether or not an earlier one was
		// added.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND operclassid = '");
		sb.append(escapeSql(operclassid));
		sb.append("'");
		// calfunid narrows the result only when it is non-empty.
		if(calfunid!=null && !calfunid.equals("")){
			sb.append(" AND calfunid = '");
			sb.append(escapeSql(calfunid));
			sb.append("'");
		}
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);

		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
		return al;
	}

	public ArrayList getAllUserClassData()
								throws UserClassDataException {
		// No filter at all, so every row in the view is returned in sortseq order.
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass_data ");
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
		return al;
	}

	public ArrayList getUserClassDataByID(String classdtlid)
								throws UserClassDataException {
		// No ORDER BY here, so if several rows share the id their order is whatever the database
		// returns.
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass_data ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND classdtlid = '");
		sb.append(escapeSql(classdtlid));
		sb.append("'");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
		return al;
	}

	public ArrayList getUserClassDataByUserClassCode(String operclasscd)
										   throws UserClassDataException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass_data ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND operclasscd = '");
		sb.append(escapeSql(operclasscd));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
		return al;
	}


	public ArrayList getUserClassDataByUserClassId(String operclassid)
										   throws UserClassDataException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass_data ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND operclassid = '");
		sb.append(escapeSql(operclassid));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
		return al;
	}


	/**
	 * A null or empty argument drops that filter, so both null count every row in the view.
	 */
	public ArrayList getAllUserClassDataCount(String operclassid,String enabled)  throws UserClassDataException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// count(classdtlid) leaves out rows whose classdtlid is null.
		sb.append(" select count(classdtlid) from v_adm_operclass_data ");
		sb.append(" WHERE 1 = 1 ");

		if (operclassid != null){
			if (!operclassid.equals("")){
				sb.append(" AND operclassid = '");
				sb.append(escapeSql(operclassid));
				sb.append("'");
			}
		}
		

		if(enabled != null){
			if(!enabled.equals("")){
				sb.append(" AND enabled = '"); 
				sb.append(escapeSql(enabled));
				sb.append("'");
			}
		}

		try {
			// simplexResult is used instead of runQuerySql; getAllUserClassDataCountString reads
			// the count as the first element of this list.
			al = getDAO().simplexResult(sb.toString());
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
		return al;
	}


	public ArrayList getAllUserClassData(String classtp, String operclassid)
									   throws UserClassDataException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass_data ");
		sb.append(" WHERE 1 = 1 ");
				
		// Unlike classtp below, operclassid is optional: null or empty applies no class filter.
		if (operclassid != null){
			if (!operclassid.equals("")){
				sb.append(" AND operclassid = '");
				sb.append(escapeSql(operclassid));
				sb.append("'");
			}
		}
		// classtp is always applied; a null value is compared as the text "null".
		sb.append(" AND classtp = '");
		sb.append(escapeSql(classtp));
		sb.append("'");
		
		sb.append(" ORDER BY ");
		sb.append(" sortseq ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
		return al;
	}


	/**
	 * Deletes every detail row of the class in one statement.
	 */
	public void removeByUserClassId(String operclassid)  throws UserClassDataException {

		StringBuffer sb = new StringBuffer();
		// Works on the table directly; the handler calls this after removing the class row itself.
		sb.append("  DELETE FROM adm_operclass_data ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND operclassid = '");
		sb.append(escapeSql(operclassid));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
	}

	/**    连体删除类型
	 */
	public void removeConnectByClassDetailId(String classdtlid)
							throws UserClassDataException{
		StringBuffer sb = new StringBuffer();
		// Removes the given row and all its descendants. The subquery walks down from classdtlid
		// and matches each target row.
		sb.append("  DELETE FROM adm_operclass_data t ");
		sb.append("  where exists (select  'x' ");
		sb.append("    from adm_operclass_data a ");
		sb.append("   where a.classdtlid = t.classdtlid  ");
		// p_classdtlid = PRIOR classdtlid walks downward, the reverse of setTreepath's upward
		// walk, so a deleted row takes its whole subtree with it.
		sb.append("   connect by p_classdtlid = prior classdtlid ");
		sb.append("    start with classdtlid =  '");
		sb.append(escapeSql(classdtlid));
		sb.append("') ");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
	}
	
	/**
	 * 取得指定编码的明细类别ID.
	 */
	public ArrayList getClassdtlCdByClassdtlId(String classdtlcd) throws UserClassDataException{

		StringBuffer sb = new StringBuffer();
		// Reads the table rather than the view, and passes this one-column query to simplexResult
		// as the count query does.
		sb.append(" SELECT CLASSDTLID FROM adm_operclass_data");
		sb.append(" WHERE 1 = 1");
		sb.append(" AND classdtlcd = '");
		sb.append(escapeSql(classdtlcd));
		sb.append("'");
		try {
			return getDAO().simplexResult(sb.toString());
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
	}

	/**
	 * 按名称取得分类数据
	 */
	public ArrayList getUserClassDataByName(String name) throws UserClassDataException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass_data ");
		sb.append(" WHERE 1 = 1 ");
		// Exact match on name, without wildcards.
		sb.append(" AND classdtlname = '");
		sb.append(escapeSql(name));
		sb.append("'");

		try {
			// Because the match is exact, rows whose name only contains the text are left out,
			// unlike searchUserClassData.
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDataDAOException te) {
			throw new UserClassDataException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassDataException(ce);
		}
		return al;
	}

    /**
     * Recomputes every tree path from the command line; a failure only prints the stack trace.
     */
    public static void main(String[] args){
        try {
            // The no-argument constructor is enough, since setTreepath uses only SQL text and
            // never the form.
            new UserClassData().setTreepath();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
