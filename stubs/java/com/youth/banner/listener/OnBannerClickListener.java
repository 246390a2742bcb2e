// Stand-in for banner 1.4 (OnBannerClickListener), written from this app's callers.
package com.youth.banner.listener;

public interface OnBannerClickListener {

    /** position counts from 1. */
    void OnBannerClick(int position);
}
