/*
 * Stand-in for the Android support library's FragmentManager, which no registry here serves:
 * a() begins a transaction on the framework's fragment manager.
 */
package android.support.v4.app;

public class FragmentManager {

    private final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction a() {
        return new FragmentTransaction(manager.beginTransaction());
    }
}
