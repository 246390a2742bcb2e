// Stand-in for the jaiky image picker's selector screen: lists the pictures of the device's
// Pictures folder and the paths already chosen (EXTRA_SELECTED, ticked), lets up to EXTRA_MAX be
// ticked, and returns their paths as "select_result".
package com.jaiky.imagespickers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {

    public static final String EXTRA_MAX = "max";
    public static final String EXTRA_SELECTED = "selected";
    public static final String EXTRA_RESULT = "select_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        final ArrayList<String> paths = new ArrayList<>();
        // Only the app's own external Pictures directory is listed, not the device's images the
        // library reads through the media store.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File f : files) {
                paths.add(f.getAbsolutePath());
            }
        }
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        selected = selected == null ? new ArrayList<>() : selected;
        for (String path : selected) {
            if (!paths.contains(path)) {
                paths.add(path);
            }
        }
        final ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        for (int i = 0; i < paths.size(); i++) {
            list.setItemChecked(i, selected.contains(paths.get(i)));
        }
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            ArrayList<String> result = new ArrayList<>();
            // Ticking past the limit is not refused; Done keeps only the first max ticked rows in
            // list order.
            for (int i = 0; i < paths.size() && result.size() < max; i++) {
                if (list.isItemChecked(i)) {
                    result.add(paths.get(i));
                }
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }
}
