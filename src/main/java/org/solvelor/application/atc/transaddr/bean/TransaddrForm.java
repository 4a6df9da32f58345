/*
 * Page form for editing one transfer-address record, built on the AbstractForm base. Field setters
 * write straight into a wrapped TransaddrBean, and field getters read it back through the
 * inherited format method. A separate list holds the rows of a listing, and toString dumps every
 * field for logging.
 */
package org.solvelor.application.atc.transaddr.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class TransaddrForm extends AbstractForm {

	/**
	 * Starts as a fresh empty bean so the field setters work before setbean is ever called.
	 */
	private TransaddrBean bean = new TransaddrBean();
	
	/**
	 * Raw list of listing rows, kept apart from the bean; it starts empty rather than null.
	 */
	private ArrayList al = new ArrayList();
	
	public void setTransaddrList(ArrayList al) {
		this.al = al;
	}
	public ArrayList getTransaddrList() {
		return al;
	}
	
	/**
	 * After a replacement, every field getter and setter works on the new bean; passing null makes
	 * them throw NullPointerException.
	 */
	public void setbean(TransaddrBean bean) {
		this.bean = bean;
	}
	
	public TransaddrBean getbean() {
		return bean;
	}
	
	public void setAddrcd(String addrcd){
		bean.setAddrcd(addrcd);
	}
	/**
	 * Each getter passes the raw bean value through the inherited format method, so what callers
	 * see may differ from what was stored.
	 */
	public String getAddrcd(){
		return this.format(bean.getAddrcd());
	}
	public void setAddrnm(String addrnm){
		bean.setAddrnm(addrnm);
	}
	public String getAddrnm(){
		return this.format(bean.getAddrnm());
	}
	public void setAddrcomm(String addrcomm){
		bean.setAddrcomm(addrcomm);
	}
	public String getAddrcomm(){
		return this.format(bean.getAddrcomm());
	}
	public void setIpaddr(String ipaddr){
		bean.setIpaddr(ipaddr);
	}
	public String getIpaddr(){
		return this.format(bean.getIpaddr());
	}
	public void setAddrdomain(String addrdomain){
		bean.setAddrdomain(addrdomain);
	}
	public String getAddrdomain(){
		return this.format(bean.getAddrdomain());
	}
	public void setPort(String port){
		bean.setPort(port);
	}
	public String getPort(){
		return this.format(bean.getPort());
	}
	public void setTtl(String ttl){
		bean.setTtl(ttl);
	}
	public String getTtl(){
		return this.format(bean.getTtl());
	}
	public void setResendcnt(String resendcnt){
		bean.setResendcnt(resendcnt);
	}
	public String getResendcnt(){
		return this.format(bean.getResendcnt());
	}
	public void setInterval(String interval){
		bean.setInterval(interval);
	}
	public String getInterval(){
		return this.format(bean.getInterval());
	}
	public void setRouteraddrcd(String routeraddrcd){
		bean.setRouteraddrcd(routeraddrcd);
	}
	public String getRouteraddrcd(){
		return this.format(bean.getRouteraddrcd());
	}
	public void setLocalhostmk(String localhostmk){
		bean.setLocalhostmk(localhostmk);
	}
	public String getLocalhostmk(){
		return this.format(bean.getLocalhostmk());
	}
	/**
	 * Builds one line per field as "name : label = [value]" ending in a newline, using the
	 * formatted getters, so the dump shows values as the page would.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("addrcd : 地址代码 = ["+this.getAddrcd()+"]"+nStr);
		sb.append("addrnm : 地址名称 = ["+this.getAddrnm()+"]"+nStr);
		sb.append("addrcomm : 地址备注 = ["+this.getAddrcomm()+"]"+nStr);
		sb.append("ipaddr : IP地址 = ["+this.getIpaddr()+"]"+nStr);
		sb.append("addrdomain : 地址域 = ["+this.getAddrdomain()+"]"+nStr);
		sb.append("port : 端口 = ["+this.getPort()+"]"+nStr);
		sb.append("ttl : 通讯超时 = ["+this.getTtl()+"]"+nStr);
		sb.append("resendcnt : 重发次数 = ["+this.getResendcnt()+"]"+nStr);
		sb.append("interval : 重发时间间隔 = ["+this.getInterval()+"]"+nStr);
		sb.append("routeraddrcd : 路由地址代码 = ["+this.getRouteraddrcd()+"]"+nStr);
		sb.append("localhostmk : 本地地址标记 = ["+this.getLocalhostmk()+"]"+nStr);
		return sb.toString();
	}
	/**
	 * Returns true without checking any field, so every form state passes.
	 */
	public boolean isValid() {
		return true;
	}
}
