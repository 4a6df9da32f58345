/*
 * Checked exception carrying an optional message; the wrapping constructor copies only the text.
 */
package org.solvelor.application.epb.sysacctsso.bean;

/**系统帐户SSO映像异常类
 */

public class SysAcctSsoXMLFormException extends Exception {
	
	/**构造方法
	 */
	public SysAcctSsoXMLFormException() {
	    super();
	}	
	/**构造方法
	 */
	public SysAcctSsoXMLFormException(String message) {
	    super(message);
	}	
	/**构造方法
	 */
	public SysAcctSsoXMLFormException(Exception e) {
	    // getCause stays null, and a null e throws NullPointerException.
	    super(e.toString());
	}
}
