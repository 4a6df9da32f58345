/*
 * Flattens a code relation and the dictionary and category details around it into one set of
 * string properties. Apart from the bean and list accessors, each setter writes the raw value into
 * one of several inner beans and each getter reads it back through the inherited format(), so a
 * read may differ from what was set. The code side and the data side use separate bean instances,
 * so same-named properties on the two sides never share a value. CodeRelation reads the code ID
 * and data ID list from here when it builds SQL.
 */
package org.solvelor.application.epb.coderelation.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.category.bean.CategoryBean;
import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class CodeRelationForm extends AbstractForm {
    /**
     * Holds the two values that map to bas_code_relation columns; getCodeId and getDataId read
     * through it, so replacing it with setbean changes both.
     */
    private CodeRelationBean bean = new CodeRelationBean();
    /**
     * Code-side dictionary entry; only its category ID, name, value, sequence, enabled flag and
     * parent ID are exposed here.
     */
    private CodeBean codeBean = new CodeBean();
    /**
     * Only its name is used, as the data side's enabled name; the data-side enabled flag itself
     * lives in datacodeBean.
     */
    private CodeBean dataenabledBean = new CodeBean();
    /**
     * Data-side counterpart of codeBean, exposing the same six properties under Data-prefixed
     * names.
     */
    private CodeBean datacodeBean = new CodeBean();
    /**
     * Only its name is used, as the data-side category type name.
     */
    private CodeBean datatypeBean = new CodeBean();
    /**
     * Data-side category details: name, type, code and kind.
     */
    private CategoryBean datacategoryBean = new CategoryBean();
    /**
     * Only its name is used, as the data-side favorite name.
     */
    private CodeBean datafavoriteBean = new CodeBean();
    /**
     * Only its name is used, as the code-side category type name.
     */
    private CodeBean typeBean = new CodeBean();
    /**
     * Only its name is used; getEnabledName reads it while getEnabled reads the flag from
     * codeBean, so the two are set separately.
     */
    private CodeBean enabledBean = new CodeBean();
    /**
     * Data-side parent entry; only its name and value are exposed.
     */
    private CodeBean datapCodeBean = new CodeBean();
    /**
     * Only its name is used, as the code-side favorite name.
     */
    private CodeBean favoriteBean = new CodeBean();
    /**
     * Code-side category details: name, type, code and kind.
     */
    private CategoryBean categoryBean = new CategoryBean();
    /**
     * Code-side parent entry; only its name and value are exposed, while the parent ID is kept in
     * codeBean.
     */
    private CodeBean pCodeBean = new CodeBean();
    // 定义一个ArrayList
    private ArrayList al = new ArrayList();
    

    public void setCodeRelationList(ArrayList al) {
        this.al = al;
    }

    public ArrayList getCodeRelationList() {
        return this.al;
    }
    

    /**
     * Replaces the relation bean; a null bean makes setCodeId, getCodeId, getDataId and toString
     * throw NullPointerException when they call into it.
     */
    public void setbean(CodeRelationBean bean) {
        this.bean = bean;
    }

    public CodeRelationBean getbean() {
        return this.bean;
    }

    /** 字典ID */
    public void setCodeId(String codeId) {
        bean.setCodeId(codeId);
    }

    /** 字典ID */
    public String getCodeId() {
        // The formatted value is what CodeRelation quotes into SQL, so what format() returns for a
        // missing value is what reaches the statement.
        return format(bean.getCodeId());
    }

    /** 数据ID */
    public void setDataId(String dataId) {
        bean.setDataId(dataId);
    }

    /** 数据ID */
    public String getDataId() {
        // Read by CodeRelation.codeAddDatas as a comma-separated list of data IDs, each optionally
        // wrapped in single quotes.
        return format(bean.getDataId());
    }

    /** 种类ID */
    public void setCategoryId(String categoryId) {
        // Stored in codeBean, not in categoryBean; removeByCategoryId takes its category ID as a
        // parameter rather than from here.
        codeBean.setCategoryId(categoryId);
    }

    /** 种类ID */
    public String getCategoryId() {
        return format(codeBean.getCategoryId());
    }

    /** 字典名称 */
    public void setName(String name) {
        codeBean.setName(name);
    }

    /** 字典名称 */
    public String getName() {
        return format(codeBean.getName());
    }

    /** 字典值 */
    public void setValue(String value) {
        codeBean.setValue(value);
    }

    /** 字典值 */
    public String getValue() {
        return format(codeBean.getValue());
    }

    /** 顺序 */
    public void setSequence(String sequence) {
        codeBean.setSequence(sequence);
    }

    /** 顺序 */
    public String getSequence() {
        return format(codeBean.getSequence());
    }

    /** 是否可用 */
    public void setEnabled(String enabled) {
        codeBean.setEnabled(enabled);
    }

    /** 是否可用 */
    public String getEnabled() {
        return format(codeBean.getEnabled());
    }

    /** 父级字典ID */
    public void setPCodeId(String pCodeId) {
        codeBean.setPCodeId(pCodeId);
    }

    /** 父级字典ID */
    public String getPCodeId() {
        return format(codeBean.getPCodeId());
    }

    /** 是否可用 */
    public void setDataEnabledName(String dataEnabledName) {
        dataenabledBean.setName(dataEnabledName);
    }

    /** 是否可用 */
    public String getDataEnabledName() {
        return format(dataenabledBean.getName());
    }

    /** 种类ID */
    public void setDataCategoryId(String dataCategoryId) {
        // Goes to datacodeBean, so it stays independent of getCategoryId even though both hold
        // category IDs.
        datacodeBean.setCategoryId(dataCategoryId);
    }

    /** 种类ID */
    public String getDataCategoryId() {
        return format(datacodeBean.getCategoryId());
    }

    /** 字典名称 */
    public void setDataName(String dataName) {
        datacodeBean.setName(dataName);
    }

    /** 字典名称 */
    public String getDataName() {
        return format(datacodeBean.getName());
    }

    /** 字典值 */
    public void setDataValue(String dataValue) {
        datacodeBean.setValue(dataValue);
    }

    /** 字典值 */
    public String getDataValue() {
        return format(datacodeBean.getValue());
    }

    /** 顺序 */
    public void setDataSequence(String dataSequence) {
        datacodeBean.setSequence(dataSequence);
    }

    /** 顺序 */
    public String getDataSequence() {
        return format(datacodeBean.getSequence());
    }

    /** 是否可用 */
    public void setDataEnabled(String dataEnabled) {
        datacodeBean.setEnabled(dataEnabled);
    }

    /** 是否可用 */
    public String getDataEnabled() {
        return format(datacodeBean.getEnabled());
    }

    /** 父级字典ID */
    public void setDataPCodeId(String dataPCodeId) {
        datacodeBean.setPCodeId(dataPCodeId);
    }

    /** 父级字典ID */
    public String getDataPCodeId() {
        return format(datacodeBean.getPCodeId());
    }

    /** 种类类型名称 */
    public void setDataCategoryTypeName(String dataCategoryTypeName) {
        datatypeBean.setName(dataCategoryTypeName);
    }

    /** 种类类型名称 */
    public String getDataCategoryTypeName() {
        return format(datatypeBean.getName());
    }

    /** 种类名称 */
    public void setDataCategoryName(String dataCategoryName) {
        // Stored on datacategoryBean; getCategoryName reads categoryBean instead.
        datacategoryBean.setCategoryName(dataCategoryName); 
    }

    /** 种类名称 */
    public String getDataCategoryName() {
        return format(datacategoryBean.getCategoryName());
    }

    /** 种类类型 */
    public void setDataCategoryType(String dataCategoryType) {
        datacategoryBean.setCategoryType(dataCategoryType);
    }

    /** 种类类型 */
    public String getDataCategoryType() {
        return format(datacategoryBean.getCategoryType());
    }

    /** 种类代码 */
    public void setDataCategoryCode(String dataCategoryCode) {
        datacategoryBean.setCategoryCode(dataCategoryCode);
    }

    /** 种类代码 */
    public String getDataCategoryCode() {
        return format(datacategoryBean.getCategoryCode());
    }

    /** 显示类型 */
    public void setDataCategoryKind(String dataCategoryKind) {
        datacategoryBean.setCategoryKind(dataCategoryKind);
    }

    /** 显示类型 */
    public String getDataCategoryKind() {
        return format(datacategoryBean.getCategoryKind());
    }

    /** 是否默认显示 */
    public void setDataFavoriteName(String dataFavoriteName) {
        datafavoriteBean.setName(dataFavoriteName);
    }

    /** 是否默认显示 */
    public String getDataFavoriteName() {
        return format(datafavoriteBean.getName());
    }   
    
    /** 种类类型名称 */
    public void setCategoryTypeName(String categoryTypeName) {
        // Stored as the name of typeBean; datatypeBean holds the data-side equivalent.
        typeBean.setName(categoryTypeName);
    }

    /** 种类类型名称 */
    public String getCategoryTypeName() {
        return format(typeBean.getName());
    }  

    /** 是否可用 */
    public void setEnabledName(String enabledName) {
        enabledBean.setName(enabledName);
    }

    /** 是否可用 */
    public String getEnabledName() {
        return format(enabledBean.getName());
    }  
    
    /** 上级字典名称 */
    public void setDataPName(String dataPName) {
        // datapCodeBean keeps the parent's name and value; the data-side parent ID sits in
        // datacodeBean via setDataPCodeId.
        datapCodeBean.setName(dataPName);
    }

    /** 上级字典名称 */
    public String getDataPName() {
        return format(datapCodeBean.getName());
    }   
    
    /** 上级字典值 */
    public void setDataPValue(String dataPValue) {
        datapCodeBean.setValue(dataPValue);
    }

    /** 上级字典值 */
    public String getDataPValue() {
        return format(datapCodeBean.getValue());
    }
    
    /** 是否默认显示 */
    public void setFavoriteName(String favoriteName) {
        favoriteBean.setName(favoriteName);
    }

    /** 是否默认显示 */
    public String getFavoriteName() {
        return format(favoriteBean.getName());
    }   
    
    /** 种类名称 */
    public void setCategoryName(String categoryName) {
        categoryBean.setCategoryName(categoryName);
    }

    /** 种类名称 */
    public String getCategoryName() {
        return format(categoryBean.getCategoryName());
    }   
    
    /** 种类类型 */
    public void setCategoryType(String categoryType) {
        categoryBean.setCategoryType(categoryType);
    }

    /** 种类类型 */
    public String getCategoryType() {
        return format(categoryBean.getCategoryType());
    }   
    
    /** 种类代码 */
    public void setCategoryCode(String categoryCode) {
        categoryBean.setCategoryCode(categoryCode);
    }

    /** 种类代码 */
    public String getCategoryCode() {
        return format(categoryBean.getCategoryCode());
    }   
    
    /** 显示类型 */
    public void setCategoryKind(String categoryKind) {
        categoryBean.setCategoryKind(categoryKind);
    }

    /** 显示类型 */
    public String getCategoryKind() {
        return format(categoryBean.getCategoryKind());
    }   
    
    /** 上级字典名称 */
    public void setPName(String pName) {
        pCodeBean.setName(pName);
    }

    /** 上级字典名称 */
    public String getPName() {
        return format(pCodeBean.getName());
    }   
    
    /** 上级字典值 */
    public void setPValue(String pValue) {
        pCodeBean.setValue(pValue);
    }

    /** 上级字典值 */
    public String getPValue() {
        return format(pCodeBean.getValue());
    }    

    @Override
    public String toString() {
        // Prints every property except the result list, one per line as name : label = [value],
        // going through the getters so each value appears after format().
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("codeId : 字典ID = [" + getCodeId() + "]" + nStr);
        sb.append("dataId : 数据ID = [" + getDataId() + "]" + nStr);
        sb.append("categoryId : 种类ID = [" + getCategoryId() + "]" + nStr);
        sb.append("name : 字典名称 = [" + getName() + "]" + nStr);
        sb.append("value : 字典值 = [" + getValue() + "]" + nStr);
        sb.append("sequence : 顺序 = [" + getSequence() + "]" + nStr);
        sb.append("enabled : 是否可用 = [" + getEnabled() + "]" + nStr);
        sb.append("pCodeId : 父级字典ID = [" + getPCodeId() + "]" + nStr);
        sb.append("dataEnabledName : 是否可用 = [" + getDataEnabledName() + "]" + nStr);
        sb.append("dataCategoryId : 种类ID = [" + getDataCategoryId() + "]" + nStr);
        sb.append("dataName : 字典名称 = [" + getDataName() + "]" + nStr);
        sb.append("dataValue : 字典值 = [" + getDataValue() + "]" + nStr);
        sb.append("dataSequence : 顺序 = [" + getDataSequence() + "]" + nStr);
        sb.append("dataEnabled : 是否可用 = [" + getDataEnabled() + "]" + nStr);
        sb.append("dataPCodeId : 父级字典ID = [" + getDataPCodeId() + "]" + nStr);
        sb.append("dataCategoryTypeName : 种类类型名称 = [" + getDataCategoryTypeName() + "]" + nStr);
        sb.append("dataCategoryName : 种类名称 = [" + getDataCategoryName() + "]" + nStr);
        sb.append("dataCategoryType : 种类类型 = [" + getDataCategoryType() + "]" + nStr);
        sb.append("dataCategoryCode : 种类代码 = [" + getDataCategoryCode() + "]" + nStr);
        sb.append("dataCategoryKind : 显示类型 = [" + getDataCategoryKind() + "]" + nStr);
        sb.append("dataFavoriteName : 是否默认显示 = [" + getDataFavoriteName() + "]" + nStr);
        sb.append("categoryTypeName : 种类类型名称 = [" + getCategoryTypeName() + "]" + nStr);
        sb.append("enabledName : 是否可用 = [" + getEnabledName() + "]" + nStr);
        sb.append("dataPName : 父级字典名称 = [" + getDataPName() + "]" + nStr);
        sb.append("dataPValue : 父级字典值 = [" + getDataPValue() + "]" + nStr);
        sb.append("favoriteName : 是否默认显示 = [" + getFavoriteName() + "]" + nStr);
        sb.append("categoryName : 种类名称 = [" + getCategoryName() + "]" + nStr);
        sb.append("categoryType : 种类类型 = [" + getCategoryType() + "]" + nStr);
        sb.append("categoryCode : 种类代码 = [" + getCategoryCode() + "]" + nStr);
        sb.append("categoryKind : 显示类型 = [" + getCategoryKind() + "]" + nStr);
        sb.append("pName : 父级字典名称 = [" + getPName() + "]" + nStr);
        sb.append("pValue : 父级字典值 = [" + getPValue() + "]" + nStr);
        return sb.toString();
    }

    /**
     * Returns true for any contents, including an empty code ID or data ID list.
     */
    public boolean isValid() {
        // ここにBeanの整合性チェックを記述（なければtrueを返すだけ）
        return true;
    }
}
