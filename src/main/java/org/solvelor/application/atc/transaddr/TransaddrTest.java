/*
 * Console-driven checks of Transaddr against the database, run from main. register calls create,
 * store, remove and the full listing in that order. Each test prints a start line and a success or
 * failure line and swallows TransaddrException, so later tests still run. The write tests each
 * build their own Transaddr from a form, while the read tests share the field created with an
 * empty form.
 */
package org.solvelor.application.atc.transaddr;

import java.util.ArrayList;

import org.solvelor.application.atc.transaddr.bean.TransaddrForm;
import org.solvelor.application.framework.base.test.ITest;

public class TransaddrTest implements ITest {

	private Transaddr transaddr = null;

	/**
	 * TransaddrTest类的构造方法
	 * 用于初始化其中的Transaddr对象
	 */
	public TransaddrTest() {
		this.transaddr = new Transaddr();
	}

	/**
	 * register()函数用于调用其他测试函数
	 */
	public void register() {
		this.create_TEST();
		this.store_TEST();
        this.remove_TEST();
		this.getAllTransaddr_TEST();
	}

	/**
	 * create_TEST()函数用于测试Transaddr.create()方法
	 */
	public void create_TEST() {
		System.out.println("\n[开始测试] Transaddr.create() 方法测试开始..");

		try {
			// 测试数据
			TransaddrForm form = new TransaddrForm();
			// Each field is set to its own name as text. store_TEST uses identical values and
			// remove_TEST the same addrcd, so all three act on one addrcd.
			form.setAddrcd("addrcd");
			form.setAddrnm("addrnm");
			form.setAddrcomm("addrcomm");
			form.setIpaddr("ipaddr");
			form.setAddrdomain("addrdomain");
			form.setPort("port");
			form.setTtl("ttl");
			form.setResendcnt("resendcnt");
			form.setInterval("interval");
			form.setRouteraddrcd("routeraddrcd");
			form.setLocalhostmk("localhostmk");

            Transaddr transaddr = new Transaddr(form);
			transaddr.create();
			System.out.println("[测试成功] Transaddr.create() 方法测试结束！");
		} catch (TransaddrException te) {
    		System.out.println("[测试失败] Transaddr.create() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * store_TEST()函数用于测试Transaddr.store()方法
	 */
	public void store_TEST() {
		System.out.println("\n[开始测试] Transaddr.store() 方法测试开始..");

		try {
			// 测试数据
			TransaddrForm form = new TransaddrForm();
			form.setAddrcd("addrcd");
			form.setAddrnm("addrnm");
			form.setAddrcomm("addrcomm");
			form.setIpaddr("ipaddr");
			form.setAddrdomain("addrdomain");
			form.setPort("port");
			form.setTtl("ttl");
			form.setResendcnt("resendcnt");
			form.setInterval("interval");
			form.setRouteraddrcd("routeraddrcd");
			form.setLocalhostmk("localhostmk");

			Transaddr transaddr = new Transaddr(form);
			transaddr.store();
			System.out.println("[测试成功] Transaddr.store() 方法测试结束！");
		} catch (TransaddrException te) {
    		System.out.println("[测试失败] Transaddr.store() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * remove_TEST()函数用于测试Transaddr.remove()方法
	 */
	public void remove_TEST() {
		System.out.println("\n[开始测试] Transaddr.remove() 方法测试开始..");

		try {
			// 测试数据
			TransaddrForm form = new TransaddrForm();
			form.setAddrcd("addrcd");

			Transaddr transaddr = new Transaddr(form);
			transaddr.remove();
			System.out.println("[测试成功] Transaddr.remove() 方法测试结束！");
		} catch (TransaddrException te) {
    		System.out.println("[测试失败] Transaddr.remove() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * getAllTransaddr_TEST()函数用于测试Transaddr.getAllTransaddr()方法
	 */
	public void getAllTransaddr_TEST() {
		System.out.println("\n[开始测试] Transaddr.getAllTransaddr() 方法测试开始..");
		try {
			// Uses the shared instance, whose DAO is built on the first call and kept for any
			// later read test on the same object.
			ArrayList al = this.transaddr.getAllTransaddr();
			for (int i = 0; i < al.size(); i ++) {
				// Every element is cast to TransaddrForm; a ClassCastException here is not caught
				// and ends the run.
				TransaddrForm transaddrForm = (TransaddrForm) al.get(i);
				transaddrForm.allowNull(false);
				System.out.println(transaddrForm.toString());
			}
			System.out.println("[测试成功] Transaddr.getAllTransaddr() 方法测试结束！");
		} catch (TransaddrException te) {
    		System.out.println("[测试失败] Transaddr.getAllTransaddr() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * getTransaddrByAddrcd_TEST()函数用于测试Transaddr.getTransaddrByAddrcd()方法
	 */
	public void getTransaddrByAddrcd_TEST() {
		System.out.println("\n[开始测试] Transaddr.getTransaddrByAddrcd() 方法测试开始..");
		try {
			String addrcd = "";
			// The query built matches only rows whose addrcd equals this string exactly.
			ArrayList al = this.transaddr.getTransaddrByAddrcd(addrcd);
			for (int i = 0; i < al.size(); i ++) {
				TransaddrForm transaddrForm = (TransaddrForm) al.get(i);
				transaddrForm.allowNull(false);
				System.out.println(transaddrForm.toString());
			}
			System.out.println("[测试成功] Transaddr.getTransaddrByAddrcd() 方法测试结束！");
		} catch (TransaddrException te) {
    		System.out.println("[测试失败] Transaddr.getTransaddrByAddrcd() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Runs the registered sequence; getTransaddrByAddrcd_TEST runs only when called directly.
	 */
	public static void main(String[] args) {
		new TransaddrTest().register();
	}
}
