package org.solvelor.application.epb.datalog;

/**
 * Holds four case forms of one key.
 */
public class Case {

	String firstUpperCase = "";//首字母大写
	String firstLowerCase = "";//首字母小写
	String allLowerCase = "";//全小写
	String allUpperCase = "";//全大写
	
	public Case(String key){
		// key must be non-null and non-empty, or charAt(0) throws. For example, "select" gives
		// "Select", "select", "select", "SELECT". For " set " the first character is a space, so
		// both first-letter forms equal the key.
		this.firstUpperCase = Character.toUpperCase(key.charAt(0)) + key.substring(1,key.length());
		this.firstLowerCase = Character.toLowerCase(key.charAt(0)) + key.substring(1,key.length());
		this.allLowerCase = key.toLowerCase();
		this.allUpperCase = key.toUpperCase();
	}
	
	/**
	 * @return Returns the firstUpperCase.
	 */
	public String getFirstUpperCase() {
		return firstUpperCase;
	}
	/**
	 * @return Returns the firstLowerCase.
	 */
	public String getFirstLowerCase() {
		return firstLowerCase;
	}
	/**
	 * @return Returns the allLowerCase.
	 */
	public String getAllLowerCase() {
		return allLowerCase;
	}
	/**
	 * @return Returns the allUpperCase.
	 */
	public String getAllUpperCase() {
		return allUpperCase;
	}
}
