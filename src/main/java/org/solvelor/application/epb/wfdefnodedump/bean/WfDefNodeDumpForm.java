/*
 * Presents one node jump record to the form layer by spreading its properties over four held
 * objects. The six jump fields live in a WfDefNodeDumpBean, the status name in one CodeBean, and
 * the end-node value in a second CodeBean. Node name, order and skip mark live in a WfDefNodeBean.
 * Setters write straight into those objects and getters read back through the inherited format
 * method, so the form keeps no copies of its own; a separate list carries the jump targets.
 */
package org.solvelor.application.epb.wfdefnodedump.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.wfdefnode.bean.WfDefNodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class WfDefNodeDumpForm extends AbstractForm { 

  /**
   * Backs the six jump-field accessors and is created eagerly, so setters never meet a null bean
   * unless setbean is given null.
   */
  private WfDefNodeDumpBean bean = new WfDefNodeDumpBean();
  private CodeBean codeBean = new CodeBean();
  /**
   * Kept apart from codeBean so the end-node value and the status name do not overwrite each
   * other; only its value slot is used here.
   */
  private CodeBean endnodemarkValueBean = new CodeBean();
  /**
   * Only the node name, sort order and skip mark of this bean are touched by the form.
   */
  private WfDefNodeBean wfDefNodeBean = new WfDefNodeBean();
  
  //////////////////////////////////////////////////////////////////////////
  // 成员--封装列表
  //////////////////////////////////////////////////////////////////////////
  // 跳转的节点
  private ArrayList wfDefNodeDumpList = new ArrayList();
	
  //////////////////////////////////////////////////////////////////////////
  // 成员--访问方法
  //////////////////////////////////////////////////////////////////////////	
	
	/**
	 * 跳转的节点
	 */
	public void setWfDefNodeDumpList(ArrayList wfDefNodeDumpList) {
	  this.wfDefNodeDumpList = wfDefNodeDumpList;
	}

	/**
	 * 跳转的节点
	 */
	public ArrayList getWfDefNodeDumpList() {
	  return wfDefNodeDumpList;
	}  
  
	
	public WfDefNodeDumpForm() {
  }
  
  /**
   * Swaps in a whole bean at once; values set earlier through the field setters stay on the old
   * bean and are no longer seen by the getters.
   */
  public void setbean(WfDefNodeDumpBean bean) {
    this.bean = bean;  	
  }
  
  public WfDefNodeDumpBean getbean() {
  	return bean;
  }
  
  
  
  /**
   * 数据修改标记
   */
	public void setChgdatapri(String chgdatapri) {
	  bean.setChgdatapri(chgdatapri);	  
	}

  /**
   * 数据修改标记
   */
	public String getChgdatapri() {
	  // For example, setChgdatapri("1") stores "1" in the bean, and this getter returns
	  // format("1") rather than the raw field.
	  return format(bean.getChgdatapri());
	}

  /**
   * 跳转节点ID
   */
	public void setDumpnodeid(String dumpnodeid) {	
	  bean.setDumpnodeid(dumpnodeid);  
	}

  /**
   * 跳转节点ID
   */
	public String getDumpnodeid() {
	  return format(bean.getDumpnodeid());
	}

  /**
   * 跳转方向代码
   */
	public void setDumpway(String dumpway) {
	  bean.setDumpway(dumpway);	  
	}

  /**
   * 跳转方向代码
   */
	public String getDumpway() {
	  return format(bean.getDumpway());
	}

  /**
   * 跳转业务补偿方法名称
   */
	public void setExpiatemethod(String expiatemethod) {
	  bean.setExpiatemethod(expiatemethod);  
	}

  /**
   * 跳转业务补偿方法名称
   */
	public String getExpiatemethod() {
	  return format(bean.getExpiatemethod());
	}

  /**
   * 节点处理状态ID
   */
	public void setNodeoperstatId(String nodeoperstatId) {
	  bean.setNodeoperstatId(nodeoperstatId);  
	}

  /**
   * 节点处理状态ID
   */
	public String getNodeoperstatId() {
	  return format(bean.getNodeoperstatId());
	}

  /**
   * 节点ID
   */
	public void setWfnodeid(String wfnodeid) {
	  bean.setWfnodeid(wfnodeid);  
	}

  /**
   * 节点ID
   */
	public String getWfnodeid() {
	  return format(bean.getWfnodeid());
	}
	
	/**
	 * 状态名称
	 */
	public void setNodeoperstatname(String nodeoperstatname) {
		// Only the name slot of codeBean is used, so this pair is the sole way the form reads or
		// writes it.
		codeBean.setName(nodeoperstatname);
	}
	
	/**
	 * 状态名称
	 */
	public String getNodeoperstatname() {
	  return format(codeBean.getName());
	}
	
	  /**
	   * 结束节点值
	   */
		public void setEndnodemarkValue(String endnodemarkValue) {
		  endnodemarkValueBean.setValue(endnodemarkValue);  
		}

	  /**
	   * 结束节点值
	   */
		public String getEndnodemarkValue() {
		  return format(endnodemarkValueBean.getValue());
		}
		
	  /**
	   * 节点名称
	   */
		public void setWfnodename(String wfnodename) {
		  wfDefNodeBean.setWfnodename(wfnodename);  
		}

	  /**
	   * 节点名称
	   */
		public String getWfnodename() {
		  return format(wfDefNodeBean.getWfnodename());
		}
		
	  /**
	   * 节点顺序
	   */
		public void setSortseq(String sortseq) {
		  wfDefNodeBean.setSortseq(sortseq);  
		}

	  /**
	   * 节点顺序
	   */
		public String getSortseq() {
		  return format(wfDefNodeBean.getSortseq());
		}
		
	  /**
	   * 是否被跳过
	   */
		public void setJumpmark(String jumpmark) {
		  wfDefNodeBean.setJumpmark(jumpmark);  
		}

	  /**
	   * 是否被跳过
	   */
		public String getJumpmark() {
		  return format(wfDefNodeBean.getJumpmark());
		}
	
  //////////////////////////////////////////////////////////////////////////
  // 成员--方法
  //////////////////////////////////////////////////////////////////////////
	/**
	 * 判断对象是否有效
	 */
	public boolean isValid() {
		// Returns true in every case, so callers relying on this method get no field checks.
		return true;
	}
  //////////////////////////////////////////////////////////////////////////
  // 成员--显示
  //////////////////////////////////////////////////////////////////////////	
	public String toString() {

		// Builds one line per property, each as name, label and bracketed value ending in a
		// newline, reading through the getters so the printed values are the formatted ones.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		
		 sb.append("chgdatapri : 数据修改标记 = [" + this.getChgdatapri() + "]" + nStr);
		 sb.append("dumpnodeid : 跳转节点ID = [" + this.getDumpnodeid() + "]" + nStr);
		 sb.append("dumpway : 跳转方向代码 = [" + this.getDumpway() + "]" + nStr);
		 sb.append("expiatemethod : 跳转业务补偿方法名称 = [" + this.getExpiatemethod() + "]" + nStr);
		 sb.append("nodeoperstatId : 节点处理状态ID = [" + this.getNodeoperstatId() + "]" + nStr);
		 sb.append("wfnodeid : 节点ID = [" + this.getWfnodeid() + "]" + nStr);
		 sb.append("nodeoperstatname : 状态名称 = [" + this.getNodeoperstatname() + "]" + nStr);
		 sb.append("endnodemarkValue : 结束节点值 = [" + this.getEndnodemarkValue() + "]" + nStr);
		 sb.append("wfnodename : 节点名称 = [" + this.getWfnodename() + "]" + nStr);
		 sb.append("sortseq : 节点顺序 = [" + this.getSortseq() + "]" + nStr);
		 sb.append("jumpmark : 是否被跳过 = [" + this.getJumpmark() + "]" + nStr);

		return sb.toString();
	}
	
	
}
