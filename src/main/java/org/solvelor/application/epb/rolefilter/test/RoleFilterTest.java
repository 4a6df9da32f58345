/*
 * Console harness for RoleFilter query methods. The constructor makes one RoleFilter with the
 * no-argument constructor, and each _TEST method calls one query on it and prints every returned
 * RoleFilterForm. It then prints a success line, or, if RoleFilterException is thrown, a failure
 * line with the exception text. main builds the tester and calls only register(), whose body is
 * empty, so each _TEST method has to be invoked on its own.
 */
package org.solvelor.application.epb.rolefilter.test;

import java.util.ArrayList;

import org.solvelor.application.epb.rolefilter.RoleFilter;
import org.solvelor.application.epb.rolefilter.RoleFilterException;
import org.solvelor.application.epb.rolefilter.bean.RoleFilterForm;
import org.solvelor.application.framework.base.test.ITest;

/*
 * 类RoleFilter的测试类
 */
public class RoleFilterTest implements ITest {

    /**
     * Created once per tester and shared by every _TEST method, so all queries run against the
     * same instance.
     */
    private RoleFilter roleFilter = null;
    
    public RoleFilterTest(){
        roleFilter = new RoleFilter();
    }

    /**
     * Empty body; main calls it, but it invokes none of the _TEST methods.
     */
    public void register() {
    }

    /**
     * Only RoleFilterException is caught; any other exception, such as a ClassCastException when
     * an element is not a RoleFilterForm, leaves the method without the failure line being
     * printed.
     */
    public void getAllRoleFilter_TEST() {
        System.out.println("\n[开始测试] roleFilter.getAllRoleFilter() 方法测试开始..");
        try {
            ArrayList al = roleFilter.getAllRoleFilter();
            for(int i=0;i < al.size();i++) {
                RoleFilterForm rolefilterForm = (RoleFilterForm)al.get(i);
                // The form is switched with allowNull(false) before its toString() output is
                // printed.
                rolefilterForm.allowNull(false);    
                System.out.println(rolefilterForm.toString());        
            }
            System.out.println("[测试成功] roleFilter.getAllRoleFilter() 方法测试结束！");
        }catch(RoleFilterException te) {
            System.out.println("[测试失败] roleFilter.getAllRoleFilter() 方法测试结束！\n" + te.toString());
        }
    }
    /**
     * The count is printed inside the result line, and the success line follows only if
     * getAllRoleFilterCount returns without throwing.
     */
    public void getAllRoleFilterCount_TEST() {
        System.out.println("\n[开始测试] roleFilter.getAllRoleFilterCount() 方法测试开始..");
        try {
        	System.out.println("统计所有角色过滤器的结果为:" + roleFilter.getAllRoleFilterCount());
            System.out.println("[测试成功] roleFilter.getAllRoleFilterCount() 方法测试结束！");
        }catch(RoleFilterException te) {
            System.out.println("[测试失败] roleFilter.getAllRoleFilterCount() 方法测试结束！\n" + te.toString());
        }
    }
    /**
     * Same print-every-form pattern as getAllRoleFilter_TEST; the role id is a literal in the
     * code, so edit it below to query a different role.
     */
    public void getFilterByRoleId_TEST() {
        System.out.println("\n[开始测试] RoleFilter.getFilterByRoleId() 方法测试开始..");
        try {                                                                
            String roleId = "";                                         
            ArrayList al = roleFilter.getFilterByRoleId(roleId);
            for(int i=0;i < al.size();i++) {
                RoleFilterForm rolefilterForm = (RoleFilterForm)al.get(i);
                rolefilterForm.allowNull(false);    
                System.out.println(rolefilterForm.toString());        
            }
            System.out.println("[测试成功] RoleFilter.getFilterByRoleId() 方法测试结束！");
        }catch(RoleFilterException te) {
            System.out.println("[测试失败] RoleFilter.getFilterByRoleId() 方法测试结束！\n" + te.toString());
        }
    }
    /**
     * Same pattern again, with the filter id fixed as a literal below.
     */
    public void getRoleByFilterId_TEST() {
        System.out.println("\n[开始测试] RoleFilter.getRoleByFilterId() 方法测试开始..");
        try {                                                                
            String filterId = "";                                         
            ArrayList al = roleFilter.getRoleByFilterId(filterId);
            for(int i=0;i < al.size();i++) {
                RoleFilterForm rolefilterForm = (RoleFilterForm)al.get(i);
                rolefilterForm.allowNull(false);    
                System.out.println(rolefilterForm.toString());        
            }
            System.out.println("[测试成功] RoleFilter.getRoleByFilterId() 方法测试结束！");
        }catch(RoleFilterException te) {
            System.out.println("[测试失败] RoleFilter.getRoleByFilterId() 方法测试结束！\n" + te.toString());
        }
    }
    /**
     * Takes two literals, gid and filternm, passed to the query in that order.
     */
    public void getFilterByGidAndFilterName_TEST() {
        System.out.println("\n[开始测试] RoleFilter.getFilterByGidAndFilterName() 方法测试开始..");
        try {                                                                
            String gid = "";
            String filternm = "";
            ArrayList al = roleFilter.getFilterByGidAndFilterName(gid,filternm);
            for(int i=0;i < al.size();i++) {
                RoleFilterForm rolefilterForm = (RoleFilterForm)al.get(i);
                rolefilterForm.allowNull(false);    
                System.out.println(rolefilterForm.toString());        
            }
            System.out.println("[测试成功] RoleFilter.getFilterByGidAndFilterName() 方法测试结束！");
        }catch(RoleFilterException te) {
            System.out.println("[测试失败] RoleFilter.getFilterByGidAndFilterName() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * Only constructs the tester and calls register(); no query method runs from here.
     */
    public static void main(String[] args ){
        RoleFilterTest roleFilterTest = new RoleFilterTest();
        roleFilterTest.register();
    }
}
