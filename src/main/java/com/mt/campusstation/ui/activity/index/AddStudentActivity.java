/*
 * First step of adding a student: the user types a name and picks a birthday from a date dialog,
 * and the next-step button opens AddStudentConfimActivity only when both are filled in.
 * ButterKnife fills the annotated view fields and routes clicks to add_next and choose_bri_add, so
 * the layout must be set before binding. The date dialog and the Calendar are kept in fields and
 * reused across taps, so the picker reopens on the last chosen date.
 */
package com.mt.campusstation.ui.activity.index;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.util.Calendar;

/****
 * 学生基本信息填写第一步
 */


public class AddStudentActivity extends BaseActivity {
    /**
     * The bound views are package-private rather than private because the binding class in this
     * package assigns them directly.
     */
    @BindView(R.id.tv_top)
    TopBarViewWithLayout mTopBarViewWithLayout;

    @BindView(R.id.student_bri_add)
    TextView mstudent_bri_add;
    @BindView(R.id.student_name_add)
    EditText mstudent_name_add;
    private DatePickerDialog datePickerDialog;
    private Calendar calendar;
    /**
     * Pattern for the birthday text, so a pick of 5 March 2015 is shown as 2015-03-05.
     */
    private String format = "yyyy-MM-dd";



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addstudent);
        // Binding must follow setContentView so the id lookups find the inflated views, and must
        // precede intitview, which uses mTopBarViewWithLayout.
        ButterKnife.bind(this);
        intitview();
    }
    private void  intitview() {
        calendar = Calendar.getInstance();
        mTopBarViewWithLayout.setOnTopBarClickListener(new TopBarViewWithLayout.onTopBarClickListener()
        {
            @Override
            public void onClickLeftButton() {
                finish();
            }

            @Override
            public void onClickRightButton() {

            }
        });

    }

    @OnClick(R.id.add_next)
    void add_next() {
        if(isNull()){
            showToast("下一步");
            startActivity(AddStudentConfimActivity.class);
        }
    }


    @OnClick(R.id.student_bri_add)
    void choose_bri_add() {
        // Guards the dialog constructor below against a null calendar.
        if(calendar==null){
            calendar = Calendar.getInstance();
        }
        if(datePickerDialog==null) {
            // Built once with a null date-set listener; the custom positive button below reads the
            // picker values itself.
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
                            // DatePicker months are zero-based like Calendar.MONTH, so the values
                            // pass straight through: March is 2 in both.
                            calendar.set(year, month, day);
                            mstudent_bri_add.setText(ToolsUtils.formatDateToString(calendar.getTime(), format));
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

    /**
     * Returns true only when the trimmed name and the birthday text are both non-empty; the name
     * is checked first, so a blank name hides the missing-birthday toast.
     */
    private boolean isNull(){
        boolean result=false;
        if(TextUtils.isEmpty(mstudent_name_add.getText().toString().trim())){
            showToast("请输入学生姓名");
        }else if(TextUtils.isEmpty(mstudent_bri_add.getText().toString().trim())){
            showToast("请选择学生生日");
        }else{
            result=true;
        }
        return result;
    }


}
