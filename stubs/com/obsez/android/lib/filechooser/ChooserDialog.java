package com.obsez.android.lib.filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for android-file-chooser's ChooserDialog, here a folder chooser: it lists the folders
 * of the current one (".." goes up), a tap enters a folder, and Choose hands the current folder
 * to the listener.
 */
public class ChooserDialog {

    public interface Result {
        void onChoosePath(String path, File pathFile);
    }

    private final Context context;
    private boolean dirOnly;
    private boolean allowHidden;
    private File current;
    private Result result;
    private boolean displayPath;
    private AlertDialog dialog;
    private ArrayAdapter<String> adapter;
    private final List<File> entries = new ArrayList<>();

    public ChooserDialog(Context context) {
        this.context = context;
    }

    public ChooserDialog withFilter(boolean dirOnly, boolean allowHidden) {
        this.dirOnly = dirOnly;
        this.allowHidden = allowHidden;
        return this;
    }

    public ChooserDialog withStartFile(String path) {
        current = new File(path);
        return this;
    }

    public ChooserDialog withChosenListener(Result result) {
        this.result = result;
        return this;
    }

    /** Shows the current folder's path as the title. */
    public ChooserDialog displayPath(boolean displayPath) {
        this.displayPath = displayPath;
        return this;
    }

    public ChooserDialog build() {
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        // When dirOnly is false, files are listed too, and a tap on one enters it as if it were a
        // folder: only ".." is listed, and Choose then hands back that file. The library's dialog
        // instead hands a tapped file straight to the listener.
        list.setOnItemClickListener((parent, view, position, id) -> enter(entries.get(position)));
        dialog = new AlertDialog.Builder(context)
                .setTitle(" ")
                .setView(list)
                .setPositiveButton("Choose", (d, which) -> result.onChoosePath(current.getAbsolutePath(), current))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        return this;
    }

    public ChooserDialog show() {
        if (dialog == null) {
            build();
        }
        dialog.show();
        enter(current == null ? new File("/") : current);
        return this;
    }

    private void enter(File dir) {
        current = dir;
        entries.clear();
        if (dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if ((!dirOnly || file.isDirectory()) && (allowHidden || !file.isHidden())) {
                    entries.add(file);
                }
            }
        }
        adapter.clear();
        for (File entry : entries) {
            adapter.add(entry.equals(dir.getParentFile()) ? ".." : entry.getName());
        }
        dialog.setTitle(displayPath ? dir.getAbsolutePath() : dir.getName());
    }
}
