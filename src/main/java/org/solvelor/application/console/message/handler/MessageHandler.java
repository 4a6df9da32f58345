/*
 * Dispatches a message request by its action parameter to one of four private routines that fill a
 * MessageForm from request parameters and then create, update, mark as read or remove Message
 * records. Where several records are touched, the routine loops over a backtick-separated id list.
 * processRequest always returns null and leaves its outcome in nextPage, which getNextPage
 * prefixes with the context path. The parameters are held in instance fields, so getNextPage is
 * meaningful only after processRequest on the same instance. A failing action sets nextPage before
 * its exception propagates.
 */
package org.solvelor.application.console.message.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.message.Message;
import org.solvelor.application.console.message.bean.MessageForm;
import org.solvelor.application.console.util.DateUtils;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class MessageHandler implements RequestHandler {
	/**
	 * Keeps its previous value when action matches none of the four names, which on a new instance
	 * is the empty string.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String msgid = "";
	

	public Object processRequest(HttpServletRequest request)
			throws MessageHandlerException {

		this.action = request.getParameter("action");
		this.forward = request.getParameter("forward");
		this.param = request.getParameter("param");
		this.contextPath = request.getContextPath();
		this.msgid = request.getParameter("msgid");
		// A missing param becomes empty so it concatenates cleanly; otherwise each backtick
		// becomes an ampersand, so "`page=2`k=a" turns into "&page=2&k=a", ready to follow the
		// fixed query string.
		if (param == null) {
			param = "";
		} else {
			// 参数传递时&被转换，在此恢复&
			param = param.replace('`', '&');
		}
		// A null forward, or one that FormUtil.isLocalPath rejects, is replaced by empty, leaving
		// nextPage as a bare query string after the context path.
		if (forward == null || !FormUtil.isLocalPath(forward)) {
			forward = "";
		}
		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}
		
		if (action.equals("updateReadMark")) {
			try {
				this.updateReadMark(request);
				// With forward "/list.jsp", param "&page=2" and msgid "5", this gives
				// "/list.jsp?msg=0&msgd=0001&page=2&msgid=5".
				nextPage = forward + "?msg=0&msgd=0001" + param +"&msgid="+ msgid;
				
			} catch (MessageHandlerException ree) {
				// The failure page is recorded before rethrowing, so a caller that catches the
				// exception can still route through getNextPage.
				nextPage = forward + "?msg=1&msgd=0002"+param+"&msgid="+ msgid;
				throw ree;
			}
		}
		
		if (action.equals("create")) {
			try {
				this.createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (MessageHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002"+param;
				throw ree;
			}
		}

		if (action.equals("update")) {
			try {

				this.updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param +"&msgid="+ msgid+"" ;
			} catch (MessageHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002"+ param +"&msgid="+ msgid+"";
				throw ree;
			}
		}

		if (action.equals("remove")) {
			try {
				this.removeRecord(request);
				// Success here carries no msgid, while the failure branch below appends it.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (MessageHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002"+ param +"&msgid="+ msgid+"";
				throw ree;
			}
		}
		

		return null;
	}

	private void createRecord(HttpServletRequest request)
			throws MessageHandlerException {
		try {
			MessageForm form = new MessageForm();
			form.setSndoperid(request.getParameter("sndoperid"));
			form.setSndtime(request.getParameter("sndtime"));
			form.setReadmk(request.getParameter("readmk"));
			form.setReadtime(request.getParameter("readtime"));
			form.setMsgtitle(request.getParameter("msgtitle"));
			form.setMsgbody(request.getParameter("msgbody"));
			
			String rcvoperId = request.getParameter("rcvoperids");
			// Each token is one receiver, and the same reused form yields one record per receiver,
			// so "u1`u2" creates two messages. An empty value creates none; a missing one throws
			// inside the try and is wrapped.
			StringTokenizer rcvoperIdSt = new StringTokenizer(rcvoperId,"`");
			String id = "";
			Message message = new Message();
			while( rcvoperIdSt.hasMoreTokens()){
				id = rcvoperIdSt.nextToken();
				form.setRcvoperid(id);
				//create
				message = new Message(form);
				message.create();
			}
			
			return ;
		} catch (Exception e) {
			// Any failure, including a missing parameter or an error from Message, becomes one
			// MessageHandlerException carrying the cause's text.
			throw new MessageHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}
	
	private void updateReadMark(HttpServletRequest request)
			throws MessageHandlerException {
		try {
			MessageForm form = new MessageForm();
			// Every id in the batch gets the same read time, taken once before the loop.
			form.setReadtime(DateUtils.getCurrDate());
			String msgids = request.getParameter("msgids");
			StringTokenizer msgidSt = new StringTokenizer(msgids,"`");
			String id = "";
			Message message = new Message();
			while( msgidSt.hasMoreTokens()){
				id = msgidSt.nextToken();
				form.setMsgid(id);
				message.updateReadMark(form.getMsgid(),form.getReadtime());
			}
			return ;
		} catch (Exception e) {
			throw new MessageHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	private void updateRecord(HttpServletRequest request)
			throws MessageHandlerException {
		try {
			MessageForm form = new MessageForm();
			form.setMsgid(request.getParameter("msgid"));
			form.setSndoperid(request.getParameter("sndoperid"));
			form.setRcvoperid(request.getParameter("rcvoperid"));
			form.setSndtime(request.getParameter("sndtime"));
			form.setReadmk(request.getParameter("readmk"));
			form.setReadtime(request.getParameter("readtime"));
			form.setMsgtitle(request.getParameter("msgtitle"));
			form.setMsgbody(request.getParameter("msgbody"));

			// Stores a single record identified by the msgid parameter; no id list is involved
			// here.
			Message message = new Message(form);
			message.store();
          
			return;
		} catch (Exception e) {
			throw new MessageHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}
	
	

	private void removeRecord(HttpServletRequest request)
			throws MessageHandlerException {
		try {
			MessageForm form = new MessageForm();
			// This msgid is overwritten by each token below, so deletion is driven only by the
			// msgids parameter.
			form.setMsgid(request.getParameter("msgid"));
			
			String msgids = request.getParameter("msgids");
			StringTokenizer msgidSt = new StringTokenizer(msgids,"`");
			String id = "";
			Message message = new Message();
			while( msgidSt.hasMoreTokens()){
				id = msgidSt.nextToken();
				form.setMsgid(id);
				//remove
				message = new Message(form);
				message.remove();
			}
			
			return;
		} catch (Exception e) {
			throw new MessageHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	

	public String getNextPage() {
		return contextPath + nextPage;
	}
}
