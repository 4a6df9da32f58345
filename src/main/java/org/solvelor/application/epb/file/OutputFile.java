/*
 * Streams a stored upload back to the browser as an attachment, then writes a download entry to
 * the audit log. processRequest looks the file up by the fileId parameter, copies the on-disk
 * content into the response, and only after a full copy builds the log message from the attachment
 * record; doGet and doPost both delegate to it. Failures inside the try block become a 500
 * response, or a ServletException once output has started.
 */
package org.solvelor.application.epb.file;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.solvelor.application.epb.file.bean.FileForm;
import org.solvelor.application.epb.fileattach.FileAttach;
import org.solvelor.application.epb.fileattach.bean.FileAttachForm;
import org.solvelor.application.epb.logadtapp.LogAdtApp;

/**
 * @desc 输出已上传的文件
 */
public class OutputFile extends HttpServlet
{
   protected void processRequest(HttpServletRequest request, HttpServletResponse response)
   	throws ServletException, IOException
   {
   		ArrayList al = new ArrayList();
   		String fileId = null,filename = null;
   		File fileEntity = null;
   		// The check sits before the try block, so a missing fileId reaches the container as a
   		// NullPointerException rather than as the 500 response the catch block gives.
   		if(request.getParameter("fileId")==null)
            throw new NullPointerException("The fileId can't be empty.");
   		fileId=request.getParameter("fileId");

        try
        {
			fileEntity= new File();
			al = fileEntity.getFileById(fileId);
			String doc_type = "";
			String doc_name = "";
			int fileSize = 0;
			java.io.File file = null;
			// With several rows the last one supplies name and content; fileSize keeps the last
			// non-empty fsize.
			for(int i=0 ; i<al.size() ; i++)
			{
				FileForm form = (FileForm)al.get(i);
				doc_name = form.getFileName();
				file = form.getFileContent();
				if(form.getFsize() != null && !form.getFsize().equals(""))
					fileSize = Long.valueOf(form.getFsize()).intValue();
			}
			if(file == null)
			{
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
			response.setContentType(doc_type);
			// Encoding the name as GB2312 and rewrapping the bytes as ISO-8859-1 puts one byte in
			// each header character, so a client reading the header as GB2312 sees the original
			// name.
			response.setHeader("Content-disposition", "attachment;filename=" + new String(doc_name.getBytes("GB2312"), "ISO-8859-1"));
			OutputStream os = response.getOutputStream();
			InputStream is = new FileInputStream(file);
			try
			{
				int length = 0;
				// Example: fsize "2048" gives a 2048-byte buffer, so the file can arrive in one
				// read; zero or missing size falls back to 8192.
				byte[] buffer = new byte[fileSize > 0 ? fileSize : 8192];
				while((length = is.read(buffer)) != -1)
					os.write(buffer, 0, length);
				os.flush();
				os.close();
			}
			finally
			{
				is.close();
			}

			// 下载添加日志
            FileAttach fileAttach = new FileAttach();
			ArrayList al_fileAttach =  new ArrayList();
			al_fileAttach = fileAttach.getFileAttachByFileId(fileId);
			FileAttachForm fileAttachForm = new FileAttachForm();
			// Without an attachment row the blank form is still used, so the log entry is written
			// either way.
			if(al_fileAttach.size()>0)
				fileAttachForm = (FileAttachForm)al_fileAttach.get(0);
			HttpSession session = request.getSession(true);
			StringBuffer msgSb = new StringBuffer();
			msgSb.append("[");
			msgSb.append((String)session.getAttribute("SESSION_USER_REALNAME"));
			msgSb.append("]对ID为[");
			msgSb.append(fileAttachForm.getDataId());
			msgSb.append("]的附件[");
			msgSb.append(fileAttachForm.getFileName());
			msgSb.append("]进行[下载]操作");
			LogAdtApp.writeLog( msgSb.toString() , "APP_FILEPROP" ,(String)session.getAttribute("SESSION_ID") ,"ADT_FILEDOWN",
				"[数据项:]附件ID    [值域:] " + fileId +
				"    [数据项:]附件名称    [值域:] " + doc_name
				, fileId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Once the copy has committed the response, sendError would throw
            // IllegalStateException, so the error is rethrown to the container instead.
            if(!response.isCommitted())
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            else
                throw new ServletException(e);
        }
   }

   protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException
   {
	   processRequest(request, response);
   }

   protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException
   {
	   processRequest(request, response);
   }

   public String getServletInfo()
   {
      return "Short description";
   }
}
