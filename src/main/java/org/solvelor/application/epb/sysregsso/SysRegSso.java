/*
 * Adds queries that build SQL condition fragments as strings and pass them to the DAO's
 * condition-based methods. They cover listing records ordered by syscd, counting by the enabled
 * value, and a case-insensitive keyword search over sysnm and syscd ordered by sysnm. User values
 * are embedded in quoted literals with each single quote doubled. Errors are wrapped as in
 * BaseSysRegSso, except in the search, which wraps them without a message code.
 */
package org.solvelor.application.epb.sysregsso;

import java.util.ArrayList;

import org.solvelor.application.epb.sysregsso.bean.SysRegSsoForm;
import org.solvelor.application.epb.sysregsso.dao.SysRegSsoDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 实体类SysRegSso。
 */
public class SysRegSso extends BaseSysRegSso {

    public SysRegSso()
    {
        super();
        
    }

    /**
     * 实体类SysRegSso构造函数。
     */
    public SysRegSso(SysRegSsoForm form)
    {
        super(form);
        
    }
    
    /**
     * 按系统代码排序查找实体类SysRegSso的全部数据库记录。
     * 
     */
    public ArrayList getSysRegSsoOrderBySyscd() throws SysRegSsoException
    {
        StringBuffer sb = new StringBuffer();
        // The condition holds only an ORDER BY clause, so it filters no rows, only sorts them.
        sb.append(" ORDER BY");
        sb.append(" syscd");
        ArrayList al = null;
        try {
            al = getDAO().getSysRegSsoByCond(sb.toString());
        } catch(SysRegSsoDAOException te){
            throw new SysRegSsoException(te, "0004");
        } catch(ConnectionDAOException ce){
            throw new SysRegSsoException(ce, "0002");
        }
        return al;
    }
    
    /**按有效性查找实体类SysRegSso的数据库记录总条数。*/
    public String getRegCount(String enabled) throws SysRegSsoException
    {
        String count = "";
        StringBuffer sb = new StringBuffer();
        // "1 = 1" lets the AND clause be appended optionally; with null or empty enabled the count
        // is unfiltered. For example, "Y" gives " WHERE 1 = 1 AND enabled = 'Y'", and O'K gives
        // enabled = 'O''K'.
        sb.append(" WHERE 1 = 1");
        if(enabled != null && !enabled.equals("")){
            sb.append(" AND enabled = '");
            // 单引号转义，防止SQL注入
            sb.append(enabled.replace("'", "''"));
            sb.append("'");
        }
        try {
            count = getDAO().getCountByCond(sb.toString());
        } catch(SysRegSsoDAOException te){
            throw new SysRegSsoException(te, "0004");
        } catch(ConnectionDAOException ce){
            throw new SysRegSsoException(ce, "0002");
        }
        return count;
        
    }

    /**
     * 根据系统名称或系统代码模糊查找实体类 SysRegSso 的数据库记录，按系统名称排序。
     * 
     * 
     */
    public ArrayList searchSysregsso(String sysnm)
            throws SysRegSsoException
    {
        // This empty list is replaced by the DAO result or an exception is thrown, so it is never
        // returned itself.
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1 ");
        if (sysnm != null && !sysnm.equals("")) {
            // 单引号转义，防止SQL注入
            String keyword = sysnm.replace("'", "''");
            // AND binds tighter than OR, so the clause reads (1 = 1 AND A) OR B OR C OR D, which
            // matches any of the four LIKE tests. Percent and underscore in the keyword are not
            // escaped, so they act as LIKE wildcards.
            sb.append("AND LOWER(sysnm) LIKE LOWER('%");
            sb.append(keyword);
            sb.append("%' ) ");
            sb.append(" OR sysnm LIKE UPPER('%");
            sb.append(keyword);
            sb.append("%' ) OR LOWER(syscd) LIKE LOWER('%");
            sb.append(keyword);
            sb.append("%' ) ");
            sb.append(" OR syscd LIKE UPPER('%");
            sb.append(keyword);
            sb.append("%' ) ");
        }
        // The ORDER BY is appended whether or not a keyword was given, so an empty keyword lists
        // all records sorted by sysnm.
        sb.append(" ORDER BY ");
        sb.append(" sysnm "); 
        
        try
        {
            al = getDAO().getSysRegSsoByCond(sb.toString());
        }
        catch (SysRegSsoDAOException te)
        {
            // Unlike the other methods, it wraps errors with no message code.
            throw new SysRegSsoException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new SysRegSsoException(ce);
        }
        return al;
    }
    
}
