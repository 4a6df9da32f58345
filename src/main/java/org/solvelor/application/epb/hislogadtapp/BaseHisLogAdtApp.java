/*
 * Business object for history-log records that passes each operation to a HisLogAdtAppDAO and
 * turns data-layer failures into HisLogAdtAppException with a message code. The DAO is built
 * lazily from the form on first use and then reused, so every call on one instance works on the
 * same DAO. DAO errors map to code "0004". Connection errors map to "0002", whether they are
 * raised while building the DAO or during a call.
 */
package org.solvelor.application.epb.hislogadtapp;

import java.util.ArrayList;

import org.solvelor.application.epb.hislogadtapp.bean.HisLogAdtAppForm;
import org.solvelor.application.epb.hislogadtapp.dao.HisLogAdtAppDAO;
import org.solvelor.application.epb.hislogadtapp.dao.HisLogAdtAppDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseHisLogAdtApp extends AbstractBO {

    /**
     * Set by a constructor and handed to the DAO when the DAO is first built; assigning a new form
     * object afterwards does not reach a DAO that already exists.
     */
    protected HisLogAdtAppForm form = null;
    private HisLogAdtAppDAO dao = null;
    
    public BaseHisLogAdtApp() {
        form = new HisLogAdtAppForm();
    }
    
    public BaseHisLogAdtApp(HisLogAdtAppForm form){
        this.form = form;
    }
    
    /**
     * Every operation goes through this method rather than the dao field, so the DAO exists before
     * use; a failed construction leaves dao null, so the next call tries again.
     */
    protected HisLogAdtAppDAO getDAO() throws HisLogAdtAppException {
        if (dao == null) {
            try{
                dao = new HisLogAdtAppDAO(form);
            }catch(ConnectionDAOException ce){
                throw new HisLogAdtAppException(ce, "0002");
            }
        }
        return dao;
    }

    public void create() throws HisLogAdtAppException {
        try {
            getDAO().create();
        }catch(HisLogAdtAppDAOException te) {
            throw new HisLogAdtAppException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new HisLogAdtAppException(ce, "0002");
        }
    }

    public void store() throws HisLogAdtAppException {
        try {
            getDAO().store();
        }catch(HisLogAdtAppDAOException te) {
            throw new HisLogAdtAppException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new HisLogAdtAppException(ce, "0002");
        }
    }

    public void remove() throws HisLogAdtAppException {
        try {
            getDAO().remove();
        }catch(HisLogAdtAppDAOException te) {
            throw new HisLogAdtAppException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new HisLogAdtAppException(ce, "0002");
        }        
    }
    
    /**
     * The id is passed to the DAO unchanged, and the result comes back as a raw ArrayList whose
     * element type is set by the DAO.
     */
    public ArrayList getHisLogAdtAppById(String id) throws HisLogAdtAppException {
        try{
            return getDAO().getHisLogAdtAppById(id);
        }catch(HisLogAdtAppDAOException te) {
            throw new HisLogAdtAppException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new HisLogAdtAppException(ce, "0002");
        }
    }

    //获取所有在表中的记录
    public ArrayList getAllHisLogAdtApp() throws HisLogAdtAppException {
        try{
            return getDAO().getAllHisLogAdtApp();
        }catch(HisLogAdtAppDAOException te) {
            throw new HisLogAdtAppException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new HisLogAdtAppException(ce, "0002");
        }
    }

    //获取所有在表中的记录的总数
    public String getAllHisLogAdtAppCount() throws HisLogAdtAppException {
        try{
            // Unlike getCount, which takes no argument, this method goes through the DAO's
            // condition-based count; the count comes back as a String, not a number.
            return getDAO().getCountByCond("");
        }catch(HisLogAdtAppDAOException te) {
            throw new HisLogAdtAppException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new HisLogAdtAppException(ce, "0002");
        }
    }

    //获取主键在表中的记录数
    public String getCount() throws HisLogAdtAppException {
        try{
            return getDAO().getCount();
        }catch(HisLogAdtAppDAOException te) {
            throw new HisLogAdtAppException(te, "0004");
        }catch(ConnectionDAOException ce){
            throw new HisLogAdtAppException(ce, "0002");
        }
    }
    
}
