/*
 * Touch listener on the video view that shows the viewer's shared media controller when it is
 * hidden and consumes every touch.
 */
package app.statuses.ui;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {
    final StatusViewerFragment outer;

    VideoTouchListener(StatusViewerFragment statusViewerFragment) {
        outer = statusViewerFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!outer.mediaController.isShowing())
            outer.mediaController.show();
        return true;
    }
}
