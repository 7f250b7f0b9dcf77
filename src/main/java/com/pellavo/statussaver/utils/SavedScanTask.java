/*
 * Lists the saved folder on a worker thread and fills loader.savedStatuses with thumbnailed
 * StatusFile entries, newest first.
 */
package com.pellavo.statussaver.utils;

import app.statuses.main.model.StatusFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

class SavedScanTask implements Runnable {

    final StatusLoader loader;

    SavedScanTask(StatusLoader loader)
    {
        this.loader = loader;
    }

    public void run()
    {
        File[] savedStatuses = StatusLoader.savedDir.listFiles();
        // A fresh list is assigned before filling starts, so while the scan runs it is non-null
        // but may be only partly filled.
        loader.savedStatuses = new ArrayList<>();
        if (savedStatuses != null && savedStatuses.length > 0) {
            Arrays.sort(savedStatuses, StatusLoader.newestFirst);
            for (File status : savedStatuses) {
                StatusFile statusFile = new StatusFile(status, status.getName(), status.getAbsolutePath());
                statusFile.setThumbnail(StatusLoader.createThumbnail(statusFile));
                loader.savedStatuses.add(statusFile);
            }
            // An empty or unreadable folder leaves the list empty and sends neither a callback nor
            // a message.
            loader.activity.runOnUiThread(new SavedScanNotifier(this));
        }
    }
}
