/*
 * Date helpers built on DateString. They build current-date strings from SimpleDate fields and
 * fetch the database server's time through DBDate. They also shift the current date by months or
 * days by splicing its string and reparsing it, count the days between two yyyy-MM-dd strings, and
 * offset a timestamp by days, hours and minutes. getPeriodTime and getPeriodDay rely on
 * getSimpleDate placing year, month and day at fixed character positions. The DB methods and
 * getDate print failures and carry on, while getDateDifDay passes parse errors up to its caller.
 */
package org.solvelor.application.epb.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.solvelor.application.ora9i.dbdate.DBDate;
import org.solvelor.component.time.DateString;
import org.solvelor.component.time.SimpleDate;

/**
 * 日期工具类，继承DateString
 * <p>Title: DateUtils</p>
 * <p>Description:日期工具类，继承DateString</p>
 */
public class DateUtils extends DateString {
  /**
   * 获得当前日期
   * @return String 返回yyyy-mm-dd HH:mm:ss格式的日期
   */

  public static String getCurrDate() {
    // Each part comes from a separate SimpleDate call and is joined with plain string
    // concatenation.
    return (SimpleDate.getYear()+"-"+SimpleDate.getMonth()+"-"+SimpleDate.getDate()+
        " "+SimpleDate.getHours()+":"+SimpleDate.getMinutes()+":"+SimpleDate.getSeconds());
  }

  /**
   * 获得数据库服务器当前时间
   * @return String - 数据库服务器当前时间，出错时返回空字符串
   */
  
  public static String getCurrDBDate()
  {
  	String time = "";
  	try 
  	{
  		// Any exception is printed and swallowed, so callers get "" instead of an error and must
  		// check for it.
  		time = new DBDate().getCurrentDbTime();
  	} 
  	catch (Exception e) 
  	{
  		e.printStackTrace();
  	}
  	
  	return time;
  }
  
  /**
   * 获得简化的数据库服务器当前日期
   * @return String - 数据库服务器当前日期，出错时返回空字符串
   */
  
  public static String getSimpleDBDate()
  {
  	String time = "";
  	try 
  	{
  		// Same failure handling as getCurrDBDate: on any exception the empty default is returned.
  		time = new DBDate().getCurrentDbDate();
  	} 
  	catch (Exception e) 
  	{
  		e.printStackTrace();
  	}
  	
  	return time;
  }

  /**
   * 获得简易当前日期
   * @return String 返回yyyy-mm-dd格式的日期
   */

  public static String getSimpleDate() {
    return (SimpleDate.getYear()+"-"+SimpleDate.getMonth()+"-"+SimpleDate.getDate());

  }

  /**
   * 获得当前日期的一个期间
   * @param monthPeriod int，输入要获得的月份期间
   * @return String，返回yyyy-mm-dd格式的日期
   */
  public static String getPeriodTime(int monthPeriod) {

    // The offsets below assume the layout yyyy-MM-dd: the month sits at characters 5 to 6 and the
    // day at 8 to 9.
    String source = getSimpleDate();
    //截取当前的月份

    int month = Integer.parseInt(source.substring(5, 7)) + monthPeriod;
    // newYear keeps the trailing dash and newDay keeps its leading dash, so they join as year-dash
    // + month + dash-day. For example, month 03 plus monthPeriod 2 gives 5, and the spliced text
    // ends in "-5-15".
    String newYear = source.substring(0, 5);

    String newMonth = String.valueOf(month);
    String newDay = source.substring(7, 10);
    Date date = DateString.string2date(newYear + newMonth + newDay,
                                       "yyyy-MM-dd");
    return DateString.date2string(date, "yyyy-MM-dd");
  }

  /**
   * 获得当前日期的一个期间
   * @param dayPeriod int,要获得的天数期间
   * @return String,以yyyy-mm-dd返回
   */
  public static String getPeriodDay(int dayPeriod) {

    String source = getSimpleDate();
    // For example, day 15 plus dayPeriod 30 gives 45, spliced as yyyy- + MM- + "45". The result
    // depends on how DateString.string2date handles a day past the month's end.
    int day = Integer.parseInt(source.substring(8, 10)) + dayPeriod;
    String newYear = source.substring(0, 5);
    String newMonth = source.substring(5, 8);
    String newDay = String.valueOf(day);
    Date date = DateString.string2date(newYear + newMonth + newDay,
                                       "yyyy-MM-dd");
    return DateString.date2string(date, "yyyy-MM-dd");
  }
  /**
   * 计算两个日期之间的差
   * @param startDateS String - 第一个日期，格式yyyy-MM-dd
   * @param endDateS String - 第二个日期，格式yyyy-MM-dd
   * @return int - 返回两个日期的天数差
   * @throws Exception
   */
  public static int getDateDifDay(String startDateS, String endDateS)throws Exception
  {
    java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyy-MM-dd");
    Date endDate = formatter.parse(endDateS);
    Date startDate  = formatter.parse(startDateS);
    long l = endDate.getTime() - startDate.getTime();
    // Rounding to the nearest whole day absorbs hour shifts between the two midnights. For
    // example, 82,800,000 ms (23 hours) becomes 0.958, which rounds to 1. The result is negative
    // when the end date is before the start date.
    l = Math.round(l / 86400000.0);//按天数四舍五入
    //checkDays为准确的类型为int的差距的天数
    return Integer.parseInt(String.valueOf(l));
  }
  /**
   * 获得某一时间监的一个日期 
   * @param time String 时间,格式为yyyy-MM-dd HH:mm:ss
   * @param disday int 天数间隔
   * @param hour int 小时间隔
   * @param min int 分钟间隔
   * @return Date 日期
   */
  public static Date getDate(String time, int disday, int hour, int min)
  {
    Calendar cal = Calendar.getInstance();
    try
    {
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // If parsing fails, the adds below are skipped and cal keeps the current time, which is then
      // returned.
      cal.setTime(dateFormat.parse(time));
      cal.add(Calendar.DATE, disday);
      // For example, 10:00:00 with disday 1, hour -2 and min 30 gives 08:30:00 on the next day.
      cal.add(Calendar.HOUR, hour);
      cal.add(Calendar.MINUTE, min);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
    return cal.getTime();
  }
  public static void main(String[] args) {
    try {
      // Any exception from getPeriodDay is caught and ignored silently.
      System.out.println(getPeriodDay(30));
    }
    catch (Exception e) {
    }
  }
}
