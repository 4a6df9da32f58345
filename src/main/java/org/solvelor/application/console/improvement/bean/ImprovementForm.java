/*
 * Holds one improvement entry in an ImprovementBean and reads its fields back through format from
 * AbstractForm; it can also carry a list of such forms. Setters write straight into the bean, so a
 * bean passed to setbean is changed by later setter calls.
 */
package org.solvelor.application.console.improvement.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 
 * 标题: Solvelor-Swing应用系统ImprovementForm实体信息类 说明: Swing 方式
 */
public class ImprovementForm extends AbstractForm {
    private ImprovementBean bean = new ImprovementBean();

    /**
     * The list is separate from the bean; setImprovementList keeps the given reference, so changes
     * made through either side are shared.
     */
    private ArrayList al = new ArrayList();

    /**
     * 设置Improvement集合
     */
    public void setImprovementList(ArrayList al) {
        this.al = al;
    }

    /**
     * 返回Improvement集合
     */
    public ArrayList getImprovementList() {
        return al;
    }

    /**
     * 设置Improvement Bean
     */
    public void setbean(ImprovementBean bean) {
        this.bean = bean;
    }

    /**
     * 返回Improvement Bean
     */
    public ImprovementBean getbean() {
        return bean;
    }

    /**
     * 返回改进编号
     */
    public String getImprovementId() {
        return format(bean.getImprovementId());
    }

    /**
     * 设置改进编号
     * 
     * @param improvementId String
     */
    public void setImprovementId(String improvementId) {
        bean.setImprovementId(improvementId);
    }

    /**
     * 返回名称
     */
    public String getImprovementName() {
        return format(bean.getImprovementName());
    }

    /**
     * 设置名称
     * 
     * @param improvementName String
     */
    public void setImprovementName(String improvementName) {
        bean.setImprovementName(improvementName);
    }

    /**
     * 返回值
     */
    public String getImprovementValue() {
        return format(bean.getImprovementValue());
    }

    /**
     * 设置值
     * 
     * @param improvementValue String
     */
    public void setImprovementValue(String improvementValue) {
        bean.setImprovementValue(improvementValue);
    }

    /**
     * 转换为字符串
     * 
     * @return 字符串
     */
    public String toString() {
        // For id "7", name "a" and value "b" this yields the three lines "improvementId = [7]",
        // "improvementName = [a]" and "improvementValue = [b]", each ending in a newline; the
        // values shown are the formatted ones.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";

        sb.append("improvementId = [" + getImprovementId() + "]" + nStr);
        sb.append("improvementName = [" + getImprovementName() + "]" + nStr);
        sb.append("improvementValue = [" + getImprovementValue() + "]" + nStr);

        return sb.toString();
    }

    /**
     * 检查有效性
     * 
     * @return 是否有效
     */
    public boolean isValid() {
        // Returns true whatever the fields hold.
        return true;
    }
}
