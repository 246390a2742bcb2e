// Stand-in for ImagesPickers' image selector: lists the device's images, keeps up to EXTRA_MAX
// checked, and answers the checked paths under "select_result".
package com.jaiky.imagespickers;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class ImageSelectorActivity extends ListActivity {
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_MAX = "max";
    private final ArrayList<String> images = new ArrayList<>();
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra(EXTRA_MAX, 1);
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_RESULT);
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        while (cursor != null && cursor.moveToNext()) {
            images.add(cursor.getString(0));
        }
        if (cursor != null) {
            cursor.close();
        }
        getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, images));
        for (int i = 0; selected != null && i < images.size(); i++) {
            getListView().setItemChecked(i, selected.contains(images.get(i)));
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        if (l.getCheckedItemCount() > max) {
            l.setItemChecked(position, false);
            Toast.makeText(this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (getListView().isItemChecked(i)) {
                result.add(images.get(i));
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
        finish();
        return true;
    }
}
