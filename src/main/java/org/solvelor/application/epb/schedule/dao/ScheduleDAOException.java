package org.solvelor.application.epb.schedule.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * 调度
 */
public class ScheduleDAOException extends BaseDAOException {
	public ScheduleDAOException(){ super(); }

	public ScheduleDAOException(String msg) { super(msg); }
}
