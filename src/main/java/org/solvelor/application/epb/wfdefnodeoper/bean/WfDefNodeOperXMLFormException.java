/*
 * Checked exception raised by the XML form code for parse, schema, I/O and configuration failures.
 */
package org.solvelor.application.epb.wfdefnodeoper.bean;

/**
 *
 * <p>标题: WfDefNodeOperXMLFormException<br>
 * 描述: 动态流程节点_那里可操作对象生成的的Exception<br>
 * </p>
 *
 */

public class WfDefNodeOperXMLFormException extends Exception  
{
	/**
	 * 默认构造函数 
	 */
	public WfDefNodeOperXMLFormException()
	{
    
	}
	
	/**
	 * 带有详细信息的构造函数
	 */
	public WfDefNodeOperXMLFormException(String message)
	{
    	super(message);
	}
	
	/**
	 * 用另一个异常作为参数的构造函数
	 */
	public WfDefNodeOperXMLFormException(Exception e)
	{
    	// Only e's text is kept; no cause is attached.
    	super(e.toString());
	}

}
