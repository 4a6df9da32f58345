/*
 * Runs a caller-supplied counting query through ChartMultiDAO and reshapes its rows into a lookup
 * map plus two ordered axis lists for a multi-series chart. getCountBySql fills xList and yList as
 * a side effect, so getXList and getYList show the result of the most recent successful call, or
 * empty lists before any call. The DAO is created lazily from the form and reused by every method;
 * create, store and remove simply delegate to it. Connection failures surface as
 * ChartMultiException code "0002" and DAO failures as "0004".
 */
package org.solvelor.application.chart.chartmulti;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.solvelor.application.chart.chartmulti.bean.ChartMultiForm;
import org.solvelor.application.chart.chartmulti.dao.ChartMultiDAO;
import org.solvelor.application.chart.chartmulti.dao.ChartMultiDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 多系列统计图（横轴 id1/name1，系列 id2/name2，值 cnt）
 */
public class ChartMulti extends AbstractBO{
    protected ChartMultiForm form = null;
    private ChartMultiDAO dao = null;
    private ArrayList xList = new ArrayList();
    private ArrayList yList = new ArrayList();
    public ChartMulti() {
        form = new ChartMultiForm();
    }
    public ChartMulti(ChartMultiForm form) {
        this.form = form;
    }
    /**
     * Built on the first call and reused afterwards, so it stays bound to the form held at that
     * moment.
     */
    protected ChartMultiDAO getDAO() throws ChartMultiException {
      if (dao == null) {
        try {
          dao = new ChartMultiDAO(form);
        }
        catch (ConnectionDAOException ce) {
          throw new ChartMultiException(ce,"0002");
        }
      }
      return dao;
    }
    public void create() throws ChartMultiException {
      try {
        getDAO().create();
      }
      catch (ChartMultiDAOException te) {
        throw new ChartMultiException(te,"0004");
      }
      catch (ConnectionDAOException ce) {
        throw new ChartMultiException(ce,"0002");
      }
    }
    public void store() throws ChartMultiException {
      try {
        getDAO().store();
      }
      catch (ChartMultiDAOException te) {
        throw new ChartMultiException(te,"0004");
      }
      catch (ConnectionDAOException ce) {
        throw new ChartMultiException(ce,"0002");
      }
    }
    public void remove() throws ChartMultiException {
      try {
        getDAO().remove();
      }
      catch (ChartMultiDAOException te) {
        throw new ChartMultiException(te,"0004");
      }
      catch (ConnectionDAOException ce) {
        throw new ChartMultiException(ce,"0002");
      }
    }
    /**
     * 按SQL统计（SQL须返回 cnt,subqrystr,id1,name1,id2,name2）。
     * 返回 id1 + "," + id2 -> cnt；之后 getXList() 为横轴 {id1,name1}，
     * getYList() 为系列 {id2,name2}，均按首次出现的顺序、不重复。
     */
    public HashMap getCountBySql(String sql) throws ChartMultiException {
        HashMap map = new HashMap();
        ArrayList al = null;
        try {
            al = getDAO().runQuerySql(sql);
        }
        catch (ChartMultiDAOException te) {
            throw new ChartMultiException(te,"0004");
        }
        catch (ConnectionDAOException ce) {
            throw new ChartMultiException(ce,"0002");
        }
        // The lists are reset only after the query succeeds; if the query throws, the lists from
        // the previous call remain.
        xList = new ArrayList();
        yList = new ArrayList();
        HashSet xIds = new HashSet();
        HashSet yIds = new HashSet();
        // Example: rows (a,A,x,X,5), (a,A,y,Y,3) and (b,B,x,X,2) give xList [{a,A},{b,B}], yList
        // [{x,X},{y,Y}] and map {"a,x"→"5", "a,y"→"3", "b,x"→"2"}. A repeated id pair keeps the
        // last row's count, and a repeated id keeps the first name seen.
        for (int i = 0; i < al.size(); i++) {
            ChartMultiForm row = (ChartMultiForm) al.get(i);
            if (xIds.add(row.getId1())) {
                xList.add(new String[] {row.getId1(), row.getName1()});
            }
            if (yIds.add(row.getId2())) {
                yList.add(new String[] {row.getId2(), row.getName2()});
            }
            map.put(row.getId1() + "," + row.getId2(), row.getCnt());
        }
        return map;
    }
    public ArrayList getXList() {
        return xList;
    }
    public ArrayList getYList() {
        return yList;
    }
}
