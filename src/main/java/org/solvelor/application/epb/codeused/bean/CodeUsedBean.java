package org.solvelor.application.epb.codeused.bean;

import java.io.Serializable;

/**
 * Plain Serializable holder for one code-usage record. Setters store values as given, including
 * null, without checks. The fixed serialVersionUID lets earlier serialized instances still
 * deserialize after compatible changes to the class.
 */
public class CodeUsedBean implements Serializable{

    public CodeUsedBean() {
    }

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1793399027L;

    
    
    /**
    * ID for field:categoryId. 字典类型ID
    */
    private  String categoryId;
    /**
    * ID for field:colnm. 列名
    */
    private  String colnm;
    /**
    * ID for field:operlist. 操作列表
    */
    private  String operlist;
    /**
    * ID for field:tnm. 表名
    */
    private  String tnm;
    /**
    * ID for field:usedid. 应用ID
    */
    private  String usedid;

    /**
     * <p>
     * Description:<br>
     * 设置属性 categoryId
     * </p>
     * @param categoryId
     */
    public void setCategoryId(String categoryId){
         this.categoryId =categoryId;
    }

    public String getCategoryId(){
         return categoryId;
    }
    
    /**
     * <p>
     * Description:<br>
     * 设置属性 colnm
     * </p>
     * @param colnm
     */
    public void setColnm(String colnm){
         this.colnm =colnm;
    }

    public String getColnm(){
         return colnm;
    }
    
    /**
     * <p>
     * Description:<br>
     * 设置属性 operlist
     * </p>
     * @param operlist
     */
    public void setOperlist(String operlist){
         this.operlist =operlist;
    }

    public String getOperlist(){
         return operlist;
    }
    
    /**
     * <p>
     * Description:<br>
     * 设置属性 tnm
     * </p>
     * @param tnm
     */
    public void setTnm(String tnm){
         this.tnm =tnm;
    }

    public String getTnm(){
         return tnm;
    }
    
    /**
     * <p>
     * Description:<br>
     * 设置属性 usedid
     * </p>
     * @param usedid
     */
    public void setUsedid(String usedid){
         this.usedid =usedid;
    }

    public String getUsedid(){
         return usedid;
    }
    
}
