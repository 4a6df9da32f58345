/*
 * Form-layer view of one adt_resource_prop record. It forwards each column setter to a wrapped
 * AdtResourcePropBean and passes each getter's result through the inherited format method. It also
 * carries three CodeBean holders for the uactionstr, dactionstr and cactionstr values, and a list
 * slot for query results. BaseAdtResourceProp hands this form to its DAO, and AdtResourceProp
 * reads actionstr and the last-change values through these getters. The SQL therefore receives the
 * formatted value, not the raw bean value.
 */
package org.solvelor.application.epb.adtresourceprop.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class AdtResourcePropForm extends AbstractForm {

	/**
	 * Starts as an empty bean so the delegating setters work before setbean is called.
	 */
	private AdtResourcePropBean bean = new AdtResourcePropBean();

	/**
	 * Each of the three CodeBeans uses only its name, which the matching uactionstr, dactionstr or
	 * cactionstr accessors read and write.
	 */
	private CodeBean uactionstrBean = new CodeBean();

	private CodeBean dactionstrBean = new CodeBean();

	private CodeBean cactionstrBean = new CodeBean();

	/**
	 * Starts empty, and setAdtResourcePropList replaces the reference rather than copying the
	 * entries.
	 */
	private ArrayList al = new ArrayList();

    public void setAdtResourcePropList(ArrayList al) {
        this.al = al;
    }

    public ArrayList getAdtResourcePropList() {
        return al;
    }

    /**
     * Replaces the backing bean. Values set on the old bean are not carried over, and all later
     * accessors read and write the new one.
     */
    public void setbean(AdtResourcePropBean bean) {
        this.bean = bean;
    }

    public AdtResourcePropBean getbean() {
        return this.bean;
    }

    public void setActionstr(String actionstr) {
        bean.setActionstr(actionstr);
    }

    public String getActionstr() {
        return format(bean.getActionstr());
    }

    public void setAdtresid(String adtresid) {
        bean.setAdtresid(adtresid);
    }

    public String getAdtresid() {
        return format(bean.getAdtresid());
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

    public void setCrttime(String crttime) {
        bean.setCrttime(crttime);
    }

    public String getCrttime() {
        return format(bean.getCrttime());
    }

    public void setKeywordmk(String keywordmk) {
        bean.setKeywordmk(keywordmk);
    }

    public String getKeywordmk() {
        return format(bean.getKeywordmk());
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

    public void setRespropcd(String respropcd) {
        bean.setRespropcd(respropcd);
    }

    public String getRespropcd() {
        return format(bean.getRespropcd());
    }

    public void setRespropid(String respropid) {
        bean.setRespropid(respropid);
    }

    public String getRespropid() {
        return format(bean.getRespropid());
    }

    public void setRespropnm(String respropnm) {
        bean.setRespropnm(respropnm);
    }

    public String getRespropnm() {
        return format(bean.getRespropnm());
    }

    /**
     * Stores the value as the name of its own CodeBean, apart from the record bean, so it does not
     * appear in getbean().
     */
    public void setUactionstr(String uactionstr) {
        uactionstrBean.setName(uactionstr);
    }

    public String getUactionstr() {
        return format(uactionstrBean.getName());
    }

    public void setDactionstr(String dactionstr) {
        dactionstrBean.setName(dactionstr);
    }

    public String getDactionstr() {
        return format(dactionstrBean.getName());
    }

    public void setCactionstr(String cactionstr) {
        cactionstrBean.setName(cactionstr);
    }

    public String getCactionstr() {
        return format(cactionstrBean.getName());
    }

	/**
	 * Produces one line per property in the form "name : label = [value]", each ending with a
	 * newline. Values come from the getters, so they are already formatted.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";

		sb.append("actionstr" + " : " + "审计活动STR" + " = [" + getActionstr() + "]" + nStr);
		sb.append("adtresid" + " : " + "审计资源ID" + " = [" + getAdtresid() + "]" + nStr);
		sb.append("crtoperid" + " : " + "创建人ID" + " = [" + getCrtoperid() + "]" + nStr);
		sb.append("crtopernm" + " : " + "创建人名称" + " = [" + getCrtopernm() + "]" + nStr);
		sb.append("crtopersessid" + " : " + "创建人SESSIONID" + " = [" + getCrtopersessid() + "]" + nStr);
		sb.append("crttime" + " : " + "创建时间" + " = [" + getCrttime() + "]" + nStr);
		sb.append("keywordmk" + " : " + "关键字描述" + " = [" + getKeywordmk() + "]" + nStr);
		sb.append("lstchgoperid" + " : " + "最后修改人ID" + " = [" + getLstchgoperid() + "]" + nStr);
		sb.append("lstchgopernm" + " : " + "最后修改人名称" + " = [" + getLstchgopernm() + "]" + nStr);
		sb.append("lstchgopersessid" + " : " + "最后修改人SESSIONID" + " = [" + getLstchgopersessid() + "]" + nStr);
		sb.append("lstchgtime" + " : " + "最后修改时间" + " = [" + getLstchgtime() + "]" + nStr);
		sb.append("respropcd" + " : " + "资源属性代码" + " = [" + getRespropcd() + "]" + nStr);
		sb.append("respropid" + " : " + "资源属性ID" + " = [" + getRespropid() + "]" + nStr);
		sb.append("respropnm" + " : " + "资源属性名称" + " = [" + getRespropnm() + "]" + nStr);
		sb.append("uactionstr" + " : " + "更新审计活动STR" + " = [" + getUactionstr() + "]" + nStr);
		sb.append("dactionstr" + " : " + "删除审计活动STR" + " = [" + getDactionstr() + "]" + nStr);
		sb.append("cactionstr" + " : " + "创建审计活动STR" + " = [" + getCactionstr() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * Always reports the form as valid, and no field is checked.
	 */
	public boolean isValid() {
		return true;
	}

}
