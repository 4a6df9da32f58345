/*
 * Holds one improvement record as three strings, with a getter and a setter for each. Every setter
 * stores its argument as given, with no null, length or format check. Nothing here reads or
 * combines the fields, so empty or null values pass straight to whatever consumes the bean.
 */
package org.solvelor.application.console.improvement.bean;

import java.io.Serializable;

/**
 * Plain holder for the three improvement fields (APP_IMPROVEMENT: IMPROVEMENTID,
 * IMPROVEMENTNAME, IMPROVEMENTVALUE). Every field starts null.
 */
public class ImprovementBean implements Serializable {

    private String improvementId;

    private String improvementName;

    private String improvementValue;

    public void setImprovementId(String improvementId) {
        this.improvementId = improvementId;
    }

    public String getImprovementId() {
        return improvementId;
    }

    public void setImprovementName(String improvementName) {
        this.improvementName = improvementName;
    }

    public String getImprovementName() {
        return improvementName;
    }

    public void setImprovementValue(String improvementValue) {
        this.improvementValue = improvementValue;
    }

    public String getImprovementValue() {
        return improvementValue;
    }

}
