/*
 * Serves front-end requests to create, store, remove or add dictionary relations. Each call wraps
 * the request form in a fresh CodeRelation business object, runs one operation on it, and rethrows
 * any exception as a CodeRelationHandlerException. After a successful remove or codeAddDatas, and
 * only when the form has a code id, it looks up the code names and related names through Code and
 * builds a readable message with the operator name. That message is written to the audit log with
 * the session id and the role id resolved from the code id. Failure surfaces only as the
 * exception; no method returns false.
 */
package org.solvelor.application.epb.coderelation.handler;

import java.util.ArrayList;

import org.solvelor.application.epb.code.Code;
import org.solvelor.application.epb.code.bean.CodeForm;
import org.solvelor.application.epb.coderelation.CodeRelation;
import org.solvelor.application.epb.coderelation.bean.CodeRelationForm;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.role.Role;

/**
 *Title:应用业务模型
 *<P>关联项DWR处理类</P>
 *Description:应用业务模型
 */
public class CodeRelationDWRHandler{
	
    /** 字典关联关系 */
	protected CodeRelationForm form = null;
	
	/**
	 * Replaced on each getBO call, so it refers only to the business object built for the most
	 * recent request.
	 */
	private CodeRelation bo = null;
	
    /**
    *得到业务对象模型
     * @param form 来自前台请求的表单数据
     * @return business object
     */
    private CodeRelation getBO(final CodeRelationForm form){
        // A new CodeRelation is built per call so no state carries over from an earlier form; it
        // is both stored in bo and returned.
        bo = new CodeRelation(form);
        return bo;
    }

    /**
    *创建记录
    *@param form 来自前台请求的表单数据
    *@return boolean flag
    *@exception CodeRelationHandlerException
    */
    public boolean create(CodeRelationForm form) throws CodeRelationHandlerException {
        boolean flag = false;
        try{
            getBO(form).create();
        }catch(Exception e){
            // Only the cause's toString text is passed on, so the original exception and its stack
            // trace are not kept.
            throw new CodeRelationHandlerException(e.toString());
        }
        // Reached only when create() returned normally; any exception leaves through the catch
        // first, so the false initial value is never returned.
        flag = true;
        return flag;
    }
    
    /**
    *保存记录
    *@param form 来自前台请求的表单数据
    *@return boolean flag
    *@exception CodeRelationHandlerException
    */
    public boolean store(CodeRelationForm form) throws CodeRelationHandlerException {
        boolean flag = false;
        try{
            // Same pattern as create: one operation on a fresh business object, and any failure
            // becomes the handler exception.
            getBO(form).store();
        }catch(Exception e){
            throw new CodeRelationHandlerException(e.toString());
        }
        flag = true;
        return flag;
    }

    /**
    *删除记录
    *@param form 来自前台请求的表单数据
    *@return boolean flag
    *@exception CodeRelationHandlerException
    */
    public boolean remove(CodeRelationForm form, String lstchgopernm, String lstchgopersessid) throws CodeRelationHandlerException{
        boolean flag = false;
        try {
        	// The removal runs before logging, so a failure in the name lookups or the log write
        	// is still reported as an exception after remove() has returned.
        	getBO(form).remove();
        	//日志
            if(form.getCodeId() != null){
                StringBuffer codeNamesSb = new StringBuffer();
                // The separator "、" goes only between names, so names A, B, C give "A、B、C" and an
                // empty list gives an empty string.
                ArrayList<CodeForm> codeList = (new Code()).getCodeByIds(form.getCodeId());
                String codeName = "";
                for(int i=0; i < codeList.size(); i++){
                    codeName = codeList.get(i).getName();
                    codeNamesSb.append(codeName);
                    if(i < codeList.size()-1){
                        codeNamesSb.append("、");
                    }
                }
                StringBuffer relatedNamesSb = new StringBuffer();
                // Related names come from the form's data id and are joined the same way as the
                // code names.
                ArrayList<CodeForm> relatedList = (new Code()).getCodeByIds(form.getDataId());
                for(int i=0; i < relatedList.size(); i++){
                    relatedNamesSb.append(relatedList.get(i).getName());
                    if(i < relatedList.size()-1){
                        relatedNamesSb.append("、");
                    }
                }
                String codeNames = codeNamesSb.toString();
                String relatedNames = relatedNamesSb.toString();

                // For operator "admin", code "Gender" and related item "Male", this builds
                // "[admin]为字典[Gender]移除了[Male]等关联项".
                StringBuffer msgSb = new StringBuffer();
                msgSb.append("[");
                msgSb.append(lstchgopernm);
                msgSb.append("]");
                msgSb.append("为字典");
                msgSb.append("[");
                msgSb.append(codeNames);
                msgSb.append("]");
                msgSb.append("移除了");
                msgSb.append("[");
                msgSb.append(relatedNames);
                msgSb.append("]");
                msgSb.append("等关联项");
                // Arguments are the message, the table name, the session id, the delete action, a
                // detail string pairing field labels with the joined names, and the role id looked
                // up from the code id.
                LogAdtApp.writeLog(msgSb.toString(),
       	 			 		  "BAS_CODE",
       				 		  lstchgopersessid,
       					 	  "ADT_DELETE",
       					 	  "[数据项:]字典名称" +
       					 	  "    [值域:]"+codeNames+
       					 	  "    [数据项:]关联项名称" +
       					 	  "    [值域:]"+relatedNames,
       					 	  new Role().getSingleRoleId(form.getCodeId()));  
            } 
            
        }
        catch(Exception e) {
        	throw new CodeRelationHandlerException(e.toString());
        }
        flag = true;
        return flag;
    }

    /**
    *将字典数据组合到字典中去
    *@param form 来自前台请求的表单数据
    *@return boolean flag
    *@exception CodeRelationHandlerException
    */
    public boolean codeAddDatas(CodeRelationForm form, String lstchgopernm, String lstchgopersessid) throws CodeRelationHandlerException {
        boolean flag = false;
        try {
        	// Mirrors remove, except that the message verb is "添加了" and the log action is
        	// ADT_CREATE.
        	getBO(form).codeAddDatas();
            //日志
            if(form.getCodeId()!= null){
                StringBuffer codeNamesSb = new StringBuffer();
                ArrayList<CodeForm> codeList = (new Code()).getCodeByIds(form.getCodeId());
                String codeName = "";
                for(int i=0; i < codeList.size(); i++){
                    codeName = codeList.get(i).getName();
                    codeNamesSb.append(codeName);
                    if(i < codeList.size()-1){
                        codeNamesSb.append("、");
                    }
                }
                StringBuffer relatedNamesSb = new StringBuffer();
                ArrayList<CodeForm> relatedList = (new Code()).getCodeByIds(form.getDataId());
                for(int i=0; i < relatedList.size(); i++){
                    relatedNamesSb.append(relatedList.get(i).getName());
                    if(i < relatedList.size()-1){
                        relatedNamesSb.append("、");
                    }
                }
                String codeNames = codeNamesSb.toString();
                String relatedNames = relatedNamesSb.toString();

                StringBuffer msgSb = new StringBuffer();
                msgSb.append("[");
                msgSb.append(lstchgopernm);
                msgSb.append("]");
                msgSb.append("为字典");
                msgSb.append("[");
                msgSb.append(codeNames);
                msgSb.append("]");
                msgSb.append("添加了");
                msgSb.append("[");
                msgSb.append(relatedNames);
                msgSb.append("]");
                msgSb.append("等关联项");
                // Logged only after codeAddDatas() succeeds, so a failed add leaves no audit
                // entry.
                LogAdtApp.writeLog(msgSb.toString(),
       	 		  "BAS_CODE",
       			  lstchgopersessid,
       			  "ADT_CREATE",
       			  "[数据项:]字典名称" +
       			  "    [值域:]"+codeNames+
       			  "    [数据项:]关联项名称" +
       			  "    [值域:]"+relatedNames,
                  new Role().getSingleRoleId(form.getCodeId()));  
            } 
            
        }
        catch(Exception e) {
        	throw new CodeRelationHandlerException(e.toString());
        }
        flag = true;
        return flag;
    }
}
