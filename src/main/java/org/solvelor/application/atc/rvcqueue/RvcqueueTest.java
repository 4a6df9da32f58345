/*
 * Console test driver that runs Rvcqueue operations against the database through the ITest
 * register hook and prints a start line and a success or failure line for each. register runs
 * create, store, remove and then the full listing in that order; getRvcqueueByRcvqueueid_TEST is
 * not called by register. Each write test builds its own form and Rvcqueue, while the read tests
 * share the instance made in the constructor. Each test catches and prints its RvcqueueException,
 * so a failing step does not stop the next one.
 */
package org.solvelor.application.atc.rvcqueue;

import java.util.ArrayList;

import org.solvelor.application.atc.rvcqueue.bean.RvcqueueForm;
import org.solvelor.application.framework.base.test.ITest;

public class RvcqueueTest implements ITest {

    /**
     * Shared instance with an empty default form, used only by the two read tests.
     */
    private Rvcqueue rvcqueue = null;

    public RvcqueueTest() {
        this.rvcqueue = new Rvcqueue();
    }

    /**
     * create sets no id, while store and remove both use the literal id rcvqueueid.
     */
    public void register() {
        this.create_TEST();
        this.store_TEST();
        this.remove_TEST();
        this.getAllRvcqueue_TEST();
    }

    public void create_TEST() {
        System.out.println("\n" + "[开始测试] Rvcqueue.create() 方法测试开始..");
        try {
            // 组织测试数据
            RvcqueueForm form = new RvcqueueForm();
            form.setQueueobjdesc("queueobjdesc");
            form.setRcvtime("rcvtime");
            form.setFromaddrcd("fromaddrcd");
            form.setToaddrcd("toaddrcd");

            // 新建Rvcqueue对象，传入数据
            Rvcqueue rvcqueue = new Rvcqueue(form);
            // 调用 create 方法
            rvcqueue.create();
            System.out.println("[测试成功] Rvcqueue.create() 方法测试结束！");

        } catch (RvcqueueException te) {
            System.out.println("[测试失败] Rvcqueue.create() 方法测试结束！" + "\n" + te.toString());
        }
    }

    public void store_TEST() {
        System.out.println("\n" + "[开始测试] Rvcqueue.store() 方法测试开始..");
        try {
            // 组织测试数据
            RvcqueueForm form = new RvcqueueForm();
            form.setRcvqueueid("rcvqueueid");
            form.setQueueobjdesc("queueobjdesc");
            form.setRcvtime("rcvtime");
            form.setFromaddrcd("fromaddrcd");
            form.setToaddrcd("toaddrcd");

            // 新建Rvcqueue对象，传入数据
            Rvcqueue rvcqueue = new Rvcqueue(form);
            // 调用 store 方法
            rvcqueue.store();
            System.out.println("[测试成功] Rvcqueue.store() 方法测试结束！");

        } catch (RvcqueueException te) {
            System.out.println("[测试失败] Rvcqueue.store() 方法测试结束！" + "\n" + te.toString());
        }
    }

    public void remove_TEST() {
        System.out.println("\n" + "[开始测试] Rvcqueue.remove() 方法测试开始..");
        try {
            // 组织测试数据
            RvcqueueForm form = new RvcqueueForm();
            // The remove form carries only the id; the other four fields stay unset.
            form.setRcvqueueid("rcvqueueid");

            // 新建Rvcqueue对象，传入数据
            Rvcqueue rvcqueue = new Rvcqueue(form);
            // 调用 remove 方法
            rvcqueue.remove();
            System.out.println("[测试成功] Rvcqueue.remove() 方法测试结束！");

        } catch (RvcqueueException te) {
            System.out.println("[测试失败] Rvcqueue.remove() 方法测试结束！" + "\n" + te.toString());
        }
    }

    public void getAllRvcqueue_TEST() {
        System.out.println("\n" + "[开始测试] Rvcqueue.getAllRvcqueue() 方法测试开始..");
        try {
            // 调用 getAllRvcqueue 方法
            ArrayList al = this.rvcqueue.getAllRvcqueue();
            // Each element is cast to RvcqueueForm; an element of another type would throw
            // ClassCastException, which the RvcqueueException handler does not catch.
            for (int i = 0; i < al.size(); i++) {
                RvcqueueForm rvcqueueForm = (RvcqueueForm) al.get(i);
                rvcqueueForm.allowNull(false);
                System.out.println(rvcqueueForm.toString());
            }
            System.out.println("[测试成功] Rvcqueue.getAllRvcqueue() 方法测试结束！");

        } catch (RvcqueueException te) {
            System.out.println("[测试失败] Rvcqueue.getAllRvcqueue() 方法测试结束！" + "\n" + te.toString());
        }
    }

    public void getRvcqueueByRcvqueueid_TEST() {
        System.out.println("\n" + "[开始测试] Rvcqueue.getRvcqueueByRcvqueueid() 方法测试开始..");
        try {
            // 设置测试参数
            String rcvqueueid = "";
            // 调用 getRvcqueueByRcvqueueid 方法
            ArrayList al = this.rvcqueue.getRvcqueueByRcvqueueid(rcvqueueid);
            for (int i = 0; i < al.size(); i++) {
                RvcqueueForm rvcqueueForm = (RvcqueueForm) al.get(i);
                rvcqueueForm.allowNull(false);
                System.out.println(rvcqueueForm.toString());
            }
            System.out.println("[测试成功] Rvcqueue.getRvcqueueByRcvqueueid() 方法测试结束！");

        } catch (RvcqueueException te) {
            System.out.println("[测试失败] Rvcqueue.getRvcqueueByRcvqueueid() 方法测试结束！" + "\n" + te.toString());
        }
    }

    /**
     * Runs the four tests chosen in register, in that order.
     */
    public static void main(String[] args) {
        new RvcqueueTest().register();
    }

}
