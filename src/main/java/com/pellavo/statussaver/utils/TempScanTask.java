/*
 * Lists the temp folder on a worker thread and fills loader.tempStatuses with thumbnailed
 * StatusFile entries, newest first.
 */
package com.pellavo.statussaver.utils;

import app.statuses.main.model.StatusFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

class TempScanTask  implements Runnable {

    final StatusLoader loader;

     TempScanTask(StatusLoader loader)
    {
        this.loader = loader;
    }

    public void run()
    {
        File[] files = StatusLoader.tempDir.listFiles();
        // The list is replaced before filling, so the getter sees a non-null list that keeps
        // growing during the scan.
        loader.tempStatuses = new ArrayList();
        // Unlike the saved scan, an empty or unreadable folder sends a message here instead of
        // staying silent.
        if (files != null && files.length > 0) {
            Arrays.sort(files, StatusLoader.newestFirst);
            for (File file : files) {
                StatusFile statusFile = new StatusFile(file, file.getName(), file.getAbsolutePath());
                statusFile.setThumbnail(StatusLoader.createThumbnail(statusFile));
                loader.tempStatuses.add(statusFile);
            }
            loader.activity.runOnUiThread(new TempScanNotifier(this));
        } else
        loader.showMessage("No status found!");
    }
}
