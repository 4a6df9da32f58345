/*
 * Exposes user-to-class operations to DWR client calls. Each method builds a UserClassData
 * business object from the form it receives, runs one action on it and returns true. Any exception
 * is turned into a UserClassDataHandlerException that carries only the cause's text, so no method
 * returns false. The assignment methods then call UserRole.insertByClassDtlIds with the form's
 * classdtlid. The overloads that take an operator name and login session id also look up users and
 * classes by the form's id lists, join their names and write an audit entry through
 * LogAdtApp.writeLog.
 */
package org.solvelor.application.epb.userclassdata.handler;

import java.util.ArrayList;

import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.operclassdata.OperClassData;
import org.solvelor.application.epb.operclassdata.bean.OperClassDataForm;
import org.solvelor.application.epb.role.Role;
import org.solvelor.application.epb.user.User;
import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.epb.userclassdata.UserClassData;
import org.solvelor.application.epb.userclassdata.bean.UserClassDataForm;
import org.solvelor.application.epb.userrole.UserRole;

/**
 * <p>Title: UserClassDataDWRHandler</p>
 * <p>Description: 用于封装服务器端处理替代SERVLET的类方法的类,用户DWR客户端调用</p>
 */

public class UserClassDataDWRHandler {
    public UserClassDataDWRHandler() {
    }
    /**
     * Every public method takes a form parameter of the same name, and that parameter hides this
     * field inside the method.
     */
    protected UserClassDataForm form = null;
    private UserClassData bo = null;

    /**
     * A new UserClassData is built on each call and replaces bo, so bo always holds the object
     * from the most recent call.
     */
    private UserClassData getBO( UserClassDataForm form )
    {
      bo = new UserClassData( form );
      return bo;
    }

    /**
    * 用于属性添加的处理
    * @param form 封装系统属性的对象
    * @return 成功与为的操作记录
    * @throws UserClassDataHandlerException
    */
    public boolean create( UserClassDataForm form )
      throws UserClassDataHandlerException
    {
    	// The flag is only ever returned as true. A failure leaves the method as an exception.
    	boolean flag = false;
      try
      {
      	// Instantiate
        getBO(form).create();
        flag = true;
        return flag;
      }
      catch( Exception e )
      {
      	// Only e.toString() is passed on, so the original exception object and its stack trace are
      	// not kept.
      	throw new UserClassDataHandlerException( e.toString() );
      }
    }

    public boolean store( UserClassDataForm form )
      throws UserClassDataHandlerException
    {
    	boolean flag = false;
      try
      {
      	// Instantiate
        getBO(form).store();
        flag = true;
        return flag;
      }
      catch( Exception e )
      {
      	throw new UserClassDataHandlerException( e.toString() );
      }
    }

    /**
    * 用于属性的删除操作
    * @param form 封装系统属性的对象
    * @param loginsessionid 源删除决定者的登陆SESSION ID
    * @param operatornm 源删除决定者的操作者用户名
    * @return 成功与为的操作记录
    * @throws UserClassDataHandlerException
    */
    public boolean remove( UserClassDataForm form,String loginsessionid,String operatornm )
      throws UserClassDataHandlerException
    {
    	boolean flag = false;
      try
      {
      	// Instantiate
        getBO(form).remove();

         //记录操作员增删人员分类的日志
         StringBuffer authUsernameSb = new StringBuffer();
         // These lookups run after remove() has returned. An exception from them or from the log
         // write is still rethrown, even though the removal call already completed.
         ArrayList authList = new User().getUserByIds(form.getUserId());
         // Real names are joined with "、" and no trailing separator, so users A and B give "A、B".
         for (int i=0; i<authList.size(); i++){
             authUsernameSb.append(((UserForm)authList.get(i)).getRealName());
             if (i < authList.size()-1)
                 authUsernameSb.append("、");
         }   
         StringBuffer orgnamesSb = new StringBuffer();            
         // Class names are looked up from the same classdtlid list that the removal used and are
         // joined the same way.
         ArrayList orgnamesList = new OperClassData().getOperClassDataByIds(form.getClassdtlid());
         for (int i=0; i<orgnamesList.size(); i++){
             orgnamesSb.append(((OperClassDataForm)orgnamesList.get(i)).getClassdtlname());
             if (i < orgnamesList.size()-1)
                 orgnamesSb.append("、");
         }
                      
         String authUsername = authUsernameSb.toString();
         String rolenames = orgnamesSb.toString();
         StringBuffer msgSb = new StringBuffer();
         msgSb.append("["+operatornm+"]");
         msgSb.append("取消了用户[");
         msgSb.append(authUsername);
         msgSb.append("]的[");
         msgSb.append(rolenames);
         msgSb.append("]等人员分类");        

         // The final argument comes from Role.getSingleRoleId applied to the user id list. The
         // logging overload of userAddClassDatas passes the user id list itself instead.
         LogAdtApp.writeLog(msgSb.toString(),"ADM_OPER_ROLE_PRI",loginsessionid,"ADT_AUTH",
             "[数据项:]用户名称"+"    [值域:]"+authUsername+
             "    [数据项:]人员分类名称"+"    [值域:]"+rolenames,
             new Role().getSingleRoleId(form.getUserId()));//end log


        flag = true;
        return flag;
      }
      catch( Exception e )
      {
      	throw new UserClassDataHandlerException( e.toString() );
      }
    }

    /**
    * 用于属性的删除操作
    * @param form 封装系统属性的对象
    * @return 成功与为的操作记录
    * @throws UserClassDataHandlerException
    */
    public boolean remove( UserClassDataForm form )
      throws UserClassDataHandlerException
    {
    	// Same removal as the three-argument overload, but no lookups and no audit entry.
    	boolean flag = false;
      try
      {
      	// Instantiate
        getBO(form).remove();

        flag = true;
        return flag;
      }
      catch( Exception e )
      {
      	throw new UserClassDataHandlerException( e.toString() );
      }
    }

    /**
    * 用于属性分给操作员的操作（多个角色对一个操作员）
    * @param form 封装系统属性的对象
    * @param operatornm 源删除决定者的操作者用户名
    * @param loginsessionid 源删除决定者的登陆SESSION ID
    * @return 成功与为的操作记录
    * @throws UserClassDataHandlerException
    */
    public boolean classDataAddUsers( UserClassDataForm form,String operatornm,String loginsessionid )
      throws UserClassDataHandlerException
    {
    	// The argument order is operatornm then loginsessionid, which is the reverse of remove and
    	// userAddClassDatas.
    	boolean flag = false;
      try
      {
      	getBO(form).classDataAddUsers();
        // Runs only after classDataAddUsers has returned, with the same classdtlid list.
        new UserRole().insertByClassDtlIds(form.getClassdtlid());

         //记录操作员增删人员分类的日志
         StringBuffer authUsernameSb = new StringBuffer();
         ArrayList authList = new User().getUserByIds(form.getUserId());
         for (int i=0; i<authList.size(); i++){
             authUsernameSb.append(((UserForm)authList.get(i)).getRealName());
             if (i < authList.size()-1)
                 authUsernameSb.append("、");
         }   
         StringBuffer orgnamesSb = new StringBuffer();            
         ArrayList orgnamesList = new OperClassData().getOperClassDataByIds(form.getClassdtlid());
         for (int i=0; i<orgnamesList.size(); i++){
             orgnamesSb.append(((OperClassDataForm)orgnamesList.get(i)).getClassdtlname());
             if (i < orgnamesList.size()-1)
                 orgnamesSb.append("、");
         }
                      
         String authUsername = authUsernameSb.toString();
         String rolenames = orgnamesSb.toString();
         StringBuffer msgSb = new StringBuffer();
         msgSb.append("["+operatornm+"]");
         msgSb.append("为用户[");
         msgSb.append(authUsername);
         msgSb.append("]分配了[");
         msgSb.append(rolenames);
         msgSb.append("]等人员分类");        

         LogAdtApp.writeLog(msgSb.toString(),"ADM_OPER_ROLE_PRI",loginsessionid,"ADT_AUTH",
             "[数据项:]用户名称"+"    [值域:]"+authUsername+
             "    [数据项:]人员分类名称"+"    [值域:]"+rolenames,
             new Role().getSingleRoleId(form.getUserId()));//end log

        flag = true;
        return flag;
      }
      catch( Exception e )
      {
      	throw new UserClassDataHandlerException( e.toString() );
      }
    }

    /**
    * 用于操作员被分配属性的操作（一个操作员多个角色）
    * @param form 封装系统属性的对象
    * @return 成功与为的操作记录
    * @throws UserClassDataHandlerException
    */
    public boolean userAddClassDatas( UserClassDataForm form )
      throws UserClassDataHandlerException
    {
    	boolean flag = false;
      try
      {
      	// The business call runs first, and the UserRole insert follows for the same classdtlid
      	// list.
      	getBO(form).userAddClassDatas();
        new UserRole().insertByClassDtlIds(form.getClassdtlid());

        flag = true;
        return flag;
      }
      catch( Exception e )
      {
      	throw new UserClassDataHandlerException( e.toString() );
      }
    }

    /**
    * 用于操作员被分配属性的操作（一个操作员多个角色），同上一方法只是多了日志处理
    * @param form 封装系统属性的对象
    * @param loginsessionid 操作者的登陆SESSION ID
    * @param operatornm 操作者用户名
    * @return 成功与为的操作记录
    * @throws UserClassDataHandlerException
    */
    public boolean userAddClassDatas( UserClassDataForm form,String loginsessionid,String operatornm )
      throws UserClassDataHandlerException
    {
    	boolean flag = false;
      try
      {
      	// Same steps as the overload above, followed by the audit entry.
      	getBO(form).userAddClassDatas();
        new UserRole().insertByClassDtlIds(form.getClassdtlid());

         //记录操作员增删人员分类的日志
         StringBuffer authUsernameSb = new StringBuffer();
         ArrayList authList = new User().getUserByIds(form.getUserId());
         for (int i=0; i<authList.size(); i++){
             authUsernameSb.append(((UserForm)authList.get(i)).getRealName());
             if (i < authList.size()-1)
                 authUsernameSb.append("、");
         }   
         StringBuffer orgnamesSb = new StringBuffer();            
         ArrayList orgnamesList = new OperClassData().getOperClassDataByIds(form.getClassdtlid());
         for (int i=0; i<orgnamesList.size(); i++){
             orgnamesSb.append(((OperClassDataForm)orgnamesList.get(i)).getClassdtlname());
             if (i < orgnamesList.size()-1)
                 orgnamesSb.append("、");
         }
                      
         String authUsername = authUsernameSb.toString();
         String rolenames = orgnamesSb.toString();
         StringBuffer msgSb = new StringBuffer();
         msgSb.append("["+operatornm+"]");
         msgSb.append("为用户[");
         msgSb.append(authUsername);
         msgSb.append("]分配了[");
         msgSb.append(rolenames);
         msgSb.append("]等人员分类");        

         // Unlike the other logging methods, the last argument is form.getUserId() as given, not a
         // value from Role.
         LogAdtApp.writeLog(msgSb.toString(),"ADM_OPER_ROLE_PRI",loginsessionid,"ADT_AUTH",
             "[数据项:]用户名称"+"    [值域:]"+authUsername+
             "    [数据项:]人员分类名称"+"    [值域:]"+rolenames,
             form.getUserId());//end log
        
        flag = true;
        return flag;
      }
      catch( Exception e )
      {
      	throw new UserClassDataHandlerException( e.toString() );
      }
    }

}
