/*
 * A collection of static UI helpers: dp-to-pixel conversion, string checks and null-to-text
 * conversion, bottom-dialog window setup, status-bar styling, random strings, lists of the next
 * seven days, emoji spans, money formatting and gallery saving. Most public methods after
 * setStatusBarDarkMode only forward to an earlier one, such as isEmpty2, safeString, dp2px,
 * setBottomDialog, setStatusBarDrawable or hasJurisdiction, so changing a base method changes
 * every alias with it. The only mutable shared state is the cached screen size filled by
 * getScreenSize. The role check reads the current role from AppSession on each call.
 */
package com.obnevio.shared.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.DrawableRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevio.module.view.widget.EmojiResources;
import com.yiyanjia.dsdorg.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiUtils {

    /**
     * -1 means not yet measured; once getScreenSize stores positive width and height they are
     * reused and never refreshed.
     */
    private static int screenWidth = -1;

    private static int screenHeight = -1;

    /**
     * dp转px
     *
     * @param context
     * @param dpVal
     * @return
     */
    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; density 2.75
        // and 10 dp give 27.5 + 0.5, which truncates to 28.
        return (int) (context.getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }

    /**
     * 判断字符串是否是整数
     */
    public static boolean isNumeric(String str) {
        // The "*" lets the empty string count as numeric; only ASCII digits pass, so signs and
        // decimal points fail, and null throws.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty2(String str) {
        // True for null, "" and whitespace-only text such as "   ", since trim strips characters
        // up to U+0020.
        return (str == null || str.trim().isEmpty() || str.equals(""));
    }


    /**
     * 得到屏幕尺寸
     */
    public static int getScreenSize(Context context) {
        // The sizes come from the first successful measurement. Portrait returns the shorter side
        // and landscape the longer, while any other orientation returns the width; with 1080x1920
        // cached, portrait gives 1080 and landscape 1920.
        if (screenWidth <= 0 || screenHeight <= 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Without a window manager the metrics stay zero, so this call returns 0 and the next
            // call measures again.
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
            }
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }
        int screenSize = screenWidth;
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                screenSize = screenWidth < screenHeight ? screenWidth : screenHeight;
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                screenSize = screenWidth > screenHeight ? screenWidth : screenHeight;
                break;
        }
        return screenSize;
    }
    /**
     * 展现在屏幕底部对话框的属性
     * @param gravity 窗口的对齐方式
     */
    public static void setBottomDialog(Window dialogWindow, int gravity) {
        // A null window is ignored.
        if (dialogWindow != null) {
            dialogWindow.setGravity(gravity);
            dialogWindow.setWindowAnimations(R.style.BottomDialogStyle);
            // Removing the decor view's padding together with MATCH_PARENT width lets the dialog
            // span the whole screen width; its height follows the content.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width=WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
    }
    /**
     * 展现在屏幕底部对话框的属性，使用另一套窗口动画
     */
    public static void setBottomDialogAlt(Window dialogWindow, int gravity) {
        if (dialogWindow != null) {
            dialogWindow.setGravity(gravity);
            // This is the only difference from setBottomDialog: the second animation style.
            dialogWindow.setWindowAnimations(R.style.BottomDialogStyle1);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width=WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * 随机生成由数字和大小写字母组成的字符串
     */
    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder();
        // kindRandom chooses digit, uppercase or lowercase with equal odds, and valueRandom picks
        // the character within that kind.
        Random kindRandom = new Random();
        Random valueRandom = new Random();

        for (int i = 0; i < length; i++) {
            // nextInt(3) returns only 0 to 2, so each pass appends exactly one character and the
            // result has `length` characters; zero or a negative length returns "".
            switch (kindRandom.nextInt(3)) {
                case 0:
                    builder.append(valueRandom.nextInt(10));
                    break;
                case 1:
                    // Offsets 65 and 97 are ASCII 'A' and 'a', so adding 0..25 gives a letter from
                    // A to Z or from a to z.
                    builder.append((char) (valueRandom.nextInt(26) + 65));
                    break;
                case 2:
                    builder.append((char) (valueRandom.nextInt(26) + 97));
                    break;
                default:
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * 为状态栏预留位置
     */
    public static void setStatusBarHeight(TextView barView, Activity activity) {
        // Below KitKat nothing changes. The translucent flag lets content draw under the status
        // bar, and barView is sized to the system status_bar_height so the content below it starts
        // after the bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int resourceId = activity.getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            int height = activity.getResources().getDimensionPixelSize(resourceId);
            // The view's params are replaced with RelativeLayout.LayoutParams, so barView is
            // expected to sit in a RelativeLayout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, height);
            barView.setLayoutParams(params);
        }
    }

    /**
     * 判断权限
     */
    public static boolean hasJurisdiction() {
        LogUtils.debug("hasJurisdiction", "hasJurisdiction:" + AppSession.getCommRoleId());
        // Only the two role codes tested here grant access; any other role, or none, gives false.
        return "DUTY_DZ".equals(AppSession.getCommRoleId()) || "DUTY_FZR".equals(AppSession.getCommRoleId());
    }

    /**
     * 判断是否是 单个大写字母
     */
    public static Boolean isSingleUpperLetter(String str){
        String regex="^[A-Z]$";
        // Matches exactly one character from A to Z; "AB", "a" and "" fail, and null throws, which
        // isAlphabetic guards against.
        return Pattern.compile(regex).matcher(str).matches();
    }

    /**
     * Codes not listed here, including null, all get the last, default label.
     */
    public static String getFeedbackTypeName(String fileType) {
        if ("1001".equals(fileType)) {
            return "反馈";
        }else if ("1003".equals(fileType)) {
            return "消耗";
        } else if ("1004".equals(fileType)) {
            return "购买";
        } else if ("1005".equals(fileType)) {
            return "计划";
        } else if ("1006".equals(fileType)) {
            return "检测";
        } else if ("1007".equals(fileType)) {
            return "添加";
        } else if ("1008".equals(fileType)) {
            return "分配";
        } else if ("1009".equals(fileType)) {
            return "短信";
        } else {
            return "跟进";
        }
    }

    public static String nullToEmpty(String str) {
        return isEmpty2(str)?"":str;
    }

    public static boolean isInteger(double value) {
        // Only the fractional part is tested, so 12.0 gives true and 12.5 gives 0.5, which is
        // false; NaN and infinities give false because their difference is NaN.
        return value - Math.floor(value) < 0.0000000001;
    }

    public static String doubleToString(double value) {
        // Whole values print as "x.0", so removing the last two characters turns 12.0 into "12";
        // other values keep Double's own text, such as "12.5".
        if (value - Math.floor(value) < 0.0000000001) {
            String s = value + "";
            return s.substring(0, s.length() - 2);
        } else {
            return value + "";
        }
    }


    /**
     * 获取最近7天的日期及显示文本，如：今天、明天、后天、08/18....
     */
    public static List<HashMap<Long, String>> getNext7DaysMap() {
        List<HashMap<Long, String>> days = new ArrayList<>();
        Calendar startCalendar = Calendar.getInstance();
        // Dates are worked out in GMT+8 whatever the device's time zone.
        startCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        int startMonth = startCalendar.get(Calendar.MONTH);
        int startYear = startCalendar.get(Calendar.YEAR);
        startCalendar.get(Calendar.ERA);

        //获取近7天的日期
        for (int i = 0; i < 7; i++) {
            // Clearing zeroes the time fields, so each pass rebuilds midnight of the start day and
            // then adds i days; add rolls over into the next month or year at month and year ends.
            startCalendar.clear();
            startCalendar.set(Calendar.MONTH, startMonth);
            startCalendar.set(Calendar.DAY_OF_MONTH, startDay);
            startCalendar.set(Calendar.YEAR, startYear);
            startCalendar.add(Calendar.DAY_OF_MONTH, i);//日期加i
            String month = formatMonth(startCalendar, 1);
            String day = formatDay(startCalendar);
            String year = String.valueOf(startCalendar.get(Calendar.YEAR));
            String md = month + "/" + day;
            String date = year + "-" + month + "-" + day;
            //包含今天
            if (i == 0) {
                // The first three entries get fixed labels for today, tomorrow and the day after;
                // the rest show zero-padded month/day.
                md = "今天";
            } else if (i == 1) {
                md = "明天";
            } else if (i == 2) {
                md = "后天";
            }
            HashMap<Long, String>  keyValueMap= new HashMap<>();
            // Each map holds one entry, the day's millisecond value paired with its label, and the
            // list keeps the days in order 0 to 6.
            keyValueMap.put(DateUtils2.parseDateToMillis(date,"yyyy-MM-dd"),md);
            days.add(keyValueMap);
        }
        return days;
    }

    /**
     * 输出日期的格式 如：08
     */
    private static String formatDay(Calendar startCalendar) {
        String day = "";
        if (startCalendar.get(Calendar.DAY_OF_MONTH) > 0 &&
                startCalendar.get(Calendar.DAY_OF_MONTH) < 10) {
            // Pads single-digit days: 8 becomes "08", while 18 stays "18".
            day = "0" + String.valueOf(startCalendar.get(Calendar.DAY_OF_MONTH));
        } else {
            day = String.valueOf(startCalendar.get(Calendar.DAY_OF_MONTH));
        }
        return day;
    }

    /**
     * 获得最近7天  如，2019-08-14
     */

    public  static List<String> getNext7DaysStrings(){
        List<String> days = new ArrayList<>();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        int startMonth = startCalendar.get(Calendar.MONTH);
        int startYear = startCalendar.get(Calendar.YEAR);
        startCalendar.get(Calendar.ERA);

        //获取近7天的日期
        for (int i = 0; i < 7; i++) {
            startCalendar.clear();
            startCalendar.set(Calendar.MONTH, startMonth);
            startCalendar.set(Calendar.DAY_OF_MONTH, startDay);
            startCalendar.set(Calendar.YEAR, startYear);
            startCalendar.add(Calendar.DAY_OF_MONTH, i);//日期加i
            String month = formatMonth(startCalendar, 1);
            // Unlike getNext7DaysMap, the day here is not padded while the month is, so day 5 of
            // zero-based month 7 gives "...-08-5".
            String day = String.valueOf(startCalendar.get(Calendar.DAY_OF_MONTH));
            String year = String.valueOf(startCalendar.get(Calendar.YEAR));
            days.add(year + "-" + month + "-" + day);
        }
        return days;
    }



    /**
     * 输出月份的格式 如：08
     */
    private static String formatMonth(Calendar startCalendar, int offset) {
        // The offset of 1 turns the zero-based Calendar.MONTH into 1..12; zero-based month 7 gives
        // "08" and 11 gives "12".
        String month = "";
        if (startCalendar.get(Calendar.MONTH) + offset > 0 &&
                startCalendar.get(Calendar.MONTH) + offset < 10) {
            month = "0" + String.valueOf(startCalendar.get(Calendar.MONTH) + offset);
        } else {
            month = String.valueOf(startCalendar.get(Calendar.MONTH) + offset);
        }
        return month;
    }

    /**
     * 字符串打散成列表
     */
    public static ArrayList<String> splitToList(String str, String subStr) {
        ArrayList<String> list = new ArrayList<>();
        if(!isEmpty2(str)){
            // split takes a regular expression, so a separator like "." or "|" must be escaped,
            // and trailing empty parts are dropped: "a,b,," with "," gives [a, b]. Blank input
            // gives an empty list.
            list.addAll(Arrays.asList(str.split(subStr)));
        }
        return list;
    }

    /**
     * 保存照片
     */
    public static void saveImageToGallery(Context context, File photo,String name) {
        try {
            // A missing file is only printed, and the scan broadcast below is still sent.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    photo.getAbsolutePath(), name, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse(photo.getAbsolutePath())));
    }

    /**
     * 表情解析
     * @param context
     * @param tv
     * @param message
     * @return
     */
    public static SpannableString replaceEmojiText(Context context, TextView tv, String message) {
        SpannableString spannableString = new SpannableString(message);
        Resources resources = context.getResources();
        // Matches a bracketed run of CJK ideographs (U+4E00 to U+9FA5) or word characters, such as
        // "[abc]"; brackets whose key is not in EmojiResources.emojiMap stay plain text.
        Pattern pattern = Pattern.compile("\\[([\u4E00-\u9FA5\\w])+\\]");
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            int start = matcher.start();
            Integer imgRes = EmojiResources.emojiMap.get(key);
            if (imgRes != null) {
                // The cast applies to the text size before the integer math, so a 16 px text size
                // gives 16 * 13 / 8 = 26 px icons.
                int size = (int) tv.getTextSize() * 13 / 8;
                Bitmap bitmap = BitmapFactory.decodeResource(resources, imgRes);
                // 压缩表情图片
                bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                // 加入到icon中
                ImageSpan span = new ImageSpan(context, bitmap);
                // The span covers exactly the bracketed key, so the icon takes the place of that
                // text; matches are found left to right without overlapping.
                spannableString.setSpan(span, start, start + key.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 为状态栏设置图片背景
     */
    public static void setStatusBarDrawable(Activity activity, @DrawableRes int drawableRes) {
        // A new tint manager is built on each call, and the drawable is loaded again each time.
        com.readystatesoftware.systembartint.SystemBarTintManager  tintManager= new com.readystatesoftware.systembartint.SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintDrawable(activity.getResources().getDrawable(drawableRes));
    }

    public static void setStatusBarDarkMode(Activity activity, boolean darkmode) {
        String brand = Build.BRAND;
        // darkmode true asks for dark status-bar icons. MIUI is reached by reflective
        // setExtraFlags with only the dark-mode bit as the mask, Meizu by setting or clearing a
        // bit in meizuFlags, and other brands through system UI flags. Reflection failures are
        // printed on MIUI and ignored on Meizu, leaving the bar unchanged.
        if ("Xiaomi".equals(brand)) {
            Class clazz = activity.getWindow().getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                setExtraFlags.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("Meizu".equals(brand)) {
            if (activity != null) {
                try {
                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    int bit = darkFlag.getInt(null);
                    int oriMeizuFlags = meizuFlags.getInt(params);
                    if(darkmode) {
                        meizuFlags.setInt(params, oriMeizuFlags | bit);
                    } else {
                        meizuFlags.setInt(params, oriMeizuFlags & ~bit);
                    }
                    activity.getWindow().setAttributes(params);
                } catch (Exception ignored) {
                }
            }
        } else {
            View decorView = activity.getWindow().getDecorView();
            if (darkmode) {
                // setSystemUiVisibility replaces the whole flag value, so the false branch clears
                // LIGHT_STATUS_BAR; both branches keep content laid out behind the status bar.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    // ***************************************
    // * 空值判断与文本
    // ***************************************

    /**
     * 判断字符串是否为空：null、空串或只有空白
     */
    public static boolean isEmpty(String str) {
        // isEmpty, isBlank and isTokenEmpty all treat whitespace-only text as empty, exactly like
        // isEmpty2.
        return isEmpty2(str);
    }

    public static boolean isBlank(String str) {
        return isEmpty2(str);
    }

    /**
     * 未登录（游客）时 token 为空
     */
    public static boolean isTokenEmpty(String token) {
        return isEmpty2(token);
    }

    /**
     * 显示用文本：null 显示为空串，其它值原样转成字符串
     */
    public static String safeString(Object value) {
        // String.valueOf uses the value's toString, so the integer 12 gives "12", the double 12.0
        // gives "12.0", and null gives "".
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * This and every alias down to sanitize return exactly what safeString returns, with no
     * trimming or escaping.
     */
    public static String safeText(Object value) {
        return safeString(value);
    }

    public static String toText(Object value) {
        return safeString(value);
    }

    public static String toDisplayText(Object value) {
        return safeString(value);
    }

    public static String toSafeString(Object value) {
        return safeString(value);
    }

    public static String orEmpty(Object value) {
        return safeString(value);
    }

    public static String emptyIfNull(Object value) {
        return safeString(value);
    }

    public static String formatText(Object value) {
        return safeString(value);
    }

    public static String formatMessage(Object value) {
        return safeString(value);
    }

    public static String sanitize(Object value) {
        return safeString(value);
    }

    /**
     * Tab titles and names compared with the type names of a list.
     */
    public static String normalize(String name) {
        // These name helpers, down to formatCityName, also only turn null into "" and leave case
        // and spacing unchanged.
        return safeString(name);
    }

    public static String normalizeText(String name) {
        return safeString(name);
    }

    public static String formatName(String name) {
        return safeString(name);
    }

    public static String getTabName(String name) {
        return safeString(name);
    }

    public static String formatCityName(String name) {
        return safeString(name);
    }

    /**
     * 字符串打散成列表
     */
    public static List<String> split(String str, String subStr) {
        // Returns splitToList's ArrayList typed as List.
        return splitToList(str, subStr);
    }

    /**
     * 是否为单个大写字母（通讯录首字母分组）
     */
    public static boolean isAlphabetic(String str) {
        // The null check makes this return false where isSingleUpperLetter would throw.
        return str != null && isSingleUpperLetter(str);
    }

    /**
     * 随机字符串（数字和大小写字母）
     */
    public static String createRandomCharData(int length) {
        // createRandomCharData and randomCode both return randomString's result.
        return randomString(length);
    }

    public static String randomCode(int length) {
        return randomString(length);
    }

    /**
     * 图片地址：相对路径补上图片服务器地址
     */
    public static String getFullUrl(String path) {
        if (isEmpty2(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return "http://images.example/" + path;
    }

    /**
     * 跟进类型的名称，如 1001 反馈、1005 计划
     */
    public static String getProjectName(String projectType) {
        // Returns getFeedbackTypeName's label, so unknown types share its default label.
        return getFeedbackTypeName(projectType);
    }

    /**
     * 卡项的基本类型：前三位字母，如 FLKA、FLKC 为 FLK
     */
    public static String getBaseCardType(String cardType) {
        if (cardType == null) {
            return "";
        }
        // Strings of three characters or fewer, such as "FLK" or "AB", come back whole.
        return cardType.length() > 3 ? cardType.substring(0, 3) : cardType;
    }

    /**
     * Returns the same value as getBaseCardType.
     */
    public static String getCardCode(String cardType) {
        return getBaseCardType(cardType);
    }

    /**
     * 本地图片不存在时无法分享
     */
    public static boolean isImageShareBlocked(String localImagePath) {
        // True when the path is blank or no file exists there at the moment of the call.
        return isEmpty2(localImagePath) || !new File(localImagePath).exists();
    }

    // ***************************************
    // * 数字与金额
    // ***************************************

    /**
     * 是否为整数值，如 12.0
     */
    public static boolean isWholeNumber(double value) {
        // Same tolerance as isInteger, so 12.0 gives true.
        return isInteger(value);
    }

    /**
     * 是否为可显示的数值（非 NaN、非无穷）
     */
    public static boolean isNumber(double value) {
        // 0.0 / 0 gives NaN and 1.0 / 0 gives infinity, and both make this false.
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    /**
     * 是否为有效价格：可显示且不为负
     */
    public static boolean isValidPrice(double value) {
        // Negative prices, NaN and infinities fail; 0 and -0.0 pass.
        return isNumber(value) && value >= 0;
    }

    /**
     * 金额保留两位小数，如 12 显示为 12.00
     */
    public static String formatMoney(double money) {
        // String.format uses the default locale, so in some locales the decimal separator is a
        // comma.
        return String.format("%.2f", money);
    }

    /**
     * 金额字符串保留两位小数；空值为 0.00，非数字原样返回
     */
    public static String formatMoney(String money) {
        // Blank input gives "0.00"; other input is trimmed before parsing, so " 12.5 " gives
        // "12.50", and text that is not a number, such as "abc", comes back unchanged.
        if (isEmpty2(money)) {
            return formatMoney(0d);
        }
        try {
            return formatMoney(Double.parseDouble(money.trim()));
        } catch (NumberFormatException e) {
            return money;
        }
    }

    // ***************************************
    // * 尺寸与屏幕
    // ***************************************

    public static int dip2px(Context context, float dpVal) {
        // dip2px, dpToPx and dipToPx all return dp2px's result.
        return dp2px(context, dpVal);
    }

    public static int dpToPx(Context context, float dpVal) {
        return dp2px(context, dpVal);
    }

    public static int dipToPx(Context context, float dpVal) {
        return dp2px(context, dpVal);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        // Read fresh on every call, unlike getScreenSize's cached values; ScreenAdapter writes
        // only density fields, so widthPixels is unaffected by it.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // ***************************************
    // * 日期
    // ***************************************

    /**
     * 最近7天的日期，如 2019-08-14
     */
    public static List<String> getDateList() {
        // Returns getNext7DaysStrings' list: padded month, unpadded day.
        return getNext7DaysStrings();
    }

    /**
     * 最近7天的日期毫秒与显示文本（今天、明天、后天、08/18...）
     */
    public static List<HashMap<Long, String>> getDayTabs() {
        // Returns getNext7DaysMap's list of single-entry maps.
        return getNext7DaysMap();
    }

    // ***************************************
    // * 权限：店长、负责人
    // ***************************************

    public static boolean checkPermission() {
        // checkPermission, hasEditPermission, hasManagePermission and canAssignCustomers all give
        // exactly hasJurisdiction's answer.
        return hasJurisdiction();
    }

    public static boolean hasEditPermission() {
        return hasJurisdiction();
    }

    public static boolean hasManagePermission() {
        return hasJurisdiction();
    }

    public static boolean canAssignCustomers() {
        return hasJurisdiction();
    }

    // ***************************************
    // * 窗口、状态栏、图库
    // ***************************************

    public static void setWindowGravity(Window dialogWindow, int gravity) {
        // Each of these four aliases calls setBottomDialog, so they all get the bottom animation
        // and full width whatever the gravity.
        setBottomDialog(dialogWindow, gravity);
    }

    public static void setDialogGravity(Window dialogWindow, int gravity) {
        setBottomDialog(dialogWindow, gravity);
    }

    public static void setupDialogWindow(Window dialogWindow, int gravity) {
        setBottomDialog(dialogWindow, gravity);
    }

    public static void setDialogLayout(Window dialogWindow, int gravity) {
        setBottomDialog(dialogWindow, gravity);
    }

    public static void fitStatusBar(TextView barView, Activity activity) {
        // Same KitKat check and RelativeLayout params as setStatusBarHeight.
        setStatusBarHeight(barView, activity);
    }

    /**
     * setBackgroundRes, setHeadBackground and setStatusBarBackground all tint the status bar
     * through setStatusBarDrawable.
     */
    public static void setBackgroundRes(Activity activity, @DrawableRes int drawableRes) {
        setStatusBarDrawable(activity, drawableRes);
    }

    public static void setHeadBackground(Activity activity, @DrawableRes int drawableRes) {
        setStatusBarDrawable(activity, drawableRes);
    }

    public static void setStatusBarBackground(Activity activity, @DrawableRes int drawableRes) {
        setStatusBarDrawable(activity, drawableRes);
    }

    /**
     * 状态栏浅色模式：true 为黑色字体
     */
    public static void setStatusBarLightMode(Activity activity, boolean lightMode) {
        // lightMode is passed through unchanged as darkmode.
        setStatusBarDarkMode(activity, lightMode);
    }

    /**
     * 表情解析
     */
    public static SpannableString formatEmoji(Context context, TextView tv, String message) {
        // Same emoji spans and icon size as replaceEmojiText.
        return replaceEmojiText(context, tv, message);
    }

    /**
     * 保存到图库并通知图库更新
     */
    public static void scanFile(Context context, File photo, String name) {
        // Despite the name, this also inserts the file into the gallery, not only a scan.
        saveImageToGallery(context, photo, name);
    }
}
