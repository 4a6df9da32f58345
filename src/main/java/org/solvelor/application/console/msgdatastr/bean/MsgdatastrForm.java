/*
 * Wraps one MsgdatastrBean as a form. Each field setter writes straight into the bean, and each
 * getter reads it back through the inherited format method, so callers see formatted values while
 * the bean keeps the raw ones. The display-mark name is stored on a separate CodeBean, and an
 * ArrayList holds a list of rows for list views. MsgdatastrXMLForm creates and fills instances of
 * this class when it converts XML items to rows.
 */
package org.solvelor.application.console.msgdatastr.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class MsgdatastrForm extends AbstractForm {

    /**
     * javabean
     */
    private MsgdatastrBean bean = new MsgdatastrBean();

    /**
     * 复合属性bean
     */
    private CodeBean dspmarkNameBean = new CodeBean();

    /**
     * 列表数据
     */
    private ArrayList al = new ArrayList();

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up through getMsgdatastrList.
     */
    public void setMsgdatastrList(ArrayList al) {
        this.al = al;
    }

    public ArrayList getMsgdatastrList() {
        return al;
    }

    /**
     * Replacing the bean changes what every field getter returns. The display-mark name lives on
     * dspmarkNameBean and is not affected.
     */
    public void setbean(MsgdatastrBean bean) {
        this.bean = bean;
    }

    public MsgdatastrBean getbean() {
        return bean;
    }

    public void setStrpropcode(String strpropcode) {
        bean.setStrpropcode(strpropcode);
    }

    public String getStrpropcode() {
        return format(bean.getStrpropcode());
    }

    public void setMsgtpid(String msgtpid) {
        bean.setMsgtpid(msgtpid);
    }

    public String getMsgtpid() {
        return format(bean.getMsgtpid());
    }

    public void setStrpropname(String strpropname) {
        bean.setStrpropname(strpropname);
    }

    public String getStrpropname() {
        return format(bean.getStrpropname());
    }

    public void setStrproplabel(String strproplabel) {
        bean.setStrproplabel(strproplabel);
    }

    public String getStrproplabel() {
        return format(bean.getStrproplabel());
    }

    public void setDispsortseq(String dispsortseq) {
        bean.setDispsortseq(dispsortseq);
    }

    public String getDispsortseq() {
        return format(bean.getDispsortseq());
    }

    public void setDspmark(String dspmark) {
        bean.setDspmark(dspmark);
    }

    public String getDspmark() {
        return format(bean.getDspmark());
    }

    /**
     * 复合属性，显示标记名称
     * 
     * @param dspmarkName 复合属性，显示标记名称
     */
    public void setDspmarkName(String dspmarkName) {
        // The name goes to the CodeBean, not to bean, so setbean does not carry it and
        // MsgdatastrBean never holds it.
        dspmarkNameBean.setName(dspmarkName);
    }

    /**
     * 复合属性，显示标记名称
     * 
     * @return 复合属性，显示标记名称
     */
    public String getDspmarkName() {
        return format(dspmarkNameBean.getName());
    }

    /**
     * Builds each line from the getters, so the printed values are the formatted ones, not the raw
     * bean fields.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("strpropcode : 属性名称代码 = [" + getStrpropcode() + "]" + nStr);
        sb.append("msgtpid : 消息类型ID = [" + getMsgtpid() + "]" + nStr);
        sb.append("strpropname : 属性名称 = [" + getStrpropname() + "]" + nStr);
        sb.append("strproplabel : 属性标签 = [" + getStrproplabel() + "]" + nStr);
        sb.append("dispsortseq : 排序序号 = [" + getDispsortseq() + "]" + nStr);
        sb.append("dspmark : 显示标记 = [" + getDspmark() + "]" + nStr);
        sb.append("dspmarkName : 显示标记名称 = [" + getDspmarkName() + "]" + nStr);
        return sb.toString();
    }

    /**
     * Returns true for any content; no field is checked here.
     */
    public boolean isValid() {
        return true;
    }
}
