/*
 * Backs a screen for one workflow node's person-range filter setting by putting a
 * WfDefNodeOper1Bean together with the lookup beans that carry display names. Each setter writes
 * straight into the bean that owns the field. Each getter reads that value back through the
 * inherited format() call. The form also carries a list of rows for list views and a toString dump
 * for logging.
 */
package org.solvelor.application.epb.wfdefnodeoper1.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.operclass.bean.OperClassBean;
import org.solvelor.application.epb.wfdefnode.bean.WfDefNodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * <p>Title:流程人员范围设置信息Form </p>
 * <p>Description:
 * 流程人员范围设置信息Form.</p>
 */
public class WfDefNodeOper1Form extends AbstractForm {


  /**
   * The five stored fields (dataid, filterstr, nodeoperclassid, operclasstype, wfnodeid) live in
   * this bean, and the form's matching accessors delegate to it.
   */
  private WfDefNodeOper1Bean bean = new WfDefNodeOper1Bean();

  private CodeBean datanameBean = new CodeBean();

  private WfDefNodeBean wfDefNodeBean = new WfDefNodeBean();

  /**
   * Kept separate from datanameBean because setDataname and setPDataId both write a CodeBean's
   * name. With one shared bean, the second call would overwrite the first.
   */
  private CodeBean pDataIdBean = new CodeBean();

  private OperClassBean operClassBean = new OperClassBean();

  /**
   * Rows for a list view, kept as a raw ArrayList and set by reference, so changes the caller
   * makes to the list it passed in show up here too.
   */
  private ArrayList al = new ArrayList();


  public WfDefNodeOper1Form() {
  }


  public void setWfDefNodeOper1List(ArrayList al) {
    this.al = al;
  }


  public ArrayList getWfDefNodeOper1List() {
    return al;
  }


  /**
   * Swaps in a whole bean, so the five delegated fields all switch to the new bean's values at
   * once, and later setter calls write into it.
   */
  public void setbean(WfDefNodeOper1Bean bean) {
    this.bean = bean;
  }


  public WfDefNodeOper1Bean getbean() {
    return bean;
  }


  public void setDataid(String dataid) {
    bean.setDataid(dataid);
  }


  /**
   * Gives the value after the inherited format() call rather than the raw bean value; getbean()
   * gives the unformatted one.
   */
  public String getDataid() {
    return format(bean.getDataid());
  }


  public void setFilterstr(String filterstr) {
    bean.setFilterstr(filterstr);
  }


  public String getFilterstr() {
    return format(bean.getFilterstr());
  }


  public void setNodeoperclassid(String nodeoperclassid) {
    bean.setNodeoperclassid(nodeoperclassid);
  }


  public String getNodeoperclassid() {
    return format(bean.getNodeoperclassid());
  }


  public void setOperclasstype(String operclasstype) {
    bean.setOperclasstype(operclasstype);
  }


  public String getOperclasstype() {
    return format(bean.getOperclasstype());
  }


  public void setWfnodeid(String wfnodeid) {
    bean.setWfnodeid(wfnodeid);
  }


  public String getWfnodeid() {
    return format(bean.getWfnodeid());
  }


  public void setDataname(String dataname) {
    datanameBean.setName(dataname);
  }


  public String getDataname() {
    return format(datanameBean.getName());
  }


  public void setWfnodename(String wfnodename) {
    wfDefNodeBean.setWfnodename(wfnodename);
  }


  public String getWfnodename() {
    return format(wfDefNodeBean.getWfnodename());
  }


  /**
   * Stores the parent data ID as the name of its own CodeBean, not as a code or ID field.
   */
  public void setPDataId(String pDataId) {
    pDataIdBean.setName(pDataId);
  }


  public String getPDataId() {
    return format(pDataIdBean.getName());
  }


  public void setOperclasscd(String operclasscd) {
    operClassBean.setOperclasscd(operclasscd);
  }


  public String getOperclasscd() {
    return format(operClassBean.getOperclasscd());
  }


  public void setOperclassnm(String operclassnm) {
    operClassBean.setOperclassnm(operclassnm);
  }


  public String getOperclassnm() {
    return format(operClassBean.getOperclassnm());
  }


  @Override
  public String toString() {
    // Builds one labelled line per field through the getters, so the dump shows formatted values,
    // including those from the lookup beans.
    StringBuffer sb = new StringBuffer();
    String nStr = "\n";
    sb.append("dataid : 数据ID = [" + this.getDataid() + "]" + nStr);
    sb.append("filterstr : 过滤器 = [" + this.getFilterstr() + "]" + nStr);
    sb.append("nodeoperclassid : 节点人员范围ID = [" + this.getNodeoperclassid() + "]" + nStr);
    sb.append("operclasstype : 人员范围类型 = [" + this.getOperclasstype() + "]" + nStr);
    sb.append("wfnodeid : 节点ID = [" + this.getWfnodeid() + "]" + nStr);
    sb.append("dataname : 数据名称 = [" + this.getDataname() + "]" + nStr);
    sb.append("wfnodename : 节点名称 = [" + this.getWfnodename() + "]" + nStr);
    sb.append("pDataId : 父级数据ID = [" + this.getPDataId() + "]" + nStr);
    sb.append("operclasscd : 企业组织代码 = [" + this.getOperclasscd() + "]" + nStr);
    sb.append("operclassnm : 企业组织名称 = [" + this.getOperclassnm() + "]" + nStr);
    return sb.toString();
  }


  /**
   * Accepts every input, so no check on this form ever rejects a submission.
   */
  public boolean isValid() {
    return true;
  }

}
