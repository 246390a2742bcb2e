package com.mt.campusstation;

import android.content.Context;
import android.content.Intent;

import com.mt.campusstation.utils.weight.FileManagerActivity;
import com.mt.campusstation.utils.weight.entity.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared helpers of the screens.
 */
public class AppUtils {

    /**
     * Opens the full-screen preview of the image urls at the given position.
     */
    public static void onLooKBigIMG(int position, List<String> urls, int notDeleted, Context context) {
        ArrayList<FileEntity> entities = new ArrayList<>();
        for (String url : urls) {
            entities.add(new FileEntity(url, 1));
        }
        Intent intent = new Intent(context, FileManagerActivity.class);
        intent.putExtra("entity", entities);
        intent.putExtra("position", position);
        intent.putExtra("NotDeleted", notDeleted);
        context.startActivity(intent);
    }
}
