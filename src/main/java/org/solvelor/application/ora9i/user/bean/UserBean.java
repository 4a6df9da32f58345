/*
 * Serializable holder of one user's name and default tablespace, with plain accessors. UserForm
 * stores its values in it.
 */
package org.solvelor.application.ora9i.user.bean;

import java.io.Serializable;

/*
 * 用户表对象
 *
 */

public class UserBean implements Serializable{
	private String username;
	private String defaultTablespace;

	public void setUsername(String username){
		this.username = username;
	}

	public String getUsername(){
		return username;
	}

	public void setDefaultTablespace(String defaultTablespace){
		this.defaultTablespace = defaultTablespace;
	}

	public String getDefaultTablespace(){
		return defaultTablespace;
	}

}
