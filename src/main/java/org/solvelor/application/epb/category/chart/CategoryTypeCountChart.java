/*
 * Builds chart XML for a pie chart that counts categories by category type name. The grouped SQL
 * result comes back from Category.getCountGroupByForSingle as a map. Each name and count pair in
 * that map is written as a set element, then the styles block and closing tag are added. The
 * opening chart element with the caption is prepended at the end.
 */
package org.solvelor.application.epb.category.chart;

import java.util.HashMap;
import java.util.Iterator;

import org.solvelor.application.epb.category.Category;
import org.solvelor.application.epb.category.CategoryException;

/**
 * 字典类型统计图 
 *
 */

public class CategoryTypeCountChart {
	
	public String getPie3DChart() throws CategoryException{
		HashMap hm=new HashMap();
		StringBuffer sql=new StringBuffer();
		// NVL gives every category without a type name the label '其他字典', so all of them are
		// counted together as one slice.
		sql.append(" select nvl(category_type_name,'其他字典') NAME ,COUNT(1) cnt ");
		sql.append(" from v_category t  ");
		sql.append(" GROUP BY nvl(category_type_name,'其他字典')");
		sql.append(" ORDER BY nvl(category_type_name,'其他字典') DESC");
		
		hm=new Category().getCountGroupByForSingle(sql.toString());
		
		String  name="",cnt="";
		StringBuffer sb=new StringBuffer();
        Iterator it = hm.keySet().iterator();	       
        while(it .hasNext()){
        	name=(String)it.next();
        	cnt=(String)hm.get(name);
        	sb.append("<set label='");
        	sb.append(name);
			sb.append("' value='");
			sb.append(cnt);
			sb.append("' />");
        }
        sb.append("<styles>");
		sb.append("<definition>");
		sb.append("<style name='mySubCaptionFont' type='font' size='12' bold='0'/>");
		sb.append("</definition>");
		sb.append("<application>");
		sb.append("<apply toObject='SubCaption' styles='mySubCaptionFont' />");
		sb.append("</application>");
		sb.append("</styles>");
        sb.append("</chart>");
        
        // The opening element is written after the body, and sb already ends with the closing
        // chart tag, so appending sb here completes the document.
        StringBuffer sb2=new StringBuffer();
        sb2.append("<chart caption='按字典类型统计' ");
        sb2.append(" subcaption=''");
        sb2.append(" formatNumberScale='0' baseFontSize='12' palette='1' decimals='0' enableSmartLabels='1' enableRotation='1' bgColor='FFFFFF' showBorder='0' startingAngle='70' >");
        sb2.append(sb);
        

		return sb2.toString();
	}

	public static void main(String[] arg) throws CategoryException{
		CategoryTypeCountChart ctcc=new CategoryTypeCountChart();
		System.out.println(ctcc.getPie3DChart());
	}
	
}
