/*
 * A single shared instance draws each new image and keeps its text. getCode returns the text of
 * the most recent image, or null before the first one.
 */
package com.mt.campusstation.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Image captcha: draws four random letters and digits and keeps them for the check.
 */
public class CodeUtils {

    /**
     * 54 characters: the digits 2 to 9, plus the letters in both cases except i, l and o.
     */
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ".toCharArray();
    private static CodeUtils instance;
    private final Random random = new Random();
    private String code;

    public static CodeUtils getInstance() {
        if (instance == null) {
            instance = new CodeUtils();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = sb.toString();
        Bitmap bitmap = Bitmap.createBitmap(200, 70, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48);
        for (int i = 0; i < code.length(); i++) {
            // Each channel stays below 160, so every letter is darker than the light grey
            // background.
            paint.setColor(Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160)));
            // Letters start 44 px apart, at x = 20, 64, 108 and 152, on a baseline 52 px down the
            // 200x70 image.
            canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * 44, 52, paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }
}
