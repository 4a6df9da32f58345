/*
 * Form-layer wrapper around one ShowModeDataPropBean, plus a separate list that can hold many
 * rows. The field setters write straight into the held bean. The field getters read back through
 * the inherited format, so toString shows formatted values. isValid accepts every instance.
 */
package org.solvelor.application.console.showmodedataprop.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class ShowModeDataPropForm extends AbstractForm {

	private ShowModeDataPropBean bean = new ShowModeDataPropBean();
	/**
	 * Row list kept apart from the single bean; setting it does not touch the bean's fields.
	 */
	private ArrayList al = new ArrayList();

	public void setShowModeDataPropList(ArrayList al) { this.al = al; }

	public ArrayList getShowModeDataPropList() { return this.al; }

	public void setbean(ShowModeDataPropBean bean) { this.bean = bean; }

	public ShowModeDataPropBean getbean() { return this.bean; }


	public void setMyqryid(String myqryid){
		this.bean.setMyqryid(myqryid);
	}

	public String getMyqryid(){
		return format(this.bean.getMyqryid());
	}

	public void setInfostrdataid(String infostrdataid){
		this.bean.setInfostrdataid(infostrdataid);
	}

	public String getInfostrdataid(){
		return format(this.bean.getInfostrdataid());
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
                sb.append("myqryid : 查询方式ID = ["+getMyqryid()+"]"+nStr);
                sb.append("infostrdataid : 数据结构ID = ["+getInfostrdataid()+"]"+nStr);
		return sb.toString();
	}

	public boolean isValid(){
		return true;
	}

}
