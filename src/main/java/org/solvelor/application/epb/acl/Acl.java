/*
 * Writes and reads access control entries through the DAO returned by getDAO. Some rights are set
 * by calling stored procedures with input strings in a fixed order. Others are written as SQL text
 * for runUpdateSql. The methods that build inserts and deletes pass string literals through quote
 * and id lists through checkIdList first. Each DAO failure is rethrown as AclException with code
 * "0004", and each connection failure with "0002".
 */
package org.solvelor.application.epb.acl;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.console.acl.bean.AclForm;
import org.solvelor.application.epb.acl.dao.AclDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

//继承自BaseAcl的子类

public class Acl extends BaseAcl {

	public Acl() {
		super();
	}

	public Acl(AclForm form) {
		super(form);
	}

	//转义SQL字符串常量中的单引号
	private static String quote(String s) {
		// String.valueOf turns null into the text "null"; each single quote is doubled, so
		// "O'Brien" becomes "O''Brien" inside a SQL literal.
		return String.valueOf(s).replace("'", "''");
	}

	//仅允许数字及逗号组成的id列表
	private static String checkIdList(String s) throws AclException {
		// matches needs the whole string to fit, so "12, 34" passes and "12a" throws with code
		// "0004"; an empty string passes.
		if (!s.matches("[0-9,\\s]*")) {
			throw new AclException("invalid id list: " + s, "0004");
		}
		return s;
	}

	//设置用户访问权限
	public void setUserAcl(String appdataid, String userid, String pristring)
			   throws AclException {
		//输入参数变量
		String inParams[] = new String[3];
		// Array positions are the procedure's input order: data id, user id, rights string.
		inParams[0] = appdataid;
		inParams[1] = userid;
		inParams[2] = pristring;

		//输出参数变量
		String outParams[] = {};

		try {
			// outParams.length is zero, so the procedure is asked for no output values.
			outParams = this.getDAO().callProcedure("P_PK_PRI.PRO_SETACL_OPER",
					inParams, outParams.length);
		} catch (AclDAOException te) {
			throw new AclException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AclException(ce, "0002");
		}
	}

	//设置机构操作员类型访问权限
	public void setOperclassAcl(String appdataid, String orgid, String type,
								String pristring)
			   throws AclException {
		//输入参数变量
		String inParams[] = new String[4];
		inParams[0] = appdataid;
		inParams[1] = orgid;
		inParams[2] = type;
		inParams[3] = pristring;

		//输出参数变量
		String outParams[] = {};

		try {
			outParams = this.getDAO().callProcedure(
					"P_PK_PRI.pro_setacl_operclass", inParams, outParams.length);
		} catch (AclDAOException te) {
			throw new AclException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AclException(ce, "0002");
		}
	}

	//按acldataid删除权限记录,多个id以`分隔
	public void removeByDataId(String acldataid) throws AclException {
		StringBuffer sb = new StringBuffer();
		sb.append(" DELETE FROM app_appdata_acl");
		// WHERE 1 = 1 lets the id group that follows start with AND.
		sb.append(" WHERE 1 = 1");
		// StringTokenizer skips empty pieces, so "a``b" yields two tokens, a and b.
		StringTokenizer acldataidSt = new StringTokenizer(acldataid, "`");
		sb.append(" AND (");
		StringBuffer acldataidSb = new StringBuffer();
		String acldataidToken = "";
		while (acldataidSt.hasMoreTokens()) {
			acldataidToken = acldataidSt.nextToken().trim();
			acldataidSb.append(" acldataid = '");
			acldataidSb.append(quote(acldataidToken));
			acldataidSb.append("'");
			acldataidSb.append(" OR");
		}
		// Empty input, or input made only of backquotes, gives no tokens and ends here before any
		// SQL runs.
		if (acldataidSb.length() == 0) {
			throw new AclException("No acldataid given");
		}
		// Cutting at the last " OR" drops the trailing separator, so "a`b" gives "( acldataid =
		// 'a' OR acldataid = 'b')".
		sb.append(acldataidSb.substring(0, acldataidSb.lastIndexOf(" OR")));
		sb.append(")");
		try {
			this.getDAO().runUpdateSql(sb.toString());
		} catch (AclDAOException te) {
			throw new AclException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AclException(ce, "0002");
		}
	}

	//设置针对签章数据的访问权限
	public void setSignData(String appdataidstr, String signidstr,
							String signdatatp,
							String settype, String pristr) throws AclException {
		//输入参数变量
		String inParams[] = new String[5];
		inParams[0] = appdataidstr;
		inParams[1] = signidstr;
		inParams[2] = signdatatp;
		inParams[3] = settype;
		inParams[4] = pristr;

		//输出参数变量
		String outParams[] = {};

		try {
			outParams = this.getDAO().callProcedure(
					"P_PK_PRI.pro_setacl_signdata", inParams, outParams.length);
		} catch (AclDAOException te) {
			throw new AclException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new AclException(ce, "0002");
		}
	}

    //ROCKET访问权限
	public void setRocketAcl(String dataId,String rocketIds,String pristr)
	  throws AclException{
		// A missing data id or id list makes the call return without writing anything.
		if(dataId == null || dataId.equals("") || rocketIds == null || rocketIds.equals("")) return;
		// Backquotes become commas before the check, so "3`5`" turns into "3,5,".
		String ids = checkIdList(rocketIds.replaceAll("`",","));
		// The return value is not kept; dataId is later written without quotes, as a numeric
		// literal.
		checkIdList(dataId);
		pristr = quote(pristr);
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO APP_APPDATA_ACL(appdataid,acltypenm,acldataid,pristr)");
		sb.append(" SELECT APPDATAID, ACLTYPENM, ACLDATAID, PRISTR FROM");
		sb.append(" (SELECT ");
		// The inner union puts rocket ids and code ids into one ACLDATAID column, each tagged with
		// type ROCKET and the quoted rights string.
		sb.append(dataId);sb.append(" APPDATAID, 'ROCKET' ACLTYPENM, ROCKETID ACLDATAID, '");
                sb.append(pristr); sb.append("' PRISTR");sb.append(" FROM BAS_ROCKET");
		sb.append(" UNION ");
                sb.append(" SELECT ");
		sb.append(dataId); sb.append(", 'ROCKET', code_id ROCKETID, '"); sb.append(pristr);sb.append("'");
		sb.append(" FROM bas_code)");
		sb.append(" WHERE ACLDATAID IN("); sb.append(ids);
		// A trailing comma gets a 0 after it, so "3,5," ends as IN(3,5,0).
		if(ids.endsWith(",")) sb.append("0");
		sb.append(")");
		try{
			this.getDAO().runUpdateSql(sb.toString());
		}catch(AclDAOException te){
			throw new AclException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new AclException(ce,"0002");
		}
	}

        //代码访问权限
	public void setCodeAcl(String dataId,String codeIds,String pristr,String priTypeCode) throws AclException{
		if(dataId == null || dataId.equals("") || codeIds == null || codeIds.equals("")) return;
		String ids = checkIdList(codeIds.replaceAll("`",","));
		checkIdList(dataId);
		// priTypeCode becomes the acltypenm value of every inserted row.
		priTypeCode = quote(priTypeCode);
		pristr = quote(pristr);
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO APP_APPDATA_ACL(appdataid,acltypenm,acldataid,pristr)");
		sb.append(" SELECT ");
		sb.append(dataId);sb.append(",'");
		sb.append(priTypeCode);sb.append("',code_id,'");
		// One ACL row is inserted for each bas_code row whose code_id is in the list.
		sb.append(pristr);sb.append("' FROM bas_code WHERE code_id IN(");
		sb.append(ids);
		if(ids.endsWith(",")) sb.append("0");
		sb.append(")");
		try{
			this.getDAO().runUpdateSql(sb.toString());
		}catch(AclDAOException te){
			throw new AclException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new AclException(ce,"0002");
		}
	}

        //代码及其父节点代码访问权限
	public void setPCodeAcl(String dataId,String codeIds,String pristr,String priTypeCode) throws AclException{
		if(dataId == null || dataId.equals("") || codeIds == null || codeIds.equals("")) return;
		String ids = checkIdList(codeIds.replaceAll("`",","));
		checkIdList(dataId);
		priTypeCode = quote(priTypeCode);
		pristr = quote(pristr);
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO APP_APPDATA_ACL(appdataid,acltypenm,acldataid,pristr)");
		sb.append(" SELECT ");
		sb.append(dataId); sb.append(",'");
		sb.append(priTypeCode); sb.append("',code_id,'");
		sb.append(pristr); sb.append("' FROM bas_code WHERE code_id IN(");
		sb.append(ids);if(ids.endsWith(",")) sb.append("0");
		sb.append(")");
                // Rows whose P_CODEID is listed are included too, so the child codes of a listed
                // code get the same rights. The id list and its 0 padding are repeated for this
                // second IN.
                sb.append(" OR P_CODEID IN(");
		sb.append(ids); if(ids.endsWith(",")) sb.append("0");
		sb.append(")");
		try{
			this.getDAO().runUpdateSql(sb.toString());
		}catch(AclDAOException te){
			throw new AclException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new AclException(ce,"0002");
		}
	}

	//根据权限类型获得相应的权限数据列表
	public ArrayList getAclDataListByType(String acltypenm,String appdataid) throws AclException{
		ArrayList al = new ArrayList();
		ArrayList formAl = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// The condition text goes to getAclByCond, with acltypenm and appdataid placed inside
		// quotes as given.
		sb.append(" WHERE acltypenm = '"); sb.append(acltypenm); sb.append("'");
		sb.append(" AND appdataid = '"); sb.append(appdataid); sb.append("'");
		try{
			formAl = this.getDAO().getAclByCond(sb.toString());
		}catch(AclDAOException te){
			throw new AclException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new AclException(ce,"0002");
		}
		AclForm form = null;
		for(int i=0;i<formAl.size();i++){
			form = (AclForm)formAl.get(i);
			// Only acldataid is kept from each form, so the result is a list of id strings, empty
			// when nothing matches.
			al.add(form.getAcldataid());
		}
		return al;
	}

	public void removeByDataIdAndType(String dataId,String type) throws AclException{
        // Null or empty input returns without writing anything; both values are quoted below.
        if(dataId == null || dataId.equals("") || type == null || type.equals("")) return;
		StringBuffer sb = new StringBuffer();
		sb.append(" DELETE FROM app_appdata_acl");
		sb.append(" WHERE APPDATAID = '");sb.append(quote(dataId));sb.append("'");
		sb.append(" AND ACLTYPENM = '");sb.append(quote(type));sb.append("'");
		try{
			this.getDAO().runUpdateSql(sb.toString());
		}catch(AclDAOException te){
			throw new AclException(te,"0004");
		}catch(ConnectionDAOException ce){
			throw new AclException(ce,"0002");
		}
	}
}
