/*
 * Serializable holder pairing a java.io.File with a string identifier, each kept in a plain
 * property.
 */
package org.solvelor.application.epb.file.bean;

import java.io.Serializable;

public class FileBean implements Serializable {
	
	
/**
 * Fixed serialization version; changing it breaks reading instances serialized earlier.
 */
private static final long serialVersionUID = -778253464;

private java.io.File fileContent;

public void setFileContent(java.io.File fileContent) {
	this.fileContent = fileContent;
}
public java.io.File getFileContent() {
	return fileContent;
}


private String fileId;

public void setFileId(String fileId) {
	this.fileId = fileId;
}
public String getFileId() {
	return fileId;
}

}
