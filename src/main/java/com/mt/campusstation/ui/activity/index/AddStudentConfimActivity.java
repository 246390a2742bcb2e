/*
 * Second step of adding a student: collects class, birthday and sex, shows the school, and submits
 * the student to the server. Launch extras set the school, grade and class; when type is "1" the
 * class is fixed from ClassName, otherwise tapping the class text opens a picker over the class
 * list stored in shared preferences. Either submit button validates the fields, asks the server
 * whether the student already exists, shows a confirm dialog if so, and then saves through
 * AddOrUpdateStudent. After saving, the next-step path posts a refresh event and closes, while the
 * buy path loads the new student's details and opens ShopDetailsActivity.
 */
package com.mt.campusstation.ui.activity.index;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.mt.campusstation.R;
import com.mt.campusstation.View.AddStudentDailog;
import com.mt.campusstation.View.CustomTypeDialog;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.dinggou.StudnetInfoBean;
import com.mt.campusstation.bean.entity.UserEntity;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.DialogCallback;
import com.mt.campusstation.ui.activity.newclose_dinggou.ShopDetailsActivity;
import com.mt.campusstation.ui.mview.ChooseTypePopuWindow;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.UniversalNetworkAccess;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/****
 * 学生基本信息填写第二步
 */


public class AddStudentConfimActivity extends BaseActivity {
    @BindView(R.id.tv_top)
    TopBarViewWithLayout mTopBarViewWithLayout;
    @BindView(R.id.student_class_add)
    TextView mstudent_class_add;
    @BindView(R.id.sex_man_image)
    ImageView msex_man;
    @BindView(R.id.sex_womanman_image)
    ImageView msex_womanman_image;
    @BindView(R.id.schol_tv)
    TextView mschol_tv;

    @BindView(R.id.input_StudentName)
    EditText minput_StudentName;

    @BindView(R.id.choose_brt)
    TextView mchoose_brt;
    private DatePickerDialog datePickerDialog;
    private Calendar calendar;
    private String format = "yyyy-MM-dd";
    /**
     * Holds "1" or "2" once a sex is tapped; it is null until then, which isNull rejects.
     */
    private String sex;
    /**
     * Only forwarded to ShopDetailsActivity on the buy path; it stays empty if the activity starts
     * without extras.
     */
    String Projectid = "";
    /**
     * When equal to "1", the class comes from the extras and cannot be chosen.
     */
    private String type;
    /**
     * ClassId and Gradeid come from the extras or from the class picker and are sent in both
     * server requests; an empty ClassId blocks submission.
     */
    private String ClassId;
    private String ClassName;
    /**
     * Formatted birthday, set only by the date dialog's confirm button and sent as the Birthday
     * parameter.
     */
    private String time;
    private String SchoolName;
    private String Gradeid;
    /**
     * Replaced in intitview by the list saved in shared preferences; the class picker's positions
     * index into it.
     */
    private List<UserEntity.ClasslistBean> classlistBeen = new ArrayList<>();
    private String SchoolId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addstudentconfim);
        ButterKnife.bind(this);
        intitview();

    }

    private void intitview() {
        // Extras are optional; without them the ids keep their defaults, and type stays null, so
        // the class picker path is taken.
        Bundle getbundle = getIntent().getExtras();
        if (getbundle != null) {
            Projectid = getbundle.getString(AppConact.Projectid);
            type = getbundle.getString(AppConact.TYPE);
            ClassId = getbundle.getString(AppConact.CLassID);
            ClassName = getbundle.getString(AppConact.ClassName);
            SchoolName = getbundle.getString(AppConact.SchoolName);
            Gradeid = getbundle.getString(AppConact.GradeId);
            SchoolId = getbundle.getString(AppConact.SchoolId);

        }

        // With type "1" the class text is shown but no click handler is attached, so ClassId must
        // arrive in the extras for validation to pass.
        if ("1".equals(type)) {
            mstudent_class_add.setText(ClassName);
        } else {
            // Only registers the click handler; the class list is loaded further down, which works
            // because the handler reads classlistBeen at click time.
            chooseClass();
        }

        // School name and school id fall back separately to the saved user info, so a launch that
        // passes only one of them still fills the other.
        if (TextUtils.isEmpty(SchoolName)) {
            mschol_tv.setText(SharePrefenceUtils.readString(this, "sp_user_info", "SchoolName"));
        } else {
            mschol_tv.setText(SchoolName);
        }
        if (TextUtils.isEmpty(SchoolId)) {
            SchoolId = SharePrefenceUtils.readString(MyApplication.getContext(), "sp_user_info", "sp_schoolinfoid");
        }
        classlistBeen = SharePrefenceUtils.readClassList(this, "sp_user_info", "Classlist");
        calendar = Calendar.getInstance();
        setTitle();
    }

    private void setTitle() {
        mTopBarViewWithLayout.setOnTopBarClickListener(new TopBarViewWithLayout.onTopBarClickListener() {
            @Override
            public void onClickLeftButton() {
                finish();
            }

            @Override
            public void onClickRightButton() {

            }
        });

    }

    private void chooseClass() {
        mstudent_class_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing opens when no classes are saved, leaving ClassId unset so isNull keeps
                // blocking submission.
                if (classlistBeen != null && classlistBeen.size() >= 1) {
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < classlistBeen.size(); i++) {
                        // Each label is the grade name followed directly by the class name, built
                        // in list order, so a tapped position maps back to the same entry.
                        strings.add(classlistBeen.get(i).getGradeName() + (classlistBeen.get(i).getClassName()));
                    }
                    final ChooseTypePopuWindow typePopuWindow = new ChooseTypePopuWindow(AddStudentConfimActivity.this, 2);
                    typePopuWindow.setData(strings);
                    typePopuWindow.show(mTopBarViewWithLayout);
                    typePopuWindow.setOncheckChange(new ChooseTypePopuWindow.OncheckChange() {
                        @Override
                        public void oncheckchange(String value, int position) {
                            // position indexes classlistBeen, so the ids come from the entry whose
                            // label was tapped; value is that label and becomes the shown class
                            // text.
                            ClassId = classlistBeen.get(position).getSchoolClassID();
                            Gradeid = classlistBeen.get(position).getSchoolGradeID();
                            typePopuWindow.dismiss();
                            mstudent_class_add.setText(value);
                        }
                    });
                }
            }
        });
    }


    @OnClick(R.id.choose_brt)
    void choose_brt() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        // Created once and reused; the null date-set listener is enough because the custom
        // positive button reads the picker itself.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this, null,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "完成",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DatePicker datePicker = datePickerDialog.getDatePicker();
                            int year = datePicker.getYear();
                            int month = datePicker.getMonth();
                            int day = datePicker.getDayOfMonth();
                            // DatePicker's zero-based month matches Calendar.set, so picking March
                            // stores month 2; time is what validation and the requests use, while
                            // the TextView only displays the same string.
                            calendar.set(year, month, day);
                            time = ToolsUtils.formatDateToString(calendar.getTime(), format);
                            mchoose_brt.setText(ToolsUtils.formatDateToString(calendar.getTime(), format));
                        }
                    });

            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            /** 取消*/
                            LogUtil.e("BUTTON_NEGATIVE~~");
                        }
                    });
        }
        datePickerDialog.show();
    }

    @OnClick(R.id.add_next)
    void add_next() {
        // Both submit buttons share validation and the existence check; the boolean only decides
        // what happens after the save succeeds.
        if (isNull()) {
            AddingCheckStudentExists(false);
        }
    }

    @OnClick(R.id.add_go_buy)
    void add_go_buy() {
        if (isNull()) {
            AddingCheckStudentExists(true);
        }
    }

    /**
     * True only when class, name, birthday and sex are all set, checked in that order so only the
     * first missing one is reported; the name is tested without trimming.
     */
    private boolean isNull() {
        boolean result = false;
        if (TextUtils.isEmpty(ClassId)) {
            showToast("请选择班级");
        } else if (TextUtils.isEmpty(minput_StudentName.getText().toString())) {
            showToast("请输入学生姓名");
        } else if (TextUtils.isEmpty(time)) {
            showToast("请输入学生生日");
        } else if (TextUtils.isEmpty(sex)) {
            showToast("请选择性别");
        } else {
            result = true;
        }
        return result;
    }

    @OnClick(R.id.sex_man)
    void sex_man() {
        selectSex(true);
    }

    @OnClick(R.id.sex_woman)
    void sex_woman() {
        selectSex(false);
    }

    /**
     * "1" pairs with the man image and "2" with the woman image; the existence dialog shows "1" as
     * male and any other value as female.
     */
    private void selectSex(boolean sexman) {
        if (sexman) {
            msex_man.setImageResource(R.drawable.check_sex);
            msex_womanman_image.setImageResource(R.drawable.no_check_sex);
            sex = "1";
        } else {
            sex = "2";
            msex_womanman_image.setImageResource(R.drawable.check_sex);
            msex_man.setImageResource(R.drawable.no_check_sex);
        }
    }

    /**
     * Saves the student with the same six parameters as the existence check, sent as a POST, and
     * treats the success body as the new student's id.
     */
    private void AddOrUpdateStudent(final boolean isGoBuy) {
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("SchoolId", SchoolId);
        map.put("GradeId", Gradeid);
        map.put("ClassId", ClassId);
        map.put("StudentName", minput_StudentName.getText().toString());
        map.put("Birthday", time);
        map.put("Sex", sex);
        entity.setTag("Teacher/AddOrUpdateStudent?");
        entity.setMap(map);
        HttpUtils.post(entity).tag(this).execute(new DialogCallback<String>(this, true) {
            @Override
            public void onSuccess(String studentid, Call call, Response response) {
                // The buy path needs the full student record for the shop page, so it fetches the
                // record by id and opens ShopDetailsActivity only when the listener receives it.
                if (isGoBuy) {
                    UniversalNetworkAccess.getInstance().GetStudentInfo(studentid, AddStudentConfimActivity.this);
                    UniversalNetworkAccess.getInstance().setOnCollectionListen(new UniversalNetworkAccess.OnCollectionSuccess() {
                        @Override
                        public void success(Object object) {
                            StudnetInfoBean studentinfo = (StudnetInfoBean) object;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(AppConact.ENEITY, studentinfo);
                            bundle.putString(AppConact.Projectid, Projectid);
                            startBundleActivity(ShopDetailsActivity.class, bundle);
                            finish();
                        }
                    });
                } else {
                    // Posts the RefushxiaofuJIndu key on the default EventBus before closing, for
                    // any subscriber waiting on it.
                    EventBus.getDefault().post(AppConact.RefushxiaofuJIndu);
                    finish();
                }
            }

            @Override
            public void onFailure(TentativeJson json) {

            }
        });
    }

    /**
     * Asks the server whether a matching student already exists before saving. SchoolId here is
     * the same field the save request uses.
     */
    private void AddingCheckStudentExists(final boolean isgoBug) {
        // Builds the same six parameters as AddOrUpdateStudent but sends them as a GET.
        Map<String, String> map = new HashMap<>();
        HttpEntity entity = new HttpEntity();
        map.put("SchoolId", SchoolId);
        map.put("GradeId", Gradeid);
        map.put("ClassId", ClassId);
        map.put("StudentName", minput_StudentName.getText().toString());
        map.put("Birthday", time);
        map.put("Sex", sex);
        entity.setTag("Teacher/AddingCheckStudentExists?");
        entity.setMap(map);
        HttpUtils.get(entity)
                .tag(this)
                .execute(new DialogCallback<StudnetInfoBean>(this, true, false) {
                    @Override
                    public void onSuccess(StudnetInfoBean studnetInfoBean, Call call, Response response) {
                        // A non-null result means the server found a matching student, whose
                        // details are shown so the user can confirm saving anyway; a null result
                        // saves straight away.
                        if (studnetInfoBean != null) {
                            final AddStudentDailog dailog = new AddStudentDailog(AddStudentConfimActivity.this);
                            dailog.setClassName(studnetInfoBean.getGradeName() + studnetInfoBean.getClassName());
                            dailog.setStudentName(studnetInfoBean.getStudentName());
                            dailog.setStudentBri(studnetInfoBean.getBirthday());
                            // Sex "1" is shown as 男 and any other value as 女, matching the codes
                            // set by selectSex.
                            dailog.setStudentSex(("1".equals(studnetInfoBean.getSex())) ? "男" : "女");
                            dailog.show();
                            dailog.setOnDialogClickListener(new CustomTypeDialog.OnDialogClickListener() {
                                @Override
                                public void onCustomDialogOKClick() {
                                    // Confirming carries the original submit choice into the save.
                                    AddOrUpdateStudent(isgoBug);

                                }

                                @Override
                                public void onCustomDialogCancelClick() {
                                    // Cancel only closes the dialog and leaves the form as
                                    // entered.
                                    dailog.dismiss();
                                }
                            });
                        } else {
                            AddOrUpdateStudent(isgoBug);
                        }
                    }

                    @Override
                    public void onFailure(TentativeJson json) {

                    }
                });

    }


}
