/*
 * Wraps one bean and one list in a form built on AbstractForm. Each property setter writes
 * straight through to the held bean, and each property getter reads from the bean and passes the
 * value through the inherited format method before returning it. Because setbean swaps the bean
 * reference, values set earlier through the form refer to the old bean once a new one is
 * installed. toString builds a text dump from the formatted getters, and isValid accepts every
 * state.
 */
package org.solvelor.application.epb.tmpshowinfostrdataprop.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class TmpShowInfostrDatapropForm extends AbstractForm
{
    /**
     * Created eagerly so the property setters have a target before setbean is called; if setbean
     * is given null, every property getter and setter then throws NullPointerException.
     */
    private TmpShowInfostrDatapropBean bean = new TmpShowInfostrDatapropBean();
    /**
     * Raw ArrayList whose element type the code does not fix; the setter stores the caller's
     * reference, so caller and form share one list.
     */
    private ArrayList list = new ArrayList();

    public void setTmpShowInfostrDatapropList(ArrayList list)
    {
        this.list = list;
    }

    public ArrayList getTmpShowInfostrDatapropList()
    {
        return this.list;
    }

    /**
     * Replaces the held bean by reference, so later form setters change the caller's object too.
     */
    public void setbean(TmpShowInfostrDatapropBean bean)
    {
        this.bean = bean;
    }

    public TmpShowInfostrDatapropBean getbean()
    {
        return this.bean;
    }

    public void setCalfunid(String calfunid)
    {
        this.bean.setCalfunid(calfunid);
    }

    /**
     * Returns the formatted value rather than the raw one; getbean().getCalfunid() gives the
     * stored string unchanged.
     */
    public String getCalfunid()
    {
        return this.format(this.bean.getCalfunid());
    }
    public void setCalfunval(String calfunval)
    {
        this.bean.setCalfunval(calfunval);
    }

    public String getCalfunval()
    {
        return this.format(this.bean.getCalfunval());
    }
    public void setComm(String comm)
    {
        this.bean.setComm(comm);
    }

    public String getComm()
    {
        return this.format(this.bean.getComm());
    }

    public void setInfostrdataid(String infostrdataid)
    {
        this.bean.setInfostrdataid(infostrdataid);
    }

    public String getInfostrdataid()
    {
        return this.format(this.bean.getInfostrdataid());
    }

    public void setPropnm(String propnm)
    {
        this.bean.setPropnm(propnm);
    }

    public String getPropnm()
    {
        return this.format(this.bean.getPropnm());
    }

    public void setPropval(String propval)
    {
        this.bean.setPropval(propval);
    }

    public String getPropval()
    {
        return this.format(this.bean.getPropval());
    }

    public void setStrcd(String strcd)
    {
        this.bean.setStrcd(strcd);
    }

    public String getStrcd()
    {
        return this.format(this.bean.getStrcd());
    }

    public void setStrdtlcomm(String strdtlcomm)
    {
        this.bean.setStrdtlcomm(strdtlcomm);
    }

    public String getStrdtlcomm()
    {
        return this.format(this.bean.getStrdtlcomm());
    }

    public void setStrdtlid(String strdtlid)
    {
        this.bean.setStrdtlid(strdtlid);
    }

    public String getStrdtlid()
    {
        return this.format(this.bean.getStrdtlid());
    }

    public void setStrdtlnm(String strdtlnm)
    {
        this.bean.setStrdtlnm(strdtlnm);
    }

    public String getStrdtlnm()
    {
        return this.format(this.bean.getStrdtlnm());
    }

    public void setTshowmodeid(String tshowmodeid)
    {
        this.bean.setTshowmodeid(tshowmodeid);
    }

    public String getTshowmodeid()
    {
        return this.format(this.bean.getTshowmodeid());
    }

    /**
     * Builds eleven lines, one per property, each holding the field name, a label, and the
     * formatted value in square brackets, ending with a newline.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        // Goes through the getters, so the dump shows formatted values, matching what the getters
        // return to callers.
        sb.append("calfunid : 计算方法 = [" + getCalfunid() + "]"+nStr);
        sb.append("calfunval : 计算方法对应val = [" + getCalfunval() + "]"+nStr);
        sb.append("comm : 备注 = [" + getComm() + "]"+nStr);
        sb.append("infostrdataid : 结构数据ID = [" + getInfostrdataid() + "]"+nStr);
        sb.append("propnm : 属性名 = [" + getPropnm() + "]"+nStr);
        sb.append("propval : 数据 = [" + getPropval() + "]"+nStr);
        sb.append("strcd : 信息结构树代码 = [" + getStrcd() + "]"+nStr);
        sb.append("strdtlcomm : 结构明细备注 = [" + getStrdtlcomm() + "]"+nStr);
        sb.append("strdtlid : 结构明细ID = [" + getStrdtlid() + "]"+nStr);
        sb.append("strdtlnm : 结构明细名称 = [" + getStrdtlnm() + "]"+nStr);
        sb.append("tshowmodeid : 临时数据模式ID = [" + getTshowmodeid() + "]"+nStr);
        return sb.toString();
    }

    //
    // 内容验证
    //
    public boolean isValid()
    {
        // Always true, so this form rejects no combination of values, including nulls.
        return true;
    }

}
