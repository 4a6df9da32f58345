/*
 * Handles file-attachment requests: it reads the action, target page and extra query text, parses
 * the body as a multipart upload when no action parameter is visible, and then runs one of create,
 * createByProp, update or remove. Each write path builds FilePropertyForm and FileForm beans and
 * saves them through FileProperty and the console File class, then links the file to a business
 * record through FileAttach. State passes between methods through instance fields:
 * processMultipartRequest fills multi, the create and update paths read it, and processRequest
 * leaves nextPage for getNextPage, so processRequest must run first.
 */
package org.solvelor.application.console.file.handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.file.JacobWord;
import org.solvelor.application.console.file.bean.FileForm;
import org.solvelor.application.console.fileattach.FileAttach;
import org.solvelor.application.console.fileattach.bean.FileAttachForm;
import org.solvelor.application.console.fileproperty.FileProperty;
import org.solvelor.application.epb.fileproperty.bean.FilePropertyForm;
import org.solvelor.application.console.pkgenerater.PkGenerater;
import org.solvelor.application.console.util.DateUtils;
import org.solvelor.application.framework.base.event.RequestEventException;
import org.solvelor.application.framework.base.request.MultipartRequest;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.conf.SystemGlobals;
import org.solvelor.component.uuid.Uuid;
import org.solvelor.application.framework.util.FormUtil;

public class FileHandler implements RequestHandler {

	/**
	 * Page path plus query string chosen by processRequest; getNextPage puts the context path in
	 * front of it.
	 */
	private String nextPage = "";

	private String action = "";

	/**
	 * Extra query text appended after the message codes, with each backtick turned into an
	 * ampersand, e.g. "`a=1`b=2" becomes "&a=1&b=2".
	 */
	private String param = "";

	private String forward = "";

	private String contextPath = "";

	private String dataId = "";

	/**
	 * Parsed upload, set only by processMultipartRequest and read by createRecord, createByProp
	 * and updateRecord.
	 */
	private MultipartRequest multi;
	
	/**
	 * Starts as the request value; both create paths overwrite it with the newly generated key,
	 * and update or failed remove append it to nextPage.
	 */
	private String fileId="";

	/**
	 * process request
	 */
	public Object processRequest(HttpServletRequest request)
			throws FileHandlerException {
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		// A forward that FormUtil.isLocalPath rejects is emptied, so nextPage then begins directly
		// with the query string.
		if (forward != null && !FormUtil.isLocalPath(forward)) forward = "";
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		fileId=request.getParameter("fileId");
		if (param == null)
			param = "";
		else {
			param = param.replace('`', '&');
		}

		/* if action is null,read request parameters */
		if (action == null) {
			try {
				// A multipart form post does not show its fields through getParameter, so the body
				// is parsed here and action, dataId, fileId, param and forward are read from it.
				processMultipartRequest(request);
			} catch (RequestEventException ree) {
				// nextPage is set before the throw so the caller can still send the user to the
				// dialog page with error codes.
				nextPage = "/attachfile_dialog.jsp?msg=1&msgd=2000" + param;
				throw new FileHandlerException(ree.toString());
			}
		}

		/* if action is null,throw NullPointerException */
		if (action == null) {
			// Still null here means neither the query string nor the multipart body carried an
			// action.
			throw new NullPointerException("No action parameter!");
		}

		/* add */
		if (action.equals("create")) {
			try {
				createRecord(multi);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (FileHandlerException ree) {
				// msg=0 marks success and msg=1 failure; the failure page is set before the
				// exception is rethrown.
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}
		if (action.equals("createByProp")) {
			try {
				createByProp(multi);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (FileHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}
		/* update */
		if (action.equals("update")) {
			try {
				updateRecord(multi);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&fileId="
						+ fileId + "";
			} catch (FileHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&fileId="
						+ fileId + "";
				throw ree;
			}
		}

		/* remove */
		if (action.equals("remove")) {
			try {
				// Remove reads the plain request, not multi, so its fileId list comes from
				// ordinary parameters.
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (FileHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&fileId="
						+ fileId + "";
				throw ree;
			}
		}

		// The result is always null; callers get the destination from getNextPage.
		return null;
	}

	/**
	 * Writes three records in order: file properties, file content, then the link from dataId to
	 * the new file.
	 */
	private void createRecord(MultipartRequest request)
			throws FileHandlerException {
		try {
			FileForm form = new FileForm();
			form.setFileId(request.getParameter("fileId"));
			String fileStore = request.getParameter("fileStore");
			String userId = request.getParameter("userId");
			String keyWord = request.getParameter("keyWord");
			String filepropid = request.getParameter("filepropid");
			dataId = request.getParameter("dataId");

			// The fileId read two lines above is replaced by a freshly generated key, which is
			// also stored in the field for the success and failure pages.
			fileId = new PkGenerater().getNextAMCPK("APP_FILEATTB");
			form.setFileId(fileId);

			FilePropertyForm filePropertyForm = new FilePropertyForm();
			filePropertyForm.setFileId(fileId);
			filePropertyForm.setFileStore(fileStore);
			filePropertyForm.setUploadDate(DateUtils.getCurrDate());
			filePropertyForm.setUserId(userId);
			filePropertyForm.setKeyWord(keyWord);
			filePropertyForm.setFilepropid(filepropid);
			Enumeration files = request.getFileNames();
			String name = "", fileType = "";// type of the file store in the
			// database
			File fileInput = null;
			String fileName = "";// name of the file(ex: 'a.doc')
			String filePath = "";// absolute path of the file(in the file
			// system, not in the database)
			String fileSize = "";
			int i = 0;
	
			// 1、初始化参数
			while (files.hasMoreElements()) {
				// Cleared for each field so a field without a file does not reuse the previous
				// field's file object or name.
				fileInput = null;
				fileName = "";

				name = (String) files.nextElement();
				// type of the file store in the database
				fileType = request.getContentType(name);
				if (request.getFile(name) != null) {
					fileInput = request.getFile(name);
					fileName = request.getOldFileName(name); // name of the
					// file(ex:
					// 'a.doc')
					filePath = fileInput.getAbsolutePath();// absolute path of
					// the file(in the
					// file
					// system, not in the database)
					fileSize = String.valueOf(fileInput.length());
				}
				// 由于同时只能添加一个附件，故fileProperty与file表中只插入一条记录，否则会违背数据库的主键索引
				if (i == 0) {
					// Only the field at i == 0 is saved; with two file fields the second is read
					// but ignored. With no file fields the forms keep null content and empty
					// names.
					form.setFileContent(fileInput);
					filePropertyForm.setFileName(fileName);
					filePropertyForm.setFileType(fileType);
					filePropertyForm.setFilePath(filePath);
					filePropertyForm.setFsize(fileSize);
			
				}
				i++;
			}
			FileProperty fileProperty = new FileProperty(filePropertyForm);
			fileProperty.create();
			org.solvelor.application.console.file.File file = new org.solvelor.application.console.file.File(form);
			file.create();

			FileAttachForm fileAttachForm = new FileAttachForm();
			fileAttachForm.setDataId(dataId);
			fileAttachForm.setFileId(fileId);
			FileAttach fileAttach = new FileAttach(fileAttachForm);
			fileAttach.create();
		} catch (Exception e) {
			// Any exception from any step, including the key generator, becomes a
			// FileHandlerException carrying only its text.
			throw new FileHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}
	
	/**
	 * Stores the upload like createRecord, then deletes every earlier attachment of the same
	 * dataId and filepropid, so one file per type remains.
	 */
	private void createByProp(MultipartRequest request)
	throws FileHandlerException {
		try {
			String isMHT = request.getParameter("isMHT");
			String fileStore = request.getParameter("fileStore");
			String userId = request.getParameter("userId");
			String keyWord = request.getParameter("keyWord");
			String filepropid = request.getParameter("filepropid");
			dataId = request.getParameter("dataId");
		    
			this.fileId = new PkGenerater().getNextAMCPK("APP_FILEATTB");
			FileAttach fileAttach=new FileAttach();
			FileProperty fileProperty = new FileProperty();
			FilePropertyForm filePropertyForm=new FilePropertyForm();
			
			org.solvelor.application.console.file.File file=new org.solvelor.application.console.file.File();
			FileForm form = new FileForm();
			// Fetched before the new link is created, so the list holds only older files and the
			// loop below never deletes the new one.
			ArrayList propAl=fileAttach.getFilesByDataId(dataId,filepropid);
			form = new FileForm();
			form.setFileId(this.fileId);
			
			filePropertyForm = new FilePropertyForm();
			filePropertyForm.setFileId(this.fileId);
			filePropertyForm.setFileStore(fileStore);
			filePropertyForm.setUploadDate(DateUtils.getCurrDate());
			filePropertyForm.setUserId(userId);
			filePropertyForm.setKeyWord(keyWord);
			filePropertyForm.setFilepropid(filepropid);
			
			Enumeration files = request.getFileNames();
			String name = "", fileType = "";// type of the file store in the
			// database
			File fileInput = null;
			String fileName = "";// name of the file(ex: 'a.doc')
			String filePath = "";// absolute path of the file(in the file
			// system, not in the database)
			String fileSize = "";
			int i = 0;
	
			// 1、初始化参数
			while (files.hasMoreElements()) {
				fileInput = null;
				fileName = "";

				name = (String) files.nextElement();
				// type of the file store in the database
				fileType = request.getContentType(name);
				if (request.getFile(name) != null) {
					fileInput = request.getFile(name);
					fileName = request.getOldFileName(name); // name of the
					// file(ex:
					// 'a.doc')
					filePath = fileInput.getAbsolutePath();// absolute path of
					// the file(in the
					// file
					// system, not in the database)
					fileSize = String.valueOf(fileInput.length());
				}
				// 由于同时只能添加一个附件，故fileProperty与file表中只插入一条记录，否则会违背数据库的主键索引
				if (i == 0) {
					form.setFileContent(fileInput);
					filePropertyForm.setFileName(fileName);
					filePropertyForm.setFileType(fileType);
					filePropertyForm.setFilePath(filePath);
					filePropertyForm.setFsize(fileSize);
					// With isMHT equal to "0", the first upload is also converted and stored as an
					// MHT attachment, before the main records are created.
					if (isMHT!=null && isMHT.equals("0")){
					  this.insertMHT(fileInput,this.fileId,userId);	
					}
				}
				i++;
			}
			fileProperty = new FileProperty(filePropertyForm);
			fileProperty.create();
			file = new org.solvelor.application.console.file.File(form);
			file.create();

			FileAttachForm fileAttachForm = new FileAttachForm();
			fileAttachForm.setDataId(dataId);
			fileAttachForm.setFileId(this.fileId);
			fileAttach = new FileAttach(fileAttachForm);
			fileAttach.create();
			// the old files go once the new one is stored
			if (propAl.size()>0){
				for (int j = 0; j < propAl.size(); j++) {
					// This local fileId hides the field, which is why the code above uses
					// this.fileId.
					String fileId=((FileAttachForm)propAl.get(j)).getFileId();
					fileAttach.removeByFileId(fileId);
					// insertMHT links an MHT file using the Word file's id as dataId, so removing
					// by this id drops those links too.
					fileAttach.removeByDataId(fileId);
					
					filePropertyForm=new FilePropertyForm();
				    filePropertyForm.setFileId(fileId);
				    
				    fileProperty = new FileProperty(filePropertyForm);
				    fileProperty.remove();
				    
				    form=new FileForm();
				    form.setFileId(fileId);
				    file=new org.solvelor.application.console.file.File(form);
				    file.remove();
				}
			}
		} catch (Exception e) {
			throw new FileHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}
	/**
	 * 把fileInput的mht文件文件存入，文件类型为mht的附件文件与wordFileId关联
	 * @param fileInput  .doc文件
	 * @param wordFileId doc文件的HT_id
	 * @param userId 上传用户id
	 * @throws FileHandlerException
	 */
	private void insertMHT(File fileInput,String wordFileId,String userId) throws FileHandlerException{
			// Converts the document through JacobWord into a file under the upload directory named
			// by a new Uuid, then stores it like an upload.
			try{
				JacobWord word = new JacobWord();
				String uploadPath = SystemGlobals.getProperty("web.uploadPath");
			    String tmpName = Uuid.getInstance().toString();
			    String  outPath = uploadPath + tmpName;
			    String filePath = fileInput.getAbsolutePath();
			    try {
			    word.openDocument(filePath);
			    word.saveAs(outPath,9);//9=Mht
			    } finally {
			    // quit runs in finally so Word is closed even when opening or saving throws.
			    word.quit();
			    }
			    
			    // The saved file is read at the output path with ".mht" added, so the conversion
			    // must write to that name.
			    File mhtFile=new File(outPath+".mht");
			    
			    String mhtFileId = new PkGenerater().getNextAMCPK("APP_FILEATTB");
				FilePropertyForm filePropertyForm = new FilePropertyForm();
				filePropertyForm.setFileId(mhtFileId);
				filePropertyForm.setFileStore("0");
				filePropertyForm.setUploadDate(DateUtils.getCurrDate());
				filePropertyForm.setUserId(userId);
				filePropertyForm.setFileName(mhtFile.getName());
				filePropertyForm.setFileType("mht");
				filePropertyForm.setFilePath(mhtFile.getAbsolutePath());
				filePropertyForm.setFsize(String.valueOf(mhtFile.length()));
				FileProperty fileProperty = new FileProperty(filePropertyForm);
				fileProperty.create();
				
				FileForm	form = new FileForm();
				form.setFileId(mhtFileId);
				form.setFileContent(mhtFile);
				
				org.solvelor.application.console.file.File	file = new org.solvelor.application.console.file.File(form);
				file.create();
				
				FileAttachForm fileAttachForm=new FileAttachForm();
				// The link's dataId is the Word file's id, tying the MHT file to that document
				// rather than to the business record.
				fileAttachForm.setDataId(wordFileId);
				fileAttachForm.setFileId(mhtFileId);
				FileAttach fileAttach = new FileAttach(fileAttachForm);
				fileAttach.create();
			}catch(Exception e){
				throw new FileHandlerException("Errors when Handler :\n " + e.toString());
			}
		
	}

	/**
	 * Replaces only the stored content of the first file field; file properties and links are left
	 * untouched. With no file field, store runs with no content set.
	 */
	private void updateRecord(MultipartRequest request)
			throws FileHandlerException {
		try {
			FileForm form = new FileForm();
			form.setFileId(request.getParameter("fileId"));

			Enumeration files = request.getFileNames();
			if (files.hasMoreElements()) {
				form.setFileContent(request.getFile((String) files.nextElement()));
			}

			org.solvelor.application.console.file.File file = new org.solvelor.application.console.file.File(form);
			file.store();
		} catch (Exception e) {
			throw new FileHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	private void removeRecord(HttpServletRequest request)
			throws FileHandlerException {
		try {
			// Ids are separated by backticks, e.g. "a`b" removes a and b; a missing parameter
			// makes the tokenizer throw, which the catch below wraps.
			String fileIds = request.getParameter("fileId");
			StringTokenizer fileIdsSt = new StringTokenizer(fileIds,
					"`");
			String fileIdToken = "";
			FileForm form = new FileForm();
			while (fileIdsSt.hasMoreTokens()) {
				fileIdToken = fileIdsSt.nextToken().trim();
				form = new FileForm();
				form.setFileId(fileIdToken);
				org.solvelor.application.console.file.File file = new org.solvelor.application.console.file.File(form);
				// For each id the content, the property record and every link with that fileId are
				// removed, in that order.
				file.remove();

				FilePropertyForm filePropertyForm = new FilePropertyForm();
				filePropertyForm.setFileId(form.getFileId());
				FileProperty fileProperty = new FileProperty(filePropertyForm);
				fileProperty.remove();

				FileAttach fileAttach = new FileAttach();
				fileAttach.removeByFileId(fileIdToken);
			}
		} catch (Exception e) {
			throw new FileHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	/* Process Multi Part Request */
	private void processMultipartRequest(HttpServletRequest request)
			throws RequestEventException {
		String uploadPath = SystemGlobals.getProperty("web.uploadPath");
		// The setting is in megabytes and is multiplied to bytes, e.g. 10 gives 10485760; a value
		// of 2048 or more overflows the int.
		int maxSize = Integer.parseInt(SystemGlobals
				.getProperty("web.maxFileSize"));
		try {
			multi = new MultipartRequest(request, uploadPath, maxSize * 1024
					* 1024);
		} catch (Exception ie) {
			throw new RequestEventException(
					"Exception while read multi parts request:\n"
							+ ie.toString());
		}
		// Values from the body replace the ones processRequest read from the query string.
		action = multi.getParameter("action");
		dataId = multi.getParameter("dataId");
		fileId = multi.getParameter("fileId");
		param = multi.getParameter("param") == null ? "" : multi.getParameter("param").replace('`', '&');
		forward = multi.getParameter("forward");
	}

	/* get next page */
	public String getNextPage() {
		// With an empty nextPage the result is just the context path.
		return contextPath + nextPage;
	}
}
