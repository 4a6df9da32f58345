/*
 * Process-wide count of created sessions, held in one eagerly built instance; the increment and
 * the read both synchronize on that instance, the same lock MySessionListener holds around its
 * check.
 */
package org.solvelor.application.epb.session;

public class SessionList {
	private static final SessionList instance = new SessionList();
	private int sessionCount;
	private SessionList(){
		sessionCount = 0;
	}
	public static SessionList getInstance(){
		return instance;
	}
	public synchronized void countSession(){
		sessionCount ++;
	}
	public synchronized int getSessionCount(){
		return sessionCount;
	}
}
