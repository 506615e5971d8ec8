/*
 * Builds the picker in code: a spinner of folders and an OK button above a three-column grid.
 * loadFolders first fills the folder map from the media store. The spinner then lists each folder
 * by name and image count, and choosing one gives the grid a new ImageAdapter over that folder's
 * file names. OK copies ImageAdapter's shared selection into the result and finishes.
 */
package com.library.widget.browser;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.library.R;
import com.library.activity.BasicActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid of the device's images, one folder at a time (the folder of the newest image first).
 * OK returns RESULT_OK with the selected paths (ImageAdapter.mSelectedImage) in the "urls" extra.
 */
public class ImageBrowseActivity extends BasicActivity {
    /**
     * Maps a folder path to the names of its image files, in first-seen order; as the query runs
     * newest first, the first key is the folder holding the newest image.
     */
    private final Map<String, List<String>> folders = new LinkedHashMap<String, List<String>>();
    private GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before dirs is built, since spinner positions index dirs.
        loadFolders();
        final List<String> dirs = new ArrayList<String>(folders.keySet());
        List<String> names = new ArrayList<String>();
        for (String dir : dirs) {
            // A folder /sdcard/DCIM/Camera holding 12 images is listed as "Camera (12)".
            names.add(new File(dir).getName() + " (" + folders.get(dir).size() + ")");
        }
        Spinner spinner = new Spinner(this);
        spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String dir = dirs.get(position);
                // Each choice builds a new adapter; the folder path goes with the list because the
                // list holds bare file names.
                grid.setAdapter(new ImageAdapter(context, folders.get(dir), R.layout.item_image, dir));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Copied into a new ArrayList, the type putStringArrayListExtra takes.
                data.putStringArrayListExtra("urls", new ArrayList<String>(ImageAdapter.mSelectedImage));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        LinearLayout bar = new LinearLayout(this);
        // Zero width with weight 1 gives the spinner all the width the button leaves.
        bar.addView(spinner, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        grid = new GridView(this);
        grid.setNumColumns(3);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        // Zero height with weight 1 lets the grid fill whatever height the bar leaves.
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /**
     * Groups the file names of all images in the media store by folder, newest first.
     */
    private void loadFolders() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // With no cursor the map stays empty, so the spinner lists nothing and the grid stays
        // blank.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            File file = new File(cursor.getString(0));
            List<String> files = folders.get(file.getParent());
            if (files == null) {
                files = new ArrayList<String>();
                folders.put(file.getParent(), files);
            }
            files.add(file.getName());
        }
        cursor.close();
    }
}
