/*
 * Holds one class-data record for form binding, spreading its properties over several beans. One
 * bean holds the record's own fields and another holds the class-level fields. Three code beans
 * use only their name to carry a display label, and a second data bean carries the parent's name,
 * code and sort sequence. Each getter reads its bean and passes the value through format from
 * AbstractForm, while each setter writes straight into the bean. A separate list holds query
 * results, and toString prints every property through its getter.
 */
package org.solvelor.application.epb.operclassdata.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.operclass.bean.OperClassBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 企业组织明细
 * OperClassDataForm
 */
@SuppressWarnings("serial")
public class OperClassDataForm extends AbstractForm {

	/**
	 * Holds the record's own fields. setbean replaces it whole, after which every attribute, id,
	 * audit and parent-id getter reads the new object.
	 */
	private OperClassDataBean bean = new OperClassDataBean();

	/**
	 * Only operclasscd, operclassnm, metadata and classtp are read and written through this bean.
	 */
	private OperClassBean userClassBean = new OperClassBean();
	/**
	 * The three code beans are separate instances and each uses only its name, so setting one
	 * label leaves the other two unchanged.
	 */
	private CodeBean enablednameBean = new CodeBean();
	private CodeBean calfunnameBean = new CodeBean();
	private CodeBean levelBean = new CodeBean();

	/**
	 * Has the same type as bean but is filled only with the parent's classdtlname, classdtlcd and
	 * sortseq, so getClassdtlname and getPClassdtlname read different objects.
	 */
	private OperClassDataBean userClassDataBean = new OperClassDataBean();

	/**
	 * Holds result rows and is tied to no bean. It starts as an empty list, so
	 * getOperClassDataList returns null only after a caller sets null.
	 */
	private ArrayList al = new ArrayList();

	public void setOperClassDataList(ArrayList al) {
		// Keeps the caller's list itself, so later changes to that list show through the getter.
		this.al = al;
	}

	public ArrayList getOperClassDataList() {
		return al;
	}

	/**
	 * This lowercase-b accessor pair exposes the whole backing bean. Values set earlier through
	 * the field setters stay on the old bean.
	 */
	public void setbean(OperClassDataBean bean) {
		this.bean = bean;
	}

	public OperClassDataBean getbean() {
		return bean;
	}

	/**
	 * Each property setter in this form forwards its value unchanged, with no check or trimming on
	 * the way in.
	 */
	public void setAttribute1(String attribute1) {
		bean.setAttribute1(attribute1);
	}
	public String getAttribute1() {
		// Every getter hands the stored value to format before returning it, so callers receive
		// format's result rather than the bean value itself.
		return format(bean.getAttribute1());
	}

	public void setAttribute10(String attribute10) {
		bean.setAttribute10(attribute10);
	}
	public String getAttribute10() {
		return format(bean.getAttribute10());
	}

	public void setAttribute2(String attribute2) {
		bean.setAttribute2(attribute2);
	}
	public String getAttribute2() {
		return format(bean.getAttribute2());
	}

	public void setAttribute3(String attribute3) {
		bean.setAttribute3(attribute3);
	}
	public String getAttribute3() {
		return format(bean.getAttribute3());
	}

	public void setAttribute4(String attribute4) {
		bean.setAttribute4(attribute4);
	}
	public String getAttribute4() {
		return format(bean.getAttribute4());
	}

	public void setAttribute5(String attribute5) {
		bean.setAttribute5(attribute5);
	}
	public String getAttribute5() {
		return format(bean.getAttribute5());
	}

	public void setAttribute6(String attribute6) {
		bean.setAttribute6(attribute6);
	}
	public String getAttribute6() {
		return format(bean.getAttribute6());
	}

	public void setAttribute7(String attribute7) {
		bean.setAttribute7(attribute7);
	}
	public String getAttribute7() {
		return format(bean.getAttribute7());
	}

	public void setAttribute8(String attribute8) {
		bean.setAttribute8(attribute8);
	}
	public String getAttribute8() {
		return format(bean.getAttribute8());
	}

	public void setAttribute9(String attribute9) {
		bean.setAttribute9(attribute9);
	}
	public String getAttribute9() {
		return format(bean.getAttribute9());
	}

	public void setCalfunid(String calfunid) {
		bean.setCalfunid(calfunid);
	}
	public String getCalfunid() {
		return format(bean.getCalfunid());
	}

	public void setClassdtlcd(String classdtlcd) {
		bean.setClassdtlcd(classdtlcd);
	}
	public String getClassdtlcd() {
		return format(bean.getClassdtlcd());
	}

	public void setClassdtlid(String classdtlid) {
		bean.setClassdtlid(classdtlid);
	}
	public String getClassdtlid() {
		return format(bean.getClassdtlid());
	}

	public void setClassdtlname(String classdtlname) {
		bean.setClassdtlname(classdtlname);
	}
	public String getClassdtlname() {
		return format(bean.getClassdtlname());
	}

	public void setClassdtlvalue(String classdtlvalue) {
		bean.setClassdtlvalue(classdtlvalue);
	}
	public String getClassdtlvalue() {
		return format(bean.getClassdtlvalue());
	}

	public void setClasstpath(String classtpath) {
		bean.setClasstpath(classtpath);
	}
	public String getClasstpath() {
		return format(bean.getClasstpath());
	}

	public void setComm(String comm) {
		bean.setComm(comm);
	}
	public String getComm() {
		return format(bean.getComm());
	}

	public void setCrtoperid(String crtoperid) {
		bean.setCrtoperid(crtoperid);
	}
	public String getCrtoperid() {
		return format(bean.getCrtoperid());
	}

	public void setCrtopernm(String crtopernm) {
		bean.setCrtopernm(crtopernm);
	}
	public String getCrtopernm() {
		return format(bean.getCrtopernm());
	}

	public void setCrtopersessid(String crtopersessid) {
		bean.setCrtopersessid(crtopersessid);
	}
	public String getCrtopersessid() {
		return format(bean.getCrtopersessid());
	}

	/**
	 * Audit fields such as crttime are plain strings here, and this form parses no dates.
	 */
	public void setCrttime(String crttime) {
		bean.setCrttime(crttime);
	}
	public String getCrttime() {
		return format(bean.getCrttime());
	}

	/**
	 * The level code lives in bean, while its display name goes to levelBean through
	 * setDataLevelName.
	 */
	public void setDataLevel(String dataLevel) {
		bean.setDataLevel(dataLevel);
	}
	public String getDataLevel() {
		return format(bean.getDataLevel());
	}

	public void setDefinestr(String definestr) {
		bean.setDefinestr(definestr);
	}
	public String getDefinestr() {
		return format(bean.getDefinestr());
	}

	/**
	 * Holds the stored flag; its label is kept apart in enablednameBean.
	 */
	public void setEnabled(String enabled) {
		bean.setEnabled(enabled);
	}
	public String getEnabled() {
		return format(bean.getEnabled());
	}

	public void setLstchgoperid(String lstchgoperid) {
		bean.setLstchgoperid(lstchgoperid);
	}
	public String getLstchgoperid() {
		return format(bean.getLstchgoperid());
	}

	public void setLstchgopernm(String lstchgopernm) {
		bean.setLstchgopernm(lstchgopernm);
	}
	public String getLstchgopernm() {
		return format(bean.getLstchgopernm());
	}

	public void setLstchgopersessid(String lstchgopersessid) {
		bean.setLstchgopersessid(lstchgopersessid);
	}
	public String getLstchgopersessid() {
		return format(bean.getLstchgopersessid());
	}

	public void setLstchgtime(String lstchgtime) {
		bean.setLstchgtime(lstchgtime);
	}
	public String getLstchgtime() {
		return format(bean.getLstchgtime());
	}

	public void setOperclassid(String operclassid) {
		bean.setOperclassid(operclassid);
	}
	public String getOperclassid() {
		return format(bean.getOperclassid());
	}

	/**
	 * The parent id belongs to the record itself, unlike the parent name, code and sort sequence
	 * held in userClassDataBean.
	 */
	public void setPClassdtlid(String pClassdtlid) {
		bean.setPClassdtlid(pClassdtlid);
	}
	public String getPClassdtlid() {
		return format(bean.getPClassdtlid());
	}

	public void setSortseq(String sortseq) {
		bean.setSortseq(sortseq);
	}
	public String getSortseq() {
		return format(bean.getSortseq());
	}

	/**
	 * These four class-level properties share userClassBean, so a setbean call does not reset
	 * them.
	 */
	public void setOperclasscd(String operclasscd) {
		userClassBean.setOperclasscd(operclasscd);
	}
	public String getOperclasscd() {
		return format(userClassBean.getOperclasscd());
	}

	public void setOperclassnm(String operclassnm) {
		userClassBean.setOperclassnm(operclassnm);
	}
	public String getOperclassnm() {
		return format(userClassBean.getOperclassnm());
	}

	public void setMetadata(String metadata) {
		userClassBean.setMetadata(metadata);
	}
	public String getMetadata() {
		return format(userClassBean.getMetadata());
	}

	public void setClasstp(String classtp) {
		userClassBean.setClasstp(classtp);
	}
	public String getClasstp() {
		return format(userClassBean.getClasstp());
	}

	/**
	 * Stored as the name of its own CodeBean; this form never sets a code on that bean.
	 */
	public void setEnabledName(String enabledName) {
		enablednameBean.setName(enabledName);
	}
	public String getEnabledName() {
		return format(enablednameBean.getName());
	}

	public void setCalfunname(String calfunname) {
		calfunnameBean.setName(calfunname);
	}
	public String getCalfunname() {
		return format(calfunnameBean.getName());
	}

	public void setDataLevelName(String dataLevelName) {
		levelBean.setName(dataLevelName);
	}
	public String getDataLevelName() {
		return format(levelBean.getName());
	}

	/**
	 * Written into the classdtlname slot of userClassDataBean, so the parent name never overwrites
	 * the record's own name.
	 */
	public void setPClassdtlname(String pClassdtlname) {
		userClassDataBean.setClassdtlname(pClassdtlname);
	}
	public String getPClassdtlname() {
		return format(userClassDataBean.getClassdtlname());
	}

	public void setPClassdtlcd(String pClassdtlcd) {
		userClassDataBean.setClassdtlcd(pClassdtlcd);
	}
	public String getPClassdtlcd() {
		return format(userClassDataBean.getClassdtlcd());
	}

	/**
	 * Shares its toString label with sortseq but reads from the parent bean.
	 */
	public void setPSortseq(String pSortseq) {
		userClassDataBean.setSortseq(pSortseq);
	}
	public String getPSortseq() {
		return format(userClassDataBean.getSortseq());
	}

	@Override
	public String toString() {
		// Builds one line per property in the form "name : label = [value]", each ended by a
		// newline. It uses the getters, so values appear after format. The attributes come in
		// string order, so attribute10 follows attribute1.
		StringBuffer sb = new StringBuffer();

		final String nStr = "\n";

		sb.append("attribute1 : 动态属性1 = [" + getAttribute1() + "]" + nStr);

		sb.append("attribute10 : 动态属性10 = [" + getAttribute10() + "]" + nStr);

		sb.append("attribute2 : 动态属性2 = [" + getAttribute2() + "]" + nStr);

		sb.append("attribute3 : 动态属性3 = [" + getAttribute3() + "]" + nStr);

		sb.append("attribute4 : 动态属性4 = [" + getAttribute4() + "]" + nStr);

		sb.append("attribute5 : 动态属性5 = [" + getAttribute5() + "]" + nStr);

		sb.append("attribute6 : 动态属性6 = [" + getAttribute6() + "]" + nStr);

		sb.append("attribute7 : 动态属性7 = [" + getAttribute7() + "]" + nStr);

		sb.append("attribute8 : 动态属性8 = [" + getAttribute8() + "]" + nStr);

		sb.append("attribute9 : 动态属性9 = [" + getAttribute9() + "]" + nStr);

		sb.append("calfunid : 计算方法 = [" + getCalfunid() + "]" + nStr);

		sb.append("classdtlcd : 数据代码 = [" + getClassdtlcd() + "]" + nStr);

		sb.append("classdtlid : 企业组织明细ID = [" + getClassdtlid() + "]" + nStr);

		sb.append("classdtlname : 数据名称 = [" + getClassdtlname() + "]" + nStr);

		sb.append("classdtlvalue : 数据值 = [" + getClassdtlvalue() + "]" + nStr);

		sb.append("classtpath : 树状路径 = [" + getClasstpath() + "]" + nStr);

		sb.append("comm : 备注 = [" + getComm() + "]" + nStr);

		sb.append("crtoperid : 创建人ID = [" + getCrtoperid() + "]" + nStr);

		sb.append("crtopernm : 创建人名称 = [" + getCrtopernm() + "]" + nStr);

		sb.append("crtopersessid : 创建人SESSIONID = [" + getCrtopersessid() + "]" + nStr);

		sb.append("crttime : 创建时间 = [" + getCrttime() + "]" + nStr);

		sb.append("dataLevel : 级别 = [" + getDataLevel() + "]" + nStr);

		sb.append("definestr : 标识方法 = [" + getDefinestr() + "]" + nStr);

		sb.append("enabled : 记录有效 = [" + getEnabled() + "]" + nStr);

		sb.append("lstchgoperid : 最后修改人ID = [" + getLstchgoperid() + "]" + nStr);

		sb.append("lstchgopernm : 最后修改人名称 = [" + getLstchgopernm() + "]" + nStr);

		sb.append("lstchgopersessid : 最后修改人SESSIONID = [" + getLstchgopersessid() + "]" + nStr);

		sb.append("lstchgtime : 最后修改时间 = [" + getLstchgtime() + "]" + nStr);

		sb.append("operclassid : 企业组织ID = [" + getOperclassid() + "]" + nStr);

		sb.append("pClassdtlid : 上级企业组织明细ID = [" + getPClassdtlid() + "]" + nStr);

		sb.append("sortseq : 排序序号 = [" + getSortseq() + "]" + nStr);

		sb.append("operclasscd : 企业组织代码 = [" + getOperclasscd() + "]" + nStr);

		sb.append("operclassnm : 企业组织名称 = [" + getOperclassnm() + "]" + nStr);

		sb.append("metadata : 元数据标记 = [" + getMetadata() + "]" + nStr);

		// The label itself lists the classtp codes 0, 1 (the default) and 2.
		sb.append("classtp : 企业组织类型0: 只oper 1: 只emp（DEFAULT ） 2: oper与emp的交集 = [" + getClasstp() + "]" + nStr);

		sb.append("enabledName : 有效性名称 = [" + getEnabledName() + "]" + nStr);

		sb.append("calfunname : 计算方法名称 = [" + getCalfunname() + "]" + nStr);

		sb.append("dataLevelName : 级别名称 = [" + getDataLevelName() + "]" + nStr);

		sb.append("pClassdtlname : 父级数据名称 = [" + getPClassdtlname() + "]" + nStr);

		sb.append("pClassdtlcd : 父级数据代码 = [" + getPClassdtlcd() + "]" + nStr);

		sb.append("pSortseq : 排序序号 = [" + getPSortseq() + "]" + nStr);

		return sb.toString();
	}

	/**
	 * Always returns true, so any validation step that asks this form accepts it in every state.
	 */
	public boolean isValid() {
		return true;
	}
}
