package com.galvolin.toktokkkvideos;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Folder screen of a video picker: the videos of one folder, by file name. Taps add or remove
 * absolute paths in the subclass's static imagesSelected, which is shared by every folder of
 * the pick, so maxSelection counts across folders. Back keeps the pick and returns to the
 * first screen; Done sets this screen's marker and ends the whole picker.
 * Extras in: "folder" (String, absolute path), "maxSelection" (int).
 */
public abstract class NIKTECHO_VideoFolderActivity extends Activity {

    private final String doneMarker;
    private final ArrayList<String> paths = new ArrayList<>();
    private int maxSelection;
    private ListView list;

    protected NIKTECHO_VideoFolderActivity(String doneMarker) {
        this.doneMarker = doneMarker;
    }

    /** This screen's static imagesSelected list. */
    protected abstract ArrayList<String> selection();

    /** Writes the marker field of NIKTECHO_AppHelper that this picker's callers read. */
    protected abstract void setMarker(String marker);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.niktecho_picker);
        // Defaults to 1 when the caller sends no limit, and the limit counts the whole pick, not
        // just this folder.
        maxSelection = getIntent().getIntExtra("maxSelection", 1);
        // The "folder" extra is required, because new File(null) throws NullPointerException.
        File folder = new File(getIntent().getStringExtra("folder"));
        ((TextView) findViewById(R.id.picker_title)).setText(folder.getName());

        ArrayList<String> names = new ArrayList<>();
        // listFiles returns null when the folder is unreadable or gone, and the screen then shows
        // an empty list.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (NIKTECHO_VideoPickerActivity.isVideo(file)) {
                    names.add(file.getName());
                }
            }
        }
        // Names are sorted before the paths are built, so paths.get(i) stays on the same row as
        // names.get(i).
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        for (String name : names) {
            paths.add(new File(folder, name).getAbsolutePath());
        }

        list = findViewById(R.id.picker_list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < paths.size(); i++) {
            // Rows picked on an earlier visit to this folder, or before the screen was recreated,
            // show as checked again.
            list.setItemChecked(i, selection().contains(paths.get(i)));
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(position);
            }
        });

        findViewById(R.id.picker_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every caller reads entry 0 of the selection, so an empty pick is not returned.
                if (selection().isEmpty()) {
                    Toast.makeText(NIKTECHO_VideoFolderActivity.this, "Select a video", Toast.LENGTH_SHORT).show();
                    return;
                }
                setMarker(doneMarker);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void toggle(int position) {
        String path = paths.get(position);
        // remove returns true only if the path was already picked, and that tap unpicks it.
        // Otherwise the path is added only while under the limit, so with a limit of 4 and 4
        // picked the toast shows instead.
        if (!selection().remove(path)) {
            if (selection().size() < maxSelection) {
                selection().add(path);
            } else {
                Toast.makeText(this, "You can select at most " + maxSelection, Toast.LENGTH_SHORT).show();
            }
        }
        // The list has already flipped the row; make it match the selection.
        list.setItemChecked(position, selection().contains(path));
    }
}
