/*
 * Thrown when a float field's text is not accepted by the Float constructor.
 */
package org.solvelor.application.framework.component.xml.validation;

public class IncorrectFloatDataTypeException extends IncorrectDataTypeException
{
	public IncorrectFloatDataTypeException(){}
	public IncorrectFloatDataTypeException(String msg)
	{
		super(msg);
	}
}
