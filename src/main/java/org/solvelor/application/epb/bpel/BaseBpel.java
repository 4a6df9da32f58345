/*
 * Business-object base for process records: each public method forwards to a BpelDAO and turns its
 * failures into BpelException, with code "0004" for BpelDAOException and "0002" for
 * ConnectionDAOException. The DAO is built lazily by getDAO from the form held at that moment. It
 * is then reused for every later call, so subclasses share this one path to the database.
 */
package org.solvelor.application.epb.bpel;

import java.util.ArrayList;

import org.solvelor.application.console.bpel.bean.BpelForm;
import org.solvelor.application.epb.bpel.dao.BpelDAO;
import org.solvelor.application.epb.bpel.dao.BpelDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
* 功能描述：处理业务流程事项的业务逻辑基类
*/

public class BaseBpel extends AbstractBO {
	/**
	 * 业务流程表单
	 */
	protected BpelForm form = null;
	
	/**
	 * 业务流程访问对象
	 */
	private BpelDAO dao = null;
	
	/**
	 * 构造子
	 */
	public BaseBpel(){
		this.form = new BpelForm();
	}
	
	/**
	 * 构造子
	 * @param form 业务流程表单
	 */
	public BaseBpel(BpelForm form){
		// The form is stored as given, with no null check; the DAO is later built from it.
		this.form = form;
	}
	
	/**
	 * 获得业务流程访问对象
	 * @return dao 业务流程访问对象
	 */
	protected BpelDAO getDAO() throws BpelException {
		if(this.dao == null) {
    		try {
    			this.dao = new BpelDAO(form);
    		} catch(ConnectionDAOException ce){
    			// If construction throws, dao stays null, so the next getDAO call tries to build
    			// it again.
    			throw new BpelException(ce, "0002");
    		}
    	}
    	return this.dao;
	}
	
	/**
     * 根据业务流程表单，在数据库中创建一条新记录
     */
    public void create() 
   	   throws BpelException {
    	// A BpelException thrown by getDAO itself (code "0002") is not caught here and passes up
    	// unchanged; the catches only map failures from the DAO call.
    	try {
    		this.getDAO().create();
    	} catch(BpelDAOException te){
			throw new BpelException(te, "0004");
		} catch(ConnectionDAOException ce){
			throw new BpelException(ce, "0002");
		}
    }
    
    /**
     * 根据业务流程表单，更新数据库中的某条记录
     */
    public void store() 
		throws BpelException {
		try {
			this.getDAO().store();
		} catch(BpelDAOException te){
			throw new BpelException(te, "0004");
		} catch(ConnectionDAOException ce){
			throw new BpelException(ce, "0002");
		}
    }
    
    /**
     * 根据业务流程ID，删除数据库中的某条记录
     */
    public void remove() 
		throws BpelException {
		try {
			this.getDAO().remove();
		} catch(BpelDAOException te){
			throw new BpelException(te, "0004");
		} catch(ConnectionDAOException ce){
			throw new BpelException(ce, "0002");
		}
    }
    
    /**
     * 根据业务流程ID，获得数据库中的某条记录
     * @param id 业务流程ID
     * @return 业务流程记录集合
     */
    public ArrayList getBpelById(String id) 
		throws BpelException {
    	ArrayList al;
		try {
			al = this.getDAO().getBpelById(id);
		} catch(BpelDAOException te){
			throw new BpelException(te, "0004");
		} catch(ConnectionDAOException ce){
			throw new BpelException(ce, "0002");
		}
		return al;
    }
    
    /**
     * 获得全部业务流程
     * @return 全部业务流程集合
     */
    public ArrayList getAllBpel() 
		throws BpelException {  
		ArrayList al;
		try {
			al = this.getDAO().getAllBpel();
		} catch(BpelDAOException te){
			throw new BpelException(te, "0004");
		} catch(ConnectionDAOException ce){
			throw new BpelException(ce, "0002");
		}
		return al;
    }
    
    /**
     * 获得全部业务流程的信息数量
     * @return 全部业务流程的信息数量
     */
    public String getAllBpelCount() 
		throws BpelException {
		// The "" starting value is never returned: either the DAO result replaces it or a catch
		// throws.
		String count = "";
    	try {
    		// Counts through getCountByCond with an empty condition string, while getCount below
    		// calls the DAO's own getCount.
    		count = this.getDAO().getCountByCond("");
    	} catch(BpelDAOException te){
			throw new BpelException(te, "0004");
		} catch(ConnectionDAOException ce){
			throw new BpelException(ce, "0002");
		}
		return count;
    }
	
	/**
	 * 获得记录的总数量
	 * @return 记录的总数量
	 */
	public String getCount() 
		throws BpelException {
    	String count ="";
    	try {
    		count = this.getDAO().getCount();
    	} catch(BpelDAOException te){
			throw new BpelException(te, "0004");
		} catch(ConnectionDAOException ce){
			throw new BpelException(ce, "0002");
		}
		return count;
    }
}
