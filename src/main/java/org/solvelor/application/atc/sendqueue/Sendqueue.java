/*
 * Wraps a SendqueueForm and runs send-queue record operations and queries through a SendqueueDAO
 * built from that form. The DAO is created on the first call that needs it and reused for later
 * calls on the same instance. create, store and remove act on the form's values, while the query
 * methods build SQL text and pass it to runQuerySql. DAO and connection failures from every
 * operation come out as SendqueueException.
 */
package org.solvelor.application.atc.sendqueue;

import java.util.ArrayList;

import org.solvelor.application.atc.sendqueue.bean.SendqueueForm;
import org.solvelor.application.atc.sendqueue.dao.SendqueueDAO;
import org.solvelor.application.atc.sendqueue.dao.SendqueueDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Sendqueue{   
	private SendqueueForm form = null; 
	/**
	 * Built lazily by getDAO and null until the first operation.
	 */
	private SendqueueDAO  dao  = null; 
   /**
    * 构造函数
    */
   public Sendqueue(){
      // Starts with an empty form so the no-argument instance never hands a null form to the DAO.
      form = new SendqueueForm();
   } 
   /**
    * 构造函数
    * @param form SendqueueForm
    */
   public Sendqueue(SendqueueForm form){
      this.form = form;
   } 
   /**
    * 根据SendqueueForm的值来获得DAO处理类的实例
    * @return SendqueueDAO dao
    * @throws SendqueueException
    */
   protected SendqueueDAO getDAO() throws SendqueueException{
      // Only the first successful call builds the DAO; if the connection fails, dao stays null and
      // the next call tries again.
      if(dao == null){      
         try{
            dao = new SendqueueDAO(this.form); 
         }catch(ConnectionDAOException ce){
            throw new SendqueueException(ce.toString());
         }
      }
      return dao;
   } 
   /**
    * 添加新的Sendqueue记录
    * @throws  SendqueueException
    */
   public void create() throws SendqueueException{
	  try{
         // getDAO can throw SendqueueException directly; only the DAO's own and connection
         // exceptions are converted here.
         getDAO().create();   
      }catch(SendqueueDAOException te){
         throw new SendqueueException(te);
		} catch (ConnectionDAOException ce) {
			throw new SendqueueException(ce);
		}
   } 
   /**
    * 更新Sendqueue记录
    * @throws  SendqueueException
    */
   public void store() throws SendqueueException{
   	try{
         getDAO().store();  
      }catch(SendqueueDAOException te){
         throw new SendqueueException(te);
		} catch (ConnectionDAOException ce) {
			throw new SendqueueException(ce);
		}
   }    
   /**
    * 删除Sendqueue记录
    * @throws SendqueueException 
    */
   public void remove()throws SendqueueException{
   	try{
         getDAO().remove(); 
      }catch(SendqueueDAOException te){
         throw new SendqueueException(te);
		} catch (ConnectionDAOException ce) {
			throw new SendqueueException(ce);
		}
   }      
   /**
    * 获得所有的Sendqueue记录
    * @return ArrayList
    * @throws SendqueueException 
    */
	public ArrayList getAllSendqueue() throws SendqueueException {		
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllSendqueue();
		} catch (SendqueueDAOException te) {
			throw new SendqueueException(te);
		} catch (ConnectionDAOException ce) {
			throw new SendqueueException(ce);
		}
		return al;
	}   
	   
	/**
		 * 是否有能发送的消息 
		 * */
	public boolean hasAllowSendqueue()throws SendqueueException{
		ArrayList al = new ArrayList();
		boolean found = false;
		al = getAllowSendqueue();
		// True when getAllowSendqueue returns at least one row; it runs the full query rather than
		// a count.
		if(!al.isEmpty()){
			found =true;
		}
		return found;
	}
   /**
    * 查询方法
    * @return ArrayList
    * @throws SendqueueException 
	*/
	public ArrayList getSendqueueBySendqueueid(String sendqueueid) throws SendqueueException {		
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer(); 
		
		sb.append(" SELECT *  ");
		sb.append(" FROM ATC_SENDQUEUE ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND sendqueueid = '");
        // 转义单引号,防止SQL注入
        sb.append(sendqueueid == null ? null : sendqueueid.replace("'", "''"));
        sb.append("'");
		
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (SendqueueDAOException te) {
			throw new SendqueueException(te);
		} catch (ConnectionDAOException ce) {
			throw new SendqueueException(ce);
		}
		return al;
	}     
   /**
    * 获得最早提交的一条可发送的Sendqueue记录
    * @return ArrayList
    * @throws SendqueueException 
    */
	public ArrayList getAllowSendqueue() throws SendqueueException {		
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer(); 
		// Oracle assigns rownum before ORDER BY within the same query, so the ordering is done in
		// the subquery and the outer filter keeps the earliest-submitted row whose successmk is
		// '1'.
		sb.append("select * from (");
		sb.append("select * from atc_sendqueue where successmk = '1' order by submittime)");
		sb.append("where rownum = 1");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (SendqueueDAOException te) {
			throw new SendqueueException(te);
		} catch (ConnectionDAOException ce) {
			throw new SendqueueException(ce);
		}
		return al;
	}      
}
