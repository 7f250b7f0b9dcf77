/*
 * Robolectric tests of the full-screen status viewer, driven through MainActivity. Each test seeds
 * Storage with one image and one video, checks a tab, taps the first grid item and reads the
 * viewer fragment from the replacefrage container. The first test covers image display, pinch zoom
 * and back navigation. The second covers video playback, showing the controls, keeping the
 * position across pause and resume, and the MIME type used by the three actions. The third covers
 * the menu opening step by step, its labels, the intents of its actions, and closing on a touch
 * outside it.
 */
package app.statuses.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pellavo.statussaver.R;
import com.pellavo.statussaver.Storage;
import com.pellavo.statussaver.activities.MainActivity;
import com.pellavo.statussaver.fab.MenuFloatingAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StatusViewerTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Files from other tests are cleared so the grids hold only the two put here.
        Storage.reset();
        Storage.put(Storage.WHATSAPP, "photo.jpg", 2000_000);
        Storage.put(Storage.WHATSAPP, "clip.mp4", 1000_000);
        // setup() runs create, start and resume, so the recent tab is already checked before any
        // test starts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Checking a tab only posts the fragment swap, so the looper is idled before the container is
     * read. After the first cell's first child is clicked, the looper is idled again so the viewer
     * fragment is committed.
     */
    private StatusViewerFragment open(int tab) throws Exception {
        ((RadioGroup) activity.findViewById(R.id.tabs)).check(tab);
        ShadowLooper.idleMainLooper();
        View list = activity.getFragmentManager().findFragmentById(R.id.vpStatuses).getView();
        GridView grid = Storage.grid(list, 1);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        return (StatusViewerFragment) activity.getFragmentManager().findFragmentById(R.id.replacefrage);
    }

    /**
     * Builds one pointer for each x,y pair in xy, with ids 0, 1 and so on. Four floats give the
     * two fingers a pinch needs.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0. metaState and buttonState are 0, x and y precision are 1,
        // and device, edge flags, source and flags are 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static float scale(View image) {
        float[] values = new float[9];
        ((ImageView) image).getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void tapOpensTheImageFullScreenAPinchZoomsAndBackReturns() throws Exception {
        StatusViewerFragment viewer = open(R.id.tab_images);
        View image = viewer.getView().findViewById(R.id.fimageview);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(((ImageView) image).getDrawable());
        assertEquals(View.GONE, viewer.videoView.getVisibility());
        // While the viewer is open, the tabs and the action bar are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tabs).getVisibility());
        assertFalse(activity.getActionBar().isShowing());

        float before = scale(image);
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 200));
        // The second finger goes down at pointer index 1, which is shifted into the action bits.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 200, 260, 260));
        // Each move spreads the fingers 20 px further apart on both axes. Their gap grows from 60
        // px a side to 260 px a side, roughly 4.3 times the starting span.
        for (int step = 1; step <= 5; step++)
            image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 200 - 20 * step, 200 - 20 * step, 260 + 20 * step, 260 + 20 * step));
        // The test only needs the matrix scale to grow by half again, not to match the finger
        // ratio.
        assertTrue(scale(image) > before * 1.5f);

        // Back pops the viewer, which brings back the tabs and the action bar.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getFragmentManager().findFragmentById(R.id.replacefrage));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabs).getVisibility());
        assertTrue(activity.getActionBar().isShowing());
    }

    @Test
    public void aVideoPlaysShowsControlsOnTapAndResumesWhereItPaused() throws Exception {
        StatusViewerFragment viewer = open(R.id.tab_videos);
        ShadowVideoView video = shadowOf(viewer.videoView);
        assertEquals(View.VISIBLE, viewer.videoView.getVisibility());
        // START means playback began as soon as the viewer opened, before any tap.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // Once the player knows the video's size, the controls are anchored to the video.
        video.getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
                listener.onVideoSizeChanged(this, 320, 240);
            }
        });
        // A touch down on the video is what shows the media controller.
        viewer.videoView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        assertTrue(viewer.mediaController.isShowing());

        viewer.videoView.seekTo(1500);
        controller.pause();
        // Moving to 0 after the pause shows that resume restores the position saved at pause time,
        // not the player's current one.
        viewer.videoView.seekTo(0);
        controller.resume();
        assertEquals(1500, viewer.videoView.getCurrentPosition());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // A video is shared as a video.
        viewer.getView().findViewById(R.id.fab1).performClick();
        assertEquals("video/mp4", shadowOf(activity).getNextStartedActivity().getType());
        viewer.getView().findViewById(R.id.fab2).performClick();
        Intent setAs = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", setAs.getType());
        viewer.getView().findViewById(R.id.fab3).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", share.getType());
    }

    @Test
    public void theMenuOpensToThreeLabelledActionsAndATouchOutsideClosesIt() throws Exception {
        StatusViewerFragment viewer = open(R.id.tab_images);
        MenuFloatingAction menu = viewer.getView().findViewById(R.id.menu_red);
        // The menu button is added last, after the buttons and their labels, so it is the last
        // child.
        View menuButton = menu.getChildAt(menu.getChildCount() - 1);
        View[] fabs = {menu.findViewById(R.id.fab1), menu.findViewById(R.id.fab2), menu.findViewById(R.id.fab3)};
        String[] labels = {"Repost to WhatsApp", "Set image as", "Share image"};
        assertEquals(View.INVISIBLE, menuButton.getVisibility());
        // The viewer reveals the menu button within 400 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, menuButton.getVisibility());

        // Animation frames then run only as the clock is moved on, so the steps can be seen.
        ShadowChoreographer.setPaused(true);
        menuButton.performClick();
        // The buttons show one after another, nearest first; the menu is open once all have.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(View.VISIBLE, fabs[0].getVisibility());
        assertEquals(View.INVISIBLE, fabs[2].getVisibility());
        assertFalse(menu.isOpened());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(menu.isOpened());
        for (int i = 0; i < 3; i++) {
            // Each label is tagged onto its button when the menu inflates, and takes its text from
            // the button's content description.
            TextView label = (TextView) fabs[i].getTag(R.id.fab_label);
            assertEquals(View.VISIBLE, fabs[i].getVisibility());
            assertEquals(View.VISIBLE, label.getVisibility());
            assertEquals(labels[i], label.getText().toString());
        }

        ShadowActivity shadow = shadowOf(activity);
        fabs[0].performClick();
        // The repost is a plain ACTION_SEND aimed at a fixed package, with the file Uri in
        // EXTRA_STREAM. The path shows that the first image was opened.
        Intent repost = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, repost.getAction());
        assertEquals("com.whatsapp", repost.getPackage());
        Uri stream = repost.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.getPath().endsWith("photo.jpg"));

        fabs[1].performClick();
        ShadowActivity.IntentForResult setAs = shadow.getNextStartedActivityForResult();
        // The set-as action is started for a result with request code 200.
        assertEquals(200, setAs.requestCode);
        assertEquals(Intent.ACTION_ATTACH_DATA, ((Intent) setAs.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        fabs[2].performClick();
        Intent share = shadow.getNextStartedActivity();
        assertEquals("Share image using", share.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Closing hides the farthest button first.
        menu.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(View.INVISIBLE, fabs[2].getVisibility());
        assertEquals(View.VISIBLE, fabs[0].getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(menu.isOpened());
        assertEquals(View.INVISIBLE, fabs[0].getVisibility());
        // Labels hide together with their buttons.
        assertEquals(View.INVISIBLE, ((View) fabs[0].getTag(R.id.fab_label)).getVisibility());
    }
}
