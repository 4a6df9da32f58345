/*
 * Wraps one ModelTreeBean and a list of tree rows for the form layer. Each setter writes the raw
 * value straight into the wrapped bean, and each getter reads it back through the inherited format
 * method. Because all accessors share that one bean, replacing it with setbean changes what every
 * getter returns. toString builds its debug dump through the same formatted getters.
 */
package org.solvelor.application.epb.modeltree.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class ModelTreeForm extends AbstractForm {

    /**
     * Starts non-null so the delegating accessors work at once. Passing null to setbean would make
     * every property accessor throw NullPointerException.
     */
    private ModelTreeBean bean = new ModelTreeBean();
    /**
     * Raw list of rows. The setter stores the given reference and the getter returns it, so
     * changes a caller makes to the list are seen by the form.
     */
    private ArrayList modelTreeList = new ArrayList();

    public void setModelTreeList(ArrayList modelTreeList) {
        this.modelTreeList = modelTreeList;
    }

    public ArrayList getModelTreeList() {
        return modelTreeList;
    }

    /**
     * With lowercase after set and get, bean introspection sees this as a property named bean.
     */
    public void setbean(ModelTreeBean bean) {
        this.bean = bean;
    }

    public ModelTreeBean getbean() {
        return bean;
    }

    /**
     * Setters store input unformatted and only reads apply format, so the wrapped bean keeps
     * exactly what was set.
     */
    public void setAppDataId(String appDataId) {
        bean.setAppDataId(appDataId);
    }

    public String getAppDataId() {
        return format(bean.getAppDataId());
    }

    public void setBatchId(String batchId) {
        bean.setBatchId(batchId);
    }

    public String getBatchId() {
        return format(bean.getBatchId());
    }

    public void setDataId(String dataId) {
        bean.setDataId(dataId);
    }

    public String getDataId() {
        return format(bean.getDataId());
    }

    public void setDataLevel(String dataLevel) {
        bean.setDataLevel(dataLevel);
    }

    public String getDataLevel() {
        return format(bean.getDataLevel());
    }

    public void setDataNm(String dataNm) {
        bean.setDataNm(dataNm);
    }

    public String getDataNm() {
        return format(bean.getDataNm());
    }

    public void setPAppDataId(String pAppDataId) {
        bean.setPAppDataId(pAppDataId);
    }

    public String getPAppDataId() {
        return format(bean.getPAppDataId());
    }

    public void setPDataId(String pDataId) {
        bean.setPDataId(pDataId);
    }

    public String getPDataId() {
        return format(bean.getPDataId());
    }

    public void setRelDataCnt(String relDataCnt) {
        bean.setRelDataCnt(relDataCnt);
    }

    public String getRelDataCnt() {
        return format(bean.getRelDataCnt());
    }

    public void setRocketId(String rocketId) {
        bean.setRocketId(rocketId);
    }

    public String getRocketId() {
        return format(bean.getRocketId());
    }

    public void setSortseq(String sortseq) {
        bean.setSortseq(sortseq);
    }

    public String getSortseq() {
        return format(bean.getSortseq());
    }

    public void setTaskNumId(String taskNumId) {
        bean.setTaskNumId(taskNumId);
    }

    public String getTaskNumId() {
        return format(bean.getTaskNumId());
    }

    public void setTmpDataId(String tmpDataId) {
        bean.setTmpDataId(tmpDataId);
    }

    public String getTmpDataId() {
        return format(bean.getTmpDataId());
    }

    /**
     * Builds one labelled line per property, each ending in a newline, using the formatted getters
     * rather than the raw bean. The output therefore shows what a form reader would see.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";

        sb.append("appDataId : 应用数据ID = [" + getAppDataId() + "]" + nStr);
        sb.append("batchId : 批次ID = [" + getBatchId() + "]" + nStr);
        sb.append("dataId : 数据ID = [" + getDataId() + "]" + nStr);
        // The label gives the dataLevel codes: 0 for model, 1 for batch and 2 for the lowest
        // level.
        sb.append("dataLevel : 数据级别 0型号 1批次 2最末级 = [" + getDataLevel() + "]" +
                  nStr);
        sb.append("dataNm : 数据名称 = [" + getDataNm() + "]" + nStr);
        sb.append("pAppDataId : 应用数据父级ID = [" + getPAppDataId() + "]" + nStr);
        sb.append("pDataId : 数据父级ID = [" + getPDataId() + "]" + nStr);
        sb.append("relDataCnt : 数量 = [" + getRelDataCnt() + "]" + nStr);
        sb.append("rocketId : 型号ID = [" + getRocketId() + "]" + nStr);
        sb.append("sortseq : 排序 = [" + getSortseq() + "]" + nStr);
        sb.append("taskNumId : 任务编号ID = [" + getTaskNumId() + "]" + nStr);
        sb.append("tmpDataId : 树类型 = [" + getTmpDataId() + "]" + nStr);

        return sb.toString();
    }

    /**
     * Always reports the form as valid, since no property is checked here.
     */
    public boolean isValid() {
        return true;
    }
}
