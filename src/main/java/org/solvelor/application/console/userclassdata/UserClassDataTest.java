/*
 * Manual console harness for UserClassData. Each *_TEST method builds its input, calls one
 * UserClassData operation, and prints a start line followed by either a success line or a failure
 * line that carries the UserClassDataException text. Inputs are a form filled with placeholder
 * strings, or empty-string keys. The create, store and remove tests each build their own
 * UserClassData from a form. The query and bulk-remove tests share the instance made in the
 * constructor. Each test catches only its own UserClassDataException, so one failure does not stop
 * the next test, but any other exception ends the whole run.
 */
package org.solvelor.application.console.userclassdata;

import java.util.ArrayList;

import org.solvelor.application.console.userclassdata.bean.UserClassDataForm;
import org.solvelor.application.framework.base.test.ITest;

public class UserClassDataTest implements ITest
{
    /**
     * Shared by the query and bulk-remove tests. It is built once with the no-argument
     * constructor, so those calls carry no form state; the create, store and remove tests declare
     * a local of the same name, which shadows this field.
     */
    private UserClassData userclassdata = null;

    public UserClassDataTest()
    {
        userclassdata = new UserClassData();
    }

    /**
     * Runs only the create, store and remove tests, in that order. Store and remove both use the
     * key "classdtlid", while create sets no key. None of the query or bulk-remove tests are
     * called from here, so they run only when invoked directly.
     */
    public void register()
    {
      create_TEST();
      store_TEST();
      remove_TEST();
    }

    /**
     * Fills every form field except classdtlid with a string equal to the field's name, e.g.
     * operclassid gets "operclassid". This field set differs from the one in store_TEST only by
     * the missing classdtlid.
     */
    public void create_TEST()
    {
        System.out.println("\n[开始测试] UserClassData.create() 方法测试开始..");
        try {
            UserClassDataForm form = new UserClassDataForm();
            form.setOperclassid("operclassid");
            form.setClassdtlname("classdtlname");
            form.setClassdtlvalue("classdtlvalue");
            form.setClassdtlcd("classdtlcd");
            form.setSortseq("sortseq");
            form.setEnabled("enabled");
            form.setComm("comm");
            form.setClasstpath("classtpath");
            form.setPClassdtlid("pClassdtlid");
            form.setDefinestr("definestr");
            form.setAttribute1("attribute1");
            form.setAttribute2("attribute2");
            form.setAttribute3("attribute3");
            form.setAttribute4("attribute4");
            form.setAttribute5("attribute5");
            form.setAttribute6("attribute6");
            form.setAttribute7("attribute7");
            form.setAttribute8("attribute8");
            form.setAttribute9("attribute9");
            form.setAttribute10("attribute10");
            form.setDataLevel("dataLevel");
            form.setCalfunid("calfunid");

            // This local shadows the field; the form-based constructor is the one that carries the
            // values above into create().
            UserClassData userclassdata = new UserClassData(form);
            userclassdata.create();
            System.out.println("[测试成功] UserClassData.create() 方法测试结束！");
        }
        catch (UserClassDataException te) {
            // The exception is printed rather than rethrown, so a failed create still lets
            // register() go on to store_TEST.
            System.out.println("[测试失败] UserClassData.create() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void store_TEST()
    {
        System.out.println("\n[开始测试] UserClassData.store() 方法测试开始..");
        try {
            UserClassDataForm form = new UserClassDataForm();
            // Unlike create_TEST, the key is set here, using the same placeholder "classdtlid"
            // that remove_TEST later uses.
            form.setClassdtlid("classdtlid");
            form.setOperclassid("operclassid");
            form.setClassdtlname("classdtlname");
            form.setClassdtlvalue("classdtlvalue");
            form.setClassdtlcd("classdtlcd");
            form.setSortseq("sortseq");
            form.setEnabled("enabled");
            form.setComm("comm");
            form.setClasstpath("classtpath");
            form.setPClassdtlid("pClassdtlid");
            form.setDefinestr("definestr");
            form.setAttribute1("attribute1");
            form.setAttribute2("attribute2");
            form.setAttribute3("attribute3");
            form.setAttribute4("attribute4");
            form.setAttribute5("attribute5");
            form.setAttribute6("attribute6");
            form.setAttribute7("attribute7");
            form.setAttribute8("attribute8");
            form.setAttribute9("attribute9");
            form.setAttribute10("attribute10");
            form.setDataLevel("dataLevel");
            form.setCalfunid("calfunid");

            UserClassData userclassdata = new UserClassData(form);
            // Any exception other than UserClassDataException, for example a runtime error inside
            // store(), is not caught here and propagates out of register().
            userclassdata.store();
            System.out.println("[测试成功] UserClassData.store() 方法测试结束！");
        }
        catch (UserClassDataException te) {
            System.out.println("[测试失败] UserClassData.store() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void remove_TEST()
    {
        System.out.println("\n[开始测试] UserClassData.remove() 方法测试开始..");
        try {
            UserClassDataForm form = new UserClassDataForm();
            // Only the key is set here; no other field is filled before remove() is called.
            form.setClassdtlid("classdtlid");

            UserClassData userclassdata = new UserClassData(form);
            userclassdata.remove();
            System.out.println("[测试成功] UserClassData.remove() 方法测试结束！");
        }
        catch (UserClassDataException te) {
            System.out.println("[测试失败] UserClassData.remove() 方法测试结束！\n" +
                               te.toString());
        }
    }

    /**
     * The loop casts each element to UserClassDataForm. An element of any other type raises
     * ClassCastException, which the catch below does not handle. An empty list prints nothing and
     * still reports success.
     */
    public void getAllUserClassData_TEST()
    {
        System.out.println("\n[开始测试] UserClassData.getAllUserClassData() 方法测试开始..");
        try {
            // Uses the shared field, not a form-built instance, so this no-argument query gets no
            // form values.
            ArrayList al = userclassdata.getAllUserClassData();
           for (int i = 0; i < al.size(); i++) {
              UserClassDataForm userclassdataForm = (UserClassDataForm) al.get(i);
              userclassdataForm.allowNull(false);
              System.out.println(userclassdataForm.toString());
            }
            System.out.println("[测试成功] UserClassData.getAllUserClassData() 方法测试结束！");
        }
        catch (UserClassDataException te) {
            System.out.println("[测试失败] UserClassData.getAllUserClassData() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void getUserClassDataByID_TEST()
    {
        System.out.println("\n[开始测试] UserClassData.getUserClassDataByID() 方法测试开始..");
        try {
            // Queries with an empty-string id rather than a real key, so whatever rows come back
            // depend entirely on how getUserClassDataByID treats "".
            String classdtlid = "";
            ArrayList al = userclassdata.getUserClassDataByID(classdtlid);
           for (int i = 0; i < al.size(); i++) {
              UserClassDataForm userclassdataForm = (UserClassDataForm) al.get(i);
              userclassdataForm.allowNull(false);
              System.out.println(userclassdataForm.toString());
            }
            System.out.println("[测试成功] UserClassData.getUserClassDataByID() 方法测试结束！");
        }
        catch (UserClassDataException te) {
            System.out.println("[测试失败] UserClassData.getUserClassDataByID() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void getUserClassDataByUserClassCode_TEST()
    {
        System.out.println("\n[开始测试] UserClassData.getUserClassDataByUserClassCode() 方法测试开始..");
        try {
            // Queries by class code (operclasscd), not by class id;
            // getUserClassDataByUserClassId_TEST covers the id-based lookup.
            String operclasscd = "";
            ArrayList al = userclassdata.getUserClassDataByUserClassCode(operclasscd);
           for (int i = 0; i < al.size(); i++) {
              UserClassDataForm userclassdataForm = (UserClassDataForm) al.get(i);
              userclassdataForm.allowNull(false);
              System.out.println(userclassdataForm.toString());
            }
            System.out.println("[测试成功] UserClassData.getUserClassDataByUserClassCode() 方法测试结束！");
        }
        catch (UserClassDataException te) {
            System.out.println("[测试失败] UserClassData.getUserClassDataByUserClassCode() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void getUserClassDataListByPID_TEST()
    {
        System.out.println("\n[开始测试] UserClassData.getUserClassDataListByPID() 方法测试开始..");
        try {
            // Lists rows by the parent detail id, here empty, which mirrors the pClassdtlid field
            // set on the forms in create_TEST and store_TEST.
            String pClassdtlid = "";
            ArrayList al = userclassdata.getUserClassDataListByPID(pClassdtlid);
           for (int i = 0; i < al.size(); i++) {
              UserClassDataForm userclassdataForm = (UserClassDataForm) al.get(i);
              userclassdataForm.allowNull(false);
              System.out.println(userclassdataForm.toString());
            }
            System.out.println("[测试成功] UserClassData.getUserClassDataListByPID() 方法测试结束！");
        }
        catch (UserClassDataException te) {
            System.out.println("[测试失败] UserClassData.getUserClassDataListByPID() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void getUserClassDataSubsetList_TEST()
    {
        System.out.println("\n[开始测试] UserClassData.getUserClassDataSubsetList() 方法测试开始..");
        try {
            // Takes a detail id, like getUserClassDataByID, but calls the subset-list method
            // instead.
            String classdtlid = "";
            ArrayList al = userclassdata.getUserClassDataSubsetList(classdtlid);
           for (int i = 0; i < al.size(); i++) {
              UserClassDataForm userclassdataForm = (UserClassDataForm) al.get(i);
              userclassdataForm.allowNull(false);
              System.out.println(userclassdataForm.toString());
            }
            System.out.println("[测试成功] UserClassData.getUserClassDataSubsetList() 方法测试结束！");
        }
        catch (UserClassDataException te) {
            System.out.println("[测试失败] UserClassData.getUserClassDataSubsetList() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void searchUserClassData_TEST()
    {
        System.out.println("\n[开始测试] UserClassData.searchUserClassData() 方法测试开始..");
        try {
            // All four search criteria are empty strings, so the result depends on how
            // searchUserClassData treats empty criteria.
            String classdtlname = "";
            String enabled = "";
            String operclasscd = "";
            String dataLevelName = "";
            ArrayList al = userclassdata.searchUserClassData(classdtlname,
                enabled, operclasscd, dataLevelName);
           for (int i = 0; i < al.size(); i++) {
              UserClassDataForm userclassdataForm = (UserClassDataForm) al.get(i);
              userclassdataForm.allowNull(false);
              System.out.println(userclassdataForm.toString());
            }
            System.out.println("[测试成功] UserClassData.searchUserClassData() 方法测试结束！");
        }
        catch (UserClassDataException te) {
            System.out.println("[测试失败] UserClassData.searchUserClassData() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void getUserClassDataByUserClassId_TEST()
    {
        System.out.println("\n[开始测试] UserClassData.getUserClassDataByUserClassId() 方法测试开始..");
        try {
            String operclassid = "";
            ArrayList al = userclassdata.getUserClassDataByUserClassId(operclassid);
           for (int i = 0; i < al.size(); i++) {
              UserClassDataForm userclassdataForm = (UserClassDataForm) al.get(i);
              userclassdataForm.allowNull(false);
              System.out.println(userclassdataForm.toString());
            }
            System.out.println("[测试成功] UserClassData.getUserClassDataByUserClassId() 方法测试结束！");
        }
        catch (UserClassDataException te) {
            System.out.println("[测试失败] UserClassData.getUserClassDataByUserClassId() 方法测试结束！\n" +
                               te.toString());
        }
    }

    /**
     * The "1" in this name only separates it from getUserClassDataByUserClassId_TEST. It actually
     * calls the two-argument overload of getUserClassDataByUserClassId, which also takes calfunid.
     */
    public void getUserClassDataByUserClassId1_TEST()
    {
        System.out.println("\n[开始测试] UserClassData.getUserClassDataByUserClassId1() 方法测试开始..");
        try {
            String operclassid = "";
            String calfunid = "";
            ArrayList al = userclassdata.getUserClassDataByUserClassId(operclassid,
                calfunid);
           for (int i = 0; i < al.size(); i++) {
              UserClassDataForm userclassdataForm = (UserClassDataForm) al.get(i);
              userclassdataForm.allowNull(false);
              System.out.println(userclassdataForm.toString());
            }
            System.out.println("[测试成功] UserClassData.getUserClassDataByUserClassId1() 方法测试结束！");
        }
        catch (UserClassDataException te) {
            System.out.println("[测试失败] UserClassData.getUserClassDataByUserClassId1() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void getAllUserClassDataCount_TEST()
    {
        System.out.println("\n[开始测试] UserClassData.getAllUserClassDataCount() 方法测试开始..");
        try {
            String operclassid = "";
            String enabled = "";
            // Unlike the other queries, the result is not cast to forms. Only its first element is
            // printed as a single-value record.
            ArrayList al = userclassdata.getAllUserClassDataCount(operclassid,
                enabled);
            // get(0) requires at least one element. An empty list throws
            // IndexOutOfBoundsException, which the catch below does not handle.
            System.out.println("返回单一格式记录： " + al.get(0));
            System.out.println("[测试成功] UserClassData.getAllUserClassDataCount() 方法测试结束！");
        }
        catch (UserClassDataException te) {
            System.out.println("[测试失败] UserClassData.getAllUserClassDataCount() 方法测试结束！\n" +
                               te.toString());
        }
    }

    /**
     * The "2" in this name labels the two-argument getAllUserClassData(operclassid, classtp)
     * overload, as opposed to the no-argument version tested in getAllUserClassData_TEST.
     */
    public void getAllUserClassData2_TEST()
    {
        System.out.println("\n[开始测试] UserClassData.getAllUserClassData2() 方法测试开始..");
        try {
            String operclassid = "";
            String classtp = "";
            ArrayList al = userclassdata.getAllUserClassData(operclassid,
                classtp);
           for (int i = 0; i < al.size(); i++) {
              UserClassDataForm userclassdataForm = (UserClassDataForm) al.get(i);
              userclassdataForm.allowNull(false);
              System.out.println(userclassdataForm.toString());
            }
            System.out.println("[测试成功] UserClassData.getAllUserClassData2() 方法测试结束！");
        }
        catch (UserClassDataException te) {
            System.out.println("[测试失败] UserClassData.getAllUserClassData2() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void removeByUserClassId_TEST()
    {
        System.out.println("\n[开始测试] UserClassData.removeByUserClassId() 方法测试开始..");
        try {
            String operclassid = "";
            // Returns nothing, so success here only means no UserClassDataException was thrown.
            // The empty id is passed through as-is.
            userclassdata.removeByUserClassId(operclassid);
            System.out.println("[测试成功] UserClassData.removeByUserClassId() 方法测试结束！");
        }
        catch (UserClassDataException te) {
            System.out.println("[测试失败] UserClassData.removeByUserClassId() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void removeConnectByClassDetailId_TEST()
    {
        System.out.println("\n[开始测试] UserClassData.removeConnectByClassDetailId() 方法测试开始..");
        try {
            String classdtlid = "";
            // Like removeByUserClassId_TEST, this passes an empty id and judges success solely by
            // the absence of a UserClassDataException.
            userclassdata.removeConnectByClassDetailId(classdtlid);
            System.out.println("[测试成功] UserClassData.removeConnectByClassDetailId() 方法测试结束！");
        }
        catch (UserClassDataException te) {
            System.out.println("[测试失败] UserClassData.removeConnectByClassDetailId() 方法测试结束！\n" +
                               te.toString());
        }
    }

    /**
     * Entry point for running the harness from the console; it builds a fresh harness and runs
     * only what register() runs.
     */
    public static void main(String[] args) {
       new UserClassDataTest().register();
    }
}
