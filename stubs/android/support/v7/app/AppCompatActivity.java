/*
 * Stand-in for the Android support library's AppCompatActivity, which no registry here serves:
 * the support toolbar becomes the framework action bar (the theme must have no action bar).
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Never null here, whereas the support library gives null when there is no action bar.
        return new ActionBar(getActionBar());
    }
}
