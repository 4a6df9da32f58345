/*
 * Backs a view of one category-usage record by spreading its data over several holder objects. The
 * five usage fields are delegated to a wrapped CodeUsedBean, each of six permission flags is kept
 * as the name of its own CodeBean, and the category details live in a CategoryBean. Setters write
 * straight into these holders, while every getter passes the stored value through the inherited
 * format method before returning it. A separate raw list carries several usage records for list
 * views. Replacing the wrapped bean through setbean changes what the usage getters read, whereas
 * the flag and category holders have no setters and stay fixed for the life of the form.
 */
package org.solvelor.application.console.codeused.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.category.bean.CategoryBean;
import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/*
 * 字典类型应用视图类
 */
public class CodeUsedForm extends AbstractForm
{
  /**
   * Created eagerly so the delegating setters work right after construction; it must never be
   * replaced with null, or every usage accessor throws NullPointerException.
   */
  private CodeUsedBean bean = new CodeUsedBean();
  /**
   * Each permission flag uses only the name property of its own CodeBean instance, so the six
   * flags never share storage and setting one leaves the others untouched.
   */
  private CodeBean canUpdateNameBean=new CodeBean();
  private CodeBean canUpdateBean = new CodeBean(); 
  private CodeBean canInvalidBean = new CodeBean(); 
  private CodeBean canDeleteNameBean=new CodeBean();
  private CodeBean canInvalidNameBean=new CodeBean();
  private CodeBean canDeleteBean = new CodeBean(); 
  /**
   * Only the code, name, type, kind and default code ID properties of this holder are read or
   * written by this form.
   */
  private CategoryBean categoryBean =new CategoryBean();
  /**
   * A raw list, so element types are not checked; the setter stores the caller's list reference,
   * so later changes made through that reference show up here.
   */
  private ArrayList codeUsedList = new ArrayList();
  public void setCodeUsedList(ArrayList codeUsedlist)
  {
    this.codeUsedList = codeUsedlist;
  }
  public ArrayList getCodeUsedList()
  {
    return this.codeUsedList;
  }
  /**
   * Stores the given reference itself, so the caller and the form then share one bean and edits
   * through either are seen by both.
   */
  public void setbean(CodeUsedBean b)
  {
    this.bean = b;
  }
  public CodeUsedBean getbean()
  {
    return this.bean;
  }
  //应用ID
  public void setUsedid(String usedid)
  {
    this.bean.setUsedid(usedid);
  }
  public String getUsedid()
  {
    // Reads through format, so the result may differ from what was set; getbean().getUsedid()
    // gives the unformatted value.
    return format(this.bean.getUsedid());
  }
  //字典类型ID
  public void setCategoryId(String categoryId)
  {
    this.bean.setCategoryId(categoryId);
  }
  public String getCategoryId()
  {
    return format(this.bean.getCategoryId());
  }
  //表名
  public void setTnm(String tnm)
  {
    this.bean.setTnm(tnm);
  }
  public String getTnm()
  {
    return format(this.bean.getTnm());
  }
  //列名
  public void setColnm(String colnm)
  {
    this.bean.setColnm(colnm);
  }
  public String getColnm()
  {
    return format(this.bean.getColnm());
  }
  //操作列表
  public void setOperlist(String operlist)
  {
    this.bean.setOperlist(operlist);
  }
  public String getOperlist()
  {
    return format(this.bean.getOperlist());
  }
  //是否被允许修改名称
  public void setCanUpdateName(String canUpdateName)
  {
    this.canUpdateNameBean.setName(canUpdateName);
  }
  public String getCanUpdateName()
  {
    return format(this.canUpdateNameBean.getName());
  }
  //是否被允许修改
  public void setCanUpdate(String canUpdate)
  {
    this.canUpdateBean.setName(canUpdate);
  }
  public String getCanUpdate()
  {
    return format(this.canUpdateBean.getName());
  }
  //是否被允许失效
  public void setCanInvalid(String canInvalid)
  {
    this.canInvalidBean.setName(canInvalid);
  }
  public String getCanInvalid()
  {
    return format(this.canInvalidBean.getName());
  }
  //是否被允许删除名称
  public void setCanDeleteName(String canDeleteName)
  {
    this.canDeleteNameBean.setName(canDeleteName);
  }
  public String getCanDeleteName()
  {
    return format(this.canDeleteNameBean.getName());
  }
  //是否被允许失效名称
  public void setCanInvalidName(String canInvalidName)
  {
    this.canInvalidNameBean.setName(canInvalidName);
  }
  public String getCanInvalidName()
  {
    return format(this.canInvalidNameBean.getName());
  }
  //是否被允许删除
  public void setCanDelete(String canDelete)
  {
    this.canDeleteBean.setName(canDelete);
  }
  public String getCanDelete()
  {
    return format(this.canDeleteBean.getName());
  }
  //种类代码
  public void setCategoryCode(String categoryCode)
  {
    this.categoryBean.setCategoryCode(categoryCode);
  }
  public String getCategoryCode()
  {
    return format(this.categoryBean.getCategoryCode());
  }
  //种类名称
  public void setCategoryName(String categoryName)
  {
    this.categoryBean.setCategoryName(categoryName);
  }
  public String getCategoryName()
  {
    return format(this.categoryBean.getCategoryName());
  }
  //类型
  public void setCategoryType(String categoryType)
  {
    this.categoryBean.setCategoryType(categoryType);
  }
  public String getCategoryType()
  {
    return format(this.categoryBean.getCategoryType());
  }
  //类型形式，如平面、树状等
  public void setCategoryKind(String categoryKind)
  {
    this.categoryBean.setCategoryKind(categoryKind);
  }
  public String getCategoryKind()
  {
    return format(this.categoryBean.getCategoryKind());
  }
  //数据字典默认值
  public void setDefaultCodeId(String defaultCodeId)
  {
    this.categoryBean.setDefaultCodeId(defaultCodeId);
  }
  public String getDefaultCodeId()
  {
    return format(this.categoryBean.getDefaultCodeId());
  }
  //判断目标的合法性
  public boolean isValid()
  {
    // Performs no checks: every state of the form, including one with all properties null, is
    // reported as valid.
    return true;
  }
  public String toString()
  {
    // Emits one line per property in the shape "key : label = [value]" plus a newline, sixteen
    // lines in all, using the formatted getters; the usage list is left out.
    StringBuffer sb =new StringBuffer();
    String nStr = "\n";
    sb.append("usedid : 应用ID = [" + getUsedid()+ "]"+nStr);
    sb.append("categoryId : 字典类型ID = [" + getCategoryId()+ "]"+nStr);
    sb.append("tnm : 表名 = [" + getTnm()+ "]"+nStr);
    sb.append("colnm : 列名 = [" + getColnm()+ "]"+nStr);
    sb.append("operlist : 操作列表 = [" + getOperlist()+ "]"+nStr);
    sb.append("canUpdateName : 是否被允许修改名称 = [" + getCanUpdateName()+ "]"+nStr);
    sb.append("canUpdate : 是否被允许修改 = [" + getCanUpdate()+ "]"+nStr);
    sb.append("canInvalid : 是否被允许失效 = [" + getCanInvalid()+ "]"+nStr);
    sb.append("canDeleteName : 是否被允许删除名称 = [" + getCanDeleteName()+ "]"+nStr);
    sb.append("canInvalidName : 是否被允许失效名称 = [" + getCanInvalidName()+ "]"+nStr);
    sb.append("canDelete : 是否被允许删除 = [" + getCanDelete()+ "]"+nStr);
    sb.append("categoryCode : 种类代码 = [" + getCategoryCode()+ "]"+nStr);
    sb.append("categoryName : 种类名称 = [" + getCategoryName()+ "]"+nStr);
    sb.append("categoryType : 类型 = [" + getCategoryType()+ "]"+nStr);
    sb.append("categoryKind : 类型形式，如平面、树状等 = [" + getCategoryKind()+ "]"+nStr);
    sb.append("defaultCodeId : 数据字典默认值 = [" + getDefaultCodeId()+ "]"+nStr);
    return sb.toString();
  }

}
