/*
 * Wraps a VisitChartDAO so that callers see a single checked VisitChartException. Each public
 * method runs one DAO call and rethrows a DAO or connection failure with a message code. getDAO
 * builds the DAO lazily from the form held at that moment, and subclasses reach the same DAO
 * through that protected method to run their own queries. The no-argument constructor starts from
 * a new empty VisitChartForm, while the other keeps the caller's form as given.
 */
package org.solvelor.application.chart.visitchart;

import java.util.ArrayList;

import org.solvelor.application.chart.visitchart.bean.VisitChartForm;
import org.solvelor.application.chart.visitchart.dao.VisitChartDAO;
import org.solvelor.application.chart.visitchart.dao.VisitChartDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Business object for visit charts. Failures are mapped to message codes: "0002" for connection
 * errors and "0004" for DAO errors.
 */
public class BaseVisitChart extends AbstractBO {
    protected VisitChartForm form = null;
    /**
     * This field stays null until the first getDAO call, and no method here resets it.
     */
    private VisitChartDAO dao = null;

    /**
     * Creates a fresh form, so getDAO never receives a null form when this constructor is used.
     */
    public BaseVisitChart() {
        form = new VisitChartForm();
    }

    /**
     * The form is stored as given, without a null check.
     */
    public BaseVisitChart(VisitChartForm form) {
        this.form = form;
    }

    protected VisitChartDAO getDAO() throws
        org.solvelor.application.chart.visitchart.VisitChartException {
        // The DAO is created once, from the form held at first use, and every later call on this
        // instance reuses it.
        if (dao == null) {
            try {
                dao = new VisitChartDAO(form);
            }
            catch (ConnectionDAOException ce) {
                // A connection failure while building the DAO surfaces as "0002", the same code
                // used when the calls below fail to connect.
                throw new VisitChartException(ce, "0002");
            }
        }
        return dao;
    }

    /**
     * create, store and remove return nothing and signal every failure with a VisitChartException,
     * so a normal return means the DAO call finished without throwing.
     */
    public void create() throws VisitChartException {
        try {
            getDAO().create();
        }
        catch (VisitChartDAOException te) {
            throw new VisitChartException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new VisitChartException(ce, "0002");
        }
    }

    public void store() throws VisitChartException {
        try {
            getDAO().store();
        }
        catch (VisitChartDAOException te) {
            throw new VisitChartException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new VisitChartException(ce, "0002");
        }
    }

    public void remove() throws VisitChartException {
        try {
            getDAO().remove();
        }
        catch (VisitChartDAOException te) {
            throw new VisitChartException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new VisitChartException(ce, "0002");
        }
    }

    /**
     * Hands the id to the DAO unchanged, null or empty included, and returns the DAO's list
     * itself.
     */
    public ArrayList getVisitChartById(String id) throws
        VisitChartException {
        try {
            return getDAO().getVisitChartById(id);
        }
        catch (VisitChartDAOException te) {
            throw new VisitChartException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new VisitChartException(ce, "0002");
        }
    }
    
    public ArrayList getAllVisitChart() throws
    VisitChartException {
        try {
            return getDAO().getAllVisitChart();
        }
        catch (VisitChartDAOException te) {
            throw new VisitChartException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new VisitChartException(ce, "0002");
        }
    }
    
    
    
    public String getAllVisitChartCount() throws
    VisitChartException {
        // This empty initial value is never returned, because the try returns the DAO result and
        // every catch throws.
        String count ="";
    	try {
        	// Passes an empty condition string to the DAO count query.
        	count = getDAO().getCountByCond("");
    		return count;
        }
        catch (VisitChartDAOException te) {
            throw new VisitChartException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new VisitChartException(ce, "0002");
        }
    }
    
    /**
     * Calls the DAO's own getCount rather than getCountByCond, so its result can differ from
     * getAllVisitChartCount depending on the DAO.
     */
    public String getCount() throws
    VisitChartException {
        String count ="";
    	try {
        	count = getDAO().getCount();
    		return count;
        }
        catch (VisitChartDAOException te) {
            throw new VisitChartException(te, "0004");
        }
        catch (ConnectionDAOException ce) {
            throw new VisitChartException(ce, "0002");
        }
    }
    
}
