/*
 * Console checks for the Category business object: each _TEST method prints a start banner, calls
 * one Category query, prints every returned CategoryForm or the count, and then prints a success
 * banner. A CategoryException thrown by the query is caught and printed as a failure banner with
 * the exception text, so it does not stop the run. All methods share the single Category built in
 * the constructor, so they can be called in any order.
 */
package org.solvelor.application.epb.category.test;

import java.util.ArrayList;

import org.solvelor.application.epb.category.Category;
import org.solvelor.application.epb.category.CategoryException;
import org.solvelor.application.epb.category.bean.CategoryForm;
import org.solvelor.application.framework.base.test.ITest;

public class CategoryTest implements ITest {

   /**
    * Shared by every _TEST method and created once per CategoryTest, so successive tests reuse the
    * same business object and any state it keeps between calls.
    */
   private Category category = null;

   public CategoryTest(){     
      category = new Category();         
   }
  
   /**
    * The body is empty, so it triggers none of the _TEST methods; each one has to be called on its
    * own.
    */
   public void register(){
   }

   /**
    * 获取所有数据方法测试
    * 
    */
   public void getAllCategory_TEST() {
      System.out.println("\n[开始测试] category.getAllCategory() 方法测试开始..");
      try {
         // The list is raw, so each element is cast to CategoryForm below; an element of another
         // type throws ClassCastException, which the catch does not handle and which escapes the
         // method.
         ArrayList al = category.getAllCategory();
         for (int i = 0; i < al.size(); i++) {
            CategoryForm categoryForm = (CategoryForm) al.get(i);
            // allowNull(false) is set on each form before toString() is called, in the same order
            // used by every listing test below.
            categoryForm.allowNull(false);
            System.out.println(categoryForm.toString());
         }
         // Reached only when the query and the whole print loop finished without a
         // CategoryException; an empty list prints just the two banners.
         System.out.println("[测试成功] category.getAllCategory() 方法测试结束！");
      } catch (CategoryException te) {
         // The failure text ends with the exception's toString(), and the method returns normally
         // so the caller can go on to the next test.
         System.out.println("[测试失败] category.getAllCategory() 方法测试结束！\n"+te.toString());
      }
   }

   /**
    * 获取所有数据数目方法测试
    * 
    */
   public void getAllCategoryCount_TEST() {
      System.out.println("\n[开始测试] category.getAllCategoryCount() 方法测试开始..");
      try {
         System.out.println("统计所有字典种类的结果为:"+category.getAllCategoryCount());
         System.out.println("[测试成功] category.getAllCategoryCount() 方法测试结束！");
      } catch (CategoryException te) {
         System.out.println("[测试失败] category.getAllCategoryCount() 方法测试结束！\n"+te.toString());
      }
   }

   /**
    * 根据类型和ID（代码）获取数据方法测试
    * 
    */
   public void getCategoryByTypeAndCode_TEST() {
      System.out.println("\n[开始测试] Category.getCategoryByTypeAndCode() 方法测试开始..");
      try {
         String categoryType = "";
         String categoryCode = "";         
         // Follows the same print-and-catch pattern as getAllCategory_TEST; only the query and its
         // two arguments differ.
         ArrayList al = category.getCategoryByTypeAndCode(categoryType,categoryCode);
         for (int i = 0; i < al.size(); i++) {
            CategoryForm categoryForm = (CategoryForm) al.get(i);
            categoryForm.allowNull(false);
            System.out.println(categoryForm.toString());
         }
         System.out.println("[测试成功] Category.getCategoryByTypeAndCode() 方法测试结束！");
      } catch (CategoryException te) {
         System.out.println("[测试失败] Category.getCategoryByTypeAndCode() 方法测试结束！\n"+te.toString());
      }
   }
   
   /**
    * 根据类型和形式统计数目方法测试
    * 
    */
   public void getCategoryCountByTypeAndKind_TEST() {
      System.out.println("\n[开始测试] Category.getCategoryCountByTypeAndKind() 方法测试开始..");
      try {
         String categoryType = "";
         String categoryKind = "";         
         // The count comes back as a String and is printed as it is, so no numeric parsing or
         // range check happens here.
         String count = category.getCategoryCountByTypeAndKind(categoryType,categoryKind);
         System.out.println("根据类型和形式统计字典种类的结果为:： "+count);
         System.out.println("[测试成功] Category.getCategoryCountByTypeAndKind() 方法测试结束！");
      } catch (CategoryException te) {
         System.out.println("[测试失败] Category.getCategoryCountByTypeAndKind() 方法测试结束！\n"+te.toString());
      }
   }
   
   /**
    * 根据代码获取字典数据的方法测试
    * 
    */
   public void getCategoryByCode_TEST() {
      System.out.println("\n[开始测试] Category.getCategoryByCode() 方法测试开始..");
      try {
         String categoryCode = "";        
         ArrayList al = category.getCategoryByCode(categoryCode);
         for (int i = 0; i < al.size(); i++) {
            CategoryForm categoryForm = (CategoryForm) al.get(i);
            categoryForm.allowNull(false);
            System.out.println(categoryForm.toString());
         }
         System.out.println("[测试成功] Category.getCategoryByCode() 方法测试结束！");
      } catch (CategoryException te) {
         System.out.println("[测试失败] Category.getCategoryByCode() 方法测试结束！\n"+te.toString());
      }
   } 
   
   /**
    * 根据代码排序方法测试
    * 
    */
   public void getCategoryOrderByCode_TEST() {
      System.out.println("\n[开始测试] Category.getCategoryOrderByCode() 方法测试开始..");
      try {    
         // Rows are printed in the order the list holds them; this test does not check that they
         // are sorted by code.
         ArrayList al = category.getCategoryOrderByCode();
         for (int i = 0; i < al.size(); i++) {
            CategoryForm categoryForm = (CategoryForm) al.get(i);
            categoryForm.allowNull(false);
            System.out.println(categoryForm.toString());
         }
         System.out.println("[测试成功] Category.getCategoryOrderByCode() 方法测试结束！");
      } catch (CategoryException te) {
         System.out.println("[测试失败] Category.getCategoryOrderByCode() 方法测试结束！\n"+te.toString());
      }
   }
   
   /**
    * 根据类型获取字典数据方法测试
    * 
    */
   public void getCategoryByType_TEST() {
      System.out.println("\n[开始测试] Category.getCategoryByType() 方法测试开始..");
      try {    
         String categoryType = "";         
         ArrayList al = category.getCategoryByType(categoryType);
         for (int i = 0; i < al.size(); i++) {
            CategoryForm categoryForm = (CategoryForm) al.get(i);
            categoryForm.allowNull(false);
            System.out.println(categoryForm.toString());
         }
         System.out.println("[测试成功] Category.getCategoryByType() 方法测试结束！");
      } catch (CategoryException te) {
         System.out.println("[测试失败] Category.getCategoryByType() 方法测试结束！\n"+te.toString());
      }
   }
   
   /**
    * 根据Name查询方法测试
    * 
    */
   public void searchCategoryByName_TEST() {
      System.out.println("\n[开始测试] Category.searchCategoryByName() 方法测试开始..");
      try {    
         String categoryName = "";   
         ArrayList al = category.searchCategoryByName(categoryName);
         for (int i = 0; i < al.size(); i++) {
            CategoryForm categoryForm = (CategoryForm) al.get(i);
            categoryForm.allowNull(false);
            System.out.println(categoryForm.toString());
         }
         System.out.println("[测试成功] Category.searchCategoryByName() 方法测试结束！");
      } catch (CategoryException te) {
         System.out.println("[测试失败] Category.searchCategoryByName() 方法测试结束！\n"+te.toString());
      }
   }
   
   /**
    * Builds one test instance and calls register(); no _TEST method is invoked from here.
    */
   public static void main(String[] args) {
      new CategoryTest().register();
   }

}
