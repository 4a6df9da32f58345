/*
 * Runs console checks of Org: each *_TEST method builds inputs, calls one Org operation and prints
 * start, success or failure markers to standard output. The create, store and remove tests build
 * their own Org from an OrgForm, filled with strings equal to the field names. The query tests
 * share the Org made in the constructor and print the results they get back. Only OrgException is
 * caught and reported, so any other exception leaves the test method.
 */
package org.solvelor.application.console.org;

import java.util.ArrayList;

import org.solvelor.application.console.org.bean.OrgForm;
import org.solvelor.application.framework.base.test.ITest;

public class OrgTest implements ITest {
    /**
     * Shared Org built with the no-argument constructor and used by every query test; the write
     * tests declare a local of the same name that hides it.
     */
    private Org org = null;

    public OrgTest() {
        org = new Org();
    }

    public void register() {
    }

    /**
     * Sets every form field except orgId to its own name as text, for example orgName to
     * "orgName", then calls create on an Org built from that form.
     */
    public void create_TEST() {
        System.out.println("\n[开始测试] Org.create() 方法测试开始..");
        OrgForm orgForm = null;
        Org org = null;

        try {

            orgForm = new OrgForm();
            orgForm.setOperclassid("operclassid");
            orgForm.setOrgName("orgName");
            orgForm.setClassdtlvalue("classdtlvalue");
            orgForm.setOrgCode("orgCode");
            orgForm.setSortseq("sortseq");
            orgForm.setEnabled("enabled");
            orgForm.setComm("comm");
            orgForm.setClasstpath("classtpath");
            orgForm.setPOrgId("pOrgId");
            orgForm.setDefinestr("definestr");
            orgForm.setOrgFullName("orgFullName");
            orgForm.setOrgShortName("orgShortName");
            orgForm.setOrgEnglishName("orgEnglishName");
            orgForm.setPhoneNumber("phoneNumber");
            orgForm.setAddress("address");
            orgForm.setZipCode("zipCode");
            orgForm.setOrgLevel("orgLevel");
            orgForm.setAttribute7("attribute7");
            orgForm.setAttribute8("attribute8");


            org = new Org(orgForm);
            org.create();

            System.out.println("[测试成功] Org.create() 方法测试结束！");
        }

        catch (OrgException te) {
            System.out.println("[测试失败] Org.create() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * Differs from create_TEST only by also setting orgId and by calling store.
     */
    public void store_TEST() {
        System.out.println("\n[开始测试] Org.store() 方法测试开始..");
        OrgForm orgForm = null;
        Org org = null;

        try {

            orgForm = new OrgForm();
            orgForm.setOrgId("orgId");
            orgForm.setOperclassid("operclassid");
            orgForm.setOrgName("orgName");
            orgForm.setClassdtlvalue("classdtlvalue");
            orgForm.setOrgCode("orgCode");
            orgForm.setSortseq("sortseq");
            orgForm.setEnabled("enabled");
            orgForm.setComm("comm");
            orgForm.setClasstpath("classtpath");
            orgForm.setPOrgId("pOrgId");
            orgForm.setDefinestr("definestr");
            orgForm.setOrgFullName("orgFullName");
            orgForm.setOrgShortName("orgShortName");
            orgForm.setOrgEnglishName("orgEnglishName");
            orgForm.setPhoneNumber("phoneNumber");
            orgForm.setAddress("address");
            orgForm.setZipCode("zipCode");
            orgForm.setOrgLevel("orgLevel");
            orgForm.setAttribute7("attribute7");
            orgForm.setAttribute8("attribute8");


            org = new Org(orgForm);
            org.store();

            System.out.println("[测试成功] Org.store() 方法测试结束！");
        }

        catch (OrgException te) {
            System.out.println("[测试失败] Org.store() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * The form carries only orgId; remove receives no other field.
     */
    public void remove_TEST() {
        System.out.println("\n[开始测试] Org.remove() 方法测试开始..");
        OrgForm orgForm = null;
        Org org = null;

        try {

            orgForm = new OrgForm();
            orgForm.setOrgId("orgId");

            org = new Org(orgForm);
            org.remove();

            System.out.println("[测试成功] Org.remove() 方法测试结束！");
        }

        catch (OrgException te) {
            System.out.println("[测试失败] Org.remove() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * getAllOrg takes no filter. Each element is cast to OrgForm, so an element of another type
     * throws ClassCastException, which the catch does not handle. allowNull(false) is applied to
     * each row before its toString is printed. An empty list prints only the markers.
     */
    public void getAllOrg_TEST() {
        System.out.println("\n[开始测试] Org.getAllOrg() 方法测试开始..");
        OrgForm orgForm = null;
        ArrayList al = null;

        try {


            al = org.getAllOrg();
            for (int i = 0; i < al.size(); i++) {
                orgForm = (OrgForm)al.get(i);
                orgForm.allowNull(false);
                System.out.println(orgForm.toString());
            }


            System.out.println("[测试成功] Org.getAllOrg() 方法测试结束！");
        }

        catch (OrgException te) {
            System.out.println("[测试失败] Org.getAllOrg() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * Passes an empty orgId, so the output is whatever getMyOrg returns for an empty id, one
     * printed row per element.
     */
    public void getMyOrg_TEST() {
        System.out.println("\n[开始测试] Org.getMyOrg() 方法测试开始..");
        OrgForm orgForm = null;
        ArrayList al = null;

        try {

            String orgId = "";

            al = org.getMyOrg(orgId);
            for (int i = 0; i < al.size(); i++) {
                orgForm = (OrgForm)al.get(i);
                orgForm.allowNull(false);
                System.out.println(orgForm.toString());
            }


            System.out.println("[测试成功] Org.getMyOrg() 方法测试结束！");
        }

        catch (OrgException te) {
            System.out.println("[测试失败] Org.getMyOrg() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * Same pattern as getMyOrg_TEST, calling getMyOrgRightList with an empty orgId.
     */
    public void getMyOrgRightList_TEST() {
        System.out.println("\n[开始测试] Org.getMyOrgRightList() 方法测试开始..");
        OrgForm orgForm = null;
        ArrayList al = null;

        try {

            String orgId = "";

            al = org.getMyOrgRightList(orgId);
            for (int i = 0; i < al.size(); i++) {
                orgForm = (OrgForm)al.get(i);
                orgForm.allowNull(false);
                System.out.println(orgForm.toString());
            }


            System.out.println("[测试成功] Org.getMyOrgRightList() 方法测试结束！");
        }

        catch (OrgException te) {
            System.out.println("[测试失败] Org.getMyOrgRightList() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * Prints only element 0, without casting it. An empty list makes get(0) throw
     * IndexOutOfBoundsException, which escapes the OrgException catch.
     */
    public void getMySuperOrgId_TEST() {
        System.out.println("\n[开始测试] Org.getMySuperOrgId() 方法测试开始..");
        ArrayList al = null;

        try {

            String orgId = "";
            String orgLevel = "";

            al = org.getMySuperOrgId(orgId, orgLevel);
            System.out.println("返回单一格式记录： " + al.get(0));


            System.out.println("[测试成功] Org.getMySuperOrgId() 方法测试结束！");
        }

        catch (OrgException te) {
            System.out.println("[测试失败] Org.getMySuperOrgId() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * Looks up with an empty orgId and prints each returned row after allowNull(false).
     */
    public void getOrgByID_TEST() {
        System.out.println("\n[开始测试] Org.getOrgByID() 方法测试开始..");
        OrgForm orgForm = null;
        ArrayList al = null;

        try {

            String orgId = "";

            al = org.getOrgByID(orgId);
            for (int i = 0; i < al.size(); i++) {
                orgForm = (OrgForm)al.get(i);
                orgForm.allowNull(false);
                System.out.println(orgForm.toString());
            }


            System.out.println("[测试成功] Org.getOrgByID() 方法测试结束！");
        }

        catch (OrgException te) {
            System.out.println("[测试失败] Org.getOrgByID() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * All four criteria are empty strings, passed in the order name, code, enabled flag, comm.
     */
    public void searchOrg_TEST() {
        System.out.println("\n[开始测试] Org.searchOrg() 方法测试开始..");
        OrgForm orgForm = null;
        ArrayList al = null;

        try {

            String orgName = "";
            String orgCode = "";
            String enabled = "";
            String comm = "";

            al = org.searchOrg(orgName, orgCode, enabled, comm);
            for (int i = 0; i < al.size(); i++) {
                orgForm = (OrgForm)al.get(i);
                orgForm.allowNull(false);
                System.out.println(orgForm.toString());
            }


            System.out.println("[测试成功] Org.searchOrg() 方法测试结束！");
        }

        catch (OrgException te) {
            System.out.println("[测试失败] Org.searchOrg() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * Like getMySuperOrgId_TEST, reads only element 0 and joins it to the label by string
     * concatenation, so the element may be of any type; an empty list throws outside the catch.
     */
    public void getOrgCount_TEST() {
        System.out.println("\n[开始测试] Org.getOrgCount() 方法测试开始..");
        ArrayList al = null;

        try {

            String enabled = "";

            al = org.getOrgCount(enabled);
            System.out.println("返回单一格式记录： " + al.get(0));


            System.out.println("[测试成功] Org.getOrgCount() 方法测试结束！");
        }

        catch (OrgException te) {
            System.out.println("[测试失败] Org.getOrgCount() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * Requests the rows for an empty orgId and prints each as OrgForm.
     */
    public void getOrgSubsetList_TEST() {
        System.out.println("\n[开始测试] Org.getOrgSubsetList() 方法测试开始..");
        OrgForm orgForm = null;
        ArrayList al = null;

        try {

            String orgId = "";

            al = org.getOrgSubsetList(orgId);
            for (int i = 0; i < al.size(); i++) {
                orgForm = (OrgForm)al.get(i);
                orgForm.allowNull(false);
                System.out.println(orgForm.toString());
            }


            System.out.println("[测试成功] Org.getOrgSubsetList() 方法测试结束！");
        }

        catch (OrgException te) {
            System.out.println("[测试失败] Org.getOrgSubsetList() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * Arguments go in the order orgId then orgName, both empty here.
     */
    public void searchMyOrgRightList_TEST() {
        System.out.println("\n[开始测试] Org.searchMyOrgRightList() 方法测试开始..");
        OrgForm orgForm = null;
        ArrayList al = null;

        try {

            String orgId = "";
            String orgName = "";

            al = org.searchMyOrgRightList(orgId, orgName);
            for (int i = 0; i < al.size(); i++) {
                orgForm = (OrgForm)al.get(i);
                orgForm.allowNull(false);
                System.out.println(orgForm.toString());
            }


            System.out.println("[测试成功] Org.searchMyOrgRightList() 方法测试结束！");
        }

        catch (OrgException te) {
            System.out.println("[测试失败] Org.searchMyOrgRightList() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * Passes an empty orgLevel and prints every returned row.
     */
    public void getOrgByLevel_TEST() {
        System.out.println("\n[开始测试] Org.getOrgByLevel() 方法测试开始..");
        OrgForm orgForm = null;
        ArrayList al = null;

        try {

            String orgLevel = "";

            al = org.getOrgByLevel(orgLevel);
            for (int i = 0; i < al.size(); i++) {
                orgForm = (OrgForm)al.get(i);
                orgForm.allowNull(false);
                System.out.println(orgForm.toString());
            }


            System.out.println("[测试成功] Org.getOrgByLevel() 方法测试结束！");
        }

        catch (OrgException te) {
            System.out.println("[测试失败] Org.getOrgByLevel() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * A single empty string is passed as the orgId argument.
     */
    public void getOrgByIds_TEST() {
        System.out.println("\n[开始测试] Org.getOrgByIds() 方法测试开始..");
        OrgForm orgForm = null;
        ArrayList al = null;

        try {

            String orgId = "";

            al = org.getOrgByIds(orgId);
            for (int i = 0; i < al.size(); i++) {
                orgForm = (OrgForm)al.get(i);
                orgForm.allowNull(false);
                System.out.println(orgForm.toString());
            }


            System.out.println("[测试成功] Org.getOrgByIds() 方法测试结束！");
        }

        catch (OrgException te) {
            System.out.println("[测试失败] Org.getOrgByIds() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * Queries by an empty orgCode and prints every returned row.
     */
    public void getOrgByCode_TEST() {
        System.out.println("\n[开始测试] Org.getOrgByCode() 方法测试开始..");
        OrgForm orgForm = null;
        ArrayList al = null;

        try {

            String orgCode = "";

            al = org.getOrgByCode(orgCode);
            for (int i = 0; i < al.size(); i++) {
                orgForm = (OrgForm)al.get(i);
                orgForm.allowNull(false);
                System.out.println(orgForm.toString());
            }


            System.out.println("[测试成功] Org.getOrgByCode() 方法测试结束！");
        }

        catch (OrgException te) {
            System.out.println("[测试失败] Org.getOrgByCode() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * Queries by an empty parent id pOrgId and prints every returned row.
     */
    public void getOrgList_TEST() {
        System.out.println("\n[开始测试] Org.getOrgList() 方法测试开始..");
        OrgForm orgForm = null;
        ArrayList al = null;

        try {

            String pOrgId = "";

            al = org.getOrgList(pOrgId);
            for (int i = 0; i < al.size(); i++) {
                orgForm = (OrgForm)al.get(i);
                orgForm.allowNull(false);
                System.out.println(orgForm.toString());
            }


            System.out.println("[测试成功] Org.getOrgList() 方法测试结束！");
        }

        catch (OrgException te) {
            System.out.println("[测试失败] Org.getOrgList() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * Constructing OrgTest also creates the shared Org, before register is called.
     */
    public static void main(String[] args) {
        OrgTest test = new OrgTest();
        test.register();
    }

}
