/*
 * Offers create, store and remove of a visit record, plus an XML import, as plain return-value
 * methods around a HisVisit business object built from a HisVisitForm. Any exception from the
 * business object is rethrown as HisVisitHandlerException, carrying only the original exception's
 * text.
 */
package org.solvelor.application.epb.hisvisit.handler;

import org.solvelor.application.epb.hisvisit.HisVisit;
import org.solvelor.application.epb.hisvisit.bean.HisVisitForm;

public class HisVisitDWRHandler {

	protected HisVisitForm form=null;

	private HisVisit bo=null;

	/**
	 * Builds a new HisVisit on every call and overwrites bo, so the field only ever holds the
	 * object from the latest call and is never reused.
	 */
	private HisVisit getBO(HisVisitForm form){

		bo = new HisVisit(form);

		return bo;
	}

	/**
	 * 增加his_adt_visit表记录
	 * @param form
	 * @return
	 * @throws HisVisitHandlerException
	 */
	public boolean create(HisVisitForm form) throws HisVisitHandlerException{
		boolean flag = false;
		try {
			
			//增加his_adt_visit表记录
			getBO(form).create();
			// Reached only if the business call returns normally; a failure leaves by the
			// exception, so the method returns true or throws, never false.
			flag = true;
			
		} catch(Exception e) {
			// Uses the one-argument constructor, so no message code travels with the wrapped
			// error.
			throw new HisVisitHandlerException(e.toString());
		}
		return flag;
	}
	
	/**
	 * 更新his_adt_visit表记录
	 * @param form
	 * @return
	 * @throws HisVisitHandlerException
	 */
	public boolean store(HisVisitForm form) throws HisVisitHandlerException{
		boolean flag = false;
		try {
			
			//更新his_adt_visit表记录
			getBO(form).store();
			flag = true;
			
		} catch(Exception e) {
			throw new HisVisitHandlerException(e.toString());
		}
		return flag;
	}
	
	/**
	 * 删除his_adt_visit表记录
	 * @param form
	 * @return
	 * @throws HisVisitHandlerException
	 */
	public boolean remove(HisVisitForm form) throws HisVisitHandlerException{
		boolean flag = false;
		try {
			
			//删除his_adt_visit表记录
			getBO(form).remove();
			flag = true;
			
		} catch(Exception e) {
			throw new HisVisitHandlerException(e.toString());
		}
		return flag;
	}
	
	/**
	 * xml to data
	 * @param filename
	 * @return
	 * @throws HisVisitHandlerException
	 */
	public String xmlToData(String filename) throws HisVisitHandlerException{
		String myqryid = "";
		try {

			// A fresh, empty local form that hides the form field; the import takes its data from
			// the file, not from this form.
			HisVisitForm form = new HisVisitForm();
			myqryid = getBO(form).xmlToData2(filename);

		} catch(Exception e) {
			throw new HisVisitHandlerException(e.toString());
		}
		
		return myqryid;
	}

	public static void main(String[] args) {
		
		try {
			
			String id = new HisVisitDWRHandler().xmlToData("C:/LOG_BAK/2009-09.xml");
			
			System.out.println(id);
			
		} catch (HisVisitHandlerException ex) {
			
			ex.printStackTrace();
			
		}
		
	}

}
