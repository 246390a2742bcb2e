package com.mt.campusstation.View;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes pictures to be uploaded into the app's cache folder.
 */
public class FileCache {
    private final File dir;

    public FileCache(Context context) {
        dir = context.getCacheDir();
    }

    /** The picture as a PNG file; its path. */
    public File compressImage(Bitmap bitmap) {
        File file = new File(dir, "sign_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
