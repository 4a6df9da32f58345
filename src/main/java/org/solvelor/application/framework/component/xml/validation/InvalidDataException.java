/*
 * Checked base class that each rule-specific validation exception here extends.
 */
package org.solvelor.application.framework.component.xml.validation;

public class InvalidDataException extends Exception
{
	public InvalidDataException(){};
	public InvalidDataException(String msg)
	{
		super(msg);
	}
}
