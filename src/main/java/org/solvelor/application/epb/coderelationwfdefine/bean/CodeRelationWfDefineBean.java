package org.solvelor.application.epb.coderelationwfdefine.bean;

import java.io.Serializable;

/**
 * Plain holder of codeId and dataId. Both start null and are stored exactly as given, with no
 * checks.
 */
public class CodeRelationWfDefineBean implements Serializable {
    /**
     * profile descriptor
     */
    private static final long serialVersionUID = -2029441584L;

    /**
     * profile field code id. [字典ID,codeId]
     */
    private String codeId;

    /**
     * profile field data id. [数据ID,dataId]
     */
    private String dataId;

    /**
     * set code id.
     */
    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    /**
     * get code id.
     */
    public String getCodeId() {
        return this.codeId;
    }

    /**
     * set data id.
     */
    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    /**
     * get data id.
     */
    public String getDataId() {
        return this.dataId;
    }

}
