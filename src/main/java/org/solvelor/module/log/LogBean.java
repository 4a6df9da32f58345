package org.solvelor.module.log;

/**
 * Settings of one log manager, as read from a LogService entry of the config.
 */
public class LogBean {
	private String className;
	private String configPath;
	private int level;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	/** log4j configuration of the manager: a classpath resource path or a file. */
	public String getConfigPath() {
		return configPath;
	}

	public void setConfigPath(String configPath) {
		this.configPath = configPath;
	}

	/** Highest level written: 0 errors only, 1 also info. */
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
