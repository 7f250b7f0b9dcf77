/*
 * Starts, from its constructor, background scans of several WhatsApp status folders, the app's
 * saved folder and a temp folder, and exposes the results as lists of StatusFile. Each scan runs
 * on its own new thread and reports back by posting onLoaded or onMessage to the activity's UI
 * thread. Listener callbacks therefore arrive on that thread, possibly many times and in any
 * order. The directory scans share the image and video lists, which they fill under a lock on this
 * loader; the saved and temp scans each own one list.
 */
package com.pellavo.statussaver.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;

import app.statuses.main.model.StatusFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class StatusLoader {


    public interface LoadListener {

        void onLoaded();

        void onMessage(String message);
    }

    private List<File> sourceDirs;
    /**
     * The temp and saved lists are null until their scan finishes; the getters can return null
     * before onLoaded. The image and video lists are created before the scans that fill them.
     */
    List<StatusFile> tempStatuses;
    List<StatusFile> imageStatuses;
    List<StatusFile> savedStatuses;
    List<StatusFile> videoStatuses;

    final LoadListener listener;
    final Activity activity;

    private static final File whatsappStatusDir = new File(Environment.getExternalStorageDirectory() + File.separator
            + "WhatsApp/Media/.Statuses");

    private static final File businessStatusDir = new File(Environment.getExternalStorageDirectory() + File.separator
            + "WhatsApp Business/Media/.Statuses");
    final static File savedDir = new File(Environment.getExternalStorageDirectory() + File.separator
            + "StatusSaver");
    final static File tempDir = new File(Environment.getExternalStorageDirectory() + File.separator
            + "TempFilejhgjgjkgj");
    private static final File gbStatusDir = new File(Environment.getExternalStorageDirectory()+ File.separator +
            "GBWhatsApp/Media/.Statuses");
    private static final File parallelStatusDir = new File(Environment.getExternalStorageDirectory()+ File.separator + "parallel_intl/0/WhatsApp/Media/.Statuses");
    /**
     * One comparator is shared by every scan thread; it holds no state.
     */
    final static Comparator<File> newestFirst = new NewestFirstComparator();

    /**
     * Scanning begins inside the constructor, so callbacks can arrive as soon as the UI thread is
     * free after construction.
     */
    public StatusLoader(Activity activity, LoadListener callback) {
        this.activity = activity;
        listener = callback;
        scanAllDirectories();
    }

    /**
     * Callable from worker threads, because the message is posted to the UI thread rather than
     * delivered directly.
     */
    final void showMessage(String message) {

        activity.runOnUiThread(new NoStatusNotifier(this, message));
    }

    /**
     * Videos get a MICRO_KIND frame; images are fully decoded, then cropped and scaled to 128 by
     * 128 pixels. It runs on the scan threads, one file at a time.
     */
    static Bitmap createThumbnail(StatusFile file) {

        if (file.isVideo())
            return ThumbnailUtils.createVideoThumbnail(file.getFile().getAbsolutePath(),
                    MediaStore.Video.Thumbnails.MICRO_KIND);
        return ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(file
                        .getFile().getAbsolutePath())
                , 128, 128);
    }

    private void scanAllDirectories() {
        sourceDirs = new ArrayList<>();
        sourceDirs.add(whatsappStatusDir);
        sourceDirs.add(businessStatusDir);
        sourceDirs.add(gbStatusDir);
        sourceDirs.add(parallelStatusDir);
        // If these lists were created after the loop, a scan thread could add to a null list.
        imageStatuses = new ArrayList<>();
        videoStatuses = new ArrayList<>();

        // Each existing folder gets its own thread, and each missing one sends its own message, so
        // four absent folders mean four messages.
        for (File statusDir : sourceDirs) {
            if (statusDir.exists()) {
                new Thread(new DirectoryScanTask(this, statusDir)).start();
                continue;
            }
            showMessage("WhatsApp Statuses directory not found");
        }
        // A missing saved folder is created for later saves and reported, but not scanned.
        if (savedDir.exists()) {
            new Thread(new SavedScanTask(this)).start();
        } else {
            savedDir.mkdir();
            showMessage("Saved WhatsApp Statuses directory not found");
        }
        if (tempDir.exists()) {
            new Thread(new TempScanTask(this)).start();
        } else
            showMessage("Saved WhatsApp Statuses directory not found");
    }

    public List<StatusFile> getTempStatuses() {
        return tempStatuses;
    }

    /**
     * Across folders the combined list is not globally newest first: each folder's files are
     * sorted, but threads append in whatever order they reach the lock.
     */
    public List<StatusFile> getImageStatuses() {
        return imageStatuses;
    }

    public List<StatusFile> getSavedStatuses() {
        return savedStatuses;
    }

    public List<StatusFile> getVideoStatuses() {
        return videoStatuses;
    }
}
