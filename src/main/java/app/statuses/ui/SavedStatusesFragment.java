package app.statuses.ui;

import app.statuses.main.model.StatusFile;

import java.util.List;

/**
 * The class name says saved, but this tab shows the loader's video list.
 */
public class SavedStatusesFragment extends StatusListFragment {
    @Override
    public List<StatusFile> getStatuses() {
        return getStatusLoader().getVideoStatuses();
    }
}
