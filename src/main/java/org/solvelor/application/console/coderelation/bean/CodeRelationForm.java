/*
 * Collects one code-relation record and the descriptive values shown with it into a single object
 * of String properties. The two keys go into a CodeRelationBean. Every other setter writes into
 * one of several embedded CategoryBean or CodeBean instances, chosen by the property's name
 * prefix, and every getter reads its value back through the inherited format method. toString
 * lists the properties one per line, and a separate list field can carry further entries. All
 * embedded beans are created with the form, so any getter can be called before a setter.
 */
package org.solvelor.application.console.coderelation.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.category.bean.CategoryBean;
import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 字典关联管理实现Form接口
 */
public class CodeRelationForm extends AbstractForm {
    /**
     * Holds codeId and dataId; setbean replaces it, and after that setCodeId and setDataId write
     * into the new object.
     */
    private CodeRelationBean bean = new CodeRelationBean(); // 字典关联管理JavaBean
    /**
     * Backs the data-prefixed category name, type, code and kind; it is kept apart from
     * categoryBean, so the two sets of category values never overwrite each other.
     */
    private CategoryBean datacategoryBean = new CategoryBean(); // 种类信息JavaBean
    /**
     * Backs categoryId, name, value, sequence, enabled and pCodeId; its data-prefixed counterpart
     * is datacodeBean.
     */
    private CodeBean codeBean = new CodeBean(); // 字典信息JavaBean
    /**
     * typeBean, enabledBean, datatypeBean, dataenabledBean, datafavoriteBean and favoriteBean each
     * store only a name, while datapCodeBean and pCodeBean store both a name and a value.
     */
    private CodeBean typeBean = new CodeBean(); // 字典信息JavaBean
    private CodeBean enabledBean = new CodeBean(); // 字典信息JavaBean
    private CodeBean datapCodeBean = new CodeBean(); // 字典信息JavaBean
    private CodeBean datatypeBean = new CodeBean(); // 字典信息JavaBean
    private CodeBean dataenabledBean = new CodeBean(); // 字典信息JavaBean
    private CodeBean datafavoriteBean = new CodeBean(); // 字典信息JavaBean
    private CodeBean pCodeBean = new CodeBean(); // 字典信息JavaBean
    private CodeBean favoriteBean = new CodeBean(); // 字典信息JavaBean
    /**
     * Backs the unprefixed category name, type, code and kind.
     */
    private CategoryBean categoryBean = new CategoryBean(); // 种类信息JavaBean
    /**
     * Backs the data-prefixed categoryId, name, value, sequence, enabled and pCodeId.
     */
    private CodeBean datacodeBean = new CodeBean(); // 字典信息JavaBean
    /**
     * Starts as an empty ArrayList; setCodeRelationList stores whatever reference it is given,
     * including null or a list the caller keeps using.
     */
    private ArrayList codeRelationList = new ArrayList(); // CodeRelationForm

    public CodeRelationForm() {
    }

    // 设置字典关联管理List
    public void setCodeRelationList(ArrayList codeRelationList) {
        this.codeRelationList = codeRelationList;
    }

    // 获得字典关联管理List
    public ArrayList getCodeRelationList() {
        return this.codeRelationList;
    }

    // 设置字典关联管理JavaBean
    public void setbean(CodeRelationBean bean) {
        // Stores the reference, not a copy, so edits through the form and through the caller's
        // bean reach the same object; after setbean(null), the codeId and dataId getters and
        // setters throw NullPointerException.
        this.bean = bean;
    }

    // 获得字典关联管理JavaBean
    public CodeRelationBean getbean() {
        // Returns the live bean, so changing it changes what getCodeId and getDataId read.
        return this.bean;
    }

    // 字典ID
    public void setCodeId(String codeId) {
        bean.setCodeId(codeId);
    }

    public String getCodeId() {
        // Reads through format, as every getter in this form does; the unformatted value is
        // available from getbean().
        return format(bean.getCodeId());
    }

    // 数据ID
    public void setDataId(String dataId) {
        bean.setDataId(dataId);
    }

    public String getDataId() {
        return format(bean.getDataId());
    }

    // 种类名称
    public void setDataCategoryName(String dataCategoryName) {
        datacategoryBean.setCategoryName(dataCategoryName);
    }

    public String getDataCategoryName() {
        return format(datacategoryBean.getCategoryName());
    }

    // 种类类型
    public void setDataCategoryType(String dataCategoryType) {
        datacategoryBean.setCategoryType(dataCategoryType);
    }

    public String getDataCategoryType() {
        return format(datacategoryBean.getCategoryType());
    }

    // 种类代码
    public void setDataCategoryCode(String dataCategoryCode) {
        datacategoryBean.setCategoryCode(dataCategoryCode);
    }

    public String getDataCategoryCode() {
        return format(datacategoryBean.getCategoryCode());
    }

    // 显示类型
    public void setDataCategoryKind(String dataCategoryKind) {
        datacategoryBean.setCategoryKind(dataCategoryKind);
    }

    public String getDataCategoryKind() {
        return format(datacategoryBean.getCategoryKind());
    }

    // 种类ID
    public void setCategoryId(String categoryId) {
        // categoryId is stored in codeBean, whereas categoryName, type, code and kind go to
        // categoryBean; in the same way, dataCategoryId goes to datacodeBean.
        codeBean.setCategoryId(categoryId);
    }

    public String getCategoryId() {
        return format(codeBean.getCategoryId());
    }

    // 字典名称
    public void setName(String name) {
        codeBean.setName(name);
    }

    public String getName() {
        return format(codeBean.getName());
    }

    // 字典值
    public void setValue(String value) {
        codeBean.setValue(value);
    }

    public String getValue() {
        return format(codeBean.getValue());
    }

    // 顺序
    public void setSequence(String sequence) {
        codeBean.setSequence(sequence);
    }

    public String getSequence() {
        return format(codeBean.getSequence());
    }

    // 是否可用
    public void setEnabled(String enabled) {
        codeBean.setEnabled(enabled);
    }

    public String getEnabled() {
        return format(codeBean.getEnabled());
    }

    // 父级字典ID
    public void setPCodeId(String pCodeId) {
        codeBean.setPCodeId(pCodeId);
    }

    public String getPCodeId() {
        return format(codeBean.getPCodeId());
    }

    // 种类类型
    public void setCategoryTypeName(String categoryTypeName) {
        // Writes the name of typeBean, not categoryBean, so this value is independent of
        // getCategoryType.
        typeBean.setName(categoryTypeName);
    }

    public String getCategoryTypeName() {
        return format(typeBean.getName());
    }

    // 是否可用
    public void setEnabledName(String enabledName) {
        // The enabled text lives in enabledBean, separate from the enabled value in codeBean, so
        // setting one leaves the other unchanged.
        enabledBean.setName(enabledName);
    }

    public String getEnabledName() {
        return format(enabledBean.getName());
    }

    // 父级字典名称
    public void setDataPName(String dataPName) {
        // Together with setDataPValue, this fills datapCodeBean's name and value.
        datapCodeBean.setName(dataPName);
    }

    public String getDataPName() {
        return format(datapCodeBean.getName());
    }

    // 父级字典值
    public void setDataPValue(String dataPValue) {
        datapCodeBean.setValue(dataPValue);
    }

    public String getDataPValue() {
        return format(datapCodeBean.getValue());
    }

    // 种类类型
    public void setDataCategoryTypeName(String dataCategoryTypeName) {
        datatypeBean.setName(dataCategoryTypeName);
    }

    public String getDataCategoryTypeName() {
        return format(datatypeBean.getName());
    }

    // 是否可用
    public void setDataEnabledName(String dataEnabledName) {
        dataenabledBean.setName(dataEnabledName);
    }

    public String getDataEnabledName() {
        return format(dataenabledBean.getName());
    }

    // 是否默认显示
    public void setDataFavoriteName(String dataFavoriteName) {
        datafavoriteBean.setName(dataFavoriteName);
    }

    public String getDataFavoriteName() {
        return format(datafavoriteBean.getName());
    }

    // 父级字典名称
    public void setPName(String pName) {
        // The parent name and value live in pCodeBean, apart from the pCodeId stored in codeBean.
        pCodeBean.setName(pName);
    }

    public String getPName() {
        return format(pCodeBean.getName());
    }

    // 父级字典值
    public void setPValue(String pValue) {
        pCodeBean.setValue(pValue);
    }

    public String getPValue() {
        return format(pCodeBean.getValue());
    }

    // 是否默认显示
    public void setFavoriteName(String favoriteName) {
        favoriteBean.setName(favoriteName);
    }

    public String getFavoriteName() {
        return format(favoriteBean.getName());
    }

    // 种类名称
    public void setCategoryName(String categoryName) {
        categoryBean.setCategoryName(categoryName);
    }

    public String getCategoryName() {
        return format(categoryBean.getCategoryName());
    }

    // 种类类型
    public void setCategoryType(String categoryType) {
        categoryBean.setCategoryType(categoryType);
    }

    public String getCategoryType() {
        return format(categoryBean.getCategoryType());
    }

    // 种类代码
    public void setCategoryCode(String categoryCode) {
        categoryBean.setCategoryCode(categoryCode);
    }

    public String getCategoryCode() {
        return format(categoryBean.getCategoryCode());
    }

    // 显示类型
    public void setCategoryKind(String categoryKind) {
        categoryBean.setCategoryKind(categoryKind);
    }

    public String getCategoryKind() {
        return format(categoryBean.getCategoryKind());
    }

    // 种类ID
    public void setDataCategoryId(String dataCategoryId) {
        // Writes to datacodeBean rather than datacategoryBean, so getDataCategoryId and
        // getDataCategoryCode read from different beans.
        datacodeBean.setCategoryId(dataCategoryId);
    }

    public String getDataCategoryId() {
        return format(datacodeBean.getCategoryId());
    }

    // 字典名称
    public void setDataName(String dataName) {
        datacodeBean.setName(dataName);
    }

    public String getDataName() {
        return format(datacodeBean.getName());
    }

    // 字典值
    public void setDataValue(String dataValue) {
        datacodeBean.setValue(dataValue);
    }

    public String getDataValue() {
        return format(datacodeBean.getValue());
    }

    // 顺序
    public void setDataSequence(String dataSequence) {
        datacodeBean.setSequence(dataSequence);
    }

    public String getDataSequence() {
        return format(datacodeBean.getSequence());
    }

    // 是否可用
    public void setDataEnabled(String dataEnabled) {
        datacodeBean.setEnabled(dataEnabled);
    }

    public String getDataEnabled() {
        return format(datacodeBean.getEnabled());
    }

    // 父级字典ID
    public void setDataPCodeId(String dataPCodeId) {
        datacodeBean.setPCodeId(dataPCodeId);
    }

    public String getDataPCodeId() {
        return format(datacodeBean.getPCodeId());
    }

    /**
     * Builds one line per property in the form "key : label = [value]", each ending in a newline,
     * in a fixed order that differs from the field order; codeRelationList is not included. For
     * example, if getCodeId() yields c1, the first line reads codeId : 字典ID = [c1].
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("codeId : " + "字典ID" + " = [" + this.getCodeId() + "]" + nStr);
        sb.append("dataId : " + "数据ID" + " = [" + this.getDataId() + "]" + nStr);
        sb.append("dataCategoryName : " + "种类名称" + " = ["
                + this.getDataCategoryName() + "]" + nStr);
        sb.append("dataCategoryType : " + "种类类型" + " = ["
                + this.getDataCategoryType() + "]" + nStr);
        sb.append("dataCategoryCode : " + "种类代码" + " = ["
                + this.getDataCategoryCode() + "]" + nStr);
        sb.append("dataCategoryKind : " + "显示类型" + " = ["
                + this.getDataCategoryKind() + "]" + nStr);
        sb.append("categoryId : " + "种类ID" + " = [" + this.getCategoryId() + "]"
                + nStr);
        sb.append("name : " + "字典名称" + " = [" + this.getName() + "]" + nStr);
        sb.append("value : " + "字典值" + " = [" + this.getValue() + "]" + nStr);
        sb.append("sequence : " + "顺序" + " = [" + this.getSequence() + "]" + nStr);
        sb.append("enabled : " + "是否可用" + " = [" + this.getEnabled() + "]" + nStr);
        sb.append("pCodeId : " + "父级字典ID" + " = [" + this.getPCodeId() + "]" + nStr);
        sb.append("categoryTypeName : " + "种类类型名称" + " = ["
                + this.getCategoryTypeName() + "]" + nStr);
        sb.append("enabledName : " + "是否可用" + " = [" + this.getEnabledName() + "]"
                + nStr);
        sb.append("dataPName : " + "父级字典名称" + " = [" + this.getDataPName() + "]"
                + nStr);
        sb.append("dataPValue : " + "父级字典值" + " = [" + this.getDataPValue() + "]"
                + nStr);
        sb.append("dataCategoryTypeName : " + "种类类型名称" + " = ["
                + this.getDataCategoryTypeName() + "]" + nStr);
        sb.append("dataEnabledName : " + "是否可用" + " = ["
                + this.getDataEnabledName() + "]" + nStr);
        sb.append("dataFavoriteName : " + "是否默认显示" + " = ["
                + this.getDataFavoriteName() + "]" + nStr);
        sb.append("pName : " + "父级字典名称" + " = [" + this.getPName() + "]" + nStr);
        sb.append("pValue : " + "父级字典值" + " = [" + this.getPValue() + "]" + nStr);
        sb.append("favoriteName : " + "是否默认显示" + " = [" + this.getFavoriteName()
                + "]" + nStr);
        sb.append("categoryName : " + "种类名称" + " = [" + this.getCategoryName()
                + "]" + nStr);
        sb.append("categoryType : " + "种类类型" + " = [" + this.getCategoryType()
                + "]" + nStr);
        sb.append("categoryCode : " + "种类代码" + " = [" + this.getCategoryCode()
                + "]" + nStr);
        sb.append("categoryKind : " + "显示类型" + " = [" + this.getCategoryKind()
                + "]" + nStr);
        sb.append("dataCategoryId : " + "种类ID" + " = ["
                + this.getDataCategoryId() + "]" + nStr);
        sb.append("dataName : " + "字典名称" + " = [" + this.getDataName() + "]" + nStr);
        sb.append("dataValue : " + "字典值" + " = [" + this.getDataValue() + "]" + nStr);
        sb.append("dataSequence : " + "顺序" + " = [" + this.getDataSequence() + "]"
                + nStr);
        sb.append("dataEnabled : " + "是否可用" + " = [" + this.getDataEnabled() + "]"
                + nStr);
        sb.append("dataPCodeId : " + "父级字典ID" + " = [" + this.getDataPCodeId()
                + "]" + nStr);
        return sb.toString();
    }

    /*
     * 判断字典关联管理是否有效 参数：null 返回值：是否有效
     */
    public boolean isValid() {
        // Returns true whatever the properties hold; no field is examined.
        return true;
    }
}
