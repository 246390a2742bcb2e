/*
 * Builds a VideoView in code, makes it the whole content view, and starts playing the address held
 * by the BandIndexBean passed as the "url" extra.
 */
package com.mt.campusstation.ui.activity.newclose_dinggou;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.mt.campusstation.base.BaseActivity;
import com.mt.campusstation.bean.dinggou.BandIndexBean;

/**
 * Plays the video whose address comes in the "url" extra.
 */
public class PlayVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        // The "url" extra holds a serialized BandIndexBean, not a string, and the address comes
        // from its getVideoUrl().
        BandIndexBean bean = (BandIndexBean) getIntent().getExtras().getSerializable("url");
        video.setVideoURI(Uri.parse(bean.getVideoUrl()));
        video.start();
    }
}
