/*
 * Offers create, store and remove for file records. Each call wraps the given FileForm in a new
 * File business object and turns any exception into a FileHandlerException that carries the
 * original exception's toString text. Remove first clears each listed file's attachments and
 * properties, then removes the file itself.
 */
package org.solvelor.application.epb.file.handler;

import java.util.StringTokenizer;

import org.solvelor.application.epb.file.File;
import org.solvelor.application.epb.file.bean.FileForm;
import org.solvelor.application.epb.fileattach.FileAttach;
import org.solvelor.application.epb.fileproperty.FileProperty;
import org.solvelor.application.epb.fileproperty.bean.FilePropertyForm;

public class FileDWRHandler
{
    protected FileForm form = null;

    /**
     * Reassigned by getBO on every call, so it holds only the object built for the most recent
     * request.
     */
    private File bo = null;

    private File getBO(FileForm form)
    {
	bo = new File(form);
	return bo;
    }

    /**
     * create record
     *
     * @return true
     * @throws FileHandlerException
     */
    public boolean create(FileForm form) throws FileHandlerException
    {
	boolean flag = false;
	try
	{
	    getBO(form).create();
	    flag = true;
	}
	catch (Exception e)
	{
	    throw new FileHandlerException(e.toString());
	}
	return flag;
    }

    public boolean store(FileForm form) throws FileHandlerException
    {
	boolean flag = false;
	try
	{
	    getBO(form).store();
	    flag = true;
	}
	catch (Exception e)
	{
	    throw new FileHandlerException(e.toString());
	}
	return flag;
    }

    /**
     * delete record
     *
     * @return true
     * @throws FileHandlerException
     */
    public boolean remove(FileForm form) throws FileHandlerException
    {
	boolean flag = false;
	try
	{

	    // The fileId may list several ids separated by commas, so "12, 15" yields "12" and "15"
	    // after trimming, while an empty string gives no iterations.
	    StringTokenizer fileIdsSt = new StringTokenizer(form.getFileId(), ",");
	    String fileid = "";
	    while (fileIdsSt.hasMoreTokens())
	    {

		fileid = fileIdsSt.nextToken().trim();

		// deleting file attachs and file property by fileId
		FileAttach fileAttach = new FileAttach();
		fileAttach.removeByFileId(fileid);
		FilePropertyForm filePropertyForm = new FilePropertyForm();
		filePropertyForm.setFileId(fileid);
		FileProperty fileProperty = new FileProperty(filePropertyForm);
		fileProperty.remove();
	    }
	    // Runs only after every listed id's attachments and properties are removed, and receives
	    // the form with its original, untrimmed comma-separated fileId text.
	    getBO(form).remove();
	    flag = true;
	}
	catch (Exception e)
	{
	    throw new FileHandlerException(e.toString());
	}
	return flag;
    }

}
