/*
 * Lets the user write preparation text and attach up to four images for one timetable entry, then
 * posts them as JSON. initView reads the entry and any earlier submission from the launching
 * Intent; for an earlier submission with images, MyAsyncTask downloads them into the cache
 * directory. The shared path list drives the image grid through MyAdapter. It holds local file
 * paths followed by a "0" placeholder that draws the add tile while fewer than four images are
 * chosen. On submit the placeholder is removed, and each image is downscaled, PNG-encoded and
 * Base64-encoded into Constants.map; SubmitLessonsPresenter then reports back through the
 * SubmitLessonsView callbacks below.
 */
package com.mt.campusstation.ui.activity.course;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.mt.campusstation.bean.SubmitReturnBean;
import com.mt.campusstation.mvp.presenter.course.SubmitLessonsPresenter;
import com.mt.campusstation.mvp.view.SubmitLessonsView;
import com.mt.campusstation.ui.mview.KeyboardLayout;
import com.mt.campusstation.ui.mview.MyGridView;
import com.mt.campusstation.utils.JavaBase64;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.StringUtil;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SubmitLessonsActivity extends BaseActivity implements View.OnClickListener, TopBarViewWithLayout.onTopBarClickListener, SubmitLessonsView {
    /**
     * Content type of the request body built in subMitData, which carries Constants.map serialized
     * as JSON.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    @BindView(R.id.submitless_top)
    TopBarViewWithLayout submitless_top;
    @BindView(R.id.tv_num_lessons)
    TextView tv_num_lessons;
    @BindView(R.id.edit_liu_lessons)
    EditText edit_liu_lessons;
    @BindView(R.id.img_gridview_lessons)
    MyGridView img_gridview_lessons;
    @BindView(R.id.scrollview_lessons)
    ScrollView scrollview_lessons;
    @BindView(R.id.tv_beike_name_lessons)
    TextView tv_beike_name_lessons;
    @BindView(R.id.kl_submit_lessons)
    KeyboardLayout kl_submit_lessons;
    @BindView(R.id.linear_main_lessons)
    LinearLayout linear_main_lessons;
    private SubmitLessonsPresenter submitLessonsPresenter;
    /**
     * Tag sent with the submit request and handed back to each SubmitLessonsView callback.
     */
    private int RequestTag = 18;
    private MyAdapter mMyAdapter;
    /**
     * Grid model shared by MyAdapter, the picker result, the download task and submit: real image
     * paths first, then the "0" placeholder whenever there is room for another image.
     */
    private ArrayList<String> path = new ArrayList<>();
    private InputMethodManager imm;
    String imgPath;
    /**
     * Keyboard scroll state: 0 idle, 1 after the editor is touched, 2 after the first keyboard
     * state change has scrolled the view; see the listener in initView.
     */
    private int isShowKeyBoard = 0;
    private ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity mDataEntity;
    private int type=0;
    private CourseInfoEntity mCourseInfoEntity=null;
    /**
     * Full image URLs of an earlier submission, filled in initView and handed to MyAsyncTask.
     */
    private List<String> files = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_lessons);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        submitLessonsPresenter = new SubmitLessonsPresenter(this, this);
        submitless_top.setLeftImageRecource(R.drawable.back_icon);
        submitless_top.setOnTopBarClickListener(this);
        submitless_top.setRightText("提交");
        submitless_top.setrightLayoutShow(true);
        // Seeds the grid with only the placeholder, so an empty form shows a single add tile.
        path.add("0");
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        linear_main_lessons.setOnClickListener(this);
        mMyAdapter = new MyAdapter();
        img_gridview_lessons.setAdapter(mMyAdapter);
        // The data extra is required in practice, because the next statement reads its fields with
        // no null check; courseInfoEntity stays null when the screen starts a new entry.
        if (getIntent().getExtras() != null) {
            type=getIntent().getIntExtra("type",0);
            mDataEntity = (ClassEntity.DataEntity.PrepareDataEntity.WeekDataEntity) getIntent().getSerializableExtra("data");
            mCourseInfoEntity = (CourseInfoEntity) getIntent().getSerializableExtra("courseInfoEntity");
        }
        tv_beike_name_lessons.setText(mDataEntity.getAttendDateTime() + "  " + mDataEntity.getWeekDay() + "  " + mDataEntity.getPartName() + "  " + mDataEntity.getSubjectName());
        // A CourseInfoEntity means an earlier submission is being edited: its text refills the
        // editor, and each non-empty stored image path, at most four, becomes a full URL to
        // download.
        if (mCourseInfoEntity!=null){
            edit_liu_lessons.setText(mCourseInfoEntity.getPrepareContent());
            files.clear();
            if (!TextUtils.isEmpty(mCourseInfoEntity.getPrepareImage1())){
                files.add("http://api.school.example"+ mCourseInfoEntity.getPrepareImage1());
            }
            if (!TextUtils.isEmpty(mCourseInfoEntity.getPrepareImage2())){
                files.add("http://api.school.example"+ mCourseInfoEntity.getPrepareImage2());
            }
            if (!TextUtils.isEmpty(mCourseInfoEntity.getPrepareImage3())){
                files.add("http://api.school.example"+  mCourseInfoEntity.getPrepareImage3());
            }
            if (!TextUtils.isEmpty(mCourseInfoEntity.getPrepareImage4())){
                files.add("http://api.school.example"+  mCourseInfoEntity.getPrepareImage4());
            }
            // The download runs off the main thread, and the grid keeps showing only the
            // placeholder until onPostExecute replaces path.
            if(files.size()>0){
                new MyAsyncTask().execute(files);
            }
        }
        edit_liu_lessons.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Marks that the editor was touched, so the keyboard listener scrolls only for a
                // keyboard the editor opened; returning false lets the EditText still handle the
                // touch.
                isShowKeyBoard = 1;
                return false;
            }
        });

        kl_submit_lessons.setOnkbdStateListener(new KeyboardLayout.onKybdsChangeListener() {
            @Override
            public void onKeyBoardStateChange(int state) {
                // Two-step handshake: state -3 while the flag is 1 scrolls to the bottom, focuses
                // the editor and sets the flag to 2; state -2 while the flag is 2 scrolls again
                // and resets it to 0. Any other combination is ignored.
                switch (state) {
                    case -3:
                        if (isShowKeyBoard == 1) {
                            // 键盘弹出后滚动到底部，让输入框保持可见
                            scrollview_lessons.fullScroll(ScrollView.FOCUS_DOWN);
                            isShowKeyBoard = 2;
                            edit_liu_lessons.requestFocus();
                        }
                        break;
                    case -2:
                        if (isShowKeyBoard == 2) {
                            scrollview_lessons.fullScroll(ScrollView.FOCUS_DOWN);
                            isShowKeyBoard = 0;
                        }
                        break;
                }
            }
        });
        edit_liu_lessons.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter against a 1000-character limit, refreshed on every edit, including the
                // setText done in initView.
                tv_num_lessons.setText(s.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fills the shared static Constants.map, cleared first so keys left by an earlier request
     * cannot leak into this one. Removing the placeholder means the loop below sees only real
     * image paths.
     */
    private void subMitData() {
        Constants.map.clear();
        Constants.map.put("attendDateTime", mDataEntity.getAttendDateTime());
        Constants.map.put("prepareContent", edit_liu_lessons.getText().toString());
        Constants.map.put("schoolCoursetableDetailID", mDataEntity.getSchoolCoursetableDetailID());
        Constants.map.put("uid", SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid"));
        path.remove("0");
        if (path.size() > 0) {
            // Position 0 goes to imageData1, 1 to imageData2, 2 to imageData3 and any later index
            // to imageData4. Each value is Base64 text from sendGetBase64, or an empty string when
            // the file cannot be decoded.
            for (int i = 0; i < path.size(); i++) {
                if (i == 0) {
                    Constants.map.put("imageData1", sendGetBase64(path.get(i)));
                } else if (i == 1) {
                    Constants.map.put("imageData2", sendGetBase64(path.get(i)));
                } else if (i == 2) {
                    Constants.map.put("imageData3", sendGetBase64(path.get(i)));
                } else {
                    Constants.map.put("imageData4", sendGetBase64(path.get(i)));
                }
            }
        }
        // The presenter receives the serialized map; its outcome returns through the
        // SubmitLessonsView callbacks with the same RequestTag.
        RequestBody requestBody = RequestBody.create(JSON, AppUtils.getJsonStr(Constants.map));
        submitLessonsPresenter.getSubmitLessins(requestBody, RequestTag);
    }


    //返回对应Imgpath的base64编码
    private String sendGetBase64(String imgpaths) {
        // Two-pass decode: the bounds-only pass fills outWidth and outHeight, which choose the
        // sample size for a 480x800 target, and the second pass decodes the reduced bitmap. The
        // result is PNG bytes in Base64, or an empty string when the path is empty or the file
        // does not decode.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 获取这个图片的宽和高
        options.inJustDecodeBounds = true;
        Bitmap bitmap = null;
        BitmapFactory.decodeFile(imgpaths, options); // 此时返回bm为空
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        // 重新读入图片，注意这次要把options.inJustDecodeBounds 设为 false
        options.inJustDecodeBounds = false;
        String bstr = "";
        if (!TextUtils.isEmpty(imgpaths)) {
            bitmap = BitmapFactory.decodeFile(imgpaths, options);
        }
        if (bitmap != null) {
            byte[] bt = Bitmap2Bytes(bitmap);
            bstr = JavaBase64.encode(bt, 0, bt.length);
            if (bitmap != null) {
                bitmap.recycle();
                // The bitmap is recycled once its bytes are encoded, since nothing else holds it.
                System.gc();
            }
        }
        return bstr;
    }

    /**
     * 计算并返回缩放比例
     *
     * @param options 图片属性
     * @param reqWidth 输出宽度
     * @param reqHeight 输出高度
     * @return 当前需要裁剪的图片的缩放比例
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Returns 1 when the image already fits within both limits; otherwise it takes the smaller
        // of the two rounded ratios. Example: 1080 wide by 1920 high against 480 by 800 gives
        // widthRatio round(2.25)=2 and heightRatio round(2.4)=2, so scale 2 and a 540x960 decode.
        int scale = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / reqHeight);
            final int widthRatio = Math.round((float) width / reqWidth);
            scale = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return scale;
    }

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value is ignored; the sampling done in sendGetBase64 is
        // what limits the output size.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.linear_main_lessons:
                // Tapping the surrounding layout hides the soft keyboard opened for the editor.
                imm.hideSoftInputFromWindow(edit_liu_lessons.getWindowToken(), 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code passed to AppUtils.chooseMorePic in MyAdapter. The returned
        // list replaces every current image, and the placeholder is appended again while fewer
        // than four are selected.
        if (requestCode == 1001 && resultCode == RESULT_OK && null != data) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            path.clear();
            path.addAll(pathList);
            if (path.size() < 4) {
                path.add("0");
            }
            mMyAdapter.notifyDataSetChanged();
        }
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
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
            final MyViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(SubmitLessonsActivity.this, R.layout.activity_submit_work_item, null);
                holder = new MyViewHolder();
                holder.img = (ImageView) convertView.findViewById(R.id.img1);
                holder.img2 = (ImageView) convertView.findViewById(R.id.img2);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }
            // The placeholder tile shows the camera icon and hides the delete overlay img2; a real
            // image loads from its file path and shows img2.
            if (path.get(position).trim().equals("0")) {
                Glide.with(SubmitLessonsActivity.this).load(R.drawable.xiangji).into(holder.img);
                holder.img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.img2.setVisibility(View.GONE);
            } else {
                holder.img2.setVisibility(View.VISIBLE);
                Glide.with(SubmitLessonsActivity.this).load(path.get(position)).into(holder.img);
                holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            holder.img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The placeholder is taken out and appended again so it stays last. It sits at
                    // the end, so removing it does not shift the tapped index. Example: [a, b, 0]
                    // with b tapped at position 1 becomes [a, b], then [a], then [a, 0].
                    path.remove("0");
                    path.remove(position);
                    path.add("0");
                    mMyAdapter.notifyDataSetChanged();
                }
            });
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any tile, image or placeholder, opens the multi-picker with a limit of four
                    // and the current images preselected; the copy keeps the placeholder out of
                    // that selection without changing path.
                    ArrayList<String> selected = new ArrayList<>(path);
                    selected.remove("0");
                    AppUtils.chooseMorePic(SubmitLessonsActivity.this, 4, 1001, selected);
                }
            });
            return convertView;
        }

        class MyViewHolder {
            ImageView img, img2;
        }
    }

    @Override
    public void onClickLeftButton() {
        // Back opens the course screen and closes this one through SystemUtils instead of
        // finish().
        Intent intent = new Intent(this, MTCourseActivity.class);
        startActivity(intent);
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {
        // Strips the placeholder to test for real images. It is restored on the rejected path and
        // after the request is built, so the add tile reappears; subMitData works on the stripped list.
        path.remove("0");
        if (path.size() <= 0 && StringUtil.isEmptyString(edit_liu_lessons.getText().toString())) {
            Toast.makeText(this, "请填写备课的内容或图片！", Toast.LENGTH_SHORT).show();
            path.add("0");
            return;
        }
        subMitData();
        // The placeholder returns only while fewer than four images remain, the same rule
        // onActivityResult and MyAsyncTask apply.
        if (path.size() < 4) {
            path.add("0");
        }
        mMyAdapter.notifyDataSetChanged();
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
    public void loadDataSuccess(BaseOneModel<SubmitReturnBean> data, int requestTag) {
        // On success the course screen is started and this activity finished, so the submitted
        // form does not stay on the back stack.
        dismissProgressDialog();
        Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, MTCourseActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        // Only closes the dialog; unlike loadDataFailure, no message is shown.
        dismissProgressDialog();
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        dismissProgressDialog();
        Toast.makeText(this,  message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Downloads the earlier submission's images into the external cache directory, then replaces
     * path with the local copies on the main thread. A URL whose download throws is left out, so
     * the grid can show fewer images than the submission held.
     */
    class MyAsyncTask extends AsyncTask<List<String>, Void, Integer> {
        private final ArrayList<String> downloaded = new ArrayList<>();

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            path.clear();
            path.addAll(downloaded);
            mMyAdapter.notifyDataSetChanged();
        }

        @Override
        protected Integer doInBackground(List<String>... params) {
            List<String> list = params[0];
            // path is rebuilt from the downloads on the main thread. Each entry is added only after
            // its copy completes.
            for (int i = 0; i < list.size(); i++) {
                try {
                    URL url = new URL(list.get(i));
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    imgPath = getExternalCacheDir().getPath() + "/" + System.currentTimeMillis() + ".jpg";
                    File file = new File(imgPath);
                    FileOutputStream os = new FileOutputStream(file);
                    InputStream is = null;
                    try {
                        is = conn.getInputStream();
                        int len = -1;
                        byte[] buttr = new byte[1024];
                        while ((len = is.read(buttr)) > 0) {
                            os.write(buttr, 0, len);
                        }
                    } finally {
                        os.close();
                        if (is != null) {
                            is.close();
                        }
                        conn.disconnect();
                    }
                    downloaded.add(imgPath);
                } catch (Exception e) {
                }
            }
            // A placeholder is added only when fewer than four images were downloaded.
            if (downloaded.size() < 4 && !downloaded.contains("0")) {
                downloaded.add("0");
            }
            return list.size();
        }
    }
}
