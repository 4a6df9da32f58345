package org.solvelor.application.console.sequence;

import java.util.ArrayList;

import org.solvelor.application.console.sequence.bean.SequenceForm;
import org.solvelor.application.console.sequence.dao.SequenceDAO;
import org.solvelor.application.console.sequence.dao.SequenceDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Business object over SequenceDAO. Every operation maps SequenceDAOException to message code
 * "0004" and ConnectionDAOException to "0002".
 */
public class BaseSequence extends AbstractBO
{

    protected SequenceForm form = null;
    private SequenceDAO dao = null;

    public BaseSequence()
    {
        form = new SequenceForm();
    }

    /**
     * The form is stored as given; null is not checked here.
     */
    public BaseSequence(SequenceForm form)
    {
        this.form = form;
    }

    /**
     * The DAO is built lazily on first use and reused afterwards. It stays bound to the form held
     * at that first call, even if form is later replaced.
     */
    protected SequenceDAO getDAO() throws SequenceException
    {
        if (dao == null)
        {
            try
            {
                dao = new SequenceDAO(form);
            }
            catch (ConnectionDAOException ce)
            {
                throw new SequenceException(ce, "0002");
            }
        }
        return dao;
    }

    /**
     * Create a record through the DAO
     *
     * @throws SequenceException : if the DAO throws SequenceDAOException or
     * ConnectionDAOException this will be thrown
     */
    public void create() throws SequenceException
    {
        try
        {
            getDAO().create();
        }
        catch (SequenceDAOException te)
        {
            throw new SequenceException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new SequenceException(ce, "0002");
        }
    }

    /**
     * Update a record through the DAO
     *
     * @throws SequenceException : if the DAO throws SequenceDAOException or
     * ConnectionDAOException this will be thrown
     */
    public void store() throws SequenceException
    {
        try
        {
            getDAO().store();
        }
        catch (SequenceDAOException te)
        {
            throw new SequenceException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new SequenceException(ce, "0002");
        }
    }

    /**
     * Delete a record through the DAO
     *
     * @throws SequenceException : if the DAO throws SequenceDAOException or
     * ConnectionDAOException this will be thrown
     */
    public void remove() throws SequenceException
    {
        try
        {
            getDAO().remove();
        }
        catch (SequenceDAOException te)
        {
            throw new SequenceException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new SequenceException(ce, "0002");
        }
    }

    /**
     * Find sequence entities by primary key
     * 
     * @throws SequenceException : if the DAO throws SequenceDAOException or
     * ConnectionDAOException this will be thrown
     */
    public ArrayList getSequenceById(String id) throws SequenceException
    {
        try
        {
            return getDAO().getSequenceById(id);
        }
        catch (SequenceDAOException te)
        {
            throw new SequenceException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new SequenceException(ce, "0002");
        }
    }

    /**
     * Find all sequence entities
     *
     * @throws SequenceException : if the DAO throws SequenceDAOException or
     * ConnectionDAOException this will be thrown
     */
    public ArrayList getAllSequence() throws SequenceException
    {
        try
        {
            return getDAO().getAllSequence();
        }
        catch (SequenceDAOException te)
        {
            throw new SequenceException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new SequenceException(ce, "0002");
        }
    }

    /**
     * Count all sequence records
     *
     * @return the count of the records
     * @throws SequenceException : if the DAO throws SequenceDAOException or
     * ConnectionDAOException this will be thrown
     */
    public String getAllSequenceCount() throws SequenceException
    {
        String count = "";
        try
        {
            // An empty condition counts every record; the count is returned as text.
            count = getDAO().getCountByCond("");
            return count;
        }
        catch (SequenceDAOException te)
        {
            throw new SequenceException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new SequenceException(ce, "0002");
        }
    }

    /**
     * Get the record count from the DAO
     *
     * @return the count
     * @throws SequenceException : if the DAO throws SequenceDAOException or
     * ConnectionDAOException this will be thrown
     */
    public String getCount() throws SequenceException
    {
        String count = "";
        try
        {
            count = getDAO().getCount();
            return count;
        }
        catch (SequenceDAOException te)
        {
            throw new SequenceException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new SequenceException(ce, "0002");
        }
    }

}
