/*
 * Wraps a later call to menu.animateMenu with the show flag captured when the runnable was built.
 */
package com.pellavo.statussaver.fab;

class AnimateMenuRunnable implements Runnable{

    final MenuFloatingAction menu;
    final boolean show;

     AnimateMenuRunnable(MenuFloatingAction menuFloatingAction, boolean flag)
    {
        menu = menuFloatingAction;
        show = flag;
    }

    public void run()
    {
        menu.animateMenu(show);
    }
}
