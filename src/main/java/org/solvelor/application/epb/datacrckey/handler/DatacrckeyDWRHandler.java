/*
 * Gives create, store, remove and a tamper check on Datacrckey records. Each call builds a fresh
 * Datacrckey from a form, and any failure becomes a DatacrckeyHandlerException that keeps only the
 * cause's toString() text. isUpdated asks the business object whether a record, named by resource
 * code and primary key, is flagged. It then writes an audit log entry chosen by that result and by
 * the mode string. The bo field is overwritten by every call, so calls on one instance share it.
 */
package org.solvelor.application.epb.datacrckey.handler;

import javax.servlet.http.HttpSession;

import org.solvelor.application.epb.datacrckey.Datacrckey;
import org.solvelor.application.epb.datacrckey.bean.DatacrckeyForm;
import org.solvelor.application.epb.logadtapp.LogAdtApp;

/**
 * handler处理类
 */
public class DatacrckeyDWRHandler
{
    protected DatacrckeyForm form = null;
    private Datacrckey bo = null;
    private HttpSession session = null;

    /**
     * Builds a new Datacrckey on every call and stores it in bo, replacing the object left by the
     * previous call.
     */
    private Datacrckey getBO(DatacrckeyForm form)
    {
        bo = new Datacrckey(form);
        return bo;
    }

    public boolean create(DatacrckeyForm form)
            throws DatacrckeyHandlerException
    {
        boolean flag = false;
        try
        {
            getBO(form).create();
            flag = true;
        }
        catch (Exception e)
        {
            // No message code is passed, so the caller gets only the text of the original
            // exception.
            throw new DatacrckeyHandlerException(e.toString());
        }
        // flag is set to true once create returns, and any failure throws instead, so this method
        // can only return true.
        return flag;
    }
    public boolean store(DatacrckeyForm form)
            throws DatacrckeyHandlerException {
        boolean flag = false;
        try
        {
            getBO(form).store();
            flag = true;
        }
        catch (Exception e)
        {
            throw new DatacrckeyHandlerException(e.toString());
        }
        return flag;
    }

    public boolean remove(DatacrckeyForm form)
            throws DatacrckeyHandlerException {
        boolean flag = false;
        try
        {
            getBO(form).remove();
            flag = true;
        }
        catch (Exception e)
        {
            throw new DatacrckeyHandlerException(e.toString());
        }
        return flag;
    }

    /**
     * Uses an empty form, since only rescd and appdatapk drive the check. A null value throws
     * NullPointerException at the first comparison, which is then wrapped like any other failure.
     */
    public boolean isUpdated(String rescd, String appdatapk,String value,String SESSION_ID, String SESSION_USER_REALNAME)
            throws DatacrckeyHandlerException
    {
        boolean flag = false;
        DatacrckeyForm form = new DatacrckeyForm();
        try
        {
            flag = getBO(form).isUpdated(rescd,appdatapk);
            // Not flagged in "view" mode logs an ADT_VIEWDETAIL entry saying the named user viewed
            // the details of this record ID; not flagged in "update" mode logs nothing.
            if(!flag && value.equals("view"))
            {
                StringBuffer msgSb = new StringBuffer();
                msgSb.append("[");
                msgSb.append(SESSION_USER_REALNAME);
                msgSb.append("]对记录ID为[");
                msgSb.append(appdatapk);
                msgSb.append("]进行[查看详细信息]操作");
                LogAdtApp.writeLog(msgSb.toString(), rescd, SESSION_ID, "ADT_VIEWDETAIL", "[数据项:]记录ID    [值域:]" + appdatapk, appdatapk);
            }
            else if(flag && value.equals("view"))
            {
                StringBuffer msgSb = new StringBuffer();
                msgSb.append("记录ID为[");
                msgSb.append(appdatapk);
                msgSb.append("]的数据被非法篡改！");
                LogAdtApp.writeLog(msgSb.toString(), rescd, SESSION_ID, "ADT_CRCKEY", "[数据项:]记录ID    [值域:]" + appdatapk,appdatapk);
            }
            else if(flag && value.equals("update"))
            {
                StringBuffer msgSb = new StringBuffer();
                msgSb.append("记录ID为[");
                msgSb.append(appdatapk);
                msgSb.append("]的数据被非法篡改！");
                LogAdtApp.writeLog(msgSb.toString(), rescd, SESSION_ID, "ADT_CRCKEY", "[数据项:]记录ID    [值域:]" + appdatapk,appdatapk);
            }
        }
        catch (Exception e)
        {
            throw new DatacrckeyHandlerException(e.toString());
        }
        return flag;
    }

    /** Test */
    public static void main(String args[])
    {
        try
        {
            DatacrckeyDWRHandler handler = new DatacrckeyDWRHandler();
            // In "update" mode with empty session values, a log entry is written only if the
            // record is flagged.
            handler.isUpdated("APP_TROUBLEREG_TMP","1001091117062063","update","","");
        }
        catch (DatacrckeyHandlerException ex)
        {
            ex.printStackTrace();
        }
    }
}
