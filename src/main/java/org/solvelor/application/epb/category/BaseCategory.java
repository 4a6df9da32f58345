/*
 * Business object for category records that sends every operation to a single, lazily created
 * CategoryDAO bound to the form. Each DAO call is wrapped the same way. Connection failures become
 * CategoryException with code "0002", and operation failures get code "0004". Removal also clears
 * the code and code-relation data that belong to the category. Category extends this class and
 * uses getDAO for its condition-based queries.
 */
package org.solvelor.application.epb.category;

import java.util.ArrayList;

import org.solvelor.application.epb.category.bean.CategoryForm;
import org.solvelor.application.epb.category.dao.CategoryDAO;
import org.solvelor.application.epb.category.dao.CategoryDAOException;
import org.solvelor.application.epb.code.Code;
import org.solvelor.application.epb.code.CodeException;
import org.solvelor.application.epb.coderelation.CodeRelation;
import org.solvelor.application.epb.coderelation.CodeRelationException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseCategory extends AbstractBO {
	/**
	 * Protected so that subclasses can read the category values, such as the id used by remove.
	 */
	protected CategoryForm form = null;
	private CategoryDAO dao = null;

	public BaseCategory() {
		form = new CategoryForm();
	}

	public BaseCategory(CategoryForm form) {
		this.form = form;
	}
	
	// get data access object
	protected CategoryDAO getDAO() throws CategoryException {
		// The DAO is created once per object from the form held at that moment, so replacing form
		// afterwards does not change what the DAO operates on.
		if (dao == null) {
			try {
				dao = new CategoryDAO(form);
			} catch (ConnectionDAOException ce) {
				// Opening the DAO can fail on the connection, which is reported with the same
				// "0002" code as in the other methods.
				throw new CategoryException(ce, "0002");
			}
		}
		return dao;
	}
	
	/**
	 * category信息增加
	 */
	public void create() throws CategoryException {
		try {
			getDAO().create();
		} catch (CategoryDAOException te) {
			// 记录增加操作失败
			throw new CategoryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CategoryException(ce, "0002");
		}
	}
	
	/**
	 * category信息修改
	 */
	public void store() throws CategoryException {
		try {
			getDAO().store();
		} catch (CategoryDAOException te) {
			// 记录修改操作失败
			throw new CategoryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CategoryException(ce, "0002");
		}
	}

	/**
	 * 删除category信息
	 */
	public void remove() throws CategoryException {
		// Entries from Code and CodeRelation that share the category id are removed first, and the
		// category row is removed last. A failure at any step stops the remaining steps.
		try {
			//制码信息删除（根据类型ID号）
			new Code().removeByCategoryId(form.getCategoryId());
			//代码信息删除
			new CodeRelation().removeByCategoryId(form.getCategoryId());
			//category信息删除
			getDAO().remove();
		} catch (CodeException te) {
			// 记录删除操作失败
			throw new CategoryException(te, "0004");
		} catch (CodeRelationException te) {
			// 记录删除操作失败
			throw new CategoryException(te, "0004");
		} catch (CategoryDAOException te) {
			// 记录删除操作失败
			throw new CategoryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CategoryException(ce, "0002");
		}
	}

	/**
	 * 取得所有的分类根据 ID
	 * @return ArrayList
	 */
	public ArrayList getCategoryById(String id) throws CategoryException {
		ArrayList al = null;
		try {
			// The id is passed as a parameter, independent of the id held in form.
			al = getDAO().getCategoryById(id);
		} catch (CategoryDAOException te) {
			// 记录查询操作失败
			throw new CategoryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CategoryException(ce, "0002");
		}
		return al;
	}

	/**
	 * 取得所有类别集合
	 * @return ArrayList
	 */
	public ArrayList getAllCategory() throws CategoryException {
		ArrayList al = null;
		try {
			al = getDAO().getAllCategory();
		} catch (CategoryDAOException te) {
			// 记录查询操作失败
			throw new CategoryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CategoryException(ce, "0002");
		}
		return al;
	}

	/**
	 * 取得Category的记录数
	 * @return String
	 */
	public String getAllCategoryCount() throws CategoryException {
		String count = "";
		try {
			// An empty condition asks the DAO to count without a filter, unlike getCount, which
			// uses the DAO's own count query.
			count = getDAO().getCountByCond("");
		} catch (CategoryDAOException te) {
			// 记录查询操作失败
			throw new CategoryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CategoryException(ce, "0002");
		}
		return count;
	}
	
	/**
	 * 取得Category的记录数
	 * @return String
	 */
	public String getCount() throws CategoryException {
		String count = "";
		try {
			count = getDAO().getCount();
		} catch (CategoryDAOException te) {
			// 记录查询操作失败
			throw new CategoryException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new CategoryException(ce, "0002");
		}
		return count;
	}
}
