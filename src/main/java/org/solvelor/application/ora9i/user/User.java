/*
 * Wraps one UserForm and sends create, store, remove and the list queries to a UserDAO built
 * lazily from that form. DAO and connection exceptions from each call are rethrown as
 * UserException. getAllUsers supplies its own fixed SQL, while getAllUser leaves the query to the
 * DAO.
 */
package org.solvelor.application.ora9i.user;

import java.util.ArrayList;

import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.ora9i.user.bean.UserForm;
import org.solvelor.application.ora9i.user.dao.UserDAO;
import org.solvelor.application.ora9i.user.dao.UserDAOException;

/*
 * 用户表类
 *
 */

public class User {

	private UserForm form = null;
	private UserDAO dao = null;
	
	/**
	 * 构造一个User对象
	 */
	public User(){
		form = new UserForm();
	}

	/**
	 * 构造一个User对象,并引用一个UserForm对象
	 */
	public User(UserForm form){
		this.form = form;
	}

	protected UserDAO getDAO()
    		throws UserException{

		// The DAO is created once per User and reused afterwards. If its construction fails, dao
		// stays null, so the next call tries again.
		if (dao == null){
			try{
				dao = new UserDAO(form);
			}
			catch (ConnectionDAOException ce){
				// Only the text of the connection error is kept in the new exception.
				throw new UserException(ce.toString());
			}
		}
		return dao;
	}

	public void create()
    		throws UserException{
		try{
			getDAO().create();
		}
		catch (UserDAOException te){
			throw new UserException(te);
		}
		catch (ConnectionDAOException ce){
			throw new UserException(ce);
		}
	}

	public void store()
    		throws UserException{
		try{
			getDAO().store();
		}
		catch (UserDAOException te){
			throw new UserException(te);
		}
		catch (ConnectionDAOException ce){
			throw new UserException(ce);
		}
	}

	public void remove()
    		throws UserException{

		try{
			getDAO().remove();
		}
		catch (UserDAOException te){
			throw new UserException(te);
		}
		catch (ConnectionDAOException ce){
			throw new UserException(ce);
		}
	}

	public ArrayList getAllUser()
    		throws UserException{
    	
   		// The initial empty list is discarded and replaced by the DAO's result. On failure an
   		// exception is thrown instead of returning anything.
   		ArrayList al = new ArrayList();

		try{
			al = getDAO().getAllUser();
			return al;
		}
		catch (UserDAOException te){
			throw new UserException(te);
		}
		catch (ConnectionDAOException ce){
			throw new UserException(ce);
		}
		
	}

    /**
     * 查询状态为OPEN且属于默认资源组的用户,按用户名排序
     * 
     * 返回一个ArrayList,包含查询结果
     *
     */
    public  ArrayList getAllUsers() 
    		throws UserException {
    	
    	ArrayList al = new ArrayList();
    	// The SQL is a fixed string with no request input. The matching, the OPEN status and the
    	// DEFAULT_CONSUMER_GROUP filter are done in the database, and the rows are ordered by
    	// username.
    	StringBuffer sb = new StringBuffer();
    	
    	sb.append(" SELECT *  ");
    	sb.append(" FROM dba_users where account_status='OPEN' and initial_rsrc_consumer_group='DEFAULT_CONSUMER_GROUP'");
    	sb.append(" ORDER BY ");
    	sb.append(" username ");
    	
		try{
			al = getDAO().runQuerySql(sb.toString());
			return al;
		}
		catch (UserDAOException te){
			throw new UserException(te);
		}
		catch (ConnectionDAOException ce){
			throw new UserException(ce);
		}
    }
    
}
