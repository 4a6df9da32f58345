package org.solvelor.application.epb.wfactivenode;

import org.solvelor.application.framework.base.BaseException;

/**
 * WfActiveNodeException class 设置 WfActiveNode 的基本异常信息.
 */
public class WfActiveNodeException extends BaseException{

  /**
	 *   构造函数.
	 */
	public WfActiveNodeException (){
		super();
	}

	  /**
	   *   构造函数，参数:String Message.
	   */
	  public WfActiveNodeException(String str){
			super(str);
		}

	  /**
	   *   构造函数，参数:String Message String MsgCd.
	   */
	  public WfActiveNodeException(String str , String msgcd){
			super(str , msgcd);
	  }

	  /**
	   *   构造函数，参数:Exception e.
	   */
	  public WfActiveNodeException(Exception e){
		super(e.toString());
	  }

	  /**
	   *   构造函数，参数:Exception e String MsgCd.
	   */
	  public WfActiveNodeException(Exception e , String msgcd){
		super(e.toString() , msgcd);
	  }
}
