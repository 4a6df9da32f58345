/*
 * A business layer over WfActiveOperDAO for active workflow operator records, plus checks on
 * whether an operator may accept an active node. Each instance builds one DAO on first use, bound
 * to its form, and turns DAO and connection exceptions into WfActiveOperException. The lookups
 * build SQL over the view v_wf_ac_oper with quoted values and run it through runQuerySql.
 * canAccept combines that lookup with the node definition from WfDefNode.
 */
package org.solvelor.application.console.wfactiveoper;

import java.util.ArrayList;

import org.solvelor.application.console.wfactiveoper.bean.WfActiveOperForm;
import org.solvelor.application.console.wfactiveoper.dao.WfActiveOperDAO;
import org.solvelor.application.console.wfactiveoper.dao.WfActiveOperDAOException;
import org.solvelor.application.console.wfdefnode.WfDefNode;
import org.solvelor.application.console.wfdefnode.bean.WfDefNodeForm;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfActiveOper {

	private WfActiveOperForm form = null;

	private WfActiveOperDAO dao = null;

	public WfActiveOper() {
		form = new WfActiveOperForm();
	}

	public WfActiveOper(WfActiveOperForm form) {
		this.form = form;
	}

	/**
	 * Built on first use and then reused. The form is captured at that moment, so every later call
	 * on this instance works with the same form.
	 */
	protected WfActiveOperDAO getDAO() throws WfActiveOperException {
		if (dao == null) {
			try {
				dao = new WfActiveOperDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new WfActiveOperException(ce.toString());
			}
		}
		return dao;
	}

	public void create() throws WfActiveOperException {
		try {
			getDAO().create();
		} catch (WfActiveOperDAOException te) {
			throw new WfActiveOperException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfActiveOperException(ce);
		}
	}

	public void store() throws WfActiveOperException {
		try {
			getDAO().store();
		} catch (WfActiveOperDAOException te) {
			throw new WfActiveOperException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfActiveOperException(ce);
		}
	}

	public void remove() throws WfActiveOperException {
		try {
			getDAO().remove();
		} catch (WfActiveOperDAOException te) {
			throw new WfActiveOperException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfActiveOperException(ce);
		}
	}

	public ArrayList getAllWfActiveOper() throws WfActiveOperException {
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllWfActiveOper();
		} catch (WfActiveOperDAOException te) {
			throw new WfActiveOperException(te);
		} catch (ConnectionDAOException ce) {
			throw new WfActiveOperException(ce);
		}
		return al;
	}
	
	/**
	 * 判断是否是多人处理节点
	 * @param acnodeid
	 * @param wfnodeid
	 */
	public boolean canAccept(String acnodeid,String wfnodeid)throws Exception {
		
		
		// An active node with no operator rows yet can always be accepted.
		ArrayList al = this.getWfActiveOperByID(acnodeid);
		
		if(al.size() == 0)return true;
		
		// Otherwise the node definition decides: the result is true only when the first definition
		// row has multiopernexusId "1". A missing definition or any other value gives false.
		al = new WfDefNode().getWfDefNodeByID(wfnodeid);
		
		if(al.size() > 0){
			
			String mark = ((WfDefNodeForm)al.get(0)).getMultiopernexusId();
			
			if(mark.equals("1"))
				return true;
			
		}
		
		return false;
	}
	/**
	 * 判断用户是否已经接受受理
	 * @param acnodeid
	 * @param userId
	 */
	public String isActiveOper(String acnodeid,String userId)throws Exception {
		
		// Returns "0" when the user already has an operator row for the node and "1" otherwise, as
		// a string rather than a boolean.
		String flag = "1";
		
		ArrayList al = this.getActiveOper(acnodeid,userId);
		
		if(al.size() > 0)	flag = "0";
		
		return flag;
	}

	// Doubles single quotes so a value cannot break out of a SQL string literal.
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

public ArrayList getWfActiveOperByID(String acnodeid)
		throws WfActiveOperException {
	ArrayList al = new ArrayList();
	StringBuffer sb = new StringBuffer();

	
	sb.append(" SELECT *  ");
	sb.append(" FROM v_wf_ac_oper ");
	// "1 = 1" lets every condition start with AND. For example, a'b is appended as a''b. A null
	// acnodeid stays null through escapeSql, and StringBuffer appends it as the text null.
	sb.append(" WHERE 1 = 1 ");
	sb.append(" AND acnodeid = '");
	sb.append(escapeSql(acnodeid));
	sb.append("'");
	
	try {
		al = getDAO().runQuerySql(sb.toString());
	} catch (WfActiveOperDAOException te) {
		throw new WfActiveOperException(te);
	} catch (ConnectionDAOException ce) {
		throw new WfActiveOperException(ce);
	}
	return al;
}

public ArrayList getActiveOper(String acnodeid,String nodeoperid)
		throws WfActiveOperException {
	ArrayList al = new ArrayList();
	StringBuffer sb = new StringBuffer();

	
	sb.append(" SELECT *  ");
	sb.append(" FROM v_wf_ac_oper ");
	sb.append(" WHERE 1 = 1 ");
	sb.append(" AND acnodeid = '");
	sb.append(escapeSql(acnodeid));
	sb.append("'");
	// nodeoperid receives the userId that isActiveOper passes in.
	sb.append(" AND nodeoperid = '");
	sb.append(escapeSql(nodeoperid));
	sb.append("'");
	
	try {
		al = getDAO().runQuerySql(sb.toString());
	} catch (WfActiveOperDAOException te) {
		throw new WfActiveOperException(te);
	} catch (ConnectionDAOException ce) {
		throw new WfActiveOperException(ce);
	}
	return al;
}



}
