/*
 * Business-object base for configuration records. Each instance holds a ConfigForm and a ConfigDAO
 * that is built from that form the first time it is needed, and each public operation forwards to
 * that DAO. DAO failures become ConfigException with message code "0004" and connection failures
 * with "0002", so callers handle one exception type. Subclasses such as Config reuse getDAO and
 * the form field to run their own queries.
 */
package org.solvelor.application.epb.config;

import java.util.ArrayList;

import org.solvelor.application.epb.config.bean.ConfigForm;
import org.solvelor.application.epb.config.dao.ConfigDAO;
import org.solvelor.application.epb.config.dao.ConfigDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseConfig extends AbstractBO
{

    /**
     * The record the DAO is built from. The no-arg constructor fills it with an empty form, so
     * that path never hands the DAO a null.
     */
    protected ConfigForm form = null;

    /**
     * Created on the first getDAO call and then reused for the rest of this instance's life.
     */
    private ConfigDAO dao = null;

    public BaseConfig()
    {
        this.form = new ConfigForm();
    }

    public BaseConfig(ConfigForm form)
    {
        this.form = form;
    }

    /**
     * Builds the DAO from the current form on the first call only, so a later change to the form
     * field does not rebuild it. If building fails with a connection error, dao stays null and the
     * next call tries again.
     */
    protected ConfigDAO getDAO()
            throws ConfigException
    {
        if (this.dao == null)
        {
            try
            {
                this.dao = new ConfigDAO(this.form);
            }
            catch (ConnectionDAOException ce)
            {
                throw new ConfigException(ce, "0002");
            }
        }

        return this.dao;
    }

    /**
     * Create, store and remove take no argument. The only input they give the DAO is the form
     * passed when it was built.
     */
    public void create()
            throws ConfigException
    {
        try
        {
            getDAO().create();
        }
        catch (ConfigDAOException te)
        {
            throw new ConfigException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new ConfigException(ce, "0002");
        }
    }

    public void store()
            throws ConfigException
    {
        try
        {
            getDAO().store();
        }
        catch (ConfigDAOException te)
        {
            throw new ConfigException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new ConfigException(ce, "0002");
        }
    }

    public void remove()
            throws ConfigException
    {
        try
        {
            getDAO().remove();
        }
        catch (ConfigDAOException te)
        {
            throw new ConfigException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new ConfigException(ce, "0002");
        }
    }

    /**
     * getConfigById 通过ID取得数据 
     *
     * @param id String
     * @throws ConfigException
     * @return ArrayList
     */
    public ArrayList getConfigById(String id)
            throws ConfigException
    {
        try
        {
            return getDAO().getConfigById(id);
        }
        catch (ConfigDAOException te)
        {
            throw new ConfigException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new ConfigException(ce, "0002");
        }
    }

    /**
     * 获得所有数据并返回。
     *
     * @return ArrayList
     */
    public ArrayList getAllConfig()
            throws ConfigException
    {
        try
        {
            //并返回ArrayList
            return getDAO().getAllConfig();
        }
        catch (ConfigDAOException te)
        {
            throw new ConfigException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new ConfigException(ce, "0002");
        }
    }

    /**
     * 自定义根据条件查询获得所有数据条数并返回。
     *
     * @return String
     */
    public String getAllConfigCount()
            throws ConfigException
    {
        String count = "";
        try
        {
            // An empty condition is passed to the counting query, so this layer adds no filter of
            // its own.
            count = getDAO().getCountByCond("");

            return count;
        }
        catch (ConfigDAOException te)
        {
            throw new ConfigException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new ConfigException(ce, "0002");
        }
    }

    /**
     * Wrapped like the other operations. The count comes back from the DAO as a String, not a
     * number.
     */
    public String getCount()
            throws ConfigException
    {
        String count = "";
        try
        {
            count = getDAO().getCount();

            return count;
        }
        catch (ConfigDAOException te)
        {
            throw new ConfigException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new ConfigException(ce, "0002");
        }
    }
}
