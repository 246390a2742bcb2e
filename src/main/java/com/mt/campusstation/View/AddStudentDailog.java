/*
 * Dialog with four text fields for the class, the student name, student_bri and student_sex,
 * filled through setters, plus cancel and OK buttons wired by click annotations. Cancel closes the
 * dialog, and OK forwards to a listener of CustomTypeDialog's listener type.
 */
package com.mt.campusstation.View;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mt.campusstation.R;

public class AddStudentDailog extends LocalDialog {
    private CustomTypeDialog.OnDialogClickListener dialogClickListener;
    @BindView(R.id.class_name)
    TextView mclass_name;
    @BindView(R.id.student_name)
    TextView mstudent_name;
    @BindView(R.id.student_bri)
    TextView mstudent_bri;
    @BindView(R.id.student_sex)
    TextView mstudent_sex;

    public AddStudentDailog(Context context) {
        super(context);
    }


    @Override
    public int getdialogLayoutId() {
        return R.layout.layout_addstudent;
    }


    /**
     * The cancel button only dismisses the dialog and never notifies the listener.
     */
    @OnClick(R.id.btn_cancle)
    void btn_cancle() {
        dismiss();
    }


    /**
     * Only notifies the listener, if one is set; the dialog does not dismiss itself here.
     */
    @OnClick(R.id.btn_ok)
    void btn_ok() {
        if (dialogClickListener != null) {
            dialogClickListener.onCustomDialogOKClick();
        }
    }

    public void setOnDialogClickListener(CustomTypeDialog.OnDialogClickListener clickListener) {
        this.dialogClickListener = clickListener;
    }

    /**
     * Each setter writes straight into a bound view, so the setters must only be called after
     * binding, while the fields are non-null, or they throw NullPointerException.
     */
    public void setClassName(String className) {
        mclass_name.setText(className);
    }

    public void setStudentName(String student_name) {
        mstudent_name.setText(student_name);
    }

    public void setStudentBri(String student_bri) {
        mstudent_bri.setText(student_bri);
    }

    public void setStudentSex(String student_sex) {
        mstudent_sex.setText(student_sex);
    }


    public interface OnDialogClickListener {
        void onCustomDialogOKClick();

        void onCustomDialogCancelClick();
    }
}
