/*
 * Toggles the menu on every click, animating only when the menu's animated field is true at click
 * time.
 */
package com.pellavo.statussaver.fab;

import android.view.View;

class FabClickListener implements View.OnClickListener{

    final MenuFloatingAction menu;

     FabClickListener(MenuFloatingAction menuFloatingAction)
    {
        menu = menuFloatingAction;
    }

    public void onClick(View view)
    {
        menu.toggle(menu.animated);
    }
}
