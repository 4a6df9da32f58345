/*
 * Checked exception VisitXMLForm throws on failed validation, parsing or conversion; the Exception
 * constructor keeps only its toString text.
 */
package org.solvelor.application.console.visit.bean;

/**
 * ＜p＞标题：访问记录XMLForm异常＜/p＞
 * ＜p＞描述：ＪＡＶＡ＋Ｗｅｂ框架－示例项目－界面层－访问记录－XMLForm－异常＜/p＞
 */
public class VisitXMLFormException extends Exception {

	public VisitXMLFormException() {
	}
	public VisitXMLFormException(String message) {
		super(message);
	}
	public VisitXMLFormException(Exception e){
		super(e.toString());
	}
}
