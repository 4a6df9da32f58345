/*
 * Builds complete SELECT statements against the operator view and runs them through the DAO's
 * runQuerySql. One query keeps the enabled operators who belong both to a given class detail and
 * to some class attached to a workflow node with class type 1. The other reads the class
 * definition first and appends either its stored condition text or a membership test. It then
 * appends the node's stored filter text and replaces the workflow instance id placeholder before
 * it queries. DAO and connection failures are rethrown wrapped in UserException.
 */
package org.solvelor.application.epb.user;

import java.util.ArrayList;
import java.util.regex.Matcher;

import org.solvelor.application.epb.operclassdata.OperClassData;
import org.solvelor.application.epb.operclassdata.bean.OperClassDataForm;
import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.epb.user.dao.UserDAOException;
import org.solvelor.application.epb.wfdefnodeoper.WfDefNodeOper;
import org.solvelor.application.epb.wfdefnodeoper.bean.WfDefNodeOperForm;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class UserForWfDefNodeOper extends BaseUser {

    public UserForWfDefNodeOper() {
    }

    public UserForWfDefNodeOper(UserForm form) {
        super(form);

    }

    /**
     * Both EXISTS tests must hold, so an operator who is in the given class but in no class tied
     * to the node is left out.
     */
    public ArrayList getUsersByClassdtlIdAndWfnodeId(String classDetailId,
            String wfnodeId) throws Exception {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append("  SELECT *");
        sb.append(" FROM V_ADM_OPERATOR T");
        sb.append(" WHERE ENABLED = 0");
        sb.append("  AND EXISTS (SELECT 'x'");
        sb.append(" FROM ADM_CLASS_OPER A");
        sb.append("  WHERE A.OPERID = T.OPERID");
        sb.append("  AND A.CLASSDTLID = '");
        sb.append(escapeSqlLiteral(classDetailId));
        sb.append("')");
        // Second test: some class the operator belongs to (alias B) is listed for the node in
        // WF_DEFNODE_OPERCLASS with OPERCLASSTYPE 1.
        sb.append(" AND EXISTS");
        sb.append(" (SELECT 'x'");
        sb.append(" FROM ADM_CLASS_OPER B");
        sb.append("  WHERE B.OPERID = T.OPERID");
        sb.append("  AND EXISTS (SELECT 'x'");
        sb.append("  FROM WF_DEFNODE_OPERCLASS C");
        sb.append(" WHERE C.DATAID = B.CLASSDTLID");
        sb.append(" AND C.WFNODEID = '");
        sb.append(escapeSqlLiteral(wfnodeId));
        sb.append("'");
        sb.append("  AND C.OPERCLASSTYPE = 1))");
        sb.append("  ORDER BY SORTSEQ, USERNAME");
        try {
            al = this.getDAO().runQuerySql(sb.toString());
            return al;
        } catch (UserDAOException te) {
            throw new UserException(te);
        } catch (ConnectionDAOException ce) {
            throw new UserException(ce);
        }
    }

    /**
     * Returns an empty list, and runs no operator query, when no class data exists for
     * classDetailId.
     */
    public ArrayList getUserByClassDetailId(String classDetailId,
                                       String wfnodeid,
                                       String wfinstid) throws Exception {
        ArrayList al = new ArrayList();
        //查询人员分组
        ArrayList userClassDataAl = new OperClassData().getOperClassDataById(classDetailId);
        if (userClassDataAl.size() > 0) {
            StringBuffer sb = new StringBuffer();
            sb.append(" SELECT *  ");       
            sb.append(" FROM v_adm_operator");
            sb.append("  t WHERE enabled=0 "); //可用性
            // Only the first row of the class lookup is used.
            OperClassDataForm userClassDataForm = (OperClassDataForm) userClassDataAl.get(0);
            // With calfunid "1" the stored definestr is appended verbatim after "enabled=0 ", so
            // it has to begin with a connective such as AND for the SQL to stay valid. In that
            // branch classDetailId itself never appears in the query.
            if (userClassDataForm.getCalfunid().equals("1")) {
                sb.append(userClassDataForm.getDefinestr());
            } else {
                sb.append("  AND exists(select 'x' from adm_class_oper a where a.operid = t.operid and a.classdtlid = '");
                sb.append(escapeSqlLiteral(classDetailId));
                sb.append("') ");
            }
            // A null, empty or whitespace-only node id skips the node filter.
            if (wfnodeid != null && !wfnodeid.trim().equals("")) {
                String filterStr = "";
                ArrayList nodeOperAl = new ArrayList();
                nodeOperAl = (new WfDefNodeOper()).getUserByCodeAndType(wfnodeid,
                        "1");
                
                // With no matching node configuration, filterStr stays empty and nothing is
                // appended. With several rows, only the first row's filter is used.
                if(nodeOperAl.size()>0){
                    filterStr = ((WfDefNodeOperForm)nodeOperAl.get(0)).getFilterstr();
                }
                sb.append(filterStr);

            }
            sb.append(" order by sortseq,username");
            String prepareSql = sb.toString();
            //替换流程实例ID
            String sql = prepareSql.replaceAll(User.REPLACEMENT_WFINSTID,
                    Matcher.quoteReplacement(escapeSqlLiteral(wfinstid)));

            try {
                al = getDAO().runQuerySql(sql);
            } catch (UserDAOException te) {
                throw new UserException(te);
            } catch (ConnectionDAOException ce) {
                throw new UserException(ce);
            }
        }
        return al;
    }

    // 转义SQL字符串字面量中的单引号
    private static String escapeSqlLiteral(String value) {
        // Doubles single quotes, so it's is embedded as it''s; null passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
