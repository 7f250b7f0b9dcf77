package com.pellavo.statussaver.utils;

class NoStatusNotifier    implements Runnable {

    final StatusLoader loader;

     NoStatusNotifier(StatusLoader statusLoader)
    {
        loader = statusLoader;
    }

    /**
     * Posted to the UI thread, so the listener gets the message there.
     */
    public void run()
    {
        loader.listener.onMessage("No status found");
    }
}
