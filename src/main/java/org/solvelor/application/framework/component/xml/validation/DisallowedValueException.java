/*
 * Thrown when a value is not in the field's list of allowed values.
 */
package org.solvelor.application.framework.component.xml.validation;

public class DisallowedValueException extends InvalidDataException
{
	public DisallowedValueException(){}
	public DisallowedValueException(String msg)
	{
		super(msg);
	}
}
