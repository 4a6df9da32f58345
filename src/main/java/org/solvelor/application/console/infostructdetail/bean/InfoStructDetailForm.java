/*
 * Web form object for one information-structure detail that keeps the row's own values in a
 * wrapped InfoStructDetailBean and adds display values from related records. The value setters
 * write input straight into the beans, while the value getters pass the stored value through the
 * inherited format method before returning it. Side objects hold the parent detail's name, the
 * calculation-method and validity names, and the owning structure's code and name, and a separate
 * list carries a set of detail rows.
 */
package org.solvelor.application.console.infostructdetail.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.infostruct.bean.InfoStructBean;
import org.solvelor.application.console.util.DateUtils;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 信息结构明细类:InfoStructDetailForm<br/>
 * 包:org.solvelor.application.console.infostructdetail.bean<br/>
 */

public class InfoStructDetailForm extends AbstractForm{
	
	/**
	 * Created eagerly so the delegating setters can be called before setbean; every flat accessor
	 * below reads and writes whichever instance this field holds at that moment.
	 */
	private InfoStructDetailBean bean = new InfoStructDetailBean();
	
	/**
	 * Only its name is used here, to carry the parent detail's name for display; its other fields
	 * are never read by this form.
	 */
	private InfoStructDetailBean infoStructDetailBean = new InfoStructDetailBean();
	
	private CodeBean calfunnameBean = new CodeBean();
	
	private CodeBean enabledBean = new CodeBean();
	
	private InfoStructBean infoStructBean = new InfoStructBean();
	
	/**
	 * Raw list held by reference: the setter stores the caller's list itself and the getter hands
	 * the same object back, so changes made on either side are shared.
	 */
	private ArrayList al = new ArrayList();
	
  public void setInfoStructDetailList(ArrayList al){
  	this.al = al;
  }
  public ArrayList getInfoStructDetailList(){
  	return this.al;
  }
	/**
	 * 普通成员变量分享开始:
	 */
  public void setbean(InfoStructDetailBean bean){
    // Replacing the bean discards every value written earlier through the flat setters, so call
    // this before them; passing null makes each delegating accessor throw NullPointerException.
    this.bean = bean;
  }

  public InfoStructDetailBean getbean(){
    return this.bean;
  }
  
  
  /**
   * FORM表单文本输入框:明细ID
   */
  public void setStrdtlid(String strdtlid){
    // Setters store input without format, so formatting applies only on the way out through the
    // getters.
    bean.setStrdtlid(strdtlid);
  }

  /**
   * FORM表单文本输入框:明细ID
   */
  public String getStrdtlid(){
    return format(bean.getStrdtlid());
  }
  
  /**
   * FORM表单文本输入框:结构ID
   */
  public void setStrid(String strid){
    bean.setStrid(strid);
  }

  /**
   * FORM表单文本输入框:结构ID
   */
  public String getStrid(){
    return format(bean.getStrid());
  }
  
  /**
   * FORM表单文本输入框:上级明细ID
   */
  public void setPStrdtlid(String pStrdtlid){
    bean.setPStrdtlid(pStrdtlid);
  }

  /**
   * FORM表单文本输入框:上级明细ID
   */
  public String getPStrdtlid(){
    return format(bean.getPStrdtlid());
  }
  
  
  
  /**
   * FORM表单文本输入框:明细代码
   */
  public void setStrdtlcd(String strdtlcd){
    bean.setStrdtlcd(strdtlcd);
  }

  /**
   * FORM表单文本输入框:明细代码
   */
  public String getStrdtlcd(){
    return format(bean.getStrdtlcd());
  }
  
  /**
   * FORM表单文本输入框:明细名称
   */
  public void setStrdtlnm(String strdtlnm){
    bean.setStrdtlnm(strdtlnm);
  }
  
  /**
   * FORM表单文本输入框:结构TreePath
   */
  public void setStrdtlTpach(String strdtlTpach){
    bean.setStrdtlTpach(strdtlTpach);
  }

  /**
   * FORM表单文本输入框:结构TreePath
   */
  public String getStrdtlTpach(){
    return format(bean.getStrdtlTpach());
  }
  
  /**
   * FORM表单文本输入框:记录有效性
   */
  public void setEnabled(String enabled){
    bean.setEnabled(enabled);
  }

  /**
   * FORM表单文本输入框:记录有效性
   */
  public String getEnabled(){
    return format(bean.getEnabled());
  }
  
  /**
   * FORM表单文本输入框:备注
   */
  public void setComm(String comm){
    bean.setComm(comm);
  }

  /**
   * FORM表单文本输入框:备注
   */
  public String getComm(){
    return format(bean.getComm());
  }
  
  /**
   * FORM表单文本输入框:排序序号
   */
  public void setSortseq(String sortseq){
    bean.setSortseq(sortseq);
  }

  /**
   * FORM表单文本输入框:排序序号
   */
  public String getSortseq(){
    return format(bean.getSortseq());
  }
  
  /**
   * FORM表单文本输入框:明细值
   */
  public void setStrdtlval(String strdtlval){
    bean.setStrdtlval(strdtlval);
  }

  /**
   * FORM表单文本输入框:明细值
   */
  public String getStrdtlval(){
    return format(bean.getStrdtlval());
  }
  
  /**
   * FORM表单文本输入框:计算方法
   */
  public void setCalfunid(String calfunid){
    bean.setCalfunid(calfunid);
  }

  /**
   * FORM表单文本输入框:计算方法
   */
  public String getCalfunid(){
    return format(bean.getCalfunid());
  }
  
  

	
	/**
	 * 嵌套成员变量分享开始:
	 */
    public void setP_strdtlnm(String p_strdtlnm) {
        // The parent name goes into the side bean's strdtlnm, so it never touches this row's own
        // name in bean.
        this.infoStructDetailBean.setStrdtlnm(p_strdtlnm);
    }

    public String getP_strdtlnm() {
        return format(this.infoStructDetailBean.getStrdtlnm());
    }

    public void setCalfunname(String calfunname) {
        // Only the name of the code record is kept here; the method's id stays in calfunid on the
        // main bean.
        this.calfunnameBean.setName(calfunname);
    }

    public String getCalfunname() {
        return format(this.calfunnameBean.getName());
    }

    public void setEnabledName(String enabledName) {
        this.enabledBean.setName(enabledName);
    }

    public String getEnabledName() {
        return format(this.enabledBean.getName());
    }

    public void setStrcd(String strcd) {
        this.infoStructBean.setStrcd(strcd);
    }

    public String getStrcd() {
        return format(this.infoStructBean.getStrcd());
    }

    public void setStrnm(String strnm) {
        this.infoStructBean.setStrnm(strnm);
    }

    public String getStrnm() {
        return format(this.infoStructBean.getStrnm());
    }
	
	
	
	
  /**
   * 普通成员变量分享开始:
   */
  
  /**
   * 明细名称，其中的 &SYSDATE 替换为当前数据库日期
   * @return
   */
  public String getStrdtlnm(){
	  // Example: a stored name "Report &SYSDATE" comes back with the placeholder replaced by the
	  // text from DateUtils.getSimpleDBDate(); replaceAll reads the first argument as a regular
	  // expression, which here matches the literal text, and every occurrence is replaced.
	  String strdtlnm = format(bean.getStrdtlnm());
	  strdtlnm = strdtlnm.replaceAll("&SYSDATE", DateUtils.getSimpleDBDate());
	  return strdtlnm;
  }

  @Override
  public String toString(){
    StringBuffer sb = new StringBuffer();
    String nStr = "\n";
    sb.append("strdtlid : 明细ID = ["+getStrdtlid() + "]" + nStr);
    sb.append("strid : 结构ID = ["+getStrid() + "]" + nStr);
    sb.append("pStrdtlid : 上级明细ID = ["+getPStrdtlid() + "]" + nStr);
    sb.append("strdtlcd : 明细代码 = ["+getStrdtlcd() + "]" + nStr);
    // Goes through getStrdtlnm, so the text shows the name with the date placeholder already
    // expanded, not the stored value.
    sb.append("strdtlnm : 明细名称 = ["+getStrdtlnm() + "]" + nStr);
    sb.append("strdtlTpach : 结构TreePath = ["+getStrdtlTpach() + "]" + nStr);
    sb.append("enabled : 记录有效性 = ["+getEnabled() + "]" + nStr);
    sb.append("comm : 备注 = ["+getComm() + "]" + nStr);
    sb.append("sortseq : 排序序号 = ["+getSortseq() + "]" + nStr);
    sb.append("strdtlval : 明细值 = ["+getStrdtlval() + "]" + nStr);
    sb.append("calfunid : 计算方法 = ["+getCalfunid() + "]" + nStr);
    
    sb.append("p_strdtlnm : 父级明细名称 = ["+getP_strdtlnm() + "]" + nStr);    
    sb.append("calfunname : 计算方法名称 = ["+getCalfunname() + "]" + nStr);
    sb.append("enabledName : 可用性名称 = ["+getEnabledName() + "]" + nStr);
    
    sb.append("strcd : 结构代码 = ["+getStrcd() + "]" + nStr);
    sb.append("strnm : 结构名称 = ["+getStrnm() + "]" + nStr);
    
    return sb.toString();
  }

  /**
   * 表单校验，始终有效
   */
  public boolean isValid(){
    // Performs no checks, so any combination of field values, including empty ones, is accepted.
    return true;
  }
}
