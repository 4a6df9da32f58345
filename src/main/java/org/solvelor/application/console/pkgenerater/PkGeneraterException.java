/*
 * Exception for PkGenerater; the Exception-taking constructor keeps only the wrapped exception's
 * toString text as its message.
 */
package org.solvelor.application.console.pkgenerater;

import org.solvelor.application.framework.base.BaseException;

public class PkGeneraterException extends BaseException
{
	public PkGeneraterException()
	{
		super();
	}

	public PkGeneraterException( String str )
	{
		super( str );
	}

	public PkGeneraterException( Exception e )
	{
		super( e.toString() );
	}
}
