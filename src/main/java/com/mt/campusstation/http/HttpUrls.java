/*
 * Central table of server addresses: base paths, endpoint URLs built by string concatenation, and
 * a static host list with a rotating index for switching between hosts.
 */
package com.mt.campusstation.http;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class HttpUrls {

  public  static boolean test = false;
  public  static boolean isAddUrls=false;

 // 公用申明
 public static final String API = "http://api.school-service.example/api/";
 public static final String API_2 = "http://api.school-service.example/api/v2/";
 public static final String  PRIMARY_URL1 = "http://api.school-service.example";
 public static final String  PRIMARY_URL_Rese = "http://api.school-service.example";

    /**
     * Each endpoint built on ACTION ends with an action value inside a query string, so extra
     * parameters are added with '&'.
     */
    public static final String  ACTION = API + "common.ashx?action=";
    public static final String  API_2_teacher = API_2 + "teacher.ashx?action=";

    public static final String CITY = ACTION + "getCity";
    public static final String CODE = ACTION + "getMcode";
    public static final String CHANGEMOBILE = ACTION + "modifyMobile";
    public static final String LOGIN = ACTION + "login";
    public static final String LAUNCH = ACTION + "launch";
    /**
     * Ends with the areaID parameter name, so the caller appends the area value straight after it.
     */
    public static final String getShop = ACTION +  "getShopData&areaID=";//获得店铺
    public static final String REGISTER = ACTION + "register";//注册
    public static final String getSecurityData = ACTION + "getSecurityData";//获取 安全中心 首界面数据
    public static final String getSchoolSecurityDetail = ACTION + "getSchoolSecurityDetail";//获取 安全中心 详情数据
    public static final String getSchoolKnowledgeDetail = ACTION + "getSchoolKnowledgeDetail";//获取 校园常识 详情数据
    public static final String getAccountSecuritySignData = ACTION + "getAccountSecuritySignData";//获取 校园安全常识 报名详情数据
    public static final String SchoolKnowledge = ACTION + "getSchoolKnowledgeData";//获取 家长端首页 推荐校园常识
    public static final String schoolSignRecord = ACTION + "getSchoolSecuritySignRecord";//获取 学校的 报名记录

    public static final String SignScheduleData = ACTION + "getSignScheduleData";//获取 签到信息
    public static final String ClockinDetail = ACTION + "getStudentClockinDetail";//获取 签到信息 详情
    public static final String getStudentLeaveData = ACTION + "getStudentLeaveData";//获取 请假信息


    public static final String StudentLeave = ACTION + "agreeStudentLeave";//通过提交学生请假


    //老师端新增

    public static final String WaitingPendingLeaveData = ACTION + "getWaitingPendingLeaveData";//获取待处理请假

    public static final String TeacherClassData = ACTION + "getTeacherClassData";//查询班级列表
    public static final String ClassClockData= ACTION + "getClassClockData";//查询班级签到信息


    private static List<String> POST_ARRAY = new ArrayList<>();

    //添加域名
    public static void addUrls(String url){
        // The first call seeds the list with PRIMARY_URL1 before adding the given url, so the main
        // host always sits at index 0. A repeated url is added again, not merged.
        if (POST_ARRAY.size() ==0) {
            POST_ARRAY.add(PRIMARY_URL1);
        }
        POST_ARRAY.add(url);
    }

    /**
     * Starts at 0, the position of the seeded main host.
     */
    private static int mCurrentPostPosition ;

    //切换域名
    public static void changePost(){
        // Moves to the next host and wraps around. With two hosts the index goes 0, 1, 0; with an
        // empty list it is reset to 0 on each call.
        mCurrentPostPosition ++;
        int len = POST_ARRAY.size();
        if (mCurrentPostPosition >= len) {
            mCurrentPostPosition = 0;
        }
        Log.e("错误==", POST_ARRAY.size() + "--" +mCurrentPostPosition);
        if (POST_ARRAY.size() == 0) {
        }
    }

}
