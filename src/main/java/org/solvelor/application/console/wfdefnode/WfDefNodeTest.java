/*
 * A console harness that runs the WfDefNode operations. Each test builds WfDefNodeForm objects
 * filled with placeholder strings, calls one operation, and prints a start line followed by either
 * a success line or the caught WfDefNodeException. register runs four tests in a fixed order:
 * create, store, remove, then getAllWfDefNode. The other test methods are public, but nothing in
 * this class calls them. The create, store and remove tests each build their own WfDefNode from a
 * form, while the query tests share the one instance kept in a field, which is made without a
 * form.
 */
package org.solvelor.application.console.wfdefnode;

import java.util.ArrayList;

import org.solvelor.application.console.wfdefnode.bean.WfDefNodeForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 模块名称：WfDefNode
 * <p>
 * 功能描述：提供 WfDefNode 的全套单元测试方法。
 * <p>
 * 范    例：提供数个测试用的对外公共方法。
 * <p>
 */
public class WfDefNodeTest implements ITest {
    /**
     * The shared instance used by every query test. The create, store and remove tests declare a
     * local variable of the same name, which hides this field inside those methods.
     */
    private WfDefNode wfdefnode = null;

    /**
     * 默认构造函数
     */
    public WfDefNodeTest() {
        // Built with the no-argument constructor, so no form is attached. The query tests that use
        // it pass all of their criteria as method arguments instead.
        wfdefnode = new WfDefNode();
    }

    /**
     * Each test catches only WfDefNodeException, so a failure in one step is printed and the next
     * step still runs. The order means store and remove run after create, and remove runs before
     * the full listing is printed.
     */
    public void register() {
        // 执行插入测试
        create_TEST();
        // 执行修改测试
        store_TEST();
        // 执行删除测试
        remove_TEST();
        // 执行查询所有测试
        getAllWfDefNode_TEST();
    }

    /**
     * 测试方法：WfDefNode.create()
     */
    public void create_TEST() {
        System.out.println("\n[开始测试] WfDefNode.create() 方法测试开始..");
        // Only WfDefNodeException is caught here. Any other exception thrown inside the try block
        // leaves this method and ends the register sequence.
        try {
            WfDefNodeForm form = new WfDefNodeForm();
            // Every field is set to a string equal to its own property name, including marks and
            // sortseq. Fields that look numeric or flag-like still receive non-numeric text.
            form.setWfid("wfid");
            form.setWfnodename("wfnodename");
            form.setJumpmark("jumpmark");
            form.setRoutermark("routermark");
            form.setSortseq("sortseq");
            form.setAppdatastateId("appdatastateId");
            form.setMultiopernexusId("multiopernexusId");
            form.setNodeopercatgoryid("nodeopercatgoryid");
            form.setEndnodemark("endnodemark");
            form.setMultidatamark("multidatamark");
            // This test sets no wfnodeid, unlike store and remove, which both set it.
            form.setNodecd("nodecd");

            // The form is passed to the constructor, so create is called on an instance that
            // carries these values. That instance is not the shared field.
            WfDefNode wfdefnode = new WfDefNode(form);
            wfdefnode.create();

            System.out.println("[测试成功] WfDefNode.create() 方法测试结束！");
        } catch (WfDefNodeException te) {
            System.out.println("[测试失败] WfDefNode.create() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * 测试方法：WfDefNode.store()
     */
    public void store_TEST() {
        System.out.println("\n[开始测试] WfDefNode.store() 方法测试开始..");
        try {
            WfDefNodeForm form = new WfDefNodeForm();
            // store is the only test here that fills in every field. It sets wfnodeid to
            // "wfnodeid" along with all the fields create uses.
            form.setWfnodeid("wfnodeid");
            form.setWfid("wfid");
            form.setWfnodename("wfnodename");
            form.setJumpmark("jumpmark");
            form.setRoutermark("routermark");
            form.setSortseq("sortseq");
            form.setAppdatastateId("appdatastateId");
            form.setMultiopernexusId("multiopernexusId");
            form.setNodeopercatgoryid("nodeopercatgoryid");
            form.setEndnodemark("endnodemark");
            form.setMultidatamark("multidatamark");
            form.setNodecd("nodecd");

            WfDefNode wfdefnode = new WfDefNode(form);
            wfdefnode.store();

            System.out.println("[测试成功] WfDefNode.store() 方法测试结束！");
        } catch (WfDefNodeException te) {
            System.out.println("[测试失败] WfDefNode.store() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * 测试方法：WfDefNode.remove()
     */
    public void remove_TEST() {
        System.out.println("\n[开始测试] WfDefNode.remove() 方法测试开始..");
        try {
            WfDefNodeForm form = new WfDefNodeForm();
            // remove is given a form holding only wfnodeid. It uses the same placeholder value
            // that store used.
            form.setWfnodeid("wfnodeid");
            WfDefNode wfdefnode = new WfDefNode(form);
            wfdefnode.remove();

            System.out.println("[测试成功] WfDefNode.remove() 方法测试结束！");
        } catch (WfDefNodeException te) {
            System.out.println("[测试失败] WfDefNode.remove() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * 测试方法：WfDefNode.getAllWfDefNode()
     */
    public void getAllWfDefNode_TEST() {
        System.out.println("\n[开始测试] WfDefNode.getAllWfDefNode() 方法测试开始..");
        try {
            // The list is a raw ArrayList, and each element is cast to WfDefNodeForm. If an
            // element is of another type, a ClassCastException is thrown, and that exception is
            // not caught here.
            ArrayList al = wfdefnode.getAllWfDefNode();
            for (int i=0;i<al.size();i++) {
                WfDefNodeForm wfdefnodeForm=(WfDefNodeForm)al.get(i);
                // allowNull(false) is called on each record before it is printed. Every listing
                // test in this class follows the same pattern.
                wfdefnodeForm.allowNull(false);
                System.out.println(wfdefnodeForm.toString());
            }
            System.out.println("[测试成功] WfDefNode.getAllWfDefNode() 方法测试结束！");
        } catch (WfDefNodeException te) {
            System.out.println("[测试失败] WfDefNode.getAllWfDefNode() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * 测试方法：WfDefNode.getNodesByWfId()
     */
    public void getNodesByWfId_TEST() {
        System.out.println("\n[开始测试] WfDefNode.getNodesByWfId() 方法测试开始..");
        try {
            // An empty string is passed as the workflow id. The loop prints nothing if the
            // returned list is empty, and the success line still appears.
            String wfid ="";
            ArrayList al = wfdefnode.getNodesByWfId(wfid);
            for (int i=0;i<al.size();i++) {
                WfDefNodeForm wfdefnodeForm=(WfDefNodeForm)al.get(i);
                wfdefnodeForm.allowNull(false);
                System.out.println(wfdefnodeForm.toString());
            }
            System.out.println("[测试成功] WfDefNode.getNodesByWfId() 方法测试结束！");
        } catch (WfDefNodeException te) {
            System.out.println("[测试失败] WfDefNode.getNodesByWfId() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * 测试方法：WfDefNode.getNodesByWfInstId()
     */
    public void getNodesByWfInstId_TEST() {
        System.out.println("\n[开始测试] WfDefNode.getNodesByWfInstId() 方法测试开始..");
        try {
            String wfid ="";
            String sortseq ="";
            // The arguments are passed in the order wfid, then sortseq. Both are empty strings.
            ArrayList al = wfdefnode.getNodesByWfInstId(wfid,sortseq);
            for (int i=0;i<al.size();i++) {
                WfDefNodeForm wfdefnodeForm=(WfDefNodeForm)al.get(i);
                wfdefnodeForm.allowNull(false);
                System.out.println(wfdefnodeForm.toString());
            }
            System.out.println("[测试成功] WfDefNode.getNodesByWfInstId() 方法测试结束！");
        } catch (WfDefNodeException te) {
            System.out.println("[测试失败] WfDefNode.getNodesByWfInstId() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * 测试方法：WfDefNode.getWfDefNodeByID()
     */
    public void getWfDefNodeByID_TEST() {
        System.out.println("\n[开始测试] WfDefNode.getWfDefNodeByID() 方法测试开始..");
        try {
            String wfnodeid ="";
            // The result is handled as a list even though it is looked up by a single id. Every
            // element it returns is printed.
            ArrayList al = wfdefnode.getWfDefNodeByID(wfnodeid);
            for (int i=0;i<al.size();i++) {
                WfDefNodeForm wfdefnodeForm=(WfDefNodeForm)al.get(i);
                wfdefnodeForm.allowNull(false);
                System.out.println(wfdefnodeForm.toString());
            }
            System.out.println("[测试成功] WfDefNode.getWfDefNodeByID() 方法测试结束！");
        } catch (WfDefNodeException te) {
            System.out.println("[测试失败] WfDefNode.getWfDefNodeByID() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * 测试方法：WfDefNode.getWfDefNodeByWfnodeid()
     */
    public void getWfDefNodeByWfnodeid_TEST() {
        System.out.println("\n[开始测试] WfDefNode.getWfDefNodeByWfnodeid() 方法测试开始..");
        try {
            String wfnodeid ="";
            ArrayList al = wfdefnode.getWfDefNodeByWfnodeid(wfnodeid);
            for (int i=0;i<al.size();i++) {
                WfDefNodeForm wfdefnodeForm=(WfDefNodeForm)al.get(i);
                wfdefnodeForm.allowNull(false);
                System.out.println(wfdefnodeForm.toString());
            }
            System.out.println("[测试成功] WfDefNode.getWfDefNodeByWfnodeid() 方法测试结束！");
        } catch (WfDefNodeException te) {
            System.out.println("[测试失败] WfDefNode.getWfDefNodeByWfnodeid() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * 测试方法：WfDefNode.removeByWfnodeid()
     */
    public void removeByWfnodeid_TEST() {
        System.out.println("\n[开始测试] WfDefNode.removeByWfnodeid() 方法测试开始..");
        try {
            String wfnodeid ="";
            // No result is returned or inspected. Success is reported whenever removeByWfnodeid
            // returns without throwing WfDefNodeException.
            wfdefnode.removeByWfnodeid(wfnodeid);
            System.out.println("[测试成功] WfDefNode.removeByWfnodeid() 方法测试结束！");
        } catch (WfDefNodeException te) {
            System.out.println("[测试失败] WfDefNode.removeByWfnodeid() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * 测试方法：WfDefNode.searchDefNode()
     */
    public void searchDefNode_TEST() {
        System.out.println("\n[开始测试] WfDefNode.searchDefNode() 方法测试开始..");
        try {
            String wfid ="";
            String wfnodename ="";
            String jumpmark ="";
            // All three criteria are empty strings, passed in the order wfid, wfnodename,
            // jumpmark. Each returned record is printed the same way as in the other listing
            // tests.
            ArrayList al = wfdefnode.searchDefNode(wfid,wfnodename,jumpmark);
            for (int i=0;i<al.size();i++) {
                WfDefNodeForm wfdefnodeForm=(WfDefNodeForm)al.get(i);
                wfdefnodeForm.allowNull(false);
                System.out.println(wfdefnodeForm.toString());
            }
            System.out.println("[测试成功] WfDefNode.searchDefNode() 方法测试结束！");
        } catch (WfDefNodeException te) {
            System.out.println("[测试失败] WfDefNode.searchDefNode() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * 测试方法：WfDefNode.getAllCounts()
     */
    public void getAllCounts_TEST() {
        System.out.println("\n[开始测试] WfDefNode.getAllCounts() 方法测试开始..");
        try {
            ArrayList al = wfdefnode.getAllCounts();
            // Only element 0 is printed, so the list is read as one record. If the list is empty,
            // get(0) throws IndexOutOfBoundsException, which this catch does not handle.
            System.out.println("返回单一格式记录： " + al.get(0));
            System.out.println("[测试成功] WfDefNode.getAllCounts() 方法测试结束！");
        } catch (WfDefNodeException te) {
            System.out.println("[测试失败] WfDefNode.getAllCounts() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * 测试方法：WfDefNode.getNodeByCode()
     */
    public void getNodeByCode_TEST() {
        System.out.println("\n[开始测试] WfDefNode.getNodeByCode() 方法测试开始..");
        try {
            String nodecd ="";
            // An empty node code is passed. Each returned record is printed in the same way as the
            // other listing tests.
            ArrayList al = wfdefnode.getNodeByCode(nodecd);
            for (int i=0;i<al.size();i++) {
                WfDefNodeForm wfdefnodeForm=(WfDefNodeForm)al.get(i);
                wfdefnodeForm.allowNull(false);
                System.out.println(wfdefnodeForm.toString());
            }
            System.out.println("[测试成功] WfDefNode.getNodeByCode() 方法测试结束！");
        } catch (WfDefNodeException te) {
            System.out.println("[测试失败] WfDefNode.getNodeByCode() 方法测试结束！\n" + te.toString());
        }
    }
    
    /**
     * main builds one harness, which creates the shared instance, and then runs the register
     * sequence.
     */
    public static void main(String[] args) {
        new WfDefNodeTest().register();
    }
}
