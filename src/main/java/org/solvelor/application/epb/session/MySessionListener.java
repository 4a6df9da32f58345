/*
 * Marks visit logout times from servlet session events. When a session is created and the shared
 * SessionList count is still zero, it calls Visit.updateAllNullLogoutTime with the current date,
 * then adds one to the count. When a session is destroyed, it records the current date as the
 * logout time for the visit id stored in that session. A VisitException is only printed in either
 * case, so session handling goes on.
 */
package org.solvelor.application.epb.session;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.solvelor.application.epb.util.DateUtils;
import org.solvelor.application.epb.visit.Visit;
import org.solvelor.application.epb.visit.VisitException;

public class MySessionListener implements HttpSessionListener{
	public void sessionCreated(HttpSessionEvent event) {
		// Check and count under one lock, so only one session sees zero.
		synchronized (SessionList.getInstance()) {
		int sessionCount = SessionList.getInstance().getSessionCount();
		if (sessionCount == 0){
	        try {
                new Visit().updateAllNullLogoutTime(DateUtils.getCurrDate());
            } catch (VisitException e) {
                e.printStackTrace();
            }
		}
		
		
		// The count rises only after the zero check and inside the same lock, so the second
		// session reads 1 and skips the update.
		SessionList.getInstance().countSession();
		}
	}
	

	public void sessionDestroyed(HttpSessionEvent event) {
		try {
            // The visit id is the value of the SESSION_ID attribute on the session being
            // destroyed.
            new Visit().updateLogoutTime((String)event.getSession().getAttribute("SESSION_ID"),DateUtils.getCurrDate());
        } catch (VisitException e) {
            e.printStackTrace();
        }
	}
	
	
	
}
