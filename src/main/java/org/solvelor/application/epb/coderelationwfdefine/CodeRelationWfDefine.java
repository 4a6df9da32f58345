/*
 * Adds a query for workflow-definition records that match both a category code and a value. It
 * builds a WHERE clause and passes it to the DAO's condition query, with the same exception-code
 * translation as the base class. Single quotes in the inputs are doubled before they are placed
 * inside the quoted SQL literals.
 */
package org.solvelor.application.epb.coderelationwfdefine;

import java.util.ArrayList;

import org.solvelor.application.epb.coderelationwfdefine.bean.CodeRelationWfDefineForm;
import org.solvelor.application.epb.coderelationwfdefine.dao.CodeRelationWfDefineDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class CodeRelationWfDefine extends BaseCodeRelationWfDefine
{
    public CodeRelationWfDefine()
    {}

    public CodeRelationWfDefine(CodeRelationWfDefineForm form)
    {
        super(form);
    }

    /**
     * 根据分组编码和值查询对应的流程定义
     * @return ArrayList 包含CodeRelationWfDefineForm
     * @throws CodeRelationWfDefineException
     */
    public ArrayList getWfDefineByCategoryCodeAndValue(String categoryCode, String value) throws CodeRelationWfDefineException
    {
        StringBuffer sb = new StringBuffer();
        // "1 = 1" lets every later condition start uniformly with " AND".
        sb.append(" WHERE 1 = 1");
        sb.append(" AND category_Cd = '");
        // The escaped text sits between single quotes, so input a'b becomes the literal 'a''b'.
        sb.append(escapeSql(categoryCode));
        sb.append("'");
        sb.append(" AND value = '");
        sb.append(escapeSql(value));
        sb.append("'");

        try
        {
            // The clause built above is the only filter sent to the DAO; the result list is
            // returned without further processing.
            return getDAO().getCodeRelationWfDefineByCond(sb.toString());
        }
        catch(CodeRelationWfDefineDAOException te)
        {
            throw new CodeRelationWfDefineException(te, "0004");
        }
        catch(ConnectionDAOException ce)
        {
            throw new CodeRelationWfDefineException(ce, "0002");
        }
    }

    // 转义 SQL 字符串字面量中的单引号
    private static String escapeSql(String s)
    {
        // A null input returns null, and StringBuffer.append writes it as the text "null", giving
        // the condition category_Cd = 'null'.
        if(s == null)
        {
            return null;
        }
        // A single quote has no special meaning as a regex, so replaceAll doubles every
        // occurrence.
        return s.replaceAll("'", "''");
    }
}
