/*
 * Parent of the int, float and date parse failures from Validator's type check.
 */
package org.solvelor.application.framework.component.xml.validation;

public class IncorrectDataTypeException extends InvalidDataException
{
	public IncorrectDataTypeException(){}
	public IncorrectDataTypeException(String msg)
	{
		super(msg);
	}
}
