/*
 * Handles file upload form actions: create, createByProp, update and remove. processRequest reads
 * the plain parameters and, when no action is in the query string, parses the multipart body,
 * whose values then replace action, dataId, param and forward. Each action writes FileProperty,
 * File and FileAttach records keyed by one fileId, and processRequest then stores the next page,
 * success or failure, for getNextPage to return after the call. The fields hold one request's
 * state, so an instance serves one request at a time.
 */
package org.solvelor.application.epb.file.handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.file.bean.FileForm;
import org.solvelor.application.epb.fileattach.FileAttach;
import org.solvelor.application.epb.fileattach.bean.FileAttachForm;
import org.solvelor.application.epb.fileproperty.FileProperty;
import org.solvelor.application.epb.fileproperty.bean.FilePropertyForm;
import org.solvelor.application.console.pkgenerater.PkGenerater;
import org.solvelor.application.epb.util.DateUtils;
import org.solvelor.application.framework.base.event.RequestEventException;
import org.solvelor.application.framework.base.request.MultipartRequest;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.conf.SystemGlobals;
import org.solvelor.application.framework.util.FormUtil;

public class FileHandler implements RequestHandler
{
    // DEFINE FORWRAD;
    private String nextPage = "";

    /**
     * Chooses the branch in processRequest; it comes from the query string or, failing that, from
     * the multipart body.
     */
    private String action = "";

    /**
     * Extra query text appended to the next page, with backticks already turned into '&'.
     */
    private String param = "";

    private String forward = "";

    private String contextPath = "";

    /**
     * Id of the business record that the new file's attach row links to.
     */
    private String dataId = "";

    /**
     * Parsed upload, set only by processMultipartRequest; the create and update branches read it.
     */
    private MultipartRequest multi;

    /**
     * Set to a newly generated key by the create paths and appended to the next page for update
     * and remove.
     */
    private String fileId = "";

    /**
     * constructor method
     */
    public FileHandler()
    {
    }

    /**
     * reading the request parameters and dispatching the action
     *
     * @param request
     * @throws FileHandlerException
     */
    public Object processRequest(HttpServletRequest request)
                                                            throws FileHandlerException
    {
	// reading the page than will forward
	action = request.getParameter("action");

	forward = request.getParameter("forward");
	// forward is kept only when FormUtil.isLocalPath accepts it; otherwise it is emptied before
	// any next page is built from it.
	if (forward != null && !FormUtil.isLocalPath(forward)) forward = "";
	param = request.getParameter("param");
	contextPath = request.getContextPath();
	fileId = request.getParameter("fileId");

	if (param == null)
	{
	    param = "";
	}
	else
	{
	    // Example: "`a=1`b=2" becomes "&a=1&b=2", which fits straight after "msgd=..." in the next
	    // page's query string.
	    param = param.replace('`', '&');
	}
	// A missing action means the form was sent as multipart, so the body is parsed to find it.
	if (action == null)
	{
	    try
	    {
		processMultipartRequest(request);
	    }
	    catch (Exception e)
	    {
		throw new FileHandlerException("Errors when Handler :\n "
		                               + e.toString());
	    }
	}
	if (action == null)
	{
	    throw new NullPointerException("No action parameter!");
	}
	// Each failure branch sets the error page before rethrowing, so getNextPage still returns a
	// page if the caller catches the exception.
	if (action.equals("create"))
	{
	    try
	    {
		createRecord(multi);
		nextPage = forward + "?msg=0&msgd=0001" + param;
	    }
	    catch (FileHandlerException ree)
	    {
		nextPage = forward + "?msg=1&msgd=0002" + param;
		throw ree;
	    }

	}
	if (action.equals("createByProp"))
	{
	    try
	    {
		createByProp(multi);
		nextPage = forward + "?msg=0&msgd=0001" + param;
	    }
	    catch (FileHandlerException ree)
	    {
		nextPage = forward + "?msg=1&msgd=0002" + param;
		throw ree;
	    }

	}
	if (action.equals("update"))
	{
	    try
	    {
		updateRecord(multi);
		nextPage = forward + "?msg=0&msgd=0001" + param + "&fileId="
		           + fileId + "";
	    }
	    catch (FileHandlerException ree)
	    {
		nextPage = forward + "?msg=1&msgd=0002" + param + "&fileId="
		           + fileId + "";
		throw ree;
	    }

	}
	if (action.equals("remove"))
	{
	    try
	    {
		removeRecord(request);
		nextPage = forward + "?msg=0&msgd=0001" + param;
	    }
	    catch (FileHandlerException ree)
	    {
		nextPage = forward + "?msg=1&msgd=0002" + param + "&fileId="
		           + fileId + "";
		throw ree;
	    }

	}

	return null;
    }

    /**
     * saving the uploaded file with its property and attach info
     *
     * @throws FileHandlerException
     */
    private void createRecord(MultipartRequest request)
                                                       throws FileHandlerException
    {
	try
	{
	    FileForm form = new FileForm();

	    form.setFileId(request.getParameter("fileId"));

	    String fileStore = request.getParameter("fileStore");
	    String userId = request.getParameter("userId");
	    String keyWord = request.getParameter("keyWord");
	    String filepropid = request.getParameter("filepropid");
	    dataId = request.getParameter("dataId");

	    // The generated key replaces the submitted fileId, so the property, file and attach rows
	    // all share one new id.
	    fileId = new PkGenerater().getNextAMCPK("APP_FILEATTB");
	    form.setFileId(fileId);

	    // get file property
	    FilePropertyForm filePropertyForm = new FilePropertyForm();
	    filePropertyForm.setFileId(fileId);
	    filePropertyForm.setFileStore(fileStore);
	    filePropertyForm.setUploadDate(DateUtils.getCurrDate());
	    filePropertyForm.setUserId(userId);
	    filePropertyForm.setKeyWord(keyWord);
	    filePropertyForm.setFilepropid(filepropid);

	    Enumeration files = request.getFileNames();
	    String name = "";
	    String fileType = "";
	    File fileInput = null;
	    String fileName = "";
	    String filePath = "";
	    String fileSize = "";
	    int i = 0;
	    while (files.hasMoreElements())
	    {
		fileInput = null;
		fileName = "";
		name = (String) files.nextElement();
		fileType = request.getContentType(name);

		if (request.getFile(name) != null)
		{
		    fileInput = request.getFile(name);
		    fileName = request.getOldFileName(name);
		    filePath = fileInput.getAbsolutePath();
		    fileSize = String.valueOf(fileInput.length());
		}

		// Only the first file field is stored; any later fields are walked but ignored.
		if (i == 0)
		{
		    form.setFileContent(fileInput);
		    filePropertyForm.setFileName(fileName);
		    filePropertyForm.setFileType(fileType);
		    filePropertyForm.setFilePath(filePath);
		    filePropertyForm.setFsize(fileSize);

		}

		i++;
	    }
	    // saving the file property information
	    FileProperty fileProperty = new FileProperty(filePropertyForm);
	    fileProperty.create();

	    // saving the file information
	    org.solvelor.application.epb.file.File file = new org.solvelor.application.epb.file.File(form);
	    file.create();

	    // saving the file attach info

	    FileAttachForm fileAttachForm = new FileAttachForm();
	    fileAttachForm.setDataId(dataId);
	    fileAttachForm.setFileId(fileId);
	    FileAttach fileAttach = new FileAttach(fileAttachForm);
	    fileAttach.create();

	}
	catch (Exception e)
	{
	    throw new FileHandlerException("Errors when Handler :\n "
		                           + e.toString());
	}
    }

    private void createByProp(MultipartRequest request)
                                                       throws FileHandlerException
    {
	try
	{
	    String fileStore = request.getParameter("fileStore");
	    String userId = request.getParameter("userId");
	    String keyWord = request.getParameter("keyWord");
	    String filepropid = request.getParameter("filepropid");
	    dataId = request.getParameter("dataId");
	    fileId = new PkGenerater().getNextAMCPK("APP_FILEATTB");

	    FileAttach fileAttach = new FileAttach();
	    FileProperty fileProperty = new FileProperty();
	    FilePropertyForm filePropertyForm = new FilePropertyForm();
	    org.solvelor.application.epb.file.File file = new org.solvelor.application.epb.file.File();
	    FileForm form = new FileForm();

	    // Every file already attached to this dataId under the same filepropid is removed first,
	    // so the new upload replaces it.
	    ArrayList propAl = fileAttach.getFilesByDataId(dataId,
		                                           filepropid);

	    if (propAl.size() > 0)
	    {
		for (int i = 0; i < propAl.size(); i++)
		{
		    // This local fileId shadows the field; the field still holds the newly generated key
		    // used after the loop.
		    String fileId = ((FileAttachForm) propAl.get(i)).getFileId();
		    // delete attach
		    fileAttach.removeByFileId(fileId);
		    filePropertyForm = new FilePropertyForm();
		    filePropertyForm.setFileId(fileId);
		    // delete file property
		    fileProperty = new FileProperty(filePropertyForm);
		    fileProperty.remove();
		    // delete file
		    form = new FileForm();
		    form.setFileId(fileId);
		    file = new org.solvelor.application.epb.file.File(form);
		    file.remove();
		}
	    }

	    // create file
	    form = new FileForm();
	    // this.fileId here is the key generated above, not any id removed in the loop.
	    form.setFileId(fileId);

	    // create file property
	    filePropertyForm = new FilePropertyForm();
	    filePropertyForm.setFileId(fileId);
	    filePropertyForm.setFileStore(fileStore);
	    filePropertyForm.setUploadDate(DateUtils.getCurrDate());
	    filePropertyForm.setUserId(userId);
	    filePropertyForm.setKeyWord(keyWord);
	    filePropertyForm.setFilepropid(filepropid);

	    Enumeration files = request.getFileNames();
	    String name = "";
	    String fileType = "";
	    File fileInput = null;
	    String fileName = "";
	    String filePath = "";
	    String fileSize = "";
	    int i = 0;
	    while (files.hasMoreElements())
	    {
		fileInput = null;
		fileName = "";
		name = (String) files.nextElement();
		fileType = request.getContentType(name);

		if (request.getFile(name) != null)
		{
		    fileInput = request.getFile(name);
		    fileName = request.getOldFileName(name);
		    filePath = fileInput.getAbsolutePath();
		    fileSize = String.valueOf(fileInput.length());
		}

		if (i == 0)
		{
		    form.setFileContent(fileInput);
		    filePropertyForm.setFileName(fileName);
		    filePropertyForm.setFileType(fileType);
		    filePropertyForm.setFilePath(filePath);
		    filePropertyForm.setFsize(fileSize);
		}

		i++;
	    }
	    // saving the file property information
	    fileProperty = new FileProperty(filePropertyForm);
	    fileProperty.create();

	    // saving the file information
	    file = new org.solvelor.application.epb.file.File(form);
	    file.create();

	    // saving the file attach info
	    FileAttachForm fileAttachForm = new FileAttachForm();
	    fileAttachForm.setDataId(dataId);
	    fileAttachForm.setFileId(fileId);
	    fileAttach = new FileAttach(fileAttachForm);
	    fileAttach.create();

	}
	catch (Exception e)
	{
	    throw new FileHandlerException("Errors when Handler :\n "
		                           + e.toString());
	}
    }

    /**
     * storing the file record
     *
     * @throws FileHandlerException
     */
    private void updateRecord(MultipartRequest request)
                                                       throws FileHandlerException
    {
	try
	{
	    FileForm form = new FileForm();

	    form.setFileId(request.getParameter("fileId"));

	    Enumeration files = request.getFileNames();
	    // Only the first file field is used; with no field present the form's content stays null.
	    if (files.hasMoreElements())
	    {
		form.setFileContent(request.getFile((String) files.nextElement()));
	    }

	    org.solvelor.application.epb.file.File file = new org.solvelor.application.epb.file.File(form);
	    file.store();

	}
	catch (Exception e)
	{
	    throw new FileHandlerException("Errors when Handler :\n "
		                           + e.toString());
	}
    }

    /**
     * delete record
     *
     * @throws FileHandlerException
     */
    private void removeRecord(HttpServletRequest request)
                                                         throws FileHandlerException
    {
	try
	{
	    String fileIds = request.getParameter("fileId");
	    // Ids are separated by backticks; StringTokenizer skips empty tokens, and a null parameter
	    // throws NullPointerException, which the catch below wraps.
	    StringTokenizer fileIdsSt = new StringTokenizer(fileIds, "`");
	    String fileIdToken = "";
	    FileForm form = new FileForm();
	    while (fileIdsSt.hasMoreTokens())
	    {

		fileIdToken = fileIdsSt.nextToken().trim();
		form = new FileForm();
		form.setFileId(fileIdToken);
		org.solvelor.application.epb.file.File file = new org.solvelor.application.epb.file.File(form);
		// For each id the file row, the property row and the attach rows are removed, in that
		// order.
		file.remove();
		FilePropertyForm filePropertyForm = new FilePropertyForm();
		filePropertyForm.setFileId(form.getFileId());
		FileProperty fileProperty = new FileProperty(filePropertyForm);
		fileProperty.remove();

		// deleting file attach data
		FileAttach attach = new FileAttach();
		attach.removeByFileId(fileIdToken);

	    }

	}
	catch (Exception e)
	{
	    throw new FileHandlerException("Errors when Handler :\n "
		                           + e.toString());
	}

    }

    /**
     * reading the multipart request and its parameters
     *
     * @param request
     * @throws RequestEventException
     */
    private void processMultipartRequest(HttpServletRequest request)
                                                                    throws RequestEventException
    {
	String uploadPath = SystemGlobals.getProperty("web.uploadPath");
	// web.maxFileSize is in megabytes: 10 becomes 10 × 1024 × 1024 = 10485760 bytes. A non-numeric
	// value throws before the try, and processRequest wraps it.
	int maxSize = Integer.parseInt(SystemGlobals.getProperty("web.maxFileSize"));
	try
	{

	    multi = new MultipartRequest(request, uploadPath, maxSize * 1024
		                                                  * 1024);

	}
	catch (Exception ie)
	{
	    throw new RequestEventException("Exception while read multi parts request:\n"
		                            + ie.toString());
	}

	action = multi.getParameter("action");
	dataId = multi.getParameter("dataId");
	// The multipart body's values replace the ones read from the query string, with param getting
	// the same backtick conversion.
	param = multi.getParameter("param") == null ? "" : multi.getParameter("param").replace('`', '&');
	forward = multi.getParameter("forward");
    }

    /**
     * getting the next page to forward
     *
     * @return String
     */
    public String getNextPage()
    {
	// Example: context "/app" with nextPage "/list.jsp?msg=0&msgd=0001" gives
	// "/app/list.jsp?msg=0&msgd=0001"; before processRequest it is just the empty context path.
	return contextPath + nextPage;
    }
}
