/*
 * Lists grade classes in a wheel by their full class name, using a layout whose time_monthday view
 * holds the text. Each call to getItemText also stores that entry's class id through setClassId.
 * getClassId therefore returns the id of whichever item's text was requested last, which follows
 * the order in which the wheel asks for items. The item count follows the list size at each call.
 */
package com.mt.campusstation.utils.weight.time.adapter;

import android.content.Context;
import android.util.Log;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.entity.GradeClassEntity;

import java.util.ArrayList;

/**
 * Wheel adapter showing grade classes.
 */
public class TETextWheelAdapter extends TEAbstractWheelTextAdapter {
    /**
     * The default max value
     */
    public static final int DEFAULT_MAX_VALUE = 9;

    // Values
    private static final int DEFAULT_MIN_VALUE = 0;

    // min value
    private int minValue;

    // max value
    private int maxValue;
    private String classId;
    // format
    private String format;
    /**
     * Held by reference as passed in, so later changes to the list show up in getItemsCount and
     * getItemText.
     */
    ArrayList<GradeClassEntity> gradeClassEntities;

    /**
     * Holds the id recorded by the most recent getItemText call; it is null until the first
     * lookup.
     */
    public String getClassId() {
        return classId;
    }


    public void setClassId(String classId) {
        this.classId = classId;

    }

    /**
     * Constructor
     *
     * @param context            the current context
     * @param gradeClassEntities the classes to show
     */
    public TETextWheelAdapter(Context context,
                              ArrayList<GradeClassEntity> gradeClassEntities) {
        super(context, R.layout.te_adapter_time_picker_data, 0);

        setItemTextResource(R.id.time_monthday);
        this.gradeClassEntities = gradeClassEntities;
    }

    @Override
    public CharSequence getItemText(int index) {
        // 动态获取view，设置数据显示
        Log.e("hcc", "gradeClassEntities.get(index).getFullClassName()-->>" + gradeClassEntities.get(index).getFullClassName());
        // Side effect on each lookup: it overwrites classId with this index's id before returning
        // the name.
        setClassId(gradeClassEntities.get(index).getSchoolClassID());
        return gradeClassEntities.get(index).getFullClassName();
    }

    @Override
    public int getItemsCount() {
        return gradeClassEntities.size();
    }

}
