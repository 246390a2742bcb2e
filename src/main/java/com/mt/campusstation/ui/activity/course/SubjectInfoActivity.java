/*
 * Shows the stored lesson-preparation details for one course slot and lets the user open them for
 * editing. The slot arrives as a serialized intent extra. Each time the screen resumes, the slot's
 * two IDs go through the presenter, which calls back into the view methods here. The first
 * returned record fills the text views, four thumbnails, a list of image URLs for full-size
 * viewing, and a WebView that renders the teacher's HTML with its img tags rewritten to absolute,
 * clickable URLs.
 */
package com.mt.campusstation.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mt.campusstation.AppUtils;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.ClassEntity;
import com.mt.campusstation.bean.CourseInfoEntity;
import com.mt.campusstation.mvp.presenter.subjectInfo.SubjecInfoPresenter;
import com.mt.campusstation.mvp.view.SubjecInfoView;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubjectInfoActivity extends BaseActivity implements View.OnClickListener, TopBarViewWithLayout.onTopBarClickListener, SubjecInfoView {
    @BindView(R.id.subjecinfo_top)
    TopBarViewWithLayout subjecinfo_top;
    @BindView(R.id.sv)
    ScrollView mScrollView;
    @BindView(R.id.tv_course_subject)
    TextView tv_course_subject;
    @BindView(R.id.tv_course_time)
    TextView tv_course_time;
    @BindView(R.id.tv_part_time)
    TextView tv_part_time;
    @BindView(R.id.img_course1)
    ImageView img_course1;
    @BindView(R.id.img_course2)
    ImageView img_course2;
    @BindView(R.id.img_course3)
    ImageView img_course3;
    @BindView(R.id.img_course4)
    ImageView img_course4;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.linear_bei)
    LinearLayout linear_bei;

    /**
     * Passed with each request so the presenter callbacks can tell which request they belong to.
     */
    private int RequestTag = 17;
    private String iscorse = null;
    private String beiId = null;
    private SubjecInfoPresenter subjecInfoPresenter;
    private int type, sub;
    /**
     * Stays null until the first successful load, which is why showBigImage and onClickRightButton
     * both check it.
     */
    CourseInfoEntity mCourseInfoEntity = null;
    /**
     * Holds absolute URLs of only the non-empty preparation images, in slot order. It is rebuilt
     * on each successful load.
     */
    private List<String> files = new ArrayList<>();
    /**
     * Holds the course slot received from the caller; getData reads its two IDs and
     * loadDataSuccess reads its date and weekday.
     */
    private ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity mDataEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must come before initView,
        // which uses the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_info);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not once in onCreate, means that returning from the edit
        // screen shows fresh details.
        getData();
    }

    private void initView() {
        subjecInfoPresenter = new SubjecInfoPresenter(this, this);
        subjecinfo_top.setLeftImageRecource(R.drawable.back_icon);
        subjecinfo_top.setOnTopBarClickListener(this);
        subjecinfo_top.setrightLayoutShow(true);
        subjecinfo_top.setRightText("修改");
        img_course1.setOnClickListener(this);
        img_course2.setOnClickListener(this);
        img_course3.setOnClickListener(this);
        img_course4.setOnClickListener(this);
        // A missing extra defaults to 0, which shows linear_bei.
        type = getIntent().getIntExtra("type", 0);
        sub = getIntent().getIntExtra("sub", 0);
        if (type == 0) {
            linear_bei.setVisibility(View.VISIBLE);
        } else {
            linear_bei.setVisibility(View.GONE);
        }
        // onResume runs after onCreate, so this field is set before getData reads it.
        mDataEntity = (ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity) getIntent().getSerializableExtra("data");
    }

    private void getData() {
        // Constants.map is a shared static map, so it is cleared first to keep keys from other
        // requests out of this one.
        Constants.map.clear();
        Constants.map.put("action", "getPrepareCoursetableDetail");
        Constants.map.put("schoolCoursetablePrepareID", mDataEntity.getSchoolCoursetablePrepareID());
        Constants.map.put("schoolCoursetableDetailID", mDataEntity.getSchoolCoursetableDetailID());
        subjecInfoPresenter.getSubjecInfoData(Constants.map, RequestTag);
    }

    @Override
    public void onClick(View v) {
        // Maps the four thumbnails to slot positions 0 to 3.
        switch (v.getId()) {
            case R.id.img_course1:
                showBigImage(0);
                break;
            case R.id.img_course2:
                showBigImage(1);
                break;
            case R.id.img_course3:
                showBigImage(2);
                break;
            case R.id.img_course4:
                showBigImage(3);
                break;
        }
    }

    /**
     * Converts a slot position into a position in files, which skips empty slots. Example: slot 0
     * empty, slots 1 and 2 set; tapping slot 2 finds one non-empty slot before it, so index is 1,
     * which is files[1], the third image.
     */
    private void showBigImage(int field) {
        if (mCourseInfoEntity == null) {
            return;
        }
        String[] images = {mCourseInfoEntity.getPrepareImage1(), mCourseInfoEntity.getPrepareImage2(),
                mCourseInfoEntity.getPrepareImage3(), mCourseInfoEntity.getPrepareImage4()};
        // An empty slot has no entry in files, so the tap is ignored.
        if (TextUtils.isEmpty(images[field])) {
            return;
        }
        int index = 0;
        for (int i = 0; i < field; i++) {
            if (!TextUtils.isEmpty(images[i])) {
                index++;
            }
        }
        AppUtils.onLooKBigIMG(index, files, 0, this);
    }

    @Override
    public void onClickLeftButton() {
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {
        // Opens the edit screen in mode 1 with the slot, attaching the loaded record only when one
        // exists, under request code 5.
        Intent in = new Intent(this, SubmitLessonsActivity.class);
        in.putExtra("type", 1);
        in.putExtra("data", mDataEntity);
        if (mCourseInfoEntity != null) {
            in.putExtra("courseInfoEntity", mCourseInfoEntity);
        }
        startActivityForResult(in, 5);
    }

    @Override
    public void showProgress(int requestTag) {
        showProgressDialog();
    }

    @Override
    public void hideProgress(int requestTag) {
        dismissProgressDialog();
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
    }

    @Override
    public void loadDataSuccess(BaseOneModel<List<CourseInfoEntity>> mCourseInfoEntity, int requestCode) {
        if (mCourseInfoEntity != null && !mCourseInfoEntity.getData().isEmpty()) {
            this.mCourseInfoEntity = mCourseInfoEntity.getData().get(0);

            // Cleared first because every resume reloads, so entries would otherwise pile up.
            files.clear();
            // The server returns relative image paths, so each is prefixed with the fixed host to
            // make it loadable.
            if (!TextUtils.isEmpty(this.mCourseInfoEntity.getPrepareImage1())) {
                files.add("http://api.campus-host.example" + this.mCourseInfoEntity.getPrepareImage1());
            }
            if (!TextUtils.isEmpty(this.mCourseInfoEntity.getPrepareImage2())) {
                files.add("http://api.campus-host.example" + this.mCourseInfoEntity.getPrepareImage2());
            }
            if (!TextUtils.isEmpty(this.mCourseInfoEntity.getPrepareImage3())) {
                files.add("http://api.campus-host.example" + this.mCourseInfoEntity.getPrepareImage3());
            }
            if (!TextUtils.isEmpty(this.mCourseInfoEntity.getPrepareImage4())) {
                files.add("http://api.campus-host.example" + this.mCourseInfoEntity.getPrepareImage4());
            }

            dismissProgressDialog();
            tv_course_subject.setText(this.mCourseInfoEntity.getSubjectName());
            // Date and weekday come from the slot passed in the intent, not from the response.
            tv_course_time.setText(mDataEntity.getAttendDateTime() + "  " + mDataEntity.getWeekDay());
            tv_part_time.setText(this.mCourseInfoEntity.getPartTime() + " " + this.mCourseInfoEntity.getPartDuration() + "分钟");
            tv_content.setText("" + this.mCourseInfoEntity.getPrepareContent());

            Glide.with(this).load("http://api.campus-host.example" + this.mCourseInfoEntity.getPrepareImage1()).into(img_course1);
            Glide.with(this).load("http://api.campus-host.example" + this.mCourseInfoEntity.getPrepareImage2()).into(img_course2);
            Glide.with(this).load("http://api.campus-host.example" + this.mCourseInfoEntity.getPrepareImage3()).into(img_course3);
            Glide.with(this).load("http://api.campus-host.example" + this.mCourseInfoEntity.getPrepareImage4()).into(img_course4);
            String url = this.mCourseInfoEntity.getTeacherDetail();
            // The img src pattern matches only double-quoted attributes, so single quotes become
            // double quotes first. Example: src='/a.png' turns into src="/a.png".
            if (url != null && url.contains("'")) {
                url = this.mCourseInfoEntity.getTeacherDetail().replaceAll("'", "\"");
            }
            // The HTML is wrapped in a full page and declared UTF-8 so that non-ASCII text renders
            // correctly.
            webView.loadData(getHtmlData(getStringToImg(url)), "text/html; charset=utf-8", "utf-8");
        }
    }

    /**
     * Group 1 captures everything from "<img" through src=" and group 2 captures the address up to
     * the closing quote. Example: <img alt="x" src="/up/a.png"> gives group 2 "/up/a.png", so the
     * src becomes the host prefix plus /up/a.png, followed by an onClick that passes that same
     * URL.
     */
    private static String getStringToImg(String content) {
        if (TextUtils.isEmpty(content)) {
            // Null or empty HTML yields an empty string, so the WebView gets an empty body.
            return "";
        } else {
            String regEx = "(<img[^>]+src=\")(\\S+)\"";
            Pattern pat = Pattern.compile(regEx);
            Matcher matcher = pat.matcher(content);
            StringBuffer result = new StringBuffer();
            String imgUrl;
            while (matcher.find()) {
                String temp = "";
                imgUrl = matcher.group(2);
                // absolute image URLs are kept, relative ones get the server prefix
                if (!TextUtils.isEmpty(imgUrl) && (imgUrl.contains("http://") || imgUrl.contains("https://"))) {
                    temp = imgUrl;
                } else {
                    temp = "http://api.campus-host.example" + imgUrl;
                }
                // Each tag keeps its prefix and gets the resolved URL plus an onClick handler that
                // passes that URL to imgclick.onImageClick.
                matcher.appendReplacement(result, matcher.group(1) + temp + "\"" + " onClick=\"javascript:imgclick.onImageClick('" + temp + "')\"");
            }

            // Copies the text after the last match. With no match, the whole input comes back
            // unchanged.
            matcher.appendTail(result);
            return result.toString();
        }
    }

    /**
     * The head keeps image height automatic, so images shrunk to fit the width keep their aspect
     * ratio.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, userList-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";   // 使HTML页面适应屏幕宽度
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    public void loadDataFailure(String errorCode, String errorMsg, int requestTag) {
    }
}
