/*
 * Exposes create, store and remove for a single log form, each returning true on success. Each
 * call builds a fresh WfNodeLog from the form it receives, runs one operation, and turns any
 * exception into a WfNodeLogHandlerException that carries only the message text, with no message
 * code. The bo field is reassigned on every call, so it always refers to the object from the
 * latest call.
 */
package org.solvelor.application.epb.wfnodelog.handler;

import org.solvelor.application.epb.wfnodelog.WfNodeLog;
import org.solvelor.application.epb.wfnodelog.bean.WfNodeLogForm;

/**
 * 流程节点运行日志DWR处理类
 */
public class WfNodeLogDWRHandler
{

   /**
    * 流程节点运行日志窗体类
    */
   protected WfNodeLogForm form = null;

   /**
    * 流程节点运行日志业务处理类
    */
   private WfNodeLog bo = null;

   public WfNodeLogDWRHandler()
   {

   }

   /**
    * Overwrites bo each time, so no state carries over from one call to the next except the last
    * object built.
    */
   private WfNodeLog getBO(WfNodeLogForm form)
   {
      bo = new WfNodeLog(form);
      return bo;
   }

   /**
    * 创建新流程节点运行日志
    */
   public boolean create(WfNodeLogForm form) throws WfNodeLogHandlerException
   {
      // The flag only becomes true once the operation returns; a failure throws instead, so false
      // is never actually returned.
      boolean flag = false;
      try
      {
         getBO(form).create();
         flag = true;
      }
      catch (Exception e)
      {
         // Uses the one-argument constructor, so getMsgcd on this exception gives no code from the
         // business layer.
         throw new WfNodeLogHandlerException(e.toString());
      }
      return flag;
   }

   /**
    * 修改流程节点运行日志信息
    */
   public boolean store(WfNodeLogForm form) throws WfNodeLogHandlerException
   {
      boolean flag = false;
      try
      {
         getBO(form).store();
         flag = true;
      }
      catch (Exception e)
      {
         throw new WfNodeLogHandlerException(e.toString());
      }
      return flag;
   }

   /**
    * 从数据库中删除流程节点运行日志
    */
   public boolean remove(WfNodeLogForm form) throws WfNodeLogHandlerException
   {
      boolean flag = false;
      try
      {
         getBO(form).remove();
         flag = true;
      }
      catch (Exception e)
      {
         throw new WfNodeLogHandlerException(e.toString());
      }
      return flag;
   }
}
