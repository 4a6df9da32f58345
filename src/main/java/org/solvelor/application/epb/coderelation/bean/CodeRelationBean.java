/*
 * Serializable holder for one bas_code_relation pair, a code ID and a data ID, stored exactly as
 * set; CodeRelationForm wraps it and applies format() when reading either value.
 */
package org.solvelor.application.epb.coderelation.bean;

import java.io.Serializable;

/** bas_code_relation */
public class CodeRelationBean implements Serializable {

    private static final long serialVersionUID = -1810228922L;

    /** 字典ID */
    private String codeId;

    /** 数据ID */
    private String dataId;
    
    /** 字典ID */
    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    /** 字典ID */
    public String getCodeId() {
        return codeId;
    }

    /** 数据ID */
    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    /** 数据ID */
    public String getDataId() {
        return dataId;
    }
}
