/*
 * Manages the links between class details and roles kept in adm_classdtl_role. create, store,
 * remove and getAllClassDetailRole hand the constructor's form to a ClassDetailRoleDAO that is
 * made on first use. The other queries and deletes build SQL text by hand, quote each id through
 * escapeSql, and run the text through that DAO's runQuerySql or runUpdateSql. user2class and
 * remove_user2class read the roles linked to a class detail and grant or revoke each of them for
 * one user through Userrole. Every DAO or connection failure is rethrown as
 * ClassDetailRoleException.
 */
package org.solvelor.application.console.classdetailrole;

import java.util.ArrayList;

import org.solvelor.application.console.classdetailrole.bean.ClassDetailRoleForm;
import org.solvelor.application.console.classdetailrole.dao.ClassDetailRoleDAO;
import org.solvelor.application.console.classdetailrole.dao.ClassDetailRoleDAOException;
import org.solvelor.application.console.userrole.Userrole;
import org.solvelor.application.console.userrole.bean.UserroleForm;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * The ClassDetailRole class.
 */
public class ClassDetailRole
{
   //set by constructor
   private ClassDetailRoleForm form = null;
   /**
    * getDAO creates this on first use and then reuses it, so every call on one instance shares a
    * DAO built from the same form.
    */
   private ClassDetailRoleDAO dao = null;

   public ClassDetailRole()
   {
      // This empty form still goes to the DAO; the SQL-building methods take their ids as
      // arguments instead.
      form = new ClassDetailRoleForm();
   }

   public ClassDetailRole(ClassDetailRoleForm form)
   {
      this.form = form;
   }

   /**
    * The DAO is built from the form that the constructor set; a ConnectionDAOException during
    * construction comes through only as its toString text.
    */
   protected ClassDetailRoleDAO getDAO()
      throws ClassDetailRoleException
   {
      if(dao == null)
      {
         try
         {
            dao = new ClassDetailRoleDAO(form);
         }
         catch(ConnectionDAOException ce)
         {
            throw new ClassDetailRoleException(ce.toString());
         }
      }
      return dao;
   }

   /**
    * Doubles single quotes so a value stays inside its SQL string literal.
    */
   private static String escapeSql(String value)
   {
      if(value == null)
      {
         return null;
      }
      // For example O'Neil becomes O''Neil, so the quote cannot end the literal. A null value
      // stays null, and StringBuffer.append then writes the text null into the SQL.
      return value.replace("'", "''");
   }

   public void create()
      throws ClassDetailRoleException
   {
      // Both DAO exception types become ClassDetailRoleException, which keeps only their toString
      // text; the other delegating methods follow the same rule.
      try
      {
         getDAO().create();
      }
      catch(ClassDetailRoleDAOException te)
      {
         throw new ClassDetailRoleException(te);
      }
      catch(ConnectionDAOException ce)
      {
         throw new ClassDetailRoleException(ce);
      }
   }

   public void store()
      throws ClassDetailRoleException
   {
      try
      {
         getDAO().store();
      }
      catch(ClassDetailRoleDAOException te)
      {
         throw new ClassDetailRoleException(te);
      }
      catch(ConnectionDAOException ce)
      {
         throw new ClassDetailRoleException(ce);
      }
   }

   public void remove()
      throws ClassDetailRoleException
   {
      try
      {
         getDAO().remove();
      }
      catch(ClassDetailRoleDAOException te)
      {
         throw new ClassDetailRoleException(te);
      }
      catch(ConnectionDAOException ce)
      {
         throw new ClassDetailRoleException(ce);
      }
   }

   public ArrayList getAllClassDetailRole()
      throws ClassDetailRoleException
   {
      ArrayList al = new ArrayList();
      try
      {
         // The empty list is always replaced here unless the DAO throws, in which case nothing is
         // returned.
         al = getDAO().getAllClassDetailRole();
      }
      catch(ClassDetailRoleDAOException te)
      {
         throw new ClassDetailRoleException(te);
      }
      catch(ConnectionDAOException ce)
      {
         throw new ClassDetailRoleException(ce);
      }
      return al;
   }
   /***
    *变动人员的业务权限，主要是人和业务大类的关系
    */
   public void remove_user2class(String userId,String classDetailId)throws Exception{
      //根据IClassIds 获得节点的权限列表

	 ArrayList roleList = getRoleByClassDetailId(classDetailId);
	
	 // Each role linked to classDetailId becomes one Userrole removal keyed by user, role and the
	 // class detail as rolesourceid. An exception ends the loop: later roles stay untouched and
	 // earlier ones are already removed.
	 for(int i=0;i<roleList.size();i++){
	    ClassDetailRoleForm classDetailRoleForm = (ClassDetailRoleForm)roleList.get(i);
	    String roleId = classDetailRoleForm.getRoleid();
	    UserroleForm urForm = new UserroleForm();
	    urForm.setRoleId(roleId);
	    urForm.setUserId(userId);
	    urForm.setRolesourceid(classDetailId);
	    Userrole userrole = new Userrole(urForm);
	    userrole.remove();	    
	 }

   }
   /***
    *变动人员的业务权限，主要是人和业务大类的关系
    */
   public void user2class(String userId,String classDetailId)throws Exception{
      //根据IClassIds 获得节点的权限列表
	 ArrayList roleList = getRoleByClassDetailId(classDetailId);
	
	 // This is the same walk over the class detail's roles as remove_user2class, except that each
	 // link is removed and then created again for that user, role and class detail.
	 for(int i=0;i<roleList.size();i++){
	    ClassDetailRoleForm classDetailRoleForm = (ClassDetailRoleForm)roleList.get(i);
	    String roleId = classDetailRoleForm.getRoleid();
	    UserroleForm urForm = new UserroleForm();
	    urForm.setRoleId(roleId);
	    urForm.setUserId(userId);
	    urForm.setRolesourceid(classDetailId);
	    Userrole userrole = new Userrole(urForm);
	    userrole.remove();
	    userrole.create();
	
	 }

   }
   /**
    * For roleid R1 this builds SELECT * FROM v_adm_classdtl_role WHERE 1 = 1 AND roleid = 'R1'
    * ORDER BY sortseq. The 1 = 1 lets every filter start with AND. getClassDetailRoleByRoleid uses
    * the same filter without an ORDER BY.
    */
   public ArrayList getClassDetailByRoleId(String roleid)
           throws ClassDetailRoleException
   {
       ArrayList al = new ArrayList();
       StringBuffer sb = new StringBuffer();
       sb.append(" SELECT *  ");
       sb.append(" FROM v_adm_classdtl_role ");
       sb.append(" WHERE 1 = 1 ");
       sb.append(" AND roleid = ");
       sb.append("'");
       sb.append(escapeSql(roleid));
       sb.append("'");
       sb.append(" ORDER BY ");
       sb.append(" sortseq ");
       try
       {
           al = getDAO().runQuerySql(sb.toString());
       }
       catch(ClassDetailRoleDAOException te)
       {
           throw new ClassDetailRoleException(te);
       }
       catch(ConnectionDAOException ce)
       {
           throw new ClassDetailRoleException(ce);
       }
       return al;
   }

   /**
    * Returns the view's rows for one classdtlid in no stated order; getRoleByClassDetailId applies
    * the same filter sorted by role_cd.
    */
   public ArrayList getClassDetailRoleByClassdtlid(String classdtlid)
           throws ClassDetailRoleException
   {
       ArrayList al = new ArrayList();
       StringBuffer sb = new StringBuffer();
       sb.append(" SELECT *  ");
       sb.append(" FROM v_adm_classdtl_role ");
       sb.append(" WHERE 1 = 1 ");
       sb.append(" AND classdtlid = ");
       sb.append("'");
       sb.append(escapeSql(classdtlid));
       sb.append("'");
       try
       {
           al = getDAO().runQuerySql(sb.toString());
       }
       catch(ClassDetailRoleDAOException te)
       {
           throw new ClassDetailRoleException(te);
       }
       catch(ConnectionDAOException ce)
       {
           throw new ClassDetailRoleException(ce);
       }
       return al;
   }

   public ArrayList getClassDetailRoleByRoleid(String roleid)
           throws ClassDetailRoleException
   {
       ArrayList al = new ArrayList();
       StringBuffer sb = new StringBuffer();
       sb.append(" SELECT *  ");
       sb.append(" FROM v_adm_classdtl_role ");
       sb.append(" WHERE 1 = 1 ");
       sb.append(" AND roleid = ");
       sb.append("'");
       sb.append(escapeSql(roleid));
       sb.append("'");
       try
       {
           al = getDAO().runQuerySql(sb.toString());
       }
       catch(ClassDetailRoleDAOException te)
       {
           throw new ClassDetailRoleException(te);
       }
       catch(ConnectionDAOException ce)
       {
           throw new ClassDetailRoleException(ce);
       }
       return al;
   }

   /**
    * Sorting by role_cd gives user2class and remove_user2class a fixed order in which to handle
    * the roles.
    */
   public ArrayList getRoleByClassDetailId(String classdtlid) throws ClassDetailRoleException
   {
       ArrayList al = new ArrayList();
       StringBuffer sb = new StringBuffer();
       sb.append(" SELECT *  ");
       sb.append(" FROM v_adm_classdtl_role ");
       sb.append(" WHERE 1 = 1 ");
       sb.append(" AND classdtlid = ");
       sb.append("'");
       sb.append(escapeSql(classdtlid));
       sb.append("'");
       sb.append(" ORDER BY ");
       sb.append(" role_cd ");
       try
       {
           al = getDAO().runQuerySql(sb.toString());
       }
       catch(ClassDetailRoleDAOException te)
       {
           throw new ClassDetailRoleException(te);
       }
       catch(ConnectionDAOException ce)
       {
           throw new ClassDetailRoleException(ce);
       }
       return al;
   }

   /**
    * Deletes only rows that match both keys: (R1, C2) gives DELETE FROM adm_classdtl_role WHERE 1
    * = 1 AND roleid = 'R1' AND operclassid = 'C2'.
    */
   public void remove(String roleid, String operclassid)
           throws ClassDetailRoleException
   {
       StringBuffer sb = new StringBuffer();
       sb.append("  DELETE FROM adm_classdtl_role ");
       sb.append(" WHERE 1 = 1 ");
       sb.append(" AND roleid = ");
       sb.append("'");
       sb.append(escapeSql(roleid));
       sb.append("'");
       sb.append(" AND operclassid = ");
       sb.append("'");
       sb.append(escapeSql(operclassid));
       sb.append("'");
       try
       {
           getDAO().runUpdateSql(sb.toString());
       }
       catch(ClassDetailRoleDAOException te)
       {
           throw new ClassDetailRoleException(te);
       }
       catch(ConnectionDAOException ce)
       {
           throw new ClassDetailRoleException(ce);
       }
   }

   /**
    * Deletes every link of one class detail; removeByClassdtlid issues the same statement.
    */
   public void removeByClassDetailId(String classdtlid)
           throws ClassDetailRoleException
   {
       StringBuffer sb = new StringBuffer();
       sb.append("  DELETE FROM adm_classdtl_role ");
       sb.append(" WHERE 1 = 1 ");
       sb.append(" AND classdtlid = ");
       sb.append("'");
       sb.append(escapeSql(classdtlid));
       sb.append("'");
       try
       {
           getDAO().runUpdateSql(sb.toString());
       }
       catch(ClassDetailRoleDAOException te)
       {
           throw new ClassDetailRoleException(te);
       }
       catch(ConnectionDAOException ce)
       {
           throw new ClassDetailRoleException(ce);
       }
   }

   public void removeByClassdtlid(String classdtlid)
           throws ClassDetailRoleException
   {
       StringBuffer sb = new StringBuffer();
       sb.append("  DELETE FROM adm_classdtl_role ");
       sb.append(" WHERE 1 = 1 ");
       sb.append(" AND classdtlid = ");
       sb.append("'");
       sb.append(escapeSql(classdtlid));
       sb.append("'");
       try
       {
           getDAO().runUpdateSql(sb.toString());
       }
       catch(ClassDetailRoleDAOException te)
       {
           throw new ClassDetailRoleException(te);
       }
       catch(ConnectionDAOException ce)
       {
           throw new ClassDetailRoleException(ce);
       }
   }

   /**
    * Deletes every link of one role; removeByRoleid issues the same statement.
    */
   public void removeByRoleId(String roleid)
           throws ClassDetailRoleException
   {
       StringBuffer sb = new StringBuffer();
       sb.append("  DELETE FROM adm_classdtl_role ");
       sb.append(" WHERE 1 = 1 ");
       sb.append(" AND roleid = ");
       sb.append("'");
       sb.append(escapeSql(roleid));
       sb.append("'");
       try
       {
           getDAO().runUpdateSql(sb.toString());
       }
       catch(ClassDetailRoleDAOException te)
       {
           throw new ClassDetailRoleException(te);
       }
       catch(ConnectionDAOException ce)
       {
           throw new ClassDetailRoleException(ce);
       }
   }

   public void removeByRoleid(String roleid)
           throws ClassDetailRoleException
   {
       StringBuffer sb = new StringBuffer();
       sb.append("  DELETE FROM adm_classdtl_role ");
       sb.append(" WHERE 1 = 1 ");
       sb.append(" AND roleid = ");
       sb.append("'");
       sb.append(escapeSql(roleid));
       sb.append("'");
       try
       {
           getDAO().runUpdateSql(sb.toString());
       }
       catch(ClassDetailRoleDAOException te)
       {
           throw new ClassDetailRoleException(te);
       }
       catch(ConnectionDAOException ce)
       {
           throw new ClassDetailRoleException(ce);
       }
   }

   /**
    * Deletes the links of the given class detail and of every class detail below it. The Oracle
    * CONNECT BY walk starts at classdtlid and follows rows whose p_classdtlid equals the prior
    * classdtlid, and the correlated EXISTS keeps each link whose classdtlid appears in that walk.
    * For a tree A with children B and C, passing A removes the links of A, B and C.
    */
   public void removeConnectByClassDetailId(String classdtlid)
           throws ClassDetailRoleException
   {
       StringBuffer sb = new StringBuffer();
       sb.append("  DELETE FROM adm_classdtl_role t ");
       sb.append("  where exists (select  'x' ");
       sb.append("    from adm_operclass_data a ");
       sb.append("   where a.classdtlid = t.classdtlid  ");
       sb.append("   connect by p_classdtlid = prior classdtlid ");
       sb.append("    start with classdtlid =  ");
       sb.append("'");
       sb.append(escapeSql(classdtlid));
       sb.append("') ");
       try
       {
           getDAO().runUpdateSql(sb.toString());
       }
       catch(ClassDetailRoleDAOException te)
       {
           throw new ClassDetailRoleException(te);
       }
       catch(ConnectionDAOException ce)
       {
           throw new ClassDetailRoleException(ce);
       }
   }

    /**
     * Deletes the links whose classdtlid appears in adm_operclass_data rows with operclassid equal
     * to classid, using a single flat lookup with no hierarchy walk.
     */
    public void removeByUserClassId(String classid) throws ClassDetailRoleException {
       StringBuffer sb = new StringBuffer();
       sb.append("  DELETE FROM adm_classdtl_role t  ");
       sb.append(" where exists(select 'x' from adm_operclass_data a  ");
       // The tab characters only add whitespace inside the SQL text.
       sb.append(" \t\twhere a.classdtlid = t.classdtlid ");
       sb.append(" \t\tand a.operclassid=");
       sb.append("'");
       sb.append(escapeSql(classid));
       sb.append("') ");

       
       try
       {
           getDAO().runUpdateSql(sb.toString());
       }
       catch(ClassDetailRoleDAOException te)
       {
           throw new ClassDetailRoleException(te);
       }
       catch(ConnectionDAOException ce)
       {
           throw new ClassDetailRoleException(ce);
       }
   }

}
