/*
 * Business-layer exception for key generation; the Exception-taking constructor passes only
 * e.toString() to the base class, not the wrapped exception object.
 */
package org.solvelor.application.epb.pkgenerater;

import org.solvelor.application.framework.base.BaseException;

/**
 * 主键生成业务对象异常.
 */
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
