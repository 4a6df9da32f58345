/*
 * Manual console checks for the Schedule read operations, using one Schedule built with its
 * no-argument constructor. Each test method calls one operation, prints each returned ScheduleForm
 * (with nulls shown as empty strings) or the count, and then prints a success line. A
 * ScheduleException is caught and printed as a failure instead of being thrown. register calls
 * none of the test methods, so running main only builds the object and returns.
 */
package org.solvelor.application.epb.schedule.test;

import java.util.ArrayList;

import org.solvelor.application.epb.schedule.Schedule;
import org.solvelor.application.epb.schedule.ScheduleException;
import org.solvelor.application.epb.schedule.bean.ScheduleForm;
import org.solvelor.application.framework.base.test.ITest;

public class ScheduleTest implements ITest
{
	private Schedule 	schedule = null;
	
	public ScheduleTest()
	{
		schedule = new Schedule();
	}
	
	public void register()
	{
	}	

	public void getAllSchedule_TEST()
	{
		System.out.println( "\n[开始测试] schedule.getAllSchedule() 方法测试开始.." );
		try
		{
			// Each element is cast to ScheduleForm; an element of another type would raise
			// ClassCastException outside the catch.
			ArrayList al= schedule.getAllSchedule();
			for(int i=0;i<al.size();i++)
			{
				
				ScheduleForm scheduleForm = (ScheduleForm)al.get(i);
				//不允许null值的字段都会变成""
				scheduleForm.allowNull(false);
				
				System.out.println( scheduleForm.toString());
			}
			System.out.println( "[测试成功] schedule.getAllSchedule() 方法测试结束！" );
		}
		catch( ScheduleException te )
		{
			System.out.println( "[测试失败] schedule.getAllSchedule() 方法测试结束！\n" + te.toString() );		
		}
	}	

	public void getAllScheduleCount_TEST()
	{
		System.out.println( "\n[开始测试] schedule.getAllScheduleCount() 方法测试开始.." );
		try
		{
			// The count is joined to the label by string concatenation, so it is printed exactly
			// as Schedule returns it.
			System.out.println("统计所有管理-调度的结果为:" + schedule.getAllScheduleCount() );
			System.out.println( "[测试成功] schedule.getAllScheduleCount() 方法测试结束！" );
		}
		catch( ScheduleException te )
		{
			System.out.println( "[测试失败] schedule.getAllScheduleCount() 方法测试结束！\n" + te.toString() );		
		}
	}	

	public void getScheduleByName_TEST()
	{
		System.out.println( "\n[开始测试] Schedule.getScheduleByName() 方法测试开始.." );
		try
		{
			String schedulenm = "";
			// An empty string is passed as the name to search for; the rows returned are printed
			// in the same way as getAllSchedule_TEST.
			ArrayList al= schedule.getScheduleByName(schedulenm);
			for(int i=0;i<al.size();i++)
			{
				
				ScheduleForm scheduleForm = (ScheduleForm)al.get(i);
				//不允许null值的字段都会变成""
				scheduleForm.allowNull(false);
				
				System.out.println( scheduleForm.toString());
			}
			System.out.println( "[测试成功] Schedule.getScheduleByName() 方法测试结束！" );
		}
		catch( ScheduleException te )
		{
			System.out.println( "[测试失败] Schedule.getScheduleByName() 方法测试结束！\n" + te.toString() );		
		}
	}		
	
	public static void main(String[] args)
	{
		new ScheduleTest().register();
	}
}
