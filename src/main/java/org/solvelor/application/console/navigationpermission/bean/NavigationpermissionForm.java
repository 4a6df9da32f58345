/*
 * Wraps a NavigationpermissionBean for the form layer. Its setters write straight into the bean,
 * and its getters read from the bean and pass each value through the inherited format method
 * before returning it. A separate CodeBean carries only the isExist value, stored in its name. The
 * form also holds a list of navigation permission entries that callers set and read, and toString
 * prints all eight values, one per line, through the same getters.
 */
package org.solvelor.application.console.navigationpermission.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 导航权限表单Bean
 * 
 */

public class NavigationpermissionForm extends AbstractForm {
	/**
	 * Created together with the form so that setters work on a new form. Passing null to setbean
	 * makes every later bean-backed getter and setter throw NullPointerException.
	 */
	private NavigationpermissionBean bean = new NavigationpermissionBean();
	private CodeBean codeBean = new CodeBean();

	/**
	 * Starts empty. The setter stores the caller's list itself rather than a copy, so changes made
	 * through either reference show in both.
	 */
	private ArrayList al = new ArrayList();

	/**
	 * 设置导航权限列表
	 */
	public void setNavigationpermissionList(ArrayList al) {
		this.al = al;
	}

	/**
	 * 取得导航权限列表
	 */
	public ArrayList getNavigationpermissionList() {
		return al;
	}

	/**
	 * Replaces the whole backing bean, so values set on the form before this call no longer show
	 * through its getters.
	 */
	public void setbean(NavigationpermissionBean bean) {
		this.bean = bean;
	}

	public NavigationpermissionBean getbean() {
		return bean;
	}
	/**
	 * 设置ID
	 */
	public void setNavigationId(String navigationId) {
		bean.setNavigationId(navigationId);
	}

	/**
	 * 取得ID
	 */
	public String getNavigationId() {
		return format(bean.getNavigationId());
	}

	/**
	 * 设置导航名称
	 */
	public void setNavigationName(String navigationName) {
		bean.setNavigationName(navigationName);
	}

	/**
	 * 取得导航名称
	 */
	public String getNavigationName() {
		return format(bean.getNavigationName());
	}

	/**
	 * 设置地址
	 */
	public void setUrl(String url) {
		bean.setUrl(url);
	}

	/**
	 * 取得地址
	 */
	public String getUrl() {
		return format(bean.getUrl());
	}

	/**
	 * 设置导航目标
	 */
	public void setTarget(String target) {
		bean.setTarget(target);
	}

	/**
	 * 取得导航目标
	 */
	public String getTarget() {
		return format(bean.getTarget());
	}

	/**
	 * 设置导航代码
	 */
	public void setNavigationCode(String navigationCode) {
		bean.setNavigationCode(navigationCode);
	}

	/**
	 * 取得导航代码
	 */
	public String getNavigationCode() {
		return format(bean.getNavigationCode());
	}

	/**
	 * 设置收藏标记
	 */
	public void setFavoritesMark(String favoritesMark) {
		bean.setFavoritesMark(favoritesMark);
	}

	/**
	 * 取得收藏标记
	 */
	public String getFavoritesMark() {
		return format(bean.getFavoritesMark());
	}

	/**
	 * 设置默认首页标记
	 */
	public void setDefaultHomePageMark(String defaultHomePageMark) {
		bean.setDefaultHomePageMark(defaultHomePageMark);
	}

	/**
	 * 取得默认首页标记
	 */
	public String getDefaultHomePageMark() {
		return format(bean.getDefaultHomePageMark());
	}

	/**
	 * 设置是否存在于查询条件中
	 */
	public void setIsExist(String isExist) {
		// isExist has no field of its own; it is kept in the CodeBean's name, which nothing else
		// in this form uses.
		codeBean.setName(isExist);
	}

	/**
	 * 取得是否存在于查询条件中
	 */
	public String getIsExist() {
		return format(codeBean.getName());
	}

	/**
	 * toString()方法
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("navigationId : ID = [" + getNavigationId() + "]" + nStr);
		sb.append("navigationName : 导航名称 = [" + getNavigationName() + "]" + nStr);
		sb.append("url : 地址 = [" + getUrl() + "]" + nStr);
		sb.append("target : 导航目标 = [" + getTarget() + "]" + nStr);
		sb.append("navigationCode : 导航代码 = [" + getNavigationCode() + "]" + nStr);
		sb.append("favoritesMark : 收藏标记 = [" + getFavoritesMark() + "]" + nStr);
		sb.append("defaultHomePageMark : 默认首页标记 = [" + getDefaultHomePageMark() + "]" + nStr);
		sb.append("isExist : 是否存在于查询条件中 = [" + getIsExist() + "]" + nStr);

		return sb.toString();
	}
	
	/**
	 * Always returns true, so no field is checked.
	 */
	public boolean isValid() {

		return true;
	}
}
