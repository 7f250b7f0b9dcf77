/*
 * On each video size change, reaches the viewer through the prepared listener and attaches the
 * viewer's media controller to the video view, anchored there.
 */
package app.statuses.ui;

import android.media.MediaPlayer;

class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
    final VideoPreparedListener outer;

    VideoSizeChangedListener(VideoPreparedListener videoPreparedListener) {
        outer = videoPreparedListener;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        outer.outer.videoView.setMediaController(outer.outer.mediaController);
        outer.outer.mediaController.setAnchorView(outer.outer.videoView);
    }
}
