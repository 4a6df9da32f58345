package org.solvelor.application.epb.category.bean;

import java.io.Serializable;

/**
 * 种类表
 */
public class CategoryBean implements Serializable {
	
	/**
	 * Changing this value makes instances serialized under the current value fail to deserialize.
	 */
	private static final long serialVersionUID = 327547187L;
	
	/**
	 * All fields are Strings and stay null until set. The metadata flag is also a String rather
	 * than a boolean.
	 */
	private String categoryCode; // 种类代码
	private String categoryId; // 种类ID
	private String categoryKind; // 类型形式，如平面、树状等
	private String categoryName; // 种类名称
	private String categoryType; // 类型
	private String defaultCodeId; // 数据字典默认值
	private String metadata; // 是否是元数据

	/**
	 * The no-argument constructor is kept so the bean can be created empty and filled through
	 * setters.
	 */
	public CategoryBean() {
		
	}
	
    /**
	 * 种类代码
	 * 
	 * @param categoryCode 种类代码
	 */
	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

    /**
	 * 种类代码
	 * 
     * @return 种类代码
	 */
	public String getCategoryCode() {
		return this.categoryCode;
	}
	
    /**
	 * 种类ID
	 * 
	 * @param categoryId 种类ID
	 */
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

    /**
	 * 种类ID
	 * 
     * @return 种类ID
	 */
	public String getCategoryId() {
		return this.categoryId;
	}
	
    /**
	 * 类型形式，如平面、树状等
	 * 
	 * @param categoryKind 类型形式，如平面、树状等
	 */
	public void setCategoryKind(String categoryKind) {
		this.categoryKind = categoryKind;
	}

    /**
	 * 类型形式，如平面、树状等
	 * 
     * @return 类型形式，如平面、树状等
	 */
	public String getCategoryKind() {
		return this.categoryKind;
	}
	
    /**
	 * 种类名称
	 * 
	 * @param categoryName 种类名称
	 */
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

    /**
	 * 种类名称
	 * 
     * @return 种类名称
	 */
	public String getCategoryName() {
		return this.categoryName;
	}
	
    /**
	 * 类型
	 * 
	 * @param categoryType 类型
	 */
	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}

    /**
	 * 类型
	 * 
     * @return 类型
	 */
	public String getCategoryType() {
		return this.categoryType;
	}
	
    /**
	 * 数据字典默认值
	 * 
	 * @param defaultCodeId 数据字典默认值
	 */
	public void setDefaultCodeId(String defaultCodeId) {
		this.defaultCodeId = defaultCodeId;
	}

    /**
	 * 数据字典默认值
	 * 
     * @return 数据字典默认值
	 */
	public String getDefaultCodeId() {
		return this.defaultCodeId;
	}
	
    /**
	 * 是否是元数据
	 * 
	 * @param metadata 是否是元数据
	 */
	public void setMetadata(String metadata) {
		this.metadata = metadata;
	}

    /**
	 * 是否是元数据
	 * 
     * @return 是否是元数据
	 */
	public String getMetadata() {
		return this.metadata;
	}
	
}
