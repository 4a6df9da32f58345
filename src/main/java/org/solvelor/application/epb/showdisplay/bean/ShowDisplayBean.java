/*
 * Serializable holder for one show-display record's string values, with plain accessors and no
 * checks. Values, null included, are stored exactly as given. ShowDisplayForm wraps one instance
 * and passes each value through its format method when it is read.
 */
package org.solvelor.application.epb.showdisplay.bean;

import java.io.Serializable;

public class ShowDisplayBean implements Serializable{
    /**
     * A fixed serialVersionUID; changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = -1021175792L;
    private String colid;
    private String dismk;
    private String disseq;
    private String myqryid;
    public ShowDisplayBean(){
    }
    public void setColid(String colid) {
        this.colid = colid;
    }
    public String getColid(){
        return colid;
    }
    public void setDismk(String dismk) {
        this.dismk = dismk;
    }
    public String getDismk(){
        return dismk;
    }
    public void setDisseq(String disseq) {
        this.disseq = disseq;
    }
    public String getDisseq(){
        return disseq;
    }
    public void setMyqryid(String myqryid) {
        this.myqryid = myqryid;
    }
    public String getMyqryid(){
        return myqryid;
    }
}
