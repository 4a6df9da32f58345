package org.solvelor.application.console.msgdatastr.bean;

/**
 * XML序列化异常<br>
 */
public class MsgdatastrXMLFormException extends Exception {

	/**
	 * Default Constructor
	 */
	public MsgdatastrXMLFormException() {
		super();
	}

	/**
	 * Parameter Constructor
	 * @param message
	 */
	public MsgdatastrXMLFormException(String message) {
		super(message);
	}

	/**
	 * Parameter Constructor
	 * @param e
	 */
	public MsgdatastrXMLFormException(Exception e) {
		// The message becomes e.toString(), the class name plus the message, and no cause is
		// attached.
		super(e.toString());
	}

}
