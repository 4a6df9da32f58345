/*
 * A console test harness for RoleFilter. Each _TEST method prints a start line, calls one
 * RoleFilter operation, then prints a success line or the RoleFilterException text. The write
 * tests build their own RoleFilter around a form with fixed literal ids. The query tests reuse the
 * instance made in the constructor with an empty form. main runs register, which calls only
 * getAllRoleFilter_TEST.
 */
package org.solvelor.application.console.rolefilter;

import java.util.ArrayList;

import org.solvelor.application.console.rolefilter.bean.RoleFilterForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * <p>Title: RoleFilterTest类.</p>
 * <p>Description:RoleFilterTest类.</p>
 * <p>{@link org.solvelor.application.console.rolefilter.RoleFilter}</p>
 * <p>{@link org.solvelor.application.console.rolefilter.bean.RoleFilterForm}</p>
 * <p>{@link org.solvelor.application.framework.base.test.ITest}</p>
 */

public class RoleFilterTest implements ITest
{
	/**
	 * The RoleFilter shared by the three query tests. It is built with the no-argument
	 * constructor, so its DAO wraps an empty form.
	 */
	private RoleFilter rolefilter 	= null;
	

	public RoleFilterTest()
	{
		rolefilter = new RoleFilter();
	}
	/* (non-Javadoc)
	 * @see org.solvelor.application.framework.base.test.ITest#register()
	 */
	public void register()
	{
		
		// Only the list-all test runs here; the create, store, remove and lookup tests run only
		// when called directly.
		getAllRoleFilter_TEST();
		
	}
	
	public void create_TEST()
	{
		System.out.println("\n[开始测试] RoleFilter.create() 方法测试开始..");
		
		try {
			
			//测试代码
				
			RoleFilterForm form = new RoleFilterForm();
			// create, store and remove all set the same literal pair filterId and roleId, so
			// running them in that order targets the same values each time.
			form.setFilterId("filterId");		
			form.setRoleId("roleId");		
				
			// This local RoleFilter hides the field, so the DAO is bound to this filled form
			// rather than the empty one.
			RoleFilter rolefilter = new RoleFilter(form);
            rolefilter.create();
						
            System.out.println("[测试成功] RoleFilter.create() 方法测试结束！");
      }
        
        catch( RoleFilterException te){
			// Only RoleFilterException is caught here. Any runtime exception ends the run with a
			// stack trace instead of printing the failure line.
			System.out.println("[测试失败] RoleFilter.create() 方法测试结束！\n" + te.toString());
        }
			
	}
	
	public void store_TEST()
	{
		System.out.println("\n[开始测试] RoleFilter.store() 方法测试开始..");
		
		try {
			
			//测试代码
			
			RoleFilterForm form = new RoleFilterForm();
			form.setFilterId("filterId");		
			form.setRoleId("roleId");		
				
			RoleFilter rolefilter = new RoleFilter(form);
			rolefilter.store();
			
            System.out.println("[测试成功] RoleFilter.store() 方法测试结束！");
      }
        
        catch( RoleFilterException te){
			System.out.println("[测试失败] RoleFilter.store() 方法测试结束！\n" + te.toString());
        }
			
	}
	
	public void remove_TEST()
	{
		System.out.println("\n[开始测试] RoleFilter.remove() 方法测试开始..");
		
		try {
			
			//测试代码
			
			RoleFilterForm form = new RoleFilterForm();
			form.setFilterId("filterId");		
			form.setRoleId("roleId");		
				
			RoleFilter rolefilter = new RoleFilter(form);
			rolefilter.remove();

			
            System.out.println("[测试成功] RoleFilter.remove() 方法测试结束！");
      }
        
        catch( RoleFilterException te){
			System.out.println("[测试失败] RoleFilter.remove() 方法测试结束！\n" + te.toString());
        }
			
	}
	
	public void getAllRoleFilter_TEST()
	{
		System.out.println("\n[开始测试] RoleFilter.getAllRoleFilter() 方法测试开始..");
		
		try {
			
			//测试代码
						
			ArrayList al = rolefilter.getAllRoleFilter();
				
			for(int i=0 ; i<al.size() ; i++)
			{
				// Each element is cast to RoleFilterForm. A row of any other type throws
				// ClassCastException, which this catch does not handle. allowNull(false) is set on
				// the row before it is printed.
				RoleFilterForm rolefilterForm = (RoleFilterForm) al.get(i);
				rolefilterForm.allowNull(false);
					
				System.out.println( rolefilterForm.toString());
			}
			
            System.out.println("[测试成功] RoleFilter.getAllRoleFilter() 方法测试结束！");
      }
        
        catch( RoleFilterException te){
			System.out.println("[测试失败] RoleFilter.getAllRoleFilter() 方法测试结束！\n" + te.toString());
        }
			
	}
		
	public void getFilterByRoleId_TEST()
	{
		System.out.println("\n[开始测试] RoleFilter.getFilterByRoleId() 方法测试开始..");
		
		try {
			
			//测试代码
			
			String roleid = "";			
				
			ArrayList al = rolefilter.getFilterByRoleId(roleid);
				
			for(int i=0 ; i<al.size() ; i++)
			{
				RoleFilterForm rolefilterForm = (RoleFilterForm) al.get(i);
				rolefilterForm.allowNull(false);
					
				System.out.println( rolefilterForm.toString());
			}
			
            System.out.println("[测试成功] RoleFilter.getFilterByRoleId() 方法测试结束！");
      }
        
        catch( RoleFilterException te){
			System.out.println("[测试失败] RoleFilter.getFilterByRoleId() 方法测试结束！\n" + te.toString());
        }
			
	}
	
	public void getRoleByFilterId_TEST()
	{
		System.out.println("\n[开始测试] RoleFilter.getRoleByFilterId() 方法测试开始..");
		
		try {
			
			//测试代码
			
			String filterId = "";			
				
			// The filter-id lookup uses the same shared instance, and its rows print in role_cd
			// order.
			ArrayList al = rolefilter.getRoleByFilterId(filterId);
				
			for(int i=0 ; i<al.size() ; i++)
			{
				RoleFilterForm rolefilterForm = (RoleFilterForm) al.get(i);
				rolefilterForm.allowNull(false);				
					
				System.out.println( rolefilterForm.toString());
			}
			
            System.out.println("[测试成功] RoleFilter.getRoleByFilterId() 方法测试结束！");
      }
        
        catch( RoleFilterException te){
			System.out.println("[测试失败] RoleFilter.getRoleByFilterId() 方法测试结束！\n" + te.toString());
        }
			
	}
	
	
	/**
	 * @param args main args
	 */
	public static void main(String[] args)
	{
		// Creating the harness also creates the shared RoleFilter, and only then does register
		// run.
		RoleFilterTest rolefilter = new RoleFilterTest();
		rolefilter.register();
	}
}
