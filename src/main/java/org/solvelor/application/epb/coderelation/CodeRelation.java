/*
 * Adds SQL-building operations for the bas_code_relation table on top of BaseCodeRelation's shared
 * DAO. Each method assembles a statement or WHERE clause by string concatenation, passing every
 * inserted value through escapeSql, and hands it to runUpdateSql for inserts and deletes or to
 * getCodeRelationByCond for lookups. codeAddDatas reads its code ID and comma-separated data IDs
 * from the form, so the form must be filled first; the other methods take their key as a
 * parameter. DAO and connection failures map to message codes "0004" and "0002" as in the base
 * class.
 */
package org.solvelor.application.epb.coderelation;

import java.util.ArrayList;

import org.solvelor.application.epb.coderelation.bean.CodeRelationForm;
import org.solvelor.application.console.coderelation.dao.CodeRelationDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class CodeRelation extends BaseCodeRelation {

    public CodeRelation() {
        super();
    }

    public CodeRelation(CodeRelationForm form) {
        super(form);
    }

    /** 转义SQL字符串常量中的单引号 */
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside one SQL string literal, e.g. a'b
        // becomes a''b; null comes back as null, which StringBuffer.append then writes as the
        // letters null.
        return value == null ? null : value.replace("'", "''");
    }

    /** 将逗号分隔的ID列表转换为SQL字符串常量列表 */
    private static String toSqlInList(String values) {
        // Example: " 'A', B ,, " splits into " 'A'", " B ", "" and " "; trimming and quote
        // stripping give A, B and two blanks, which are skipped, so the result is 'A','B'. Null or
        // blank input yields an empty string.
        StringBuffer sb = new StringBuffer();
        String[] items = values == null ? new String[0] : values.split(",");
        for (int i = 0; i < items.length; i++) {
            String item = items[i].trim();
            // The length check keeps a lone quote from being stripped, which would call
            // substring(1, 0) and throw; only a matching pair around the item is removed, so IDs
            // may arrive quoted or bare.
            if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
                item = item.substring(1, item.length() - 1);
            }
            // Skips blanks left by doubled commas or empty quotes so no '' entry enters the list.
            if (item.length() == 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            // Escaping happens after the outer quotes are removed, so a quote inside a value is
            // doubled instead of closing the literal.
            sb.append("'").append(escapeSql(item)).append("'");
        }
        return sb.toString();
    }

    /**
     * 将表单中的数据ID关联到表单中的字典ID（已存在的关联不再插入）
     * @throws CodeRelationException
     */
    public void codeAddDatas() throws CodeRelationException {
        // Builds one INSERT ... SELECT: for each bas_code row whose code_id is in the data ID
        // list, it inserts the pair (form code ID, that row's code_id). IDs absent from bas_code
        // insert nothing; for example code C1 with data D1,D2, where only D1 exists in bas_code,
        // adds at most one row.
        StringBuffer sb = new StringBuffer();
        sb.append(" INSERT INTO bas_code_relation (code_id,data_id)");
        // Used twice, as the inserted code_id value and in the NOT EXISTS test, so both refer to
        // the same escaped literal.
        String codeIdLiteral = "'" + escapeSql(form.getCodeId()) + "'";
        // Built once and used in the IN clause below.
        String dataIdList = toSqlInList(form.getDataId());
        sb.append(" SELECT ");
        sb.append(codeIdLiteral);
        sb.append(",code_id FROM bas_code WHERE code_id IN (");
        sb.append(dataIdList);
        sb.append(")");
        // The correlated NOT EXISTS skips pairs already stored, so running the method again with
        // the same form adds none of them again; an ID listed twice still matches each bas_code
        // row only once through IN.
        sb.append(" AND NOT EXISTS(SELECT 'X' FROM bas_code_relation WHERE code_id =");
        sb.append(codeIdLiteral);
        sb.append(" AND data_id = bas_code.code_id)");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (CodeRelationDAOException te) {
            throw new CodeRelationException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new CodeRelationException(ce, "0002");
        }
    }

    /**
     * 获得该种类编码下的数据
     * @throws CodeRelationException
     */
    public ArrayList getDataByCategoryCode(String categoryCode) throws CodeRelationException {
        StringBuffer sb = new StringBuffer();
        // WHERE 1 = 1 lets every condition start with AND; the whole clause, ORDER BY included, is
        // passed as the condition text to getCodeRelationByCond.
        sb.append(" WHERE 1 = 1");
        sb.append(" AND category_cd = '");
        sb.append(escapeSql(categoryCode));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" category_cd");
        try {
            return getDAO().getCodeRelationByCond(sb.toString());
        } catch (CodeRelationDAOException te) {
            throw new CodeRelationException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new CodeRelationException(ce, "0002");
        }
    }
    
    /**
     * 获得该字典下的所有数据
     * @throws CodeRelationException
     */
    public ArrayList getDataByCodeId(String codeId) throws CodeRelationException {
        // Same clause shape as the category lookup, but filtered on code_id and sorted by
        // data_category_cd.
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND code_id = '");
        sb.append(escapeSql(codeId));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" data_category_cd");
        try {
            return getDAO().getCodeRelationByCond(sb.toString());
        } catch (CodeRelationDAOException te) {
            throw new CodeRelationException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new CodeRelationException(ce, "0002");
        }
    }
    
    /**
     * 获得该数据下的字典，字典数据
     * @throws CodeRelationException
     */
    public ArrayList getCodeByDataId(String dataId) throws CodeRelationException {
        // Filters on data_id, the other side of the relation, and sorts by category_cd.
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND data_id = '");
        sb.append(escapeSql(dataId));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" category_cd");
        try {
            return getDAO().getCodeRelationByCond(sb.toString());
        } catch (CodeRelationDAOException te) {
            throw new CodeRelationException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new CodeRelationException(ce, "0002");
        }
    }
    
    /**
     * 根据code_id删除引用字典的所有连接信息
     * @throws CodeRelationException
     */
    public void removeByCodeId(String codeId) throws CodeRelationException {
        // Deletes every relation whose code_id equals the argument, whatever its data_id; a code
        // with no relations deletes no rows.
        StringBuffer sb = new StringBuffer();
        sb.append(" DELETE FROM bas_code_relation");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND code_id = '");
        sb.append(escapeSql(codeId));
        sb.append("'");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (CodeRelationDAOException te) {
            throw new CodeRelationException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new CodeRelationException(ce, "0002");
        }
    }
    
    /**
     * 根据category_id删除引用字典的所有连接信息
     * @throws CodeRelationException
     */
    public void removeByCategoryId(String categoryId) throws CodeRelationException {
        StringBuffer sb = new StringBuffer();
        sb.append(" DELETE FROM bas_code_relation");
        sb.append(" WHERE 1 = 1");
        // The correlated EXISTS matches relation rows whose code_id appears in V_CODE under the
        // given category_id; only the code_id side is tested, so rows whose data_id belongs to
        // that category are left in place.
        sb.append(" AND EXISTS ( SELECT 'x' FROM V_CODE");
        sb.append(" WHERE  V_CODE.code_id = bas_code_relation.code_id");
        sb.append(" AND V_CODE.category_id = '");
        sb.append(escapeSql(categoryId));
        sb.append("'");
        sb.append(" )");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (CodeRelationDAOException te) {
            throw new CodeRelationException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new CodeRelationException(ce, "0002");
        }
    }
}
