/*
 * Handles create, update and remove requests for a category item, chosen by the "action" request
 * parameter, and records where the browser should go next. processRequest reads the parameters
 * into fields and runs the action through Category, CodeUsed, CodeRelation and Code. It then
 * stores a result URL that carries a msg and msgd pair. getNextPage returns that URL with the
 * context path in front. Because the result lives in instance fields, getNextPage must be called
 * after processRequest and reflects only the latest call; processRequest itself always returns
 * null.
 */
package org.solvelor.application.console.category.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.category.Category;
import org.solvelor.application.console.category.CategoryException;
import org.solvelor.application.epb.category.bean.CategoryForm;
import org.solvelor.application.console.code.Code;
import org.solvelor.application.console.coderelation.CodeRelation;
import org.solvelor.application.console.codeused.CodeUsed;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * 分类项信息的请求处理。
 */
public class CategoryHandler implements RequestHandler
{
	/**
	 * Result path built by processRequest from forward, a msg/msgd pair and param. It is not reset
	 * at the start of a call, so an action that matches no branch leaves the previous value in
	 * place.
	 */
	private String nextPage = "" ;
	private String action = "";
	/**
	 * Extra query text appended to every result URL; after processRequest it is either empty or
	 * the caller's value with backticks turned into ampersands.
	 */
	private String param = "" ;
	private String forward = "";
	private String contextPath = "";
	private String categoryId = "" ;

	public CategoryHandler()
	{
		super() ;
	}

	/**
	 * 处理分类项请求
	 * 
	 * @param request
	 * @return Object
	 * @throws CategoryHandlerException
	 */
	public Object processRequest (HttpServletRequest request) throws CategoryHandlerException
	{
		// Each call overwrites all request fields, so one instance carries the state of one
		// request at a time.
		action = request.getParameter("action") ;
		forward = request.getParameter("forward") ;
		param = request.getParameter("param") ;
		contextPath = request.getContextPath() ;
		categoryId = request.getParameter("categoryId");

		//clear up the split character :"`"
		if( param == null )
		{
			param = "" ;
		}
		else
		{
			// Backticks stand in for ampersands inside the param value, e.g. "`page=2`size=10"
			// becomes "&page=2&size=10" and can be appended directly after the msgd pair.
			param = param.replace('`', '&') ;
		}

		// A missing forward, or one that FormUtil.isLocalPath rejects, becomes empty, so the
		// result URL begins with the query string alone.
		if ( forward == null || !FormUtil.isLocalPath(forward) )
		{
			forward = "" ;
		}

		// Any action other than create, update or remove falls through to the final return with
		// nextPage untouched.
		if( action == null )
		{
			throw new NullPointerException("No action parameter!") ;
		}

		if( action.equals("create") )
		{
			try
			{
				String categoryCode = request.getParameter("categoryCode") ;
				Category category = new Category() ;
				
				// An existing category code stops the create with msgd 1001 and nothing written.
				// createRecord wraps its own errors, so the CategoryException catch below can only
				// come from the Category constructor or this lookup.
				if( category.hasCategoryByCode(categoryCode) ) // 已经有该项的存在
				{
					nextPage = forward + "?msg=1&msgd=1001" + param;
					return null;
				}
				// 在这个地方创建分类项
				createRecord(request) ;
				nextPage = forward + "?msg=0&msgd=0001" + param ;
			}
			catch( CategoryHandlerException ree )
			{
				// The failure URL is set before rethrowing, so getNextPage still yields msgd 0002
				// if the caller catches the exception.
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree ;
			}
			catch( CategoryException ce )
			{
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw new CategoryHandlerException(ce.toString()) ;
			}
		}
		else if ( action.equals("update") )
		{
			try
			{
				updateRecord(request) ;
				// Update results carry the request's categoryId on both success and failure. No
				// CategoryException catch is needed because updateRecord wraps every exception.
				nextPage = forward + "?msg=0&msgd=0001" + param + "&categoryId=" +categoryId + "" ;
			}
			catch( CategoryHandlerException ree )
			{
				nextPage = forward + "?msg=1&msgd=0002" + param+ "&categoryId=" +categoryId + "";
				throw ree ;
			}
		}
		else if ( action.equals("remove") )
		{// 的到传过来的 ID,向后台传值
			try
			{
				// canDelete runs before the metadata check, so a CodeUsed failure aborts the
				// remove even for a metadata category. Any mark other than "0" is treated as in
				// use (msgd 1002).
				String mark = canDelete(request);
				String categoryId = request.getParameter("categoryId");
				Category category = new Category() ;
				// Metadata categories are refused with msgd 1003 before the in-use check is
				// applied.
				if( category.isMetadata(categoryId) )  // 是原数据不能删除
				{
					nextPage = forward + "?msg=1&msgd=1003" + param + "&categoryId=" +categoryId + "" ;
					return null;
				}
				 // 正在使用中的数据项不能删除
				if ( !mark.equals("0") )
				{
					nextPage = forward + "?msg=1&msgd=1002" + param+ "&categoryId=" +categoryId + "";
					return null;
				}
				removeRecord(request) ;
				// A successful remove leaves categoryId out of the result URL, unlike the failure
				// branches.
				nextPage = forward + "?msg=0&msgd=0001" + param ;
			}
			catch( CategoryHandlerException ree )
			{
				nextPage = forward + "?msg=1&msgd=0002" + param+ "&categoryId=" +categoryId + "";
				throw ree ;
			}
			catch( CategoryException ce)
			{
				// This branch passes ce.getMessage(), while the create branch passes
				// ce.toString(), which also includes the class name.
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw new CategoryHandlerException(ce.getMessage());
			}
		}

		return null;
	}

	/**
	 * 判断此分类项是否能被删除。
	 * 现在是根据其分类项下属的条目项是不是有被其它数据使用的来判断
	 * 如果是则不能，否则是可以的
	 * 将此结果返回前台
	 * @param request
	 * @throws CategoryHandlerException
	 */
	private String canDelete(HttpServletRequest request) throws CategoryHandlerException
	{
		// mark starts as "1" but is replaced by the CodeUsed result; any exception from CodeUsed
		// is rethrown and never turned into a default mark.
		String mark = "1";
		try
		{
			String categoryId = request.getParameter("categoryId");
			CodeUsed codeUsed = new CodeUsed(); // 根据具体项目需要更改
			mark = codeUsed.canDelete(categoryId) ;
		}
		catch( Exception e )
		{
			throw new CategoryHandlerException("Errors when Handler :\n " + e.toString()) ;
		}
		return mark ;
	}
	/**
	 * 调用bean,创建分类项
	 * @param request
	 * @throws CategoryHandlerException
	 */
	private void createRecord (HttpServletRequest request) throws CategoryHandlerException
	{
		try
		{
			// All form values come straight from request parameters; a parameter that is absent
			// reaches the form as null.
			CategoryForm form = new CategoryForm() ;
			form.setCategoryCode(request.getParameter("categoryCode")) ;
			form.setCategoryName(request.getParameter("categoryName")) ;
			form.setCategoryType(request.getParameter("categoryType")) ;
			form.setCategoryKind(request.getParameter("categoryKind")) ;
			form.setDefaultCodeId(request.getParameter("defaultCodeId")) ;
			form.setMetadata(request.getParameter("metadata")) ;

			Category category = new Category(form) ;
			category.create() ;
		}
		catch( Exception e )
		{
			// Catching Exception turns runtime errors from Category into CategoryHandlerException
			// as well, with the original toString() text as the message.
			throw new CategoryHandlerException("Errors when Handler :\n " + e.toString()) ;
		}
	}

	/**
	 * 调用bean,更新分类项
	 * @param request
	 * @throws CategoryHandlerException
	 */
	private void updateRecord (HttpServletRequest request) throws CategoryHandlerException
	{
		try
		{
			CategoryForm form = new CategoryForm() ;
			form.setCategoryId(request.getParameter("categoryId")) ;
			form.setCategoryCode(request.getParameter("categoryCode")) ;
			form.setCategoryName(request.getParameter("categoryName")) ;
			form.setCategoryType(request.getParameter("categoryType")) ;
			form.setCategoryKind(request.getParameter("categoryKind")) ;
			form.setDefaultCodeId(request.getParameter("defaultCodeId")) ;
			form.setMetadata(request.getParameter("metadata")) ;

			Category category = new Category(form) ;

			category.store() ;
		}
		catch( Exception e )
		{
			throw new CategoryHandlerException("Errors when Handler :\n " + e.toString()) ;
		}
	}

	/**
	 * 调用Bean，删除分类项
	 * 调用外部Bean，删除关联的条目项、使用记录和码值关系
	 * 
	 * @param request
	 * @throws CategoryHandlerException
	 */
	private void removeRecord (HttpServletRequest request) throws CategoryHandlerException
	{
		try
		{
			// Only categoryId is set. Dependent rows are removed by that id before the category
			// itself, one call after another, with no rollback of its own. A failure midway leaves
			// the earlier deletions done and skips the rest.
			CategoryForm form = new CategoryForm() ;
			form.setCategoryId(request.getParameter("categoryId")) ;
			Category category = new Category(form) ;

			// 删除该分类项相关的码值关系: first, as they are matched through the category's codes
			CodeRelation codeRelation = new CodeRelation() ;
			codeRelation.removeByCategoryId(form.getCategoryId()) ;

			// 其次删除该分类项下的条目项
			Code code = new Code() ;
			code.removeByCategoryId(form.getCategoryId()) ;

			// 其次删除条目项的使用记录
			CodeUsed codeUsed = new CodeUsed() ;
			codeUsed.removeByCategoryId(form.getCategoryId()) ;

			// 最后删除分类项本身
			category.remove() ;
		}
		catch( Exception e )
		{
			throw new CategoryHandlerException("Errors when Handler :\n " + e.toString()) ;
		}
	}

	/**
	 * 获得下一页面的url
	 * 
	 * @return next page url
	 */
	public String getNextPage()
	{
		// Example: context path "/app", forward "/cat/list.jsp" and param "`p=2" after a
		// successful create give "/app/cat/list.jsp?msg=0&msgd=0001&p=2".
		return contextPath+nextPage ;
	}
}
