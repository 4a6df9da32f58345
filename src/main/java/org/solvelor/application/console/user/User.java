/*
 * Most methods build one SQL string against the operator view v_adm_operator or the table
 * adm_operator and pass it to a UserDAO created on first use, turning UserDAOException and
 * ConnectionDAOException into UserException. The DAO is built from the form held by this instance,
 * so create, store and remove work on the constructor's form. Caller text is mostly doubled
 * through quoteLiteral before it goes between single quotes. The workflow lookups also append
 * condition fragments stored with user classes and node definitions unchanged, then swap the
 * `wfinstid` placeholder for an instance id. Login checks compare a hash of login name plus
 * password made by getEncodePassword.
 */
package org.solvelor.application.console.user;

import java.util.ArrayList;
import java.util.Collection;
import java.util.StringTokenizer;

import org.solvelor.application.console.user.bean.UserForm;
import org.solvelor.application.console.user.dao.UserDAO;
import org.solvelor.application.console.user.dao.UserDAOException;
import org.solvelor.application.console.userclassdata.UserClassData;
import org.solvelor.application.console.userclassdata.UserClassDataException;
import org.solvelor.application.console.userclassdata.bean.UserClassDataForm;
import org.solvelor.application.console.util.DateUtils;
import org.solvelor.application.console.wfdefnodeoper.WfDefNodeOper;
import org.solvelor.application.epb.roleclassdata.RoleClassData;
import org.solvelor.application.epb.wfdefnodeoper.bean.WfDefNodeOperForm;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.component.code.Base64;
import org.solvelor.component.code.Md5;
import org.solvelor.component.string.Replacer;

public class User {
  /**
   * Placeholder that stored fragments may contain. getUserByNodeID, both
   * getUserByID/getUserByClassDetailId variants and getInitUserByWfinstid replace it through
   * String.replaceAll; backquotes have no regex meaning, so it matches literally.
   */
  public static String REPLACEMENT_WFINSTID = "`wfinstid`";
  /**
   * Source of the DAO's data, and read directly by isUser, updateEmpidByUserIds,
   * updateEmpidByUserId and updateEnabledByEmpId for the login, empid or enabled value they write
   * or check.
   */
  private UserForm form = null;
  /**
   * Null until getDAO first runs, then reused for every later call on this instance.
   */
  private UserDAO dao = null;

  /**
   * Starts with an empty form; suited to the query methods that take all their values as
   * arguments.
   */
  public User() {
    form = new UserForm();
  }

  public User(UserForm form) {
    this.form = form;
  }

  /**
   * Lazy creation: the DAO is made from the current form once, so replacing form contents
   * afterwards is only seen if the DAO reads them from the same object. A connection failure keeps
   * only its toString text.
   */
  protected UserDAO getDAO() throws UserException {
    if (this.dao == null) {
      try {
        this.dao = new UserDAO(this.form);
      }
      catch (ConnectionDAOException ce) {
        throw new UserException(ce.toString());
      }
    }
    return this.dao;
  }

  /**
   * Inserts the constructor's form through the DAO.
   */
  public void create() throws UserException {
    try {
      this.getDAO().create();
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
  }

  /**
   * Writes the form's values back through the DAO.
   */
  public void store() throws UserException {
    try {
      this.getDAO().store();
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
  }

  /**
   * Deletes the record the form identifies.
   */
  public void remove() throws UserException {
    try {
      this.getDAO().remove();
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
  }

  /**
   * Returns the DAO's list as is; the initial empty list is only returned if the DAO call is
   * skipped, which cannot happen here.
   */
  public ArrayList getAllUser() throws UserException {
    ArrayList al = new ArrayList();
    try {
      al = this.getDAO().getAllUser();
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  /**
   * 功能：
   * 根据人员归类，显示该归类下人员
   * 参数：
   * classDetailId:人员归类ID;
   * exchange,业务组件传递数据
   * calfun:计算方式
   * 返回值：al
   */
  public ArrayList getClassUser(String classDetailId, Collection exchange, String calfun) throws Exception {
    ArrayList al = new ArrayList();
    //定义人员归类
    if (calfun.equals("0")) {
      al = this.getUserByClassDetailId(classDetailId);
    }
      else if (calfun.equals("1")) {
        al = this.getClassUser(classDetailId, exchange);
      }
    return al;
  }

  /**
   * Uses the first UserClassData row for the id: its definestr is filled by Replacer.replace from
   * exchange and the result is run as a complete query. An unknown class id gives an empty list
   * without touching the DAO.
   */
  public ArrayList getClassUser(String classDetailId, Collection exchange) throws UserException {
    ArrayList al = new ArrayList();
    ArrayList detailAl = new ArrayList();
    StringBuffer sb = new StringBuffer();
    try {
      detailAl = new UserClassData().getUserClassDataByID(classDetailId);
    }
    catch (UserClassDataException ex) {
      throw new UserException(ex);
    }
    // When several rows share the id, only the first one's definestr is used.
    if (detailAl.size() > 0) {
      String defineStrs = ((UserClassDataForm) detailAl.get(0)).getDefinestr();
      sb.append(Replacer.replace(defineStrs, exchange));
      try {
        al = this.getDAO().runQuerySql(sb.toString());
      }
      catch (UserDAOException te) {
        throw new UserException(te);
      }
      catch (ConnectionDAOException ce) {
        throw new UserException(ce);
      }
    }
    return al;
  }

  /**
   * Hashes the text with Md5.getMD5ofStr, then Base64-encodes the hash string's bytes in the
   * platform charset. Callers pass login name followed by password, so "ann" with "x" hashes
   * "annx"; the same password stores differently for each login.
   */
  public String getEncodePassword(String password) throws UserException {
    String newPw = "";
    newPw = (new Md5()).getMD5ofStr(password);
    Base64 b64 = new Base64();
    newPw = b64.encode(newPw.getBytes());
    return newPw;
  }

  /**
   * Upper-cased first letters of login names of operators that belong to no class, one row per
   * letter in order. Only UserDAOException is wrapped; anything else leaves through the throws
   * Exception clause.
   */
  public ArrayList getNotInClassUserLetters() throws Exception {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" select upper(substr(login_name, 1, 1)) as name ");
    sb.append("   from v_adm_operator ");
    sb.append(" where not exists( select 'x' from adm_class_oper a ");
    sb.append("           where a.operid = v_adm_operator.operid)");
    sb.append("  group by upper(substr(login_name, 1, 1)) ");
    sb.append("  order by upper(substr(login_name,1,1)) ");
    try {
      al = this.getDAO().multiResult(sb.toString());
    }
    catch (UserDAOException nde) {
      throw new UserException(nde);
    }
    return al;
  }

  /**
   * The inner query collects resource ids granted to the operator's roles; it is pasted into three
   * IN lists so the result holds codes from functions, navigation entries and data items, with
   * duplicates removed by UNION.
   */
  public ArrayList getPermissionByUserId(String userId, String perType) throws UserException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    StringBuffer realSb = new StringBuffer();
    sb.append("select distinct resid from adm_res_role");
    sb.append(" where roleid in (select roleid from adm_oper_role_pri where operid = '");
    sb.append(quoteLiteral(userId));
    sb.append("')");
    // A null or blank perType drops the source_tp filter; the value is trimmed only for this test
    // and appended untrimmed.
    if (perType != null && !perType.trim().equals("")) {
      sb.append(" and source_tp = '");
      sb.append(quoteLiteral(perType));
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
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  /**
   * Base condition keeps enabled operators assigned directly to the node (OPERCLASSTYPE 2); each
   * class entry of type "1" on the node adds an OR group. Example: one entry C1 with calfun "0"
   * and empty filter gives "... OR (enabled=0  AND EXISTS(... c.CLASSDTLID = 'C1'))".
   */
  public ArrayList getUserByNodeID(String wfnodeid, String wfinstid) throws Exception {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_operator  t WHERE enabled=0");
    sb.append(" AND (");
    sb.append(" EXISTS(SELECT 'x' FROM wf_defnode_operclass a");
    sb.append(" WHERE a.DATAID = t.OPERID AND a.OPERCLASSTYPE = 2 AND");
    sb.append(" EXISTS(SELECT 'x' FROM WF_DEFNODE b WHERE b.WFNODEID = a.WFNODEID AND b.wfnodeid = '");
    sb.append(wfnodeid);
    sb.append("'))");
    //判断在此节点下是否定义了组织机构
    WfDefNodeOper wfDefNodeOper = new WfDefNodeOper();
    UserClassData userClassData = new UserClassData();
    WfDefNodeOperForm wfDefNodeOperForm = new WfDefNodeOperForm();
    ArrayList userClassDataAl = new ArrayList();
    ArrayList nodeOperAl = wfDefNodeOper.getDataByWfnodeIdAndType(wfnodeid, "1");
    String classdtlid = "";
    String filterStr = "";
    String calfunid = "0";
    String definestr = "";
    //如果有值，则多个组成or
    for (int i = 0; i < nodeOperAl.size(); i++) {
      wfDefNodeOperForm = (WfDefNodeOperForm) nodeOperAl.get(i);
      filterStr = wfDefNodeOperForm.getFilterstr();
      classdtlid = wfDefNodeOperForm.getDataid();
      userClassDataAl = userClassData.getUserClassDataByID(classdtlid);
      // Reset for every entry so a class id with no UserClassData row falls back to the membership
      // test instead of reusing the previous entry's values.
      calfunid = "0";
      definestr = "";
      if (userClassDataAl.size() > 0) {
        calfunid = ( (UserClassDataForm) userClassDataAl.get(0)).getCalfunid();
        definestr = ( (UserClassDataForm) userClassDataAl.get(0)).getDefinestr();
      }
      sb.append(" OR (enabled=0 ");
      // definestr and filterStr are appended right after "enabled=0", so they must start with a
      // connector such as AND to give valid SQL; a calfunid other than "0" or "1" adds only
      // filterStr.
      if (calfunid.equals("0")) {
        sb.append(" AND EXISTS(SELECT 'x' FROM ADM_CLASS_OPER c WHERE c.OPERID = t.OPERID");
        sb.append(" AND c.CLASSDTLID = '");
        sb.append(classdtlid);
        sb.append("')");
      }
      else if (calfunid.equals("1")) {
        sb.append(definestr);
      }
      sb.append(filterStr);
      sb.append(")");
    }
    // Closes the "AND (" opened before the direct-assignment EXISTS, so the OR groups stay inside
    // it and the enabled test applies to every branch.
    sb.append(")");
    sb.append(" order by sortseq,username");
    String prepareSql = sb.toString();
    // wfinstid must not be null, since replaceAll rejects a null replacement with
    // NullPointerException; it is inserted without quote doubling.
    String sql = prepareSql.replaceAll(User.REPLACEMENT_WFINSTID, wfinstid);
    try {
      al = this.getDAO().runQuerySql(sql);
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  /**
   * Unknown class id returns an empty list without a query. calfunid "1" appends the class's
   * definestr as a condition; any other value uses stored membership in adm_class_oper.
   */
  public ArrayList getUserByClassDetailId(String classDetailId, String wfnodeid,
                                          String wfinstid) throws Exception {
    ArrayList al = new ArrayList();
    ArrayList userClassDataAl = new UserClassData().getUserClassDataByID(
        classDetailId);
    if (userClassDataAl.size() > 0) {
      StringBuffer sb = new StringBuffer();
      sb.append(" SELECT *  ");
      sb.append(" FROM v_adm_operator ");
      sb.append("  t WHERE enabled=0 ");
      UserClassDataForm userClassDataForm = (UserClassDataForm) userClassDataAl.
          get(0);
      if (userClassDataForm.getCalfunid().equals("1")) {
        sb.append(userClassDataForm.getDefinestr());
      }
      else {
        sb.append("  AND exists(select 'x' from adm_class_oper a  ");
        sb.append("                    where a.operid = t.operid ");
        sb.append("                    and a.classdtlid = '");
        sb.append(classDetailId);
        sb.append("') ");
      }
      //根据节点ID和人员归类ID取得人员
      if (wfnodeid != null && !wfnodeid.trim().equals("")) {
        String filterStr = "";
        ArrayList nodeOperAl = new ArrayList();
        nodeOperAl = new WfDefNodeOper().getDataByWfnodeIdAndType(wfnodeid, "1");
        if (nodeOperAl.size() > 0) {
          filterStr = ( (WfDefNodeOperForm) nodeOperAl.get(0)).getFilterstr();
        }
        sb.append(filterStr);
      }
      sb.append(" order by sortseq,username");
      String prepareSql = sb.toString();
      // The three-argument form is also reached from the one-argument form with "", which removes
      // any placeholder text.
      String sql = prepareSql.replaceAll(User.REPLACEMENT_WFINSTID, wfinstid);
      try {
        al = this.getDAO().runQuerySql(sql);
      }
      catch (UserDAOException te) {
        throw new UserException(te);
      }
      catch (ConnectionDAOException ce) {
        throw new UserException(ce);
      }
    }
    return al;
  }

  //根据人员归类ID和关键字（登录名、用户名）取得人员
  public ArrayList getUserByClassDetailId(String classDetailId, String key) throws
      Exception {
    // Membership only: no enabled test and no definestr. Each case pair compares LOWER(column)
    // with LOWER of the pattern and the raw column with UPPER of it, so "ab" matches "Ab", "aB" or
    // "AB".
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_operator ");
    sb.append("  t where exists(select 'x' from adm_class_oper a  ");
    sb.append("                    where a.operid = t.operid ");
    sb.append("                    and a.classdtlid = '");
    sb.append(classDetailId);
    sb.append("') ");
    // A null or empty key lists every member of the class; '%' and '_' inside a key keep their
    // LIKE meaning.
    if (key != null && !key.equals("")) {
      sb.append(" AND (LOWER(login_name) LIKE LOWER('%");
      sb.append(quoteLiteral(key));
      sb.append("%' ) ");
      sb.append(" OR login_name LIKE UPPER('%");
      sb.append(quoteLiteral(key));
      sb.append("%' ) OR LOWER(username) LIKE LOWER('%");
      sb.append(quoteLiteral(key));
      sb.append("%' ) ");
      sb.append(" OR username LIKE UPPER('%");
      sb.append(quoteLiteral(key));
      sb.append("%' ) )");
    }
    sb.append(" order by sortseq,username");
    try {
      al = this.getDAO().runQuerySql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  //根据人员归类ID取得人员，不按节点和关键字筛选
  public ArrayList getUserByClassDetailId(String classDetailId) throws Exception {
    // Delegates with no node and an empty instance id, so the placeholder, if any, is replaced by
    // nothing.
    ArrayList al = new ArrayList();
    al = this.getUserByClassDetailId(classDetailId, "", "");
    return al;
  }

  /**
   * Method 判断用户是否已过期
   * @param userName String
   * @return boolean
   * @throws UserException
   */
  public boolean isExpire(String userName) throws UserException {
    // Starts as expired, so a login name with no row counts as expired. The user is not expired
    // when expiredate is null or empty, or when getDateDifDay(today, expiredate) is positive.
    boolean b = true;
    ArrayList al = this.getUserByUsername(userName);
    try {
      if (al.size() > 0) {
        UserForm userForm = (UserForm) al.get(0);
        String expiredate = userForm.getExpiredate();
        if (expiredate == null || expiredate.equals("")) {
          b = false;
        }
        else if (DateUtils.getDateDifDay(DateUtils.getSimpleDate(), expiredate) > 0) {
          b = false;
        }
      }
    }
    catch (Exception te) {
      throw new UserException(te);
    }
    return b;
  }

  /**
   * Method 判断用户激活状态
   * @param userName String
   * @return boolean
   * @throws UserException
   */
  public boolean isEnabled(String userName) throws UserException {
    // Enabled means the column holds "0", matching the enabled=0 filters in the workflow queries;
    // an unknown login name is reported as not enabled.
    boolean b = false;
    ArrayList al = this.getUserByUsername(userName);
    if (al.size() > 0) {
      UserForm userForm = (UserForm) al.get(0);
      String enabled = userForm.getEnabled();
      if (enabled.equals("0")) {
        b = true;
      }
    }
    return b;
  }

  /**
   * True when at least one row has this login name.
   */
  public boolean hasUser(String userName) throws UserException {
    boolean b = false;
    ArrayList al = this.getUserByUsername(userName);
    if (al.size() > 0) {
      b = true;
    }
    return b;
  }

  //登录时，判断用户
  public boolean isUser() throws UserException {
    // Checks the form's login and password and, through the three-argument lookup, also requires
    // enabled "0".
    boolean b = false;
    String username = this.form.getUserName();
    String password = this.form.getPassword();
    String encodePw = this.getEncodePassword(username + password);
    ArrayList al = this.getUserByUsernameAndPassword(username, encodePw, "0");
    if (al.size() > 0) {
      b = true;
    }
    else {
      b = false;
    }
    return b;
  }

  /**
   * Unlike isUser(), this does not test the enabled flag; isUserDWR checks that before calling it.
   */
  public boolean isUser(String username, String password) throws
      UserException {
    boolean b = false;
    String encodePw = this.getEncodePassword(username + password);
    ArrayList al = this.getUserByUsernameAndPassword(username, encodePw);
    if (al.size() > 0) {
      b = true;
    }
    return b;
  }

  /**
   * Result codes: "0" unknown login, "1" not enabled, "2" expired, "3" wrong password, "" all
   * checks passed. The order decides the code, so a disabled user with a wrong password gets "1";
   * each check runs its own lookup by login name.
   */
  public String isUserDWR(String username, String password) throws
      UserException {
    if (this.hasUser(username) == false) {
      return "0";
    }
    else if (this.isEnabled(username) == false) {
      return "1";
    }
    else if (this.isExpire(username) == true) {
      return "2";
    }
    else if (this.isUser(username, password) == false) {
      return "3";
    }
    return "";
  }

  //更新所有用户的口令
  public void updateAllPassword(String password) throws UserException {
    // Gives every operator the same new password, each hashed with its own login name. One update
    // runs per user, and nothing here undoes earlier updates if a later one fails.
    ArrayList al = this.getAllUser();
    UserForm userForm;
    String username = "";
    String encodePw = "";
    StringBuffer sb = null;
    for (int i = 0; i < al.size(); i++) {
      userForm = (UserForm) al.get(i);
      userForm.allowNull(false);
      username = userForm.getUserName();
      // Same login-plus-password hash as isUser, so the new password works at the next login; a
      // null login name is hashed as the text "null".
      encodePw = this.getEncodePassword("" + username + password);
      sb = new StringBuffer();
      sb.append("update adm_operator set passwd = '");
      sb.append(encodePw);
      sb.append("' where login_name = '");
      sb.append(quoteLiteral(username));
      sb.append("'");
      try {
        this.getDAO().runUpdateSql(sb.toString());
        sb = null;
      }
      catch (UserDAOException te) {
        throw new UserException(te);
      }
      catch (ConnectionDAOException ce) {
        throw new UserException(ce);
      }
    }
  }

  /**
   * Builds one OR clause per '`'-separated token and cuts the trailing " OR". Example: "E1`E2"
   * gives " WHERE ( empid = 'E1' OR empid = 'E2')".
   */
  public void removeByEmpIds(String empids) throws UserException {
    StringBuffer sb = new StringBuffer();
    sb.append(" DELETE FROM adm_operator ");
    StringTokenizer empidSt = new StringTokenizer(empids, "`");
    sb.append(" WHERE (");
    StringBuffer empidSb = new StringBuffer();
    String empidToken = "";
    while (empidSt.hasMoreTokens()) {
      empidToken = empidSt.nextToken().trim();
      empidSb.append(" empid = '");
      empidSb.append(quoteLiteral(empidToken));
      empidSb.append("'");
      empidSb.append(" OR");
    }
    // StringTokenizer skips empty tokens, so "" or "``" ends here before any DELETE, rather than
    // running with an empty WHERE group.
    if (empidSb.length() == 0) {
      throw new UserException("No empid given");
    }
    sb.append(empidSb.substring(0, empidSb.lastIndexOf(" OR")));
    sb.append(")");
    try {
      this.getDAO().runUpdateSql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
  }

  //修改口令
  public void updatePassword(String username, String password) throws
      UserException {
    // Stores the login-plus-password hash for the row with this login name.
    String encodePw = this.getEncodePassword(username + password);
    StringBuffer sb = new StringBuffer();
    sb.append("update adm_operator set passwd = '");
    sb.append(encodePw);
    sb.append("' where login_name = '");
    sb.append(quoteLiteral(username));
    sb.append("'");
    try {
      this.getDAO().runUpdateSql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
  }

  /**
   * Returns the first value of the count query, cast to String, or "0" when the DAO returns no
   * rows.
   */
  public String getUserCountString(String enabled) throws UserException {
    String count = "0";
    ArrayList al = this.getUserCount(enabled);
    if (al.size() > 0) {
      count = (String) al.get(0);
    }
    return count;
  }

  /**
   * True only when the operator exists and its metadata, trimmed, is "0".
   */
  public boolean isMetadata(String userId) throws UserException {
    boolean b = false;
    ArrayList al = this.getUserByID(userId);
    if (al.size() > 0) {
      String metaData = ( (UserForm) al.get(0)).getMetadata();
      if (metaData != null && metaData.trim().equals("0")) {
        b = true;
      }
    }
    return b;
  }

  //根据流程实例取得发起人
  public ArrayList getInitUserByWfinstid(String wfinstid) throws Exception {
    // The placeholder sits inside quotes in the SQL, then is replaced by the instance id with
    // quotes doubled, so "W'1" becomes 'W''1'.
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_operator ");
    sb.append("  t  where t.operid = pk_wf.fun_getwfinitiaterid('`wfinstid`')");
    //排序 标识，用户名
    sb.append(" order by sortseq,username");
    String prepareSql = sb.toString();
    String sql = prepareSql.replaceAll(User.REPLACEMENT_WFINSTID, quoteLiteral(wfinstid));
    try {
      al = this.getDAO().runQuerySql(sql);
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  //根据流程取得上一个处理人
  public ArrayList getUserByUpNodeID(String acnodeid) throws Exception {
    // Follows c to b to a: c is the active node acnodeid, b the node log of the same instance
    // whose wfnodeid is c's upnodeid, and a the operator log of b's acnodeid, giving the operators
    // who handled the preceding node.
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_operator ");
    sb.append(
        " t   WHERE exists(select 'x' from wf_oper_instlog a ");
    sb.append("                       where a.nodeoperid = t.operid ");
    sb.append(
        "                       and exists(select 'x' from wf_node_instlog b ");
    sb.append(
        "                                         where b.acnodeid = a.acnodeid ");
    sb.append(
        "                                         and exists(select 'x' from wf_acnode c ");
    sb.append(
        "                                             where c.wfinstid = b.wfinstid ");
    sb.append(
        "                                             and c.upnodeid = b.wfnodeid ");
    sb.append(
        "                                             and c.acnodeid='");
    sb.append(acnodeid);
    sb.append("'))) ");
    sb.append(" order by sortseq,username");
    try {
      al = this.getDAO().runQuerySql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  /**
   * Converts the '`' list to commas, collapses runs and drops one leading comma: "`a``b`" becomes
   * ",a,,b," then ",a,b," then "a,b,". The trailing comma is left for RoleClassData.quoteList;
   * null or all-backquote input returns an empty list without a query.
   */
  public ArrayList getUserByIds(String userIds) throws UserException {
    ArrayList al = new ArrayList();
    if (userIds != null) {
      String ids = userIds.replaceAll("`", ",").replaceAll(",+", ",").replaceAll("^,", "");
      if (ids.length() == 0) {
        return al;
      }
      StringBuffer sb = new StringBuffer();
      sb.append(" WHERE operid in (");
      sb.append(RoleClassData.quoteList(ids));
      sb.append(")  ");
      try {
        al = this.getDAO().getUserByCond(sb.toString());
      }
      catch (UserDAOException te) {
        throw new UserException(te);
      }
      catch (ConnectionDAOException ce) {
        throw new UserException(ce);
      }
    }
    return al;
  }

  /**
   * Writes realName into the username column, which getUserNameByID later reads back as the real
   * name.
   */
  public void updateRealNameByEmpid(String realName, String empid) throws
      UserException {
    StringBuffer sb = new StringBuffer();
    sb.append(" UPDATE adm_operator ");
    sb.append(" SET ");
    sb.append(" username =  '");
    sb.append(quoteLiteral(realName));
    sb.append("'");
    sb.append(" WHERE empid = '");
    sb.append(quoteLiteral(empid));
    sb.append("'");
    try {
      this.getDAO().runUpdateSql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
  }

  /**
   * Operators in no class, optionally limited to login names whose upper-cased first character
   * equals letter, so pass "A", not "a". The sort key is text, so sortseq 10 sorts before 9.
   */
  public ArrayList getNotInClassUsers(String letter) throws UserException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_operator ");
    sb.append(" where not exists( select 'x' from adm_class_oper a ");
    sb.append("           where a.operid = v_adm_operator.operid)");
    if (letter != null && !letter.trim().equals("")) {
      sb.append(" and upper(substr(login_name, 1, 1))='");
      sb.append(quoteLiteral(letter));
      sb.append("'");
    }
    //排序 标识，登录名
    sb.append("  order by nvl(to_char(sortseq),login_name)");
    try {
      al = this.getDAO().runQuerySql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  /**
   * 功能：
   * 根据人员ID，返回该人员信息
   * 返回值：al
   */
  public ArrayList getUserByID(String id,String wfnodeid,String wfinstid) throws UserException {
    // The node filter here comes from the first row of getClassByNodeId, not from the type "1"
    // lookup used elsewhere; any exception from that lookup is wrapped as UserException.
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_operator ");
    sb.append(" WHERE operid = '");
    sb.append(quoteLiteral(id));
    sb.append("' ");
    //根据节点ID和人员归类ID取得人员
    if (wfnodeid != null && !wfnodeid.trim().equals("")) {
      String filterStr = "";
      ArrayList nodeOperAl = new ArrayList();
      try {
        nodeOperAl = new WfDefNodeOper().getClassByNodeId(wfnodeid);
      } catch (Exception e) {
        throw new UserException(e);
      }
      if (nodeOperAl.size() > 0) {
        filterStr = ((WfDefNodeOperForm) nodeOperAl.get(0)).getFilterstr();
      }
      sb.append(filterStr);
    }
    sb.append(" order by sortseq,username");
    String prepareSql=sb.toString();
    // Same rule as the other lookups: wfinstid must not be null, and it is inserted without quote
    // doubling.
    String sql=prepareSql.replaceAll(User.REPLACEMENT_WFINSTID, wfinstid);
    try {
      al = this.getDAO().runQuerySql(sql);
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  /**
   * Hierarchical query from the class orgId down through p_classdtlid links, so operators of that
   * class and of every class below it are returned.
   */
  public ArrayList getUsersByOrgId(String orgId) throws UserException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_operator ");
    sb.append("a where operid in(");
    sb.append(
        " select operid from v_adm_class_oper b connect by prior b.classdtlid = b.p_classdtlid start with b.classdtlid =  '");
    sb.append(orgId);
    sb.append("')");
    sb.append(" ORDER BY ");
    sb.append(" sortseq, ");
    sb.append(" username ");
    try {
      al = this.getDAO().runQuerySql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  /**
   * Same case-insensitive key match as the class-member search, plus an optional enabled filter;
   * both conditions are skipped when null or empty.
   */
  public ArrayList searchUser(String key, String enabled) throws UserException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_operator ");
    sb.append(" WHERE 1 = 1 ");
    if (key != null && !key.equals("")) {
      sb.append(" AND (LOWER(login_name) LIKE LOWER('%");
      sb.append(quoteLiteral(key));
      sb.append("%' ) ");
      sb.append(" OR login_name LIKE UPPER('%");
      sb.append(quoteLiteral(key));
      sb.append("%' ) OR LOWER(username) LIKE LOWER('%");
      sb.append(quoteLiteral(key));
      sb.append("%' ) ");
      sb.append(" OR username LIKE UPPER('%");
      sb.append(quoteLiteral(key));
      sb.append("%' ) )");
    }
    if (enabled != null && !enabled.equals("")) {
      sb.append(" AND enabled = '");
      sb.append(enabled);
      sb.append("'");
    }
    sb.append(" ORDER BY ");
    sb.append(" sortseq, ");
    sb.append(" username ");
    try {
      al = this.getDAO().runQuerySql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  /**
   * Sets the form's empid on each listed operator. One trailing comma is dropped, so "a`b`"
   * becomes "a,b"; blank input does nothing.
   */
  public void updateEmpidByUserIds(String userIds) throws UserException {
    if (userIds != null && !userIds.trim().equals("")) {
      String userIdsStr = userIds.replaceAll("`", ",");
      if (userIdsStr.substring(userIdsStr.length() - 1,
                               userIdsStr.length()).equals(",")) {
        userIdsStr = userIdsStr.substring(0, userIdsStr.length() - 1);
      }
      StringBuffer sb = new StringBuffer();
      sb.append(" UPDATE adm_operator ");
      sb.append(" SET ");
      sb.append(" empid =  '");
      sb.append(quoteLiteral(this.form.getEmpid()));
      sb.append("'");
      sb.append(" WHERE operid in(");
      sb.append(RoleClassData.quoteList(userIdsStr));
      sb.append(")");
      try {
        this.getDAO().runUpdateSql(sb.toString());
      }
      catch (UserDAOException te) {
        throw new UserException(te);
      }
      catch (ConnectionDAOException ce) {
        throw new UserException(ce);
      }
    }
  }

  /**
   * 获取用户信息
   * @param userId
   * @return
   * @throws UserException
   */
  public ArrayList getUserByID(String userId) throws UserException {
    // Plain lookup by operator id with no node filter or ordering.
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_operator ");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND operid = '");
    sb.append(quoteLiteral(userId));
    sb.append("'");
    try {
      al = this.getDAO().runQuerySql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  /**
   * Lookup by exact login name; hasUser, isEnabled and isExpire all rely on it.
   */
  public ArrayList getUserByUsername(String userName) throws UserException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_operator ");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND login_name = '");
    sb.append(quoteLiteral(userName));
    sb.append("'");
    try {
      al = this.getDAO().runQuerySql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  /**
   * password must already be the stored hash, as isUser passes it; no enabled filter is applied.
   */
  public ArrayList getUserByUsernameAndPassword(String userName,
                                                String password) throws
      UserException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_operator ");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND login_name = '");
    sb.append(quoteLiteral(userName));
    sb.append("'");
    sb.append(" AND passwd = '");
    sb.append(quoteLiteral(password));
    sb.append("'");
    try {
      al = this.getDAO().runQuerySql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  /**
   * Operators linked to one employee, ordered by sortseq.
   */
  public ArrayList getUserByEmpid(String empid) throws UserException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_operator ");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND empid = '");
    sb.append(quoteLiteral(empid));
    sb.append("'");
    sb.append(" ORDER BY ");
    sb.append(" sortseq ");
    try {
      al = this.getDAO().runQuerySql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  /**
   * Sets the form's empid on a single operator.
   */
  public void updateEmpidByUserId(String userId) throws UserException {
    StringBuffer sb = new StringBuffer();
    sb.append(" UPDATE adm_operator ");
    sb.append(" SET ");
    sb.append(" empid =  '");
    sb.append(quoteLiteral(this.form.getEmpid()));
    sb.append("'");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND operid = '");
    sb.append(quoteLiteral(userId));
    sb.append("'");
    try {
      this.getDAO().runUpdateSql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
  }

  /**
   * Operators linked to the given single sign-on account id through adm_sysacct_sso.
   */
  public ArrayList getUserByAcctssoId(String ssoacctid) throws UserException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_operator ");
    sb.append(
        " where exists(select 'x' from adm_sysacct_sso a where a.operid = v_adm_operator.operid ");
    sb.append(" AND a.ssoacctid = '");
    sb.append(ssoacctid);
    sb.append("')");
    try {
      al = this.getDAO().runQuerySql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  /**
   * Returns the DAO's single-value result; getUserCountString reads its first element. Null or
   * empty enabled counts all operators.
   */
  public ArrayList getUserCount(String enabled) throws UserException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" select count(operid) from v_adm_operator ");
    sb.append(" WHERE 1 = 1 ");
    if (enabled != null && !enabled.equals("")) {
      sb.append(" AND enabled = '");
      sb.append(enabled);
      sb.append("'");
    }
    try {
      al = this.getDAO().simplexResult(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  /**
   * Only type "1" adds the filter. WHERE is applied after CONNECT BY, so descendant classes are
   * still walked: type "1" returns members of classes below classdtlid without the start class
   * itself, other types include it.
   */
  public ArrayList getUsersByUserClassDataId(String classdtlid, String type) throws UserException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_operator ");
    sb.append(" where operid in(");
    sb.append(" select operid from v_adm_class_oper b ");
    if (type!=null&&!type.equals("") && type.equals("1")) {
       sb.append(" WHERE  b.classdtlid<> '");
       sb.append(classdtlid);
       sb.append("'");
    }
    sb.append(" connect by prior b.classdtlid = b.p_classdtlid start with b.classdtlid =  '");
    sb.append(classdtlid);
    sb.append("')");
    sb.append(" ORDER BY ");
    sb.append(" sortseq, ");
    sb.append(" username ");
    try {
      al = this.getDAO().runQuerySql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  /**
   * Clears the employee link on every operator that had this empid.
   */
  public void setEmpIdNullByEmpId(String empid) throws UserException {
    StringBuffer sb = new StringBuffer();
    sb.append(" UPDATE adm_operator ");
    sb.append(" SET ");
    sb.append(" empid =  null");
    sb.append(" WHERE empid = '");
    sb.append(quoteLiteral(empid));
    sb.append("'");
    try {
      this.getDAO().runUpdateSql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
  }

  /**
   * Like the two-argument version, but a non-empty enabled adds an exact match on that column.
   */
  public ArrayList getUserByUsernameAndPassword(String userName,
                                                String password,
                                                String enabled) throws
      UserException {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_operator ");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND login_name = '");
    sb.append(quoteLiteral(userName));
    sb.append("'");
    sb.append(" AND passwd = '");
    sb.append(quoteLiteral(password));
    sb.append("'");
    if (enabled != null && !enabled.equals("")) {
      sb.append(" AND enabled = '");
      sb.append(quoteLiteral(enabled));
      sb.append("'");
    }
    try {
      al = this.getDAO().runQuerySql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
    return al;
  }

  /**
   * Writes the form's enabled value to every operator of this employee.
   */
  public void updateEnabledByEmpId(String empid) throws UserException {
    StringBuffer sb = new StringBuffer();
    sb.append(" UPDATE adm_operator ");
    sb.append(" SET ");
    sb.append(" enabled =  '");
    sb.append(this.form.getEnabled());
    sb.append("'");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND empid = '");
    sb.append(quoteLiteral(empid));
    sb.append("'");
    try {
      this.getDAO().runUpdateSql(sb.toString());
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
  }

  //调用存储过程重置所有用户的主页
  public void resetAllUsersHomePage() throws UserException {
    // Calls the procedure with no inputs and asks for zero outputs; the returned array is not
    // used.
    String[] inParams = {}, outParams = {};
    try {
      outParams = this.getDAO().callProcedure("pk_sync.pro_resethomepage",
                                              inParams, outParams.length);
    }
    catch (UserDAOException te) {
      throw new UserException(te);
    }
    catch (ConnectionDAOException ce) {
      throw new UserException(ce);
    }
  }

  //发送邮件
  public void sendMail(String userids) throws UserException {
    // One procedure call per '`'-separated id, reusing the one-slot input array; empty tokens are
    // skipped, and a failure stops the loop after earlier calls have run.
    String[] inParams = new String[1], outParams = {};
    StringTokenizer useridSt = new StringTokenizer(userids, "`");
    //用户id链表不等于空
    while (useridSt.hasMoreTokens()) {
      //当前用户id
      inParams[0] = useridSt.nextToken().trim();
      try {
        outParams =
            this.getDAO().
            callProcedure("pk_mail.pro_sndmail_approper", inParams,
                          outParams.length);
      }
      catch (UserDAOException te) {
        throw new UserException(te);
      }
      catch (ConnectionDAOException ce) {
        throw new UserException(ce);
      }
    }
  }

  //根据User id取得用户名
  public String getUserNameByID(String userId) throws UserException {
    // The loop leaves form on the last row returned; with no rows the fresh empty UserForm's real
    // name is returned.
    ArrayList al = new ArrayList();
    String userName = "";
    UserForm form = new UserForm();
    try {
      al = this.getUserByID(userId);
    }
    catch (UserException te) {
      throw new UserException(te);
    }
    for (int i = 0; i < al.size(); i++) {
      form = (UserForm) al.get(i);
    }
    userName = form.getRealName();
    return userName;
  }

  public void updatePassword(String username, String password, String userid) throws
        UserException {
      // The hash still uses username, so it must be this operator's login name or later login
      // checks will not match the stored value.
      String encodePw = this.getEncodePassword(username + password);
      StringBuffer sb = new StringBuffer();
      sb.append("update adm_operator set passwd = '");
      sb.append(encodePw);
      sb.append("' where operid = '");
      sb.append(quoteLiteral(userid));
      sb.append("'");
      try {
        this.getDAO().runUpdateSql(sb.toString());
      }
      catch (UserDAOException te) {
        throw new UserException(te);
      }
      catch (ConnectionDAOException ce) {
        throw new UserException(ce);
      }
    }

  //将值写成SQL字符串常量内容（单引号成对）
  private static String quoteLiteral(String value) {
    // Doubles single quotes so the value stays one SQL literal, e.g. O'Neil becomes O''Neil; null
    // stays null, which StringBuffer.append writes as the text "null".
    if (value == null) {
      return null;
    }
    return value.replaceAll("'", "''");
  }
}
