/*
 * Runs WorkAgent operations and prints a start line plus either a success line or the exception
 * text for each, without asserting. register runs create, store, remove and then the full listing,
 * in that order. The three lookup checks are not registered, so main does not run them. The write
 * checks each build their own WorkAgent from a new form, while the read checks share the one made
 * in the constructor.
 */
package org.solvelor.application.console.workagent;

import java.util.ArrayList;

import org.solvelor.application.console.workagent.bean.WorkAgentForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 工作代理测试类
 */
public class WorkAgentTest implements ITest {

  /**
   * 工作代理对象
   */
  private WorkAgent workagent = null;

  /**
   * 空构造子
   */
  public WorkAgentTest() {
    // This field is used only by the read checks; create_TEST, store_TEST and remove_TEST declare
    // a local workagent that shadows it.
    workagent = new WorkAgent();
  }

  public void register() {
    // Each step uses its own form, so store and remove act on agentid "agentid" whatever create
    // inserted; the listing then prints what remains.
    create_TEST();
    store_TEST();
    remove_TEST();
    getAllWorkAgent_TEST();
  }

  /**
   *
   * 测试方法:创建工作代理
   */
  public void create_TEST() {
    System.out.println("\n" + "[开始测试] WorkAgent.create() 方法测试开始..");
    try {
            WorkAgentForm form = new WorkAgentForm();
            // Every field is set to its own name as text; agentid is left unset, unlike in
            // store_TEST.
            form.setAgentoperid("agentoperid");
            form.setBegintime("begintime");
            form.setEndtime("endtime");
            form.setEnabled("enabled");
            form.setAgentseq("agentseq");
            form.setOperid("operid");
            WorkAgent workagent = new WorkAgent(form);
            workagent.create();
      System.out.println("[测试成功] WorkAgent.create() 方法测试结束！");
    }
    catch (WorkAgentException te) {
      System.out.println("[测试失败] WorkAgent.create() 方法测试结束！" + "\n" + te.toString());
    }
  }

  /**
   *
   * 测试方法:更新工作代理
   */
  public void store_TEST() {
    System.out.println("\n" + "[开始测试] WorkAgent.store() 方法测试开始..");
    try {
            WorkAgentForm form = new WorkAgentForm();
            // Sets agentid plus the six fields create_TEST sets, so store receives a complete form
            // with agentid "agentid".
            form.setAgentid("agentid");
            form.setAgentoperid("agentoperid");
            form.setBegintime("begintime");
            form.setEndtime("endtime");
            form.setEnabled("enabled");
            form.setAgentseq("agentseq");
            form.setOperid("operid");
            WorkAgent workagent = new WorkAgent(form);
            workagent.store();
      System.out.println("[测试成功] WorkAgent.store() 方法测试结束！");
    }
    catch (WorkAgentException te) {
      System.out.println("[测试失败] WorkAgent.store() 方法测试结束！" + "\n" + te.toString());
    }
  }

  /**
   *
   * 测试方法:删除工作代理
   */
  public void remove_TEST() {
    System.out.println("\n" + "[开始测试] WorkAgent.remove() 方法测试开始..");
    try {
            WorkAgentForm form = new WorkAgentForm();
            // Only agentid is set before remove; the other fields keep the new form's defaults.
            form.setAgentid("agentid");
            WorkAgent workagent = new WorkAgent(form);
            workagent.remove();
      System.out.println("[测试成功] WorkAgent.remove() 方法测试结束！");
    }
    catch (WorkAgentException te) {
      System.out.println("[测试失败] WorkAgent.remove() 方法测试结束！" + "\n" + te.toString());
    }
  }

  /**
   * 测试方法:获取Record表中所有记录of workagent
   */
  public void getAllWorkAgent_TEST() {
    System.out.println("\n" + "[开始测试] WorkAgent.getAllWorkAgent() 方法测试开始..");
    try {
      ArrayList al = workagent.getAllWorkAgent();
      for (int i = 0; i < al.size(); i++) {
        WorkAgentForm workagentForm = (WorkAgentForm) al.get(i);
        // A row that is not a WorkAgentForm would throw ClassCastException, which the
        // WorkAgentException catch does not handle.
        workagentForm.allowNull(false);
        System.out.println(workagentForm.toString());
      }
      System.out.println("[测试成功] WorkAgent.getAllWorkAgent() 方法测试结束！");
    }
    catch (WorkAgentException te) {
      System.out.println("[测试失败] WorkAgent.getAllWorkAgent() 方法测试结束！" + "\n" + te.toString());
    }
  }

  /**
   * 测试方法:通过工作代理编号(agentid)获得相应的工作代理(v_adm_workagent)with agentid(String) of WorkAgent
   */
  public void getWorkAgentByAgentId_TEST() {
    System.out.println("\n" + "[开始测试] WorkAgent.getWorkAgentByAgentId() 方法测试开始..");
    try {
      // An empty agentid produces the filter agentid = '', so only rows matching an empty id are
      // printed.
      String agentid ="";
      ArrayList al = workagent.getWorkAgentByAgentId(agentid);
      for (int i = 0; i < al.size(); i++) {
        WorkAgentForm workagentForm = (WorkAgentForm) al.get(i);
        workagentForm.allowNull(false);
        System.out.println(workagentForm.toString());
      }
      System.out.println("[测试成功] WorkAgent.getWorkAgentByAgentId() 方法测试结束！");
    }
    catch (WorkAgentException te) {
      System.out.println("[测试失败] WorkAgent.getWorkAgentByAgentId() 方法测试结束！" + "\n" + te.toString());
    }
  }

  /**
   * 测试方法:通过被代理人编号(agentoperid)，(enabled)获得相应的工作代理(v_adm_workagent)with agentoperid(String)，enabled(String) of WorkAgent
   */
  public void getWorkAgentByAgentOperId_TEST() {
    System.out.println("\n" + "[开始测试] WorkAgent.getWorkAgentByAgentOperId() 方法测试开始..");
    try {
      String agentoperid ="";
      // enabled "" drops the enabled filter, so this lists every row matching agentoperid = ''.
      String enabled ="";
      ArrayList al = workagent.getWorkAgentByAgentOperId(agentoperid, enabled);
      for (int i = 0; i < al.size(); i++) {
        WorkAgentForm workagentForm = (WorkAgentForm) al.get(i);
        workagentForm.allowNull(false);
        System.out.println(workagentForm.toString());
      }
      System.out.println("[测试成功] WorkAgent.getWorkAgentByAgentOperId() 方法测试结束！");
    }
    catch (WorkAgentException te) {
      System.out.println("[测试失败] WorkAgent.getWorkAgentByAgentOperId() 方法测试结束！" + "\n" + te.toString());
    }
  }

  /**
   * 测试方法:通过执指定所有代理人编号(operid),(enabled)获得相应的工作代理(operid)with operid(String),enabled(String) of WorkAgent
   */
  public void getWorkAgentByOperId_TEST() {
    System.out.println("\n" + "[开始测试] WorkAgent.getWorkAgentByOperId() 方法测试开始..");
    try {
      // Arguments are passed as (enabled, operid) to match the method's order; with enabled ""
      // only operid = '' is applied.
      String enabled ="";
      String operid ="";
      ArrayList al = workagent.getWorkAgentByOperId(enabled, operid);
      for (int i = 0; i < al.size(); i++) {
        WorkAgentForm workagentForm = (WorkAgentForm) al.get(i);
        workagentForm.allowNull(false);
        System.out.println(workagentForm.toString());
      }
      System.out.println("[测试成功] WorkAgent.getWorkAgentByOperId() 方法测试结束！");
    }
    catch (WorkAgentException te) {
      System.out.println("[测试失败] WorkAgent.getWorkAgentByOperId() 方法测试结束！" + "\n" + te.toString());
    }
  }

  /**
   * 测试注册程序
   * @param args String[]
   */
  public static void main(String[] args) {
    new WorkAgentTest().register();
  }

}
