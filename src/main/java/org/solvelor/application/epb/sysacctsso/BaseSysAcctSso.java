/*
 * Business object for single sign-on account records that forwards each create, store, remove and
 * query call to a SysAcctSsoDAO bound to its form. The DAO is built lazily on first use from the
 * form held at that moment and then reused, so replacing the form field afterwards does not change
 * which form the DAO was given. DAO failures are rethrown as SysAcctSsoException with code 0004
 * and connection failures with code 0002. Query results and counts are returned unchanged, counts
 * as strings.
 */
package org.solvelor.application.epb.sysacctsso;

import java.util.ArrayList;

import org.solvelor.application.epb.sysacctsso.bean.SysAcctSsoForm;
import org.solvelor.application.epb.sysacctsso.dao.SysAcctSsoDAO;
import org.solvelor.application.epb.sysacctsso.dao.SysAcctSsoDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * BO
 */
public class BaseSysAcctSso extends AbstractBO{

	/**
	 * 保存数据Bean（SysAcctSsoForm）
	 */
	protected SysAcctSsoForm form = null;
	
	/**
	 * 数据库访问对象
	 */
	private SysAcctSsoDAO dao = null;

	/**
	 *  默认构造函数
	 */
	public BaseSysAcctSso(){
		// The no-argument constructor starts with an empty SysAcctSsoForm so getDAO has a form to
		// pass on.
		form = new SysAcctSsoForm();
	}

	public BaseSysAcctSso(SysAcctSsoForm form){
		this.form = form;
	}
	
	/**
	 * 数据访问对象DAO
	 * 
	 */
	protected SysAcctSsoDAO getDAO() throws SysAcctSsoException{
		// Constructing the DAO can fail with ConnectionDAOException, which is mapped here to code
		// 0002; a failed attempt leaves dao null, so the next call tries again.
		if ( dao == null ) {
			try {
				dao = new SysAcctSsoDAO(form);
			} catch ( ConnectionDAOException ce ) {
				throw new SysAcctSsoException ( ce,"0002" );
			}
		}
		return dao;
	}
	/**
     * create 创建单点登录账号记录
     */
    public void create() throws SysAcctSsoException {
		try {
			// A SysAcctSsoException from getDAO passes through unchanged, while errors from the
			// DAO operation itself are wrapped here.
			getDAO().create();
		} catch ( SysAcctSsoDAOException te ) {
			throw new SysAcctSsoException( te,"0004" );
		} catch ( ConnectionDAOException ce ) {
			throw new SysAcctSsoException( ce,"0002" );
		}
	}
    /**
     * store 保存单点登录账号记录
     */
    public void store() throws SysAcctSsoException {
		try {
			getDAO().store();
		} catch ( SysAcctSsoDAOException te ) {
			throw new SysAcctSsoException( te,"0004" );
		} catch ( ConnectionDAOException ce ) {
			throw new SysAcctSsoException( ce,"0002" );
		}
	}
    /**
     * remove 删除单点登录账号记录
     */
    public void remove() throws SysAcctSsoException {
		try {
			getDAO().remove();
		} catch ( SysAcctSsoDAOException te ) {
			throw new SysAcctSsoException( te,"0004" );
		} catch ( ConnectionDAOException ce ) {
			throw new SysAcctSsoException( ce,"0002" );
		}
	}
			/**
		 * getSysAcctSsoById 根据id获取
		 */
		public ArrayList getSysAcctSsoById(String id) throws SysAcctSsoException{
			ArrayList al = null;
			try{
				al = getDAO().getSysAcctSsoById(id);
			}catch(SysAcctSsoDAOException te){
				throw new SysAcctSsoException(te,"0004");
			}catch(ConnectionDAOException ce){			
				throw new SysAcctSsoException(ce,"0002");
			}  	
			return al;
		}
		
		/**
		 * getAllSysAcctSso 获取所有
		 */
		public ArrayList getAllSysAcctSso() throws SysAcctSsoException{
			ArrayList al = null;
			try{
				al = getDAO().getAllSysAcctSso();
			}catch(SysAcctSsoDAOException te){
				throw new SysAcctSsoException(te,"0004");
			}catch(ConnectionDAOException ce){			
				throw new SysAcctSsoException(ce,"0002");
			}  	
			return al;
		}
		
		/**
		 * getAllSysAcctSsoCount 获取所有（总记录数）
		 */
		public String getAllSysAcctSsoCount() throws SysAcctSsoException{
			String count = "";
			try{
				// The count comes from getCountByCond with an empty condition argument, whereas
				// getCount below calls the DAO's own getCount.
				count = getDAO().getCountByCond("");
			}catch(SysAcctSsoDAOException te){
				throw new SysAcctSsoException(te,"0004");
			}catch(ConnectionDAOException ce){			
				throw new SysAcctSsoException(ce,"0002");
			}  	
			return count;
		}
		
		/**
		 * getCount 获取总记录数
		 */
		public String getCount() throws SysAcctSsoException{
			String count = "";
			try{
				count = getDAO().getCount();
			}catch(SysAcctSsoDAOException te){
				throw new SysAcctSsoException(te,"0004");
			}catch(ConnectionDAOException ce){			
				throw new SysAcctSsoException(ce,"0002");
			}  	
			return count;
		}
		
}
