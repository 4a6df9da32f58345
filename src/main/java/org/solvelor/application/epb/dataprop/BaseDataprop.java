/*
 * Business object for data properties that forwards each operation to a DatapropDAO built lazily
 * from the form it holds. Each method maps DAO errors to DatapropException with code "0004" and
 * connection errors to code "0002". Callers therefore see a single checked exception type. The
 * form has to be in place before the first DAO access, because the DAO is created once from it and
 * reused for the rest of the object's life.
 */
package org.solvelor.application.epb.dataprop;

import java.util.ArrayList;

import org.solvelor.application.console.dataprop.bean.DatapropForm;
import org.solvelor.application.epb.dataprop.dao.DatapropDAO;
import org.solvelor.application.epb.dataprop.dao.DatapropDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseDataprop extends AbstractBO {

    /**
     * Passed to the DAO constructor on first use. Assigning a different form to this field
     * afterwards does not change the form an already created DAO was given.
     */
    protected DatapropForm form = null;

    private DatapropDAO dao = null;
    
    public BaseDataprop(){
        form = new DatapropForm();
    }
    
    public BaseDataprop(DatapropForm form){
        this.form = form;
    }
    
    /**
     * Creates the DAO on the first call and returns the cached one after that. If construction
     * fails with a connection error, dao stays null, code "0002" is thrown, and the next call
     * tries again.
     */
    protected DatapropDAO getDAO() throws DatapropException{
        if(dao == null){
            try {
                dao = new DatapropDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new DatapropException(ce, "0002");
            }
        }
        return dao;
    }
    
    /*
     * 创建，存储，删除
     */
    public void create() throws DatapropException {
        try {
            getDAO().create();
        } catch (DatapropDAOException te) {
            throw new DatapropException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DatapropException(ce, "0002");
        }
    }
    
    public void store() throws DatapropException {
        try {
            getDAO().store();
        } catch (DatapropDAOException te) {
            throw new DatapropException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DatapropException(ce, "0002");
        }
    }

    public void remove() throws DatapropException {
        try {
            getDAO().remove();
        } catch (DatapropDAOException te) {
            throw new DatapropException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DatapropException(ce, "0002");
        }
    }

    
    /*
     * 按id查询记录列表
     */
	public ArrayList getDatapropById(String id) throws DatapropException {
		try {
            return getDAO().getDatapropById(id);
        }
        catch(DatapropDAOException te) {
            throw new DatapropException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DatapropException(ce, "0002");
        }
	}
    
    /**
     * 获取所有的数据属性
     * @return
     * @throws DatapropException
     */
    public ArrayList getAllDataprop() throws DatapropException {
		try {
            return getDAO().getAllDataprop();
        }
        catch(DatapropDAOException te) {
            throw new DatapropException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DatapropException(ce, "0002");
        }
	}
	
    /**
     * 获取所有的数据属性数量
     * @return
     * @throws DatapropException
     */
    public String getAllDatapropCount() throws DatapropException {
        String count = "";
		try {
            // The total is fetched through getCountByCond with an empty condition, while getCount
            // below calls the DAO's own getCount. Both return the number as a String.
            count = getDAO().getCountByCond("");
            return count;
        }
        catch(DatapropDAOException te) {
            throw new DatapropException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DatapropException(ce, "0002");
        }
    }

    public String getCount() throws DatapropException {
        String count = "";
		try {
            count = getDAO().getCount();
            return count;
        }
        catch(DatapropDAOException te) {
            throw new DatapropException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new DatapropException(ce, "0002");
        }
    }
    
}
