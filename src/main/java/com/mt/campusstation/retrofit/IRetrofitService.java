/*
 * Declares the Retrofit service contract through which the app talks to the school backend. Each
 * method's annotations give Retrofit the HTTP verb, the target and where the parameters go, and
 * Retrofit builds the implementation at runtime. Calls return RxJava Observables, so nothing is
 * sent until a caller subscribes, and each subscription sends its own request. Most endpoints take
 * a HashMap of string parameters, sent either in the query string (@QueryMap) or as a form-encoded
 * body (@FieldMap); a few JSON endpoints take a RequestBody the caller has already built. Typed
 * results such as BaseBean or the entity classes come from whatever converter factory the Retrofit
 * instance was built with, while ResponseBody is passed through unconverted.
 */
package com.mt.campusstation.retrofit;

import com.chat.bean.GroupSetting;
import com.chat.bean.GroupState;
import com.mt.campusstation.base.BaseBean;
import com.mt.campusstation.bean.ApprovalAgreeEntity;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.ClassEntity;
import com.mt.campusstation.bean.CourseInfoEntity;
import com.mt.campusstation.bean.LeaveApprovalEntity;
import com.mt.campusstation.bean.SecurityListBean;
import com.mt.campusstation.bean.SignPlanEntity;
import com.mt.campusstation.bean.SubmitReturnBean;
import com.mt.campusstation.bean.TercherHomonymEntity;
import com.mt.campusstation.bean.WorkDetailBean;
import com.mt.campusstation.bean.WorkListDetailsEntity;
import com.mt.campusstation.bean.WorkListEntity;
import com.mt.campusstation.bean.entity.AddressAllModel;
import com.mt.campusstation.bean.entity.AddressBookFamilyModel;
import com.mt.campusstation.bean.entity.AddressGroupModel;
import com.mt.campusstation.bean.entity.AppVersionInfoModel;
import com.mt.campusstation.bean.entity.GetInfoEntity;
import com.mt.campusstation.bean.entity.GradeClassEntity;
import com.mt.campusstation.bean.entity.IndexADModel;
import com.mt.campusstation.bean.entity.IndexDataModel;
import com.mt.campusstation.bean.entity.IndexDetailModel;
import com.mt.campusstation.bean.entity.IndexEduTrendModel;
import com.mt.campusstation.bean.entity.IndexSchTrendModel;
import com.mt.campusstation.bean.entity.MsgDetatilModel;
import com.mt.campusstation.bean.entity.MsgModel;
import com.mt.campusstation.bean.entity.NotifyMainEntity;
import com.mt.campusstation.bean.entity.ParentMeetEntity;
import com.mt.campusstation.bean.entity.StuAllAttendanceModel;
import com.mt.campusstation.bean.entity.StuAttendanceModel;
import com.mt.campusstation.bean.entity.UserEntity;
import com.mt.campusstation.bean.entity.UserInfoEntity;
import com.mt.campusstation.bean.notify.NotifyNotReadEntity;
import com.mt.campusstation.bean.notify.ReleaseReminderEntity;
import com.mt.campusstation.bean.score.ResultListBean;
import com.mt.campusstation.bean.score.ResultStudentDataBean;
import com.mt.campusstation.bean.score.StudentAllTestBean;
import com.mt.campusstation.bean.entity.TeacherCheckInfoOthModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface IRetrofitService<T> {

    //get 请求，参数放在请求路径中
    @Headers("Content-Type: application/json")
    @GET() //配置请求的参数放在请求路径中
    Observable<ResponseBody> getHttpWithGet(@Url String url, @QueryMap HashMap<String, String> param);

    //post参数放在请求体中发送
    @POST
    Observable<ResponseBody> getHttpPostWithBody(@Url String url, @Body Object body);

    //Post参数放在表单中
    @POST("http://api.school.example/api/v2/teacher.ashx")
    @FormUrlEncoded
    Observable<BaseBean<UserEntity>> getHttpPostWithQuery(@FieldMap HashMap<String, String> param);

    //获取版本
    @POST("http://api.school.example/api/v2/teacher.ashx")
    @FormUrlEncoded
    Observable<BaseBean<List<AppVersionInfoModel>>> getVersion(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<GetInfoEntity> getInfo(@FieldMap HashMap<String, String> params);

    /**
     * Unlike getInfo, the parameters go into the URL query string of a POST, and Retrofit sends an
     * empty request body in that case. For example, a map of {a=1, b=2} produces a POST to
     * common.ashx?a=1&b=2 with a zero-length body. Parameter order follows the HashMap's iteration
     * order, which HashMap does not define.
     */
    @POST("http://api.school.example/api/v2/common.ashx")
    Observable<GetInfoEntity> getInfoOldHttp(@QueryMap HashMap<String, String> params);

    /**
     * Sends a plain GET to the common handler, with the map appended as query parameters, and
     * parses the reply straight into GradeClassEntity. The trailing slash in the annotated URL is
     * kept in the request path. The same slash-terminated URL is used by the other common-handler
     * methods, so they all hit one path.
     */
    @GET("http://api.school.example/api/common.ashx/")
    Observable<GradeClassEntity> getGradeClass(@QueryMap HashMap<String, String> params);

    @POST("http://api.school.example/api/common.ashx/")
    Observable<BaseBean<List<LeaveApprovalEntity>>> getLeaveApproval(@QueryMap HashMap<String, String> params);

    /**
     * 获取考试列表
     */
    @POST("http://api.school.example/api/common.ashx/")
    Observable<ResultListBean> getTeacherClass(@QueryMap HashMap<String, String> params);

    /**
     * 成绩发布
     */
    @POST("http://api.school.example/api/common.ashx/")
    Observable<ResultStudentDataBean> getStudentScore(@QueryMap HashMap<String, String> params);

    /**
     * 作业发布
     */
    @POST("http://api.school.example/api/common.ashx/")
    Observable<BaseOneModel<WorkListEntity>> getWork(@QueryMap HashMap<String, String> params);

    /**
     * 获取作业详情
     */
    @POST("http://api.school.example/api/common.ashx/")
    Observable<BaseOneModel<WorkDetailBean>> getGetWork(@QueryMap HashMap<String, String> params);
    /**
     * 获取作业详情
     */
    @POST("http://api.school.example/api/common.ashx/")
    Observable<BaseOneModel<WorkDetailBean>> getStudentWorkDetail(@QueryMap HashMap<String, String> params);

    /**
     * 获取作业详情
     */
    @POST("http://api.school.example/api/common.ashx/")
    Observable<BaseOneModel<List<WorkListDetailsEntity>>> getWorkDetails(@QueryMap HashMap<String, String> params);

    /**
     * groupData
     */
    @GET("http://api.school.example/api/common.ashx/")
    Observable<GroupState> getGroupData(@QueryMap HashMap<String, String> params);
    /**
     * userFriendsData
     */
    @GET("http://api.school.example/api/common.ashx/")
    Observable<BaseBean> getUserFriendsData(@QueryMap HashMap<String, String> params);
    /**
     * checkInData
     */
    @GET("http://api.school.example/api/common.ashx/")
    Observable<BaseBean> getClassClockData(@QueryMap HashMap<String, String> params);

    /**
     * 获取班级课程
     */
    @FormUrlEncoded
    @POST("http://api.school.example/api/common.ashx/")
    Observable<ClassEntity> getCourse(@FieldMap HashMap<String, String> params);
    /**
     * 查找老师
     */
    @POST("http://api.school.example/api/common.ashx/")
    Observable<BaseOneModel<List<TercherHomonymEntity>>> getfindTeacher(@QueryMap HashMap<String, String> params);

    /**
     * 设置禁言
     */
    @Headers({"Content-Type: application/json"})
    @POST("http://api.school.example/api/common.ashx/?action=setIsGag")
    Observable<GroupSetting> setIsGag(@Body RequestBody body);

    /**
     * submitSchoolWork
     */
    @Headers({"Content-Type: application/json"})
    @POST("http://api.school.example/api/common.ashx/?action=submitSchoolWorkMessage")
    Observable<BaseOneModel<SubmitReturnBean>> getSubmitSchoolWork(@Body RequestBody body);

    /**
     * submitWork
     */
    @Headers({"Content-Type: application/json"})
    @POST("http://api.school.example/api/common.ashx/?action=teacherPublishSchoolWorkInfo")
    Observable<BaseOneModel<SubmitReturnBean>> getSubmitWork(@Body RequestBody body);

    /**
     * 修改作业
     */
    @Headers({"Content-Type: application/json"})
    @POST("http://api.school.example/api/common.ashx/?action=modifyTeacherPublishSchoolWorkInfo")
    Observable<BaseOneModel<SubmitReturnBean>> getUpWork(@Body RequestBody body);

    /**
     * submitLessons
     */
    @Headers({"Content-Type: application/json"})
    @POST("http://api.school.example/api/common.ashx/?action=teacherPrepareCourse")
    Observable<BaseOneModel<SubmitReturnBean>> getSubmitLessons(@Body RequestBody body);

    /**
     * getSubjectInfo
     */
    @POST("http://api.school.example/api/common.ashx/")
    Observable<BaseOneModel<List<CourseInfoEntity>>> getSubjectInfo(@QueryMap HashMap<String, String> params);


    /**
     * get老师签到list
     */
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<BaseBean<List<TeacherCheckInfoOthModel>>> getTeacherCheckOtherInfo(@FieldMap HashMap<String, String> param);

    /**
     * Form POST to the teacher handler whose reply is typed as IndexDetailModel directly, while
     * its neighbours wrap list results in BaseBean. The declared return type is the only thing
     * telling the converter what shape to expect. If it does not match what the endpoint sends,
     * the conversion error reaches the subscriber through onError instead of producing a value.
     */
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<IndexDetailModel> getPageDetail(@FieldMap HashMap<String, String> param);

    /**
     * 获取任务监督
     */
    @GET("http://api.school.example/api/v2/teacher.ashx")
    Observable<IndexDataModel> getIndexDataList(@QueryMap HashMap<String, String> param);

    /**
     * 教育动态
     */
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<BaseBean<List<IndexEduTrendModel>>> getEduTrendList(@FieldMap HashMap<String, String> param);

    /**
     * 校园动态
     */
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<BaseBean<List<IndexSchTrendModel>>> getSchTrendList(@FieldMap HashMap<String, String> param);

    /**
     * 获取广告列表
     */
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<BaseBean<List<IndexADModel>>> getADList(@FieldMap HashMap<String, String> param);

    /**
     * 教师考勤列表
     */
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<BaseBean<StuAttendanceModel>> getStuAttendance(@FieldMap HashMap<String, String> param);

    /**
     *考勤统计
     */
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<BaseBean<StuAllAttendanceModel>> getAllAttendance(@FieldMap HashMap<String, String> param);
    /**
     *防盗用户考勤数据获取
     */
    @GET("http://api.school.example/api/package/Security/parents/getStudentClockinDetail.html")
    Observable<BaseBean> getStudentClockinDetail(@QueryMap HashMap<String, String> params);

    /**
     * 获取考勤状态
     */
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<BaseBean> getStuAttendanceState(@FieldMap HashMap<String, String> param);

    /**
     * 更新考勤状态
     */
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<BaseBean> updateStuAttendanceState(@FieldMap HashMap<String, String> param);

    /**
     * 取消考勤异常
     */
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<BaseBean> getStuException(@FieldMap HashMap<String, String> param);

    /**
     * Returns BaseBean with no type argument, as do the status-style attendance calls around it.
     * Callers therefore get no typed payload from these calls, and anything beyond the wrapper
     * comes back untyped. Giving a method like this a typed result means changing only its return
     * type here; the form parameters and endpoint stay the same.
     */
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<BaseBean> getTeacherCheck(@FieldMap HashMap<String, String> param);

    /**
     * 更新考勤信息
     */
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<BaseBean> getTeacherCheckInfo(@FieldMap HashMap<String, String> param);

    /**
     * 用户信息
     */
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<BaseBean<UserInfoEntity>> userInfo(@QueryMap HashMap<String, String> param);

    /**
     * 获取签到计划
     */
    @POST("http://api.school.example/api/common.ashx/")
    Observable<SignPlanEntity> getSignPlan(@QueryMap HashMap<String, String> param);

    /**
     * 同意考勤异常
     */
    @POST("http://api.school.example/api/common.ashx/")
    Observable<ApprovalAgreeEntity> getAgreeApproval(@QueryMap HashMap<String, String> param);

    /**
     * 家长会报名/取消
     */
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<ParentMeetEntity> UploadParentMeet(@FieldMap HashMap<String, String> param);
    /**
     * 安防信息
     */
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<SecurityListBean> getSecurityList(@QueryMap HashMap<String, String> param);

    /**
     * 消息列表
     */
    @GET("http://api.school.example/api/v2/teacher.ashx")
    Observable<BaseBean<List<MsgModel>>> getMsgList(@QueryMap HashMap<String, String> param);

    /**
     * 消息详情
     */
    @GET("http://api.school.example/api/v2/teacher.ashx")
    Observable<MsgDetatilModel> getMsgDetail(@QueryMap HashMap<String, String> param);

    /**
     * 消息回复列表
     */
    @GET("http://api.school.example/api/v2/teacher.ashx")
    Observable<MsgDetatilModel> getReplyList(@QueryMap HashMap<String, String> param);

    /**
     * 提交消息回复
     */
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<MsgDetatilModel> subReplyContent(@QueryMap HashMap<String, String> param);

    /**
     *删除消息
     */
    @GET("http://api.school.example/api/v2/teacher.ashx")
    Observable<MsgModel> getDeleteMsg(@QueryMap HashMap<String, String> param);
    /**
     *通知公告状态
     */
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<BaseBean> getNotifyStatus(@QueryMap HashMap<String, String> param);
    /**
     *通知公告未读数
     */
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<NotifyNotReadEntity> getNotifyNotReadNum(@QueryMap HashMap<String, String> param);
    //通知公告删除
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<BaseBean> getNotifyDelete(@QueryMap HashMap<String, String> param);
    //通知公告主页
    @POST("http://api.school.example/api/common.ashx/")
    Observable<NotifyMainEntity> getNotifyMain(@QueryMap HashMap<String, String> param);

    //老师全部地址列表
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<AddressAllModel> getAddressAllList(@FieldMap HashMap<String, String> param);
    //老师地址列表
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<AddressGroupModel> getAddressList(@FieldMap HashMap<String, String> param);
    //家长地址列表
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<AddressBookFamilyModel> getFamilyAddressList(@FieldMap HashMap<String, String> param);

    //家长会列表
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<ParentMeetEntity> getParentMeetList(@QueryMap HashMap<String, String> param);
    //发布提醒
    @FormUrlEncoded
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<ReleaseReminderEntity> getReleaseReminder(@FieldMap HashMap<String, String> param);
    //学生所有考试
    @POST("http://api.school.example/api/v2/teacher.ashx")
    Observable<StudentAllTestBean> getStudentTestAll(@QueryMap HashMap<String, String> param);


}
