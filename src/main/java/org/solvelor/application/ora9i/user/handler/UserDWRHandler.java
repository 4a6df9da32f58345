/*
 * Runs create, store or remove on a User for a form given by the caller. Each method builds a new
 * User from that form through getBO and returns true when the call finishes. Any failure is
 * rethrown as a UserHandlerException.
 */
package org.solvelor.application.ora9i.user.handler;

import org.solvelor.application.ora9i.user.User;
import org.solvelor.application.ora9i.user.bean.UserForm;

public class UserDWRHandler {
	
	protected UserForm form = null;
	
	private User bo = null;
	
	// the business object is built from the form passed in with each call
	private User getBO( UserForm form ) {
		return new User( form );
	}
	
	public boolean create( UserForm form ) throws UserHandlerException {
		boolean flag = false;
		try {
			getBO( form ).create();
			flag = true;
		} catch( Exception re ) {
			throw new UserHandlerException( re.toString() );
		}
		return flag;
	}
	
	public boolean store( UserForm form ) throws UserHandlerException {
		boolean flag = false;
		try {
			getBO( form ).store();
			flag = true;
		} catch( Exception re ) {
			throw new UserHandlerException( re.toString() );
		}
		return flag;
	}
	
	public boolean remove( UserForm form ) throws UserHandlerException {
		boolean flag = false;
		try {
			getBO( form ).remove();
			flag = true;
		} catch( Exception re ) {
			throw new UserHandlerException( re.toString() );
		}
		return flag;
	}
	
}
