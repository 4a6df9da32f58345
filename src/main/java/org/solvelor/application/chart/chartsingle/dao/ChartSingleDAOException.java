/*
 * Defines the exception that ChartSingleDAO throws, carrying the failing SQL, its parameters and
 * the cause text.
 */
package org.solvelor.application.chart.chartsingle.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/** 
 * 对应DAO的异常信息
 */
public class ChartSingleDAOException extends BaseDAOException {
    public ChartSingleDAOException() {
    }
        
    public ChartSingleDAOException(String msg) {
        super(msg);
    }
}
