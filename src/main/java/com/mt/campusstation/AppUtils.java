package com.mt.campusstation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.jaiky.imagespickers.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helpers shared by the screens: JSON bodies, the image picker and the image viewer.
 */
public class AppUtils {

    public static String getJsonStr(Map<String, String> map) {
        return new Gson().toJson(map);
    }

    /** Opens the picker with the chosen paths checked; the result's "select_result" holds the new choice. */
    public static void chooseMorePic(Activity activity, int max, int requestCode, ArrayList<String> selected) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX, max);
        intent.putStringArrayListExtra(ImageSelectorActivity.EXTRA_RESULT, selected);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Shows the image at index of files full size in the device's viewer. */
    public static void onLooKBigIMG(int index, List<String> files, int type, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(files.get(index)), "image/*");
        context.startActivity(intent);
    }
}
