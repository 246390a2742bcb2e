package com.mt.campusstation.base;

/**
 * <pre>
 *     desc   : MVP 模式 - 控制器接口
 * </pre>
 */
public interface IBasePresenter{
    /**
     * Lifecycle hooks the view forwards to its presenter.
     */
    void onResume();

    void onDestroy();
}
