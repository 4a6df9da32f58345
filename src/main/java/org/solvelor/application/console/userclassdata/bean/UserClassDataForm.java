/*
 * Holds one user class data record for a console form, together with the display values that go
 * with it. Setters write into one of several helper beans, and getters read back through the
 * inherited format helper. The main record goes into bean. Lookup names for the calculation
 * method, validity and level each go into their own CodeBean, using only its name. Parent record
 * columns go into a second UserClassDataBean, and organization class columns go into a
 * UserClassBean. A separate list carries multiple rows, and toString dumps every property for
 * logging or debugging.
 */
package org.solvelor.application.console.userclassdata.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.userclass.bean.UserClassBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class UserClassDataForm extends AbstractForm
{
	/**
	 * Main record behind most accessors, created up front so setters never hit a null bean;
	 * setbean swaps it out wholesale.
	 */
	private UserClassDataBean bean = new UserClassDataBean();

	// 计算方法
	private CodeBean calfunnameBean = new CodeBean();

	// 有效性
	private CodeBean enablednameBean = new CodeBean();

	// 父级数据
	private UserClassDataBean userClassDataBean = new UserClassDataBean();

	// 企业组织
	private UserClassBean userClassBean = new UserClassBean();

	// 级别
	private CodeBean levelBean = new CodeBean();

	/**
	 * Raw list of rows, independent of bean; the setter stores the caller's list object itself, so
	 * later changes the caller makes to that list show through here.
	 */
	private ArrayList al = new ArrayList();

	public void setUserClassDataList(ArrayList al)
	{
		this.al = al;
	}

	public ArrayList getUserClassDataList()
	{
		return al;
	}

	/**
	 * Replaces the whole main record, so values given through the individual setters beforehand
	 * are dropped, and later setters write into the new bean.
	 */
	public void setbean(UserClassDataBean bean)
	{
		this.bean = bean;
	}

	public UserClassDataBean getbean()
	{
		return bean;
	}

	public void setClassdtlid(String classdtlid)
	{
		this.bean.setClassdtlid(classdtlid);
	}

	/**
	 * Like every getter here, the value is returned through format rather than raw, so the form
	 * may show something other than what the bean holds.
	 */
	public String getClassdtlid()
	{
		return format(this.bean.getClassdtlid());
	}

	public void setOperclassid(String operclassid)
	{
		this.bean.setOperclassid(operclassid);
	}

	public String getOperclassid()
	{
		return format(this.bean.getOperclassid());
	}

	public void setClassdtlname(String classdtlname)
	{
		this.bean.setClassdtlname(classdtlname);
	}

	public String getClassdtlname()
	{
		return format(this.bean.getClassdtlname());
	}

	public void setClassdtlvalue(String classdtlvalue)
	{
		this.bean.setClassdtlvalue(classdtlvalue);
	}

	public String getClassdtlvalue()
	{
		return format(this.bean.getClassdtlvalue());
	}

	public void setClassdtlcd(String classdtlcd)
	{
		this.bean.setClassdtlcd(classdtlcd);
	}

	public String getClassdtlcd()
	{
		return format(this.bean.getClassdtlcd());
	}

	public void setSortseq(String sortseq)
	{
		this.bean.setSortseq(sortseq);
	}

	public String getSortseq()
	{
		return format(this.bean.getSortseq());
	}

	public void setEnabled(String enabled)
	{
		this.bean.setEnabled(enabled);
	}

	public String getEnabled()
	{
		return format(this.bean.getEnabled());
	}

	public void setComm(String comm)
	{
		this.bean.setComm(comm);
	}

	public String getComm()
	{
		return format(this.bean.getComm());
	}

	public void setClasstpath(String classtpath)
	{
		this.bean.setClasstpath(classtpath);
	}

	public String getClasstpath()
	{
		return format(this.bean.getClasstpath());
	}

	/**
	 * Written to the main bean, not to userClassDataBean, even though the parent's name, code and
	 * sort order go there.
	 */
	public void setPClassdtlid(String pClassdtlid)
	{
		this.bean.setPClassdtlid(pClassdtlid);
	}

	public String getPClassdtlid()
	{
		return format(this.bean.getPClassdtlid());
	}

	public void setDefinestr(String definestr)
	{
		this.bean.setDefinestr(definestr);
	}

	public String getDefinestr()
	{
		return format(this.bean.getDefinestr());
	}

	public void setAttribute1(String attribute1)
	{
		this.bean.setAttribute1(attribute1);
	}

	public String getAttribute1()
	{
		return format(this.bean.getAttribute1());
	}

	public void setAttribute2(String attribute2)
	{
		this.bean.setAttribute2(attribute2);
	}

	public String getAttribute2()
	{
		return format(this.bean.getAttribute2());
	}

	public void setAttribute3(String attribute3)
	{
		this.bean.setAttribute3(attribute3);
	}

	public String getAttribute3()
	{
		return format(this.bean.getAttribute3());
	}

	public void setAttribute4(String attribute4)
	{
		this.bean.setAttribute4(attribute4);
	}

	public String getAttribute4()
	{
		return format(this.bean.getAttribute4());
	}

	public void setAttribute5(String attribute5)
	{
		this.bean.setAttribute5(attribute5);
	}

	public String getAttribute5()
	{
		return format(this.bean.getAttribute5());
	}

	public void setAttribute6(String attribute6)
	{
		this.bean.setAttribute6(attribute6);
	}

	public String getAttribute6()
	{
		return format(this.bean.getAttribute6());
	}

	public void setAttribute7(String attribute7)
	{
		this.bean.setAttribute7(attribute7);
	}

	public String getAttribute7()
	{
		return format(this.bean.getAttribute7());
	}

	public void setAttribute8(String attribute8)
	{
		this.bean.setAttribute8(attribute8);
	}

	public String getAttribute8()
	{
		return format(this.bean.getAttribute8());
	}

	public void setAttribute9(String attribute9)
	{
		this.bean.setAttribute9(attribute9);
	}

	public String getAttribute9()
	{
		return format(this.bean.getAttribute9());
	}

	public void setAttribute10(String attribute10)
	{
		this.bean.setAttribute10(attribute10);
	}

	public String getAttribute10()
	{
		return format(this.bean.getAttribute10());
	}

	/**
	 * The raw level value stays on bean; its readable label is set separately through
	 * setDataLevelName into levelBean.
	 */
	public void setDataLevel(String dataLevel)
	{
		this.bean.setDataLevel(dataLevel);
	}

	public String getDataLevel()
	{
		return format(this.bean.getDataLevel());
	}

	public void setCalfunid(String calfunid)
	{
		this.bean.setCalfunid(calfunid);
	}

	public String getCalfunid()
	{
		return format(this.bean.getCalfunid());
	}

	/**
	 * Only the display name is stored; setting calfunid does not fill this in, nor the reverse, so
	 * each must be set on its own.
	 */
	public void setCalfunname(String calfunname)
	{
		this.calfunnameBean.setName(calfunname);
	}

	public String getCalfunname()
	{
		return format(this.calfunnameBean.getName());
	}

	/**
	 * Label for the enabled flag, kept apart from the flag itself on bean.
	 */
	public void setEnabledName(String enabledName)
	{
		this.enablednameBean.setName(enabledName);
	}

	public String getEnabledName()
	{
		return format(this.enablednameBean.getName());
	}

	/**
	 * Fills the parent's name into the parent-row bean under the plain classdtlname property, so
	 * the two names never overwrite each other.
	 */
	public void setPClassdtlname(String pClassdtlname)
	{
		this.userClassDataBean.setClassdtlname(pClassdtlname);
	}

	public String getPClassdtlname()
	{
		return format(this.userClassDataBean.getClassdtlname());
	}

	public void setPClassdtlcd(String pClassdtlcd)
	{
		this.userClassDataBean.setClassdtlcd(pClassdtlcd);
	}

	public String getPClassdtlcd()
	{
		return format(this.userClassDataBean.getClassdtlcd());
	}

	public void setPSortseq(String pSortseq)
	{
		this.userClassDataBean.setSortseq(pSortseq);
	}

	public String getPSortseq()
	{
		return format(this.userClassDataBean.getSortseq());
	}

	/**
	 * Organization columns come from a joined class row rather than from the data record, so they
	 * live in userClassBean.
	 */
	public void setOperclasscd(String operclasscd)
	{
		this.userClassBean.setOperclasscd(operclasscd);
	}

	public String getOperclasscd()
	{
		return format(this.userClassBean.getOperclasscd());
	}

	public void setOperclassnm(String operclassnm)
	{
		this.userClassBean.setOperclassnm(operclassnm);
	}

	public String getOperclassnm()
	{
		return format(this.userClassBean.getOperclassnm());
	}

	public void setMetadata(String metadata)
	{
		this.userClassBean.setMetadata(metadata);
	}

	public String getMetadata()
	{
		return format(this.userClassBean.getMetadata());
	}

	public void setClasstp(String classtp)
	{
		this.userClassBean.setClasstp(classtp);
	}

	public String getClasstp()
	{
		return format(this.userClassBean.getClasstp());
	}

	public void setDataLevelName(String dataLevelName)
	{
		this.levelBean.setName(dataLevelName);
	}

	public String getDataLevelName()
	{
		return format(this.levelBean.getName());
	}

	/**
	 * Builds one line per property, with the key, a Chinese caption and the formatted value in
	 * brackets, each line ending in a newline. It goes through the getters, so output matches what
	 * the form shows. For example, a formatted classdtlid of 12 yields the line "classdtlid :
	 * 企业组织明细ID = [12]".
	 */
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("classdtlid : 企业组织明细ID = [" + this.getClassdtlid() + "]" + nStr);
		sb.append("operclassid : 企业组织ID = [" + this.getOperclassid() + "]" + nStr);
		sb.append("classdtlname : 数据名称 = [" + this.getClassdtlname() + "]" + nStr);
		sb.append("classdtlvalue : 数据值 = [" + this.getClassdtlvalue() + "]" + nStr);
		sb.append("classdtlcd : 数据代码 = [" + this.getClassdtlcd() + "]" + nStr);
		sb.append("sortseq : 排序序号 = [" + this.getSortseq() + "]" + nStr);
		sb.append("enabled : 记录有效 = [" + this.getEnabled() + "]" + nStr);
		sb.append("comm : 备注 = [" + this.getComm() + "]" + nStr);
		sb.append("classtpath : 树状路径 = [" + this.getClasstpath() + "]" + nStr);
		sb.append("pClassdtlid : 上级企业组织明细ID = [" + this.getPClassdtlid() + "]" + nStr);
		sb.append("definestr : 标识方法 = [" + this.getDefinestr() + "]" + nStr);
		sb.append("attribute1 : 动态属性1 = [" + this.getAttribute1() + "]" + nStr);
		sb.append("attribute2 : 动态属性2 = [" + this.getAttribute2() + "]" + nStr);
		sb.append("attribute3 : 动态属性3 = [" + this.getAttribute3() + "]" + nStr);
		sb.append("attribute4 : 动态属性4 = [" + this.getAttribute4() + "]" + nStr);
		sb.append("attribute5 : 动态属性5 = [" + this.getAttribute5() + "]" + nStr);
		sb.append("attribute6 : 动态属性6 = [" + this.getAttribute6() + "]" + nStr);
		sb.append("attribute7 : 动态属性7 = [" + this.getAttribute7() + "]" + nStr);
		sb.append("attribute8 : 动态属性8 = [" + this.getAttribute8() + "]" + nStr);
		sb.append("attribute9 : 动态属性9 = [" + this.getAttribute9() + "]" + nStr);
		sb.append("attribute10 : 动态属性10 = [" + this.getAttribute10() + "]" + nStr);
		sb.append("dataLevel : 级别 = [" + this.getDataLevel() + "]" + nStr);
		sb.append("calfunid : 计算方法 = [" + this.getCalfunid() + "]" + nStr);
		sb.append("calfunname : 计算方法名称 = [" + this.getCalfunname() + "]" + nStr);
		sb.append("enabledName : 有效性名称 = [" + this.getEnabledName() + "]" + nStr);
		sb.append("pClassdtlname : 父级数据名称 = [" + this.getPClassdtlname() + "]" + nStr);
		sb.append("pClassdtlcd : 父级数据代码 = [" + this.getPClassdtlcd() + "]" + nStr);
		// Shares its caption with sortseq, so the two lines are told apart only by their leading
		// key.
		sb.append("pSortseq : 排序序号 = [" + this.getPSortseq() + "]" + nStr);
		sb.append("operclasscd : 企业组织代码 = [" + this.getOperclasscd() + "]" + nStr);
		sb.append("operclassnm : 企业组织名称 = [" + this.getOperclassnm() + "]" + nStr);
		sb.append("metadata : 元数据标记 = [" + this.getMetadata() + "]" + nStr);
		// The caption itself records the codes for classtp: 0, 1 as the default, and 2.
		sb.append("classtp : 企业组织类型0: 只oper 1: 只emp（DEFAULT ） 2: oper与emp的交集 = [" + this.getClasstp() + "]" + nStr);
		sb.append("dataLevelName : 级别名称 = [" + this.getDataLevelName() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * Always returns true and inspects no field, so any combination of values passes.
	 */
	public boolean isValid()
	{
		return true;
	}
}
