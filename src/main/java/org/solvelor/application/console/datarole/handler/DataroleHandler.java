/*
 * Handles one console request that adds, updates or removes links between data ids and role ids,
 * then records which page to show next. processRequest reads the request parameters into instance
 * fields and runs the private method that matches the action parameter. It then builds nextPage
 * from forward, a message code, param and some of the id fields, and getNextPage later puts the
 * context path in front. Each private method fills a DataroleForm, calls Datarole, and wraps any
 * error in DataroleHandlerException. The fields carry state from processRequest to getNextPage, so
 * processRequest must run first.
 */
package org.solvelor.application.console.datarole.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.datarole.Datarole;
import org.solvelor.application.console.datarole.bean.DataroleForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class DataroleHandler implements RequestHandler{

	/**
	 * Relative target that processRequest sets and getNextPage reads; an action that matches no
	 * branch leaves it as it was before the call.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
    private String contextPath = "";
    private String dataId ="" ;
    private String roleId = "";
    private String sourceType = "";
    

	public DataroleHandler() {
		super();
	}

	/**
	 * Always returns null, so the outcome is read through getNextPage. When a branch fails,
	 * nextPage is set to the msg=1 page before the exception is rethrown, so a caller that catches
	 * it can still redirect there.
	 */
	public Object processRequest(HttpServletRequest request)
		throws DataroleHandlerException {

		action  = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
        contextPath = request.getContextPath();
        dataId = request.getParameter("dataId");
        roleId = request.getParameter("roleId");
        sourceType = request.getParameter("sourceType");
        // Backquotes in param stand for ampersands, so extra query pairs can travel in one
        // parameter: "`page=2`q=x" becomes "&page=2&q=x" and is appended straight after msgd.
        if (param == null)
        	param = "";
        else
            param = param.replace('`', '&');                            	
       
        // A missing forward, or one that FormUtil does not accept as a local path, becomes "", so
        // nextPage then starts with the query string alone.
        if (forward == null || !FormUtil.isLocalPath(forward))
        	forward = "";
        // A missing action throws the unchecked NullPointerException rather than
        // DataroleHandlerException.
        if (action == null)
        	throw new NullPointerException("No action parameter!");
      
        //新增RoleData
        if(action.equals("create_role2data")){
        	try{ 
				  create_role2data(request);
				  // In every branch below, success gives msg=0&msgd=0001 and failure gives
				  // msg=1&msgd=0002; only the ids that follow differ.
				  nextPage = forward + "?msg=0&msgd=0001"+ param + "&roleId="+roleId +"&sourceType="+sourceType;
													  			
			   }catch(DataroleHandlerException ree){
				  nextPage = forward + "?msg=1&msgd=0002"+ param + "&roleId="+roleId +"&sourceType="+sourceType;
				  throw ree;			  	
			   }					
			
        }
        
        //新增DataRole
        if(action.equals("create_data2role")){
           	try{ 
  				  create_data2role(request);
  				  nextPage = forward + "?msg=0&msgd=0001"+ param + "&dataId="+dataId;
  													  			
  			   }catch(DataroleHandlerException ree){
  				  nextPage = forward + "?msg=1&msgd=0002"+ param + "&dataId="+dataId;
  				  throw ree;			  	
  			   }					
			
           }
        
        //刪除RoleData
        if(action.equals("remove_role2data")){
            try{ 
                  remove_role2data(request);
                  nextPage = forward + "?msg=0&msgd=0001"+ param + "&dataId="+dataId+"&roleId="+roleId+"&sourceType="+sourceType + "";
                                                                     
               }catch(DataroleHandlerException ree){
                  nextPage = forward + "?msg=1&msgd=0002"+ param + "&dataId="+dataId +"&roleId="+roleId+"&sourceType="+sourceType + "";
                  throw ree;            	
               }                    
           
               }
        
        //刪除DataRole
        if(action.equals("remove_data2role")){
               try{ 
                     remove_data2role(request);
                     nextPage = forward + "?msg=0&msgd=0001"+ param + "&dataId="+dataId +"&roleId="+roleId + "";
                                                                        
                  }catch(DataroleHandlerException ree){
                     nextPage = forward + "?msg=1&msgd=0002"+ param + "&dataId="+dataId +"&roleId="+roleId + "";
                     throw ree;            	
                  }                    
              
                  }        
               
        
        //新增
		if(action.equals("create")){

				try{

						createRecord(request);

						// Unlike the other branches, create passes back no ids, only the message
						// codes and param.
						nextPage = forward + "?msg=0&msgd=0001"+ param ;

				   }catch(DataroleHandlerException ree){

						nextPage = forward + "?msg=1&msgd=0002"+ param ;

						throw ree;

				   }

		}
		if(action.equals("update")){

            try{

                   updateRecord(request);

                   nextPage = forward + "?msg=0&msgd=0001"+ param + "&dataId="+dataId +"&roleId="+roleId+"&sourceType="+sourceType + "";

                }catch(DataroleHandlerException ree){

                   nextPage = forward + "?msg=1&msgd=0002"+ param + "&dataId="+dataId +"&roleId="+roleId+"&sourceType="+sourceType + "";

                   throw ree;

                }

        }

        if(action.equals("remove")){

            try{
                   removeRecord(request);
                   nextPage = forward + "?msg=0&msgd=0001"+ param + "&dataId="+dataId +"&roleId="+roleId+"&sourceType="+sourceType + "";

                }catch(DataroleHandlerException ree){

                   nextPage = forward + "?msg=1&msgd=0002"+ param + "&dataId="+dataId +"&roleId="+roleId+"&sourceType="+sourceType + "";

                   throw ree;

                }

        }

		// Reached after at most one branch has run: the action literals all differ, so the
		// separate if statements never run two operations for one request.
		return null;

	}
	/**************************************************************************
	 * @param request
	 * @throws DataroleHandlerException
	 * 功能：新增Datarole -> createRecord -> void
	 */

	private void createRecord(HttpServletRequest request)
		throws DataroleHandlerException {

		// Any failure, including one from the form or Datarole constructors, becomes a
		// DataroleHandlerException that keeps only the original's toString text.
		try{

			DataroleForm form = new DataroleForm();

			//由request取出新增所需要的資料
			form.setDataId(request.getParameter("dataId"));
			form.setRoleId(request.getParameter("roleId"));
			form.setSourceType(request.getParameter("sourceType"));
            form.setFunpri(request.getParameter("funpri"));
            // Overwrites the sourceType just read from the request, so a record created here is
            // always given sourceType "2".
            form.setSourceType("2");

			Datarole datarole = new Datarole(form);
            
			//進行新增工作
			datarole.create();

		}catch(Exception e){

			throw new DataroleHandlerException("Errors when Handler :\n " + e.toString());

		}

	}
    /**
     * @param request
	 * @throws DataroleHandlerException
	 * 功能：新增Role2Data -> create -> void
	 */
    private void create_role2data(HttpServletRequest request) throws DataroleHandlerException {
        try {

			DataroleForm form = new DataroleForm();
            // The form and Datarole made here are replaced on each pass of the loop; with no
            // tokens nothing is created and the method returns normally.
            Datarole datarole = new Datarole(); 
            String roleId     = request.getParameter("roleId");
            String sourceType = request.getParameter("sourceType"); 
            String dataIds    = request.getParameter("dataIds"); 
            // A missing dataIds parameter makes the StringTokenizer constructor throw
            // NullPointerException, which the outer catch wraps. For "a` b``c" the tokens are a, b
            // and c, because empty tokens are skipped and each one is trimmed.
            StringTokenizer st = new StringTokenizer(dataIds,"`");
            String dataId = "";
            // Every row linked here gets this fixed funpri rather than a value from the request.
            String funpri = "000011"; 
            Exception failed = null;
            while (st.hasMoreTokens()){
                dataId = st.nextToken().trim();
                form = new DataroleForm();
                form.setRoleId(roleId);
                form.setSourceType(sourceType);
                form.setDataId(dataId);
                form.setFunpri(funpri);
                datarole = new Datarole(form);
                // A failure on one id does not stop the remaining ids; it is reported after the
                // loop.
                try{
                  datarole.create();
                }catch(Exception ex){
                    // A later failure overwrites an earlier one, so only the last failing id's
                    // error is rethrown and earlier errors are not reported.
                    failed = ex;
                }                 
            }		    
            if (failed != null) throw failed;
		}catch(Exception e){
            throw new DataroleHandlerException("Errors when Handler :\n " + e.toString());
		}                
    }
    /**
     * @param request
     * @throws DataroleHandlerException
     * 功能：新增Data2Role -> create -> void
     */
    private void create_data2role(HttpServletRequest request) throws DataroleHandlerException {
        try {

            DataroleForm form = new DataroleForm();
            Datarole datarole = new Datarole(); 
            String dataId     = request.getParameter("dataId");
            String funpri     = request.getParameter("funpri"); 
            String sourceType = request.getParameter("sourceType"); 
            // A missing roleIds parameter fails in the StringTokenizer constructor and is wrapped
            // like any other error.
            String roleIds    = request.getParameter("roleIds"); 
            // Same pattern as create_role2data: roleIds split on backquotes, per-id failures
            // reported after the loop, and the request's funpri applied to every row.
            StringTokenizer st = new StringTokenizer(roleIds,"`");
            String roleId = "";        
            Exception failed = null;
            while (st.hasMoreTokens()){
                roleId = st.nextToken().trim();
                form = new DataroleForm();
                form.setRoleId(roleId);
                form.setSourceType(sourceType);
                form.setDataId(dataId);
                form.setFunpri(funpri);
                datarole = new Datarole(form);
                try{
                  datarole.create();
                }catch(Exception ex){
                    failed = ex;
                }                 
            }            
            if (failed != null) throw failed;
        }catch(Exception e){
            throw new DataroleHandlerException("Errors when Handler :\n " + e.toString());
        }                
    }    
	/**************************************************************************
	 * @param request
	 * @throws DataroleHandlerException
	 * 功能：修改Datarole -> store -> void
	 */

	private void updateRecord(HttpServletRequest request)
		throws DataroleHandlerException {

		try{
			// Unlike createRecord, this keeps the sourceType sent in the request as given.
			DataroleForm form = new DataroleForm();

			form.setDataId(request.getParameter("dataId"));
			form.setRoleId(request.getParameter("roleId"));
			form.setSourceType(request.getParameter("sourceType"));
            form.setFunpri(request.getParameter("funpri"));
			

			Datarole datarole = new Datarole(form);

			datarole.store();

		}catch(Exception e){

			throw new DataroleHandlerException("Errors when Handler :\n " + e.toString());

		}

	}

	/**************************************************************************
	 * @param request
	 * @throws DataroleHandlerException
	 * 功能：刪除 -> remove -> void
	 */
	private void removeRecord(HttpServletRequest request)
		throws DataroleHandlerException {


    	try{
    		DataroleForm form = new DataroleForm();

    		form.setDataId(request.getParameter("dataId"));
			form.setRoleId(request.getParameter("roleId"));
            form.setSourceType(request.getParameter("sourceType"));
		

			Datarole datarole = new Datarole(form);

			// Runs before removeByDataId, so if remove() throws, the second delete is skipped and
			// the error is wrapped. removeByDataId is given only the dataId, not the roleId or
			// sourceType.
			datarole.remove();
           
            // A Datarole built with no arguments is used here because removeByDataId receives its
            // id as an argument.
            Datarole dt = new Datarole();
            dt.removeByDataId(form.getDataId()); //刪除資料集中於Datarole中之紀錄

		}catch(Exception e){

			throw new DataroleHandlerException("Errors when Handler :\n " + e.toString());

		}
	}
    /**
     * @param request
     * @throws DataroleHandlerException
     * 功能：刪除 -> Role2Data
     */
    private void remove_role2data(HttpServletRequest request) throws DataroleHandlerException {
        try {
            DataroleForm form = new DataroleForm();
            Datarole datarole = new Datarole();
            String roleId     = request.getParameter("roleId");
            String sourceType = request.getParameter("sourceType"); 
            String dataIds    = request.getParameter("dataIds"); 
            StringTokenizer st = new StringTokenizer(dataIds,"`");
            String dataId = "";
            // There is no inner try, so the first failing id stops the loop, and ids already
            // processed are not restored.
            while (st.hasMoreTokens()){
                dataId = st.nextToken().trim();
                form = new DataroleForm();
                form.setRoleId(roleId);
                form.setSourceType(sourceType);
                form.setDataId(dataId);               
                datarole = new Datarole(form);
                // The form is handed to Datarole, but the delete itself receives dataId and roleId
                // as arguments; sourceType is only set on the form.
                datarole.removeByDataIdAndRoleId(dataId, roleId);                
            }            
        }catch(Exception e){
            throw new DataroleHandlerException("Errors when Handler :\n " + e.toString());
        }
    }
    /** 
     * @param request
     * @throws DataroleHandlerException
     * 功能：刪除 -> Data2Role
     */
    private void remove_data2role(HttpServletRequest request) throws DataroleHandlerException {
        try {
            DataroleForm form = new DataroleForm();
            Datarole datarole = new Datarole();
            String dataId     = request.getParameter("dataId");
            String sourceType = request.getParameter("sourceType"); 
            String roleIds    = request.getParameter("roleIds"); 
            StringTokenizer st = new StringTokenizer(roleIds,"`");
            String roleId = "";
            // Mirrors remove_role2data with one dataId and many roleIds: a missing roleIds, or the
            // first failing delete, ends the method with a wrapped exception.
            while (st.hasMoreTokens()){
                roleId = st.nextToken().trim();
                form = new DataroleForm();
                form.setRoleId(roleId);
                form.setSourceType(sourceType);
                form.setDataId(dataId);                
                datarole = new Datarole(form);
                datarole.removeByDataIdAndRoleId(dataId,roleId);                
            }            
        }catch(Exception e){
            throw new DataroleHandlerException("Errors when Handler :\n " + e.toString());
        }
    }    
	/**
	 * @return
	 * 功能：取得NextPage -> getNextPage -> String
	 */
	public String getNextPage() {

		// Before processRequest both fields are "", so this returns "". After a successful create
		// with forward "/x.jsp" and an empty param, it returns the context path followed by
		// "/x.jsp?msg=0&msgd=0001".
		return contextPath + nextPage;

	}

}
