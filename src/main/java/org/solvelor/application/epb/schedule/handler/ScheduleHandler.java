/*
 * Turns a schedule page request into a create, update or remove call on Schedule, then records
 * which page to show next. processRequest reads the action, forward, param and scheduleID
 * parameters into fields. It builds a ScheduleForm from the request and runs the operation. It
 * then sets nextPage to the forward page plus a msg/msgd query, which reports success (msg=0) or
 * failure (msg=1, with the exception's message code). getNextPage is meant to be called after
 * processRequest, and prefixes the context path. On failure nextPage is set before the exception
 * is rethrown, so the failure page can still be read.
 */
package org.solvelor.application.epb.schedule.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.schedule.Schedule;
import org.solvelor.application.epb.schedule.ScheduleException;
import org.solvelor.application.epb.schedule.bean.ScheduleForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * 处理 Schedule 页面的请求
 * 业务处理完成后，将页面路径保存在 nextPage 中
 */
public class ScheduleHandler implements RequestHandler
{
	/**
	 * processRequest overwrites these fields on each call, and getNextPage reads them afterwards.
	 */
	private String			  nextPage	 = "";
	private String			  action	 = "";
	private String			  param		 = "";
	private String			  forward	 = "";
	private String 			  contextPath = "";

	/**
	 * Left null when the request has no scheduleID, and string concatenation then writes
	 * scheduleID=null into the page address.
	 */
	private String scheduleID		 = "";

	/**
	 * 根据 action 参数执行相应操作，并设置下一个页面的地址
	 * 
	 * @param request
	 * @throws ScheduleHandlerException
	 */
	public Object processRequest(HttpServletRequest request) throws ScheduleHandlerException
	{
		action = request.getParameter("action");
		forward = request.getParameter("forward");  //从哪个页面发出的请求
		param = request.getParameter("param");  //提交时带的参数
		contextPath = request.getContextPath();
		
		//获取页面中的标识字段值
		scheduleID = request.getParameter("scheduleID");
		if ( param == null )
		{
			param = "";
		}
		else
		{
			// Lets a page pass extra query pairs without a literal &: a param of `page=2 becomes
			// &page=2, which is appended after msgd.
			param = param.replace('`','&');  //将'`'用ASCII(38)'&'替换
		}
		
		// Anything missing or not local is replaced by an empty string, so the next page becomes
		// just the query string under the context path.
		if ( forward == null || !isLocalPath(forward) )
		{
			forward = "";
		}

		if ( action == null )
		{
			// A missing action fails here as an unchecked exception, not as
			// ScheduleHandlerException, and nextPage is left unchanged.
			throw new NullPointerException("No action parameter!");
		}
		//创建一条新的记录，如果失败，将会抛出异常
		if ( action.equals("create")  )
		{
			try{
				createRecord(request);
				// Example: forward /s/list.jsp, param &page=2 and scheduleID 7 give
				// /s/list.jsp?msg=0&msgd=0001&page=2&scheduleID=7.
				nextPage = forward + "?msg=0&msgd=0001"+ param +"&scheduleID="+ scheduleID +"";
			}
			catch (ScheduleHandlerException  ree){
				// The failure address carries the message code from the exception, and is stored
				// before rethrowing.
				nextPage = forward + "?msg=1&msgd="+ ree.getMsgcd()+ param +"&scheduleID="+ scheduleID +"";
				throw ree;
			}
			
		}
		//更新一条已有的记录，如果失败，将会抛出异常
		if ( action.equals("update")  )
		{
			try{
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001"+ param +"&scheduleID="+ scheduleID +"";
			}
			catch (ScheduleHandlerException  ree){
				nextPage = forward + "?msg=1&msgd="+ ree.getMsgcd()+ param +"&scheduleID="+ scheduleID +"";
				throw ree;
			}
			
		}
		//删除一条已有的记录，如果失败，将会抛出异常
		if ( action.equals("remove")  )
		{
			try{
				removeRecord(request);
				// The scheduleID is left out of the address, unlike create and update.
				nextPage = forward + "?msg=0&msgd=0001"+ param +"";
			}
			catch (ScheduleHandlerException  ree){
				nextPage = forward + "?msg=1&msgd="+ ree.getMsgcd()+ param +"";
				throw ree;
			}
			
		}

		// Always returns null; an action other than the three above does nothing and keeps the
		// nextPage from any earlier call.
		return null;
	}

	/**
	 * 根据HttpServletRequest 中的参数生成一个 ScheduleForm 并调用 Schedule类创建一个新的对象 
	 * 
	 * @param request
	 * @throws ScheduleHandlerException
	 */
	private void createRecord(HttpServletRequest request) throws ScheduleHandlerException
	{
		try
		{
			// Create reads no scheduleID from the request, unlike update and remove.
			ScheduleForm form = new ScheduleForm();
			
			form.setSchedulenm(request.getParameter("schedulenm"));
			form.setComm(request.getParameter("comm"));
			form.setRunBegintime(request.getParameter("runBegintime"));
			form.setInterval(request.getParameter("interval"));
			form.setExeccnt(request.getParameter("execcnt"));
			form.setWhat(request.getParameter("what"));
			form.setCrtuserid(request.getParameter("crtuserid"));
			form.setCrtusernm(request.getParameter("crtusernm"));
			form.setLastexectime(request.getParameter("lastexectime"));
			form.setExecuserid(request.getParameter("execuserid"));
			form.setExecusernm(request.getParameter("execusernm"));
			form.setEnabled(request.getParameter("enabled"));
			
			Schedule schedule = new Schedule(form);

			schedule.create();
		}
		catch ( ScheduleException e )
		{
			// Keeps both the message and the message code, which processRequest places in msgd.
			throw new ScheduleHandlerException(e.toString(),e.getMsgcd());
		}
	}

	/**
	 * 根据HttpServletRequest 中的参数生成一个 ScheduleForm 并调用 Schedule类更新一个已有的对象 
	 * @param request
	 * @throws ScheduleHandlerException
	 */
	private void updateRecord(HttpServletRequest request) throws ScheduleHandlerException
	{
		try
		{
			ScheduleForm form = new ScheduleForm();

			// Unlike create, the form carries the record's identifier, which tells store which
			// record to change.
			form.setScheduleID(request.getParameter("scheduleID"));
			
			form.setSchedulenm(request.getParameter("schedulenm"));
			form.setComm(request.getParameter("comm"));
			form.setRunBegintime(request.getParameter("runBegintime"));
			form.setInterval(request.getParameter("interval"));
			form.setExeccnt(request.getParameter("execcnt"));
			form.setWhat(request.getParameter("what"));
			form.setCrtuserid(request.getParameter("crtuserid"));
			form.setCrtusernm(request.getParameter("crtusernm"));
			form.setLastexectime(request.getParameter("lastexectime"));
			form.setExecuserid(request.getParameter("execuserid"));
			form.setExecusernm(request.getParameter("execusernm"));
			form.setEnabled(request.getParameter("enabled"));
			
			Schedule schedule = new Schedule(form);

			schedule.store();
		}
		catch ( ScheduleException e )
		{
			throw new ScheduleHandlerException(e.toString(),e.getMsgcd());
		}
	}

	/**
	 * 根据HttpServletRequest 中的参数生成一个 ScheduleForm 并调用 Schedule类删除一个已有的对象 
	 * @param request
	 * @throws ScheduleHandlerException
	 */
	private void removeRecord(HttpServletRequest request) throws ScheduleHandlerException
	{
		try
		{
			ScheduleForm form = new ScheduleForm();

			// Only the identifier is set, because removal needs nothing else.
			form.setScheduleID(request.getParameter("scheduleID"));
			
			Schedule schedule = new Schedule(form);

			schedule.remove();
		}
		catch ( ScheduleException e )
		{
			throw new ScheduleHandlerException(e.toString(),e.getMsgcd());
		}
	}

	/**
	 * 判断页面地址是否为本应用内的路径（不含协议和主机）
	 * @param path
	 * @return 是否为本应用内的路径
	 */
	private static boolean isLocalPath(String path)
	{
		// Rejects protocol-relative forms such as //host and backslash variants.
		if ( path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\") )
		{
			return false;
		}
		int colon = path.indexOf(':');
		if ( colon < 0 )
		{
			return true;
		}
		for ( int i = 0; i < colon; i++ )
		{
			char c = path.charAt(i);
			if ( c == '/' || c == '?' || c == '#' )
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取下一个转发页面的地址
	 * @return 下一个页面的地址
	 */
	public String getNextPage()
	{
		// Example: contextPath /app with nextPage /s/list.jsp?msg=0&msgd=0001 gives
		// /app/s/list.jsp?msg=0&msgd=0001.
		return contextPath + nextPage;
	}
}
