/*
 * Searches teachers by name and lists the matches, so the user can open the timetable of one of
 * them. Pressing the keyboard search action sends a "getSameTeacherData" request through
 * FindTeacherPresenter. The presenter reports back through the FindTeacherView callbacks. A
 * non-empty result replaces entities and shows the list. An empty result, an error or a failure
 * shows the find_kong panel instead. Tapping a row starts MTCourseActivity with that teacher's
 * account id and closes this screen. The back arrow starts MTCourseActivity with no id, which
 * loads the user's own timetable.
 */
package com.mt.campusstation.ui.activity.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mt.campusstation.Constants;
import com.mt.campusstation.R;
import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.BaseOneModel;
import com.mt.campusstation.bean.TercherHomonymEntity;
import com.mt.campusstation.mvp.presenter.course.FindTeacherPresenter;
import com.mt.campusstation.mvp.view.FindTeacherView;
import com.mt.campusstation.utils.SharePrefenceUtils;
import com.mt.campusstation.utils.StatusBarUtils;
import com.mt.campusstation.utils.SystemUtils;
import com.mt.campusstation.utils.weight.TopBarFindLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 注释: 查找老师
 */

public class FindCourseActivity extends BaseActivity implements FindTeacherView {
    @BindView(R.id.find_title)
    TopBarFindLayout find_title;
    @BindView(R.id.find_list)
    ListView find_list;
    @BindView(R.id.find_kong)
    FrameLayout find_kong;
    private FindTeacherPresenter findTeacherPresenter;
    private Adapter adapter;
    /**
     * Passed to the presenter with each request and handed back to every callback; the callbacks
     * here ignore it.
     */
    private int RequestTag = 0x10;
    /**
     * Backing list that the adapter reads directly, so any change must be followed by
     * notifyDataSetChanged.
     */
    private List<TercherHomonymEntity> entities = new ArrayList<>();
    /**
     * Set in onCreate; the adapter's row click casts it to Activity to finish this screen through
     * SystemUtils.
     */
    Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_findcourse);
        StatusBarUtils.setColor(FindCourseActivity.this, ContextCompat.getColor(FindCourseActivity.this, R.color.color_1d8ae7));
        // Must run after setContentView because the bindings look views up in the inflated layout,
        // and before initView, which uses find_title.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        findTeacherPresenter = new FindTeacherPresenter(this, this);
        find_title.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "teacher" extra is added, so MTCourseActivity finds an empty id and falls
                // back to the logged-in user's uid.
                Intent intent = new Intent(FindCourseActivity.this, MTCourseActivity.class);
                startActivity(intent);
                finish();
            }
        });
        find_title.setETSearchListemer(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, so other editor actions keep their
                // default handling.
                boolean inc = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getData();
                    inc = true;
                }
                return inc;
            }
        });

        adapter = new Adapter();
        find_list.setAdapter(adapter);
    }

    private void getData() {
        // Constants.map is shared with other screens (MTCourseActivity fills it too), so it is
        // cleared first to drop keys from the previous request.
        Constants.map.clear();
        Constants.map.put("action", "getSameTeacherData");
        Constants.map.put("uid", SharePrefenceUtils.readString(this, "sp_user_info", "sp_uid"));
        Constants.map.put("name", find_title.getString());
        findTeacherPresenter.getFindTeacherData(Constants.map, RequestTag);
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
    public void loadDataSuccess(BaseOneModel<List<TercherHomonymEntity>> data, int requestTag) {
        // A null payload leaves the list and the empty panel as they were.
        if (data != null) {
            // On an empty result entities is not cleared; the old rows stay in it, but the list is
            // hidden.
            if (data.getData().size() < 1) {
                find_list.setVisibility(View.GONE);
                find_kong.setVisibility(View.VISIBLE);
            } else {
                entities.clear();
                entities.addAll(data.getData());
                adapter.notifyDataSetChanged();
                find_list.setVisibility(View.VISIBLE);
                find_kong.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadDataError(Throwable e, int requestTag) {
        // Shows the exception text as a toast and switches to the empty panel, as loadDataFailure
        // does with the server message.
        dismissProgressDialog();
        Toast.makeText(FindCourseActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
        find_list.setVisibility(View.GONE);
        find_kong.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadDataFailure(String code, String message, int requestTag) {
        dismissProgressDialog();
        Toast.makeText(FindCourseActivity.this, message, Toast.LENGTH_SHORT).show();
        find_list.setVisibility(View.GONE);
        find_kong.setVisibility(View.VISIBLE);
    }


    /**
     * Rows come only from entities; getItem returns null and getItemId returns 0, so only getView
     * reads the data.
     */
    class Adapter extends android.widget.BaseAdapter {
        LayoutInflater inflater;

        public Adapter() {

            inflater = LayoutInflater.from(FindCourseActivity.this);
        }

        @Override
        public int getCount() {
            return entities.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final TercherHomonymEntity entity = entities.get(position);
            ViewHolder holder;
            // Inflates a row only when no recycled view is given; the holder kept in the tag saves
            // repeating findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.nametxt, null);
                holder.nametxt = (TextView) convertView.findViewById(R.id.nametxt);
                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();
            // Row text is the department name, six spaces, then the teacher name.
            holder.nametxt.setText(entity.getDepartMentName() + "      " + entity.getName());
            // The listener is set again on every bind so that a recycled row opens the teacher it
            // now shows, not the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FindCourseActivity.this, MTCourseActivity.class);
                    // MTCourseActivity reads this under "teacher" and requests that account's
                    // timetable instead of the user's own.
                    intent.putExtra("teacher", entity.getAccountInfoDI());
                    startActivity(intent);
                    SystemUtils.getInstance().finishActivity((Activity) context);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView nametxt;
        }
    }

}
