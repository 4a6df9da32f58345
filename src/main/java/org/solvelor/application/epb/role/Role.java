/*
 * Builds SQL WHERE fragments for role searches and counts and passes them to the inherited DAO
 * through getRoleByCond or getCountByCond. Free-text and flag values are quoted with escapeSql,
 * and role id lists are cut down to entries made only of digits. When searching for assignable
 * roles, an optional configured list of system role ids is excluded. DAO and connection errors
 * come back as RoleException; only some of the methods attach a message code.
 */
package org.solvelor.application.epb.role;

import java.util.ArrayList;

import org.solvelor.application.epb.config.Config;
import org.solvelor.application.epb.config.ConfigException;
import org.solvelor.application.epb.role.bean.RoleForm;
import org.solvelor.application.epb.role.dao.RoleDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Role extends BaseRole {

    public Role() {
    }

    public Role(RoleForm form) {
        super(form);
    }
    /**
     取出所有ROLE，由于某些系统角色不允许分配，同时也允许显示，所以在这里把它们过滤掉
     */
    public ArrayList searchNoSystemRoles(String roleName,
        String enabled) throws RoleException {
		ArrayList al = new ArrayList();

		try {
	    	StringBuffer sb = new StringBuffer();
	    	// The configured value is appended unquoted into the not in list, so it must already
	    	// be a comma-separated SQL list; when it is missing or empty, the 1 = 1 placeholder
	    	// lets the later clauses start with and.
	    	String systemRoles=Config.getConfigValueByCode("SYSTEM_ROLEIDS");
	        if (systemRoles != null && !systemRoles.equals("")) {
	            sb.append(" WHERE roleid not in(");
	            sb.append(systemRoles);
	            sb.append(")");
	        } else {
	            sb.append(" WHERE 1 = 1 ");
	        }

	        // The text is matched against role_nm, role_cd in upper or lower case, and comm. For
	        // roleName abc the clause reads role_nm like '%abc%' or upper(role_cd) like '%abc%'
	        // and so on, all inside one pair of parentheses.
	        if (roleName != null && !roleName.equals("")) {
	            sb.append(" and (");
	            sb.append("role_nm like '%"); sb.append(escapeSql(roleName)); sb.append("%'");
	            sb.append(" or upper(role_cd) like '%"); sb.append(escapeSql(roleName)); sb.append("%'");
	            sb.append(" or lower(role_cd) like '%"); sb.append(escapeSql(roleName)); sb.append("%'");
                    sb.append(" or comm like '%"); sb.append(escapeSql(roleName)); sb.append("%'");
	    		sb.append(")");
	    	}

	        if (enabled != null && !enabled.equals("")) {
	  	        sb.append(" AND enabled = '"); sb.append(escapeSql(enabled));  sb.append("'");
	  	    }

	        sb.append(" ORDER BY ");
	        sb.append(" role_cd ");
	        al = this.getDAO().getRoleByCond(sb.toString());

		} catch (ConfigException te) {
            throw new RoleException(te);
		} catch (RoleDAOException te) {
            throw new RoleException(te);
		} catch (ConnectionDAOException ce) {
            throw new RoleException(ce);
		}

        return al;
	}


    /**
     * Uses the same filters as searchNoSystemRoles but leaves out the system-role exclusion, so it
     * needs no Config lookup and catches no ConfigException.
     */
    public ArrayList searchRole(String roleName,
        String enabled) throws RoleException {
		ArrayList al = new ArrayList();

    	StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1 ");

        if (roleName != null && !roleName.equals("")) {
            sb.append(" and (");
            sb.append("role_nm like '%"); sb.append(escapeSql(roleName)); sb.append("%'");
            sb.append(" or upper(role_cd) like '%"); sb.append(escapeSql(roleName)); sb.append("%'");
            sb.append(" or lower(role_cd) like '%"); sb.append(escapeSql(roleName)); sb.append("%'");
                    sb.append(" or comm like '%"); sb.append(escapeSql(roleName)); sb.append("%'");
    		sb.append(")");
    	}

        if (enabled != null && !enabled.equals("")) {
  	        sb.append(" AND enabled = '"); sb.append(escapeSql(enabled));  sb.append("'");
  	    }
        
      sb.append(" ORDER BY ");
      sb.append(" role_cd ");


		try {
			al = this.getDAO().getRoleByCond(sb.toString());
		} catch (RoleDAOException te) {
            throw new RoleException(te);
		} catch (ConnectionDAOException ce) {
            throw new RoleException(ce);
		}

        return al;
	}
        public boolean hasRoles(String userId) throws RoleException{
            boolean b =false;
            String count="";
            StringBuffer sb = new StringBuffer();
            // The correlated subquery refers to v_adm_role, so the DAO query this fragment is
            // appended to must select from that view; it counts roles that have an
            // ADM_OPER_ROLE_PRI row for this operator.
            sb.append(" WHERE EXISTS(SELECT 'x' FROM ADM_OPER_ROLE_PRI ");
            sb.append(" WHERE ADM_OPER_ROLE_PRI.ROLEID = v_adm_role.ROLEID");
            sb.append(" AND ADM_OPER_ROLE_PRI.OPERID = '");
            sb.append(escapeSql(userId));sb.append("')");
            try{
                count=this.getDAO().getCountByCond(sb.toString());
            } catch (RoleDAOException te) {
                throw new RoleException(te);
            } catch (ConnectionDAOException ce){
                throw new RoleException(ce);
            }
            // Any count other than "0" means the operator has roles; a null count gives false.
            if(count !=null && !count.equals("0")){
                b=true;
            }

            return b;
        }
        
	    /**
	     * Returns the first id from a list separated by backticks or commas, after dropping
	     * leading separators. For "`234234,3333" the string becomes ",234234,3333", then
	     * "234234,3333", and the result is "234234". A null input gives an empty string.
	     */
	    public String getSingleRoleId(String roleIds){
	    	String al = "";
	    	if (roleIds != null) {
		    	String ids = roleIds.replaceAll("`", ",").replaceFirst("^,+", "");

		    	if (ids.indexOf(",") < 0) {
		    		al = ids;
		    	} else {
		    		al = ids.substring(0, ids.indexOf(","));
		    	}

	        }
	        return al;
	    }
		
	public ArrayList getRoleByIds(String roleIds) throws RoleException {
		ArrayList al = new ArrayList();

        // A null roleIds skips the query and returns an empty list.
        if (roleIds != null) {
	    	// Backticks count as commas, and only entries made entirely of digits are kept. For
	    	// "12`ab, 7" the fragment becomes roleid in (12,7).
	    	String ids = roleIds.replaceAll("`",",");

	    	StringBuffer sb = new StringBuffer();
	        sb.append(" WHERE roleid in (");
	        String[] parts = ids.split(",");
	        boolean first = true;
	        for (int i = 0; i < parts.length; i++) {
	        	String part = parts[i].trim();
	        	if (part.length() > 0 && part.matches("\\d+")) {
	        		if (!first) sb.append(",");
	        		sb.append(part);
	        		first = false;
	        	}
	        }
	        // When no entry survives, 0 is written so the in list is never empty.
	        if(first) sb.append("0");
	        sb.append(") ORDER BY role_cd");

			try {
				al = getDAO().getRoleByCond(sb.toString());
			} catch (RoleDAOException te) {
	            throw new RoleException(te, "0004");
			} catch (ConnectionDAOException ce){
	            throw new RoleException(ce, "0002");
			}
        }
        return al;
	}

	/**
	 * A null or empty enabled value counts every role; otherwise only roles whose enabled column
	 * equals the value are counted.
	 */
	public String getRoleCountByEnabled(String enabled) throws RoleException {
		String count = "";
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");

		if (enabled != null && !enabled.equals("")) {
  	        sb.append(" AND enabled = '"); sb.append(escapeSql(enabled));  sb.append("'");
  	    }

		try {
			count = this.getDAO().getCountByCond(sb.toString());
		} catch (RoleDAOException te) {
            throw new RoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
            throw new RoleException(ce, "0002");
		}
		return count;
	}

        /**
         * Prints the first id of a sample list; getSingleRoleId uses no DAO, so nothing touches
         * the database.
         */
        public static void main(String[] args) {
            
    System.out.println(new Role().getSingleRoleId("`234234,3333"));
        }
}
