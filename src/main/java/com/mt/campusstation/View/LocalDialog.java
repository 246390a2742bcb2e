package com.mt.campusstation.View;

import android.app.Dialog;
import android.content.Context;

import com.mt.campusstation.R;

import butterknife.ButterKnife;

/**
 * A dialog that shows the subclass's layout, binds its views and lets it set them up.
 */
public abstract class LocalDialog extends Dialog {

    public LocalDialog(Context context) {
        super(context, R.style.shared_dialog);
        setContentView(getdialogLayoutId());
        ButterKnife.bind(this);
        initdata();
    }

    public abstract int getdialogLayoutId();

    public void initdata() {
    }
}
