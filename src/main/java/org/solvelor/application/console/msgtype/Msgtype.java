/*
 * Gives callers message-type operations backed by MsgtypeDAO. The DAO is built lazily from this
 * instance's form on first use and reused afterwards. create, store and remove act on that form.
 * The queries build SQL strings here and hand them to the DAO. Every DAO and connection exception
 * is rewrapped as MsgtypeException, so callers handle one checked type.
 */
package org.solvelor.application.console.msgtype;

import java.util.ArrayList;

import org.solvelor.application.console.msgtype.bean.MsgtypeForm;
import org.solvelor.application.console.msgtype.dao.MsgtypeDAO;
import org.solvelor.application.console.msgtype.dao.MsgtypeDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**************************************************************************
 * 描述: Message Type 控制器.
 *************************************************************************/
public class Msgtype {

	private MsgtypeForm form = null;
	private MsgtypeDAO dao = null;

	/**
	 * The empty form suits the query methods, which take their criteria as arguments.
	 */
	public Msgtype() {
		form = new MsgtypeForm();
	}

	public Msgtype(MsgtypeForm form) {
		this.form = form;
	}

	/**
	*  获得 Database Access Object
	*
	*  @return dao Database Access Object
	*/
	protected MsgtypeDAO getDAO() throws MsgtypeException {
		// Built once per instance, so form changes made after the first call still reach the DAO
		// only if it keeps the same form object.
		if (dao == null)   {
			try {
				dao = new MsgtypeDAO(form);
			} catch (ConnectionDAOException ce) {
				// A connection failure while building the DAO is reported with its toString text.
				throw new MsgtypeException(ce.toString());
			}
		}
		return dao;
	}

	/**
	*  添加一条消息类型信息
	*/
	public void create() throws MsgtypeException {
		try {
			getDAO().create();
		} catch (MsgtypeDAOException te) {
			throw new MsgtypeException(te);
		} catch (ConnectionDAOException ce) {
			throw new MsgtypeException(ce);
		}
	}

	/**
	*  存储/更新一条消息类型信息
	*/
	public void store() throws MsgtypeException {
		try {
			getDAO().store();
		} catch (MsgtypeDAOException te) {
			throw new MsgtypeException(te);
		} catch (ConnectionDAOException ce) {
			throw new MsgtypeException(ce);
		}
	}

	/**
	*  删除一条消息类型信息
	*/
	public void remove() throws MsgtypeException {
		try {
			getDAO().remove();
		} catch (MsgtypeDAOException te) {
			throw new MsgtypeException(te);
		} catch (ConnectionDAOException ce) {
			throw new MsgtypeException(ce);
		}
	}

	/**
	* 获取所有的消息类型记录
	*
	@return ArrayList MsgtypeForm的数组.
	**/
	public ArrayList getAllMsgtype() throws MsgtypeException {
		// The empty list is replaced by the DAO result on success and is never returned on
		// failure.
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllMsgtype();
		} catch (MsgtypeDAOException te)  {
			throw new MsgtypeException(te);
		} catch (ConnectionDAOException ce) {
			throw new MsgtypeException(ce);
		}
		return al;
	}

	/**
	* 通过 消息类型 ID 查找消息类型记录
	*
	@param msgtpid 消息类型 ID.
	@return ArrayList MsgtypeForm的数组.
	**/
	public ArrayList getMsgTypeByMsgtpid(String msgtpid) throws MsgtypeException {
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT * " );
		sb.append(" FROM ADM_MSG_TYPE " );
		sb.append(" WHERE 1 = 1 " );
			// 单引号转义, 防止 SQL 注入
			sb.append(" AND msgtpid = '" ).append( msgtpid == null ? null : msgtpid.replace("'", "''") ).append( "'" );
		sb.append(" ORDER BY " );
		sb.append(" msgtpnm " );

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (MsgtypeDAOException te)  {
			throw new MsgtypeException(te);
		} catch (ConnectionDAOException ce) {
			throw new MsgtypeException(ce);
		}
		return al;
	}


	/**
	* 获取总共多少条消息类型记录
	*
	@return ArrayList 包含一条记录,其格式为 String 形式
	**/
	public ArrayList getMsgTypeCount() throws MsgtypeException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
			sb.append(" select count(msgtpid) from ADM_MSG_TYPE " );

		try {
			// The count comes back as a list rather than a number. getMsgTypeCountString unwraps
			// it.
			al = getDAO().simplexResult(sb.toString());
		} catch (MsgtypeDAOException te)  {
			throw new MsgtypeException(te);
		} catch (ConnectionDAOException ce) {
			throw new MsgtypeException(ce);
		}
		return al;
	}


	/**
	* 获取总共多少条消息类型记录,返回一个String格式的  count
	*
	@return String.
	**/
	public String getMsgTypeCountString() throws MsgtypeException {
		String count = "";
		ArrayList al = getMsgTypeCount();

		// An empty result yields "" rather than "0" or null.
		if(al.size() > 0 )
		{
			count = (String)al.get(0);
		}
		return count;
	}

}
