/*
 * Builds a homework-publishing form and sends it to the server once for every selected class. The
 * user picks a subject from a popup, ticks classes in a three-column grid with a select-all box,
 * adds up to four photos, writes a message, and sets an estimated time and a due date. The list
 * `path` is shared by the photo grid adapter, the picker result, `submitWork` and the presenter
 * callbacks, and it uses the marker "0" for the add-photo tile. Each send refills the static
 * `Constants.map`, turns it into a JSON body and passes it to `SubmitWorkPresenter`, which reports
 * back through the `SubmitWorkView` callbacks below.
 */
package com.mt.campusstation.ui.activity.work;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.stetho.common.LogUtil;
import com.mt.campusstation.AppUtils;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.ClassData;
import com.mt.campusstation.bean.ClassEntity;
import com.mt.campusstation.bean.ClassItemBean;
import com.mt.campusstation.bean.SubjectBean;
import com.mt.campusstation.bean.SubmitReturnBean;
import com.mt.campusstation.mvp.presenter.work.SubmitWorkPresenter;
import com.mt.campusstation.mvp.view.SubmitWorkView;
import com.mt.campusstation.ui.adapter.MyRecyclerAdapter;
import com.mt.campusstation.ui.adapter.Padapter;
import com.mt.campusstation.ui.mview.MyGridView;
import com.mt.campusstation.utils.JavaBase64;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.ToolsUtils;
import com.mt.campusstation.utils.weight.NestListView;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SubmitWorkActivity extends BaseActivity implements View.OnClickListener, TopBarViewWithLayout.onTopBarClickListener, SubmitWorkView {

    private TopBarViewWithLayout course_top;
    private GAdapter adapter;
    private ScrollView mScrollView;
    private MyGridView mGridView;
    private TextView mTv_liu_biao;
    private PopupWindow mPop;
    private CheckBox mCheckBox;
    private RecyclerView mRecyclerView;
    private TextView mTv_time;
    private LinearLayout linear_main;
    private LinearLayout linear_work;
    private TextView mTv_subject;
    private EditText mEdit_liu;
    private EditText mEdit_hour, mEdit_min;
    private Button mBtn_left, mBtn_right;
    private MyRecyclerAdapter myRecyclerAdapter;

    private SubmitWorkPresenter submitWorkPresenter;
    private int aa = 1;

    private ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity mDataEntity;
    /**
     * Class chips for the current subject; rebuilt when the subject changes, and each entry's
     * isTrue flag is the selection read when publishing.
     */
    private List<ClassItemBean> mClassItemBeanList = new ArrayList<>();
    /**
     * Besides image paths, holds the marker "0" for the add-photo tile, always placed last and
     * re-added whenever fewer than four images are held.
     */
    private ArrayList<String> path = new ArrayList<>();//存储图片的集合
    private TextView mTv_num;
    /**
     * Scratch list of selected class IDs, refilled on every publish tap.
     */
    private List<String> classIdList = new ArrayList<>();
    File outFile = null;
    private int isShowKeyBoard = 0;
    private InputMethodManager imm;//软件盘管理
    private List<ClassData> classList;
    /**
     * Subject ID sent with every request; starts from the first class entry and is changed from
     * the subject popup.
     */
    private String schoolSubjectID = null;
    private String format = "yyyy-MM-dd HH:mm";//格式化字符串
    private DatePickerDialog datePickerDialog;
    Calendar calendar;
    int year;
    int month;
    int day;
    int hour;
    int min;
    int isSuccess = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_work);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        submitWorkPresenter = new SubmitWorkPresenter(this, this);
        // Seeds the photo grid with only the add-photo tile.
        if (!path.contains("0")){
            path.add("0");
        }
        Calendar calendar = Calendar.getInstance();
         year = calendar.get(Calendar.YEAR);
         month = calendar.get(Calendar.MONTH);
         day = calendar.get(Calendar.DAY_OF_MONTH);
         hour = calendar.get(Calendar.HOUR_OF_DAY);
         min = calendar.get(Calendar.MINUTE);

        course_top = (TopBarViewWithLayout) findViewById(R.id.course_top);
        course_top.setLeftImageRecource(R.drawable.back_icon);//设置左边的图片
        course_top.setOnTopBarClickListener(this);
        mEdit_min = (EditText) findViewById(R.id.edit_min);
        mEdit_hour = (EditText) findViewById(R.id.edit_hour);
        mGridView = (MyGridView) findViewById(R.id.img_gridview);
        mTv_liu_biao = (TextView) findViewById(R.id.tv_liu_biao);
        mScrollView = (ScrollView) findViewById(R.id.scrollview);
        mCheckBox = (CheckBox) findViewById(R.id.cb_select_class);
        linear_main = (LinearLayout) findViewById(R.id.linear_main);
        linear_work = (LinearLayout) findViewById(R.id.linear_work);
        mTv_subject = (TextView) findViewById(R.id.tv_select_subject);
        mRecyclerView = (RecyclerView) findViewById(R.id.rl_select_class);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        linear_main.setOnClickListener(this);
        mTv_time = (TextView) findViewById(R.id.tv_select_time);
        mTv_time.setOnClickListener(this);
        mBtn_left = (Button) findViewById(R.id.btn_left);
        mBtn_left.setOnClickListener(this);
        mBtn_right = (Button) findViewById(R.id.btn_right);
        mBtn_right.setOnClickListener(this);
        mTv_num = (TextView) findViewById(R.id.tv_num);
        mEdit_liu = (EditText) findViewById(R.id.edit_liu);
        adapter = new GAdapter();
        mGridView.setAdapter(adapter);
        initSumbectWork();
        mTv_subject.setOnClickListener(this);
        // Returning false lets the EditText still handle the touch normally (focus, cursor) after
        // the flag is set.
        mEdit_liu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                isShowKeyBoard = 1;
                return false;
            }
        });
        mEdit_liu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Display only: the count is the current text length, e.g. 12 typed characters
                // show "12/1000".
                mTv_num.setText(s.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initSumbectWork() {
        linear_work.setVisibility(View.VISIBLE);
        mBtn_left.setText("发布作业");
        mBtn_right.setText("无作业");
        mEdit_liu.setHint("请家长督促小孩按时完成作业。");
        mTv_liu_biao.setText("给家长留言");
        // Expects the intent extra "class" to carry a non-empty List of ClassData; entry 0 chooses
        // the initial subject.
        classList = (List<ClassData>) getIntent().getSerializableExtra("class");
        //默认显示第一个科目
        mTv_subject.setText(classList.get(0).getSubjectName());
        schoolSubjectID = classList.get(0).getSchoolSubjectID();
        mClassItemBeanList.clear();
        // Keeps only classes of the chosen subject, all unselected; the subject popup repeats this
        // same filter.
        for (int i = 0; i < classList.size(); i++) {
            if (classList.get(i).getSchoolSubjectID().equals(schoolSubjectID)) {
                ClassItemBean classItemBean = new ClassItemBean();
                classItemBean.setClassId(classList.get(i).getSchoolClassID());
                classItemBean.setClassName(classList.get(i).getClassName());
                classItemBean.setTrue(false);
                mClassItemBeanList.add(classItemBean);
            }

        }

        myRecyclerAdapter = new MyRecyclerAdapter(this, mClassItemBeanList);
        myRecyclerAdapter.setOnRvItemClick(new MyRecyclerAdapter.onRcItemClick() {
            @Override
            public void onRvItemClickListener(View v, int postition) {
                // Toggles the tapped class, then counts selections so the select-all box matches,
                // e.g. 3 of 3 ticked checks it, 2 of 3 unchecks it.
                ClassItemBean classItemBean = mClassItemBeanList.get(postition);
                classItemBean.setTrue(!classItemBean.isTrue());
                int select = 0;
                for (int i = 0; i < mClassItemBeanList.size(); i++) {
                    if (mClassItemBeanList.get(i).isTrue()) {
                        select++;
                    }
                }
                // setChecked fires the box's listener; checking it re-marks every class as
                // selected, which changes nothing here.
                if (mClassItemBeanList.size() == select) {
                    mCheckBox.setChecked(true);
                } else {
                    mCheckBox.setChecked(false);
                }
                myRecyclerAdapter.notifyDataSetChanged();
            }
        });
        // Lays the class chips out in three vertical columns.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(myRecyclerAdapter);

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < mClassItemBeanList.size(); i++) {
                        mClassItemBeanList.get(i).setTrue(true);
                    }
                } else {
                    // Unticking the box by hand clears every class. When a class tap unticks it,
                    // the other classes stay selected.
                    boolean allSelected = true;
                    for (int i = 0; i < mClassItemBeanList.size(); i++) {
                        if (!mClassItemBeanList.get(i).isTrue()) {
                            allSelected = false;
                        }
                    }
                    if (allSelected) {
                        for (int i = 0; i < mClassItemBeanList.size(); i++) {
                            mClassItemBeanList.get(i).setTrue(false);
                        }
                    }
                }
                myRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_main:
                // Tapping the background closes the soft keyboard opened by the message field.
                imm.hideSoftInputFromWindow(mEdit_liu.getWindowToken(), 0);
                break;
            case R.id.tv_select_subject:
                createPopuWindow(v);
                break;
            case R.id.tv_select_time:
                setTime();
                break;
            case R.id.btn_left:
                isSuccess = 0;
                classIdList.clear();
                // Gathers the IDs of the ticked classes in list order.
                for (int i = 0; i < mClassItemBeanList.size(); i++) {
                    if (mClassItemBeanList.get(i).isTrue()) {
                        classIdList.add(mClassItemBeanList.get(i).getClassId());
                    }

                }
                if (classIdList.size() > 0) {
                    for (int i = 0; i < classIdList.size(); i++) {
                        // One request per class; the loop index goes into the request tag. The map
                        // is rebuilt and serialized inside each call, so one class's values are
                        // finished before the next call clears them.
                        submitWork(classIdList.get(i), i);
                    }
                } else {
                    Toast.makeText(this, "请选择班级", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_right:
                finish();
                break;
        }
    }

    private void createPopuWindow(View v1) {

        // The popup and its subject list are built only on the first tap, from classList as it is
        // then, and reused afterwards.
        if (mPop == null) {

            View view = LayoutInflater.from(this).inflate(R.layout.popu_item1, null, false);
            NestListView listView = (NestListView) view.findViewById(R.id.popu_list1);
            final Padapter adapter = new Padapter(this, R.layout.poup_item_tv);
            List<String> list = new ArrayList<>();
            final ArrayList<SubjectBean> subjectBeanList = new ArrayList<>();
            for (int i = 0; i < classList.size(); i++) {
                // Subjects are deduplicated by name; the ID stored is the one from the first class
                // carrying that name.
                if (!list.contains(classList.get(i).getSubjectName())) {
                    list.add(classList.get(i).getSubjectName());
                    SubjectBean s = new SubjectBean();
                    s.setSubjectName(classList.get(i).getSubjectName());
                    s.setSchoolSubjectID(classList.get(i).getSchoolSubjectID());
                    subjectBeanList.add(s);
                }
            }
            adapter.addAll(subjectBeanList);
            listView.setAdapter(adapter);
            // The popup is as wide as the tapped subject view and as tall as its content.
            mPop = new PopupWindow(view, v1.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    mTv_subject.setText(subjectBeanList.get(position).getSubjectName());
                    schoolSubjectID = subjectBeanList.get(position).getSchoolSubjectID();
                    // Switching subject drops every earlier class selection and unticks the
                    // select-all box before the grid refreshes.
                    mClassItemBeanList.clear();
                    for (int i = 0; i < classList.size(); i++) {
                        if (classList.get(i).getSchoolSubjectID().equals(schoolSubjectID)) {
                            ClassItemBean classItemBean = new ClassItemBean();
                            classItemBean.setClassId(classList.get(i).getSchoolClassID());
                            classItemBean.setClassName(classList.get(i).getClassName());
                            classItemBean.setTrue(false);
                            mClassItemBeanList.add(classItemBean);
                        }

                    }
                    mCheckBox.setChecked(false);
                    myRecyclerAdapter.notifyDataSetChanged();
                    mPop.dismiss();
                }
            });
        }
        mPop.showAsDropDown(v1);
    }

    class GAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count includes the add-photo tile, so three images give four cells.
            return path.size();
        }

        @Override
        public Object getItem(int position) {
            return path.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            viewholder holder = null;
            if (convertView == null) {
                convertView = View.inflate(SubmitWorkActivity.this, R.layout.activity_submit_work_item, null);
                holder = new viewholder();
                holder.img = (ImageView) convertView.findViewById(R.id.img1);
                holder.img2 = (ImageView) convertView.findViewById(R.id.img2);
                convertView.setTag(holder);
            } else {
                holder = (viewholder) convertView.getTag();
            }
            // The marker cell shows the camera icon and hides the delete badge; real paths are
            // loaded center-cropped with the badge visible.
            if (path.get(position).trim().equals("0")) {
                holder.img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                Glide.with(SubmitWorkActivity.this).load(R.drawable.xiangji).into(holder.img);
                holder.img2.setVisibility(View.GONE);
            } else {
                holder.img2.setVisibility(View.VISIBLE);
                Glide.with(SubmitWorkActivity.this).load(path.get(position)).centerCrop().into(holder.img);
            }
            // Listeners are reattached on every bind so they capture the position of the row now
            // shown in this recycled view.
            holder.img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tile is removed by value, then the image by index, then the tile is
                    // re-added at the end; e.g. [a, b, "0"] with b deleted becomes [a, b], then
                    // [a], then [a, "0"].
                    path.remove("0");
                    path.remove(position);
                    if (!path.contains("0")) {
                        path.add("0");
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tile is removed so only real paths reach the chooser; the limit 4 and
                    // request code 1001 match the checks in onActivityResult.
                    path.remove("0");
                    AppUtils.chooseMorePic(SubmitWorkActivity.this, 4, 1001, path);


                }
            });
            return convertView;
        }

        class viewholder {
            ImageView img;
            ImageView img2;
        }
    }

    /**
     * 发布作业
     *
     * @param classid
     */
    private void submitWork(String classid, int position) {
        // The add tile must not be uploaded. If validation fails it is put back so the grid still
        // offers it. On the send path it is put back only if the server rejects the request.
        path.remove("0");
        // Rejects a request that has neither images nor message text.
        if (path.size() <= 0 && TextUtils.isEmpty(mEdit_liu.getText().toString())) {
            Toast.makeText(SubmitWorkActivity.this, "请填写发布作业的内容或图片！", Toast.LENGTH_SHORT).show();
            if (!path.contains("0")) {
                path.add("0");
            }

        } else {
            // Constants.map is static and shared, so it is cleared first to keep fields from the
            // previous class's request out of this one.
            Constants.map.clear();
            /**
             * 用户ID
             */
            Constants.map.put("uid", SharePrefenceUtils.readString(SubmitWorkActivity.this, "sp_user_info", "sp_uid"));
            /**
             * 预计用时 分钟
             */
            String hour = mEdit_hour.getText().toString();
            String min = mEdit_min.getText().toString();
            // Converts hours and minutes to total minutes, e.g. hour "1" and min "30" give 90,
            // hour alone "2" gives 120, and both empty send an empty string.
            if (TextUtils.isEmpty(min) && TextUtils.isEmpty(hour)) {
                Constants.map.put("predictTime", "");
            } else {
                int time = 0;
                if (!TextUtils.isEmpty(hour) && !TextUtils.isEmpty(min)) {
                    time = Integer.parseInt(hour) * 60 + Integer.parseInt(min);
                } else if (!TextUtils.isEmpty(hour) && TextUtils.isEmpty(min)) {
                    time = Integer.parseInt(hour) * 60;
                } else if (TextUtils.isEmpty(hour) && !TextUtils.isEmpty(min)) {
                    time = Integer.parseInt(min);
                }
                /**
                 * 预计用时
                 */
                Constants.map.put("predictTime", time + "");
            }
            /**
             * 班级ID
             */
            Constants.map.put("schoolClassID", classid);
            /**
             * 科目ID
             */
            Constants.map.put("schoolSubjectID", schoolSubjectID);
            /**
             * 作业类型
             */
            Constants.map.put("workType", "1");
            /**
             * 作业内容
             */
            Constants.map.put("WorkDetail", mEdit_liu.getText().toString());
            /**
             * 截止日期
             */
            Constants.map.put("endTime", mTv_time.getText().toString());
            if (path.size() > 0) {

                // Index i goes under imageData(i+1); index 8 and any later index all write the
                // same key, imageData9.
                for (int i = 0; i < path.size(); i++) {

                    if (i == 0) {
                        Constants.map.put("imageData1", sendGetBase64(path.get(i)));
                    } else if (i == 1) {
                        Constants.map.put("imageData2", sendGetBase64(path.get(i)));
                    } else if (i == 2) {
                        Constants.map.put("imageData3", sendGetBase64(path.get(i)));
                    } else if (i == 3) {
                        Constants.map.put("imageData4", sendGetBase64(path.get(i)));
                    } else if (i == 4) {
                        Constants.map.put("imageData5", sendGetBase64(path.get(i)));
                    } else if (i == 5) {
                        Constants.map.put("imageData6", sendGetBase64(path.get(i)));
                    } else if (i == 6) {
                        Constants.map.put("imageData7", sendGetBase64(path.get(i)));
                    } else if (i == 7) {
                        Constants.map.put("imageData8", sendGetBase64(path.get(i)));
                    } else {
                        Constants.map.put("imageData9", sendGetBase64(path.get(i)));
                    }
                }
            }
            // The map is turned into a JSON string now, so the body no longer depends on the map
            // once the next class clears it.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; " +
                    "charset=utf-8"), AppUtils.getJsonStr(Constants.map));
            // Tags run 21, 22, 23… for the first, second and third selected class.
            submitWorkPresenter.getSubmitWork(requestBody, 21 + position);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                // The chooser's result replaces the whole path list rather than appending to it.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                path.clear();
                path.addAll(pathList);
                // With 3 images picked the list becomes [p1, p2, p3, "0"]; with 4 it gets no add
                // tile.
                if (path.size() < 4) {
                    path.add("0");
                }
                adapter.notifyDataSetChanged();
            }
        }
        // A cancelled pick brings the add tile back, unless four images already fill the grid.
        if (requestCode == 1001 && path.size() < 4 && !path.contains("0")) {
            path.add("0");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 选择日期
     */
    private void setTime() {
        // Created once, so its hour and minute stay those of the first open and end up in the
        // "HH:mm" part of the text.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        if (datePickerDialog == null) {
            // No date listener is passed; the positive button below reads the picker itself, so
            // the date is applied only on that button.
            datePickerDialog = new DatePickerDialog(this,
                    null,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "完成", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    DatePicker datePicker = datePickerDialog.getDatePicker();

                    int year = datePicker.getYear();
                    int month = datePicker.getMonth();
                    int day = datePicker.getDayOfMonth();
                    // DatePicker and Calendar both count months from 0, so the month passes
                    // through unchanged; only the date fields are overwritten.
                    calendar.set(year, month, day);
                    mTv_time.setText(ToolsUtils.formatDateToString(calendar.getTime(), format));
                }
            });
            datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LogUtil.e("BUTTON_NEGATIVE~~");
                }
            });

        }

        datePickerDialog.show();
    }


    @Override
    public void onClickLeftButton() {
        SystemUtils.getInstance().finishActivity(SubmitWorkActivity.this);
    }

    @Override
    public void onClickRightButton() {

    }

    @Override
    public void showProgress(int requestTag) {
        // The request tag is ignored, so every request shows the same dialog.
        showProgressDialog();
    }

    @Override
    public void hideProgress(int requestTag) {
        dismissProgressDialog();
    }

    @Override
    public void loadDataSuccess(BaseOneModel<SubmitReturnBean> data, int requestTag) {
        // The first success closes the screen, whatever its tag, even while other class requests
        // are still pending.
        dismissProgressDialog();
        Toast.makeText(SubmitWorkActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
        finish();

    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        dismissProgressDialog();
        // Puts the add tile back that submitWork removed, unless four images fill the grid.
        if (path.size() < 4 && !path.contains("0")) {
            path.add("0");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        // Shows the server's message, then restores the add tile as in loadDataError.
        dismissProgressDialog();
        Toast.makeText(SubmitWorkActivity.this, message, Toast.LENGTH_SHORT).show();
        if (path.size() < 4 && !path.contains("0")) {
            path.add("0");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 图片转为Base64
     *
     * @param str 图片存储的路径
     * @return 图片转成的字符
     */
    private String sendGetBase64(String str) {
        // 第一步：获取资源，将资源转成byte[]

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decodes at a quarter of each side, e.g. 4000×3000 becomes 1000×750, one sixteenth of the
        // pixels.
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 4;
        byte[] bytesBmp = null;
        Bitmap bmp = null;
        String encode = "";
        if (!TextUtils.isEmpty(str)) {
            bmp = BitmapFactory.decodeFile(str, opts);
        }
        // Returns an empty string when the path is empty or the file cannot be decoded; the bitmap
        // is recycled once its bytes are taken.
        if (bmp != null) {
            bytesBmp = Bitmap2Bytes(bmp);
            encode = JavaBase64.encode(bytesBmp, 0, bytesBmp.length);
            if (bmp != null) {
                bmp.recycle();//释放内存
                System.gc();
            }
        }

        return encode;

    }

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Re-encodes as JPEG at quality 50 into memory; the returned bytes are what sendGetBase64
        // encodes.
        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);//SDK中compress函数对Bitmap有压缩
        return baos.toByteArray();
    }
}
