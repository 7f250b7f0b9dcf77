package app.statuses.ui;

import app.statuses.main.model.StatusFile;

import java.util.List;

/**
 * The tab of video statuses, backed by the loader's video list.
 */
public class VideoStatusesFragment extends StatusListFragment {
    @Override
    public List<StatusFile> getStatuses() {
        return getStatusLoader().getVideoStatuses();
    }
}
