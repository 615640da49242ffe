/*
 * Deletes, on a background thread, the output file that a cancelled crop left behind. The path is
 * copied from the Done or HDDone screen when the task is built.
 */
package com.quavevik.compress;

import android.os.AsyncTask;

import java.io.File;

/**
 * Runs after a crop was cancelled: removes the unfinished output file.
 */
public class CancelCropTask extends AsyncTask<Void, Void, Void> {
    public final String outputPath;

    public CancelCropTask(Done host) {
        outputPath = host.outputPath;
    }

    public CancelCropTask(HDDone host) {
        outputPath = host.outputPath;
    }

    @Override
    protected Void doInBackground(Void... unused) {
        // With a null path there is no file to remove, and the task does nothing.
        if (outputPath != null) {
            new File(outputPath).delete();
        }
        return null;
    }
}
