/*
 * Scans one status directory on a worker thread, turning each file, newest first, into a
 * thumbnailed StatusFile and sorting it into the loader's image or video list. When the directory
 * is done, the listener is told through the UI thread.
 */
package com.pellavo.statussaver.utils;

import app.statuses.main.model.StatusFile;

import java.io.File;
import java.util.Arrays;

class DirectoryScanTask implements Runnable{

    final StatusLoader loader;
    final File directory;

    DirectoryScanTask(StatusLoader loader, File file)
    {
        this.loader = loader;
        directory = file;
    }

    public void run() {
        // listFiles returns null when the path cannot be listed; that and an empty folder both
        // lead to the no-status message.
        File[] statuses = directory.listFiles();
        if (statuses != null && statuses.length > 0) {
            Arrays.sort(statuses, StatusLoader.newestFirst);
            for (File status : statuses) {
                StatusFile statusFile = new StatusFile(status, status.getName(),
                        status.getAbsolutePath());
                statusFile.setThumbnail(StatusLoader.createThumbnail(statusFile));
                // The lists are shared by the scans of all directories.
                synchronized (loader) {
                    if (statusFile.isVideo())
                        loader.videoStatuses.add(statusFile);
                    else
                        loader.imageStatuses.add(statusFile);
                }
            }
            // This is posted once per non-empty directory, so onLoaded can fire several times,
            // once as each thread finishes.
            loader.activity.runOnUiThread(new DirectoryScanNotifier(this));

        }
        else    loader.showMessage("No status found!");
    }

}
