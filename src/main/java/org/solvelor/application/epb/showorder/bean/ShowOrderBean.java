/*
 * Serializable holder for one show-order row, with five string properties and plain getters and
 * setters that do no checks.
 */
package org.solvelor.application.epb.showorder.bean;

import java.io.Serializable;

/**
 *<p> Description: 显示次序 Bean</p>
**/
public class ShowOrderBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized forms readable across builds.
     */
    private static final long serialVersionUID = 426272963L;

    private String colid;

    private String myqryid;

    private String ordermk;

    private String ordermode;

    private String orderseq;

    public ShowOrderBean() {

    }

    public void setColid(String colid){
        this.colid = colid;
    }
    public String getColid(){
        return(this.colid);
    }
    public void setMyqryid(String myqryid){
        this.myqryid = myqryid;
    }
    public String getMyqryid(){
        return(this.myqryid);
    }
    public void setOrdermk(String ordermk){
        this.ordermk = ordermk;
    }
    public String getOrdermk(){
        return(this.ordermk);
    }
    public void setOrdermode(String ordermode){
        this.ordermode = ordermode;
    }
    public String getOrdermode(){
        return(this.ordermode);
    }
    public void setOrderseq(String orderseq){
        this.orderseq = orderseq;
    }
    public String getOrderseq(){
        return(this.orderseq);
    }

}
