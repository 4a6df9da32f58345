package org.solvelor.application.epb.fileproperty;

import org.solvelor.application.epb.fileproperty.bean.FilePropertyForm;

/**
 * &nbsp;&nbsp;附件属性 BO 类
 * <br>
 */
public class FileProperty extends BaseFileProperty { 

	// {{ Constructors.
	/**
	 * create FileProperty from FilePropertyForm
	 * @param mForm 附件属性 Struts ActionForm
	 */
	public FileProperty() { 
	}

	/**
	 * Hands the form to the base class, so the lazily built DAO works on this form.
	 */
	public FileProperty(FilePropertyForm mForm) { 
		super(mForm);
	}
	// }} Post Code : Constructors

}
