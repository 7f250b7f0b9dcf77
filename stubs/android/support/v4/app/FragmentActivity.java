/*
 * Stand-in for the Android support library's FragmentActivity, which no registry here serves:
 * a framework Activity that hands out its support fragment manager, and whose back key pops that
 * manager's back stack before it leaves the activity.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper on each call, whereas the support library always returns the same manager.
        return new FragmentManager(getFragmentManager());
    }

    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate())
            super.onBackPressed();
    }
}
