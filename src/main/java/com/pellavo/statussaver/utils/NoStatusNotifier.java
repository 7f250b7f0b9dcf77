/*
 * Delivers a text message to the loader's listener; StatusLoader.showMessage posts it to the UI
 * thread.
 */
package com.pellavo.statussaver.utils;

class NoStatusNotifier    implements Runnable {

    final StatusLoader loader;
    final String message;

     NoStatusNotifier(StatusLoader statusLoader, String message)
    {
        loader = statusLoader;
        this.message = message;
    }

    public void run()
    {
        loader.listener.onMessage(message);
    }
}
