/*
 * Business object for code records that hands each operation to a CodeDAO built from its form. It
 * turns DAO errors into a CodeException with message code "0004" and connection errors into one
 * with "0002". The DAO is created on first use and then reused, so it stays bound to the form this
 * object held at that moment.
 */
package org.solvelor.application.epb.code;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeForm;
import org.solvelor.application.epb.code.dao.CodeDAO;
import org.solvelor.application.epb.code.dao.CodeDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseCode extends AbstractBO {
    protected CodeForm form = null;
    private CodeDAO dao = null;
    
    /** Creates a new instance of BaseCode */
    
    public BaseCode() {
        // Without an argument an empty CodeForm is used, so the DAO built later still receives a
        // form object.
        form = new CodeForm();
    }
    
    public BaseCode(CodeForm form) {
        this.form = form;
    }
    
    /**
     * Creates the DAO lazily; a connection failure here is reported as "0002" and leaves dao null,
     * so the next call tries again.
     */
    protected CodeDAO getDAO() throws CodeException {
        if(dao == null) {
            try {
                dao = new CodeDAO(form);
            }catch(ConnectionDAOException ce) {
                throw new CodeException(ce,"0002");
            }
        }
        return dao;
    }
    
    public void create() throws CodeException {
        
        try{
            getDAO().create();
        }catch(CodeDAOException te) {
            throw new CodeException(te,"0004");
        }
        catch(ConnectionDAOException ce) {
            throw new CodeException(ce,"0002");
        }
        
    }
    
    public void store() throws CodeException {
        
        try{
            getDAO().store();
        }catch(CodeDAOException te) {
            throw new CodeException(te,"0004");
        }catch(ConnectionDAOException ce) {
            throw new CodeException(ce,"0002");
        }
    }
    
    public void remove() throws CodeException {
        
        try  {
            getDAO().remove();
        }catch(CodeDAOException te) {
            throw new CodeException(te,"0004");
        }catch(ConnectionDAOException ce) {
            throw new CodeException(ce,"0002");
        }
    }
    
    
    public ArrayList getCodeById(String id) throws CodeException {
        
        try  {
            return getDAO().getCodeById(id);
        }catch(CodeDAOException te) {
            throw new CodeException(te,"0004");
        }catch(ConnectionDAOException ce) {
            throw new CodeException(ce,"0002");
        }
    }
    
    
    public ArrayList getAllCode() throws CodeException {
        
        try  {
            return getDAO().getAllCode();
        }catch(CodeDAOException te) {
            throw new CodeException(te,"0004");
        }catch(ConnectionDAOException ce) {
            throw new CodeException(ce,"0002");
        }
    }
    
    
    public String getAllCodeCount() throws CodeException {
        String count = "";
        try  {
            // An empty condition string is passed to count across all records, whereas getCount
            // calls the DAO's no-argument count.
            count = getDAO().getCountByCond("");
        }catch(CodeDAOException te) {
            throw new CodeException(te,"0004");
        }catch(ConnectionDAOException ce) {
            throw new CodeException(ce,"0002");
        }
        return count;
    }
    
    
    public String getCount() throws CodeException {
        String count = "";
        try  {
            count = getDAO().getCount();
        }catch(CodeDAOException te) {
            throw new CodeException(te,"0004");
        }catch(ConnectionDAOException ce) {
            throw new CodeException(ce,"0002");
        }
        return count;
    }
    
}
