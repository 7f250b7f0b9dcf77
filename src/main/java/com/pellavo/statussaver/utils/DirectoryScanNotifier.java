/*
 * Runs on the UI thread to tell the loader's listener that one directory scan has added its files.
 */
package com.pellavo.statussaver.utils;

class DirectoryScanNotifier   implements Runnable {

    final DirectoryScanTask scanTask;

    DirectoryScanNotifier(DirectoryScanTask task)
    {
        scanTask= task;
    }

    public void run()
    {
        scanTask.loader.listener.onLoaded();
    }
}
