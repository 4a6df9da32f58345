/*
 * Handles a servlet request that creates, updates or deletes one mail record, chosen by the action
 * parameter, and works out the page to show next. processRequest reads request parameters into
 * fields and calls the matching private method, which fills a MailForm and calls Mail. It then
 * sets nextPage with a result code and returns null. Call getNextPage afterwards on the same
 * instance, because the outcome lives only in these fields.
 */
package org.solvelor.application.epb.mail.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.mail.Mail;
import org.solvelor.application.epb.mail.MailException;
import org.solvelor.application.epb.mail.bean.MailForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * <p>Title: MailHandler</p>
 * <p>Description: MailHandler
 */

public class MailHandler implements RequestHandler {
  /**
   * Path and query string set by processRequest; it keeps its earlier value when action matches
   * none of the three names.
   */
  private String nextPage = "";

  private String action = "";

  private String param = "";

  private String forward = "";

  private String contextPath = "";

  private String mailid = "";


  public MailHandler() {
  }

  public Object processRequest(javax.servlet.http.HttpServletRequest request) throws
      MailHandlerException {
    action = request.getParameter("action");
    forward = request.getParameter("forward");
    param = request.getParameter("param");
    contextPath = request.getContextPath();

    mailid = request.getParameter("mailid");

    // A backtick in param stands for an ampersand, so extra query pairs can travel in one
    // parameter: "`page=2" becomes "&page=2" and is appended after msgd.
    if (param == null) {
        param = "";
    } else {
        param = param.replace('`', '&');
    }

    // A forward value that FormUtil.isLocalPath rejects is dropped, and nextPage then starts with
    // the query string alone.
    if (forward == null || !FormUtil.isLocalPath(forward)) {
        forward = "";
    }
    if (action == null) {
      throw new NullPointerException("No action parameter!");
    }

    //创建操作
    if (action.equals("create")) {
      try {
        createRecord(request);
        // For forward "/list.jsp", param "&page=2" and mailid "7", success gives
        // "/list.jsp?msg=0&msgd=0001&page=2&mailid=7".
        nextPage = forward + "?msg=0&msgd=0001"  + param + "&mailid=" + mailid + "";
      } catch (MailHandlerException ree) {
        // nextPage is set before rethrowing, so the caller can still send the user to the page
        // with msg=1 and the failure's message code.
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&mailid=" + mailid + "";
        throw ree;
      }
    }
    //更新操作


    if (action.equals("update")) {
      try {
        updateRecord(request);
        nextPage = forward + "?msg=0&msgd=0001"  + param + "&mailid=" + mailid + "";
      } catch (MailHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&mailid=" + mailid + "";
        throw ree;
      }
    }
    //删除操作
    if (action.equals("remove")) {
      try {
        removeRecord(request);
        // The remove result carries no mailid, unlike create and update.
        nextPage = forward + "?msg=0&msgd=0001"  + param ;
      } catch (MailHandlerException ree) {
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param ;
        throw ree;
      }
    }

    return null;
  }

  /**
   *
   * @param request HttpServletRequest
   * @throws MailHandlerException
   */
  private void createRecord(HttpServletRequest request) throws
      MailHandlerException {
    try {
      MailForm form = new MailForm();
form.setGentime(request.getParameter("gentime")); // 生成时间
form.setMailcontext(request.getParameter("mailcontext")); // 邮件内容
form.setMailtitle(request.getParameter("mailtitle")); // 邮件主题
form.setMsgid(request.getParameter("msgid")); // 接收消息
form.setRcvusermailaddr(request.getParameter("rcvusermailaddr")); // 接收人邮件地址
form.setSndusermailaddr(request.getParameter("sndusermailaddr")); // 发送人邮件地址

      Mail mail = new Mail(form);
      mail.create();
    } catch (MailException e) {
      // Keeps the Mail message code so processRequest can put it in msgd.
      throw new MailHandlerException(e.toString(), e.getMsgcd());
    }
  }

  /**
   *
   * @param request HttpServletRequest
   * @throws MailHandlerException
   */
  private void updateRecord(HttpServletRequest request) throws
      MailHandlerException {
    try {
      MailForm form = new MailForm();
form.setGentime(request.getParameter("gentime")); // 生成时间
form.setMailcontext(request.getParameter("mailcontext")); // 邮件内容
// Update, unlike create, also copies mailid to pick the record to change.
form.setMailid(request.getParameter("mailid")); // 邮件ID
form.setMailtitle(request.getParameter("mailtitle")); // 邮件主题
form.setMsgid(request.getParameter("msgid")); // 接收消息
form.setRcvusermailaddr(request.getParameter("rcvusermailaddr")); // 接收人邮件地址
form.setSndusermailaddr(request.getParameter("sndusermailaddr")); // 发送人邮件地址

      Mail mail = new Mail(form);
      mail.store();

    } catch (MailException e) {
    throw new MailHandlerException(e.toString(), e.getMsgcd());
  }
  }

  /**
   *
   * @param request HttpServletRequest
   * @throws MailHandlerException
   */
  private void removeRecord(HttpServletRequest request) throws
      MailHandlerException {
    try {
      MailForm form = new MailForm();
      form.setMailid(request.getParameter("mailid"));

      Mail mail = new Mail(form);
      mail.remove();

    } catch (MailException e) {
    throw new MailHandlerException(e.toString(), e.getMsgcd());
  }
  }



  public String getNextPage() {
    // The context path is added here, so nextPage holds only the path inside the application.
    return contextPath + nextPage;
  }

}
