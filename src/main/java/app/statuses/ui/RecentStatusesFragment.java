/*
 * Status tab listing the loader's temporary statuses, which every adapter index refers to.
 */
package app.statuses.ui;

import app.statuses.main.model.StatusFile;

import java.util.List;

public class RecentStatusesFragment extends StatusListFragment {
    @Override
    public List<StatusFile> getStatuses() {
        return this.getStatusLoader().getTempStatuses();
    }
}
