/*
 * Console-run checks for TmpMyQry: main builds the tester and calls register, which runs only the
 * paged query check. Each check builds a TmpMyQryForm, calls one TmpMyQry method and prints a
 * start line. It then prints a success line, or a failure line with the exception text, and never
 * rethrows. Several checks replace the shared tmpmyqry field. A check that uses the field without
 * assigning it acts on the instance the last assigning check left, or on the no-argument one from
 * the constructor.
 */
package org.solvelor.application.console.tmpmyqry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.solvelor.application.console.tmpmyqry.bean.TmpMyQryForm;
import org.solvelor.application.framework.base.bean.PageSize;
import org.solvelor.application.framework.base.test.ITest;

public class TmpMyQryTest implements ITest {
    /**
     * getAllTmpMyQry_TEST and updateModeName_TEST overwrite this field, and the lookup checks read
     * it as it stands.
     */
    private TmpMyQry tmpmyqry = null;

    public TmpMyQryTest() {
        tmpmyqry = new TmpMyQry();
    }

    /**
     * Only getAllTmpMyQry_TEST is called; the other check methods run only when a call is added
     * here.
     */
    public void register() {
        //put your test method here
    	getAllTmpMyQry_TEST();
    }

    public void create_TEST() {
        System.out.println("\n[开始测试] TmpMyQry.create() 方法测试开始..");
        try {
            // Every field gets its own name as its value, for example modenm is "modenm".
            TmpMyQryForm form = new TmpMyQryForm();
            form.setTshowmodeid("tshowmodeid");
            form.setMyqryid("myqryid");
            form.setCreatetime("createtime");
            form.setModenm("modenm");
            form.setDefaultmode("defaultmode");
            form.setComm("comm");
            form.setWherestr("wherestr");
            form.setOrderstr("orderstr");
            form.setGid("gid");
            form.setTemplatemark("templatemark");
            form.setPublicmark("publicmark");
            form.setHoldid("holdid");
            form.setFrommyqryid("frommyqryid");
            form.setCrterid("crterid");
            form.setSessionid("sessionid");

            // This local variable shadows the field, so create_TEST leaves tmpmyqry unchanged.
            TmpMyQry tmpmyqry = new TmpMyQry(form);
            tmpmyqry.create();
            System.out.println("[测试成功] TmpMyQry.create() 方法测试结束！");
        } catch (TmpMyQryException te) {
            System.out.println("[测试失败] TmpMyQry.create() 方法测试结束！\n" + te.toString());
        }
    }

    public void store_TEST() {
        System.out.println("\n[开始测试] TmpMyQry.store() 方法测试开始..");
        try {
            TmpMyQryForm form = new TmpMyQryForm();
            form.setTshowmodeid("tshowmodeid");
            form.setMyqryid("myqryid");
            form.setCreatetime("createtime");
            form.setModenm("modenm");
            form.setDefaultmode("defaultmode");
            form.setComm("comm");
            form.setWherestr("wherestr");
            form.setOrderstr("orderstr");
            form.setGid("gid");
            form.setTemplatemark("templatemark");
            form.setPublicmark("publicmark");
            form.setHoldid("holdid");
            form.setFrommyqryid("frommyqryid");
            form.setCrterid("crterid");
            form.setSessionid("sessionid");

            TmpMyQry tmpmyqry = new TmpMyQry(form);
            // store() gets the same values that create_TEST passes to create(), with tshowmodeid
            // "tshowmodeid" in both.
            tmpmyqry.store();
            System.out.println("[测试成功] TmpMyQry.store() 方法测试结束！");
        } catch (TmpMyQryException te) {
            System.out.println("[测试失败] TmpMyQry.store() 方法测试结束！\n" + te.toString());
        }
    }

    public void remove_TEST() {
        System.out.println("\n[开始测试] TmpMyQry.remove() 方法测试开始..");
        try {
            TmpMyQryForm form = new TmpMyQryForm();
            // Only tshowmodeid is set before remove(); every other field keeps TmpMyQryForm's
            // default.
            form.setTshowmodeid("tshowmodeid");

            TmpMyQry tmpmyqry = new TmpMyQry(form);
            tmpmyqry.remove();
            System.out.println("[测试成功] TmpMyQry.remove() 方法测试结束！");
        } catch (TmpMyQryException te) {
            System.out.println("[测试失败] TmpMyQry.remove() 方法测试结束！\n" + te.toString());
        }
    }

    public void getAllTmpMyQry_TEST() {
        System.out.println("\n[开始测试] TmpMyQry.getAllTmpMyQry() 方法测试开始..");
        try {
            PageSize ps = new PageSize();
            // The page settings are stored on the form, and the TmpMyQry built from that form
            // below receives them.
            ps.setPaginatedAttribute(5, 1);
            TmpMyQryForm tmqf = new TmpMyQryForm();
            tmqf.setPageSize(ps);
            
            // This assigns the shared field, so later checks that read tmpmyqry without assigning
            // it use this paged instance.
            tmpmyqry = new TmpMyQry(tmqf);
            ArrayList al = tmpmyqry.getQueryResult("60518492390001095", "8999080325025325");
            
            // The row index is printed once, directly before the first key, then one line per
            // entry: row 0 with keys a and b prints "0  KEY:::a    VALUE:::..." then "  KEY:::b
            // VALUE:::...".
            for (int i = 0; i < al.size(); i++) {
                HashMap map = (HashMap) al.get(i);
                Iterator iter = map.keySet().iterator();
                System.out.print(i);
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    System.out.print("  KEY:::" + key);
                    System.out.println("    VALUE:::" + map.get(key));
                }
            }
            System.out.println("[测试成功] TmpMyQry.getAllTmpMyQry() 方法测试结束！");
        } catch (Exception te) {
            System.out.println("[测试失败] TmpMyQry.getAllTmpMyQry() 方法测试结束！\n" + te.toString());
        }
    }
    
	public void getMyQryBytShowModeId_TEST() {
		System.out.println("\n[开始测试] TmpMyQry.getMyQryBytShowModeId() 方法测试开始..");
		try {
			String tshowmodeid = "";

			// This uses the shared field as it stands; after getAllTmpMyQry_TEST, that is the
			// paged instance.
			ArrayList al = tmpmyqry.getMyQryBytShowModeId(tshowmodeid);

			for (int i = 0; i < al.size(); i++) {
				TmpMyQryForm tmpmyqryForm = (TmpMyQryForm) al.get(i);
				// allowNull(false) is set on each returned form before it is printed with
				// toString.
				tmpmyqryForm.allowNull(false);
				System.out.println(tmpmyqryForm.toString());
			}
			System.out.println("[测试成功] TmpMyQry.getMyQryBytShowModeId() 方法测试结束！");
		} catch (TmpMyQryException te) {
			System.out.println("[测试失败] TmpMyQry.getMyQryBytShowModeId() 方法测试结束！\n"
					+ te.toString());
		}
	}
	
    public void updateModeName_TEST() {
        System.out.println("\n[开始测试] TmpMyQry.updateModeName() 方法测试开始..");
        try {
        	
        	String tshowmodeid = "";

        	TmpMyQryForm form = new TmpMyQryForm();
			// Only modenm is set on the form; updateModeName takes the mode id as its argument.
			form.setModenm("");

			// This replaces the shared field with an instance built from the single-field form.
			tmpmyqry = new TmpMyQry(form);
			tmpmyqry.updateModeName(tshowmodeid);
            System.out.println("[测试成功] TmpMyQry.updateModeName() 方法测试结束！");
        } catch (TmpMyQryException te) {
            System.out.println("[测试失败] TmpMyQry.updateModeName() 方法测试结束！\n" + te.toString());
        }
    }
    
	public void getUnsavedByGridCodeAndOperId_TEST() {
		System.out.println("\n[开始测试] TmpMyQry.getUnsavedByGridCodeAndOperId() 方法测试开始..");
		try {
			String gid = "";
			String crterid = "";

			// Results are cast to TmpMyQryForm, so a list holding anything else throws
			// ClassCastException, which this check's catch does not handle.
			ArrayList al = tmpmyqry.getUnsavedByGridCodeAndOperId(gid, crterid);

			for (int i = 0; i < al.size(); i++) {
				TmpMyQryForm tmpmyqryForm = (TmpMyQryForm) al.get(i);
				tmpmyqryForm.allowNull(false);
				System.out.println(tmpmyqryForm.toString());
			}
			System.out.println("[测试成功] TmpMyQry.getUnsavedByGridCodeAndOperId() 方法测试结束！");
		} catch (TmpMyQryException te) {
			System.out.println("[测试失败] TmpMyQry.getUnsavedByGridCodeAndOperId() 方法测试结束！\n"
					+ te.toString());
		}
	}
	
	public void getTmpMyQryBySessionIDAndGridCode_TEST() {
		System.out.println("\n[开始测试] TmpMyQry.getTmpMyQryBySessionIDAndGridCode() 方法测试开始..");
		try {
			String tshowmodeid = "";
			String gid = "";
			String crterid = "";

			// The three local strings are passed in the order tshowmodeid, gid, crterid.
			ArrayList al = tmpmyqry.getTmpMyQryBySessionIDAndGridCode(tshowmodeid, gid, crterid);

			for (int i = 0; i < al.size(); i++) {
				TmpMyQryForm tmpmyqryForm = (TmpMyQryForm) al.get(i);
				tmpmyqryForm.allowNull(false);
				System.out.println(tmpmyqryForm.toString());
			}
			System.out.println("[测试成功] TmpMyQry.getTmpMyQryBySessionIDAndGridCode() 方法测试结束！");
		} catch (TmpMyQryException te) {
			System.out.println("[测试失败] TmpMyQry.getTmpMyQryBySessionIDAndGridCode() 方法测试结束！\n"
					+ te.toString());
		}
	}

    public static void main(String[] args) {
        // Runs whatever register selects on a new tester, from a plain main method with no test
        // framework.
        TmpMyQryTest tmpmyqryTest = new TmpMyQryTest();
        tmpmyqryTest.register();
    }
}
