/*
 * Adds audit check-key operations to BaseDatacrckey, each run through the cached DAO against
 * routines in the database package pk_audit. gencrckey and copycrckey call stored procedures.
 * isUpdated builds a SELECT of fun_comparecrckey from dual and reads the first value returned. The
 * Datacrckey must be built with a form the DAO can connect with.
 */
package org.solvelor.application.epb.datacrckey;

import java.util.ArrayList;

import org.solvelor.application.epb.datacrckey.bean.DatacrckeyForm;
import org.solvelor.application.epb.datacrckey.dao.DatacrckeyDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Datacrckey extends BaseDatacrckey
{
    /**
     * constructor
     */
    public Datacrckey()
    {
        super();
    }
    /**
     * constructor
     */
    public Datacrckey(DatacrckeyForm form)
    {
        super(form);
    }
    /**
     * 为记录生成审计校验键
     */
    public void gencrckey(String rescd, String appdatapk) throws DatacrckeyException
    {
    	 // The procedure takes its inputs in this order: rescd first, then appdatapk.
    	 String [] inParams = new String[2]; 
        inParams[0] = rescd;
        inParams[1] = appdatapk;
        try {
	         getDAO().callProcedure("pk_audit.pro_gencrckey",inParams,0);
        } catch (DatacrckeyDAOException nde) {
        	 // Unlike the base class, these wraps carry no message code.
        	 throw new DatacrckeyException(nde);
        } catch (ConnectionDAOException cde) {
        	 throw new DatacrckeyException(cde);
        }    
    }

    /**
     * 比较记录的审计校验键，结果为"1"时返回true
     */
    public boolean isUpdated(String rescd, String appdatapk) throws DatacrckeyException
    {
        boolean b = false;
        //比较数据
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT pk_audit.fun_comparecrckey('");
        // Single quotes are doubled so the value stays inside the SQL literal. For example, O'Neil
        // becomes 'O''Neil'.
        sb.append(rescd == null ? null : rescd.replace("'", "''"));
        sb.append("',");
        // With rescd "R1" and appdatapk "42", the SQL is " SELECT
        // pk_audit.fun_comparecrckey('R1','42') c FROM dual". A null appdatapk is sent as an
        // unquoted SQL null.
        if (appdatapk == null)
        {
            sb.append("null");
        } else
        {
            sb.append("'");
            sb.append(appdatapk.replace("'", "''"));
            sb.append("'");
        }
        sb.append(") c FROM dual");
        ArrayList al;
        try
        {
            al = getDAO().simplexResult(sb.toString());
        }catch (DatacrckeyDAOException te){
            throw new DatacrckeyException(te, "0004");
        }catch (ConnectionDAOException ce){
            throw new DatacrckeyException(ce, "0002");
        }
        // Only the first element is checked. An empty list, a null value or any value other than
        // "1" gives false.
        if (al.size() > 0)
        {   
            String s = (String)al.get(0);
            if (s!=null && s.equals("1"))
                b = true;
        }
        return b;
    }
    
    /**
     * 拷贝审计校验键
     */
    public void copycrckey(String appdatapk) throws Exception
    {
    	 String [] inParams = new String[1]; 
        inParams[0] = appdatapk;
        
        try
        {
            getDAO().callProcedure("pk_audit.pro_copycrckey",inParams,0);
        }catch (Exception nde){
            throw new DatacrckeyException(nde);
        }
    }
}
