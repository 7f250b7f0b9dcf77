package app.statuses.ui;

import app.statuses.main.model.StatusFile;

import java.util.List;

/**
 * The tab of saved statuses, backed by the loader's saved list.
 */
public class SavedStatusesFragment extends StatusListFragment {
    @Override
    public List<StatusFile> getStatuses() {
        return getStatusLoader().getSavedStatuses();
    }
}
