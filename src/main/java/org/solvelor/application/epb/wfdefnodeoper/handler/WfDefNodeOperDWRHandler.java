/*
 * Exposes create, store, remove and two bulk-assignment operations on node-operator records, each
 * building a fresh WfDefNodeOper from the submitted form and delegating to it. Remove,
 * nodeAddOperClassDatas and nodeAddUsers also look up node, data or user names, compose an audit
 * message and pass it to LogAdtApp.writeLog under "WF_DEFNODE". Any exception from delegation,
 * lookup or logging is rethrown as WfDefNodeOperHandlerException carrying only the original
 * exception's toString text.
 */
package org.solvelor.application.epb.wfdefnodeoper.handler;

import java.util.ArrayList;

import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.operclassdata.OperClassData;
import org.solvelor.application.epb.operclassdata.bean.OperClassDataForm;
import org.solvelor.application.epb.role.Role;
import org.solvelor.application.epb.user.User;
import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.epb.wfdefnode.WfDefNode;
import org.solvelor.application.epb.wfdefnode.bean.WfDefNodeForm;
import org.solvelor.application.epb.wfdefnodeoper.WfDefNodeOper;
import org.solvelor.application.epb.wfdefnodeoper.bean.WfDefNodeOperForm;

/**
 * WF_DEF_NODE_OPER会话层处理类
 */
public class WfDefNodeOperDWRHandler {

	protected WfDefNodeOperForm form = null;
	
	private WfDefNodeOper bo = null;
	
	/**
	 * Builds a new business object around the given form on every call and keeps it in bo, so each
	 * handler method works on its own form's data.
	 */
	private WfDefNodeOper getBO(WfDefNodeOperForm form){
		bo = new WfDefNodeOper(form);
		return bo;
	}
	
	public boolean create(WfDefNodeOperForm form) throws WfDefNodeOperHandlerException{
		// The result is only ever true; every failure throws instead of returning false.
		boolean flag = false;
		try {
			this.getBO(form).create();
			flag = true;
		} catch(Exception e){
			// Only the exception text is kept; the cause and its stack trace are not passed on.
			throw new WfDefNodeOperHandlerException(e.toString());
		}
		return flag;		
	}
	
	public boolean store(WfDefNodeOperForm form) throws WfDefNodeOperHandlerException{
		boolean flag = false;
		try {
			this.getBO(form).store();
			flag = true;
		} catch(Exception e){
			throw new WfDefNodeOperHandlerException(e.toString());
		}
		return flag;		
	}

	public boolean remove(WfDefNodeOperForm form, String lstchgopernm, String lstchgopersessid) throws WfDefNodeOperHandlerException{
		boolean flag = false;
		try {		
			String nodeoperclassid = form.getNodeoperclassid();
			// Auditing runs only for a non-null, non-empty nodeoperclassid, and the lookup and log
			// happen before remove() is called.
			if (nodeoperclassid != null && !nodeoperclassid.equals("")) {
				StringBuffer datanamesSb = new StringBuffer();
				ArrayList nodeOperList = new WfDefNodeOper().getWfNodeOperByIds(nodeoperclassid);
				String wfnodename = "";
				// wfnodename keeps just the last record's node name, while data names are joined
				// with 、; records (N1,A),(N1,B) give node N1 and "A、B", and an empty list leaves
				// both as empty strings.
				for (int i = 0; i < nodeOperList.size(); i++) {
					wfnodename = ((WfDefNodeOperForm) nodeOperList.get(i)).getWfnodename();
					datanamesSb.append(((WfDefNodeOperForm) nodeOperList.get(i)).getDataname());
					if (i < nodeOperList.size() - 1)
						datanamesSb.append("、");
				}
				String datanames = datanamesSb.toString();
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(lstchgopernm);
				msgSb.append("]为节点[");
				msgSb.append(wfnodename);
				msgSb.append("]移除了[");
				msgSb.append(datanames);
				msgSb.append("]等企业建模或帐户");
				LogAdtApp.writeLog(
						msgSb.toString(), 
						"WF_DEFNODE", 
						lstchgopersessid, 
						"ADT_DELETE", 
						"[数据项:]节点名称    [值域:]"+wfnodename
						+"    [数据项:]企业建模或帐户名称    [值域:]"+datanames, 
						new Role().getSingleRoleId(nodeoperclassid));
			}
			this.getBO(form).remove();
			flag = true;
		} catch(Exception e){
			throw new WfDefNodeOperHandlerException(e.toString());
		}
		return flag;		
	}
	
	
	public boolean nodeAddOperClassDatas(WfDefNodeOperForm form, String lstchgopernm, String lstchgopersessid)
			throws WfDefNodeOperHandlerException {
		boolean flag = false;
		try {
			// The assignment runs first and is logged afterwards, so a failing lookup or log still
			// throws after the assignment call has returned.
			this.getBO(form).nodeAddOperClassDatas();

			String wfnodeid = form.getWfnodeid();
			String dataid = form.getDataid();
			// Both ids must be non-null for logging; unlike remove, an empty string passes this
			// check.
			if (wfnodeid != null && dataid != null) {
				StringBuffer nodenamesSb = new StringBuffer();
				ArrayList nodeList = new WfDefNode().getWfNodeByIds(wfnodeid);
				String wfnodename = "";
				// Every node name is joined here, so nodes X and Y give "X、Y".
				for (int i = 0; i < nodeList.size(); i++) {
					wfnodename = ((WfDefNodeForm) nodeList.get(i)).getWfnodename();
					nodenamesSb.append(wfnodename);
					if (i < nodeList.size() - 1)
						nodenamesSb.append("、");
				}
				StringBuffer datanamesSb = new StringBuffer();
				// dataid is resolved as operator-class data ids, and their detail names form the
				// logged list.
				ArrayList operClassDataList = new OperClassData().getOperClassDataByIds(dataid);
				for (int i = 0; i < operClassDataList.size(); i++) {
					datanamesSb.append(((OperClassDataForm) operClassDataList.get(i)).getClassdtlname());
					if (i < operClassDataList.size() - 1)
						datanamesSb.append("、");
				}

				String nodenames = nodenamesSb.toString();
				String datanames = datanamesSb.toString();
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(lstchgopernm);
				msgSb.append("]为节点[");
				msgSb.append(nodenames);
				msgSb.append("]添加了[");
				msgSb.append(datanames);
				msgSb.append("]等企业建模");
				// The role id comes from wfnodeid here, whereas remove takes it from
				// nodeoperclassid.
				LogAdtApp.writeLog(
						msgSb.toString(),
						"WF_DEFNODE",
						lstchgopersessid,
						"ADT_CREATE", 
						"[数据项:]节点名称    [值域:]" + nodenames
						+ "    [数据项:]企业建模名称    [值域:]" + datanames, new Role()
						.getSingleRoleId(wfnodeid));
			}
		} catch (Exception e) {
			throw new WfDefNodeOperHandlerException(e.toString());
		}
		// Reached only when nothing in the try threw.
		flag = true;
		return flag;
	}

	public boolean nodeAddUsers(WfDefNodeOperForm form, String lstchgopernm, String lstchgopersessid)
			throws WfDefNodeOperHandlerException {
		boolean flag = false;
		try {
			// Follows the same steps as nodeAddOperClassDatas, but dataid is treated as user ids.
			this.getBO(form).nodeAddUsers();

			String wfnodeid = form.getWfnodeid();
			String dataid = form.getDataid();
			if (wfnodeid != null && dataid != null) {
				StringBuffer nodenamesSb = new StringBuffer();
				ArrayList nodeList = new WfDefNode().getWfNodeByIds(wfnodeid);
				String wfnodename = "";
				for (int i = 0; i < nodeList.size(); i++) {
					wfnodename = ((WfDefNodeForm) nodeList.get(i)).getWfnodename();
					nodenamesSb.append(wfnodename);
					if (i < nodeList.size() - 1)
						nodenamesSb.append("、");
				}
				StringBuffer realnamesSb = new StringBuffer();
				ArrayList userList = new User().getUserByIds(dataid);
				for (int i = 0; i < userList.size(); i++) {
					// Users are listed by real name, joined with 、 in lookup order.
					realnamesSb.append(((UserForm) userList.get(i)).getRealName());
					if (i < userList.size() - 1)
						realnamesSb.append("、");
				}

				String nodenames = nodenamesSb.toString();
				String realnames = realnamesSb.toString();
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(lstchgopernm);
				msgSb.append("]为节点[");
				msgSb.append(nodenames);
				msgSb.append("]添加了[");
				msgSb.append(realnames);
				msgSb.append("]等帐户");
				LogAdtApp.writeLog(
						msgSb.toString(),
						"WF_DEFNODE", 
						lstchgopersessid,
						"ADT_CREATE", 
						"[数据项:]节点名称    [值域:]" + nodenames
						+ "    [数据项:]帐户名称    [值域:]" + realnames, new Role()
						.getSingleRoleId(wfnodeid));
			}
		} catch (Exception e) {
			throw new WfDefNodeOperHandlerException(e.toString());
		}
		flag = true;
		return flag;
	}
}
