/*
 * Adds a lookup of postils by application data id on top of the inherited create, store, remove
 * and query operations. It builds a SQL condition string and passes it to the DAO.
 */
package org.solvelor.application.console.wfpostil;

import java.util.ArrayList;

import org.solvelor.application.console.wfpostil.bean.WfPostilForm;
import org.solvelor.application.console.wfpostil.dao.WfPostilDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfPostil extends BaseWfPostil {

	/**
	 * ＜p>缺省构造函数. <p>
	 */
	public WfPostil() {
		super();
	}

	/**
	 * ＜p>构造函数.<p>
	 * 
	 * @Params: form
	 */
	public WfPostil(WfPostilForm form) {
		super( form );
	}

	/**
	 * ＜p>根据应用数据ID,获取批示.<p>
	 * 
	 * @Params: dataid应用数据ID
	 * @return
	 * @throws WfPostilException
	 */
	public ArrayList getPostilByDataId( String dataid )
			throws WfPostilException {

		StringBuffer sb = new StringBuffer();
		sb.append( " WHERE POSTIL IS NOT NULL" );
		sb.append( " AND dataid = '" );
		// 转义单引号, 防止SQL注入
		sb.append( dataid == null ? null : dataid.replace( "'", "''" ) );
		sb.append( "'" );
		// Newest entries come first, ordered by commit time.
		sb.append( " ORDER BY taskcommittime DESC" );

		try {
			return getDAO().getWfPostilByCond( sb.toString() );

		} catch( WfPostilDAOException te ) {
			throw new WfPostilException( te, "0004" );
		} catch( ConnectionDAOException ce ) {
			throw new WfPostilException( ce, "0002" );
		}

	}

}
