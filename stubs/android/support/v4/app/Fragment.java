/*
 * Stand-in for the Android support library's Fragment, which no registry here serves: the
 * framework's Fragment, whose members the app's fragments call under the same names.
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
