/*
 * Builds date and time strings from the application clock (SimpleDate) and from the database
 * (DBDate). It also adds days or months to yyyy-MM-dd text and measures day gaps, using the
 * inherited DateString parse and format helpers.
 */
package org.solvelor.application.console.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.solvelor.application.ora9i.dbdate.DBDate;
import org.solvelor.component.time.DateString;
import org.solvelor.component.time.SimpleDate;

public class DateUtils extends DateString{
    public DateUtils() {
    }

    /**
     * The fields are joined as SimpleDate returns them, and no padding is added here.
     */
    public static String getCurrDate(){

        return SimpleDate.getYear()+"-"+SimpleDate.getMonth()+"-"+SimpleDate.getDate()+" "+SimpleDate.getHours()+":"+SimpleDate.getMinutes()+":"+SimpleDate.getSeconds();

    }

    /**
     * If the database call fails, the stack trace is printed and an empty string is returned
     * instead of an exception.
     */
    public static String getCurrDBDate() {
        String time = "";
        try {
            time = new DBDate().getCurrentDbTime();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return time;

    }

    /**
     * This is the date-only form from DBDate, with the same empty-string result on failure.
     */
    public static String getSimpleDBDate() {
        String time = "";
        try {
            time = new DBDate().getCurrentDbDate();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return time;

    }

    public static String getSimpleDate() {

        return SimpleDate.getYear() + "-" + SimpleDate.getMonth() + "-" +
              SimpleDate.getDate();
    }
    
    /**
     * monthPeriod is added to the month digits at positions 5-6 of getSimpleDate, which assumes
     * zero-padded yyyy-MM-dd. newYear keeps its trailing dash and newDay its leading dash. The sum
     * is not wrapped, so month 11 plus 3 is passed to string2date as 14.
     */
    public static String getPeriodTime(int monthPeriod){   
          String source=getSimpleDate();
          int month=Integer.parseInt(source.substring(5,7))+monthPeriod;
          String newYear=source.substring(0,5);
          String newMonth=String.valueOf(month);
          String newDay=source.substring(7,10);
          Date date=DateString.string2date(newYear+newMonth+newDay,"yyyy-MM-dd");
          return DateString.date2string(date,"yyyy-MM-dd");
    	}
    
    /**
     * dayPeriod is added to the day digits at positions 8-9. newMonth keeps both dashes (-MM-), so
     * the pieces rejoin as yyyy-MM-d.
     */
    public static String getPeriodDay(int dayPeriod){ 	  
		  String source=getSimpleDate();
		  int day=Integer.parseInt(source.substring(8,10))+dayPeriod;
		  String newYear=source.substring(0,5);
		  String newMonth=source.substring(5,8);
		  String newDay=String.valueOf(day);		  
		  
		  Date date=DateString.string2date(newYear+newMonth+newDay,"yyyy-MM-dd");
		  return DateString.date2string(date,"yyyy-MM-dd");
    	}

    /**
     * Returns end minus start in whole days, so the result is negative when end is earlier. Text
     * that does not parse as yyyy-MM-dd throws ParseException.
     */
    public static int getDateDifDay(String startDateS,String endDateS) throws Exception{
    	int checkDays=0;
    	
		SimpleDateFormat formatter = new SimpleDateFormat( "yyyy-MM-dd" );
		 
		Date endDate = formatter.parse(endDateS);
				
		Date startDate = formatter.parse(startDateS);
	 
		long l = endDate.getTime() - startDate.getTime();
		double days = l / ( 1000.0 * 60 * 60 * 24 );
		
		// rounds to the nearest whole day, so daylight-saving shifts don't lose a day
		l = Math.round(days);
	 
		// The long is turned into an int through its text. A value outside int range throws
		// NumberFormatException.
		checkDays=Integer.parseInt(String.valueOf(l));
		
		return checkDays;
	}
    
    /**
     * Prints today's date with the dashes removed and ignores any exception.
     */
    public static void main(String[] args) {
        try{
        	System.out.println(DateUtils.getSimpleDate().replaceAll("-",""));
        }catch(Exception e){
            
        }          
    }
}
