/*
 * Checked exception CfgresXMLForm throws on failed validation, parsing or conversion; only message
 * text is kept.
 */
package org.solvelor.application.console.cfgres.bean;

public class CfgresXMLFormException extends Exception {

    public CfgresXMLFormException() {
    }

    public CfgresXMLFormException(String str) {
        super(str);
    }

    public CfgresXMLFormException(Exception e) {
        super(e.toString());
    }

}
