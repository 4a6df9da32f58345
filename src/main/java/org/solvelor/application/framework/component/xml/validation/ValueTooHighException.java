/*
 * Thrown when a numeric value reaches maxExclusive or exceeds maxInclusive.
 */
package org.solvelor.application.framework.component.xml.validation;

public class ValueTooHighException extends InvalidDataException
{
	public ValueTooHighException(){}
	public ValueTooHighException(String msg)
	{
		super(msg);
	}
}
