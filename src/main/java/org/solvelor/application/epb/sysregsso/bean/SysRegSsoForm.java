/*
 * Form that exposes a SysRegSsoBean's fields through delegating setters and getters, passing each
 * value read through the inherited format method. It also carries a display name for the enabled
 * value in a separate CodeBean and a list of records for list views. Replacing the bean with
 * setbean redirects every delegating accessor to the new bean. toString dumps all fields through
 * the formatted getters.
 */
package org.solvelor.application.epb.sysregsso.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 *系统注册表Form
 */
public class SysRegSsoForm extends AbstractForm {
    
    /**
     * Starts as an empty bean so the accessors work before setbean; after setbean(null), each
     * field accessor throws NullPointerException.
     */
    private SysRegSsoBean bean = new SysRegSsoBean();
    
    /**
     * Kept apart from bean, so setbean does not clear the display name.
     */
    private CodeBean enabledNameBean = new CodeBean();
    
    /**
     * Starts empty; setSysRegSsoList stores the given list reference, which may be null.
     */
    private ArrayList al = new ArrayList();
    
    
    public void setSysRegSsoList(ArrayList al){
        this.al = al;
    }

    public ArrayList getSysRegSsoList(){
        return this.al;
    }
 
    public void setbean(SysRegSsoBean bean){
        this.bean = bean;
    }
    
    public SysRegSsoBean getbean(){
        return this.bean;
    }
    
 
    /**
     * Setters store the raw value in the bean, while getters return it through the inherited
     * format, so a getter's result can differ from what was set.
     */
    public void setCrtoperid( String crtoperid)
    {
         bean.setCrtoperid(crtoperid);
    }
    
    public String getCrtoperid()
    {
         return format(bean.getCrtoperid());
    }
    public void setCrtopernm( String crtopernm)
    {
         bean.setCrtopernm(crtopernm);
    }
    
    public String getCrtopernm()
    {
         return format(bean.getCrtopernm());
    }
    public void setCrtopersessid( String crtopersessid)
    {
         bean.setCrtopersessid(crtopersessid);
    }
    
    public String getCrtopersessid()
    {
         return format(bean.getCrtopersessid());
    }
    public void setCrttime( String crttime)
    {
         bean.setCrttime(crttime);
    }
    
    public String getCrttime()
    {
         return format(bean.getCrttime());
    }
    public void setEnabled( String enabled)
    {
         bean.setEnabled(enabled);
    }
    
    public String getEnabled()
    {
         return format(bean.getEnabled());
    }
    public void setLstchgoperid( String lstchgoperid)
    {
         bean.setLstchgoperid(lstchgoperid);
    }
    
    public String getLstchgoperid()
    {
         return format(bean.getLstchgoperid());
    }
    public void setLstchgopernm( String lstchgopernm)
    {
         bean.setLstchgopernm(lstchgopernm);
    }
    
    public String getLstchgopernm()
    {
         return format(bean.getLstchgopernm());
    }
    public void setLstchgopersessid( String lstchgopersessid)
    {
         bean.setLstchgopersessid(lstchgopersessid);
    }
    
    public String getLstchgopersessid()
    {
         return format(bean.getLstchgopersessid());
    }
    public void setLstchgtime( String lstchgtime)
    {
         bean.setLstchgtime(lstchgtime);
    }
    
    public String getLstchgtime()
    {
         return format(bean.getLstchgtime());
    }
    public void setSyscd( String syscd)
    {
         bean.setSyscd(syscd);
    }
    
    public String getSyscd()
    {
         return format(bean.getSyscd());
    }
    public void setSysid( String sysid)
    {
         bean.setSysid(sysid);
    }
    
    public String getSysid()
    {
         return format(bean.getSysid());
    }
    public void setSysnm( String sysnm)
    {
         bean.setSysnm(sysnm);
    }
    
    public String getSysnm()
    {
         return format(bean.getSysnm());
    }
 
    /**
     * The name goes into the CodeBean, not the record bean, so the DAO built from this form does
     * not see it through getbean.
     */
    public void setEnabledName(String enabledName) {
        this.enabledNameBean.setName(enabledName);
    }
    public String getEnabledName() {
        return format(this.enabledNameBean.getName());
    } 

    @Override
    public String toString(){
       // Builds thirteen newline-separated lines of the form "name : label = [value]", each value
       // taken from the formatted getter rather than from the raw bean.
       StringBuffer sb = new StringBuffer();
       String nStr = "\n";
       sb.append( "crtoperid : 创建人ID = [" + getCrtoperid() + "]" + nStr );
       sb.append( "crtopernm : 创建人名称 = [" + getCrtopernm() + "]" + nStr );
       sb.append( "crtopersessid : 创建人SESSIONID = [" + getCrtopersessid() + "]" + nStr );
       sb.append( "crttime : 创建时间 = [" + getCrttime() + "]" + nStr );
       sb.append( "enabled : 有效性 = [" + getEnabled() + "]" + nStr );
       sb.append( "lstchgoperid : 最后修改人ID = [" + getLstchgoperid() + "]" + nStr );
       sb.append( "lstchgopernm : 最后修改人名称 = [" + getLstchgopernm() + "]" + nStr );
       sb.append( "lstchgopersessid : 最后修改人SESSIONID = [" + getLstchgopersessid() + "]" + nStr );
       sb.append( "lstchgtime : 最后修改时间 = [" + getLstchgtime() + "]" + nStr );
       sb.append( "syscd : 系统代码 = [" + getSyscd() + "]" + nStr );
       sb.append( "sysid : 系统ID = [" + getSysid() + "]" + nStr );
       sb.append( "sysnm : 系统名称 = [" + getSysnm() + "]" + nStr );
       sb.append( "enabledName : 可用性名称 = [" + getEnabledName() + "]" + nStr );
       return sb.toString();
     }

 
    /**
     * Always returns true and checks no fields.
     */
    public boolean isValid() {
        return true;
    }
   
     
}
