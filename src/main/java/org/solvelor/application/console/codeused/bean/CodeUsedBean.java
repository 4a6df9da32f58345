/*
 * Holds one record tying a dictionary category to a table column and an operation list, as five
 * mutable string properties; the class is serializable so the record can be stored or sent as a
 * whole.
 */
package org.solvelor.application.console.codeused.bean;

import java.io.Serializable;

/*
 * 字典类型应用实体类
 */
public class CodeUsedBean
  implements Serializable
{
  private String usedid;//应用ID::usedid
  private String categoryId;//字典类型ID::category_id
  private String tnm;//表名::tnm
  private String colnm;//列名::colnm
  private String operlist;//操作列表::operlist

  /**
   * All five properties start null, and the getters return stored values unchanged, with no
   * formatting.
   */
  public CodeUsedBean(){}

  //应用ID
  public void setUsedid(String usedid)
  {
    this.usedid = usedid;
  }
  public String getUsedid()
  {
    return this.usedid;
  }
  //字典类型ID
  public void setCategoryId(String categoryId)
  {
    this.categoryId = categoryId;
  }
  public String getCategoryId()
  {
    return this.categoryId;
  }
  //表名
  public void setTnm(String tnm)
  {
    this.tnm = tnm;
  }
  public String getTnm()
  {
    return this.tnm;
  }
  //列名
  public void setColnm(String colnm)
  {
    this.colnm = colnm;
  }
  public String getColnm()
  {
    return this.colnm;
  }
  //操作列表
  public void setOperlist(String operlist)
  {
    this.operlist = operlist;
  }
  public String getOperlist()
  {
    return this.operlist;
  }

}
