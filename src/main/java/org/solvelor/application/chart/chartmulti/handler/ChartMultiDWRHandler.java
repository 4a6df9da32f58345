/*
 * Wraps ChartMulti create, store and remove for direct remote calls. Each public method builds a
 * fresh ChartMulti from the given form and returns true on success. Any failure is turned into a
 * ChartMultiHandlerException.
 */
package org.solvelor.application.chart.chartmulti.handler;

import org.solvelor.application.chart.chartmulti.ChartMulti;
import org.solvelor.application.chart.chartmulti.bean.ChartMultiForm;

public class ChartMultiDWRHandler{
    protected ChartMultiForm form = null;
    private ChartMulti bo = null;
    public ChartMultiDWRHandler() {
    }
    /**
     * Replaces the bo field with a new ChartMulti on every call, so no business object carries
     * over between calls.
     */
    private ChartMulti getBO(ChartMultiForm form)
    {
        bo = new ChartMulti(form);
        return bo;
    }
    /**
     * Any exception, checked or not, is rethrown with only its toString text and no message code;
     * store and remove below follow the same pattern.
     */
    public boolean create(ChartMultiForm form)throws ChartMultiHandlerException  {
           boolean flag = false;
           try {
               getBO(form).create();
               flag = true;
           } catch (Exception e) {
               throw new ChartMultiHandlerException(e.toString());
           }
           return flag;
       }
       public boolean store(ChartMultiForm form) throws ChartMultiHandlerException {
           boolean flag = false;
           try {
               getBO(form).store();
               flag = true;
           } catch (Exception e) {
               throw new ChartMultiHandlerException(e.toString());
           }
           return flag;
       }
       public boolean remove(ChartMultiForm form) throws ChartMultiHandlerException {
           boolean flag = false;
           try {
               getBO(form).remove();
               flag = true;
           } catch (Exception e) {
               throw new ChartMultiHandlerException(e.toString());
           }
           return flag;
    }
}
