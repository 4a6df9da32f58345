package org.solvelor.application.epb.category.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 种类表
 */
public class CategoryForm extends AbstractForm {
	
	/**
	 * Created in the constructor, so the field setters below never write into a null bean.
	 */
	private CategoryBean bean; // CATEGORY表的VO对象
	/**
	 * Holds only the category type name. It lives outside CategoryBean, so replacing the bean
	 * through setbean does not carry the type name.
	 */
	private CodeBean codeBean; // CODE表的VO对象
	/**
	 * The XML form fills lists like this with CategoryForm instances, one per ITEM element.
	 */
	private ArrayList al; // CATEGORY表的VO对象的List
	
	public CategoryForm() {
		bean = new CategoryBean();
		codeBean = new CodeBean();
		al = new ArrayList();
	}
	
	/**
	 * 设置CATEGORY表的VO对象的List
	 * @param al CATEGORY表的VO对象的List
	 */
	public void setCategoryList(ArrayList al) {
		this.al = al;
	}
	
	/**
	 * 获取CATEGORY表的VO对象的List
	 * @return CATEGORY表的VO对象的List
	 */
	public ArrayList getCategoryList() {
		return this.al;
	}
	
	/**
	 * 设置CATEGORY表的VO对象
	 * @param bean CATEGORY表的VO对象
	 */
	public void setbean(CategoryBean bean) {
		// The given bean is stored as is, so later field setters write into the caller's object.
		this.bean = bean;
	}
	
	/**
	 * 获取CATEGORY表的VO对象
	 * @return CATEGORY表的VO对象
	 */
	public CategoryBean getbean() {
		return this.bean;
	}
	
    /**
	 * 种类代码
	 * 
	 * @param categoryCode 种类代码
	 */
	public void setCategoryCode(String categoryCode) {
		bean.setCategoryCode(categoryCode);
	}

    /**
	 * 种类代码
	 * 
     * @return 种类代码
	 */
	public String getCategoryCode() {
		// Every getter returns the value passed through format, not the raw bean field.
		return format(bean.getCategoryCode());
	}
	
    /**
	 * 种类ID
	 * 
	 * @param categoryId 种类ID
	 */
	public void setCategoryId(String categoryId) {
		bean.setCategoryId(categoryId);
	}

    /**
	 * 种类ID
	 * 
     * @return 种类ID
	 */
	public String getCategoryId() {
		return format(bean.getCategoryId());
	}
	
    /**
	 * 类型形式，如平面、树状等
	 * 
	 * @param categoryKind 类型形式，如平面、树状等
	 */
	public void setCategoryKind(String categoryKind) {
		bean.setCategoryKind(categoryKind);
	}

    /**
	 * 类型形式，如平面、树状等
	 * 
     * @return 类型形式，如平面、树状等
	 */
	public String getCategoryKind() {
		return format(bean.getCategoryKind());
	}
	
    /**
	 * 种类名称
	 * 
	 * @param categoryName 种类名称
	 */
	public void setCategoryName(String categoryName) {
		bean.setCategoryName(categoryName);
	}

    /**
	 * 种类名称
	 * 
     * @return 种类名称
	 */
	public String getCategoryName() {
		return format(bean.getCategoryName());
	}
	
    /**
	 * 类型
	 * 
	 * @param categoryType 类型
	 */
	public void setCategoryType(String categoryType) {
		bean.setCategoryType(categoryType);
	}

    /**
	 * 类型
	 * 
     * @return 类型
	 */
	public String getCategoryType() {
		return format(bean.getCategoryType());
	}
	
    /**
	 * 数据字典默认值
	 * 
	 * @param defaultCodeId 数据字典默认值
	 */
	public void setDefaultCodeId(String defaultCodeId) {
		bean.setDefaultCodeId(defaultCodeId);
	}

    /**
	 * 数据字典默认值
	 * 
     * @return 数据字典默认值
	 */
	public String getDefaultCodeId() {
		return format(bean.getDefaultCodeId());
	}
	
    /**
	 * 是否是元数据
	 * 
	 * @param metadata 是否是元数据
	 */
	public void setMetadata(String metadata) {
		bean.setMetadata(metadata);
	}

    /**
	 * 是否是元数据
	 * 
     * @return 是否是元数据
	 */
	public String getMetadata() {
		return format(bean.getMetadata());
	}
	
    /**
	 * 类型名称
	 * 
	 * @param categoryTypeName 类型名称
	 */
	public void setCategoryTypeName(String categoryTypeName) {
		// The type name is stored as the CodeBean's name, not in CategoryBean.
		codeBean.setName(categoryTypeName);
	}

    /**
	 * 类型名称
	 * 
     * @return 类型名称
	 */
	public String getCategoryTypeName() {
		return format(codeBean.getName()); 
	}
	
	/**
	 * 为调试抽取新建的类，可以通过该类看到所有的属性信息
	 * 
     * @return 返回所有的字段名称（中文）和对应的值
	 */
    @Override
    public String toString(){ 
       // Built from the getters, so it shows the formatted values, including the type name held in
       // codeBean.
       StringBuffer sb = new StringBuffer();
       String nStr = "\n";
       sb.append("categoryCode : 种类代码 = [" + getCategoryCode() + "]" + nStr);
	   sb.append("categoryId : 种类ID = [" + getCategoryId() + "]" + nStr);
	   sb.append("categoryKind : 类型形式，如平面、树状等 = [" + getCategoryKind() + "]" + nStr);
	   sb.append("categoryName : 种类名称 = [" + getCategoryName() + "]" + nStr);
	   sb.append("categoryType : 类型 = [" + getCategoryType() + "]" + nStr);
	   sb.append("defaultCodeId : 数据字典默认值 = [" + getDefaultCodeId() + "]" + nStr);
	   sb.append("metadata : 是否是元数据 = [" + getMetadata() + "]" + nStr);
	   sb.append("categoryTypeName : 类型名称 = [" + getCategoryTypeName() + "]" + nStr);
       return sb.toString();
   } 
	
	/**
	 * 验证Form类的数据项是否合法（此处需要根据业务需要自行编写）
	 * 
     * @return java.lang.boolean
	 */
	public boolean isValid() {
	    // Always true, so no field is checked before use.
	    return true;
	}
}
