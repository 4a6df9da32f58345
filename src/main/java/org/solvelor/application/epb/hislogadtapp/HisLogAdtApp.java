/*
 * Builds SQL WHERE conditions for searching historical audit-log rows in V_HIS_LOG_ADT_APP from
 * many optional filter strings, runs them through the DAO inherited from BaseHisLogAdtApp, and
 * records each search as an audit entry of its own. searchLogDetail and
 * getSearchLogDetailSqlCondition share the same filter logic. Each non-empty argument appends one
 * AND clause to a condition buffer, and most filters also append a labelled copy of the raw value
 * to a second buffer that feeds the audit message. Every user-supplied value passes through
 * escapeLiteral before it is placed between single quotes. searchLogDetail adds an ordering, runs
 * the query and then writes the audit entry; getSearchLogDetailSqlCondition returns the condition
 * text without ordering or querying, and getHisLogAdtAppByLogadtid fetches the rows for one log
 * id.
 */
package org.solvelor.application.epb.hislogadtapp;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.epb.hislogadtapp.bean.HisLogAdtAppForm;
import org.solvelor.application.epb.hislogadtapp.dao.HisLogAdtAppDAOException;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.userrole.UserRole;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Holds no fields of its own, so every method works only from its arguments and the DAO returned
 * by getDAO().
 */
public class HisLogAdtApp extends BaseHisLogAdtApp{

	public HisLogAdtApp() {
		super();
	}

	public HisLogAdtApp(HisLogAdtAppForm bean) {
		super(bean);
	}

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal without ending
	 * it early; for example a'b becomes a''b. Null returns null, and StringBuffer.append(null)
	 * then writes the four characters null, so a null id produces the literal 'null'. All other
	 * characters, including % and _, pass through unchanged and keep their wildcard meaning inside
	 * the LIKE filters below.
	 */
	private static String escapeLiteral(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer buf = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\'') {
				buf.append('\'');
			}
			buf.append(c);
		}
		return buf.toString();
	}


  /**
   * Returns the DAO rows for the combined condition, newest actiontime first, and then writes one
   * ADT_QUERY audit entry that describes the search. A null or empty argument adds no clause,
   * except myqryid, which is always applied. Any exception from the role lookup, the DAO or the
   * audit write is wrapped in HisLogAdtAppException, so fetched rows are discarded if the audit
   * write fails.
   */
  public ArrayList searchLogDetail(String resourceType,String actionType,String roleType,
                                   String starttime,String endtime,String username,
                                   String resourceid,String levelid,String actionnm,
                                   String keyword,String myqryid, String opername,String operid,String actiontime1,
                                   String actiontime2,String ipaddress,
                                   String isSuccess, String sessionId, String rcdid, String userid, String usersessionid) throws HisLogAdtAppException {
    ArrayList al = new ArrayList();
    try{


    StringBuffer sb = new StringBuffer();
    StringBuffer logsb = new StringBuffer();
    // 1 = 1 lets every following filter begin with AND, whichever filters turn out to be present.
    sb.append(" WHERE 1 = 1 ");
    //不能查自己的

      if(userid != null && !userid.equals("")){

      // Excludes rows recorded under the caller's own operator id. The IS NULL arm keeps rows that
      // have no operator, because operid<>'x' is not true when operid is NULL in SQL.
      sb.append(" AND (operid<>'");
      sb.append(escapeLiteral(userid));
      sb.append("' OR operid IS NULL)");
    }

    //日志资源
    if(resourceType != null && !resourceType.equals("")){

      // A correlated EXISTS on V_ADT_RESOURCE_CFGINST matches rows whose resource is configured
      // with the given value, without a join that could repeat a log row.
      sb.append(" AND EXISTS (SELECT 'x' FROM V_ADT_RESOURCE_CFGINST");
      sb.append(" WHERE V_ADT_RESOURCE_CFGINST.ADTRESID = V_HIS_LOG_ADT_APP.ADTRESID");
      sb.append(" AND V_ADT_RESOURCE_CFGINST.VALUE = '");
      sb.append(escapeLiteral(resourceType));
      sb.append("')");
        //审计日志的操作日志:审计员只查安全管理员的操作,其他人排除安全管理员的操作
      if(resourceType.equals("LOG_OP")){
        // For LOG_OP, the outcome depends on whether userid holds SECURITY_AUDITOR. Auditors see
        // only operations by SECURITY_SYSTEM or SECURITY_ADMIN operators, and everyone else sees
        // every operation except those. This lookup runs once per call, before the query is built
        // any further.
        if(new UserRole().getUserRoleByUserIdAndRoleCode(userid,"SECURITY_AUDITOR").size()>0){
          sb.append(" AND EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
          sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = V_HIS_LOG_ADT_APP.operid");
          sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
          sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
        }else{
          sb.append(" AND NOT EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
          sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = V_HIS_LOG_ADT_APP.operid");
          sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
          sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
        }
     }
   }

 //事件类别
    if(actionType != null && !actionType.equals("")){
      // Same EXISTS pattern as the resource filter, applied to v_adt_action_cfginst and keyed by
      // actionid.
      sb.append(" AND EXISTS (SELECT 'x' FROM v_adt_action_cfginst");
      sb.append(" WHERE v_adt_action_cfginst.actionid = V_HIS_LOG_ADT_APP.actionid");
      sb.append(" AND v_adt_action_cfginst.value = '");
      sb.append(escapeLiteral(actionType));
      sb.append("')");
 }
    //被操作账户的角色类型
    if(roleType != null && !roleType.equals("")){

      // Filters on the account that was acted upon (appdatapk), not on the acting operator. MANAGE
      // keeps targets that hold any of the three security roles, COMMON keeps targets that hold
      // none of them, and any other value adds no clause.
      if (roleType.equals("MANAGE")) {
      sb.append(" AND EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
      sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = V_HIS_LOG_ADT_APP.appdatapk");
      sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
      sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
      sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
      } else if (roleType.equals("COMMON")) {

        sb.append(" AND NOT EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
        sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = V_HIS_LOG_ADT_APP.appdatapk");
        sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
        sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
        sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
      }
   }



    if(username != null && !username.equals("")){
      // Case-insensitive substring match: the first arm lowers both sides, and the second compares
      // the raw column with an upper-cased pattern. The raw username, not the escaped one, goes
      // into the audit text.
      sb.append(" AND (LOWER(login_name) LIKE LOWER('%");
      sb.append(escapeLiteral(username));
      sb.append("%' ) ");
      sb.append(" OR login_name LIKE UPPER('%");
      sb.append(escapeLiteral(username));
      sb.append("%' ) )");

      logsb.append(" [登录名]");
      logsb.append(username);
    }

    if(starttime != null && !starttime.equals("")){
      // Both logontime bounds are inclusive and are compared with the value exactly as given, so
      // the caller must supply it in a form that the column comparison accepts.
      sb.append(" AND logontime >= '");
      sb.append(escapeLiteral(starttime));
      sb.append("'");

      logsb.append(" [登录时间]");
      logsb.append(starttime);
    }
    if(endtime != null && !endtime.equals("")){
      sb.append(" AND logontime <= '");
      sb.append(escapeLiteral(endtime));
      sb.append("'");

      logsb.append(" [登出时间]");
      logsb.append(endtime);
    }

    if(resourceid != null && !resourceid.equals("")){
      // A backtick-separated list becomes an OR group of exact matches, each token trimmed; for
      // example "R1` R2" gives ( adtresid = 'R1' OR adtresid = 'R2').
      StringTokenizer resourceidSt = new StringTokenizer(resourceid,"`");
      sb.append(" AND (");
      StringBuffer resourceidSb = new StringBuffer();
      String resourceidToken="";
      while(resourceidSt.hasMoreTokens()){
        resourceidToken = resourceidSt.nextToken().trim();
        resourceidSb.append(" adtresid = '").append(escapeLiteral(resourceidToken)).append("'").append(" OR");
      }
      // Cuts off the trailing " OR" left by the loop. A value made only of backticks yields no
      // tokens, so lastIndexOf returns -1 and substring throws; the catch at the end reports this
      // as HisLogAdtAppException.
      sb.append(resourceidSb.substring(0,resourceidSb.lastIndexOf(" OR")));
      sb.append(")");

      logsb.append(" [操作对象]");
      logsb.append(resourceid);
    }

    if(levelid != null && !levelid.equals("")){

      // Same list handling as for resourceid, matching actionlevelid exactly for each token.
      StringTokenizer levelidSt = new StringTokenizer(levelid,"`");
      sb.append(" AND (");
      StringBuffer levelidSb = new StringBuffer();
      String levelidToken="";
      while(levelidSt.hasMoreTokens()){
        levelidToken = levelidSt.nextToken().trim();
        levelidSb.append(" actionlevelid = '").append(escapeLiteral(levelidToken)).append("'").append(" OR");
      }
      sb.append(levelidSb.substring(0,levelidSb.lastIndexOf(" OR")));
      sb.append(")");

      logsb.append(" [事件级别]");
      logsb.append(levelid);

    }

    if(actionnm != null && !actionnm.equals("")){
      // Same list handling, matching actionnm exactly for each token.
      StringTokenizer actionidSt = new StringTokenizer(actionnm,"`");
      sb.append(" AND (");
      StringBuffer actionidSb = new StringBuffer();
      String actionidToken="";
      while(actionidSt.hasMoreTokens()){
        actionidToken = actionidSt.nextToken().trim();
        actionidSb.append(" actionnm = '").append(escapeLiteral(actionidToken)).append("'").append(" OR");
      }
      sb.append(actionidSb.substring(0,actionidSb.lastIndexOf(" OR")));
      sb.append(")");

      logsb.append(" [事件]");
      logsb.append(actionnm);

    }

    if(keyword != null && !keyword.equals("")){
   // keyword, operid, ipaddress, sessionId and rcdid are plain substring matches that respect the
   // stored case, unlike the two name filters.
   sb.append(" AND actionkeyword LIKE '%");
   sb.append(escapeLiteral(keyword));
   sb.append("%'");

      logsb.append(" [关键字]");
      logsb.append(keyword);
 }



    if(opername != null && !opername.equals("")){
      // Same two-armed case-insensitive match as login_name, applied to opername.
      sb.append(" AND (LOWER(opername) LIKE LOWER('%");
      sb.append(escapeLiteral(opername));
      sb.append("%' ) ");
      sb.append(" OR opername LIKE UPPER('%");
      sb.append(escapeLiteral(opername));
      sb.append("%' ) )");

      logsb.append(" [登录用户名]");
      logsb.append(opername);

    }

    if(operid != null && !operid.equals("")){
      sb.append(" AND operid LIKE '%");
      sb.append(escapeLiteral(operid));
      sb.append("%'");

      logsb.append(" [登录用户ID]");
      logsb.append(operid);

    }

      if(actiontime1 != null && !actiontime1.equals("")){
        // Both actiontime bounds are inclusive and independent of the logontime bounds, so all
        // four bounds can be combined.
        sb.append(" AND actiontime >= '");
        sb.append(escapeLiteral(actiontime1));
        sb.append("'");

        logsb.append(" [开始操作时间]");
        logsb.append(actiontime1);

      }

      if(actiontime2 != null && !actiontime2.equals("")){
          sb.append(" AND actiontime <= '");
          sb.append(escapeLiteral(actiontime2));
          sb.append("'");

        logsb.append(" [结束操作时间]");
        logsb.append(actiontime2);
        }



        if(ipaddress != null && !ipaddress.equals("")){
            sb.append(" AND ipaddress LIKE '%");
            sb.append(escapeLiteral(ipaddress));
            sb.append("%'");

          logsb.append(" [ip地址]");
          logsb.append(ipaddress);

        }

        if (isSuccess != null && !isSuccess.equals("")) {
          // isSuccess requires an exact match, with no wildcards.
          sb.append(" AND isSuccess = '");
          sb.append(escapeLiteral(isSuccess));
          sb.append("'");

          logsb.append(" [是否成功]");
          logsb.append(isSuccess);
        }

        if (sessionId != null && !sessionId.equals("")) {
          sb.append(" AND sessionId LIKE '%");
          sb.append(escapeLiteral(sessionId));
          sb.append("%'");

          logsb.append(" [sessionId]");
          logsb.append(sessionId);
        }

        if (rcdid != null && !rcdid.equals("")) {
          sb.append(" AND rcdid LIKE '%");
          sb.append(escapeLiteral(rcdid));
          sb.append("%'");

          logsb.append(" [rcdid]");
          logsb.append(rcdid);
        }

        // Appended unconditionally, so every search is limited to one myqryid; a null value
        // becomes 'null' through escapeLiteral and append.
        sb.append(" AND myqryid = '");
        sb.append(escapeLiteral(myqryid));
        sb.append("'");

        // Newest actions come first. Only this method adds an ordering; the condition-only variant
        // leaves it out.
        sb.append(" ORDER BY ");
        sb.append(" actiontime desc");

      // The DAO receives the whole tail, from WHERE through ORDER BY, as one string.
      al = getDAO().getHisLogAdtAppByCond(sb.toString());

      StringBuffer msgSb = new StringBuffer();

      // The audit text takes a label chosen from resourceType and roleType, followed by the
      // labelled criteria. GRANT with a roleType other than MANAGE or COMMON, a null resourceType
      // and any unlisted value all fall through to the final else label.
      msgSb.append("进行了[");
      if( resourceType!=null && resourceType.equals("SYSTEM")){
         msgSb.append("系统维护日志");
      }else if( resourceType!=null && resourceType.equals("SECURITY")){
         msgSb.append("帐户安全日志");
      }else if( resourceType!=null && resourceType.equals("APPLICATION")){
         msgSb.append("业务安全日志");
      }else if( resourceType!=null && resourceType.equals("GRANT") && "MANAGE".equals(roleType) ){
         msgSb.append("管理员授权日志");
      }else if( resourceType!=null && resourceType.equals("GRANT")  && "COMMON".equals(roleType) ){
         msgSb.append("普通账户授权日志");
      }else if( resourceType!=null && resourceType.equals("LOG_OP")){
         msgSb.append("审计日志的操作日志");
      }else{
         msgSb.append("系统异常日志");
      }
      msgSb.append("]的查询操作,");

      // resourceType, actionType, roleType and userid never reach logsb, so when only those are
      // set the criteria part is left out.
      if(logsb.length()>0){
          msgSb.append("查询条件为：");
          msgSb.append(logsb);
      }

      // Runs only after the query has succeeded. usersessionid links the entry to the caller's
      // session, and the module and action codes are fixed.
      LogAdtApp.writeLog(msgSb.toString(), "LOG_ADT_APP", usersessionid,
                        "ADT_QUERY", "", "");


    }catch(Exception ce){
      throw new HisLogAdtAppException(ce);
    }
    return al;

  }



 /**
  * Returns every row whose logadtid equals the argument, newest first, without the caller
  * exclusion or the myqryid limit that the search applies. Only DAO and connection exceptions are
  * wrapped, and a null id becomes the literal 'null'.
  */
 public ArrayList getHisLogAdtAppByLogadtid(String logadtid) throws HisLogAdtAppException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE ");
    sb.append("  logadtid = '");
    sb.append(escapeLiteral(logadtid));
    sb.append("'");
   sb.append(" ORDER BY ");
   sb.append(" actiontime desc");
    try{
    al = getDAO().getHisLogAdtAppByCond(sb.toString());
    } catch (HisLogAdtAppDAOException te) {
      throw new HisLogAdtAppException(te);
    } catch (ConnectionDAOException ce) {
      throw new HisLogAdtAppException(ce);
    }
    return al;

  }



  /**
   * Builds the same condition as searchLogDetail, with the same escaping and list rules, and
   * returns it without ORDER BY. It runs no query of its own, but it can still reach the database
   * through the role lookup.
   */
  public String getSearchLogDetailSqlCondition(String resourceType,String actionType,String roleType,
                                             String starttime,String endtime,String username,
                                             String resourceid,String levelid,String actionnm,
                                             String keyword,String myqryid, String opername,String operid,String actiontime1,
                                             String actiontime2,String ipaddress,
                                             String isSuccess, String sessionId, String rcdid, String userid,
                                             String usersessionid) throws HisLogAdtAppException {

   StringBuffer sb = new StringBuffer();
   StringBuffer logsb = new StringBuffer();

    try{
   // As in searchLogDetail, 1 = 1 lets each later clause begin with AND.
   sb.append(" WHERE 1 = 1 ");

   //不能查自己的
    if(userid != null && !userid.equals("")){

     // As in searchLogDetail, the caller's own operator rows are excluded and rows with a NULL
     // operator are kept.
     sb.append(" AND (operid<>'");
     sb.append(escapeLiteral(userid));
     sb.append("' OR operid IS NULL)");
   }

   //日志资源
   if(resourceType != null && !resourceType.equals("")){

     sb.append(" AND EXISTS (SELECT 'x' FROM V_ADT_RESOURCE_CFGINST");
     sb.append(" WHERE V_ADT_RESOURCE_CFGINST.ADTRESID = V_HIS_LOG_ADT_APP.ADTRESID");
     sb.append(" AND V_ADT_RESOURCE_CFGINST.VALUE = '");
     sb.append(escapeLiteral(resourceType));
     sb.append("')");

       //审计日志的操作日志:审计员只查安全管理员的操作,其他人排除安全管理员的操作
     if(resourceType.equals("LOG_OP")){
       // The role lookup also happens here, so building only the condition text can query the
       // database and can fail.
       if(new UserRole().getUserRoleByUserIdAndRoleCode(userid,"SECURITY_AUDITOR").size()>0){
         sb.append(" AND EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
         sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = V_HIS_LOG_ADT_APP.operid");
         sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
         sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
       }else{
         sb.append(" AND NOT EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
         sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = V_HIS_LOG_ADT_APP.operid");
         sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
         sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
       }
    }
  }

   //事件类别
   if(actionType != null && !actionType.equals("")){
     sb.append(" AND EXISTS (SELECT 'x' FROM v_adt_action_cfginst");
     sb.append(" WHERE v_adt_action_cfginst.actionid = V_HIS_LOG_ADT_APP.actionid");
     sb.append(" AND v_adt_action_cfginst.value = '");
     sb.append(escapeLiteral(actionType));
     sb.append("')");
  }


   //被操作账户的角色类型
   if(roleType != null && !roleType.equals("")){

     // Filters on the target account in appdatapk with the same MANAGE and COMMON rules as
     // searchLogDetail.
     if (roleType.equals("MANAGE")) {
       sb.append(" AND EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
       sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = V_HIS_LOG_ADT_APP.appdatapk");
       sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
       sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
       sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
     } else if (roleType.equals("COMMON")) {

       sb.append(" AND NOT EXISTS (SELECT 'x' FROM V_ADM_OPER_ROLE");
       sb.append(" WHERE V_ADM_OPER_ROLE.OPERID = V_HIS_LOG_ADT_APP.appdatapk");
       sb.append(" AND (V_ADM_OPER_ROLE.ROLE_CD='SECURITY_SYSTEM'");
       sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_AUDITOR'");
       sb.append(" OR V_ADM_OPER_ROLE.ROLE_CD='SECURITY_ADMIN'))");
     }

  }



   if(username != null && !username.equals("")){
     sb.append(" AND (LOWER(login_name) LIKE LOWER('%");
     sb.append(escapeLiteral(username));
     sb.append("%' ) ");
     sb.append(" OR login_name LIKE UPPER('%");
     sb.append(escapeLiteral(username));
     sb.append("%' ) )");

     logsb.append(" [登录名]");
     logsb.append(username);
   }

   if(starttime != null && !starttime.equals("")){
     sb.append(" AND logontime >= '");
     sb.append(escapeLiteral(starttime));
     sb.append("'");

     logsb.append(" [登录时间]");
     logsb.append(starttime);
   }
   if(endtime != null && !endtime.equals("")){
     sb.append(" AND logontime <= '");
     sb.append(escapeLiteral(endtime));
     sb.append("'");

     logsb.append(" [登出时间]");
     logsb.append(endtime);
   }

   if(resourceid != null && !resourceid.equals("")){
     // Same backtick list rule as before; a value made only of backticks makes substring throw,
     // and the catch wraps the error.
     StringTokenizer resourceidSt = new StringTokenizer(resourceid,"`");
     sb.append(" AND (");
     StringBuffer resourceidSb = new StringBuffer();
     String resourceidToken="";
     while(resourceidSt.hasMoreTokens()){
       resourceidToken = resourceidSt.nextToken().trim();
       resourceidSb.append(" adtresid = '").append(escapeLiteral(resourceidToken)).append("'").append(" OR");
     }
     sb.append(resourceidSb.substring(0,resourceidSb.lastIndexOf(" OR")));
     sb.append(")");

     logsb.append(" [操作对象]");
     logsb.append(resourceid);
   }


   if(levelid != null && !levelid.equals("")){

     StringTokenizer levelidSt = new StringTokenizer(levelid,"`");
     sb.append(" AND (");
     StringBuffer levelidSb = new StringBuffer();
     String levelidToken="";
     while(levelidSt.hasMoreTokens()){
       levelidToken = levelidSt.nextToken().trim();
       levelidSb.append(" actionlevelid = '").append(escapeLiteral(levelidToken)).append("'").append(" OR");
     }
     sb.append(levelidSb.substring(0,levelidSb.lastIndexOf(" OR")));
     sb.append(")");

     logsb.append(" [事件级别]");
     logsb.append(levelid);

   }


   if(actionnm != null && !actionnm.equals("")){

     StringTokenizer actionidSt = new StringTokenizer(actionnm,"`");
     sb.append(" AND (");
     StringBuffer actionidSb = new StringBuffer();
     String actionidToken="";
     while(actionidSt.hasMoreTokens()){
       actionidToken = actionidSt.nextToken().trim();
       actionidSb.append(" actionnm = '").append(escapeLiteral(actionidToken)).append("'").append(" OR");
     }
     sb.append(actionidSb.substring(0,actionidSb.lastIndexOf(" OR")));
     sb.append(")");

     logsb.append(" [事件]");
     logsb.append(actionnm);

   }


   if(keyword != null && !keyword.equals("")){
  sb.append(" AND actionkeyword LIKE '%");
  sb.append(escapeLiteral(keyword));
  sb.append("%'");

     logsb.append(" [关键字]");
     logsb.append(keyword);
}



   if(opername != null && !opername.equals("")){
     sb.append(" AND (LOWER(opername) LIKE LOWER('%");
     sb.append(escapeLiteral(opername));
     sb.append("%' ) ");
     sb.append(" OR opername LIKE UPPER('%");
     sb.append(escapeLiteral(opername));
     sb.append("%' ) )");
     logsb.append(" [登录用户名]");
     logsb.append(opername);

   }

   if(operid != null && !operid.equals("")){
     sb.append(" AND operid LIKE '%");
     sb.append(escapeLiteral(operid));
     sb.append("%'");

     logsb.append(" [登录用户ID]");
     logsb.append(operid);

   }

     if(actiontime1 != null && !actiontime1.equals("")){
       sb.append(" AND actiontime >= '");
       sb.append(escapeLiteral(actiontime1));
       sb.append("'");

       logsb.append(" [开始操作时间]");
       logsb.append(actiontime1);

     }

     if(actiontime2 != null && !actiontime2.equals("")){
         sb.append(" AND actiontime <= '");
         sb.append(escapeLiteral(actiontime2));
         sb.append("'");

       logsb.append(" [结束操作时间]");
       logsb.append(actiontime2);
       }



  if(ipaddress != null && !ipaddress.equals("")){
      sb.append(" AND ipaddress LIKE '%");
      sb.append(escapeLiteral(ipaddress));
      sb.append("%'");

    logsb.append(" [ip地址]");
    logsb.append(ipaddress);

  }

        if (isSuccess != null && !isSuccess.equals("")) {
          sb.append(" AND isSuccess = '");
          sb.append(escapeLiteral(isSuccess));
          sb.append("'");

          logsb.append(" [是否成功]");
          logsb.append(isSuccess);
        }

        if (sessionId != null && !sessionId.equals("")) {
          sb.append(" AND sessionId LIKE '%");
          sb.append(escapeLiteral(sessionId));
          sb.append("%'");

          logsb.append(" [sessionId]");
          logsb.append(sessionId);
        }

        if (rcdid != null && !rcdid.equals("")) {
          sb.append(" AND rcdid LIKE '%");
          sb.append(escapeLiteral(rcdid));
          sb.append("%'");

          logsb.append(" [rcdid]");
          logsb.append(rcdid);
        }

        // The condition always ends with the myqryid clause, so any text appended after it should
        // begin with a connective such as AND or with ORDER BY.
        sb.append(" AND myqryid = '");
        sb.append(escapeLiteral(myqryid));
        sb.append("'");

        StringBuffer msgSb = new StringBuffer();

        msgSb.append("进行了[");
        if ( resourceType != null && resourceType.equals("SYSTEM")) {
          msgSb.append("系统维护日志");
        } else if ( resourceType != null && resourceType.equals("SECURITY")) {
          msgSb.append("帐户安全日志");
        } else if ( resourceType != null && resourceType.equals("APPLICATION")) {
          msgSb.append("业务安全日志");
        } else if ( resourceType != null && resourceType.equals("GRANT") && "MANAGE".equals(roleType)) {
          msgSb.append("管理员授权日志");
        } else if ( resourceType != null && resourceType.equals("GRANT")  && "COMMON".equals(roleType)) {
          msgSb.append("普通账户授权日志");
        } else if ( resourceType != null && resourceType.equals("LOG_OP")) {
          msgSb.append("审计日志的操作日志");
        } else {
          msgSb.append("系统异常日志");
        }
        msgSb.append("]的查询操作,");

        if (logsb.length() > 0) {
          msgSb.append("查询条件为：");
          msgSb.append(logsb);
        }
      }
      catch(Exception ce){
    throw new HisLogAdtAppException(ce);
  }
  // Reached only when every step has succeeded; on failure the wrapped exception is thrown in
  // place of this return.
  return sb.toString();




 }

}
