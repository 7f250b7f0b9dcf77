/*
 * Stand-in for the Android support library's ActionBar, which no registry here serves: the
 * framework's action bar under the short names the app calls.
 */
package android.support.v7.app;

public class ActionBar {

    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void d(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void e(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }

    public void i() {
        actionBar.hide();
    }

    public void m() {
        actionBar.show();
    }
}
