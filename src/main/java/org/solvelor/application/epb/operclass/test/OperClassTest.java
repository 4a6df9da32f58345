/*
 * Prints the results of the OperClass query methods to the console as a manual check of each one.
 * The constructor builds one OperClass that every *_TEST method shares. Each method calls one
 * query, casts every list element to OperClassForm, calls allowNull(false) on it and prints its
 * toString, between a start line and a success line. An OperClassException is caught and printed
 * as a failure line with the exception text, so no test method throws it. main constructs the
 * class and calls register, whose body is empty.
 */
package org.solvelor.application.epb.operclass.test;

import java.util.ArrayList;

import org.solvelor.application.epb.operclass.OperClass;
import org.solvelor.application.epb.operclass.OperClassException;
import org.solvelor.application.epb.operclass.bean.OperClassForm;
import org.solvelor.application.framework.base.test.ITest;

public class OperClassTest implements ITest
{
    private OperClass operClass = null;
    
    public OperClassTest()
    {
        super();
        // Created once here and reused by every test method, so they all run against the same
        // object.
        operClass = new OperClass();    
    }
    
    public void register()
    {
    }
    
	/**
	 * 测试getAllOperClass()方法
	 */
	public void getAllOperClass_TEST()
	{
		System.out.println( "\n[开始测试] operClass.getAllOperClass() 方法测试开始.." );
		try 
		{
			ArrayList al = operClass.getAllOperClass();
			OperClassForm operclassForm = null;
			// An empty list prints nothing between the start and success lines, so success here
			// means only that no exception was thrown.
			for( int i = 0; i < al.size(); i++ )
			{
				operclassForm = ( OperClassForm )al.get( i );
				operclassForm.allowNull( false );
				System.out.println( operclassForm.toString() );	
			}
			System.out.println( "[测试成功] operClass.getAllOperClass() 方法测试结束！" );
		}
		catch( OperClassException te )
		{
			// The failure line shows the exception's toString on the line after the message.
			System.out.println( "[测试失败] operClass.getAllOperClass() 方法测试结束！\n" + te.toString() );
		}
	}
	
	/**
	 * 测试getAllOperClassCount方法
	 */
	public void getAllOperClassCount_TEST()
	{	
		System.out.println( "\n[开始测试] operClass.getAllOperClassCount() 方法测试开始.." );
		try 
		{
			// The count is joined to the message by string concatenation, so it prints through its
			// string form whatever its type.
			System.out.println( "统计所有企业建模的结果为:" + operClass.getAllOperClassCount() );	 
			System.out.println( "[测试成功] operClass.getAllOperClassCount() 方法测试结束！" );
		}
		catch( OperClassException te )
		{
			System.out.println( "[测试失败] operClass.getAllOperClassCount() 方法测试结束！\n" + te.toString() );
		}
	}
	
	/**
	 * 测试getOperClassOrderByCode方法
	 */
	public void getOperClassOrderByCode_TEST()
	{
		System.out.println( "\n[开始测试] OperClass.getOperClassOrderByCode() 方法测试开始.." );
		try 
		{
			ArrayList al = operClass.getOperClassOrderByCode();
			OperClassForm operclassForm = null;
			for( int i = 0; i < al.size(); i++ )
			{
				operclassForm = ( OperClassForm )al.get( i );
				operclassForm.allowNull( false );
				System.out.println( operclassForm.toString() );	
			}
			System.out.println( "[测试成功] OperClass.getOperClassOrderByCode() 方法测试结束！" );
		}
		catch( OperClassException te )
		{
			System.out.println( "[测试失败] OperClass.getOperClassOrderByCode() 方法测试结束！\n" + te.toString() );
		}
	}
	
	/**
	 * 测试getOperClassByCode方法
	 */
	public void getOperClassByCode_TEST()
	{
		System.out.println( "\n[开始测试] OperClass.getOperClassByCode() 方法测试开始.." );
		try 
		{
			// The code argument is an empty string; the loop prints whatever rows the query
			// returns for it.
			String operclasscd = "";
			ArrayList al = operClass.getOperClassByCode( operclasscd );
			OperClassForm operclassForm = null;
			for( int i = 0; i < al.size(); i++ )
			{
				operclassForm = ( OperClassForm )al.get( i );
				operclassForm.allowNull( false );
				System.out.println( operclassForm.toString() );	
			}
			System.out.println( "[测试成功] OperClass.getOperClassByCode() 方法测试结束！" );
		}
		catch( OperClassException te )
		{
			System.out.println( "[测试失败] OperClass.getOperClassByCode() 方法测试结束！\n" + te.toString() );
		}
	}
	
	/**
	 * 测试getOperClassByCalfunid方法
	 */
	public void getOperClassByCalfunid_TEST()
	{
		System.out.println( "\n[开始测试] OperClass.getOperClassByCalfunid() 方法测试开始.." );
		try 
		{
			// The calfunid argument is an empty string; it must be filled in to check a particular
			// value.
			String calfunid = "";
			ArrayList al = operClass.getOperClassByCalfunid( calfunid );
			OperClassForm operclassForm = null;
			for( int i = 0; i < al.size(); i++ )
			{
				operclassForm = ( OperClassForm )al.get( i );
				operclassForm.allowNull( false );
				System.out.println( operclassForm.toString() );	
			}
			System.out.println( "[测试成功] OperClass.getOperClassByCalfunid() 方法测试结束！" );
		}
		catch( OperClassException te )
		{
			System.out.println( "[测试失败] OperClass.getOperClassByCalfunid() 方法测试结束！\n" + te.toString() );
		}
	}
	
	/**
	 * 测试getOperClassByIdAndType方法
	 */
	public void getOperClassByIdAndType_TEST()
	{
		System.out.println( "\n[开始测试] OperClass.getOperClassByIdAndType() 方法测试开始.." );
		try 
		{
			// Both arguments are empty strings here; to check a specific id and type, both must be
			// set.
			String operclassid = "";
			String classtp = "";
			ArrayList al = operClass.getOperClassByIdAndType( operclassid,classtp );
			OperClassForm operclassForm = null;
			for( int i = 0; i < al.size(); i++ )
			{
				operclassForm = ( OperClassForm )al.get( i );
				operclassForm.allowNull( false );
				System.out.println( operclassForm.toString() );	
			}
			System.out.println( "[测试成功] OperClass.getOperClassByIdAndType() 方法测试结束！" );
		}
		catch( OperClassException te )
		{
			System.out.println( "[测试失败] OperClass.getOperClassByIdAndType() 方法测试结束！\n" + te.toString() );
		}
	}
	
	/**
	 * 测试getOperClassByOperClassdtp方法
	 */
	public void getOperClassByOperClassdtp_TEST()
	{
		System.out.println( "\n[开始测试] OperClass.getOperClassByOperClassdtp() 方法测试开始.." );
		try 
		{
			String operclassdtp = "";
			ArrayList al = operClass.getOperClassByOperClassdtp( operclassdtp );
			OperClassForm operclassForm = null;
			for( int i = 0; i < al.size(); i++ )
			{
				operclassForm = ( OperClassForm )al.get( i );
				operclassForm.allowNull( false );
				System.out.println( operclassForm.toString() );	
			}
			System.out.println( "[测试成功] OperClass.getOperClassByOperClassdtp() 方法测试结束！" );
		}
		catch( OperClassException te )
		{
			System.out.println( "[测试失败] OperClass.getOperClassByOperClassdtp() 方法测试结束！\n" + te.toString() );
		}
	}
	
	/**
	 * 测试searchOperClassByName方法
	 */
	public void searchOperClassByName_TEST()
	{
		System.out.println( "\n[开始测试] OperClass.searchOperClassByName() 方法测试开始.." );
		try 
		{
			String operclassnm = "";
			ArrayList al = operClass.searchOperClassByName( operclassnm );
			OperClassForm operclassForm = null;
			for( int i = 0; i < al.size(); i++ )
			{
				operclassForm = ( OperClassForm )al.get( i );
				operclassForm.allowNull( false );
				System.out.println( operclassForm.toString() );	
			}
			System.out.println( "[测试成功] OperClass.searchOperClassByName() 方法测试结束！" );
		}
		catch( OperClassException te )
		{
			System.out.println( "[测试失败] OperClass.searchOperClassByName() 方法测试结束！\n" + te.toString() );
		}
	}

	
	public static void main(String[] args)
	{
		// Only register is called, so running main executes none of the *_TEST methods.
		new OperClassTest().register();
	}
}
