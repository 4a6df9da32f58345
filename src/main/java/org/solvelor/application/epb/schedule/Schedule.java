/*
 * Adds to BaseSchedule a search by schedule name, which builds a WHERE and ORDER BY fragment and
 * passes it to the DAO's getScheduleByCond with the same 0004 and 0002 error codes.
 */
package org.solvelor.application.epb.schedule;

import java.util.ArrayList;

import org.solvelor.application.epb.schedule.bean.ScheduleForm;
import org.solvelor.application.epb.schedule.dao.ScheduleDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Schedule extends BaseSchedule
 {

  public Schedule() {
  }

  public Schedule(ScheduleForm form) {

    super(form);
  }

  /**
   * [模糊查询]指定计划名称查询计划记录
   * 
   * @return 计划查询记录 List
   * @throws ScheduleException
   */
  public ArrayList getScheduleByName(
      String schedulenm) throws ScheduleException {

    // 转义单引号，防止拼入 SQL 条件时被注入
    String escapedName = schedulenm == null ? null : schedulenm.replace("'", "''");

    StringBuffer sb = new StringBuffer();

    // WHERE 1 = 1 lets every following condition start with AND. For the name a'b the fragment
    // becomes WHERE 1 = 1 AND (LOWER(schedulenm) LIKE LOWER('%a''b%') OR schedulenm LIKE
    // UPPER('%a''b%') ) ORDER BY run_begintime, and a null name is appended as the text null.
    sb.append(" WHERE 1 = 1");

    sb.append(" AND (LOWER(schedulenm) LIKE LOWER('%");
    sb.append(escapedName);
    sb.append("%')");

    sb.append(" OR schedulenm LIKE UPPER('%");
    sb.append(escapedName);
    sb.append("%') )");

    sb.append(" ORDER BY");
    sb.append(" run_begintime");


    try {
      return this.getDAO().getScheduleByCond(sb.toString());
    } catch (ScheduleDAOException te) {
      throw new ScheduleException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new ScheduleException(ce, "0002");
    }

  }

}
