/*
 * Callback contract: requestType reports which request finished, then success or failed reports
 * the outcome.
 */
package com.mt.campusstation.http;

import com.android.volley.VolleyError;

public interface HttpCallBackUi<T> {

  public void success(T data);

  public void failed(VolleyError error);

  public void requestType(String type);
}
