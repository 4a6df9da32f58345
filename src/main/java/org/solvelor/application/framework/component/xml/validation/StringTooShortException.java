/*
 * Thrown when data is shorter than the field's minLength in characters.
 */
package org.solvelor.application.framework.component.xml.validation;

public class StringTooShortException extends InvalidDataException
{
	public StringTooShortException(){}
	public StringTooShortException(String msg)
	{
		super(msg);
	}
}
