/*
 * Exposes data-role link operations to remote script callers. Each public method builds a DataRole
 * from the form it is passed, runs one create, store or remove call on it, and wraps any failure
 * in a DataRoleHandlerException made from the exception's text. After the bulk-add and remove
 * calls, when the form has a role id, the methods look up the data resource names and role names
 * for the form's ids. They join each list with '、' and write one audit entry through LogAdtApp,
 * keyed by a single role id. Every method returns true or throws; none returns false.
 */
package org.solvelor.application.epb.datarole.handler;

import java.util.ArrayList;

import org.solvelor.application.epb.datapermission.DataPermission;
import org.solvelor.application.console.datapermission.bean.DatapermissionForm;
import org.solvelor.application.epb.datarole.DataRole;
import org.solvelor.application.epb.datarole.bean.DataRoleForm;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.role.Role;
import org.solvelor.application.epb.role.bean.RoleForm;

public class DataRoleDWRHandler {
  
  protected DataRoleForm form = null;
  /**
   * Replaced by a new DataRole on every getBO call, so it refers only to the object built for the
   * most recent call.
   */
  private DataRole bo = null;
  
	/**
	 * The DataRole is built from the form passed to each call.
	 */
	private DataRole getBO(DataRoleForm form) {
		bo = new DataRole(form);
		return bo;
	}  
  
	/**
	 * 新增角色数据资源关系
	 * @param form
	 * @return
	 */
	public boolean create(DataRoleForm form) throws DataRoleHandlerException {

		boolean flag = false;

		try {

			this.getBO(form).create();
			flag = true;

		}
		catch (Exception e) {
			// Uses the one-argument constructor, so any message code the original exception
			// carried is not passed on to the caller.
			throw new DataRoleHandlerException(e.toString());
		}
		return flag;
	}  
	/**
	 * 为角色增加资源
	 * @param form
	 * @param lstchgopernm
	 * @param lstchgopersessid
	 * @return
	 */
	public boolean roleAddDatas(DataRoleForm form, String lstchgopernm, String lstchgopersessid)
			throws DataRoleHandlerException {

		boolean flag = false;

		try {

			// The link rows are written first, and the name lookups and audit entry run only after
			// this succeeds; if a later step throws, the call still reports an error even though
			// the rows are already written.
			this.getBO(form).roleAddDatas();
			
			// Without a role id there is nothing to key the audit entry on, so the call succeeds
			// with no log written.
			if (form.getRoleId() != null) {

				StringBuffer authUsernameSb = new StringBuffer();
				
				// The form's data id value is passed as given, and each returned
				// DatapermissionForm contributes its data name to the joined list.
				ArrayList authList = new DataPermission().getDataByIds(form.getDataId());
				
				String singleUserId = "";

				for (int i = 0; i < authList.size(); i++) {

					singleUserId = ((DatapermissionForm) authList.get(i)).getDataName();
					authUsernameSb.append(singleUserId);

					// The separator goes only between items: names A, B, C give 'A、B、C', a single
					// name gives just that name, and an empty result gives an empty string.
					if (i < (authList.size() - 1)) {
						authUsernameSb.append("、");
					}
				}

				StringBuffer rolenamesSb = new StringBuffer();
				ArrayList rolenamesList = new Role().getRoleByIds(form.getRoleId());

				for (int i = 0; i < rolenamesList.size(); i++) {

					rolenamesSb.append(((RoleForm) rolenamesList.get(i)).getRoleName());

					if (i < (rolenamesList.size() - 1)) {
						rolenamesSb.append("、");
					}
				}

				String authUsername = authUsernameSb.toString();
				String rolenames = rolenamesSb.toString();

				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(lstchgopernm);
				msgSb.append("]为角色[");
				msgSb.append(rolenames);
				msgSb.append("]添加了[");
				msgSb.append(authUsername);
				msgSb.append("]等数据资源");

				// The entry is tagged ADM_RES_ROLE with ADT_CREATE and carries the joined names
				// twice: once in the readable message and once in the field/value detail string.
				LogAdtApp.writeLog(msgSb.toString(), "ADM_RES_ROLE", lstchgopersessid, "ADT_CREATE",
						"[数据项:]数据资源名称    [值域:]" + authUsername + "    [数据项:]角色名称    [值域:]"
								+ rolenames, new Role().getSingleRoleId(form.getRoleId()));
			}
		}
		catch (Exception e) {
			throw new DataRoleHandlerException(e.toString());
		}
		flag = true;
		return flag;
	}  
	/**
	 * 为数据资源添加角色
	 * @param form
	 * @param lstchgopernm
	 * @param lstchgopersessid
	 * @return
	 */
	public boolean dataAddRoles(DataRoleForm form, String lstchgopernm, String lstchgopersessid)
			throws DataRoleHandlerException {

		boolean flag = false;

		try {

			// Only this DataRole call differs from roleAddDatas; the lookup and audit steps below
			// are the same, including the 'added' wording and the ADT_CREATE tag.
			this.getBO(form).dataAddRoles();

			if (form.getRoleId() != null) {

				StringBuffer authUsernameSb = new StringBuffer();
				
				ArrayList authList = new DataPermission().getDataByIds(form.getDataId());
				
				String singleUserId = "";

				for (int i = 0; i < authList.size(); i++) {

					singleUserId = ((DatapermissionForm) authList.get(i)).getDataName();
					authUsernameSb.append(singleUserId);

					if (i < (authList.size() - 1)) {
						authUsernameSb.append("、");
					}
				}

				StringBuffer rolenamesSb = new StringBuffer();
				ArrayList rolenamesList = new Role().getRoleByIds(form.getRoleId());

				for (int i = 0; i < rolenamesList.size(); i++) {

					rolenamesSb.append(((RoleForm) rolenamesList.get(i)).getRoleName());

					if (i < (rolenamesList.size() - 1)) {
						rolenamesSb.append("、");
					}
				}

				String authUsername = authUsernameSb.toString();
				String rolenames = rolenamesSb.toString();

				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(lstchgopernm);
				msgSb.append("]为角色[");
				msgSb.append(rolenames);
				msgSb.append("]添加了[");
				msgSb.append(authUsername);
				msgSb.append("]等数据资源");

				LogAdtApp.writeLog(msgSb.toString(), "ADM_RES_ROLE", lstchgopersessid, "ADT_CREATE",
						"[数据项:]数据资源名称    [值域:]" + authUsername + "    [数据项:]角色名称    [值域:]" + rolenames,
						new Role().getSingleRoleId(form.getRoleId()));
			}
		}
		catch (Exception e) {
			throw new DataRoleHandlerException(e.toString());

		}
		flag = true;
		return flag;
	}  
	/**
	 * 更新角色数据资源关系
	 * @param form
	 * @return
	 */
	public boolean store(DataRoleForm form) throws DataRoleHandlerException {

		boolean flag = false;

		try {

			this.getBO(form).store();
			flag = true;
		}
		catch (Exception e) {
			throw new DataRoleHandlerException(e.toString());
		}
		return flag;
	}  
  /**
   * 删除角色数据资源关系
   * @param form
   * @param lstchgopernm
   * @param lstchgopersessid
   * @return
   */
  public boolean remove(DataRoleForm form,String lstchgopernm,String lstchgopersessid) throws DataRoleHandlerException {

    boolean flag = false;

    try {

      // The audit step below uses the 'removed' wording and the ADT_DELETE tag; otherwise its name
      // lookup and joining match roleAddDatas.
      this.getBO(form).remove();
      
      if (form.getRoleId() !=null ){	
				
				StringBuffer authUsernameSb = new StringBuffer();
				ArrayList authList = new DataPermission().getDataByIds(form.getDataId());
				String singleUserId = "";

				for (int i = 0; i < authList.size(); i++) {

					singleUserId = ((DatapermissionForm) authList.get(i)).getDataName();
					authUsernameSb.append(singleUserId);

					if (i < (authList.size() - 1)) {
						authUsernameSb.append("、");
					}
				}

				StringBuffer rolenamesSb = new StringBuffer();
				ArrayList rolenamesList = new Role().getRoleByIds(form.getRoleId());

				for (int i = 0; i < rolenamesList.size(); i++) {

					rolenamesSb.append(((RoleForm) rolenamesList.get(i)).getRoleName());

					if (i < (rolenamesList.size() - 1)) {
						rolenamesSb.append("、");
					}
				}

				String authUsername = authUsernameSb.toString();
				String rolenames = rolenamesSb.toString();

				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(lstchgopernm);
				msgSb.append("]为角色[");
				msgSb.append(rolenames);
				msgSb.append("]移除了[");
				msgSb.append(authUsername);
				msgSb.append("]等数据资源");

				LogAdtApp.writeLog(msgSb.toString(), "ADM_RES_ROLE", lstchgopersessid, "ADT_DELETE",
						"[数据项:]数据资源名称    [值域:]" + authUsername + "    [数据项:]角色名称    [值域:]" + rolenames,
						new Role().getSingleRoleId(form.getRoleId()));
			}
      // Set only after the optional audit step, so an exception from logging turns the whole call
      // into a failure even though remove() already ran.
      flag = true;
    } catch (Exception e) {
      throw new DataRoleHandlerException (e.toString());
    }
    return flag;
  }
  
	/**
   * 按照主键删除角色数据资源关系
   * @param form
   * @return
   */
  public boolean removeById(DataRoleForm form) throws DataRoleHandlerException {

    boolean flag = false;

     try {
    
      // A fresh DataRole without a form is used instead of getBO(form).
      DataRole dataRole = new DataRole();
      // Passes the form's data id and role id straight through; the form's other fields, such as
      // source type, play no part here.
      dataRole.removeBydataIdAndRoleIds(form.getDataId(),form.getRoleId()); 
      
      flag = true;
      
     } catch (Exception e) {
      throw new DataRoleHandlerException (e.toString());
    }
    return flag;
  }  
}
