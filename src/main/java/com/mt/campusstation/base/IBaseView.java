/*
 * MVP view contract keyed by requestCode: progress shown and hidden around a load, and data,
 * failure or error delivered.
 */
package com.mt.campusstation.base;

/**
 * <pre>
 *     desc   : MVP 模式 - 视图基类接口
 * </pre>
 */
public interface IBaseView<V>  {

    void showProgress(int requestCode);

    void loadDataSuccess(V data, int requestCode);

    void loadDataFailure(String message, String data, int requestCode);

    void loadDataError(Throwable ex, int requestCode);

    void hideProgress(int requestCode);
}
