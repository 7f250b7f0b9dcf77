/*
 * Tells the loader's listener, on the UI thread, that the saved-folder scan has finished.
 */
package com.pellavo.statussaver.utils;

class SavedScanNotifier implements Runnable {

    final SavedScanTask scanTask;

     SavedScanNotifier(SavedScanTask task)
    {
        scanTask= task;
    }

    public void run()
    {
        scanTask.loader.listener.onLoaded();
    }
}
