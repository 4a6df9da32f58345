package org.solvelor.application.console.modeltree.handler;

import org.solvelor.application.console.modeltree.ModelTree;
import org.solvelor.application.console.modeltree.bean.ModelTreeForm;

/**
 * <p>Title: Public Model ModelTreeDWRHandler</p>
 *
 * <p>Description: DWR Hander of DWR information</p>
 */
public class ModelTreeDWRHandler {

  /*********************************
   * Variables
   *********************************/
	protected ModelTreeForm form = null;
	/**
	 * Built from the form passed to each call.
	 */
	private ModelTree bo= null;
	
  public ModelTreeDWRHandler() {
  }
  
  /**
   * bo
   * 
   * @param form
   * @return
   */
  private ModelTree getBO(ModelTreeForm form)
  {
  	bo = new ModelTree(form);
  	return bo;
  }
  
  /**
   * create
   * 
   * @param form
   * @return
   */
  public boolean create(ModelTreeForm form)
  throws ModelTreeHandlerException
  {
  	// Returns true on success; any failure comes back as an exception, never as false.
  	boolean flag = false;
  	try
  	{
  		getBO(form).create();
  		flag = true;
  	}
  	catch (Exception e)
  	{
  		// Only the message text of the cause is kept, not the cause itself.
  		throw new ModelTreeHandlerException(e.toString());
  	}
  	return flag;
  }
	/**
	 * store
	 * @param form
	 * @return
	 * @throws ModelTreeHandlerException
	 */
  public boolean store(ModelTreeForm form)
  throws ModelTreeHandlerException
  {
  	boolean flag = false;
  	try
  	{
  		getBO(form).store();
  		flag = true;
  	}
  	catch (Exception e)
  	{
  		throw new ModelTreeHandlerException(e.toString());
  	}
  	return flag;
  }
	/**
	 * remove
	 * @param form
	 * @return
	 * @throws ModelTreeHandlerException
	 */
  public boolean remove(ModelTreeForm form)
  throws ModelTreeHandlerException
  {
  	boolean flag = false;
  	try
  	{
  		getBO(form).remove();
  		flag = true;
  	}
  	catch (Exception e)
  	{
  		throw new ModelTreeHandlerException(e.toString());
  	}
  	return flag;
  }
	/**
	 * removeById
	 * @param form
	 * @return
	 * @throws ModelTreeHandlerException
	 */
  public boolean removeById(ModelTreeForm form)
  throws ModelTreeHandlerException
  {
  	boolean flag = false;
  	try
  	{
  		getBO(form).deleteRocketTree(form.getDataId());
  		flag = true;
  	}
  	catch (Exception e)
  	{
  		throw new ModelTreeHandlerException(e.toString());
  	}
  	return flag;
  }
}
