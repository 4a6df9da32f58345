/*
 * Form for one code record that forwards the record's own properties to an inner CodeBean. It
 * keeps display values of related entries in further beans: type, enabled, favorite and parent
 * names and the parent value in CodeBean instances, and category fields in a CategoryBean. Setters
 * store raw values, while every getter returns the stored value passed through the inherited
 * format method. The form also carries a list of codes and a toString that prints every property
 * as a labelled line.
 */
package org.solvelor.application.epb.code.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.category.bean.CategoryBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class CodeForm extends AbstractForm {
    /**
     * bean holds the record's own columns; the other beans serve only as containers for a name,
     * value or category field, so writing to them never changes the record's properties.
     */
    private CodeBean bean = new CodeBean();
    private CodeBean typeBean = new CodeBean();
	private CodeBean enabledBean = new CodeBean();
	private CategoryBean categoryBean = new CategoryBean();
	private CodeBean favoriteBean = new CodeBean();
	private CodeBean pCodeBean = new CodeBean();

	/**
	 * Starts as an empty list, so getCodeList returns null only after setCodeList(null); the given
	 * list is stored by reference, not copied.
	 */
	private ArrayList al = new ArrayList();
	public void setCodeList(ArrayList al){
		this.al = al;
	}
	
	public ArrayList getCodeList(){
		return al;
	}
	/**
	 * Replacing bean sends every record getter and setter to the new instance, while the related
	 * display beans keep their values.
	 */
	public void setbean(CodeBean bean){
		this.bean = bean;
	}
	
	public CodeBean getbean() {
		return bean;
	}

	public  void setCategoryId(String categoryId){
		bean.setCategoryId(categoryId);
	}
	/**
	 * Every read passes through format from AbstractForm, so what a page sees may differ from what
	 * was set, and toString reports these formatted values too.
	 */
	public String getCategoryId() {
		return format(bean.getCategoryId());
	}

	public  void setCodeId(String codeId){
		bean.setCodeId(codeId);
	}
	public String getCodeId() {
		return format(bean.getCodeId());
	}

	public  void setComm(String comm){
		bean.setComm(comm);
	}
	public String getComm() {
		return format(bean.getComm());
	}

	public  void setCrtoperid(String crtoperid){
		bean.setCrtoperid(crtoperid);
	}
	public String getCrtoperid() {
		return format(bean.getCrtoperid());
	}

	public  void setCrtopernm(String crtopernm){
		bean.setCrtopernm(crtopernm);
	}
	public String getCrtopernm() {
		return format(bean.getCrtopernm());
	}

	public  void setCrtopersessid(String crtopersessid){
		bean.setCrtopersessid(crtopersessid);
	}
	public String getCrtopersessid() {
		return format(bean.getCrtopersessid());
	}

	public  void setCrttime(String crttime){
		bean.setCrttime(crttime);
	}
	public String getCrttime() {
		return format(bean.getCrttime());
	}

	public  void setEnabled(String enabled){
		bean.setEnabled(enabled);
	}
	public String getEnabled() {
		return format(bean.getEnabled());
	}

	public  void setFavorite(String favorite){
		bean.setFavorite(favorite);
	}
	public String getFavorite() {
		return format(bean.getFavorite());
	}

	public  void setLstchgoperid(String lstchgoperid){
		bean.setLstchgoperid(lstchgoperid);
	}
	public String getLstchgoperid() {
		return format(bean.getLstchgoperid());
	}

	public  void setLstchgopernm(String lstchgopernm){
		bean.setLstchgopernm(lstchgopernm);
	}
	public String getLstchgopernm() {
		return format(bean.getLstchgopernm());
	}

	public  void setLstchgopersessid(String lstchgopersessid){
		bean.setLstchgopersessid(lstchgopersessid);
	}
	public String getLstchgopersessid() {
		return format(bean.getLstchgopersessid());
	}

	public  void setLstchgtime(String lstchgtime){
		bean.setLstchgtime(lstchgtime);
	}
	public String getLstchgtime() {
		return format(bean.getLstchgtime());
	}

	public  void setName(String name){
		bean.setName(name);
	}
	public String getName() {
		return format(bean.getName());
	}

	public  void setPCodeId(String pCodeId){
		bean.setPCodeId(pCodeId);
	}
	public String getPCodeId() {
		return format(bean.getPCodeId());
	}

	public  void setSequence(String sequence){
		bean.setSequence(sequence);
	}
	public String getSequence() {
		return format(bean.getSequence());
	}

	public  void setTreePath(String treePath){
		bean.setTreePath(treePath);
	}
	public String getTreePath() {
		return format(bean.getTreePath());
	}

	public  void setValue(String value){
		bean.setValue(value);
	}
	public String getValue() {
		return format(bean.getValue());
	}


	/**
	 * The category type name is stored as the name of typeBean, apart from categoryType in
	 * categoryBean, so the two are set independently.
	 */
	public  void setCategoryTypeName(String categoryTypeName){
		typeBean.setName(categoryTypeName);
	}
	public String getCategoryTypeName() {
		return format(typeBean.getName());
	}

	public  void setEnabledName(String enabledName){
		enabledBean.setName(enabledName);
	}
	public String getEnabledName() {
		return format(enabledBean.getName());
	}

	public  void setCategoryName(String categoryName){
		categoryBean.setCategoryName(categoryName);
	}
	public String getCategoryName() {
		return format(categoryBean.getCategoryName());
	}

	public  void setCategoryType(String categoryType){
		categoryBean.setCategoryType(categoryType);
	}
	public String getCategoryType() {
		return format(categoryBean.getCategoryType());
	}

	public  void setCategoryCode(String categoryCode){
		categoryBean.setCategoryCode(categoryCode);
	}
	public String getCategoryCode() {
		return format(categoryBean.getCategoryCode());
	}

	public  void setCategoryKind(String categoryKind){
		categoryBean.setCategoryKind(categoryKind);
	}
	public String getCategoryKind() {
		return format(categoryBean.getCategoryKind());
	}

	public  void setFavoriteName(String favoriteName){
		favoriteBean.setName(favoriteName);
	}
	public String getFavoriteName() {
		return format(favoriteBean.getName());
	}

	public  void setPName(String pName){
		pCodeBean.setName(pName);
	}
	public String getPName() {
		return format(pCodeBean.getName());
	}

	/**
	 * pName and pValue share pCodeBean as its name and value, while the parent's id stays in bean
	 * as pCodeId.
	 */
	public  void setPValue(String pValue){
		pCodeBean.setValue(pValue);
	}
	public String getPValue() {
		return format(pCodeBean.getValue());
	}


	/**
	 * Prints the record's properties first, then the display values, one "name : label = [value]"
	 * line each, all read through the formatted getters; the code list is left out.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
sb.append("categoryId : 种类ID = [" + getCategoryId() + "]" +nStr);
sb.append("codeId : 字典ID = [" + getCodeId() + "]" +nStr);
sb.append("comm : 备注 = [" + getComm() + "]" +nStr);
sb.append("crtoperid : 创建人ID = [" + getCrtoperid() + "]" +nStr);
sb.append("crtopernm : 创建人名称 = [" + getCrtopernm() + "]" +nStr);
sb.append("crtopersessid : 创建人SESSIONID = [" + getCrtopersessid() + "]" +nStr);
sb.append("crttime : 创建时间 = [" + getCrttime() + "]" +nStr);
sb.append("enabled : 是否可用 = [" + getEnabled() + "]" +nStr);
sb.append("favorite : 是否默认显示 = [" + getFavorite() + "]" +nStr);
sb.append("lstchgoperid : 最后修改人ID = [" + getLstchgoperid() + "]" +nStr);
sb.append("lstchgopernm : 最后修改人名称 = [" + getLstchgopernm() + "]" +nStr);
sb.append("lstchgopersessid : 最后修改人SESSIONID = [" + getLstchgopersessid() + "]" +nStr);
sb.append("lstchgtime : 最后修改时间 = [" + getLstchgtime() + "]" +nStr);
sb.append("name : 字典名称 = [" + getName() + "]" +nStr);
sb.append("pCodeId : 父级字典ID = [" + getPCodeId() + "]" +nStr);
sb.append("sequence : 顺序 = [" + getSequence() + "]" +nStr);
sb.append("treePath : 树路径 = [" + getTreePath() + "]" +nStr);
sb.append("value : 字典值 = [" + getValue() + "]" +nStr);

sb.append("categoryTypeName : 种类类型名称 = [" + getCategoryTypeName() + "]" +nStr);
sb.append("enabledName : 是否可用 = [" + getEnabledName() + "]" +nStr);
sb.append("categoryName : 种类名称 = [" + getCategoryName() + "]" +nStr);
sb.append("categoryType : 种类类型 = [" + getCategoryType() + "]" +nStr);
sb.append("categoryCode : 种类代码 = [" + getCategoryCode() + "]" +nStr);
sb.append("categoryKind : 显示类型 = [" + getCategoryKind() + "]" +nStr);
sb.append("favoriteName : 是否默认显示 = [" + getFavoriteName() + "]" +nStr);
sb.append("pName : 父级字典名称 = [" + getPName() + "]" +nStr);
sb.append("pValue : 父级字典值 = [" + getPValue() + "]" +nStr);

		return sb.toString();
	}

	/**
	 * Always reports valid because no field is checked, so this form gives no input validation.
	 */
	public boolean isValid(){
		return true;
	}
}
