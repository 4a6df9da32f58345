/*
 * Console check of PkGenerater run from main. register calls the create, store, remove and
 * getAllPkGenerater tests in that order, and each prints a start line followed by success or the
 * caught exception. Failures are printed, not thrown, so one failing step does not stop the next.
 */
package org.solvelor.application.console.pkgenerater;

import java.util.ArrayList;

import org.solvelor.application.console.pkgenerater.bean.PkGeneraterForm;
import org.solvelor.application.framework.base.test.ITest;

public class PkGeneraterTest implements ITest
{

	/**
	 * Built with an empty form in the constructor and used by getAllPkGenerater_TEST and
	 * getPKList_TEST. The other tests build their own local PkGenerater, which shadows this field.
	 */
	private PkGenerater pkgenerater = null;
	
	public PkGeneraterTest()
	{
		pkgenerater = new PkGenerater();
	}
	
	public void register()
	{
		create_TEST();
		store_TEST();
		remove_TEST();
		getAllPkGenerater_TEST();
	}
	
	/**
	 * The create and store tests use a form with only a table name set, while remove_TEST uses an
	 * empty form.
	 */
	public void create_TEST()
	{
		System.out.println( "\n[开始测试] PkGenerater.create() 方法测试开始.." );
		try
		{
			PkGeneraterForm form = new PkGeneraterForm();
				form.setTableName( "tableName" );
	
			PkGenerater pkgenerater = new PkGenerater( form );
				pkgenerater.create();
				
			System.out.println( "[测试成功] PkGenerater.create() 方法测试结束！" );
		}
		catch ( PkGeneraterException te )
		{
			System.out.println( "[测试失败] PkGenerater.create() 方法测试结束！\n" + te.toString() );
		}
	}
	
	public void store_TEST()
	{
		System.out.println( "\n[开始测试] PkGenerater.store() 方法测试开始.." );
		try
		{
			PkGeneraterForm form = new PkGeneraterForm();
				form.setTableName( "tableName" );
	
			PkGenerater pkgenerater = new PkGenerater( form );
				pkgenerater.store();
				
			System.out.println( "[测试成功] PkGenerater.store() 方法测试结束！" );
		}
		catch ( PkGeneraterException te )
		{
			System.out.println( "[测试失败] PkGenerater.store() 方法测试结束！\n" + te.toString() );
		}
	}

	public void remove_TEST()
	{
		System.out.println( "\n[开始测试] PkGenerater.remove() 方法测试开始.." );
		try
		{
			PkGeneraterForm form = new PkGeneraterForm();
			
			PkGenerater pkgenerater = new PkGenerater( form );
				pkgenerater.remove();
				
			System.out.println( "[测试成功] PkGenerater.remove() 方法测试结束！" );
		}
		catch ( PkGeneraterException te )
		{
			System.out.println( "[测试失败] PkGenerater.remove() 方法测试结束！\n" + te.toString() );
		}
	}
	
	public void getAllPkGenerater_TEST()
	{
		System.out.println( "\n[开始测试] PkGenerater.getAllPkGenerater() 方法测试开始.." );
		try
		{
			// Each element is cast to PkGeneraterForm and printed, with allowNull(false) set
			// before toString.
			ArrayList al = pkgenerater.getAllPkGenerater();
			for ( int i = 0; i < al.size(); i ++ )
			{
				PkGeneraterForm pkgeneraterForm = ( PkGeneraterForm ) al.get( i );
					pkgeneraterForm.allowNull( false );
				System.out.println( pkgeneraterForm.toString() );
			}
			System.out.println( "[测试成功] PkGenerater.getAllPkGenerater() 方法测试结束！" );
		}
		catch ( PkGeneraterException te )
		{
			System.out.println( "[测试失败] PkGenerater.getAllPkGenerater() 方法测试结束！\n" + te.toString() );
		}
	}
	
	public void getPKList_TEST()
	{
		System.out.println( "\n[开始测试] PkGenerater.getPKList() 方法测试开始.." );
		try
		{
			// The empty name goes through getPKList unchanged, and the first returned row is
			// printed.
			String tableName = "";
				ArrayList al = pkgenerater.getPKList( tableName );
				System.out.println( "返回单一格式记录： " + al.get( 0 ) );
			System.out.println( "[测试成功] PkGenerater.getPKList() 方法测试结束！" );
		}
		catch ( PkGeneraterException te )
		{
			System.out.println( "[测试失败] PkGenerater.getPKList() 方法测试结束！\n" + te.toString() );
		}
	}
	
    public static void main( String[] args )
    {
    	new PkGeneraterTest().register();
    }

}
