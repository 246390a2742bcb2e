/*
 * View contract binding IBaseView to ResultListBean; it declares no methods.
 */
package com.mt.campusstation.mvp.view;

import com.mt.campusstation.base.IBaseView;
import com.mt.campusstation.bean.score.ResultListBean;

public interface StudentScoreView extends IBaseView<ResultListBean> {
}
