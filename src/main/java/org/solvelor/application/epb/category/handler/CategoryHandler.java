/*
 * Handles a category request from an HTTP form. processRequest reads action, forward, param and
 * categoryId, then creates, updates or removes a category through Category, and records creates
 * and updates through LogAdtApp. Removal first consults Category and CodeUsed to decide whether it
 * may proceed. The outcome is written into nextPage as a query string with a msg flag (0 on the
 * success paths, 1 otherwise) and a msgd code, followed by the extra param text. Request values
 * live in instance fields, so getNextPage must be called after processRequest on the same handler,
 * and a handler holds one request's state at a time.
 */
package org.solvelor.application.epb.category.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.category.Category;
import org.solvelor.application.epb.category.CategoryException;
import org.solvelor.application.epb.category.bean.CategoryForm;
import org.solvelor.application.epb.codeused.CodeUsed;
import org.solvelor.application.epb.codeused.CodeUsedException;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * Title Category Description Request Event Handler
 */
public class CategoryHandler implements RequestHandler
{

	/**
	 * Path and query string built by processRequest and prefixed with contextPath in getNextPage.
	 * It keeps its earlier value, "" on a new handler, when the action is none of create, update
	 * or remove.
	 */
	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";

	private String categoryId = "";

	/**
	 * processRequest
	 * 
	 * @param request
	 * @return Object
	 * @throws CategoryHandlerException
	 */
	public Object processRequest(HttpServletRequest request) throws CategoryHandlerException
	{

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();

		this.categoryId = request.getParameter("categoryId");

		// Backticks stand in for '&' so that extra query text can ride inside one parameter. For
		// example, "`page=2`size=10" becomes "&page=2&size=10", ready to append after msgd.
		if (param == null)
			param = "";
		else
			param = param.replace('`', '&');

		// A forward that FormUtil.isLocalPath does not accept is dropped. The redirect then
		// becomes just "?msg=..." under the context path.
		if (forward == null || !FormUtil.isLocalPath(forward))
			forward = "";

		// Without an action no branch can be chosen, so the request is refused with an exception
		// rather than returning null silently.
		if (action == null)
			throw new NullPointerException("No action parameter!");

		if (action.equals("create"))
		{
			try
			{
        String categoryCode = request.getParameter("categoryCode");
        
        // When hasCategoryByCode is true, the result is msg=1, msgd=1001 and the method returns at
        // once, so nothing is inserted or logged.
        if(new Category().hasCategoryByCode(categoryCode)){
          nextPage = forward + "?" + "msg" + "=1" + "&" + "msgd" + "=1001" + param;
          return null;
        } else{
          // createRecord both inserts and writes the audit entry. An exception from either step
          // reaches the catch below and sets msgd=0002.
          createRecord(request);
          nextPage = forward + "?" + "msg" + "=0" + "&" + "msgd" + "=0001" + param;
        }
				
			}
			catch (CategoryHandlerException ree)
			{
				nextPage = forward + "?" + "msg" + "=1" + "&" + "msgd" + "=0002" + param;
				throw ree;
			}
      catch (CategoryException ce)
      {
        nextPage = forward + "?" + "msg" + "=1" + "&" + "msgd" + "=0002" + param ;
        // A failure in the code lookup is wrapped using its toString, without a message code.
        throw new CategoryHandlerException(ce.toString());
      }
		}

		if (action.equals("update"))
		{
			try
			{
				updateRecord(request);
				// categoryId is concatenated as read from the request. If the parameter was
				// absent, this appends "&categoryId=null".
				nextPage = forward + "?" + "msg" + "=0" + "&" + "msgd" + "=0001" + param + "&categoryId=" + this.categoryId + "";
			}
			catch (CategoryHandlerException ree)
			{
				// msgd takes the message code carried by the exception, which updateRecord copies
				// from a CategoryException when that was the cause.
				nextPage = forward + "?" + "msg" + "=1" + "&" + "msgd" + "=" + ree.getMsgcd() + param + "&categoryId=" + this.categoryId + "";
				throw ree;
			}
		}

		if (action.equals("remove"))
		{
			try
			{
			  // canDelete runs before the metadata check, so a CodeUsed failure ends the request
			  // even for a metadata category.
			  String mark = canDelete(request);
	      String categoryId = request.getParameter("categoryId");
	      
				// The checks run in order. A metadata category gives msgd=1003; otherwise a usage
				// mark other than "0" gives 1002; only when both checks pass is the record
				// removed.
				if(new Category().isMetadata(categoryId)){
				  nextPage = forward + "?" + "msg" + "=1" + "&" + "msgd" + "=1003" + param + "&categoryId=" + categoryId + "";
				}else if(!mark.equals("0")){
				  nextPage = forward + "?" + "msg" + "=1" + "&" + "msgd" + "=1002" + param + "&categoryId=" + categoryId + "";				  
				}else{
          removeRecord(request);
          nextPage = forward + "?" + "msg" + "=0" + "&" + "msgd" + "=0001" + param;
        }
			}
			catch (CategoryHandlerException ree)
			{
				nextPage = forward + "?" + "msg" + "=1" + "&" + "msgd" + "=" + ree.getMsgcd() + param;
				throw ree;
			}
      catch (CategoryException ce)
      {
        nextPage = forward + "?" + "msg" + "=1" + "&" + "msgd" + "=0002" + param ;
        throw new CategoryHandlerException(ce.getMessage());
      }
		}

		return null;
	}

	/**
	 * createRecord
	 * 
	 * @param request
	 * @throws CategoryHandlerException
	 */
	private void createRecord(HttpServletRequest request) throws CategoryHandlerException
	{
		try
		{
			CategoryForm form = new CategoryForm();
			form.setCategoryCode(request.getParameter("categoryCode"));
			form.setCategoryKind(request.getParameter("categoryKind"));
			form.setCategoryName(request.getParameter("categoryName"));
			form.setCategoryType(request.getParameter("categoryType"));
			form.setDefaultCodeId(request.getParameter("defaultCodeId"));
			form.setMetadata(request.getParameter("metadata"));

			Category category = new Category(form);
			category.create();

			StringBuffer msgSb = new StringBuffer();
			msgSb.append( "[\u5ba1\u8ba1\u6570\u636e\u9879:] \u79cd\u7c7b\u4ee3\u7801" );
			msgSb.append( "[\u503c\u57df:] " );
			msgSb.append( form.getCategoryCode() );
			msgSb.append( "[\u5ba1\u8ba1\u6570\u636e\u9879:] \u7c7b\u578b\u5f62\u5f0f" );
			msgSb.append( "[\u503c\u57df:] " );
			msgSb.append( form.getCategoryKind() );
			msgSb.append( "[\u5ba1\u8ba1\u6570\u636e\u9879:] \u79cd\u7c7b\u540d\u79f0" );
			msgSb.append( "[\u503c\u57df:] " );
			msgSb.append( form.getCategoryName() );
			msgSb.append( "[\u5ba1\u8ba1\u6570\u636e\u9879:] \u7c7b\u578b" );
			msgSb.append( "[\u503c\u57df:] " );
			msgSb.append( form.getCategoryType() );
			msgSb.append( "[\u5ba1\u8ba1\u6570\u636e\u9879:] \u6570\u636e\u5b57\u5178\u9ed8\u8ba4\u503c" );
			msgSb.append( "[\u503c\u57df:] " );
			msgSb.append( form.getDefaultCodeId() );
			msgSb.append( "[\u5ba1\u8ba1\u6570\u636e\u9879:] \u662f\u5426\u662f\u5143\u6570\u636e" );
			msgSb.append( "[\u503c\u57df:] " );
			msgSb.append( form.getMetadata() );
			// Audit entry for the insert: the detailed field list, the BAS_CODE label, the session
			// id and user id read from session attributes, and a short summary of code and name.
			// It runs after create inside the same try, so a logging failure is reported as a
			// failed create even though the row was already inserted.
			LogAdtApp.writeLog( msgSb.toString(), "BAS_CODE", (String) request.getSession().getAttribute("SESSION_ID"), "ADT_CREATE", "[\u6570\u636e\u9879:]\u79cd\u7c7b\u4ee3\u7801    [\u503c\u57df:]" + form.getCategoryCode() + "    [\u6570\u636e\u9879:]\u79cd\u7c7b\u540d\u79f0    [\u503c\u57df:]" + form.getCategoryName(), (String) request.getSession().getAttribute("SESSION_USER_USERID") );
		}
		catch ( Exception e )
		{
			throw new CategoryHandlerException( e.toString() );
		}
	}

	/**
	 * updateRecord
	 * 
	 * @param request
	 * @throws CategoryHandlerException
	 */
	private void updateRecord(HttpServletRequest request) throws CategoryHandlerException
	{
		try
		{
			CategoryForm form = new CategoryForm();
			form.setCategoryCode( request.getParameter("categoryCode") );
			form.setCategoryId(request.getParameter("categoryId"));
			form.setCategoryKind(request.getParameter("categoryKind"));
			form.setCategoryName(request.getParameter("categoryName"));
			form.setCategoryType(request.getParameter("categoryType"));
			form.setDefaultCodeId(request.getParameter("defaultCodeId"));
			form.setMetadata(request.getParameter("metadata"));
			
			Category category = new Category(form);
			category.store();

			StringBuffer msgSb = new StringBuffer();
			msgSb.append("[\u5ba1\u8ba1\u6570\u636e\u9879:] \u79cd\u7c7bID");
			msgSb.append("[\u503c\u57df:] ");
			msgSb.append(form.getCategoryId());
			msgSb.append("[\u5ba1\u8ba1\u6570\u636e\u9879:] \u79cd\u7c7b\u4ee3\u7801");
			msgSb.append("[\u503c\u57df:] ");
			msgSb.append(form.getCategoryCode());
			msgSb.append("[\u5ba1\u8ba1\u6570\u636e\u9879:] \u7c7b\u578b\u5f62\u5f0f");
			msgSb.append("[\u503c\u57df:] ");
			msgSb.append(form.getCategoryKind());
			msgSb.append("[\u5ba1\u8ba1\u6570\u636e\u9879:] \u79cd\u7c7b\u540d\u79f0");
			msgSb.append("[\u503c\u57df:] ");
			msgSb.append(form.getCategoryName());
			msgSb.append("[\u5ba1\u8ba1\u6570\u636e\u9879:] \u7c7b\u578b");
			msgSb.append("[\u503c\u57df:] ");
			msgSb.append(form.getCategoryType());
			msgSb.append("[\u5ba1\u8ba1\u6570\u636e\u9879:] \u6570\u636e\u5b57\u5178\u9ed8\u8ba4\u503c");
			msgSb.append("[\u503c\u57df:] ");
			msgSb.append(form.getDefaultCodeId());
			msgSb.append("[\u5ba1\u8ba1\u6570\u636e\u9879:] \u662f\u5426\u662f\u5143\u6570\u636e");
			msgSb.append("[\u503c\u57df:] ");
			msgSb.append(form.getMetadata());
			// Same layout as the create audit entry, with the category id added at the front of
			// both the detail and the summary.
			LogAdtApp.writeLog(msgSb.toString(), "BAS_CODE", (String) request.getSession().getAttribute("SESSION_ID"), "ADT_UPDATE", "[\u6570\u636e\u9879:]\u79cd\u7c7bID    [\u503c\u57df:]" + form.getCategoryId() + "    [\u6570\u636e\u9879:]\u79cd\u7c7b\u540d\u79f0    [\u503c\u57df:]" + form.getCategoryName(), form.getCategoryId());
		}
		catch (CategoryException e)
		{
			// Keeps the CategoryException message code so processRequest can place it in msgd. Any
			// other exception is wrapped without a code.
			throw new CategoryHandlerException(e.toString(), e.getMsgcd());
		}
		catch (Exception e)
		{
			throw new CategoryHandlerException(e.toString());
		}
	}

	/**
	 * removeRecord
	 * 
	 * @param request
	 * @throws CategoryHandlerException
	 */
	private void removeRecord(HttpServletRequest request) throws CategoryHandlerException
	{
		try
		{
			CategoryForm form = new CategoryForm();
			// categoryId is passed as read, so a comma-separated list reaches Category.remove
			// unchanged.
			form.setCategoryId(request.getParameter("categoryId"));
			Category category = new Category(form);
			category.remove();	
		}
		catch (CategoryException e)
		{
			throw new CategoryHandlerException( e.toString(), e.getMsgcd() );
		}
	}
	
	/**
   * canDelete
   * 
   * @param request
   * @return String
   * @throws CategoryHandlerException
   */
	private String canDelete( HttpServletRequest request ) throws CategoryHandlerException
	{
	  // Starts at "1". It becomes "0" only when CodeUsed returns a count equal to the string "0";
	  // any other count, such as "2", leaves "1".
	  String mark = "1";
    try
    {
      String categoryId = request.getParameter("categoryId");
      
      String count = new CodeUsed().getCanDeleteListCount(categoryId);
      
      if(count.equals("0")){
        mark = "0";
      }
    }
    catch(CodeUsedException e)
    {
      throw new CategoryHandlerException(e.toString(), e.getMsgcd());
    }
    
    return mark;
  }

	/**
	 * getNextPage
	 * 
	 * @return String
	 */
	public String getNextPage()
	{
		// Example: context path "/app", forward "/cat/list.jsp", a successful action and no param
		// give "/app/cat/list.jsp?msg=0&msgd=0001".
		return contextPath + nextPage;
	}
}
