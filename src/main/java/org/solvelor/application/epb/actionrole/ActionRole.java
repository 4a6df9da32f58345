/*
 * Builds SQL by string concatenation for the ADM_RES_ROLE table that links role ids to function
 * ids. The text runs through the DAO's runUpdateSql or getActionRoleByCond, and DAO errors map to
 * message code 0004 while connection errors map to 0002. Single values go through escapeSql and
 * comma-separated id lists through toSqlList before being spliced in. Every insert here sets
 * SOURCE_TP to '1'.
 */
package org.solvelor.application.epb.actionrole;

import java.util.ArrayList;

import org.solvelor.application.epb.actionrole.bean.ActionRoleForm;
import org.solvelor.application.epb.actionrole.dao.ActionRoleDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ActionRole extends BaseActionRole {

	public ActionRole() {
		super();
	}
	public ActionRole(ActionRoleForm form){
		super(form);
	}

	/** 转义SQL字符串字面量中的单引号，null原样返回
	 * @param value
	 * @return String
	 */
	private static String escapeSql(String value) {
		// Doubling each quote keeps a value inside one SQL literal: it's becomes it''s.
		return value == null ? null : value.replace("'", "''");
	}

	/** 将逗号分隔的ID列表转为SQL字符串字面量列表，null原样返回
	 * @param values
	 * @return String
	 */
	private static String toSqlList(String values) {
		// Null or blank input is returned unchanged, with no quotes added.
		if (values == null || values.trim().length() == 0) {
			return values;
		}
		StringBuffer sb = new StringBuffer();
		String[] items = values.split(",");
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			// An item already wrapped in quotes is unwrapped and its doubled quotes undone first,
			// so it is not quoted twice; "a, 'b''c' ,d" becomes "'a','b''c','d'".
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1).replace("''", "'");
			}
			// A comma goes only between items; an empty item still yields a literal, so "a,,b"
			// becomes "'a','','b'".
			if (i > 0) {
				sb.append(",");
			}
			sb.append("'").append(escapeSql(item)).append("'");
		}
		return sb.toString();
	}
	
	/** 角色关联操作权限
	 */
	public void roleAddActions() throws ActionRoleException {
		// Inserts one row per adm_fun function whose id is in the form's action id list, paired
		// with the form's role id. The NOT EXISTS clause skips functions already linked to that
		// role, so existing pairs are not inserted again.
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO ADM_RES_ROLE (ROLEID,RESID,SOURCE_TP)");
		sb.append(" SELECT ");
		sb.append(toSqlList(form.getRoleId()));
		sb.append(",FUNID,'1' FROM adm_fun WHERE FUNID IN (");
		sb.append(toSqlList(form.getActionId()));
		sb.append(")");
		sb.append(" AND NOT EXISTS(SELECT 'X' FROM ADM_RES_ROLE WHERE roleid ="); 
		sb.append(toSqlList(form.getRoleId()));
		sb.append(" AND RESID = adm_fun.FUNID)");
		try{
			getDAO().runUpdateSql(sb.toString());
		}catch(ActionRoleDAOException te){
			throw new ActionRoleException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new ActionRoleException(ce, "0002");
		}

	}
	/** 操作权限关联角色
	 */
	public void actionAddRoles() throws ActionRoleException {
		// Mirror of roleAddActions: one row per adm_role role in the form's role id list, paired
		// with the form's action id, skipping roles already linked to it.
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO ADM_RES_ROLE (ROLEID,RESID,SOURCE_TP)");
		sb.append(" SELECT ROLEID,");
		sb.append(toSqlList(form.getActionId()));
		sb.append(",'1' FROM adm_role WHERE ROLEID IN (");
		sb.append(toSqlList(form.getRoleId()));
		sb.append(")");
		sb.append(" AND NOT EXISTS(SELECT 'X' FROM ADM_RES_ROLE WHERE roleid = adm_role.ROLEID"); 
		sb.append(" AND RESID =");
		sb.append(toSqlList(form.getActionId()));
		sb.append(")");
		try{
			getDAO().runUpdateSql(sb.toString());
		}catch(ActionRoleDAOException te){
			throw new ActionRoleException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new ActionRoleException(ce, "0002");
		}

	}

	/** 根据角色ID，向角色赋权
	 * @param actionId
	 * @param roleId
	 * @throws ActionRoleException
	 */
	public void insertActionIdsByRoleId(String actionId, String roleId) throws ActionRoleException {
		// Unlike roleAddActions, there is no NOT EXISTS filter, so existing role-function pairs
		// are not skipped here.
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO ADM_RES_ROLE (ROLEID,RESID,SOURCE_TP) SELECT '");
		sb.append(escapeSql(roleId));
		sb.append("',FUNID,'1' FROM adm_fun WHERE FUNID IN(");
		sb.append(toSqlList(actionId));
		sb.append(")");
		try{
			getDAO().runUpdateSql(sb.toString());
		}catch(ActionRoleDAOException te){
			throw new ActionRoleException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new ActionRoleException(ce, "0002");
		}
	}

	/** 根据操作权限ID，对角色赋权
	 * @param roleId
	 * @param actionId
	 * @throws ActionRoleException
	 */
	public void insertRoleIdsByActionId(String roleId, String actionId) throws ActionRoleException {
		// As in insertActionIdsByRoleId, existing pairs are not filtered out; only role ids
		// present in ADM_ROLE produce rows.
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO ADM_RES_ROLE (ROLEID,RESID,SOURCE_TP) SELECT ROLEID,'");
		sb.append(escapeSql(actionId));
		sb.append("','1' FROM ADM_ROLE WHERE ROLEID IN(");
		sb.append(toSqlList(roleId));
		sb.append(")");
		try{
			getDAO().runUpdateSql(sb.toString());
		}catch(ActionRoleDAOException te){
			throw new ActionRoleException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new ActionRoleException(ce, "0002");
		}
	}
	
	/**根据操作权限ID删除关联表数据
	 */
	public void removeByActionId(String actionId) throws ActionRoleException {
		// Deletes every link for the function id, whatever its SOURCE_TP.
		StringBuffer sb = new StringBuffer();
		sb.append(" DELETE FROM adm_res_role");		  		
		// "1 = 1" lets every real condition start with AND.
		sb.append(" WHERE 1 = 1");		  		
		sb.append(" AND resid = '");
		sb.append(escapeSql(actionId));
		sb.append("'");		  		
		try{
			getDAO().runUpdateSql(sb.toString());
		}catch(ActionRoleDAOException te){
			throw new ActionRoleException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new ActionRoleException(ce, "0002");
		}
	}

	/**根据角色ID删除关联表数据
	 */
	public void removeByRoleId(String roleId) throws ActionRoleException {
		StringBuffer sb = new StringBuffer();
		sb.append(" DELETE FROM adm_res_role");		  		
		sb.append(" WHERE 1 = 1");		  		
		sb.append(" AND roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("'");
		try{
			getDAO().runUpdateSql(sb.toString());
		}catch(ActionRoleDAOException te){
			throw new ActionRoleException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new ActionRoleException(ce, "0002");
		}
	}
	
	/**根据角色ID以及授权方式删除关联表数据
	 * @param roleId
	 * @param sourceType
	 * @throws ActionRoleException
	 */
	public void removeByRoleIdAndType(String roleId,String sourceType) throws ActionRoleException {
		// Removes only the role's links of the given source type; links inserted by this class
		// carry '1', so they match sourceType "1".
		StringBuffer sb = new StringBuffer();
		sb.append(" DELETE FROM adm_res_role");		  		
		sb.append(" WHERE 1 = 1");		  		
		sb.append(" AND roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("'");	
		sb.append(" AND source_tp = '");	
		sb.append(escapeSql(sourceType));
		sb.append("'");
		try{
			getDAO().runUpdateSql(sb.toString());
		}catch(ActionRoleDAOException te){
			throw new ActionRoleException(te, "0004");
		}catch(ConnectionDAOException ce){
			throw new ActionRoleException(ce, "0002");
		}
	}	
	/**根据角色ID获得当前角色已拥有的操作权限数据
	 */
	public ArrayList getActionByRoleId(String roleId) throws ActionRoleException {
	        // Only the WHERE and ORDER BY text is built here; getActionRoleByCond receives this
	        // fragment, sorted by fun_cd.
	        StringBuffer sb = new StringBuffer();
			sb.append(" WHERE 1 = 1");  		
			sb.append(" AND roleId = '");
			sb.append(escapeSql(roleId));
			sb.append("'");  		
			sb.append(" ORDER BY");  		
			sb.append(" fun_cd");  		
			try{  			
				return getDAO().getActionRoleByCond(sb.toString());
			}catch(ActionRoleDAOException te){  			
				throw new ActionRoleException(te, "0004");  		
			}catch(ConnectionDAOException ce){  			
				throw new ActionRoleException(ce, "0002");  		
			}
		}

	/**根据操作权限ID获得当前该操作权限已关联的角色数据
	 */
	public ArrayList getRoleByActionId(String actionId) throws ActionRoleException {
	        // Same pattern, keyed on resid and sorted by role_cd.
	        StringBuffer sb = new StringBuffer();
			sb.append(" WHERE 1 = 1");  		
			sb.append(" AND resid = '");
			sb.append(escapeSql(actionId));
			sb.append("'");  		
			sb.append(" ORDER BY");  		
			sb.append(" role_cd");  		
			try{  			
				return getDAO().getActionRoleByCond(sb.toString());
			}catch(ActionRoleDAOException te){  			
				throw new ActionRoleException(te, "0004");  		
			}catch(ConnectionDAOException ce){  			
				throw new ActionRoleException(ce, "0002");  		
			}
		}

}
