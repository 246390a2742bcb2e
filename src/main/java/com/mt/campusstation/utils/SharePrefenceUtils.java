/*
 * Each call opens the named private preferences file and reads or writes one key. Writes use
 * apply, and the list readers parse the stored string with Gson, giving an empty list when nothing
 * is stored.
 */
package com.mt.campusstation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mt.campusstation.bean.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes values of the named SharedPreferences files; lists are kept as JSON.
 */
public class SharePrefenceUtils {

    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void write(Context context, String file, String key, String value) {
        // apply updates the in-memory values at once and saves to disk in the background, so a
        // read right after sees the new value.
        sp(context, file).edit().putString(key, value).apply();
    }

    public static void write(Context context, String file, String key, boolean value) {
        sp(context, file).edit().putBoolean(key, value).apply();
    }

    public static void write(Context context, String file, String key, int value) {
        sp(context, file).edit().putInt(key, value).apply();
    }

    public static String readString(Context context, String file, String key) {
        // A missing key reads as "", which the list readers depend on.
        return sp(context, file).getString(key, "");
    }

    public static String readString(Context context, String file, String key, String defValue) {
        return sp(context, file).getString(key, defValue);
    }

    public static boolean readBoolean(Context context, String file, String key) {
        // A missing key reads as false; readInt gives 0 instead.
        return readBoolean(context, file, key, false);
    }

    public static boolean readBoolean(Context context, String file, String key, boolean defValue) {
        return sp(context, file).getBoolean(key, defValue);
    }

    public static int readInt(Context context, String file, String key) {
        return sp(context, file).getInt(key, 0);
    }

    public static List<UserEntity.ClasslistBean> readClassList(Context context, String file, String key) {
        // Gson returns null for the "" of a missing key, so that case yields a new empty list.
        List<UserEntity.ClasslistBean> list = new Gson().fromJson(readString(context, file, key),
                new TypeToken<List<UserEntity.ClasslistBean>>() {}.getType());
        return list == null ? new ArrayList<UserEntity.ClasslistBean>() : list;
    }

    /** The stored subject list (the one list read this way), typed as the caller asks. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> readList(Context context, String file, String key) {
        List<T> list = new Gson().fromJson(readString(context, file, key),
                new TypeToken<List<UserEntity.SubjectlistBean>>() {}.getType());
        return list == null ? new ArrayList<T>() : list;
    }

    public static void clean(Context context, String file) {
        // Removes every key in the file, not only the ones this class wrote.
        sp(context, file).edit().clear().apply();
    }
}
