/*
 * Manual console checks for Column, run through main, which calls register; register runs only
 * getColumns_TEST. The shared Column built in the constructor serves the read tests. The create,
 * store and remove tests each build their own Column from a fresh ColumnForm, so each gets its own
 * DAO. Every test prints a start line, then either a success line or the caught ColumnException as
 * a failure, and never lets it escape. The read tests print each returned ColumnForm after turning
 * off nulls.
 */
package org.solvelor.application.ora9i.column;

import java.util.ArrayList;

import org.solvelor.application.framework.base.test.ITest;
import org.solvelor.application.ora9i.column.bean.ColumnForm;

public class ColumnTest implements ITest
{
	private Column 	column = null;
	
	public ColumnTest()
	{
		// This object's form is the empty default one; only getAllColumn_TEST and getColumns_TEST
		// use it.
		column = new Column();
	}
	
	public void register()
	{
		// Only the query test runs; the create, store, remove and getAllColumn tests are reached
		// only by calling them directly.
		getColumns_TEST();
	}

	//工作流程:
	//	1: 创建一个 ColumnForm
	//	2: 使用 ColumnForm 得到一个 column 的引用
	//	3: 调用create()方法将所创建的数据保存入数据库

	public void create_TEST()
	{
		System.out.println( "\n[开始测试] Column.create() 方法测试开始.." );
		try
		{
			ColumnForm form = new ColumnForm();
			 //注意类型必须与数据库中字段的定义完全一致
			form.setColumnName("columnName");
			form.setTableName("tableName");
			form.setUsername("username");
			form.setDataType("dataType");
			form.setDataLength("dataLength");
			form.setNullable("nullable");
			
			// A new Column is needed because the DAO is built from the form given at construction,
			// not from the shared instance's form.
			Column column = new Column( form );
			column.create();
			System.out.println( "[测试成功] Column.create() 方法测试结束！" );
		}
		catch( ColumnException te )
		{
			System.out.println( "[测试失败] Column.create() 方法测试结束！\n" + te.toString() );		
		}
	}	

	//工作流程:
	//	1: 创建一个 ColumnForm
	//	2: 使用 ColumnForm 得到一个 column 的引用
	//	3: 调用store()方法将所创建的数据保存入数据库
	
	public void store_TEST()
	{
		System.out.println( "\n[开始测试] Column.store() 方法测试开始.." );
		try
		{
			ColumnForm form = new ColumnForm();
			
			form.setColumnName("columnName");
			form.setTableName("tableName");
			form.setUsername("username");
			form.setDataType("dataType");
			form.setDataLength("dataLength");
			form.setNullable("nullable");
			
			Column column = new Column( form );
			column.store();
			System.out.println( "[测试成功] Column.store() 方法测试结束！" );
		}
		catch( ColumnException te )
		{
			System.out.println( "[测试失败] Column.store() 方法测试结束！\n" + te.toString() );		
		}
	}	
	
	public void remove_TEST()
	{
		System.out.println( "\n[开始测试] Column.remove() 方法测试开始.." );
		try
		{
			// The form is left empty, so remove runs with no column, table or owner set.
			ColumnForm form = new ColumnForm();

			Column column = new Column( form );
			column.remove();
			System.out.println( "[测试成功] Column.remove() 方法测试结束！" );
		}
		catch( ColumnException te )
		{
			System.out.println( "[测试失败] Column.remove() 方法测试结束！\n" + te.toString() );		
		}
	}		
		

	public void getAllColumn_TEST()
	{
		System.out.println( "\n[开始测试] Column.getAllColumn() 方法测试开始.." );
		try
		{
			ArrayList al= column.getAllColumn();
			for(int i=0;i<al.size();i++)
			{
				
				// The cast assumes the DAO returns ColumnForm elements; any other type would raise
				// ClassCastException, which the catch does not handle.
				ColumnForm columnForm = (ColumnForm)al.get(i);
				//不允许null值的字段都会变成""
				columnForm.allowNull(false);
				
				System.out.println( columnForm.toString());
			}
			System.out.println( "[测试成功] Column.getAllColumn() 方法测试结束！" );
		}
		catch( ColumnException te )
		{
			System.out.println( "[测试失败] Column.getAllColumn() 方法测试结束！\n" + te.toString() );		
		}
	}	

	public void getColumns_TEST()
	{
		System.out.println( "\n[开始测试] Column.getColumns() 方法测试开始.." );
		try
		{
			String tableName ="ADM_DATA";
			String username="AQCUSER";
			// getColumns escapes quotes in both values, then matches them exactly against
			// table_name and owner.
			ArrayList al= column.getColumns(tableName,username);
			for(int i=0;i<al.size();i++)
			{
				
				ColumnForm columnForm = (ColumnForm)al.get(i);
				//不允许null值的字段都会变成""
				columnForm.allowNull(false);
				
				System.out.println( columnForm.toString());
			}
			System.out.println( "[测试成功] Column.getColumns() 方法测试结束！" );
		}
		catch( ColumnException te )
		{
			System.out.println( "[测试失败] Column.getColumns() 方法测试结束！\n" + te.toString() );		
		}
	}
	
	public static void main(String[] args)
	{
		new ColumnTest().register();
	}
}
