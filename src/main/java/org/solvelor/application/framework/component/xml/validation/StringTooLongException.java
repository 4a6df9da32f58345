/*
 * Thrown when data is longer than the field's maxLength in characters.
 */
package org.solvelor.application.framework.component.xml.validation;

public class StringTooLongException extends InvalidDataException
{
	public StringTooLongException(){}
	public StringTooLongException(String msg)
	{
		super(msg);
	}
}
