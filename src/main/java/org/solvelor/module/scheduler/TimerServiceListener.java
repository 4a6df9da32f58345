package org.solvelor.module.scheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs named jobs on java.util.Timer threads.
 */
public class TimerServiceListener {
	private final Map<String, Timer> timers = new HashMap<String, Timer>();

	/**
	 * Starts the job under this name, first after one interval and then every interval; a job
	 * already running under the name is stopped first. A missing or non-positive interval throws
	 * IllegalArgumentException.
	 */
	public synchronized void startup(String name, TimerConf conf, final IProcess process) {
		long interval;
		try {
			interval = Long.parseLong(conf.getInterval().trim());
		} catch (RuntimeException e) {
			throw new IllegalArgumentException("Bad interval for job " + name + ": " + conf.getInterval());
		}
		if (interval <= 0) {
			throw new IllegalArgumentException("Bad interval for job " + name + ": " + interval);
		}
		shutdown(name);
		Timer timer = new Timer("TimerService-" + name, true);
		timer.schedule(new TimerTask() {
			public void run() {
				try {
					process.todo();
				} catch (Exception e) {
					process.undo(e);
				} finally {
					process.finaldo();
				}
			}
		}, interval, interval);
		timers.put(name, timer);
	}

	/** Stops the job of this name, if any. */
	public synchronized void shutdown(String name) {
		Timer timer = timers.remove(name);
		if (timer != null) {
			timer.cancel();
		}
	}
}
