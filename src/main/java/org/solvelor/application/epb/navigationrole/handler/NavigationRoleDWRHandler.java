/*
 * Wraps the NavigationRole business object for DWR calls. Each public method builds a fresh
 * NavigationRole from the given form through getBO and runs one operation on it. When the form
 * carries a role id, remove, roleAddNavs and navAddRoles then look up the navigation names and
 * role names for the form's ids and write an audit entry through LogAdtApp. Any exception, from
 * the operation or from the logging, is rethrown as a NavigationRoleHandlerException, so a normal
 * return is always true.
 */
package org.solvelor.application.epb.navigationrole.handler;

import java.util.ArrayList;

import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.navigationpermission.NavigationPermission;
import org.solvelor.application.epb.navigationpermission.bean.NavigationPermissionForm;
import org.solvelor.application.epb.navigationrole.NavigationRole;
import org.solvelor.application.epb.navigationrole.bean.NavigationRoleForm;
import org.solvelor.application.epb.role.Role;
import org.solvelor.application.epb.role.bean.RoleForm;

/**
 * DWR handler for NavigationRole
 */
public class NavigationRoleDWRHandler
{
	protected NavigationRoleForm form = null;

	/**
	 * Holds the NavigationRole built by the most recent getBO call; each handler call replaces it,
	 * so it carries no state from one request to the next.
	 */
	private NavigationRole bo = null;

	/*
	 * create NavigationRole object.
	 */
	private NavigationRole getBO(NavigationRoleForm form)
	{
		// A new business object is made on every call, so each operation sees only the form passed
		// to that call.
		bo = new NavigationRole(form);
		return bo;
	}

	/**
	 * Creates the navigation role.
	 */
	public boolean create(NavigationRoleForm form) throws NavigationRoleHandlerException
	{
		boolean flag = false;
		try
		{
			this.getBO(form).create();
			// Set only after the operation returns; failures leave through the catch block, so the
			// false value is never returned.
			flag = true;
		}
		catch (Exception e)
		{
			// Only e.toString() (class name plus message) reaches the caller; the original
			// exception is not attached as a cause.
			throw new NavigationRoleHandlerException(e.toString());
		}
		return flag;
	}

	/**
	 * Stores the navigation role.
	 */
	public boolean store(NavigationRoleForm form) throws NavigationRoleHandlerException
	{
		boolean flag = false;
		try
		{
			this.getBO(form).store();
			flag = true;
		}
		catch (Exception e)
		{
			throw new NavigationRoleHandlerException(e.toString());
		}
		return flag;
	}

	/**
	 * Removes the navigation role and writes an audit log entry.
	 */
	public boolean remove(NavigationRoleForm form, String lstchgopernm, String lstchgopersessid) throws NavigationRoleHandlerException
	{
		boolean flag = false;
		try
		{
			// The audit entry is written after remove() returns, so an error while looking up
			// names or writing the log still throws even though remove() already ran.
			this.getBO(form).remove();
			// write audit log
			if (form.getRoleId() != null)
			{
				// Navigation names are joined with the escaped separator between entries but not
				// after the last; for three names A, B, C the loop appends A, sep, B, sep, C, and
				// an empty list gives an empty string.
				StringBuffer navNamesSb = new StringBuffer();
				// This local bo is a NavigationPermission and hides the NavigationRole field of
				// the same name inside this block.
				NavigationPermission bo = new NavigationPermission();
				ArrayList navList = bo.getNavByIds(form.getNavigationId());

				String navName = "";
				for (int i = 0; i < navList.size(); i++)
				{
					navName = ((NavigationPermissionForm) navList.get(i)).getNavigationName();
					navNamesSb.append(navName);
					if (i < navList.size() - 1)
					{
						navNamesSb.append("\u3001");
					}
				}

				StringBuffer rolenamesSb = new StringBuffer();
				Role roleBO = new Role();
				// Role names are fetched by the form's role id and joined with the same separator
				// rule as the navigation names.
				ArrayList rolenamesList = roleBO.getRoleByIds(form.getRoleId());
				for (int i = 0; i < rolenamesList.size(); i++)
				{
					rolenamesSb.append(((RoleForm) rolenamesList.get(i)).getRoleName());
					if (i < rolenamesList.size() - 1)
					{
						rolenamesSb.append("\u3001");
					}
				}
				String navNames = navNamesSb.toString();
				String rolenames = rolenamesSb.toString();

				// Builds the readable message as the operator name in brackets, a fixed escaped
				// phrase, the role names in brackets, a phrase naming the action, and the
				// navigation names in brackets.
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(lstchgopernm);
				msgSb.append("]" + "\u4e3a\u89d2\u8272[");
				msgSb.append(rolenames);
				msgSb.append("]" + "\u79fb\u9664\u4e86[");
				msgSb.append(navNames);
				msgSb.append("]" + "\u7b49\u83dc\u5355\u8d44\u6e90");
				// Passes the message, the literal codes ADM_RES_ROLE and ADT_DELETE, the caller's
				// session id, a detail string pairing the navigation names and role names, and the
				// single role id that a new Role derives from the form's role id.
				LogAdtApp.writeLog(msgSb.toString(), "ADM_RES_ROLE", lstchgopersessid, "ADT_DELETE", "[\u6570\u636e\u9879:]\u83dc\u5355\u8d44\u6e90\u540d\u79f0    [\u503c\u57df:]" + navNames + "    [\u6570\u636e\u9879:]\u89d2\u8272\u540d\u79f0    [\u503c\u57df:]" + rolenames, new Role().getSingleRoleId(form
						.getRoleId()));
			}
			flag = true;
		}
		catch (Exception e)
		{
			throw new NavigationRoleHandlerException(e.toString());
		}
		return flag;
	}

	/**
	 * Adds navigations to a role and writes an audit log entry.
	 */
	public boolean roleAddNavs(NavigationRoleForm form, String lstchgopernm, String lstchgopersessid) throws NavigationRoleHandlerException
	{
		boolean flag = false;
		try
		{
			// Follows the same pattern as remove, but runs roleAddNavs() and logs with a different
			// verb phrase and the ADT_CREATE code.
			this.getBO(form).roleAddNavs();
			// write audit log
			if (form.getRoleId() != null)
			{
				StringBuffer navNamesSb = new StringBuffer();
				NavigationPermission bo = new NavigationPermission();
				ArrayList navList = bo.getNavByIds(form.getNavigationId());

				String navName = "";
				for (int i = 0; i < navList.size(); i++)
				{
					navName = ((NavigationPermissionForm) navList.get(i)).getNavigationName();
					navNamesSb.append(navName);
					if (i < navList.size() - 1)
					{
						navNamesSb.append("\u3001");
					}
				}

				StringBuffer rolenamesSb = new StringBuffer();
				Role roleBO = new Role();
				ArrayList rolenamesList = roleBO.getRoleByIds(form.getRoleId());
				for (int i = 0; i < rolenamesList.size(); i++)
				{
					rolenamesSb.append(((RoleForm) rolenamesList.get(i)).getRoleName());
					if (i < rolenamesList.size() - 1)
					{
						rolenamesSb.append("\u3001");
					}
				}
				String navNames = navNamesSb.toString();
				String rolenames = rolenamesSb.toString();

				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(lstchgopernm);
				msgSb.append("]" + "\u4e3a\u89d2\u8272[");
				msgSb.append(rolenames);
				msgSb.append("]" + "\u6dfb\u52a0\u4e86[");
				msgSb.append(navNames);
				msgSb.append("]" + "\u7b49\u83dc\u5355\u8d44\u6e90");
				// Uses ADT_CREATE rather than remove's ADT_DELETE; otherwise the arguments match
				// those in remove.
				LogAdtApp.writeLog(msgSb.toString(), "ADM_RES_ROLE", lstchgopersessid, "ADT_CREATE", "[\u6570\u636e\u9879:]\u83dc\u5355\u8d44\u6e90\u540d\u79f0    [\u503c\u57df:]" + navNames + "    [\u6570\u636e\u9879:]\u89d2\u8272\u540d\u79f0    [\u503c\u57df:]" + rolenames, new Role().getSingleRoleId(form
						.getRoleId()));
			}
			flag = true;
		}
		catch (Exception e)
		{
			throw new NavigationRoleHandlerException(e.toString());
		}
		return flag;
	}

	/**
	 * Adds roles to a navigation and writes an audit log entry.
	 */
	public boolean navAddRoles(NavigationRoleForm form, String lstchgopernm, String lstchgopersessid) throws NavigationRoleHandlerException
	{
		boolean flag = false;
		try
		{
			// After navAddRoles() runs, the audit block repeats roleAddNavs exactly, with the same
			// message text and ADT_CREATE code.
			this.getBO(form).navAddRoles();
			// write audit log
			if (form.getRoleId() != null)
			{
				StringBuffer navNamesSb = new StringBuffer();
				NavigationPermission bo = new NavigationPermission();
				ArrayList navList = bo.getNavByIds(form.getNavigationId());

				String navName = "";
				for (int i = 0; i < navList.size(); i++)
				{
					navName = ((NavigationPermissionForm) navList.get(i)).getNavigationName();
					navNamesSb.append(navName);
					if (i < navList.size() - 1)
					{
						navNamesSb.append("\u3001");
					}
				}

				StringBuffer rolenamesSb = new StringBuffer();
				Role roleBO = new Role();
				ArrayList rolenamesList = roleBO.getRoleByIds(form.getRoleId());
				for (int i = 0; i < rolenamesList.size(); i++)
				{
					rolenamesSb.append(((RoleForm) rolenamesList.get(i)).getRoleName());
					if (i < rolenamesList.size() - 1)
					{
						rolenamesSb.append("\u3001");
					}
				}
				String navNames = navNamesSb.toString();
				String rolenames = rolenamesSb.toString();

				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(lstchgopernm);
				msgSb.append("]" + "\u4e3a\u89d2\u8272[");
				msgSb.append(rolenames);
				msgSb.append("]" + "\u6dfb\u52a0\u4e86[");
				msgSb.append(navNames);
				msgSb.append("]" + "\u7b49\u83dc\u5355\u8d44\u6e90");
				LogAdtApp.writeLog(msgSb.toString(), "ADM_RES_ROLE", lstchgopersessid, "ADT_CREATE", "[\u6570\u636e\u9879:]\u83dc\u5355\u8d44\u6e90\u540d\u79f0    [\u503c\u57df:]" + navNames + "    [\u6570\u636e\u9879:]\u89d2\u8272\u540d\u79f0    [\u503c\u57df:]" + rolenames, new Role().getSingleRoleId(form
						.getRoleId()));
			}
			flag = true;
		}
		catch (Exception e)
		{
			// As in the other methods, the cause is reduced to its toString() text.
			throw new NavigationRoleHandlerException(e.toString());
		}
		return flag;
	}

}
