package com.obnevio.shared.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 格式化时间的类，常用的一些时间操作。
 */
public final class DateUtils2 {

    private static final String TAG = DateUtils2.class.getSimpleName();

    /**
     * Throwing here blocks instantiation, even by reflection, because this class holds only static
     * helpers.
     */
    private DateUtils2() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 返回"yyyy-MM-dd HH:mm:ss"格式的日期
     */
    public static String formatDateTime(long time) {
        // A new SimpleDateFormat is made on each call because the class is not thread-safe. The
        // default locale and time zone apply.
        SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(new Date(time));
    }

    /**
     * Convert millis to "yyyy年MM月dd日" format date string
     */
    public static String formatChineseDate(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5", Locale.getDefault());
        return format.format(new Date(timeMillis));
    }

    /**
     * 将时间戳转为字符串
     * @param  millis 要转化的时间，毫秒级
     * @param formatStr 格式
     * @return  e.g: formatStr = "MM月dd日" -> "05月08日"
     */
    public static String formatDate(long millis, String formatStr) {
        SimpleDateFormat format = new SimpleDateFormat(formatStr, Locale.getDefault());
        return format.format(new Date(millis));
    }

    /**
     * 将字符串转为时间戳
     *                  如：2014年06月14日16时09分00秒 [yyyy年MM月dd日HH时mm分ss秒]
     * @return 毫秒时间戳
     */
    public static long parseDateToMillis(String timeStr, String formatStr) {
        // -1 marks a parse failure. Callers cannot tell it apart from the instant 1 ms before the
        // epoch.
        long millis = -1;
        try {
            SimpleDateFormat format = new SimpleDateFormat(formatStr, Locale.getDefault());
            Date date = format.parse(timeStr);
            millis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * format a date with format string
     *
     * @param formatStr e.g. "yyyy-MM-dd / yyyy-MM-dd HH:mm:ss / HH:mm:ss ..."
     * @return the formatted date string
     */
    public static String formatNow(String formatStr) {
        return formatDate(System.currentTimeMillis(), formatStr);
    }

    /**获取系统当前时间的时间戳*/
    public static long currentTimeMillis(){
        return System.currentTimeMillis();
    }

    /**
     * 获取星期※获取日期对应的星期
     * @param date
     * @return
     */
    public static String getWeekday(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.getDefault());
        return format.format(date);
    }

    /**
     * 获取星期※将时间戳对应的日期转为星期
     * @param timestamp
     * @return
     */
    public static String getWeekdayOfMillis(long timestamp) {
        return getWeekday(new Date(timestamp));
    }

    /**
     * ※将一种时间字符串转换为另一种时间字符串。
     * @param inFormatStr
     * @param outFormatStr
     * @param str
     * @return converted date string
     */
    public static String convertDateFormat(String inFormatStr,
                                           String outFormatStr, String str) {
        LogUtils.debug(TAG, "str:"+str);

        // These use the default locale as well. An unparsable input returns "" instead of
        // throwing.
        SimpleDateFormat inFormat = new SimpleDateFormat(inFormatStr);
        SimpleDateFormat outFormat = new SimpleDateFormat(outFormatStr);
        String dateString = "";
        try {
            Date date = inFormat.parse(str);
            dateString = outFormat.format(date);
            LogUtils.debug(TAG,"str-dataString:"+dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    private static final String[] zodiacSigns =
            new String[] { "\u6c34\u74f6\u5ea7", "\u53cc\u9c7c\u5ea7", "\u767d\u7f8a\u5ea7", "\u91d1\u725b\u5ea7", "\u53cc\u5b50\u5ea7", "\u5de8\u87f9\u5ea7", "\u72ee\u5b50\u5ea7",
                    "\u5904\u5973\u5ea7", "\u5929\u79e4\u5ea7", "\u5929\u874e\u5ea7", "\u5c04\u624b\u5ea7", "\u9b54\u7faf\u5ea7" };
    private static final int[] zodiacSignDays =
            new int[] { 20, 19, 21, 21, 21, 22, 23, 23, 23, 24, 23, 22 };
    private static final String[] zodiacAnimals =
            new String[] { "\u7334", "\u9e21", "\u72d7", "\u732a", "\u9f20", "\u725b", "\u864e", "\u5154", "\u9f99", "\u86c7", "\u9a6c", "\u7f8a" };


    /**
     * Whole years between birthday and today, or 0 if parsing fails. A year is subtracted when
     * today's month and day come before the birth month and day. For example, a birthday in July
     * of year Y and today in April of year Y+20 gives 20 - 1 = 19.
     */
    public static int getAge(String birthday, String format) {
        Calendar birth = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date birthdate = null;
        try {
            birthdate = formatter.parse(birthday);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int age = 0;
        if (birthdate != null) {
            now.setTime(new Date());
            birth.setTime(birthdate);
            if (birth.after(now)) {

            }
            age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                    || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                age -= 1;
            }
        }
        return age;
    }

    /**
     * 时间戳转为 yyyy-MM-dd
     */
    public static String formatDate(long millis) {
        return formatDate(millis, "yyyy-MM-dd");
    }

    public static String formatTime(long millis, String formatStr) {
        return formatDate(millis, formatStr);
    }

    /**
     * A millis value sent as text, formatted; text that is no number is returned as it is.
     */
    public static String format(String millis, String formatStr) {
        if (millis == null) {
            return "";
        }
        try {
            return formatDate(Long.parseLong(millis.trim()), formatStr);
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    public static String convertFormat(String inFormatStr, String outFormatStr, String str) {
        return convertDateFormat(inFormatStr, outFormatStr, str);
    }

    public static long toMillis(String timeStr, String formatStr) {
        return parseDateToMillis(timeStr, formatStr);
    }

    public static long getCurrentTime() {
        return currentTimeMillis();
    }

    public static long currentTime() {
        return currentTimeMillis();
    }
}
