package org.solvelor.application.epb.codeused.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.category.bean.CategoryBean;
import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * Exposes three beans as one flat property set. Code-usage fields go to bean, each can* property
 * goes to its own CodeBean, and category fields go to categoryBean.
 */
public class CodeUsedForm extends AbstractForm {
  /**
  * vo of the form
  */
  private CodeUsedBean bean =new CodeUsedBean();
  
 /**
  * vo of the form
  */
  private CodeBean canUpdateBean = new CodeBean();
 /**
 * vo of the form
 */
 private CodeBean canInvalidBean = new CodeBean();
/**
* vo of the form
*/
private CodeBean canInvalidNameBean = new CodeBean();
/**
* vo of the form
*/
private CodeBean canDeleteBean = new CodeBean();
/**
* vo of the form
*/
private CodeBean canDeleteNameBean = new CodeBean();
/**
* vo of the form
*/
private CodeBean canUpdateNameBean = new CodeBean();

/**
* vo of the form
*/
private CategoryBean categoryBean = new CategoryBean();



  /**
   * Raw list of code-usage rows. It starts empty and is null only if a caller passes null to
   * setCodeUsedList.
   */
  private ArrayList al = new ArrayList();

  public void setCodeUsedList(ArrayList al){

       // Keeps the caller's list itself rather than a copy, so later changes to that list show
       // through getCodeUsedList.
       this.al =al;

  }

  public ArrayList getCodeUsedList(){

       return al;

  }

  /**
  * function:setbean
  *
  * @param bean
  */
  public void setbean(CodeUsedBean bean) {
    // Replaces the backing bean, so the five code-usage accessors then read and write the new one.
    // A null bean makes those accessors throw NullPointerException.
    this.bean =bean;
  }
  
  /**
  * function:getbean
  *
  * @return CodeUsedBean
  */
  public CodeUsedBean getbean() {
	  return this.bean;
  }
  
  /**
   * <p>
   * Description:<br>
   * 设置属性 categoryId.字典类型ID
   * </p>
   * @param categoryId
   */
  public void setCategoryId(String categoryId){
    bean.setCategoryId(categoryId);
  }

  public String getCategoryId(){
    // Returns the value after format rather than the raw stored value. Every getter in this form
    // does the same.
    return this.format(bean.getCategoryId());
  }

  /**
   * <p>
   * Description:<br>
   * 设置属性 colnm.列名
   * </p>
   * @param colnm
   */
  public void setColnm(String colnm){
    bean.setColnm(colnm);
  }

  public String getColnm(){
    return this.format(bean.getColnm());
  }

  /**
   * <p>
   * Description:<br>
   * 设置属性 operlist.操作列表
   * </p>
   * @param operlist
   */
  public void setOperlist(String operlist){
    bean.setOperlist(operlist);
  }

  public String getOperlist(){
    return this.format(bean.getOperlist());
  }

  /**
   * <p>
   * Description:<br>
   * 设置属性 tnm.表名
   * </p>
   * @param tnm
   */
  public void setTnm(String tnm){
    bean.setTnm(tnm);
  }

  public String getTnm(){
    return this.format(bean.getTnm());
  }

  /**
   * <p>
   * Description:<br>
   * 设置属性 usedid.应用ID
   * </p>
   * @param usedid
   */
  public void setUsedid(String usedid){
    bean.setUsedid(usedid);
  }

  public String getUsedid(){
    return this.format(bean.getUsedid());
  }
  
  /**
   * <p>
   * Description:<br>
   * 设置属性 canUpdate
   * </p>
   * @param canUpdate
   */
  public void setCanUpdate(String canUpdate){
	  // Each can* property keeps its value in the name field of its own CodeBean, so setting one
	  // never overwrites another.
	  canUpdateBean.setName(canUpdate);
  }

  public String getCanUpdate(){
    return this.format(canUpdateBean.getName());
  }
 
  /**
   * <p>
   * Description:<br>
   * 设置属性 canInvalid
   * </p>
   * @param canInvalid
   */
  public void setCanInvalid(String canInvalid){
	  canInvalidBean.setName(canInvalid);
  }

  public String getCanInvalid(){
    return this.format(canInvalidBean.getName());
  }
/**
  * <p>
  * Description:<br>
  * 设置属性 canInvalidName
  * </p>
  * @param canInvalidName
  */
 public void setCanInvalidName(String canInvalidName){
	 canInvalidNameBean.setName(canInvalidName);
 }

 public String getCanInvalidName(){
   return this.format(canInvalidNameBean.getName());
 }
/**
  * <p>
  * Description:<br>
  * 设置属性 canDelete
  * </p>
  * @param canDelete
  */
 public void setCanDelete(String canDelete){
	 canDeleteBean.setName(canDelete);
 }

 public String getCanDelete(){
   return this.format(canDeleteBean.getName());
 }
 /**
  * <p>
  * Description:<br>
  * 设置属性 canDeleteName
  * </p>
  * @param canDeleteName
  */
 public void setCanDeleteName(String canDeleteName){
	 canDeleteNameBean.setName(canDeleteName);
 }

 public String getCanDeleteName(){
   return this.format(canDeleteNameBean.getName());
 }
 /**
  * <p>
  * Description:<br>
  * 设置属性 canUpdateName
  * </p>
  * @param canUpdateName
  */
 public void setCanUpdateName(String canUpdateName){
	 canUpdateNameBean.setName(canUpdateName);
 }

 public String getCanUpdateName(){
   return this.format(canUpdateNameBean.getName());
 }

  /**
  * <p>
  * Description:<br>
  * 设置属性 categoryCode
  * </p>
  * @param categoryCode
  */
 public void setCategoryCode(String categoryCode){
	 // All category* properties share categoryBean, so together they always describe one category.
	 categoryBean.setCategoryCode(categoryCode);
 }

 public String getCategoryCode(){
   return this.format(categoryBean.getCategoryCode());
 }
 
 /**
  * <p>
  * Description:<br>
  * 设置属性 categoryName
  * </p>
  * @param categoryName
  */
 public void setCategoryName(String categoryName){
	 categoryBean.setCategoryName(categoryName);
 }

 public String getCategoryName(){
   return this.format(categoryBean.getCategoryName());
 }
 /**
  * <p>
  * Description:<br>
  * 设置属性 categoryType
  * </p>
  * @param categoryType
  */
 public void setCategoryType(String categoryType){
	 categoryBean.setCategoryType(categoryType);
 }

 public String getCategoryType(){
   return this.format(categoryBean.getCategoryType());
 }
 /**
  * <p>
  * Description:<br>
  * 设置属性 categoryKind
  * </p>
  * @param categoryKind
  */
 public void setCategoryKind(String categoryKind){
	 categoryBean.setCategoryKind(categoryKind);
 }

 public String getCategoryKind(){
   return this.format(categoryBean.getCategoryKind());
 }
 /**
  * <p>
  * Description:<br>
  * 设置属性 defaultCodeId
  * </p>
  * @param defaultCodeId
  */
 public void setDefaultCodeId(String defaultCodeId){
	 categoryBean.setDefaultCodeId(defaultCodeId);
 }

 public String getDefaultCodeId(){
   return this.format(categoryBean.getDefaultCodeId());
 }

  /**
   * <p>
   * Description:<br>
   * 格式化所有属性的输出信息
   * </p>
   * @return
   */
  public String toString(){

         // Writes one "name : label = [value]" line per property, each ending in a newline. Values
         // come from the getters, so they appear formatted.
         StringBuffer sb = new StringBuffer();

         String nStr ="\n";

         sb.append("categoryId : 字典类型ID = "+"["+this.getCategoryId()+"]"+nStr);
         sb.append("colnm : 列名 = "+"["+this.getColnm()+"]"+nStr);
         sb.append("operlist : 操作列表 = "+"["+this.getOperlist()+"]"+nStr);
         sb.append("tnm : 表名 = "+"["+this.getTnm()+"]"+nStr);
         sb.append("usedid : 应用ID = "+"["+this.getUsedid()+"]"+nStr);
         sb.append("canUpdate : 是否被允许修改 = "+"["+this.getCanUpdate()+"]"+nStr);
         sb.append("canInvalid : 是否被允许失效 = "+"["+this.getCanInvalid()+"]"+nStr);
         sb.append("canInvalidName : 是否被允许失效名称 = "+"["+this.getCanInvalidName()+"]"+nStr);
         sb.append("canDelete : 是否被允许删除 = "+"["+this.getCanDelete()+"]"+nStr);
         sb.append("canDeleteName : 是否被允许删除名称 = "+"["+this.getCanDeleteName()+"]"+nStr);
         sb.append("canUpdateName : 是否被允许修改名称 = "+"["+this.getCanUpdateName()+"]"+nStr);
         sb.append("categoryCode : 种类代码 = "+"["+this.getCategoryCode()+"]"+nStr);
         sb.append("categoryName : 种类名称 = "+"["+this.getCategoryName()+"]"+nStr);
         sb.append("categoryType : 类型 = "+"["+this.getCategoryType()+"]"+nStr);
         sb.append("categoryKind : 类型形式，如平面、树状等 = "+"["+this.getCategoryKind()+"]"+nStr);
         sb.append("defaultCodeId : 数据字典默认值 = "+"["+this.getDefaultCodeId()+"]"+nStr);
         
         return sb.toString();

  }

  /**
   * No checks are made here, so every form is reported valid.
   */
  public boolean isValid () {
      return true;

  }

}
