/*
 * Turns a workflow-instance request into one backend call and a redirect target. processRequest
 * copies the request parameters into fields and runs the helper matching the action value. It then
 * builds nextPage from forward, a msg flag (0 on success, 1 on failure) and the ids to carry over.
 * The helpers read their own inputs from the request and wrap failures in
 * WfInstanceHandlerException, which processRequest rethrows after storing the failure target.
 * getNextPage is meant to be read after processRequest, since it prefixes the context path to that
 * stored nextPage.
 */
package org.solvelor.application.epb.wfinstance.handler;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.wfactivenode.bean.WfActiveNodeForm;
import org.solvelor.application.epb.wfdefnode.WfDefNode;
import org.solvelor.application.epb.wfdefnode.bean.WfDefNodeForm;
import org.solvelor.application.epb.wfinstance.WfInstance;
import org.solvelor.application.epb.wfinstance.WfInstanceException;
import org.solvelor.application.epb.wfinstance.bean.WfInstanceForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class WfInstanceHandler implements RequestHandler {
	/**
	 * Set only inside a matching action block; an action that matches none of the blocks leaves
	 * the value from an earlier call in place.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String wfinstid="";
	private String acnodeid="";
	private String nodeopercodeid="";

	/**
	 * Each action is tested by its own if and the names differ, so at most one block runs; the
	 * method always returns null and reports its outcome through nextPage or an exception.
	 */
	public Object processRequest(HttpServletRequest request)
			throws WfInstanceHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		wfinstid = request.getParameter("wfinstid");
		// Only acnodeid passes through FormUtil.encode before going into the redirect; the other
		// ids are appended as received.
		acnodeid = FormUtil.encode(request.getParameter("acnodeid"));
		nodeopercodeid = request.getParameter("nodeopercodeid");
		String dataIds = request.getParameter("dataIds");
		

		// extra query parameters arrive with '`' in place of '&'
		if (param == null) {
			param = "";
		} else {
			// For example param "`page=2`size=10" becomes "&page=2&size=10", appended right after
			// the msg flag, so each extra parameter must start with the back-quote to be split
			// off.
			param = param.replace('`', '&');
		}

		// A null forward, or one FormUtil.isLocalPath rejects, is dropped, leaving a target such
		// as "?msg=0..." that getNextPage appends to the context path alone.
		if (forward == null || !FormUtil.isLocalPath(forward)) {
			forward = "";
		}

		if (action == null) {
			// A missing action is reported not as a handler exception but as this unchecked
			// NullPointerException.
			throw new NullPointerException("No action parameter!");
		}

		if (action.equals("start_op")) {
			try {
				startOpFlow(request);
				nextPage = forward + "?msg=0" + param+"&wfinstid="+wfinstid+"&acnodeid="+acnodeid;
			} catch (WfInstanceHandlerException ree) {
				// The failure target is stored before the exception is rethrown, so nextPage
				// already points to the msg=1 page while the exception propagates.
				nextPage = forward + "?msg=1" + param+"&wfinstid="+wfinstid+"&acnodeid="+acnodeid;

				throw ree;
			}
		}
		if (action.equals("refuse")) {
			try {
				refuse(request);
				nextPage = forward + "?msg=0" + param+"&wfinstid="+wfinstid+"&acnodeid="+acnodeid;
			} catch (WfInstanceHandlerException ree) {
				nextPage = forward + "?msg=1" + param+"&wfinstid="+wfinstid+"&acnodeid="+acnodeid;

				throw ree;
			}
		}
		if (action.equals("draw")) {
			try {
				draw(request);
				nextPage = forward + "?msg=0" + param+"&wfinstid="+wfinstid+"&acnodeid="+acnodeid;
			} catch (WfInstanceHandlerException ree) {
				nextPage = forward + "?msg=1" + param+"&wfinstid="+wfinstid+"&acnodeid="+acnodeid;

				throw ree;
			}
		}
		if (action.equals("submit_postil")) {
			try {
				submit_postil(request);
				nextPage = forward + "?msg=0" + param+"&wfinstid="+wfinstid+"&acnodeid="+acnodeid+"&nodeopercodeid="+nodeopercodeid;
			} catch (WfInstanceHandlerException ree) {
				nextPage = forward + "?msg=1" + param+"&wfinstid="+wfinstid+"&acnodeid="+acnodeid+"&nodeopercodeid="+nodeopercodeid;

				throw ree;
			}
		}
		if (action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+"&wfinstid="+wfinstid+"";
			} catch (WfInstanceHandlerException ree) {
				// Only create, update and remove add msgd; the code here is the one the record
				// helper copied from WfInstanceException.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param+"&wfinstid="+wfinstid+"";

				throw ree;
			}
		}

		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+"&wfinstid="+wfinstid+"";
			} catch (WfInstanceHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param+"&wfinstid="+wfinstid+"";

				throw ree;
			}
		}

		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfInstanceHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;

				throw ree;
			}
		}
		if(action.equals("simple_op")){
			try {
				simple_op(request);
				// wfinstid and acnodeid here are the values simple_op wrote back from the returned
				// WfActiveNodeForm, not the request values; dataIds is still the request value.
				nextPage = forward + "?msg=0&wfinstid="+wfinstid + param+"&acnodeid="+acnodeid+"&dataIds="+dataIds;
			} catch (WfInstanceHandlerException ree) {
				nextPage = forward + "?msg=1&wfinstid="+wfinstid + param+"&acnodeid="+acnodeid+"&dataIds="+dataIds;

				throw ree;
			}
		}
		return null;
	}
	/**
	 * Starts the step to nextNodeId, then ends the active node returned by WfInstance.startOpFlow
	 * when that node's definition has end-node mark "1". If no definition row is found the mark
	 * stays empty and nothing is ended; any exception becomes a message-only
	 * WfInstanceHandlerException with no code.
	 */
	private void startOpFlow(HttpServletRequest request) throws WfInstanceHandlerException{
		try {
			String wfinstid=request.getParameter("wfinstid");
			String acnodeId=request.getParameter("acnodeid");
			String nextNodeId=request.getParameter("nextNodeId");
			String nodestatId=request.getParameter("nodeopercodeid");
			String userId=request.getParameter("userId");
			String wfinstcontext=request.getParameter("wfinstcontext");
			String endNodeMarkValue="";
			ArrayList al=new WfDefNode().getWfDefNodeById(nextNodeId);
			if(al.size()>0){
				WfDefNodeForm wForm=(WfDefNodeForm) al.get(0);
				endNodeMarkValue=wForm.getEndnodemarkValue();
			}
			WfInstance wfinstance=new WfInstance();
			String newAcnodeId=wfinstance.startOpFlow(acnodeId, nextNodeId, nodestatId, userId, wfinstcontext);
			if(endNodeMarkValue.equals("1")){
				wfinstance.endAcnode(wfinstid, newAcnodeId, nodestatId, userId);
			}
		} catch (Exception e) {
			throw new WfInstanceHandlerException("Errors when Handler :\n "+ e.toString());
		}
		
	}
	/**
	 * Like the other workflow helpers, it keeps only the exception text when wrapping a failure.
	 */
	private void refuse(HttpServletRequest request) throws WfInstanceHandlerException{
		try {
			String acnodeid=request.getParameter("acnodeid");
			String userId=request.getParameter("userId");
			WfInstance wfinstance=new WfInstance();
			wfinstance.refuseFlow(acnodeid, userId);
			
		} catch (Exception e) {
			throw new WfInstanceHandlerException("Errors when Handler :\n "+ e.toString());
		}
	}
	private void draw(HttpServletRequest request) throws WfInstanceHandlerException{
		try {
			String wfinstid=request.getParameter("wfinstid");
			String userId=request.getParameter("userId");
			String acnodeid=request.getParameter("acnodeid");
		
			WfInstance wfinstance=new WfInstance();
			wfinstance.drawFlow(wfinstid, userId, acnodeid);
			
		} catch (Exception e) {
			throw new WfInstanceHandlerException("Errors when Handler :\n "+ e.toString());
		}
	}
	private void submit_postil(HttpServletRequest request) throws WfInstanceHandlerException{
		try {
			String wfinstid=request.getParameter("wfinstid");
			String userId=request.getParameter("userId");
			String acnodeid=request.getParameter("acnodeid");
			String dataIds=request.getParameter("dataIds");
			String nodeopercodeid=request.getParameter("nodeopercodeid");
			String postil=request.getParameter("postil");
			
			WfInstance wfinstance=new WfInstance();
			// The argument order differs from the order the parameters were read: dataIds comes
			// first and acnodeid last.
			wfinstance.submit_postil(dataIds, userId, wfinstid,nodeopercodeid, postil, acnodeid);
		} catch (Exception e) {
			throw new WfInstanceHandlerException("Errors when Handler :\n "+ e.toString());
		}
	}
	/**
	 * Fills six fields of a new form, leaving wfinstid unset. Only WfInstanceException is caught,
	 * so its code reaches processRequest as msgd while other exceptions pass through unwrapped.
	 */
	private void createRecord(HttpServletRequest request)
			throws WfInstanceHandlerException {
		try {
			WfInstanceForm form = new WfInstanceForm();

			form.setBegintime(request.getParameter("begintime"));
			form.setGearend(request.getParameter("gearend"));
			form.setInitoperid(request.getParameter("initoperid"));
			form.setWfid(request.getParameter("wfid"));
			form.setWfinstcontext(request.getParameter("wfinstcontext"));
			form.setWfinstdefid(request.getParameter("wfinstdefid"));

			WfInstance wfinstance = new WfInstance(form);
			wfinstance.create();
			
		} catch (WfInstanceException e) {
			throw new WfInstanceHandlerException(e.toString(), e.getMsgcd());

		}

	}

	private void updateRecord(HttpServletRequest request)
			throws WfInstanceHandlerException {
		try {
			WfInstanceForm form = new WfInstanceForm();

			form.setBegintime(request.getParameter("begintime"));
			form.setGearend(request.getParameter("gearend"));
			form.setInitoperid(request.getParameter("initoperid"));
			form.setWfid(request.getParameter("wfid"));
			form.setWfinstcontext(request.getParameter("wfinstcontext"));
			form.setWfinstdefid(request.getParameter("wfinstdefid"));
			form.setWfinstid(request.getParameter("wfinstid"));

			WfInstance wfinstance = new WfInstance(form);
			wfinstance.store();
			
		} catch (WfInstanceException e) {
			throw new WfInstanceHandlerException(e.toString(), e.getMsgcd());

		}
	}

	private void removeRecord(HttpServletRequest request)
			throws WfInstanceHandlerException {
		try {
			WfInstanceForm form = new WfInstanceForm();

			form.setWfinstid(request.getParameter("wfinstid"));

			WfInstance wfinstance = new WfInstance(form);
			wfinstance.remove();
		} catch (WfInstanceException e) {
			throw new WfInstanceHandlerException(e.toString(), e.getMsgcd());

		}
	}
	/**
	 * Runs the combined operation and copies the instance and active node ids from the returned
	 * form into the fields, so the redirect built in processRequest names that instance and node.
	 */
	private void simple_op(HttpServletRequest request) throws WfInstanceHandlerException{
		try {
			String userId=request.getParameter("userId");
			String dataIds=request.getParameter("dataIds");
			String nodeopercodeid=request.getParameter("nodeopercodeid");
			String postil=request.getParameter("postil");
			String nextNodeId= request.getParameter("nextNodeId");
			String waiterIds=request.getParameter("waiterIds");
			String wfinstcontext=request.getParameter("wfinstcontext");
			WfInstance wfinstance=new WfInstance();
			WfActiveNodeForm wForm=new WfActiveNodeForm();
			wForm=wfinstance.simpleOP(userId, dataIds, wfinstcontext, waiterIds, nodeopercodeid, postil, nextNodeId);
			wfinstid=wForm.getWfinstid();
			acnodeid=wForm.getAcnodeid();
		} catch (Exception e) {
			throw new WfInstanceHandlerException("Errors when Handler :\n "+ e.toString());
		}
	}
	/**
	 * For example contextPath "/app" and nextPage "/list.jsp?msg=0&wfinstid=7" give
	 * "/app/list.jsp?msg=0&wfinstid=7"; before any matching action nextPage is empty and this
	 * returns just the context path.
	 */
	public String getNextPage() {
		return contextPath + nextPage;
	}
}
