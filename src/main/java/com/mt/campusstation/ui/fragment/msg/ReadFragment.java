package com.mt.campusstation.ui.fragment.msg;

/**
 * Notices the user has read.
 */
public class ReadFragment extends ReadlessFragment {
    @Override
    protected String getType() {
        return "1";
    }
}
