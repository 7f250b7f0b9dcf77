/*
 * Marks the menu closed and, if a toggle listener is set, notifies it with false;
 * OpenStateRunnable does the opposite.
 */
package com.pellavo.statussaver.fab;

class CloseStateRunnable implements Runnable{

    final MenuFloatingAction menu;

     CloseStateRunnable(MenuFloatingAction menuFloatingAction)
    {
        menu = menuFloatingAction;
    }

    public void run()
    {
        menu.opened = false;
        if (menu.toggleListener != null){
            menu.toggleListener.onMenuToggle(false);
        }
    }
}
