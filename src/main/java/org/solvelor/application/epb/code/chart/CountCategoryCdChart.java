/*
 * Builds the XML definition of a chart that counts codes per category. Two display settings come
 * from a chart properties file, then the categories ordered by code and a map of code counts keyed
 * by category code are fetched, with any failure rethrown as CodeException. Each category adds one
 * label and one value entry with a tooltip, and the pieces are wrapped in a chart root that
 * carries the settings; main prints the result.
 */
package org.solvelor.application.epb.code.chart;

import java.util.ArrayList;
import java.util.HashMap;

import org.solvelor.application.epb.category.Category;
import org.solvelor.application.epb.category.bean.CategoryForm;
import org.solvelor.application.epb.code.Code;
import org.solvelor.application.epb.code.CodeException;
import org.solvelor.module.properties.PropertiesManager;

public class CountCategoryCdChart {

	public CountCategoryCdChart() {
	}
	
	public String getCountCategoryCdChart() throws CodeException
	{
		ArrayList categories = new ArrayList();
		HashMap codeMap = new HashMap();
		Category category = new Category();
		Code code = new Code();
		
		String numVisiblePlot = "";
		String enableRotation = "";
		
		try
		{
			PropertiesManager pm = new PropertiesManager("/resources/properties/ChartResources.properties");
			numVisiblePlot = pm.getProperty("ChartCodeNumVisiblePlot");
			enableRotation = pm.getProperty("ChartCodeEnableRotation");
			// Both lookups sit inside the try, so a data-access failure reaches the caller as
			// CodeException and not as its own type.
			categories = category.getCategoryOrderByCode();
			codeMap = code.getCountGroupByCategoryCode();
		}
		catch(Exception e)
		{
			throw new CodeException(e);
		}
		
		String categoryCode = "";
		String cnt = "";
		String categoryName = "";
		
		CategoryForm form = new CategoryForm();
		StringBuffer body = new StringBuffer();
		StringBuffer categoriesSb = new StringBuffer();
		StringBuffer cntSb = new StringBuffer();

		for(int i=0;i<categories.size();i++)
		{
			form = (CategoryForm)categories.get(i);
			if(form != null)
			{
				categoryCode = form.getCategoryCode();
				// A category missing from the count map shows 0; for example, a category whose
				// code has no entry produces value='0'. Map values are cast to String, so they
				// must be stored as strings.
				cnt = codeMap.get(categoryCode) == null ? "0" : (String)codeMap.get(categoryCode);
				categoryName = form.getCategoryName();
			}
			else
			{
				// A null entry still emits a label and a value entry, both empty, so labels and
				// values stay aligned position for position.
				categoryCode = "";
				cnt = "";
				categoryName = "";
			}

			categoriesSb.append("<category label='");
			categoriesSb.append(escapeXml(categoryName));
			categoriesSb.append("' />");
			
			cntSb.append("<set value='");
			cntSb.append(cnt);
			cntSb.append("' toolText='[");
			cntSb.append(escapeXml(categoryCode));
			cntSb.append("]");
			cntSb.append(escapeXml(categoryName));
			cntSb.append(",共");
			cntSb.append(cnt);
			cntSb.append("条");
			cntSb.append("' />");
		}
		
		body.append("<categories>");
			body.append(categoriesSb);
		body.append("</categories>");
		body.append("<dataset seriesName='' showValues='0'>");
			body.append(cntSb);
		body.append("</dataset>");
		body.append("<styles>");
			body.append("<definition>");
				body.append("<style name='mySubCaptionFont' type='font' size='12' bold='0'/>");	
			body.append("</definition>");
			body.append("<application>");
				body.append("<apply toObject='SubCaption' styles='mySubCaptionFont' />");	
			body.append("</application>");
		body.append("</styles>");
		// The closing root tag is appended here; the opening tag is built afterwards and this body
		// is appended behind it.
		body.append("</chart>");
		
		StringBuffer chart = new StringBuffer();
		chart.append("<chart caption='按字典分类统计(条)' ");
		chart.append(" numVisiblePlot='");
		chart.append(numVisiblePlot);
		chart.append("' formatNumberScale='0' baseFontSize='12' palette='1' decimals='0' showSum='1' enableSmartLabels='1' enableRotation='");
		// A missing or blank rotation setting falls back to 1; otherwise the trimmed value is
		// escaped.
		chart.append(enableRotation == null || enableRotation.trim().length() == 0 ? "1" : escapeXml(enableRotation.trim()));
		chart.append("' bgColor='FFFFFF' showBorder='0' startingAngle='70' >");
		chart.append(body);
		return chart.toString();
	}
	
	
	/**
	 * Escapes the five XML special characters for single-quoted attributes; & is replaced first so
	 * the entities added later are not escaped twice. Null passes through unchanged.
	 */
	private static String escapeXml(String s)
	{
		if(s == null)
		{
			return s;
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("'", "&apos;").replace("\"", "&quot;");
	}
	
	public static void main(String[] args) throws CodeException
	{
		String xml = new CountCategoryCdChart().getCountCategoryCdChart();
		System.out.println(xml);
	}
}
