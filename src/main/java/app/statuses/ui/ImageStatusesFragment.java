/*
 * Status tab whose list is the shared loader's image statuses, which every adapter index refers
 * to.
 */
package app.statuses.ui;

import app.statuses.main.model.StatusFile;

import java.util.List;

public class ImageStatusesFragment extends StatusListFragment {
    @Override
    public List<StatusFile> getStatuses() {
        return getStatusLoader().getImageStatuses();
    }
}
