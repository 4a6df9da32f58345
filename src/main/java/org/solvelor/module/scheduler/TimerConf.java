package org.solvelor.module.scheduler;

/**
 * Timing of a scheduled job.
 */
public class TimerConf {
	private String interval;

	/** Milliseconds between runs (also before the first run), as text. */
	public String getInterval() {
		return interval;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}
}
