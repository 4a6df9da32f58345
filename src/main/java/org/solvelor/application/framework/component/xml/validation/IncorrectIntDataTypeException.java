/*
 * Thrown when an int field's text is not accepted by the Integer constructor.
 */
package org.solvelor.application.framework.component.xml.validation;

public class IncorrectIntDataTypeException extends IncorrectDataTypeException
{
	public IncorrectIntDataTypeException(){}
	public IncorrectIntDataTypeException(String msg)
	{
		super(msg);
	}
}
