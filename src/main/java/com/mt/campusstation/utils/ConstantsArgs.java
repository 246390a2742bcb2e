/*
 * Gathers static final String constants used as request parameter names, their fixed values, and
 * action names. Being compile-time constants, their values are copied into calling classes when
 * those compile, so a changed value needs those callers rebuilt; they can also serve as switch
 * case labels.
 */
package com.mt.campusstation.utils;

/**
 * 请求参数、公共参数常量类
 */

public class ConstantsArgs {
    /**
     * Top is a parameter name; Top_3, Top_5 and Top_6 are values to pair with it.
     */
    public static final String Top = "Top";
    public static final String Top_3 = "3";
    public static final String Top_5 = "5";
    public static final String Top_6 = "6";
    public static final String Keyword = "Keyword";
    public static final String Page = "Page";
    public static final String PageSize = "PageSize";
    public static final String EducationNewsID = "EducationNewsID";

    public static final String AccountInfoID = "AccountInfoID";
    public static final String UsedIP = "UsedIP";
    public static final String UsedType = "UsedType";
    /**
     * The value meant to go with the UsedType parameter.
     */
    public static final String UsedTypeValue = "2";

    public static final String EDUNEWSACTION = "EduNews";//教育资讯列表
    public static final String EDUNEWSMOREACTION = "EduNewsMore";//教育资讯列表
    public static final String EDUNEWSINFOACTION = "EduNewsInfo";//教育资讯详情
    public static final String SCHTRENDACTION = "SchoolDynamic";//校园动态列表
    public static final String SCHTRENDACTIONMORE = "SchoolDynamicMore";//校园动态列表
    public static final String UNUSERMESSAGEDATACOUT = "UnUserMessageDataCount";//通知-未读通知总数
    /**
     * INFORMRECEIPTCONTENTLISTACTION and INFORMRECEIPTCONTENTLISTACION hold the same string, so
     * code comparing by value cannot tell them apart.
     */
    public static final String INFORMRECEIPTCONTENTLISTACTION
            = "InformReceiptContentList";//通知-通知回执列表
    public static final String INFORMRECEIPTSTATUSACION = "InformReceiptStatus";
    public static final String DYNAMICINFOACTION = "DynamicInfo";//校园动态详情
    public static final String INFORMRECEIPTCONTENTLISTACION
            = "InformReceiptContentList";//消息回执列表
    public static final String INDEXSLIDEACTION = "IndexSlide";//首页 - 幻灯片
    public static final String GETVERACTION = "GetVer";//版本
    public static final String GETAPPUSEDCIRCSACION = "GetAppUsedCircs";
    public static final String ADDRESS_ACTION = "Contacts";//通讯录
    public static final String GETPARENTSCONTACTS = "GetParentsContacts";//家长通讯录
    public static final String MSG_ACTION = "MyUnreadInform";//消息列表
    public static final String MY_MSG_ACTION = "MyCreateInform";//我发送的消息列表
    public static final String MSG_DETAIL_ACTION = "InformInfo";//消息详情
    public static final String MSG_DETAIL_ACTION_REPLY = "InformReceipt";//消息回复
    /**
     * Unlike its neighbours, this action value carries a v2 prefix and so does not match its
     * constant's name.
     */
    public static final String GETUSERMESSAGEDATA = "v2getUserMessageData";//后台通知列表
    public static final String DELETEUSERMESSAGEDATA = "DeleteUserMessageData";//后台通知删除
    public static final String GETUSERMESSAGEDATAREADSTATUS = "GetUserMessageDataReadStatus";//后台通知阅读状态
    public static final String SIGNSCHEDULEDATA = "getSignScheduleData";//考勤历史记录
    public static final String GETWAITINGPENDINGLEAVEDATA = "getWaitingPendingLeaveData";//外泊请假待处理列表
    public static final String RELEASEAWAKE = "ReleaseAwake";
    public static final String AGREESTUDENTLEAVE = "agreeStudentLeave";//请假处理

    public static final String SchoolInformID = "SchoolInformID";
    public static final String SchoolInfoID = "SchoolInfoID";
    public static final String InformID = "InformID";
    public static final String ReceiptContent = "ReceiptContent";


    public static final String WEBVIEW_DATA = "datas";
    /**
     * type is the parameter name; type_0 to type_3 are the values to send with it.
     */
    public static final String type = "type";
    public static final String type_0 = "0";//后台通知
    public static final String type_1 = "1";//校园公告
    public static final String type_2 = "2";//动态
    public static final String type_3 = "3";//教育资讯

    public static final String TITLE = "title";
    public static final String ISURL = "isurl";
    public static final String uid = "uid";

    /**
     * ReadStatus_0 and ReadStatus_1 below are the only two values defined for this parameter.
     */
    public static final String ReadStatus = "ReadStatus";//0未读，1已读
    public static final String ReadStatus_0 = "0";//0未读
    public static final String ReadStatus_1 = "1";//1已读

    public static final String SYSTEMFLAG = "SystemFlag";
}
