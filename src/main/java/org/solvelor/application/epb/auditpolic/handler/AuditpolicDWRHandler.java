/*
 * Exposes create, store and remove of audit policy records as remote calls. Each method wraps the
 * form in a fresh Auditpolic business object and runs one operation on it. Any exception becomes
 * an AuditpolicHandlerException carrying only the original exception's text. Only remove also
 * writes an audit log entry, after the delete returns.
 */
package org.solvelor.application.epb.auditpolic.handler;

import org.solvelor.application.epb.auditpolic.Auditpolic;
import org.solvelor.application.epb.auditpolic.bean.AuditpolicForm;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.role.Role;

/**
 * 审计策略 DWR处理
 */
public class AuditpolicDWRHandler {

        protected AuditpolicForm form = null;
        /**
         * Overwritten by every getBO call, so it only ever holds the object built for the latest
         * call on this instance.
         */
        private Auditpolic bo = null;                //按当前调用的表单创建的业务对象

        private Auditpolic getBO(AuditpolicForm form) {
                bo = new Auditpolic(form);
                return bo;
        }

        /**
         * 创建审计策略记录
         * @param form 文本域
         * @return boolean 创建成功返回true
         * @exception AuditpolicHandlerException 创建失败时抛出
         */
        public boolean create(AuditpolicForm form) throws AuditpolicHandlerException {
                // The method either returns true or throws. False is never returned, because any
                // failure leaves through the catch below.
                boolean flag = false;
                try {
                        getBO(form).create();
                        flag = true;
                } catch (Exception e) {
                        throw new AuditpolicHandlerException(e.toString());
                }

                return flag;
        }

        /**
         * 修改审计策略记录
         * @param form 文本域
         * @return boolean 修改成功返回true
         * @exception AuditpolicHandlerException 修改失败时抛出
         */
        public boolean store(AuditpolicForm form) throws AuditpolicHandlerException {
                boolean flag = false;
                try {
                        getBO(form).store();
                        flag = true;
                } catch (Exception e) {
                        throw new AuditpolicHandlerException(e.toString());
                }

                return flag;
        }

        /**
         * 删除审计策略数据记录
         * @param form 文本域
         * @return boolean 删除成功返回true
         * @exception AuditpolicHandlerException 删除失败时抛出
         */
        public boolean remove(AuditpolicForm form) throws AuditpolicHandlerException {
                boolean flag = false;
                try {
                        getBO(form).remove();

                        /*************日志部分*************/
                        StringBuffer msgSb=new StringBuffer();
                        msgSb.append("[审计数据项:] 策略ID");
                        msgSb.append("[值域:] ");
                        msgSb.append(form.getApid());
                        // Logging runs only after remove() returns. It uses the session id carried
                        // in the form's lstchgopersessid and passes the policy ID to Role's
                        // getSingleRoleId. A failure while logging is still reported as a failed
                        // remove.
                        LogAdtApp.writeLog(msgSb.toString(), "ADM_AUDITPOLIC", form.getLstchgopersessid(), "ADT_DELETE",
                            "[数据项:]策略ID    [值域:]"+form.getApid(), new Role().getSingleRoleId(form.getApid()));

                        flag = true;
                } catch (Exception e) {
                        throw new AuditpolicHandlerException(e.toString());
                }

                return flag;
        }
}
