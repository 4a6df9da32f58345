/*
 * Handles adding and removing audit resources on an audit policy for DWR-style calls, where each
 * public method takes a filled AdtApResourceForm and returns a boolean. Each call builds a fresh
 * AdtApResource business object through getBO and invokes one operation on it. For removal and
 * addition, once the operation succeeds and an apid is set, the method looks up the policy names
 * and resource names, joins them, and writes an audit log entry through LogAdtApp. Any failure is
 * rethrown as AdtApResourceHandlerException.
 */
package org.solvelor.application.epb.adtapresource.handler;

import java.util.ArrayList;

import org.solvelor.application.epb.adtapresource.AdtApResource;
import org.solvelor.application.epb.adtapresource.bean.AdtApResourceForm;
import org.solvelor.application.epb.adtresource.AdtResource;
import org.solvelor.application.epb.adtresource.bean.AdtResourceForm;
import org.solvelor.application.epb.auditpolic.Auditpolic;
import org.solvelor.application.epb.auditpolic.bean.AuditpolicForm;
import org.solvelor.application.epb.logadtapp.LogAdtApp;

/**
 * 审计策略资源DWR处理类
 */
public class AdtApResourceDWRHandler {
    protected AdtApResourceForm form = null;
    private AdtApResource bo = null;

    /**
     * A new AdtApResource is built from the given form on every call and stored in bo, so bo
     * always holds the object from the most recent call.
     */
    private AdtApResource getBO(AdtApResourceForm form) {
        bo = new AdtApResource(form);
        return bo;
    }
    public AdtApResourceDWRHandler() {
    }

    /**
     * 方法功能说明：创建新的资源信息
     * 输入参数：form(包含一条新的资源记录信息的值对象)
     * 返回类型：boolean 创建成功返回true,出异常抛出AdtApResourceHandlerException
     */
    public boolean create(AdtApResourceForm form) throws
            AdtApResourceHandlerException {
        boolean flag = false;
        try {
            // Any Exception from the business object, checked or runtime, is wrapped using only
            // its toString() text and no message code. So create returns true or throws, and never
            // returns false.
            getBO(form).create();
            flag = true;
        } catch (Exception e) {
            throw new AdtApResourceHandlerException(e.toString());
        }
        return flag;
    }

    /**
     * 方法功能说明：更新对应资源id的资源信息
     * 输入参数：form(包含一条资源记录的值对象)
     * 返回类型：boolean 更新成功返回true,出异常抛出AdtApResourceHandlerException
     */
    public boolean store(AdtApResourceForm form) throws AdtApResourceHandlerException {
        boolean flag = false;
        try {
            // Errors are wrapped the same way as in create, so a failed store also surfaces only
            // as an exception, never as a false return.
            getBO(form).store();
            flag = true;
        } catch (Exception e) {
            throw new AdtApResourceHandlerException(e.toString());
        }
        return flag;
    }

    /**
     * 方法功能说明：通过资源id删除一条资源
     * 输入参数：form(包含一条资源记录的值对象)
     * 返回类型：boolean 删除成功返回true,出异常抛出AdtApResourceHandlerException
     */
    public boolean remove(AdtApResourceForm form,String lstchgopernm,String lstchgopersessid) throws AdtApResourceHandlerException {
        boolean flag = false;
        try {
            // The removal runs before the name lookups and the log write. If a lookup or writeLog
            // fails afterwards, the removal has already happened, but the caller still gets an
            // exception.
            getBO(form).remove();

            // A log entry is written only when apid is non-null; with a null apid the method
            // returns true after the removal alone.
            if (form.getApid() != null) {
                // 构造更新后数据
                // 一、简要数据：
                // 1、策略名称
                StringBuffer apnamesSb=new StringBuffer();
                // Policy names are joined with "、", with no separator after the last one. For
                // example, policies A and B give "A、B", and a single policy A gives "A".
                ArrayList policyList= new Auditpolic().getAuditpolicById(form.getApid());
                String apname ="";
                for (int i = 0; i < policyList.size(); i++) {
                    apname=((AuditpolicForm)policyList.get(i)).getApname();
                    apnamesSb.append(apname);
                     if (i < policyList.size()-1)  apnamesSb.append("、");
                }

                // 2、删除了哪些审计资源
                StringBuffer resnamesSb=new StringBuffer();
                // Resource names are looked up from the same adtresid value that was passed to the
                // business object, then joined with "、" like the policy names.
                ArrayList resourceList = new AdtResource().getResByIds(form.getAdtresid());
                for (int i = 0; i < resourceList.size(); i++) {
                    resnamesSb.append(((AdtResourceForm)resourceList.get(i)).getResnm());
                    if (i < resourceList.size() - 1) resnamesSb .append("、");
                }

                // Both joined strings feed the summary message and the detail text of the log
                // entry, which is written with ADM_AUDITPOLIC, type ADT_DELETE, the operator's
                // session id and the apid.
                String apnames=apnamesSb.toString();
                String resnames=resnamesSb.toString();

                // [操作人]为策略[A]移除了[B]、[C]等审计资源
                StringBuffer msgSb =new StringBuffer();
                // Example: operator op, policy A and resources B and C produce
                // "[op]为策略[A]移除了[B、C]等审计资源".
                msgSb.append("[");
                msgSb.append(lstchgopernm);
                msgSb.append("]为策略[");
                msgSb.append(apnames);
                msgSb.append("]移除了[");
                msgSb.append(resnames);
                msgSb.append("]等审计资源");


                // 二、详细数据：
                LogAdtApp.writeLog(msgSb.toString(), "ADM_AUDITPOLIC", lstchgopersessid, "ADT_DELETE","[数据项:]策略名称    [值域:]"+ apnames+"    [数据项:]审计资源名称    [值域:]"+ resnames,form.getApid());
            }

        } catch (Exception e) {
            throw new AdtApResourceHandlerException(e.toString());
        }
        // flag is set only after the try block completes, because every failure inside it leaves
        // by throwing.
        flag = true;
        return flag;
    }

    /**
     * 方法功能说明：为策略添加审计资源并记录日志
     */
    public boolean apAddResource(AdtApResourceForm form, String lstchgopernm, String lstchgopersessid) throws
    AdtApResourceHandlerException {
        boolean flag = false;
        try {
        	// Follows the same steps as remove, but after adding the resources it logs the verb
        	// 添加了 with type ADT_CREATE.
        	getBO(form).apAddResource();
        	if (form.getApid() != null) {
                // 构造更新后数据
                // 一、简要数据：
                // 1、策略名称
                StringBuffer apnamesSb=new StringBuffer();
                ArrayList policyList= new Auditpolic().getAuditpolicById(form.getApid());
                String apname ="";
                for (int i = 0; i < policyList.size(); i++) {
                    apname=((AuditpolicForm)policyList.get(i)).getApname();
                    apnamesSb.append(apname);
                     if (i < policyList.size()-1)  apnamesSb.append("、");
                }

                // 2、添加了哪些审计资源
                StringBuffer resnamesSb=new StringBuffer();
                ArrayList resourceList = new AdtResource().getResByIds(form.getAdtresid());
                for (int i = 0; i < resourceList.size(); i++) {
                    resnamesSb.append(((AdtResourceForm)resourceList.get(i)).getResnm());
                    if (i < resourceList.size() - 1) resnamesSb .append("、");
                }

                // Example: operator op, policy A and resource B produce the summary
                // "[op]为策略[A]添加了[B]等审计资源".
                String apnames=apnamesSb.toString();
                String resnames=resnamesSb.toString();

                // [操作人]为策略[A]添加了[B]、[C]等审计资源
                StringBuffer msgSb =new StringBuffer();
                msgSb.append("[");
                msgSb.append(lstchgopernm);
                msgSb.append("]为策略[");
                msgSb.append(apnames);
                msgSb.append("]添加了[");
                msgSb.append(resnames);
                msgSb.append("]等审计资源");


                // 二、详细数据：
                LogAdtApp.writeLog(msgSb.toString(), "ADM_AUDITPOLIC", lstchgopersessid, "ADT_CREATE","[数据项:]策略名称    [值域:]"+ apnames+"    [数据项:]审计资源名称    [值域:]"+ resnames,form.getApid());
            }
        }	catch (Exception e) {
                throw new AdtApResourceHandlerException(e.toString());
            }
            flag = true;
        return flag;
    }
}
