/*
 * Wraps a StateBean and a list for a form. Each property setter forwards straight to the bean, and
 * each getter passes the bean's value through the inherited format method before returning it.
 * setbean and setStateList replace the bean or list whole, and later property calls act on the
 * replacement. StateXMLForm builds one instance per ITEM element through these setters and reads
 * the values back through the getters.
 */
package org.solvelor.application.console.state.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class StateForm extends AbstractForm {

	/**
	 * Created up front so the property setters work on a new form without calling setbean first;
	 * after setbean(null) every property call throws NullPointerException.
	 */
	private StateBean bean = new StateBean();

	/**
	 * A raw list, so no element type is enforced here.
	 */
	private ArrayList al = new ArrayList();

	public StateForm()
	{
	}

	public void setStateList(ArrayList al)
	{
		this.al = al;
	}

	public ArrayList getStateList()
	{
		return al;
	}

	public void setbean(StateBean bean)
	{
		this.bean = bean;
	}

	public StateBean getbean()
	{
		return bean;
	}

	public void setAppdataid(String appdataid)
	{
		bean.setAppdataid(appdataid);
	}

	public String getAppdataid()
	{
		return format(bean.getAppdataid());
	}

	public void setStattypeid(String stattypeid)
	{
		bean.setStattypeid(stattypeid);
	}

	public String getStattypeid()
	{
		return format(bean.getStattypeid());
	}

	public void setStatid(String statid)
	{
		bean.setStatid(statid);
	}

	public String getStatid()
	{
		return format(bean.getStatid());
	}

	public void setStatval(String statval)
	{
		bean.setStatval(statval);
	}

	public String getStatval()
	{
		return format(bean.getStatval());
	}

	public void setStatchgtime(String statchgtime)
	{
		bean.setStatchgtime(statchgtime);
	}

	public String getStatchgtime()
	{
		return format(bean.getStatchgtime());
	}

	public void setStattypename(String stattypename)
	{
		bean.setStattypename(stattypename);
	}

	public String getStattypename()
	{
		return format(bean.getStattypename());
	}

	public void setStatkind(String statkind)
	{
		bean.setStatkind(statkind);
	}

	public String getStatkind()
	{
		return format(bean.getStatkind());
	}

    /**
     * Accepts every state, since no field is checked.
     */
    public boolean isValid()
    {
        return true;
    }

	/**
	 * Writes one labelled line per property, each ending in a newline, from the formatted getters
	 * rather than the raw bean values.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("appdataid : 应用数据Id = [" + getAppdataid() + "]" + nStr);
		sb.append("stattypeid : 状态类型ID = [" + getStattypeid() + "]" + nStr);
		sb.append("statid : 状态ID = [" + getStatid() + "]" + nStr);
		sb.append("statval : 状态值 = [" + getStatval() + "]" + nStr);
		sb.append("statchgtime : 状态变更时间 = [" + getStatchgtime() + "]" + nStr);
		sb.append("stattypename : 状态类型名称 = [" + getStattypename() + "]" + nStr);
		sb.append("statkind : 状态分类 = [" + getStatkind() + "]" + nStr);
		return sb.toString();
	}
}
