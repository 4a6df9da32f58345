/*
 * Ties the VisitBackup job to the web application's lifecycle. On startup it registers a new
 * VisitBackup under the name Visit with the static timer service, using the interval from the
 * backuplistener_sleeptime resource, and on shutdown it stops that same name.
 */
package org.solvelor.application.epb.visit.backupservletlistener;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.solvelor.application.framework.util.ApplicationResources;
import org.solvelor.module.scheduler.TimerConf;
import org.solvelor.module.scheduler.TimerServiceListener;

public class VisitServletListener implements ServletContextListener {
	private static TimerServiceListener tsl = new TimerServiceListener();

	public void contextInitialized(ServletContextEvent sce) {
		System.out.println("====Method contextInitialized() has been called====");
		try {
			TimerConf tc = new TimerConf();
			tc.setInterval(ApplicationResources.getString("backuplistener_sleeptime"));
			VisitBackup vb = new VisitBackup();
			tsl.startup("Visit", tc, vb);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void contextDestroyed(ServletContextEvent sce) {
		System.out.println("====Method contextDestroyed() has been called====");
		tsl.shutdown("Visit");
	}
}
