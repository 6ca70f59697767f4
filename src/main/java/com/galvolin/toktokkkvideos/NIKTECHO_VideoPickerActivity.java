package com.galvolin.toktokkkvideos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * First screen of a video picker: the folders of external storage that hold videos, each with
 * its count. A folder opens the folder screen, where the videos are picked. The caller learns
 * how the picker closed from a marker string in NIKTECHO_AppHelper, so every exit sets it.
 * Extras in: "title" (String), "mode" (int, only 3 = videos is sent), "maxSelection" (int).
 */
public abstract class NIKTECHO_VideoPickerActivity extends Activity {

    /**
     * Request code for the folder screen; this picker closes only when that screen returns
     * RESULT_OK.
     */
    static final int OPEN_FOLDER = 1;
    /**
     * Matched against the end of the lowercased name, so "CLIP.MP4" counts but "clip.mp4.txt" does
     * not.
     */
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".mkv", ".webm", ".avi", ".mov"};

    private final Class<? extends NIKTECHO_VideoFolderActivity> folderScreen;
    private final String doneMarker;
    private final String backMarker;
    private final String resultKey;
    private final ArrayList<File> folders = new ArrayList<>();
    private final ArrayList<Integer> counts = new ArrayList<>();
    private int maxSelection;

    protected NIKTECHO_VideoPickerActivity(Class<? extends NIKTECHO_VideoFolderActivity> folderScreen,
            String doneMarker, String backMarker, String resultKey) {
        this.folderScreen = folderScreen;
        this.doneMarker = doneMarker;
        this.backMarker = backMarker;
        this.resultKey = resultKey;
    }

    /** The folder screen's static imagesSelected list. */
    protected abstract ArrayList<String> selection();

    /** Writes the marker field of NIKTECHO_AppHelper that this picker's callers read. */
    protected abstract void setMarker(String marker);

    /**
     * A name with a video extension counts only if it is a regular file, so a folder named "x.mp4"
     * is left out.
     */
    static boolean isVideo(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : VIDEO_EXTENSIONS) {
            if (name.endsWith(extension)) {
                return file.isFile();
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.niktecho_picker);
        maxSelection = getIntent().getIntExtra("maxSelection", 1);
        // Only a fresh start drops the last pick; a recreated screen keeps it.
        if (savedInstanceState == null) {
            // The pick list is static and outlives this screen, so without this a new picker would
            // open with the last pick still chosen.
            selection().clear();
        }
        ((TextView) findViewById(R.id.picker_title)).setText(getIntent().getStringExtra("title"));

        // Scans the whole tree under external storage recursively, on this thread, before the list
        // is filled.
        findFolders(Environment.getExternalStorageDirectory());
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < folders.size(); i++) {
            // Each label is the folder name with its count of direct videos, for example "Camera
            // (12)".
            labels.add(folders.get(i).getName() + " (" + counts.get(i) + ")");
        }

        ListView list = findViewById(R.id.picker_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NIKTECHO_VideoPickerActivity.this, folderScreen);
                intent.putExtra("folder", folders.get(position).getAbsolutePath());
                intent.putExtra("maxSelection", maxSelection);
                startActivityForResult(intent, OPEN_FOLDER);
            }
        });

        findViewById(R.id.picker_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every caller reads entry 0 of the result, so an empty pick is not returned.
                if (selection().isEmpty()) {
                    Toast.makeText(NIKTECHO_VideoPickerActivity.this, "Select a video", Toast.LENGTH_SHORT).show();
                    return;
                }
                setMarker(doneMarker);
                finishWithSelection();
            }
        });
    }

    /** Adds every folder under dir that directly holds videos, sorted by name, with its count. */
    private void findFolders(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        ArrayList<File> subdirs = new ArrayList<>();
        int videos = 0;
        for (File file : files) {
            if (file.isDirectory()) {
                subdirs.add(file);
            } else if (isVideo(file)) {
                videos++;
            }
        }
        if (videos > 0) {
            // Insert in name order so folders and counts stay paired.
            int i = 0;
            // Steps past names that are equal ignoring case, so a folder found earlier stays
            // first. For example, inserting "b" into [A, B, c] puts it at index 2.
            while (i < folders.size() && folders.get(i).getName().compareToIgnoreCase(dir.getName()) <= 0) {
                i++;
            }
            folders.add(i, dir);
            counts.add(i, videos);
        }
        for (File subdir : subdirs) {
            findFolders(subdir);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The folder screen already set its own marker when its Done was pressed.
        if (requestCode == OPEN_FOLDER && resultCode == RESULT_OK) {
            // Returns the shared pick at once, so Done in a folder closes both screens.
            finishWithSelection();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always sets the back marker, even when videos are picked, and returns
        // RESULT_CANCELED with no data.
        setMarker(backMarker);
        setResult(RESULT_CANCELED);
        finish();
    }

    private void finishWithSelection() {
        Intent data = new Intent();
        // Sends the static list itself under resultKey, and the same list can still be read
        // through imagesSelected.
        data.putStringArrayListExtra(resultKey, selection());
        setResult(RESULT_OK, data);
        finish();
    }
}
