package org.solvelor.application.epb.wfdefnode.bean;

import java.io.Serializable;

/**
 * Bean表现对象定义;类WfDefNodeBean： 节点定义表
 *
 */
public class WfDefNodeBean implements Serializable {

    /**
     * Fixed serial id. Changing it makes instances serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1692457403L;

    /**
     * Every field is a String and starts as null, including the times, the order and the marks. No
     * setter checks or converts its argument, so null, empty or malformed text is stored exactly
     * as given.
     */
    private String appdatastateId; //应用数据状态ID
    private String crtoperid; //创建人ID
    private String crtopernm; //创建人名称
    private String crtopersessid; //创建人SESSIONID
    /**
     * Creation and change times are kept as plain text, so no date format is enforced anywhere in
     * this class.
     */
    private String crttime; //创建时间
    /**
     * Marks such as this one, jumpmark and routermark are free strings. Their allowed values are
     * not limited here.
     */
    private String endnodemark; //结束节点标记
    private String jumpmark; //是否能被跳过
    private String lstchgoperid; //最后修改人ID
    private String lstchgopernm; //最后修改人名称
    private String lstchgopersessid; //最后修改人SESSIONID
    private String lstchgtime; //最后修改时间
    private String multidatamark; //多数据分支标记
    private String multiopernexusId; //多办理人关系ID
    private String nodecd; //节点代码
    private String nodeopercatgoryid; //节点处理状态类别ID
    private String routermark; //是否路由节点
    /**
     * The node order is text, not a number. If it is compared as a string, "10" sorts before "9".
     */
    private String sortseq; //节点顺序
    private String wfid; //流程ID
    private String wfnodeid; //节点ID
    private String wfnodename; //节点名称

    /**
    * 空的构造函数
    **/
    public WfDefNodeBean() {
    }

    /**
    * 设置属性值应用数据状态ID
    *
    * @param appdatastateId 应用数据状态ID
    */
    public void setAppdatastateId(String appdatastateId) {
        // Stores the given reference directly. WfDefNodeForm's setters all delegate to these
        // setters.
        this.appdatastateId = appdatastateId;
    }

    /**
    * 取得属性值应用数据状态ID
    *
    * @return 应用数据状态ID
    */
    public String getAppdatastateId() {
        // Returns the raw stored value, which may be null. WfDefNodeForm's getters pass it through
        // format() instead.
        return this.appdatastateId;
    }
     /**
     * 设置属性值创建人ID
     *
     * @param  crtoperid 创建人ID
     */
    public void setCrtoperid(String crtoperid) {
        this.crtoperid = crtoperid;
    }

    /**
    * 取得属性值创建人ID
    *
    * @return 创建人ID
    */
    public String getCrtoperid() {
        return this.crtoperid;
    }
     /**
     * 设置属性值创建人名称
     *
     * @param  crtopernm 创建人名称
     */
    public void setCrtopernm(String crtopernm) {
        this.crtopernm = crtopernm;
    }

    /**
    * 取得属性值创建人名称
    *
    * @return 创建人名称
    */
    public String getCrtopernm() {
        return this.crtopernm;
    }
     /**
     * 设置属性值创建人SESSIONID
     *
     * @param  crtopersessid 创建人SESSIONID
     */
    public void setCrtopersessid(String crtopersessid) {
        this.crtopersessid = crtopersessid;
    }

    /**
    * 取得属性值创建人SESSIONID
    *
    * @return 创建人SESSIONID
    */
    public String getCrtopersessid() {
        return this.crtopersessid;
    }
     /**
     * 设置属性值创建时间
     *
     * @param  crttime 创建时间
     */
    public void setCrttime(String crttime) {
        this.crttime = crttime;
    }

    /**
    * 取得属性值创建时间
    *
    * @return 创建时间
    */
    public String getCrttime() {
        return this.crttime;
    }
     /**
     * 设置属性值结束节点标记
     *
     * @param  endnodemark 结束节点标记
     */
    public void setEndnodemark(String endnodemark) {
        this.endnodemark = endnodemark;
    }

    /**
    * 取得属性值结束节点标记
    *
    * @return 结束节点标记
    */
    public String getEndnodemark() {
        return this.endnodemark;
    }
     /**
     * 设置属性值是否能被跳过
     *
     * @param  jumpmark 是否能被跳过
     */
    public void setJumpmark(String jumpmark) {
        this.jumpmark = jumpmark;
    }

    /**
    * 取得属性值是否能被跳过
    *
    * @return 是否能被跳过
    */
    public String getJumpmark() {
        return this.jumpmark;
    }
     /**
     * 设置属性值最后修改人ID
     *
     * @param  lstchgoperid 最后修改人ID
     */
    public void setLstchgoperid(String lstchgoperid) {
        this.lstchgoperid = lstchgoperid;
    }

    /**
    * 取得属性值最后修改人ID
    *
    * @return 最后修改人ID
    */
    public String getLstchgoperid() {
        return this.lstchgoperid;
    }
     /**
     * 设置属性值最后修改人名称
     *
     * @param  lstchgopernm 最后修改人名称
     */
    public void setLstchgopernm(String lstchgopernm) {
        this.lstchgopernm = lstchgopernm;
    }

    /**
    * 取得属性值最后修改人名称
    *
    * @return 最后修改人名称
    */
    public String getLstchgopernm() {
        return this.lstchgopernm;
    }
     /**
     * 设置属性值最后修改人SESSIONID
     *
     * @param  lstchgopersessid 最后修改人SESSIONID
     */
    public void setLstchgopersessid(String lstchgopersessid) {
        this.lstchgopersessid = lstchgopersessid;
    }

    /**
    * 取得属性值最后修改人SESSIONID
    *
    * @return 最后修改人SESSIONID
    */
    public String getLstchgopersessid() {
        return this.lstchgopersessid;
    }
     /**
     * 设置属性值最后修改时间
     *
     * @param  lstchgtime 最后修改时间
     */
    public void setLstchgtime(String lstchgtime) {
        this.lstchgtime = lstchgtime;
    }

    /**
    * 取得属性值最后修改时间
    *
    * @return 最后修改时间
    */
    public String getLstchgtime() {
        return this.lstchgtime;
    }
     /**
     * 设置属性值多数据分支标记
     *
     * @param  multidatamark 多数据分支标记
     */
    public void setMultidatamark(String multidatamark) {
        this.multidatamark = multidatamark;
    }

    /**
    * 取得属性值多数据分支标记
    *
    * @return 多数据分支标记
    */
    public String getMultidatamark() {
        return this.multidatamark;
    }
     /**
     * 设置属性值多办理人关系ID
     *
     * @param  multiopernexusId 多办理人关系ID
     */
    public void setMultiopernexusId(String multiopernexusId) {
        this.multiopernexusId = multiopernexusId;
    }

    /**
    * 取得属性值多办理人关系ID
    *
    * @return 多办理人关系ID
    */
    public String getMultiopernexusId() {
        return this.multiopernexusId;
    }
     /**
     * 设置属性值节点代码
     *
     * @param  nodecd 节点代码
     */
    public void setNodecd(String nodecd) {
        this.nodecd = nodecd;
    }

    /**
    * 取得属性值节点代码
    *
    * @return 节点代码
    */
    public String getNodecd() {
        return this.nodecd;
    }
     /**
     * 设置属性值节点处理状态类别ID
     *
     * @param  nodeopercatgoryid 节点处理状态类别ID
     */
    public void setNodeopercatgoryid(String nodeopercatgoryid) {
        this.nodeopercatgoryid = nodeopercatgoryid;
    }

    /**
    * 取得属性值节点处理状态类别ID
    *
    * @return 节点处理状态类别ID
    */
    public String getNodeopercatgoryid() {
        return this.nodeopercatgoryid;
    }
     /**
     * 设置属性值是否路由节点
     *
     * @param  routermark 是否路由节点
     */
    public void setRoutermark(String routermark) {
        this.routermark = routermark;
    }

    /**
    * 取得属性值是否路由节点
    *
    * @return 是否路由节点
    */
    public String getRoutermark() {
        return this.routermark;
    }
     /**
     * 设置属性值节点顺序
     *
     * @param  sortseq 节点顺序
     */
    public void setSortseq(String sortseq) {
        this.sortseq = sortseq;
    }

    /**
    * 取得属性值节点顺序
    *
    * @return 节点顺序
    */
    public String getSortseq() {
        return this.sortseq;
    }
     /**
     * 设置属性值流程ID
     *
     * @param  wfid 流程ID
     */
    public void setWfid(String wfid) {
        this.wfid = wfid;
    }

    /**
    * 取得属性值流程ID
    *
    * @return 流程ID
    */
    public String getWfid() {
        return this.wfid;
    }
     /**
     * 设置属性值节点ID
     *
     * @param  wfnodeid 节点ID
     */
    public void setWfnodeid(String wfnodeid) {
        this.wfnodeid = wfnodeid;
    }

    /**
    * 取得属性值节点ID
    *
    * @return 节点ID
    */
    public String getWfnodeid() {
        return this.wfnodeid;
    }
     /**
     * 设置属性值节点名称
     *
     * @param  wfnodename 节点名称
     */
    public void setWfnodename(String wfnodename) {
        this.wfnodename = wfnodename;
    }

    /**
    * 取得属性值节点名称
    *
    * @return 节点名称
    */
    public String getWfnodename() {
        return this.wfnodename;
    }
}
