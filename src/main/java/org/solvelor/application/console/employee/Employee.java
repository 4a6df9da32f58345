/*
 * Runs employee operations against the database through an EmployeeDAO that is created when first
 * needed. create, store and remove hand the form to the DAO. The other methods build SQL text
 * against adm_emp or v_adm_emp, pass string values through escapeSql, and send the text to
 * runUpdateSql, runQuerySql or simplexResult. Every DAO or connection error is rethrown as
 * EmployeeException. The DAO is built from the form given at construction, on the first call that
 * needs it.
 */
package org.solvelor.application.console.employee;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.console.employee.bean.EmployeeForm;
import org.solvelor.application.console.employee.dao.EmployeeDAO;
import org.solvelor.application.console.employee.dao.EmployeeDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 員工資料，用於對EmployeeDAO進行實際控制與存取
 */

public class Employee {
	
	 /**
	  * Passed to EmployeeDAO when getDAO first builds it; the no-argument constructor supplies a
	  * new EmployeeForm.
	  */
	 private EmployeeForm form = null;	 
	 private EmployeeDAO dao = null;
	
    /**
        * 功能：建構子 -> Employee -> null
        */
	public Employee() {

		 form = new EmployeeForm();

	}

	 /**
	  * @param form
	  * 功能：建構子 -> Employee -> EmployeeForm
	  */
	 public Employee(EmployeeForm form) {

		 this.form = form;

	 }

	 /**
	  * 將單引號跳脫，避免組SQL字串時被注入
	  * @param value
	  * @return
	  */
	 private static String escapeSql(String value) {

		 // Doubles each single quote so the value stays one SQL string literal, e.g. it's becomes
		 // it''s. Null stays null, and StringBuffer.append then writes the text null.
		 return value == null ? null : value.replace("'", "''");

	 }

	 /**
	  * @return
	  * @throws EmployeeException
	  * 功能：取得EmployeeDAO -> getDAO -> EmployeeDAO
	  */
	 protected EmployeeDAO getDAO() throws EmployeeException {

		 // Built once and reused by every later call on this Employee. A connection failure leaves
		 // dao null, so the next call tries again.
		 if (dao == null) {

				try {

					 dao = new EmployeeDAO(form);

				} catch (ConnectionDAOException ce) {

					 throw new EmployeeException(ce.toString());

				}

		 }

		 return dao;

	 }

	 /**
	  * @throws EmployeeException
	  * 功能：新增員工資料 -> create -> void
	  */
	 public void create() throws EmployeeException {

		 try{

				// Only EmployeeDAOException and ConnectionDAOException are caught; both become an
				// EmployeeException that carries the original's toString text.
				getDAO().create();

		 }catch(EmployeeDAOException te){

				throw new EmployeeException(te);

		 }catch(ConnectionDAOException ce){

				throw new EmployeeException(ce);

		 }

	 }

	 /**
	  * @throws EmployeeException
	  * 功能：儲存員工資料 -> store -> void
	  */
	 public void store() throws EmployeeException {

		 try{

				getDAO().store();

		 }catch(EmployeeDAOException te){

				throw new EmployeeException(te);

		 }catch(ConnectionDAOException ce){

				throw new EmployeeException(ce);

		 }

	 }

	 /**
	  * @throws EmployeeException
	  * 功能：刪除員工 -> remove -> void
	  */
	 public void remove() throws EmployeeException {

		 try{

				getDAO().remove();

		 }catch(EmployeeDAOException te){

				throw new EmployeeException(te);

		 }catch(ConnectionDAOException ce){

				throw new EmployeeException(ce);

		 }

	 }
     
     /**
      * @throws EmployeeException
      * 功能：刪除員工Employee -> removeByEmpIds -> void
      */ 
     public void removeByEmpIds(String empids) throws EmployeeException {
         StringBuffer sb = new StringBuffer();      
         sb.append(" DELETE FROM adm_emp ");
         // Example: "A` B" gives " DELETE FROM adm_emp  WHERE ( empid = 'A' OR empid = 'B')",
         // since each token is trimmed and empty tokens are skipped. A null empids throws
         // NullPointerException from the tokenizer.
         StringTokenizer st = new StringTokenizer(empids,"`");
         sb.append(" WHERE (");
         StringBuffer sb2 = new StringBuffer();
         String empid = "";        
         while (st.hasMoreTokens()){
             empid = st.nextToken().trim();
             sb2.append(" empid = '");
             sb2.append(escapeSql(empid)); 
             sb2.append("'");
             sb2.append(" OR");                  
         }
         // Cuts the trailing " OR". With no ids (an empty string or only backquotes), an
         // EmployeeException is thrown instead.
         if (sb2.length() == 0) {
             throw new EmployeeException("No empid given");
         }
         sb.append(sb2.substring(0,sb2.lastIndexOf(" OR")));
         sb.append(")");
         try{

             getDAO().runUpdateSql(sb.toString());

        }catch(EmployeeDAOException te){

             throw new EmployeeException(te);

        }catch(ConnectionDAOException ce){

             throw new EmployeeException(ce);

        }        
            
            
     }

	 /**
	  * @return
	  * @throws EmployeeException
	  * 功能：取得所有員工 -> getAllEmployee -> ArrayList
	  */
	 public ArrayList getAllEmployee() throws EmployeeException {

		 // This empty list is replaced by the DAO's result; when an error is thrown it is never
		 // returned.
		 ArrayList al = new ArrayList();

		 try{

				al = getDAO().getAllEmployee();

				return al;

		 }catch(EmployeeDAOException te){

				throw new EmployeeException(te);

		 }catch(ConnectionDAOException ce){

				throw new EmployeeException(ce);

		 }

	 }
     /**
         * @return
         * @throws EmployeeException
         * 功能：取得所有員工資料個數 -> getAllEmployeeCount -> String
         */
     public String getAllEmployeeCount() throws EmployeeException {

         String count = "";
         // An empty emptpid makes getEmpCount count every row of v_adm_emp. The first element of
         // the result is cast to String, and an empty result gives "".
         ArrayList al = getEmpCount("");
         if (al.size() > 0){ 
            count = (String)al.get(0);
         }         
         return count;

     }     

	 /**
	  * @param empnm
	  * @return
	  * @throws EmployeeException
	  * 功能：依員工姓名查詢員工資料 -> searchEmployee -> ArrayList
	  */
	 public ArrayList searchEmployee(String empnm) throws EmployeeException {

		 ArrayList al = new ArrayList();
	 	 StringBuffer sb = new StringBuffer();
	 	 sb.append(" SELECT *  ");
	 	 sb.append(" FROM v_adm_emp ");
	 	 sb.append(" WHERE 1 = 1 ");
	 	 

		 // The column and the name are both lowercased, so case is ignored. A null or empty
		 // name adds no filter, so every employee is returned, ordered by sortseq.
		 if ((empnm != null) && !(empnm.equals(""))) {
		 	// Matches when the lowercased column contains the lowercased name, or when the column
		 	// as stored contains the uppercased name. The outer parentheses keep the OR inside the
		 	// AND.
		 	sb.append(" AND (LOWER(empnm) LIKE LOWER('%"); 
		 	sb.append(escapeSql(empnm));
		 	sb.append("%' ) ");
            sb.append(" OR empnm LIKE UPPER('%");
            sb.append(escapeSql(empnm));
            sb.append("%' ) )");
			 
		 }

	 	 sb.append(" ORDER BY ");
	 	 sb.append(" sortseq ");

		 try{

				al = getDAO().runQuerySql(sb.toString());

				return al;

		 }catch(EmployeeDAOException te){

				throw new EmployeeException(te);

		 }catch(ConnectionDAOException ce){

				throw new EmployeeException(ce);

		 }

	 }
     /** 
      * 依員工身分別與員工姓名查詢員工資料
      * @param emptpid String
      * @param empnm String 
      * @throws EmployeeException
      * @return ArrayList
      */
     public ArrayList searchEmployeeByEmptpid(String emptpid,String empnm) throws EmployeeException {

         ArrayList al = new ArrayList();
         StringBuffer sb = new StringBuffer();
         sb.append(" SELECT *  ");
         sb.append(" FROM v_adm_emp ");
         sb.append(" WHERE 1 = 1 ");
         
         // Same two-way name match as searchEmployee, skipped when empnm is null or empty.
         if ((empnm != null) && !(empnm.equals(""))) {
             sb.append(" AND (LOWER(empnm) LIKE LOWER('%"); 
             sb.append(escapeSql(empnm));
             sb.append("%' ) ");
             sb.append(" OR empnm LIKE UPPER('%");
             sb.append(escapeSql(empnm));
             sb.append("%' ) )");             
         }
         // This filter is always added, even for a null emptpid, which escapeSql passes through
         // and the buffer writes as 'null'.
         sb.append(" AND emptpid = '");
         sb.append(escapeSql(emptpid)); 
         sb.append("'");         

         sb.append(" ORDER BY ");
         sb.append(" sortseq ");

         try{

                al = getDAO().runQuerySql(sb.toString());

                return al;

         }catch(EmployeeDAOException te){

                throw new EmployeeException(te);

         }catch(ConnectionDAOException ce){

                throw new EmployeeException(ce);

         }

     }
     
     /**
      * 依operator取得員工資料
      * @param userId String
      * @throws EmployeeException
      * @return ArrayList
      */
     public ArrayList getEmployeeByUserId(String userId) throws EmployeeException {
         ArrayList al = new ArrayList();
         StringBuffer sb = new StringBuffer();
         sb.append(" SELECT *  ");
         sb.append(" FROM v_adm_emp ");   
         // Returns employees whose empid appears on an adm_operator row with operid equal to
         // userId. There is no ORDER BY, so the database decides the row order.
         sb.append(" where exists (select 'x' ");
         sb.append("           from adm_operator a ");
         sb.append("          where a.empid = v_adm_emp.empid ");
         sb.append("            and a.operid = '"); 
         sb.append(escapeSql(userId));
         sb.append("') "); 
  
         try{

                al = getDAO().runQuerySql(sb.toString());

                return al;

         }catch(EmployeeDAOException te){

                throw new EmployeeException(te);

         }catch(ConnectionDAOException ce){

                throw new EmployeeException(ce);

         }

     }
    /** 
     * 依據empid查詢資料
     * @param empid
     * @return
     */
    public ArrayList getEmployeeById(String empid) throws EmployeeException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_emp ");
        sb.append(" WHERE 1 = 1 ");        
        sb.append(" AND empid = '"); 
        sb.append(escapeSql(empid)); 
        sb.append("'");
        
        
        sb.append(" ORDER BY ");
        // Ordered by empid, not by sortseq as in the name searches.
        sb.append(" empid ");
           
        try{

               al = getDAO().runQuerySql(sb.toString());

               return al;

        }catch(EmployeeDAOException te){

               throw new EmployeeException(te);

        }catch(ConnectionDAOException ce){

               throw new EmployeeException(ce);

        }
    }
    /**
     * 功能：取得員工的個數
     * @param emptpid
     * @return
     * @throws EmployeeException
     */
    public ArrayList getEmpCount(String emptpid) throws EmployeeException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" select count(empid) from v_adm_emp ");
        sb.append(" WHERE 1 = 1 ");  
        // When emptpid is null or empty no filter is added, so the count covers every employee in
        // v_adm_emp.
        if (emptpid != null && !emptpid.equals("")){
             sb.append(" AND emptpid = '");
             sb.append(escapeSql(emptpid));
             sb.append("'");
        }
        try{

               al = getDAO().simplexResult(sb.toString());

               return al;

        }catch(EmployeeDAOException te){

               throw new EmployeeException(te);

        }catch(ConnectionDAOException ce){

               throw new EmployeeException(ce);

        }    
    }
       
       
     
}
