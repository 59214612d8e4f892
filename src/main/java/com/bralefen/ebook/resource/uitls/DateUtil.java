package com.bralefen.ebook.resource.uitls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Each call builds its own SimpleDateFormat, so no formatter is shared between threads. All
 * formats use the default locale and time zone.
 */
public class DateUtil {

        /**
         * @Description 获取指定日期的年字符串
         * @Param [now]
         * @return java.lang.String
         */
        public String getYear(Date now){

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            return sdf.format(now);

        }

        /**
         * @Description 获取指定日期的月字符串
         * @Param [now]
         * @return java.lang.String
         */
        public String getMonth(Date now){

            SimpleDateFormat sdf = new SimpleDateFormat("MM");
            return sdf.format(now);

        }

        /**
         * @Description 获取指定日期的天字符串
         * @Param [now]
         * @return java.lang.String
         */
        public String getDay(Date now){

            SimpleDateFormat sdf = new SimpleDateFormat("dd");
            return sdf.format(now);

        }

        /**
         * @Description 获取指定日期的星期字符串
         * @Param [now]
         * @return java.lang.String
         */
        public String getWeek(Date now){

            // Gives the full weekday name in the default locale, for example "Monday" in English
            // or "星期一" in Chinese.
            SimpleDateFormat sdf = new SimpleDateFormat("EEEEEEE");
            return sdf.format(now);

        }

        /**
         * @Description 获取指定日期的时间
         * @Param [now]
         * @return java.lang.String
         */
        public String getTime(Date now){

            // For example, 14:05:09 gives "14时05分 09秒", with a space before the seconds.
            SimpleDateFormat sdf = new SimpleDateFormat("HH时mm分 ss秒");
            return sdf.format(now);

        }

        /**
         * @Description 获取指定日期的小时
         * @Param [now]
         * @return java.lang.String
         */
        public String getHour(Date now){

            // HH runs from 00 to 23, so 2 pm gives "14".
            SimpleDateFormat sdf = new SimpleDateFormat("HH");
            return sdf.format(now);

        }

        /**
         * @Description 获取指定日期的分钟
         * @Param [now]
         * @return java.lang.String
         */
        public String getMinute(Date now){

            SimpleDateFormat sdf = new SimpleDateFormat("mm");
            return sdf.format(now);

        }

        /**
         * @Description 获取指定日期的秒
         * @Param [now]
         * @return java.lang.String
         */
        public String getSecond(Date now){

            SimpleDateFormat sdf = new SimpleDateFormat("ss");
            return sdf.format(now);

        }


    /**
     * @Description 时间戳转换为时间
     * @Param [timestamp]
     * @return java.lang.String
     */
    public String timestampFormatDate(long timestamp) {
        // timestamp is in milliseconds. For example, 0 gives the epoch in the default time zone,
        // which is "1970-01-01 08:00:00" at UTC+8.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }

    /**
     * @Description 获取当前时间秒
     * @Param []
     * @return long
     */
    public long getTimeSeconds(){

        // 获取当前时间的秒数
        // Integer division drops the remainder, so 1700000001999 ms gives 1700000001 s.
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * @Description 获取当前时间毫秒
     * @Param []
     * @return long
     */
    public long getTimestamp(){

        // 获取当前时间的毫秒数
        return System.currentTimeMillis();
    }



}
