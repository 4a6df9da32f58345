/*
 * Checked exception for conversion and validation failures; wrapping keeps only the cause's
 * toString text.
 */
package org.solvelor.application.chart.visitchart.bean;

public class VisitChartXMLFormException extends Exception {
  public VisitChartXMLFormException() {
  }

  public VisitChartXMLFormException(String message) {
    super(message);
  }

  public VisitChartXMLFormException(Exception e) {
    super(e.toString());
  }
}
