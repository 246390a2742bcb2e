package com.mt.campusstation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.jaiky.imagespickers.ImageSelectorActivity;
import com.mt.campusstation.utils.weight.FileManagerActivity;
import com.mt.campusstation.utils.weight.entity.FileEntity;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Small helpers shared by the screens: JSON bodies, dialing, the device's address, the image
 * preview and the image picker.
 */
public class AppUtils {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String getJsonStr(Map<String, String> map) {
        return new Gson().toJson(map);
    }

    /** Opens the dialer with the number filled in. */
    public static void dial(String phone, Context context) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** The first IPv4 address of the device that is not the loopback one. */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }

    /** Shows the images full screen, starting at position; notDeleted is the preview's "NotDeleted" flag. */
    public static void onLooKBigIMG(int position, List<String> urls, int notDeleted, Context context) {
        ArrayList<FileEntity> entities = new ArrayList<>();
        for (String url : urls) {
            entities.add(new FileEntity(1, url));
        }
        Intent intent = new Intent(context, FileManagerActivity.class);
        intent.putExtra("entity", entities);
        intent.putExtra("position", position);
        intent.putExtra("NotDeleted", notDeleted);
        context.startActivity(intent);
    }

    /** Opens the image picker for at most max images; the paths come back under "select_result". */
    public static void chooseMorePic(Activity activity, int max, int requestCode, List<String> selected) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX, max);
        intent.putStringArrayListExtra(ImageSelectorActivity.EXTRA_SELECTED, new ArrayList<>(selected));
        activity.startActivityForResult(intent, requestCode);
    }
}
