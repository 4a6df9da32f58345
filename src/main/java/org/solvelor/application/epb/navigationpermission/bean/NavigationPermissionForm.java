/*
 * Wraps one NavigationPermissionBean for the web layer, plus a list of records and a CodeBean.
 * Every field setter writes straight into the wrapped bean. Every field getter reads from the bean
 * and passes the value through the inherited format method, so callers read formatted values while
 * the bean keeps the raw ones. The isExist value is kept in the CodeBean's name rather than in the
 * navigation bean. toString prints all of these values, and isValid accepts any state.
 */
package org.solvelor.application.epb.navigationpermission.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 功能描述：NavigationPermissionForm
 */

public class NavigationPermissionForm extends AbstractForm
{
	/**
	 * Backing object for every navigation field; the delegating accessors work on whatever object
	 * this holds. If setbean is given null, each of them throws NullPointerException.
	 */
	private NavigationPermissionBean bean = new NavigationPermissionBean();
	
	/**
	 * Used only to carry the isExist value, in its name property.
	 */
	private CodeBean codeBean = new CodeBean();
	
	/**
	 * Raw list of navigation permission records. The setter stores the caller's reference, so
	 * later changes the caller makes to that list show through this form.
	 */
	private ArrayList al = new ArrayList();
	
	public NavigationPermissionForm()
	{
		super();
    }
	
    public void setNavigationPermissionList(ArrayList al)
    {
        this.al= al;
    }

    public ArrayList getNavigationPermissionList()
    {
        return al;
    }
	
	/**
	 * Replaces the whole backing bean, so every field set earlier through this form is dropped in
	 * favour of the new bean's values.
	 */
	public void setbean(NavigationPermissionBean bean)
	{
		this.bean= bean;
	}
	
	public NavigationPermissionBean getbean()
	{
		return bean;
	}
    
    
    /**
	 * 创建人ID
	 * @param crtoperid
	 */
	public void setCrtoperid(String crtoperid)
	{
		bean.setCrtoperid( crtoperid );
	}
	
	/**
	 * 创建人ID
	 * @return
	 */
	public String getCrtoperid()
	{
		// Getters return format(...) of the stored value, not the value itself, so a get may not
		// give back exactly what the matching set stored. Each getter below follows this pattern.
		return format(bean.getCrtoperid());
	}

	/**
	 * 创建人名称
	 * @param crtopernm
	 */
	public void setCrtopernm(String crtopernm)
	{
		bean.setCrtopernm( crtopernm );
	}
	
	/**
	 * 创建人名称
	 * @return
	 */
	public String getCrtopernm()
	{
		return format(bean.getCrtopernm());
	}

	/**
	 * 创建人SESSIONID
	 * @param crtopersessid
	 */
	public void setCrtopersessid(String crtopersessid)
	{
		bean.setCrtopersessid( crtopersessid );
	}
	
	/**
	 * 创建人SESSIONID
	 * @return
	 */
	public String getCrtopersessid()
	{
		return format(bean.getCrtopersessid());
	}

	/**
	 * 创建时间
	 * @param crttime
	 */
	public void setCrttime(String crttime)
	{
		bean.setCrttime( crttime );
	}
	
	/**
	 * 创建时间
	 * @return
	 */
	public String getCrttime()
	{
		return format(bean.getCrttime());
	}

	/**
	 * 默认首页标记
	 * @param defaultHomePageMark
	 */
	public void setDefaultHomePageMark(String defaultHomePageMark)
	{
		bean.setDefaultHomePageMark( defaultHomePageMark );
	}
	
	/**
	 * 默认首页标记
	 * @return
	 */
	public String getDefaultHomePageMark()
	{
		return format(bean.getDefaultHomePageMark());
	}

	/**
	 * 收藏标记
	 * @param favoritesMark
	 */
	public void setFavoritesMark(String favoritesMark)
	{
		bean.setFavoritesMark( favoritesMark );
	}
	
	/**
	 * 收藏标记
	 * @return
	 */
	public String getFavoritesMark()
	{
		return format(bean.getFavoritesMark());
	}

	/**
	 * 最后修改人ID
	 * @param lstchgoperid
	 */
	public void setLstchgoperid(String lstchgoperid)
	{
		bean.setLstchgoperid( lstchgoperid );
	}
	
	/**
	 * 最后修改人ID
	 * @return
	 */
	public String getLstchgoperid()
	{
		return format(bean.getLstchgoperid());
	}

	/**
	 * 最后修改人名称
	 * @param lstchgopernm
	 */
	public void setLstchgopernm(String lstchgopernm)
	{
		bean.setLstchgopernm( lstchgopernm );
	}
	
	/**
	 * 最后修改人名称
	 * @return
	 */
	public String getLstchgopernm()
	{
		return format(bean.getLstchgopernm());
	}

	/**
	 * 最后修改人SESSIONID
	 * @param lstchgopersessid
	 */
	public void setLstchgopersessid(String lstchgopersessid)
	{
		bean.setLstchgopersessid( lstchgopersessid );
	}
	
	/**
	 * 最后修改人SESSIONID
	 * @return
	 */
	public String getLstchgopersessid()
	{
		return format(bean.getLstchgopersessid());
	}

	/**
	 * 最后修改时间
	 * @param lstchgtime
	 */
	public void setLstchgtime(String lstchgtime)
	{
		bean.setLstchgtime( lstchgtime );
	}
	
	/**
	 * 最后修改时间
	 * @return
	 */
	public String getLstchgtime()
	{
		return format(bean.getLstchgtime());
	}

	/**
	 * 导航代码
	 * @param navigationCode
	 */
	public void setNavigationCode(String navigationCode)
	{
		bean.setNavigationCode( navigationCode );
	}
	
	/**
	 * 导航代码
	 * @return
	 */
	public String getNavigationCode()
	{
		return format(bean.getNavigationCode());
	}

	/**
	 * ID
	 * @param navigationId
	 */
	public void setNavigationId(String navigationId)
	{
		bean.setNavigationId( navigationId );
	}
	
	/**
	 * ID
	 * @return
	 */
	public String getNavigationId()
	{
		return format(bean.getNavigationId());
	}

	/**
	 * 导航名称
	 * @param navigationName
	 */
	public void setNavigationName(String navigationName)
	{
		bean.setNavigationName( navigationName );
	}
	
	/**
	 * 导航名称
	 * @return
	 */
	public String getNavigationName()
	{
		return format(bean.getNavigationName());
	}

	/**
	 * 导航目标
	 * @param target
	 */
	public void setTarget(String target)
	{
		bean.setTarget( target );
	}
	
	/**
	 * 导航目标
	 * @return
	 */
	public String getTarget()
	{
		return format(bean.getTarget());
	}

	/**
	 * 地址
	 * @param url
	 */
	public void setUrl(String url)
	{
		bean.setUrl( url );
	}
	
	/**
	 * 地址
	 * @return
	 */
	public String getUrl()
	{
		return format(bean.getUrl());
	}
	
	/**
	 * Stored in the CodeBean's name rather than in the navigation bean. toString labels it as
	 * whether the value exists in the query conditions.
	 */
	public void setIsExist(String isExist)
	{
		codeBean.setName(isExist);
	}
	
	public String getIsExist()
	{
		return format(codeBean.getName());
	}
	
	/**
	 * Builds one line per value in the form "name : label = [value]", ending in a newline, with
	 * sixteen lines in all. It calls the formatted getters, so the dump shows formatted values; a
	 * url of "a.do" appears as "url : 地址 = [" + format("a.do") + "]".
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("crtoperid" + " : " + "创建人ID" + " = [" + getCrtoperid() + "]"+ nStr);
		sb.append("crtopernm" + " : " + "创建人名称" + " = [" + getCrtopernm() + "]"+ nStr);
		sb.append("crtopersessid" + " : " + "创建人SESSIONID" + " = [" + getCrtopersessid() + "]"+ nStr);
		sb.append("crttime" + " : " + "创建时间" + " = [" + getCrttime() + "]"+ nStr);
		sb.append("defaultHomePageMark" + " : " + "默认首页标记" + " = [" + getDefaultHomePageMark() + "]"+ nStr);
		sb.append("favoritesMark" + " : " + "收藏标记" + " = [" + getFavoritesMark() + "]"+ nStr);
		sb.append("lstchgoperid" + " : " + "最后修改人ID" + " = [" + getLstchgoperid() + "]"+ nStr);
		sb.append("lstchgopernm" + " : " + "最后修改人名称" + " = [" + getLstchgopernm() + "]"+ nStr);
		sb.append("lstchgopersessid" + " : " + "最后修改人SESSIONID" + " = [" + getLstchgopersessid() + "]"+ nStr);
		sb.append("lstchgtime" + " : " + "最后修改时间" + " = [" + getLstchgtime() + "]"+ nStr);
		sb.append("navigationCode" + " : " + "导航代码" + " = [" + getNavigationCode() + "]"+ nStr);
		sb.append("navigationId" + " : " + "ID" + " = [" + getNavigationId() + "]"+ nStr);
		sb.append("navigationName" + " : " + "导航名称" + " = [" + getNavigationName() + "]"+ nStr);
		sb.append("target" + " : " + "导航目标" + " = [" + getTarget() + "]"+ nStr);
		sb.append("url" + " : " + "地址" + " = [" + getUrl() + "]"+ nStr);
		sb.append("isExist" + " : " + "是否存在于查询条件中" + " = [" + getIsExist() + "]"+ nStr);
		return sb.toString();
	}
	
	/**
	 * Always returns true, so this form itself rejects no input; any checks must happen elsewhere.
	 */
	public boolean isValid()
	{
		return true;
	}

}
