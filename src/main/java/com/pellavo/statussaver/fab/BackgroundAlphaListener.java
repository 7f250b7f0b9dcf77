/*
 * On each animation frame, repaints the menu background with one fixed colour whose alpha is the
 * animator's current value.
 */
package com.pellavo.statussaver.fab;

import android.animation.ValueAnimator;
import android.graphics.Color;

class BackgroundAlphaListener implements        ValueAnimator.AnimatorUpdateListener{

    final MenuFloatingAction menu;
    final int red;
    final int green;
    final int blue;

    BackgroundAlphaListener(MenuFloatingAction menuFloatingAction, int r, int g, int b)
    {
        menu = menuFloatingAction;
        red = r;
        green = g;
        blue = b;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        // The cast needs an int-valued animator such as ValueAnimator.ofInt, since a float
        // animator would throw ClassCastException here; Color.argb expects the value within 0 to
        // 255.
        Integer alphaValue = (Integer)valueAnimator.getAnimatedValue();
        menu.setBackgroundColor(Color.argb(alphaValue.intValue(), red, green, blue));
    }
}
