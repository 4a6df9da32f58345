/*
 * Business object for single-chart data. Each operation gets a ChartSingleDAO built from the held
 * ChartSingleForm, forwards the call and turns DAO failures into ChartSingleException with a
 * message code. ChartSingleDAOException always maps to code 0004 and ConnectionDAOException to
 * code 0002, so callers can tell the two failure kinds apart by code alone.
 */
package org.solvelor.application.chart.chartsingle;

import java.util.ArrayList;

import org.solvelor.application.chart.chartsingle.bean.ChartSingleForm;
import org.solvelor.application.chart.chartsingle.dao.ChartSingleDAO;
import org.solvelor.application.chart.chartsingle.dao.ChartSingleDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseChartSingle extends AbstractBO{
    protected ChartSingleForm form = null;
    /**
     * Created on first use by getDAO and then reused for every later call on this object.
     */
    private ChartSingleDAO dao = null;
    public BaseChartSingle() {
        form = new ChartSingleForm();
    }
    public BaseChartSingle(ChartSingleForm form) {
        this.form = form;
    }
    /**
     * If building the DAO throws ConnectionDAOException, the field stays null and the next call
     * tries again; the failure is reported with code 0002.
     */
    protected ChartSingleDAO getDAO() throws ChartSingleException {
      if (dao == null) {
        try {
          dao = new ChartSingleDAO(form);
        }
        catch (ConnectionDAOException ce) {
          throw new ChartSingleException(ce,"0002");
        }
      }
      return dao;
    }
    public void create() throws ChartSingleException {
      // The 0002 exception from getDAO passes straight through, since ChartSingleException is not
      // caught here.
      try {
        getDAO().create();
      }
      catch (ChartSingleDAOException te) {
        throw new ChartSingleException(te,"0004");
      }
      catch (ConnectionDAOException ce) {
        throw new ChartSingleException(ce,"0002");
      }
    }
    public void store() throws ChartSingleException {
      try {
        getDAO().store();
      }
      catch (ChartSingleDAOException te) {
        throw new ChartSingleException(te,"0004");
      }
      catch (ConnectionDAOException ce) {
        throw new ChartSingleException(ce,"0002");
      }
    }
    public void remove() throws ChartSingleException {
      try {
        getDAO().remove();
      }
      catch (ChartSingleDAOException te) {
        throw new ChartSingleException(te,"0004");
      }
      catch (ConnectionDAOException ce) {
        throw new ChartSingleException(ce,"0002");
      }
    }
    public ArrayList getChartSingleById(String id) throws ChartSingleException {
        ArrayList al = null;
        try {
            al = getDAO().getChartSingleById(id);
        }
        catch (ChartSingleDAOException te) {
            throw new ChartSingleException(te,"0004");
        }
        catch (ConnectionDAOException ce) {
            throw new ChartSingleException(ce,"0002");
        }
        return al;

    }
    public ArrayList getAllChartSingle() throws ChartSingleException {
        ArrayList al = null;
        try {
            al = getDAO().getAllChartSingle();
        }
        catch (ChartSingleDAOException te) {
            throw new ChartSingleException(te,"0004");
        }
        catch (ConnectionDAOException ce) {
            throw new ChartSingleException(ce,"0002");
        }
        return al;
    }
    public String getAllChartSingleCount() throws ChartSingleException
    {
        String count = "";
        try {
            // Passes an empty condition to getCountByCond and returns the count as the String the
            // DAO gives back.
            count = getDAO().getCountByCond("");
        }
        catch (ChartSingleDAOException te) {
            throw new ChartSingleException(te,"0004");
        }
        catch (ConnectionDAOException ce) {
            throw new ChartSingleException(ce,"0002");
        }
        return count;
    }
    public String getCount() throws ChartSingleException
    {
        String count = "";
        try {
            // Unlike getAllChartSingleCount, this calls the DAO's getCount, which takes no
            // condition argument.
            count = getDAO().getCount();
        }
        catch (ChartSingleDAOException te) {
            throw new ChartSingleException(te,"0004");
        }
        catch (ConnectionDAOException ce) {
            throw new ChartSingleException(ce,"0002");
        }
        return count;
    }



}
