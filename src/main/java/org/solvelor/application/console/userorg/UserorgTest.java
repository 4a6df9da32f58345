package org.solvelor.application.console.userorg;

import java.util.ArrayList;

import org.solvelor.application.console.userorg.bean.UserorgForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * Console harness for Userorg. Each _TEST method builds its own input, calls one Userorg operation
 * and prints a success or failure line. A failure line includes the exception text.
 */
public class UserorgTest implements ITest {
  
	/**
	 * 用户组织机构表 - 对象声明
	 */
	private Userorg userorg = null;
  
	/**
	 * 用户组织机构表 - 构造函数
	 */
	public UserorgTest() {
		// init Userorg
		userorg = new Userorg();
	}

	/**
	 * main 方法测试入口 - 注册
	 */
	public void register() {
		// create, store and remove all use the same userId and orgId values. The order therefore
		// decides what state store and remove run against.
		create_TEST();
		store_TEST();
		remove_TEST();
	}

    /** =========================== Userorg create Test Begin .. =========================== */
	
    /**
     * [Userorg] 方法测试 - Userorg.create() 方法测试
     */
    public void create_TEST() {
    	System.out.println("\n[开始测试] Userorg.create() 方法测试开始..");
    	// Only UserorgException is caught here. Any other exception propagates out of register and
    	// skips the remaining cases.
    	try {
 			// Asign Userorg Bean.
    		UserorgForm form = new UserorgForm();

  			form.setUserId("userId");
  			form.setOrgId("orgId");
  			
 			// New Userorg Object
 			Userorg userorg = new Userorg(form);
 			
 			// Insert Userorg
 			userorg.create();

 			System.out.println("[测试成功] Userorg.create() 方法测试结束！");
    	} catch(UserorgException te) {
           System.out.println("[测试失败] Userorg.create() 方法测试结束！\n" + te.toString());
    	}

    }
    
	/** =========================== Userorg create Test End .. ========================================= */
    
	/** =========================== Userorg store Test Begin .. ========================================= */
    /**
     * [Userorg] 方法测试 - Userorg.store() 方法测试
     */
    public void store_TEST() {
    	System.out.println("\n[开始测试] Userorg.store() 方法测试开始..");
    	try {
 			// Asign Userorg Bean.
    		UserorgForm form = new UserorgForm();

  			form.setUserId("userId");
  			form.setOrgId("orgId");
  			
 			// New Userorg Object
 			Userorg userorg = new Userorg(form);
 			
 			// The same values as create_TEST are used, so this case depends on whether create_TEST
 			// has already run.
 			userorg.store();

 			System.out.println("[测试成功] Userorg.store() 方法测试结束！");
    	} catch(UserorgException te) {
           System.out.println("[测试失败] Userorg.store() 方法测试结束！\n" + te.toString());
    	}

    }
	/** =========================== Userorg store Test End .. ========================================= */

	/** =========================== Userorg remove Test Begin .. ========================================= */

    /**
     * [Userorg] 方法测试 - Userorg.remove() 方法测试
     */
    public void remove_TEST() {
    	System.out.println("\n[开始测试] Userorg.remove() 方法测试开始..");
    	try {
 			// Asign Userorg Bean.
    		UserorgForm form = new UserorgForm();

  			form.setUserId("userId");
  			form.setOrgId("orgId");
  			
 			// New Userorg Object
 			Userorg userorg = new Userorg(form);
 			
 			// This runs last in register, after create and store, with the same userId and orgId.
 			userorg.remove();

 			System.out.println("[测试成功] Userorg.remove() 方法测试结束！");
    	} catch(UserorgException te) {
           System.out.println("[测试失败] Userorg.remove() 方法测试结束！\n" + te.toString());
    	}

    }
	/** =========================== Userorg remove Test End .. ========================================= */
    
	
	/** =========================== Userorg getAllUserorg Test Begin =========================== */
    /**
     * [Userorg] 方法测试 - Userorg.getAllUserorg() 方法测试
     */
    public void getAllUserorg_TEST() {
    	System.out.println("\n[开始测试] Userorg.getAllUserorg() 方法测试开始..");
    	try {
    		
			// This uses the shared field built by the no-argument constructor, not a form-backed
			// instance.
			ArrayList al = userorg.getAllUserorg();
		    // Each element is cast to UserorgForm, so any other element type throws
		    // ClassCastException. That exception is not caught here.
		    for(int i=0; i<al.size(); i++) {
				UserorgForm form = (UserorgForm)al.get(i);
				form.allowNull(false); // close value allow null.
				System.out.println(form.toString());
				}

 			System.out.println("[测试成功] Userorg.getAllUserorg() 方法测试结束！");
    	} catch(UserorgException te) {
           System.out.println("[测试失败] Userorg.getAllUserorg() 方法测试结束！\n" + te.toString());
    	}

    }
    
	/** =========================== Userorg getAllUserorg Test End =========================== */
    
    /**
     * [Userorg] 方法测试 - Userorg.getOrgByUserId() 方法测试
     */
    public void getOrgByUserId_TEST() {
    	System.out.println("\n[开始测试] Userorg.getOrgByUserId() 方法测试开始..");
    	try {
			// This input is fixed in code; edit it to look up a specific user.
			String userId = "";
    		
			ArrayList al = userorg.getOrgByUserId(userId);
		    for(int i=0; i<al.size(); i++) {
				UserorgForm form = (UserorgForm)al.get(i);
				form.allowNull(false); // close value allow null.
				System.out.println(form.toString());
				}

 			System.out.println("[测试成功] Userorg.getOrgByUserId() 方法测试结束！");
    	} catch(UserorgException te) {
           System.out.println("[测试失败] Userorg.getOrgByUserId() 方法测试结束！\n" + te.toString());
    	}

    }
    
    /**
     * [Userorg] 方法测试 - Userorg.getUserByOrgId() 方法测试
     */
    public void getUserByOrgId_TEST() {
    	System.out.println("\n[开始测试] Userorg.getUserByOrgId() 方法测试开始..");
    	try {
    		String orgId = "";
			String userName = "";
			
			// orgId and userName are both passed through, so the lookup is filtered by
			// organisation and user name together.
			ArrayList al = userorg.getUserByOrgId(orgId, userName);
		    for(int i=0; i<al.size(); i++) {
				UserorgForm form = (UserorgForm)al.get(i);
				form.allowNull(false); // close value allow null.
				System.out.println(form.toString());
				}

 			System.out.println("[测试成功] Userorg.getUserByOrgId() 方法测试结束！");
    	} catch(UserorgException te) {
           System.out.println("[测试失败] Userorg.getUserByOrgId() 方法测试结束！\n" + te.toString());
    	}

    }
    
    /**
     * [Userorg] 方法测试 - Userorg.removeByOrgId() 方法测试
     */
    public void removeByOrgId_TEST() {
    	System.out.println("\n[开始测试] Userorg.removeByOrgId() 方法测试开始..");
    	try {
			String orgId = "";
 			
			userorg.removeByOrgId(orgId);

 			System.out.println("[测试成功] Userorg.removeByOrgId() 方法测试结束！");
    	} catch(UserorgException te) {
           System.out.println("[测试失败] Userorg.removeByOrgId() 方法测试结束！\n" + te.toString());
    	}

    }
    
    /**
     * [Userorg] 方法测试 - Userorg.removeByUserId() 方法测试
     */
    public void removeByUserId_TEST() {
    	System.out.println("\n[开始测试] Userorg.removeByUserId() 方法测试开始..");
    	try {
			String userId = "";
 			
			userorg.removeByUserId(userId);

 			System.out.println("[测试成功] Userorg.removeByUserId() 方法测试结束！");
    	} catch(UserorgException te) {
           System.out.println("[测试失败] Userorg.removeByUserId() 方法测试结束！\n" + te.toString());
    	}

    }
    

	/** ======================= main method start Test Begin =========================== */
    /**
     * Userorg for test Main Run.
     */
	public static void main(String[] args) {
		
		// Only the cases called from register run from main.
		new UserorgTest().register();
		
	}
	
	/** ======================= main method start Test End =========================== */
}
