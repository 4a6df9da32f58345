/*
 * Carries one sequence record as strings: current value, increment, name, prefix, day and value
 * length, with name as the key. Each setter stores the raw string, and each getter returns it
 * passed through the inherited format method, so toString and every caller see formatted values
 * rather than stored ones. isValid accepts any combination of values.
 */
package org.solvelor.application.console.sequence.bean;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * sequence 表的Form (name is the key).
 */
public class SequenceForm extends AbstractForm {

    /** 当前值 */
    private String currentValue = null;

    /** 步长 */
    private String increment = null;

    /** 序列名称 */
    private String name = null;

    /** 前缀 */
    private String prefixName = null;

    /** 序列日期 (yyyyMMdd) */
    private String sequenceDay = null;

    /** 值长度 */
    private String valueLength = null;

    public SequenceForm() {
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    /**
     * A field that was never set is still null when it is handed to format; what comes back in
     * that case is decided by AbstractForm.
     */
    public String getCurrentValue() {
        return format(currentValue);
    }

    public void setIncrement(String increment) {
        this.increment = increment;
    }

    public String getIncrement() {
        return format(increment);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return format(name);
    }

    public void setPrefixName(String prefixName) {
        this.prefixName = prefixName;
    }

    public String getPrefixName() {
        return format(prefixName);
    }

    public void setSequenceDay(String sequenceDay) {
        this.sequenceDay = sequenceDay;
    }

    public String getSequenceDay() {
        return format(sequenceDay);
    }

    public void setValueLength(String valueLength) {
        this.valueLength = valueLength;
    }

    public String getValueLength() {
        return format(valueLength);
    }

    /**
     * Builds one line per field in the form "field : label = [value]", each ending in a newline,
     * and reads the values through the getters rather than the raw fields.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("currentValue : 当前值 = [" + getCurrentValue() + "]" + nStr);
        sb.append("increment : 步长 = [" + getIncrement() + "]" + nStr);
        sb.append("name : 序列名称 = [" + getName() + "]" + nStr);
        sb.append("prefixName : 前缀 = [" + getPrefixName() + "]" + nStr);
        sb.append("sequenceDay : 序列日期 = [" + getSequenceDay() + "]" + nStr);
        sb.append("valueLength : 值长度 = [" + getValueLength() + "]" + nStr);
        return sb.toString();
    }

    /**
     * Returns true for any content, so nothing here checks that sequenceDay is in yyyyMMdd form or
     * that the numeric fields parse.
     */
    public boolean isValid() {
        return true;
    }
}
