/*
 * Backs a code-editing form by exposing flat string properties that write into one primary
 * CodeBean or into helper beans holding display text for related records: the enabled flag,
 * category type, parent code, favorite flag and owning category. Setters store the raw string,
 * while each getter passes the stored value through the inherited format method before returning
 * it. A separate untyped list carries a collection of records that is set and read as a whole. The
 * toString method dumps every property, one per line, for inspection.
 */
package org.solvelor.application.console.code.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.category.bean.CategoryBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 代码表单对象
 */
public class CodeForm extends AbstractForm {

	/**
	 * The primary record behind the codeId through treePath properties; setbean replaces this
	 * object, so values set earlier through the flat setters are lost and later ones go into the
	 * new bean.
	 */
	private CodeBean bean = new CodeBean();
    /**
     * Each helper bean uses only one or two of its fields, name, plus value for the parent bean,
     * to carry display text; none is exposed whole, and setbean leaves them untouched.
     */
    private CodeBean enabledBean = new CodeBean();
    private CodeBean typeBean = new CodeBean();
    private CodeBean pCodeBean = new CodeBean();
    private CodeBean favoriteBean = new CodeBean();
    private CategoryBean categoryBean = new CategoryBean();
    /**
     * Raw ArrayList without an element type; setCodeList keeps the caller's own list, so later
     * changes to that list show through getCodeList.
     */
    private ArrayList al = new ArrayList();

    public void setCodeList(ArrayList al) {
        this.al = al;
    }

    public ArrayList getCodeList() {
        return al;
    }    
    
    /**
     * The given bean is stored by reference, so later calls such as setName change the caller's
     * object directly.
     */
    public void setbean(CodeBean bean) {
        this.bean = bean;
    }

    public CodeBean getbean() {
        return this.bean;
    }    
    public void setCodeId(String codeId) {
        bean.setCodeId(codeId);
    } 
    
    /**
     * Getters return the formatted value rather than the raw one, so a view may read something
     * different from what was set; the raw value stays reachable through getbean.
     */
    public String getCodeId() {
        return format(this.bean.getCodeId());
    } 
    public void setCategoryId(String categoryId) {
        bean.setCategoryId(categoryId);
    } 
    
    public String getCategoryId() {
        return format(this.bean.getCategoryId());
    } 
    public void setName(String name) {
        bean.setName(name);
    } 
    
    public String getName() {
        return format(this.bean.getName());
    } 
    public void setValue(String value) {
        bean.setValue(value);
    } 
    
    public String getValue() {
        return format(this.bean.getValue());
    } 
    public void setSequence(String sequence) {
        bean.setSequence(sequence);
    } 
    
    public String getSequence() {
        return format(this.bean.getSequence());
    } 
    public void setFavorite(String favorite) {
        bean.setFavorite(favorite);
    } 
    
    public String getFavorite() {
        return format(this.bean.getFavorite());
    } 
    public void setEnabled(String enabled) {
        bean.setEnabled(enabled);
    } 
    
    public String getEnabled() {
        return format(this.bean.getEnabled());
    } 
    public void setComm(String comm) {
        bean.setComm(comm);
    } 
    
    public String getComm() {
        return format(this.bean.getComm());
    } 
    public void setPCodeId(String pCodeId) {
        bean.setPCodeId(pCodeId);
    } 
    
    public String getPCodeId() {
        return format(this.bean.getPCodeId());
    } 
    public void setTreePath(String treePath) {
        bean.setTreePath(treePath);
    } 
    
    public String getTreePath() {
        return format(this.bean.getTreePath());
    } 

    public void setEnabledName(String enabledName) {
        enabledBean.setName(enabledName);
    }

    public String getEnabledName() {
        return format(this.enabledBean.getName());
    }

    /**
     * The category type name is kept in typeBean, apart from the categoryType held in
     * categoryBean; nothing here keeps the two consistent.
     */
    public void setCategoryTypeName(String categoryTypeName) {
        typeBean.setName(categoryTypeName);
    }

    public String getCategoryTypeName() {
        return format(this.typeBean.getName());
    }

    public void setPName(String pName) {
        pCodeBean.setName(pName);
    }

    public String getPName() {
        return format(this.pCodeBean.getName());
    }

    /**
     * The parent's value shares pCodeBean with the parent's name, so both describe the same parent
     * record.
     */
    public void setPValue(String pValue) {
        pCodeBean.setValue(pValue);
    }

    public String getPValue() {
        return format(this.pCodeBean.getValue());
    }

    public void setFavoriteName(String favoriteName) {
        favoriteBean.setName(favoriteName);
    }

    public String getFavoriteName() {
        return format(this.favoriteBean.getName());
    }

    public void setCategoryName(String categoryName) {
        categoryBean.setCategoryName(categoryName);
    }

    public String getCategoryName() {
        return format(this.categoryBean.getCategoryName());
    }

    /**
     * Category details live in categoryBean, while categoryId is stored on the primary bean; the
     * form does not link or check the two against each other.
     */
    public void setCategoryType(String categoryType) {
        categoryBean.setCategoryType(categoryType);
    }

    public String getCategoryType() {
        return format(this.categoryBean.getCategoryType());
    }

    public void setCategoryCode(String categoryCode) {
        categoryBean.setCategoryCode(categoryCode);
    }

    public String getCategoryCode() {
        return format(this.categoryBean.getCategoryCode());
    }

    public void setCategoryKind(String categoryKind) {
        categoryBean.setCategoryKind(categoryKind);
    }

    public String getCategoryKind() {
        return format(this.categoryBean.getCategoryKind());
    }

    
    
    /**
     * Builds one line per property in the form key : label = [value], using the formatted getters;
     * any new property must be added here too or it is left out of the dump.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("codeId : 字典ID = [" + getCodeId() + "]" + nStr); 
        sb.append("categoryId : 种类ID = [" + getCategoryId() + "]" + nStr); 
        sb.append("name : 字典名称 = [" + getName() + "]" + nStr); 
        sb.append("value : 字典值 = [" + getValue() + "]" + nStr); 
        sb.append("sequence : 顺序 = [" + getSequence() + "]" + nStr); 
        sb.append("favorite : 是否默认显示 = [" + getFavorite() + "]" + nStr); 
        sb.append("enabled : 是否可用 = [" + getEnabled() + "]" + nStr); 
        sb.append("comm : 备注 = [" + getComm() + "]" + nStr); 
        sb.append("pCodeId : 父级字典ID = [" + getPCodeId() + "]" + nStr); 
        sb.append("treePath : 树路径 = [" + getTreePath() + "]" + nStr); 

        sb.append("enabledName : 是否可用 = [" + getEnabledName() + "]" + nStr); 
        sb.append("categoryTypeName : 种类类型名称 = [" + getCategoryTypeName() + "]" + nStr); 
        sb.append("pName : 父级字典名称 = [" + getPName() + "]" + nStr); 
        sb.append("pValue : 父级字典值 = [" + getPValue() + "]" + nStr); 
        sb.append("favoriteName : 是否默认显示 = [" + getFavoriteName() + "]" + nStr); 
        sb.append("categoryName : 种类名称 = [" + getCategoryName() + "]" + nStr);
        sb.append("categoryType : 种类类型 = [" + getCategoryType() + "]" + nStr);
        sb.append("categoryCode : 种类代码 = [" + getCategoryCode() + "]" + nStr);
        sb.append("categoryKind : 显示类型 = [" + getCategoryKind() + "]" + nStr);

        return sb.toString();
    }

    /**
     * Returns true unconditionally, so every combination of values, including a form with nothing
     * set, passes this check.
     */
    public boolean isValid() {

        return true;
    }

}
