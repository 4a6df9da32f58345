/*
 * Calls the methods of Code one at a time and reports each outcome on standard output. Every
 * *_TEST method prints a start banner, makes one Code call, prints any returned CodeForm records,
 * and then prints a success banner. If a CodeException is thrown, it instead prints a failure
 * banner followed by the exception text. The create, store and remove tests wrap a freshly filled
 * CodeForm in their own Code, while the query and bulk-remove tests share the one Code held in the
 * field. This class enforces no order among the tests.
 */
package org.solvelor.application.console.code;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * Implements ITest, so the test harness can reach register(); each *_TEST method is public and
 * takes no arguments, so a caller can invoke any one of them alone.
 */
public class CodeTest implements ITest{
    
    /**
     * Built once by the constructor and shared by every query and bulk-remove test; the create,
     * store and remove tests shadow it with a local Code of the same name.
     */
    private Code code = null;
    
    /**
     * Uses the no-argument Code constructor, so this instance carries no form data; the tests that
     * use it pass all their inputs as method arguments.
     */
    public CodeTest(){
        this.code = new Code();
    }
    
    /**
     * The body is empty, so calling register() runs none of the *_TEST methods.
     */
    public void register() {
    }
    
    /**
     * The banners read "start test", "test succeeded" and "test failed"; the success banner prints
     * only if create() returns without throwing.
     */
    public void create_TEST(){
        System.out.println("\n[开始测试] Code.create() 方法测试开始..");
        try {
            // Every field except codeId is filled, each with a string equal to its own name, e.g.
            // setName("name").
            CodeForm form = new CodeForm();
            form.setCategoryId("categoryId");
            form.setName("name");
            form.setValue("value");
            form.setSequence("sequence");
            form.setFavorite("favorite");
            form.setEnabled("enabled");
            form.setComm("comm");
            form.setPCodeId("pCodeId");
            form.setTreePath("treePath");
            // Code(form) binds this instance to the form, so create() takes its values from it
            // rather than from arguments.
            Code code = new Code(form);
            code.create();
            System.out.println("[测试成功] Code.create() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.create() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * Uses the same form as create_TEST plus codeId, which is the field store() needs to pick an
     * existing record.
     */
    public void store_TEST(){
        System.out.println("\n[开始测试] Code.store() 方法测试开始..");
        try {
            CodeForm form = new CodeForm();
            // codeId is the one value that differs from create_TEST's form; every other setter
            // receives the same string.
            form.setCodeId("codeId");
            form.setCategoryId("categoryId");
            form.setName("name");
            form.setValue("value");
            form.setSequence("sequence");
            form.setFavorite("favorite");
            form.setEnabled("enabled");
            form.setComm("comm");
            form.setPCodeId("pCodeId");
            form.setTreePath("treePath");
            Code code = new Code(form);
            code.store();
            System.out.println("[测试成功] Code.store() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.store() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * Unlike create and store, this test routes remove() through a form-bound Code instead of
     * passing an id argument.
     */
    public void remove_TEST(){
        System.out.println("\n[开始测试] Code.remove() 方法测试开始..");
        try {
            // Only codeId is set on this form, because remove() is handed nothing else.
            CodeForm form = new CodeForm();
            form.setCodeId("codeId");
            Code code = new Code(form);
            code.remove();
            System.out.println("[测试成功] Code.remove() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.remove() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * Unlike the other query tests, this one prints only the first element of the returned list,
     * not the whole list.
     */
    public void getCodeCounts_TEST(){
        System.out.println("\n[开始测试] Code.getCodeCounts() 方法测试开始..");
        try {
            String enabled = "";
            String categoryCode = "";
            // Both filters are empty strings; how an empty filter is read is up to
            // Code.getCodeCounts.
            ArrayList al = code.getCodeCounts(enabled, categoryCode);
            // On an empty list, ArrayList.get(0) throws IndexOutOfBoundsException, which the
            // CodeException handler does not catch.
            System.out.println("返回单一格式记录： "+al.get(0));
            System.out.println("[测试成功] Code.getCodeCounts() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.getCodeCounts() 方法测试结束！\n"+te.toString());
        }        
    }
    
    public void removeConnectByPCodeId_TEST(){
        System.out.println("\n[开始测试] Code.removeConnectByPCodeId() 方法测试开始..");
        try {
            String codeId = "";
            code.removeConnectByPCodeId(codeId);
            System.out.println("[测试成功] Code.removeConnectByPCodeId() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.removeConnectByPCodeId() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * Targets the two-argument overload getAllCode(enabled, categoryCode); getAllCode1_TEST and
     * getAllCode2_TEST target the one- and three-argument overloads.
     */
    public void getAllCode_TEST(){
        System.out.println("\n[开始测试] Code.getAllCode() 方法测试开始..");
        try {
            String enabled = "";
            String categoryCode = "";
            ArrayList al = code.getAllCode(enabled, categoryCode);
            // The list is raw, so each element is cast; an element that is not a CodeForm raises
            // ClassCastException, which escapes the catch.
            for(int i = 0; i < al.size(); i++) {
                CodeForm codeForm = (CodeForm)al.get(i);
                // allowNull(false) is called on each record before toString(), so the printed text
                // follows that setting as CodeForm defines it.
                codeForm.allowNull(false);
                System.out.println(codeForm.toString());
            }
            System.out.println("[测试成功] Code.getAllCode() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.getAllCode() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * The "1" in the banner labels the single-argument getAllCode(enabled) overload; Code has no
     * method named getAllCode1.
     */
    public void getAllCode1_TEST(){
        System.out.println("\n[开始测试] Code.getAllCode1() 方法测试开始..");
        try {
            String enabled = "";
            // Only the enabled filter is passed, so unlike the other getAllCode overloads no
            // category restriction is supplied.
            ArrayList al = code.getAllCode(enabled);
            for(int i = 0; i < al.size(); i++) {
                CodeForm codeForm = (CodeForm)al.get(i);
                codeForm.allowNull(false);
                System.out.println(codeForm.toString());
            }
            System.out.println("[测试成功] Code.getAllCode1() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.getAllCode1() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * Passes categoryId, favorite and enabled in that order, all empty.
     */
    public void getAllCodeByCategoryId_TEST(){
        System.out.println("\n[开始测试] Code.getAllCodeByCategoryId() 方法测试开始..");
        try {
            String categoryId = "";
            String favorite = "";
            String enabled = "";
            ArrayList al = code.getAllCodeByCategoryId(categoryId, favorite, enabled);
            for(int i = 0; i < al.size(); i++) {
                CodeForm codeForm = (CodeForm)al.get(i);
                codeForm.allowNull(false);
                System.out.println(codeForm.toString());
            }
            System.out.println("[测试成功] Code.getAllCodeByCategoryId() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.getAllCodeByCategoryId() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * The "2" in the banner labels the three-argument getAllCode(favorite, enabled, categoryCode)
     * overload.
     */
    public void getAllCode2_TEST(){
        System.out.println("\n[开始测试] Code.getAllCode2() 方法测试开始..");
        try {
            String favorite = "";
            String enabled = "";
            String categoryCode = "";
            // The argument order is favorite, enabled, categoryCode; swapping the string locals
            // would still compile, since all three are Strings.
            ArrayList al = code.getAllCode(favorite, enabled, categoryCode);
            for(int i = 0; i < al.size(); i++) {
                CodeForm codeForm = (CodeForm)al.get(i);
                codeForm.allowNull(false);
                System.out.println(codeForm.toString());
            }
            System.out.println("[测试成功] Code.getAllCode2() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.getAllCode2() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * Looks records up by tree path; the empty string is passed unchanged to Code.getCode.
     */
    public void getCode_TEST(){
        System.out.println("\n[开始测试] Code.getCode() 方法测试开始..");
        try {
            String treePath = "";
            ArrayList al = code.getCode(treePath);
            for(int i = 0; i < al.size(); i++) {
                CodeForm codeForm = (CodeForm)al.get(i);
                codeForm.allowNull(false);
                System.out.println(codeForm.toString());
            }
            System.out.println("[测试成功] Code.getCode() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.getCode() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * value comes before categoryCode in the call, the reverse of the method name's word order.
     */
    public void getCodeByCategoryAndValue_TEST(){
        System.out.println("\n[开始测试] Code.getCodeByCategoryAndValue() 方法测试开始..");
        try {
            String value = "";
            String categoryCode = "";
            ArrayList al = code.getCodeByCategoryAndValue(value, categoryCode);
            for(int i = 0; i < al.size(); i++) {
                CodeForm codeForm = (CodeForm)al.get(i);
                codeForm.allowNull(false);
                System.out.println(codeForm.toString());
            }
            System.out.println("[测试成功] Code.getCodeByCategoryAndValue() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.getCodeByCategoryAndValue() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * getCodeByCodeId_TEST and getCodeByID_TEST differ only in which Code method they call; both
     * pass an empty codeId.
     */
    public void getCodeByCodeId_TEST(){
        System.out.println("\n[开始测试] Code.getCodeByCodeId() 方法测试开始..");
        try {
            String codeId = "";
            ArrayList al = code.getCodeByCodeId(codeId);
            for(int i = 0; i < al.size(); i++) {
                CodeForm codeForm = (CodeForm)al.get(i);
                codeForm.allowNull(false);
                System.out.println(codeForm.toString());
            }
            System.out.println("[测试成功] Code.getCodeByCodeId() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.getCodeByCodeId() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * Exercises getCodeByID, a different Code method from getCodeByCodeId despite the matching
     * argument.
     */
    public void getCodeByID_TEST(){
        System.out.println("\n[开始测试] Code.getCodeByID() 方法测试开始..");
        try {
            String codeId = "";
            ArrayList al = code.getCodeByID(codeId);
            for(int i = 0; i < al.size(); i++) {
                CodeForm codeForm = (CodeForm)al.get(i);
                codeForm.allowNull(false);
                System.out.println(codeForm.toString());
            }
            System.out.println("[测试成功] Code.getCodeByID() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.getCodeByID() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * Only a category code is passed; any favorite filtering happens inside Code.getFavoriteCode.
     */
    public void getFavoriteCode_TEST(){
        System.out.println("\n[开始测试] Code.getFavoriteCode() 方法测试开始..");
        try {
            String categoryCode = "";
            ArrayList al = code.getFavoriteCode(categoryCode);
            for(int i = 0; i < al.size(); i++) {
                CodeForm codeForm = (CodeForm)al.get(i);
                codeForm.allowNull(false);
                System.out.println(codeForm.toString());
            }
            System.out.println("[测试成功] Code.getFavoriteCode() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.getFavoriteCode() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * Deletes through the shared field instance by explicit id, in contrast to remove_TEST, which
     * goes through a form.
     */
    public void removeByCodeId_TEST(){
        System.out.println("\n[开始测试] Code.removeByCodeId() 方法测试开始..");
        try {
            String codeId = "";
            code.removeByCodeId(codeId);
            System.out.println("[测试成功] Code.removeByCodeId() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.removeByCodeId() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * name comes first and categoryCode second in the argument list.
     */
    public void searchCodeByCategoryCode_TEST(){
        System.out.println("\n[开始测试] Code.searchCodeByCategoryCode() 方法测试开始..");
        try {
            String name = "";
            String categoryCode = "";
            ArrayList al = code.searchCodeByCategoryCode(name, categoryCode);
            for(int i = 0; i < al.size(); i++) {
                CodeForm codeForm = (CodeForm)al.get(i);
                codeForm.allowNull(false);
                System.out.println(codeForm.toString());
            }
            System.out.println("[测试成功] Code.searchCodeByCategoryCode() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.searchCodeByCategoryCode() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * Here categoryId precedes name, the reverse of searchCodeByCategoryCode's argument order.
     */
    public void searchCodeByCategoryId_TEST(){
        System.out.println("\n[开始测试] Code.searchCodeByCategoryId() 方法测试开始..");
        try {
            String categoryId = "";
            String name = "";
            ArrayList al = code.searchCodeByCategoryId(categoryId, name);
            for(int i = 0; i < al.size(); i++) {
                CodeForm codeForm = (CodeForm)al.get(i);
                codeForm.allowNull(false);
                System.out.println(codeForm.toString());
            }
            System.out.println("[测试成功] Code.searchCodeByCategoryId() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.searchCodeByCategoryId() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * Adds an enabled filter after categoryId and name.
     */
    public void searchCodeName_TEST(){
        System.out.println("\n[开始测试] Code.searchCodeName() 方法测试开始..");
        try {
            String categoryId = "";
            String name = "";
            String enabled = "";
            ArrayList al = code.searchCodeName(categoryId, name, enabled);
            for(int i = 0; i < al.size(); i++) {
                CodeForm codeForm = (CodeForm)al.get(i);
                codeForm.allowNull(false);
                System.out.println(codeForm.toString());
            }
            System.out.println("[测试成功] Code.searchCodeName() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.searchCodeName() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * Passes an empty categoryId; how many rows this removes is decided by
     * Code.removeByCategoryId.
     */
    public void removeByCategoryId_TEST(){
        System.out.println("\n[开始测试] Code.removeByCategoryId() 方法测试开始..");
        try {
            String categoryId = "";
            code.removeByCategoryId(categoryId);
            System.out.println("[测试成功] Code.removeByCategoryId() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.removeByCategoryId() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * name comes first and categoryCode second, the same order as searchCodeByCategoryCode.
     */
    public void getConnectByCodeAndName_TEST(){
        System.out.println("\n[开始测试] Code.getConnectByCodeAndName() 方法测试开始..");
        try {
            String name = "";
            String categoryCode = "";
            ArrayList al = code.getConnectByCodeAndName(name, categoryCode);
            for(int i = 0; i < al.size(); i++) {
                CodeForm codeForm = (CodeForm)al.get(i);
                codeForm.allowNull(false);
                System.out.println(codeForm.toString());
            }
            System.out.println("[测试成功] Code.getConnectByCodeAndName() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.getConnectByCodeAndName() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * A single string is passed to getCodeByIds, so any splitting into several ids happens inside
     * Code.
     */
    public void getCodeByIds_TEST(){
        System.out.println("\n[开始测试] Code.getCodeByIds() 方法测试开始..");
        try {
            String codeId = "";
            ArrayList al = code.getCodeByIds(codeId);
            for(int i = 0; i < al.size(); i++) {
                CodeForm codeForm = (CodeForm)al.get(i);
                codeForm.allowNull(false);
                System.out.println(codeForm.toString());
            }
            System.out.println("[测试成功] Code.getCodeByIds() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.getCodeByIds() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * Calls the two-argument getCodeByPID, with the parent id first and the category code second.
     */
    public void getCodeByPID_TEST(){
        System.out.println("\n[开始测试] Code.getCodeByPID() 方法测试开始..");
        try {
            String pCodeId = "";
            String categoryCode = "";
            ArrayList al = code.getCodeByPID(pCodeId, categoryCode);
            for(int i = 0; i < al.size(); i++) {
                CodeForm codeForm = (CodeForm)al.get(i);
                codeForm.allowNull(false);
                System.out.println(codeForm.toString());
            }
            System.out.println("[测试成功] Code.getCodeByPID() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.getCodeByPID() 方法测试结束！\n"+te.toString());
        }        
    }
    
    /**
     * The "3" appears only in the printed labels; the call is the one-argument
     * getCodeByPID(pCodeId) overload.
     */
    public void getCodeByPID3_TEST(){
        System.out.println("\n[开始测试] Code.getCodeByPID3() 方法测试开始..");
        try {
            String pCodeId = "";
            // With no categoryCode argument, this overload applies no category filter of its own.
            ArrayList al = code.getCodeByPID(pCodeId);
            for(int i = 0; i < al.size(); i++) {
                CodeForm codeForm = (CodeForm)al.get(i);
                codeForm.allowNull(false);
                System.out.println(codeForm.toString());
            }
            System.out.println("[测试成功] Code.getCodeByPID3() 方法测试结束！");
        } catch (CodeException te) {
            System.out.println("[测试失败] Code.getCodeByPID3() 方法测试结束！\n"+te.toString());
        }        
    }
    

    /**
     * Builds a fresh instance, which also creates its shared Code, and then calls register().
     */
    public static void main(String[] args) {
        new CodeTest().register();
    }
    
}
