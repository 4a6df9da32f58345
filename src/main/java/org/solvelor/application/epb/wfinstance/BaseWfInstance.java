/*
 * Business object for workflow instance records. It holds a WfInstanceForm and forwards create,
 * store, remove, the lookups and the counts to a WfInstanceDAO created on first use from that
 * form. Every operation turns a WfInstanceDAOException into a WfInstanceException with code
 * "0004", and a ConnectionDAOException into one with code "0002". The DAO is created once per
 * object and reused for all later calls.
 */
package org.solvelor.application.epb.wfinstance;

import java.util.ArrayList;

import org.solvelor.application.epb.wfinstance.bean.WfInstanceForm;
import org.solvelor.application.epb.wfinstance.dao.WfInstanceDAO;
import org.solvelor.application.epb.wfinstance.dao.WfInstanceDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 流程处理实例业务法则处理类
 */
public class BaseWfInstance extends AbstractBO {
	/**
	 * Set once by a constructor; the no-argument constructor supplies an empty form.
	 */
	protected WfInstanceForm form=null;

    /**
     * Stays null until the first getDAO call.
     */
    private WfInstanceDAO dao=null;


    /**
     * 以空的form对象建立业务对象
     */
    public BaseWfInstance(){
    	form=new WfInstanceForm();
    }
    /**
     * 根据提供的WfInstance 的form对象建立业务对象
     */
	public BaseWfInstance(WfInstanceForm form) {
		this.form=form;
	}
	
    /**
     * 获得和form对象相关联的dao对象
     * @return 与form关联的dao对象
     * @throws WfInstanceException 如果建立dao对象时连接出错
     */
    protected WfInstanceDAO getDAO() throws WfInstanceException {
        // The DAO is built with the form held at the first call; reassigning form later does not
        // create a new DAO.
        if (dao == null) {
            try {
                dao = new WfInstanceDAO(form);
            } catch (ConnectionDAOException ce) {
                // A connection failure while building the DAO is reported as code "0002", the same
                // code the operations use for connection errors.
                throw new WfInstanceException(ce,"0002");
            }
        }
        return dao;
    }

	/**
	 * 创建新记录
	 * @throws WfInstanceException 如果创建发生错误
	 */
	public void create() throws WfInstanceException{
		try{
			// A WfInstanceException from getDAO is not caught here and reaches the caller
			// unchanged, already carrying code "0002".
			this.getDAO().create();
		}
		catch(WfInstanceDAOException te){
			throw new WfInstanceException(te,"0004"); 
		}
		catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce,"0002");
        }		
	}
	
	/**
	 * 更新记录,新数据存入原来的数据库中
	 * @exception WfInstanceException 如果更新发生错误
	 */
	public void store() throws WfInstanceException{
		try{
			this.getDAO().store();
			
		}
		catch(WfInstanceDAOException te){
			throw new WfInstanceException(te,"0004");
		}
		catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce,"0002");
        }	
	}

	/**
	 * 移除当前实例
	 * @throws WfInstanceException 如果删除发生错误
	 */
	public void remove() throws WfInstanceException{
		try{
			this.getDAO().remove();
		}
		catch(WfInstanceDAOException te){
			throw new WfInstanceException(te,"0004");
		}
		catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce,"0002");
        }
	}

	/**
	 * 根据ID取得WfInstance对象
	 * @param id 流程处理实例ID
	 * @return ArrayList 数组,存放找到的流程处理实例对象
	 */
	public ArrayList getWfInstanceById(String id) throws WfInstanceException{
		try{
			// The result list comes straight from the DAO; this method does not filter or copy it.
			return this.getDAO().getWfInstanceById(id);
		}
		catch(WfInstanceDAOException te){
			throw new WfInstanceException(te,"0004");
		}
		catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce,"0002");	
		}
	}
	/**
	 * 取得所有流程处理实例对象
	 * @return ArrayList 数组,存放找到的流程处理实例对象
	 */
	public ArrayList getAllWfInstance() throws WfInstanceException{
		try{
			return this.getDAO().getAllWfInstance();
		}
		catch(WfInstanceDAOException te){
			throw new WfInstanceException(te,"0004");
		}
		catch (ConnectionDAOException ce) {
            throw new WfInstanceException(ce,"0002");	
		}
	}
	/**
	 * 取出所有流程处理实例的个数
	 * @return 返回查询的计数结果
	 * @throws WfInstanceException
	 */
	public String getAllWfInstanceCount()
	throws WfInstanceException{
		String count="";		
		try{
			// Counts through getCountByCond with an empty condition string, whereas getCount below
			// calls the DAO's own getCount.
			count=this.getDAO().getCountByCond("");
			return count;
		}
		catch(WfInstanceDAOException te){
			throw new WfInstanceException(te,"0004");
		}
		catch(ConnectionDAOException ce){
			throw new WfInstanceException(ce,"0002");
		}		
	}
	/**
	 * 取出流程处理实例的个数
	 * @return 返回查询的计数结果
	 * @throws WfInstanceException
	 */
	public String getCount() throws WfInstanceException{
		// The initial value is never returned: the method either returns the DAO's result or
		// throws.
		String count="";		
		try{
			count=this.getDAO().getCount();
			return count;
		}
		catch(WfInstanceDAOException te){
			throw new WfInstanceException(te,"0004");
		}
		catch(ConnectionDAOException ce){
			throw new WfInstanceException(ce,"0002");
		}		
	}
}
