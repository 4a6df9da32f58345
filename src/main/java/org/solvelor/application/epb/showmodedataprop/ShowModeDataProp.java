/*
 * Business wrapper that turns create, store and remove requests for one ShowModeDataPropForm into
 * calls on a ShowModeDataPropDAO built from that same form. The DAO is made on first use and then
 * reused, and each DAO or connection failure is rethrown as ShowModeDataPropException, so callers
 * handle one checked type.
 */
package org.solvelor.application.epb.showmodedataprop;

import org.solvelor.application.console.showmodedataprop.bean.ShowModeDataPropForm;
import org.solvelor.application.epb.showmodedataprop.dao.ShowModeDataPropDAO;
import org.solvelor.application.epb.showmodedataprop.dao.ShowModeDataPropDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p> Description: 显示模式数据属性 (APP_SHOWMODE_DATAPROP) 的业务类</p>
 * Same shape as console.showmodedataprop.ShowModeDataProp.
 **/
public class ShowModeDataProp {

	private ShowModeDataPropForm form = null;

	private ShowModeDataPropDAO dao = null;

	public ShowModeDataProp(ShowModeDataPropForm form) {
		this.form = form;
	}

	/**
	 * Creates the DAO lazily. A connection failure while building it is reported by its toString
	 * text, and dao stays null, so the next call tries again.
	 */
	protected ShowModeDataPropDAO getDAO() throws ShowModeDataPropException {
		if (dao == null) {
			try {
				dao = new ShowModeDataPropDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new ShowModeDataPropException(ce.toString());
			}
		}
		return dao;
	}

	public void create() throws ShowModeDataPropException {
		try {
			this.getDAO().create();
		} catch (ShowModeDataPropDAOException te) {
			throw new ShowModeDataPropException(te);
		} catch (ConnectionDAOException ce) {
			throw new ShowModeDataPropException(ce);
		}
	}

	public void store() throws ShowModeDataPropException {
		try {
			this.getDAO().store();
		} catch (ShowModeDataPropDAOException te) {
			throw new ShowModeDataPropException(te);
		} catch (ConnectionDAOException ce) {
			throw new ShowModeDataPropException(ce);
		}
	}

	public void remove() throws ShowModeDataPropException {
		try {
			this.getDAO().remove();
		} catch (ShowModeDataPropDAOException te) {
			throw new ShowModeDataPropException(te);
		} catch (ConnectionDAOException ce) {
			throw new ShowModeDataPropException(ce);
		}
	}
}
