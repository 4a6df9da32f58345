/*
 * Configuration lookups written as hand-built SQL against ADM_CONFIG and run through the DAO
 * inherited from BaseConfig. Each query is assembled in a StringBuffer, with user values passed
 * through escapeSql and wrapped in single quotes. Full statements go to runQuerySql, while
 * getConfigByCond is given only a WHERE clause. The static lookups by code create a throwaway
 * Config, and so a fresh DAO, on every call. Unlike BaseConfig, errors here are wrapped without a
 * message code.
 */
package org.solvelor.application.epb.config;

import java.util.ArrayList;

import org.solvelor.application.epb.config.bean.ConfigForm;
import org.solvelor.application.epb.config.dao.ConfigDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Config extends BaseConfig
{
	public Config()
	{
		super();
	}
	public Config(ConfigForm form)
	{
		super(form);
	}

	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal.
	 * A null value is passed through unchanged.
	 */
	private static String escapeSql(String value)
	{
		if (value == null)
			return null;
		return value.replace("'", "''");
	}

	/**
	 * getConfigValueByCode 通过code取得配置信息。
	 *
	 * @param code String
	 * @throws ConfigException
	 * @return String
	 */
	public static String getConfigValueByCode(String code)
		throws ConfigException
	{
		// Returns the value of the first row only, cast to ConfigForm, or "" when no row matches.
		// If several rows share the code, whichever row the query returns first wins.
		ArrayList al = getConfigListByCode(code);

		String desc = "";
		if (al.size() > 0)
			desc = ((ConfigForm)al.get(0)).getConfigValue();
		return desc;
		
	}
	
	@Override
	public ArrayList getAllConfig()
    throws ConfigException
	{
	    // Full statement sorted by config_name. It replaces the DAO listing inherited from
	    // BaseConfig.
	    ArrayList al = new ArrayList();
	    StringBuffer sb = new StringBuffer();
	    sb.append(" SELECT *  ");
	    sb.append(" FROM ADM_CONFIG ");
	    sb.append(" ORDER BY ");
	    sb.append(" config_name ");
	    try
	    {
	        al = getDAO().runQuerySql(sb.toString());
	    }
	    catch(ConfigDAOException te)
	    {
	        throw new ConfigException(te);
	    }
	    catch(ConnectionDAOException ce)
	    {
	        throw new ConfigException(ce);
	    }
	    return al;
	}
	
	/**
	 * getSYSConfig 通过code取得configid及configName信息。
	 *
	 * @param code String
	 * @throws ConfigException
	 * @return ArrayList
	 */
	public ArrayList getSYSConfig(String code)
		throws ConfigException
	{
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		// Only a condition fragment is built because getConfigByCond takes the WHERE clause rather
		// than a full statement. The "1=1" lets every following filter begin with AND.
		sb.append(" WHERE 1=1 ");
		
		// A null or empty code drops the code filter, which returns every row with operid 0.
		if (code != null && !code.equals(""))
		{
			sb.append(" AND config_code = '");
			sb.append(escapeSql(code));
			sb.append("'");
		}
		
		sb.append(" AND operid = 0");
		sb.append(" ORDER BY");
		sb.append(" config_name");
		
		try
		{
			al = getDAO().getConfigByCond(sb.toString());
		}
		catch(ConfigDAOException te)
		{
			throw new ConfigException(te);
		}
		catch(ConnectionDAOException ce)
		{
			throw new ConfigException(ce);
		}
		return al;
	}
	
	public ArrayList getConfigByID(String configId)
		throws ConfigException
	{
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_CONFIG ");
		// configId is compared as quoted text. A null configId is appended by StringBuffer as the
		// word null, giving config_id = 'null'.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND config_id = '");
		sb.append(escapeSql(configId));
		sb.append("'");
		
		try
		{
			al = getDAO().runQuerySql(sb.toString());
		}
		catch(ConfigDAOException te)
		{
			throw new ConfigException(te);
		}
		catch(ConnectionDAOException ce)
		{
			throw new ConfigException(ce);
		}
		return al;
	}
	
	/**
	 * getConfigListByCode 通过code取得配置信息。
	 *
	 * @param configCode String
	 * @throws ConfigException
	 * @return ArrayList
	 */
	public static ArrayList getConfigListByCode(String configCode)
		throws ConfigException
	{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_CONFIG ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND config_code = '");
		sb.append(escapeSql(configCode));
		sb.append("'");
		
		try
		{
			// The method is static, so there is no instance DAO to use. A new Config with an empty
			// form supplies one for this call.
			al = new Config().getDAO().runQuerySql(sb.toString());
		}
		catch(ConfigDAOException te)
		{
			throw new ConfigException(te);
		}
		catch(ConnectionDAOException ce)
		{
			throw new ConfigException(ce);
		}
		return al;
	}
	
   /**
	* getSYSConfig 通过code取得configid及configName信息。
	*
	* @param code String
	* @param des String
	* @throws ConfigException
	* @return ArrayList
	*/
	public ArrayList getSYSConfig(String code, String des)
		throws ConfigException
	{
		ArrayList al = new ArrayList();
	
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1=1 ");
			
		if (code != null && !code.equals(""))
		{
			sb.append(" AND config_code = '");
			sb.append(escapeSql(code));
			sb.append("'");
		}
			
		sb.append(" AND operid = 0");
		// Unlike code, des is always filtered. A null des becomes the literal text 'null' in the
		// clause.
		sb.append(" AND config_des = '");
		sb.append(escapeSql(des));
		sb.append("'");
		sb.append(" ORDER BY");
		sb.append(" config_name");
			
		try
		{
			al = getDAO().getConfigByCond(sb.toString());
		}
		catch(ConfigDAOException te)
		{
			throw new ConfigException(te);
		}
		catch(ConnectionDAOException ce)
		{
			throw new ConfigException(ce);
		}
		return al;
	}	
	
}
