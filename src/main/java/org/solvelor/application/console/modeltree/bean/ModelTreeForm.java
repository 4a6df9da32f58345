/*
 * Form wrapping one ModelTreeBean plus a raw list of tree rows. Each property setter writes
 * straight into the wrapped bean, and each getter reads the bean and passes the value through the
 * inherited format method before returning it. toString dumps all twelve properties through those
 * same getters. Since all accessors go through the one bean reference, calling setbean switches
 * what every property accessor reads and writes.
 */
package org.solvelor.application.console.modeltree.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class ModelTreeForm extends AbstractForm {
    /**
     * Created eagerly so property setters work before setbean is called; passing null to setbean
     * would make every later property accessor throw NullPointerException.
     */
    private ModelTreeBean bean = new ModelTreeBean();

    /**
     * Raw ArrayList, so element types are not checked and callers must agree on what it holds;
     * setModelTreeList replaces the reference rather than copying the list.
     */
    private ArrayList al       = new ArrayList();

    public void setModelTreeList(ArrayList al) {
        this.al = al;
    }

    public ArrayList getModelTreeList() {
        return this.al;
    }

    public void setbean(ModelTreeBean bean) {
        this.bean = bean;
    }

    public ModelTreeBean getbean() {
        return this.bean;
    }

	public void setTmpDataId(String tmpDataId) {
		bean.setTmpDataId(tmpDataId);
	}
	/**
	 * Getters return the result of the inherited format call, not the raw bean value, so a value
	 * read back may differ from the one set.
	 */
	public String getTmpDataId() {
		return format(bean.getTmpDataId());
	}
	public void setDataId(String dataId) {
		bean.setDataId(dataId);
	}
	public String getDataId() {
		return format(bean.getDataId());
	}
	public void setPDataId(String pDataId) {
		bean.setPDataId(pDataId);
	}
	public String getPDataId() {
		return format(bean.getPDataId());
	}
	public void setDataNm(String dataNm) {
		bean.setDataNm(dataNm);
	}
	public String getDataNm() {
		return format(bean.getDataNm());
	}
	public void setAppDataId(String appDataId) {
		bean.setAppDataId(appDataId);
	}
	public String getAppDataId() {
		return format(bean.getAppDataId());
	}
	public void setRelDataCnt(String relDataCnt) {
		bean.setRelDataCnt(relDataCnt);
	}
	public String getRelDataCnt() {
		return format(bean.getRelDataCnt());
	}
	public void setPAppDataId(String pAppDataId) {
		bean.setPAppDataId(pAppDataId);
	}
	public String getPAppDataId() {
		return format(bean.getPAppDataId());
	}
	public void setTaskNumId(String taskNumId) {
		bean.setTaskNumId(taskNumId);
	}
	public String getTaskNumId() {
		return format(bean.getTaskNumId());
	}
	public void setBatchId(String batchId) {
		bean.setBatchId(batchId);
	}
	public String getBatchId() {
		return format(bean.getBatchId());
	}
	public void setRocketId(String rocketId) {
		bean.setRocketId(rocketId);
	}
	public String getRocketId() {
		return format(bean.getRocketId());
	}
	public void setDataLevel(String dataLevel) {
		bean.setDataLevel(dataLevel);
	}
	public String getDataLevel() {
		return format(bean.getDataLevel());
	}
	public void setSortseq(String sortseq) {
		bean.setSortseq(sortseq);
	}
	public String getSortseq() {
		return format(bean.getSortseq());
	}

	@Override
	public String toString() {
		// Builds one line per property as "name : label = [value]" followed by a newline, with
		// each value taken from the formatting getter.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";

		sb.append("tmpDataId : 树类型 = [" + getTmpDataId() + "]" + nStr);
		sb.append("dataId : 数据ID = [" + getDataId() + "]" + nStr);
		sb.append("pDataId : 数据父级ID = [" + getPDataId() + "]" + nStr);
		sb.append("dataNm : 数据名称 = [" + getDataNm() + "]" + nStr);
		sb.append("appDataId : 应用数据ID = [" + getAppDataId() + "]" + nStr);
		sb.append("relDataCnt : 数量 = [" + getRelDataCnt() + "]" + nStr);
		sb.append("pAppDataId : 应用数据父级ID = [" + getPAppDataId() + "]" + nStr);
		sb.append("taskNumId : 任务编号ID = [" + getTaskNumId() + "]" + nStr);
		sb.append("batchId : 批次ID = [" + getBatchId() + "]" + nStr);
		sb.append("rocketId : 型号ID = [" + getRocketId() + "]" + nStr);
		sb.append("dataLevel : 数据级别 0型号 1批次 2最末级 = [" + getDataLevel() + "]" + nStr);
		sb.append("sortseq : 排序 = [" + getSortseq() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * Always returns true; no property is checked.
	 */
	public boolean isValid() {
		return true;
	}

}
