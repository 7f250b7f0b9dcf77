/*
 * Shows one menu button and its label, mirroring HideLabelRunnable's checks but acting only while
 * the menu is not marked opened.
 */
package com.pellavo.statussaver.fab;

import com.pellavo.statussaver.R;

class ShowLabelRunnable implements Runnable{

    final MenuFloatingAction menu;
    final boolean animate;
    final ButtonFloatingAction button;

     ShowLabelRunnable(MenuFloatingAction menuFloatingAction, ButtonFloatingAction buttonFloatingAction, boolean flag)
    {
        menu =  menuFloatingAction;
        button = buttonFloatingAction;
        animate = flag;
    }

    public void run()
    {
        // Once the menu is opened, a show that runs afterwards does nothing.
        if (menu.isOpened())
        {
            return;
        }
        if (button != menu.menuButton)
        {
            button.show(animate);
        }
        // The label tag may be absent; the label is shown only when it reports that it handles its
        // own visibility.
        Label label = (Label)button.getTag(R.id.fab_label);
        if (label != null && label.handlesVisibilityChanges())
        {
            label.show(animate);
        }
    }
}
