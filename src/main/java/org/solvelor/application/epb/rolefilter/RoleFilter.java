/*
 * Adds role-filter link operations on top of BaseRoleFilter by building SQL text and sending it
 * through the cached DAO. Two inserts link roles and filters from the ids in the form and skip
 * pairs already stored in adm_role_filter. Three lookups build a WHERE and ORDER BY clause and
 * pass it to getRoleFilterByCond. All errors are mapped to the same "0004" and "0002" codes as the
 * base class.
 */
package org.solvelor.application.epb.rolefilter;

import java.util.ArrayList;

import org.solvelor.application.epb.roleclassdata.RoleClassData;
import org.solvelor.application.epb.rolefilter.bean.RoleFilterForm;
import org.solvelor.application.epb.rolefilter.dao.RoleFilterDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 此类用于 角色过滤器，例如一些功能不允许那些角色操作的操作
 */
public class RoleFilter extends BaseRoleFilter{
    public RoleFilter(){}      
    public RoleFilter(RoleFilterForm form){
        super(form);
    }

   /**
    * Inserts one (roleid, filterid) row for each adm_role row whose ROLEID is in the form's role
    * id list, all paired with the form's filter id; the filter id fills one column, so it must
    * hold a single value.
    */
   public void filterAddRoles() throws RoleFilterException{
   	     StringBuffer sb = new StringBuffer();      
         sb.append(" INSERT INTO adm_role_filter (roleid,filterid)");
         sb.append(" SELECT ROLEID,");
         sb.append(RoleClassData.quoteList(form.getFilterId()));
         sb.append(" FROM adm_role WHERE ROLEID IN (");
         sb.append(RoleClassData.quoteList(form.getRoleId()));
         sb.append(")");
         // NOT EXISTS skips roles already linked to this filter, so running the insert twice adds
         // no duplicate pairs.
         sb.append(" AND NOT EXISTS(SELECT 'X' FROM adm_role_filter WHERE filterid =");
         sb.append(RoleClassData.quoteList(form.getFilterId()));
         sb.append(" AND roleid = adm_role.ROLEID)");
       try{
           this.getDAO().runUpdateSql(sb.toString());
	   }catch(RoleFilterDAOException te){
		    throw new RoleFilterException(te, "0004");
       }catch(ConnectionDAOException ce){
            throw new RoleFilterException(ce, "0002");
       }   	    
   }   
   /**
    * Mirror of filterAddRoles: one role id from the form is paired with every adm_grid_filter row
    * whose filterid is in the form's filter id list, again skipping pairs already present.
    */
   public void roleAddFilters() throws RoleFilterException{
   	     StringBuffer sb = new StringBuffer();      
         sb.append(" INSERT INTO adm_role_filter (roleid,filterid)");
         sb.append(" SELECT ");
         sb.append(RoleClassData.quoteList(form.getRoleId()));
         sb.append(",filterid FROM adm_grid_filter WHERE filterid IN (");
         sb.append(RoleClassData.quoteList(form.getFilterId()));
         sb.append(")");
         sb.append(" AND NOT EXISTS(SELECT 'X' FROM adm_role_filter WHERE filterid = adm_grid_filter.filterid");
         sb.append(" AND roleid =");
         sb.append(RoleClassData.quoteList(form.getRoleId()));
         sb.append(")");
       try{
           this.getDAO().runUpdateSql(sb.toString());
	   }catch(RoleFilterDAOException te){
		    throw new RoleFilterException(te, "0004");
       }catch(ConnectionDAOException ce){
            throw new RoleFilterException(ce, "0002");
       }   	    
   }      
   public ArrayList getFilterByRoleId(String roleId) throws RoleFilterException{
   	    StringBuffer sb = new StringBuffer();      
        // "1 = 1" lets every following condition start with AND.
        sb.append(" WHERE 1 = 1");
        sb.append(" AND roleId = '");
        // quotes are doubled so the value stays inside the SQL literal
        sb.append(roleId == null ? null : roleId.replace("'", "''"));
        sb.append("'");   		
        sb.append(" ORDER BY");
        sb.append(" filtercd");
    	try{
          ArrayList al = this.getDAO().getRoleFilterByCond(sb.toString());
          return(al);
        }catch(RoleFilterDAOException te){
            throw new RoleFilterException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new RoleFilterException(ce, "0002");
        }     
   }
   public ArrayList getRoleByFilterId(String filterId) throws RoleFilterException{
   	    StringBuffer sb = new StringBuffer();      
        sb.append(" WHERE 1 = 1");
        sb.append(" AND filterId = '");
        sb.append(filterId == null ? null : filterId.replace("'", "''"));
        sb.append("'");   		
        sb.append(" ORDER BY");
        // Results for one filter come back sorted by role code, where the role lookup above sorts
        // by filter code.
        sb.append(" role_cd");
    	try{
          ArrayList al = this.getDAO().getRoleFilterByCond(sb.toString());
          return(al);
        }catch(RoleFilterDAOException te){
            throw new RoleFilterException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new RoleFilterException(ce, "0002");
        }     
   }   
   public ArrayList getFilterByGidAndFilterName(String gid,String filternm) throws RoleFilterException{
   	    StringBuffer sb = new StringBuffer();      
        sb.append(" WHERE 1 = 1");
        sb.append(" AND gid = '");
        sb.append(gid == null ? null : gid.replace("'", "''"));
        sb.append("'");   
        // The name condition is added only for a non-null, non-empty name; otherwise all filters
        // for the gid are returned.
        if((filternm != null) && !filternm.equals("")){
	        // For "ab" this gives LOWER(filternm) LIKE LOWER('%ab%') OR filternm LIKE
	        // UPPER('%ab%'); the first branch already matches any case. A % or _ inside the name
	        // is not escaped and acts as a LIKE wildcard.
	        sb.append(" AND (LOWER(filternm) LIKE LOWER('%");
	        sb.append(filternm.replace("'", "''"));
	        sb.append("%')");
	        sb.append(" OR filternm LIKE UPPER('%");
	        sb.append(filternm.replace("'", "''"));
	        sb.append("%') )");
        }		
        sb.append(" ORDER BY");
        sb.append(" filternm");
    	try{
          ArrayList al = this.getDAO().getRoleFilterByCond(sb.toString());
          return(al);
        }catch(RoleFilterDAOException te){
            throw new RoleFilterException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new RoleFilterException(ce, "0002");
        }     
   }  
     
}
