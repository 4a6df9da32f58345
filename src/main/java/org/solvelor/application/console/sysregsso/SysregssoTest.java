/*
 * Runs Sysregsso's operations by hand and prints a start line and a success or failure line for
 * each one. main creates the tester and calls register, which runs only the full-list query. The
 * CRUD tests each build their own Sysregsso from a filled form. The query tests use the shared
 * instance with an empty form. Only SysregssoException is caught and printed.
 */
package org.solvelor.application.console.sysregsso;

import java.util.ArrayList;

import org.solvelor.application.console.sysregsso.bean.SysregssoForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * <p>标题: TEST Sysregsso类CRUD操作</p>
 */

public class SysregssoTest implements ITest
{
	/**
	 * Shared by the query tests. Its empty form is never read by those query methods.
	 */
	private Sysregsso sysregsso = null;
    /**
     * 构造子
     */
    public SysregssoTest()
    {
    	this.sysregsso = new Sysregsso();
    }
    /**
     * 实现ITest的接口方法，进行各方法的单元测试
     */
    public void register()
    {
    	// Runs only getAllSysregsso_TEST. The other tests have to be called directly.
    	getAllSysregsso_TEST();
    }
    /**
     * [create]
     * <p>标题: TEST Sysregsso类CREATE操作</p>
     */
	public void create_TEST()
	{
		System.out.println("\n[开始测试] Sysregsso.create() 方法测试开始..");
		try
		{
			// No sysid is set, so create gets only syscd, sysnm and enabled.
			SysregssoForm form = new SysregssoForm();
	        form.setSyscd("syscd");
	        form.setSysnm("sysnm");
	        form.setEnabled("enabled");
			Sysregsso sysregsso = new Sysregsso(form);
			sysregsso.create();
	        System.out.println("[测试成功] Sysregsso.create() 方法测试结束！");
		}
		catch (SysregssoException te)
		{
			System.out.println("[测试失败] Sysregsso.create() 方法测试结束！\n"+te.toString());
		}
	}
    /**
     * [store]
     * <p>标题: TEST Sysregsso类STORE操作</p>
     */
	public void store_TEST()
	{
		System.out.println("\n[开始测试] Sysregsso.store() 方法测试开始..");
		try
		{
			SysregssoForm form = new SysregssoForm();
	        // store gets a sysid along with the other three fields, unlike create.
	        form.setSysid("sysid");
	        form.setSyscd("syscd");
	        form.setSysnm("sysnm");
	        form.setEnabled("enabled");
			Sysregsso sysregsso = new Sysregsso(form);
			sysregsso.store();
	        System.out.println("[测试成功] Sysregsso.store() 方法测试结束！");
		}
		catch (SysregssoException te)
		{
			System.out.println("[测试失败] Sysregsso.store() 方法测试结束！\n"+te.toString());
		}
	}
    /**
     * [remove]
     * <p>标题: TEST Sysregsso类REMOVE操作</p>
     */
	public void remove_TEST()
	{
		System.out.println("\n[开始测试] Sysregsso.remove() 方法测试开始..");
		try
		{
			SysregssoForm form = new SysregssoForm();
	        // Only sysid is filled, since remove is given nothing else.
	        form.setSysid("sysid");
			Sysregsso sysregsso = new Sysregsso(form);
			sysregsso.remove();
	        System.out.println("[测试成功] Sysregsso.remove() 方法测试结束！");
		}
		catch (SysregssoException te)
		{
			System.out.println("[测试失败] Sysregsso.remove() 方法测试结束！\n"+te.toString());
		}
	}
    /**
     * [getAllSysregsso]
     * <p>标题: 查询全部 系统单点登录情况 信息</p>
     * <p>说明: 使用<code>Sysregsso</code>类中getAllSysregsso()方法</p>
     */
	public void getAllSysregsso_TEST()
	{
		System.out.println("\n[开始测试] Sysregsso.getAllSysregsso() 方法测试开始..");
		try
		{
			// Each element is cast to SysregssoForm before printing.
			ArrayList al = sysregsso.getAllSysregsso();
			for(int i=0 ; i<al.size(); i++)
			{
				SysregssoForm sysregssoForm = (SysregssoForm)al.get(i);
				sysregssoForm.allowNull(false);
				System.out.println(sysregssoForm.toString());
			}
			System.out.println("[测试成功] Sysregsso.getAllSysregsso() 方法测试结束！");
		}
		catch (SysregssoException te)
		{
			System.out.println("[测试失败] Sysregsso.getAllSysregsso() 方法测试结束！\n"+te.toString());
		}
	}
    /**
     * [getSysregssoByID]
     * <p>标题: 根据ID查询 系统单点登录情况 信息</p>
     * <p>说明: 使用<code>Sysregsso</code>类中getSysregssoByID()方法</p>
     */
	public void getSysregssoByID_TEST()
	{
		System.out.println("\n[开始测试] Sysregsso.getSysregssoByID() 方法测试开始..");
		try
		{
			// An empty sysid builds the condition sysid = ''.
			String sysid = "";
			ArrayList al = sysregsso.getSysregssoByID(sysid);
			for(int i=0 ; i<al.size(); i++)
			{
				SysregssoForm sysregssoForm = (SysregssoForm)al.get(i);
				sysregssoForm.allowNull(false);
				System.out.println(sysregssoForm.toString());
			}
			System.out.println("[测试成功] Sysregsso.getSysregssoByID() 方法测试结束！");
		}
		catch (SysregssoException te)
		{
			System.out.println("[测试失败] Sysregsso.getSysregssoByID() 方法测试结束！\n"+te.toString());
		}
	}
    /**
     * [getRegCount]
     * <p>标题: 查询选中Sysregsso的记录数</p>
     * <p>说明: 使用<code>Sysregsso</code>类中getRegCount()方法</p>
     */
	public void getRegCount_TEST()
	{
		System.out.println("\n[开始测试] Sysregsso.getRegCount() 方法测试开始..");
		try
		{
			// An empty enabled skips the filter, so every ADM_SYSREGSSO row is counted.
			String enabled = "";
			ArrayList al = sysregsso.getRegCount(enabled);
			// Prints element 0, which getRegCountString also treats as the count.
			System.out.println("返回单一格式记录： "+al.get(0));
			System.out.println("[测试成功] Sysregsso.getRegCount() 方法测试结束！");
		}
		catch (SysregssoException te)
		{
			System.out.println("[测试失败] Sysregsso.getRegCount() 方法测试结束！\n"+te.toString());
		}
	}
	/**
	 * 单元测试的主函数
	 * @param args String[]型
	 */
    public static void main(String[] args)
    {
    	// Runs the same path as register, from the command line.
    	new SysregssoTest().register();
    }
}
