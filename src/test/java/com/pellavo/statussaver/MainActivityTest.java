/*
 * Robolectric test that MainActivity starts with a titled action bar, four tabs and the recent
 * fragment in vpStatuses. It then checks each other tab and expects the matching fragment class in
 * the container.
 */
package com.pellavo.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioGroup;

import com.pellavo.statussaver.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.statuses.ui.ImageStatusesFragment;
import app.statuses.ui.RecentStatusesFragment;
import app.statuses.ui.SavedStatusesFragment;
import app.statuses.ui.VideoStatusesFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithToolbarAndTabsAndShowsTheCheckedTab() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.getActionBar().isShowing());
        assertEquals("Status Saver", activity.getActionBar().getTitle());
        RadioGroup tabs = activity.findViewById(R.id.tabs);
        assertEquals(4, tabs.getChildCount());
        // The recent tab is checked in onCreate on a first start, so its fragment is there without
        // checking any tab.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.vpStatuses) instanceof RecentStatusesFragment);

        int[] ids = {R.id.tab_images, R.id.tab_videos, R.id.tab_saved};
        Class<?>[] shown = {ImageStatusesFragment.class, VideoStatusesFragment.class, SavedStatusesFragment.class};
        for (int i = 0; i < ids.length; i++) {
            tabs.check(ids[i]);
            // The replace commit is posted, so the looper is idled before the container is read.
            ShadowLooper.idleMainLooper();
            assertEquals(shown[i], activity.getFragmentManager().findFragmentById(R.id.vpStatuses).getClass());
        }
        // The saved tab is the last one checked, and a grid with this id has to be on screen.
        View grid = activity.findViewById(R.id.rvStatuses);
        assertTrue(grid.isShown());
    }
}
