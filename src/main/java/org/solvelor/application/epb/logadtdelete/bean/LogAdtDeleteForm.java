/*
 * Wraps one LogAdtDeleteBean as a form object. Each field setter writes straight into the held
 * bean, and each getter reads the bean value back through the inherited format method. A separate
 * list slot carries a collection of such forms, which LogAdtDeleteXMLForm fills from its XML
 * items, and toString lists all seven fields, one per line.
 */
package org.solvelor.application.epb.logadtdelete.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class LogAdtDeleteForm extends AbstractForm{
	/**
	 * Created at construction so the field setters work at once; setbean replaces it, and later
	 * field calls then act on the new bean, not the old one.
	 */
	private LogAdtDeleteBean bean = new LogAdtDeleteBean();
	/**
	 * Raw list with no element type enforced; the setter swaps the reference rather than copying
	 * entries.
	 */
	private ArrayList al = new ArrayList();
	
	public void setLogAdtDeleteList(ArrayList al){
		this.al = al;
	}
	public ArrayList getLogAdtDeleteList(){
		return this.al;
	}
	
    public void setbean(LogAdtDeleteBean bean){
    	this.bean = bean;
    }
    
    public LogAdtDeleteBean getbean(){
    	return this.bean;
    }
	public void setLogadtdelid(String logadtdelid){
		bean.setLogadtdelid(logadtdelid);
	}
	public String getLogadtdelid(){
		return format(bean.getLogadtdelid());
	}
	public void setOperid(String operid){
		bean.setOperid(operid);
	}
	public String getOperid(){
		return format(bean.getOperid());
	}
	public void setIpaddress(String ipaddress){
		bean.setIpaddress(ipaddress);
	}
	public String getIpaddress(){
		return format(bean.getIpaddress());
	}
	public void setSessionid(String sessionid){
		bean.setSessionid(sessionid);
	}
	public String getSessionid(){
		return format(bean.getSessionid());
	}
	public void setRescd(String rescd){
		bean.setRescd(rescd);
	}
	public String getRescd(){
		return format(bean.getRescd());
	}
	public void setKeyworddesc(String keyworddesc){
		bean.setKeyworddesc(keyworddesc);
	}
	public String getKeyworddesc(){
		return format(bean.getKeyworddesc());
	}
	public void setRcdid(String rcdid){
		bean.setRcdid(rcdid);
	}
	public String getRcdid(){
		return format(bean.getRcdid());
	}
	public String toString(){
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("logadtdelid : 日志审计删除ID" + "" + " = [" + getLogadtdelid() + "]" + nStr);
		sb.append("operid : 操作人ID" + "" + " = [" + getOperid() + "]" + nStr);
		sb.append("ipaddress : IP地址" + "" + " = [" + getIpaddress() + "]" + nStr);
		sb.append("sessionid : SESSIONID" + "" + " = [" + getSessionid() + "]" + nStr);
		sb.append("rescd : 资源代码" + "" + " = [" + getRescd() + "]" + nStr);
		sb.append("keyworddesc : 关键字描述" + "" + " = [" + getKeyworddesc() + "]" + nStr);
		sb.append("rcdid : 记录ID" + "" + " = [" + getRcdid() + "]" + nStr);
		return sb.toString();
	}
	/**
	 * Always reports valid; no field is checked.
	 */
	public boolean isValid(){
		return true;
	}
}
