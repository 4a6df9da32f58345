/*
 * Holds one key-generation record (id, name, value) as strings. The setters store raw values, and
 * the getters return them through the inherited format(...) call. The DAO binds these getter
 * results into its SQL, so what reaches the database is the formatted value.
 */
package org.solvelor.application.epb.pkgenerater.bean;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * <p>
 * Description :主键生成表 APP_PKGENERATER 的Form.
 * </p>
 */
public class PkGeneraterForm extends AbstractForm {

    /** 主键ID */
    private String pkGeneraterId = null;

    /** 名称 */
    private String pkGeneraterName = null;

    /** 值 */
    private String pkGeneraterValue = null;

    public PkGeneraterForm() {
    }

    public void setPkGeneraterId(String pkGeneraterId) {
        this.pkGeneraterId = pkGeneraterId;
    }

    public String getPkGeneraterId() {
        // Each getter returns format's result instead of the raw field; the DAO's insert, update
        // and delete bind these results.
        return format(pkGeneraterId);
    }

    public void setPkGeneraterName(String pkGeneraterName) {
        this.pkGeneraterName = pkGeneraterName;
    }

    public String getPkGeneraterName() {
        return format(pkGeneraterName);
    }

    public void setPkGeneraterValue(String pkGeneraterValue) {
        this.pkGeneraterValue = pkGeneraterValue;
    }

    public String getPkGeneraterValue() {
        return format(pkGeneraterValue);
    }

    /**
     * Also used as the parameter dump in DAO error messages; it shows formatted values, one field
     * per line as name = [value].
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("pkGeneraterId = [" + this.getPkGeneraterId() + "]" + nStr);
        sb.append("pkGeneraterName = [" + this.getPkGeneraterName() + "]" + nStr);
        sb.append("pkGeneraterValue = [" + this.getPkGeneraterValue() + "]" + nStr);
        return sb.toString();
    }

    /**
     * No field is checked, so every instance is accepted as valid.
     */
    public boolean isValid() {
        return true;
    }
}
