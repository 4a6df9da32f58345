/*
 * Forwards create, store, remove, the lookups and the counts to a LogAsoDAO built from the
 * object's LogAsoForm. The DAO is created lazily on first use and then reused for the life of the
 * object, so it is built from whichever form is held at that moment. Every forwarding method maps
 * DAO failures to LogAsoException with code 0004 and connection failures with code 0002. getDAO
 * itself can raise only code 0002.
 */
package org.solvelor.application.epb.logaso;

import java.util.ArrayList;

import org.solvelor.application.epb.logaso.bean.LogAsoForm;
import org.solvelor.application.epb.logaso.dao.LogAsoDAO;
import org.solvelor.application.epb.logaso.dao.LogAsoDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
* 基类
*/
public class BaseLogAso extends AbstractBO {
    protected LogAsoForm form = null;
    /**
     * Stays null until getDAO first succeeds.
     */
    private LogAsoDAO dao = null;

    /**
     * Starts with an empty form, which the DAO will be built from if the form field is not
     * replaced before first use.
     */
    public BaseLogAso() {
        this.form = new LogAsoForm();
    }

    public BaseLogAso(LogAsoForm form) {
        this.form = form;
    }
    	
    protected LogAsoDAO getDAO() throws LogAsoException {
        // A failed construction leaves dao null, so the next call tries again.
        if (dao == null) {
           try{
           	   dao = new LogAsoDAO(form) ;
            } catch (ConnectionDAOException ce) {
		        throw new LogAsoException(ce, "0002");
		    }
		}
	    return dao; 
    }

    /**
     * 创建
     */
    public void create() throws LogAsoException {
		try {
	   		getDAO().create();
		}catch (LogAsoDAOException te) {
            throw new LogAsoException(te, "0004");
        }catch (ConnectionDAOException ce) {
            throw new LogAsoException(ce, "0002");
        }
	}
		
	/**
	 * 存储
	 */
	public void store() throws LogAsoException {
       try {
		   getDAO().store();			
		}catch (LogAsoDAOException te) {
            throw new LogAsoException(te, "0004");
        }catch (ConnectionDAOException ce) {
            throw new LogAsoException(ce, "0002");
        }
	}
	
	/**
	 * 删除
	 */
	public void remove() throws LogAsoException{
	   try {
		   getDAO().remove();       
		}catch (LogAsoDAOException te) {
            throw new LogAsoException(te, "0004");
        }catch (ConnectionDAOException ce) {
            throw new LogAsoException(ce, "0002");
        }
	}
	
    /**
	 * 查询记录
	 */
    public ArrayList getLogAsoById(String id) throws LogAsoException {	
		ArrayList al = null;
		try {
		    al = getDAO().getLogAsoById(id);
        }catch (LogAsoDAOException te) {
            throw new LogAsoException(te, "0004");
        }catch (ConnectionDAOException ce) {
            throw new LogAsoException(ce, "0002");
        }
        return al;
	}
    
    /**
	 * 取得所有记录
	 */
    public ArrayList getAllLogAso() throws LogAsoException {	
		ArrayList al = null;
		try {
		    al = getDAO().getAllLogAso();
        }catch (LogAsoDAOException te) {
            throw new LogAsoException(te, "0004");
        }catch (ConnectionDAOException ce) {
            throw new LogAsoException(ce, "0002");
        }
        return al;
	}

	/**
	 * 取记录数
	 */
	public String getAllLogAsoCount() throws LogAsoException {
        // Unlike getCount, this passes an empty condition string to getCountByCond.
        String count = "";
        try {
        	count = getDAO().getCountByCond("");
        }catch (LogAsoDAOException te) {
            throw new LogAsoException(te, "0004");
        }catch (ConnectionDAOException ce) {
            throw new LogAsoException(ce, "0002");
        }
        return count;
	}
	
	/**
	 * 取当前数据对象记录数
	 */
	public String getCount() throws LogAsoException {
        // Returns the DAO's count as text; it stays empty only if an exception is thrown, and in
        // that case it is never returned.
        String count = "";
        try {
        	count = getDAO().getCount();
        }catch (LogAsoDAOException te) {
            throw new LogAsoException(te, "0004");
        }catch (ConnectionDAOException ce) {
            throw new LogAsoException(ce, "0002");
        }
        return count;
	}
}
