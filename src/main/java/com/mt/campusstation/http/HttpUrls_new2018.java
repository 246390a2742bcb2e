/*
 * Holds the web API's base address and its relative endpoint paths as string constants, grouped
 * under headings by feature and named after the server controller each path starts with (Student,
 * Teacher, Uniform, Order, UniformReport, UniformFee, User, Logger). The class builds no requests;
 * the constants only carry text. The base ends with a slash and no path starts with one, so
 * joining the base and a path by plain concatenation gives a single separator. Every path ends
 * with a question mark, so a query string can be appended straight after it.
 */
package com.mt.campusstation.http;

public class HttpUrls_new2018 {
    /**
     * Base address; the paths below are relative and carry no host of their own.
     */
    public static final String API = "https://apis.backend.example/api/";

    /**
     * Student    学生相关
     */
    public static final String GetStudentInfo = "Student/GetStudentInfo?";//获取学生(绑定学生)信息
    public static final String GetOrderStatusByStudentName = "Student/GetOrderStatusByStudentName?";//根据学生名字获取订单状态及发货方式
    public static final String GetOrderByStudentId = "Student/GetOrderByStudentId?";//根据学生Id获取订单
    /**
     * Listed under the Student heading, but this path and the next go to the Teacher controller,
     * not Student.
     */
    public static final String AddingCheckStudentExists = "Teacher/AddingCheckStudentExists?";//通过学号和身份证号验证学生是否存在
    public static final String AddOrUpdateStudent = "Teacher/AddOrUpdateStudent?";//添加或更新学生

    /**
     * Uniform    校服相关
     */
    public static final String GetLetterInfo = "Uniform/GetLetterInfo?";//获取尺码调查表信息
    public static final String LetterSign = "Uniform/LetterSign?";//保存尺码调查表学生信息
    public static final String GetSkuInfos = "Uniform/GetSkuInfos?";//获取校服价格数据
    public static final String GetUniformIntroduction = "Uniform/GetUniformIntroduction?";//获取校服券使用说明
    public static final String GetUniformIntroductionByHeadTeacher = "Uniform/GetUniformIntroductionByHeadTeacher?";//班主任获取校服券使用说明
    public static final String GetUniformSizeInfo = "Uniform/GetUniformSizeInfo?";//获取家长填写尺码内容
    public static final String GetUniformInfo = "Uniform/GetUniformInfo?";//获取校服信息
    /**
     * Same description as UnifiedPrePay below but served by the Uniform controller instead of
     * Order; the two are separate endpoints.
     */
    public static final String UnifiedOrder = "Uniform/UnifiedOrder?";//获取微信支付的支付参数及保存订单
    public static final String ModifyOrderSize = "Uniform/ModifyOrderSize?";//根据订单id修改校服尺码信息(适用券去订单)
    public static final String GetOrders = "Uniform/GetOrders?";//获取学生订单(注意多学生情况)
    public static final String GetOrderDetails = "Uniform/GetOrderDetails?";//获取某个订单详情

    /**
     * Order    通用订单相关
     */
    public static final String PayMethods = "Order/PayMethods?";//获取支付方式
    public static final String UnifiedPrePay = "Order/UnifiedPrePay?";//获取微信支付的支付参数及保存订单
    public static final String UnifiedQuery = "Order/UnifiedQuery?";//查询订单是否已支付
    public static final String BalancePayment = "Order/BalancePayment?";//余额支付

    /**
     * 报表相关
     */
    public static final String GetProvinceAreas = "UniformReport/GetProvinceAreas?";
    /**
     * Area lookups come in three levels, province, city and county, each with its own endpoint.
     */
    public static final String GetCityAreas = "UniformReport/GetCityAreas?";
    public static final String GetCountyAreas = "UniformReport/GetCountyAreas?";


    public static final String GetProjectList = "UniformReport/GetProjectList?";

    public static final String GetContractSituationByNo = "UniformReport/GetContractSituationByNo?";
    public static final String GetYearInfos = "UniformReport/GetYearInfos?";

    /**
     * Progress reports run from province down through city, county, school, grade-class and class
     * to class and person details, one path per level.
     */
    public static final String GetProvincialUniformProgress = "UniformReport/GetProvincialUniformProgress?";
    public static final String GetUniformProgressByCity = "UniformReport/GetUniformProgressByCity?";
    public static final String GetUniformProgressByCounty = "UniformReport/GetUniformProgressByCounty?";
    public static final String GetUniformProgressBySchool = "UniformReport/GetUniformProgressBySchool?";
    public static final String GetUniformProgressByGradeClass = "UniformReport/GetUniformProgressByGradeClass?";
    public static final String GetUniformProgressByClass = "UniformReport/GetUniformProgressByClass?";
    public static final String GetUniformProgressByClassDetails = "UniformReport/GetUniformProgressByClassDetails?";
    public static final String GetUniformProgressByPersonDetails = "UniformReport/GetUniformProgressByPersonDetails?";

    public static final String GetUniformProgressByAmountDetails = "UniformReport/GetUniformProgressByAmountDetails?";

    public static final String GetContractSituationByYes = "UniformReport/GetContractSituationByYes?";

    public static final String GetContractSituationStudentCount = "UniformReport/GetContractSituationStudentCount?";
    public static final String GetParentLetterByClassId = "UniformReport/GetParentLetterByClassId?";

    /**
     * Same action name as GetUniformInfo in the Uniform section but on the UniformReport
     * controller; the UNI prefix keeps the two constant names apart.
     */
    public static final String UNIGetUniformInfo = "UniformReport/GetUniformInfo?";



    /**
     * 收费相关
     */
    public static final String GetMyClasses = "UniformFee/GetMyClasses?";//获取我的班级
    public static final String RoutingHome = "UniformFee/RoutingHome?";//判断权限
    public static final String GetYears = "UniformFee/GetYears?";//获取年份列表
    public static final String GetReportClassInfos = "UniformFee/GetReportClassInfos?";//获取报表列表
    public static final String GetReportHomeInfo = "UniformFee/GetReportHomeInfo?";//获取报表首页数据
    public static final String GetClassReportHomeInfo = "UniformFee/GetClassReportHomeInfo?";//获取班主任、代理班级首页数据
    public static final String GetClassReportItems = "UniformFee/GetClassReportItems?";//获取班级报表列表
    public static final String GetFeeRecordHomeInfo = "UniformFee/GetFeeRecordHomeInfo?";//获取收费记录首页数据
    public static final String GetFeeRecords = "UniformFee/GetFeeRecords?";//获取收费记录列表
    /**
     * Distinct from PayMethods in the Order section: this one is on the UniformFee controller.
     */
    public static final String GetPaymentMethods = "UniformFee/GetPaymentMethods?";//获取收费方式


    /**
     * 收费记录相关
     */
    public static final String PaymentFee = "UniformFee/PaymentFee?";//收取费用

    /**
     * 系统级
     */
    public static final String GetBiggestRoleLevelOfUser = "User/GetBiggestRoleLevelOfUser?";//获取用户最大权限


    /**
     * 异常日志统一接口
     */
    public static final String AppError = "Logger/AppError?";//App异常搜集


}
