/*
 * Holds one field-rule record as five plain strings: a node ID, a column ID, and three flags for
 * visible, editable and required. Each getter returns exactly what its setter stored, null
 * included. No parsing or checking is done, so flag values are kept as whatever text the caller
 * supplies. The form class reaches these values through its own accessors.
 */
package org.solvelor.application.console.wfdataverify.bean;

import java.io.Serializable;

/**
 * Serializable lets a record travel with a session or stream. All state is the five strings, so
 * every field is written with it.
 */
public class WfDataVerifyBean implements Serializable {
    private String wfnodeid;/** 节点ID **/
    private String columnId;/** 字段ID **/
    private String visible;/** 是否可见 **/
    private String writemark;/** 是否可编辑 **/
    private String notnullmark;/** 是否必填 **/

    /**
      * 设置节点ID
      */
    public void setWfnodeid(String wfnodeid) {
        this.wfnodeid = wfnodeid;
    }
    
    /**
      * 获取节点ID
      */
    public String getWfnodeid() {
        return wfnodeid;
    }
    
    /**
      * 设置字段ID
      */
    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }
    
    /**
      * 获取字段ID
      */
    public String getColumnId() {
        return columnId;
    }
    
    /**
      * 设置是否可见
      */
    public void setVisible(String visible) {
        this.visible = visible;
    }
    
    /**
      * 获取是否可见
      */
    public String getVisible() {
        return visible;
    }
    
    /**
      * 设置是否可编辑
      */
    public void setWritemark(String writemark) {
        this.writemark = writemark;
    }
    
    /**
      * 获取是否可编辑
      */
    public String getWritemark() {
        return writemark;
    }
    
    /**
      * 设置是否必填
      */
    public void setNotnullmark(String notnullmark) {
        this.notnullmark = notnullmark;
    }
    
    /**
      * 获取是否必填
      */
    public String getNotnullmark() {
        return notnullmark;
    }
}
