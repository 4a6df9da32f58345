/*
 * Builds SQL text for queries, counts and deletes on the operation-class data rows and runs it
 * through the DAO inherited from BaseOperClassData. Most methods append a WHERE fragment and ORDER
 * BY sortseq to a StringBuffer and pass it to getOperClassDataByCond; counts go to getCountByCond,
 * and whole statements go to runUpdateSql or simplexResult. Every parameter written into SQL first
 * goes through escapeSql or toSqlLiteral. Several queries use Oracle CONNECT BY to walk the parent
 * link p_classdtlid up or down the tree. DAO and connection failures become
 * OperClassDataException, some with codes 0004 and 0002 and some with no code.
 */
package org.solvelor.application.epb.operclassdata;

import java.util.ArrayList;

import org.solvelor.application.epb.operclassdata.bean.OperClassDataForm;
import org.solvelor.application.epb.operclassdata.dao.OperClassDataDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 数据项目属性表：ADM_OPERCLASS_DATA
 */
public class OperClassData extends BaseOperClassData {
    /**
     * Both constructors only delegate; the no-argument one starts with a new empty form.
     */
    public OperClassData() {
        super();
    }

    public OperClassData(OperClassDataForm form) {
        super(form);
    }

    /**
     * 把单引号转义后用于SQL字符串常量
     */
    private static String escapeSql(String value) {
        // Doubles each single quote, so O'Brien becomes O''Brien inside a quoted literal; a null
        // input returns null, which StringBuffer.append writes as the text null between the
        // callers' quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 生成SQL字符串常量，空值时为NULL
     */
    private static String toSqlLiteral(String value) {
        // Wraps the escaped value in quotes, or writes the bare keyword NULL for a null value; for
        // example ab'c gives 'ab''c'.
        return value == null ? "NULL" : "'" + escapeSql(value) + "'";
    }

    /**
     * 通过主键查出树路径
     */
    public String getTreePathById(String classdtlid) throws OperClassDataException {
        // Returned unchanged when no row has this id.
        String treePath = "0";
        ArrayList al = getOperClassDataById(classdtlid);
        if (al.size() > 0) {
            // Only the first row is read; if its path is null, null is returned instead of 0.
            OperClassDataForm operClassDataForm = (OperClassDataForm) al.get(0);
            treePath = operClassDataForm.getClasstpath();
        }
        return treePath;
    }

    /**
     * 通过主键查多条记录,按对象返回。
     */
    public ArrayList getOperClassDataByIds(String classdtlids) throws OperClassDataException {
        ArrayList al = new ArrayList();
        // A null argument skips the query and returns an empty list.
        if (classdtlids != null) {
            // Backticks and commas both separate ids, so a`b,c gives the three ids a, b and c.
            classdtlids = classdtlids.replaceAll("`", ",");
            StringBuffer sb = new StringBuffer();
            sb.append(" WHERE classdtlid in (");
            String[] ids = classdtlids.split(",");
            boolean appended = false;
            for (int i = 0; i < ids.length; i++) {
                // Ids are trimmed and blank ones skipped, and a comma is written only between ids
                // that were actually appended.
                String id = ids[i].trim();
                if (id.length() == 0) {
                    continue;
                }
                if (appended) {
                    sb.append(",");
                }
                sb.append(toSqlLiteral(id));
                appended = true;
            }
            // The placeholder '0' keeps the IN list non-empty when no id survives, and is also
            // added when the input ends with a comma. For example, "a`b," becomes a,b, and yields
            // IN ('a','b','0'), while " , " yields IN ('0').
            if (!appended || classdtlids.endsWith(",")) {
                if (appended) {
                    sb.append(",");
                }
                sb.append("'0'");
            }
            sb.append(") ORDER BY sortseq");
            try {
                // The condition starts with its own WHERE, as in every call to
                // getOperClassDataByCond in this class except getOperClassDataOrderBySequence.
                al = getDAO().getOperClassDataByCond(sb.toString());
            } catch (OperClassDataDAOException te) {
                throw new OperClassDataException(te, "0004");
            } catch (ConnectionDAOException ce) {
                throw new OperClassDataException(ce, "0002");
            }
        }
        return al;
    }

    /**
     * 根据主键id查出该节点的所有下级节点列表
     */
    public ArrayList getOperClassDataSubsetList(String classdtlid) throws OperClassDataException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" where classdtlid <>'");
        sb.append(escapeSql(classdtlid));
        sb.append("'");
        // CONNECT BY PRIOR classdtlid = p_classdtlid walks down from the start row to its children
        // and their descendants; the WHERE test drops the start row itself from the result.
        sb.append(" connect by prior classdtlid = p_classdtlid start with classdtlid = '");
        sb.append(escapeSql(classdtlid));
        sb.append("'");
        // This enabled test is joined onto the START WITH condition, so it applies to the start
        // row; descendant rows are not filtered on enabled.
        sb.append(" and enabled='0' order by sortseq");
        try {
            al = getDAO().getOperClassDataByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            // These constructors carry only the message text, without the 0004 or 0002 codes used
            // elsewhere.
            throw new OperClassDataException(te);
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce);
        }
        return al;
    }

    /**
     * queryType must not be null. "0" filters on the name only, "1" also returns every ancestor of
     * a matching row, and "2" returns every descendant. An empty name drops the name filter. Any
     * other value adds no name condition. The operclasscd filter always applies.
     */
    public ArrayList searchOperClassData(String code, String name, String enabled, String queryType) throws OperClassDataException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" where operclasscd = '");
        sb.append(escapeSql(code));
        sb.append("'");
        if (queryType.equals("1")) {
            if (name != null && !name.equals("")) {
                // The inner CONNECT BY walks upward from every row whose name contains the text,
                // and its subqueries read the whole table; the outer operclasscd test still limits
                // the final rows.
                sb.append(" and classdtlid in(select classdtlid from adm_operclass_data connect by prior p_classdtlid =  classdtlid start with classdtlid in");
                sb.append(" (select classdtlid from adm_operclass_data where");
                sb.append(" (classdtlname like '%");
                sb.append(escapeSql(name));
                sb.append("%')))");
            }
        } else if (queryType.equals("0")) {
            if (name != null && !name.equals("")) {
                // escapeSql only doubles quotes, so % or _ inside the name still act as LIKE
                // wildcards.
                sb.append(" and classdtlname like '%");
                sb.append(escapeSql(name));
                sb.append("%'");
            }
        } else if (queryType.equals("2")) {
            if (name != null && !name.equals("")) {
                sb.append(" and classdtlid in(select classdtlid from adm_operclass_data connect by prior classdtlid =  p_classdtlid start with classdtlid in");
                sb.append(" (select classdtlid from adm_operclass_data where");
                sb.append(" (classdtlname like '%");
                sb.append(escapeSql(name));
                sb.append("%')))");
            }
        }
        // enabled is optional and combines with any queryType.
        if (enabled != null && !enabled.equals("")) {
            sb.append(" and enabled = '");
            sb.append(escapeSql(enabled));
            sb.append("'");
        }
        sb.append(" order by sortseq ");
        try {
            al = getDAO().getOperClassDataByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te);
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce);
        }
        return al;
    }

    /**
     * 根据组织层级和组织父ID查出组织列表
     */
    public ArrayList getOrgByLevelAndPOrgId(String orgLevel, String pOrgId) throws OperClassDataException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        // Only ORGANIZATION rows directly under pOrgId are returned, further limited to a
        // data_level at or below orgLevel.
        sb.append(" WHERE OPERCLASSCD='ORGANIZATION'");
        sb.append(" AND data_level <= '");
        sb.append(escapeSql(orgLevel));
        sb.append("'");
        sb.append(" AND p_classdtlid = '");
        sb.append(escapeSql(pOrgId));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" sortseq ");
        try {
            al = getDAO().getOperClassDataByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te);
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce);
        }
        return al;
    }

    /**
     * 根据主键id删除多条连接相关数据
     */
    public void removeConnectByClassDetailId(String classdtlid) throws OperClassDataException {
        StringBuffer sb = new StringBuffer();
        sb.append("  DELETE FROM adm_operclass_data t ");
        sb.append("  where exists (select  'x' ");
        sb.append("    from adm_operclass_data a ");
        sb.append("   where a.classdtlid = t.classdtlid  ");
        // Walking from the start row through rows whose p_classdtlid equals the prior row's id
        // reaches the whole subtree. EXISTS matches each of those rows, so the start row and all
        // its descendants are deleted in one statement.
        sb.append("   connect by p_classdtlid = prior classdtlid ");
        sb.append("    start with classdtlid =  '");
        sb.append(escapeSql(classdtlid));
        sb.append("') ");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te);
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce);
        }
    }

    /**
     * 通过操作员ID和数据层级查询组织
     */
    public ArrayList getOrgByUserIdAndLevel(String userId, String dataLevel) throws OperClassDataException {
        ArrayList al = new ArrayList();
        String superOrgId = "";
        StringBuffer sb = new StringBuffer();
        // The row id is computed in the database by pk_bascode.fun_getorgidbyoperidlevel from the
        // operator id and level; toSqlLiteral sends a null argument as SQL NULL rather than the
        // text null.
        sb.append(" WHERE CLASSDTLID=pk_bascode.fun_getorgidbyoperidlevel(");
        sb.append(toSqlLiteral(userId));
        sb.append(",");
        sb.append(toSqlLiteral(dataLevel));
        sb.append(")");
        try {
            al = getDAO().getOperClassDataByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te);
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce);
        }
        return al;
    }

    /**
     * 获取按顺序排列的数据项目列表
     *
     */
    public ArrayList getOperClassDataOrderBySequence() throws OperClassDataException {
        StringBuffer sb = new StringBuffer();
        // There is no WHERE clause, so every row is returned, ordered by sortseq.
        sb.append(" ORDER BY");
        sb.append(" sortseq");
        try {
            return getDAO().getOperClassDataByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
    }

    /**
     * 根据分类编码获取数据项目列表
     *
     */
    public ArrayList getOperClassDataByOperClassCode(String operclasscd) throws OperClassDataException {
        StringBuffer sb = new StringBuffer();
        // WHERE 1 = 1 lets every following filter start with AND, whether or not optional filters
        // come before it.
        sb.append(" WHERE 1 = 1");
        sb.append(" AND operclasscd = '");
        sb.append(escapeSql(operclasscd));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" sortseq");
        try {
            return getDAO().getOperClassDataByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
    }

    /**
     * 获取下级组织列表
     *
     */
    public ArrayList getOrgByPId(String pClassdtlid) throws OperClassDataException {
        StringBuffer sb = new StringBuffer();
        // The operclassid is a fixed number written into the SQL; only the enabled = '0' children
        // of pClassdtlid within it are listed.
        sb.append(" WHERE OPERCLASSID=6090649268002151 AND enabled = '0'");
        sb.append(" AND p_classdtlid = '");
        sb.append(escapeSql(pClassdtlid));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" sortseq");
        try {
            return getDAO().getOperClassDataByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
    }
    /**
     * 检查操作员是否有关联的数据项目
     *
     */
    public boolean hasOperClassData(String userId) throws OperClassDataException {
        boolean b = false;
        String count = "";
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE EXISTS(SELECT 'x' FROM ADM_CLASS_OPER ");
        // The EXISTS test refers to v_adm_operclass_data.CLASSDTLID, so it fits only a count query
        // that reads from that name.
        sb.append(" WHERE ADM_CLASS_OPER.CLASSDTLID = v_adm_operclass_data.CLASSDTLID");
        sb.append(" AND ADM_CLASS_OPER.OPERID = '");
        sb.append(escapeSql(userId));
        sb.append("')");
        try {
            count = getDAO().getCountByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te);
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce);
        }
        // Any count other than null or the string 0 means at least one linked row, so true is
        // returned.
        if (count != null && !count.equals("0")) {
            b = true;
        }
        return b;
    }
    /**
     * 获取下级数据项目列表
     *
     */
    public ArrayList getOperClassDataByPId(String pClassdtlid) throws OperClassDataException {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND enabled = '0'");
        sb.append(" AND p_classdtlid = '");
        sb.append(escapeSql(pClassdtlid));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" sortseq");
        try {
            return getDAO().getOperClassDataByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
    }

    /**
     * 获取数据项目列表
     *
     */
    public ArrayList getOperClassDataByOperClassId(String operclassid) throws OperClassDataException {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND operclassid = '");
        sb.append(escapeSql(operclassid));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" sortseq");
        try {
            return getDAO().getOperClassDataByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
    }

    /**
     * 获取数据项目列表
     *
     */
    public ArrayList getOperClassDataByOperClassIdAndCalfunid(String operclassid, String calfunid) throws OperClassDataException {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND operclassid = '");
        sb.append(escapeSql(operclassid));
        sb.append("'");
        // calfunid is optional; a null or empty value lists every row of the class.
        if (calfunid != null && !calfunid.equals("")) {
            sb.append(" AND calfunid = '");
            sb.append(escapeSql(calfunid));
            sb.append("'");
        }
        sb.append(" ORDER BY");
        sb.append(" sortseq");
        try {
            return getDAO().getOperClassDataByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
    }

    /**
     * 获取数据项目数量（按分类和启用状态）
     *
     */
    public String getOperClassDataCountByOperClassIdAndEnabled(String operclassid, String enabled) throws OperClassDataException {
        String count = "";
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        // Both filters are optional; with neither set, the condition is only WHERE 1 = 1 and every
        // row is counted.
        if (operclassid != null && !operclassid.equals("")) {
            sb.append(" AND operclassid = '");
            sb.append(escapeSql(operclassid));
            sb.append("'");
        }
        if (enabled != null && !enabled.equals("")) {
            sb.append(" AND enabled = '");
            sb.append(escapeSql(enabled));
            sb.append("'");
        }
        try {
            count = getDAO().getCountByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
        return count;
    }

    /**
     * 获取数据项目列表(按类型和分类)
     *
     */
    public ArrayList getOperClassDataByClasstpAndOperClassId(String classtp, String operclassid) throws OperClassDataException {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        // classtp is always applied, and operclassid only when it is non-empty.
        sb.append(" AND classtp = '");
        sb.append(escapeSql(classtp));
        sb.append("'");
        if (operclassid!=null&&!operclassid.equals("")){
            sb.append(" AND operclassid = '");
            sb.append(escapeSql(operclassid));
            sb.append("'");
        }
        sb.append(" ORDER BY");
        sb.append(" sortseq");
        try {
            return getDAO().getOperClassDataByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
    }

    /**
     * 删除数据项目
     *
     */
    public void removeByOperClassId(String operclassid) throws OperClassDataException {
        StringBuffer sb = new StringBuffer();
        // Deletes every row of the given class in one statement through runUpdateSql, with no tree
        // walk, unlike removeConnectByClassDetailId.
        sb.append(" DELETE FROM adm_operclass_data");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND operclassid = '");
        sb.append(escapeSql(operclassid));
        sb.append("'");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
    }
    /**
     * 根据查询条件查询数据项目信息
     * @param operclassid，classtp,classdtlname
     * @throws OperClassDataException
     */
      public ArrayList getOperClassDataByOperClassIdAndName(String operclassid, String classtp, String classdtlname) throws OperClassDataException {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND operclassid = '");
        sb.append(escapeSql(operclassid));
        sb.append("'");
        if (classtp!=null&&!classtp.equals("")){
           sb.append(" AND classtp = '");
           sb.append(escapeSql(classtp));
           sb.append("'");
        }
        if (classdtlname!=null&&!classdtlname.equals("")){
           // The column and the input are both lower-cased, so "Ab" finds "xaby", "XABY" and "xAby".
           sb.append(" AND (LOWER(classdtlname) LIKE LOWER('%");
           sb.append(escapeSql(classdtlname));
           sb.append("%')");
           sb.append(" OR classdtlname LIKE UPPER('%");
           sb.append(escapeSql(classdtlname));
           sb.append("%') )");
        }
        sb.append(" ORDER BY");
        sb.append(" sortseq");
        try {
            return getDAO().getOperClassDataByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
      }
    /**
     * 根据父id和数据项目流水号查询对应数据项目
     * @param operclassid,pClassdtlid,classtp,enabled,classdtlname
     * @throws OperClassDataException
     */
    public ArrayList getOperClassDataByOperclassIdAndPId(String pClassdtlid, String operclassid, String enabled, String classtp, String classdtlname) throws OperClassDataException {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        // Only operclassid is required here; the parent, enabled, type and name filters are each
        // added only when non-empty.
        if (pClassdtlid!=null&&!pClassdtlid.equals("")){
          sb.append(" AND p_classdtlid = '");
          sb.append(escapeSql(pClassdtlid));
          sb.append("'");
        }
         sb.append(" AND operclassid = '");
         sb.append(escapeSql(operclassid));
         sb.append("'");
        if (enabled!=null&&!enabled.equals("")){
            sb.append(" AND enabled = '");
            sb.append(escapeSql(enabled));
            sb.append("'");
        }
        if (classtp!=null&&!classtp.equals("")){
           sb.append(" AND classtp = '");
           sb.append(escapeSql(classtp));
           sb.append("'");
        }
        if (classdtlname!=null&&!classdtlname.equals("")){
           // Same case rule as getOperClassDataByOperClassIdAndName: the match ignores case.
           sb.append(" AND (LOWER(classdtlname) LIKE LOWER('%");
           sb.append(escapeSql(classdtlname));
           sb.append("%')");
           sb.append(" OR classdtlname LIKE UPPER('%");
           sb.append(escapeSql(classdtlname));
           sb.append("%') )");
        }
        sb.append(" ORDER BY");
        sb.append(" sortseq");
        try {
            return getDAO().getOperClassDataByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
    }
    /**
     * 获取下级组织列表
     *
     */
    public ArrayList getOrgList(String pClassdtlid) throws OperClassDataException {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND enabled = '0'");
        // This is the same children-of-a-parent query as getOrgByPId, but the class is chosen by
        // its code ORGANIZATION instead of by a fixed id.
        sb.append(" AND operclasscd = 'ORGANIZATION'");
        sb.append(" AND p_classdtlid = '");
        sb.append(escapeSql(pClassdtlid));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" sortseq");
        try {
            return getDAO().getOperClassDataByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
    }

    /**
     * 根据数据项目编号查询数据项目信息
     *
     */
    public ArrayList getOperClassDataByCode(String classdtlcd) throws OperClassDataException {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        // No ORDER BY is added, so rows come back in whatever order the database returns them.
        sb.append(" AND classdtlcd = '");
        sb.append(escapeSql(classdtlcd));
        sb.append("'");
        try {
            return getDAO().getOperClassDataByCond(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
    }

    /**
     * 根据数据项目编号查询数据项目流水号
     *
     */
    public String getClassdtlIdByClassdtlCd(String classdtlcd) throws OperClassDataException {
        String classdtlid = "";
        StringBuffer sb = new StringBuffer();
        // A complete SELECT is sent to simplexResult instead of a condition fragment.
        sb.append(" SELECT CLASSDTLID FROM adm_operclass_data");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND classdtlcd = '");
        sb.append(escapeSql(classdtlcd));
        sb.append("'");
        ArrayList al;
        try {
            al = getDAO().simplexResult(sb.toString());
        } catch (OperClassDataDAOException te) {
            throw new OperClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new OperClassDataException(ce, "0002");
        }
        // The loop keeps overwriting, so the last value in the list wins; with no match the empty
        // string is returned. Each element is cast to String.
        for (int i = 0; i < al.size(); i++) {
            classdtlid = (String) al.get(i);
        }
        return classdtlid;
    }

}
