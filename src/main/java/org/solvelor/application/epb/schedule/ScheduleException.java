/*
 * Error type for the schedule layer; the constructors that take an Exception keep only its
 * toString text, optionally with a message code such as the 0002 and 0004 that BaseSchedule
 * passes.
 */
package org.solvelor.application.epb.schedule;

import org.solvelor.application.framework.base.BaseException;

public class ScheduleException extends BaseException
 {

  public ScheduleException() {
    super();
  }

  public ScheduleException(String str) {
    super(str);
  }

  public ScheduleException(String str, String msgcd) {
    super(str, msgcd);
  }

  public ScheduleException(Exception e) {
    super(e.toString());
  }

  public ScheduleException(Exception e, String msgcd) {
    super(e.toString(), msgcd);
  }
}
