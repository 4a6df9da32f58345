/*
 * Dispatches one servlet request for role/data-resource links by its 'action' parameter. It reads
 * the parameters into fields, checks the forward target, runs the matching private operation, and
 * builds a redirect path in nextPage whose msg is 0 on success and 1 on failure. processRequest
 * returns null, and the caller reads the path through getNextPage afterwards, so both must be
 * called in that order on the same instance. Bulk operations split backquote-separated id lists
 * and call DataRole once per id, while single operations build one DataRoleForm. Failures become
 * DataRoleHandlerException, rethrown after nextPage is set.
 */
package org.solvelor.application.epb.datarole.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.datarole.DataRole;
import org.solvelor.application.epb.datarole.DataRoleException;
import org.solvelor.application.epb.datarole.bean.DataRoleForm;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * <p>Title: DataRoleHandler</p>
 * <p>Description:Generate the device of requests of DataRole</p>
 **/

public class DataRoleHandler implements RequestHandler {

	/**
	 * Set by the matching action branch on success and on failure alike; if no branch matches, it
	 * keeps whatever value it held before.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
  private String contextPath = "";	
  private String dataId = "";
  private String roleId = "";
  private String sourceType = "";
  
	public Object processRequest(HttpServletRequest request)
		throws DataRoleHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
    dataId = request.getParameter("dataId");
    roleId = request.getParameter("roleId");
    sourceType = request.getParameter("sourceType");
    
		// Backquotes in param become '&', so a caller can pass extra query pairs:
		// '`page=2`size=10' is appended as '&page=2&size=10'.
		if (param == null) { param = "";} else {
      param = param.replace('`','&');    
    }

		if (forward == null) {
			forward = "";
		}
		// Runs before action is checked, so a forward that would leave the application is reduced
		// to empty even for a request that is then rejected.
		forward = localForward(forward);

		if (action == null) {
			// Thrown directly rather than as a DataRoleHandlerException, and before any branch
			// sets nextPage.
			throw new NullPointerException("No action parameter!");
		}

    // ================================================================ 按角色增加数据资源

		if (action.equals("create_role2data")) {

			try {
				this.create_role2data(request);
				// The ifs are separate rather than else-if, but action can equal at most one name,
				// so only one branch runs. msgd is fixed here because the bulk helpers throw
				// without a message code.
				nextPage = forward + "?msg=0&msgd=0001" + param + "&roleId=" + roleId + "&sourceType=" + sourceType;
			} catch (DataRoleHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&roleId=" + roleId + "&sourceType=" + sourceType;
        throw ree;
			}
		}
    
    // ================================================================ 按数据添加角色
    
    if (action.equals("create_data2role")) {
    
      try {
        this.create_data2role(request);
        nextPage = forward + "?msg=0&msgd=0001" + param + "&dataId=" + dataId;
      } catch (DataRoleHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=0002" + param  + "&dataId=" + dataId;
        throw ree;
      }
    }
    
    // ================================================================ 按角色移除数据资源
    
    if (action.equals("remove_role2data")) {
    
      try {
        this.remove_role2data(request);
        nextPage = forward + "?msg=0&msgd=0001" + param + "&dataId=" + dataId + "&roleId=" + roleId + "&sourceType=" + sourceType + "";
      } catch (DataRoleHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=0002" + param + "&dataId=" + dataId + "&roleId=" + roleId + "&sourceType=" + sourceType + "";
        throw ree;
      }
    }
    
    // ================================================================ 按资源移除角色
    
    if (action.equals("remove_data2role")) {
    
      try {
        this.remove_data2role(request);
        nextPage = forward + "?msg=0&msgd=0001" + param + "&dataId=" + dataId + "&roleId=" + roleId + "";
      } catch (DataRoleHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=0002" + param + "&dataId=" + dataId + "&roleId=" + roleId + "";
        throw ree;
      }
    }
    
    // ================================================================ 新增角色数据资源关系

		if (action.equals("create")) {

			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&dataId=" + dataId + "&roleId=" + roleId + "&sourceType=" + sourceType + "";
			} catch (DataRoleHandlerException ree) {
				// The single-record branches pass on the message code that DataRoleException
				// supplied, through getMsgcd.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&dataId=" + dataId + "&roleId=" + roleId + "&sourceType=" + sourceType + "";

				throw ree;
			}
		}
		
		// ================================================================ 更新角色数据资源关系

		if (action.equals("update")) {

			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&dataId=" + dataId + "&roleId=" + roleId + "&sourceType=" + sourceType + "";
			} catch (DataRoleHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&dataId=" + dataId + "&roleId=" + roleId + "&sourceType=" + sourceType + "";

				throw ree;
			}
		}
    
    // ================================================================ 删除角色数据资源关系

		if (action.equals("remove")) {

			try {
				removeRecord(request);
				// Unlike the other branches, this one carries no id or source type parameters back
				// in the redirect.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (DataRoleHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;

				throw ree;
			}
		}

		return null;
	}



	/**
	 * 创建角色数据资源关系
	 */
	private void createRecord(HttpServletRequest request)
			throws DataRoleHandlerException {
		try {
			DataRoleForm form = new DataRoleForm();
			
			form	.setDataId(request.getParameter("dataId"));
			form	.setFunpri(request.getParameter("funpri"));
			form	.setRoleId(request.getParameter("roleId"));
			form	.setSourceType(request.getParameter("sourceType"));
			
			// Overrides whatever sourceType the request sent, so records created here always get
			// source type '2'.
			form.setSourceType("2");
			
			DataRole dataRole = new DataRole(form);
			dataRole.create();

		}
		catch (DataRoleException e) {
			// Only DataRoleException is caught here, so runtime exceptions from the form or from
			// DataRole leave this method unwrapped.
			throw new DataRoleHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * 修改角色数据资源关系
	 */
	private void updateRecord(HttpServletRequest request)
			throws DataRoleHandlerException {

		try {

			DataRoleForm form = new DataRoleForm();

			form.setDataId(request.getParameter("dataId"));
			form.setFunpri(request.getParameter("funpri"));
			form.setRoleId(request.getParameter("roleId"));
			form.setSourceType(request.getParameter("sourceType"));

			DataRole dataRole = new DataRole(form);

			dataRole.store();
			
			// The operator's real name and session id come from the session attributes
			// SESSION_USER_REALNAME and SESSION_ID; a missing name is appended to the message as
			// 'null'.
			if (form.getRoleId() != null) {

				StringBuffer msgSb = new StringBuffer();
        
				msgSb.append("[");
        msgSb.append((String) request.getSession().getAttribute("SESSION_USER_REALNAME"));
        msgSb.append("]修改了角色ID为[");
        msgSb.append(form.getRoleId());
				msgSb.append("]数据资源ID为[");
        msgSb.append(form.getDataId());
				msgSb.append("]的操作权限串[");
				msgSb.append(form.getFunpri());
				msgSb.append("]");
				
				LogAdtApp.writeLog(msgSb.toString(), "ADM_RES_ROLE",  (String) request.getSession().getAttribute("SESSION_ID"), "ADT_UPDATE",
						"[数据项:]角色ID    [值域:]" + form.getRoleId() + "    [数据项:]数据资源ID    [值域:]"
								+ form.getDataId(), form.getRoleId());
			}
		} catch (DataRoleException e) {
			// DataRoleException must be caught before Exception so that its message code is kept.
			throw new DataRoleHandlerException(e.toString(), e.getMsgcd());
		} catch (Exception e) {
			throw new DataRoleHandlerException(e.toString());
		}
	}

	/**
	 * 删除角色数据资源关系
	 */
	private void removeRecord(HttpServletRequest request)
			throws DataRoleHandlerException {
		try {
			DataRoleForm form = new DataRoleForm();
			
			form	.setDataId(request.getParameter("dataId"));
			form	.setRoleId(request.getParameter("roleId"));
			form	.setSourceType(request.getParameter("sourceType"));

			DataRole dataRole = new DataRole(form);
			dataRole.remove();
		}
		catch (DataRoleException e) {
			throw new DataRoleHandlerException(e.toString(), e.getMsgcd());
		}
	}
  
  /**
   * 为角色增加数据关系
   */
  private void create_role2data(HttpServletRequest request) throws DataRoleHandlerException {
      
    try
      {
        DataRoleForm form = new DataRoleForm();
        DataRole dataRole = new DataRole();
        
        String roleId = request.getParameter("roleId");
        String sourceType = request.getParameter("sourceType");
          
        // dataIds holds backquote-separated ids; if the parameter is missing, the tokenizer throws
        // and the error is wrapped below.
        String dataIds = request.getParameter("dataIds"); 

        // Runs of delimiters are skipped and each token is trimmed: '3``5`7 ' yields 3, 5 and 7.
        StringTokenizer dataIdSt = new StringTokenizer(dataIds, "`");

        String dataId = ""; 
        // Every link created by role gets this fixed funpri value, whereas create_data2role takes
        // funpri from the request.
        String funpri = "000011";
        Exception failed = null;
        while (dataIdSt.hasMoreTokens())
          {

            dataId = dataIdSt.nextToken().trim();

            form = new DataRoleForm();

            form.setRoleId(roleId    );
            form.setSourceType(sourceType);
            form.setDataId(dataId    );
            form.setFunpri(funpri   );               
            
            dataRole = new DataRole(form);
            // A per-item failure does not stop the loop; it is reported after the loop.
            try {dataRole.create();} catch (Exception e) {failed = e;}
          }
        // Only the last failure is kept and rethrown, and links created for the other ids stay in
        // place, so a failure response can follow a partial success.
        if (failed != null) throw failed;

      } catch (Exception e) {
         throw new DataRoleHandlerException("Errors when Handler :\n " + e.toString());
      }
  }
  
  /**
   * 为数据增加角色关系
   */
  private void create_data2role(HttpServletRequest request) throws DataRoleHandlerException {
      
    try
      {
        DataRoleForm form = new DataRoleForm();
        DataRole dataRole = new DataRole();
        
        String dataId = request.getParameter("dataId");
        // Read once and shared by every role id in the list; it is null if the parameter is
        // absent.
        String funpri = request.getParameter("funpri");
        String sourceType = request.getParameter("sourceType");
          
        String roleIds = request.getParameter("roleIds"); 

        StringTokenizer roleIdSt = new StringTokenizer(roleIds, "`");

        String roleId = ""; 

        Exception failed = null;
        while (roleIdSt.hasMoreTokens())
          {

            roleId = roleIdSt.nextToken().trim();

            form = new DataRoleForm();

            form.setRoleId(roleId    );
            form.setSourceType(sourceType);
            form.setDataId(dataId    );
            form.setFunpri(funpri    );               
            
            dataRole = new DataRole(form);
            // Failures are reported after the loop, as when creating by role.
            try {dataRole.create();} catch (Exception e) {failed = e;}
          }
        if (failed != null) throw failed;

      } catch (Exception e) {
         throw new DataRoleHandlerException("Errors when Handler :\n " + e.toString());
      }
  }
  
  /**
   * 按角色删除数据关系
   */
  private void remove_role2data(HttpServletRequest request) throws DataRoleHandlerException {
      
    try
      {

        DataRoleForm form = new DataRoleForm();
        DataRole dataRole = new DataRole();                                   
         
        String roleId = request.getParameter("roleId");
        String sourceType = request.getParameter("sourceType");
          
        String dataIds = request.getParameter("dataIds"); 

        StringTokenizer dataIdSt = new StringTokenizer(dataIds, "`");

        String dataId = ""; 

        while (dataIdSt.hasMoreTokens())
          {

            dataId = dataIdSt.nextToken().trim();

            form = new DataRoleForm();

            form.setRoleId(roleId    );
            form.setSourceType(sourceType);
            form.setDataId(dataId    );

            dataRole = new DataRole(form);
            // The form is built, but removal uses the explicit dataId and roleId arguments. A
            // failure ends the loop at once: earlier ids stay removed and later ids are not
            // attempted.
            dataRole.removeByDataIdAndRoleId(dataId,roleId);
          }

      } catch (Exception e) {
         throw new DataRoleHandlerException("Errors when Handler :\n " + e.toString());
      }
  }
  
  /**
   * 按数据删除角色关系
   */
  private void remove_data2role(HttpServletRequest request) throws DataRoleHandlerException {
      
    try
      {

        DataRoleForm form = new DataRoleForm();
        DataRole dataRole = new DataRole();                                   
         
        String dataId = request.getParameter("dataId");        
        String sourceType = request.getParameter("sourceType");
          
        String roleIds = request.getParameter("roleIds"); 

        StringTokenizer roleIdSt = new StringTokenizer(roleIds, "`");

        String roleId = ""; 

        while (roleIdSt.hasMoreTokens())
          {

            roleId = roleIdSt.nextToken().trim();

            form = new DataRoleForm();

            form.setRoleId(roleId    );
            form.setSourceType(sourceType);
            form.setDataId(dataId    );

            dataRole = new DataRole(form);
            // Same per-id removal as remove_role2data, with the first failure stopping the loop.
            dataRole.removeByDataIdAndRoleId(dataId,roleId);
          }

      } catch (Exception e) {
         throw new DataRoleHandlerException("Errors when Handler :\n " + e.toString());
      }
  }  
	/**
	 * Keeps the forward target within this application; targets that would
	 * leave it resolve to an empty forward.
	 */
	private String localForward(String target) {
		// The context path is prepended because getNextPage returns contextPath + nextPage, so the
		// check looks at the string the client will actually receive.
		String full = contextPath + target;
		// These prefixes start a host-relative or backslash path rather than a path within the
		// application, so they yield an empty forward.
		if (full.startsWith("//") || full.startsWith("\\") || full.startsWith("/\\")) {
			return "";
		}
		// With an empty context path, a colon or control character before the first '/', '?' or
		// '#' rejects the target. 'a:b' returns empty, while 'list.jsp?t=1:2' is kept because the
		// scan stops at '?'.
		for (int i = 0; i < full.length(); i++) {
			char c = full.charAt(i);
			if (c == '/' || c == '?' || c == '#') {
				break;
			}
			if (c == ':' || Character.isISOControl(c)) {
				return "";
			}
		}
		// Returns the target rather than full, since getNextPage adds the context path itself.
		return target;
	}

	/**
	 * @return String
	 */
	public String getNextPage() {
		// Meaningful only after processRequest has set nextPage and contextPath.
		return contextPath + nextPage;
	}
}
