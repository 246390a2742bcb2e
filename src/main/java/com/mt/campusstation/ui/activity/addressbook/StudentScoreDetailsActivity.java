/*
 * Shows one subject's score details as a three-page tabbed pager: a summary page built from the
 * intent's SubjectBean and comment, and two question-list pages. On creation it sends two detail
 * requests through separate presenters that both report back to this activity. Request tag 2 with
 * type "1" fills studentAllTestBeen_small, and tag 1 with type "0" fills studentAllTestBeen_wrong.
 * After each success it rebuilds the adapter so the tab titles show the new counts while the
 * current page is kept. A list is handed to its fragment only when that page is selected.
 */
package com.mt.campusstation.ui.activity.addressbook;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.stetho.common.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaiky.imagespickers.utils.Utils;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.score.StudentAllTestBean;
import com.mt.campusstation.bean.score.SubjectBean;
import com.mt.campusstation.mvp.presenter.studentscoredetails.IStudentScoreDetailsPresenter;
import com.mt.campusstation.mvp.presenter.studentscoredetails.StudentScoreDetailsPresenter;
import com.mt.campusstation.mvp.view.StudentDetailsView;
import com.mt.campusstation.ui.fragment.addressbook.StudentAllTestFragment;
import com.mt.campusstation.ui.fragment.addressbook.StudentScoreFragment;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.PagerSlidingTabStrip;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentScoreDetailsActivity extends BaseActivity implements TopBarViewWithLayout.onTopBarClickListener, StudentDetailsView {
    @BindView(R.id.myorder_tabstrip)
    PagerSlidingTabStrip myoder_tabstrip;
    @BindView(R.id.myorder_pager)
    ViewPager myorder_pager;
    @BindView(R.id.forget_top)
    TopBarViewWithLayout forget_top;
    /**
     * Pages in tab order: index 0 is the summary and 1 and 2 are the question lists. The adapter
     * holds this same list, so positions here must match TITLES and the checks in onPageSelected.
     */
    ArrayList<Fragment> fragmentlist = new ArrayList<>();
    MyPagerAdapter pagerAdapter;
    private SubjectBean mData;
    StudentAllTestFragment studentAllTestFragment, studentAllTestFragment2;
    StudentScoreFragment fragment;
    IStudentScoreDetailsPresenter iStudentScoreDetailsPresenter, iStudentScoreDetailsPresenter2;
    String comment;
    /**
     * loadDataSuccess compares only against RequestTag1, so a response with any other tag,
     * including this one, is stored in studentAllTestBeen_small.
     */
    private int RequestTag2 = 2;
    private int RequestTag1 = 1;
    /**
     * Both lists are cleared and refilled in place, never reassigned. Their sizes feed the tab
     * titles.
     */
    private ArrayList<StudentAllTestBean> studentAllTestBeen_small = new ArrayList<>(), studentAllTestBeen_wrong = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_score_details);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_1d8ae7));
        initView();
    }

    private void initView() {
        forget_top.setTvTitle("单科详情");
        forget_top.setOnTopBarClickListener(this);
        // SubjectBean passed under "data" by StudentScoreOptionActivity. Its ResultSubjectID goes
        // into both requests, and the bean itself goes to the summary page.
        mData = (SubjectBean) getIntent().getSerializableExtra("data");
        comment = getIntent().getStringExtra("Comment");
        iStudentScoreDetailsPresenter = new StudentScoreDetailsPresenter(this, this);
        iStudentScoreDetailsPresenter2 = new StudentScoreDetailsPresenter(this, this);
        // School id read from the "sp_user_info" preferences under the key "sp_schoolinfoid" and
        // sent with both requests.
        String schoolid = SharePrefenceUtils.readString(this, "sp_user_info", "sp_schoolinfoid");
        // One dialog covers both requests, and every success or failure callback dismisses it, so
        // the first response to arrive closes it.
        showProgressDialog();
        HashMap<String,String > map = new HashMap<>();
        map.put("action","GetItem");
        map.put("schoolInfoID",schoolid);
        // A missing extra is sent as "" rather than being left out of this map.
        map.put("resultBatchID",getIntent().getStringExtra("resultBatchID")!=null? getIntent().getStringExtra("resultBatchID"):"");
        map.put("xuehao",getIntent().getStringExtra("xuehao")!=null? getIntent().getStringExtra("xuehao"):"");
        map.put("ResultSubjectID",mData.getResultSubjectID());
        // Type "1" is paired with RequestTag2, so this response lands in studentAllTestBeen_small.
        map.put("type","1");
        iStudentScoreDetailsPresenter.getStudentDetails(map,RequestTag2);
        HashMap<String,String > map2 = new HashMap<>();
        map2.put("action","GetItem");
        map2.put("schoolInfoID",schoolid);
        map2.put("resultBatchID",getIntent().getStringExtra("resultBatchID"));
        map2.put("xuehao",getIntent().getStringExtra("xuehao"));
        map2.put("ResultSubjectID",mData.getResultSubjectID());
        // Type "0" is paired with RequestTag1, so this response lands in studentAllTestBeen_wrong.
        map2.put("type","0");
        iStudentScoreDetailsPresenter2.getStudentDetails(map2,RequestTag1);

        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                Bundle bundle = new Bundle();
                // The summary fragment receives the subject under key "type" and the comment under
                // "pingcontent". It needs no later data push.
                bundle.putSerializable("type", mData);
                bundle.putString("pingcontent", comment);
                fragment = new StudentScoreFragment();
                fragment.setArguments(bundle);
                fragmentlist.add(fragment);
            } else if (i == 1) {
                studentAllTestFragment = new StudentAllTestFragment();
                fragmentlist.add(studentAllTestFragment);
            } else if (i == 2) {
                studentAllTestFragment2 = new StudentAllTestFragment();
                fragmentlist.add(studentAllTestFragment2);
            }
            setTabstrip();

        }
    }

    /**
     * TITLES is computed when an adapter is constructed, so a new adapter is the only way the
     * counts reach the tabs. The current page is read before the swap and restored without
     * animation, so a refresh does not jump back to page 0. An offscreen limit of 2 keeps all
     * three pages alive.
     */
    private void SetAdapter() {
        int currentItem = myorder_pager.getCurrentItem();
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentlist);
        myorder_pager.setOffscreenPageLimit(2);
        myorder_pager.setAdapter(pagerAdapter);
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.getResources().getDisplayMetrics());
        myoder_tabstrip.setViewPager(myorder_pager);
        myoder_tabstrip.setShouldExpand(true);
        // PagerChange receives page events through the tab strip, which is bound to the pager on
        // the line above.
        myoder_tabstrip.setDelegatePageListener(new PagerChange());
        myorder_pager.setCurrentItem(currentItem, false);
    }

    @Override
    public void onClickLeftButton() {
        SystemUtils.getInstance().finishActivity(this);
    }

    @Override
    public void onClickRightButton() {

    }

    /**
     * Text sizes and indicator padding are converted from dp with Utils.dip2px. Indicator height 3
     * and underline height 0 are passed unconverted.
     */
    public void setTabstrip() {
        myoder_tabstrip.setDividerColor(getResources().getColor(R.color.transparent));
        myoder_tabstrip.setIndicatorPadding(Utils.dip2px(this, 10));
        myoder_tabstrip.setUnderlineHeight(0);
        myoder_tabstrip.setIndicatorHeight(3);
        myoder_tabstrip.setIndicatorColor(getResources().getColor(R.color.color_1d8ae7));
        myoder_tabstrip.setSelectedTextColor(getResources().getColor(R.color.color_1d8ae7));
        myoder_tabstrip.setTextSize(Utils.dip2px(this, 12));
        myoder_tabstrip.setSelectedTabTextSize(Utils.dip2px(this, 12));
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * A count is appended only when its list is non-empty. For example, 4 items in
         * studentAllTestBeen_wrong gives "仅看错题(4)", while 0 leaves the bare title.
         */
        private final String[] TITLES = {"科目", "全部试题"+(studentAllTestBeen_small.size()>0?"("+studentAllTestBeen_small.size()+")":""), "仅看错题"+(studentAllTestBeen_wrong.size()>0?"("+studentAllTestBeen_wrong.size()+")":"")};
        /**
         * Same list object as the activity's fragmentlist, so getCount is 3 once initView has run.
         */
        private ArrayList<Fragment> fragmentlist;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.fragmentlist = list;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return fragmentlist.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentlist.get(position);
        }


    }

    class PagerChange implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Selecting page 1 or 2 passes the position and the matching list to that page's
            // fragment. Page 0 is skipped because its data came through its arguments.
            if (position == 1)
                studentAllTestFragment.getOrderData(position, studentAllTestBeen_small);
            if (position == 2)
                studentAllTestFragment2.getOrderData(position, studentAllTestBeen_wrong);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case 1:// 正在滑动
                    break;
                case 2:// 滑动结束
                    break;

            }
        }
    }

    /**
     * Left empty because progress is shown with showProgressDialog and hidden with
     * dismissProgressDialog instead.
     */
    @Override
    public void showProgress(int requestTag) {

    }

    @Override
    public void hideProgress(int requestTag) {

    }

    @Override
    public void loadDataSuccess(StudentAllTestBean data, int requestTag) {
        if (requestTag == RequestTag1) {
            LogUtil.d(data.toString());
            // Serializes data.getData() to JSON and parses it back as List<StudentAllTestBean>,
            // using the type captured by the anonymous TypeToken.
            Gson gson = new Gson();
            String js = gson.toJson(data.getData());
            Type userType = new TypeToken<List<StudentAllTestBean>>() {
            }.getType();//定义返回的数据类型
            // Clearing first means a repeated response replaces the list instead of appending to
            // it.
            studentAllTestBeen_wrong.clear();
            studentAllTestBeen_wrong.addAll((List<StudentAllTestBean>) gson.fromJson(js, userType));
            Log.e("hhh",studentAllTestBeen_wrong.size()+"错题数");
            dismissProgressDialog();
        } else {
            LogUtil.d(data.toString());
            Gson gson = new Gson();
            String js = gson.toJson(data.getData());
            Type userType = new TypeToken<List<StudentAllTestBean>>() {
            }.getType();//定义返回的数据类型
            studentAllTestBeen_small.clear();
            studentAllTestBeen_small.addAll((List<StudentAllTestBean>) gson.fromJson(js, userType));
            dismissProgressDialog();
            Log.e("hhh",studentAllTestBeen_small.size()+"小题数");
        }
        // Runs after either response. Once both responses have arrived, the last rebuild shows
        // both counts.
        SetAdapter();
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        // On error the lists and adapter are left as they were, and only a toast is shown.
        dismissProgressDialog();
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        dismissProgressDialog();
        // Falls back to the fixed text when the server message is null.
        Toast.makeText(this, message != null ? message : "加载失败", Toast.LENGTH_SHORT).show();
    }
}
