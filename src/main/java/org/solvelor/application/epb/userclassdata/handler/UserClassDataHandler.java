/*
 * Handles requests that link users to classification details. It runs one of seven actions that
 * create, update or remove user-class records, singly or in batches, and all actions except update
 * also change the matching role-class data through RoleClassData. processRequest copies request
 * values into instance fields, picks the action by name, and writes a relative redirect URL into
 * nextPage that carries msg/msgd status codes and the ids. getNextPage adds the context path, so
 * it must be called after processRequest on the same instance, and one instance should not serve
 * concurrent requests.
 */
package org.solvelor.application.epb.userclassdata.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.roleclassdata.RoleClassData;
import org.solvelor.application.epb.roleclassdata.RoleClassDataException;
import org.solvelor.application.epb.userclassdata.UserClassData;
import org.solvelor.application.epb.userclassdata.UserClassDataException;
import org.solvelor.application.epb.userclassdata.bean.UserClassDataForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * <p>Title: UserClassDataHandler</p>
 * <p>Description: 用于封装服务器端处理替代SERVLET的类方法的类</p>
 */

public class UserClassDataHandler implements RequestHandler {
    public UserClassDataHandler() {
    }

    /**
     * Redirect path built by the last processRequest call; if the action matches none of the seven
     * names it keeps its earlier value, which starts empty.
     */
    private String nextPage = "";
    private String action	= "";
    private String param	= "";
    private String forward	= "";
    private String contextPath	= "";
    private String classdtlid = "";
    private String userId = "";

    /**
    * 用于处理属性事件的基本操作
    * @param request To get the request parameters
    * @return 输出对象
    * @throws UserClassDataHandlerException
    */
    public Object processRequest(HttpServletRequest request)
      throws UserClassDataHandlerException
    {
        // Every field is overwritten on each call; getParameter returns null for an absent
        // parameter, so classdtlid or userId can reach the URL as the text "null".
        action = request.getParameter("action");
        forward	= request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        classdtlid	= request.getParameter("classdtlid");
        userId	= request.getParameter("userId");

        // param is appended right after the msgd value, so it must bring its own separators.
        // Backquotes become '&', so "`page=2`sort=id" turns into "&page=2&sort=id" and adds two
        // query pairs to the redirect.
        if( param==null ) param = "";
        else param = param.replace('`','&');
        // A forward that FormUtil.isLocalPath rejects is dropped, and the redirect becomes the
        // context path followed only by the query string.
        if( forward==null || !FormUtil.isLocalPath(forward) ) forward = "";

        // A missing action throws NullPointerException, not the declared handler exception, so
        // callers see a different exception type here.
        if( action==null )
            throw new NullPointerException("No action parameter!");

    			// These are separate ifs, not else-ifs, but the names differ, so at most one
    			// branch runs. On failure nextPage is set with the error code before the rethrow,
    			// so a caller that catches the exception can still redirect with the message.
    			if( action.equals("create") )
        {
            try
            {
                createRecord(request);
                nextPage=forward+"?msg=0&msgd=0001"+param+"&classdtlid="+classdtlid+"&userId="+userId+"";
            }
            catch( UserClassDataHandlerException ree )
            {
                nextPage=forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&classdtlid="+classdtlid+"&userId="+userId+"";
                throw ree;
            }
        }

    			if( action.equals("update") )
        {
            try
            {
                updateRecord(request);
                nextPage=forward+"?msg=0&msgd=0001"+param+"&classdtlid="+classdtlid+"&userId="+userId+"";
            }
            catch( UserClassDataHandlerException ree )
            {
                nextPage=forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&classdtlid="+classdtlid+"&userId="+userId+"";
                throw ree;
            }
        }

    			if( action.equals("remove") )
        {
            try
            {
                removeRecord(request);
                // Unlike create and update, the remove redirect carries no classdtlid or userId.
                nextPage=forward+"?msg=0&msgd=0001"+param;
            }
            catch( UserClassDataHandlerException ree )
            {
                nextPage=forward+"?msg=1&msgd="+ree.getMsgcd()+param;
                throw ree;
            }
        }

    			if( action.equals("create_class2user") )
        {
            try
            {
                create_class2user(request);
                nextPage=forward+"?msg=0&msgd=0001"+param+"&classdtlid="+classdtlid+"";
            }
            catch( UserClassDataHandlerException ree )
            {
                // Batch actions report the fixed code 0002 instead of ree.getMsgcd(), because the
                // batch methods build their exception from a message only.
                nextPage=forward+"?msg=1&msgd=0002"+param+"&classdtlid="+classdtlid+"";
                throw ree;
            }
        }

    			if( action.equals("create_user2class") )
        {
            try
            {
                create_user2class(request);
                nextPage=forward+"?msg=0&msgd=0001"+param+"&userId="+userId+"";
            }
            catch( UserClassDataHandlerException ree )
            {
                nextPage=forward+"?msg=1&msgd=0002"+param+"&userId="+userId+"";
                throw ree;
            }
        }

    			if( action.equals("remove_class2user") )
        {
            try
            {
                remove_class2user(request);
                nextPage=forward+"?msg=0&msgd=0001"+param+"&classdtlid="+classdtlid+"";
            }
            catch( UserClassDataHandlerException ree )
            {
                nextPage=forward+"?msg=1&msgd=0002"+param+"&classdtlid="+classdtlid+"";
                throw ree;
            }
        }

    			if( action.equals("remove_user2class") )
        {
            try
            {
                remove_user2class(request);
                nextPage=forward+"?msg=0&msgd=0001"+param+"&userId="+userId+"";
            }
            catch( UserClassDataHandlerException ree )
            {
                nextPage=forward+"?msg=1&msgd=0002"+param+"&userId="+userId+"";
                throw ree;
            }
        }

    			// Always returns null; the result travels only through nextPage.
    			return null;
    }

    /**
     * Creates one user-class record from classdtlid, kindsource and userId, then links the same
     * pair in role-class data. The role step runs only if create succeeds, and nothing here undoes
     * the create if the role step fails. Both exception types are wrapped with their message codes
     * kept.
     */
    private void createRecord(HttpServletRequest request)
      throws UserClassDataHandlerException
    {
        try
        {
            UserClassDataForm form = new UserClassDataForm();

            form.setClassdtlid(request.getParameter("classdtlid"));
            form.setKindsource(request.getParameter("kindsource"));
            form.setUserId(request.getParameter("userId"));

            UserClassData userclassdata = new UserClassData(form);
            userclassdata.create();

            //用户分类数据给角色分类数据
            String userId			= form.getUserId();
            String classdtlid		= form.getClassdtlid();
            new RoleClassData().user2class(userId,classdtlid);
        }
        catch( UserClassDataException re )
        {
            throw new UserClassDataHandlerException(re.toString(),re.getMsgcd());
        }
        catch( RoleClassDataException re )
        {
            throw new UserClassDataHandlerException(re.toString(),re.getMsgcd());
        }
    }

    /**
     * Stores the record from the three parameters and does not touch role-class data.
     */
    private void updateRecord(HttpServletRequest request)
      throws UserClassDataHandlerException
    {
        try
        {
            UserClassDataForm form = new UserClassDataForm();

            form.setClassdtlid(request.getParameter("classdtlid"));
            form.setKindsource(request.getParameter("kindsource"));
            form.setUserId(request.getParameter("userId"));

            UserClassData userclassdata = new UserClassData(form);
            userclassdata.store();
        }
        catch( UserClassDataException re )
        {
            throw new UserClassDataHandlerException(re.toString(),re.getMsgcd());
        }
    }

    /**
     * kindsource is not read here, and the role-class link is removed before the user-class
     * record. If remove_user2class throws, userclassdata.remove is never reached.
     */
    private void removeRecord(HttpServletRequest request)
      throws UserClassDataHandlerException
    {
        try
        {
            UserClassDataForm form = new UserClassDataForm();

            form.setClassdtlid(request.getParameter("classdtlid"));
            form.setUserId(request.getParameter("userId"));

            UserClassData userclassdata = new UserClassData(form);

            //用户分类数据给角色分类数据
            String userId			= form.getUserId();
            String classdtlid		= form.getClassdtlid();
            new RoleClassData().remove_user2class(userId,classdtlid);

            userclassdata.remove();
        }
        catch( UserClassDataException re )
        {
            throw new UserClassDataHandlerException(re.toString(),re.getMsgcd());
        }
        catch( RoleClassDataException re )
        {
            throw new UserClassDataHandlerException(re.toString(),re.getMsgcd());
        }
    }

    /**
    * 属性分类分配给多个操作员
    * @param request To get the request parameters
    * @throws UserClassDataHandlerException
    */

    private void create_class2user( HttpServletRequest request )
      throws UserClassDataHandlerException
    {
      // ids is split on backquotes, and StringTokenizer skips empty tokens, so "u1``u2" yields u1
      // and u2. A null ids makes the tokenizer throw, and that error is wrapped below.
      try
      {
        UserClassDataForm form = new UserClassDataForm();
        UserClassData userClassData = new UserClassData ();
        String	classdtlid	= request.getParameter("classdtlid");
        String	operids	= request.getParameter("ids");
        StringTokenizer operidSt = new StringTokenizer(operids,"`");
        String operid = "";
        RoleClassData classDetailRole = new RoleClassData();

        Exception failed = null;
        while( operidSt.hasMoreTokens() )
        {
          operid	= operidSt.nextToken();

          form = new UserClassDataForm();
          form.setClassdtlid( classdtlid );
          form.setUserId( operid );
            userClassData = new UserClassData( form );
            // A failed create is remembered and the role step is skipped for that id, but the loop
            // goes on. With "u1`u2`u3" and u2 failing, u1 and u3 are linked and u2's error is then
            // reported. A failure in user2class is not caught and stops the loop at once.
            try { userClassData.create(); } catch(Exception e){failed = e; continue;}

            //用户分类数据给角色分类数据
            classDetailRole.user2class(operid,classdtlid);
        }
        // Only the last create failure is kept; earlier ones are replaced.
        if (failed != null) throw failed;
      }
      catch( Exception e )
      {
        // Any failure loses its message code and becomes a text-only exception, which is why
        // processRequest reports 0002 for batches.
        throw new UserClassDataHandlerException( "Errors when Handler :\n "+e.toString() );
      }
    }

    /**
    * 多个属性分类分配给操作员
    * @param request To get the request parameters
    * @throws UserClassDataHandlerException
    */
    private void create_user2class( HttpServletRequest request )
      throws UserClassDataHandlerException
    {
      // Same loop as create_class2user with the roles swapped: userId stays fixed and each
      // backquote-separated token in ids is a classdtlid.
      try
      {
        UserClassDataForm form = new UserClassDataForm();
        UserClassData userClassData = new UserClassData ();
        String	operid	= request.getParameter("userId");
        String	classdtlids	= request.getParameter("ids");
        StringTokenizer classdtlidSt = new StringTokenizer(classdtlids,"`");
        String classdtlid = "";
        RoleClassData classDetailRole = new RoleClassData();

        Exception failed = null;
        while( classdtlidSt.hasMoreTokens() )
        {
          classdtlid	= classdtlidSt.nextToken();

          form = new UserClassDataForm();
          form.setClassdtlid( classdtlid );
          form.setUserId( operid );
            userClassData = new UserClassData( form );
            try { userClassData.create(); } catch(Exception e){failed = e; continue;}

            //用户分类数据给角色分类数据
            classDetailRole.user2class(operid,classdtlid);
        }
        if (failed != null) throw failed;
      }
      catch( Exception e )
      {
        throw new UserClassDataHandlerException( "Errors when Handler :\n "+e.toString() );
      }
    }

    /**
    * 从操作员中去掉属性分类
    * @param request To get the request parameters
    * @throws UserClassDataHandlerException
    */
    private void remove_class2user( HttpServletRequest request )
      throws UserClassDataHandlerException
    {
      try
      {
        UserClassDataForm form = new UserClassDataForm();
        UserClassData userClassData = new UserClassData ();
        String	classdtlid	= request.getParameter("classdtlid");
        String	operids	= request.getParameter("ids");
        StringTokenizer operidSt = new StringTokenizer(operids,"`");
        String operid = "";
        RoleClassData classDetailRole = new RoleClassData();

        // There is no catch inside the loop, so the first failure stops the batch and ids already
        // removed stay removed. The user-class record goes before the role link, the opposite
        // order to removeRecord.
        while( operidSt.hasMoreTokens() )
        {
          operid	= operidSt.nextToken();

          form = new UserClassDataForm();
            form.setClassdtlid(classdtlid);
            form.setUserId(operid);
            userClassData = new UserClassData( form );
            userClassData.remove();

            //用户分类数据去掉角色分类数据
            classDetailRole.remove_user2class(operid,classdtlid);
        }
      }
      catch( Exception e )
      {
        throw new UserClassDataHandlerException( "Errors when Handler :\n "+e.toString() );
      }
    }

    /**
    * 从多个属性分类中去掉操作员
    * @param request To get the request parameters
    * @throws UserClassDataHandlerException
    */
    private void remove_user2class( HttpServletRequest request )
      throws UserClassDataHandlerException
    {
      try
      {
        UserClassDataForm form = new UserClassDataForm();
        UserClassData userClassData = new UserClassData ();
        String	operid	= request.getParameter("userId");
        String	classdtlids	= request.getParameter("ids");
        StringTokenizer classdtlidSt = new StringTokenizer(classdtlids,"`");
        String classdtlid = "";
        RoleClassData classDetailRole = new RoleClassData();

        // Same as remove_class2user with userId fixed and ids holding classdtlids; the first
        // failure stops the remaining removals.
        while( classdtlidSt.hasMoreTokens() )
        {
          classdtlid	= classdtlidSt.nextToken();

          form = new UserClassDataForm();
            form.setClassdtlid(classdtlid);
            form.setUserId(operid);
            userClassData = new UserClassData( form );
            userClassData.remove();

            //用户分类数据去掉角色分类数据
            classDetailRole.remove_user2class(operid,classdtlid);
        }
      }
      catch( Exception e )
      {
        throw new UserClassDataHandlerException( "Errors when Handler :\n "+e.toString() );
      }
    }


    /**
     * With context path "/app", forward "/list.jsp", empty param, classdtlid "7" and userId "3", a
     * successful create gives "/app/list.jsp?msg=0&msgd=0001&classdtlid=7&userId=3".
     */
    public String getNextPage() {
      return contextPath+nextPage;
    }
}
