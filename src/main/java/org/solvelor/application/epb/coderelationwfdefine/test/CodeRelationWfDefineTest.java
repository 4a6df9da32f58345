/*
 * Manual checks that call query methods of a default-constructed CodeRelationWfDefine and print
 * the outcome to standard output. Each test prints a start banner, then every returned form or the
 * count, then a success line. A CodeRelationWfDefineException is caught and printed as a failure
 * line, so no test method throws it. main only calls register, whose body is empty, so running the
 * class calls none of the test methods.
 */
package org.solvelor.application.epb.coderelationwfdefine.test;

import java.util.ArrayList;

import org.solvelor.application.epb.coderelationwfdefine.CodeRelationWfDefine;
import org.solvelor.application.epb.coderelationwfdefine.CodeRelationWfDefineException;
import org.solvelor.application.epb.coderelationwfdefine.bean.CodeRelationWfDefineForm;
import org.solvelor.application.framework.base.test.ITest;

public class CodeRelationWfDefineTest implements ITest {
  private CodeRelationWfDefine codeRelationWfDefine = null;

  public CodeRelationWfDefineTest() {
    codeRelationWfDefine = new CodeRelationWfDefine();
  }

  public void register() {
  }



  public void getAllCodeRelationWfDefine_TEST() {
	    System.out.println("\n[开始测试] codeRelationWfDefine.getAllCodeRelationWfDefine() 方法测试开始..");
	    try {
	      ArrayList al = codeRelationWfDefine.getAllCodeRelationWfDefine();
	      for (int i = 0; i < al.size(); i++) {
	        // The list is raw, so each element is cast to CodeRelationWfDefineForm; an element of
	        // another type would end the test with a ClassCastException, which the catch does not
	        // handle.
	        CodeRelationWfDefineForm coderelationwfdefineForm = (CodeRelationWfDefineForm) al.get(i);
	        coderelationwfdefineForm.allowNull(false);
	        System.out.println(coderelationwfdefineForm.toString());
	      }
	      System.out.println("[测试成功] codeRelationWfDefine.getAllCodeRelationWfDefine() 方法测试结束！");
	    } catch (CodeRelationWfDefineException te) {
	      System.out.println("[测试失败] codeRelationWfDefine.getAllCodeRelationWfDefine() 方法测试结束！\n" + te.toString());
	    }
	  }
 
  
  public void getAllCodeRelationWfDefineCount_TEST() {
	    System.out.println("\n[开始测试] codeRelationWfDefine.getAllCodeRelationWfDefineCount() 方法测试开始..");
	    try {

	      // The count is concatenated into the message exactly as the business object returns it.
	      System.out.println("统计所有字典关联用于描述流程定义的结果为:" + codeRelationWfDefine.getAllCodeRelationWfDefineCount());
	      System.out.println("[测试成功] codeRelationWfDefine.getAllCodeRelationWfDefineCount() 方法测试结束！");
	    } catch (CodeRelationWfDefineException te) {
	      System.out.println("[测试失败] codeRelationWfDefine.getAllCodeRelationWfDefineCount() 方法测试结束！\n" + te.toString());
	    }
	  } 
  
  
  
  
  public void getWfDefineByCategoryCodeAndValue_TEST() {
	    System.out.println("\n[开始测试] CodeRelationWfDefine.getWfDefineByCategoryCodeAndValue() 方法测试开始..");
	    try {
	      // 参数为空的情况
	      String categoryCode = "";
	      String value = "";
	      ArrayList al = codeRelationWfDefine.getWfDefineByCategoryCodeAndValue(categoryCode, value);
	      for (int i = 0; i < al.size(); i++) {
	        CodeRelationWfDefineForm coderelationwfdefineForm = (CodeRelationWfDefineForm) al.get(i);
	        coderelationwfdefineForm.allowNull(false);
	        System.out.println(coderelationwfdefineForm.toString());
	      }
	      System.out.println("[测试成功] CodeRelationWfDefine.getWfDefineByCategoryCodeAndValue() 方法测试结束！");
	    } catch (CodeRelationWfDefineException te) {
	      System.out.println("[测试失败] CodeRelationWfDefine.getWfDefineByCategoryCodeAndValue() 方法测试结束！\n" + te.toString());
	    }
	  }




  public static void main(String[] args) {
    new CodeRelationWfDefineTest().register();
  }

}
