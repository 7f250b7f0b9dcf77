/*
 * Builds the app's main screen. onCreate applies the stored theme before the layout is inflated,
 * makes the toolbar the action bar and listens to the tab radio group. Each checked tab builds a
 * new fragment and swaps it into the vpStatuses container. The options menu holds a single
 * Settings item, and choosing it starts ActivitySettings.
 */
package com.pellavo.statussaver.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;

import com.pellavo.statussaver.R;
import com.pellavo.statussaver.utils.ActivitySettings;

import app.statuses.ui.ImageStatusesFragment;
import app.statuses.ui.RecentStatusesFragment;
import app.statuses.ui.SavedStatusesFragment;
import app.statuses.ui.VideoStatusesFragment;

/**
 * The start: the toolbar, the four status tabs and the tab's grid, in the theme picked in the
 * settings.
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    private static final int MENU_SETTINGS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same rule as the settings screen: the saved theme applies once both values are stored.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int savedColor = preferences.getInt("color", 0);
        int savedTheme = preferences.getInt("theme", 0);
        // setTheme has to run before setContentView, or the inflated views keep the old colours. A
        // missing key reads as 0, and a 0 in either key selects R.style.AppTheme: a stored colour
        // with no stored theme still gets the base theme.
        setTheme(savedColor != 0 && savedTheme != 0 ? savedTheme : R.style.AppTheme);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        RadioGroup tabs = findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener(this);
        // Checking the tab fires onCheckedChanged, which adds the recent fragment. On a restart
        // from saved state this is skipped, because the fragment manager brings back the fragment
        // that was showing and a second check would replace it.
        if (savedInstanceState == null)
            tabs.check(R.id.tab_recent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment tab;
        // Any id other than these three, tab_recent included, ends in RecentStatusesFragment.
        if (checkedId == R.id.tab_images)
            tab = new ImageStatusesFragment();
        else if (checkedId == R.id.tab_videos)
            tab = new VideoStatusesFragment();
        else if (checkedId == R.id.tab_saved)
            tab = new SavedStatusesFragment();
        else
            tab = new RecentStatusesFragment();
        // replace drops whatever the container held, so only one tab's fragment is attached at a
        // time. Each check makes a new instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.vpStatuses, tab).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // MENU_SETTINGS is the id that onOptionsItemSelected matches to open the settings screen.
        menu.add(Menu.NONE, MENU_SETTINGS, Menu.NONE, "Settings");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SETTINGS) {
            startActivity(new Intent(this, ActivitySettings.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
