/*
 * Exception raised by the column business operations; it keeps only a message string.
 */
package org.solvelor.application.ora9i.column;

import org.solvelor.application.framework.base.BaseException;

/**
 * 执行对字段的业务操作时发生的异常
 */
	public class ColumnException extends BaseException 
	{

		public ColumnException() 
		{
			super();
		}

		/**
		 * @param str
		 */
		public ColumnException(String str) 
		{
			super(str);
		}
		
		/**
		 * @param e
		 */
		public ColumnException(Exception e) 
		{
			// Only the wrapped exception's toString text is passed up; the exception object itself
			// is not kept.
			super(e.toString());
		}

	}
