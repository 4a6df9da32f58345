/*
 * Adds a query by data ID to the rocket-library domain object by building a WHERE clause as text
 * and passing it to the DAO's getRocketLibByCond.
 */
package org.solvelor.application.console.rocketlib;

import java.util.ArrayList;

import org.solvelor.application.console.rocketlib.bean.RocketLibForm;
import org.solvelor.application.console.rocketlib.dao.RocketLibDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 *
 * 模型库表 领域对象类
 *
**/
public class RocketLib extends BaseRocketLib  {
    public RocketLib(){}

    public RocketLib(RocketLibForm form)
    {
      super(form);
    }

    /**
     * 查询ByDataId
     **/

    public ArrayList getRocketLibByDataId(String dataId)
    throws RocketLibException
    {
      ArrayList al = null;
      StringBuffer sb = new StringBuffer();
      sb.append(" WHERE EXISTS (SELECT 'x'");
      sb.append(" FROM tmp_modellib a");
      sb.append(" WHERE a.runitid = v_app_rocketlib.runitid");
      sb.append(" AND dataid ='");
      // 转义单引号,防止SQL注入
      sb.append(dataId == null ? null : dataId.replace("'", "''"));
      sb.append("')");
      sb.append(" ORDER BY");
      sb.append(" rocketusednm");
      try
      {
        al = getDAO().getRocketLibByCond(sb.toString());
      }
      catch (RocketLibDAOException te)
      {
        throw new RocketLibException(te,"0004");
      }
      catch (ConnectionDAOException ce)
      {
        throw new RocketLibException(ce,"0002");
      }
      return al;
    }

}
