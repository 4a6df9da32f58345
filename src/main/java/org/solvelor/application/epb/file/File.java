/*
 * Adds a file lookup by attachment on top of BaseFile. getFile builds a WHERE EXISTS clause
 * against V_APP_FILE_ATTACH, escapes each argument, and passes the clause to getFileByCond through
 * the inherited getDAO(). Errors are wrapped in FileException without a message code.
 */
package org.solvelor.application.epb.file;

import java.util.ArrayList;

import org.solvelor.application.epb.file.bean.FileForm;
import org.solvelor.application.epb.file.dao.FileDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * @desc 文件_业务逻辑层
 */
public class File extends BaseFile
{
	public File()
	{
	}

	public File(FileForm form)
	{
		super(form);
	}

	/**
	 * 通过数据表id，文件类型，文件类型值取数
	 * @param dataid     数据表id
	 * @param categoryCode 文件类型
	 * @param value 文件类型值
	 * @throws FileException
	 */
	public ArrayList getFile(String dataid, String categoryCode, String value) throws FileException
	{
		StringBuffer sb = new StringBuffer();
		// Correlated subquery: a file row qualifies when at least one attachment row with the same
		// fileid matches all three values.
		sb.append(" WHERE EXISTS(SELECT 'x' FROM V_APP_FILE_ATTACH a");
		sb.append(" WHERE a.fileid = v_app_file.fileid");
		sb.append(" AND a.dataid = '");
		// Each value is escaped before it goes inside single quotes, so a'b becomes a''b and the
		// literal stays closed.
		sb.append(escapeSql(dataid));
		sb.append("' AND a.filepropcategorycode = '");
		sb.append(escapeSql(categoryCode));
		sb.append("' AND a.filepropvalue = '");
		sb.append(escapeSql(value));
		sb.append("')");

		try
		{
			return getDAO().getFileByCond(sb.toString());
		}
		catch (FileDAOException te)
		{
			throw new FileException(te);
		}
		catch (ConnectionDAOException ce)
		{
			throw new FileException(ce);
		}
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String str)
	{
		// Null is returned as null, and StringBuffer.append then writes the text null between the
		// quotes.
		return str == null ? null : str.replace("'", "''");
	}
}
