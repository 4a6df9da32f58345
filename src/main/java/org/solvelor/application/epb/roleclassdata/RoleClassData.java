/*
 * Builds SQL for the adm_classdtl_role link table and runs it through the inherited DAO. It also
 * adds or removes a user's user-role records for each role linked to a class detail. Ids from the
 * form or from arguments are placed inside SQL string literals by quote or quoteList. The tree
 * variants use CONNECT BY to reach every descendant of the given class details. user2class and
 * remove_user2class first look up the roles through getRoleByOperClassDataId, then act on one
 * UserRole per role found.
 */
package org.solvelor.application.epb.roleclassdata;

import java.util.ArrayList;

import org.solvelor.application.epb.roleclassdata.bean.RoleClassDataForm;
import org.solvelor.application.epb.roleclassdata.dao.RoleClassDataDAOException;
import org.solvelor.application.epb.userrole.UserRole;
import org.solvelor.application.epb.userrole.UserRoleException;
import org.solvelor.application.epb.userrole.bean.UserRoleForm;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 *  
 *  <p>角色与权限类明细关系的操作类</p>
 *  @see org.solvelor.application.epb.roleclassdata.BaseRoleClassData
 *   
 *    
 */

public class RoleClassData extends BaseRoleClassData {

	public RoleClassData() {
		super();
	}
	
	public RoleClassData(RoleClassDataForm form) {
		super(form);
	}
	
	/**
	 * 将单引号转义，用于拼接到 SQL 字符串常量中.
	 */
	private static String quote(String value) {
		// Doubles each single quote so the value stays inside one SQL literal, e.g. O'Neil becomes
		// O''Neil; null stays null.
		return value == null ? null : value.replaceAll("'", "''");
	}

	/**
	 * 将逗号分隔的编号列表逐项转为 SQL 字符串常量，用于 IN 子句.
	 */
	public static String quoteList(String values) {
		if (values == null) {
			return null;
		}
		// Example: "a, 'b''c' ,d" splits into three items and comes out as 'a','b''c','d'.
		String[] items = values.split(",");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			// Items that are already wrapped in quotes are unwrapped and un-doubled first, so they
			// are not quoted twice; the length check keeps a lone quote from counting as wrapped.
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1).replaceAll("''", "'");
			}
			if (i > 0) {
				sb.append(",");
			}
			sb.append("'").append(quote(item)).append("'");
		}
		return sb.toString();
	}

	
	/**
	 * Links every listed role to each class detail that is listed or sits below one listed. This
	 * is a cross join of ADM_ROLE and ADM_OPERCLASS_DATA, filtered by the role list and a tree
	 * walk started at the listed details.
	 */
	public void connectByClassDataAddRoles() throws RoleClassDataException{
		StringBuffer sb = new StringBuffer();
		  //一对多方式赋值
		  sb.append(" INSERT INTO adm_classdtl_role (classdtlid, roleid)");
		  sb.append(" SELECT classdtlid, roleid");
		  sb.append(" FROM (SELECT b.classdtlid, a.roleid");
		  sb.append(" FROM ADM_ROLE a, ADM_OPERCLASS_DATA b"); 
		  sb.append(" WHERE roleid IN (");
		  sb.append(quoteList(form.getRoleid()));
		  sb.append(") ");
		  sb.append(" AND EXISTS(SELECT 'x' FROM ADM_OPERCLASS_DATA e ");
		  sb.append(" WHERE e.CLASSDTLID = b.CLASSDTLID ");
		  // Each child row has p_classdtlid equal to its parent's classdtlid, so the walk covers
		  // the start nodes and all their descendants.
		  sb.append(" CONNECT BY PRIOR e.classdtlid = e.p_classdtlid");
		  sb.append(" START WITH classdtlid IN (");
		  sb.append(quoteList(form.getClassdtlid()));
		  sb.append("))) c");
		  // Skips pairs that are already linked, so running the insert again adds no duplicate
		  // rows.
		  sb.append(" WHERE NOT EXISTS (SELECT 'X' FROM adm_classdtl_role d WHERE d.CLASSDTLID = c.CLASSDTLID AND d.ROLEID = c.roleid)");
		  
		try {
			this.getDAO().runUpdateSql(sb.toString());
		}catch (RoleClassDataDAOException te) {
			// Unlike the other methods, these wrappers carry no message code.
			throw new RoleClassDataException(te);
		}catch (ConnectionDAOException ce) {
			throw new RoleClassDataException(ce);
		}
	}
	  
	
	/**
	 * The same insert without the tree walk: roles 'r1','r2' and detail 'd1' give pairs (d1,r1)
	 * and (d1,r2), minus any that already exist.
	 */
	public void classDataAddRoles() throws RoleClassDataException{
		StringBuffer sb = new StringBuffer();
		  sb.append(" INSERT INTO adm_classdtl_role (classdtlid, roleid)");
		  sb.append(" SELECT classdtlid, roleid");
		  sb.append(" FROM (SELECT b.classdtlid, a.roleid");
		  sb.append(" FROM ADM_ROLE a, ADM_OPERCLASS_DATA b"); 
		  sb.append(" WHERE roleid IN (");
		  sb.append(quoteList(form.getRoleid()));
		  sb.append(") AND classdtlid IN (");
		  sb.append(quoteList(form.getClassdtlid()));
		  sb.append(")) c");
		  sb.append(" WHERE NOT EXISTS (SELECT 'X' FROM adm_classdtl_role d WHERE d.CLASSDTLID = c.CLASSDTLID AND d.ROLEID = c.roleid)");
		try {
			this.getDAO().runUpdateSql(sb.toString());
		}catch (RoleClassDataDAOException te) {
			throw new RoleClassDataException(te);
		}catch (ConnectionDAOException ce) {
			throw new RoleClassDataException(ce);
		}
	}
	  
	/**
	 * 将权限加入到角色组中去的操作，同 classDataAddRoles.
	 */
	public void roleAddClassDatas()throws RoleClassDataException{
		this.classDataAddRoles();
	}   
	
	
	/**
	 * 删除操作-----------删除指定权限类明细及其下级明细的角色关联.
	 */
	public void removeConnectByClassDetailId( String classdtlid) throws RoleClassDataException{
		// Deletes the role links of the given class detail and of every detail below it in the
		// p_classdtlid tree.
		StringBuffer sb = new StringBuffer();
		sb.append("  DELETE FROM adm_classdtl_role t ");
		sb.append("  where exists (select  'x' ");
		sb.append("    from adm_operclass_data a ");
		sb.append("   where a.classdtlid = t.classdtlid  ");
		sb.append("   connect by p_classdtlid = prior classdtlid ");
		sb.append("    start with classdtlid =  '");
		sb.append(quote(classdtlid));
		sb.append("') ");

		try {
			this.getDAO().runUpdateSql(sb.toString());
		}catch (RoleClassDataDAOException te) {
			throw new RoleClassDataException(te);
		}catch (ConnectionDAOException ce) {
			throw new RoleClassDataException(ce);
		}
	}
	
	/**
	 * 将用户从权限分类对应的角色中删除的操作-----------用于权限分配中.
	 * memo:查出 classDetailId 对应的所有角色，依次删除该用户的用户角色记录(userrole).
	 */
	public void remove_user2class(String userId,String classDetailId)throws RoleClassDataException{
		// For each role linked to the class detail, removes the user's UserRole with rolesourceid
		// set to that detail. If no roles are linked, nothing happens. An error from the lookup
		// propagates unchanged.
		try { 
			ArrayList roleList = this.getRoleByOperClassDataId(classDetailId);
			for (int i=0;i<roleList.size();i++){
				RoleClassDataForm classDetailRoleForm = (RoleClassDataForm)roleList.get(i);
				String roleId =  classDetailRoleForm.getRoleid();
				
				UserRoleForm urForm = new UserRoleForm();
				urForm.setRoleId(roleId);
				urForm.setUserId(userId);
				urForm.setRolesourceid(classDetailId);
				
				//初始化 角色组 信息
				UserRole userrole = new UserRole(urForm);
				//删除记录
				userrole.remove();
			}
		}catch (UserRoleException te) {
			throw new RoleClassDataException(te,"0004");
		}
	}
	
	
	/**
	 * 将权限赋予用户-----------删除现有权限，然后再重新附加.
	 * memo:查出 classDetailId 对应的所有角色，依次循环，删除该用户现有的用户角色记录，再重新插入.
	 */
	public void user2class(String userId,String classDetailId)throws RoleClassDataException {
		// The same UserRole object is used for the remove and then the create, so the new record
		// carries the same user, role and rolesourceid that were just removed.
		try { 
				ArrayList roleList = this.getRoleByOperClassDataId(classDetailId);
				for (int i=0;i<roleList.size();i++) {
					RoleClassDataForm classDetailRoleForm = (RoleClassDataForm)roleList.get(i);
					String roleId =  classDetailRoleForm.getRoleid();
					
					UserRoleForm urForm = new UserRoleForm();
					urForm.setRoleId(roleId);
					urForm.setUserId(userId);
					urForm.setRolesourceid(classDetailId);
					
					//初始化 角色组 信息
					UserRole userrole = new UserRole(urForm);
					//删除记录
					userrole.remove();
					//重新创建记录
					userrole.create();
				}
			}catch (UserRoleException te) {
				throw new RoleClassDataException(te,"0004");
			}
	 }
	
	/**
	 * The condition string holds both the filter and the ORDER BY sortseq clause; the DAO returns
	 * the matching links as a list of RoleClassDataForm.
	 */
	public ArrayList getOperClassDataByRoleId(String roleid) throws RoleClassDataException{
		StringBuffer sb = new StringBuffer();
		
		sb.append(" WHERE 1 = 1");
		sb.append(" AND roleid = '");
		sb.append(quote(roleid));
		sb.append("'");
		sb.append(" ORDER BY");
		sb.append(" sortseq");
			
		try {
			return this.getDAO().getRoleClassDataByCond(sb.toString());
		}catch (RoleClassDataDAOException te) {
			throw new RoleClassDataException(te,"0004");
		}catch (ConnectionDAOException ce) {
			throw new RoleClassDataException(ce,"0002");
		}
	}
	
	/**
	 * Used by user2class and remove_user2class to find the roles of one class detail.
	 */
	public ArrayList getRoleByOperClassDataId(String classdtlid) throws RoleClassDataException
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append(" WHERE 1 = 1");
		sb.append(" AND classdtlid = '");
		sb.append(quote(classdtlid));
		sb.append("'");
		sb.append(" ORDER BY");
		sb.append(" sortseq");
			
		try {
			return this.getDAO().getRoleClassDataByCond(sb.toString());
		}catch (RoleClassDataDAOException te) {
			throw new RoleClassDataException(te,"0004");
		}catch (ConnectionDAOException ce) {
			throw new RoleClassDataException(ce,"0002");
		}
	} 
	/**
	 * Deletes the links of this class detail only, unlike removeConnectByClassDetailId, which also
	 * covers its descendants.
	 */
	public void removeByOperClassDataId(String classdtlid) throws RoleClassDataException
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append(" DELETE FROM adm_classdtl_role");
		sb.append(" WHERE 1 = 1");
		sb.append(" AND classdtlid = '");
		sb.append(quote(classdtlid));
		sb.append("'");
			
		try {
			this.getDAO().runUpdateSql(sb.toString());
		}catch (RoleClassDataDAOException te) {
			throw new RoleClassDataException(te,"0004");
		}catch (ConnectionDAOException ce) {
			throw new RoleClassDataException(ce,"0002");
		}
	}
	
	/**
	 * Deletes every class-detail link held by the given role.
	 */
	public void removeByRoleId(String roleid) throws RoleClassDataException
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append(" DELETE FROM adm_classdtl_role");
		sb.append(" WHERE 1 = 1");
		sb.append(" AND roleid = '");
		sb.append(quote(roleid));
		sb.append("'");
			
		try {
			this.getDAO().runUpdateSql(sb.toString());
		}catch (RoleClassDataDAOException te) {
			throw new RoleClassDataException(te,"0004");
		}catch (ConnectionDAOException ce) {
			throw new RoleClassDataException(ce,"0002");
		}
	}
	
	/**
	 * Deletes the links whose class detail appears in v_adm_operclass_data under the given
	 * operclassid. The EXISTS is correlated to the outer table by name.
	 */
	public void removeByOperClassId(String operclassid) throws RoleClassDataException
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append(" DELETE FROM adm_classdtl_role");
		sb.append(" WHERE 1 = 1");
		sb.append(" AND EXISTS ( SELECT 'x' FROM v_adm_operclass_data");
		sb.append(" WHERE  v_adm_operclass_data.classdtlid = adm_classdtl_role.classdtlid");
		sb.append(" AND v_adm_operclass_data.operclassid = '");
		sb.append(quote(operclassid));
		sb.append("'");
		sb.append(" )");
			
		try {
			this.getDAO().runUpdateSql(sb.toString());
		}catch (RoleClassDataDAOException te) {
			throw new RoleClassDataException(te,"0004");
		}catch (ConnectionDAOException ce) {
			throw new RoleClassDataException(ce,"0002");
		}
	}

}
