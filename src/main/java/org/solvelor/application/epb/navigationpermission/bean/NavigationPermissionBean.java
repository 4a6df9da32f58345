package org.solvelor.application.epb.navigationpermission.bean;

import java.io.Serializable;

/**
 * 功能描述：NavigationPermissionBean
 */

public class NavigationPermissionBean implements Serializable
{
	/**
	 * SerialVersionUID
	 */
	private static final long serialVersionUID = -2134189396L;
	
	/**创建人ID*/
	private String crtoperid ;
	
	/**创建人名称*/
	private String crtopernm ;
	
	/**创建人SESSIONID*/
	private String crtopersessid ;
	
	/**创建时间*/
	private String crttime ;
	
	/**默认首页标记*/
	private String defaultHomePageMark ;
	
	/**收藏标记*/
	private String favoritesMark ;
	
	/**最后修改人ID*/
	private String lstchgoperid ;
	
	/**最后修改人名称*/
	private String lstchgopernm ;
	
	/**最后修改人SESSIONID*/
	private String lstchgopersessid ;
	
	/**最后修改时间*/
	private String lstchgtime ;
	
	/**导航代码*/
	private String navigationCode ;
	
	/**ID*/
	private String navigationId ;
	
	/**导航名称*/
	private String navigationName ;
	
	/**导航目标*/
	private String target ;
	
	/**地址*/
	private String url ;
	
	/**
	 * Plain serializable holder for one navigation permission row. Every field, including the
	 * times and marks, is a String and starts as null. Setters store values as given with no
	 * checks, so null or empty values pass through unchanged. The fixed serialVersionUID lets
	 * copies serialized before a recompile still be read, and changing it breaks reading them.
	 */
	public NavigationPermissionBean()
	{
		super();
	}
	
	/**
	 * 创建人ID
	 * @param crtoperid
	 */
	public void setCrtoperid(String crtoperid)
	{
		this.crtoperid= crtoperid;
	}
	
	/**
	 * 创建人ID
	 * @return
	 */
	public String getCrtoperid()
	{
		return crtoperid;
	}

	/**
	 * 创建人名称
	 * @param crtopernm
	 */
	public void setCrtopernm(String crtopernm)
	{
		this.crtopernm= crtopernm;
	}
	
	/**
	 * 创建人名称
	 * @return
	 */
	public String getCrtopernm()
	{
		return crtopernm;
	}

	/**
	 * 创建人SESSIONID
	 * @param crtopersessid
	 */
	public void setCrtopersessid(String crtopersessid)
	{
		this.crtopersessid= crtopersessid;
	}
	
	/**
	 * 创建人SESSIONID
	 * @return
	 */
	public String getCrtopersessid()
	{
		return crtopersessid;
	}

	/**
	 * 创建时间
	 * @param crttime
	 */
	public void setCrttime(String crttime)
	{
		this.crttime= crttime;
	}
	
	/**
	 * 创建时间
	 * @return
	 */
	public String getCrttime()
	{
		return crttime;
	}

	/**
	 * 默认首页标记
	 * @param defaultHomePageMark
	 */
	public void setDefaultHomePageMark(String defaultHomePageMark)
	{
		this.defaultHomePageMark= defaultHomePageMark;
	}
	
	/**
	 * 默认首页标记
	 * @return
	 */
	public String getDefaultHomePageMark()
	{
		return defaultHomePageMark;
	}

	/**
	 * 收藏标记
	 * @param favoritesMark
	 */
	public void setFavoritesMark(String favoritesMark)
	{
		this.favoritesMark= favoritesMark;
	}
	
	/**
	 * 收藏标记
	 * @return
	 */
	public String getFavoritesMark()
	{
		return favoritesMark;
	}

	/**
	 * 最后修改人ID
	 * @param lstchgoperid
	 */
	public void setLstchgoperid(String lstchgoperid)
	{
		this.lstchgoperid= lstchgoperid;
	}
	
	/**
	 * 最后修改人ID
	 * @return
	 */
	public String getLstchgoperid()
	{
		return lstchgoperid;
	}

	/**
	 * 最后修改人名称
	 * @param lstchgopernm
	 */
	public void setLstchgopernm(String lstchgopernm)
	{
		this.lstchgopernm= lstchgopernm;
	}
	
	/**
	 * 最后修改人名称
	 * @return
	 */
	public String getLstchgopernm()
	{
		return lstchgopernm;
	}

	/**
	 * 最后修改人SESSIONID
	 * @param lstchgopersessid
	 */
	public void setLstchgopersessid(String lstchgopersessid)
	{
		this.lstchgopersessid= lstchgopersessid;
	}
	
	/**
	 * 最后修改人SESSIONID
	 * @return
	 */
	public String getLstchgopersessid()
	{
		return lstchgopersessid;
	}

	/**
	 * 最后修改时间
	 * @param lstchgtime
	 */
	public void setLstchgtime(String lstchgtime)
	{
		this.lstchgtime= lstchgtime;
	}
	
	/**
	 * 最后修改时间
	 * @return
	 */
	public String getLstchgtime()
	{
		return lstchgtime;
	}

	/**
	 * 导航代码
	 * @param navigationCode
	 */
	public void setNavigationCode(String navigationCode)
	{
		this.navigationCode= navigationCode;
	}
	
	/**
	 * 导航代码
	 * @return
	 */
	public String getNavigationCode()
	{
		return navigationCode;
	}

	/**
	 * ID
	 * @param navigationId
	 */
	public void setNavigationId(String navigationId)
	{
		this.navigationId= navigationId;
	}
	
	/**
	 * ID
	 * @return
	 */
	public String getNavigationId()
	{
		return navigationId;
	}

	/**
	 * 导航名称
	 * @param navigationName
	 */
	public void setNavigationName(String navigationName)
	{
		this.navigationName= navigationName;
	}
	
	/**
	 * 导航名称
	 * @return
	 */
	public String getNavigationName()
	{
		return navigationName;
	}

	/**
	 * 导航目标
	 * @param target
	 */
	public void setTarget(String target)
	{
		this.target= target;
	}
	
	/**
	 * 导航目标
	 * @return
	 */
	public String getTarget()
	{
		return target;
	}

	/**
	 * 地址
	 * @param url
	 */
	public void setUrl(String url)
	{
		this.url= url;
	}
	
	/**
	 * 地址
	 * @return
	 */
	public String getUrl()
	{
		return url;
	}

}
