/*
 * Builds chart XML of counts grouped by operator. It takes the SingleSeriesChartForm list from
 * SingleSeriesChart.getCountGroupByOperator and turns each entry into a set element with the name
 * as label and the count as value. The set elements, a style block and the closing chart tag are
 * collected first, then placed after an opening chart tag that carries the caption and display
 * options. main prints the result.
 */
package org.solvelor.application.epb.singleserieschart.chart;

import java.util.ArrayList;

import org.solvelor.application.epb.singleserieschart.SingleSeriesChart;
import org.solvelor.application.epb.singleserieschart.SingleSeriesChartException;
import org.solvelor.application.epb.singleserieschart.bean.SingleSeriesChartForm;

public class CountOperatorChart {
	
	public String getCountOperatorChart() throws SingleSeriesChartException {
		ArrayList al = new ArrayList();
		SingleSeriesChart singleSeriesChart = new SingleSeriesChart();
		String link = "";// 每个要点要能够打开的下级
		String numVisiblePlot = "";// 显示的要点数目
		String enableRotation = "";// 能否旋转
		al = singleSeriesChart.getCountGroupByOperator();
		String cnt = "";
		String name = "";

		int sum = 0;
		SingleSeriesChartForm form = new SingleSeriesChartForm();
		/*
		 * 画图参数
		 */
		StringBuffer sb = new StringBuffer();
		StringBuffer sb0 = new StringBuffer();
		StringBuffer sb1 = new StringBuffer();
		for (int i = 0; i < al.size(); i++) {
			// 得到form的信息
			form = (SingleSeriesChartForm) al.get(i);
			// An element that is not a SingleSeriesChartForm throws ClassCastException in the cast
			// above; a null entry gives a set with empty label and value.
			if (form != null) {
				name = form.getName();
				cnt = form.getCnt();
			}  else {
				cnt = "";
				name = "";
			}
			// Entries (A, 3) and (B, 5) give <set label='A' value='3' /><set label='B' value='5'
			// />, with the values as returned by the form's formatting getters.
			sb.append("<set label='");
			sb.append(name);
			sb.append("' value='");
			sb.append(cnt);
			sb.append("' />");
		}
		// Runs even for an empty list, which yields a chart with only this style block.
		sb.append("<styles>");
		sb.append("<definition>");
		sb.append("<style name='mySubCaptionFont' type='font' size='12' bold='0'/>");
		sb.append("</definition>");
		sb.append("<application>");
		sb
				.append("<apply toObject='SubCaption' styles='mySubCaptionFont' />");
		sb.append("</application>");
		sb.append("</styles>");
		sb.append("</chart>");

		/*
		 * 定义样式
		 */
		StringBuffer sb2 = new StringBuffer();
		// The opening tag goes into its own buffer and sb is appended after it, so the closing
		// chart tag held in sb ends up last.
		sb2
				.append("<chart caption='按账户进行统计' ");
		sb2.append(" formatNumberScale='0' baseFontSize='12'");
		sb2.append(" palette='1' decimals='0' showSum='1' enableSmartLabels='1' enableRotation='1' bgColor='FFFFFF' showBorder='0' startingAngle='70' >");
		sb2.append(sb);

		return sb2.toString();
	}

	public static void main(String[] arg) throws SingleSeriesChartException {
		String xml = new CountOperatorChart().getCountOperatorChart();
		System.out.println(xml);
	}
}
