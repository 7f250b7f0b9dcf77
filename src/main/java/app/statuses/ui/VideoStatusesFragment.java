package app.statuses.ui;

import app.statuses.main.model.StatusFile;

import java.util.List;

/**
 * The class name says video, but this tab shows the loader's saved list.
 */
public class VideoStatusesFragment extends StatusListFragment {
    @Override
    public List<StatusFile> getStatuses() {
        return getStatusLoader().getSavedStatuses();
    }
}
