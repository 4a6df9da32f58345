/*
 * Turns one HTTP request into a user-role operation. processRequest reads the action, forward,
 * param and the three id parameters into instance fields, then runs the private method for that
 * action. Each private method copies request parameters into a UserRoleForm and calls create,
 * store, remove or removeByRoleIdAndUserId on UserRole, wrapping failures in
 * UserRoleHandlerException. processRequest also builds in nextPage a return URL carrying msg=0 on
 * success, or msg=1 with an error code on failure. It always returns null, so callers must call
 * getNextPage afterwards, because only that call combines the contextPath and nextPage fields set
 * here.
 */
package org.solvelor.application.epb.userrole.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.userrole.UserRole;
import org.solvelor.application.epb.userrole.UserRoleException;
import org.solvelor.application.epb.userrole.bean.UserRoleForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class UserRoleHandler
                                                    implements RequestHandler
{

  /**
   * Relative URL of the next page, built by processRequest. When the action matches none of the
   * seven branches it keeps its earlier value, which is "" on a new instance.
   */
  private String nextPage = "";
  private String action = "";
  /**
   * Extra query text appended right after the msgd code. Backquotes in it become ampersands, so
   * "`page=2`size=10" becomes "&page=2&size=10". This lets several parameters travel inside one
   * request parameter.
   */
  private String param = "";
  private String forward = "";
  private String contextPath = "";
    /**
     * Raw request values echoed back into nextPage. A missing parameter leaves null, which string
     * concatenation writes as the text "null". In the batch actions these fields hold the whole
     * backquote-separated list as received.
     */
    private String roleId = "";
    private String rolesourceid = "";
    private String userId = "";
  public UserRoleHandler()
  {
  }

  public Object processRequest(HttpServletRequest request)
  throws UserRoleHandlerException
  {
    // Every field is overwritten on each call, so an instance holds the state of the last request
    // it handled.
    action = request.getParameter("action");
    forward = request.getParameter("forward");
    param = request.getParameter("param");
    contextPath = request.getContextPath();

        roleId = request.getParameter("roleId");
        rolesourceid = request.getParameter("rolesourceid");
        userId = request.getParameter("userId");

    if (param == null)
    {
       param = "";
    }
    else
    {
       param = param.replace('`', '&');
    }

    // Only a path that FormUtil.isLocalPath accepts becomes the redirect target. Otherwise
    // getNextPage yields the context path followed directly by "?msg=", for example
    // "/app?msg=0&msgd=0001".
    if (forward == null || !FormUtil.isLocalPath(forward))
    {
       forward = "";
    }

    // A missing action ends the call with NullPointerException, not UserRoleHandlerException, and
    // nextPage keeps its previous value.
    if (action == null)
    throw new NullPointerException("No action parameter!");

   // The action names are distinct, so at most one branch below runs. Each branch sets nextPage
   // with msg=0 and code 0001 on success, or msg=1 and an error code on failure, then rethrows.
   if (action.equals("create"))
   {
      try
      {
        createRecord(request);
        // With forward "/role/list.jsp", param "&page=2", roleId "R1", rolesourceid "0" and userId
        // "U1", this gives
        // "/role/list.jsp?msg=0&msgd=0001&page=2&roleId=R1&rolesourceid=0&userId=U1".
        nextPage = forward +"?msg=0&msgd=0001"+param+"&roleId="+roleId+"&rolesourceid="+rolesourceid+"&userId="+userId+"";
      }
      catch (UserRoleHandlerException ree)
      {
        // nextPage is set before the exception is rethrown, so a caller that catches it can still
        // redirect through getNextPage and show the code taken from UserRoleException.
        nextPage = forward +"?msg=1&msgd=" + ree.getMsgcd()+param+"&roleId="+roleId+"&rolesourceid="+rolesourceid+"&userId="+userId+"";

        throw ree;
      }
   }

   if (action.equals("update"))
   {
      try
      {
        updateRecord(request);
        nextPage = forward +"?msg=0&msgd=0001"+param+"&roleId="+roleId+"&rolesourceid="+rolesourceid+"&userId="+userId+"";
      }
      catch (UserRoleHandlerException ree)
      {
        nextPage = forward +"?msg=1&msgd=" + ree.getMsgcd()+param+"&roleId="+roleId+"&rolesourceid="+rolesourceid+"&userId="+userId+"";

        throw ree;
      }
   }

   if (action.equals("remove"))
   {
      try
      {
        removeRecord(request);
        // The result page for a single remove receives only the message codes and param, not the
        // ids.
        nextPage = forward +"?msg=0&msgd=0001"+param;
      }
      catch (UserRoleHandlerException ree)
      {
        nextPage = forward +"?msg=1&msgd="+ree.getMsgcd()+param;

        throw ree;
      }
   }

     // The batch actions report the fixed failure code 0002, because their exceptions are built
     // from a message alone and carry no code.
     if (action.equals("create_user2role"))
     {
         try
         {
               create_user2role( request);

           nextPage = forward +"?msg=0&msgd=0001"+param+"&userId="+userId;
         }
         catch (UserRoleHandlerException ree)
         {
           nextPage = forward +"?msg=1&msgd=0002"+param+"&userId="+userId;

           throw ree;
         }
     }

     if (action.equals("create_role2user"))
     {
         try
         {
               create_role2user( request);

           nextPage = forward +"?msg=0&msgd=0001"+param+"&userId="+userId;
         }
         catch (UserRoleHandlerException ree)
         {
           nextPage = forward +"?msg=1&msgd=0002"+param+"&userId="+userId;

           throw ree;
         }
     }

     if (action.equals("remove_user2role"))
     {
         try
         {
               remove_user2role( request);

           nextPage = forward +"?msg=0&msgd=0001"+param+"&userId="+userId+"&roleId="+roleId+"";
         }
         catch (UserRoleHandlerException ree)
         {
           nextPage = forward +"?msg=1&msgd=0002"+param+"&userId="+userId+"&roleId="+roleId+"";

           throw ree;
         }
     }

     if (action.equals("remove_role2user"))
     {
         try
         {
               remove_role2user( request);

           nextPage = forward +"?msg=0&msgd=0001"+param+"&userId="+userId+"&roleId="+roleId+"";
         }
         catch (UserRoleHandlerException ree)
         {
           nextPage = forward +"?msg=1&msgd=0002"+param+"&userId="+userId+"&roleId="+roleId+"";

           throw ree;
         }
     }

   return null;
  }

  /**
   * Copies eleven request parameters into a new form: the three key ids plus the creation and
   * last-change audit columns. It then inserts the form through UserRole.create. A
   * UserRoleException is rewrapped with its message code kept, which processRequest puts into
   * msgd.
   */
  private void createRecord(HttpServletRequest request)
  throws UserRoleHandlerException
  {
     try
     {
      UserRoleForm form = new UserRoleForm();
      form.setCrtoperid(request.getParameter("crtoperid"));
      form.setCrtopernm(request.getParameter("crtopernm"));
      form.setCrtopersessid(request.getParameter("crtopersessid"));
      form.setCrttime(request.getParameter("crttime"));
      form.setLstchgoperid(request.getParameter("lstchgoperid"));
      form.setLstchgopernm(request.getParameter("lstchgopernm"));
      form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
      form.setLstchgtime(request.getParameter("lstchgtime"));
      form.setRoleId(request.getParameter("roleId"));
      form.setRolesourceid(request.getParameter("rolesourceid"));
      form.setUserId(request.getParameter("userId"));

    UserRole userrole = new UserRole(form);

    userrole.create();
     }
     catch (UserRoleException e)
     {
      throw new UserRoleHandlerException(e.toString(),e.getMsgcd());
     }
  }

  /**
   * Copies the same eleven parameters as createRecord, but saves the form through UserRole.store
   * instead of create.
   */
  private void updateRecord(HttpServletRequest request)
  throws UserRoleHandlerException
  {
     try
     {
      UserRoleForm form = new UserRoleForm();
      form.setCrtoperid(request.getParameter("crtoperid"));
      form.setCrtopernm(request.getParameter("crtopernm"));
      form.setCrtopersessid(request.getParameter("crtopersessid"));
      form.setCrttime(request.getParameter("crttime"));
      form.setLstchgoperid(request.getParameter("lstchgoperid"));
      form.setLstchgopernm(request.getParameter("lstchgopernm"));
      form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
      form.setLstchgtime(request.getParameter("lstchgtime"));
      form.setRoleId(request.getParameter("roleId"));
      form.setRolesourceid(request.getParameter("rolesourceid"));
      form.setUserId(request.getParameter("userId"));

    UserRole userrole = new UserRole(form);

    userrole.store();
     }
     catch (UserRoleException e)
     {
      throw new UserRoleHandlerException(e.toString(),e.getMsgcd());
     }
  }

  /**
   * Sets only roleId, rolesourceid and userId on the form before calling UserRole.remove.
   */
  private void removeRecord(HttpServletRequest request)
  throws UserRoleHandlerException
  {
     try
     {
      UserRoleForm form = new UserRoleForm();
      form.setRoleId(request.getParameter("roleId"));
      form.setRolesourceid(request.getParameter("rolesourceid"));
      form.setUserId(request.getParameter("userId"));

    UserRole userrole = new UserRole(form);

    userrole.remove();
     }
     catch (UserRoleException e)
     {
      throw new UserRoleHandlerException(e.toString(),e.getMsgcd());
     }
  }

    /**
     * Links one userId to each role in the backquote-separated roleId parameter, with rolesourceid
     * fixed at "0". Adjacent backquotes produce no empty token, and an empty list does nothing and
     * succeeds. A null list makes the StringTokenizer constructor throw NullPointerException,
     * which the outer catch wraps. For "R1`R2`R3" with R2 failing, R1 and R3 are still created and
     * R2's error is reported.
     */
    private void create_user2role( HttpServletRequest request)
    throws UserRoleHandlerException
    {

        try
        {
          UserRole userrole = new UserRole();
          UserRoleForm form = new UserRoleForm();

          String userId = request.getParameter("userId");
          String roleIds = request.getParameter("roleId");

          StringTokenizer roleIdSt = new StringTokenizer(roleIds,"`");
          String roleId ="";

          Exception failed = null;
          while( roleIdSt.hasMoreTokens())
          {
              roleId = roleIdSt.nextToken();

              form = new UserRoleForm();

              form.setRoleId( roleId);
              form.setUserId( userId);
              form.setRolesourceid("0");

              userrole = new UserRole( form);

              try
              {
                userrole.create();
              }
              catch( Exception e)
              {failed = e;}
          }
          // Only the last failure survives, because each failure overwrites the one before. It is
          // thrown after the loop so that one bad id does not stop the rest.
          if (failed != null) throw failed;

      }
      catch( Exception e)
      {
          // The wrapper has no message code, so processRequest falls back to 0002.
          throw new UserRoleHandlerException( "Errors when Handler :\n " + e.toString());
      }
  }

  /**
   * Same as create_user2role with the two sides swapped: one roleId and a backquote-separated list
   * of userIds, each linked with rolesourceid "0".
   */
  private void create_role2user( HttpServletRequest request)
  throws UserRoleHandlerException
  {

      try
      {
        UserRole userrole = new UserRole();
        UserRoleForm form = new UserRoleForm();

        String roleId = request.getParameter("roleId");
        String userIds = request.getParameter("userId");


        StringTokenizer userIdSt = new StringTokenizer(userIds,"`");
        String userId ="";

        Exception failed = null;
        while( userIdSt.hasMoreTokens())
        {
            userId = userIdSt.nextToken();

            form = new UserRoleForm();

            form.setRoleId( roleId);
            form.setUserId( userId);
            form.setRolesourceid("0");

            userrole = new UserRole( form);

            try
            {
              userrole.create();
            }
            catch( Exception e)
            {failed = e;}
        }
        if (failed != null) throw failed;

    }
    catch( Exception e)
    {
        throw new UserRoleHandlerException( "Errors when Handler :\n " + e.toString());
    }
  }

      /**
       * Unlike the create batches, this stops at the first failing removal. Roles earlier in the
       * list have already been passed to removeByRoleIdAndUserId, and later ones are not tried.
       */
      private void remove_user2role( HttpServletRequest request)
      throws UserRoleHandlerException
      {

          try
          {
            UserRole userrole = new UserRole();
            UserRoleForm form = new UserRoleForm();

            String userId = request.getParameter("userId");
            String roleIds = request.getParameter("roleId");

            StringTokenizer roleIdSt = new StringTokenizer(roleIds,"`");
            String roleId ="";

            while( roleIdSt.hasMoreTokens())
            {
                roleId = roleIdSt.nextToken();

                userrole.removeByRoleIdAndUserId( roleId, userId);
            }

        }
        catch( Exception e)
        {
            throw new UserRoleHandlerException( "Errors when Handler :\n " + e.toString());
        }

      }

      /**
       * Same as remove_user2role with the two sides swapped: one roleId and a backquote-separated
       * list of userIds, stopping at the first failure.
       */
      private void remove_role2user( HttpServletRequest request)
      throws UserRoleHandlerException
      {

          try
          {
            UserRole userrole = new UserRole();
            UserRoleForm form = new UserRoleForm();

            String roleId = request.getParameter("roleId");
            String userIds = request.getParameter("userId");

            StringTokenizer userIdSt = new StringTokenizer(userIds,"`");
            String userId ="";

            while( userIdSt.hasMoreTokens())
            {
                userId = userIdSt.nextToken();

                userrole.removeByRoleIdAndUserId( roleId, userId);
            }

        }
        catch( Exception e)
        {
            throw new UserRoleHandlerException( "Errors when Handler :\n " + e.toString());
        }

      }

  /**
   * Valid only after processRequest. For example, "/app" plus "/role/list.jsp?msg=0&msgd=0001"
   * gives "/app/role/list.jsp?msg=0&msgd=0001".
   */
  public String getNextPage()
  {
      return contextPath + nextPage;
  }
}
