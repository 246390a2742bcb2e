/*
 * Feeds MTCourseActivity's timetable matrix to a fixed-header table. Row 0 and column 0 of the
 * matrix are headers, so table row and column -1 stand for them, and every lookup reads
 * table.get(row+1).get(column+1). Row -1 uses the header layout (type 1) and shows day titles. All
 * other cells use the content layout (type 0). Every cell is 110 × 50 dp. Lesson cells react to
 * taps only when accountInfoDI is empty, that is, on the user's own timetable.
 */
package com.mt.campusstation.ui.activity.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mt.campusstation.R;
import com.mt.campusstation.bean.ClassEntity;

import java.util.ArrayList;
import java.util.List;

public class MatrixTableAdapter<T> extends BaseTableAdapter {
    /**
     * Converted to pixels in the constructor; at density 2.0 a cell is 220 px wide and 100 px
     * high.
     */
    private static final int WIDTH_DIP = 110;
    private static final int HEIGHT_DIP = 50;

    private final Context context;
    /**
     * setInformation keeps the caller's list itself, not a copy.
     */
    private List<List<ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity>> table = new ArrayList<>();
    /**
     * Public so that MTCourseActivity can compute its scroll offset from it.
     */
    public final int width;
    private final int height;
    String roletype = "";
    Activity mActivity;
    String accountInfoDI;

    public MatrixTableAdapter(Context context, List<List<ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity>> table, String roletype, String accountInfoDI) {
        this.context = context;
        this.roletype = roletype;
        mActivity = (Activity) context;
        this.accountInfoDI = accountInfoDI;
        final Resources r = context.getResources();
        width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, WIDTH_DIP,
                r.getDisplayMetrics()));
        height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEIGHT_DIP,
                r.getDisplayMetrics()));
        setInformation(table);
    }

    public void setInformation(List<List<ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity>> table) {
        this.table = table;
    }

    @Override
    public int getRowCount() {
        // Excludes the header row, e.g. 1 header row and 8 period rows give 8.
        return table.size() - 1;
    }

    @Override
    public int getColumnCount() {
        // Counted from the header row minus the corner cell, e.g. corner plus 7 days gives 7;
        // every period row needs at least that many cells.
        return table.get(0).size() - 1;
    }


    @Override
    public View getView(int row, final int column, View convertView, ViewGroup parent) {
        View view = null;
        // getItemViewType only returns 0 or 1, so one of the two branches always fills the view.
        switch (getItemViewType(row, column)) {
            case 0:
                view = getContentView(row, column, convertView);
                break;
            case 1:
                view = getHeadView(row, column, convertView);
                break;
        }
        return view;
    }

    /**
     * Used for all of row -1, including the corner at column -1, which shows the subject name of
     * MTCourseActivity's blank placeholder entity.
     */
    private View getHeadView(int row, int column, View convertView) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_rv_txt, null);
        }
        TextView zq = (TextView) convertView.findViewById(R.id.zq);
        zq.setText(table.get(row+1).get(column+1).getSubjectName());
        return convertView;
    }

    private View getContentView(final int row, final int column, View convertView) {

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_rv_number, null);
        }
        TextView tv_class = (TextView) convertView.findViewById(R.id.tv_class);
        TextView tv_teacher = ((TextView) convertView.findViewById(R.id.tv_teacher));
        ImageView img_jb = (ImageView) convertView.findViewById(R.id.img_jb);
        // The period column gets black text and no mark, and taps on it do nothing. Lesson cells
        // are grey.
        if (column == -1) {
            img_jb.setVisibility(View.GONE);
            tv_class.setTextColor(Color.parseColor("#000000"));
            tv_teacher.setTextColor(Color.parseColor("#000000"));
            tv_class.setText(table.get(row+1).get(column+1).getSubjectName());
            // For the period column this second line shows the period time, which MTCourseActivity
            // stored with setTeacherName.
            tv_teacher.setText(table.get(row+1).get(column+1).getTeacherName());
        } else {
            tv_class.setTextColor(Color.parseColor("#999999"));
            tv_teacher.setTextColor(Color.parseColor("#999999"));
            tv_class.setText(table.get(row+1).get(column+1).getSubjectName());
            // Lesson cells show the class name on the second line instead.
            tv_teacher.setText(table.get(row+1).get(column+1).getClassName());
            // The mark is hidden only when isPrepare is exactly "0"; any other value shows it.
            img_jb.setVisibility(table.get(row+1).get(column+1).getIsPrepare().equals("0") ? View.GONE : View.VISIBLE);
        }
        // A new listener is set on each bind, so a recycled view acts on the row and column it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (column != -1) {
                    ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity mDataEntity = table.get(row+1).get(column+1);
                    // Taps do nothing while another teacher's timetable is shown.
                    if (TextUtils.isEmpty(accountInfoDI)) {
                        // An unprepared lesson with a detail id opens SubmitLessonsActivity
                        // (request code 8), and the timetable screen is then finished. A prepared
                        // lesson opens SubjectInfoActivity on top of the timetable.
                        if (mDataEntity.getIsPrepare().equals("0")) {
                            if (!TextUtils.isEmpty(mDataEntity.getSchoolCoursetableDetailID())) {
                                Intent in = new Intent(context, SubmitLessonsActivity.class);
                                in.putExtra("type", 0);
                                in.putExtra("data", mDataEntity);
                                mActivity.startActivityForResult(in, 8);
                                mActivity.finish();
                            }
                        } else {
                            Intent in = new Intent(context, SubjectInfoActivity.class);
                            in.putExtra("data", mDataEntity);
                            in.putExtra("type", 0);
                            context.startActivity(in);
                        }
                    }
                }
            }
        });
        return convertView;
    }

    @Override
    public int getHeight(int row) {
        return height;
    }

    @Override
    public int getWidth(int column) {
        return width;
    }

    @Override
    public int getItemViewType(int row, int column) {
        int position = 0;
        // Only the top header row gets the header layout; the period column stays type 0 and is
        // styled inside getContentView.
        if (row == -1) {
            position = 1;
        }
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getBackgroundResource(int row, int column) {
        return 0;
    }
}
