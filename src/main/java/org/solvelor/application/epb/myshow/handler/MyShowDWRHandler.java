/*
 * Exposes create, store and remove on a MyShowForm as handler calls: each builds a fresh MyShow
 * from the form, runs the matching operation and turns any exception into a MyShowHandlerException
 * carrying the original's text.
 */
package org.solvelor.application.epb.myshow.handler;

import org.solvelor.application.console.myshow.MyShow;
import org.solvelor.application.console.myshow.bean.MyShowForm;

public class MyShowDWRHandler {

	protected MyShowForm form = null;
	private MyShow bo=null;
	/**
	 * Builds a new MyShow on every call and also keeps it in bo, so bo only holds the object from
	 * the latest call.
	 */
	private MyShow getBO(MyShowForm form) {
		bo= new MyShow(form);
		return bo;
	}
	public boolean create(MyShowForm form) throws  MyShowHandlerException {
		boolean flag=false;
		try {
			MyShow bo = getBO(form);
			bo.create();
			flag=true;
		} catch (Exception e) {
			throw new MyShowHandlerException(e.toString());
		}
		return flag;
	}
	public boolean store(MyShowForm form) throws MyShowHandlerException {
		boolean flag=false;
		try {
			MyShow bo = getBO(form);
			bo.store();
			flag=true;
		} catch (Exception e) {
			throw new MyShowHandlerException(e.toString());
		}
		return flag;
	}
	public boolean remove(MyShowForm form) throws MyShowHandlerException {
		boolean flag=false;
		try {
			MyShow bo = getBO(form);
			bo.remove();
			flag=true;
		} catch (Exception e) {
			throw new MyShowHandlerException(e.toString());
		}
		return flag;

	}

}
