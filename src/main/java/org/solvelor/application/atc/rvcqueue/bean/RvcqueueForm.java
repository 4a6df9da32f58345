/*
 * Form that fronts a RvcqueueBean: its setters write straight into the bean, its getters read the
 * values back through the inherited format method, and toString prints all five fields one per
 * line. It also holds a separate list that is independent of the bean and can carry several
 * records. isValid accepts every form without checking any field.
 */
package org.solvelor.application.atc.rvcqueue.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class RvcqueueForm extends AbstractForm {

    /**
     * Created eagerly so the field setters have a bean to write into from the start; setbean(null)
     * would make them throw NullPointerException.
     */
    private RvcqueueBean bean = new RvcqueueBean();

    /**
     * This class never fills the list; setRvcqueueList stores the caller's reference, so later
     * changes the caller makes to that list show through here.
     */
    private ArrayList al = new ArrayList();

    public void setRvcqueueList(ArrayList al) {
        this.al = al;
    }

    public ArrayList getRvcqueueList() {
        return this.al;
    }

    /**
     * Replacing the bean swaps all five fields at once, and later setters write into the caller's
     * bean object.
     */
    public void setbean(RvcqueueBean bean) {
        this.bean = bean;
    }

    public RvcqueueBean getbean() {
        return this.bean;
    }

    public void setRcvqueueid(String rcvqueueid) {
        this.bean.setRcvqueueid(rcvqueueid);
    }

    /**
     * 接收队列ID
     */
    public String getRcvqueueid() {
        // Every getter returns the result of format, not the raw stored value.
        return format(this.bean.getRcvqueueid());
    }

    public void setQueueobjdesc(String queueobjdesc) {
        this.bean.setQueueobjdesc(queueobjdesc);
    }

    /**
     * 接收对象描述
     */
    public String getQueueobjdesc() {
        return format(this.bean.getQueueobjdesc());
    }

    public void setRcvtime(String rcvtime) {
        this.bean.setRcvtime(rcvtime);
    }

    /**
     * 接收时间
     */
    public String getRcvtime() {
        return format(this.bean.getRcvtime());
    }

    public void setFromaddrcd(String fromaddrcd) {
        this.bean.setFromaddrcd(fromaddrcd);
    }

    /**
     * From地址
     */
    public String getFromaddrcd() {
        return format(this.bean.getFromaddrcd());
    }

    public void setToaddrcd(String toaddrcd) {
        this.bean.setToaddrcd(toaddrcd);
    }

    /**
     * To地址
     */
    public String getToaddrcd() {
        return format(this.bean.getToaddrcd());
    }

    /**
     * Returns true unconditionally, so even a form with every field null passes.
     */
    public boolean isValid() {
        return true;
    }

    @Override
    public String toString() {
        // Each line has the form name : label = [value], where value is the formatted getter
        // result, e.g. an id formatting to q1 prints rcvqueueid : 接收队列ID = [q1].
        StringBuffer sb = new StringBuffer();
        final String nStr = "\n";
        sb.append("rcvqueueid : 接收队列ID = [" + getRcvqueueid() + "]" + nStr);
        sb.append("queueobjdesc : 接收对象描述 = [" + getQueueobjdesc() + "]" + nStr);
        sb.append("rcvtime : 接收时间 = [" + getRcvtime() + "]" + nStr);
        sb.append("fromaddrcd : From地址 = [" + getFromaddrcd() + "]" + nStr);
        sb.append("toaddrcd : To地址 = [" + getToaddrcd() + "]" + nStr);
        return sb.toString();
    }

}
