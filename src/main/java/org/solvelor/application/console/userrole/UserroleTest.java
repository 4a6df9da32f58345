/*
 * Console harness that runs Userrole operations one by one and prints a bracketed start line, then
 * a success or failure line for each. The read and removal tests share the userrole field built in
 * the constructor; create, store and remove each build their own Userrole from a filled-in
 * UserroleForm. Query tests print every returned form after calling allowNull(false) on it. main
 * builds an instance and calls register, which runs getUserRole, getUserByRoleId and
 * getRoleByUserId in that order. A UserroleException in any test is caught inside that test and
 * printed, so the next test still runs.
 */
package org.solvelor.application.console.userrole;

import java.util.ArrayList;

import org.solvelor.application.console.userrole.bean.UserroleForm;
import org.solvelor.application.framework.base.test.ITest;

public class UserroleTest implements ITest{

	 /**
	  * Shared by the query and removal tests; create_TEST, store_TEST and remove_TEST use a local
	  * Userrole instead.
	  */
	 private Userrole userrole = null;

	 public UserroleTest(){
		// Built with the no-argument constructor, so no form data is attached to it.
		this.userrole = new Userrole();
    }

    /**
     * Each called test catches its own UserroleException, so one failure does not stop the two
     * after it; any other exception ends the run.
     */
    public void register(){


		getUserRole_TEST();
		getUserByRoleId_TEST();
		getRoleByUserId_TEST();
    }

    /**
     * Fills the form with fixed literal values, so repeated runs send the same three fields each
     * time.
     */
    public void create_TEST() {

		System.out.println("\n[开始测试] Userrole.create() 方法测试开始..");

		try {

			UserroleForm form = new UserroleForm();

			form.setUserId("userId");

			form.setRoleId("roleId");

			form.setRolesourceid("rolesourceid");

			// This local hides the userrole field, so the field is left untouched by this test.
			Userrole userrole = new Userrole(form);

			userrole.create();

		System.out.println("[测试成功] Userrole.create() 方法测试结束！");

		} catch (UserroleException te) {

		System.out.println("[测试失败] Userrole.create() 方法测试结束！\n" + te.toString());
		}
	 }

    public void store_TEST() {

		System.out.println("\n[开始测试] Userrole.store() 方法测试开始..");

		try {

			UserroleForm form = new UserroleForm();

			form.setUserId("userId");

			form.setRoleId("roleId");

			form.setRolesourceid("rolesourceid");

			Userrole userrole = new Userrole(form);

			userrole.store();

		System.out.println("[测试成功] Userrole.store() 方法测试结束！");

		} catch (UserroleException te) {

		System.out.println("[测试失败] Userrole.store() 方法测试结束！\n" + te.toString());
		}
	 }

    public void remove_TEST() {

		System.out.println("\n[开始测试] Userrole.remove() 方法测试开始..");

		try {

			UserroleForm form = new UserroleForm();

			form.setUserId("userId");

			form.setRoleId("roleId");

			form.setRolesourceid("rolesourceid");

			Userrole userrole = new Userrole(form);

			userrole.remove();

		System.out.println("[测试成功] Userrole.remove() 方法测试结束！");

		} catch (UserroleException te) {

		System.out.println("[测试失败] Userrole.remove() 方法测试结束！\n" + te.toString());
		}
	 }

    public void getAllUserrole_TEST(){

     	 System.out.println("\n[开始测试] Userrole.getAllUserrole() 方法测试开始..");

     	 try{

     		 // The raw list is cast element by element, so a non-UserroleForm entry throws
     		 // ClassCastException, which this catch does not handle.
     		 ArrayList al = userrole.getAllUserrole();
	         for(int i=0;i<al.size();i++){
	                 UserroleForm userroleForm = (UserroleForm)al.get(i);
	                 userroleForm.allowNull(false);//得到一个用户后，就将其对象各个属性的值赋予空串，而不是null;
	                 System.out.println(userroleForm.toString());
	         }

     		 System.out.println("[测试成功] Userrole.getAllUserrole() 方法测试结束！");

		 }catch(UserroleException te){
			 System.out.println("[测试失败] Userrole.getAllUserrole() 方法测试结束！\n" + te.toString());
		 }
    }

    public void getUserRole_TEST(){

     	 System.out.println("\n[开始测试] Userrole.getUserRole() 方法测试开始..");

     	 try{
     		 String userId="";
     		 String roleId="";
     		 String rolesourceid="";

     		 // All three filter arguments are passed as empty strings, the same as in the
     		 // single-key tests below.
     		 ArrayList al = userrole.getUserRole(userId,roleId,rolesourceid);
	         for(int i=0;i<al.size();i++){
		         UserroleForm userroleForm = (UserroleForm)al.get(i);
		         userroleForm.allowNull(false);//得到一个用户后，就将其对象各个属性的值赋予空串，而不是null;
		         System.out.println(userroleForm.toString());
	         }

     		 System.out.println("[测试成功] Userrole.getUserRole() 方法测试结束！");

		 }catch(UserroleException te){
			 System.out.println("[测试失败] Userrole.getUserRole() 方法测试结束！\n" + te.toString());
		 }
    }

    /**
     * Calls the two-argument remove overload but prints the same remove() labels as remove_TEST,
     * so their output lines look identical.
     */
    public void remove6_TEST(){

     	 System.out.println("\n[开始测试] Userrole.remove() 方法测试开始..");

     	 try{
     		 String userId="";
     		 String roleId="";

     		 userrole.remove(userId,roleId);

     		 System.out.println("[测试成功] Userrole.remove() 方法测试结束！");

		 }catch(UserroleException te){
			 System.out.println("[测试失败] Userrole.remove() 方法测试结束！\n" + te.toString());
		 }
    }

    /**
     * Three-argument remove overload, labelled remove1 in the printed lines to tell it apart.
     */
    public void remove1_TEST(){

     	 System.out.println("\n[开始测试] Userrole.remove1() 方法测试开始..");

     	 try{
     		 String userId="";
     		 String roleId="";
     		 String rolesourceid="";

     		 userrole.remove(userId,roleId,rolesourceid);

     		 System.out.println("[测试成功] Userrole.remove1() 方法测试结束！");

		 }catch(UserroleException te){
			 System.out.println("[测试失败] Userrole.remove1() 方法测试结束！\n" + te.toString());
		 }
    }


    public void removeByRoleId_TEST(){

     	 System.out.println("\n[开始测试] Userrole.removeByRoleId() 方法测试开始..");

     	 try{
     		 String roleId="";

     		 userrole.removeByRoleId(roleId);

     		 System.out.println("[测试成功] Userrole.removeByRoleId() 方法测试结束！");

		 }catch(UserroleException te){
			 System.out.println("[测试失败] Userrole.removeByRoleId() 方法测试结束！\n" + te.toString());
		 }
    }

    public void removeByUserId_TEST(){

     	 System.out.println("\n[开始测试] Userrole.removeByUserId() 方法测试开始..");

     	 try{
     		 String userId="";

     		 userrole.removeByUserId(userId);

     		 System.out.println("[测试成功] Userrole.removeByUserId() 方法测试结束！");

		 }catch(UserroleException te){
			 System.out.println("[测试失败] Userrole.removeByUserId() 方法测试结束！\n" + te.toString());
		 }
    }

    public void getUserByRoleId_TEST(){

     	 System.out.println("\n[开始测试] Userrole.getUserByRoleId() 方法测试开始..");

     	 try{
     		 String roleId="";

     		 ArrayList al = userrole.getUserByRoleId(roleId);
	         for(int i=0;i<al.size();i++){
	                 UserroleForm userroleForm = (UserroleForm)al.get(i);
	                 userroleForm.allowNull(false);//得到一个用户后，就将其对象各个属性的值赋予空串，而不是null;
	                 System.out.println(userroleForm.toString());
	         }

     		 System.out.println("[测试成功] Userrole.getUserByRoleId() 方法测试结束！");

		 }catch(UserroleException te){
			 System.out.println("[测试失败] Userrole.getUserByRoleId() 方法测试结束！\n" + te.toString());
		 }
    }

    public void getRoleByUserId_TEST(){

     	 System.out.println("\n[开始测试] Userrole.getRoleByUserId() 方法测试开始..");

     	 try{
     		 String userId="";

     		 ArrayList al = userrole.getRoleByUserId(userId);
	         for(int i=0;i<al.size();i++){
	                 UserroleForm userroleForm = (UserroleForm)al.get(i);
	                 userroleForm.allowNull(false);//得到一个用户后，就将其对象各个属性的值赋予空串，而不是null;
	                 System.out.println(userroleForm.toString());
	         }

     		 System.out.println("[测试成功] Userrole.getRoleByUserId() 方法测试结束！");

		 }catch(UserroleException te){
			 System.out.println("[测试失败] Userrole.getRoleByUserId() 方法测试结束！\n" + te.toString());
		 }
    }


    /**
     * Running this class directly only executes what register calls.
     */
    public static void main(String[] args){

     	 new UserroleTest().register();
    }


}
