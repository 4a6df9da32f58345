/*
 * Gathers into one form object the string properties shown for a link between a classification
 * detail and a role. It draws them from several beans it holds: the link itself, the role, three
 * code-name holders, a parent classification-data record, the classification and its own data
 * record. Each setter writes straight into one of those beans, and each getter reads the value
 * back through the inherited format call, so a getter may return a different string from the one
 * set. A separate list holds rows for a listing and is set and read as a whole, and toString walks
 * every getter to build a readable dump.
 */
package org.solvelor.application.console.classdetailrole.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.epb.role.bean.RoleBean;
import org.solvelor.application.console.userclass.bean.UserClassBean;
import org.solvelor.application.console.userclassdata.bean.UserClassDataBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * <p>
 * Title:ClassDetailRoleForm
 * </p>
 */
public class ClassDetailRoleForm extends AbstractForm {

	/**
	 * Created eagerly, like the other beans here, so any setter or getter works right after
	 * construction without a null check; the classdtlid and roleid accessors go through this
	 * field.
	 */
	private ClassDetailRoleBean bean = new ClassDetailRoleBean();
	private RoleBean roleBean = new RoleBean();
	private CodeBean codeBean = new CodeBean();
    /**
     * Three separate CodeBean instances are kept because each stores only a name via setName;
     * sharing one would let the role-enabled name, calculation-method name and enabled name
     * overwrite each other.
     */
    private CodeBean calfunnameBean = new CodeBean();
    private CodeBean enablednameBean = new CodeBean();
    /**
     * Holds the parent's data apart from userClassDataBean, so the parent's name, stored in its
     * classdtlname, does not clash with the record's own classdtlname.
     */
    private UserClassDataBean puserClassDataBean = new UserClassDataBean();
    private UserClassBean userClassBean = new UserClassBean();
    private UserClassDataBean userClassDataBean = new UserClassDataBean();

	/**
	 * Raw list with no element type; nothing here checks what it holds.
	 */
	private ArrayList al = new ArrayList();

	/**
	 * 设置分类明细角色列表
	 * 
	 * @param al
	 *            ArrayList
	 */
	public void setClassDetailRoleList(ArrayList al) {
		// Keeps the caller's list itself, not a copy, so later changes to it show through
		// getClassDetailRoleList.
		this.al = al;
	}

	/**
	 * 获取分类明细角色列表
	 * 
	 * @return ArrayList
	 */
	public ArrayList getClassDetailRoleList() {
		// Returns the same list object held in al, so a caller changing it changes the form's list
		// too.
		return al;
	}

	/**
	 * 设置bean
	 * 
	 * @param bean
	 *            ClassDetailRoleBean
	 */
	public void setbean(ClassDetailRoleBean bean) {
		// Replaces only the link bean, leaving the role and classification beans untouched;
		// passing null makes the classdtlid and roleid accessors throw NullPointerException, since
		// they dereference it.
		this.bean = bean;
	}

	/**
	 * 获取bean
	 * 
	 * @return ClassDetailRoleBean
	 */
	public ClassDetailRoleBean getbean() {
		return bean;
	}

	/**
	 * 设置分类明细ID
	 * 
	 * @param classdtlid
	 *            String
	 */
	public void setClassdtlid(String classdtlid) {
		bean.setClassdtlid(classdtlid);
	}

	/**
	 * 获取分类明细ID
	 * 
	 * @return String
	 */
	public String getClassdtlid() {
		// Goes through the inherited format rather than returning the raw field, so what is shown
		// follows whatever format does; every getter below uses the same pattern.
		return format(bean.getClassdtlid());
	}

	/**
	 * 设置角色ID
	 * 
	 * @param roleid
	 *            String
	 */
	public void setRoleid(String roleid) {
		bean.setRoleid(roleid);
	}

	/**
	 * 获取角色ID
	 * 
	 * @return String
	 */
	public String getRoleid() {
		return format(bean.getRoleid());
	}

	/**
	 * 设置角色有效性
	 * 
	 * @param roleEnabled
	 *            String
	 */
	public void setRoleEnabled(String roleEnabled) {
		// All role properties share roleBean, so they describe one role at a time.
		roleBean.setEnabled(roleEnabled);
	}

	/**
	 * 获取角色有效性
	 * 
	 * @return String
	 */
	public String getRoleEnabled() {
		return format(roleBean.getEnabled());
	}

	/**
	 * 设置角色代码
	 * 
	 * @param roleCode
	 *            String
	 */
	public void setRoleCode(String roleCode) {
		roleBean.setRoleCode(roleCode);
	}

	/**
	 * 获取角色代码
	 * 
	 * @return String
	 */
	public String getRoleCode() {
		return format(roleBean.getRoleCode());
	}

	/**
	 * 设置角色名称
	 * 
	 * @param roleName
	 *            String
	 */
	public void setRoleName(String roleName) {
		roleBean.setRoleName(roleName);
	}

	/**
	 * 获取角色名称
	 * 
	 * @return String
	 */
	public String getRoleName() {
		return format(roleBean.getRoleName());
	}

	/**
	 * 设置角色备注
	 * 
	 * @param roleComm
	 *            String
	 */
	public void setRoleComm(String roleComm) {
		roleBean.setComm(roleComm);
	}

	/**
	 * 获取角色备注
	 * 
	 * @return String
	 */
	public String getRoleComm() {
		return format(roleBean.getComm());
	}

	/**
	 * 设置角色有效性名称
	 * 
	 * @param roleEnabledName
	 *            String
	 */
	public void setRoleEnabledName(String roleEnabledName) {
		codeBean.setName(roleEnabledName);
	}

	/**
	 * 获取角色有效性名称
	 * 
	 * @return String
	 */
	public String getRoleEnabledName() {
		return format(codeBean.getName());
	}


    /**
     * 设置计算方法名称
     * @param calfunname String
     */
    public void setCalfunname(String calfunname){
        calfunnameBean.setName(calfunname);
    }
    /**
     * 获取计算方法名称
     * @return String
     */
    public String getCalfunname(){
        return format(calfunnameBean.getName());
    }
    /**
     * 设置有效性名称
     * @param enabledName String
     */
    public void setEnabledName(String enabledName){
        enablednameBean.setName(enabledName);
    }
    /**
     * 获取有效性名称
     * @return String
     */
    public String getEnabledName(){
        return format(enablednameBean.getName());
    }

    /**
     * 设置上级分类明细ID
     * @param pClassdtlid String
     */
    public void setPClassdtlid(String pClassdtlid){
        // The parent id goes to the parent-data bean, not userClassDataBean, so getPClassdtlid
        // reads only what this setter wrote.
        puserClassDataBean.setPClassdtlid(pClassdtlid);
    }
    /**
     * 获取上级分类明细ID
     * @return String
     */
    public String getPClassdtlid(){
        return format(puserClassDataBean.getPClassdtlid());
    }
    /**
     * 设置父级数据名称
     * @param pClassdtlname String
     */
    public void setPClassdtlname(String pClassdtlname){
        // Stored as the parent bean's classdtlname; getClassdtlname reads the other data bean, so
        // the two names stay independent.
        puserClassDataBean.setClassdtlname(pClassdtlname);
    }
    /**
     * 获取父级数据名称
     * @return String
     */
    public String getPClassdtlname(){
        return format(puserClassDataBean.getClassdtlname());
    }
    /**
     * 设置分类代码
     * @param operclasscd String
     */
    public void setOperclasscd(String operclasscd){
        // Classification code, calculation method id and classification name live in
        // userClassBean; the per-record fields from operclassid onward go to userClassDataBean.
        userClassBean.setOperclasscd(operclasscd);
    }
    /**
     * 获取分类代码
     * @return String
     */
    public String getOperclasscd(){
        return format(userClassBean.getOperclasscd());
    }
    /**
     * 设置计算方法
     * @param calfunid String
     */
    public void setCalfunid(String calfunid){
        userClassBean.setCalfunid(calfunid);
    }
    /**
     * 获取计算方法
     * @return String
     */
    public String getCalfunid(){
        return format(userClassBean.getCalfunid());
    }
    /**
     * 设置分类名称
     * @param operclassnm String
     */
    public void setOperclassnm(String operclassnm){
        userClassBean.setOperclassnm(operclassnm);
    }
    /**
     * 获取分类名称
     * @return String
     */
    public String getOperclassnm(){
        return format(userClassBean.getOperclassnm());
    }
    /**
     * 设置分类ID
     * @param operclassid String
     */
    public void setOperclassid(String operclassid){
        // Unlike the other classification fields above, operclassid is kept in the data bean
        // rather than userClassBean.
        userClassDataBean.setOperclassid(operclassid);
    }
    /**
     * 获取分类ID
     * @return String
     */
    public String getOperclassid(){
        return format(userClassDataBean.getOperclassid());
    }
    /**
     * 设置数据名称
     * @param classdtlname String
     */
    public void setClassdtlname(String classdtlname){
        userClassDataBean.setClassdtlname(classdtlname);
    }
    /**
     * 获取数据名称
     * @return String
     */
    public String getClassdtlname(){
        return format(userClassDataBean.getClassdtlname());
    }
    /**
     * 设置数据值
     * @param classdtlvalue String
     */
    public void setClassdtlvalue(String classdtlvalue){
        userClassDataBean.setClassdtlvalue(classdtlvalue);
    }
    /**
     * 获取数据值
     * @return String
     */
    public String getClassdtlvalue(){
        return format(userClassDataBean.getClassdtlvalue());
    }
    /**
     * 设置数据代码
     * @param classdtlcd String
     */
    public void setClassdtlcd(String classdtlcd){
        userClassDataBean.setClassdtlcd(classdtlcd);
    }
    /**
     * 获取数据代码
     * @return String
     */
    public String getClassdtlcd(){
        return format(userClassDataBean.getClassdtlcd());
    }
    /**
     * 设置排序序号
     * @param sortseq String
     */
    public void setSortseq(String sortseq){
        userClassDataBean.setSortseq(sortseq);
    }
    /**
     * 获取排序序号
     * @return String
     */
    public String getSortseq(){
        return format(userClassDataBean.getSortseq());
    }
    /**
     * 设置记录有效
     * @param enabled String
     */
    public void setEnabled(String enabled){
        userClassDataBean.setEnabled(enabled);
    }
    /**
     * 获取记录有效
     * @return String
     */
    public String getEnabled(){
        return format(userClassDataBean.getEnabled());
    }
    /**
     * 设置备注
     * @param comm String
     */
    public void setComm(String comm){
        userClassDataBean.setComm(comm);
    }
    /**
     * 获取备注
     * @return String
     */
    public String getComm(){
        return format(userClassDataBean.getComm());
    }
    /**
     * 设置树状路径
     * @param classtpath String
     */
    public void setClasstpath(String classtpath){
        userClassDataBean.setClasstpath(classtpath);
    }
    /**
     * 获取树状路径
     * @return String
     */
    public String getClasstpath(){
        return format(userClassDataBean.getClasstpath());
    }
    /**
     * 设置标识方法
     * @param definestr String
     */
    public void setDefinestr(String definestr){
        userClassDataBean.setDefinestr(definestr);
    }
    /**
     * 获取标识方法
     * @return String
     */
    public String getDefinestr(){
        return format(userClassDataBean.getDefinestr());
    }


	/**
	 * toString
	 * 
	 * @return String
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Every line, the last included, ends with this newline, so the result has 23 lines and a
		// trailing line break.
		String nStr = "\n";

				// Each line gives the property name, its label and the formatted value in
				// brackets; for example, classdtlid set to "A1", with format leaving it unchanged,
				// gives "classdtlid : 分类明细ID = [A1]".
				sb.append("classdtlid : 分类明细ID = [" + getClassdtlid() + "]" + nStr);
				sb.append("roleid : 角色ID = [" + getRoleid() + "]" + nStr);
				sb.append("roleEnabled : 角色有效性 = [" + getRoleEnabled() + "]" + nStr);
				sb.append("roleCode : 角色代码 = [" + getRoleCode() + "]" + nStr);
				sb.append("roleName : 角色名称 = [" + getRoleName() + "]" + nStr);
				sb.append("roleComm : 角色备注 = [" + getRoleComm() + "]" + nStr);
				sb.append("roleEnabledName : 角色有效性名称 = [" + getRoleEnabledName() + "]" + nStr);
                sb.append("calfunname : 计算方法名称 = [" + getCalfunname() + "]" + nStr);
                sb.append("enabledName : 有效性名称 = [" + getEnabledName() + "]" + nStr);
                // From here on values come from the parent-data, classification and data beans, so
                // the parent name and the record's own name appear on separate lines.
                sb.append("pClassdtlid : 上级分类明细ID = [" + getPClassdtlid() + "]" + nStr);
                sb.append("pClassdtlname : 父级数据名称 = [" + getPClassdtlname() + "]" + nStr);
                sb.append("operclasscd : 分类代码 = [" + getOperclasscd() + "]" + nStr);
                sb.append("calfunid : 计算方法 = [" + getCalfunid() + "]" + nStr);
                sb.append("operclassnm : 分类名称 = [" + getOperclassnm() + "]" + nStr);
                sb.append("operclassid : 分类ID = [" + getOperclassid() + "]" + nStr);
                sb.append("classdtlname : 数据名称 = [" + getClassdtlname() + "]" + nStr);
                sb.append("classdtlvalue : 数据值 = [" + getClassdtlvalue() + "]" + nStr);
                sb.append("classdtlcd : 数据代码 = [" + getClassdtlcd() + "]" + nStr);
                sb.append("sortseq : 排序序号 = [" + getSortseq() + "]" + nStr);
                sb.append("enabled : 记录有效 = [" + getEnabled() + "]" + nStr);
                sb.append("comm : 备注 = [" + getComm() + "]" + nStr);
                sb.append("classtpath : 树状路径 = [" + getClasstpath() + "]" + nStr);
                sb.append("definestr : 标识方法 = [" + getDefinestr() + "]" + nStr);

		return sb.toString();
	}

	/**
     * 不做校验，始终返回true
     *
     * @return boolean
     */
    public boolean isValid() {
        return true;
    }
}
