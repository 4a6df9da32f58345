/*
 * Runs a console smoke test of InfoStructDetail. main builds one instance, and register runs the
 * create, store and remove tests in that order. Each of those tests fills a new
 * InfoStructDetailForm with placeholder strings and calls the operation on a fresh
 * InfoStructDetail that wraps the form. Every test method prints a start line, then either a
 * success line or a failure line carrying the caught InfoStructDetailException, so that exception
 * in one test does not stop the next. The query and delete tests share the field instance and pass
 * empty-string arguments.
 */
package org.solvelor.application.console.infostructdetail;

import java.util.ArrayList;

import org.solvelor.application.console.infostructdetail.bean.InfoStructDetailForm;
import org.solvelor.application.framework.base.test.ITest;

public class InfoStructDetailTest implements ITest {
	/**
	 * Built by the no-argument constructor and used only by the query and delete tests;
	 * create_TEST, store_TEST and remove_TEST declare locals of the same name that shadow it.
	 */
	private InfoStructDetail infostructdetail = null;

	public InfoStructDetailTest() {
		infostructdetail = new InfoStructDetail();
	}

	/**
	 * Only these three tests run from main; every other _TEST method runs only when called
	 * directly.
	 */
	public void register() {
		create_TEST();
		store_TEST();
		remove_TEST();
	}

	public void create_TEST() {
		System.out.println("\n[开始测试] InfoStructDetail.create() 方法测试开始..");
		try {
			InfoStructDetailForm form = new InfoStructDetailForm();
			// Every form field except strdtlid is set, and each value is simply the field's own
			// name as a literal string.
			form.setStrid("strid");
			form.setPStrdtlid("pStrdtlid");
			form.setStrdtlcd("strdtlcd");
			form.setStrdtlnm("strdtlnm");
			form.setStrdtlTpach("strdtlTpach");
			form.setEnabled("enabled");
			form.setComm("comm");
			form.setSortseq("sortseq");
			form.setStrdtlval("strdtlval");
			form.setCalfunid("calfunid");
			// The form-backed constructor carries the filled form into create, and this local, not
			// the shared field, receives the call.
			InfoStructDetail infostructdetail = new InfoStructDetail(form);
			infostructdetail.create();
			System.out.println("[测试成功] InfoStructDetail.create() 方法测试结束！");
		} catch (InfoStructDetailException te) {
			System.out.println("[测试失败] InfoStructDetail.create() 方法测试结束！\n" + te.toString());
		}
	}

	public void store_TEST() {
		System.out.println("\n[开始测试] InfoStructDetail.store() 方法测试开始..");
		try {
			InfoStructDetailForm form = new InfoStructDetailForm();
			// Store is the only test that sets strdtlid together with all the fields create sets.
			form.setStrdtlid("strdtlid");
			form.setStrid("strid");
			form.setPStrdtlid("pStrdtlid");
			form.setStrdtlcd("strdtlcd");
			form.setStrdtlnm("strdtlnm");
			form.setStrdtlTpach("strdtlTpach");
			form.setEnabled("enabled");
			form.setComm("comm");
			form.setSortseq("sortseq");
			form.setStrdtlval("strdtlval");
			form.setCalfunid("calfunid");
			InfoStructDetail infostructdetail = new InfoStructDetail(form);
			infostructdetail.store();
			System.out.println("[测试成功] InfoStructDetail.store() 方法测试结束！");
		} catch (InfoStructDetailException te) {
			System.out.println("[测试失败] InfoStructDetail.store() 方法测试结束！\n" + te.toString());
		}
	}

	public void remove_TEST() {
		System.out.println("\n[开始测试] InfoStructDetail.remove() 方法测试开始..");
		try {
			InfoStructDetailForm form = new InfoStructDetailForm();
			// Remove fills in strdtlid alone and leaves every other form field unset.
			form.setStrdtlid("strdtlid");
			InfoStructDetail infostructdetail = new InfoStructDetail(form);
			infostructdetail.remove();
			System.out.println("[测试成功] InfoStructDetail.remove() 方法测试结束！");
		} catch (InfoStructDetailException te) {
			System.out.println("[测试失败] InfoStructDetail.remove() 方法测试结束！\n" + te.toString());
		}
	}

	public void searchDetail_TEST() {
		System.out.println("\n[开始测试] InfoStructDetail.searchDetail() 方法测试开始..");
		try {
			// All three search arguments are empty strings, so whatever searchDetail does with an
			// empty filter decides what gets printed.
			String strdtlnm = "";
			String comm = "";
			String strcd = "";
			java.util.ArrayList al = infostructdetail.searchDetail(strdtlnm,comm, strcd );
			// Each list element is cast to InfoStructDetailForm; an element of another type would
			// throw ClassCastException, which the catch below does not handle and which would end
			// the run.
			for (int i = 0; i < al.size(); i++) {
				InfoStructDetailForm infostructdetailForm = (InfoStructDetailForm) al.get(i);
				// Every listing test calls allowNull(false) on each form before printing it with
				// toString.
				infostructdetailForm.allowNull(false);
				System.out.println(infostructdetailForm.toString());
			}
			System.out.println("[测试成功] InfoStructDetail.searchDetail() 方法测试结束！");
		} catch (InfoStructDetailException te) {
			System.out.println("[测试失败] InfoStructDetail.searchDetail() 方法测试结束！\n" + te.toString());
		}
	}

	public void getAllStruct_TEST() {
		System.out.println("\n[开始测试] InfoStructDetail.getAllStruct() 方法测试开始..");
		try {
			// getAllStruct takes no arguments, so the printed output is whatever full list it
			// returns.
			java.util.ArrayList al = infostructdetail.getAllStruct();
			for (int i = 0; i < al.size(); i++) {
				InfoStructDetailForm infostructdetailForm = (InfoStructDetailForm) al.get(i);
				infostructdetailForm.allowNull(false);
				System.out.println(infostructdetailForm.toString());
			}
			System.out.println("[测试成功] InfoStructDetail.getAllStruct() 方法测试结束！");
		} catch (InfoStructDetailException te) {
			System.out.println("[测试失败] InfoStructDetail.getAllStruct() 方法测试结束！\n" + te.toString());
		}
	}

	public void getInfoStructDetailByID_TEST() {
		System.out.println("\n[开始测试] InfoStructDetail.getInfoStructDetailByID() 方法测试开始..");
		try {
			String strdtlid = "";
			// Both this test and the next pass an empty strdtlid, one to getInfoStructDetailByID
			// and the other to getInfoStructDetailByStrdtlid, so their outputs can be compared
			// directly.
			java.util.ArrayList al = infostructdetail.getInfoStructDetailByID(strdtlid );
			for (int i = 0; i < al.size(); i++) {
				InfoStructDetailForm infostructdetailForm = (InfoStructDetailForm) al.get(i);
				infostructdetailForm.allowNull(false);
				System.out.println(infostructdetailForm.toString());
			}
			System.out.println("[测试成功] InfoStructDetail.getInfoStructDetailByID() 方法测试结束！");
		} catch (InfoStructDetailException te) {
			System.out.println("[测试失败] InfoStructDetail.getInfoStructDetailByID() 方法测试结束！\n" + te.toString());
		}
	}

	public void getInfoStructDetailByStrdtlid_TEST() {
		System.out.println("\n[开始测试] InfoStructDetail.getInfoStructDetailByStrdtlid() 方法测试开始..");
		try {
			String strdtlid = "";
			java.util.ArrayList al = infostructdetail.getInfoStructDetailByStrdtlid(strdtlid );
			for (int i = 0; i < al.size(); i++) {
				InfoStructDetailForm infostructdetailForm = (InfoStructDetailForm) al.get(i);
				infostructdetailForm.allowNull(false);
				System.out.println(infostructdetailForm.toString());
			}
			System.out.println("[测试成功] InfoStructDetail.getInfoStructDetailByStrdtlid() 方法测试结束！");
		} catch (InfoStructDetailException te) {
			System.out.println("[测试失败] InfoStructDetail.getInfoStructDetailByStrdtlid() 方法测试结束！\n" + te.toString());
		}
	}

	public void getStructByStructId_TEST() {
		System.out.println("\n[开始测试] InfoStructDetail.getStructByStructId() 方法测试开始..");
		try {
			String strid = "";
			// An empty strid goes to getStructByStructId, and each returned form is printed as in
			// the other listing tests.
			java.util.ArrayList al = infostructdetail.getStructByStructId(strid );
			for (int i = 0; i < al.size(); i++) {
				InfoStructDetailForm infostructdetailForm = (InfoStructDetailForm) al.get(i);
				infostructdetailForm.allowNull(false);
				System.out.println(infostructdetailForm.toString());
			}
			System.out.println("[测试成功] InfoStructDetail.getStructByStructId() 方法测试结束！");
		} catch (InfoStructDetailException te) {
			System.out.println("[测试失败] InfoStructDetail.getStructByStructId() 方法测试结束！\n" + te.toString());
		}
	}

	public void removeByStrdtlid_TEST() {
		System.out.println("\n[开始测试] InfoStructDetail.removeByStrdtlid() 方法测试开始..");
		try {
			String strdtlid = "";
			// The removal tests print no result, so the success line here only means no
			// InfoStructDetailException was thrown for the empty strdtlid.
			infostructdetail.removeByStrdtlid(strdtlid );
			System.out.println("[测试成功] InfoStructDetail.removeByStrdtlid() 方法测试结束！");
		} catch (InfoStructDetailException te) {
			System.out.println("[测试失败] InfoStructDetail.removeByStrdtlid() 方法测试结束！\n" + te.toString());
		}
	}

	public void removeByStrId_TEST() {
		System.out.println("\n[开始测试] InfoStructDetail.removeByStrId() 方法测试开始..");
		try {
			String strid = "";
			// Same pattern as removeByStrdtlid_TEST, but keyed by an empty strid through
			// removeByStrId.
			infostructdetail.removeByStrId(strid );
			System.out.println("[测试成功] InfoStructDetail.removeByStrId() 方法测试结束！");
		} catch (InfoStructDetailException te) {
			System.out.println("[测试失败] InfoStructDetail.removeByStrId() 方法测试结束！\n" + te.toString());
		}
	}

	public void removeConnectByStrdtlid_TEST() {
		System.out.println("\n[开始测试] InfoStructDetail.removeConnectByStrdtlid() 方法测试开始..");
		try {
			String strdtlid = "";
			// removeConnectByStrdtlid also returns nothing, so this test too reports only whether
			// it threw.
			infostructdetail.removeConnectByStrdtlid(strdtlid );
			System.out.println("[测试成功] InfoStructDetail.removeConnectByStrdtlid() 方法测试结束！");
		} catch (InfoStructDetailException te) {
			System.out.println("[测试失败] InfoStructDetail.removeConnectByStrdtlid() 方法测试结束！\n" + te.toString());
		}
	}

	public void getpathListByStrdtlId_TEST() {
		System.out.println("\n[开始测试] InfoStructDetail.getpathListByStrdtlId() 方法测试开始..");
		try {
			String strdtlid = "";
			// An empty strdtlid is passed, and each element of the returned path list is printed
			// as a form.
			java.util.ArrayList al = infostructdetail.getpathListByStrdtlId(strdtlid );
			for (int i = 0; i < al.size(); i++) {
				InfoStructDetailForm infostructdetailForm = (InfoStructDetailForm) al.get(i);
				infostructdetailForm.allowNull(false);
				System.out.println(infostructdetailForm.toString());
			}
			System.out.println("[测试成功] InfoStructDetail.getpathListByStrdtlId() 方法测试结束！");
		} catch (InfoStructDetailException te) {
			System.out.println("[测试失败] InfoStructDetail.getpathListByStrdtlId() 方法测试结束！\n" + te.toString());
		}
	}

	public void getOrgStruct_TEST() {
		System.out.println("\n[开始测试] InfoStructDetail.getOrgStruct() 方法测试开始..");
		try {
			String strdtlid = "";
			// This calls the one-argument getOrgStruct; getOrgStruct1_TEST below exercises the
			// two-argument overload.
			java.util.ArrayList al = infostructdetail.getOrgStruct(strdtlid );
			for (int i = 0; i < al.size(); i++) {
				InfoStructDetailForm infostructdetailForm = (InfoStructDetailForm) al.get(i);
				infostructdetailForm.allowNull(false);
				System.out.println(infostructdetailForm.toString());
			}
			System.out.println("[测试成功] InfoStructDetail.getOrgStruct() 方法测试结束！");
		} catch (InfoStructDetailException te) {
			System.out.println("[测试失败] InfoStructDetail.getOrgStruct() 方法测试结束！\n" + te.toString());
		}
	}

	public void getStructByStructCodeAndUserId_TEST() {
		System.out.println("\n[开始测试] InfoStructDetail.getStructByStructCodeAndUserId() 方法测试开始..");
		try {
			String strdtlid = "";
			String strcd = "";	
			// The local named strdtlid is passed as the first argument to
			// getStructByStructCodeAndUserId, with an empty strcd as the second.
			java.util.ArrayList al = infostructdetail.getStructByStructCodeAndUserId(strdtlid, strcd );
			for (int i = 0; i < al.size(); i++) {
				InfoStructDetailForm infostructdetailForm = (InfoStructDetailForm) al.get(i);
				infostructdetailForm.allowNull(false);
				System.out.println(infostructdetailForm.toString());
			}
			System.out.println("[测试成功] InfoStructDetail.getStructByStructCodeAndUserId() 方法测试结束！");
		} catch (InfoStructDetailException te) {
			System.out.println("[测试失败] InfoStructDetail.getStructByStructCodeAndUserId() 方法测试结束！\n" + te.toString());
		}
	}
	
	public void getInfoStructDetailCount_TEST() {
		System.out.println("\n[开始测试] InfoStructDetail.getInfoStructDetailCount() 方法测试开始..");
		try {
			// Unlike the listing tests, this prints only the first element of the returned list
			// instead of iterating.
			java.util.ArrayList al = infostructdetail.getInfoStructDetailCount();
			// An empty list would make get(0) throw IndexOutOfBoundsException, which is not an
			// InfoStructDetailException, so it escapes this catch.
			System.out.println("返回单一格式记录： " + (al.get(0)));
			System.out.println("[测试成功] InfoStructDetail.getInfoStructDetailCount() 方法测试结束！");
		} catch (InfoStructDetailException te) {
			System.out.println("[测试失败] InfoStructDetail.getInfoStructDetailCount() 方法测试结束！\n" + te.toString());
		}
	}

	public void getOrgStruct1_TEST() {
		System.out.println("\n[开始测试] InfoStructDetail.getOrgStruct1() 方法测试开始..");
		try {
			String strdtlid = "";
			String pStrdtlid = "";
			// The "1" appears only in the printed labels; the call is the two-argument
			// getOrgStruct with an empty strdtlid and an empty pStrdtlid.
			java.util.ArrayList al = infostructdetail.getOrgStruct(strdtlid, pStrdtlid );
			for (int i = 0; i < al.size(); i++) {
				InfoStructDetailForm infostructdetailForm = (InfoStructDetailForm) al.get(i);
				infostructdetailForm.allowNull(false);
				System.out.println(infostructdetailForm.toString());
			}
			System.out.println("[测试成功] InfoStructDetail.getOrgStruct1() 方法测试结束！");
		} catch (InfoStructDetailException te) {
			System.out.println("[测试失败] InfoStructDetail.getOrgStruct1() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * The entry point runs register on a new test object, so only the create, store and remove
	 * tests execute from the command line.
	 */
	public static void main(String[] args) {
		(new InfoStructDetailTest()).register();
	}
}
