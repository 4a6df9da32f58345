/*
 * Handles a request for the message module. processRequest copies action, forward, param, msgid
 * and the context path into fields, then runs at most one of four operations (updateReadMark,
 * create, update, remove). Each operation builds MessageForm objects from request parameters and
 * passes them to Message, and the result decides the next page. getNextPage reads fields that
 * processRequest sets, so it must be called after processRequest, which itself always returns
 * null. The multi-record operations take lists of ids separated by backticks.
 */
package org.solvelor.application.epb.message.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.message.Message;
import org.solvelor.application.epb.message.bean.MessageForm;
import org.solvelor.application.epb.util.DateUtils;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * 功能：消息操作类
 *       ===============================================================
 */

public class MessageHandler implements RequestHandler {

	  /**
	   * Set by processRequest to forward plus a query string; an action that matches none of the
	   * four branches leaves it unchanged.
	   */
	  private String nextPage = "";//返回页面
	  
	  private String action = "";//操作模式
	  
	  private String param = "";//转发参数
	  
	  private String forward = "";//转发
	  
	  private String contextPath = "";
	  
	  private String msgid = "";
	  

	  public MessageHandler() {

	  }

	  public Object processRequest(HttpServletRequest request) throws MessageHandlerException{
	
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		msgid = request.getParameter("msgid");
		// In param, backticks stand for ampersands, so "`page=2`size=10" becomes "&page=2&size=10"
		// and is appended after the message codes.
		if( param == null )
			param = "";
		else
			param = param.replace('`','&');
		// A forward that is null or rejected by FormUtil.isLocalPath becomes empty, so nextPage
		// then starts with "?" directly after the context path.
		if( forward == null || !FormUtil.isLocalPath(forward) )
			forward = "";
		
		// A missing action ends the request with NullPointerException before any operation runs.
		if (action == null) {
		  throw new NullPointerException("No action parameter!");
		}
		
		// Each branch sets nextPage with msg=0&msgd=0001 on success. On failure it sets
		// msg=1&msgd=0002 before rethrowing, so a caller that catches the exception can still read
		// the failure page.
		if(action.equals("updateReadMark")){
		 try{
			  updateReadMark(request);
			  nextPage = forward + "?msg=0&msgd=0001" + param + "&msgid=" + msgid;
		  }
		  catch (MessageHandlerException ree) {
			  nextPage = forward + "?msg=1&msgd=0002"  + param + "&msgid=" + msgid;
			  throw ree;
		  }
		}
		
		if(action.equals("create")){
		 try{
			  createRecord(request);
			  nextPage = forward + "?msg=0&msgd=0001" + param;
		  }
		  catch (MessageHandlerException ree) {
			  nextPage = forward + "?msg=1&msgd=0002" + param;
			  throw ree;
		  }
		}

		if (action.equals("update")) {
		  try {
			updateRecord(request);
			nextPage = forward + "?msg=0&msgd=0001" + param + "&msgid=" + msgid + "";
		  }
		  catch (MessageHandlerException ree) {
			nextPage = forward + "?msg=1&msgd=0002"  + param + "&msgid=" + msgid + "";
			throw ree;
		  }
		}

		if (action.equals("remove")) {
		  try {
			removeRecord(request);
			nextPage = forward + "?msg=0&msgd=0001" + param;
		  }
		  catch (MessageHandlerException ree) {
			nextPage = forward + "?msg=1&msgd=0002"  + param + "&msgid=" + msgid + "";
			throw ree;
		  }
		}
		
	    return null;
	 }
	 
	 /**
	  * 创建消息记录
	  * @param request
	  * @throws MessageHandlerException
	  */
	 private void createRecord(HttpServletRequest request) throws MessageHandlerException{
	 	Message message;
	 	
	 	try{
			MessageForm form = new MessageForm();
			
			form.setSndoperid(request.getParameter("sndoperid"));//发送人
		
			form.setSndtime(request.getParameter("sndtime"));//发送时间
			form.setReadmk(request.getParameter("readmk"));//读标志
			form.setReadtime(request.getParameter("readtime"));//读取时间

			form.setMsgtitle(request.getParameter("msgtitle"));//消息标题
			form.setMsgbody(request.getParameter("msgbody"));//消息内容
			
			//发送给多个人
			String rcvoperId = request.getParameter("rcvoperids");
			// rcvoperids is split on backticks, and StringTokenizer skips empty tokens, so
			// "u1``u2`" creates two messages. A missing parameter makes the tokenizer throw, and
			// the catch below wraps that in MessageHandlerException.
			StringTokenizer rcvoperIdSt = new StringTokenizer(rcvoperId,"`");
			String id="";
			
			//多次循环
			message = new Message();
			while(rcvoperIdSt.hasMoreTokens()){
				id = rcvoperIdSt.nextToken();
				// The same form is reused for every receiver, with only rcvoperid changed before
				// each create.
				form.setRcvoperid(id);//接受人
				message = new Message(form);
				message.create();
			}
			return;
	 	}catch (Exception e) {
	    throw new MessageHandlerException("Errors when Handler :\n " + e.toString());
	 	}	
	 }
	 
	 private void updateReadMark(HttpServletRequest request) throws MessageHandlerException{
	 	Message message;
	 	
	 	try{
			MessageForm form = new MessageForm();
			// One read time, taken once, is stamped on every id in msgids.
			form.setReadtime(DateUtils.getCurrDate());//读取时间

			//更新读取标志
			String msgids = request.getParameter("msgids");//消息号
			StringTokenizer msgidSt = new StringTokenizer(msgids,"`");
			String id="";
	
			//多次循环
			message = new Message();
			while(msgidSt.hasMoreTokens()){
				id = msgidSt.nextToken();
				form.setMsgid(id);
				message.updateReadMark(form.getMsgid(),form.getReadtime());
			}

	 	}catch (Exception e) {
	    throw new MessageHandlerException("Errors when Handler :\n " + e.toString());
	 	}
	 	return;	
	 }

	 /**
	  * 维护消息记录
	  * @param request
	  * @throws MessageHandlerException
	  */	 
	 private void updateRecord(HttpServletRequest request) throws MessageHandlerException{
	 	try{
			MessageForm form = new MessageForm();
			// Every field comes from a request parameter, and a parameter missing from the request
			// leaves null in the form.
			form.setMsgid(request.getParameter("msgid"));
			form.setSndoperid(request.getParameter("sndoperid"));
			form.setRcvoperid(request.getParameter("rcvoperid"));
			form.setSndtime(request.getParameter("sndtime"));
			form.setReadmk(request.getParameter("readmk"));
			form.setReadtime(request.getParameter("readtime"));
			form.setMsgtitle(request.getParameter("msgtitle"));
			form.setMsgbody(request.getParameter("msgbody"));
		
			Message message = new Message(form);
			message.store();
	 	}catch(Exception e){
	 		throw new MessageHandlerException("Errors when Handler :\n " + e.toString());
	 	}
	 }	 	 

	 /**
	  * 删除消息记录
	  * @param request
	  * @throws MessageHandlerException
	  */	 	 
	 private void removeRecord(HttpServletRequest request) throws MessageHandlerException{
		Message message;
		 
	 	try{
		 	MessageForm form = new MessageForm();
			form.setMsgid(request.getParameter("msgid"));
			
			//删除多条记录
			String msgids = request.getParameter("msgids");//消息号
			// Each backtick-separated id in msgids is removed through its own Message, and the
			// first token replaces the msgid set just above. If msgids has no tokens, nothing is
			// removed.
			StringTokenizer msgidSt = new StringTokenizer(msgids,"`");
			String id="";
	
			//多次循环
			message = new Message();
			while(msgidSt.hasMoreTokens()){
				id = msgidSt.nextToken();
				form.setMsgid(id);
				message = new Message(form);
				message.remove();
			}
			return;			
	 	}catch(Exception e){
	 		throw new MessageHandlerException("Errors when Handler :\n " + e.toString());
	 	}	
	 }	 	 
	 
	 /**
	  * 获得页面信息
	  * @return 返回页面信息
	  */
	 public String getNextPage() {
	  // Prefixes the context path, for example "/app" + "/msg/list.jsp?msg=0&msgd=0001".
	  return contextPath + nextPage;
	 }

}
