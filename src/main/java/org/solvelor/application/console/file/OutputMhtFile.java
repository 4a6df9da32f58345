/*
 * Serves a stored attachment to the browser as an inline message/rfc822 (MHT) document. GET and
 * POST both go through processRequest, which requires the dataId, categoryCd and codeValue
 * parameters. It turns them into a file id via FileAttach and loads the matching FileForm entries
 * through the same-package File class, not java.io.File, which is always written out in full. The
 * last entry's file is copied to the response and then deleted from disk.
 */
package org.solvelor.application.console.file;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvelor.application.console.file.bean.FileForm;
import org.solvelor.application.console.fileattach.FileAttach;

/**
 * .mht文件输出
 */
public class OutputMhtFile extends HttpServlet 
{
    /** 
     * Processes requests for both HTTP <code>GET</code> and <code>POST</code>
     * methods.
     * @param request servlet request
     * @param response servlet response
     */
	 protected synchronized void processRequest(HttpServletRequest request, HttpServletResponse response)
	    throws ServletException, IOException {
	    	
		 	// processRequest is synchronized, so concurrent requests to one servlet instance run
		 	// one at a time; reset clears any buffered output and headers first.
		 	response.reset();

	        // Starts as an empty list, so a failed lookup leaves nothing to stream and the size
	        // check below skips output.
	        ArrayList al = new ArrayList();
	        String dataId = null;
	        String categoryCd = null;
	        String codeValue = null;
	        File fileEntity = null;
	        FileAttach fileAttach = null;

	        // Missing parameters raise NullPointerException before any lookup, while an empty
	        // string passes this check.
	        if (request.getParameter("dataId") == null) {
	            throw new NullPointerException("The dataId can't be empty.");
	        }

	        if (request.getParameter("categoryCd") == null) {
	            throw new NullPointerException("The categoryCd can't be empty.");
	        }

	        if (request.getParameter("codeValue") == null) {
	            throw new NullPointerException("The codeValue can't be empty.");
	        }

			dataId = request.getParameter("dataId");
		    categoryCd = request.getParameter("categoryCd");
		    codeValue = request.getParameter("codeValue");
		    

	        try {
	            fileEntity = new File();
	            fileAttach = new FileAttach();
	            al = fileEntity.getAttachFile(fileAttach.getFileIdString(dataId, categoryCd, codeValue));
	        }
	        catch (Exception e) {
	        	e.printStackTrace();
	        	// After sendError the method continues, but al is still empty, so no file is
	        	// written.
	        	response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
	        }
	        
	        if(al.size() > 0 ){
	            String doc_name = "";
	            int fileSize = 0;
	            java.io.File file = null;
	            
	            
	            
	            OutputStream os = null;
	            InputStream is = null;
	            try
	            {   
	                // 获取数据
	                for (int i = 0; i < al.size(); i++) {
	                    FileForm form = (FileForm) al.get(i);
	                    doc_name = form.getFileName();
	                    file = form.getFileContent();
	                    // A null or blank size leaves fileSize at 0.
	                    if(form.getFsize() != null && !form.getFsize().equals("")){
	                    	fileSize = Long.valueOf(form.getFsize()).intValue();	
	                    }
	                }
	                
	                response.setContentType("message/rfc822") ;
			        response.setHeader("Content-Disposition", "inline") ;
					
					is = new FileInputStream(file);
					os = response.getOutputStream() ;
					int length = 0;
		            // The buffer matches the recorded size when one is given and is 8192 bytes
		            // otherwise; for example, an fsize of "4096" gives a 4096-byte buffer.
		            byte[] buffer = new byte[fileSize > 0 ? fileSize : 8192];

		            while ((length = is.read(buffer)) != -1) {
		                os.write(buffer, 0, length) ;
		                os.flush() ;
		            }
		            
		            is.close();
		            os.close();
		            file.delete();
	            }catch(Exception e)
	            {
	            	e.printStackTrace();
	            	// Once the response is committed its status can no longer change, so the error
	            	// is rethrown as a ServletException instead.
	            	if(!response.isCommitted())
	            		response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
	            	else
	            		throw new ServletException(e);
	            }
	            finally
	            {
	                if(is != null)
	                {
	                	is.close();
	                }
	                	                
	                // Runs on both success and failure, so the streamed file is removed from disk
	                // either way.
	                file.delete();
	            }
	        }
	    }

    /**
     * Handles the HTTP <code>GET</code> method.
     * @param request servlet request
     * @param response servlet response
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        processRequest(request, response);
    }

    /**
     * Handles the HTTP <code>POST</code> method.
     * @param request servlet request
     * @param response servlet response
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
        processRequest(request, response);
    }

    /**
     * Returns a short description of the servlet.
     */
    public String getServletInfo() {
        return "Short description";
    }
}
