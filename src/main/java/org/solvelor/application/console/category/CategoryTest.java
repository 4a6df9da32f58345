/*
 * Console checks for the Category model. Each _TEST method prints a start line, calls one Category
 * method and then prints either a success line or the caught CategoryException. register is empty,
 * so main runs none of them; a check runs only when its method is called directly. Query checks
 * share one Category built with an empty form. The create, store and remove checks each build
 * their own Category around a filled form, because the DAO is created from the form given at
 * construction.
 */
package org.solvelor.application.console.category;

import java.util.ArrayList;

import org.solvelor.application.epb.category.bean.CategoryForm;
import org.solvelor.application.framework.base.test.ITest;

public class CategoryTest implements ITest {
  /**
   * Built with the no-argument constructor, so its DAO sees an empty form; it serves only the
   * query checks.
   */
  private Category category = null;

  public CategoryTest() {
    this.category = new Category();
  }

  /**
   * Empty, so main prints nothing and touches no data until checks are added here.
   */
  public void register() {
  }

  public void create_TEST() {
    System.out.println(
        "\n[开始测试] Category.create() 方法测试开始..");
    try {

      // Every field is set to the literal text of its own name; no categoryId is set for a create.
      CategoryForm form = new CategoryForm();
      form.setCategoryCode("categoryCode");
      form.setCategoryName("categoryName");
      form.setCategoryType("categoryType");
      form.setCategoryKind("categoryKind");
      form.setDefaultCodeId("defaultCodeId");
      // With metadata "metadata", isMetadata would return false for this row, since only a trimmed
      // "0" counts.
      form.setMetadata("metadata");
      Category category = new Category(form);
      category.create();
      System.out.println("[测试成功] Category.create() 方法测试结束！");
    }
    catch (CategoryException te) {
      System.out.println(
          "[测试失败] Category.create() 方法测试结束！\n" +
          te.toString());
    }
  }

  public void store_TEST() {
    System.out.println(
        "\n[开始测试] Category.store() 方法测试开始..");
    try {

      CategoryForm form = new CategoryForm();
      // Unlike create, the id is set, and store receives it through the DAO bound to this form.
      form.setCategoryId("categoryId");
      form.setCategoryCode("categoryCode");
      form.setCategoryName("categoryName");
      form.setCategoryType("categoryType");
      form.setCategoryKind("categoryKind");
      form.setDefaultCodeId("defaultCodeId");
      form.setMetadata("metadata");
      Category category = new Category(form);
      category.store();
      System.out.println("[测试成功] Category.store() 方法测试结束！");
    }
    catch (CategoryException te) {
      System.out.println(
          "[测试失败] Category.store() 方法测试结束！\n" +
          te.toString());
    }
  }

  public void remove_TEST() {
    System.out.println(
        "\n[开始测试] Category.remove() 方法测试开始..");
    try {

      CategoryForm form = new CategoryForm();
      // Only the id is filled before remove.
      form.setCategoryId("categoryId");
      Category category = new Category(form);
      category.remove();
      System.out.println("[测试成功] Category.remove() 方法测试结束！");
    }
    catch (CategoryException te) {
      System.out.println(
          "[测试失败] Category.remove() 方法测试结束！\n" +
          te.toString());
    }
  }

  public void getAllCategory_TEST() {
    System.out.println("\n[开始测试] Category.getAllCategory() 方法测试开始..");
    try {
      String categoryCode = "";
      String categoryType = "";
      // Both values are empty, so getAllCategory adds no filters and returns every row ordered by
      // code.
      ArrayList al = category.getAllCategory(categoryCode, categoryType);
      for (int i = 0; i < al.size(); i++) {
        // Elements are cast to CategoryForm; a ClassCastException is not caught and would end the
        // check.
        CategoryForm categoryForm = (CategoryForm) al.get(i);
        categoryForm.allowNull(false);
        System.out.println(categoryForm.toString());
      }
      System.out.println("[测试成功] Category.getAllCategory() 方法测试结束！");

    }
    catch (CategoryException te) {
      System.out.println("[测试失败] Category.getAllCategory() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void getCategoryCounts_TEST() {
    System.out.println("\n[开始测试] Category.getCategoryCounts() 方法测试开始..");
    try {

      String categoryType = "";
      String categoryKind = "";
      // Empty type and kind count every row in the view.
      ArrayList al = category.getCategoryCounts(categoryType, categoryKind);
      // get(0) on an empty result throws IndexOutOfBoundsException, which the catch below does not
      // handle.
      System.out.println("返回单一格式记录： " + al.get(0));
      System.out.println("[测试成功] Category.getCategoryCounts() 方法测试结束！");

    }
    catch (CategoryException te) {
      System.out.println(
          "[测试失败] Category.getCategoryCounts() 方法测试结束！\n" +
          te.toString());
    }
  }

  public void getCategoryByCode_TEST() {
    System.out.println(
        "\n[开始测试] Category.getCategoryByCode() 方法测试开始..");
    try {
      String categoryCode = "";
      // Unlike getAllCategory, the empty code is still applied as a filter, so only rows whose
      // code is '' come back.
      ArrayList al = category.getCategoryByCode(categoryCode);
      for (int i = 0; i < al.size(); i++) {
        CategoryForm categoryForm = (CategoryForm) al.get(i);
        categoryForm.allowNull(false);
        System.out.println(categoryForm.toString());
      }
      System.out.println("[测试成功] Category.getCategoryByCode() 方法测试结束！");

    }
    catch (CategoryException te) {
      System.out.println(
          "[测试失败] Category.getCategoryByCode() 方法测试结束！\n" +
          te.toString());
    }
  }

  public void getCategoryByID_TEST() {
    System.out.println(
        "\n[开始测试] Category.getCategoryByID() 方法测试开始..");
    try {
      String categoryId = "";
      // The empty id is applied as a filter just as the code is above.
      ArrayList al = category.getCategoryByID(categoryId);
      for (int i = 0; i < al.size(); i++) {
        CategoryForm categoryForm = (CategoryForm) al.get(i);
        categoryForm.allowNull(false);
        System.out.println(categoryForm.toString());
      }
      System.out.println("[测试成功] Category.getCategoryByID() 方法测试结束！");

    }
    catch (CategoryException te) {
      System.out.println(
          "[测试失败] Category.getCategoryByID() 方法测试结束！\n" +
          te.toString());
    }
  }

  public void getAllCategory1_TEST() {
    System.out.println("\n[开始测试] Category.getAllCategory1() 方法测试开始..");
    try {
      // Calls the no-argument overload: no WHERE clause, every row.
      ArrayList al = category.getAllCategory();
      for (int i = 0; i < al.size(); i++) {
        CategoryForm categoryForm = (CategoryForm) al.get(i);
        categoryForm.allowNull(false);
        System.out.println(categoryForm.toString());
      }
      System.out.println("[测试成功] Category.getAllCategory1() 方法测试结束！");

    }
    catch (CategoryException te) {
      System.out.println("[测试失败] Category.getAllCategory1() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void getAllCategory2_TEST() {
    System.out.println(
        "\n[开始测试] Category.getAllCategory2() 方法测试开始..");
    try {
      String categoryType = "";
      // An empty type adds no filter, so this lists the same rows as the no-argument overload.
      ArrayList al = category.getAllCategory(categoryType);
      for (int i = 0; i < al.size(); i++) {
        CategoryForm categoryForm = (CategoryForm) al.get(i);
        categoryForm.allowNull(false);
        System.out.println(categoryForm.toString());
      }
      System.out.println("[测试成功] Category.getAllCategory2() 方法测试结束！");

    }
    catch (CategoryException te) {
      System.out.println(
          "[测试失败] Category.getAllCategory2() 方法测试结束！\n" +
          te.toString());
    }
  }

  public static void main(String[] args) {
    // Only runs register, which is empty.
    new CategoryTest().register();
  }
}
