/*
 * Runs GridColumn operations from the console and prints a start line, then a success or failure
 * line with the exception text, for each one. The create, store and remove tests each fill a
 * GridColumnForm with strings equal to the field names and hand it to a new GridColumn built from
 * that form. The query tests share one GridColumn kept in a field and call a query with fixed
 * literal arguments. They cast each returned element to GridColumnForm, call allowNull(false) on
 * it and print its toString(). A test counts as passed when no GridColumnException is thrown; no
 * returned values are compared. main builds an instance and calls register, which runs only the
 * getPKByGridCode test.
 */
package org.solvelor.application.console.gridcolumn;

import java.util.ArrayList;

import org.solvelor.application.console.gridcolumn.bean.GridColumnForm;
import org.solvelor.application.framework.base.test.ITest;

public class GridColumnTest implements ITest {
	/**
	 * Set once in the constructor and used by every query test; the write tests declare a local of
	 * the same name instead.
	 */
	private GridColumn gridcolumn = null;

	/**
	 * 构造方法：创建一个 GridColumn 对象
	 */
	public GridColumnTest() {
		gridcolumn = new GridColumn();
	}

	/**
	 * 只运行 getPKByGridCode 测试
	 */
	public void register() {
		// To run another test, add its call here. Tests run in call order, and each catches its
		// own GridColumnException, so one failure does not stop later tests; any other exception
		// ends the run.
		getPKByGridCode_TEST();
	}

	/**
	 * Sets every form field except columnId to a string equal to its own name; store_TEST sets the
	 * same fields plus columnId.
	 */
	public void create_TEST() {

		System.out
				.println("\n[开始测试] GridColumn.create() 方法测试开始..");

		try {
			GridColumnForm form = new GridColumnForm();

			form.setGridId("gridId");

			form.setColumnName("columnName");

			form.setColumnLabel("columnLabel");

			form.setColumnDataType("columnDataType");

			form.setQueryType("queryType");

			form.setDisplayMark("displayMark");

			form.setQueryMark("queryMark");

			form.setSortMark("sortMark");

			form.setOrderSequence("orderSequence");

			form.setComm("comm");

			form.setCategoryId("categoryId");

			form.setPk("pk");

			form.setLovDataType("lovDataType");

			form.setGroupnum("groupnum");

			form.setCellwidth("cellwidth");

			// This local GridColumn, built from the form, hides the shared field, so the field is
			// not used or changed by this test.
			GridColumn gridcolumn = new GridColumn(form);
			gridcolumn.create();

			// Reached only if create() returned without throwing; nothing is read back to confirm
			// what was written.
			System.out.println("[测试成功] GridColumn.create() 方法测试结束！");

		} catch (GridColumnException te) {
			// te.toString() gives the exception class name followed by its message, so the failure
			// line shows both.
			System.out.println("[测试失败] GridColumn.create() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void store_TEST() {

		System.out
				.println("\n[开始测试] GridColumn.store() 方法测试开始..");

		try {
			GridColumnForm form = new GridColumnForm();

			// columnId is the one field this form has that create_TEST's form lacks; store()
			// receives it through the form, not as an argument.
			form.setColumnId("columnId");

			form.setGridId("gridId");

			form.setColumnName("columnName");

			form.setColumnLabel("columnLabel");

			form.setColumnDataType("columnDataType");

			form.setQueryType("queryType");

			form.setDisplayMark("displayMark");

			form.setQueryMark("queryMark");

			form.setSortMark("sortMark");

			form.setOrderSequence("orderSequence");

			form.setComm("comm");

			form.setCategoryId("categoryId");

			form.setPk("pk");

			form.setLovDataType("lovDataType");

			form.setGroupnum("groupnum");

			form.setCellwidth("cellwidth");

			GridColumn gridcolumn = new GridColumn(form);
			gridcolumn.store();

			System.out.println("[测试成功] GridColumn.store() 方法测试结束！");

		} catch (GridColumnException te) {
			System.out.println("[测试失败] GridColumn.store() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void remove_TEST() {

		System.out
				.println("\n[开始测试] GridColumn.remove() 方法测试开始..");

		try {
			GridColumnForm form = new GridColumnForm();

			// Only columnId is set here; every other field keeps whatever value a new
			// GridColumnForm starts with.
			form.setColumnId("columnId");

			GridColumn gridcolumn = new GridColumn(form);
			gridcolumn.remove();

			System.out.println("[测试成功] GridColumn.remove() 方法测试结束！");

		} catch (GridColumnException te) {
			System.out.println("[测试失败] GridColumn.remove() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void getAllGridColumn_TEST() {

		System.out
				.println("\n[开始测试] GridColumn.getAllGridColumn() 方法测试开始..");

		try {
			// The list is a raw ArrayList, so each element is cast below. An element of another
			// type would throw ClassCastException, which this catch does not handle, and it would
			// end the whole run.
			ArrayList al = gridcolumn.getAllGridColumn();

			for (int i = 0; i < al.size(); i++) {
				GridColumnForm gridcolumnForm = (GridColumnForm) al.get(i);
				// allowNull(false) is applied to each form before toString(), so the printed text
				// is produced with that setting in force.
				gridcolumnForm.allowNull(false);
				System.out.println(gridcolumnForm.toString());
			}

			System.out
					.println("[测试成功] GridColumn.getAllGridColumn() 方法测试结束！");

		} catch (GridColumnException te) {
			System.out
					.println("[测试失败] GridColumn.getAllGridColumn() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getGridColumnByColumnId_TEST() {

		System.out
				.println("\n[开始测试] GridColumn.getGridColumnByColumnId() 方法测试开始..");

		try {
			// Fixed literal argument; change it here to query a given column id.
			String columnId = "";
			ArrayList al = gridcolumn.getGridColumnByColumnId(columnId);

			for (int i = 0; i < al.size(); i++) {
				GridColumnForm gridcolumnForm = (GridColumnForm) al.get(i);
				gridcolumnForm.allowNull(false);
				System.out.println(gridcolumnForm.toString());
			}

			System.out
					.println("[测试成功] GridColumn.getGridColumnByColumnId() 方法测试结束！");

		} catch (GridColumnException te) {
			System.out
					.println("[测试失败] GridColumn.getGridColumnByColumnId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getGridColumnByGridId_TEST() {

		System.out
				.println("\n[开始测试] GridColumn.getGridColumnByGridId() 方法测试开始..");

		try {
			String gridId = "";
			// Each row comes back as a GridColumnForm and is printed in list order; an empty list
			// prints only the success line.
			ArrayList al = gridcolumn.getGridColumnByGridId(gridId);

			for (int i = 0; i < al.size(); i++) {
				GridColumnForm gridcolumnForm = (GridColumnForm) al.get(i);
				gridcolumnForm.allowNull(false);
				System.out.println(gridcolumnForm.toString());
			}

			System.out
					.println("[测试成功] GridColumn.getGridColumnByGridId() 方法测试结束！");

		} catch (GridColumnException te) {
			System.out
					.println("[测试失败] GridColumn.getGridColumnByGridId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getGridColumnByID_TEST() {

		System.out
				.println("\n[开始测试] GridColumn.getGridColumnByID() 方法测试开始..");

		try {
			String columnId = "";
			// Takes the same kind of argument, a column id, as getGridColumnByColumnId_TEST, so
			// the printed output of the two tests can be set side by side.
			ArrayList al = gridcolumn.getGridColumnByID(columnId);

			for (int i = 0; i < al.size(); i++) {
				GridColumnForm gridcolumnForm = (GridColumnForm) al.get(i);
				gridcolumnForm.allowNull(false);
				System.out.println(gridcolumnForm.toString());
			}

			System.out
					.println("[测试成功] GridColumn.getGridColumnByID() 方法测试结束！");

		} catch (GridColumnException te) {
			System.out
					.println("[测试失败] GridColumn.getGridColumnByID() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getPKByGridId_TEST() {

		System.out
				.println("\n[开始测试] GridColumn.getPKByGridId() 方法测试开始..");

		try {
			String gridId = "";
			// Both PK tests name their local gridId, but this one passes it to getPKByGridId while
			// getPKByGridCode_TEST passes it to getPKByGridCode.
			ArrayList al = gridcolumn.getPKByGridId(gridId);

			for (int i = 0; i < al.size(); i++) {
				GridColumnForm gridcolumnForm = (GridColumnForm) al.get(i);
				gridcolumnForm.allowNull(false);
				System.out.println(gridcolumnForm.toString());
			}

			System.out.println("[测试成功] GridColumn.getPKByGridId() 方法测试结束！");

		} catch (GridColumnException te) {
			System.out
					.println("[测试失败] GridColumn.getPKByGridId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void removeByColumnId_TEST() {

		System.out
				.println("\n[开始测试] GridColumn.removeByColumnId() 方法测试开始..");

		try {
			String columnId = "";
			// removeByColumnId returns nothing, so there is no list to print. Success here means
			// only that no GridColumnException was thrown.
			gridcolumn.removeByColumnId(columnId);

			System.out
					.println("[测试成功] GridColumn.removeByColumnId() 方法测试结束！");

		} catch (GridColumnException te) {
			System.out
					.println("[测试失败] GridColumn.removeByColumnId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getGridColumnByGridIdAndDisplayType_TEST() {

		System.out
				.println("\n[开始测试] GridColumn.getGridColumnByGridIdAndDisplayType() 方法测试开始..");

		try {
			String gridId = "";
			String displayMark = "";
			// Arguments go in the order grid id, then display mark; both are literals passed as
			// they stand.
			ArrayList al = gridcolumn.getGridColumnByGridIdAndDisplayType(
					gridId, displayMark);

			for (int i = 0; i < al.size(); i++) {
				GridColumnForm gridcolumnForm = (GridColumnForm) al.get(i);
				gridcolumnForm.allowNull(false);
				System.out.println(gridcolumnForm.toString());
			}

			System.out
					.println("[测试成功] GridColumn.getGridColumnByGridIdAndDisplayType() 方法测试结束！");

		} catch (GridColumnException te) {
			System.out
					.println("[测试失败] GridColumn.getGridColumnByGridIdAndDisplayType() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getGridColumnByGridIdAndQueryType_TEST() {

		System.out
				.println("\n[开始测试] GridColumn.getGridColumnByGridIdAndQueryType() 方法测试开始..");

		try {
			String gridId = "";
			String queryMark = "";
			// Arguments go in the order grid id, then query mark.
			ArrayList al = gridcolumn.getGridColumnByGridIdAndQueryType(gridId,
					queryMark);

			for (int i = 0; i < al.size(); i++) {
				GridColumnForm gridcolumnForm = (GridColumnForm) al.get(i);
				gridcolumnForm.allowNull(false);
				System.out.println(gridcolumnForm.toString());
			}

			System.out
					.println("[测试成功] GridColumn.getGridColumnByGridIdAndQueryType() 方法测试结束！");

		} catch (GridColumnException te) {
			System.out
					.println("[测试失败] GridColumn.getGridColumnByGridIdAndQueryType() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getGridColumnByGridIdAndSortType_TEST() {

		System.out
				.println("\n[开始测试] GridColumn.getGridColumnByGridIdAndSortType() 方法测试开始..");

		try {
			String gridId = "";
			String sortMark = "";
			// Arguments go in the order grid id, then sort mark.
			ArrayList al = gridcolumn.getGridColumnByGridIdAndSortType(gridId,
					sortMark);

			for (int i = 0; i < al.size(); i++) {
				GridColumnForm gridcolumnForm = (GridColumnForm) al.get(i);
				gridcolumnForm.allowNull(false);
				System.out.println(gridcolumnForm.toString());
			}

			System.out
					.println("[测试成功] GridColumn.getGridColumnByGridIdAndSortType() 方法测试结束！");

		} catch (GridColumnException te) {
			System.out
					.println("[测试失败] GridColumn.getGridColumnByGridIdAndSortType() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void searchGridColumn_TEST() {

		System.out
				.println("\n[开始测试] GridColumn.searchGridColumn() 方法测试开始..");

		try {
			String gridId = "";
			String columnName = "";
			// Arguments go in the order grid id, then column name.
			ArrayList al = gridcolumn.searchGridColumn(gridId, columnName);

			for (int i = 0; i < al.size(); i++) {
				GridColumnForm gridcolumnForm = (GridColumnForm) al.get(i);
				gridcolumnForm.allowNull(false);
				System.out.println(gridcolumnForm.toString());
			}

			System.out
					.println("[测试成功] GridColumn.searchGridColumn() 方法测试结束！");

		} catch (GridColumnException te) {
			System.out
					.println("[测试失败] GridColumn.searchGridColumn() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getColumnByGridCodeAndTShowModeId_TEST() {

		System.out
				.println("\n[开始测试] GridColumn.getColumnByGridCodeAndTShowModeId() 方法测试开始..");

		try {
			String gridId = "";
			String columnName = "";
			String groupnum = "";
			// Three-argument overload, called with grid id, column name and groupnum in that
			// order.
			ArrayList al = gridcolumn.getColumnByGridCodeAndTShowModeId(gridId,
					columnName, groupnum);

			for (int i = 0; i < al.size(); i++) {
				GridColumnForm gridcolumnForm = (GridColumnForm) al.get(i);
				gridcolumnForm.allowNull(false);
				System.out.println(gridcolumnForm.toString());
			}

			System.out
					.println("[测试成功] GridColumn.getColumnByGridCodeAndTShowModeId() 方法测试结束！");

		} catch (GridColumnException te) {
			System.out
					.println("[测试失败] GridColumn.getColumnByGridCodeAndTShowModeId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * 测试两个参数的 getColumnByGridCodeAndTShowModeId 重载
	 */
	public void getColumnByGridCodeAndTShowModeId1_TEST() {

		System.out
				.println("\n[开始测试] GridColumn.getColumnByGridCodeAndTShowModeId1() 方法测试开始..");

		try {
			String columnId = "";
			String gridId = "";
			// Arguments go in the order columnId, then gridId. The banner adds a trailing 1 to the
			// method name only so this run's output can be told apart from the three-argument
			// test's.
			ArrayList al = gridcolumn.getColumnByGridCodeAndTShowModeId(
					columnId, gridId);

			for (int i = 0; i < al.size(); i++) {
				GridColumnForm gridcolumnForm = (GridColumnForm) al.get(i);
				gridcolumnForm.allowNull(false);
				System.out.println(gridcolumnForm.toString());
			}

			System.out
					.println("[测试成功] GridColumn.getColumnByGridCodeAndTShowModeId1() 方法测试结束！");

		} catch (GridColumnException te) {
			System.out
					.println("[测试失败] GridColumn.getColumnByGridCodeAndTShowModeId1() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getPKByGridCode_TEST() {

		System.out
				.println("\n[开始测试] GridColumn.getPKByGridCode() 方法测试开始..");

		try {
			// This is the only test main reaches. The grid code is a fixed literal held in a local
			// named gridId and passed to getPKByGridCode.
			String gridId = "A1BC";
			ArrayList al = gridcolumn.getPKByGridCode(gridId);

			for (int i = 0; i < al.size(); i++) {
				GridColumnForm gridcolumnForm = (GridColumnForm) al.get(i);
				gridcolumnForm.allowNull(false);
				System.out.println(gridcolumnForm.toString());
			}

			System.out
					.println("[测试成功] GridColumn.getPKByGridCode() 方法测试结束！");

		} catch (GridColumnException te) {
			System.out
					.println("[测试失败] GridColumn.getPKByGridCode() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * java方法测试入口
	 */
	public static void main(String[] args) {
		// The constructor creates the shared GridColumn before register runs, so the query test
		// has an instance to call.
		new GridColumnTest().register();
	}
}
