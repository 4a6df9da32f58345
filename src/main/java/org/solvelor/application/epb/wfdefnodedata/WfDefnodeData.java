/*
 * Adds a lookup of node data rows by node id to the base business object. It builds a WHERE
 * clause, passes it to the DAO's condition query and translates errors with the same codes.
 */
package org.solvelor.application.epb.wfdefnodedata;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodedata.bean.WfDefnodeDataForm;
import org.solvelor.application.epb.wfdefnodedata.dao.WfDefnodeDataDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDefnodeData extends BaseWfDefnodeData {

	public WfDefnodeData(){
		super();
	}

	public WfDefnodeData( WfDefnodeDataForm form ){
		super( form );
	}
	/**
	*	根据节点ID获取节点数据
	*/
	public ArrayList getDataByNodeId(String wfnodeid) throws WfDefnodeDataException{
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		// escape single quotes so the id cannot break out of the SQL literal
		sb.append(" AND wfnodeid = '");sb.append(wfnodeid == null ? null : wfnodeid.replace("'", "''"));sb.append("'");

		try{
			return getDAO().getWfDefnodeDataByCond(sb.toString());
		}catch(WfDefnodeDataDAOException te){
			throw new WfDefnodeDataException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new WfDefnodeDataException(ce,"0002");
		}
	}
}
