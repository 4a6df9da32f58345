/*
 * Serves an HTTP request whose action parameter picks create, update or remove of a file property
 * record. It copies request parameters into a FilePropertyForm and runs the matching FileProperty
 * call. The redirect target is stored in nextPage, and getNextPage later prefixes it with the
 * context path. Every value lives in instance fields that each processRequest call overwrites, so
 * getNextPage reflects the most recent request. processRequest itself returns null on every path
 * that does not throw.
 */
package org.solvelor.application.epb.fileproperty.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.fileproperty.FileProperty;
import org.solvelor.application.epb.fileproperty.FilePropertyException;
import org.solvelor.application.epb.fileproperty.bean.FilePropertyForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class FilePropertyHandler implements RequestHandler{

    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String fileId = "";

    public FilePropertyHandler()
    {
    }

    public Object processRequest(HttpServletRequest request)throws FilePropertyHandlerException
    {
        action = request.getParameter( "action" );
        forward = request.getParameter( "forward" );
        param = request.getParameter( "param" );
        contextPath = request.getContextPath();
        fileId=request.getParameter("fileId" );
        if (param == null){
             param = "";
        } else{
            // A backtick stands in for an ampersand, so one parameter can carry extra query pairs.
            // For example, "`page=2`sort=a" becomes "&page=2&sort=a" and is appended after msgd.
            param =	param.replace('`', '&');
        }
        // Only a forward that isLocalPath accepts is kept. Otherwise the redirect becomes a bare
        // "?msg=..." query relative to the context path.
        if (forward == null || !isLocalPath(forward)){
            forward = "";
        }

        // A missing action raises NullPointerException rather than the handler exception, so
        // callers catching only the latter will not see it.
        if (action == null)
            throw new NullPointerException("No action parameter!");

        // The three checks are not chained with else, but the action values are distinct, so at
        // most one runs. An unknown action leaves nextPage as the previous call left it, or "" on
        // a new instance.
        if (action.equals("create"))
        {
            try {
                createRecord(request);
                // Success is signalled by msg=0 and msgd=0001. fileId is appended as text, so an
                // absent parameter appears as "null".
                nextPage = forward + "?msg=0&msgd=0001" + param + "&fileId="+fileId+"";
            } catch (FilePropertyHandlerException ree) {
                // nextPage is set before rethrowing, so a caller that catches the exception can
                // still redirect with msg=1 and the failure's message code.
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&fileId="+fileId+"";
                throw ree;
            }
        }

        if (action.equals("update"))
        {
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "&fileId="+fileId+"";
            } catch (FilePropertyHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&fileId="+fileId+"";
                throw ree;
            }
        }

        if (action.equals("remove"))
        {
            try {
                removeRecord(request);
                // The remove redirect carries no fileId, unlike create and update.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (FilePropertyHandlerException rane) {
                nextPage = forward + "?msg=1&msgd=" + rane.getMsgcd() + param;
                throw rane;
            }
        }

        return null;
    }


    private void createRecord(HttpServletRequest request)throws FilePropertyHandlerException
    {
        try
        {
            FilePropertyForm form = new FilePropertyForm();

            // Each absent request parameter leaves that form field null.
            form.setFileId( request.getParameter( "fileId" ) );
            form.setFileName( request.getParameter( "fileName" ) );
            form.setFilePath( request.getParameter( "filePath" ) );
            form.setFileStore( request.getParameter( "fileStore" ) );
            form.setFileType( request.getParameter( "fileType" ) );
            form.setFilepropid( request.getParameter( "filepropid" ) );
            form.setFsize( request.getParameter( "fsize" ) );
            form.setKeyWord( request.getParameter( "keyWord" ) );
            form.setUploadDate( request.getParameter( "uploadDate" ) );
            form.setUserId( request.getParameter( "userId" ) );

            FileProperty fileproperty = new FileProperty( form );
            fileproperty.create();
        }
        catch ( FilePropertyException e )
        {
            // Only FilePropertyException is translated here, and its message code is carried over.
            // Other runtime exceptions propagate unwrapped.
            throw new FilePropertyHandlerException( e.toString(), e.getMsgcd() );
        }
    }

    private void updateRecord(HttpServletRequest request)throws FilePropertyHandlerException
    {
        try
        {
            FilePropertyForm form = new FilePropertyForm();

            form.setFileId( request.getParameter( "fileId" ) );
            form.setFileName( request.getParameter( "fileName" ) );
            form.setFilePath( request.getParameter( "filePath" ) );
            form.setFileStore( request.getParameter( "fileStore" ) );
            form.setFileType( request.getParameter( "fileType" ) );
            form.setFilepropid( request.getParameter( "filepropid" ) );
            form.setFsize( request.getParameter( "fsize" ) );
            form.setKeyWord( request.getParameter( "keyWord" ) );
            form.setUploadDate( request.getParameter( "uploadDate" ) );
            form.setUserId( request.getParameter( "userId" ) );

            FileProperty fileproperty = new FileProperty( form );
            fileproperty.store();
        }
        catch ( FilePropertyException e )
        {
            throw new FilePropertyHandlerException( e.toString(), e.getMsgcd() );
        }
    }

    private void removeRecord(HttpServletRequest request)throws FilePropertyHandlerException
    {
        try
        {
            FilePropertyForm form = new FilePropertyForm();

            // Only the id is filled in, and every other form field keeps its default.
            form.setFileId( request.getParameter( "fileId" ) );

            FileProperty fileproperty = new FileProperty( form );
            fileproperty.remove();
        }
        catch ( FilePropertyException e )
        {
            throw new FilePropertyHandlerException( e.toString(), e.getMsgcd() );
        }
    }

    private static boolean isLocalPath(String path)
    {
        // Backslashes are normalised first, so "\\host" is also caught by the "//" check as a
        // protocol-relative address.
        String p = path.trim().replace('\\', '/');
        if (p.startsWith("//")) {
            return false;
        }
        String head = p.split("[/?#]", 2)[0];
        return head.indexOf(':') < 0;
    }

    public String getNextPage()
    {
        // Before processRequest runs, both parts are "", so this returns "".
        return  contextPath + nextPage;
    }
}
