/*
 * Reads and updates operator lock state and password change times, and decides whether an operator
 * must be warned about, or made to change, a password. Each query method builds an SQL WHERE
 * clause or a full UPDATE statement as a string, quoting values through escapeSql, and hands it to
 * getDAO().getOperAsoByCond or runUpdateSql. DAO failures become OperAsoException with code "0004"
 * and connection failures with code "0002". The password checks combine the last change time from
 * getPasswdltchgtimeByOperid with the UPDATE_PASSWD_DAY and SYSTEM_PASSWD_NOTIFY configuration
 * values and the current database time from DateUtils.
 */
package org.solvelor.application.epb.operaso;

import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

import org.solvelor.application.epb.config.Config;
import org.solvelor.application.epb.config.ConfigException;
import org.solvelor.application.epb.config.bean.ConfigForm;
import org.solvelor.application.epb.operaso.bean.OperAsoForm;
import org.solvelor.application.epb.operaso.dao.OperAsoDAOException;
import org.solvelor.application.epb.state.State;
import org.solvelor.application.epb.state.StateException;
import org.solvelor.application.epb.util.DateUtils;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class OperAso extends BaseOperAso {

	/**
	 * The method to instance the base class...
	 */
	public OperAso() {
		super();
	}

	/**
	 * The method to instance the base class...
	 * 
	 * @param form --
	 *            OperAso Form
	 */
	public OperAso(OperAsoForm form) {
		super(form);
	}

	// doubles single quotes so a value cannot break out of an SQL literal
	private static String escapeSql(String value) {
		// Values are placed inside single-quoted literals, so "O'Brien" becomes "O''Brien"; null
		// stays null, and StringBuffer.append then writes the text "null".
		return value == null ? null : value.replace("'", "''");
	}

	// find locked by roleCode
	public ArrayList getLockedByRoleCode(String roleCode)
			throws OperAsoException {
		// Matches rows with islocked=0 whose operator has a V_ADM_OPER_ROLE row with operenabled =
		// 0 for the given role_cd.
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE islocked=0");
		sb.append(" AND EXISTS(SELECT 'x' FROM V_ADM_OPER_ROLE WHERE");
		sb.append(" V_ADM_OPER_ROLE.operid = V_ADM_OPERATOR.OPERID");
		sb.append(" AND V_ADM_OPER_ROLE.operenabled = 0");
		sb.append(" AND V_ADM_OPER_ROLE.role_cd = '");
		sb.append(escapeSql(roleCode));
		sb.append("')");
		try {
			return getDAO().getOperAsoByCond(sb.toString());
		} catch (OperAsoDAOException te) {
			throw new OperAsoException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new OperAsoException(ce, "0002");
		}
	}

	// find is locked by roleCode
	public boolean isLockedByRoleCode(String roleCode) throws OperAsoException {
		boolean b = false;
		try {
			ArrayList al = getLockedByRoleCode(roleCode);
			// True when at least one such row exists; an exception from the lookup is wrapped
			// again with code "0004".
			if (al.size() > 0) {
				b = true;
			}
			return b;
		} catch (OperAsoException te) {
			throw new OperAsoException(te, "0004");
		}
	}

	// find is locked by login name
	public boolean isLocked(String loginName) throws OperAsoException {
		boolean b = false;
		try {
			// Filters on islocked '0', the value lockOperartor writes, so true means the login
			// name has a row in that state.
			ArrayList al = getOperAso(loginName, "0");
			if (al.size() > 0) {
				b = true;
			}
			return b;
		} catch (OperAsoException te) {
			throw new OperAsoException(te, "0004");
		}
	}

	public ArrayList getOperAsoByOperid(String operid) throws OperAsoException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND operid = '");
		sb.append(escapeSql(operid));
		sb.append("'");
		// Ascending order puts the earliest passwdltchgtime first, which is the row
		// getPasswdltchgtimeByOperid reads.
		sb.append(" ORDER BY");
		sb.append(" passwdltchgtime");
		try {
			return getDAO().getOperAsoByCond(sb.toString());
		} catch (OperAsoDAOException te) {
			throw new OperAsoException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new OperAsoException(ce, "0002");
		}
	}

	public void updatePasswdltchgtimeByoperid(String operid)
			throws OperAsoException {
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE ADM_OPER_ASO");
		sb.append(" SET");
		sb.append(" passwdltchgtime =  '");
		// The new time comes from the form this instance was built with, so it must be set there
		// before the call.
		sb.append(escapeSql(form.getPasswdltchgtime()));
		sb.append("'");
		sb.append(" WHERE 1 = 1");
		sb.append(" AND operid = '");
		sb.append(escapeSql(operid));
		sb.append("'");
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (OperAsoDAOException te) {
			throw new OperAsoException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new OperAsoException(ce, "0002");
		}
	}

	// find by login name and islocked
	public ArrayList getOperAso(String loginName, String islocked)
			throws OperAsoException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1=1");
		// A null or empty islocked drops the lock filter; ordering by islocked puts '0' rows ahead
		// of '1' rows.
		if (islocked!=null && !islocked.equals("")) {
			sb.append(" AND islocked='");
			sb.append(escapeSql(islocked));
			sb.append("'");
		}
		sb.append(" AND login_name = '");
		sb.append(escapeSql(loginName));
		sb.append("'");
		sb.append(" ORDER BY");
		sb.append(" islocked");
		try {
			return getDAO().getOperAsoByCond(sb.toString());
		} catch (OperAsoDAOException te) {
			throw new OperAsoException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new OperAsoException(ce, "0002");
		}
	}

	// lock operartor
	public void lockOperartor(String loginName) throws OperAsoException {
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE ADM_OPER_ASO");
		sb.append(" SET");
		sb.append(" islocked =  '0'");
		// ADM_OPER_ASO rows are matched to the login name through adm_operator on operid.
		sb.append(" WHERE EXISTS (SELECT 'x'");
		sb.append(" FROM adm_operator t");
		sb.append(" WHERE t.operid = adm_oper_aso.operid");
		sb.append(" AND t.login_name = '");
		sb.append(escapeSql(loginName));
		sb.append("')");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (OperAsoDAOException te) {
			throw new OperAsoException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new OperAsoException(ce, "0002");
		}
	}

	// unlock operartor
	public void UnLockOperartor(String operid) throws OperAsoException {
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE ADM_OPER_ASO");
		sb.append(" SET");
		// Writes '1', the opposite of the '0' that lockOperartor sets and isLocked looks for.
		sb.append(" islocked =  '1'");
		sb.append(" WHERE operid='");
		sb.append(escapeSql(operid));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (OperAsoDAOException te) {
			throw new OperAsoException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new OperAsoException(ce, "0002");
		}
	}

	// get the passwdltchgtime by login name
	public String getPasswdltchgtimeByLoginName(String loginName)
			throws OperAsoException {
		String time = "";
		try {
			// Passing "" skips the lock filter; the first row, ordered by islocked, supplies the
			// time, and "" is returned when nothing matches.
			ArrayList al = getOperAso(loginName, "");
			if (al.size() > 0) {
				time = ((OperAsoForm) al.get(0)).getPasswdltchgtime();
			}
			return time;
		} catch (OperAsoException te) {
			throw new OperAsoException(te, "0004");
		}
	}

	// get the passwdltchgtime by operid
	public String getPasswdltchgtimeByOperid(String operid)
			throws OperAsoException {
		String time = "";
		try {
			ArrayList al = getOperAsoByOperid(operid);
			if (al.size() > 0) {
				time = ((OperAsoForm) al.get(0)).getPasswdltchgtime();
			}
			return time;
		} catch (OperAsoException te) {
			throw new OperAsoException(te, "0004");
		}
	}

	public boolean isNotifyPassword(String operid, String SESSION_IS_CALOGIN)
			throws OperAsoException {

		boolean isChange = false;
		// A session flag of "0" turns the warning off without reading configuration.
		if (SESSION_IS_CALOGIN != null && SESSION_IS_CALOGIN.equals("0")) {
			return false;
		} else {
			try {
				// With notify value N and maximum M, no warning is given when N is null, empty,
				// "0" or not smaller than M; the "0" test runs before parsing, and a non-numeric
				// value makes Integer.parseInt throw NumberFormatException, which is not caught
				// here.
				String SYSTEM_PASSWD_NOTIFY = Config.getConfigValueByCode("SYSTEM_PASSWD_NOTIFY");// 获取提醒时间

				// 配置最大密码天数
				String updatePasswordDay = Config
						.getConfigValueByCode("UPDATE_PASSWD_DAY");

				// 提醒天数不能为0
				if (SYSTEM_PASSWD_NOTIFY == null
						|| SYSTEM_PASSWD_NOTIFY.equals("")
						|| SYSTEM_PASSWD_NOTIFY.equals("0")
						|| ((Integer.parseInt(updatePasswordDay) - Integer
								.parseInt(SYSTEM_PASSWD_NOTIFY)) <= 0)) {
					return false;
				}

				String time = "";
				String currentTime = "";
				time = getPasswdltchgtimeByOperid(operid);// 最后一次更改时间
				// chgDate is taken from the last change time with offset M minus N and oldDate
				// with offset M; with M=90 and N=7 the offsets passed are 83 and 90.
				currentTime = DateUtils.getCurrDBDate(); // 获得操作系统当前时间

				// 提醒日期
				Date chgDate = DateUtils.getDate(time, Integer
						.parseInt(updatePasswordDay)
						- Integer.parseInt(SYSTEM_PASSWD_NOTIFY), 0, 0);
				Date currentDate = DateUtils.string2date(currentTime,
						"yyyy-MM-dd HH:mm:ss");
				Date oldDate = DateUtils.getDate(time, Integer
						.parseInt(updatePasswordDay), 0, 0);

				// 已经过期
				if (oldDate.before(currentDate)) {
					return false;
				} else {
					// 即将过期
					if (chgDate.before(currentDate)) {
						return true;
					}
					// 没过期
					else {
						return false;
					}
				}
			} catch (OperAsoException te) {
				throw new OperAsoException(te, "0004");
			} catch (ConfigException te) {
				throw new OperAsoException(te, "0004");
			}
		}
	}

	// check password changeTime is validate
	public String checkPasswordChangeTime(String operid,
			String SESSION_IS_CALOGIN) throws OperAsoException {
		String isChange = "";
		if (SESSION_IS_CALOGIN != null && SESSION_IS_CALOGIN.equals("0"))
			return "";
		else {
			try {
				State state = new State();
				// State code "300" for the operator selects the result: "INIT" gives "1", "RESET"
				// gives "2", and anything else falls through to the age check.
				String value = state.getStateValue(operid, "300"); // 判断是否初始化
				if (value != null && value.equals("INIT")) {
					isChange = "1";
				}
				// 密码已经被重置
				else if (value != null && value.equals("RESET")) {
					isChange = "2";
				} else {
					String updatePasswordDay = "";
					String time = "";
					String currentTime = "";
					ArrayList config_al = new ArrayList();
					config_al = Config.getConfigListByCode("UPDATE_PASSWD_DAY");
					// Only the first UPDATE_PASSWD_DAY entry is used; with none, updatePasswordDay
					// stays "" and Integer.parseInt throws NumberFormatException.
					if (config_al.size() > 0) {
						updatePasswordDay = (((ConfigForm) (config_al.get(0)))
								.getConfigValue());
					}
					time = getPasswdltchgtimeByOperid(operid);
					currentTime = DateUtils.getCurrDBDate();
					Date chgDate = DateUtils.getDate(time, Integer
							.parseInt(updatePasswordDay), 0, 0);
					Date currentDate = DateUtils.string2date(currentTime,
							"yyyy-MM-dd HH:mm:ss");
					// "3" means the last change time with offset UPDATE_PASSWD_DAY lies before the
					// current database time; otherwise the result stays "".
					if (chgDate.before(currentDate)) {
						isChange = "3";
					}
				}
			} catch (OperAsoException te) {
				throw new OperAsoException(te, "0004");
			} catch (ConfigException te) {
				throw new OperAsoException(te, "0004");
			} catch (StateException te) {
				throw new OperAsoException(te, "0004");
			}
			return isChange;
		}
	}

	/**
	 * check password changeTime without a session login flag
	 */
	public String checkPasswordChangeTime(String operid)
			throws OperAsoException {
		// An empty flag never equals "0", so the state and age checks always run.
		return checkPasswordChangeTime(operid, "");
	}

	// set the lockState by operid
	public void setLockstateByoperId(String operid, String lockState)
			throws OperAsoException {
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE ADM_OPER_ASO");
		sb.append(" SET");
		sb.append(" islocked =  '");
		sb.append(escapeSql(lockState));
		sb.append("'");
		sb.append(" WHERE 1 = 1");

		// Operids are separated by backticks and trimmed, so "A` B" yields " AND ( operid = 'A' OR
		// operid = 'B')".
		StringTokenizer operidSt = new StringTokenizer(operid, "`");

		sb.append(" AND (");
		StringBuffer operidSb = new StringBuffer();
		String operidToken = "";
		while (operidSt.hasMoreTokens()) {
			operidToken = operidSt.nextToken().trim();
			operidSb.append(" operid = '");
			operidSb.append(escapeSql(operidToken));
			operidSb.append("'");
			operidSb.append(" OR");
		}
		// Cuts the trailing " OR". With no tokens, e.g. "" or "``", an OperAsoException is thrown.
		if (operidSb.length() == 0) {
			throw new OperAsoException("No operid given");
		}
		sb.append(operidSb.substring(0, operidSb.lastIndexOf(" OR")));
		sb.append(")");
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (OperAsoDAOException te) {
			throw new OperAsoException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new OperAsoException(ce, "0002");
		}
	}
	
	
	/**
	 * Prints the result of isNotifyPassword for one sample operid with session flag "1", so the
	 * configuration and date checks run.
	 */
	public static void main(String[] args) {
		try {
			OperAso aso=new OperAso();
			System.out.println(aso.isNotifyPassword("8061636865957969","1"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
