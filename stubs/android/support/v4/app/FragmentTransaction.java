/*
 * Stand-in for the Android support library's FragmentTransaction, which no registry here serves:
 * the framework's transaction under the short names the app calls.
 */
package android.support.v4.app;

public class FragmentTransaction {

    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Custom enter and exit animations (animator resources). */
    public FragmentTransaction a(int enter, int exit) {
        transaction.setCustomAnimations(enter, exit);
        return this;
    }

    /** Replaces whatever the container holds with the fragment. */
    public FragmentTransaction a(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public FragmentTransaction a(String backStackName) {
        transaction.addToBackStack(backStackName);
        return this;
    }

    public int a() {
        return transaction.commit();
    }
}
