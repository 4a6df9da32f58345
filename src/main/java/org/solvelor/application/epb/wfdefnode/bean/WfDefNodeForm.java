/*
 * Adapts a WfDefNodeBean for form handling: each node-definition setter writes straight into the
 * held bean, and each getter reads the value back through format, inherited from AbstractForm. The
 * display names and values of coded attributes are kept apart from the bean, each in its own
 * CodeBean instance, while a raw ArrayList carries a list of node definitions for listing views.
 * The bean can be replaced wholesale through setbean, so values written before that call stay on
 * the old bean and are not seen by later getters. toString reads every getter to build a
 * multi-line dump of the whole form.
 */
package org.solvelor.application.epb.wfdefnode.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * Form表现对象定义;类WfDefNodeForm 节点定义表
 * 
 *
 */
public class WfDefNodeForm extends AbstractForm {
    /** 节点定义属性对象定义 */
    private WfDefNodeBean bean = new WfDefNodeBean();
    /** 应用数据状态bean */
    private CodeBean appdatastateBean = new CodeBean();
    /** 节点处理状态类别bean */
    private CodeBean nodeopercatgoryBean = new CodeBean();
    /** 多数据分支名称bean */
    private CodeBean multidatamarknameBean = new CodeBean();
    /** 多数据分支值bean */
    private CodeBean codeBean = new CodeBean();
    /** 是否路由节点名称bean */
    private CodeBean routermarkBean = new CodeBean();
    /** 多办理人关系名称bean */
    private CodeBean multiopernexusBean = new CodeBean();
    /** 流程节点类型值bean */
    private CodeBean endnodemarkvalueBean = new CodeBean();
    /** 是否能跳过名称bean */
    private CodeBean jumpmarkBean = new CodeBean();
    /** 流程节点类型名称bean */
    private CodeBean endnodemarkNameBean = new CodeBean();
    // 相关属性集合对象
    private ArrayList al = new ArrayList();
    /**
     * WfDefNodeForm构造方法
     * 
     *  
     */
    public WfDefNodeForm() {
    }

    /**
     * 设置节点定义列表
     * 
     * @param al
     *            节点定义列表
     */
    public void setWfDefNodeList(ArrayList al) {
        // Stores the caller's list reference as is, with no copy, so later changes to that list
        // show through getWfDefNodeList; a null argument is kept and later returned as null.
        this.al = al;
    }

    /**
     * 取得节点定义列表
     * 
     * @return 节点定义列表
     */
    public ArrayList getWfDefNodeList() {
        // Returns the same list instance the form holds, so adding to or removing from it changes
        // the form's list.
        return this.al;
    }

    /**
     * 设置节点定义属性值Bean表现对象,并不是Form!!!
     * 
     * @param bean
     *            节点定义属性值Bean表现对象
     */
    public void setbean(WfDefNodeBean bean) {
        // Swaps the whole backing bean. Every field accessor below dereferences it, so a null bean
        // makes the next get or set throw NullPointerException. Fields set on the form before this
        // call belong to the replaced bean and are not carried over.
        this.bean = bean;
    }

    /**
     * 取得节点定义属性值Bean对象
     * 
     * @return 节点定义属性值Bean表现对象,并不是Form!!!
     */
    public WfDefNodeBean getbean() {
        // Returns the live backing bean rather than a copy, so edits made on it show through the
        // form's getters, and form setters change it in turn.
        return this.bean;
    }

    /**
     * 设置属性值应用数据状态ID
     * 
     * @param appdatastateId
     *            应用数据状态ID
     */
    public void setAppdatastateId(String appdatastateId) {
        // Each plain setter, like this one, only forwards to the matching bean setter; the form
        // keeps no value of its own, so the bean is the single place the data lives.
        this.bean.setAppdatastateId(appdatastateId);
    }

    /**
     * 取得属性值应用数据状态ID
     * 
     * @return 应用数据状态ID
     */
    public String getAppdatastateId() {
        // Each bean-backed getter returns the stored value passed through the inherited format
        // call rather than the raw string; read getbean() directly when the unformatted value is
        // needed.
        return format(this.bean.getAppdatastateId());
    }

    /**
     * 设置属性值创建人ID
     * 
     * @param crtoperid
     *            创建人ID
     */
    public void setCrtoperid(String crtoperid) {
        this.bean.setCrtoperid(crtoperid);
    }

    /**
     * 取得属性值创建人ID
     * 
     * @return 创建人ID
     */
    public String getCrtoperid() {
        return format(this.bean.getCrtoperid());
    }

    /**
     * 设置属性值创建人名称
     * 
     * @param crtopernm
     *            创建人名称
     */
    public void setCrtopernm(String crtopernm) {
        this.bean.setCrtopernm(crtopernm);
    }

    /**
     * 取得属性值创建人名称
     * 
     * @return 创建人名称
     */
    public String getCrtopernm() {
        return format(this.bean.getCrtopernm());
    }

    /**
     * 设置属性值创建人SESSIONID
     * 
     * @param crtopersessid
     *            创建人SESSIONID
     */
    public void setCrtopersessid(String crtopersessid) {
        this.bean.setCrtopersessid(crtopersessid);
    }

    /**
     * 取得属性值创建人SESSIONID
     * 
     * @return 创建人SESSIONID
     */
    public String getCrtopersessid() {
        return format(this.bean.getCrtopersessid());
    }

    /**
     * 设置属性值创建时间
     * 
     * @param crttime
     *            创建时间
     */
    public void setCrttime(String crttime) {
        this.bean.setCrttime(crttime);
    }

    /**
     * 取得属性值创建时间
     * 
     * @return 创建时间
     */
    public String getCrttime() {
        return format(this.bean.getCrttime());
    }

    /**
     * 设置属性值结束节点标记
     * 
     * @param endnodemark
     *            结束节点标记
     */
    public void setEndnodemark(String endnodemark) {
        this.bean.setEndnodemark(endnodemark);
    }

    /**
     * 取得属性值结束节点标记
     * 
     * @return 结束节点标记
     */
    public String getEndnodemark() {
        // Only the raw mark is stored on the bean; its display name and value live in
        // endnodemarkNameBean and endnodemarkvalueBean and are not derived from it by this form.
        return format(this.bean.getEndnodemark());
    }

    /**
     * 设置属性值是否能被跳过
     * 
     * @param jumpmark
     *            是否能被跳过
     */
    public void setJumpmark(String jumpmark) {
        this.bean.setJumpmark(jumpmark);
    }

    /**
     * 取得属性值是否能被跳过
     * 
     * @return 是否能被跳过
     */
    public String getJumpmark() {
        return format(this.bean.getJumpmark());
    }

    /**
     * 设置属性值最后修改人ID
     * 
     * @param lstchgoperid
     *            最后修改人ID
     */
    public void setLstchgoperid(String lstchgoperid) {
        this.bean.setLstchgoperid(lstchgoperid);
    }

    /**
     * 取得属性值最后修改人ID
     * 
     * @return 最后修改人ID
     */
    public String getLstchgoperid() {
        return format(this.bean.getLstchgoperid());
    }

    /**
     * 设置属性值最后修改人名称
     * 
     * @param lstchgopernm
     *            最后修改人名称
     */
    public void setLstchgopernm(String lstchgopernm) {
        this.bean.setLstchgopernm(lstchgopernm);
    }

    /**
     * 取得属性值最后修改人名称
     * 
     * @return 最后修改人名称
     */
    public String getLstchgopernm() {
        return format(this.bean.getLstchgopernm());
    }

    /**
     * 设置属性值最后修改人SESSIONID
     * 
     * @param lstchgopersessid
     *            最后修改人SESSIONID
     */
    public void setLstchgopersessid(String lstchgopersessid) {
        this.bean.setLstchgopersessid(lstchgopersessid);
    }

    /**
     * 取得属性值最后修改人SESSIONID
     * 
     * @return 最后修改人SESSIONID
     */
    public String getLstchgopersessid() {
        return format(this.bean.getLstchgopersessid());
    }

    /**
     * 设置属性值最后修改时间
     * 
     * @param lstchgtime
     *            最后修改时间
     */
    public void setLstchgtime(String lstchgtime) {
        this.bean.setLstchgtime(lstchgtime);
    }

    /**
     * 取得属性值最后修改时间
     * 
     * @return 最后修改时间
     */
    public String getLstchgtime() {
        return format(this.bean.getLstchgtime());
    }

    /**
     * 设置属性值多数据分支标记
     * 
     * @param multidatamark
     *            多数据分支标记
     */
    public void setMultidatamark(String multidatamark) {
        this.bean.setMultidatamark(multidatamark);
    }

    /**
     * 取得属性值多数据分支标记
     * 
     * @return 多数据分支标记
     */
    public String getMultidatamark() {
        // The raw mark sits on the bean, while its display name and value are held in two other
        // CodeBean instances, so the caller must keep the three in step.
        return format(this.bean.getMultidatamark());
    }

    /**
     * 设置属性值多办理人关系ID
     * 
     * @param multiopernexusId
     *            多办理人关系ID
     */
    public void setMultiopernexusId(String multiopernexusId) {
        this.bean.setMultiopernexusId(multiopernexusId);
    }

    /**
     * 取得属性值多办理人关系ID
     * 
     * @return 多办理人关系ID
     */
    public String getMultiopernexusId() {
        return format(this.bean.getMultiopernexusId());
    }

    /**
     * 设置属性值节点代码
     * 
     * @param nodecd
     *            节点代码
     */
    public void setNodecd(String nodecd) {
        this.bean.setNodecd(nodecd);
    }

    /**
     * 取得属性值节点代码
     * 
     * @return 节点代码
     */
    public String getNodecd() {
        return format(this.bean.getNodecd());
    }

    /**
     * 设置属性值节点处理状态类别ID
     * 
     * @param nodeopercatgoryid
     *            节点处理状态类别ID
     */
    public void setNodeopercatgoryid(String nodeopercatgoryid) {
        this.bean.setNodeopercatgoryid(nodeopercatgoryid);
    }

    /**
     * 取得属性值节点处理状态类别ID
     * 
     * @return 节点处理状态类别ID
     */
    public String getNodeopercatgoryid() {
        return format(this.bean.getNodeopercatgoryid());
    }

    /**
     * 设置属性值是否路由节点
     * 
     * @param routermark
     *            是否路由节点
     */
    public void setRoutermark(String routermark) {
        this.bean.setRoutermark(routermark);
    }

    /**
     * 取得属性值是否路由节点
     * 
     * @return 是否路由节点
     */
    public String getRoutermark() {
        return format(this.bean.getRoutermark());
    }

    /**
     * 设置属性值节点顺序
     * 
     * @param sortseq
     *            节点顺序
     */
    public void setSortseq(String sortseq) {
        this.bean.setSortseq(sortseq);
    }

    /**
     * 取得属性值节点顺序
     * 
     * @return 节点顺序
     */
    public String getSortseq() {
        return format(this.bean.getSortseq());
    }

    /**
     * 设置属性值流程ID
     * 
     * @param wfid
     *            流程ID
     */
    public void setWfid(String wfid) {
        this.bean.setWfid(wfid);
    }

    /**
     * 取得属性值流程ID
     * 
     * @return 流程ID
     */
    public String getWfid() {
        return format(this.bean.getWfid());
    }

    /**
     * 设置属性值节点ID
     * 
     * @param wfnodeid
     *            节点ID
     */
    public void setWfnodeid(String wfnodeid) {
        this.bean.setWfnodeid(wfnodeid);
    }

    /**
     * 取得属性值节点ID
     * 
     * @return 节点ID
     */
    public String getWfnodeid() {
        return format(this.bean.getWfnodeid());
    }

    /**
     * 设置属性值节点名称
     * 
     * @param wfnodename
     *            节点名称
     */
    public void setWfnodename(String wfnodename) {
        this.bean.setWfnodename(wfnodename);
    }

    /**
     * 取得属性值节点名称
     * 
     * @return 节点名称
     */
    public String getWfnodename() {
        // The bean-backed accessors end here; the accessors below use CodeBean instances instead
        // of the bean, so setbean does not replace their values.
        return format(this.bean.getWfnodename());
    }

    /**
     * 设置属性值应用数据状态名称
     * 
     * @param appdatastateName
     *            应用数据状态名称
     */
    public void setAppdatastateName(String appdatastateName) {
        // Name-only accessors write the name slot of a dedicated CodeBean; the matching ID on the
        // bean is untouched, so ID and name are set separately by the caller.
        this.appdatastateBean.setName(appdatastateName);
    }

    /**
     * 取得属性值应用数据状态名称
     * 
     * @return 应用数据状态名称
     */
    public String getAppdatastateName() {
        return format(this.appdatastateBean.getName());
    }

    /**
     * 设置属性值节点办理状态名称
     * 
     * @param nodeopercatgoryName
     *            节点办理状态名称
     */
    public void setNodeopercatgoryName(String nodeopercatgoryName) {
        this.nodeopercatgoryBean.setName(nodeopercatgoryName);
    }

    /**
     * 取得属性值节点办理状态名称
     * 
     * @return 节点办理状态名称
     */
    public String getNodeopercatgoryName() {
        return format(this.nodeopercatgoryBean.getName());
    }

    /**
     * 设置属性值多数据分支名称
     * 
     * @param multidatamarkName
     *            多数据分支名称
     */
    public void setMultidatamarkName(String multidatamarkName) {
        this.multidatamarknameBean.setName(multidatamarkName);
    }

    /**
     * 取得属性值多数据分支名称
     * 
     * @return 多数据分支名称
     */
    public String getMultidatamarkName() {
        // Reads the name slot of multidatamarknameBean only; the value set through
        // setMultidatamarkValue is stored elsewhere and is not returned here.
        return format(this.multidatamarknameBean.getName());
    }

    /**
     * 设置属性值多数据分支值
     * 
     * @param multidatamarkValue
     *            多数据分支值
     */
    public void setMultidatamarkValue(String multidatamarkValue) {
        // The value goes into codeBean while the name goes into multidatamarknameBean, so setting
        // one never changes the other.
        this.codeBean.setValue(multidatamarkValue);
    }

    /**
     * 取得属性值多数据分支值
     * 
     * @return 多数据分支值
     */
    public String getMultidatamarkValue() {
        return format(this.codeBean.getValue());
    }

    /**
     * 设置属性值是否路由节点名称
     * 
     * @param routermarkName
     *            是否路由节点名称
     */
    public void setRoutermarkName(String routermarkName) {
        this.routermarkBean.setName(routermarkName);
    }

    /**
     * 取得属性值是否路由节点名称
     * 
     * @return 是否路由节点名称
     */
    public String getRoutermarkName() {
        return format(this.routermarkBean.getName());
    }

    /**
     * 设置属性值多办理人关系名称
     * 
     * @param multiopernexusName
     *            多办理人关系名称
     */
    public void setMultiopernexusName(String multiopernexusName) {
        this.multiopernexusBean.setName(multiopernexusName);
    }

    /**
     * 取得属性值多办理人关系名称
     * 
     * @return 多办理人关系名称
     */
    public String getMultiopernexusName() {
        return format(this.multiopernexusBean.getName());
    }

    /**
     * 设置属性值流程节点类型值
     * 
     * @param endnodemarkValue
     *            流程节点类型值
     */
    public void setEndnodemarkValue(String endnodemarkValue) {
        // Only the value slot of endnodemarkvalueBean is written, and this form never reads that
        // bean's name slot.
        this.endnodemarkvalueBean.setValue(endnodemarkValue);
    }

    /**
     * 取得属性值流程节点类型值
     * 
     * @return 流程节点类型值
     */
    public String getEndnodemarkValue() {
        return format(this.endnodemarkvalueBean.getValue());
    }

    /**
     * 设置属性值是否能跳过名称
     * 
     * @param jumpmarkName
     *            是否能跳过名称
     */
    public void setJumpmarkName(String jumpmarkName) {
        this.jumpmarkBean.setName(jumpmarkName);
    }

    /**
     * 取得属性值是否能跳过名称
     * 
     * @return 是否能跳过名称
     */
    public String getJumpmarkName() {
        return format(this.jumpmarkBean.getName());
    }

    /**
     * 设置属性值流程节点类型名称
     * 
     * @param endnodemarkName
     *            流程节点类型名称
     */
    public void setEndnodemarkName(String endnodemarkName) {
        // The name goes into a CodeBean separate from the one used by setEndnodemarkValue, so name
        // and value are set and read independently.
        this.endnodemarkNameBean.setName(endnodemarkName);
    }

    /**
     * 取得属性值流程节点类型名称
     * 
     * @return 流程节点类型名称
     */
    public String getEndnodemarkName() {
        return format(this.endnodemarkNameBean.getName());
    }

    /**
     * 检测表单的有效性
     * 
     * @return true 有效 false 无效
     */
    public boolean isValid() {
        // Performs no checks; any combination of fields, including all of them unset, is reported
        // valid.
        return true;
    }

    /**
     * 打印toString信息
     * 
     * @return 相关属性信息
     */
    @Override
    public String toString() {
        // Builds one newline-terminated line per property in the pattern name : label = [value];
        // for example, wfid set to W1 yields the line wfid : 流程ID = [W1].
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        // Values come through the public getters, so each line shows the formatted value rather
        // than the raw bean field.
        sb.append("appdatastateId : 应用数据状态ID = [" + getAppdatastateId() + "]" + nStr);
        sb.append("crtoperid : 创建人ID = [" + getCrtoperid() + "]" + nStr);
        sb.append("crtopernm : 创建人名称 = [" + getCrtopernm() + "]" + nStr);
        sb.append("crtopersessid : 创建人SESSIONID = [" + getCrtopersessid() + "]" + nStr);
        sb.append("crttime : 创建时间 = [" + getCrttime() + "]" + nStr);
        sb.append("endnodemark : 结束节点标记 = [" + getEndnodemark() + "]" + nStr);
        sb.append("jumpmark : 是否被跳过 = [" + getJumpmark() + "]" + nStr);
        sb.append("lstchgoperid : 最后修改人ID = [" + getLstchgoperid() + "]" + nStr);
        sb.append("lstchgopernm : 最后修改人名称 = [" + getLstchgopernm() + "]" + nStr);
        sb.append("lstchgopersessid : 最后修改人SESSIONID = [" + getLstchgopersessid() + "]" + nStr);
        sb.append("lstchgtime : 最后修改时间 = [" + getLstchgtime() + "]" + nStr);
        sb.append("multidatamark : 多数据分支标记 = [" + getMultidatamark() + "]" + nStr);
        sb.append("multiopernexusId : 多办理人关系ID = [" + getMultiopernexusId() + "]" + nStr);
        sb.append("nodecd : 节点代码 = [" + getNodecd() + "]" + nStr);
        sb.append("nodeopercatgoryid : 节点处理状态类别ID = [" + getNodeopercatgoryid() + "]" + nStr);
        sb.append("routermark : 是否路由节点 = [" + getRoutermark() + "]" + nStr);
        sb.append("sortseq : 节点顺序 = [" + getSortseq() + "]" + nStr);
        sb.append("wfid : 流程ID = [" + getWfid() + "]" + nStr);
        sb.append("wfnodeid : 节点ID = [" + getWfnodeid() + "]" + nStr);
        sb.append("wfnodename : 节点名称 = [" + getWfnodename() + "]" + nStr);
        // The twenty bean fields are followed by the nine CodeBean-backed names and values, which
        // are not part of the bean.
        sb.append("appdatastateName : 应用数据状态名称 = [" + getAppdatastateName() + "]" + nStr);
        sb.append("nodeopercatgoryName : 节点办理状态名称 = [" + getNodeopercatgoryName() + "]" + nStr);
        sb.append("multidatamarkName : 多数据分支名称 = [" + getMultidatamarkName() + "]" + nStr);
        sb.append("multidatamarkValue : 多数据分支值 = [" + getMultidatamarkValue() + "]" + nStr);
        sb.append("routermarkName : 是否路由节点名称 = [" + getRoutermarkName() + "]" + nStr);
        sb.append("multiopernexusName : 多办理人关系名称 = [" + getMultiopernexusName() + "]" + nStr);
        sb.append("endnodemarkValue : 流程节点类型值 = [" + getEndnodemarkValue() + "]" + nStr);
        sb.append("jumpmarkName : 是否能跳过名称 = [" + getJumpmarkName() + "]" + nStr);
        sb.append("endnodemarkName : 流程节点类型名称 = [" + getEndnodemarkName() + "]" + nStr);
        // The returned text ends with a newline after the last property line.
        return sb.toString();
    }
}
