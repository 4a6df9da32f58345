/*
 * Handles a servlet request that creates, updates or removes an operator-class record, chosen by
 * the action parameter, and records the page to show next. processRequest reads action, forward,
 * param, operclassid and the context path into instance fields, runs the matching private routine,
 * and builds nextPage as a query string carrying a msg flag (0 after success, 1 otherwise) and a
 * msgd code. getNextPage must be called after processRequest to get that page with the context
 * path in front. Each routine fills an OperClassForm from request parameters and hands it to
 * OperClass, and failures are rethrown as OperClassHandlerException with the message code kept.
 */
package org.solvelor.application.epb.operclass.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.employeeclassdata.EmployeeClassData;
import org.solvelor.application.epb.employeeclassdata.EmployeeClassDataException;
import org.solvelor.application.epb.operclass.OperClass;
import org.solvelor.application.epb.operclass.OperClassException;
import org.solvelor.application.epb.operclass.bean.OperClassForm;
import org.solvelor.application.epb.operclassdata.OperClassData;
import org.solvelor.application.epb.operclassdata.OperClassDataException;
import org.solvelor.application.epb.roleclassdata.RoleClassData;
import org.solvelor.application.epb.roleclassdata.RoleClassDataException;
import org.solvelor.application.epb.userclassdata.UserClassData;
import org.solvelor.application.epb.userclassdata.UserClassDataException;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class OperClassHandler implements RequestHandler
{
	/**
	 * 下一个要显示的JSP页面的名称
	 **/
	private String nextPage = "";
	
	/**
	 * 从前一个JSP页面中获得的要对该表进行操作的方法名称
	 **/
	private String action = "";
	
	/**
	 * 从前一个JSP页面中获得的附加参数
	 **/
	private String param = "";
	
	/**
	 * 调用下一个JSP页面的方式，forward
	 **/
	private String forward = "";
	
	/**
	 * 容器的Context名称
	 */
	private String contextPath = "";
	
	/**
	 * 操作的operclassid
	 */
	private String operclassid = "";
		
	/**
	 *	构造方法
	 */
	public OperClassHandler()
	{
	}

	/**
	 *	处理数据库操作请求
	 *
	 */
	public Object processRequest(HttpServletRequest request) throws OperClassHandlerException
	{		
		// These fields are overwritten on each call, so an instance holds the state of the last
		// request only, until getNextPage reads it.
		action = request.getParameter("action");
		forward=request.getParameter("forward");		 
		param = request.getParameter("param");
		this.contextPath = request.getContextPath();
		
		this.operclassid = request.getParameter("operclassid");
		
		// Each backtick in param becomes '&', so several extra query parameters fit in one value:
		// "`page=2`size=10" becomes "&page=2&size=10" and is appended after the msgd code.
		if( param == null )	{param = "";}else {param=param.replace('`','&');}
		if( forward == null ) {forward = "";}
		// A missing action fails at once with an unchecked exception rather than an
		// OperClassHandlerException, and nextPage is left as it was.
		if( action == null )
		{
			throw new NullPointerException("No action parameter!");
		}
		//method creating
		if (action.equals("create"))
		{
			try
			{
				createRecord(request);
				// Example: forward "/list.jsp", param "&p=1" after replacement and operclassid "7"
				// give "/list.jsp?msg=0&msgd=0001&p=1&operclassid=7"; if operclassid was absent,
				// the text "null" is appended.
				nextPage =  forward + "?msg=0&msgd=0001"+param +"&operclassid=" +this.operclassid +"";
			}
			catch(OperClassHandlerException ree)
			{
				// nextPage is set with msg=1 and the exception's code before the rethrow, so a
				// caller that catches the exception can still read getNextPage.
				nextPage =  forward + "?msg=1&msgd="+ree.getMsgcd()+param +"&operclassid=" +this.operclassid +"";
				throw ree;
			}

		}
		//method updating
		if (action.equals("update"))
		{
			try
			{
				updateRecord(request);
				nextPage =  forward + "?msg=0&msgd=0001"+param+"&operclassid=" +this.operclassid +"";

			}
			catch(OperClassHandlerException ree)
			{
				nextPage =  forward + "?msg=1&msgd="+ree.getMsgcd()+param+"&operclassid=" +this.operclassid +"";
				throw ree;
			}
		}
		//method removing
		if (action.equals("remove"))
		{
			try
			{
				String operclassid = request.getParameter("operclassid");
				// A record for which isMetadata is true is not removed: nextPage gets msg=1 with
				// code 1003, and no exception is thrown.
				if(new OperClass().isMetadata(operclassid)){
					nextPage =  forward + "?msg=1&msgd=1003"+ param+"&operclassid=" +operclassid +"";
				}else{
					removeRecord(request);
					// The operclassid is not appended here, unlike the other branches.
					nextPage =  forward + "?msg=0&msgd=0001" + param;
				}
			}
			catch(OperClassHandlerException ree)
			{
				nextPage =  forward + "?msg=1&msgd="+ree.getMsgcd()+param;
				throw ree;
			}catch(OperClassException e){
				nextPage =  forward + "?msg=1&msgd="+ e.getMsgcd()+param;
				throw new OperClassHandlerException(e.toString(),e.getMsgcd());	

			}
		}

		// The result is always null; the outcome is read through getNextPage.
		return null;
	}

	/**
	 *	Create a OperClass record
	 *
	 */
	private void createRecord(HttpServletRequest request) throws OperClassHandlerException
	{
		try
		{
			OperClassForm form = new OperClassForm();

			form.setCalfunid(request.getParameter("calfunid"));
			form.setClasstp(request.getParameter("classtp"));
			form.setComm(request.getParameter("comm"));
			form.setCrtoperid(request.getParameter("crtoperid"));
			form.setCrtopernm(request.getParameter("crtopernm"));
			form.setCrtopersessid(request.getParameter("crtopersessid"));
			form.setCrttime(request.getParameter("crttime"));
			form.setLstchgoperid(request.getParameter("lstchgoperid"));
			form.setLstchgopernm(request.getParameter("lstchgopernm"));
			form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
			form.setLstchgtime(request.getParameter("lstchgtime"));
			form.setMetadata(request.getParameter("metadata"));
			form.setOperclasscd(request.getParameter("operclasscd"));
			form.setOperclassdtp(request.getParameter("operclassdtp"));
			form.setOperclassnm(request.getParameter("operclassnm"));			
			OperClass operclass = new OperClass(form);
			operclass.create();
		}
		catch(OperClassException e)
		{
			throw new OperClassHandlerException(e.toString(),e.getMsgcd());
		}
	}

	/**
	 *	Store a OperClass record
	 *
	 */
	private void updateRecord(HttpServletRequest request) throws OperClassHandlerException
	{
		try
		{
			OperClassForm form = new OperClassForm();
			form.setCalfunid(request.getParameter("calfunid"));
			form.setClasstp(request.getParameter("classtp"));
			form.setComm(request.getParameter("comm"));
			form.setCrtoperid(request.getParameter("crtoperid"));
			form.setCrtopernm(request.getParameter("crtopernm"));
			form.setCrtopersessid(request.getParameter("crtopersessid"));
			form.setCrttime(request.getParameter("crttime"));
			form.setLstchgoperid(request.getParameter("lstchgoperid"));
			form.setLstchgopernm(request.getParameter("lstchgopernm"));
			form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
			form.setLstchgtime(request.getParameter("lstchgtime"));
			form.setMetadata(request.getParameter("metadata"));
			form.setOperclasscd(request.getParameter("operclasscd"));
			form.setOperclassdtp(request.getParameter("operclassdtp"));
			// Unlike createRecord, the update form also takes operclassid from the request.
			form.setOperclassid(request.getParameter("operclassid"));
			form.setOperclassnm(request.getParameter("operclassnm"));

			OperClass operclass = new OperClass(form);
			operclass.store();
		}
		catch( OperClassException e )
		{
			throw new OperClassHandlerException( e.toString(),e.getMsgcd() );
		}

	}

	/**
	 *	Remove a OperClass record, according to primary key
	 *
	 */

	private void removeRecord(HttpServletRequest request) throws OperClassHandlerException
	{
		try
		{
			OperClassForm form = new OperClassForm();
			form.setOperclassid(request.getParameter("operclassid"));
			OperClass operclass = new OperClass(form);
			// The removeByOperClassId calls on the four data classes run before
			// operclass.remove(); if any step throws, the later steps do not run, and the error
			// becomes an OperClassHandlerException with the same message code.
			new OperClassData().removeByOperClassId(form.getOperclassid());
			new UserClassData().removeByOperClassId(form.getOperclassid());
			new RoleClassData().removeByOperClassId(form.getOperclassid());
			new EmployeeClassData().removeByOperClassId(form.getOperclassid());
			operclass.remove();
		}
		catch(OperClassException e)
		{
			throw new OperClassHandlerException(e.toString(),e.getMsgcd());
		}
		catch(OperClassDataException e)
		{
			throw new OperClassHandlerException(e.toString(),e.getMsgcd());
		}
		catch(UserClassDataException e)
		{
			throw new OperClassHandlerException(e.toString(),e.getMsgcd());
		}
		catch(EmployeeClassDataException e)
		{
			throw new OperClassHandlerException(e.toString(),e.getMsgcd());
		}
		catch(RoleClassDataException e)
		{
			throw new OperClassHandlerException(e.toString(),e.getMsgcd());
		}
		
	}

	/**
	 * 返回下一个要显示的JSP页面的名称
	 **/
	public String getNextPage(){ return this.contextPath + this.nextPage;}
}
