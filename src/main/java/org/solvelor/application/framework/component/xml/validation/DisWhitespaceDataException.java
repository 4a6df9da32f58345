/*
 * Thrown by Validator when a field whose use is prohibited holds non-blank data.
 */
package org.solvelor.application.framework.component.xml.validation;

public class DisWhitespaceDataException extends InvalidDataException
{
	public DisWhitespaceDataException(){}
	public DisWhitespaceDataException(String msg)
	{
		super(msg);
	}
}
