/*
 * Thrown when a numeric value reaches minExclusive or falls below minInclusive.
 */
package org.solvelor.application.framework.component.xml.validation;

public class ValueTooLowException extends InvalidDataException
{
	public ValueTooLowException(){}
	public ValueTooLowException(String msg)
	{
		super(msg);
	}
}
