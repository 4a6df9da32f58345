/*
 * Manages records that link roles to filters. A RoleFilter holds one RoleFilterForm and, on first
 * need, builds a RoleFilterDAO around it. create, store and remove persist that form through the
 * DAO, and the list methods query through it. The two lookup methods build their own SQL over
 * v_adm_role_filter and hand it to the DAO. Each DAO or connection exception is rethrown as
 * RoleFilterException, so callers handle one exception type.
 */
package org.solvelor.application.console.rolefilter;

import java.util.ArrayList;

import org.solvelor.application.console.rolefilter.bean.RoleFilterForm;
import org.solvelor.application.console.rolefilter.dao.RoleFilterDAO;
import org.solvelor.application.console.rolefilter.dao.RoleFilterDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Title: RoleFilter类.</p>
 * <p>Description:RoleFilter类.</p>
 * <p>{@link org.solvelor.application.console.rolefilter.bean.RoleFilterForm}</p> 
 * <p>{@link org.solvelor.application.console.rolefilter.dao.RoleFilterDAO}</p>
 * <p>{@link org.solvelor.application.framework.base.dao.ConnectionDAOException}</p>
 * <p>{@link org.solvelor.application.console.rolefilter.dao.RoleFilterDAOException}</p>
 * <p>{@link org.solvelor.application.console.rolefilter.RoleFilterException}</p>
 */

public class RoleFilter
{

/**
 * The form is handed to the DAO once, on the first getDAO call. The no-argument constructor
 * supplies a new empty form instead.
 */
private RoleFilterForm form = null;
private RoleFilterDAO  dao = null;

/**
 * Initialization
 */
public RoleFilter(){
    form = new RoleFilterForm();
}

/**
 * @param form
 */
public RoleFilter(RoleFilterForm form){
    this.form = form;
   }

/**
 * @return RoleFilterDAO
 * @throws RoleFilterException
 */   
protected RoleFilterDAO getDAO() throws RoleFilterException{
    // The first call opens the DAO and later calls reuse it. A connection failure here surfaces as
    // RoleFilterException holding the original toString text.
    if(this.dao == null) {
        try{
            this.dao = new RoleFilterDAO(this.form);
        	}
        catch(ConnectionDAOException ce){
            throw new RoleFilterException(ce.toString());
        	}
   	}
    return(this.dao);
   }

/**
 * @throws RoleFilterException
 */  
public void create()
throws RoleFilterException{
    try {
        getDAO().create();
    }catch ( RoleFilterDAOException te ) {
			throw new RoleFilterException(te);
    }catch (ConnectionDAOException ce){
			throw new RoleFilterException(ce);
    }
}

/**
 * @throws RoleFilterException
 */  
public void store()
throws RoleFilterException{
    try {
        getDAO().store();
    }catch ( RoleFilterDAOException te ) {
            throw new RoleFilterException(te);
    }catch (ConnectionDAOException ce){
            throw new RoleFilterException(ce);
    }
}

/**
 * @throws RoleFilterException
 */  
public void remove()
throws RoleFilterException{
    try {
        getDAO().remove();
    }catch ( RoleFilterDAOException te ) {
            throw new RoleFilterException(te);
    }catch (ConnectionDAOException ce){
            throw new RoleFilterException(ce);
    }
}

/**
 * @return ArrayList
 * @throws RoleFilterException
 */  
public ArrayList getAllRoleFilter() throws RoleFilterException{
		ArrayList al = new ArrayList();
		try{
			// Returns the DAO's list of all role-filter rows as the DAO builds it.
			al = RoleFilter.this.getDAO().getAllRoleFilter();
		}catch ( RoleFilterDAOException te ) {
				throw new RoleFilterException(te);
		}catch (ConnectionDAOException ce){
				throw new RoleFilterException(ce);
		}
		return(al);
	}

/**
 * @param roleid
 * @return ArrayList
 * @throws RoleFilterException
 */  
public ArrayList getFilterByRoleId(String roleid) throws RoleFilterException{
		ArrayList al = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_role_filter ");
		// WHERE 1 = 1 lets each following condition start with AND.
		sb.append(" WHERE 1 = 1 ");
        // For example, ab'c becomes ab''c. A null roleid is appended by StringBuffer as the text
        // null, giving roleid = 'null'.
        sb.append(" AND roleid = '");
        // escape quotes so the value stays inside the SQL literal
        sb.append(roleid == null ? null : roleid.replace("'", "''"));
        sb.append("'");
		// Rows come back ordered by filtercd.
		sb.append(" ORDER BY ");
		sb.append(" filtercd ");

		
		try{
			// The query text goes to runQuerySql unchanged, and both DAO exception types are
			// wrapped the same way as in the write methods.
			al = RoleFilter.this.getDAO().runQuerySql(sb.toString());
		}catch ( RoleFilterDAOException te ) {
				throw new RoleFilterException(te);
		}catch (ConnectionDAOException ce){
				throw new RoleFilterException(ce);
		}
		return(al);
	}

/**
 * @param filterId
 * @return ArrayList
 * @throws RoleFilterException
 */  
public ArrayList getRoleByFilterId(String filterId) throws RoleFilterException{
		ArrayList al = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_role_filter ");
		sb.append(" WHERE 1 = 1 ");
        // Same shape as getFilterByRoleId, but it matches on filterId and orders by role_cd. The
        // same quote doubling and the same null-to-text rule apply.
        sb.append(" AND filterId = '");
        // escape quotes so the value stays inside the SQL literal
        sb.append(filterId == null ? null : filterId.replace("'", "''"));
        sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" role_cd ");

		
		try{
			al = RoleFilter.this.getDAO().runQuerySql(sb.toString());
		}catch ( RoleFilterDAOException te ) {
				throw new RoleFilterException(te);
		}catch (ConnectionDAOException ce){
				throw new RoleFilterException(ce);
		}
		return(al);
	}

}
