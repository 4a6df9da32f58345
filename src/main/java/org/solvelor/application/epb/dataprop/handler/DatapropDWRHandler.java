package org.solvelor.application.epb.dataprop.handler;

import org.solvelor.application.epb.dataprop.Dataprop;
import org.solvelor.application.console.dataprop.bean.DatapropForm;

/**
 * Exposes create, store and remove on Dataprop. Each returns true on success and otherwise throws,
 * so false is never returned.
 */
public class DatapropDWRHandler {
	protected DatapropForm form = null;
	
	private Dataprop bo = null;
	/**
	 * Method getBO.
	 * @param form
	 * @return Dataprop
	 */
	private Dataprop getBO(DatapropForm form) {
		bo = new Dataprop(form);
		return bo;
	}
	/**
	 * Method create.
	 * @param form
	 * @return boolean
	 * @throws DatapropHandlerException
	 */
	public boolean create(DatapropForm form) throws DatapropHandlerException{
		boolean flag=false;
		try {
			getBO(form).create();
			flag=true;
		}catch(Exception e){
			// Only the failure text is kept; the original exception is not chained.
			throw new DatapropHandlerException(e.toString());
		}
		return flag;
	}
	/**
	 * Method store.
	 * @param form
	 * @return boolean
	 * @throws DatapropHandlerException
	 */
	public boolean store(DatapropForm form) throws DatapropHandlerException{
		boolean flag=false;
		try {
			getBO(form).store();
			flag=true;
		}catch(Exception e){
			throw new DatapropHandlerException(e.toString());
		}
		return flag;
	}
	/**
	 * Method remove.
	 * @param form
	 * @return boolean
	 * @throws DatapropHandlerException
	 */
	public boolean remove(DatapropForm form) throws DatapropHandlerException{
		boolean flag=false;
		try {
			getBO(form).remove();
			flag=true;
		}catch(Exception e){
			throw new DatapropHandlerException(e.toString());
		}
		return flag;
	}
	

}
