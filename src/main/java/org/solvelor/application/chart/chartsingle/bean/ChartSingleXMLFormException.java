/*
 * Checked exception for XML form conversion and validation; the Exception constructor keeps only
 * the cause's toString text.
 */
package org.solvelor.application.chart.chartsingle.bean;

public class ChartSingleXMLFormException extends Exception {
	public ChartSingleXMLFormException(){
		super();
	}
	public ChartSingleXMLFormException(String str){
		super(str);
	}
	public ChartSingleXMLFormException(Exception e){
		super(e.toString());
	}
}
