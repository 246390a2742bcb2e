/*
 * Holds named String values, most equal to their own field name, for other code to share as keys.
 * The fields are static but not final, so they are not compile-time constants: any code can
 * reassign them, and they cannot serve as case labels in a switch.
 */
package com.mt.campusstation.utils;

/**
 * app静态常量类
 */

public class AppConact {
    public static String ENEITY="ENEITY";
    public static String StudentENEITY="StudentENEITY";
    public static String ItemS="ItemS";
    public static String SKUENEITY="SKUENEITY";
    public static String CLassID="CLassID";
    public static String NAME="NAME";
    public static String PhoneNum="PhoneNum";
    public static String TIME="TIME";
    public static String TYPE="TYPE";
    /**
     * A field may share the name of its type; since type names and variable names live in separate
     * namespaces, the declarations after it still read String as the type.
     */
    public static String String="String";
    public static String OrderNo="OrderNo";
    public static String CHI="CHI";
    public static String ID="ID";
    public static String INT="INT";
    public static String SEX="SEX";
    /**
     * The value differs in case from the field name, so lookups must go through this field rather
     * than a typed literal.
     */
    public static String XueQi="XUeQi";
    public static String ClassName="ClassName";
    public static String Money="Money";
    public static String SG="sg";
    public static String YW="yw";
    public static String XW="xw";
    public static String TW="tw";
    public static String SchoolName="SchoolName";
    public static String SchoolId="SchoolId";
    /**
     * Sex ("sex") and SEX ("SEX") are distinct values that differ only by case; string comparison
     * treats them as different keys.
     */
    public static String Sex="sex";//性别
    public static String SizeList="sizeList";
    public static String ShowSizeList="ShowSizeList";
    public static String Size="size";
    public static String ProductId="ProductId";
    public static String GradeId="GradeId";
    public static String Projectid="Projectid";
    public static String ProjectidName="ProjectidName";
    public static String ProVinceId="ProVinceId";
    public static String StatusDingGou="StatusDingGou";
    public static String Year="Year";
    public static String YearPart="YearPart";
    public static String YearTitle="YearTitle";
    public static String CityId="CityId";
    public static String QuId="QuId";
    public static String QuName="QuName";
    public static String CityName="CityName";
    public static String Tips="Tips";
    public static String Studnetid="Studnetid";//默认的学生Id;
    public static String StudentName="StudentName";//默认的学生姓名Id;
    public static String RefushxiaofuJIndu="RefushxiaofuJIndu";
    public static String JiaZhangEntity="JiaZhangEntity";
    public static String BandSuccess="BandSuccess";
    public static String MyOrderRefush="MyOrderRefush";
    public static String SizeChangeSuccess="SizeChangeSuccess";//尺码修改成功
    public static String WeachPay="WeachPay";//微信支付结果
    public static String Refsh="Refsh";//更新家长列表
    public static String InFormationQueRen="InFormationQueRen";
}
