package com.mt.campusstation.http;

import com.android.volley.DefaultRetryPolicy;

/**
 * Volley's retry policy with a longer timeout and no retry.
 */
public class MyDefaultRetryPolicy extends DefaultRetryPolicy {

    public MyDefaultRetryPolicy() {
        super(10000, 0, DEFAULT_BACKOFF_MULT);
    }
}
