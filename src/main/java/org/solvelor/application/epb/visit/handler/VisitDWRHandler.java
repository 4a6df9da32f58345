/*
 * Exposes Visit operations to DWR callers: create, update and delete go through a fresh Visit
 * built from the given form, one day's visit records are exported to an XML backup file, and a
 * named file is imported. Every method turns any failure into a VisitHandlerException carrying the
 * cause's text, so a normal return always means success.
 */
package org.solvelor.application.epb.visit.handler;

import java.io.File;
import java.util.ArrayList;

import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.visit.Visit;
import org.solvelor.application.epb.visit.bean.VisitForm;
import org.solvelor.application.framework.conf.SystemGlobals;

/**
 * VisitDWRHandler class 为DWR提供实体操作方法.
 */
public class VisitDWRHandler{
	/** VisitForm 实体类. */
	protected VisitForm form = null;
	/** Visit 业务处理类. */
	private Visit bo = null;

	/** 返回实体操作类. */
	private Visit getBO(VisitForm form){
		// Each call replaces the shared bo field with a new Visit wrapping the given form, so no
		// state from an earlier call is carried over.
		bo = new Visit(form);
		return bo;
	}

	/** 新增记录. */
	public boolean create(VisitForm form) throws VisitHandlerException{
		boolean flag = false;
		try{
			getBO(form).create();
			flag = true;
		}catch (Exception e){
			throw new VisitHandlerException(e.toString());
		}
		return flag;
	}

	/** 更新记录. */
	public boolean store(VisitForm form) throws VisitHandlerException{
		boolean flag = false;
		try{
			getBO(form).store();
			flag = true;
		}catch (Exception e){
			throw new VisitHandlerException(e.toString());
		}
		return flag;
	}

	/** 删除记录. */
	public boolean remove(VisitForm form) throws VisitHandlerException{
		boolean flag = false;
		try{
			getBO(form).remove();
			flag = true;
		}catch (Exception e){
			throw new VisitHandlerException(e.toString());
		}
		return flag;
	}

	/**导出指定日期的访问数据 */
	public String DateToXML(String time,String lstchgopernm,String lstchgopersessid) throws VisitHandlerException{
		String msg="";
		try{
			// The file name is appended directly to this property value, so the value must end
			// with a separator; mkdir creates only the last directory level.
			String auditLogBackupPath = SystemGlobals.getProperty("web.AuditLogBackupPath");
			if (!new File(auditLogBackupPath).exists()){
				new File(auditLogBackupPath).mkdir();
			}
			// Rejecting separators and NUL keeps time a single name inside the backup directory;
			// for example "../x" fails on its '/'.
			if (!isPlainFileName(time)){
				throw new VisitHandlerException("Invalid backup date: " + time);
			}
			String logFilePath = auditLogBackupPath + time + ".xml";
			File logFilePathFile = new File(logFilePath);
			if (!logFilePathFile.exists()){
				ArrayList al_visit = new ArrayList();
				// Records are looked up by start time first, so a day with no records gives a
				// message instead of an empty backup file.
				al_visit = new Visit().searchVisitByStarttime(time);
		    	if (al_visit.size()>0){
		    		VisitForm form = new VisitForm();
					getBO(form).dateToXml(time);
				}else{
					msg="[" + time + "]的备份日志文件没有数据，不能备份！";
				}
		    }else{
		    	msg="该日期的日志文件已备份,无法重复备份！";
		    }
			StringBuffer msgSb = new StringBuffer();
			msgSb.append("用户[");
			msgSb.append(lstchgopernm);
			msgSb.append("]对[");
			msgSb.append(time);
			msgSb.append("]的日志进行了备份的操作。");
			// The audit entry is written in all three cases, including when the backup already
			// existed or had no data.
			LogAdtApp.writeLog(msgSb.toString(),"LOG_ADT_APP",lstchgopersessid,"ADT_EXPORT","","");

		}catch (Exception e){
			throw new VisitHandlerException(e.toString());
		}
		// An empty string means the export ran; otherwise the message explains why nothing was
		// written.
		return msg;
	}


	/** 判断是否为不含目录分隔符的单一文件名. */
	private static boolean isPlainFileName(String name){
		return name != null && name.indexOf('/') < 0 && name.indexOf('\\') < 0
				&& name.indexOf(File.separatorChar) < 0 && name.indexOf('\0') < 0;
	}

	/**导入数据 */
	public boolean xmlToData(String filename) throws VisitHandlerException{
		boolean flag = false;
		try{
			VisitForm form = new VisitForm();
			getBO(form).xmlToData(filename);
			flag = true;
		}catch (Exception e){
			throw new VisitHandlerException(e.toString());
		}
		return flag;
	}
}
