/*
 * Base business object for visit-history records that turns each operation into a call on one
 * HisVisitDAO built from its form. The DAO is created lazily on first use and then reused for the
 * object's lifetime. Every method converts DAO failures into HisVisitException:
 * HisVisitDAOException maps to message code "0004" and ConnectionDAOException maps to "0002".
 */
package org.solvelor.application.epb.hisvisit;

import java.util.ArrayList;

import org.solvelor.application.epb.hisvisit.bean.HisVisitForm;
import org.solvelor.application.epb.hisvisit.dao.HisVisitDAO;
import org.solvelor.application.epb.hisvisit.dao.HisVisitDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseHisVisit extends AbstractBO {
  protected HisVisitForm form = null;
  /**
   * Built once from the form held at that moment; assigning a different form object to the field
   * afterwards does not change the DAO already in use.
   */
  private HisVisitDAO dao = null;
  public BaseHisVisit(){
    form = new HisVisitForm();
  }
  public BaseHisVisit(HisVisitForm form){
    this.form = form;
  }
  /**
   * Opening the DAO can fail on the connection, which is reported here with code "0002" before any
   * data operation runs.
   */
  protected HisVisitDAO getDAO() throws HisVisitException {
    if(dao == null){
      try{
        dao = new HisVisitDAO(form);
      }catch (ConnectionDAOException ce)  {
			throw new HisVisitException(ce,"0002");
		}
    }
    return dao;
  }
  public void create() throws HisVisitException{
    try{
      getDAO().create();
    }catch (HisVisitDAOException te)
		{
			throw new HisVisitException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new HisVisitException(ce,"0002");
		}
  }
  public void store() throws HisVisitException{
    try{
      getDAO().store();
    }catch (HisVisitDAOException te)
		{
			throw new HisVisitException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new HisVisitException(ce,"0002");
		}
  }
  public void remove() throws HisVisitException{
		try{
			getDAO().remove();
		}catch (HisVisitDAOException te)
		{
			throw new HisVisitException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new HisVisitException(ce,"0002");
		}
	}
  /**
   * Returns whatever list the DAO builds for the id, passed through unchanged.
   */
  public ArrayList getHisVisitById(String id) throws HisVisitException{
    ArrayList al = null;
    try{
      al = getDAO().getHisVisitById(id);
    }catch (HisVisitDAOException te)
		{
			throw new HisVisitException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new HisVisitException(ce,"0002");
		}
    return al;
  }
  public ArrayList getAllHisVisit() throws HisVisitException{
    ArrayList al = null;
    try{
      al = getDAO().getAllHisVisit();
    }catch (HisVisitDAOException te)
		{
			throw new HisVisitException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new HisVisitException(ce,"0002");
		}
    return al;
  }
  /**
   * An empty condition asks the DAO to count every row, unlike getCount, which leaves the choice
   * of rows to the DAO.
   */
  public String getAllHisVisitCount() throws HisVisitException{
		String count="";
		try{
			count = getDAO().getCountByCond("");
		} catch (HisVisitDAOException te){
			throw new HisVisitException(te, "0004");
		} catch (ConnectionDAOException ce){
			throw new HisVisitException(ce,"0002");
		}
		return count;
	}
	public String getCount() throws HisVisitException{
		String count="";
		try{
			count = getDAO().getCount();
		} catch (HisVisitDAOException te){
			throw new HisVisitException(te, "0004");
		} catch (ConnectionDAOException ce){
			throw new HisVisitException(ce,"0002");
		}
		return count;
	}

}
