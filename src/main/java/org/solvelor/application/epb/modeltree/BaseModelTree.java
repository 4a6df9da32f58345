/*
 * Business object for model tree records that forwards create, update, delete, lookup and count
 * requests to a ModelTreeDAO built on first use from the form. Every operation turns DAO failures
 * into ModelTreeException: a ModelTreeDAOException becomes code 0004 and a ConnectionDAOException
 * becomes code 0002.
 */
package org.solvelor.application.epb.modeltree;

import java.util.ArrayList;

import org.solvelor.application.epb.modeltree.bean.ModelTreeForm;
import org.solvelor.application.epb.modeltree.dao.ModelTreeDAO;
import org.solvelor.application.epb.modeltree.dao.ModelTreeDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 功能：模型树基类
 * ==============================================================================
 */
public class BaseModelTree extends AbstractBO {
  
  /**
   * Form shared with the DAO; the no-argument constructor supplies an empty one.
   */
  protected ModelTreeForm form = null;
  private ModelTreeDAO dao = null;

  public BaseModelTree() {
    form = new ModelTreeForm();
  }

  public BaseModelTree(ModelTreeForm form) {
    this.form = form;
  }

  /**
   * 获取数据操作主体的对象
   * @return
   * @throws ModelTreeException
   */
  protected ModelTreeDAO getDAO() throws ModelTreeException {
    // The DAO is created once, on first use, and bound to the form held at that moment. Assigning
    // a new form afterwards does not rebind it.
    if (dao == null) {
      try {
        dao = new ModelTreeDAO(form);
      }
      catch (ConnectionDAOException ce) {
        // A connection failure while building the DAO is mapped to 0002 before any operation runs.
        throw new ModelTreeException(ce, "0002");
      }
    }
    return dao;
  }

  /**
   * 创建
   * @throws ModelTreeException
   */
  public void create() throws ModelTreeException {
	try {    
      getDAO().create();
    }
    catch (ModelTreeDAOException te) {
       // The catches are checked in order. A DAO error maps to 0004 and a connection error to
       // 0002, while unchecked exceptions pass through unchanged.
       throw new ModelTreeException(te, "0004");
    }
    catch (ConnectionDAOException ce) {
       throw new ModelTreeException(ce, "0002");
    }
  }

  /**
   * 更新
   * @throws ModelTreeException
   */
  public void store() throws ModelTreeException {
	try {
      getDAO().store();
    }
    catch (ModelTreeDAOException te) {
      throw new ModelTreeException(te, "0004");
    }
    catch (ConnectionDAOException ce) {
       throw new ModelTreeException(ce, "0002");
    }

  }

  /**
   * 删除
   * @throws ModelTreeException
   */
  public void remove() throws ModelTreeException {
	try {
	  getDAO().remove();
	}
	catch (ModelTreeDAOException te) {
	  throw new ModelTreeException(te, "0004");
	}
	catch (ConnectionDAOException ce) {
	  throw new ModelTreeException(ce, "0002");
	}
  }

  /**
   * Returns the DAO's raw ArrayList for the given id as it is, without copying or filtering.
   */
  public ArrayList getModelTreeById(String id) throws ModelTreeException {
    try {
      return getDAO().getModelTreeById(id);
    }
    catch (ModelTreeDAOException te) {
      throw new ModelTreeException(te, "0004");
    }
    catch (ConnectionDAOException ce) {
      throw new ModelTreeException(ce, "0002");
    }

  }

  public ArrayList getAllModelTree() throws ModelTreeException {
    try {
      return getDAO().getAllModelTree();
    }
    catch (ModelTreeDAOException te) {
      throw new ModelTreeException(te, "0004");
    }
    catch (ConnectionDAOException ce) {
      throw new ModelTreeException(ce, "0002");
    }
  }

  /**
   * Counts by passing an empty condition string to getCountByCond, whereas getCount below calls
   * the DAO's own getCount.
   */
  public String getAllModelTreeCount() throws ModelTreeException {
    String count = "";
    try {
      count = getDAO().getCountByCond("");
      return count;
    }
    catch (ModelTreeDAOException te) {
      throw new ModelTreeException(te, "0004");
    }
    catch (ConnectionDAOException ce) {
      throw new ModelTreeException(ce, "0002");
    }
  }

  public String getCount() throws ModelTreeException {
    String count = "";
    try {
      count = getDAO().getCount();
      return count;
    }
    catch (ModelTreeDAOException te) {
      throw new ModelTreeException(te, "0004");
    }
    catch (ConnectionDAOException ce) {
      throw new ModelTreeException(ce, "0002");
    }
  }
  
  
}
