/*
 * Touch listener for the video viewer's surrounding frame: it brings up the viewer's shared media
 * controller if it is hidden and consumes every touch.
 */
package app.statuses.ui;

import android.view.MotionEvent;
import android.view.View;

class ControllerTouchListener implements View.OnTouchListener {
    final StatusViewerFragment outer;

    ControllerTouchListener(StatusViewerFragment statusViewerFragment) {
        outer = statusViewerFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!outer.mediaController.isShowing())
            outer.mediaController.show();
        return true;
    }
}
