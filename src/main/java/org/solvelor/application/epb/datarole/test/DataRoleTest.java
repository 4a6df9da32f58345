/*
 * Exercises the DataRole query and delete methods by hand, one test method per operation. Every
 * test method shares the single DataRole built in the constructor. Each test prints a start banner
 * and calls its operation with the id values held in local variables. The listing tests then print
 * every returned DataRoleForm. Each test ends by printing either a success banner or the
 * DataRoleException text. Nothing is asserted or rethrown, so the outcome is only visible on
 * standard output. The entry point builds one instance and calls register on it.
 */
package org.solvelor.application.epb.datarole.test;

import java.util.ArrayList;

import org.solvelor.application.epb.datarole.DataRole;
import org.solvelor.application.epb.datarole.DataRoleException;
import org.solvelor.application.epb.datarole.bean.DataRoleForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 数据权限与角色关系测试类
 */
public class DataRoleTest implements ITest {

  /**
   * DataRole
   */
  private DataRole dataRole = null;

  /**
   * DataRole
   */
  public DataRoleTest() {

    // Built once per test object, so every test method on the same instance calls through this one
    // DataRole.
    dataRole = new DataRole();

  }

  /**
   * main
   */
  public static void main(String[] args) {

    new DataRoleTest().register();

  }

  public void register() {

  }

  /**
   * getAllDataRole_TEST
   */
  public void getAllDataRole_TEST() {

    System.out.println("\n[开始测试] dataRole.getAllDataRole() 方法测试开始..");

    try {

      // The result is a raw ArrayList, so each element is cast to DataRoleForm below. An element
      // of another type raises ClassCastException, which the catch below does not handle.
      ArrayList al = dataRole.getAllDataRole();

      for (int i = 0; i < al.size(); i++) {

        DataRoleForm dataroleForm = (DataRoleForm) al.get(i);

        // The same allowNull(false) then toString sequence is used for every listed form in all
        // four listing tests.
        dataroleForm.allowNull(false);

        System.out.println(dataroleForm.toString());

      }

      // Reached after the whole list has been printed; an empty list prints no rows but still
      // reports success.
      System.out.println(
        "[测试成功] dataRole.getAllDataRole() 方法测试结束！");

    } catch (DataRoleException te) {

      // Only DataRoleException is caught. The failure is printed and the method returns normally,
      // so a caller cannot tell success from failure except by reading the output.
      System.out.println(
        "[测试失败] dataRole.getAllDataRole() 方法测试结束！\n" + te.toString());

    }

  }

  /**
   * getAllDataRoleCount_TEST
   */
  public void getAllDataRoleCount_TEST() {

    System.out.println(
      "\n[开始测试] dataRole.getAllDataRoleCount() 方法测试开始..");

    try {

      // The count is appended to the message exactly as DataRole returns it, without any parsing.
      System.out.println("统计所有数据权限与角色的关系的结果为:"
                         + dataRole.getAllDataRoleCount());

      System.out.println(
        "[测试成功] dataRole.getAllDataRoleCount() 方法测试结束！");

    } catch (DataRoleException te) {

      System.out.println(
        "[测试失败] dataRole.getAllDataRoleCount() 方法测试结束！\n" +
        te.toString());

    }
  }

  /**
   * removeByDataId_TEST
   */
  public void removeByDataId_TEST() {

    System.out.println(
      "\n[开始测试] DataRole.removeByDataId() 方法测试开始..");

    try {

      // 数据ID
      String dataId = "";

      // The id comes straight from the local variable above; fill it in before a run, since the
      // test passes it through unchanged.
      dataRole.removeByDataId(dataId);

      System.out.println(
        "[测试成功] DataRole.removeByDataId() 方法测试结束！");

    } catch (DataRoleException te) {

      System.out.println(
        "[测试失败] DataRole.removeByDataId() 方法测试结束！\n" +
        te.toString());

    }
  }

  /**
   * remove_TEST
   */
  public void remove_TEST() {

    System.out.println("\n[开始测试] DataRole.remove() 方法测试开始..");

    try {
      // 角色ID
      String roleId = "";
      // 数据来源
      String sourceType = "";

      // Argument order is roleId first, then sourceType.
      dataRole.remove(roleId,sourceType);

      System.out.println("[测试成功] DataRole.remove() 方法测试结束！");

    } catch (DataRoleException te) {

      System.out.println(
        "[测试失败] DataRole.remove() 方法测试结束！\n" + te.toString());

    }
  }

  /**
   * removeByRoleId_TEST
   */
  public void removeByRoleId_TEST() {

    System.out.println(
      "\n[开始测试] DataRole.removeByRoleId() 方法测试开始..");

    try {

      // 角色ID
      String roleId = "";

      dataRole.removeByRoleId(roleId);

      System.out.println(
        "[测试成功] DataRole.removeByRoleId() 方法测试结束！");

    } catch (DataRoleException te) {

      System.out.println(
        "[测试失败] DataRole.removeByRoleId() 方法测试结束！\n" +
        te.toString());

    }
  }

  /**
   * removeByDataIdAndRoleId_TEST
   */
  public void removeByDataIdAndRoleId_TEST() {

    System.out.println(
      "\n[开始测试] DataRole.removeByDataIdAndRoleId() 方法测试开始..");

    try {
      // 数据ID
      String dataId = "";
      // 角色ID
      String roleId = "";

      // Argument order is dataId first, then roleId.
      dataRole.removeByDataIdAndRoleId(dataId ,roleId );

      System.out.println(
        "[测试成功] DataRole.removeByDataIdAndRoleId() 方法测试结束！");

    } catch (DataRoleException te) {

      System.out.println(
        "[测试失败] DataRole.removeByDataIdAndRoleId() 方法测试结束！\n" +
        te.toString());

    }
  }

  /**
   * getDataroleByID_TEST
   */
  public void getDataroleByID_TEST() {

    System.out.println(
      "\n[开始测试] DataRole.getDataroleByID() 方法测试开始..");

    try {
      // 数据ID
      String dataId = "";
      // 角色ID
      String roleId = "";
      // 数据来源
      String sourceType = "";

      // Arguments go in the order dataId, roleId, sourceType; the results are listed the same way
      // as in getAllDataRole_TEST.
      ArrayList al = dataRole.getDataroleByID(dataId,roleId,sourceType);

      for (int i = 0; i < al.size(); i++) {

        DataRoleForm dataroleForm = (DataRoleForm) al.get(i);

        dataroleForm.allowNull(false);

        System.out.println(dataroleForm.toString());

      }

      System.out.println(
        "[测试成功] DataRole.getDataroleByID() 方法测试结束！");

    } catch (DataRoleException te) {

      System.out.println(
        "[测试失败] DataRole.getDataroleByID() 方法测试结束！\n" +
        te.toString());

    }
  }

  /**
   * getRoleByDataId_TEST
   */
  public void getRoleByDataId_TEST() {

    System.out.println(
      "\n[开始测试] DataRole.getRoleByDataId() 方法测试开始..");

    try {
      // 数据ID
      String dataId = "";

      ArrayList al = dataRole.getRoleByDataId(dataId);

      for (int i = 0; i < al.size(); i++) {

        DataRoleForm dataroleForm = (DataRoleForm) al.get(i);

        dataroleForm.allowNull(false);

        System.out.println(dataroleForm.toString());

      }

      System.out.println(
        "[测试成功] DataRole.getRoleByDataId() 方法测试结束！");

    } catch (DataRoleException te) {

      System.out.println(
        "[测试失败] DataRole.getRoleByDataId() 方法测试结束！\n" +
        te.toString());

    }
  }

  /**
   * getDataByRoleId_TEST
   */
  public void getDataByRoleId_TEST() {

    System.out.println(
      "\n[开始测试] DataRole.getDataByRoleId() 方法测试开始..");

    try {
      // 角色ID
      String roleId = "";

      // 数据来源
      String sourceType = "";


      // Argument order is roleId first, then sourceType, the same pairing as remove_TEST.
      ArrayList al = dataRole.getDataByRoleId(roleId, sourceType);

      for (int i = 0; i < al.size(); i++) {

        DataRoleForm dataroleForm = (DataRoleForm) al.get(i);

        dataroleForm.allowNull(false);

        System.out.println(dataroleForm.toString());

      }

      System.out.println(
        "[测试成功] DataRole.getDataByRoleId() 方法测试结束！");

    } catch (DataRoleException te) {

      System.out.println(
        "[测试失败] DataRole.getDataByRoleId() 方法测试结束！\n" +
        te.toString());

    }
  }

  /**
   * removeBydataIdAndRoleIds_TEST
   */
  public void removeBydataIdAndRoleIds_TEST() {

    System.out.println(
      "\n[开始测试] DataRole.removeBydataIdAndRoleIds() 方法测试开始..");

    try {
      // 数据ID
      String dataId = "";

       // 角色ID
      String roleId = "";

      // A single roleId string is passed, even though the method name refers to several role ids.
      dataRole.removeBydataIdAndRoleIds(dataId, roleId);

      System.out.println(
        "[测试成功] DataRole.removeBydataIdAndRoleIds() 方法测试结束！");

    } catch (DataRoleException te) {

      System.out.println(
        "[测试失败] DataRole.removeBydataIdAndRoleIds() 方法测试结束！\n" +
        te.toString());
    }
  }

}
