/*
 * Thrown when a date field's text cannot be parsed by the default-locale DateFormat.
 */
package org.solvelor.application.framework.component.xml.validation;

public class IncorrectDateTypeException extends IncorrectDataTypeException
{
	public IncorrectDateTypeException(){}
	public IncorrectDateTypeException(String msg)
	{
		super(msg);
	}
}
