/*
 * Business object for user records that hands every operation to a UserDAO built from its
 * UserForm. getDAO creates the DAO on first use and reuses it for the life of the instance, so the
 * form must be set before the first call. Each method turns a UserDAOException into a
 * UserException with code 0004 and a ConnectionDAOException into one with code 0002.
 */
package org.solvelor.application.epb.user;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.epb.user.dao.UserDAO;
import org.solvelor.application.epb.user.dao.UserDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseUser extends AbstractBO {

	protected UserForm form = null;

  private UserDAO dao = null;

  /**
   * Starts with an empty UserForm, so getDAO never builds the DAO from a null form.
   */
  public BaseUser() {
     form = new UserForm();
  }
  
  public BaseUser(UserForm form) {
     this.form = form;   
  }
  
  protected UserDAO getDAO() throws UserException  {
       // If building the DAO fails with a connection error, dao stays null, so the next call tries
       // again.
       if (dao == null)  {
          try {
          	 dao = new UserDAO(form);
          } catch(ConnectionDAOException ce){ throw new UserException(ce,"0002");}
       }
       return dao;
  }     
    
	public void create() throws UserException {
	  	try {
			getDAO().create();
		}catch(UserDAOException te){throw new UserException(te,"0004");}catch(ConnectionDAOException ce){throw new UserException(ce,"0002");}
	}
	
	public void store() throws UserException {
		try {
			getDAO().store();
		}catch(UserDAOException te){throw new UserException(te,"0004");}catch(ConnectionDAOException ce){throw new UserException(ce,"0002");}
	}
	
	public void remove() throws UserException {
		try {
			getDAO().remove();
		}catch(UserDAOException te){throw new UserException(te,"0004");}catch(ConnectionDAOException ce){throw new UserException(ce,"0002");}
	}
	
	public ArrayList getUserById(String id)throws UserException{
    	try {
			return getDAO().getUserById(id);
		}catch(UserDAOException te){throw new UserException(te,"0004");}catch(ConnectionDAOException ce){throw new UserException(ce,"0002");}
    }
    
    public ArrayList getAllUser() throws UserException{
        try {
            return getDAO().getAllUser();
        }catch(UserDAOException te){throw new UserException(te,"0004");}catch(ConnectionDAOException ce){throw new UserException(ce,"0002");}
    }
    
    public String getAllUserCount() throws UserException{
        String count = "";
        try {
            // Counts by condition with an empty condition string, unlike getCount, which uses the
            // DAO's own count method.
            count = getDAO().getCountByCond("");
            return count;
        }catch(UserDAOException te){throw new UserException(te,"0004");}catch(ConnectionDAOException ce){throw new UserException(ce,"0002");}
    }
    
    public String getCount() throws UserException{
    	String count = "";
    	try {
			count = getDAO().getCount();
			return count;
		}catch(UserDAOException te){throw new UserException(te,"0004");}catch(ConnectionDAOException ce){throw new UserException(ce,"0002");}
    }
	
	
}
