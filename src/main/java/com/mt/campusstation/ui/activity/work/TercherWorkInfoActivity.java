/*
 * Shows one homework item in detail and lets the user post a message under it: the assignment text
 * and photos, the receiver's submitted explanation and photos, and the message thread. onCreate
 * binds views, builds the two presenters in initNet, then initView wires the widgets and requests
 * the detail using the ids from the intent. The detail callback fills the text views and installs
 * the three list adapters. subMitData keeps a local copy of the new message in pendingMsg and
 * posts it as JSON, and only the submit success callback appends that copy to msgList. Both
 * requests build their parameters in the shared static Constants.map, which each clears first.
 */
package com.mt.campusstation.ui.activity.work;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.AppUtils;
import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.SubmitReturnBean;
import com.mt.campusstation.bean.WorkDetailBean;
import com.mt.campusstation.mvp.presenter.work.IStudentWorkDetailPresent;
import com.mt.campusstation.mvp.presenter.work.StudentDetailWorkPresenter;
import com.mt.campusstation.mvp.presenter.work.SubmitSchoolWorkPresenter;
import com.mt.campusstation.mvp.view.IStudentDetailView;
import com.mt.campusstation.mvp.view.SubmitLessonsView;
import com.mt.campusstation.ui.adapter.work.WokeDateilAdapter1;
import com.mt.campusstation.ui.adapter.work.WokeDateilAdapter2;
import com.mt.campusstation.ui.mview.KeyboardLayout;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.NestListView;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the top bar listener so that the back icon set in initView can close the screen.
 */
public class TercherWorkInfoActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener {

    @BindView(R.id.student_detail_top)
    TopBarViewWithLayout student_detail_top;
    /**
     * Message input box; its text is both the posted messageContent and the content of the local
     * copy.
     */
    private EditText mEdit_liu;
    private Button mBtn_commit;
    private SubmitSchoolWorkPresenter submitSchoolWorkPresenter;
    private KeyboardLayout mKeyboardLayout;
    /**
     * Llv lists the messages, Slv the receiver's photos and Tlv the assignment photos, each filled
     * by the detail callback.
     */
    private NestListView Llv, Slv, Tlv;
    private Myadapter Msgadapter;
    /**
     * Starts as an empty list in initView and is replaced by the server's message list when the
     * detail loads; Myadapter reads this field on every call, so later additions show after a
     * refresh.
     */
    private List<WorkDetailBean.WorkMessageData> msgList;
    /**
     * Read from the intent only when type is 0, so in the other mode it stays null and is sent
     * that way.
     */
    private String studentid;
    private IStudentWorkDetailPresent mStudentWorkDetailPresent;
    private WorkDetailBean.WorkReceiverData.WorkReceiverPhoto photo;
    private WorkDetailBean workbean;
    private TextView tv_t_title, tv_t_work, tv_s_title, tv_s_work, mTV_num, tv_liu_type;
    private WokeDateilAdapter1 adapter1;
    private WokeDateilAdapter2 adapter2;
    private String workID;
    /**
     * Intent extra, default 0; 0 selects the marking labels and reads the stuid extra, any other
     * value selects the reply labels.
     */
    private int type = 0;
    /**
     * The message waiting for the server's answer; set by subMitData, moved into msgList on
     * success, and left in place on error or failure until the next submit replaces it.
     */
    private WorkDetailBean.WorkMessageData pendingMsg;
    private List<WorkDetailBean.WorkDataBean.workPhoto> imgList1 = new ArrayList<>(); //老师的图片
    private List<String> imgList2 = new ArrayList<>();//学生的图片
    /**
     * Small state machine for scrolling: 0 idle, 1 after a touch on the input box, 2 once the
     * shown-keyboard scroll has run.
     */
    private int isShowKeyBoard = 0;
    private Handler handler = new Handler();
    private ScrollView mScrollView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_work_detail);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        // Must run before initView, which uses the bound top bar.
        ButterKnife.bind(this);
        // initNet must come first because initView ends by calling the detail presenter, which
        // would still be null otherwise.
        initNet();
        initView();
    }

    private void initNet() {
        submitSchoolWorkPresenter = new SubmitSchoolWorkPresenter(new SubmitLessonsView() {
            @Override
            public void showProgress(int requestTag) {
                showProgressDialog();
            }

            @Override
            public void hideProgress(int requestTag) {
                dismissProgressDialog();
            }

            @Override
            public void loadDataSuccess(BaseOneModel<SubmitReturnBean> data, int requestTag) {
                dismissProgressDialog();
                // Null when no submit is in flight, for example if a success is delivered twice.
                if (pendingMsg != null) {
                    msgList.add(pendingMsg);
                    pendingMsg = null;
                }
                // The adapter exists only after the detail has loaded; before that the message
                // still goes into the initial list.
                if (Msgadapter != null) {
                    Msgadapter.notifyDataSetChanged();
                }
                Toast.makeText(TercherWorkInfoActivity.this, "成功", Toast.LENGTH_LONG).show();
                // Clearing the box also drives the text watcher, which resets the counter to 0.
                mEdit_liu.setText("");
            }

            @Override
            public void loadDataError(Throwable e, int requestTag) {
                dismissProgressDialog();
                Toast.makeText(TercherWorkInfoActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void loadDataFailure(String code, String message, int requestTag) {
                dismissProgressDialog();
                Toast.makeText(TercherWorkInfoActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, this);


        //获取数据
        mStudentWorkDetailPresent = new StudentDetailWorkPresenter(new IStudentDetailView() {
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
                if (data != null) {
                    workbean = data.getData();
                    // Title line is the work title, two spaces, then the assigning time.
                    tv_t_title.setText(workbean.getWorkData().getWorkTitle() + "  " + workbean.getWorkData().getAssigningDateTime());
                    tv_t_work.setText(workbean.getWorkData().getWorkDetail());
                    // Format is class name, a dash, the receiver's name, two spaces, then the
                    // commit time.
                    tv_s_title.setText(workbean.getWorkReceiverData().getFullClassName() + "-" + workbean.getWorkReceiverData().getName() + "  " + workbean.getWorkReceiverData().getCommitDateTime());
                    tv_s_work.setText(workbean.getWorkReceiverData().getCommitExplain());
                    // The four optional image slots are copied in order and null ones skipped, so
                    // imgList2 holds between 0 and 4 entries.
                    photo = workbean.getWorkReceiverData().getWorkReceiverPhoto();
                    if (photo != null) {
                        if (photo.getCommitImage1() != null) {
                            imgList2.add(photo.getCommitImage1());
                        }
                        if (photo.getCommitImage2() != null) {
                            imgList2.add(photo.getCommitImage2());
                        }
                        if (photo.getCommitImage3() != null) {
                            imgList2.add(photo.getCommitImage3());
                        }
                        if (photo.getCommitImage4() != null) {
                            imgList2.add(photo.getCommitImage4());
                        }
                    }
                    imgList1 = workbean.getWorkData().getWorkPhoto();
                    msgList = workbean.getWorkMessageData();
                    adapter1 = new WokeDateilAdapter1(TercherWorkInfoActivity.this, imgList1);
                    adapter2 = new WokeDateilAdapter2(TercherWorkInfoActivity.this, imgList2);
                    Msgadapter = new Myadapter();
                    // All three adapters are created here because their data only exists once the
                    // detail has arrived.
                    Llv.setAdapter(Msgadapter);
                    Slv.setAdapter(adapter2);
                    Tlv.setAdapter(adapter1);
                }

            }

            @Override
            public void loadDataError(Throwable e, int requestTag) {
                dismissProgressDialog();
                Toast.makeText(TercherWorkInfoActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void loadDataFailure(String code, String message, int requestTag) {
                dismissProgressDialog();
                Toast.makeText(TercherWorkInfoActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, this);
    }


    protected void initView() {

        student_detail_top.setLeftImageRecource(R.drawable.back_icon);
        student_detail_top.setOnTopBarClickListener(this);
        mKeyboardLayout = (KeyboardLayout) findViewById(R.id.kl_tercher_work_info);
        mEdit_liu = (EditText) findViewById(R.id.edit_liu);
        mBtn_commit = (Button) findViewById(R.id.btn_commit0);
        mBtn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subMitData();
            }
        });
        tv_t_title = (TextView) findViewById(R.id.tv_t_title);
        tv_t_work = (TextView) findViewById(R.id.tv_t_work);
        tv_s_title = (TextView) findViewById(R.id.tv_s_title);
        tv_s_work = (TextView) findViewById(R.id.tv_s_work);
        Slv = (NestListView) findViewById(R.id.Slv);
        tv_liu_type = (TextView) findViewById(R.id.tv_liu_type);
        mScrollView = (ScrollView) findViewById(R.id.scrollview);
        Tlv = (NestListView) findViewById(R.id.Tlv);
        mTV_num = (TextView) findViewById(R.id.tv_num);
        Llv = (NestListView) findViewById(R.id.llv);
        // Marks that the keyboard was opened from this box; returning false lets the EditText
        // still handle the touch for focus and cursor.
        mEdit_liu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isShowKeyBoard = 1;
                return false;
            }
        });
        mKeyboardLayout.setOnkbdStateListener(new KeyboardLayout.onKybdsChangeListener() {
            @Override
            public void onKeyBoardStateChange(int state) {
                switch (state) {
                    // keyboard shown
                    case -3:
                        // Only a keyboard opened by touching the input box scrolls; the scroll is
                        // posted 230 ms later rather than run inside this callback, then moves the
                        // state to 2 and refocuses the box.
                        if (isShowKeyBoard == 1) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                    isShowKeyBoard = 2;
                                    mEdit_liu.requestFocus();
                                }
                            }, 230);
                        }
                        break;
                    // keyboard hidden
                    case -2:
                        // Scrolls back to the bottom once after the touched-open keyboard closes
                        // and returns the state to 0.
                        if (isShowKeyBoard == 2) {
                            mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            isShowKeyBoard = 0;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        msgList = new ArrayList<>();
        type = getIntent().getIntExtra("type", 0);
        workID = getIntent().getStringExtra("schoolworkid");
        // Mode 0 reads the receiver's id and shows the marking labels; other modes show the
        // reply-to-teacher labels.
        if (type == 0) {
            studentid = getIntent().getStringExtra("stuid");
            mBtn_commit.setText("批改作业");
            tv_liu_type.setText("给家长留言");
        } else {
            tv_liu_type.setText("给老师留言");
            mBtn_commit.setText("回复老师");
        }
        mEdit_liu.addTextChangedListener(mTextWatcher);
        String ui = SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid");
        // Cleared first because subMitData fills the same static map with its own keys.
        Constants.map.clear();
        Constants.map.put("action", "getSchoolWorkDetail");
        Constants.map.put("schoolWorkInfoID", workID);
        Constants.map.put("studentInfoID", studentid);
        Constants.map.put("uid", ui);
        mStudentWorkDetailPresent.getStudentWorkDetail(Constants.map, 102);
    }

    private void subMitData() {
        // An empty box only shows a reminder; nothing is sent and pendingMsg is unchanged.
        if (TextUtils.isEmpty(mEdit_liu.getText().toString())) {
            Toast.makeText(this, "请及时批阅学生作业!", Toast.LENGTH_SHORT).show();
        } else {

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String str = formatter.format(curDate);
            // The local entry is labelled "我" and stamped with the device clock in "yyyy-MM-dd
            // HH:mm:ss" form. It is added to the list, and the list view refreshed, only on
            // success.
            WorkDetailBean.WorkMessageData bean = new WorkDetailBean.WorkMessageData();
            bean.setMessageContent(mEdit_liu.getText().toString());
            bean.setName("我");
            bean.setMessageTime(str);
            // Held rather than added now, so a failed request never leaves a message in the
            // thread.
            pendingMsg = bean;
            // The map is rebuilt from scratch, so no keys from the detail request such as action
            // are carried into this body.
            Constants.map.clear();
            Constants.map.put("messageContent", mEdit_liu.getText().toString());
            Constants.map.put("receiverID", studentid);
            Constants.map.put("schoolWorkInfoID", workID);
            // Sent as the fixed value "1" in both modes.
            Constants.map.put("speakFrom", "1");
            Constants.map.put("uid", SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid"));
            // The map is turned into a JSON string by AppUtils.getJsonStr and sent with a UTF-8
            // JSON content type; 25 is passed through as the request tag.
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    AppUtils.getJsonStr(Constants.map));
            submitSchoolWorkPresenter.getSubmitSchoolWork(requestBody, 25);
        }
    }

    /**
     * Lists msgList rows, showing the sender name and time on one line and the content below.
     */
    class Myadapter extends BaseAdapter {

        @Override
        public int getCount() {
            return msgList.size();
        }

        @Override
        public Object getItem(int i) {
            return msgList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position is used as the id, so ids are not stable across changes to the list.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            viewholder holde;
            // Uses the view holder pattern: a new row is inflated and its two TextViews cached in
            // the tag only when no recycled view is given.
            if (view == null) {
                view = View.inflate(TercherWorkInfoActivity.this, R.layout.liu_item, null);
                holde = new viewholder();
                holde.tv_title = (TextView) view.findViewById(R.id.tv_title);
                holde.tv_content = (TextView) view.findViewById(R.id.tv_content);
                view.setTag(holde);
            } else {
                holde = (viewholder) view.getTag();
            }
            holde.tv_content.setText(msgList.get(i).getMessageContent());
            holde.tv_title.setText(msgList.get(i).getName() + "  " + msgList.get(i).getMessageTime());
            return view;
        }

        class viewholder {
            TextView tv_title, tv_content;
        }
    }

    /**
     * Keeps the counter in mTV_num up to date and holds the input at 100 characters.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Keeps the full new text so afterTextChanged can measure it.
            temp = charSequence;
        }

        @Override
        public void afterTextChanged(Editable editable) {

            editStart = mEdit_liu.getSelectionStart();
            editEnd = mEdit_liu.getSelectionEnd();
            mTV_num.setText(temp.length() + "");
            // Removes the one character before the cursor and puts the cursor back one place.
            // Example: 100 characters, one typed at the end gives length 101 with the cursor at
            // 101, so delete(100, 101) leaves 100 and the cursor goes to 100. setText runs the
            // watcher again, but at 100 characters this branch is skipped.
            if (temp.length() > 100) {
                Toast.makeText(TercherWorkInfoActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                editable.delete(editStart - 1, editEnd);
                int tempSelection = editStart - 1;
                mEdit_liu.setText(editable);
                mEdit_liu.setSelection(tempSelection);
            }
        }
    };

    @Override
    public void onClickLeftButton() {
        // Passes this activity to SystemUtils' finishActivity rather than calling finish directly.
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {

    }
}
