package org.solvelor.module.scheduler;

/**
 * A job run by TimerServiceListener: todo each time, undo when todo failed, finaldo after both.
 */
public interface IProcess {

	/** The job's work. */
	void todo() throws ProcessException;

	/** Called with the exception when todo threw. */
	void undo(Exception exception);

	/** Called after every run. */
	void finaldo();
}
