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
	
	private WfDefNodeOper getBO(WfDefNodeOperForm form){
		bo = new WfDefNodeOper(form);
		return bo;
	}
	
	public boolean create(WfDefNodeOperForm form) throws WfDefNodeOperHandlerException{
		boolean flag = false;
		try {
			this.getBO(form).create();
			flag = true;
		} catch(Exception e){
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
			if (nodeoperclassid != null && !nodeoperclassid.equals("")) {
				StringBuffer authUsernameSb = new StringBuffer();
				ArrayList authList = new WfDefNodeOper().getWfNodeOperByIds(nodeoperclassid);
				String singleUserId = "";
				for (int i = 0; i < authList.size(); i++) {
					singleUserId = ((WfDefNodeOperForm) authList.get(i)).getWfnodename();
					authUsernameSb.append(((WfDefNodeOperForm) authList.get(i)).getDataname());
					if (i < authList.size() - 1)
						authUsernameSb.append("、");
				}
				String authUsername = authUsernameSb.toString();
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(lstchgopernm);
				msgSb.append("]为节点[");
				msgSb.append(singleUserId);
				msgSb.append("]移除了[");
				msgSb.append(authUsername);
				msgSb.append("]等企业建模或帐户");
				LogAdtApp.writeLog(
						msgSb.toString(), 
						"WF_DEFNODE", 
						lstchgopersessid, 
						"ADT_DELETE", 
						"[数据项:]节点名称    [值域:]"+singleUserId
						+"    [数据项:]企业建模或帐户名称    [值域:]"+authUsername, 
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
			this.getBO(form).nodeAddOperClassDatas();

			String wfnodeid = form.getWfnodeid();
			String dataid = form.getDataid();
			if (wfnodeid != null && dataid != null) {
				StringBuffer authUsernameSb = new StringBuffer();
				ArrayList authList = new WfDefNode().getWfNodeByIds(wfnodeid);
				String singleUserId = "";
				for (int i = 0; i < authList.size(); i++) {
					singleUserId = ((WfDefNodeForm) authList.get(i)).getWfnodename();
					authUsernameSb.append(singleUserId);
					if (i < authList.size() - 1)
						authUsernameSb.append("、");
				}
				StringBuffer rolenamesSb = new StringBuffer();
				ArrayList rolenamesList = new OperClassData().getOperClassDataByIds(dataid);
				for (int i = 0; i < rolenamesList.size(); i++) {
					rolenamesSb.append(((OperClassDataForm) rolenamesList.get(i)).getClassdtlname());
					if (i < rolenamesList.size() - 1)
						rolenamesSb.append("、");
				}

				String authUsername = authUsernameSb.toString();
				String rolenames = rolenamesSb.toString();
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(lstchgopernm);
				msgSb.append("]为节点[");
				msgSb.append(authUsername);
				msgSb.append("]添加了[");
				msgSb.append(rolenames);
				msgSb.append("]等企业建模");
				LogAdtApp.writeLog(
						msgSb.toString(),
						"WF_DEFNODE",
						lstchgopersessid,
						"ADT_CREATE", 
						"[数据项:]节点名称    [值域:]" + authUsername
						+ "    [数据项:]企业建模名称    [值域:]" + rolenames, new Role()
						.getSingleRoleId(wfnodeid));
			}
		} catch (Exception e) {
			throw new WfDefNodeOperHandlerException(e.toString());
		}
		flag = true;
		return flag;
	}

	public boolean nodeAddUsers(WfDefNodeOperForm form, String lstchgopernm, String lstchgopersessid)
			throws WfDefNodeOperHandlerException {
		boolean flag = false;
		try {
			this.getBO(form).nodeAddUsers();

			String wfnodeid = form.getWfnodeid();
			String dataid = form.getDataid();
			if (wfnodeid != null && dataid != null) {
				StringBuffer authUsernameSb = new StringBuffer();
				ArrayList authList = new WfDefNode().getWfNodeByIds(wfnodeid);
				String singleUserId = "";
				for (int i = 0; i < authList.size(); i++) {
					singleUserId = ((WfDefNodeForm) authList.get(i)).getWfnodename();
					authUsernameSb.append(singleUserId);
					if (i < authList.size() - 1)
						authUsernameSb.append("、");
				}
				StringBuffer rolenamesSb = new StringBuffer();
				ArrayList rolenamesList = new User().getUserByIds(dataid);
				for (int i = 0; i < rolenamesList.size(); i++) {
					rolenamesSb.append(((UserForm) rolenamesList.get(i)).getRealName());
					if (i < rolenamesList.size() - 1)
						rolenamesSb.append("、");
				}

				String authUsername = authUsernameSb.toString();
				String rolenames = rolenamesSb.toString();
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(lstchgopernm);
				msgSb.append("]为节点[");
				msgSb.append(authUsername);
				msgSb.append("]添加了[");
				msgSb.append(rolenames);
				msgSb.append("]等帐户");
				LogAdtApp.writeLog(
						msgSb.toString(),
						"WF_DEFNODE", 
						lstchgopersessid,
						"ADT_CREATE", 
						"[数据项:]节点名称    [值域:]" + authUsername
						+ "    [数据项:]帐户名称    [值域:]" + rolenames, new Role()
						.getSingleRoleId(wfnodeid));
			}
		} catch (Exception e) {
			throw new WfDefNodeOperHandlerException(e.toString());
		}
		flag = true;
		return flag;
	}
}
