/*
 * Handles a servlet request that creates, updates or removes one workflow node history record and
 * works out which page to show next. processRequest reads the action, forward, param and acnodeid
 * parameters into fields, runs the matching record operation and builds a relative result URL.
 * getNextPage then prefixes the context path, so it must be called after processRequest on the
 * same instance, which keeps the state of the last request it handled.
 */
package org.solvelor.application.epb.wfnodeloghis.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfnodeloghis.WfNodeLogHis;
import org.solvelor.application.console.wfnodeloghis.WfNodeLogHisException;
import org.solvelor.application.console.wfnodeloghis.bean.WfNodeLogHisForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class WfNodeLogHisHandler implements RequestHandler {
	private String nextPage = "";					//下一页面

	private String action = "";						//处理类型

	private String param = "";                      //URL传递参数

	private String forward = "";                    //跳转URL

    private String contextPath = "";              //Web路径

	/******************************************************************/
	//被处理数据标示列表
	/******************************************************************/

	private String acnodeid = "";




	public Object processRequest(HttpServletRequest request) throws WfNodeLogHisHandlerException{
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
        contextPath = request.getContextPath();



		// The encoded id is used only when building the result URL; the record operations read the
		// raw acnodeid parameter themselves.
		acnodeid = FormUtil.encode(request.getParameter("acnodeid"));




        // Backticks in param are turned into ampersands, so extra query pairs can pass as one
        // parameter: "`page=2`size=10" becomes "&page=2&size=10" and is appended after the message
        // code.
        if (param == null) param = "";
        else param = param.replace('`', '&');

		// A missing or non-local forward is dropped, so the result URL holds only the query, such
		// as "?msg=0&msgd=0001", behind the context path.
		if (forward == null || !isLocalPath(forward)) forward = "";
		if (action == null)
			throw new NullPointerException("No action parameter!");

		/**创建新数据处理*/
		if (action.equals("create")) {
			try {
                createRecord(request);
                // Example: forward "/list.jsp", an empty param and acnodeid "A1" give
                // "/list.jsp?msg=0&msgd=0001&acnodeid=A1".
                nextPage = forward + "?msg=0&msgd=0001" + param +
                        "&acnodeid=" + acnodeid + ""
                        ;
			} catch (WfNodeLogHisHandlerException ree) {
                // The failure URL is set before rethrowing, so a caller that catches the exception
                // can still read it through getNextPage; msgd carries the code from the exception.
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param +
                        "&acnodeid=" + acnodeid + ""
                         ;
                throw ree;
			}
		}
		/**更新数据处理*/
		if (action.equals("update")) {
			try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param +
                        "&acnodeid=" + acnodeid + ""
                        ;
			} catch (WfNodeLogHisHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param +
                        "&acnodeid=" + acnodeid + ""
                        ;
				throw ree;
			}
		}
		/**删除数据处理*/
		if (action.equals("remove")) {
			try {
                removeRecord(request);
                // The removal URLs carry no acnodeid.
                nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfNodeLogHisHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}

		// Unknown actions also reach this line, and nextPage then keeps its earlier value, which
		// is empty on a new instance.
		return null;
	}

	/**
	* 创建一条新的数据
	* @param request 触发事件请求
	*/
	private void createRecord(HttpServletRequest request) throws WfNodeLogHisHandlerException {
        //设置表单域对应值
        try{
            WfNodeLogHisForm form = new WfNodeLogHisForm();
            // request.getParameter yields null for an absent field, and that null is passed to the
            // setter unchanged.
            form.setAcnodeid(request.getParameter("acnodeid"));
            form.setChgdatapri(request.getParameter("chgdatapri"));
            form.setConsume(request.getParameter("consume"));
            form.setTaskaccepttime(request.getParameter("taskaccepttime"));
            form.setTaskadvicetime(request.getParameter("taskadvicetime"));
            form.setTaskcommittime(request.getParameter("taskcommittime"));
            form.setUpnodeacid(request.getParameter("upnodeacid"));
            form.setUpnodeid(request.getParameter("upnodeid"));
            form.setWfinstid(request.getParameter("wfinstid"));
            form.setWfnodeid(request.getParameter("wfnodeid"));

            WfNodeLogHis wfnodeloghis = new WfNodeLogHis(form);
            wfnodeloghis.create();
        }catch(WfNodeLogHisException e){
            // The business exception's message code is kept so that processRequest can put it into
            // msgd.
            throw new WfNodeLogHisHandlerException(e.toString(),e.getMsgcd());
        }
        return;
	}

	/**
	* 更新一条数据
	* @param request 触发事件请求
	*/
	private void updateRecord(HttpServletRequest request) throws WfNodeLogHisHandlerException {
        //设置表单域对应值
        try{
            WfNodeLogHisForm form = new WfNodeLogHisForm();
            form.setAcnodeid(request.getParameter("acnodeid"));
            form.setChgdatapri(request.getParameter("chgdatapri"));
            form.setConsume(request.getParameter("consume"));
            form.setTaskaccepttime(request.getParameter("taskaccepttime"));
            form.setTaskadvicetime(request.getParameter("taskadvicetime"));
            form.setTaskcommittime(request.getParameter("taskcommittime"));
            form.setUpnodeacid(request.getParameter("upnodeacid"));
            form.setUpnodeid(request.getParameter("upnodeid"));
            form.setWfinstid(request.getParameter("wfinstid"));
            form.setWfnodeid(request.getParameter("wfnodeid"));

            WfNodeLogHis wfnodeloghis = new WfNodeLogHis(form);
            wfnodeloghis.store();
        }catch(WfNodeLogHisException e){
            throw new WfNodeLogHisHandlerException(e.toString(),e.getMsgcd());
        }
        return;
	}

	/**
	* 删除一条数据
	* @param request 触发事件请求
	*/
	private void removeRecord(HttpServletRequest request) throws WfNodeLogHisHandlerException {
        //取得表单域对应值
        try{
            WfNodeLogHisForm form = new WfNodeLogHisForm();
            // Only acnodeid is set on the form before remove is called.
            form.setAcnodeid(request.getParameter("acnodeid"));

            WfNodeLogHis wfnodeloghis = new WfNodeLogHis(form);
            wfnodeloghis.remove();
        }catch(WfNodeLogHisException e){
            throw new WfNodeLogHisHandlerException(e.toString(),e.getMsgcd());
        }
        return;
	}

	public String getNextPage() {
		return this.contextPath + this.nextPage;
	}

	/**
	 * Treats a path as local when it has no line breaks, does not start with "//", "\" or "/\",
	 * and has either no colon or a '/', '?' or '#' before its first colon. So "/a.jsp" and
	 * "/a?t=1:2" pass, but "http:x" fails because nothing of that kind comes before the colon at
	 * index 4.
	 */
	private static boolean isLocalPath(String path) {
		if (path.indexOf('\r') >= 0 || path.indexOf('\n') >= 0) return false;
		if (path.startsWith("//") || path.startsWith("\\") || path.startsWith("/\\")) return false;
		int colon = path.indexOf(':');
		if (colon < 0) return true;
		for (int i = 0; i < colon; i++) {
			char c = path.charAt(i);
			if (c == '/' || c == '?' || c == '#') return true;
		}
		return false;
	}
}
