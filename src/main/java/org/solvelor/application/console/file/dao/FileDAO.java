/*
 * Stores and reads file records whose content sits in an Oracle BLOB column of app_file, using
 * local files as the bridge. create and store write the row, then stream a java.io.File from the
 * form into the BLOB inside one manual transaction. getFileByID and runQuerySql do the reverse,
 * copying each BLOB into a file under the web.uploadPath directory and returning it on the form.
 * Each method opens the connection, works through the inherited stmt and result fields and closes
 * them in finally; failures become FileDAOException carrying the SQL text.
 */
package org.solvelor.application.console.file.dao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sql.BLOB;

import org.solvelor.application.console.file.bean.FileForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class FileDAO extends AbstractDAO{

    /**
     * Supplies fileId and the content file to create, store and remove; the query methods build
     * their own forms.
     */
    private FileForm form = null;

    public FileDAO(FileForm form) throws ConnectionDAOException{
        this.form = form;
        getInstance();
        getLogInstance();
    }

    public synchronized void create() throws FileDAOException,ConnectionDAOException {
        getConnection();
        try {
            // Auto-commit is off so the insert and the BLOB write commit together at conn.commit
            // below.
            conn.setAutoCommit(false);
            log.info("FileDAO.create().PrepareSQL = "+FileSQLStatement.INSERT_FILE);
            stmt = conn.prepareStatement(FileSQLStatement.INSERT_FILE);
            stmt.setString(1,form.getFileId());
            stmt.executeUpdate();
            if(form.getFileContent()!=null){
                stmt.close();
                // The row is reselected FOR UPDATE to lock it and obtain a BLOB locator that can
                // be written through; this relies on the insert above having created the row.
                stmt = conn.prepareStatement("select fileContent from app_file where fileid = ?  for update");
                stmt.setString(1,form.getFileId());
                ResultSet rset = stmt.executeQuery();
                BLOB blob = null;
                if(rset.next()){
                    // If the select finds no row, blob stays null and getBufferSize below throws;
                    // the catch turns that into FileDAOException too.
                    blob = (BLOB)rset.getBlob("fileContent");
                }
                rset.close();
                stmt.close();
                stmt = conn.prepareStatement("update app_file set fileContent = ? where fileid = ? ");
                if(form.getFileContent() != null){
                    java.io.FileInputStream fin = new java.io.FileInputStream(form.getFileContent());
                    java.io.BufferedOutputStream out = null;
                    byte[] data;
                    int count=-1;
                    int total=0;
                    try{
                        // Chunk size comes from the BLOB's own buffer size; the loop copies the
                        // file through it until read returns -1.
                        data = new byte[blob.getBufferSize()];
                        out = new java.io.BufferedOutputStream(blob.getBinaryOutputStream());
                        while ((count=(fin.read(data)))!=-1){
                            total+=count;
                            out.write(data,0,count);
                        }
                    }finally{
                        fin.close();
                        if(out != null){
                            out.close();
                        }
                    }
                    // Closing out in the finally above has already flushed the data into the BLOB
                    // before it is bound here.
                    stmt.setBlob(1,blob);
                }else{
                    stmt.setBlob(1,BLOB.empty_lob());
                }
                stmt.setString(2,form.getFileId());
                stmt.executeUpdate();
                // The local file is deleted once written; the finally block deletes it again,
                // which also covers failure paths.
                form.getFileContent().delete();
            }
            // Reached only when every step above succeeded.
            conn.commit();
        }
        catch(Exception se){
            throw new FileDAOException("[异常分析] 当调用FileDAO.insert()时发生异常:\n"
                                      +"[异常分析] 当前SQL语句为:["+FileSQLStatement.INSERT_FILE+"]\n"
                                      +"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
                                      +"[异常分析] 异常信息为:"+se.toString());
        }
        finally{
            closeStatement();
            closeConnection();
            if(form.getFileContent() != null){
                form.getFileContent().delete();
            }
        }
    }

    /**
     * Binds fileId at both positions of UPDATE_FILE, then rewrites the BLOB the same way as
     * create; unlike create, the local content file is not deleted here.
     */
    public void store() throws FileDAOException,ConnectionDAOException {
        getConnection();
        try {
            conn.setAutoCommit(false);
            log.info("FileDAO.store().PrepareSQL = "+FileSQLStatement.UPDATE_FILE);
            stmt = conn.prepareStatement(FileSQLStatement.UPDATE_FILE);
            stmt.setString(1,form.getFileId());
            stmt.setString(2,form.getFileId());
            stmt.executeUpdate();
            if(form.getFileContent()!=null){
                stmt.close();
                stmt = conn.prepareStatement("select fileContent from app_file where fileid = ?  for update");
                stmt.setString(1,form.getFileId());
                ResultSet rset = stmt.executeQuery();
                BLOB blob = null;
                if(rset.next()){
                    blob = (BLOB)rset.getBlob("fileContent");
                }
                rset.close();
                stmt.close();
                stmt = conn.prepareStatement("update app_file set fileContent = ? where fileid = ? ");
                if(form.getFileContent() != null){
                    java.io.FileInputStream fin = new java.io.FileInputStream(form.getFileContent());
                    java.io.BufferedOutputStream out = null;
                    byte[] data;
                    int count=-1;
                    int total=0;
                    try{
                        data = new byte[blob.getBufferSize()];
                        out = new java.io.BufferedOutputStream(blob.getBinaryOutputStream());
                        while ((count=(fin.read(data)))!=-1){
                            total+=count;
                            out.write(data,0,count);
                        }
                    }finally{
                        fin.close();
                        if(out != null){
                            out.close();
                        }
                    }
                    stmt.setBlob(1,blob);
                }else{
                    stmt.setBlob(1,BLOB.empty_lob());
                }
                stmt.setString(2,form.getFileId());
                stmt.executeUpdate();
            }
            conn.commit();
        }
        catch(Exception se){
            throw new FileDAOException("[异常分析] 当调用FileDAO.store()时发生异常:\n"
                                      +"[异常分析] 当前SQL语句为:["+FileSQLStatement.UPDATE_FILE+"]\n"
                                      +"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
                                      +"[异常分析] 异常信息为:"+se.toString());
        }
        finally{
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Deletes by fileId without changing auto-commit, unlike create and store; no local file is
     * touched.
     */
    public void remove() throws FileDAOException,ConnectionDAOException {
        getConnection();
        try{
        	log.info("FileDAO.remove().PrepareSQL = "+FileSQLStatement.DELETE_FILE);
        	stmt = conn.prepareStatement(FileSQLStatement.DELETE_FILE);
            stmt.setString(1,form.getFileId());
            stmt.executeUpdate();
        }
        catch(SQLException se){
            throw new FileDAOException("[异常分析] 当调用FileDAO.remove()时发生异常:\n"
            						  +"[异常分析] 当前SQL语句为:["+FileSQLStatement.DELETE_FILE+"]\n"
            						  +"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
            						  +"[异常分析] 异常信息为:"+se.toString());
        }
        finally{
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Returns metadata for every row; fileContent is not read and setFileContent is never called.
     */
    public ArrayList getAllFile() throws FileDAOException,ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("FileDAO.getAllFile().PrepareSQL = "+FileSQLStatement.SELECT_ALL_FILE);
        	stmt = conn.prepareStatement(FileSQLStatement.SELECT_ALL_FILE);
            result = stmt.executeQuery();
            while(result.next()){
                FileForm form = new FileForm();
            	form.setFileId(result.getString("fileId"));
            	form.setFilepropname(result.getString("filepropname"));
            	form.setFileName(result.getString("fileName"));
            	form.setFileType(result.getString("filetp"));
            	form.setFilePath(result.getString("filePath"));
            	form.setFsize(result.getString("fsize"));
            	form.setFilepropid(result.getString("filepropid"));
                al.add(form);
            }
        }
        catch(SQLException se){
    		throw new FileDAOException("[异常分析] 当调用FileDAO.getAllFile()时发生异常:\n"
    				 				 +"[异常分析] 当前SQL语句为:["+FileSQLStatement.SELECT_ALL_FILE+"]\n"
    				 				 +"[异常分析] 异常信息为:"+se.toString());
        }
        finally{
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    public ArrayList getFileByID(String id) throws FileDAOException,ConnectionDAOException{
        FileOutputStream fos= null;
        InputStream is=null;

        // The directory for temporary copies comes from the web.uploadPath setting and must exist,
        // since createTempFile throws IOException otherwise.
        String uploadPath = org.solvelor.application.framework.conf.SystemGlobals.getProperty("web.uploadPath");
        File file = null;

        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("FileDAO.getFileByID().PrepareSQL = "+FileSQLStatement.SELECT_FILE_BYID);
        	stmt = conn.prepareStatement(FileSQLStatement.SELECT_FILE_BYID);
            stmt.setString(1,id);
            result = stmt.executeQuery();
            while(result.next()){
                FileForm form = new FileForm();
            	form.setFileId(result.getString("fileId"));
            	form.setFilepropname(result.getString("filepropname"));
            	form.setFileName(result.getString("fileName"));
            	form.setFileType(result.getString("filetp"));
            	form.setFilePath(result.getString("filePath"));
            	form.setFsize(result.getString("fsize"));
            	form.setFilepropid(result.getString("filepropid"));

                // BLOB content is copied only here and in runQuerySql; the other queries skip the
                // column.
                BLOB blob = (BLOB)result.getBlob("fileContent");
                if(blob != null){
                    // createTempFile picks a unique name with prefix "aqc" and suffix ".tmp" per
                    // row; the caller owns the file afterwards, and OutputFile deletes it once
                    // sent.
                    file = File.createTempFile("aqc", ".tmp", new File(uploadPath));
                    is = blob.getBinaryStream();
                    byte[] buffer = new byte[1024];

                    try{
                        fos = new FileOutputStream(file);
                        int amount;
                        // read returns -1 only at end of stream, so this loop copies the whole
                        // BLOB in 1024-byte chunks.
                        while ((amount = is.read(buffer)) >= 0)
                        {
                            fos.write(buffer, 0, amount);
                        }
                    }finally{
                        if(fos != null){
                            fos.close();
                        }
                        is.close();
                    }
                    form.setFileContent(file);
                }else{
                    // A null BLOB leaves no content file, which OutputFile answers with a 404.
                    form.setFileContent(null);
                }

                al.add(form);
            }
        }
        catch(Exception se){
    		throw new FileDAOException("[异常分析] 当调用FileDAO.getFileByID(String id)时发生异常:\n"
    				 				 +"[异常分析] 当前SQL语句为:["+FileSQLStatement.SELECT_FILE_BYID+"]\n"
    				 				 +"[异常分析] 当前SQL参数为:["+id+"]\n"
    				 				 +"[异常分析] 异常信息为:"+se.toString());
        }
        finally{
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * condition is appended to SELECT_ALL_FILE as raw SQL text, so it must start with a space; an
     * empty string returns the same rows as getAllFile.
     */
    public ArrayList getFileByCond(String condition) throws FileDAOException,ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("FileDAO.getFileByCond().PrepareSQL = "+FileSQLStatement.SELECT_ALL_FILE+condition);
        	stmt = conn.prepareStatement(FileSQLStatement.SELECT_ALL_FILE+condition);
            result = stmt.executeQuery();
            while(result.next()){
                FileForm form = new FileForm();
            	form.setFileId(result.getString("fileId"));
            	form.setFilepropname(result.getString("filepropname"));
            	form.setFileName(result.getString("fileName"));
            	form.setFileType(result.getString("filetp"));
            	form.setFilePath(result.getString("filePath"));
            	form.setFsize(result.getString("fsize"));
            	form.setFilepropid(result.getString("filepropid"));
                al.add(form);
            }
        }
		catch(SQLException se){
			throw new FileDAOException("[异常分析] 当调用FileDAO.getFileByCond(String condition)时发生异常:\n"
									 +"[异常分析] 当前SQL语句为:["+FileSQLStatement.SELECT_ALL_FILE+condition+"]\n"
									 +"[异常分析] 异常信息为:"+se.toString());
		}
        finally{
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Runs caller-written SQL that must return fileContent plus the seven labels read below, and
     * copies each non-null BLOB to a file the caller must delete.
     */
    public ArrayList runQuerySql(String sql)    throws FileDAOException,ConnectionDAOException{
        FileOutputStream fos= null;
    	InputStream is=null;

    	String uploadPath = org.solvelor.application.framework.conf.SystemGlobals.getProperty("web.uploadPath");
        // The UUID string is joined to uploadPath with no separator added, so uploadPath needs its
        // trailing separator for the files to land inside that directory.
        String tmpName = org.solvelor.component.uuid.Uuid.getInstance().toString();
        File file = new File(uploadPath+tmpName);

        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("FileDAO.runQuerySql().PrepareSQL = "+sql);
        	stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while(result.next()){
                FileForm form = new FileForm();
            	form.setFileId(result.getString("fileId"));
            	form.setFilepropname(result.getString("filepropname"));
            	form.setFileName(result.getString("fileName"));
            	form.setFileType(result.getString("filetp"));
            	form.setFilePath(result.getString("filePath"));
            	form.setFsize(result.getString("fsize"));
            	form.setFilepropid(result.getString("filepropid"));
                BLOB blob = (BLOB)result.getBlob("fileContent");
                if(blob != null){
                    // Each row's name takes its index in the list: with base name B, rows 0 and 1
                    // write B_0 and B_1.
                    file = new File(uploadPath+tmpName+"_"+al.size());
    	            is = blob.getBinaryStream();
    	            byte[] buffer = new byte[1024];

    	            fos = new FileOutputStream(file);
    	            int amount;
    	            while ((amount = is.read(buffer)) >= 0)
    	            {
    	                fos.write(buffer, 0, amount);
    	            }
    	            fos.close();
    	            is.close();
                    form.setFileContent(file);
                }else{
                    form.setFileContent(null);
                }
                al.add(form);
            }
        }
        catch(Exception se){
            throw new FileDAOException("[异常分析] 当调用FileDAO.runQuerySql(String sql)时发生异常:\n"
                                      +"[异常分析] 当前SQL语句为:["+sql+"]\n"
                                      +"[异常分析] 异常信息为:"+se.toString());
        }
        finally{
            closeResultSet();
            closeStatement();
            closeConnection();
            // The streams were already closed per row, so closing them again has no effect on
            // success and releases them if a row failed mid-copy; an exception thrown here
            // replaces any already in flight.
            try{
                if (is != null){
                    is.close();
                    }if (fos != null){
                    fos.close(); }
                
                
            }catch(Exception e){
                throw new FileDAOException("[异常分析] 当调用FileDAO.runQuerySql(String sql)时发生异常:\n"
                                          +"[异常分析] 当前SQL语句为:["+sql+"]\n"
                                          +"[异常分析] 异常信息为:"+e.toString());
            }
        }
        return al;
    }

    /**
     * Runs any caller-written statement; the row count is discarded.
     */
    public void runUpdateSql(String sql)    throws FileDAOException,ConnectionDAOException {
        getConnection();
        try {
            log.info("FileDAO.runUpdateSql().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        }
        catch (SQLException se) {
            throw new FileDAOException("[异常分析] 当调用FileDAO.runUpdateSql(String sql)时发生异常:\n"
                                      +"[异常分析] 当前SQL语句为:["+sql+"]\n"
                                      +"[异常分析] 异常信息为:"+se.toString());
        }
        finally {
            closeStatement();
            closeConnection();
        }
    }

 	/**
 	 * Returns the first row's columns as strings in select order, or an empty list when no row
 	 * matches.
 	 */
 	public ArrayList simplexResult(String sql)    throws FileDAOException,ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
        	log.info("FileDAO.simplexResult().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            if (result.next()) {
                for (int i = 0; i < rsmd.getColumnCount(); i++)
                    al.add(result.getString(i + 1));
            }
        }
        catch (SQLException se) {
            throw new FileDAOException("[异常分析] 当调用FileDAO.simplexResult(String sql)时发生异常:\n"
                                      +"[异常分析] 当前SQL语句为:["+sql+"]\n"
                                      +"[异常分析] 异常信息为:"+se.toString());
        }
        finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }
}
