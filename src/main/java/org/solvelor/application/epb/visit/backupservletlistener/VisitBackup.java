package org.solvelor.application.epb.visit.backupservletlistener;

import java.io.File;
import java.util.ArrayList;

import org.solvelor.application.epb.config.Config;
import org.solvelor.application.epb.visit.Visit;
import org.solvelor.application.framework.conf.SystemGlobals;
import org.solvelor.application.framework.log.LogService;
import org.solvelor.application.framework.mail.SendService;
import org.solvelor.module.log.LogManager;
import org.solvelor.module.log.LogManagerException;
import org.solvelor.module.mail.MailBean;
import org.solvelor.module.mail.SendManager;
import org.solvelor.module.scheduler.IProcess;
import org.solvelor.module.scheduler.ProcessException;

public class VisitBackup implements IProcess {

	/**
	 * 声明logManager
	 */
	private LogManager log = null;

	/**
	 * 定义VisitBackup的构造方法,取缺省的日志实例
	 */
	public VisitBackup() {
		// A failure to get the log is only printed, so construction continues with the log field
		// left null.
		try {
			// 取日志实例
			this.log = LogService.getInstance("default");
		} catch (LogManagerException ex) {
			ex.printStackTrace();
		}
	}

	public void todo() throws ProcessException {
		Visit visit = new Visit();
		new Config();
		ArrayList al = new ArrayList();
		String logFilePath = ""; // 备份XML路径

		try {
			// 获取审计日志的备份路径
			String auditLogBackupPath = SystemGlobals.getProperty("web.AuditLogBackupPath");
			File auditLogBackupPathFile = new File(auditLogBackupPath);
			// mkdir creates only the last directory of the path, so parent directories must
			// already exist.
			if (!auditLogBackupPathFile.exists()) {
				auditLogBackupPathFile.mkdir();
			}
			
			String time = "";
			
			//取出需要转存的日期
			al = visit.getDataTime();
			for (int i = 0; i < al.size(); i++) {
				time = (String) al.get(i);
				// The file name is a plain concatenation, so the configured path needs its
				// trailing separator: path /data/adtlog/ and time entry abc give
				// /data/adtlog/abc.xml.
				logFilePath = auditLogBackupPath + time + ".xml";
				File logFilePathFile = new File(logFilePath);
				// An existing file means this date was exported before, so it is skipped without
				// mail.
				if (!logFilePathFile.exists()) {
					visit.dateToXml(time);
					//发送 邮件到管理员
					//取的参数表中的邮件地址
					String ADTLOG_ALARM_MAIL = Config.getConfigValueByCode("ADTLOG_ALARM_MAIL");
					// continue only skips the mail; dateToXml has already run for this date.
					if (ADTLOG_ALARM_MAIL == null || ADTLOG_ALARM_MAIL.trim().equals("")) {
						//则无邮件地址接收
						continue;
					}
					MailBean mBean = new MailBean();
					mBean.setReceiver(ADTLOG_ALARM_MAIL.trim());
					mBean.setSubject("审计日志自动转存通知");
					mBean.setContent(visit.getADTLOG_TIMELIMIT_Mail(Config.getConfigValueByCode("ADTLOG_TIMELIMIT"), time, Config.getConfigValueByCode("SYSTEMNAME")));
					// 取邮件发送实例
					SendManager ss = SendService.getInstance("default");
					ss.setDebug(true);
					// 调用发送邮件方法
					ss.send(mBean);
				}
			}
			
			//检测审计日志遗漏通知 加入系统参数	
			String ADTLOG_TIME_ALARM = Config.getConfigValueByCode("ADTLOG_TIME_ALARM");
			al = visit.getDataTimeAddDays(ADTLOG_TIME_ALARM);
			// One mail is sent whatever the number of returned entries.
			if (al != null && al.size() >0) {
				//发送 邮件到管理员
				//取的参数表中的邮件地址，无地址则不发送
				String ADTLOG_ALARM_MAIL = Config.getConfigValueByCode("ADTLOG_ALARM_MAIL");
				if (ADTLOG_ALARM_MAIL != null && !ADTLOG_ALARM_MAIL.trim().equals("")) {
					MailBean mBean = new MailBean();
					mBean.setReceiver(ADTLOG_ALARM_MAIL.trim());
					mBean.setSubject("审计日志存储报警通知");
					mBean.setContent(visit.getADTLOG_TIME_ALARM_Mail(Config.getConfigValueByCode("ADTLOG_TIMELIMIT"), Config.getConfigValueByCode("SYSTEMURL"), Config.getConfigValueByCode("SYSTEMNAME")));
					// 取邮件发送实例
					SendManager ss = SendService.getInstance("default");
					ss.setDebug(true);
					// 调用发送邮件方法
					ss.send(mBean);
				}
			}
			
			//检测审计日志大小
			String logsize = visit.getLogSize();
			if (logsize != null && !logsize.equals("")) {
				//判断大小是否超过最大配置的兆数
				String mbString = visit.getMbByBytes(logsize);
				String ADTLOG_SIZE_ALARM = Config.getConfigValueByCode("ADTLOG_SIZE_ALARM");
				float nowSize = Float.parseFloat(mbString);
				// The configured value is multiplied by 1024 before it is compared with the size
				// in megabytes; for example, ADTLOG_SIZE_ALARM 2 gives a threshold of 2048, so a
				// log of 2100 MB triggers the export.
				if ((nowSize) >= (1024*Float.valueOf(ADTLOG_SIZE_ALARM))) {
					//日志量达到警告线
					ArrayList list = visit.getManualDataTime();
					//定义一个空值
					String firstMonth = "";
					// Only the first entry is exported per run, and if its file already exists
					// nothing is exported or mailed this run.
					if (list != null && list.size()>0) {
						firstMonth = (String) list.get(0);
						logFilePath = auditLogBackupPath + firstMonth + ".xml";
						File logFilePathFile = new File(logFilePath);
						if (!logFilePathFile.exists()) {
							visit.dateToXml(firstMonth);
							//发送 邮件到管理员
							//取的参数表中的邮件地址，无地址则不发送
							String ADTLOG_ALARM_MAIL = Config.getConfigValueByCode("ADTLOG_ALARM_MAIL");
							if (ADTLOG_ALARM_MAIL != null && !ADTLOG_ALARM_MAIL.trim().equals("")) {
								MailBean mBean = new MailBean();
								mBean.setReceiver(ADTLOG_ALARM_MAIL.trim());
								mBean.setSubject("审计日志自动转存通知");
								mBean.setContent(visit.getADTLOG_SIZE_ALARM_Mail(ADTLOG_SIZE_ALARM,firstMonth, Config.getConfigValueByCode("SYSTEMNAME")));
								// 取邮件发送实例
								SendManager ss = SendService.getInstance("default");
								ss.setDebug(true);
								// 调用发送邮件方法
								ss.send(mBean);
							}
						}
					}
				}
			}
			
			//审计日志存储报警通知			
			//调用接口判断是否是发邮件的时候          
			if (visit.isAdtLogWarningAlarm()) {
				//发送 邮件到管理员
				//取的参数表中的邮件地址，无地址则不发送
				String ADTLOG_ALARM_MAIL = Config.getConfigValueByCode("ADTLOG_ALARM_MAIL");
				if (ADTLOG_ALARM_MAIL != null && !ADTLOG_ALARM_MAIL.trim().equals("")) {
					MailBean mBean = new MailBean();
					mBean.setReceiver(ADTLOG_ALARM_MAIL.trim());
					mBean.setSubject("审计日志存储报警通知");
					mBean.setContent(visit.getADTLOG_WARNING_ALARM_Mail(Config.getConfigValueByCode("ADTLOG_WARNING_ALARM"), Config.getConfigValueByCode("SYSTEMURL"), Config.getConfigValueByCode("SYSTEMNAME")));
					// 取邮件发送实例
					SendManager ss = SendService.getInstance("default");
					ss.setDebug(true);
					// 调用发送邮件方法
					ss.send(mBean);
				}
			}
			
			
		} catch (Exception e) {
			// Any exception ends this run, so the remaining checks are skipped. The error is
			// passed on to the scheduler.
			log.error("备份审计日志错误：" + e.toString());
			e.printStackTrace();
			throw new ProcessException(e.toString());
		}
	}

	/**
	 * Writes the failed run's exception message to the log obtained in the constructor.
	 */
	public void undo(Exception exception) {
		this.log.info("VisitBackup fail \n Exception: [ " + exception.getMessage() + " ]");
	}

	public void finaldo() {
	}

}
