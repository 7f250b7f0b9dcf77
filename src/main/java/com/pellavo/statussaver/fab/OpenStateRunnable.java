/*
 * Marks the menu opened, then notifies any toggle listener with true, so the flag is already set
 * when the listener runs.
 */
package com.pellavo.statussaver.fab;

class OpenStateRunnable implements Runnable{

    final MenuFloatingAction menu;

    OpenStateRunnable(MenuFloatingAction menuFloatingAction)
    {
        menu = menuFloatingAction;
    }

    public void run()
    {
        menu.opened = true;
        if (menu.toggleListener != null)
            menu.toggleListener.onMenuToggle(true);
    }
}
