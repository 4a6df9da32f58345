/*
 * Form wrapper around one GatcherobjBean plus a separate list for holding several records. Setters
 * write straight into the bean, while getters pass each value through the inherited format method,
 * so a value read back may differ from the one set. isValid accepts every form.
 */
package org.solvelor.application.console.gatcherobj.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class GatcherobjForm extends AbstractForm {
	/**
	 * setbean replaces this object, and all later setters and getters work on the replacement.
	 */
	private GatcherobjBean bean = new GatcherobjBean();
	private ArrayList al = new ArrayList();
	public GatcherobjForm() {
	}
	public void setGatcherobjList(ArrayList al) {
		this.al = al;
	}
	public ArrayList getGatcherobjList() {
		return al;
	}
	public void setbean(GatcherobjBean bean) {
		this.bean = bean;
	}
	public GatcherobjBean getbean() {
		return bean;
	}
	public void setCardId(String cardId) {
		bean.setCardId(cardId);
	}
	public String getCardId() {
		return format(bean.getCardId());
	}
	public void setRcdstat(String rcdstat) {
		bean.setRcdstat(rcdstat);
	}
	public String getRcdstat() {
		return format(bean.getRcdstat());
	}
	public void setSourceid(String sourceid) {
		bean.setSourceid(sourceid);
	}
	public String getSourceid() {
		return format(bean.getSourceid());
	}
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
sb.append("cardId : \u6570\u636eID = [" + getCardId() +  "]" + nStr);
sb.append("rcdstat : \u72b6\u6001\u5b57\u5178ID = [" + getRcdstat() +  "]" + nStr);
sb.append("sourceid : \u6765\u6e90ID = [" + getSourceid() +  "]" + nStr);
		return sb.toString();
	}
	// validate the Form
	public boolean isValid() {
		return true;
	}
}
