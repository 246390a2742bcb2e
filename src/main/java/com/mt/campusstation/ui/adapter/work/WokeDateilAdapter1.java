/*
 * Turns a work's photo list into a list of image path strings and passes it to the
 * WokeDateilAdapter2 constructor.
 */
package com.mt.campusstation.ui.adapter.work;

import android.content.Context;

import com.mt.campusstation.bean.WorkDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The images the teacher gave with a work.
 */
public class WokeDateilAdapter1 extends WokeDateilAdapter2 {

    public WokeDateilAdapter1(Context context, List<WorkDetailBean.WorkDataBean.workPhoto> photos) {
        super(context, paths(photos));
    }

    /**
     * Keeps the photo order, with one getWorkImage() value per photo, nulls included. An empty
     * list gives no paths, and a null list throws when the loop starts.
     */
    private static List<String> paths(List<WorkDetailBean.WorkDataBean.workPhoto> photos) {
        List<String> paths = new ArrayList<>();
        for (WorkDetailBean.WorkDataBean.workPhoto photo : photos) {
            paths.add(photo.getWorkImage());
        }
        return paths;
    }
}
