// Stand-in for Qupai live record SDK (DQLiveEvent): a recorder event carrying its data in a Bundle.
package com.duanqu.qupai.sdk.qupailiverecord.event;

import android.os.Bundle;

public class DQLiveEvent {

    private final Bundle bundle;

    public DQLiveEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
