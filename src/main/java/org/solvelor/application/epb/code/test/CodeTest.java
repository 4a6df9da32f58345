/*
 * Console harness for the Code service. The constructor creates one Code instance, and every
 * *_TEST method shares it. Each test calls one Code method with fixed arguments, prints every
 * returned CodeForm row, then prints a success line or, on CodeException, a failure line with the
 * exception text. No result is asserted, so "success" means only that no CodeException was thrown.
 */
package org.solvelor.application.epb.code.test;

import java.util.ArrayList;

import org.solvelor.application.epb.code.Code;
import org.solvelor.application.epb.code.CodeException;
import org.solvelor.application.epb.code.bean.CodeForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * Implements ITest; register is the hook that decides which of the test methods actually run.
 */
public class CodeTest implements ITest {
	/**
	 * Assigned once in the constructor and never replaced, so every test method calls the same
	 * Code object.
	 */
	private Code code = null;

	public CodeTest() {
		code = new Code();
	}

	/**
	 * Only getAllCode_TEST runs here; each other *_TEST method is reachable only if it is added to
	 * this method or called directly.
	 */
	public void register() {
		this.getAllCode_TEST();
	}

	/**
	 * <method> getAllCode_TEST
	 * @desc : Code.getAllCode() 方法测试
	 */
	public void getAllCode_TEST() {
		System.out.println(
		"\n[开始测试] code.getAllCode() 方法测试开始..");
		try {
			// The raw ArrayList holds Object, so each element is cast to CodeForm below.
			ArrayList al = code.getAllCode();
			// An empty result skips the loop and still reaches the success message.
			for(int i=0;i<al.size();i++){
				// A non-CodeForm element would throw ClassCastException, which the CodeException
				// handler does not catch, so the whole run would stop.
				CodeForm codeForm = (CodeForm)(al.get(i));
				// allowNull(false) is called before toString on every row, so each printed line is
				// produced with that setting applied.
				codeForm.allowNull(false);
				System.out.println(codeForm.toString());
			}

			// Reached only when the call and the whole printing loop finished without a
			// CodeException.
			System.out.println(
			"[测试成功] code.getAllCode() 方法测试结束！");
		} catch (CodeException te) {
			// te.toString() is appended after a line break, so the exception class and message
			// appear under the failure banner.
			System.out.println(
			"[测试失败] code.getAllCode() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * <method> getAllCodeCount_TEST
	 * @desc : Code.getAllCodeCount() 方法测试
	 */
	public void getAllCodeCount_TEST() {
		System.out.println(
		"\n[开始测试] code.getAllCodeCount() 方法测试开始..");
		try {
			// The count is concatenated as returned, without any check of its value.
			System.out.println("统计所有字典的结果为:" + code.getAllCodeCount());
			System.out.println(
			"[测试成功] code.getAllCodeCount() 方法测试结束！");
		} catch (CodeException te) {
			System.out.println(
			"[测试失败] code.getAllCodeCount() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * <method> getCodeCountByEnabledAndCode_TEST
	 * @desc : Code.getCodeCountByEnabledAndCode() 方法测试
	 */
	public void getCodeCountByEnabledAndCode_TEST() {
		System.out.println(
		"\n[开始测试] Code.getCodeCountByEnabledAndCode() 方法测试开始..");
		try {
			// Both filters are empty strings; put real values here to exercise a specific enabled
			// flag and category code.
			String enabled="";
	String categoryCode="";

	// Unlike getAllCodeCount, this count comes back as a String.
	String count = code.getCodeCountByEnabledAndCode(enabled,categoryCode);
	System.out.println("根据是否可用和字典代码得到字典总数的结果为:： "+count);
			System.out.println(
			"[测试成功] Code.getCodeCountByEnabledAndCode() 方法测试结束！");
		} catch (CodeException te) {
			System.out.println(
			"[测试失败] Code.getCodeCountByEnabledAndCode() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * <method> removeByCategoryId_TEST
	 * @desc : Code.removeByCategoryId() 方法测试
	 */
	public void removeByCategoryId_TEST() {
		System.out.println(
		"\n[开始测试] Code.removeByCategoryId() 方法测试开始..");
		try {
			// Empty category id; set a real id to exercise an actual category.
			String categoryId="";

	// The call returns nothing, so the only outcome reported is whether a CodeException occurred.
	code.removeByCategoryId(categoryId);
			System.out.println(
			"[测试成功] Code.removeByCategoryId() 方法测试结束！");
		} catch (CodeException te) {
			System.out.println(
			"[测试失败] Code.removeByCategoryId() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * <method> getCodeByPId_TEST
	 * @desc : Code.getCodeByPId() 方法测试
	 */
	public void getCodeByPId_TEST() {
		System.out.println(
		"\n[开始测试] Code.getCodeByPId() 方法测试开始..");
		try {
			// Parent code id used to select the child rows that are printed below.
			String pCodeId="";

	ArrayList al = code.getCodeByPId(pCodeId);
			for(int i=0;i<al.size();i++){
				CodeForm codeForm = (CodeForm)(al.get(i));
				codeForm.allowNull(false);
				System.out.println(codeForm.toString());
			}

			System.out.println(
			"[测试成功] Code.getCodeByPId() 方法测试结束！");
		} catch (CodeException te) {
			System.out.println(
			"[测试失败] Code.getCodeByPId() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * <method> getFavoriteCode_TEST
	 * @desc : Code.getFavoriteCode() 方法测试
	 */
	public void getFavoriteCode_TEST() {
		System.out.println(
		"\n[开始测试] Code.getFavoriteCode() 方法测试开始..");
		try {
			// Single category-code argument; left empty here.
			String categoryCode="";

	ArrayList al = code.getFavoriteCode(categoryCode);
			for(int i=0;i<al.size();i++){
				CodeForm codeForm = (CodeForm)(al.get(i));
				codeForm.allowNull(false);
				System.out.println(codeForm.toString());
			}

			System.out.println(
			"[测试成功] Code.getFavoriteCode() 方法测试结束！");
		} catch (CodeException te) {
			System.out.println(
			"[测试失败] Code.getFavoriteCode() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * <method> searchCodeByCategoryIdAndName_TEST
	 * @desc : Code.searchCodeByCategoryIdAndName() 方法测试
	 */
	public void searchCodeByCategoryIdAndName_TEST() {
		System.out.println(
		"\n[开始测试] Code.searchCodeByCategoryIdAndName() 方法测试开始..");
		try {
			// Category id comes first and name second, matching the call below.
			String categoryId="";
	String name="";

	ArrayList al = code.searchCodeByCategoryIdAndName(categoryId,name);
			for(int i=0;i<al.size();i++){
				CodeForm codeForm = (CodeForm)(al.get(i));
				codeForm.allowNull(false);
				System.out.println(codeForm.toString());
			}

			System.out.println(
			"[测试成功] Code.searchCodeByCategoryIdAndName() 方法测试结束！");
		} catch (CodeException te) {
			System.out.println(
			"[测试失败] Code.searchCodeByCategoryIdAndName() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * <method> searchCode_TEST
	 * @desc : Code.searchCode() 方法测试
	 */
	public void searchCode_TEST() {
		System.out.println(
		"\n[开始测试] Code.searchCode() 方法测试开始..");
		try {
			// Three filters passed in the order categoryId, enabled, name; they are all Strings,
			// so a swapped order would still compile.
			String categoryId="";
	String enabled="";
	String name="";

	ArrayList al = code.searchCode(categoryId,enabled,name);
			for(int i=0;i<al.size();i++){
				CodeForm codeForm = (CodeForm)(al.get(i));
				codeForm.allowNull(false);
				System.out.println(codeForm.toString());
			}

			System.out.println(
			"[测试成功] Code.searchCode() 方法测试结束！");
		} catch (CodeException te) {
			System.out.println(
			"[测试失败] Code.searchCode() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * <method> getCodeByCategoryAndEnabled_TEST
	 * @desc : Code.getCodeByCategoryAndEnabled() 方法测试
	 */
	public void getCodeByCategoryAndEnabled_TEST() {
		System.out.println(
		"\n[开始测试] Code.getCodeByCategoryAndEnabled() 方法测试开始..");
		try {
			// Here enabled precedes categoryCode, the reverse of the name-first order used in
			// searchCodeByNameAndCategory_TEST.
			String enabled="";
	String categoryCode="";

	ArrayList al = code.getCodeByCategoryAndEnabled(enabled,categoryCode);
			for(int i=0;i<al.size();i++){
				CodeForm codeForm = (CodeForm)(al.get(i));
				codeForm.allowNull(false);
				System.out.println(codeForm.toString());
			}

			System.out.println(
			"[测试成功] Code.getCodeByCategoryAndEnabled() 方法测试结束！");
		} catch (CodeException te) {
			System.out.println(
			"[测试失败] Code.getCodeByCategoryAndEnabled() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * <method> searchCodeByNameAndCategory_TEST
	 * @desc : Code.searchCodeByNameAndCategory() 方法测试
	 */
	public void searchCodeByNameAndCategory_TEST() {
		System.out.println(
		"\n[开始测试] Code.searchCodeByNameAndCategory() 方法测试开始..");
		try {
			// name comes before categoryCode in this call.
			String name="";
	String categoryCode="";

	ArrayList al = code.searchCodeByNameAndCategory(name,categoryCode);
			for(int i=0;i<al.size();i++){
				CodeForm codeForm = (CodeForm)(al.get(i));
				codeForm.allowNull(false);
				System.out.println(codeForm.toString());
			}

			System.out.println(
			"[测试成功] Code.searchCodeByNameAndCategory() 方法测试结束！");
		} catch (CodeException te) {
			System.out.println(
			"[测试失败] Code.searchCodeByNameAndCategory() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * <method> getCodeByPIdAndCategory_TEST
	 * @desc : Code.getCodeByPIdAndCategory() 方法测试
	 */
	public void getCodeByPIdAndCategory_TEST() {
		System.out.println(
		"\n[开始测试] Code.getCodeByPIdAndCategory() 方法测试开始..");
		try {
			// The first argument is name even though the method name mentions only PId and
			// Category; the order must follow Code's signature.
			String name="";
	String pCodeId="";
	String categoryCode="";

	// All three parameters are Strings, so passing them in the wrong order would compile and
	// silently query with mismatched values.
	ArrayList al = code.getCodeByPIdAndCategory(name,pCodeId,categoryCode);
			for(int i=0;i<al.size();i++){
				CodeForm codeForm = (CodeForm)(al.get(i));
				codeForm.allowNull(false);
				System.out.println(codeForm.toString());
			}

			System.out.println(
			"[测试成功] Code.getCodeByPIdAndCategory() 方法测试结束！");
		} catch (CodeException te) {
			System.out.println(
			"[测试失败] Code.getCodeByPIdAndCategory() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * <method> getCodeByPIdAndCategoryId_TEST
	 * @desc : Code.getCodeByPIdAndCategoryId() 方法测试
	 */
	public void getCodeByPIdAndCategoryId_TEST() {
		System.out.println(
		"\n[开始测试] Code.getCodeByPIdAndCategoryId() 方法测试开始..");
		try {
			// For this variant the order is categoryId, name, pCodeId, which differs from
			// getCodeByPIdAndCategory.
			String categoryId="";
	String name="";
	String pCodeId="";

	ArrayList al = code.getCodeByPIdAndCategoryId(categoryId,name,pCodeId);
			for(int i=0;i<al.size();i++){
				CodeForm codeForm = (CodeForm)(al.get(i));
				codeForm.allowNull(false);
				System.out.println(codeForm.toString());
			}

			System.out.println(
			"[测试成功] Code.getCodeByPIdAndCategoryId() 方法测试结束！");
		} catch (CodeException te) {
			System.out.println(
			"[测试失败] Code.getCodeByPIdAndCategoryId() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * <method> getCodeByEnabled_TEST
	 * @desc : Code.getCodeByEnabled() 方法测试
	 */
	public void getCodeByEnabled_TEST() {
		System.out.println(
		"\n[开始测试] Code.getCodeByEnabled() 方法测试开始..");
		try {
			// Single enabled filter, left as an empty string.
			String enabled="";

	ArrayList al = code.getCodeByEnabled(enabled);
			for(int i=0;i<al.size();i++){
				CodeForm codeForm = (CodeForm)(al.get(i));
				codeForm.allowNull(false);
				System.out.println(codeForm.toString());
			}

			System.out.println(
			"[测试成功] Code.getCodeByEnabled() 方法测试结束！");
		} catch (CodeException te) {
			System.out.println(
			"[测试失败] Code.getCodeByEnabled() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * <method> getCodeByTreepath_TEST
	 * @desc : Code.getCodeByTreepath() 方法测试
	 */
	public void getCodeByTreepath_TEST() {
		System.out.println(
		"\n[开始测试] Code.getCodeByTreepath() 方法测试开始..");
		try {
			// Tree path argument, left empty; set a real path to see matching rows.
			String treePath="";

	ArrayList al = code.getCodeByTreepath(treePath);
			for(int i=0;i<al.size();i++){
				CodeForm codeForm = (CodeForm)(al.get(i));
				codeForm.allowNull(false);
				System.out.println(codeForm.toString());
			}

			System.out.println(
			"[测试成功] Code.getCodeByTreepath() 方法测试结束！");
		} catch (CodeException te) {
			System.out.println(
			"[测试失败] Code.getCodeByTreepath() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * <method> getCodeByCategoryCodeAndPCodeId_TEST
	 * @desc : Code.getCodeByCategoryCodeAndPCodeId() 方法测试
	 */
	public void getCodeByCategoryCodeAndPCodeId_TEST() {
		System.out.println(
		"\n[开始测试] Code.getCodeByCategoryCodeAndPCodeId() 方法测试开始..");
		try {
			// Category code comes before the parent code id in this call.
			String categoryCode="";
	String pCodeId="";

	ArrayList al = code.getCodeByCategoryCodeAndPCodeId(categoryCode,pCodeId);
			for(int i=0;i<al.size();i++){
				CodeForm codeForm = (CodeForm)(al.get(i));
				codeForm.allowNull(false);
				System.out.println(codeForm.toString());
			}

			System.out.println(
			"[测试成功] Code.getCodeByCategoryCodeAndPCodeId() 方法测试结束！");
		} catch (CodeException te) {
			System.out.println(
			"[测试失败] Code.getCodeByCategoryCodeAndPCodeId() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Command-line entry point: builds the harness and runs register, writing all output to
	 * standard output.
	 */
	public static void main(String[] args) {
		new CodeTest().register();
	}
}
