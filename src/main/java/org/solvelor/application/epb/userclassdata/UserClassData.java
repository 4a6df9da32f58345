/*
 * Adds operations on the adm_class_oper table, which links operators to class detail rows, by
 * building SQL text. Deletes and the bulk insert go to runUpdateSql; queries pass WHERE and ORDER
 * BY fragments to getUserClassDataByCond or getCountByCond. Single values go into quoted literals
 * after escapeSql doubles their single quotes, and comma-separated id lists go through
 * toSqlInList. The bulk insert reads its ids from the form given at construction. Most methods map
 * errors to codes "0004" and "0002"; getUserByOperClassDataId and removeConnectByClassDetailId
 * wrap errors without a code.
 */
package org.solvelor.application.epb.userclassdata;

import java.util.ArrayList;

import org.solvelor.application.epb.userclassdata.bean.UserClassDataForm;
import org.solvelor.application.epb.userclassdata.dao.UserClassDataDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 
 * 用户分类表,以便用户选择<br>
 * 
 */
public class UserClassData extends BaseUserClassData
{
    public UserClassData()
    {
        super();
    }

    public UserClassData(UserClassDataForm form)
    {
        super(form);
    }

    /**
     * 单引号转义,用于拼接到SQL字符串常量中
     * */
    private static String escapeSql(String value)
    {
        // Doubles each single quote, so O'Brien becomes O''Brien inside a literal. Null stays
        // null, and StringBuffer.append then writes the text null between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 将逗号分隔的值转为带引号的SQL IN列表
     * */
    private static String toSqlInList(String values)
    {
        StringBuffer sb = new StringBuffer();
        // A null input gives no items, so the method returns an empty string and the caller's IN
        // list is empty. String.split drops trailing empty pieces, so "a,b," yields two items,
        // while "a,,b" yields an empty middle item that becomes ''.
        String[] items = values == null ? new String[0] : values.split(",");
        for (int i = 0; i < items.length; i++)
        {
            String item = items[i].trim();
            // Removes one pair of surrounding quotes so already-quoted input is not quoted twice.
            // Example: " 'a', b" splits into " 'a'" and " b", which trim to "'a'" and "b" and come
            // out as 'a','b'. The length check keeps a lone "'" from being cut.
            if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'"))
            {
                item = item.substring(1, item.length() - 1);
            }
            // A comma goes before every item except the first.
            if (i > 0)
            {
                sb.append(",");
            }
            sb.append("'").append(escapeSql(item)).append("'");
        }
        return sb.toString();
    }

    /**
     * 用户分配数据
     * */
    public void userAddClassDatas() throws UserClassDataException
    {
        //添加某几个数据到几个用户
        classDataAddUsers();
    }

    /**
     * 添加某几个数据到几个用户
     * */
    public void classDataAddUsers() throws UserClassDataException
    {
        // Cross joins ADM_OPERATOR with ADM_OPERCLASS_DATA, filtered to the form's user ids and
        // class detail ids, so every matching pair is one candidate row. For example, 2 users and
        // 3 detail ids give up to 6 rows; ids found in neither table add nothing.
        StringBuffer sb = new StringBuffer();
        sb.append(" INSERT INTO adm_class_oper");
        sb.append(" (classdtlid,operid)");
        sb.append(" SELECT classdtlid,operid FROM (");
        sb.append(" SELECT b.classdtlid,a.operId FROM ADM_OPERATOR a,ADM_OPERCLASS_DATA b");
        sb.append(" WHERE OPERID IN (");
        // Here the form's userId is read as a comma-separated list of operator ids, not a single
        // id.
        sb.append(toSqlInList(form.getUserId()));
        sb.append(")");
        sb.append(" AND classdtlid IN(");
        sb.append(toSqlInList(form.getClassdtlid()));
        sb.append(")");
        // NOT EXISTS skips pairs already present in adm_class_oper, so running the same assignment
        // again inserts no duplicate links.
        sb.append(")c WHERE NOT EXISTS (SELECT 'X' FROM adm_class_oper d WHERE d.CLASSDTLID = c.CLASSDTLID AND d.operId = c.operId)");
        try
        {
            getDAO().runUpdateSql(sb.toString());
        }
        catch (UserClassDataDAOException te)
        {
            throw new UserClassDataException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce, "0002");
        }
    }

    /**
     * 由某一数据来取得关联的用户
     * */
    public ArrayList getUserByOperClassDataId(String operClassDataId)
            throws UserClassDataException
    {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        // Sorts users that have a sort sequence by that value as text, and users without one by
        // login name. Since both keys are compared as strings, "10" sorts before "9".
        sb.append(" where classdtlid = '");
        sb.append(escapeSql(operClassDataId));
        sb.append("'");
        sb.append(" order by nvl(to_char(usersortseq),login_name)");
        try
        {
            al = getDAO().getUserClassDataByCond(sb.toString());
        }
        catch (UserClassDataDAOException te)
        {
            // Unlike most methods here, these exceptions carry no message code.
            throw new UserClassDataException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce);
        }
        return al;
    }

    /**
     * 删除此分类及其下级的分类数据对应关系表数据
     * */
    public void removeConnectByClassDetailId(String classdtlid)
            throws UserClassDataException
    {
        StringBuffer sb = new StringBuffer();
        // Deletes the links of the given class detail row and of all rows below it. CONNECT BY
        // starts at that row and follows rows whose p_classdtlid equals a parent's classdtlid, and
        // the correlated condition keeps a link row only when its classdtlid lies in that subtree.
        sb.append("  DELETE FROM adm_class_oper t ");
        sb.append("  where exists (select  'x' ");
        sb.append("    from adm_operclass_data a ");
        sb.append("   where a.classdtlid = t.classdtlid  ");
        sb.append("   connect by p_classdtlid = prior classdtlid ");
        sb.append("    start with classdtlid =  '");
        sb.append(escapeSql(classdtlid));
        sb.append("') ");
        try
        {
            getDAO().runUpdateSql(sb.toString());
        }
        catch (UserClassDataDAOException te)
        {
            throw new UserClassDataException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce);
        }
    }

    /**
     * 判断某登录名的用户是否有组织结构数据
     * */
    public boolean hasOrg(String loginName) throws UserClassDataException
    {
        boolean b = false;
        // Stays "0" only until the DAO call returns; a thrown error leaves the method before the
        // count is used.
        String count = "0";
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE login_name = '");
        sb.append(escapeSql(loginName));
        sb.append("'");
        // Only class data of type ORGANIZATION is counted, so links of other types give false.
        sb.append(" and operclasscd = 'ORGANIZATION'");
        try
        {
            count = getDAO().getCountByCond(sb.toString());
        }
        catch (UserClassDataDAOException te)
        {
            throw new UserClassDataException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce, "0002");
        }
        // A null count gives false. A non-numeric count makes Integer.parseInt throw
        // NumberFormatException, which is not wrapped in UserClassDataException.
        if (count != null && Integer.parseInt(count) > 0)
        {
            b = true;
        }
        return b;
    }

    /**
     * 取得某用户的组织结构数据的对应
     * */
    public ArrayList getOrgByUserId(String userId)
            throws UserClassDataException
    {
        ArrayList al = null;
        StringBuffer sb = new StringBuffer();
        // Filters by operator id, whereas hasOrg filters by login name.
        sb.append(" WHERE operid = '");
        sb.append(escapeSql(userId));
        sb.append("'");
        sb.append(" and operclasscd = 'ORGANIZATION'");
        // The filter already fixes operclasscd to one value, so classsortseq alone sets the order.
        sb.append(" ORDER BY");
        sb.append(" operclasscd,");
        sb.append(" classsortseq");
        try
        {
            al = getDAO().getUserClassDataByCond(sb.toString());
        }
        catch (UserClassDataDAOException te)
        {
            throw new UserClassDataException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce, "0002");
        }
        return al;
    }

    /**
     * 取得某用户的所有结构类型和数据的对应
     * */
    public ArrayList getOperClassDataByUserId(String userId)
            throws UserClassDataException
    {
        ArrayList al = null;
        StringBuffer sb = new StringBuffer();
        // The constant true clause lets every following condition start with AND.
        sb.append(" WHERE 1 = 1");
        sb.append(" AND operid = '");
        sb.append(escapeSql(userId));
        sb.append("'");
        sb.append(" ORDER BY");
        // Groups the results by class type code, then orders each group by the class data's sort
        // sequence.
        sb.append(" operclasscd,");
        sb.append(" classsortseq");
        try
        {
            al = getDAO().getUserClassDataByCond(sb.toString());
        }
        catch (UserClassDataDAOException te)
        {
            throw new UserClassDataException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce, "0002");
        }
        return al;
    }

    /**
     * 删除某用户的所有结构类型和数据的对应
     * */
    public void removeByUserId(String userId) throws UserClassDataException
    {
        StringBuffer sb = new StringBuffer();
        // Removes every link of the user, whatever its kindsource.
        sb.append(" DELETE FROM adm_class_oper");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND operid = '");
        sb.append(escapeSql(userId));
        sb.append("'");
        try
        {
            getDAO().runUpdateSql(sb.toString());
        }
        catch (UserClassDataDAOException te)
        {
            throw new UserClassDataException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce, "0002");
        }
    }

    /**
     * 删除某来源组的某用户的所有结构类型和数据的对应
     * */
    public void removeByUserIdAndKindSource(String kindsource, String userId)
            throws UserClassDataException
    {
        StringBuffer sb = new StringBuffer();
        // Only links whose kindsource matches are removed; links the user has from other sources
        // stay.
        sb.append(" DELETE FROM adm_class_oper");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND kindsource = '");
        sb.append(escapeSql(kindsource));
        sb.append("'");
        sb.append(" AND operid = '");
        sb.append(escapeSql(userId));
        sb.append("'");
        try
        {
            getDAO().runUpdateSql(sb.toString());
        }
        catch (UserClassDataDAOException te)
        {
            throw new UserClassDataException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce, "0002");
        }
    }

    /**
     * 删除某数据的所有结构类型和用户的对应
     * */
    public void removeByOperClassDataId(String classdtlid)
            throws UserClassDataException
    {
        StringBuffer sb = new StringBuffer();
        // Removes links only for this exact class detail id; unlike removeConnectByClassDetailId,
        // rows below it in the hierarchy keep their links.
        sb.append(" DELETE FROM adm_class_oper");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND classdtlid = '");
        sb.append(escapeSql(classdtlid));
        sb.append("'");
        try
        {
            getDAO().runUpdateSql(sb.toString());
        }
        catch (UserClassDataDAOException te)
        {
            throw new UserClassDataException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce, "0002");
        }
    }

    /**
     * 删除某类型的所有数据和用户的对应
     * */
    public void removeByOperClassId(String operclassid)
            throws UserClassDataException
    {
        StringBuffer sb = new StringBuffer();
        sb.append(" DELETE FROM adm_class_oper");
        sb.append(" WHERE 1 = 1");
        // The view v_adm_operclass_data supplies each detail row's operclassid, so every link to
        // any detail row of that class type is deleted.
        sb.append(" AND EXISTS ( SELECT 'x' FROM v_adm_operclass_data");
        sb
                .append(" WHERE  v_adm_operclass_data.classdtlid = adm_class_oper.classdtlid");
        sb.append(" AND v_adm_operclass_data.operclassid = '");
        sb.append(escapeSql(operclassid));
        sb.append("'");
        sb.append(" )");
        try
        {
            getDAO().runUpdateSql(sb.toString());
        }
        catch (UserClassDataDAOException te)
        {
            throw new UserClassDataException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new UserClassDataException(ce, "0002");
        }
    }

}
