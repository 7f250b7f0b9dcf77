/*
 * Stand-in for the Android support library's FragmentTransaction, which no registry here serves:
 * it hands each call on to the framework's transaction.
 */
package android.support.v4.app;

public class FragmentTransaction {

    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Custom enter and exit animations (animator resources). */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        transaction.setCustomAnimations(enter, exit);
        return this;
    }

    /** Replaces whatever the container holds with the fragment. */
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public FragmentTransaction addToBackStack(String backStackName) {
        transaction.addToBackStack(backStackName);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
