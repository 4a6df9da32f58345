package org.solvelor.application.console.gatcherobj;

import java.util.ArrayList;

import org.solvelor.application.console.gatcherobj.bean.GatcherobjForm;
import org.solvelor.application.console.gatcherobj.dao.GatcherobjDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Adds lookups between the data id (card_id column) and the source id.
 */
public class Gatcherobj extends BaseGatcherobj {
	public Gatcherobj() {
		super();
	}
	public Gatcherobj(GatcherobjForm form) {
		super(form);
	}
	
	/**
	 * Gets the source id of the first record with the given data id.
	 * @param cardId
	 * @return the source id, or an empty string if none is found
	 * @throws GatcherobjException
	 */
	public String getSourceIdByDataId(String cardId) throws GatcherobjException {
		ArrayList al = getSourceByDataId(cardId);
		String sourceId = "";
		// When several rows match, only the first is used. No match yields "".
		if(al.size() > 0){
			sourceId = ((GatcherobjForm)al.get(0)).getSourceid();
		}
		return sourceId;
	}

	/**
	 * Gets the data id of the first record with the given source id.
	 * @param sourceId
	 * @return the data id, or an empty string if none is found
	 * @throws GatcherobjException
	 */
	public String getDataIdBySourceId(String sourceId) throws GatcherobjException {
		ArrayList al = getDataBySourceId(sourceId);
		String dataId = "";
		if(al.size() > 0){
			dataId = ((GatcherobjForm)al.get(0)).getCardId();
		}
		return dataId;
	}
	
	/**
	 * Gets the records with the given data id.
	 * @param cardId
	 * @return ArrayList
	 * @throws GatcherobjException
	 */
	public ArrayList getSourceByDataId(String cardId) throws GatcherobjException {
		StringBuffer sb = new StringBuffer();
		// "1 = 1" lets every criterion be appended uniformly as " AND ...". The condition is
		// passed to the DAO verbatim, so values must go through escapeSql.
		sb.append(" WHERE 1 = 1");
		// For example, cardId "O'Neil" becomes card_id = 'O''Neil'. A null cardId is appended as
		// the text "null".
		sb.append(" AND card_id = '");sb.append(escapeSql(cardId));sb.append("'");
		try {
			return getDAO().getGatcherobjByCond(sb.toString());
		} catch (GatcherobjDAOException te) {
			throw new GatcherobjException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new GatcherobjException(ce, "0002");
		}
	}
	
	/**
	 * Gets the records with the given source id.
	 * @param sourceid
	 * @return ArrayList
	 * @throws GatcherobjException
	 */
	public ArrayList getDataBySourceId(String sourceid) throws GatcherobjException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND sourceid = '");sb.append(escapeSql(sourceid));sb.append("'");
		try {
			return getDAO().getGatcherobjByCond(sb.toString());
		} catch (GatcherobjDAOException te) {
			throw new GatcherobjException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new GatcherobjException(ce, "0002");
		}
	}
	
	// doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSql(String value) {
		// Null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}
}
