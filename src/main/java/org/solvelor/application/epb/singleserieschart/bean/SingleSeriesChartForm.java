/*
 * Form for one chart entry that keeps its name and count in a wrapped SingleSeriesChartBean,
 * forwards the setters to it, and returns values through the inherited format method. It also
 * carries a list that is set and read only through its own accessors.
 */
package org.solvelor.application.epb.singleserieschart.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class SingleSeriesChartForm extends AbstractForm {

	/**
	 * Every name and cnt accessor works on this bean, so calling setbean changes what getName and
	 * getCnt return.
	 */
	private SingleSeriesChartBean bean = new SingleSeriesChartBean();

	private ArrayList al = new ArrayList();

	public void setSingleSeriesChartList(ArrayList al) {
		this.al = al;
	}

	public ArrayList getSingleSeriesChartList() {
		return al;
	}

	public void setbean(SingleSeriesChartBean bean) {
		this.bean = bean;
	}

	public SingleSeriesChartBean getbean() {
		return bean;
	}

	public void setName(String name) {
		bean.setName(name);
	}

	public String getName() {
		return format(bean.getName());
	}

	public void setCnt(String cnt) {
		bean.setCnt(cnt);
	}

	public String getCnt() {
		return format(bean.getCnt());
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("name : flash统计图标签名称 = [" + getName() + "]" + nStr);
		sb.append("cnt : 针对name字段的统计 = [" + getCnt() + "]" + nStr);

		return sb.toString();
	}

	public boolean isValid() {
		return true;
	}

}
