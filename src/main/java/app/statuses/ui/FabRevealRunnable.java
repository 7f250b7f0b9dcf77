/*
 * Delayed task that reveals one floating menu when it runs; the viewer posts one task per menu
 * with growing delays so the menus appear one after another.
 */
package app.statuses.ui;

import com.pellavo.statussaver.fab.MenuFloatingAction;

class FabRevealRunnable implements Runnable {
    final StatusViewerFragment outer;
    final MenuFloatingAction action;

    FabRevealRunnable(StatusViewerFragment statusViewerFragment, MenuFloatingAction floatingActionMenu) {
        outer = statusViewerFragment;
        action = floatingActionMenu;
    }

    @Override
    public void run() {
        action.revealButton(true);
    }
}
