/*
 * Adds two operations to the base class: running a backup stored procedure through the DAO, and
 * listing records sorted by bkbegin_time with the newest first.
 */
package org.solvelor.application.epb.logdbbackup;

import java.util.ArrayList;

import org.solvelor.application.epb.logdbbackup.bean.LogdbbackupForm;
import org.solvelor.application.epb.logdbbackup.dao.LogdbbackupDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Description: Logdbbackup 业务逻辑类</p>
 */
public class Logdbbackup extends BaseLogdbbackup {
	
	public Logdbbackup() {}
	public Logdbbackup(LogdbbackupForm form) {
		super(form);
	}
	
	/**
	 * 调用存储过程执行数据库备份
	 * 
	 * @param  operid         操作员ID
	 * @exception LogdbbackupException  异常
	 */
	public void execdbback(String operid) throws LogdbbackupException {
	    String[] inParams = new String[2];
	    inParams[0] = (operid);
	    inParams[1] = ("1");
	    try {
	      getDAO().callProcedure("p_pk_databack.pro_exec_dbback", inParams, 0);
	    } catch (LogdbbackupDAOException te) {
	      // Unlike the other methods, failures here use the one-argument constructors, so no
	      // message code is attached.
	      throw new LogdbbackupException(te);
	    } catch (ConnectionDAOException ce) {
	      throw new LogdbbackupException(ce);
	    }
	  }
	
	/**
	 * 取得全部数据库备份信息 
	 * 
	 * @exception LogdbbackupException 异常
	 * @return 全部数据库备份信息
	 */
	public ArrayList getAllLogBackup() throws LogdbbackupException {
	    
        StringBuffer sb = new StringBuffer();
        // The two appends produce " ORDER BY bkbegin_time DESC ", which getLogdbbackupByCond
        // receives as its condition, putting the latest bkbegin_time first.
        sb.append(" ORDER BY");
        sb.append(" bkbegin_time DESC ");
        
	    try {
	      return getDAO().getLogdbbackupByCond(sb.toString());
	    } catch (LogdbbackupDAOException te) {
	      throw new LogdbbackupException(te, "0004");
	    } catch (ConnectionDAOException ce) {
	      throw new LogdbbackupException(ce, "0002");
	    }
	  }


}
