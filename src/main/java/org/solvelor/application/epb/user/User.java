/*
 * Looks up and updates operator accounts by building SQL text from strings and handing it to the
 * inherited getDAO() methods: condition strings starting with " WHERE" go to getUserByCond or
 * getCountByCond, while whole statements go to runUpdateSql, simplexResult, runQuerySql or
 * callProcedure. Every value from a caller that is placed inside quotes first goes through
 * escapeSql, and id lists go through quoteIdList. Login checks and password updates share
 * getEncodePassword, which hashes login name plus password, so a stored passwd matches only if
 * both were hashed the same way. isUser(), updateEmpidByUserIds and updateEnabledByEmpId read the
 * inherited form, so the instance must be built with a filled UserForm before calling them.
 */
package org.solvelor.application.epb.user;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.epb.datarole.DataRole;
import org.solvelor.application.epb.datarole.DataRoleException;
import org.solvelor.application.epb.datarole.bean.DataRoleForm;
import org.solvelor.application.epb.operaso.OperAso;
import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.epb.user.dao.UserDAOException;
import org.solvelor.application.epb.userrole.UserRole;
import org.solvelor.application.epb.util.DateUtils;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.component.code.Base64;
import org.solvelor.component.code.Md5;

public class User extends BaseUser {

	public static String REPLACEMENT_WFINSTID = "`wfinstid`";
	/**
	 * Constructor for User.
	 */
	public User() {
		super();
	}

	/**
	* Constructor for User with BaseForm
	* 
	* @param UserForm userForm
	*/
	public User(UserForm userForm) {
		super(userForm);
	}

	/**
	 * Doubles single quotes so the value stays inside its SQL string literal.
	 */
	private static String escapeSql(String value) {
		// A null value is returned as null, and StringBuffer.append then writes the text "null"
		// inside the quotes. For example, O'Brien becomes O''Brien, which the database reads back
		// as one quote.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Turns a comma separated id list into quoted SQL literals for an IN clause.
	 */
	private static String quoteIdList(String ids) {
		StringBuffer sb = new StringBuffer();
		String[] parts = ids.split(",");
		for (int i = 0; i < parts.length; i++) {
			String id = parts[i].trim();
			// Blank entries, from input such as "a,,b" or a trailing comma, are skipped so no
			// empty literal '' is produced.
			if (id.length() == 0) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("'").append(escapeSql(id)).append("'");
		}
		// For example, " a, ,b'c" gives 'a','b''c'. An input with no ids gives NULL, so "IN
		// (NULL)" is still valid SQL and matches no row.
		return sb.length() > 0 ? sb.toString() : "NULL";
	}

	/**
	* 获取模板密级
	* 
	* @param String userId
	* @return String
	*/
	public String getSecretValue(String userId) throws UserException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		String value = "99";
		if (userId != null) {
			sb.append(" SELECT data_cd");
			sb.append(" FROM V_ADM_RES_ROLE_DATA");
			sb.append(" WHERE V_ADM_RES_ROLE_DATA.SOURCE_TP = '4' AND EXISTS (SELECT 'x'");
			sb.append(" FROM ADM_OPER_ROLE_PRI");
			sb
					.append(" WHERE ADM_OPER_ROLE_PRI.ROLEID = V_ADM_RES_ROLE_DATA.ROLEID");
			sb.append(" AND ADM_OPER_ROLE_PRI.OPERID = '");
			sb.append(escapeSql(userId));
			sb.append("') ORDER BY data_cd");
		} else {
			return (value);
		}
		try {
			// simplexResult returns the single selected column, and its first element is cast to
			// String.
			al = getDAO().simplexResult(sb.toString());
			if (al.size() > 0) {
				value = (String) al.get(0);
				if (value == null || value.trim().equals("")) {
					value = "99";
				}
			}
			return (value);
		} catch (UserDAOException te) {
			throw new UserException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce);
		}
	}

	/**
	* check has Locked Sec Admin or not, user be locked when login name at the
	* faild tims of limit.
	* 
	* @param String userId
	* @return boolean
	*/
	public boolean hasLockedSecAdmin(String userId) throws UserException {
		try {
			if (!(new OperAso().isLockedByRoleCode("SECURITY_ADMIN"))) {
				return false;
			}
			UserRole userRole = new UserRole();
			ArrayList al = userRole.getUserRoleByUserIdAndRoleCode(userId,
					"SECURITY_SYSTEM");
			if (al.size() > 0) {
				return true;
			}
			al = userRole.getUserRoleByUserIdAndRoleCode(userId,
					"SECURITY_AUDITOR");
			if (al.size() > 0) {
				return true;
			}
		} catch (Exception te) {
			throw new UserException(te);
		}
		return false;
	}

	/**
	* check user has bean expire, user will be expire whenever he had limit in
	* expireDate
	* 
	* @param String username
	* @return boolean
	* 
	* @exception
	*/
	public boolean isExpire(String userName) throws UserException {
		boolean b = true;
		// Called outside the try, so its UserException reaches the caller directly instead of
		// being wrapped a second time.
		ArrayList al = this.getUserByUsername(userName);
		try {
			if (al.size() > 0) {
				UserForm userForm = ((UserForm) al.get(0));
				String expiredate = userForm.getExpiredate();
				if (expiredate == null || expiredate.equals("")) {
					b = false;
				} else {
					if (DateUtils
							.getDateDifDay(DateUtils.getSimpleDate(), expiredate) > 0) {
						b = false;
					}
				}
			}
		} catch (Exception te) {
			throw new UserException(te);
		}
		return b;
	}

	/**
	* check User is enabled or not, disabled user can't login.
	* 
	* @param String username
	* @return boolean
	* 
	* @exception UserException
	*                if SQLException or Exception occured
	*/
	public boolean isEnabled(String userName) throws UserException {
		boolean b = false;
		ArrayList al = this.getUserByUsername(userName);
		if (al.size() > 0) {
			UserForm userForm = ((UserForm) al.get(0));
			String enabled = userForm.getEnabled();
			if (enabled.equals("0")) {
				b = true;
			}
		}
		return b;
	}

	/**
	* check user has bean Login or not.
	* 
	* @param String username
	* @return boolean
	* 
	* @exception
	*/
	public boolean hasUser(String userName) throws UserException {
		boolean b = false;
		ArrayList al = this.getUserByUsername(userName);
		if (al.size() > 0) {
			b = true;
		}
		return b;
	}

	/**
	* check user has bean Login or not, user must be pass the MD5 and Base64
	* process.
	* 
	* @param String username
	* @param String password
	* @return boolean
	* 
	* @exception UserException
	*                if SQLException or Exception occured
	*/
	public boolean isUser(String username, String password)
			throws UserException {
		// The login name is hashed together with the password. For example, "bob" and "pw" hash
		// the string "bobpw", so the same password gives different stored values for different
		// users.
		boolean b = false;
		String encodePw = getEncodePassword(username + password);
		ArrayList al = this.getUserByUsernameAndPassword(username, encodePw);
		if (al.size() > 0) {
			b = true;
		}
		return b;
	}

	/**
	 * Gives the same result as isUser(String, String).
	 */
	public boolean isUserDWR(String username, String password)
			throws UserException {
		boolean b = false;
		String encodePw = getEncodePassword(username + password);
		ArrayList al = this.getUserByUsernameAndPassword(username, encodePw);
		if (al.size() > 0) {
			b = true;
		}
		return b;
	}

	/**
	* update All password
	* 
	* @param String password
	*/
	public void updateAllPassword(String password) throws UserException {
		ArrayList al = this.getAllUser();
		String username = "";
		String encodePw = "";
		StringBuffer sb = null;
		int i = 0;
		while (i < al.size()) {
			UserForm userForm = (UserForm) al.get(i);
			userForm.allowNull(false);
			username = userForm.getUserName();
			encodePw = getEncodePassword("" + username + password);
			sb = new StringBuffer();
			sb.append("update adm_operator set passwd = '");
			sb.append(encodePw);
			sb.append("' where login_name = '");
			sb.append(escapeSql(username));
			sb.append("'");
			try {
				getDAO().runUpdateSql(sb.toString());
				sb = null;
				i++;
			} catch (UserDAOException te) {
				throw new UserException(te);
			} catch (ConnectionDAOException ce) {
				throw new UserException(ce);
			}
		}
	}

	/**
	* check user's metataData
	* 
	* @param String UserId
	* @return boolean
	* 
	* @exception
	*/
	public boolean isMetadata(String userId) throws UserException {
		boolean b = false;
		ArrayList al = this.getUserById(userId);
		if (al.size() > 0) {
			String metaData = ((UserForm) al.get(0)).getMetadata();
			if (metaData != null && metaData.trim().equals("0")) {
				b = true;
			}
		}
		return b;
	}

	/**
	* get User by userIds
	* 
	* @param String userIds
	* @return ArrayList
	*/
	public ArrayList getUserByIds(String userIds) throws UserException {
		ArrayList al = new ArrayList();
		if (userIds != null) {
			String ids = userIds.replaceAll("`", ",");
			StringBuffer sb = new StringBuffer();
			sb.append(" WHERE operid in (");
			sb.append(quoteIdList(ids));
			sb.append(")  ");
			sb.append(" ORDER BY");
			sb.append(" SORTSEQ,LOGIN_NAME");
			try {
				al = this.getDAO().getUserByCond(sb.toString());
			} catch (UserDAOException te) {
				// DAO failures carry code "0004" and connection failures carry "0002", as in the
				// other lookups.
				throw new UserException(te, "0004");
			} catch (ConnectionDAOException ce) {
				throw new UserException(ce, "0002");
			}
		}
		return al;
	}

	/**
	* 根据userId查询部门下具有审批权限的用户集
	* 
	* @param String userId
	* @return ArrayList
	*/
	public ArrayList getUserByUserOrgPri(String userId, String username)
			throws UserException {
		ArrayList al = new ArrayList();
		try {
			ArrayList dataAl = new DataRole().getDataByUserId(userId, "3");
			StringBuffer dataIdSb = new StringBuffer();
			for (int i = 0; i < dataAl.size(); i++) {
				DataRoleForm drf = (DataRoleForm) dataAl.get(i);
				dataIdSb.append(drf.getDataId());
				// Puts a comma only between items, so three ids give "1,2,3". The ids go into the
				// IN list without quotes.
				if (i < (dataAl.size() - 1)) {
					dataIdSb.append(",");
				}
			}
			if (dataIdSb.length() > 0) {
				StringBuffer sb = new StringBuffer();
				sb.append(" WHERE EXISTS");
				sb.append(" (SELECT 'x'");
				sb.append(" FROM ADM_CLASS_OPER a");
				sb
						.append(" WHERE a.OPERID = v_adm_operator.operid AND EXISTS");
				sb.append(" (SELECT 'x'");
				sb.append(" FROM adm_operclass_data b");
				sb
						.append(" WHERE b.CLASSDTLID = a.CLASSDTLID AND b.enabled = '0'");
				sb
						.append(" CONNECT BY PRIOR b.classdtlid = b.p_classdtlid");
				sb.append(" START WITH b.classdtlid in (");
				sb.append(dataIdSb.toString());
				sb.append(")))");

				// The optional name filter matches login_name or username as a substring. It
				// lowercases both column and pattern, and also compares the raw column with an
				// uppercased pattern.
				if (username != null && !username.equals("")) {
					sb.append(" AND (LOWER(login_name) LIKE LOWER('%");
					sb.append(escapeSql(username));
					sb.append("%' ) ");
					sb.append(" OR login_name LIKE UPPER('%");
					sb.append(escapeSql(username));
					sb.append("%' ) OR LOWER(username) LIKE LOWER('%");
					sb.append(escapeSql(username));
					sb.append("%' ) ");
					sb.append(" OR username LIKE UPPER('%");
					sb.append(escapeSql(username));
					sb.append("%' ) )");
				}
				sb.append(" ORDER BY");
				sb.append(" sortseq,LOGIN_NAME");
				al = this.getDAO().getUserByCond(sb.toString());
			}
		} catch (UserDAOException te) {
			throw new UserException(te, "0004");
		} catch (DataRoleException de) {
			throw new UserException(de, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce, "0002");
		}
		return al;
	}

	/**
	* update Password
	* 
	* @param String userName
	* @param String passwrod
	*/
	public void updatePassword(String username, String password,
			String lstchgoperid, String lstchgopernm, String lstchgtime,
			String lstchgopersessid) throws UserException {
		// Hashes username + password, so username must be the login name that isUser will later be
		// called with. The four lstchg values record who changed the password and when.
		String encodePw = getEncodePassword(username + password);
		StringBuffer sb = new StringBuffer();
		sb.append("update adm_operator set passwd = '");
		sb.append(encodePw);
		sb.append("',lstchgoperid = '");
		sb.append(escapeSql(lstchgoperid));
		sb.append("',lstchgopernm = '");
		sb.append(escapeSql(lstchgopernm));
		sb.append("',lstchgtime = '");
		sb.append(escapeSql(lstchgtime));
		sb.append("',lstchgopersessid = '");
		sb.append(escapeSql(lstchgopersessid));
		sb.append("' where login_name = '");
		sb.append(escapeSql(username));
		sb.append("'");
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserDAOException te) {
			throw new UserException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce);
		}
	}

	/**
	* check user has bean Login or not.
	* 
	* @param String userName
	* @param String userId
	* @return boolean
	* 
	* @exception UserException
	*                if SQLException or Exception occured
	*/
	public boolean hasUserNameNotExistUserId(String userName, String userId)
			throws UserException {
		boolean b = false;
		ArrayList al = this.getUserByUsernameNotExistUserId(userName, userId);
		if (al.size() > 0) {
			b = true;
		}
		return b;
	}

	/**
	* check user has bean Login or not.
	* 
	* @param String userName
	* @return boolean
	* 
	* @exception UserException
	*                if SQLException or Exception occured
	*/
	public boolean hasUserName(String userName) throws UserException {
		boolean b = false;
		ArrayList al = this.getUserByUsername(userName);
		if (al.size() > 0) {
			b = true;
		}
		return b;
	}

	/**
	* check user has bean Login or not, user must be pass the MD5 and Base64
	* process.
	* 
	* @return boolean
	* 
	* @exception UserException
	*                if SQLException or Exception occured
	*/
	public boolean isUser() throws UserException {
		boolean b = false;
		String username = form.getUserName();
		String password = form.getPassword();
		String encodePw = getEncodePassword(username + password);
		ArrayList al = this.getUserByUsernameAndPassword(username, encodePw);
		if (al.size() > 0) {
			b = true;
		}
		return b;
	}

	/**
	 * calaulate the encodePassword by MD5 and Base64 password(username +
	 * password)
	 * 
	 * @param String
	 *            password
	 * @return String
	 * 
	 * @exception UserException
	 */
	public String getEncodePassword(String password) throws UserException {
		String newPw = "";
		// encode the pw
		// MD5
		newPw = new Md5().getMD5ofStr(password);
		// BASE64
		new Base64();
		// Base64.encode is called statically. getBytes uses the platform's default charset.
		newPw = Base64.encode(newPw.getBytes());
		return newPw;
	}

	/**
	* search Users By key and enabled
	* 
	* @param String key
	* @param String enabled
	* @param String userId
	* @return ArrayList
	*/
	public ArrayList searchUser(String key, String enabled, String userId)
			throws UserException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1 ");
		if (userId != null && !userId.equals("")) {
			sb.append(" AND operid <> '");
			sb.append(escapeSql(userId));
			sb.append("'");
		}
		if (key != null && !key.equals("")) {
			// The key is matched as a substring of login_name or username. Both column and pattern
			// are lowercased, and an extra test compares the raw column with an uppercased
			// pattern.
			sb.append(" AND (LOWER(login_name) LIKE LOWER('%");
			sb.append(escapeSql(key));
			sb.append("%' ) ");
			sb.append(" OR login_name LIKE UPPER('%");
			sb.append(escapeSql(key));
			sb.append("%' ) OR LOWER(username) LIKE LOWER('%");
			sb.append(escapeSql(key));
			sb.append("%' ) ");
			sb.append(" OR username LIKE UPPER('%");
			sb.append(escapeSql(key));
			sb.append("%' ) )");
		}
		if (enabled != null && !enabled.equals("")) {
			sb.append(" AND enabled = '");
			sb.append(escapeSql(enabled));
			sb.append("'");
		}

		sb.append(" ORDER BY sortseq,username");
		try {
			al = this.getDAO().getUserByCond(sb.toString());
		} catch (UserDAOException te) {
			throw new UserException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce, "0002");
		}
		return al;

	}

	/**
	 * Works the same way as the three-argument searchUser, but no operator is left out.
	 */
	public ArrayList searchUser(String key, String enabled)
			throws UserException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1 ");
		if (key != null && !key.equals("")) {
			sb.append(" AND (LOWER(login_name) LIKE LOWER('%");
			sb.append(escapeSql(key));
			sb.append("%' ) ");
			sb.append(" OR login_name LIKE UPPER('%");
			sb.append(escapeSql(key));
			sb.append("%' ) OR LOWER(username) LIKE LOWER('%");
			sb.append(escapeSql(key));
			sb.append("%' ) ");
			sb.append(" OR username LIKE UPPER('%");
			sb.append(escapeSql(key));
			sb.append("%' ) )");
		}
		if (enabled != null && !enabled.equals("")) {
			sb.append(" AND enabled = '");
			sb.append(escapeSql(enabled));
			sb.append("'");
		}

		sb.append(" ORDER BY sortseq,username");
		try {
			al = this.getDAO().getUserByCond(sb.toString());
		} catch (UserDAOException te) {
			throw new UserException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce, "0002");
		}
		return al;

	}

	/**
	 * Clears empid on every operator row linked to this employee id, whether there is one such
	 * row, several or none.
	 */
	public void setEmpIdNullByEmpId(String empid) throws UserException {
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE adm_operator ");
		sb.append(" SET ");
		sb.append(" empid =  null");
		sb.append(" WHERE empid = '");
		sb.append(escapeSql(empid));
		sb.append("'");
		try {
			this.getDAO().runUpdateSql(sb.toString());
		} catch (UserDAOException te) {
			throw new UserException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce);
		}

	}

	/**
	* 根据HR页面选择的用户id集，更新用户表中用户的Empid
	* 
	* @param userIds
	*            String 用户userid,逗号分割的字符串
	* @return void
	*/
	public void updateEmpidByUserIds(String userIds) throws UserException {
		if (userIds != null && !userIds.trim().equals("")) {
			StringBuffer sb = new StringBuffer();
			sb.append(" UPDATE adm_operator ");
			sb.append(" SET ");
			sb.append(" empid =  '");
			sb.append(escapeSql(form.getEmpid()));
			sb.append("'");
			sb.append(" WHERE operid in(");
			sb.append(quoteIdList(userIds.replaceAll("`", ",")));
			sb.append(")");
			try {
				this.getDAO().runUpdateSql(sb.toString());
			} catch (UserDAOException te) {
				throw new UserException(te);
			} catch (ConnectionDAOException ce) {
				throw new UserException(ce);
			}
		}

	}

	/**
	* get User by user Name and not exist User Id
	* 
	* @param String userName
	* @param String userId
	* @return ArrayList
	*/
	public ArrayList getUserByUsernameNotExistUserId(String userName,
			String userId) throws UserException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE login_name = '");
		sb.append(escapeSql(userName));
		sb.append("'");
		sb.append(" AND operid <> '");
		sb.append(escapeSql(userId));
		sb.append("'");
		try {
			return this.getDAO().getUserByCond(sb.toString());
		} catch (UserDAOException te) {
			throw new UserException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce, "0002");
		}
	}

	/**
	* get UserInfo by username.
	* 
	* @param String userName
	* @return ArrayList
	* 
	* @exception UserException
	*                if SQLException or Exception occured
	*/
	public ArrayList getUserByUsername(String userName) throws UserException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND login_name = '");
		sb.append(escapeSql(userName));
		sb.append("'");
		try {
			return this.getDAO().getUserByCond(sb.toString());
		} catch (UserDAOException te) {
			throw new UserException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce, "0002");
		}
	}

	/**
	* get UserInfo by userName and password(MD5+Base64)
	* 
	* @param String userName
	* @param String password
	* @return ArrayList
	* 
	* @exception UserException
	*                if SQLException or Exception occured
	*/
	public ArrayList getUserByUsernameAndPassword(String userName,
			String password) throws UserException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND enabled = '0'");
		sb.append(" AND login_name = '");
		sb.append(escapeSql(userName));
		sb.append("'");
		sb.append(" AND passwd = '");
		sb.append(escapeSql(password));
		sb.append("'");
		try {
			return this.getDAO().getUserByCond(sb.toString());
		} catch (UserDAOException te) {
			throw new UserException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce, "0002");
		}
	}

	/**
	* get UserInfo count by enabled
	* 
	* @param String enabled
	* @return String
	* 
	*/
	public String getUserCountByEnabled(String enabled) throws UserException {
		String count = "";
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		if (enabled != null && !enabled.equals("")) {
			sb.append(" AND enabled = '");
			sb.append(escapeSql(enabled));
			sb.append("'");
		}
		try {
			count = this.getDAO().getCountByCond(sb.toString());
			return count;
		} catch (UserDAOException te) {
			throw new UserException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce, "0002");
		}
	}

	/**
	* get UserInfo by username and enable.
	* 
	* @param String
	*            userName
	* @param String
	*            enabled
	* @return ArrayList
	* 
	* @exception UserException
	*                if SQLException or Exception occured
	*/
	public ArrayList getUserByUsername(String userName, String enabled)
			throws UserException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND login_name = '");
		sb.append(escapeSql(userName));
		sb.append("'");
		if (enabled != null && !enabled.equals("")) {
			sb.append(" AND enabled = '");
			sb.append(escapeSql(enabled));
			sb.append("'");
		}
		try {
			return this.getDAO().getUserByCond(sb.toString());
		} catch (UserDAOException te) {
			throw new UserException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce, "0002");
		}
	}

	/**
	* 根据员工ID修改起用状态
	* 
	* @param empid
	* @throws UserException
	*/
	public void updateEnabledByEmpId(String empid) throws UserException {
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE adm_operator");
		sb.append(" SET");
		sb.append(" enabled =  '");
		sb.append(escapeSql(form.getEnabled()));
		sb.append("'");
		sb.append(" WHERE 1 = 1");
		sb.append(" AND empid = '");
		sb.append(escapeSql(empid));
		sb.append("'");

		try {
			this.getDAO().runUpdateSql(sb.toString());
		} catch (UserDAOException te) {
			throw new UserException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce, "0002");
		}
	}

	/**
	* 重新设置所有用户首页
	* 
	* @param
	* @return void
	*/
	public void resetAllUsersHomePage() throws UserException {

		String[] inParams = {};
		String[] outParams = {};
		try {
			outParams = this.getDAO().callProcedure(
					"pk_sync.pro_resethomepage", inParams, outParams.length);
		} catch (UserDAOException te) {
			throw new UserException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce, "0002");
		}
	}

	/**
	* 发审批邮件
	* 
	* @param String
	*            userids 接收邮件的用户,ID串
	* @return void
	*/
	public void sendMail(String userids) throws UserException {
		String[] inParams = new String[1];
		String[] outParams = {};
		StringTokenizer useridSt = new StringTokenizer(userids, "`");
		while (useridSt.hasMoreTokens()) {
			// inParams is reused, so each call sees only the current id.
			inParams[0] = useridSt.nextToken().trim();
			try {
				outParams = this.getDAO().callProcedure(
						"pk_mail.pro_sndmail_approper", inParams,
						outParams.length);
			} catch (UserDAOException te) {
				throw new UserException(te);
			} catch (ConnectionDAOException ce) {
				throw new UserException(ce);
			}

		}
	}

	/**
	* update Password by user id
	* 
	* @param String
	*            password
	*/
	public void updatePassword(String username, String password, String userid,
			String lstchgoperid, String lstchgopernm, String lstchgtime,
			String lstchgopersessid) throws UserException {
		String encodePw = getEncodePassword(username + password);
		StringBuffer sb = new StringBuffer();
		sb.append("update adm_operator set passwd = '");
		sb.append(encodePw);
		sb.append("',lstchgoperid = '");
		sb.append(escapeSql(lstchgoperid));
		sb.append("',lstchgopernm = '");
		sb.append(escapeSql(lstchgopernm));
		sb.append("',lstchgtime = '");
		sb.append(escapeSql(lstchgtime));
		sb.append("',lstchgopersessid = '");
		sb.append(escapeSql(lstchgopersessid));
		sb.append("' where operid = '");
		sb.append(escapeSql(userid));
		sb.append("'");
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (UserDAOException te) {
			throw new UserException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce);
		}
	}

	/**
	 * Returns the full v_adm_operator rows of the operators linked to this SSO account id through
	 * adm_sysacct_sso.
	 */
	public ArrayList getUserByAcctssoId(String ssoacctid) throws UserException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operator ");
		sb
				.append(" where exists(select 'x' from adm_sysacct_sso a where a.operid = v_adm_operator.operid ");
		sb.append(" AND a.ssoacctid = '");
		sb.append(escapeSql(ssoacctid));
		sb.append("')");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserDAOException te) {
			throw new UserException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce);
		}
		return al;
	}

	/**
	* 根据userId查询人员具有的角色权限
	* 
	* @param String
	*            userId
	* @param String
	*            perType
	* @throws UserException
	* @return ArrayList
	*/
	public ArrayList getPermissionByUserId(String userId, String perType)
			throws UserException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		StringBuffer realSb = new StringBuffer();
		sb.append("select distinct resid from adm_res_role");
		sb.append(" where roleid in (select roleid from adm_oper_role_pri where operid = '");
		sb.append(escapeSql(userId));
		sb.append("')");
		if ((perType != null) && (!(perType.trim().equals("")))) {
			sb.append(" and source_tp = '");
			sb.append(escapeSql(perType));
			sb.append("'");
		}
		realSb.append("select fun_cd as code from adm_fun where funid in (");
		realSb.append(sb.toString());
		realSb.append(")");
		realSb.append(" union  ");
		realSb.append("select nav_cd as code from adm_nav where navid in (");
		realSb.append(sb.toString());
		realSb.append(")");
		realSb.append(" union  ");
		realSb.append("select data_cd as code from adm_data where dataid in (");
		realSb.append(sb.toString());
		realSb.append(")");
		try {
			al = this.getDAO().getPermissionByUserId(realSb.toString());
		} catch (UserDAOException te) {
			throw new UserException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce);
		}
		return al;
	}

}
