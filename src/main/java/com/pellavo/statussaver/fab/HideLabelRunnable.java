/*
 * Hides one menu button and its label, acting only while the menu reports itself opened; animate
 * chooses animated or instant hiding.
 */
package com.pellavo.statussaver.fab;

import com.pellavo.statussaver.R;

class HideLabelRunnable implements Runnable{

    final MenuFloatingAction menu;
    final boolean animate;
    final ButtonFloatingAction button;

     HideLabelRunnable(MenuFloatingAction menuFloatingAction, ButtonFloatingAction buttonFloatingAction, boolean flag)
    {
        menu = menuFloatingAction;
        button = buttonFloatingAction;
        animate = flag;
    }

    public void run()
    {
        if (menu.isOpened()){
            // The menu's own button is never hidden here, only its label.
            if (button != menu.menuButton)
            {
                button.hide(animate);
            }
            // Labels hang on their button as a view tag; a missing tag yields null, and then only
            // the button is hidden.
            Label label = (Label)button.getTag(R.id.fab_label);
            if (label != null && label.handlesVisibilityChanges())
            {
                label.hide(animate);
            }
        }
    }
}
