/*
 * Console test for WfInstLogHis: main builds the tester and calls register, which runs the create,
 * store, remove and list-all checks in that order against the live DAO. Each create, store and
 * remove check builds its own WfInstLogHis around a form filled with fixed strings. The list and
 * query checks share the instance made in the constructor, which has an empty form. Every check
 * catches WfInstLogHisException and prints a pass or fail line, so a failure in one does not stop
 * the ones after it.
 */
package org.solvelor.application.console.wfinstloghis;

import java.util.ArrayList;

import org.solvelor.application.console.wfinstloghis.bean.WfInstLogHisForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 工作流实例关联信息历史模块测试类
 * <p>Title: 工作流实例关联信息历史模块测试类</p>
 * <p>Description: 工作流实例关联信息历史模块测试类</p>
 */
 
public class WfInstLogHisTest implements ITest {

  /**
   * Shared instance for the list and query checks; its form is never filled.
   */
  private WfInstLogHis wfinstloghis = null;
  
  public WfInstLogHisTest() {
     wfinstloghis = new WfInstLogHis();
  }

  public void register() 
  {  create_TEST();  //测试method: create()
      store_TEST();   //测试method: store()
      remove_TEST();        //测试method: remove()
      getAllWfInstLogHis_TEST(); //测试method: getAllWfInstLogHis()
  }
  
        public void create_TEST()
        { System.out.println("\n[开始测试] WfInstLogHis.create() 方法测试开始..");
          try
          {
            WfInstLogHisForm form = new WfInstLogHisForm();
            
                    // No wfinstid is set here, so the id of the new row is left to the form and
                    // DAO.
                    form.setWfid("wfid");
                    form.setInitoperid("initoperid");
                    form.setBegintime("begintime");
                    form.setEndtime("endtime");
                    form.setExpendcnt("expendcnt");
                    form.setWfinstcontext("wfinstcontext");
                    
                WfInstLogHis wfinstloghis = new WfInstLogHis(form);
                wfinstloghis.create();
            
            System.out.println("[测试成功] WfInstLogHis.create() 方法测试结束！");
          }
          catch(WfInstLogHisException te)
          {
            // The exception text is printed and swallowed, so register continues with the next
            // check.
            System.out.println("[测试失败] WfInstLogHis.create() 方法测试结束！\n" + te.toString());
          }
        }
        
        public void store_TEST()
        { System.out.println("\n[开始测试] WfInstLogHis.store() 方法测试开始..");
          try
          {
            WfInstLogHisForm form = new WfInstLogHisForm();
            
                    // Unlike create, store names the row by wfinstid along with every other field.
                    form.setWfinstid("wfinstid");
                    form.setWfid("wfid");
                    form.setInitoperid("initoperid");
                    form.setBegintime("begintime");
                    form.setEndtime("endtime");
                    form.setExpendcnt("expendcnt");
                    form.setWfinstcontext("wfinstcontext");
                    
                WfInstLogHis wfinstloghis = new WfInstLogHis(form);
                wfinstloghis.store();
            
            System.out.println("[测试成功] WfInstLogHis.store() 方法测试结束！");
          }
          catch(WfInstLogHisException te)
          {
            System.out.println("[测试失败] WfInstLogHis.store() 方法测试结束！\n" + te.toString());
          }
        }
        
        public void remove_TEST()
        { System.out.println("\n[开始测试] WfInstLogHis.remove() 方法测试开始..");
          try
          {
            WfInstLogHisForm form = new WfInstLogHisForm();
            // Remove needs only the id, so the other fields stay unset.
            form.setWfinstid("wfinstid");            
            WfInstLogHis wfinstloghis = new WfInstLogHis(form);
            wfinstloghis.remove();
            
            System.out.println("[测试成功] WfInstLogHis.remove() 方法测试结束！");
          }
          catch(WfInstLogHisException te)
          {
            System.out.println("[测试失败] WfInstLogHis.remove() 方法测试结束！\n" + te.toString());
          }
        }
        
        public void getAllWfInstLogHis_TEST()
        { System.out.println("\n[开始测试] WfInstLogHis.getAllWfInstLogHis() 方法测试开始..");
    	  
          try
          {
            // Each returned element is cast to WfInstLogHisForm; an element of any other type
            // would throw ClassCastException, which is not caught here.
            ArrayList al = wfinstloghis.getAllWfInstLogHis();
            for(int i=0; i<al.size(); i++)
            {
               WfInstLogHisForm wfinstloghisForm = (WfInstLogHisForm)al.get(i);
               // allowNull(false) is called on each row before its toString is printed.
               wfinstloghisForm.allowNull(false);
               System.out.println(wfinstloghisForm.toString());
            }
            System.out.println("[测试成功] WfInstLogHis.getAllWfInstLogHis() 方法测试结束！");
          }
          catch(WfInstLogHisException te)
          {
            System.out.println("[测试失败] WfInstLogHis.getAllWfInstLogHis() 方法测试结束！\n" + te.toString());
          }
        }
        
        public void getWfInstLogByUserId_TEST()
        { System.out.println("\n[开始测试] WfInstLogHis.getWfInstLogByUserId() 方法测试开始..");
          try
          {
            // Set this to an operator id to see that user's history rows; the query text is built
            // from it.
            String initoperid = "";
              
            ArrayList al = wfinstloghis.getWfInstLogByUserId(initoperid);
            for(int i=0; i<al.size(); i++)
            {
               WfInstLogHisForm wfinstloghisForm = (WfInstLogHisForm)al.get(i);
               wfinstloghisForm.allowNull(false);
               System.out.println(wfinstloghisForm.toString());
            }
            System.out.println("[测试成功] WfInstLogHis.getWfInstLogByUserId() 方法测试结束！");
          }
          catch(WfInstLogHisException te)
          {
            System.out.println("[测试失败] WfInstLogHis.getWfInstLogByUserId() 方法测试结束！\n" + te.toString());
          }
        }
        
        public void getWfInstLogHisByID_TEST()
        { System.out.println("\n[开始测试] WfInstLogHis.getWfInstLogHisByID() 方法测试开始..");
          try
          {
            // Set this to a wfinstid to print the history rows of that instance.
            String wfinstid = "";
              
            ArrayList al = wfinstloghis.getWfInstLogHisByID(wfinstid);
            for(int i=0; i<al.size(); i++)
            {
               WfInstLogHisForm wfinstloghisForm = (WfInstLogHisForm)al.get(i);
               wfinstloghisForm.allowNull(false);
               System.out.println(wfinstloghisForm.toString());
            }
            System.out.println("[测试成功] WfInstLogHis.getWfInstLogHisByID() 方法测试结束！");
          }
          catch(WfInstLogHisException te)
          {
            System.out.println("[测试失败] WfInstLogHis.getWfInstLogHisByID() 方法测试结束！\n" + te.toString());
          }
        }
        
        
  
  /**
   * 控制台方式调用方法
   * @param args String[] 命令行输入参数
   */
  public static void main(String[] args) {
     // Running the class prints results to standard output only; a failed check does not change
     // the exit status.
     WfInstLogHisTest wfinstloghistest = new WfInstLogHisTest();
     wfinstloghistest.register();
  }
}
