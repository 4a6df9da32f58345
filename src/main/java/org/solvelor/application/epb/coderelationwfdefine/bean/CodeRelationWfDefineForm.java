package org.solvelor.application.epb.coderelationwfdefine.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.category.bean.CategoryBean;
import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.wfdefine.bean.WfDefineBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * Flattens four beans into one property set. Each accessor reads or writes a field of the wrapped
 * bean rather than a field of its own.
 */
public class CodeRelationWfDefineForm extends AbstractForm {

    /**
     * profile field code relation workflow define instance. [字典关联流程实体]
     */
    private CodeRelationWfDefineBean bean;

    /**
     * profile field code record instance. [字典数据实体]
     */
    private CodeBean codeBean;

    /**
     * profile field category record instance. [种类数据实体]
     */
    private CategoryBean categoryBean;

    /**
     * profile field workflow define instance. [流程定义信息实体]
     */
    private WfDefineBean wfDefineBean;

    /**
     * profile field code relation workflow define list. [字典关联流程列表实体]
     */
    private ArrayList codeRelationWfDefineList = new ArrayList();

    /**
     * contructor descriptor
     */
    public CodeRelationWfDefineForm() {
        // All four beans are created up front so the delegating accessors do not hit a null bean
        // on a new form.
        this.bean = new CodeRelationWfDefineBean();
        this.codeBean = new CodeBean();
        this.categoryBean = new CategoryBean();
        this.wfDefineBean = new WfDefineBean();
    }

    /**
     * set code relation workflow define list.
     */
    public void setCodeRelationWfDefineList(ArrayList codeRelationWfDefineList) {
        // Stores the given reference without copying it. Passing null replaces the initial empty
        // list.
        this.codeRelationWfDefineList = codeRelationWfDefineList;
    }

    /**
     * get code relation workflow define list.
     */
    public ArrayList getCodeRelationWfDefineList() {
        return this.codeRelationWfDefineList;
    }

    /**
     * set code relation workflow define instance.
     */
    public void setbean(CodeRelationWfDefineBean bean) {
        // Replaces the bean that setCodeId, getCodeId, setDataId and getDataId work on. A null
        // argument makes those accessors throw NullPointerException.
        this.bean = bean;
    }

    /**
     * get code relation workflow define instance.
     */
    public CodeRelationWfDefineBean getbean() {
        return this.bean;
    }

    /**
     * set code id.
     */
    public void setCodeId(String codeId) {
        this.bean.setCodeId(codeId);
    }

    /**
     * get code id.
     */
    public String getCodeId() {
        // Getters return the stored value passed through the inherited format(), not the raw
        // field. Read through getbean() to get the raw value.
        return format(this.bean.getCodeId());
    }

    /**
     * set data id.
     */
    public void setDataId(String dataId) {
        this.bean.setDataId(dataId);
    }

    /**
     * get data id.
     */
    public String getDataId() {
        return format(this.bean.getDataId());
    }

    /**
     * set sequence.
     */
    public void setSequence(String sequence) {
        // Sequence, name and value live on codeBean, so setbean() does not change them.
        this.codeBean.setSequence(sequence);
    }

    /**
     * get sequence.
     */
    public String getSequence() {
        return format(this.codeBean.getSequence());
    }

    /**
     * set name.
     */
    public void setName(String name) {
        this.codeBean.setName(name);
    }

    /**
     * get name.
     */
    public String getName() {
        return format(this.codeBean.getName());
    }

    /**
     * set value.
     */
    public void setValue(String value) {
        this.codeBean.setValue(value);
    }

    /**
     * get value.
     */
    public String getValue() {
        return format(this.codeBean.getValue());
    }

    /**
     * set category name.
     */
    public void setCategoryName(String categoryName) {
        // Category fields live on categoryBean, separate from the code fields above.
        this.categoryBean.setCategoryName(categoryName);
    }

    /**
     * get category name.
     */
    public String getCategoryName() {
        return format(this.categoryBean.getCategoryName());
    }

    /**
     * set category code.
     */
    public void setCategoryCode(String categoryCode) {
        this.categoryBean.setCategoryCode(categoryCode);
    }

    /**
     * get category code.
     */
    public String getCategoryCode() {
        return format(this.categoryBean.getCategoryCode());
    }

    /**
     * set enabled.
     */
    public void setEnabled(String enabled) {
        // Enabled, wfcode, wfcomm, wfid and wfname all live on wfDefineBean.
        this.wfDefineBean.setEnabled(enabled);
    }

    /**
     * get enabled.
     */
    public String getEnabled() {
        return format(this.wfDefineBean.getEnabled());
    }

    /**
     * set wfcode.
     */
    public void setWfcode(String wfcode) {
        this.wfDefineBean.setWfcode(wfcode);
    }

    /**
     * get wfcode.
     */
    public String getWfcode() {
        return format(this.wfDefineBean.getWfcode());
    }

    /**
     * set wfcomm.
     */
    public void setWfcomm(String wfcomm) {
        this.wfDefineBean.setWfcomm(wfcomm);
    }

    /**
     * get wfcomm.
     */
    public String getWfcomm() {
        return format(this.wfDefineBean.getWfcomm());
    }

    /**
     * set wfid.
     */
    public void setWfid(String wfid) {
        this.wfDefineBean.setWfid(wfid);
    }

    /**
     * get wfid.
     */
    public String getWfid() {
        return format(this.wfDefineBean.getWfid());
    }

    /**
     * set wfname.
     */
    public void setWfname(String wfname) {
        this.wfDefineBean.setWfname(wfname);
    }

    /**
     * get wfname.
     */
    public String getWfname() {
        return format(this.wfDefineBean.getWfname());
    }

    /**
     * get string value.
     */
    @Override
    public String toString() {
        // Writes one line per property in bean order: ids, code fields, category fields, then
        // workflow fields. Each value is wrapped in brackets and taken from the formatted getters,
        // not the raw fields.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";

        sb.append("codeId : 字典ID = [" + getCodeId() + "]" + nStr);
        sb.append("dataId : 数据ID = [" + getDataId() + "]" + nStr);

        sb.append("sequence : 顺序 = [" + getSequence() + "]" + nStr);
        sb.append("name : 字典名称 = [" + getName() + "]" + nStr);
        sb.append("value : 字典值 = [" + getValue() + "]" + nStr);

        sb.append("categoryName : 种类名称 = [" + getCategoryName() + "]" + nStr);
        sb.append("categoryCode : 种类代码 = [" + getCategoryCode() + "]" + nStr);

        sb.append("enabled : 有效性 = [" + getEnabled() + "]" + nStr);
        sb.append("wfcode : 流程代码 = [" + getWfcode() + "]" + nStr);
        sb.append("wfcomm : 流程描述 = [" + getWfcomm() + "]" + nStr);
        sb.append("wfid : 流程ID = [" + getWfid() + "]" + nStr);
        sb.append("wfname : 流程名称 = [" + getWfname() + "]" + nStr);

        return sb.toString();
    }

    /**
     * check valid.
     */
    public boolean isValid() {

        return true;
    }

}
