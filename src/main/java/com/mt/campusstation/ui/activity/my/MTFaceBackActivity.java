/*
 * Collects a feedback text of at most 400 characters and sends it through a presenter when the top
 * bar's right button is tapped. onCreate sets the layout and status bar colour, binds the views,
 * wires the top bar and text watcher in initView, and only then creates the presenter in initNet.
 * Submitting fills the shared Constants.map with the action, the current user's account ID and the
 * text, and sends it with request tag 100. The presenter's callbacks close the progress dialog. On
 * success they show a thanks toast and finish the activity; on error or failure they show a
 * failure toast and keep the text for another try.
 */
package com.mt.campusstation.ui.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.entity.GetInfoEntity;
import com.mt.campusstation.mvp.presenter.userinfo.GetInfoPresenterImp;
import com.mt.campusstation.mvp.presenter.userinfo.IGetInfoPresenter;
import com.mt.campusstation.mvp.view.IGetInfoView;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTFaceBackActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener {

    @BindView(R.id.faceback_top)
    TopBarViewWithLayout faceback_top;
    @BindView(R.id.faceback_content_id)
    EditText faceback_content_id;
    @BindView(R.id.faceback_number_id)
    TextView faceback_number_id;

    /**
     * Created in initNet at the end of onCreate, so it stays null until onCreate has finished;
     * onClickRightButton relies on it being set.
     */
    private IGetInfoPresenter mGetInfoPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faceback);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        ButterKnife.bind(this);
        initView();
        initNet();
    }

    private void initNet() {
        // The anonymous view turns presenter events into dialog and toast calls on this activity;
        // the request tag is not checked, since this screen sends only one kind of request.
        mGetInfoPresenter = new GetInfoPresenterImp(this, new IGetInfoView() {
            @Override
            public void showProgress(int requestTag) {
                showProgressDialog();
            }

            @Override
            public void hideProgress(int requestTag) {
                dismissProgressDialog();
            }

            @Override
            public void loadDataSuccess(GetInfoEntity data, int requestTag) {
                dismissProgressDialog();
                Toast.makeText(MTFaceBackActivity.this, "谢谢您的反馈", Toast.LENGTH_SHORT).show();
                SystemUtils.getInstance().finishActivity(MTFaceBackActivity.this);
            }

            @Override
            public void loadDataError(Throwable e, int requestTag) {
                dismissProgressDialog();
                // Errors are logged and the user is told the feedback was not sent.
                Log.e("hcc", "e----->>>>" + e.toString());
                Toast.makeText(MTFaceBackActivity.this, "提交反馈失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void loadDataFailure(String code, String message, int requestTag) {
                dismissProgressDialog();
                Toast.makeText(MTFaceBackActivity.this, "提交反馈失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        // Shows the top bar's right layout, which acts as the submit button through
        // onClickRightButton.
        faceback_top.setrightLayoutShow(true);
        faceback_top.setOnTopBarClickListener(this);
        faceback_content_id.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onClickLeftButton() {
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {
        // Only an exactly empty field is refused with a prompt; any other text, including text of
        // only spaces, is sent as is.
        if (!faceback_content_id.getText().toString().equals("")) {
            // Constants.map is a shared static map, so it is cleared first to keep keys from an
            // earlier request out of this one.
            Constants.map.clear();
            Constants.map.put("action", "GetFeedbackSuggest");
            // getmUserInfoEntity() is used without a null check here, so this path expects a
            // logged-in user.
            Constants.map.put("UserID", MyApplication.getmUserInfoEntity().getAccountInfoID());
            Constants.map.put("SuggestContent", faceback_content_id.getText().toString());
            mGetInfoPresenter.getGetInfo(Constants.map, 100);
        } else {
            Toast.makeText(this, "请输入您的反馈意见", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps the counter label in step with the field and cuts input back when it goes past 400
     * characters.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        // Set in onTextChanged to the current text, which afterTextChanged then measures.
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            temp = s;
        }

        public void afterTextChanged(Editable s) {
            editStart = faceback_content_id.getSelectionStart();
            editEnd = faceback_content_id.getSelectionEnd();
            // The counter shows the current length over the limit, for example "37/400".
            faceback_number_id.setText(temp.length() + "/400");

            // Trim input beyond the 400 character limit
            if (temp.length() > 400) {
                // Removes the character just before the cursor, and any selected text up to
                // editEnd. Example: with 401 characters and the cursor at 401, delete(400, 401)
                // leaves 400. A change made here fires this watcher again.
                s.delete(editStart - 1, editEnd);
                // Clamps the new cursor position so it is never beyond the shortened text; in the
                // example above, min(400, 400) puts the cursor at 400.
                int tempSelection = Math.min(editStart - 1, faceback_content_id.length());
                faceback_content_id.setText(s);
                faceback_content_id.setSelection(tempSelection);
            }
        }
    };
}
