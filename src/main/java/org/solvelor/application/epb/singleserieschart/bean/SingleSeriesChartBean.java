/*
 * Serializable holder for one chart entry: a label in name and a count in cnt, both kept as
 * strings and copied in and out by plain accessors.
 */
package org.solvelor.application.epb.singleserieschart.bean;

import java.io.Serializable;

public class SingleSeriesChartBean implements Serializable {

    private static final long serialVersionUID = -720893521L;

    private String name;

    private String cnt;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getCnt() {
        return this.cnt;
    }

}
