/*
 * Converts between millisecond timestamps, usually passed as decimal strings, and display strings,
 * and prints elapsed periods as text with Chinese unit suffixes. The SimpleDateFormat and
 * Joda-Time conversions use the device's default time zone. The age and elapsed-time helpers build
 * Joda periods against the current clock and print only nonzero fields. No method keeps state
 * between calls.
 */
package com.aldanor.ssyjutil.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class CZDateTimeUtils {
    /**
     * 从日期到时间戳的转换
     * @param pDateString 日期，例如：2015-06-20
     * @return 时间戳
     */
    public static String getTimestampFromDate(String pDateString) {
        // Appends midnight so that a date-only string matches the full pattern; the result is the
        // start of that day in the default zone, in milliseconds.
        String dateTemp = pDateString + " 00:00:00";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Returns an empty string when parsing fails or the input is null.
        String return_time_stamp = "";

        try {
            // Adding "" turns the long millisecond value into its decimal string.
            return_time_stamp = sdf.parse(dateTemp).getTime() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return return_time_stamp;
    }

    /**
     * 从时间戳得到日期，yyyy-MM-dd格式
     *
     * @param pTimestamp 时间戳
     * @return 日期
     */
    public static String getDateFromTimeStamp(String pTimestamp) {
        // e.g. pTimestamp = 1422262923000L
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // A non-numeric or null argument makes Long.valueOf throw NumberFormatException, which is
        // caught here and leaves the result empty.
        String return_date = "";

        try {
            return_date = sdf.format(new Date(Long.valueOf(pTimestamp)));
        } catch (Exception e) {
           e.printStackTrace();
        }

        return return_date;
    }

    /**
     * 根据时间戳进行，将年月日分装成字符串放入List，便于截取使用
     * @param pTimeStamp 时间戳
     * @return 分别为年，月，日
     */
    public static String[] getDateListFromTimeStamp(long pTimeStamp) {
        // The three fields are year, two-digit month and two-digit day, each formatted from the
        // same instant in the default zone.
        String[] _Date = {
                new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date(pTimeStamp)),
                new SimpleDateFormat("MM", Locale.CHINA).format(new Date(pTimeStamp)),
                new SimpleDateFormat("dd", Locale.CHINA).format(new Date(pTimeStamp))
        };
        return _Date;
    }

    /**
     * 由时间戳根据当前日期转换成 0岁x个月x天 字符串
     *
     * @param pDate 时间戳
     * @return 0岁xx个月xx天
     */
    public static String getAge(String pDate) {
        // A null pDate leaves the start null, and Joda treats a null instant as now, so the period
        // is zero and no fields are printed.
        DateTime BIRTH_DT = null;
        if (pDate != null) {
            Date date = new Date(Long.parseLong(pDate));
            BIRTH_DT = new DateTime(date);
        }
        final DateTime END_DT = new DateTime(new Date());

        // 宝宝周岁
        Period period = new Period(BIRTH_DT, END_DT, PeriodType.yearMonthDay());
        // Each suffix attaches to the field just before it, and printZeroNever skips zero fields
        // along with their suffixes: 0 years, 3 months, 5 days prints "3个月5天".
        PeriodFormatter formatter = new PeriodFormatterBuilder()
                .appendYears().appendSuffix("岁")
                .appendMonths().appendSuffix("个月")
                .appendDays().appendSuffix("天")
                .printZeroNever()
                .toFormatter();

        return formatter.print(period);
    }

    /**
     * 根据出生日期与空间创建的时间戳，计算周岁即可
     *
     * @param pBirthday   出生日期
     * @param pCreateDate 时间创建的时间戳
     * @return 得到的周岁
     */
    public static String getAge(String pBirthday, String pCreateDate) {
        // A null creation time stays null, which Joda reads as now, so the result then matches the
        // one-argument getAge.
        DateTime CREATE_DATE = null;
        if (pCreateDate == null) {
            CREATE_DATE = null;
        } else {
            Date date = new Date(Long.parseLong(pCreateDate));
            CREATE_DATE = new DateTime(date);
        }
        DateTime BIRTH_DT = null;
        if (pBirthday != null) {
            Date date = new Date(Long.parseLong(pBirthday));
            BIRTH_DT = new DateTime(date);
        }

        // 宝宝周岁
        Period period = new Period(BIRTH_DT, CREATE_DATE, PeriodType.yearMonthDay());
        PeriodFormatter formatter = new PeriodFormatterBuilder()
                .appendYears().appendSuffix("岁")
                .appendMonths().appendSuffix("个月")
                .appendDays().appendSuffix("天")
                .printZeroNever()
                .toFormatter();

        return formatter.print(period);
    }

    /**
     * 由时间戳显示出时间
     * @param pTimeStamp 时间戳
     * @return 距今的时间，例如 x天x小时前
     */
    public static String getDateTime(String pTimeStamp) {
        // parseLong throws on non-numeric text and is not caught here; null is treated as now.
        final DateTime STAMP_DT = pTimeStamp == null ? null : new DateTime(Long.parseLong(pTimeStamp));
        final DateTime END_DT = new DateTime();

        // 时间友好化
        Period period = new Period(STAMP_DT, END_DT, PeriodType.yearDayTime());
        // yearDayTime has no months field, so 40 days elapsed prints "40天". Minutes and seconds
        // are not appended, so anything under an hour prints nothing before "前".
        PeriodFormatter formatter = new PeriodFormatterBuilder()
                .appendYears().appendSuffix("年")
                .appendDays().appendSuffix("天")
                .appendHours().appendSuffix("小时")
                .printZeroNever()
                .toFormatter();
        return formatter.print(period) + "前";
    }

    /**
     * 获取当前时间
     *
     * @return 小时分钟
     */
    public static String getCurrentTime() {
        // Formatted in the default time zone as 24-hour hours and minutes.
        DateTime current = new DateTime(System.currentTimeMillis());
        return current.toString("HH:mm");
    }

    /**
     * 获取当前时间是PM还是AM
     *
     * @return AM 或者 PM
     */
    public static String getCurrentPMOrAM() {
        Calendar calendar = new GregorianCalendar();
        // Calendar.AM_PM is 0 for the morning half of the day and 1 for the afternoon.
        return calendar.get(Calendar.AM_PM) == 0 ? "AM" : "PM";
    }

    /**
     * 获取当前日期
     *
     * @return XX月XX日
     */
    public static String getCurrentDate() {
        DateTime current = new DateTime(System.currentTimeMillis());
        return current.toString("MM月dd日");
    }

    /**
     * 获取日期在周几
     *
     * @return 周几
     */
    public static String getCurrentWeekDay() {
        DateTime date = new DateTime(System.currentTimeMillis());
        // "EE" with a Chinese locale gives the short weekday name.
        return date.toString("EE", Locale.CHINESE);
    }

    /**
     * 获得指定时间戳的时间表示
     *
     * @param pTimestamp 时间戳
     * @return 以 2016年05月12日 的格式表示
     */
    public static String getYearDayFromTimestamp(String pTimestamp) {
        // parseLong throws NumberFormatException on null or non-numeric input, and this method
        // does not catch it.
        DateTime date = new DateTime(Long.parseLong(pTimestamp));
        return date.toString("yyyy年MM月dd日", Locale.CHINESE);
    }
}
