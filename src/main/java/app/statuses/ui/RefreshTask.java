/*
 * Ends a swipe refresh: it stops the spinner, then replaces the fragment's loader with a new one
 * that reports back to that fragment.
 */
package app.statuses.ui;

import com.pellavo.statussaver.utils.StatusLoader;

class RefreshTask implements Runnable {
    final StatusListFragment outer;

    RefreshTask(StatusListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.swipeRefresh.setRefreshing(false);
        outer.statusLoader = new StatusLoader(outer.getActivity(), outer);
    }
}
