/*
 * Thrown when a required field is blank according to FormUtil.isWhitespace.
 */
package org.solvelor.application.framework.component.xml.validation;

public class WhitespaceDataException extends InvalidDataException
{
	public WhitespaceDataException(){}
	public WhitespaceDataException(String msg)
	{
		super(msg);
	}
}
