/*
 * Runs the app's MainActivity under Robolectric against a temporary external storage that Storage
 * fills before every test, and checks what each tab's StatusListFragment shows and does. Each test
 * picks a tab with tab(), then waits with Storage.grid until the background loading has filled the
 * grid. Only after that wait does it read the fragment's statuses or click its item views. The
 * four tests cover listing and order per tab, pull-to-refresh, saving a copy with its toast and
 * media-scan broadcast, and sharing a file through a content Uri.
 */
package com.pellavo.statussaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.pellavo.statussaver.activities.MainActivity;
import com.pellavo.statussaver.adapters.StatusAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.statuses.main.model.StatusFile;
import app.statuses.ui.StatusListFragment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatusListTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Reset comes before setupActivity so that the first load sees only the files put here.
        // The last number is a last-modified time in milliseconds, and only the order of those
        // times matters below.
        Storage.reset();
        // new.jpg (3000000) is newer than old.jpg (1000000), so the images tab must list new.jpg
        // first.
        Storage.put(Storage.WHATSAPP, "old.jpg", 1000_000);
        Storage.put(Storage.WHATSAPP, "new.jpg", 3000_000);
        Storage.put(Storage.WHATSAPP, "clip.mp4", 2000_000);
        Storage.put(Storage.BUSINESS, "shop.jpg", 2000_000);
        Storage.put(Storage.BUSINESS, "ad.mp4", 1000_000);
        // The saved tab reads StatusSaver, which is also where a save copies to; the recent tab
        // reads TempFilejhgjgjkgj.
        Storage.put("StatusSaver", "kept.jpg", 1000_000);
        Storage.put("TempFilejhgjgjkgj", "recent.mp4", 1000_000);
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Checking a tab's id in the RadioGroup swaps the fragment. Idling the main looper runs that
     * pending swap, so the lookup finds the tab just chosen and not the one before it.
     */
    private StatusListFragment tab(int id) {
        ((RadioGroup) activity.findViewById(R.id.tabs)).check(id);
        ShadowLooper.idleMainLooper();
        return (StatusListFragment) activity.getFragmentManager().findFragmentById(R.id.vpStatuses);
    }

    /**
     * Keeps the fragment's own order, which the newest-first assertion depends on.
     */
    private static List<String> names(StatusListFragment tab) {
        List<String> names = new ArrayList<>();
        for (StatusFile status : tab.getStatuses())
            names.add(status.getFileName());
        return names;
    }

    @Test
    public void eachTabListsItsFoldersNewestFirstInThreeColumns() throws Exception {
        StatusListFragment images = tab(R.id.tab_images);
        // This waits for three items, one from the business folder and two from the plain one; the
        // 3 asserted next is the column count.
        GridView grid = Storage.grid(images.getView(), 3);
        assertEquals(3, grid.getNumColumns());
        List<String> names = names(images);
        // containsAll leaves the full order open and checks only new.jpg against old.jpg; the list
        // text is the failure message.
        assertTrue(names.toString(), names.containsAll(List.of("old.jpg", "new.jpg", "shop.jpg")));
        assertTrue(names.indexOf("new.jpg") < names.indexOf("old.jpg"));

        StatusListFragment videos = tab(R.id.tab_videos);
        Storage.grid(videos.getView(), 2);
        assertTrue(names(videos).containsAll(List.of("clip.mp4", "ad.mp4")));

        StatusListFragment saved = tab(R.id.tab_saved);
        Storage.grid(saved.getView(), 1);
        assertEquals(List.of("kept.jpg"), names(saved));

        StatusListFragment recent = tab(R.id.tab_recent);
        Storage.grid(recent.getView(), 1);
        assertEquals(List.of("recent.mp4"), names(recent));

        // A list the loader has not filled yet counts as empty.
        assertEquals(0, new StatusAdapter(activity, null, null).getItemCount());
    }

    @Test
    public void pullingDownReloadsAfterTheDelay() throws Exception {
        StatusListFragment saved = tab(R.id.tab_saved);
        Storage.grid(saved.getView(), 1);
        // later.jpg is added after the first load, so it can appear only after a reload. Its time
        // of 2000000 beats kept.jpg's 1000000, which puts it first below.
        Storage.put("StatusSaver", "later.jpg", 2000_000);

        View swipe = saved.getView().findViewById(R.id.swipeRefreshLayout);
        long now = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // The move is 350 pixels down, past the stub's 64 dp pull threshold at any density up to
        // about 5.4.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        // Child 1 is the spinner the stub adds after the list.
        View spinner = ((android.view.ViewGroup) swipe).getChildAt(1);
        assertEquals(View.VISIBLE, spinner.getVisibility());

        // Runs the main-thread work due within 500 ms, which must include the delayed reload that
        // hides the spinner.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, spinner.getVisibility());
        Storage.grid(saved.getView(), 2);
        assertEquals(List.of("later.jpg", "kept.jpg"), names(saved));
    }

    @Test
    public void saveCopiesTheFileAndAFailedCopyToasts() throws Exception {
        StatusListFragment recent = tab(R.id.tab_recent);
        GridView grid = Storage.grid(recent.getView(), 1);
        // In the first item view, child 1 saves on click; the long-press test uses child 0.
        View save = ((android.view.ViewGroup) grid.getChildAt(0)).getChildAt(1);

        save.performClick();
        File copy = Storage.file("StatusSaver/recent.mp4");
        assertArrayEquals(Files.readAllBytes(Storage.file("TempFilejhgjgjkgj/recent.mp4").toPath()),
                Files.readAllBytes(copy.toPath()));
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());
        // The first broadcast must be the media scan, and it must carry a file Uri of the new
        // copy.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(copy), scan.getData());

        // A folder in the way can neither be deleted nor written.
        copy.delete();
        // The child keeps the folder non-empty, and File.delete does not remove a non-empty
        // directory.
        new File(copy, "inside").mkdirs();
        save.performClick();
        assertEquals("Failed to save to gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressSharesTheFileAsAReadableStream() throws Exception {
        StatusListFragment videos = tab(R.id.tab_videos);
        GridView grid = Storage.grid(videos.getView(), 2);
        ((android.view.ViewGroup) grid.getChildAt(0)).getChildAt(0).performLongClick();

        assertEquals("Choose app to share", ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Shared using"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Through FileProvider the Uri is a content one, and reading it through the resolver must
        // give back the original bytes.
        assertEquals("content", stream.getScheme());
        // The first grid item shows the first status, so that status's file is the one shared.
        File shared = videos.getStatuses().get(0).getFile();
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(shared.toPath()), in.readAllBytes());
        }
    }
}
