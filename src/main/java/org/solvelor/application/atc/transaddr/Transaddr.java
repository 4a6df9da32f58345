/*
 * Wraps one TransaddrForm and performs record operations for it through a TransaddrDAO that is
 * created on first use and then reused. Every DAO and connection failure is converted to
 * TransaddrException, so callers handle one exception type.
 */
package org.solvelor.application.atc.transaddr;

import java.util.ArrayList;

import org.solvelor.application.atc.transaddr.bean.TransaddrForm;
import org.solvelor.application.atc.transaddr.dao.TransaddrDAO;
import org.solvelor.application.atc.transaddr.dao.TransaddrDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 连接地址注册表
 */

public class Transaddr {

    /**
     * The record all DAO calls act on. The no-argument constructor gives an empty one, which the
     * read methods still use when the DAO is built.
     */
    private TransaddrForm form = null;
    private TransaddrDAO dao = null;       //--DAO对象

    public Transaddr() {
        form = new TransaddrForm();
    }

    public Transaddr(TransaddrForm form) {
        this.form = form;
    }
    
    /**
     * Builds the DAO once from the held form. A connection failure becomes a TransaddrException
     * with the cause's text, which passes straight through the callers' catch clauses.
     */
    protected TransaddrDAO getDAO() throws TransaddrException {
        if (dao == null) {
            try {
                dao = new TransaddrDAO(this.form);
            } catch (ConnectionDAOException ce) {
                throw new TransaddrException(ce.toString());
            }
        }
        return dao;
    }

    public void create() throws TransaddrException {
        try {
            getDAO().create();
        } catch (TransaddrDAOException te) {
            throw new TransaddrException(te);
        } catch (ConnectionDAOException ce) {
            throw new TransaddrException(ce);
        }
    }

    public void store() throws TransaddrException {
        try {
            getDAO().store();
        } catch (TransaddrDAOException te) {
            throw new TransaddrException(te);
        } catch (ConnectionDAOException ce) {
            throw new TransaddrException(ce);
        }
    }

    public void remove() throws TransaddrException {
        try {
            getDAO().remove();
        } catch (TransaddrDAOException te) {
            throw new TransaddrException(te);
        } catch (ConnectionDAOException ce) {
            throw new TransaddrException(ce);
        }
    }

	/**
	 * 取连接地址注册表的所有记录
	 */
	public ArrayList getAllTransaddr() throws TransaddrException {
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllTransaddr();
		} catch(TransaddrDAOException te) {
			throw new TransaddrException(te);
		} catch(ConnectionDAOException ce) {
			throw new TransaddrException(ce);
		}
		return al;
	}

	/**
	 * 显示连接地址详细资料
	 */
	public ArrayList getTransaddrByAddrcd(String addrcd) throws TransaddrException {
		ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ATC_TRANSADDR ");
		// 1 = 1 lets every condition be appended with a leading AND.
		sb.append(" WHERE 1 = 1 ");
		// The value is quoted inline: O'Brien becomes addrcd = 'O''Brien'. A null addrcd appends
		// the text null, giving addrcd = 'null'.
		sb.append(" AND addrcd = '");
		// 转义单引号，防止 SQL 注入
		sb.append(addrcd == null ? null : addrcd.replace("'", "''"));
		sb.append("'");

		try {
			// The empty list made above is replaced by runQuerySql's result and is returned only
			// if nothing throws.
			al = getDAO().runQuerySql(sb.toString());
		} catch(TransaddrDAOException te) {
			throw new TransaddrException(te);
		} catch(ConnectionDAOException ce) {
			throw new TransaddrException(ce);
		}
		return al;
	}

}
