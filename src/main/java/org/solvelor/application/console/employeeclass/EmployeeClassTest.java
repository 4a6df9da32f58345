/*
 * Console test for EmployeeClass. Each _TEST method calls one EmployeeClass method and prints a
 * start line, then either a success line or a failure line with the exception text; it never
 * rethrows. main builds the test and calls register, which runs create, store, remove and
 * getAllEmployeeClass in that order through the DAO. Results are only printed, never asserted, so
 * a run passes or fails only by reading the output.
 */
package org.solvelor.application.console.employeeclass;

import java.util.ArrayList;

import org.solvelor.application.console.employeeclass.bean.EmployeeClassForm;
import org.solvelor.application.framework.base.test.ITest;

public class EmployeeClassTest implements ITest {

    /**
     * Shared instance holding an empty form, used by getAllEmployeeClass_TEST and the id-based
     * tests. The create, store and remove tests build their own instances.
     */
    private EmployeeClass employeeclass = null;

    public EmployeeClassTest() {
        employeeclass = new EmployeeClass();
    }

    /**
     * create, store and remove set the same two key values, so they act on the same pair in this
     * order. Each test catches its own EmployeeClassException, so one failure does not stop the
     * rest.
     */
    public void register() {
            create_TEST();
            store_TEST();
            remove_TEST();
            getAllEmployeeClass_TEST();
    }

    public void create_TEST() {
        System.out.println("\n[开始测试] EmployeeClass.create() 方法测试开始..");
        try {
            EmployeeClassForm form = new EmployeeClassForm();
            // These literal key values are repeated in store_TEST and remove_TEST.
            form.setEmpid("empid");
            form.setClassdtlid("classdtlid");
            // This local variable shadows the field, so the DAO is built from this form rather
            // than the empty one.
            EmployeeClass employeeclass = new EmployeeClass(form);
            employeeclass.create();
            System.out.println("[测试成功] EmployeeClass.create() 方法测试结束！");
        } catch (EmployeeClassException te) {
            // Only EmployeeClassException is caught here; a runtime exception would end register
            // and main.
            System.out.println("[测试失败] EmployeeClass.create() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void store_TEST() {
        System.out.println("\n[开始测试] EmployeeClass.store() 方法测试开始..");
        try {
            EmployeeClassForm form = new EmployeeClassForm();
            form.setEmpid("empid");
            form.setClassdtlid("classdtlid");
            // A new object again, so store gets its own DAO instead of reusing the one from
            // create_TEST.
            EmployeeClass employeeclass = new EmployeeClass(form);
            employeeclass.store();
            System.out.println("[测试成功] EmployeeClass.store() 方法测试结束！");
        } catch (EmployeeClassException te) {
            System.out.println("[测试失败] EmployeeClass.store() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void remove_TEST() {
        System.out.println("\n[开始测试] EmployeeClass.remove() 方法测试开始..");
        try {
            EmployeeClassForm form = new EmployeeClassForm();
            form.setEmpid("empid");
            form.setClassdtlid("classdtlid");
            EmployeeClass employeeclass = new EmployeeClass(form);
            employeeclass.remove();
            System.out.println("[测试成功] EmployeeClass.remove() 方法测试结束！");
        } catch (EmployeeClassException te) {
            System.out.println("[测试失败] EmployeeClass.remove() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void getAllEmployeeClass_TEST() {
        System.out.println("\n[开始测试] EmployeeClass.getAllEmployeeClass() 方法测试开始..");
        try {
            // Runs on the shared field instance, whose form was left empty by the no-arg
            // constructor.
            ArrayList al = employeeclass.getAllEmployeeClass();
            for (int i = 0; i < al.size(); i++) {
                // Each element is cast to EmployeeClassForm; any other type would throw a
                // ClassCastException, which the catch below does not handle.
                EmployeeClassForm employeeclassForm = (EmployeeClassForm) al.get(
                        i);
                employeeclassForm.allowNull(false);
                System.out.println(employeeclassForm.toString());
            }
            System.out.println("[测试成功] EmployeeClass.getAllEmployeeClass() 方法测试结束！");
        } catch (EmployeeClassException te) {
            System.out.println("[测试失败] EmployeeClass.getAllEmployeeClass() 方法测试结束！\n" +
                               te.toString());
        }
    }

    /**
     * register does not call this test or the ones below it; they run only when called directly.
     */
    public void getEmpByClassDetailId_TEST() {
        System.out.println("\n[开始测试] EmployeeClass.getEmpByClassDetailId() 方法测试开始..");
        try {
            String classdtlid = "";
            // The id passes through escapeSql into the WHERE clause of the view query.
            ArrayList al = employeeclass.getEmpByClassDetailId(classdtlid);
            for (int i = 0; i < al.size(); i++) {
                EmployeeClassForm employeeclassForm = (EmployeeClassForm) al.get(
                        i);
                employeeclassForm.allowNull(false);
                System.out.println(employeeclassForm.toString());
            }
            System.out.println("[测试成功] EmployeeClass.getEmpByClassDetailId() 方法测试结束！");
        } catch (EmployeeClassException te) {
            System.out.println("[测试失败] EmployeeClass.getEmpByClassDetailId() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void getClassByEmpId_TEST() {
        System.out.println("\n[开始测试] EmployeeClass.getClassByEmpId() 方法测试开始..");
        try {
            String empid = "";
            // Rows come back ordered by classsortseq.
            ArrayList al = employeeclass.getClassByEmpId(empid);
            for (int i = 0; i < al.size(); i++) {
                EmployeeClassForm employeeclassForm = (EmployeeClassForm) al.get(
                        i);
                employeeclassForm.allowNull(false);
                System.out.println(employeeclassForm.toString());
            }
            System.out.println("[测试成功] EmployeeClass.getClassByEmpId() 方法测试结束！");
        } catch (EmployeeClassException te) {
            System.out.println("[测试失败] EmployeeClass.getClassByEmpId() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void removeByEmpId_TEST() {
        System.out.println("\n[开始测试] EmployeeClass.removeByEmpId() 方法测试开始..");
        try {
            String empid = "";
            // This is a delete, not a read: it changes the adm_emp_classdtl table for the given
            // empid.
            employeeclass.removeByEmpId(empid);
            System.out.println("[测试成功] EmployeeClass.removeByEmpId() 方法测试结束！");
        } catch (EmployeeClassException te) {
            System.out.println("[测试失败] EmployeeClass.removeByEmpId() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void removeByClassId_TEST() {
        System.out.println("\n[开始测试] EmployeeClass.removeByClassId() 方法测试开始..");
        try {
            String classdtlid = "";
            employeeclass.removeByClassId(classdtlid);
            System.out.println("[测试成功] EmployeeClass.removeByClassId() 方法测试结束！");
        } catch (EmployeeClassException te) {
            System.out.println("[测试失败] EmployeeClass.removeByClassId() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void removeConnectByClassId_TEST() {
        System.out.println("\n[开始测试] EmployeeClass.removeConnectByClassId() 方法测试开始..");
        try {
            String classdtlid = "";
            // Runs the hierarchical delete, so links for the whole class subtree under the given
            // id are removed.
            employeeclass.removeConnectByClassId(classdtlid);
            System.out.println("[测试成功] EmployeeClass.removeConnectByClassId() 方法测试结束！");
        } catch (EmployeeClassException te) {
            System.out.println("[测试失败] EmployeeClass.removeConnectByClassId() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void removeByOperClassId_TEST() {
        System.out.println("\n[开始测试] EmployeeClass.removeByOperClassId() 方法测试开始..");
        try {
            String classdtlid = "";
            // The local variable is named classdtlid but is passed as the operclassid argument of
            // removeByOperClassId.
            employeeclass.removeByOperClassId(classdtlid);
            System.out.println("[测试成功] EmployeeClass.removeByOperClassId() 方法测试结束！");
        } catch (EmployeeClassException te) {
            System.out.println("[测试失败] EmployeeClass.removeByOperClassId() 方法测试结束！\n" +
                               te.toString());
        }
    }


    public static void main(String[] args) {
        EmployeeClassTest employeeclassTest = new EmployeeClassTest();
            // Runs only the four tests that register lists.
            employeeclassTest.register();
    }
}
