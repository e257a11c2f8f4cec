/*
 * Works out the end of the current calendar quarter and how many days remain until it, and formats
 * the gap between two timestamp strings as hours:minutes:seconds. getQuarterEndDate picks the
 * quarter's last day from the current month, then goes through the two shared formatters to pin
 * the time to 23:59:59. getDaysToQuarterEnd passes that date and the current time to
 * getDaysBetween, which truncates both to midnight before dividing. getTimeDifference builds its
 * own formatter and does not use the shared fields.
 */
package com.obnevio.shared.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期类处理
 *
 */
public class DateUtils {

    /**
     * Day-only pattern: formatting through it drops the time of day before the fixed end-of-day
     * time is appended.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Calendar.MONTH is zero-based, so adding 1 gives 1..12, and each branch sets the quarter's
     * last month (zero-based 2, 5, 8 or 11) and its last day; in May, month is 5, so June 30 is
     * chosen. Returns null if formatting or parsing throws.
     */
    public static Date getQuarterEndDate() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        Date date = null;
        try {
            if (month >= 1 && month <= 3) {
                calendar.set(Calendar.MONTH, 2);
                calendar.set(Calendar.DAY_OF_MONTH, 31);
            } else if (month >= 4 && month <= 6) {
                calendar.set(Calendar.MONTH, 5);
                calendar.set(Calendar.DAY_OF_MONTH, 30);
            } else if (month >= 7 && month <= 9) {
                calendar.set(Calendar.MONTH, 8);
                calendar.set(Calendar.DAY_OF_MONTH, 30);
            } else if (month >= 10 && month <= 12) {
                calendar.set(Calendar.MONTH, 11);
                calendar.set(Calendar.DAY_OF_MONTH, 31);
            }
            // The calendar still holds the current time of day, so formatting to yyyy-MM-dd and
            // reparsing with " 23:59:59" replaces it with the last second of that day in the
            // default time zone.
            date = DATE_TIME_FORMAT.parse(DATE_FORMAT.format(calendar.getTime()) + " 23:59:59");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Both dates carry a time of day, but getDaysBetween zeroes it, so this counts whole calendar
     * days and gives 0 on a quarter's last day.
     */
    public static int getDaysToQuarterEnd() {
        return getDaysBetween(new Date(), getQuarterEndDate());
    }

    /**
     * Each date is moved to midnight of its own day in the default zone, then the millisecond gap
     * is divided by 86,400,000 and rounded, which absorbs a one-hour daylight-saving shift.
     * January 1 to March 31 of a non-leap year gives 89. The result is negative when endDate is
     * earlier.
     */
    public static int getDaysBetween(Date startDate, Date endDate) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
        return (int) Math.round((endCalendar.getTime().getTime() - startCalendar.getTime().getTime()) / (3600.0 * 24 * 1000));
    }

    //date2-date1时间差
    public static String getTimeDifference(String date1,String date2){
        // Stays the empty string when either input fails to parse.
        String result="";
        //创建日期对象(指定时间格式)
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            //日期对象转化为long类型
            Date d1 = format.parse(date1);
            Date d2 = format.parse(date2);
            long millis = d2.getTime() - d1.getTime();//ms

            // Days are peeled off first and each smaller unit subtracts the larger ones already
            // counted; 90,061,000 ms gives day 1, hour 1, min 1, sec 1.
            long day=millis/(1000 * 60 * 60 * 24);//天
            long hour=(millis/(1000 * 60 * 60)-day*24);//时
            long min=(millis/(1000 * 60)-day*24*60-hour*60);//分
            long sec=(millis/1000-day*24*60*60-hour*60*60-min*60);//秒
            long msec=(millis-day*24*60*60*1000-hour*60*60*1000-min*60*1000-sec*1000);
            // Days are folded back into hours, so that example prints "25:1:1"; minutes and
            // seconds are not zero-padded, and date2 before date1 makes every part negative.
            result=(day*24+hour)+":"+min+":"+sec;
        }catch (ParseException e){
            e.printStackTrace();
        }
        return result;
    }
}
