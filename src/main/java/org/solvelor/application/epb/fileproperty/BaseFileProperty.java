/*
 * Business object that sends create, store, remove, lookup and count requests for file-attribute
 * records to a FilePropertyDAO built around this object's form. The DAO is made on first use and
 * kept for later calls on the same instance, so each operation goes through one DAO. Every method
 * turns a FilePropertyDAOException into a FilePropertyException with code "0004" and a
 * ConnectionDAOException into one with code "0002". Callers either pass a filled form to the
 * constructor or let the no-argument constructor supply an empty one.
 */
package org.solvelor.application.epb.fileproperty;

import java.util.ArrayList;

import org.solvelor.application.epb.fileproperty.bean.FilePropertyForm;
import org.solvelor.application.epb.fileproperty.dao.FilePropertyDAO;
import org.solvelor.application.epb.fileproperty.dao.FilePropertyDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * &nbsp;&nbsp;附件属性 BO 类
 * <br>
 */
public class BaseFileProperty extends AbstractBO { 

	// {{ Variable definitions.
	protected FilePropertyForm form = null;
	/**
	 * Built on the first getDAO call and then reused; it is constructed with the form current at
	 * that moment, and a later reassignment of the protected form field is not handed to an
	 * already built DAO.
	 */
	private FilePropertyDAO dao = null;
	// }} Post Code : Variable definitions

	// {{ Constructors.
	/**
	 * create BaseFileProperty from FilePropertyForm
	 * @param mForm 附件属性 Struts ActionForm
	 */
	
	public BaseFileProperty() { 
		// Gives getDAO a non-null form to pass to the DAO when no form is supplied.
		form = new FilePropertyForm();
	}

	public BaseFileProperty(FilePropertyForm mForm) { 
		form = mForm;
	}
	// }} Post Code : Constructors

	protected FilePropertyDAO getDAO() throws FilePropertyException {
		if (dao == null) {
		    try { 
				dao = new FilePropertyDAO(form);
		    }catch(ConnectionDAOException ce){
			 // When construction fails, dao stays null, so the next call tries to build it again.
			 throw new FilePropertyException(ce,"0002");
		    }
		}
		return dao;
	}
    

    /**
     * create FilePropertyBean.
     */
	public void create() throws FilePropertyException{
		try { 
			// A FilePropertyException from getDAO itself passes through unchanged with code
			// "0002"; only exceptions thrown by the DAO call are re-coded here.
			getDAO().create();
		} catch(FilePropertyDAOException te){
			throw new FilePropertyException(te,"0004");
		} catch(ConnectionDAOException ce){
		        throw new FilePropertyException(ce,"0002");
		}
	}


    /**
     * store FilePropertyBean.
     */
	public void store() throws FilePropertyException{
		try { 
			getDAO().store();
		} catch(FilePropertyDAOException te){
			throw new FilePropertyException(te,"0004");
		} catch(ConnectionDAOException ce){
		        throw new FilePropertyException(ce,"0002");
		}
        }


    /**
     * remove FilePropertyBean.
     */
    public void remove() throws FilePropertyException{
	try { 
	    getDAO().remove();
	} catch(FilePropertyDAOException te){
	    throw new FilePropertyException(te,"0004");
	} catch(ConnectionDAOException ce){
	        throw new FilePropertyException(ce,"0002");
	}
    }


    /**
     * get One FilePropertyBean By Id.
     * @return ArrayList arrayList
     */

    public ArrayList  getFilePropertyById(String id) throws FilePropertyException{
	ArrayList al;
	try { 
		// Returns whatever list the DAO produces for this id; being a list, it may hold zero or
		// several records.
		al = getDAO().getFilePropertyById(id);
	} catch(FilePropertyDAOException te){
		throw new FilePropertyException(te,"0004");
	} catch(ConnectionDAOException ce){
	        throw new FilePropertyException(ce,"0002");
	}
	return al;
    }


    /**
     * get All FilePropertyBean.
     * @return ArrayList arrayList
     */


    public ArrayList getAllFileProperty() throws FilePropertyException{
	ArrayList al;
	try { 
		al = getDAO().getAllFileProperty();
	} catch(FilePropertyDAOException te){
		throw new FilePropertyException(te,"0004");
	} catch(ConnectionDAOException ce){
	        throw new FilePropertyException(ce,"0002");
	}
	return al;
    }

    
    
    public String getAllFilePropertyCount() throws FilePropertyException{
	// The "" start value is never returned: the DAO result overwrites it, or an exception leaves
	// the method.
	String count = "";
	try { 
		// Asks the DAO to count with an empty condition string, and returns the count as the
		// String the DAO gives back.
		count = getDAO().getCountByCond("");
	} catch(FilePropertyDAOException te){
		throw new FilePropertyException(te,"0004");
	} catch(ConnectionDAOException ce){
	        throw new FilePropertyException(ce,"0002");
	}
	return count;
    }


     /**
     * get Count.

     * @return String count
     */

	public String getCount() throws FilePropertyException{
	// As in getAllFilePropertyCount, "" is only a placeholder and is either replaced or never
	// returned.
	String count = "";
	try { 
		count = getDAO().getCount();
	} catch(FilePropertyDAOException te){
		throw new FilePropertyException(te,"0004");
	} catch(ConnectionDAOException ce){
	        throw new FilePropertyException(ce,"0002");
	}
	return count;
    }
    
}
