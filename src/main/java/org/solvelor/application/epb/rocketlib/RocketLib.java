package org.solvelor.application.epb.rocketlib;

import java.util.ArrayList;

import org.solvelor.application.epb.rocketlib.bean.RocketLibForm;
import org.solvelor.application.epb.rocketlib.dao.RocketLibDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Title: Equipment_program(model lib).</p>
 * <p>Description: Equipment_program(model lib)</p>
 */

public class RocketLib extends BaseRocketLib {
  /**
   * Constructor, assign a new form to bean.
   */
  public RocketLib() {}

  /**
   * Constructor, assign the given form to bean.
   * @param form equipment_program(model lib) form.
   */
  public RocketLib(RocketLibForm form) {
    super(form);
  }

  /**
   * <p>Description:Get Equipment_program(model lib) by data id.</p>
   * @param dataId the dataid
   * @return ArrayList equipment_program(model lib)s
   */
  public ArrayList getRocketLibByDataId(String dataId) throws RocketLibException {

    // Builds the text after the view name: a WHERE clause plus ORDER BY, passed whole to
    // getRocketLibByCond.
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE EXISTS (SELECT 'x'");
    sb.append(" FROM tmp_modellib a");
    // Correlated subquery: a row is kept when tmp_modellib has a row with the same runitid and the
    // given dataid.
    sb.append(" WHERE a.runitid = v_app_rocketlib.runitid");
    sb.append(" AND dataid ='");
    // Double single quotes so the id stays inside the SQL literal
    sb.append(dataId == null ? null : dataId.replace("'", "''"));
    sb.append("')");
    // Results come back sorted by rocketusednm.
    sb.append(" ORDER BY");
    sb.append(" rocketusednm");

    try {
      return getDAO().getRocketLibByCond(sb.toString());
    } catch (RocketLibDAOException te) {
      throw new RocketLibException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new RocketLibException(ce, "0002");
    }
  }
}
