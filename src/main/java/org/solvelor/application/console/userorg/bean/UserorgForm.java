/*
 * Combines one user-org link with display fields for the user, the user class and the org into a
 * single form object. Each setter writes into one of four beans the form owns, and each getter
 * reads the value back from that bean through the inherited format helper. The list field carries
 * a collection of such rows alongside. toString prints every field on its own line, and isValid
 * accepts any state.
 */
package org.solvelor.application.console.userorg.bean;

import java.util.ArrayList;

import org.solvelor.application.console.org.bean.OrgBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.console.userclass.bean.UserClassBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 用户组织机构表 - 对象：包装类(VO类)。
 */
public class UserorgForm extends AbstractForm {

  /**
   * Holds the two key values, userId and orgId; replacing it through setbean swaps both at once.
   */
  private UserorgBean bean = new UserorgBean();
  
  /**
   * Receives userName, realName and the user sort value; setUsersortseq writes to this bean's
   * sortseq.
   */
  private UserBean userBean = new UserBean();
  
  private UserClassBean userClassBean = new UserClassBean();
  
  /**
   * Receives orgName, orgCode and the org sort value; orgsortseq and usersortseq go to the sortseq
   * fields of separate beans, so setting one does not overwrite the other.
   */
  private OrgBean orgBean = new OrgBean();
  
  /**
   * Starts as an empty list, so getUserorgList returns non-null until setUserorgList passes null.
   */
  private ArrayList al = new ArrayList();
  
	public void setUserorgList(ArrayList al) {
		this.al = al;
	}
	
	public ArrayList getUserorgList() {
		return this.al;
	}

	public void setbean(UserorgBean bean) {
		this.bean = bean;
	}
	
	public UserorgBean getbean() {
		return this.bean;
	}	
  
  public void setUserId(String userId) {
		bean.setUserId(userId);
  }
  
	public String getUserId() {
		return format(bean.getUserId());
	}   
  
  public void setOrgId(String orgId) {
		bean.setOrgId(orgId);
  }
  
	public String getOrgId() {
		return format(bean.getOrgId());
	}      
  
	public void setUserName(String userName) {
      	userBean.setUserName(userName);
	}
	
	public String getUserName() {
		return format(userBean.getUserName());
	}
	
	public void setRealName(String realName) {
      	userBean.setRealName(realName);
	}
	
	public String getRealName() {
		return format(userBean.getRealName());
	}
	
	public void setUsersortseq(String usersortseq) {
      	userBean.setSortseq(usersortseq);
	}
	
	public String getUsersortseq() {
		return format(userBean.getSortseq());
	}
	
	public void setOperclassnm(String operclassnm) {
	      	userClassBean.setOperclassnm(operclassnm);
		}
		
		public String getOperclassnm() {
			return format(userClassBean.getOperclassnm());
		}
	
	
	public void setOperclasscd(String operclasscd) {
	      	userClassBean.setOperclasscd(operclasscd);
		}

		public String getOperclasscd() {
			return format(userClassBean.getOperclasscd());
		}
			
		public void setOrgName(String orgName) {
	      	orgBean.setOrgName(orgName);
		}
		
		public String getOrgName() {
			return format(orgBean.getOrgName());
		}
		
		public void setOrgsortseq(String orgsortseq) {
	      	orgBean.setSortseq(orgsortseq);
		}
		
		public String getOrgsortseq() {
			return format(orgBean.getSortseq());
		}
		
		public void setOrgCode(String orgCode) {
	      	orgBean.setOrgCode(orgCode);
		}
		
		public String getOrgCode() {
			return format(orgBean.getOrgCode());
		}
		

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";

		// Each line reads through the getters, so the printed values are formatted the same way
		// callers see them.
		sb.append("userId : 用户ID" + " = " + "[" + getUserId() + "]" + nStr);
		sb.append("orgId : 组织机构ID" + " = " + "[" + getOrgId() + "]" + nStr);
		sb.append("userName : 登陆名称" + " = " + "[" + getUserName() + "]" + nStr);
		sb.append("realName : 用户真实姓名" + " = " + "[" + getRealName()  + "]" + nStr);
		sb.append("usersortseq : 用户排序" + " = " + "[" + getUsersortseq()  + "]" + nStr);
		sb.append("operclassnm : 分类名称" + " = " + "[" + getOperclassnm()  + "]" + nStr);
		sb.append("operclasscd : 分类代码" + " = " + "[" + getOperclasscd()  + "]" + nStr);
		sb.append("orgName : 组织机构名称" + " = " + "[" + getOrgName()  + "]" + nStr);
		sb.append("orgsortseq : 排序序号" + " = " + "[" + getOrgsortseq()  + "]" + nStr);
		sb.append("orgCode : 机构代码" + " = " + "[" + getOrgCode()  + "]" + nStr);

        
		return sb.toString();
	}

	/**
	 * Returns true for any field values, so no check is made here.
	 */
	public boolean isValid() {
		return true;
	}

}
