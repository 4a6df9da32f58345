/*
 * Signals table XML failures, carrying only the wrapped exception's toString as message.
 */
package org.solvelor.application.ora9i.table.bean;

/**
 * 表XML验证错误类
 */
public class TableXMLFormException extends Exception {

    public TableXMLFormException(Exception e) {
        super(e.toString());
    }
}
