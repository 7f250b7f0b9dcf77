/*
 * Runs once the viewer's video is prepared and registers a size-change listener on the player;
 * that listener is what later attaches the media controller.
 */
package app.statuses.ui;

import android.media.MediaPlayer;
import android.os.Build;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final StatusViewerFragment outer;

    VideoPreparedListener(StatusViewerFragment statusViewerFragment) {
        outer = statusViewerFragment;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangedListener(this));
        }
    }
}
