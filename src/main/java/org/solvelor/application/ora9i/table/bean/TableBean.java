/*
 * Serializable holder for one table entry's name, tablespace and owner, with plain accessors and
 * no checks. TableForm wraps it.
 */
package org.solvelor.application.ora9i.table.bean;

import java.io.Serializable;

/**
 * 该类用于存储表单元素，也可以通过此bean将单元素的的值进行初始化。
 * 
 */

public class TableBean implements Serializable {

    /**
     * Fixed version id, so serialized instances stay compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1320924404L;

    /**
     * 表名称
     */
    private String            tableName;
    /**
     * 表空间名称
     */
    private String            tablespaceName;
    /**
     * 用户名称
     */
    private String            username;

    public void setTableName( String tableName){
        this.tableName = tableName;
    }

    public String getTableName(){
        return tableName;
    }

    public void setTablespaceName( String tablespaceName){
        this.tablespaceName = tablespaceName;
    }

    public String getTablespaceName(){
        return tablespaceName;
    }

    public void setUsername( String username){
        this.username = username;
    }

    public String getUsername(){
        return username;
    }

}
