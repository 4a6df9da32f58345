/*
 * Provides console checks for the OperClassData query, count and delete methods, all sharing one
 * OperClassData instance created in the constructor. The list-returning tests follow one path:
 * print a start banner, call the method with fixed arguments, cast each element to
 * OperClassDataForm, call allowNull(false) on it and print its toString, then print a success
 * line. The count tests print the returned value instead, and the delete test prints only the
 * outcome. In every test an OperClassDataException is caught and reported as a failure line with
 * the exception text, so that exception does not escape the test method.
 */
package org.solvelor.application.epb.operclassdata.test;

import java.util.ArrayList;

import org.solvelor.application.epb.operclassdata.OperClassData;
import org.solvelor.application.epb.operclassdata.OperClassDataException;
import org.solvelor.application.epb.operclassdata.bean.OperClassDataForm;
import org.solvelor.application.framework.base.test.ITest;

public class OperClassDataTest implements ITest {

	/**
	 * Shared by all test methods and assigned once in the constructor, so each test runs against
	 * the same instance.
	 */
	private OperClassData operClassData = null;

	public OperClassDataTest() {
		operClassData = new OperClassData();
	}

	public void register() {
	}

	/**
	 * 获得所有操作类别数据。
	 * 
	 */
	public void getAllOperClassData_TEST() {

		System.out.println("\n[开始测试] operClassData.getAllOperClassData() 方法测试开始..");

		try {

			// The result is used only for iteration, so an empty list prints no forms but still
			// reaches the success line.
			ArrayList al = operClassData.getAllOperClassData();
			for (int i = 0; i < al.size(); i++) {
				// The cast assumes every element is an OperClassDataForm; another type raises
				// ClassCastException, which the OperClassDataException handler does not catch.
				OperClassDataForm operclassdataForm = (OperClassDataForm) al
						.get(i);
				// 设置基本bean中的allowNull属性为false
				operclassdataForm.allowNull(false);
				// Printing comes after allowNull, so the text is produced with that setting
				// already applied to the form.
				System.out.println(operclassdataForm.toString());
			}

			System.out
					.println("[测试成功] operClassData.getAllOperClassData() 方法测试结束！");
		}

		catch (OperClassDataException te) {
			System.out
					.println("[测试失败] operClassData.getAllOperClassData() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * 统计是所有操作类别数据的结果功能测试；
	 * 
	 */
	public void getAllOperClassDataCount_TEST() {
		System.out
				.println("\n[开始测试] operClassData.getAllOperClassDataCount() 方法测试开始..");
		try {
			// String concatenation converts whatever type the count method returns, so this line
			// works unchanged for any return type.
			System.out.println("统计所有企业建模明细的结果为:"
					+ operClassData.getAllOperClassDataCount());
			// Reached only when the count call returns normally; the printed value is not checked
			// against any expected number.
			System.out
					.println("[测试成功] operClassData.getAllOperClassDataCount() 方法测试结束！");
		}

		catch (OperClassDataException te) {
			System.out
					.println("[测试失败] operClassData.getAllOperClassDataCount() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * 得到按顺序排列的企业建模明细信息。 
	 * 
	 */
	public void getOperClassDataOrderBySequence_TEST() {
		System.out
				.println("\n[开始测试] OperClassData.getOperClassDataOrderBySequence() 方法测试开始..");

		try  {

			// The forms print in exactly the order the returned list holds; nothing here sorts
			// them.
			ArrayList al = operClassData.getOperClassDataOrderBySequence();
			for (int i = 0; i < al.size(); i++) {
				OperClassDataForm operclassdataForm = (OperClassDataForm) al
						.get(i);
				// 设置基本bean中的allowNull属性为false
				operclassdataForm.allowNull(false);
				System.out.println(operclassdataForm.toString());
			}

			System.out
					.println("[测试成功] OperClassData.getOperClassDataOrderBySequence() 方法测试结束！");
		}

		catch (OperClassDataException te) {
			// Only OperClassDataException is handled here; any other exception thrown by the call
			// propagates out of the test method.
			System.out
					.println("[测试失败] OperClassData.getOperClassDataOrderBySequence() 方法测试结束！\n"
							+ te.toString());

		}

	}

	/**
	 * 根据下属关系类别得到按下属关系类别（按大小升序）的信息。
	 * 
	 */
	public void getOperClassDataByOperClassCode_TEST() {
		System.out
				.println("\n[开始测试] OperClassData.getOperClassDataByOperClassCode() 方法测试开始..");

		try  {
			// Fixed input value; covering another code means editing this literal.
			String operclasscd = "";
			ArrayList al = operClassData
					.getOperClassDataByOperClassCode(operclasscd);
			for (int i = 0; i < al.size(); i++) {
				OperClassDataForm operclassdataForm = (OperClassDataForm) al
						.get(i);
				// 设置基本bean中的allowNull属性为false
				operclassdataForm.allowNull(false);
				System.out.println(operclassdataForm.toString());
			}

			System.out
					.println("[测试成功] OperClassData.getOperClassDataByOperClassCode() 方法测试结束！");
		}

		catch (OperClassDataException te) {
			System.out
					.println("[测试失败] OperClassData.getOperClassDataByOperClassCode() 方法测试结束！\n"
							+ te.toString());

		}

	}

	/**
	 * 根据上级ID得到企业建模明细信息。
	 * 
	 */
	public void getOperClassDataByPId_TEST() {
		System.out
				.println("\n[开始测试] OperClassData.getOperClassDataByPId() 方法测试开始..");

		try  {
			// The parent id is a fixed literal with no parameterisation, so each run repeats the
			// same lookup.
			String pClassdtlid = "";
			ArrayList al = operClassData.getOperClassDataByPId(pClassdtlid);
			for (int i = 0; i < al.size(); i++) {
				OperClassDataForm operclassdataForm = (OperClassDataForm) al
						.get(i);
				// 设置基本bean中的allowNull属性为false
				operclassdataForm.allowNull(false);
				System.out.println(operclassdataForm.toString());
			}

			System.out
					.println("[测试成功] OperClassData.getOperClassDataByPId() 方法测试结束！");
		}

		catch (OperClassDataException te) {
			System.out
					.println("[测试失败] OperClassData.getOperClassDataByPId() 方法测试结束！\n"
							+ te.toString());

		}

	}

	/**
	 * 根据操作类别ID得到操作类别信息
	 * 
	 */
	public void getOperClassDataByOperClassId_TEST() {
		System.out
				.println("\n[开始测试] OperClassData.getOperClassDataByOperClassId() 方法测试开始..");

		try  {
			// This id lookup returns a list, so it goes through the same cast-and-print loop as
			// the multi-row queries.
			String operclassid = "";
			ArrayList al = operClassData
					.getOperClassDataByOperClassId(operclassid);
			for (int i = 0; i < al.size(); i++) {
				OperClassDataForm operclassdataForm = (OperClassDataForm) al
						.get(i);
				// 设置基本bean中的allowNull属性为false
				operclassdataForm.allowNull(false);
				System.out.println(operclassdataForm.toString());
			}

			System.out
					.println("[测试成功] OperClassData.getOperClassDataByOperClassId() 方法测试结束！");
		}

		catch (OperClassDataException te) {
			System.out
					.println("[测试失败] OperClassData.getOperClassDataByOperClassId() 方法测试结束！\n"
							+ te.toString());

		}

	}

	/**
	 * 根据操作类别ID和处理函数ID得到操作类别信息
	 * 
	 */
	public void getOperClassDataByOperClassIdAndCalfunid_TEST() {
		System.out
				.println("\n[开始测试] OperClassData.getOperClassDataByOperClassIdAndCalfunid() 方法测试开始..");

		try  {
			// Both literals go to the call in this order: operclassid first, then calfunid.
			String operclassid = "";
			String calfunid = "";
			ArrayList al = operClassData.getOperClassDataByOperClassIdAndCalfunid(
					operclassid, calfunid);
			for (int i = 0; i < al.size(); i++) {
				OperClassDataForm operclassdataForm = (OperClassDataForm) al
						.get(i);
				// 设置基本bean中的allowNull属性为false
				operclassdataForm.allowNull(false);
				System.out.println(operclassdataForm.toString());
			}

			System.out
					.println("[测试成功] OperClassData.getOperClassDataByOperClassIdAndCalfunid() 方法测试结束！");
		}

		catch (OperClassDataException te) {
			System.out
					.println("[测试失败] OperClassData.getOperClassDataByOperClassIdAndCalfunid() 方法测试结束！\n"
							+ te.toString());

		}

	}

	/**
	 * 根据企业建模种类和可用性得到所有企业建模明细的结果结果功能测试
	 * 
	 */
	public void getOperClassDataCountByOperClassIdAndEnabled_TEST() {
		System.out
				.println("\n[开始测试] OperClassData.getOperClassDataCountByOperClassIdAndEnabled() 方法测试开始..");

		try  {
			String operclassid = "";
			String enabled = "";
			// Unlike getAllOperClassDataCount, this count is received as a String and printed as
			// returned, without parsing.
			String count = operClassData.getOperClassDataCountByOperClassIdAndEnabled(
					operclassid, enabled);
			System.out.println("根据企业建模种类和可用性得到所有企业建模明细的结果为:： " + count);
			System.out
					.println("[测试成功] OperClassData.getOperClassDataCountByOperClassIdAndEnabled() 方法测试结束！");
		}

		catch (OperClassDataException te) {
			System.out
					.println("[测试失败] OperClassData.getOperClassDataCountByOperClassIdAndEnabled() 方法测试结束！\n"
							+ te.toString());

		}

	}

	/**
	 * 根据下属关系类别和操作类别ID得到企业建模明细信息
	 * 
	 */
	public void getOperClassDataByClasstpAndOperClassId_TEST() {
		System.out
				.println("\n[开始测试] OperClassData.getOperClassDataByClasstpAndOperClassId() 方法测试开始..");

		try  {
			String classtp = "";
			String operclassid = "";
			// The argument order is classtp then operclassid, matching the order the variables are
			// declared above.
			ArrayList al = operClassData
					.getOperClassDataByClasstpAndOperClassId(classtp, operclassid);
			for (int i = 0; i < al.size(); i++) {
				OperClassDataForm operclassdataForm = (OperClassDataForm) al
						.get(i);
				// 设置基本bean中的allowNull属性为false
				operclassdataForm.allowNull(false);
				System.out.println(operclassdataForm.toString());
			}

			System.out
					.println("[测试成功] OperClassData.getOperClassDataByClasstpAndOperClassId() 方法测试结束！");
		}

		catch (OperClassDataException te) {
			System.out
					.println("[测试失败] OperClassData.getOperClassDataByClasstpAndOperClassId() 方法测试结束！\n"
							+ te.toString());

		}

	}

	/**
	 * 根据操作类别ID删除数据信息。
	 * 
	 */
	public void removeByOperClassId_TEST() {
		System.out
				.println("\n[开始测试] OperClassData.removeByOperClassId() 方法测试开始..");

		try  {
			String operclassid = "";
			// The delete test counts as passed whenever the call returns without
			// OperClassDataException; nothing afterwards checks what, if anything, was removed.
			operClassData.removeByOperClassId(operclassid);
			System.out
					.println("[测试成功] OperClassData.removeByOperClassId() 方法测试结束！");
		}

		catch (OperClassDataException te) {
			System.out
					.println("[测试失败] OperClassData.removeByOperClassId() 方法测试结束！\n"
							+ te.toString());

		}

	}

	/**
	 * 根据企业建模种类、下属关系类别和企业建模明细名称得到企业建模明细信息。
	 * 
	 */
	public void getOperClassDataByOperClassIdAndName_TEST() {
		System.out
				.println("\n[开始测试] OperClassData.getOperClassDataByOperClassIdAndName() 方法测试开始..");

		try  {
			String operclassid = "";
			String classtp = "";
			String classdtlname = "";
			// The three literals are passed by position as operclassid, classtp and classdtlname;
			// swapping them would still compile because all are Strings.
			ArrayList al = operClassData.getOperClassDataByOperClassIdAndName(
					operclassid, classtp, classdtlname);
			for (int i = 0; i < al.size(); i++) {
				OperClassDataForm operclassdataForm = (OperClassDataForm) al
						.get(i);
				// 设置基本bean中的allowNull属性为false
				operclassdataForm.allowNull(false);
				System.out.println(operclassdataForm.toString());
			}

			System.out
					.println("[测试成功] OperClassData.getOperClassDataByOperClassIdAndName() 方法测试结束！");
		}

		catch (OperClassDataException te) {
			System.out
					.println("[测试失败] OperClassData.getOperClassDataByOperClassIdAndName() 方法测试结束！\n"
							+ te.toString());

		}

	}

	/**
	 * 根据上级ID得到企业建模明细列表。
	 * 
	 */
	public void getOrgList_TEST() {
		System.out
				.println("\n[开始测试] OperClassData.getOrgList() 方法测试开始..");

		try  {
			String pClassdtlid = "";
			// Uses the same parent-id literal style as getOperClassDataByPId_TEST but calls
			// getOrgList; both results are printed through the same form loop.
			ArrayList al = operClassData.getOrgList(pClassdtlid);
			for (int i = 0; i < al.size(); i++) {
				OperClassDataForm operclassdataForm = (OperClassDataForm) al
						.get(i);
				// 设置基本bean中的allowNull属性为false
				operclassdataForm.allowNull(false);
				System.out.println(operclassdataForm.toString());
			}

			System.out
					.println("[测试成功] OperClassData.getOrgList() 方法测试结束！");
		}

		catch (OperClassDataException te) {
			System.out
					.println("[测试失败] OperClassData.getOrgList() 方法测试结束！\n"
							+ te.toString());

		}

	}

	/**
	 * 根据明细代码得到操作类别信息。
	 * 
	 */
	public void getOperClassDataByCode_TEST() {
		System.out
				.println("\n[开始测试] OperClassData.getOperClassDataByCode() 方法测试开始..");

		try  {
			String classdtlcd = "";
			// The lookup is by detail code, and its results are handled like those of every other
			// list test.
			ArrayList al = operClassData.getOperClassDataByCode(classdtlcd);
			for (int i = 0; i < al.size(); i++) {
				OperClassDataForm operclassdataForm = (OperClassDataForm) al
						.get(i);
				// 设置基本bean中的allowNull属性为false
				operclassdataForm.allowNull(false);
				System.out.println(operclassdataForm.toString());
			}

			System.out
					.println("[测试成功] OperClassData.getOperClassDataByCode() 方法测试结束！");
		}

		catch (OperClassDataException te) {
			System.out
					.println("[测试失败] OperClassData.getOperClassDataByCode() 方法测试结束！\n"
							+ te.toString());

		}
	}

	/**
	 * 根据上级ID、操作类别ID、可用性、下属关系类别和明细名称得到企业建模明细信息。
	 * 
	 */
	public void getOperClassDataByOperclassIdAndPId_TEST() {
		System.out
				.println("\n[开始测试] OperClassData.getOperClassDataByOperclassIdAndPId() 方法测试开始..");

		try  {
			String pClassdtlid = "";
			String operclassid = "";
			String enabled = "";
			String classtp = "";
			String classdtlname = "";
			// Five String arguments are passed by position in the order declared above; since all
			// share one type, a misordered argument compiles without complaint.
			ArrayList al = operClassData.getOperClassDataByOperclassIdAndPId(
					pClassdtlid, operclassid, enabled, classtp, classdtlname);
			for (int i = 0; i < al.size(); i++) {
				OperClassDataForm operclassdataForm = (OperClassDataForm) al
						.get(i);
				// 设置基本bean中的allowNull属性为false
				operclassdataForm.allowNull(false);
				System.out.println(operclassdataForm.toString());
			}

			System.out
					.println("[测试成功] OperClassData.getOperClassDataByOperclassIdAndPId() 方法测试结束！");
		}

		catch (OperClassDataException te) {
			// The exception text is appended after a line break, so the failure banner and the
			// cause print on separate lines.
			System.out
					.println("[测试失败] OperClassData.getOperClassDataByOperclassIdAndPId() 方法测试结束！\n"
							+ te.toString());

		}

	}

	public static void main(String args[]) {
		// Entry point: builds a fresh harness and invokes register; the public _TEST methods can
		// also be called one by one on an instance.
		new OperClassDataTest().register();
	}
}
