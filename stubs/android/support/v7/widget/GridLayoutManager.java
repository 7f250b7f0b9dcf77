/*
 * Stand-in for the Android support library's GridLayoutManager, which no registry here serves:
 * the number of columns that the RecyclerView stand-in's grid shows.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        columns = spanCount;
    }
}
