/*
 * Error type for Datapermission; the Exception constructor keeps only the cause's toString text,
 * not the cause itself.
 */
package org.solvelor.application.console.datapermission;

import org.solvelor.application.framework.base.BaseException;

public class DatapermissionException extends BaseException{

	  public DatapermissionException(){
	  }
	  
	  public DatapermissionException(String str){
	    super(str);
	  }
	  
	  public DatapermissionException(Exception e){
	    super(e.toString());
	  }
}
