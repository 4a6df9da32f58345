/*
 * Serializable holder that pairs a string file id with a java.io.File; FileForm passes its id and
 * content accessors through to it.
 */
package org.solvelor.application.console.file.bean;

import java.io.File;
import java.io.Serializable;

public class FileBean implements Serializable {
	private String fileId;
	private File fileContent;
	
	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileContent(File fileContent) {
		this.fileContent = fileContent;
	}

	public File getFileContent() {
		return fileContent;
	}


}
