/*
 * Holds application status code strings and looks up message text for a key in the
 * resources.properties.ApplicationResources bundle.
 */
package org.solvelor.application.framework.util;

import org.solvelor.component.resource.StringResource;

/**
 * <p>Title: Java Plus框架系统</p>
 * <p>Description: 应用资源</p>
 */
public class ApplicationResources {
	
	/**
	 * 操作成功标识
	 */
	public static final String ERR_SUCCESS = "0001";
	
	/**
	 * 操作失败标识
	 */
	public static final String ERR_FAILED = "0002";
	
	/**
	 * 操作error标识
	 */
	public static final String ERR_ERROR = "0003";
	
	/**
	 * 异常标识
	 */
	public static final String ERR_EXCEPTION = "0004";
	
	/**
	 * 是标识
	 */
	public static final String ERR_YES = "0005";
	
	/**
	 * 否标识
	 */
	public static final String ERR_NO = "0006";
	
	/**
	 * 表单无效标识
	 */
	public static final String ERR_FORM_INVALID = "0100";
	
	/**
	 * 提取消息文件
	 */
	public static String getString(String msgd) {
		// 提取消息文件
		StringResource stringResource = StringResource.getResource("resources.properties.ApplicationResources");
		// getResource is called again on every lookup.
		String msg = stringResource.getString(msgd);
		
		// A key with no message yields an empty string rather than null, so callers can
		// concatenate the result directly.
		return (msg == null ? "" : msg);
	}
	
}
