/*
 * Serializable holder for the two relation keys, a code ID and a data ID; both start null and are
 * stored as given without checks.
 */
package org.solvelor.application.console.coderelation.bean;

import java.io.Serializable;

/**
 * 字典关联管理JavaBean
 */
public class CodeRelationBean implements Serializable {
    private String codeId; // 字典ID
    private String dataId; // 数据ID

    public CodeRelationBean() {
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return this.codeId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataId() {
        return this.dataId;
    }
}
