/*
 * Numeric error codes grouped by range: 0 for success, 1 for general cases, 1000–1003 for user
 * names, 1020–1023 for passwords, 1120 and 1124 for access control, and 1500–1510 for text field
 * checks. As interface fields they are implicitly public static final.
 */
package org.solvelor.application.framework.util;

public interface ErrorCode {
	
	// No Error
	int ERR_SUCCESS = 0;
	
	// General usage
	int ERR_GENERAL_EMPTY = 1;
	
	// User name and password errors
	int ERR_USERNAME_EMPTY = 1000;
	
	int ERR_USERNAME_DUPLICATE = 1001;
	
	int ERR_USERNAME_INVALID_LEN = 1002;
	
	int ERR_USERNAME_INVALID_CHAR = 1003;
	
	int ERR_PASSWORD_EMPTY = 1020;
	
	int ERR_PASSWORD_INVALID_LEN = 1021;
	
	int ERR_PASSWORD_INVALID_CHAR = 1022;
	
	int ERR_PASSWORD_NOT_CONFIRMED = 1023;
	
	/** 用户不是存在于系统 **/
	int ERR_ACL_NOT_USER = 1120;
	
	/** 用户未激活 **/
	int ERR_ACL_NOT_ACTIVE = 1124;
	
	// Module 15xx : text field errors
	int ERR_TEXTFIELD_EMPTY = 1500;
	
	int ERR_TEXTFIELD_NONINT = 1501;
	
	int ERR_TEXTFIELD_INVALID_DATE = 1502;
	
	int ERR_TEXTFIELD_INVALID_YEAR = 1503;
	
	int ERR_TEXTFIELD_INVALID_STRING = 1504;
	
	int ERR_TEXTFIELD_INVALID_FLOAT = 1505;
	
	int ERR_TEXTFIELD_DISALLOW_VALUE = 1506;
	
	int ERR_TEXTFIELD_TOO_LOW = 1507;
	
	int ERR_TEXTFIELD_TOO_HIGH = 1508;
	
	int ERR_TEXTFIELD_TOO_SHORT = 1509;
	
	int ERR_TEXTFIELD_TOO_LONG = 1510;
	
}
