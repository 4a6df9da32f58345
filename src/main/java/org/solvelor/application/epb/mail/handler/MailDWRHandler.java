/*
 * Runs create, update and delete of one mail record for callers that pass a filled MailForm, as
 * the DWR label says. Each public method builds a new Mail object from the form and calls one
 * operation on it. Any failure becomes a MailHandlerException that carries only the caught
 * exception's text.
 */
package org.solvelor.application.epb.mail.handler;

import org.solvelor.application.epb.mail.Mail;
import org.solvelor.application.epb.mail.bean.MailForm;

/**
 * 邮件处理类（DWR处理用)
 *
 */
public class MailDWRHandler {
    protected MailForm form = null;

    /**
     * Holds the Mail built by the latest getBO call; each call replaces it, so no Mail is reused
     * between operations.
     */
    private Mail bo = null;

    public MailDWRHandler() {
    }

    /**
     *
     * @param form MailForm
     * @return Mail
     */
    private Mail getBO(MailForm form) {
        bo = new Mail(form);
        return bo;
    }

    /**
     * 创建表中一条纪录
     * @param form MailForm
     * @throws MailHandlerException
     * @return boolean
     */
    public boolean create(MailForm form) throws MailHandlerException {
        boolean flag = false;
        try {
            getBO(form).create();
            flag = true;
        } catch (Exception e) {
            // No message code is set here, only the caught exception's text; true is returned only
            // when create finished without throwing.
            throw new MailHandlerException(e.toString());
        }
        return flag;
    }

    /**
     * 更新表中一条纪录
     * @param form MailForm
     * @throws MailHandlerException
     * @return boolean
     */
    public boolean store(MailForm form) throws MailHandlerException {
        boolean flag = false;
        try {
            getBO(form).store();
            flag = true;
        } catch (Exception e) {
            throw new MailHandlerException(e.toString());
        }
        return flag;
    }

    /**
     * 删除表中一条纪录
     * @param form MailForm
     * @throws MailHandlerException
     * @return boolean
     */
    public boolean remove(MailForm form) throws MailHandlerException {
        boolean flag = false;
        try {
            getBO(form).remove();
            flag = true;
        } catch (Exception e) {
            throw new MailHandlerException(e.toString());
        }
        return flag;
    }

}
