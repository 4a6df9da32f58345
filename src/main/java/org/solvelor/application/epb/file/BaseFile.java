/*
 * Business-layer wrapper over FileDAO for file records. Each public operation fetches the cached
 * DAO through getDAO() and forwards the call to it. FileDAOException is turned into FileException
 * with message code "0004", and ConnectionDAOException into one with code "0002". The DAO is built
 * from the form given to the constructor, or from a fresh FileForm. Subclasses reuse getDAO() to
 * add their own queries.
 */
package org.solvelor.application.epb.file;

import java.util.ArrayList;

import org.solvelor.application.epb.file.bean.FileForm;
import org.solvelor.application.epb.file.dao.FileDAO;
import org.solvelor.application.epb.file.dao.FileDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * @desc 文件_业务逻辑层
 */
public class BaseFile extends AbstractBO
{
	/**
	 * Handed to the DAO when it is first created; replacing this field after that does not affect
	 * the DAO, which keeps the earlier reference.
	 */
	protected FileForm form = null;
	/**
	 * Created on the first getDAO() call and then reused for the lifetime of this object.
	 */
	private FileDAO dao = null;

	public BaseFile()
	{
		form = new FileForm();
	}

	public BaseFile(FileForm form)
	{
		this.form = form;
	}

	/**
	* @todo 初始化Data Access Object
	*/
	protected FileDAO getDAO() throws FileException
	{
		// If the FileDAO constructor throws, dao stays null, so the next call tries to create it
		// again.
		if( dao == null )
		{
			try
			{
				dao = new FileDAO(this.form);
			}
			catch(ConnectionDAOException ce)
			{
				// A connection failure while building the DAO gets the same "0002" code as
				// connection failures raised by the forwarded calls.
				throw new FileException(ce, "0002");
			}
		}
		return dao;
	}


	/**
	 * @todo 添加一列数据
	 */
	public void create() throws FileException
	{
		try
		{
			// A FileException thrown by getDAO() itself passes out unchanged; only the DAO call's
			// own exceptions are mapped here.
			getDAO().create();
		}
		catch(FileDAOException te)
		{
			throw new FileException(te, "0004");
		}
		catch(ConnectionDAOException ce)
		{
			throw new FileException(ce, "0002");
		}
	}

	/**
	 * @todo 更新一列数据
	 */
	public void store() throws FileException
	{
		try
		{
			getDAO().store();
		}
		catch(FileDAOException te)
		{
			throw new FileException(te, "0004");
		}
		catch(ConnectionDAOException ce)
		{
			throw new FileException(ce, "0002");
		}
	}

	/**
	 * @todo 删除一列数据
	 */
	public void remove() throws FileException
	{
		try
		{
			getDAO().remove();
		}
		catch(FileDAOException te)
		{
			throw new FileException(te, "0004");
		}
		catch(ConnectionDAOException ce)
		{
			throw new FileException(ce, "0002");
		}
	}

	/**
	 * @todo 通过主键id取数
	 */
    public ArrayList getFileById(String id) throws FileException
	{
		try
		{
			// The DAO's list is returned directly, with no copying or filtering.
			return getDAO().getFileById(id);
		}
		catch(FileDAOException te)
		{
			throw new FileException(te, "0004");
		}
		catch(ConnectionDAOException ce)
		{
			throw new FileException(ce, "0002");
		}
	}

	/**
	 * @todo 取数据库文件所有数据
	 */
	public ArrayList getAllFile() throws FileException
	{
		try
		{
			return getDAO().getAllFile();
		}
		catch(FileDAOException te)
		{
			throw new FileException(te, "0004");
		}
		catch(ConnectionDAOException ce)
		{
			throw new FileException(ce, "0002");
		}
	}

	/**
	 * @todo 统计数据库文件所有数据的结果
	 */
	public String getAllFileCount() throws FileException
	{
		try
		{
			// Unlike getCount(), this passes an explicit condition string to getCountByCond; the
			// count comes back as a String, not a number.
			return getDAO().getCountByCond("");
		}
		catch(FileDAOException te)
		{
			throw new FileException(te, "0004");
		}
		catch(ConnectionDAOException ce)
		{
			throw new FileException(ce, "0002");
		}
	}

	/**
	 * @todo 统计符合条件的数据数量
	 */
	public String getCount() throws FileException
	{
		try
		{
			return getDAO().getCount();
		}
		catch(FileDAOException te)
		{
			throw new FileException(te, "0004");
		}
		catch(ConnectionDAOException ce)
		{
			throw new FileException(ce, "0002");
		}
	}
}
