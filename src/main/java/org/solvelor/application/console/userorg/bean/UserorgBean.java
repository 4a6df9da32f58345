package org.solvelor.application.console.userorg.bean;

import java.io.Serializable;

/**
 * Plain serializable record of one ADM_CLASS_OPER row; every field is a String, starts null and is
 * stored exactly as set.
 */
public class UserorgBean implements Serializable {
    /**
     * default constructor
     */
    public UserorgBean() {
    }

/**
* userId:用户ID (column operId)
*/
private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getUserId() {
        return this.userId;
    }


/**
* orgId:组织ID (column classdtlid)
*/
private String orgId;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
    public String getOrgId() {
        return this.orgId;
    }

}
