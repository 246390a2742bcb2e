/*
 * Shows a letter's HTML content, lets the parent sign it on a drawing pad, and uploads that
 * signature. init reads the letter entity and the student, product and order details from the
 * intent extras. The submit button swaps the scrolled letter for the signature layout. Confirming
 * in a dialog renders the pad into a bitmap, hands it to FileCache and posts the resulting file
 * with the letter's ids. On a successful upload, the values read at start are passed on to
 * PostureNewActivity and this screen finishes.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.updown.util.LogUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.mt.campusstation.R;
import com.mt.campusstation.View.AppProgressWebView;
import com.mt.campusstation.View.FileCache;
import com.mt.campusstation.View.SignatureView;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.dinggou.CloseDetailsBean;
import com.mt.campusstation.bean.dinggou.JiaZhangQianYueEntity;
import com.mt.campusstation.bean.dinggou.StudnetInfoBean;
import com.mt.campusstation.okhttp.FileEntity;
import com.mt.campusstation.okhttp.HttpEntity;
import com.mt.campusstation.okhttp.HttpUtils;
import com.mt.campusstation.okhttp.TentativeJson;
import com.mt.campusstation.okhttp.callback.UpLoadCallback;
import com.mt.campusstation.utils.AppConact;
import com.mt.campusstation.utils.weight.CustomDialog;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Only the top bar is bound by ButterKnife; the other views are looked up by id in initView, and
 * their clicks come to this class's onClick.
 */
public class JiaZhangQianYue extends BaseActivity implements View.OnClickListener {

    Button submit_record;
    private RequestQueue requestQueue;
    LinearLayout signature;
    Button clear;
    Button complete;
    private ScrollView mSv;
    SignatureView signatureView;
    private AppProgressWebView mWebView;
    private TextView nText;
    private FileCache fileCache;
    /**
     * lineHeight and lineWidth hold the pad's size, read when OK is pressed, and they size the
     * captured bitmap.
     */
    int lineHeight;
    int lineWidth;
    String SchoolSecurityID, clothesSuitID;
    String Base64Photo;
    String url;
    JiaZhangQianYueEntity entity;
    private ImageView sign_hand;
    @BindView(R.id.tv_top)
    TopBarViewWithLayout mtv_top;
    /**
     * Studentid and Studnetid are both read from the same extra key: the first goes into the
     * upload form, the second is forwarded to the next screen.
     */
    private String Studentid;
    private String ProductId = "";
    String sex = null;
    private String Studnetid = "";
    private TextView content;
    private String Tips = "";
    /**
     * These defaults are replaced in init whenever extras exist, and they become null if the
     * sender left a key out, since Bundle getters return null for missing keys.
     */
    StudnetInfoBean studnetInfoBean = new StudnetInfoBean();
    private List<CloseDetailsBean> quoteBean = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_chack);
        // Binding must come before init, because listener dereferences mtv_top.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    protected void init() {
        fileCache = new FileCache(this);
        // Views are looked up first, so mWebView exists before the letter content is loaded into
        // it below.
        initView();
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is read, the web view stays empty and the fields keep their
        // defaults.
        if (bundle != null) {
            this.Studentid = bundle.getString(AppConact.Studnetid);
            entity = (JiaZhangQianYueEntity) bundle.getSerializable(AppConact.JiaZhangEntity);
            sex = bundle.getString(AppConact.Sex);
            ProductId = bundle.getString(AppConact.ProductId);
            Tips = bundle.getString(AppConact.Tips);
            Studnetid = bundle.getString(AppConact.Studnetid);
            studnetInfoBean = (StudnetInfoBean) bundle.getSerializable(AppConact.ENEITY);
            // Unchecked cast: the sender must have stored a Serializable List of CloseDetailsBean
            // under this key.
            quoteBean = (List<CloseDetailsBean>) bundle.getSerializable(AppConact.SKUENEITY);
            // With the wide viewport off, the page lays out to the web view's own width.
            mWebView.getSettings().setUseWideViewPort(false);
            mWebView.loadTextToHtml(entity.getContent());
        }
    }


    private void initView() {
        mSv = (ScrollView) findViewById(R.id.sv_qiany);
        requestQueue = Volley.newRequestQueue(this);
        submit_record = (Button) findViewById(R.id.submit_record);
        signature = (LinearLayout) findViewById(R.id.signature);
        clear = (Button) findViewById(R.id.clear);
        complete = (Button) findViewById(R.id.complete);
        signatureView = (SignatureView) findViewById(R.id.signatureView);
        mWebView = (AppProgressWebView) findViewById(R.id.notifaction_chak);
        nText = (TextView) findViewById(R.id.notifaction_text);
        listener();
    }

    private void listener() {
        submit_record.setOnClickListener(this);
        clear.setOnClickListener(this);
        complete.setOnClickListener(this);

        mtv_top.setOnTopBarClickListener(new TopBarViewWithLayout.onTopBarClickListener() {
            @Override
            public void onClickLeftButton() {
                finish();
            }

            @Override
            public void onClickRightButton() {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_record:
                // Once the button text reads 已签阅, the tap is ignored; otherwise the letter and the
                // button are hidden and the signature layout is shown.
                if (!submit_record.getText().equals("已签阅")) {
                    submit_record.setVisibility(View.GONE);
                    mSv.setVisibility(View.GONE);
                    signature.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.clear:
                signatureView.clear();
                break;
            case R.id.complete:
                SuccessShowDialog();
                break;
        }
    }

    /**
     * The cancel button only dismisses; OK either uploads or shows a toast, depending on
     * SignatureView's static FLAG.
     */
    private void SuccessShowDialog() {
        final CustomDialog dialog = new CustomDialog(JiaZhangQianYue.this, "温馨提示", "是否完成签名", "取消", "确定");
        dialog.setOnDialogClickListener(new CustomDialog.OnDialogClickListener() {

            @Override
            public void onCustomDialogOKClick() {
                // FLAG is cleared before the upload starts, so a second OK without the flag being
                // set again shows the no-signature toast instead of uploading twice.
                if (SignatureView.FLAG) {
                    SignatureView.FLAG = false;
                    // A zero width or height here would make Bitmap.createBitmap throw
                    // IllegalArgumentException.
                    lineHeight = signatureView.getHeight();
                    lineWidth = signatureView.getWidth();

                    // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 600 pad needs 1080 × 600 × 4
                    // = 2,592,000 bytes.
                    Bitmap newb = Bitmap.createBitmap(lineWidth, lineHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(newb);
                    signatureView.draw(canvas);
                    List<String> path = new ArrayList<>();
                    // The string form of compressImage's result serves as the file path, both for
                    // the upload and for the delete after success.
                    String pathStr = fileCache.compressImage(newb).toString();
                    path.add(pathStr);
                    UploadFile(path, JiaZhangQianYue.this, Studentid);

                } else {
                    Toast.makeText(JiaZhangQianYue.this, "您没有签名", Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onCustomDialogCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //上传家长签名
    public void UploadFile(final List<String> path, final Context context, String StudentId) {
        // Form fields come from the letter entity read in init, which must be non-null here, plus
        // the student id argument.
        Map<String, String> map = new HashMap<>();
        map.put("LetterId", entity.getLetterId());
        map.put("SchoolId", entity.getSchoolId());
        map.put("LetterType", entity.getLetterType());
        map.put("StudentId", StudentId);

        List<File> file = new ArrayList<>();
        // A null or empty list sends nothing; paths whose file does not exist are logged and
        // skipped, so the upload may carry zero files.
        if (path != null && path.size() > 0) {
            for (int i = 0; i < path.size(); i++) {
                if (new File(path.get(i)).exists()) {
                    file.add(new File(path.get(i)));
                } else {
                    LogUtils.d("图片无效:" + path.get(i));
                }
            }
            List<FileEntity> fileEntities = new ArrayList<>();

            FileEntity fileEntity1 = new FileEntity();
            fileEntity1.setFileType("Sign");
            fileEntity1.setFiles(file);

            fileEntities.add(fileEntity1);

            // This local shadows the entity field; the field's values were already copied into map
            // above.
            HttpEntity entity = new HttpEntity();
            entity.setFiles(fileEntities);
            entity.setTag("Uniform/LetterSign?");
            entity.setMap(map);

            PostRequest request = (PostRequest) HttpUtils.post(entity).tag(this);
            // The context is cast to Activity for the callback, so callers must pass an Activity;
            // the one shown caller passes this screen.
            request.execute(new UpLoadCallback<Boolean>((Activity) context, true) {
                @Override
                public void onFailure(TentativeJson json) {

                }

                @Override
                public void onSuccess(Boolean isscuccess, Call call, Response response) {
                    // Rebuilds the extras received in init for PostureNewActivity; sex and
                    // Studnetid go in through putSerializable, which still stores the Strings.
                    Bundle bundle = new Bundle();
                    bundle.putString(AppConact.ProductId, ProductId);
                    bundle.putSerializable(AppConact.ENEITY, studnetInfoBean);
                    bundle.putSerializable(AppConact.Sex, sex);
                    bundle.putSerializable(AppConact.Studnetid, Studnetid);
                    bundle.putString(AppConact.Tips, Tips);
                    bundle.putSerializable(AppConact.SKUENEITY, (Serializable) quoteBean);
                    startBundleActivity(PostureNewActivity.class, bundle);
                    // path.get(0) exists because this request is only sent when the list was
                    // non-empty; the file is deleted after the next screen is started and before
                    // this one finishes.
                    deletefile(path.get(0));
                    finish();
                }
            });
        }


    }

    /**
     * 删除照片
     */
    public static void deletefile(String fileName) {
        try {
            // The name is resolved under the external storage root; File.delete returns false
            // rather than throwing when nothing is removed, and the catch only prints errors such
            // as SecurityException.
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            file.delete(); // 删除文件
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
