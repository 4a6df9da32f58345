package org.solvelor.application.epb.acl.handler;

import org.solvelor.application.epb.acl.Acl;
import org.solvelor.application.console.acl.bean.AclForm;

/**
 * Wraps the Acl create, store and remove calls. Each returns true on success and otherwise throws.
 */
public class AclDWRHandler {
	//表单语柄
	protected AclForm form = null;
	//业务对象
	private Acl bo = null;

		/**
	 * 获取业务对象
	 */
	private Acl getBO(AclForm mainForm) {
		//业务对象为空或表单不同时创建
		if (bo == null || form != mainForm) {
			// The Acl is built from the form passed in and reused only while the same form
			// is passed again.
			form = mainForm;
			bo = new Acl(mainForm);
		}
		return bo;
	}
	
	/**
	 * 创建
	 * @param aclForm 表单Form，承载信息
	 * @exception AclHandlerException 
	 */
	public boolean create(AclForm aclForm) throws AclHandlerException {
		boolean flag = false;
		try {
			getBO(aclForm).create();
			flag = true;
		} catch (Exception e) {
			// Any failure becomes AclHandlerException with only the cause's text and no message
			// code.
			throw new AclHandlerException(e.toString());
		}
		return flag;
	}
	
	/**
	 * 保存
	 * @param aclForm 表单Form，承载信息
	 * @exception AclHandlerException 
	 */
	public boolean store(AclForm aclForm) throws AclHandlerException {
		boolean flag = false;
		try {
			getBO(aclForm).store();
			flag = true;
		} catch (Exception e) {
			throw new AclHandlerException(e.toString());
		}
		return flag;
	}
	
	/**
	 * 删除
	 * @param aclForm 表单Form，承载信息
	 * @exception AclHandlerException 
	 */
	public boolean remove(AclForm aclForm) throws AclHandlerException {
		boolean flag = false;
		try {
			getBO(aclForm).remove();
			flag = true;
		} catch (Exception e) {
			throw new AclHandlerException(e.toString());
		}
		return flag;
	}
		
}
