/*
 * Sends a stored file as a download and then deletes the local copy. GET and POST both go to
 * processRequest, which looks the file up by the fileId parameter and takes name, content file and
 * size from the returned forms. It then streams the content to the response and removes the file.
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

/**
 * 文件输出
 */
public class OutputFile extends HttpServlet 
{
    /** 
     * Processes requests for both HTTP <code>GET</code> and <code>POST</code>
     * methods.
     * @param request servlet request
     * @param response servlet response
    */
    protected void processRequest(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
    	
        ArrayList al = new ArrayList();
        String fileId = null;
        // File here is this package's own class, which is why java.io.File is written out in full
        // below.
        File fileEntity = null;

        if (request.getParameter("fileId") == null) {
            throw new NullPointerException("The fileId can't be empty.");
        }
        
        fileId = request.getParameter("fileId");

        String doc_type = "";
        String doc_name = "";
        int fileSize = 0;
        java.io.File file = null;

        try {
            fileEntity = new File();
            al = fileEntity.getFileByID(fileId);
        }
        catch (Exception e) {
            throw new ServletException(e);
        }

        // When several forms come back, the last one's name, file and size win.
        for (int i = 0; i < al.size(); i++) {
            FileForm form = (FileForm) al.get(i);
            doc_name = form.getFileName();
            file = form.getFileContent();
            if(form.getFsize() != null && !form.getFsize().equals("")){
            	// fsize is parsed as a long and narrowed to int; a non-numeric value throws
            	// NumberFormatException.
            	fileSize = Long.valueOf(form.getFsize()).intValue();	
            }
            
        }
        // No content file, including when the lookup returned nothing, gives a 404 before any
        // header is set.
        if (file == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        // 设置ContentType
        response.setContentType(doc_type);
        // 设置头信息
        response.setHeader("Content-disposition",
                "attachment;filename=" + new String(doc_name.getBytes("GB2312"), "ISO-8859-1"));

        // 创建文件输出流
        OutputStream os = response.getOutputStream();
        // 创建文件输入流
        InputStream is = new FileInputStream(file);

        //输出
        int length = 0;
        // The buffer matches the stored size when one is known, for example 2048 bytes for fsize
        // "2048", and is 8192 bytes otherwise.
        byte[] buffer = new byte[fileSize > 0 ? fileSize : 8192];

        try {
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }

            os.flush();
            os.close();
        } finally {
            is.close();
        }
        // Deletion runs only after streaming succeeds; if reading or writing throws, the file
        // stays on disk.
        file.delete();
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
