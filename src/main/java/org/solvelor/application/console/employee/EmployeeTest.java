/*
 * Runs the Employee class's create, store, remove and query methods one at a time from the
 * console, printing a start line and then a success or failure line for each. Write tests fill a
 * fresh EmployeeForm, wrap it in a new Employee and call the write method. Query tests call the
 * shared employee field and print every returned record. Only EmployeeException is reported as a
 * failure; any other exception leaves the test method. main only calls register(), whose body is
 * empty, so a _TEST method runs only when it is called directly.
 */
package org.solvelor.application.console.employee;

import java.util.ArrayList;

import org.solvelor.application.console.employee.bean.EmployeeForm;
import org.solvelor.application.framework.base.test.ITest;

public class EmployeeTest implements ITest {
	/**
	 * Built once, with the no-argument constructor, and used only by the query tests; the create,
	 * store and remove tests declare a local of the same name instead.
	 */
	private Employee employee = null;

	public EmployeeTest() {
		employee = new Employee();
	}

	/**
	 * Empty body; this is the only method main invokes.
	 */
	public void register() {
	}

	/**
	 * create() 方法测试.
	 */
	public void create_TEST() {
		System.out.println("\n[开始测试] Employee.create() 方法测试开始..");
		try {
            // Each of the fifteen bean fields gets a string equal to its own property name, so a
            // written row shows which setter supplied each column.
            EmployeeForm form = new EmployeeForm();
            form.setEmpid("empid");
            form.setEmpnm("empnm");
            form.setGender("gender");
            form.setOtel1("otel1");
            form.setOtel2("otel2");
            form.setOemail("oemail");
            form.setPostaddr("postaddr");
            form.setPostcode("postcode");
            form.setFoxno("foxno");
            form.setMobileno("mobileno");
            form.setMsngacctno("msngacctno");
            form.setCacode("cacode");
            form.setEmptpid("emptpid");
            form.setSortseq("sortseq");
            form.setEmporgtpid("emporgtpid");
            // This local hides the shared field, so create() runs on the form's data and the
            // shared instance is untouched.
            Employee employee = new Employee(form);
			employee.create();
			System.out.println("[测试成功] Employee.create() 方法测试结束！");
		} catch (EmployeeException te) {
			// A failure prints the exception text and the test returns normally, so later tests
			// still run when they are called in sequence.
			System.out.println("[测试失败] Employee.create() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * store() 方法测试.
	 */
	public void store_TEST() {
		System.out.println("\n[开始测试] Employee.store() 方法测试开始..");
		try {
            // Same fifteen values as the create test, so a store right after a create writes
            // identical data.
            EmployeeForm form = new EmployeeForm();
            form.setEmpid("empid");
            form.setEmpnm("empnm");
            form.setGender("gender");
            form.setOtel1("otel1");
            form.setOtel2("otel2");
            form.setOemail("oemail");
            form.setPostaddr("postaddr");
            form.setPostcode("postcode");
            form.setFoxno("foxno");
            form.setMobileno("mobileno");
            form.setMsngacctno("msngacctno");
            form.setCacode("cacode");
            form.setEmptpid("emptpid");
            form.setSortseq("sortseq");
            form.setEmporgtpid("emporgtpid");
            Employee employee = new Employee(form);
			employee.store();
			System.out.println("[测试成功] Employee.store() 方法测试结束！");
		} catch (EmployeeException te) {
			System.out.println("[测试失败] Employee.store() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * remove() 方法测试.
	 */
	public void remove_TEST() {
		System.out.println("\n[开始测试] Employee.remove() 方法测试开始..");
		try {
            EmployeeForm form = new EmployeeForm();
            // Only the id is set; every other form field stays at the bean's default.
            form.setEmpid("empid");
            Employee employee = new Employee(form);
			employee.remove();
			System.out.println("[测试成功] Employee.remove() 方法测试结束！");
		} catch (EmployeeException te) {
			System.out.println("[测试失败] Employee.remove() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * getAllEmployee() 方法测试.
	 */
	public void getAllEmployee_TEST() {
		System.out.println("\n[开始测试] Employee.getAllEmployee() 方法测试开始..");
		try {
			// The list is raw, and each element is cast to EmployeeForm, so an element of any
			// other type throws ClassCastException, which this catch does not handle.
			ArrayList al = employee.getAllEmployee();
			for (int i=0;i<al.size();i++) {
                EmployeeForm employeeForm = (EmployeeForm)al.get(i); // 将执行形成的每一条名为为employeeForm的记录重新赋值。
                // Set on each record before printing, since toString reads every field through the
                // form's getters.
                employeeForm.allowNull(false);
                System.out.println(employeeForm.toString());
			}
			System.out.println("[测试成功] Employee.getAllEmployee() 方法测试结束！");
		} catch (EmployeeException te) {
			System.out.println("[测试失败] Employee.getAllEmployee() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * getEmployeeByUserId() 方法测试.
	 */
	public void getEmployeeByUserId_TEST() {
		System.out.println("\n[开始测试] Employee.getEmployeeByUserId() 方法测试开始..");
		try {
            String empid = "";
			// The lookup argument is a fixed literal, so the printed rows depend only on what
			// Employee returns for it.
			ArrayList al = employee.getEmployeeByUserId(empid);
			for (int i=0;i<al.size();i++) {
                EmployeeForm employeeForm = (EmployeeForm)al.get(i); // 将执行形成的每一条名为为employeeForm的记录重新赋值。
                employeeForm.allowNull(false);
                System.out.println(employeeForm.toString());
			}
			System.out.println("[测试成功] Employee.getEmployeeByUserId() 方法测试结束！");
		} catch (EmployeeException te) {
			System.out.println("[测试失败] Employee.getEmployeeByUserId() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * searchEmployee() 方法测试.
	 */
	public void searchEmployee_TEST() {
		System.out.println("\n[开始测试] Employee.searchEmployee() 方法测试开始..");
		try {
            String empnm = "";
			ArrayList al = employee.searchEmployee(empnm);
			for (int i=0;i<al.size();i++) {
                EmployeeForm employeeForm = (EmployeeForm)al.get(i); // 将执行形成的每一条名为为employeeForm的记录重新赋值。
                employeeForm.allowNull(false);
                System.out.println(employeeForm.toString());
			}
			System.out.println("[测试成功] Employee.searchEmployee() 方法测试结束！");
		} catch (EmployeeException te) {
			System.out.println("[测试失败] Employee.searchEmployee() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * getEmployeeById() 方法测试.
	 */
	public void getEmployeeById_TEST() {
		System.out.println("\n[开始测试] Employee.getEmployeeById() 方法测试开始..");
		try {
            String empid = "";
			ArrayList al = employee.getEmployeeById(empid);
			for (int i=0;i<al.size();i++) {
                EmployeeForm employeeForm = (EmployeeForm)al.get(i); // 将执行形成的每一条名为为employeeForm的记录重新赋值。
                employeeForm.allowNull(false);
                System.out.println(employeeForm.toString());
			}
			System.out.println("[测试成功] Employee.getEmployeeById() 方法测试结束！");
		} catch (EmployeeException te) {
			System.out.println("[测试失败] Employee.getEmployeeById() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * searchEmployeeByEmptpid() 方法测试.
	 */
	public void searchEmployeeByEmptpid_TEST() {
		System.out.println("\n[开始测试] Employee.searchEmployeeByEmptpid() 方法测试开始..");
		try {
            String empnm = "";
            String emptpid = "";
			// Arguments go in this order: name first, then type id.
			ArrayList al = employee.searchEmployeeByEmptpid(empnm, emptpid);
			for (int i=0;i<al.size();i++) {
                EmployeeForm employeeForm = (EmployeeForm)al.get(i); // 将执行形成的每一条名为为employeeForm的记录重新赋值。
                employeeForm.allowNull(false);
                System.out.println(employeeForm.toString());
			}
			System.out.println("[测试成功] Employee.searchEmployeeByEmptpid() 方法测试结束！");
		} catch (EmployeeException te) {
			System.out.println("[测试失败] Employee.searchEmployeeByEmptpid() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * getEmpCount() 方法测试.
	 */
	public void getEmpCount_TEST() {
		System.out.println("\n[开始测试] Employee.getEmpCount() 方法测试开始..");
		try {
            String emptpid = "";
			ArrayList al = employee.getEmpCount(emptpid);
			// Prints only the first element; an empty result makes get(0) throw
			// IndexOutOfBoundsException, which is not caught here.
			System.out.println("返回单一格式记录： " + al.get(0));
			System.out.println("[测试成功] Employee.getEmpCount() 方法测试结束！");
		} catch (EmployeeException te) {
			System.out.println("[测试失败] Employee.getEmpCount() 方法测试结束！\n"
					+ te.toString());
		}
	}

    /**
     * 主方法入口.
     * 
     * @param args
     */
    public static void main(String[] args) {
        // Entry point; it constructs the harness, which also builds the shared Employee, and calls
        // register().
        new EmployeeTest().register();
    }
}
