/*
 * Static helpers that mask phone and ID numbers, attach color, size or underline spans to a
 * stretch of text, convert between date strings and Date objects, label elapsed time in Chinese,
 * detect a Chinese system locale and test whether a point lies inside a polygon. The span builders
 * all follow one pattern: each marker string is found by its first indexOf, a missing or empty
 * marker falls back to the text's start or end, and the span is set on the resulting range. The
 * date helpers route parsing through parseStringToDate and formatting through formatDateToString
 * or a local SimpleDateFormat. The class holds no mutable state, only constant millisecond
 * durations.
 */
package com.mt.campusstation.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ToolsUtils {
    /**
     * Durations in milliseconds built from one another, so ONE_DAY is 24 * 60 * 60 * 1000 =
     * 86,400,000 and ONE_WEEK is seven times that.
     */
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;
    private static final long ONE_WEEK = 7 * ONE_DAY;

    /**
     * 手机号或者身份证打码规则函数
     *
     * @param str
     * @return
     */
    public static String miXian(String str) {
        // Trimming and deleting every space comes before the length test, so a number typed with
        // spaces still matches 11 or 18 characters; a null str throws here.
        str = str.trim().replace(" ", "");
        int strLength = str.length();
        // An 11-character string keeps its first 3 and last 4 characters, e.g. "12345678901"
        // becomes "123****8901"; any length other than 11 or 18 comes back unmasked.
        if (11 == strLength) {

            str = str.substring(0, 3) + "****" + str.substring(7, strLength);
        } else if (18 == strLength) {
            // An 18-character string keeps its first 6 and last 2 characters and replaces the ten
            // in between with asterisks.
            str = str.substring(0, 6) + "**********" + str.substring(16, strLength);
        }
        return str;
    }

    /**
     * 指定内容改变颜色
     *
     * @return
     */
    public static SpannableStringBuilder formatString2(String text, String str) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int indx = 0;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        ForegroundColorSpan buleSpan = new ForegroundColorSpan(Color.parseColor("#2ebeff"));
        if (text.contains(str)) {
            indx = text.indexOf(str);
        }

        // The span starts one character after the match, so the marker itself stays uncolored:
        // text "价格:100" with str ":" gives indx 2 and colors "100". When str is absent the span
        // starts at 1, so text must be non-empty or setSpan throws.
        builder.setSpan(buleSpan, indx + 1, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 指定内容改变颜色
     *
     * @return
     */
    public static SpannableStringBuilder formatString2(String text, String str, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int indx = 0;
        // The color argument goes through Color.parseColor, so it must be a form that method
        // accepts, such as "#RRGGBB".
        ForegroundColorSpan buleSpan = new ForegroundColorSpan(Color.parseColor(color));
        if (text.contains(str)) {
            indx = text.indexOf(str);
        }
        builder.setSpan(buleSpan, indx + 1, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 指定内容改变颜色
     *
     * @return
     */
    public static SpannableStringBuilder formatString3(String text, String str, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int indx = 0;
        ForegroundColorSpan buleSpan = new ForegroundColorSpan(Color.parseColor(color));
        if (text.contains(str)) {
            indx = text.indexOf(str);
        }
        // Unlike formatString2 the span starts at the match itself, so the marker is colored too,
        // and a missing marker colors the whole text.
        builder.setSpan(buleSpan, indx, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 自定义设置指定汉字的改变颜色
     * @param text  总内容
     * @param startStr 需要改变的字段开头 
     * @param endStr 需要改变的字段结束 截至
     * @param color 需要改变的字的颜色
     * @return
     */
    public static SpannableStringBuilder formatStringWithColor(String text, String startStr, String endStr, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan buleSpan = new ForegroundColorSpan(Color.parseColor(color));
        int startIndex = 0;
        int endIndex = text.length();
        // The start marker is searched from the beginning of text; empty, null or absent leaves
        // startIndex at 0.
        if (startStr != null && !"".equals(startStr)) {
            if (text.contains(startStr)) {//截取开头
                startIndex = text.indexOf(startStr);
            }
        }
        if (endStr != null && !"".equals(endStr)) {//结束字符串同理
            if (text.contains(endStr)) {
                // endIndex is an exclusive bound, so the end marker is never colored; it is found
                // from the start of text, so it must occur after the start marker or setSpan
                // throws because the end precedes the start.
                endIndex = text.indexOf(endStr);
            }
        }
        // Skipping one character applies whenever startStr is non-empty, even if it was not found:
        // text "共[5]人" with "[" and "]" gives startIndex 1, endIndex 3, and colors only "5".
        if (startStr != null && !"".equals(startStr)) {
            builder.setSpan(buleSpan, startIndex + 1, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(buleSpan, startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 自定义设置指定汉字的改变颜色
     *
     * @return
     */
    public static SpannableStringBuilder formatString(String text, String startStr, String endStr) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Fixed color; the range is located exactly as in formatStringWithColor.
        ForegroundColorSpan buleSpan = new ForegroundColorSpan(Color.parseColor("#ff3a30"));
        int startIndex = 0;
        int endIndex = text.length();
        if (startStr != null && !"".equals(startStr)) {
            if (text.contains(startStr)) {
                startIndex = text.indexOf(startStr);
            }
        }
        if (endStr != null && !"".equals(endStr)) {
            if (text.contains(endStr)) {
                endIndex = text.indexOf(endStr);
            }
        }
        // The +1 is applied unconditionally here, so with an empty startStr the first character of
        // text is left uncolored.
        builder.setSpan(buleSpan, startIndex + 1, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 自定义设置指定汉字的两个改变颜色
     * @param text  总内容
     * @param startStr 需要改变的字段开头
     * @param endStr 需要改变的字段结束 截至
     * @param startStr2 需要改变的字段开头
     * @param endStr2 需要改变的字段结束 截至
     * @param color 需要改变的字的颜色
     * @return
     */
    public static SpannableStringBuilder formatStringWithColorSize(String text, String startStr, String endStr, String startStr2, String endStr2, String color, int fontSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorLimit = new ForegroundColorSpan(Color.parseColor(color));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(fontSize);
        int limitStartIndex = 0;
        int limitEndIndex = text.length();
        int numberStartIndex = 0;
        int numberEndIndex = text.length();
        // Two independent ranges are located, each marker by its first occurrence in the whole
        // text, with 0 and text.length() as fallbacks.
        if (startStr != null && !"".equals(startStr)) {
            if (text.contains(startStr)) {
                limitStartIndex = text.indexOf(startStr);//获取第一个截取位置
            }
        }
        if (endStr != null && !"".equals(endStr)) {
            if (text.contains(endStr)) {
                limitEndIndex = text.indexOf(endStr);
            }
        }
        if (startStr2 != null && !"".equals(startStr2)) {//设置第二个的开头截取位置
            if (text.contains(startStr2)) {
                numberStartIndex = text.indexOf(startStr2);
            }
        }
        if (endStr2 != null && !"".equals(endStr2)) {
            if (text.contains(endStr2)) {
                numberEndIndex = text.indexOf(endStr2);
            }
        }
        // The +1 decision for both ranges depends only on startStr; startStr2 being empty does not
        // change how the second range begins.
        if (startStr != null && !"".equals(startStr)) {
            Log.e("hcc", "startIndex-->>" + limitStartIndex + " startIndex2-->>" + numberStartIndex + " \n endIndex-->>" + limitEndIndex +
                    " endIndex2-->>" + numberEndIndex);
            // Fresh span objects are created for every setSpan call, because setting a span object
            // that is already attached moves it rather than adding a second copy, which would
            // leave the first range unstyled.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), limitStartIndex + 1, limitEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan with a single int argument takes the size in pixels.
            builder.setSpan(new AbsoluteSizeSpan(fontSize), limitStartIndex + 1, limitEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), numberStartIndex + 1, numberEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(fontSize), numberStartIndex + 1, numberEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            //第一个的色值，字体大小
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), limitStartIndex, limitEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without a start marker both ranges begin at their found index; an empty startStr2
            // makes the second range cover the text from 0.
            builder.setSpan(new AbsoluteSizeSpan(fontSize), limitStartIndex, limitEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //第二个的色值，字体大小
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), numberStartIndex, numberEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(fontSize), numberStartIndex, numberEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 自定义设置指定汉字的改变颜色 及字体大小
     * @param text  总内容
     * @param startStr 需要改变的字段开头
     * @param endStr 需要改变的字段结束 截至
     * @param color 需要改变的字的颜色
     * @param fontSize 需要改变的字的大小
     * @return
     */
    public static SpannableStringBuilder formatStringWithColorSize(String text, String startStr, String endStr, String color, int fontSize) {
        // Single-range form: one color span and one size span share the range, so reusing each
        // object once is enough.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan buleSpan = new ForegroundColorSpan(Color.parseColor(color));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(fontSize);
        int startIndex = 0;
        int endIndex = text.length();
        if (startStr != null && !"".equals(startStr)) {
            if (text.contains(startStr)) {
                startIndex = text.indexOf(startStr);
            }
        }
        if (endStr != null && !"".equals(endStr)) {
            if (text.contains(endStr)) {
                endIndex = text.indexOf(endStr);
            }
        }
        // As in formatStringWithColor, a non-empty startStr drops the marker's first character
        // from the styled range; an empty one starts at the located index.
        if (startStr != null && !"".equals(startStr)) {
            builder.setSpan(buleSpan, startIndex + 1, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(absoluteSizeSpan, startIndex + 1, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(buleSpan, startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(absoluteSizeSpan, startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 自定义设置指定汉字的下划线
     *
     * @param text  总内容
     * @param start 需要改变的字段开头 
     * @param end   需要改变的字段结束 截至
     * @return
     */
    public static SpannableString formatStringUnderLine(String text, String start, String end) {
        // SpannableString keeps the text fixed while allowing spans to be added.
        SpannableString content = new SpannableString(text);
        int startIndex = 0;//开始下标
        int endIndex = text.length();//截取结束下标

        if (start != null && !"".equals(start)) {
            if (text.contains(start)) {
                startIndex = text.indexOf(start);
            }
        }
        if (end != null && !"".equals(end)) {
            if (text.contains(end)) {
                endIndex = text.indexOf(end);
            }
        }
        // Always starts one past the start marker, so an empty start leaves character 0 without
        // underline, and the end marker is excluded.
        content.setSpan(new UnderlineSpan(), startIndex + 1, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //下划线
        return content;
    }

    /**
     * 类型内容转换
     *
     * @param date
     * @param format
     */
    public static String formatDateToString(Date date, String format) {
        // A new SimpleDateFormat is built per call, so no formatter instance is shared between
        // callers; it uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String datestr = sdf.format(date);
        return datestr;
    }

    /**
     * 类型转换
     *
     * @param time
     * @param format
     * @return
     */
    public static Date parseStringToDate(String time, String format) {
        // Preset to the current time, so an unparseable string silently yields now after the stack
        // trace is printed.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * 修改时间显示格式
     *
     * @param time
     * @return
     */
    public static String FormatDateCurTime(String time) {
        String newDate = null;
        if (time == null) {
            return null;
        }
        Log.e("hcc", "date-->>" + time);
        // The string must match "yyyy-MM-dd'T'HH:mm:ss" in the default time zone; a parse failure
        // returns now, which makes t near 0 and the label "刚刚".
        Date date = parseStringToDate(time, "yyyy-MM-dd'T'HH:mm:ss");
        Log.e("hcc", "time-->>" + date.getTime());
        // Formatted only for the log line below; the elapsed time uses the raw millisecond values.
        String currentTime = formatDateToString(new Date(), "yyyy-MM-dd'T'HH:mm:ss");
        Log.e("hcc", "currentTime-->>" + currentTime);
        long firTime = date.getTime();
        long endTime = new Date().getTime();
        // Elapsed milliseconds since the parsed time; a future time gives a negative t and falls
        // into the first bucket.
        long t = endTime - firTime;
        Log.e("hcc", "t-->>>" + t);
        //消息发布时间
        if (t < 60 * 1000) {//如果在一分钟以内
            long second = t / 1000;
            newDate = "刚刚";
        } else if (t < 60 * 60 * 1000) {
            // Whole minutes truncate: t = 150,000 gives 2 and "2分钟前".
            long minute = t / (60 * 1000);
            minute = minute > 0 ? minute : 1;
            newDate = minute + "分钟前";
        } else if (t < 24 * 60 * 60 * 1000) {
            long hour = t / (60 * 60 * 1000);
            hour = hour > 0 ? hour : 1;
            newDate = hour + "小时前";
        } else if (t < 2 * 24 * 60 * 60 * 1000) {
            newDate = "昨天";
        } else {
            // From two days onward the absolute date-time is shown instead of a relative label.
            newDate = formatDateToString(date, "yyyy-MM-dd HH:mm:ss");
        }
        return newDate;
    }

    private static String removeLeadingZero(String input) {
        // Null or longer than two characters returns null; so do zero- and one-character inputs
        // through the last branch.
        if (input == null || 2 < input.length()) {
            return null;
        } else if (1 < input.length()) {
            char char1 = input.charAt(0);
            if ("0".equals(String.valueOf(char1))) {
                input = String.valueOf(input.charAt(1));
            }
        } else {
            input = null;
        }
        return input;
    }

    /**
     * 分割字符串
     *
     * @param time
     * @return
     */
    public static String[] FormatDateToString(String time) {
        Date date = null;
        String[] dateStr = null;
        if (time != null) {
            // A parse failure again substitutes the current time, so a non-null input always
            // yields a two-element array.
            date = parseStringToDate(time, "yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            String datestr = sdf.format(date);
            if (datestr != null) {
                // The pattern contains one space, so the split gives two elements: month-day as
                // "MM-dd" and time as "HH:mm"; a null time returns null.
                dateStr = datestr.split(" ");
            }
        }
        return dateStr;
    }

    /**
     * 分割字符串
     *
     * @param time
     * @return
     */
    public static String[] FormatDateToString2(String time) {
        Date date = null;
        String[] dateStr = null;
        if (time != null) {
            date = parseStringToDate(time, "yyyy-MM-dd'T'HH:mm:ss");
            // Same as FormatDateToString but the first element carries the year, as "yyyy-MM-dd".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String datestr = sdf.format(date);
            if (datestr != null) {
                dateStr = datestr.split(" ");
            }
        }
        return dateStr;
    }


    /**
     * 判断系统语言是否为中文语言
     *
     * @param context
     * @return
     */
    public static boolean isChinese(Context context) {
        boolean flag = false;
        Configuration config = context.getResources().getConfiguration();         // 获取设置对象
        Locale locale = config.locale;                                            // 取得选择的语言
        // 如果选择的语言为中文语言
        if (locale.getLanguage().endsWith("zh")) {
            flag = true;
        }
        return flag;
    }

    /**
     * 判断一个点是否在一个多边形内，沿Y轴正方向的射线与多边形有奇数个交点，则在多边形内；反之在多边形外
     */
    public static boolean IsPtInPoly(Point2D.Double ptLat, List<Point2D.Double> ptPolygons) {
        // Ray-casting test with the ray pointing toward larger y: each edge crossed above the
        // point adds to nCross, and an odd total means inside. Points on a vertex or edge return
        // true at once. ptPolygons needs at least one vertex, or get(0) throws.
        int nCross = 0;
        int N = ptPolygons.size();
        double bCircle = 2e-10;
        Point2D.Double p1 = ptPolygons.get(0);
        // Running i up to N with i % N as the index makes the last pass use the closing edge from
        // the final vertex back to vertex 0.
        for (int i = 1; i <= N; i++) {
            // p1 advances through every vertex, so a point that equals any vertex is reported
            // inside.
            if (ptLat.equals(p1)) {
                return true;
            }
            Point2D.Double p2 = ptPolygons.get(i%N);//最后一个点与第一个点连线
            // Edges whose x-span does not include the point's x cannot be hit by a vertical ray
            // and are skipped.
            if (ptLat.x < Math.min(p1.x, p2.x) || ptLat.x > Math.max(p1.x, p2.x)) {
                p1=p2;
                continue;
            }
            //射线与多边形线段有一个交点
            if (ptLat.x > Math.min(p1.x, p2.x) && ptLat.x < Math.max(p1.x, p2.x)) {
                // A point above the edge's highest end cannot have the edge above it, so only
                // points at or below max y are counted.
                if (ptLat.y <= Math.max(p1.y, p2.y)) {
                    if (p1.x == p2.x && ptLat.y >= Math.min(p1.y, p2.y)) {
                        return true;
                    } else {
                        if (p1.y == p2.y) {//水平线段
                            if (p1.y == ptLat.y) {
                                return true;
                            } else {
                                nCross++;
                            }
                        } else {
                            // Despite its name this is the edge's y at the point's x: edge
                            // (0,0)-(4,8) at x = 1 gives 2, so point (1,1) counts a crossing and
                            // point (1,5) does not.
                            double xinters = (ptLat.x - p1.x) * (p2.y - p1.y) / (p2.x - p1.x) + p1.y;
                            // A gap under 2e-10 is treated as lying on the edge, absorbing
                            // floating-point error.
                            if (Math.abs(ptLat.y - xinters) < bCircle) {
                                return true;
                            }
                            if (ptLat.y < xinters)  //交点在当前点上方
                                nCross++;
                        }
                    }
                }
            } else {        //射线经过多边形线段的端点
                // Only the p2 end is examined, so each vertex the ray passes through is handled
                // once, when it is the end of an edge; vertex 0 is handled on the final pass.
                if (ptLat.x == p2.x && ptLat.y <= p2.y) {
                    //需要区分两种情况，射线穿越多边形的点和相切的点
                    Point2D.Double p3 = ptPolygons.get((i + 1) % N);
                    // If the neighbours p1 and p3 lie on opposite sides of the ray, it crosses the
                    // boundary there and counts once; otherwise it only touches the vertex and
                    // counts twice, leaving the parity unchanged.
                    if (ptLat.x >= Math.min(p1.x, p3.x) && ptLat.x <= Math.max(p1.x, p3.x)) {
                        nCross++;
                    } else {
                        nCross += 2;
                    }
                }
            }
            p1 = p2;
        }
        // An even count means the ray left the polygon as often as it entered, so the point is
        // outside.
        if ((nCross % 2) == 0) {
            return false;
        }
        return true;
    }


}
