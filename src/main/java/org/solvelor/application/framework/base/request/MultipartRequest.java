/*
 * Parses a multipart/form-data request once, in the constructor, and keeps its text fields and
 * uploaded files in maps keyed by form field name; the getters only read those maps. Each uploaded
 * file is written into the save directory under a generated name that keeps the client's
 * extension. The client's file name and content type are stored beside it.
 */
package org.solvelor.application.framework.base.request;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * A multipart/form-data post read with commons-fileupload: its fields, and its files saved in
 * the upload folder under new names.
 */
public class MultipartRequest {
	private Map parameters = new HashMap();
	/**
	 * Insertion-ordered, so getFileNames lists file fields in the order they arrived; a repeated
	 * field name keeps its first position but its last file.
	 */
	private Map files = new LinkedHashMap();
	private Map oldNames = new HashMap();
	private Map contentTypes = new HashMap();

	public MultipartRequest(HttpServletRequest request, String saveDirectory, int maxPostSize)
			throws IOException {
		File dir = new File(saveDirectory);
		dir.mkdirs();
		ServletFileUpload upload = new ServletFileUpload(new DiskFileItemFactory());
		upload.setSizeMax(maxPostSize);
		try {
			for (Iterator i = upload.parseRequest(request).iterator(); i.hasNext();) {
				FileItem item = (FileItem) i.next();
				if (item.isFormField()) {
					parameters.put(item.getFieldName(), item.getString("UTF-8"));
				} else if (item.getName() != null && item.getName().length() > 0) {
					// Keeps only the last path segment of the client name, e.g. "C:\docs\a.pdf"
					// becomes "a.pdf", whose suffix ".pdf" ends a generated name such as
					// upload<digits>.pdf.
					String oldName = new File(item.getName().replace('\\', '/')).getName();
					int dot = oldName.lastIndexOf('.');
					File file = File.createTempFile("upload", dot < 0 ? "" : oldName.substring(dot), dir);
					item.write(file);
					files.put(item.getFieldName(), file);
					oldNames.put(item.getFieldName(), oldName);
					contentTypes.put(item.getFieldName(), item.getContentType());
				}
			}
		} catch (FileUploadException e) {
			// A post larger than maxPostSize fails as a FileUploadException; that and any other
			// failure, such as a failed write, reach the caller as IOException.
			throw new IOException(e.toString());
		} catch (Exception e) {
			throw new IOException(e.toString());
		}
	}

	public String getParameter(String name) {
		return (String) parameters.get(name);
	}

	/** The field names of the uploaded files. */
	public Enumeration getFileNames() {
		return Collections.enumeration(files.keySet());
	}

	public File getFile(String name) {
		return (File) files.get(name);
	}

	/** The file's name on the client. */
	public String getOldFileName(String name) {
		return (String) oldNames.get(name);
	}

	public String getContentType(String name) {
		return (String) contentTypes.get(name);
	}
}
