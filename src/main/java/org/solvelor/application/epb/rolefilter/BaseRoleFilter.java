/*
 * Wraps a RoleFilterDAO for role filter records: each public method gets the DAO, calls the
 * matching DAO method, and returns its result. Failures are mapped to RoleFilterException with
 * code "0004" for a RoleFilterDAOException and "0002" for a ConnectionDAOException. The DAO is
 * built lazily around this object's form, so the form given to the constructor, or the empty one
 * made by default, is the one every DAO call works on.
 */
package org.solvelor.application.epb.rolefilter;

import java.util.ArrayList;

import org.solvelor.application.epb.rolefilter.bean.RoleFilterForm;
import org.solvelor.application.epb.rolefilter.dao.RoleFilterDAO;
import org.solvelor.application.epb.rolefilter.dao.RoleFilterDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 此类用于 角色过滤器，例如一些功能不允许那些角色操作的操作
 */
public class BaseRoleFilter extends AbstractBO{
    /**
     * Protected so subclasses can read the ids they place into SQL; it is the same object handed
     * to the DAO.
     */
    protected RoleFilterForm form = null;
    /**
     * Built on the first getDAO() call and cached for the life of this object.
     */
    private RoleFilterDAO dao = null;
    
    public BaseRoleFilter(){
        this.form = new RoleFilterForm();
    }      
    public BaseRoleFilter(RoleFilterForm form){
        this.form = form;
    }    
    
    protected RoleFilterDAO getDAO() throws RoleFilterException{
        // If the DAO constructor throws, dao stays null and the next call tries again; once built,
        // later calls reuse the same instance.
        if(dao == null){
            try{
                dao = new RoleFilterDAO(this.form);
            }catch(ConnectionDAOException ce){
                // A connection failure while building the DAO is reported with the same code
                // "0002" used by the other methods.
                throw new RoleFilterException(ce, "0002");
            }
        }
        return(dao);
    }
    
    public void create() throws RoleFilterException{
        try{
          // create, store and remove take no arguments; the DAO works from the form it was built
          // with, so fill the form before calling.
          this.getDAO().create();  
        }catch(RoleFilterDAOException te){
            throw new RoleFilterException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new RoleFilterException(ce, "0002");
        }
    }

    public void store() throws RoleFilterException{
        try{
          this.getDAO().store();
        }catch(RoleFilterDAOException te){
            throw new RoleFilterException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new RoleFilterException(ce, "0002");
        }
    }    
    
    public void remove() throws RoleFilterException{
        try{
          this.getDAO().remove();  
        }catch(RoleFilterDAOException te){
            throw new RoleFilterException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new RoleFilterException(ce, "0002");
        }
    }     

    public ArrayList getRoleFilterById(String id) throws RoleFilterException{
        try{
          ArrayList al = this.getDAO().getRoleFilterById(id);
          return(al);
        }catch(RoleFilterDAOException te){
            throw new RoleFilterException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new RoleFilterException(ce, "0002");
        }        
    }
    
    public ArrayList getAllRoleFilter() throws RoleFilterException{
        try{
          ArrayList al = this.getDAO().getAllRoleFilter();
          return(al);
        }catch(RoleFilterDAOException te){
            throw new RoleFilterException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new RoleFilterException(ce, "0002");
        }
    }
    
    public String getAllRoleFilterCount() throws RoleFilterException{
        String count = "";
        try{
          // Passes an empty condition to getCountByCond, unlike getCount() which calls the DAO's
          // no-argument count; both return the count as a String.
          count =  this.getDAO().getCountByCond("");
          return(count);
        }catch(RoleFilterDAOException te){
            throw new RoleFilterException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new RoleFilterException(ce, "0002");
        }
    }
  
   public String getCount() throws RoleFilterException{
        String count = "";
        try{
          count =  this.getDAO().getCount();
          return(count);  
        }catch(RoleFilterDAOException te){
            throw new RoleFilterException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new RoleFilterException(ce, "0002");
        }
    }    
}
