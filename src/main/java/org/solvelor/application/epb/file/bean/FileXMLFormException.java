package org.solvelor.application.epb.file.bean;

public class FileXMLFormException extends Exception {

	/**
	 * default constructor
	 */
	public FileXMLFormException() {

	}

	/**
	 * constructor with given message
	 * 
	 * @param message
	 */
	public FileXMLFormException(String message) {
		super(message);
	}
	
	/**
	 * constructor with the text of the given exception as message
	 * @param e
	 */
	public FileXMLFormException(Exception e){
		super(e.toString());
	}
}
