/*
 * Turns a posted model-tree request into one ModelTree operation and works out the page to go to
 * next. processRequest reads the request parameters into instance fields, checks them, and
 * dispatches on the action value to a helper. Each helper copies parameters into a new
 * ModelTreeForm and calls ModelTree. processRequest always returns null; the caller reads the
 * redirect target from getNextPage afterwards, on the same instance, because the result is kept
 * only in the fields set by the latest call.
 */
package org.solvelor.application.console.modeltree.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.modeltree.ModelTree;
import org.solvelor.application.console.modeltree.bean.ModelTreeForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * <p>Title: Public Model ModelTreeHandler</p>
 *
 * <p>Description: Hander of DWR information</p>
 */
public class ModelTreeHandler
    implements RequestHandler
{

  /*********************************
   * Variables
   *********************************/
  private String nextPage = "";
  /**
   * Overwritten by every processRequest call; only nextPage and contextPath are read again, by
   * getNextPage.
   */
  private String action = "";
  private String param = "";
  private String forward = "";
  private String contextPath = "";
  private String dataId = "";

  public Object processRequest(HttpServletRequest request)
      throws ModelTreeHandlerException
  {
    this.action = request.getParameter("action");
    this.forward = request.getParameter("forward");
    this.param = request.getParameter("param");
    this.contextPath = request.getContextPath();
    this.dataId = request.getParameter("dataId");

    // A missing param becomes empty so that concatenation adds nothing. Otherwise backticks become
    // ampersands, so extra query pairs can be passed in one parameter: "`a=1`b=2" becomes
    // "&a=1&b=2", which is appended after the status pair.
    if (param == null)
    {
      param = "";
    } else
    {
      param = param.replace('`', '&');
    }

    // A missing or non-local forward is blanked, so the redirect becomes a bare "?msg=..."
    // relative to the current page.
    if (forward == null || !isLocalPath(forward))
    {
      forward = "";
    }

    // Checked before any dispatch, so a request without an action runs no operation and sets no
    // nextPage.
    if (action == null)
    {
      throw new NullPointerException("No action parameter!");
    }

    /**
     * Insert table
     */
    if (action.equals("create"))
    {
      try
      {

        createRecord(request);
        // Success sets msg=0 and msgd=0001, followed by the rewritten param. For example, forward
        // "list.jsp" and param "&a=1" give "list.jsp?msg=0&msgd=0001&a=1".
        nextPage = forward + "?msg=0&msgd=0001" + param;
      } catch (ModelTreeHandlerException ree)
      {
        // The failure target (msg=1, msgd=0002) is stored before the rethrow, so getNextPage still
        // gives a failure page after the caller catches the exception.
        nextPage = forward + "?msg=1&msgd=0002" + param;
        throw ree;
      }
    }

    /**
     * Update table
     */
    if (action.equals("update"))
    {
      try
      {

        updateRecord(request);
        nextPage = forward + "?msg=0&msgd=0001" + param + "&dataId=" + dataId +
            "";

      } catch (ModelTreeHandlerException ree)
      {
        nextPage = forward + "?msg=1&msgd=0002" + param + "&dataId=" + dataId +
            "";
        throw ree;
      }
    }

    /**
     * Remove record
     */
    if (action.equals("remove"))
    {
      try
      {

        removeRecord(request);
        nextPage = forward + "?msg=0&msgd=0001" + param + "&dataId=" + dataId +
            "";

      } catch (ModelTreeHandlerException ree)
      {
        nextPage = forward + "?msg=1&msgd=0002" + param + "&dataId=" + dataId +
            "";
        throw ree;
      }
    }

    /**
     * Remove tree data by dataId
     */
    if (action.equals("removeById"))
    {
      try
      {

     	 // The two-element array from deleteRocketTree is used as is: element 0 becomes the msg
     	 // value and element 1 becomes failMsg, in place of the fixed status codes used by the
     	 // other actions.
     	 String[] msgd=removeByDataId(request);
        nextPage = forward + "?msg="+msgd[0]+"&msgd=0001&failMsg="+msgd[1]+ param + "&dataId=" + dataId +
            "";

      } catch (ModelTreeHandlerException ree)
      {
        nextPage = forward + "?msg=1&msgd=0002" + param + "&dataId=" + dataId +
            "";
        throw ree;
      }
    }

    // An action that matches none of the four names runs nothing and leaves nextPage unchanged.
    return null;
  }

  /**
   * Insert
   * @param request
   */
  private void createRecord(HttpServletRequest request)
      throws ModelTreeHandlerException
  {

    try
    {
      // No dataId is set for create, unlike update.
      ModelTreeForm form = new ModelTreeForm();
      
      
      form.setTmpDataId(request.getParameter("tmpDataId"));

      form.setPDataId(request.getParameter("pDataId"));

      form.setDataNm(request.getParameter("dataNm"));

      form.setAppDataId(request.getParameter("appDataId"));

      form.setRelDataCnt(request.getParameter("relDataCnt"));

      form.setPAppDataId(request.getParameter("pAppDataId"));

      form.setTaskNumId(request.getParameter("taskNumId"));

      form.setBatchId(request.getParameter("batchId"));

      form.setRocketId(request.getParameter("rocketId"));

      form.setDataLevel(request.getParameter("dataLevel"));

      form.setSortseq(request.getParameter("sortseq"));
      

      ModelTree modeltree = new ModelTree(form);
      modeltree.create();
    } catch (Exception e)
    {
      // Every exception, checked or not, is wrapped here, so the catch blocks in processRequest
      // see every failure from this helper.
      throw new ModelTreeHandlerException("Errors when Handler :\n " +
                                          e.toString());
    }
  }

  /**
   * Update
   * @param request
   */
  private void updateRecord(HttpServletRequest request)
      throws ModelTreeHandlerException
  {

    try
    {
      ModelTreeForm form = new ModelTreeForm();
      
      
      form.setTmpDataId(request.getParameter("tmpDataId"));

      // The dataId is set here and not in createRecord; it identifies the record that store()
      // writes.
      form.setDataId(request.getParameter("dataId"));

      form.setPDataId(request.getParameter("pDataId"));

      form.setDataNm(request.getParameter("dataNm"));

      form.setAppDataId(request.getParameter("appDataId"));

      form.setRelDataCnt(request.getParameter("relDataCnt"));

      form.setPAppDataId(request.getParameter("pAppDataId"));

      form.setTaskNumId(request.getParameter("taskNumId"));

      form.setBatchId(request.getParameter("batchId"));

      form.setRocketId(request.getParameter("rocketId"));

      form.setDataLevel(request.getParameter("dataLevel"));

      form.setSortseq(request.getParameter("sortseq"));
      
      ModelTree modeltree = new ModelTree(form);
      modeltree.store();
    } catch (Exception e)
    {
      throw new ModelTreeHandlerException("Errors when Handler :\n " +
                                          e.toString());
    }
  }
  /**
   * 删除一条记录
   * @throws ModelTreeHandlerException
   */
  private void removeRecord(HttpServletRequest request)
      throws ModelTreeHandlerException
  {

    try
    {
      ModelTreeForm form = new ModelTreeForm();
 
      // dataId is the only field set; every other field of the form keeps its default.
      form.setDataId(request.getParameter("dataId"));

      ModelTree modeltree = new ModelTree(form);
      modeltree.remove();
    }
    catch(Exception e)
    {
      throw new ModelTreeHandlerException("Errors when Handler :\n " +
                                          e.toString());
    }
  }
  
  
  /**
   * 根据dataId级联删除表单树数据以及表单历史数据
   * @param request
   * @return String[]
   * @throws ModelTreeHandlerException
   */
  private String[] removeByDataId(HttpServletRequest request)
  throws ModelTreeHandlerException
{
	String [] msg = new String[2];
	try
	{
		
		String dataId=request.getParameter("dataId");
		// The no-argument ModelTree is used here, and the dataId goes directly to deleteRocketTree
		// instead of through a form.
		ModelTree modelTree=new ModelTree();
	
		msg=modelTree.deleteRocketTree(dataId);
	} catch (Exception e) 
	{
		throw new ModelTreeHandlerException("Errors when Handler :\n " +
		                              e.toString());
	}

	return msg;
}

  
  public String getNextPage()
  {
    // Prefixing the context path turns the relative target into a path under the application; for
    // example "/app" + "list.jsp?msg=0..." gives "/app" followed by that target.
    return contextPath + nextPage;
  }

  /**
   * Whether the given path refers to a page of this application,
   * i.e. carries no scheme and no host.
   */
  private static boolean isLocalPath(String path)
  {
    // Any control character below 0x20, or any backslash, rejects the path outright.
    for (int i = 0; i < path.length(); i++)
    {
      if (path.charAt(i) < 0x20 || path.charAt(i) == '\\')
      {
        return false;
      }
    }
    // A leading "//" names a host without a scheme, so it is rejected.
    if (path.startsWith("//"))
    {
      return false;
    }
    // With no colon there can be no scheme, so the path is local.
    int colon = path.indexOf(':');
    if (colon < 0)
    {
      return true;
    }
    // end becomes the first of '/', '?' or '#', or the string length if none of them occurs; a
    // scheme's colon would have to come before that point.
    int end = path.length();
    int slash = path.indexOf('/');
    int query = path.indexOf('?');
    int hash = path.indexOf('#');
    if (slash >= 0 && slash < end)
    {
      end = slash;
    }
    if (query >= 0 && query < end)
    {
      end = query;
    }
    if (hash >= 0 && hash < end)
    {
      end = hash;
    }
    return colon > end;
  }

}
