/*
 * Looks up the named log settings in SystemGlobals, copies the class name, config path and level
 * into a LogBean, and returns the LogManager built from it, wrapping failures with the requested
 * name.
 */
package org.solvelor.application.framework.log;

import java.util.Properties;

import org.solvelor.application.framework.conf.SystemGlobals;
import org.solvelor.module.log.LogBean;
import org.solvelor.module.log.LogManager;
import org.solvelor.module.log.LogManagerException;

public abstract class LogService extends LogManager {
	
	public synchronized static LogManager getInstance(String cmName) throws LogManagerException {
		if (cmName == null) {
			throw new LogManagerException("The log manager name param is null!");
		}
		LogManager lm = null;
		try {
			Properties logProps = SystemGlobals.getLogProps(cmName);
			LogBean lBean = new LogBean();
			lBean.setClassName(logProps.getProperty("className"));
			lBean.setConfigPath(logProps.getProperty("configPath"));
			// The level must be an integer string; a missing or non-numeric value throws
			// NumberFormatException, which this method does not wrap.
			lBean.setLevel(Integer.parseInt(logProps.getProperty("level")));
			lm = LogManager.getInstance(lBean);
		} catch (LogManagerException e) {
			throw new LogManagerException("Fail to get " + cmName + " send manager instance! " + e.toString());
		}
		return lm;
	}
	
}
