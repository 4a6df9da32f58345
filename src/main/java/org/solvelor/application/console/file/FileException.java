/*
 * Error type for File. The Exception constructor keeps only e.toString() as its message.
 */
package org.solvelor.application.console.file;

import org.solvelor.application.framework.base.BaseException;

public class FileException extends BaseException {
	public FileException(){}
	public FileException(String str){super(str);}
	public FileException(Exception e){super(e.toString());}
}
