/*
 * Wraps a ConfigBean so each of the five field setters writes straight into the held bean, and
 * each getter reads it back through the inherited format method. A separate list field is stored
 * and returned as given, apart from the bean.
 */
package org.solvelor.application.console.config.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.config.bean.ConfigBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class ConfigForm extends AbstractForm {
    /**
     * Starts as a fresh bean, so the field setters work before setbean is ever called.
     */
    private ConfigBean bean = new ConfigBean(); //配置管理对象
    /**
     * Kept as the same reference the caller passed in; nothing here copies or checks its contents.
     */
    private ArrayList al = new ArrayList(); //配置管理列表

    public ConfigForm() {
    }
    
    public void setConfigList(ArrayList al) {
        this.al = al;
    }
    
    public ArrayList getConfigList() {
        return this.al;
    }
    
    /**
     * Replacing the bean redirects every later field setter and getter to the new object.
     */
    public void setbean(ConfigBean bean){
    	this.bean = bean;
    }
    
    public ConfigBean getbean(){
    	return this.bean ;
    }

    public void setConfigId(String configId) {
        this.bean.setConfigId(configId);
    }

    public String getConfigId() {
        // The value comes back as the inherited format returns it, not as stored in the bean, and
        // the other four getters work the same way.
        return this.format(bean.getConfigId());
    }

    public void setConfigName(String configName) {
        this.bean.setConfigName(configName);
    }

    public String getConfigName() {
        return this.format(bean.getConfigName());
    }

    public void setConfigValue(String configValue) {
        this.bean.setConfigValue(configValue);
    }

    public String getConfigValue() {
        return this.format(bean.getConfigValue());
    }

    public void setConfigCode(String configCode) {
        this.bean.setConfigCode(configCode);
    }

    public String getConfigCode() {
        return this.format(bean.getConfigCode());
    }

    public void setConfigDes(String configDes) {
        this.bean.setConfigDes(configDes);
    }

    public String getConfigDes() {
        return this.format(bean.getConfigDes());
    }

    @Override
    public String toString() {
        // Built from the formatted getters, one bracketed line per field, each ending in a
        // newline.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("configId : 配置管理ID = [" + this.getConfigId() + "]" + nStr);
        sb.append("configName : 配置管理名称 = [" + this.getConfigName() + "]" + nStr);
        sb.append("configValue : 配置管理值 = [" + this.getConfigValue() + "]" + nStr);
        sb.append("configCode : 配置管理代码 = [" + this.getConfigCode() + "]" + nStr);
        sb.append("configDes : 配置管理描述 = [" + this.getConfigDes() + "]" + nStr);
        return sb.toString();
    }

    public boolean isValid() {
        // Accepts every form unconditionally.
        return true;
    }
}
