/*
 * Reads and changes operator-to-class-detail assignments by building SQL text and passing it to
 * ClassUserDAO through runQuerySql, runUpdateSql or getClassUserByCond. getDAO creates the DAO
 * from the form on first use and reuses it for later calls on the same instance. Caller values go
 * inside single-quoted literals after escapeSql doubles their quotes. classdtl2role and
 * remove_classdtl2role turn a class detail's operator list into per-user role links through
 * Userrole. DAO and connection exceptions are rethrown as ClassUserException.
 */
package org.solvelor.application.console.classuser;

import java.util.ArrayList;

import org.solvelor.application.console.classuser.bean.ClassUserForm;
import org.solvelor.application.console.classuser.dao.ClassUserDAO;
import org.solvelor.application.console.classuser.dao.ClassUserDAOException;
import org.solvelor.application.console.userrole.Userrole;
import org.solvelor.application.console.userrole.bean.UserroleForm;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ClassUser  {
	private ClassUserForm form = null;

	private ClassUserDAO dao = null;
	
	public ClassUser(){
		form = new ClassUserForm();
		
	}
	
	public ClassUser(ClassUserForm form){
		this.form = form;		
	}

	// 转义 SQL 字符串字面量中的单引号
	private static String escapeSql(String value){
		// Doubling keeps a quote inside the literal, e.g. it's becomes it''s; null stays null,
		// which StringBuffer.append writes as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Builds the DAO from whatever form this instance holds on the first call and returns that
	 * same DAO afterwards; a connection failure here becomes a ClassUserException carrying its
	 * text.
	 */
	protected ClassUserDAO getDAO() throws ClassUserException{
		if (dao == null){
			try{
				dao = new ClassUserDAO(form);
			}catch(ConnectionDAOException ce){
				throw new ClassUserException(ce.toString());
			}
		}
		return dao;
	}
	
	public void create() 
		throws ClassUserException 
	{
		try{
			getDAO().create();
		}catch(ClassUserDAOException te){
			throw new ClassUserException(te);
		} catch(ConnectionDAOException ce){
			throw new ClassUserException(ce);
		}		
	}

	public void store() 
		throws ClassUserException 
	{
		try{
			getDAO().store();
		}catch(ClassUserDAOException te){
			throw new ClassUserException(te);
		} catch(ConnectionDAOException ce){
			throw new ClassUserException(ce);
		}		
	}

	public void remove() 
		throws ClassUserException 
	{
		try{
			getDAO().remove();
		}catch(ClassUserDAOException te){
			throw new ClassUserException(te);
		} catch(ConnectionDAOException ce){
			throw new ClassUserException(ce);
		}		
	}

	public ArrayList getAllClassUser() 
		throws ClassUserException 
	{
		ArrayList al = new ArrayList();
		try{
			al = getDAO().getAllClassUser();
		}catch(ClassUserDAOException te){
			throw new ClassUserException(te);
		} catch(ConnectionDAOException ce){
			throw new ClassUserException(ce);
		}
		return al;
	}
	/**
	 * For each operator of classDetailId, it removes and then creates the Userrole link to roleId,
	 * with classDetailId as the role source. Operators come from the one-argument
	 * getUserByClassDetailId, so they are handled in that query's order. Any failure ends the
	 * loop, and operators already handled keep their new link.
	 */
	public void classdtl2role(String classdtlId,String roleId) 
		throws Exception
	{

           ArrayList userList = getUserByClassDetailId(classdtlId);
		for (int i =0; i < userList.size(); i ++) {
		   String userId =  ((ClassUserForm)userList.get(i)).getUserId();
			UserroleForm urForm = new UserroleForm();
			urForm.setRoleId(roleId);
			urForm.setUserId(userId);
			urForm.setRolesourceid(classdtlId);
			Userrole  userrole = new Userrole(urForm);
			userrole.remove();
			userrole.create();
		}
	}
	/**
	 * Same walk over the class detail's operators, but it only removes each link for this role and
	 * source.
	 */
	public void remove_classdtl2role(String classdtlId,String roleId) 
		throws Exception
	{

           ArrayList userList = getUserByClassDetailId(classdtlId);
		for (int i =0; i < userList.size(); i ++) {
		   String userId =  ((ClassUserForm)userList.get(i)).getUserId();
			UserroleForm urForm = new UserroleForm();
			urForm.setRoleId(roleId);
			urForm.setUserId(userId);
			urForm.setRolesourceid(classdtlId);
			Userrole  userrole = new Userrole(urForm);
			userrole.remove();
		}
	}	
	
	/**
	 * WHERE 1 = 1 lets every real condition begin with AND; rows come ordered by operclasscd, then
	 * classsortseq.
	 */
	public ArrayList getClassDetailByUserId(String userId) 
		throws ClassUserException 
	{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append( " SELECT *  " );
		sb.append( " FROM v_adm_class_oper " );
		sb.append( " WHERE 1 = 1 " );
		sb.append(" AND operid = '");
		sb.append(escapeSql(userId));
		sb.append("'");
		sb.append( " ORDER BY ");
		sb.append( " operclasscd, " );
		sb.append( " classsortseq ");
		
		try{
			al = getDAO().runQuerySql(sb.toString());
		}catch(ClassUserDAOException te){
			throw new ClassUserException(te);
		} catch(ConnectionDAOException ce){
			throw new ClassUserException(ce);
		}
		return al;
	}	

	/**
	 * Leaves out operators already recorded as bysetupoperid in app_collinst_dtl for collinstId;
	 * the rest are ordered by usersortseq.
	 */
	public ArrayList getUserByClassDetailId(String classDetailId,String collinstId) 
		throws ClassUserException 
	{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append( " SELECT *  " );
		sb.append( " FROM v_adm_class_oper " );
		sb.append("a where a.classdtlid = '");
		sb.append(escapeSql(classDetailId));
	   sb.append("'"); 
		sb.append(" and not exists(select 'x' from app_collinst_dtl b ") ;
		sb.append("                 where b.collinstid='") ;
		sb.append(escapeSql(collinstId)) ;
		sb.append("'") ; 
		sb.append("                 and b.bysetupoperid = a.operid)");
		sb.append(" order by a.usersortseq ");
		
		try{
			al = getDAO().runQuerySql(sb.toString());
		}catch(ClassUserDAOException te){
			throw new ClassUserException(te);
		} catch(ConnectionDAOException ce){
			throw new ClassUserException(ce);
		}
		return al;
	}	

	public ArrayList getUserByClassDetailId(String classDetailId) 
		throws ClassUserException 
	{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append( " SELECT *  " );
		sb.append( " FROM v_adm_class_oper " );
		sb.append("where classdtlid = '");
		sb.append(escapeSql(classDetailId));
	    sb.append("'"); 
		// nvl falls back to login_name when usersortseq is null, and to_char makes both text, so
		// ordering is by characters: sequence 10 sorts before 9.
		sb.append(" order by nvl(to_char(usersortseq),login_name)");
		
		try{
			al = getDAO().runQuerySql(sb.toString());
		}catch(ClassUserDAOException te){
			throw new ClassUserException(te);
		} catch(ConnectionDAOException ce){
			throw new ClassUserException(ce);
		}
		return al;
	}	



	/**
	 * 查询与信息结构明细关联的岗位下的操作员,按 sortseq 排序
	 */	
	public ArrayList getUserByStructDetailId(String structDetailId) 
		throws ClassUserException 
	{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// Selects from adm_operator rather than the view, so each operator appears once even with
		// several matching assignments. The empty literal columns carry the same column names used
		// with v_adm_class_oper elsewhere in this class.
		sb.append("select c.sortseq as usersortseq,c.operid,c.login_name,c.username,''as classdtlid,''as classdtlname,''as operclassnm,''as operclasscd,''as classsortseq");
		sb.append(" from adm_operator c where  exists(select 'x' from adm_class_oper a ");
		sb.append("where a.operid = c.operid and ");
			   sb.append("EXISTS( ") ;
				   sb.append("  select 'x' from adm_infostr_cal b where b.strdtlid = '") ; 
				   sb.append(escapeSql(structDetailId)) ; 
				   sb.append("' and b.classdtlid = a.classdtlid ") ; 
				   sb.append(" ) ") ; 
		sb.append(" )");
		sb.append(" order by sortseq ");
		
		try{
			al = getDAO().runQuerySql(sb.toString());
		}catch(ClassUserDAOException te){
			throw new ClassUserException(te);
		} catch(ConnectionDAOException ce){
			throw new ClassUserException(ce);
		}
		return al;
	}	
	/**
	 * Deletes every class-detail assignment of the operator.
	 */
	public void removeByUserId(String userId) 
		throws ClassUserException 
	{
		StringBuffer sb = new StringBuffer();
		sb.append( "  DELETE FROM adm_class_oper "  );
		sb.append( " WHERE 1 = 1 " );
		sb.append(" AND operid = '");
		sb.append(escapeSql(userId));
		sb.append("'");
		
		try{
			getDAO().runUpdateSql(sb.toString());
		}catch(ClassUserDAOException te){
			throw new ClassUserException(te);
		} catch(ConnectionDAOException ce){
			throw new ClassUserException(ce);
		}		
	}	
	
	/**
	 * Like removeByUserId, but deletes only rows whose kindsource also matches.
	 */
	public void removeByUserIdAndKindSource(String userId,String kindsource) 
		throws ClassUserException 
	{
		StringBuffer sb = new StringBuffer();
		sb.append( "  DELETE FROM adm_class_oper "  );
		sb.append( " WHERE 1 = 1 " );
		sb.append(" AND operid = '");
		sb.append(escapeSql(userId));
		sb.append("'");
		sb.append(" AND kindsource = '");
		sb.append(escapeSql(kindsource));
		sb.append("'");
		
		try{
			getDAO().runUpdateSql(sb.toString());
		}catch(ClassUserDAOException te){
			throw new ClassUserException(te);
		} catch(ConnectionDAOException ce){
			throw new ClassUserException(ce);
		}		
	}	
	
		

	/**
	 * Covers exactly this class detail; removeConnectByClassDetailId also reaches its descendants.
	 */
	public void removeByClassDetailId(String classdtlid) 
		throws ClassUserException 
	{

		StringBuffer sb = new StringBuffer();
		sb.append( "  DELETE FROM adm_class_oper "  );
		sb.append( " WHERE 1 = 1 " );
		sb.append(" AND classdtlid = '");
		sb.append(escapeSql(classdtlid));
		sb.append("'");
		
		try{
			getDAO().runUpdateSql(sb.toString());
		}catch(ClassUserDAOException te){
			throw new ClassUserException(te);
		} catch(ConnectionDAOException ce){
			throw new ClassUserException(ce);
		}		

	}

	/**
	 * Walks adm_operclass_data from classdtlid down through p_classdtlid links and deletes the
	 * assignments of every class detail reached. For a chain where B is under A and C is under B,
	 * starting at A deletes rows for all three; starting at B leaves A's rows.
	 */
	public void removeConnectByClassDetailId(String classdtlid) 
		throws ClassUserException 
	{

		StringBuffer sb = new StringBuffer();
		sb.append( "  DELETE FROM adm_class_oper t "  );
		sb.append( "  where exists (select  'x' "  );
		sb.append( "    from adm_operclass_data a "  );
		sb.append( "   where a.classdtlid = t.classdtlid  "  );
		sb.append( "   connect by p_classdtlid = prior classdtlid ");
		sb.append( "    start with classdtlid =  '");
		sb.append(escapeSql(classdtlid));
		sb.append( "') " );
		
		try{
			getDAO().runUpdateSql(sb.toString());
		}catch(ClassUserDAOException te){
			throw new ClassUserException(te);
		} catch(ConnectionDAOException ce){
			throw new ClassUserException(ce);
		}		

	}

	/**
	 * Deletes the assignments of every class detail that adm_operclass_data places under
	 * operclassid.
	 */
	public void removeByOperClassId(String classid) 
		throws ClassUserException 
	{

		StringBuffer sb = new StringBuffer();	
	    	sb.append(" delete from adm_class_oper t  ");
			sb.append(" where exists(select 'x' from adm_operclass_data a  ");
			sb.append(" \t\twhere a.classdtlid = t.classdtlid ");
			sb.append(" \t\tand a.operclassid='");
			sb.append(escapeSql(classid));
			sb.append("') ");

		try{
			getDAO().runUpdateSql(sb.toString());
		}catch(ClassUserDAOException te){
			throw new ClassUserException(te);
		} catch(ConnectionDAOException ce){
			throw new ClassUserException(ce);
		}		

	}

	/**
	 * searchUser
	 * @param key,String
	 * @param enabled,String
	 * @exception ClassUserException
	 * @return ArrayList
	 */
	public ArrayList searchUser(String key,String enabled) 
		throws ClassUserException 
	{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// The text starts at WHERE, so getClassUserByCond receives only the condition and the
		// ordering.
		sb.append(" WHERE 1 = 1 ");
		if (key != null && !key.equals("")){
			// The column and the pattern are both lower-cased. "ab" matches "xab", "XAB"
			// and "xAb".
			sb.append(" AND (LOWER(login_name) LIKE LOWER('%");
			sb.append(escapeSql(key));
			sb.append("%' ) ");
			// These branches compare the raw column with the upper-cased pattern, e.g. key "ab"
			// matches "XABC".
			sb.append(" OR login_name LIKE UPPER('%");
			sb.append(escapeSql(key));
			sb.append("%' ) OR LOWER(username) LIKE LOWER('%");
			sb.append(escapeSql(key));
			sb.append("%' ) ");
			sb.append(" OR username LIKE UPPER('%");
			sb.append(escapeSql(key));
			sb.append("%' ) )");
		}
		// The subquery refers to v_adm_class_oper.operid, so this condition only resolves inside a
		// query over that view.
		if (enabled != null && !enabled.equals("")){
			sb.append(" AND EXISTS(SELECT 'x' FROM ADM_OPERATOR WHERE ADM_OPERATOR.OPERID = v_adm_class_oper.operid");
			sb.append(" AND ADM_OPERATOR.ENABLED='");
			sb.append(escapeSql(enabled));
			sb.append("')");
		}
		sb.append( " ORDER BY ");
		sb.append( " username ");		
		try{
			al = getDAO().getClassUserByCond(sb.toString());
		}catch(ClassUserDAOException te){
			throw new ClassUserException(te);
		} catch(ConnectionDAOException ce){
			throw new ClassUserException(ce);
		}
		return al;
	}	

	/**
	 * Case-sensitive substring match on username, limited to ORGANIZATION rows; a null or empty
	 * name skips the query and returns the new empty list.
	 */
	public ArrayList getUserByUserName(String username) 
		throws ClassUserException 
	{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		if(username!=null&&!username.equals("")){
			sb.append( " SELECT *  " );
			sb.append( " FROM v_adm_class_oper " );
			sb.append("where username like '%");
			sb.append(escapeSql(username));
			sb.append("%'");
			sb.append("and operclasscd = 'ORGANIZATION'");
			sb.append(" order by username ");
		
			try{
				al = getDAO().runQuerySql(sb.toString());
			}catch(ClassUserDAOException te){
				throw new ClassUserException(te);
			} catch(ConnectionDAOException ce){
				throw new ClassUserException(ce);
			}
		}
		return al;
	}
	
	/**
	 * 一岗多人时的岗位查询
	 */
	public ArrayList getUserAndClassPassByUserName(String username) 
		throws ClassUserException 
	{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append( " WHERE operclasscd = 'ORGANIZATION'" );
		sb.append(" and username like '%");
		sb.append(escapeSql(username));
		sb.append("%'");
		sb.append(" order by CLASSDTLNAME, username");
		
		try{
			// The condition text is built before this check, but the query runs only for a
			// non-empty name; otherwise the empty list is returned.
			if(username!=null&&!username.equals("")){
				al = getDAO().getClassUserByCond(sb.toString());
			}
		}
		catch(ClassUserDAOException te){
			throw new ClassUserException(te);
		} catch(ConnectionDAOException ce){
			throw new ClassUserException(ce);
		}
		return al;
	}
	
	public static void main(String[] args){
		ArrayList al = new ArrayList();
		try {
			al = new ClassUser().getUserAndClassPassByUserName("");
			for (int i = 0; i < al.size(); i ++) 
			{
				ClassUserForm form = (ClassUserForm)al.get(i);
				System.out.println( 
						form.getClassdtlname() + "+" + form.getRealName());
			}
		} catch (ClassUserException ex) {
			ex.printStackTrace();
		} 
		 
	}
}
