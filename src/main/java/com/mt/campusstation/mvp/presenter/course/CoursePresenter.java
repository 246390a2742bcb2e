/*
 * Forwards course requests from a CourseView to a CourseImpModel built from the given Context,
 * calling onResume and beforeRequest(type) first.
 */
package com.mt.campusstation.mvp.presenter.course;

import android.content.Context;

import com.mt.campusstation.base.BasePresenterImp;
import com.mt.campusstation.bean.ClassEntity;
import com.mt.campusstation.mvp.model.course.CourseImpModel;
import com.mt.campusstation.mvp.view.CourseView;

import java.util.HashMap;

public class CoursePresenter extends BasePresenterImp<CourseView, ClassEntity> implements ICoursePresenter {
    /**
     * Package-private like context, and created once in the constructor.
     */
    CourseImpModel scoreMoDel;
    Context context;

    public CoursePresenter(CourseView iBaseView, Context context) {
        super(iBaseView);
        this.context = context;
        scoreMoDel = new CourseImpModel(context);

    }

    @Override
    public void getCourseData(HashMap params, int type) {
        onResume();
        beforeRequest(type);
        scoreMoDel.getCourseClass(params, this, type);
    }
}
