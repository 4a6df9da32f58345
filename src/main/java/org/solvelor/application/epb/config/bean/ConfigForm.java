/*
 * Form-layer wrapper around one ConfigBean and a list of records. Each setter writes straight into
 * the wrapped bean, and each getter reads the bean and passes the value through the inherited
 * format method. The form holds no other data of its own. getbean and setbean expose or swap the
 * whole bean, and BaseConfig builds its DAO from an instance of this class.
 */
package org.solvelor.application.epb.config.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class ConfigForm
	extends AbstractForm
{
	/**
	 * Created eagerly so the setters can be called right after construction without a null check.
	 */
	private ConfigBean bean = new ConfigBean();

	/**
	 * Starts as an empty list. setConfigList stores the caller's list itself, so later changes
	 * made by either side are shared.
	 */
	private ArrayList al = new ArrayList();

	public ConfigForm()
	{
	}

	public void setConfigList(ArrayList al)
	{
		this.al = al;
	}

	public ArrayList getConfigList()
	{
		return al;
	}

	/**
	 * Replaces the wrapped bean, so values set earlier on the old bean are no longer visible
	 * through this form. A null bean would make every accessor throw NullPointerException.
	 */
	public void setbean(ConfigBean bean)
	{
		this.bean = bean;
	}

	/**
	 * Returns the live bean, not a copy, so edits made through it show up in this form's getters.
	 */
	public ConfigBean getbean()
	{
		return this.bean;
	}
	public void setConfigCode(String configCode)
	{
		this.bean.setConfigCode( configCode ) ;
	}

	public String getConfigCode()
	{
		// Getters return format(...) of the raw value rather than the raw value itself. Use
		// getbean() when the unformatted value is needed.
		return format( bean.getConfigCode()) ;
	}
	public void setConfigDes(String configDes)
	{
		this.bean.setConfigDes( configDes ) ;
	}

	public String getConfigDes()
	{
		return format( bean.getConfigDes()) ;
	}
	public void setConfigId(String configId)
	{
		this.bean.setConfigId( configId ) ;
	}

	public String getConfigId()
	{
		return format( bean.getConfigId()) ;
	}
	public void setConfigName(String configName)
	{
		this.bean.setConfigName( configName ) ;
	}

	public String getConfigName()
	{
		return format( bean.getConfigName()) ;
	}
	public void setConfigValue(String configValue)
	{
		this.bean.setConfigValue( configValue ) ;
	}

	public String getConfigValue()
	{
		return format( bean.getConfigValue()) ;
	}
	public void setCrtoperid(String crtoperid)
	{
		this.bean.setCrtoperid( crtoperid ) ;
	}

	public String getCrtoperid()
	{
		return format( bean.getCrtoperid()) ;
	}
	public void setCrtopernm(String crtopernm)
	{
		this.bean.setCrtopernm( crtopernm ) ;
	}

	public String getCrtopernm()
	{
		return format( bean.getCrtopernm()) ;
	}
	public void setCrtopersessid(String crtopersessid)
	{
		this.bean.setCrtopersessid( crtopersessid ) ;
	}

	public String getCrtopersessid()
	{
		return format( bean.getCrtopersessid()) ;
	}
	public void setCrttime(String crttime)
	{
		this.bean.setCrttime( crttime ) ;
	}

	public String getCrttime()
	{
		return format( bean.getCrttime()) ;
	}
	public void setLstchgoperid(String lstchgoperid)
	{
		this.bean.setLstchgoperid( lstchgoperid ) ;
	}

	public String getLstchgoperid()
	{
		return format( bean.getLstchgoperid()) ;
	}
	public void setLstchgopernm(String lstchgopernm)
	{
		this.bean.setLstchgopernm( lstchgopernm ) ;
	}

	public String getLstchgopernm()
	{
		return format( bean.getLstchgopernm()) ;
	}
	public void setLstchgopersessid(String lstchgopersessid)
	{
		this.bean.setLstchgopersessid( lstchgopersessid ) ;
	}

	public String getLstchgopersessid()
	{
		return format( bean.getLstchgopersessid()) ;
	}
	public void setLstchgtime(String lstchgtime)
	{
		this.bean.setLstchgtime( lstchgtime ) ;
	}

	public String getLstchgtime()
	{
		return format( bean.getLstchgtime()) ;
	}

	/**
	 * Builds one labeled line per property, each ending in a newline. It uses the formatted
	 * getters, so the output matches what the form returns.
	 */
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";

		sb.append("configCode : 配置管理代码 = [" + getConfigCode() + "]" + nStr);
		sb.append("configDes : 配置管理描述 = [" + getConfigDes() + "]" + nStr);
		sb.append("configId : 配置管理ID = [" + getConfigId() + "]" + nStr);
		sb.append("configName : 配置管理名称 = [" + getConfigName() + "]" + nStr);
		sb.append("configValue : 配置管理值 = [" + getConfigValue() + "]" + nStr);
		sb.append("crtoperid : 创建人ID = [" + getCrtoperid() + "]" + nStr);
		sb.append("crtopernm : 创建人名称 = [" + getCrtopernm() + "]" + nStr);
		sb.append("crtopersessid : 创建人SESSIONID = [" + getCrtopersessid() + "]" + nStr);
		sb.append("crttime : 创建时间 = [" + getCrttime() + "]" + nStr);
		sb.append("lstchgoperid : 最后修改人ID = [" + getLstchgoperid() + "]" + nStr);
		sb.append("lstchgopernm : 最后修改人名称 = [" + getLstchgopernm() + "]" + nStr);
		sb.append("lstchgopersessid : 最后修改人SESSIONID = [" + getLstchgopersessid() + "]" + nStr);
		sb.append("lstchgtime : 最后修改时间 = [" + getLstchgtime() + "]" + nStr);
		return(sb.toString());
	}

	/**
	 * Accepts every state, since no property is checked.
	 */
	public boolean isValid()
	{
		return(true);
	}
}
