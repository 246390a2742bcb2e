/*
 * Loads an existing homework entry by its id into an edit form, lets the teacher change the
 * message, due date, expected time and up to four photos, and posts the update. The flow runs from
 * onCreate through initView, which builds the class list from the "class" extra and calls
 * requestData; the detail comes back through this activity's GetWorkView callbacks.
 * loadDataSuccess fills the fields and starts MyAsyncTask, which downloads the photos into cache
 * files and then replaces the path list. That list is shared by GAdapter, the picker result,
 * deletion and submitWork, and a "0" entry kept at its end draws the camera tile. Both requests
 * build their parameters in the shared Constants.map, clearing it first.
 */
package com.mt.campusstation.ui.activity.work;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.mt.campusstation.bean.WorkDetailBean;
import com.mt.campusstation.mvp.presenter.work.GetWorkPresenter;
import com.mt.campusstation.mvp.presenter.work.UpWorkPresenter;
import com.mt.campusstation.mvp.view.GetWorkView;
import com.mt.campusstation.mvp.view.SubmitLessonsView;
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
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 作业修改
 */

public class UpdateWorkActivity extends BaseActivity implements View.OnClickListener, TopBarViewWithLayout.onTopBarClickListener ,GetWorkView {
    private TopBarViewWithLayout course_top;
    private MyGridView mGridView;
    private EditText mEdit_liu;
    private TextView mTv_num;
    private Button mBtn_left;
    private Button mBtn_right;
    private EditText mEdit_min;
    private EditText mEdit_hour;
    private int aa = 1;
    private RecyclerView mRecyclerView;
    private List<ClassItemBean> mClassItemBeanList = new ArrayList<>();
    /**
     * Local file paths of the photos in grid order, plus a trailing "0" entry that GAdapter draws
     * as the camera tile; every place that adds "0" appends it after the photos, so it is always
     * last.
     */
    private ArrayList<String> path = new ArrayList<>();
    private GAdapter adapter;
    private List<String> classIdList = new ArrayList<>();
    private CheckBox mCheckBox;
    /**
     * True only while the item-click handler sets the select-all box, so that the box's own
     * listener does not then overwrite every class's selection.
     */
    private boolean mSyncingCheckBox = false;
    
    File outFile = null;
    private LinearLayout linear_main;
    /**
     * Set to 1 when the message field is touched; nothing in this class reads it back.
     */
    private int isShowKeyBoard = 0;
    Calendar calendar;
    private DatePickerDialog datePickerDialog;
    private TextView mTv_time;
    
    String schoolWorkID = "";
    /**
     * Class and subject pairs from the "class" extra; the class grid and the subject popup are
     * both rebuilt from this list.
     */
    private List<ClassData> classList;
    private UpWorkPresenter upWorkPresenter;
    /**
     * Cache file path of the photo MyAsyncTask is currently writing; it is overwritten for each
     * download.
     */
    String imgPath;
    int year;
    int month;
    int day;
    private MyRecyclerAdapter myRecyclerAdapter;
    private LinearLayout linear_work;
    private TextView mTv_liu_biao;
    /**
     * Subject whose classes are listed in the grid; set from the first class entry, then by the
     * subject popup.
     */
    private String schoolSubjectID=null;
    private InputMethodManager imm;
    private TextView mTv_subject;
    int hour;
    int min;
    private PopupWindow mPop;
    /**
     * Pattern used for the due-date text, so a picked date keeps the hour and minute of the
     * calendar it was set on.
     */
    private String format = "yyyy-MM-dd HH:mm";
    private String dateTime="";//选择时间
    private ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity mDataEntity;
    private GetWorkPresenter getWorkPresenter;
    private ScrollView mScrollView;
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
        getWorkPresenter = new GetWorkPresenter(this, this);

        // The camera tile is added before any data arrives, so the grid offers adding a photo even
        // if the detail request fails.
        if (!path.contains("0")){
            path.add("0");
        }


        // This local calendar shadows the field of the same name; it only seeds the year, month,
        // day, hour and minute fields, and setTime creates its own.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(calendar.YEAR);
        month = calendar.get(calendar.MONTH);
        day = calendar.get(calendar.DATE);

        hour = calendar.get(Calendar.HOUR_OF_DAY);
        min = calendar.get(Calendar.MINUTE);
        course_top = (TopBarViewWithLayout) findViewById(R.id.course_top);
        course_top.setTvTitle("作业修改");
        course_top.setLeftImageRecource(R.drawable.back_icon);
        course_top.setOnTopBarClickListener(this);

        mEdit_min= (EditText) findViewById(R.id.edit_min);
        mEdit_hour= (EditText) findViewById(R.id.edit_hour);
        mGridView = (MyGridView) findViewById(R.id.img_gridview);
        mTv_liu_biao = (TextView) findViewById(R.id.tv_liu_biao);
        mScrollView = (ScrollView) findViewById(R.id.scrollview);
        mCheckBox= (CheckBox) findViewById(R.id.cb_select_class);

        linear_main= (LinearLayout) findViewById(R.id.linear_main);
        linear_work= (LinearLayout) findViewById(R.id.linear_work);
        mTv_subject= (TextView) findViewById(R.id.tv_select_subject);

        mRecyclerView= (RecyclerView) findViewById(R.id.rl_select_class);
        imm= (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);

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

        mEdit_liu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isShowKeyBoard = 1;
                return false;
            }
        });
        mEdit_liu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                // Only shows the count against 1000, for example "12/1000"; the watcher does not
                // stop longer text.
                mTv_num.setText(s.length() + "/" + "1000" );
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //CheckBox默认的样式修改
        mCheckBox.setEnabled(false);
        // Class and subject are fixed for an existing entry, so both controls are disabled; the
        // transparent ColorDrawable(0) hides the box's check mark.
        mTv_subject.setEnabled(false);
        mCheckBox.setButtonDrawable(new ColorDrawable(0));
        //获取传递过来的数据

        schoolWorkID = getIntent().getStringExtra("schoolworkId");
        // The names from "classData" overwrite the subject text initSumbectWork set from the first
        // "class" entry, so initSumbectWork has to run before this.
        ClassData dataBean= (ClassData) getIntent().getSerializableExtra("classData");

        mCheckBox.setText(dataBean.getClassName());
        mTv_subject.setText(dataBean.getSubjectName());

//        获取作业数据
        requestData(schoolWorkID);
    }

    /**
     * Clears the shared map before filling it, so no parameter from an earlier request is sent
     * along; tag 24 marks the detail request, and the result arrives in loadDataSuccess,
     * loadDataError or loadDataFailure below.
     */
    private void requestData(String id) {
        Constants.map.clear();
        Constants.map.put("action", "getSchoolWorkDetail");
        Constants.map.put("uid", SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid"));
        Constants.map.put("schoolWorkInfoID", id);
        getWorkPresenter.getGetWorkData(Constants.map, 24);

    }

    /**
     * Relabels the shared layout for homework and lists, unselected, every class whose subject id
     * matches the first "class" entry; the extra must hold at least one entry, since index 0 is
     * read directly.
     */
    private void initSumbectWork() {
        linear_work.setVisibility(View.VISIBLE);
        mBtn_left.setText("发布作业");
        mBtn_right.setText("无作业");
        mEdit_liu.setHint("请家长督促小孩按时完成作业。");
        mTv_liu_biao.setText("给家长留言");

        classList = (List<ClassData>) getIntent().getSerializableExtra("class");

        mTv_subject.setText(classList.get(0).getSubjectName());
        schoolSubjectID = classList.get(0).getSchoolSubjectID();
        mClassItemBeanList.clear();
        for (int i = 0; i < classList.size(); i++) {
            if (classList.get(i).getSchoolSubjectID().equals(schoolSubjectID)) {
                ClassItemBean bean=new ClassItemBean();
                bean.setClassId(classList.get(i).getSchoolClassID());
                bean.setClassName(classList.get(i).getClassName());
                bean.setTrue(false);
                mClassItemBeanList.add(bean);
            }

        }

        myRecyclerAdapter = new MyRecyclerAdapter(UpdateWorkActivity.this, mClassItemBeanList);
        // A tap toggles one class, then recounts the selections. For example, with three classes
        // and two selected, the box stays unchecked; selecting the third makes the count 3 equal
        // the size 3, so the box is checked.
        myRecyclerAdapter.setOnRvItemClick(new MyRecyclerAdapter.onRcItemClick() {
            @Override
            public void onRvItemClickListener(View childView, int postition) {
                ClassItemBean classItemBean = mClassItemBeanList.get(postition);
                classItemBean.setTrue(!classItemBean.isTrue());

                int select = 0;
                for (int i=0;i<mClassItemBeanList.size();i++){
                    if (mClassItemBeanList.get(i).isTrue()){
                        select++;
                    }
                }
                // The select-all box is checked only when every listed class is selected. The box
                // is changed here without its listener below setting every class to the box's
                // state.
                mSyncingCheckBox = true;
                if (mClassItemBeanList.size()==select){
                    mCheckBox.setChecked(true);
                }else {
                    mCheckBox.setChecked(false);
                }
                mSyncingCheckBox = false;
                myRecyclerAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(myRecyclerAdapter);
        // A user change of the box selects or clears every listed class at once; changes made by
        // the item handler return early.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mSyncingCheckBox) {
                    return;
                }
                if (isChecked){
                    for (int i=0;i<mClassItemBeanList.size();i++){
                        mClassItemBeanList.get(i).setTrue(true);
                    }
                }else {
                    for (int i=0;i<mClassItemBeanList.size();i++){
                        mClassItemBeanList.get(i).setTrue(false);
                    }
                }
                myRecyclerAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_subject:
                createPopuWindow(view);

                break;
            case R.id.linear_main:
                imm.hideSoftInputFromWindow(mEdit_liu.getWindowToken(), 0); //强制隐藏键盘
                break;
            case R.id.tv_select_time:
                setTime();
                break;
            case R.id.btn_left:
                submitWork();
                break;
            case R.id.btn_right:
                // Leaves without saving anything.
                finish();


        }
    }

    /**
     * The popup is built once and cached in mPop, so later taps reuse the first subject list.
     * Subjects are deduplicated by name, so when two ids share a name only the first id is
     * offered. Picking a subject rebuilds the class items for its id, all unselected, and then
     * closes the popup.
     */
    private void createPopuWindow(View view) {
        if (mPop == null) {
            View view1 = LayoutInflater.from(this).inflate(R.layout.popu_item1, null);
            NestListView listView = (NestListView) view1.findViewById(R.id.popu_list1);
            Padapter adapter=new Padapter(UpdateWorkActivity.this,R.layout.poup_item_tv);
            List<String> list=new ArrayList<>();
            final ArrayList<SubjectBean> subjectBeanList = new ArrayList<>();
            for (int i=0;i<classList.size();i++){
                if (!list.contains(classList.get(i).getSubjectName())){
                    list.add(classList.get(i).getSubjectName());
                   SubjectBean s=new SubjectBean();
                    s.setSubjectName(classList.get(i).getSubjectName());
                    s.setSchoolSubjectID(classList.get(i).getSchoolSubjectID());
                    subjectBeanList.add(s);
                }
            }
            adapter.addAll(subjectBeanList);
            listView.setAdapter(adapter);
            // The popup is as wide as the anchor view and as tall as its content; passing true
            // makes it focusable, so a tap outside it dismisses it.
            mPop = new PopupWindow(view1, view.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mTv_subject.setText(subjectBeanList.get(position).getSubjectName());
                        schoolSubjectID=subjectBeanList.get(position).getSchoolSubjectID();
                    mClassItemBeanList.clear();
                    for (int i = 0; i < classList.size(); i++) {
                        if (classList.get(i).getSchoolSubjectID().equals(schoolSubjectID)) {
                            ClassItemBean bean=new ClassItemBean();
                            bean.setClassId(classList.get(i).getSchoolClassID());
                            bean.setClassName(classList.get(i).getClassName());
                            bean.setTrue(false);
                            mClassItemBeanList.add(bean);
                        }
                    }
                    myRecyclerAdapter.notifyDataSetChanged();
                    mPop.dismiss();
                }
            });






        }

        mPop.showAsDropDown(view);

    }


    private void submitWork() {
        // The tile is removed before counting so that only real photos count. If validation or the
        // update request fails it is put back so the grid still offers adding a photo.
        path.remove("0");
        // At least one photo or some message text is required; otherwise a toast is shown, the
        // tile comes back and nothing is sent.
        if (path.size() <= 0 && TextUtils.isEmpty(mEdit_liu.getText().toString())) {
            Toast.makeText(this, "请填写发布作业的内容或图片！", Toast.LENGTH_SHORT).show();
            if (!path.contains("0")){
                path.add("0");
            }
        } else {

            Constants.map.clear();

            Constants.map.put("uid", SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid"));

            String hourdata = mEdit_hour.getText().toString();
            String mindata = mEdit_min.getText().toString();
            // The expected time is sent in minutes and left empty only when both fields are blank.
            // For example, hour "1" and minute "35" give 95, hour "2" alone gives 120, and minute
            // "40" alone gives 40.
            if (TextUtils.isEmpty(mindata) && TextUtils.isEmpty(hourdata)) {
                Constants.map.put("predictTime", "");
            } else {
                int num = 0;
                if (!TextUtils.isEmpty(hourdata) && !TextUtils.isEmpty(mindata)) {
                    num = Integer.parseInt(hourdata) * 60 + Integer.parseInt(mindata);
                } else if (!TextUtils.isEmpty(hourdata) && TextUtils.isEmpty(mindata)) {
                    num = Integer.parseInt(hourdata) * 60;
                } else if (TextUtils.isEmpty(hourdata) && !TextUtils.isEmpty(mindata)) {
                    num = Integer.parseInt(mindata);
                }
                Constants.map.put("predictTime", num + "");
            }

            Constants.map.put("schoolWorkInfoID", schoolWorkID);
            Constants.map.put("workType", "1");
                Constants.map.put("WorkDetail", mEdit_liu.getText().toString());
                    // The due date is read from the label, which holds either the value loaded
                    // from the server or the date last picked in setTime.
                    Constants.map.put("endTime", mTv_time.getText().toString());



            // Photos are encoded in list order as imageData1 to imageData8; every index from 8
            // upward writes imageData9, so each later photo replaces the one before under that
            // key.
            if (path.size() > 0) {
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





            // A new presenter is created for each submit. Success closes the activity and shows
            // the server's text, so the tile is not restored; error and failure restore it,
            // because the photo list was stripped of it above.
            upWorkPresenter = new UpWorkPresenter(new SubmitLessonsView() {
                @Override
                public void showProgress(int requestTag) {
                    showProgressDialog();
                }

                @Override
                public void hideProgress(int requestTag) {

                }

                @Override
                public void loadDataSuccess(BaseOneModel<SubmitReturnBean> data, int requestTag) {
                    dismissProgressDialog();
                    SystemUtils.getInstance().finishActivity(UpdateWorkActivity.this);
                    Toast.makeText(UpdateWorkActivity.this, data.getStext(), Toast.LENGTH_SHORT).show();

                }

                @Override
                public void loadDataError(Throwable e, int requestTag) {
                    dismissProgressDialog();
                    restoreAddTile();
                    Toast.makeText(UpdateWorkActivity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void loadDataFailure(String code, String message, int requestTag) {
                    dismissProgressDialog();
                    restoreAddTile();
                    Toast.makeText(UpdateWorkActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }, this);


            // The whole map is serialized to JSON and sent with a UTF-8 JSON content type under
            // request tag 21.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), AppUtils.getJsonStr(Constants.map));
            upWorkPresenter.getUpWork(requestBody, 21);
        }



    }



    /**
     * Re-adds the camera tile only while fewer than four photos are listed, so a full grid of four
     * shows no add cell; it then redraws the grid.
     */
    private void restoreAddTile() {
        if (path.size()<4&&!path.contains("0")){
            path.add("0");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Closes a stream that may be null and ignores any IOException, so cleanup in a finally block
     * cannot throw.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    List<String> strings = data.getStringArrayListExtra("select_result");
                    path.clear();
                    path.addAll(strings);
                    if (path.size()<4){
                        path.add("0");
                    }
                    adapter.notifyDataSetChanged();

                }
            }

        }

    }

    /**
     * The calendar and dialog are created once and then reused, so the dialog reopens on the last
     * picked date. The dialog gets no date listener; the "完成" button reads the picker instead.
     * Because calendar.set changes only the year, month and day, the formatted text keeps the hour
     * and minute from when the calendar was created: picking 5 March on a calendar created at
     * 14:30 gives "yyyy-MM-dd 14:30".
     */
    private void setTime() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this, null, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "完成", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    int year = datePicker.getYear();
                    int month = datePicker.getMonth();
                    int day = datePicker.getDayOfMonth();

                    calendar.set(year, month, day);

                    mTv_time.setText(ToolsUtils.formatDateToString(calendar.getTime(), format));
                    dateTime=ToolsUtils.formatDateToString(calendar.getTime(), format);

                }
            });
            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling only logs; the label and dateTime keep their values.
                    LogUtil.e("BUTTON_NEGATIVE~~");
                }
            });
        }
        datePickerDialog.show();
    }

    @Override
    public void onClickLeftButton() {
        // Closes the activity through SystemUtils without saving.
        SystemUtils.getInstance().finishActivity(this);

    }

    @Override
    public void onClickRightButton() {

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
    public void loadDataSuccess(BaseOneModel<WorkDetailBean> data, int requestTag) {
        dismissProgressDialog();

        if (!path.contains("0")){
            path.add("0");
        }
        if (null!=data&&null!=data.getData()){
            if (!data.getStatus()) {
                Toast.makeText(UpdateWorkActivity.this, data.getStext(), Toast.LENGTH_SHORT).show();
            }else {
                WorkDetailBean dataBean = data.getData();

                WorkDetailBean.WorkDataBean workDataBean = dataBean.getWorkData();

                mEdit_liu.setText(workDataBean.getWorkDetail());
                mTv_time.setText(workDataBean.getEndTime());
                int hour;
                int min;
                // An empty expected time counts as 0 minutes. For example, 95 fills hour 1 and
                // minute 35, and a zero part leaves its field blank, so 60 shows only hour 1.
                String predictTime=TextUtils.isEmpty(workDataBean.getPredictTime())?"0":workDataBean.getPredictTime();
                hour=Integer.parseInt(predictTime)/60;
                min=Integer.parseInt(predictTime)%60;
                mEdit_hour.setText(hour==0?"":hour+"");
                mEdit_min.setText(min==0?"":min+"");

                if (workDataBean.getWorkPhoto().size() > 0) {
                    List<String>list=new ArrayList<>();
                    for (int i=0;i<workDataBean.getWorkPhoto().size();i++){
                        list.add("http://api.school.example"+workDataBean.getWorkPhoto().get(i).getWorkImage());
                    }

                    new MyAsyncTask().execute(list);

                }
            }
        }else{
            // Reached when the response or its data is null; shows the server's text.
            Toast.makeText(UpdateWorkActivity.this, data.getStext(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        dismissProgressDialog();

    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {

        dismissProgressDialog();
        Toast.makeText(UpdateWorkActivity.this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Draws one grid cell for each entry of path, in the same order, so positions match list
     * indexes.
     */
    class GAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return path.size();
        }

        @Override
        public Object getItem(int postion) {
            return path.get(postion);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = View.inflate(UpdateWorkActivity.this, R.layout.activity_submit_work_item, null);
                holder = new ViewHolder();
                holder.img = (ImageView) view.findViewById(R.id.img1);
                holder.img2 = (ImageView) view.findViewById(R.id.img2);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            Log.e("hcc","path-->>>>"+path.get(position));
            // The "0" entry shows the camera icon without the delete badge; any other entry is a
            // file path that Glide loads center-cropped, with the badge shown.
            if (path.get(position).trim().equals("0")){
                holder.img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                Glide.with(UpdateWorkActivity.this).load(R.drawable.xiangji).into(holder.img);
                holder.img2.setVisibility(View.GONE);
            }else {
                holder.img2.setVisibility(View.VISIBLE);
                Glide.with(UpdateWorkActivity.this).load(path.get(position)).centerCrop().into(holder.img);
            }





            // The tile is removed before the photo at this position. Since the tile is always
            // last, this does not shift the photo indexes; it is then appended again at the end.
            holder.img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    path.remove("0");

                    path.remove(position);
                    if (!path.contains("0")){
                        path.add("0");
                    }
                    adapter.notifyDataSetChanged();
                }
            });

            // Tapping any cell, the tile or a photo, opens the picker with at most 4 images and
            // request code 1001.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker receives only real photo paths as its current selection, so a
                    // cancelled pick leaves the list and its tile as they were.
                    ArrayList<String> selected = new ArrayList<>(path);
                    selected.remove("0");

                    AppUtils.chooseMorePic(UpdateWorkActivity.this,4,1001,selected);

                }
            });




            return view;
        }

        /**
         * img shows the photo or camera icon; img2 is the delete badge.
         */
        class ViewHolder {
            ImageView img, img2;
        }
    }

    /**
     * Decodes the file in two passes: the first reads only its size, then it decodes again at the
     * sample size for about 480 by 800. The bitmap is re-encoded as JPEG at quality 100 and Base64
     * text is returned. An empty path or an undecodable file returns "".
     */
    private String sendGetBase64(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);

        opts.inSampleSize = calculateInSampleSize(opts, 480, 800);

        opts.inJustDecodeBounds = false;

        Bitmap bitmap = null;
        String data="";
        if (!TextUtils.isEmpty(path)) {
            bitmap = BitmapFactory.decodeFile(path, opts);
        }
        if (bitmap != null) {
            byte[] bm = Bitmap2Bytes(bitmap);
            data = JavaBase64.encode(bm, 0, bm.length);
            if (bitmap != null) {
                bitmap.recycle();
                System.gc();
            }
        }
        return data;
    }

    /**
     * Finds a sample factor near the ratio of actual to requested size, taking the smaller of the
     * two axis ratios. For example, a 1080 by 1920 image against 480 by 800 gives round(2.25)=2
     * and round(2.4)=2, so 2; a 1000 by 3000 image gives round(2.08)=2 and round(3.75)=4, so 2. An
     * image within the bounds keeps 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);

            final int widthRatio = Math.round((float) width / (float) reqWidth);
            if (heightRatio < widthRatio)
                inSampleSize = heightRatio;
            else
                inSampleSize = widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Compresses the whole bitmap as JPEG at quality 100 into memory and returns the bytes.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }



    /**
     * Downloads each photo URL to a cache file on a background thread, collecting only the
     * downloads that finish in loaded; a failed one is skipped without a message. onPostExecute
     * runs on the main thread and swaps the collected paths into the grid.
     */
    class MyAsyncTask extends AsyncTask<List<String>,Void,Integer> {

        private final List<String> loaded = new ArrayList<>();

        @Override
        protected void onPostExecute(Integer aInteger) {
            super.onPostExecute(aInteger);
            // Replaces every entry, the tile included, with the downloaded files, then re-adds the
            // tile while there are fewer than four.
            path.clear();
            path.addAll(loaded);
            if (path.size()<4&&!path.contains("0")){
                path.add("0");
            }
           adapter.notifyDataSetChanged();

        }

        @Override
        protected Integer doInBackground(List<String>[] lists) {
            List<String> list=lists[0];
            for (int i=0;i<list.size();i++){
                HttpURLConnection c = null;
                FileOutputStream out = null;
                InputStream in = null;
                try {
                    URL u = new URL(list.get(i));
                    c = (HttpURLConnection) u.openConnection();
                    // Each file is named by the current time in milliseconds, inside the app's
                    // external cache directory.
                    imgPath=getExternalCacheDir().getPath()+"/"+System.currentTimeMillis()+".jpg";
                    File file = new File(imgPath);
                    out= new FileOutputStream(file);
                    in = c.getInputStream();
                    final byte[] buffer = new byte[1024];
                    int len1 = 0;
                    // Copies 1024 bytes at a time until read reports the end of the stream.
                    while ((len1 = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len1);

                    }
                    out.close();
                    in.close();
                    // The path is recorded only after the whole body is written, so a failed
                    // download never reaches the grid.
                    loaded.add(imgPath);
                } catch (Exception e) {


                } finally {
                    closeQuietly(out);
                    closeQuietly(in);
                    if (c != null) {
                        c.disconnect();
                    }
                }
            }

            // Returns the number of URLs requested, not the number downloaded; onPostExecute does
            // not use it.
            return list.size();
        }
    }

}
