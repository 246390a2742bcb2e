// Stand-in for Qupai live record SDK (DQLiveMediaRecorder): keeps the camera and push state and reports it to the listeners, using no device.
package com.duanqu.qupai.sdk.qupailiverecord.live;

import android.content.Context;
import android.view.Surface;

import com.duanqu.qupai.sdk.qupailiverecord.event.DQLiveEvent;
import com.duanqu.qupai.sdk.qupailiverecord.event.DQLiveEventSubscriber;

import java.util.HashMap;
import java.util.Map;

public class DQLiveMediaRecorder {

    private final Map<Integer, DQLiveEventSubscriber> subscribers = new HashMap<>();
    private final DQLiveRecordReporter recordReporter = new DQLiveRecordReporter();
    private OnRecordStatusListener recordStatusListener;
    private OnNetworkStatusListener networkStatusListener;
    private OnLiveRecordErrorListener errorListener;
    private Map<String, Object> config;
    private Surface surface;
    private boolean prepared;
    private boolean recording;
    private String pushUrl;
    private int cameraFacing;
    private int flags;
    private int previewWidth;
    private int previewHeight;
    private float zoom = 1f;
    private float focusX;
    private float focusY;

    /**
     * Does nothing in this stub, which opens no camera, while the library's recorder needs the
     * context to reach the device.
     */
    public void init(Context context) {
    }

    public DQLiveRecordReporter getRecordReporter() {
        return recordReporter;
    }

    public void setOnRecordStatusListener(OnRecordStatusListener listener) {
        recordStatusListener = listener;
    }

    public void setOnNetworkStatusListener(OnNetworkStatusListener listener) {
        networkStatusListener = listener;
    }

    public void setOnRecordErrorListener(OnLiveRecordErrorListener listener) {
        errorListener = listener;
    }

    public void subscribeEvent(DQLiveEventSubscriber subscriber) {
        subscribers.put(subscriber.getEventType(), subscriber);
    }

    public void unSubscribeEvent(int eventType) {
        subscribers.remove(eventType);
    }

    public void prepare(Map<String, Object> config, Surface surface) {
        this.config = config;
        this.surface = surface;
        Object facing = config.get("camera-facing");
        cameraFacing = facing instanceof Integer ? (Integer) facing : 0;
        prepared = true;
        if (recordStatusListener != null) {
            recordStatusListener.onDeviceAttach();
            recordStatusListener.onSessionAttach();
        }
        DQLiveEventSubscriber initDone = subscribers.get(4);
        if (initDone != null) {
            initDone.getEventResponse().onEvent(new DQLiveEvent(null));
        }
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void startRecord(String url) {
        if (!prepared) {
            throw new IllegalStateException("startRecord called before prepare");
        }
        if (url == null || !url.startsWith("rtmp://")) {
            if (errorListener != null) {
                errorListener.onError(-22);
            }
            return;
        }
        pushUrl = url;
        recording = true;
        // Both connection states are reported at once with no network connection made, whereas the
        // library reports them as its push connects.
        if (networkStatusListener != null) {
            networkStatusListener.onConnectionStatusChange(1);
            networkStatusListener.onConnectionStatusChange(2);
        }
    }

    public void stopRecord() {
        recording = false;
    }

    public int switchCamera() {
        cameraFacing = cameraFacing == 1 ? 0 : 1;
        return cameraFacing;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public void removeFlag(int flag) {
        flags &= ~flag;
    }

    public void setZoom(float scaleFactor) {
        Object max = config == null ? null : config.get("max-zoom-level");
        zoom = Math.max(1f, zoom * scaleFactor);
        if (max instanceof Integer) {
            zoom = Math.min(zoom, (Integer) max);
        }
    }

    public void autoFocus(float x, float y) {
        focusX = x;
        focusY = y;
    }

    public void focusing(float x, float y) {
        focusX = x;
        focusY = y;
    }

    public void reset() {
        recording = false;
        if (prepared && recordStatusListener != null) {
            recordStatusListener.onSessionDetach();
            recordStatusListener.onDeviceDetach();
        }
        prepared = false;
        surface = null;
    }

    public void release() {
        reset();
        subscribers.clear();
        recordStatusListener = null;
        networkStatusListener = null;
        errorListener = null;
    }
}
