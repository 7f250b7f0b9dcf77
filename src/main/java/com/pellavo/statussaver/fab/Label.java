package com.pellavo.statussaver.fab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * The text beside a menu button, shown while the menu is open.
 */
public class Label extends TextView {

    public Label(Context context, CharSequence text) {
        super(context);
        setText(text);
        setTextColor(0xFFFFFFFF);
        GradientDrawable background = new GradientDrawable();
        // Black at alpha 0xCC, so the screen behind shows through slightly.
        background.setColor(0xCC000000);
        float density = getResources().getDisplayMetrics().density;
        background.setCornerRadius(4 * density);
        setBackground(background);
        // 8 dp left and right, 4 dp top and bottom.
        setPadding((int) (8 * density), (int) (4 * density), (int) (8 * density), (int) (4 * density));
        // Hidden at first, like the buttons, until the menu opens.
        setVisibility(INVISIBLE);
    }

    /** The label shows and hides itself with its button. */
    boolean handlesVisibilityChanges() {
        return true;
    }

    void show(boolean animate) {
        ButtonFloatingAction.setShown(this, true, animate);
    }

    void hide(boolean animate) {
        ButtonFloatingAction.setShown(this, false, animate);
    }
}
