/*
 * Holds one code-dictionary record as plain string properties, each matching the column named in
 * its field comment, with a getter and setter pair per field. Values are stored and returned
 * exactly as given, with no validation or conversion, so order numbers and flag-like values such
 * as sequence, favorite and enabled stay text. Implementing Serializable lets instances be written
 * with standard Java serialization.
 */
package org.solvelor.application.console.code.bean;

import java.io.Serializable;

/**
 * 代码数据对象
 */
public class CodeBean  implements Serializable  {

    /**
     * 字典ID[CODE_ID]
     */
    private String codeId;

    /**
     * 种类ID[CATEGORY_ID]
     */
    private String categoryId;

    /**
     * 字典名称[NAME]
     */
    private String name;

    /**
     * 字典值[VALUE]
     */
    private String value;

    /**
     * 顺序[SEQUENCE]
     */
    private String sequence;

    /**
     * 是否默认显示[FAVORITE]
     */
    private String favorite;

    /**
     * 是否可用[ENABLED]
     */
    private String enabled;

    /**
     * 备注[COMM]
     */
    private String comm;

    /**
     * 父级字典ID[P_CODE_ID]
     */
    private String pCodeId;

    /**
     * 树路径[TREE_PATH]
     */
    private String treePath;

    /**
     * Every field starts as null, and callers fill the record through the setters afterwards;
     * CodeForm creates its beans this way and populates them piece by piece.
     */
    public CodeBean() {
    }


    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }    
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }    
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }    
    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }    
    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getSequence() {
        return sequence;
    }    
    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getFavorite() {
        return favorite;
    }    
    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getEnabled() {
        return enabled;
    }    
    public void setComm(String comm) {
        this.comm = comm;
    }

    public String getComm() {
        return comm;
    }    
    /**
     * Standard JavaBeans introspection derives the property name PCodeId from these accessors,
     * because the first two letters are capitals, so tools binding by property name must use that
     * spelling rather than the field name pCodeId.
     */
    public void setPCodeId(String pCodeId) {
        this.pCodeId = pCodeId;
    }

    public String getPCodeId() {
        return pCodeId;
    }    
    public void setTreePath(String treePath) {
        this.treePath = treePath;
    }

    public String getTreePath() {
        return treePath;
    }    


}
