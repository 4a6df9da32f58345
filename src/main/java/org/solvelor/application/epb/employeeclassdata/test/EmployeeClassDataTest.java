/*
 * Runs console checks against EmployeeClassData's query and removal methods. Each _TEST method
 * prints a start banner and calls one method on the shared employeeClassData instance. List
 * results are printed row by row as EmployeeClassDataForm objects. It then prints a success line,
 * or a failure line with the exception text when EmployeeClassDataException is thrown. Only that
 * exception is caught, so any other runtime exception ends the run. The test methods share no
 * state besides the business object, so they can be called in any order once the object is
 * constructed.
 */
package org.solvelor.application.epb.employeeclassdata.test;

import java.util.ArrayList;

import org.solvelor.application.epb.employeeclassdata.EmployeeClassData;
import org.solvelor.application.epb.employeeclassdata.EmployeeClassDataException;
import org.solvelor.application.epb.employeeclassdata.bean.EmployeeClassDataForm;
import org.solvelor.application.framework.base.test.ITest;

public class EmployeeClassDataTest implements ITest
{

	/**
	 * Shared by every _TEST method and built once in the constructor, so all checks go through the
	 * same business object.
	 */
	private EmployeeClassData employeeClassData = null;

	/**
	 * @todo 构造函数
	 *
	 */
	public EmployeeClassDataTest()
	{
		employeeClassData =  new EmployeeClassData();
	}

	/**
	 * @todo 单元测试注册
	 *
	 */
	public void register()
	{

	}

	/**
	 * @todo EmployeeClassData.getAllEmployeeClassData()方法测试
	 */
	public void getAllEmployeeClassData_TEST()
	{
		System.out.println("\n[开始测试] employeeClassData.getAllEmployeeClassData() 方法测试开始..");
		try
		{
			// The list comes back untyped, so each element is cast below; a non-form element would
			// raise ClassCastException, which this catch does not handle.
			ArrayList al = employeeClassData.getAllEmployeeClassData();
			for(int i=0;i<al.size();i++)
			{
				EmployeeClassDataForm employeeclassdataForm = (EmployeeClassDataForm) al.get(i);
				// Set on every form before it is printed, so all rows are printed under the same
				// setting.
				employeeclassdataForm.allowNull(false);
				System.out.println(employeeclassdataForm.toString());
			}
			// Reached only when the call and all printing finish without
			// EmployeeClassDataException; an empty list also counts as success, with no rows
			// printed.
			System.out.println("[测试成功] employeeClassData.getAllEmployeeClassData() 方法测试结束！");
		}
		catch (EmployeeClassDataException te)
		{
			// The exception text follows a newline so it prints on its own line beneath the
			// failure banner.
			System.out.println("[测试失败] employeeClassData.getAllEmployeeClassData() 方法测试结束！\n"+te.toString());
		}
	}

	/**
	 * @todo employeeClassData.getAllEmployeeClassDataCount() 方法测试
	 */
	public void getAllEmployeeClassDataCount_TEST()
	{
		System.out.println("\n[开始测试] employeeClassData.getAllEmployeeClassDataCount() 方法测试开始..");
		try
		{
			// The count is printed exactly as returned, concatenated into the message without
			// parsing.
			System.out.println("统计所有人员与企业建模明细关联的结果为:"+employeeClassData.getAllEmployeeClassDataCount());
			System.out.println("[测试成功] employeeClassData.getAllEmployeeClassDataCount() 方法测试结束！");
		}
		catch (EmployeeClassDataException te)
		{
			System.out.println("[测试失败] employeeClassData.getAllEmployeeClassDataCount() 方法测试结束！\n"+te.toString());
		}
	}

	/**
	 * @todo EmployeeClassData.removeByEmpId() 方法测试
	 */
	public void removeByEmpId_TEST()
	{
		System.out.println("\n[开始测试] EmployeeClassData.removeByEmpId() 方法测试开始..");
		try
		{
            // The id is passed unchanged to removeByEmpId; set a real employee id here to target a
            // specific record.
            String empid = "";
			employeeClassData.removeByEmpId(empid);
			System.out.println("[测试成功] EmployeeClassData.removeByEmpId() 方法测试结束！");
		}
		catch (EmployeeClassDataException te)
		{
			System.out.println("[测试失败] EmployeeClassData.removeByEmpId() 方法测试结束！\n"+te.toString());
		}
	}

	/**
	 * @todo EmployeeClassData.getOperClassDataByEmployeeId() 方法测试
	 */
	public void getOperClassDataByEmployeeId_TEST()
	{
		System.out.println("\n[开始测试] EmployeeClassData.getOperClassDataByEmployeeId() 方法测试开始..");
		try
		{
            // Passed unchanged to the lookup; each matching row is then cast and printed as in
            // getAllEmployeeClassData_TEST.
            String empid = "";
			ArrayList al = employeeClassData.getOperClassDataByEmployeeId(empid);
			for(int i=0;i<al.size();i++)
			{
				EmployeeClassDataForm employeeclassdataForm = (EmployeeClassDataForm) al.get(i);
				employeeclassdataForm.allowNull(false);
				System.out.println(employeeclassdataForm.toString());
			}
			System.out.println("[测试成功] EmployeeClassData.getOperClassDataByEmployeeId() 方法测试结束！");
		}
		catch (EmployeeClassDataException te)
		{
			System.out.println("[测试失败] EmployeeClassData.getOperClassDataByEmployeeId() 方法测试结束！\n"+te.toString());
		}
	}

	/**
	 * @todo EmployeeClassData.getEmployeeByOperClassDataId() 方法测试
	 */
	public void getEmployeeByOperClassDataId_TEST()
	{
		System.out.println("\n[开始测试] EmployeeClassData.getEmployeeByOperClassDataId() 方法测试开始..");
		try
		{
            // The detail id is forwarded as-is, and results print the same way as the other list
            // checks.
            String classdtlid = "";
			ArrayList al = employeeClassData.getEmployeeByOperClassDataId(classdtlid);
			for(int i=0;i<al.size();i++)
			{
				EmployeeClassDataForm employeeclassdataForm = (EmployeeClassDataForm) al.get(i);
				employeeclassdataForm.allowNull(false);
				System.out.println(employeeclassdataForm.toString());
			}
			System.out.println("[测试成功] EmployeeClassData.getEmployeeByOperClassDataId() 方法测试结束！");
		}
		catch (EmployeeClassDataException te)
		{
			System.out.println("[测试失败] EmployeeClassData.getEmployeeByOperClassDataId() 方法测试结束！\n"+te.toString());
		}
	}

	/**
	 * @todo EmployeeClassData.removeByOperClassDataId() 方法测试
	 */
	public void removeByOperClassDataId_TEST()
	{
		System.out.println("\n[开始测试] EmployeeClassData.removeByOperClassDataId() 方法测试开始..");
		try
		{
            // The detail id goes straight to removeByOperClassDataId; success is reported only if
            // no EmployeeClassDataException is thrown.
            String classdtlid = "";
			employeeClassData.removeByOperClassDataId(classdtlid);
			System.out.println("[测试成功] EmployeeClassData.removeByOperClassDataId() 方法测试结束！");
		}
		catch (EmployeeClassDataException te)
		{
			System.out.println("[测试失败] EmployeeClassData.removeByOperClassDataId() 方法测试结束！\n"+te.toString());
		}
	}

	/**
	 * @todo EmployeeClassData.removeByOperClassId() 方法测试
	 */
	public void removeByOperClassId_TEST()
	{
		System.out.println("\n[开始测试] EmployeeClassData.removeByOperClassId() 方法测试开始..");
		try
		{
            // Forwarded unchanged to removeByOperClassId, so the id set here selects what the
            // removal acts on.
            String operclassid = "";
			employeeClassData.removeByOperClassId(operclassid);
			System.out.println("[测试成功] EmployeeClassData.removeByOperClassId() 方法测试结束！");
		}
		catch (EmployeeClassDataException te)
		{
			System.out.println("[测试失败] EmployeeClassData.removeByOperClassId() 方法测试结束！\n"+te.toString());
		}
	}

	/**
     * @param args the command line arguments
     */
    public static void main(String[] args)
	{
        new EmployeeClassDataTest().register();
    }
}
