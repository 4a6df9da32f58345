/*
 * Console test driver that calls each Grid operation once and prints a start line, then a success
 * line or a failure line with the GridException text. The create, store and remove tests fill a
 * GridForm with fixed sample values and wrap it in a new Grid. The other tests call the shared
 * grid field, which is built with the no-argument constructor. List-returning reads cast each
 * element to GridForm and print it. No result is checked, so success means only that no
 * GridException was thrown.
 */
package org.solvelor.application.console.grid;

import java.util.ArrayList;

import org.solvelor.application.console.grid.bean.GridForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 跟据ITest接口生成测试方法
 */

public class GridTest implements ITest
{
	/**
	 * Used by the read tests and removeByGridId. The create, store and remove tests declare a
	 * local Grid with the same name instead, so they never touch this field.
	 */
	private Grid grid = null;

	public GridTest()
	{
		grid = new Grid();
	}

	public void register()
	{
	}

	public void create_TEST()
	{
		System.out.println( "\n[开始测试] Grid.create() 方法测试开始.." );
		try
		{
			// Unlike store_TEST, no gridId is set here, so the form carries only the seven
			// descriptive fields.
			GridForm form = new GridForm();
			form.setEntityName( "entityName" );
			form.setGridCode( "gridCode" );
			form.setGridName( "gridName" );
			form.setComm( "comm" );
			form.setDefaultOrderStr( "defaultOrderStr" );
			form.setDefaultWhereStr( "defaultWhereStr" );
			form.setDefSlt( "defSlt" );
			// This local shadows the field: the form is passed to the Grid constructor, and create
			// runs on that new instance.
			Grid grid = new Grid(form);
			grid.create();
			System.out.println( "[测试成功] Grid.create() 方法测试结束！" );
		}
		catch( GridException te )
		{
			System.out.println( "[测试失败] Grid.create() 方法测试结束！\n" + te.toString() );
		}
	}//end public void create_TEST()

	public void store_TEST()
	{
		System.out.println( "\n[开始测试] Grid.store() 方法测试开始.." );
		try
		{
			GridForm form = new GridForm();
			// store sets gridId in addition to the seven fields that create_TEST uses.
			form.setGridId( "gridId" );
			form.setEntityName( "entityName" );
			form.setGridCode( "gridCode" );
			form.setGridName( "gridName" );
			form.setComm( "comm" );
			form.setDefaultOrderStr( "defaultOrderStr" );
			form.setDefaultWhereStr( "defaultWhereStr" );
			form.setDefSlt( "defSlt" );
			Grid grid = new Grid(form);
			grid.store();
			System.out.println( "[测试成功] Grid.store() 方法测试结束！" );
		}
		catch( GridException te )
		{
			System.out.println( "[测试失败] Grid.store() 方法测试结束！\n" + te.toString() );
		}
	}//end public void store_TEST()

	public void remove_TEST()
	{
		System.out.println( "\n[开始测试] Grid.remove() 方法测试开始.." );
		try
		{
			// Only gridId is set here; every other field stays null in the form's underlying
			// GridBean.
			GridForm form = new GridForm();
			form.setGridId( "gridId" );
			Grid grid = new Grid(form);
			grid.remove();
			System.out.println( "[测试成功] Grid.remove() 方法测试结束！" );
		}
		catch( GridException te )
		{
			System.out.println( "[测试失败] Grid.remove() 方法测试结束！\n" + te.toString() );
		}
	}//end public void remove_TEST()

	public void getAllGrid_TEST()
	{
		System.out.println( "\n[开始测试] Grid.getAllGrid() 方法测试开始.." );
		try
		{
			// The list is an untyped ArrayList and each element is cast to GridForm. An element of
			// another type would raise ClassCastException, which the GridException catch does not
			// handle.
			ArrayList al = grid.getAllGrid();
			for( int i = 0; i < al.size(); i++ )
			{
				GridForm gridForm = (GridForm)al.get(i);
				// toString reads every field through the getters, which pass each value through
				// format.
				gridForm.allowNull(false);
				System.out.println( gridForm.toString() );
			}
			System.out.println( "[测试成功] Grid.getAllGrid() 方法测试结束！" );
		}
		catch( GridException te )
		{
			System.out.println( "[测试失败] Grid.getAllGrid() 方法测试结束！\n" + te.toString() );
		}
	}//end public void getAllGrid_TEST()

	public void getGridByGridCode_TEST()
	{
		System.out.println( "\n[开始测试] Grid.getGridByGridCode() 方法测试开始.." );
		try
		{
			String gridCode = "";	//测试参数
			ArrayList al = grid.getGridByGridCode(gridCode);
			for( int i = 0; i < al.size(); i++ )
			{
				GridForm gridForm = (GridForm)al.get(i);
				gridForm.allowNull(false);
				System.out.println( gridForm.toString() );
			}
			System.out.println( "[测试成功] Grid.getGridByGridCode() 方法测试结束！" );
		}
		catch( GridException te )
		{
			System.out.println( "[测试失败] Grid.getGridByGridCode() 方法测试结束！\n" + te.toString() );
		}
	}//end public void getGridByGridCode_TEST()

	public void getGridByGridId_TEST()
	{
		System.out.println( "\n[开始测试] Grid.getGridByGridId() 方法测试开始.." );
		try
		{
			String gridId = "";	//测试参数
			ArrayList al = grid.getGridByGridId(gridId);
			for( int i = 0; i < al.size(); i++ )
			{
				GridForm gridForm = (GridForm)al.get(i);
				gridForm.allowNull(false);
				System.out.println( gridForm.toString() );
			}
			System.out.println( "[测试成功] Grid.getGridByGridId() 方法测试结束！" );
		}
		catch( GridException te )
		{
			System.out.println( "[测试失败] Grid.getGridByGridId() 方法测试结束！\n" + te.toString() );
		}
	}//end public void getGridByGridId_TEST()

	public void getGridByID_TEST()
	{
		System.out.println( "\n[开始测试] Grid.getGridByID() 方法测试开始.." );
		try
		{
			String gridId = "";	//测试参数
			ArrayList al = grid.getGridByID(gridId);
			for( int i = 0; i < al.size(); i++ )
			{
				GridForm gridForm = (GridForm)al.get(i);
				gridForm.allowNull(false);
				System.out.println( gridForm.toString() );
			}
			System.out.println( "[测试成功] Grid.getGridByID() 方法测试结束！" );
		}
		catch( GridException te )
		{
			System.out.println( "[测试失败] Grid.getGridByID() 方法测试结束！\n" + te.toString() );
		}
	}//end public void getGridByID_TEST()

	public void removeByGridId_TEST()
	{
		System.out.println( "\n[开始测试] Grid.removeByGridId() 方法测试开始.." );
		try
		{
			String gridId = "";	//测试参数
			// removeByGridId returns nothing, so success is reported as soon as the call ends
			// without a GridException.
			grid.removeByGridId(gridId);
			System.out.println( "[测试成功] Grid.removeByGridId() 方法测试结束！" );
		}
		catch( GridException te )
		{
			System.out.println( "[测试失败] Grid.removeByGridId() 方法测试结束！\n" + te.toString() );
		}
	}//end public void removeByGridId_TEST()

	public void getGridByFilterId_TEST()
	{
		System.out.println( "\n[开始测试] Grid.getGridByFilterId() 方法测试开始.." );
		try
		{
			String gridId = "";	//测试参数
			ArrayList al = grid.getGridByFilterId(gridId);
			for( int i = 0; i < al.size(); i++ )
			{
				GridForm gridForm = (GridForm)al.get(i);
				gridForm.allowNull(false);
				System.out.println( gridForm.toString() );
			}
			System.out.println( "[测试成功] Grid.getGridByFilterId() 方法测试结束！" );
		}
		catch( GridException te )
		{
			System.out.println( "[测试失败] Grid.getGridByFilterId() 方法测试结束！\n" + te.toString() );
		}
	}//end public void getGridByFilterId_TEST()

	public void getGridCount_TEST()
	{
		System.out.println( "\n[开始测试] Grid.getGridCount() 方法测试开始.." );
		try
		{
			// Only element 0 is printed, so an empty list ends the method with
			// IndexOutOfBoundsException, which is outside the GridException catch.
			ArrayList al = grid.getGridCount();
			System.out.println( "返回单一格式记录： " + al.get(0) );
			System.out.println( "[测试成功] Grid.getGridCount() 方法测试结束！" );
		}
		catch( GridException te )
		{
			System.out.println( "[测试失败] Grid.getGridCount() 方法测试结束！\n" + te.toString() );
		}
	}//end public void getGridCount_TEST()

	public static void main( String[] args )
	{
		new GridTest().register();
	}
}
