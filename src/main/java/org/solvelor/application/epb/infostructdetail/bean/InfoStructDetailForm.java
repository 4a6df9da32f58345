/*
 * Backs a form for one structure detail. Most getters and setters pass straight through to a
 * wrapped detail bean. The calculation-method name, the enabled name, the structure code and name,
 * and the parent detail name are kept in four side beans instead. Every getter runs the stored
 * value through the inherited format method before returning it. The list field carries a set of
 * detail rows alongside the single record, and toString writes out every property as labelled
 * lines.
 */
package org.solvelor.application.epb.infostructdetail.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.console.infostruct.bean.InfoStructBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class InfoStructDetailForm extends AbstractForm
{
	/**
	 * Row list exchanged through the InfoStructDetailList accessors; it starts empty, and the
	 * setter replaces it by reference rather than copying it.
	 */
	private ArrayList al;
	private InfoStructDetailBean bean;
	private CodeBean calfunnameBean;
	private CodeBean enabledBean;
	private InfoStructBean infoStructBean;
	/**
	 * Private and used only to carry the parent detail's name through the P_strdtlnm accessors;
	 * its other fields stay unset here.
	 */
	private InfoStructDetailBean infoStructDetailBean;
	
 
	/**
	 * Creates every held object up front so the delegating accessors never dereference null on a
	 * new form.
	 */
	public InfoStructDetailForm()
	{
		super();
		bean = new InfoStructDetailBean();
		calfunnameBean = new CodeBean();
		enabledBean = new CodeBean();
		infoStructBean = new InfoStructBean();
		infoStructDetailBean = new InfoStructDetailBean();
		al = new ArrayList();
	}


	public void setInfoStructDetailList(ArrayList al)
	{
		this.al=al;
	}

	public ArrayList getInfoStructDetailList()
	{
		return this.al;
	}

	/**
	 * Swaps the record that all the detail accessors delegate to; passing null makes each of them
	 * throw NullPointerException afterwards.
	 */
	public void setbean(InfoStructDetailBean bean)
	{
		this.bean = bean ;
	}

	/**
	 * Returns the live object, so changes made through it show in this form's getters.
	 */
	public InfoStructDetailBean getbean()
	{
		return bean;
	}

	public void setCalfunid(String calfunid)
	{
		bean.setCalfunid(calfunid);
	}

	/**
	 * Returns the formatted raw value; every getter below follows the same pattern, while setters
	 * store values unformatted.
	 */
	public String getCalfunid()
	{
		return format(bean.getCalfunid());
	}

	public void setComm(String comm)
	{
		bean.setComm(comm);
	}

	public String getComm()
	{
		return format(bean.getComm());
	}

	public void setEnabled(String enabled)
	{
		bean.setEnabled(enabled);
	}

	public String getEnabled()
	{
		return format(bean.getEnabled());
	}

	public void setPStrdtlid(String pStrdtlid)
	{
		bean.setPStrdtlid(pStrdtlid);
	}

	public String getPStrdtlid()
	{
		return format(bean.getPStrdtlid());
	}

	public void setSortseq(String sortseq)
	{
		bean.setSortseq(sortseq);
	}

	public String getSortseq()
	{
		return format(bean.getSortseq());
	}

	public void setStrdtlTpach(String strdtlTpach)
	{
		bean.setStrdtlTpach(strdtlTpach);
	}

	public String getStrdtlTpach()
	{
		return format(bean.getStrdtlTpach());
	}

	public void setStrdtlcd(String strdtlcd)
	{
		bean.setStrdtlcd(strdtlcd);
	}

	public String getStrdtlcd()
	{
		return format(bean.getStrdtlcd());
	}

	public void setStrdtlid(String strdtlid)
	{
		bean.setStrdtlid(strdtlid);
	}

	public String getStrdtlid()
	{
		return format(bean.getStrdtlid());
	}

	public void setStrdtlnm(String strdtlnm)
	{
		bean.setStrdtlnm(strdtlnm);
	}

	public String getStrdtlnm()
	{
		return format(bean.getStrdtlnm());
	}

	public void setStrdtlval(String strdtlval)
	{
		bean.setStrdtlval(strdtlval);
	}

	public String getStrdtlval()
	{
		return format(bean.getStrdtlval());
	}

	public void setStrid(String strid)
	{
		bean.setStrid(strid);
	}

	public String getStrid()
	{
		return format(bean.getStrid());
	}

	public void setCalfunname(String calfunname)
	{
		calfunnameBean.setName(calfunname);
	}

	public String getCalfunname()
	{
		return format(calfunnameBean.getName());
	}

	public void setEnabledName(String enabledName)
	{
		enabledBean.setName(enabledName);
	}

	public String getEnabledName()
	{
		return format(enabledBean.getName());
	}

	public void setStrcd(String strcd)
	{
		infoStructBean.setStrcd(strcd);
	}

	public String getStrcd()
	{
		return format(infoStructBean.getStrcd());
	}

	public void setStrnm(String strnm)
	{
		infoStructBean.setStrnm(strnm);
	}

	public String getStrnm()
	{
		return format(infoStructBean.getStrnm());
	}

	/**
	 * Writes into the name field of the separate parent-detail bean, not the main record, so
	 * getStrdtlnm is unaffected.
	 */
	public void setP_strdtlnm(String p_strdtlnm)
	{
		infoStructDetailBean.setStrdtlnm(p_strdtlnm);
	}

	public String getP_strdtlnm()
	{
		return format(infoStructDetailBean.getStrdtlnm());
	}
	
	
	/**
	 * Builds one labelled line per property, each ending in a newline, by calling the getters, so
	 * the text shows formatted values rather than raw fields.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		{
			sb.append("calfunid : 计算方法 = [" + getCalfunid() + "]" + nStr);
			sb.append("comm : 备注 = [" + getComm() + "]" + nStr);
			sb.append("enabled : 记录有效性 = [" + getEnabled() + "]" + nStr);
			sb.append("pStrdtlid : 上级明细ID = [" + getPStrdtlid() + "]" + nStr);
			sb.append("sortseq : 排序序号 = [" + getSortseq() + "]" + nStr);
			sb.append("strdtlTpach : 结构TreePath = [" + getStrdtlTpach() + "]" + nStr);
			sb.append("strdtlcd : 明细代码 = [" + getStrdtlcd() + "]" + nStr);
			sb.append("strdtlid : 明细ID = [" + getStrdtlid() + "]" + nStr);
			sb.append("strdtlnm : 明细名称 = [" + getStrdtlnm() + "]" + nStr);
			sb.append("strdtlval : 明细值 = [" + getStrdtlval() + "]" + nStr);
			sb.append("strid : 结构ID = [" + getStrid() + "]" + nStr);
			sb.append("calfunname : 计算方法名称 = [" + getCalfunname() + "]" + nStr);
			sb.append("enabledName : 可用性名称 = [" + getEnabledName() + "]" + nStr);
			sb.append("strcd : 结构代码 = [" + getStrcd() + "]" + nStr);
			sb.append("strnm : 结构名称 = [" + getStrnm() + "]" + nStr);
			sb.append("p_strdtlnm : 父级明细名称 = [" + getP_strdtlnm() + "]" + nStr);
		}
		return sb.toString();
	}

	/**
	 * Performs no checks and reports every form as valid.
	 */
	public boolean isValid(){
		return true;
	}
}
