/*
 * Holds the seven text fields of one navigation permission record as a serializable value object.
 * Each setter stores its argument as given and each getter returns it unchanged, so nulls and
 * empty strings pass through. NavigationpermissionForm keeps one of these and forwards its own
 * setters to it.
 */
package org.solvelor.application.console.navigationpermission.bean;

import java.io.Serializable;

/**
 * 导航权限类
 * 
 */

public class NavigationpermissionBean implements Serializable {
	private String navigationId; // ID
	private String navigationName; // 导航名称
	private String url; // 地址
	private String target; // 导航目标
	private String navigationCode; // 导航代码
	/**
	 * Both marks are plain strings, and nothing in this class limits their values.
	 */
	private String favoritesMark; // 收藏标记
	private String defaultHomePageMark; // 默认首页标记

	/**
	 * 设置id
	 */
	public void setNavigationId(String navigationId) {
		// The value is not checked or trimmed; it is stored as passed, including null.
		this.navigationId = navigationId;
	}

	/**
	 * 取得id
	 */
	public String getNavigationId() {
		return navigationId;
	}

	/**
	 * 设置导航名称
	 */
	public void setNavigationName(String navigationName) {
		this.navigationName = navigationName;
	}

	/**
	 * 取得导航名称
	 */
	public String getNavigationName() {
		return navigationName;
	}

	/**
	 * 设置地址
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 取得地址
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * 设置导航目标
	 */
	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * 取得导航目标
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * 设置导航代码
	 */
	public void setNavigationCode(String navigationCode) {
		this.navigationCode = navigationCode;
	}

	/**
	 * 取得导航代码
	 */
	public String getNavigationCode() {
		return navigationCode;
	}

	/**
	 * 设置收藏标记
	 */
	public void setFavoritesMark(String favoritesMark) {
		this.favoritesMark = favoritesMark;
	}

	/**
	 * 取得收藏标记
	 */
	public String getFavoritesMark() {
		return favoritesMark;
	}

	/**
	 * 设置默认首页标记
	 */
	public void setDefaultHomePageMark(String defaultHomePageMark) {
		this.defaultHomePageMark = defaultHomePageMark;
	}

	/**
	 * 取得默认首页标记
	 */
	public String getDefaultHomePageMark() {
		return defaultHomePageMark;
	}

}
