/*
 * Form for one user that writes its two fields into a UserBean and reads them back through
 * AbstractForm's format. It also carries an optional list of users. toString renders both
 * formatted values on labelled lines.
 */
package org.solvelor.application.ora9i.user.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/*
 * 用户表对象
 *
 */

public class UserForm extends AbstractForm{
	
	/**
	 * Replaceable through setbean; the field setters always write into whichever bean is current
	 * at that moment.
	 */
	private UserBean bean = new UserBean();
	
	private ArrayList al = new ArrayList();
	
	public void setUserList(ArrayList al){
		this.al = al;
	}
	
	public ArrayList getUserList(){
		return al;
	}

	public void setbean(UserBean bean){
		this.bean = bean;
	}

	public UserBean getbean(){
		return bean;
	}

	public void setUsername(String username){
		bean.setUsername(username);
	}

	public String getUsername(){
		return format(bean.getUsername());
	}

	public void setDefaultTablespace(String defaultTablespace){
		bean.setDefaultTablespace(defaultTablespace);
	}

	public String getDefaultTablespace(){
		return format(bean.getDefaultTablespace());
	}
    
    public String toString(){
    	
    	StringBuffer sb = new StringBuffer();
    	String nStr = "\n";
    	
    	sb.append("username : 用户名称 = ["+ getUsername() + "]" + nStr);
    	sb.append("defaultTablespace : 默认表空间 = ["+ getDefaultTablespace() + "]" + nStr);
    				
    	return sb.toString();
    }
    /**
     * Returns true with no checks on the fields.
     */
    public boolean isValid() {
        return true;
    }
}
