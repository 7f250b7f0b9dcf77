/*
 * Tells the loader's listener, on the UI thread, that the temp-folder scan has finished.
 */
package com.pellavo.statussaver.utils;

class TempScanNotifier   implements Runnable {

    final TempScanTask scanTask;

    TempScanNotifier(TempScanTask task)
    {
        scanTask = task;
    }

    public void run()
    {
        scanTask.loader.listener.onLoaded();
    }
}
