/*
 * Base type for form value objects, holding a paging object and three flags that control how
 * subclasses normalize strings through format. Subclasses must supply toString and isValid.
 */
package org.solvelor.application.framework.base.bean;

import org.solvelor.component.string.StringEscape;

/**
 * Frame框架Form（值对象）抽象基类，抽象类Form不能被实例化<br>
 * <br>
 */
public abstract class AbstractForm {
    /**
     * Starts as a fresh PageSize, so getPageSize returns non-null unless setPageSize is passed
     * null.
     */
    private PageSize pageSize = new PageSize();

    private boolean nullAllowed = false;
    private boolean escapeEnabled = false;
    private boolean escEnabled = false;

    public void allowNull(boolean allow) { 
		//是否允许为空(null)，如果为true,则不会将null值转换成""空串
        nullAllowed = allow;
    }

    public void allowEscape(boolean allow) {
		//是否允许转义
        escapeEnabled = allow;
    }
    
    public void allowESC(boolean allow) {
		//是否允许转义乱码
    	escEnabled = allow;
	}

	public void setPageSize(PageSize pageSize) {
		//设置分页对象
        this.pageSize = pageSize;
    }

    public PageSize getPageSize() {
		//获取分页对象
        return pageSize;
    }

    protected String format(String value) {

        // Null becomes "" first, so the escaping steps below see a non-null value unless nulls are
        // allowed.
        if (!nullAllowed)
            value = (value == null ? "" : value);

        // When both flags are on, toESC runs before toEscape, so the second escape works on the
        // output of the first.
        if(escEnabled){
        	value = StringEscape.toESC(value); // 转义字符
        }
        
        if (escapeEnabled)
            value = StringEscape.toEscape(value);

        return value;
    }

    /**
     * Only arguments whose static type is String reach the String overload, so the flags never
     * touch other objects.
     */
    protected Object format(Object value) {
        return value;
    }

    @Override
    public abstract String toString();

    public abstract boolean isValid();
}
