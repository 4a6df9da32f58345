/*
 * A string-field variant of IncorrectDataTypeException, with an optional message.
 */
package org.solvelor.application.framework.component.xml.validation;

public class IncorrectStringDataTypeException extends IncorrectDataTypeException
{
	public IncorrectStringDataTypeException(){}
	public IncorrectStringDataTypeException(String msg)
	{
		super(msg);
	}
}
