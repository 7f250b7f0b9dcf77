package com.pellavo.statussaver.fab;

import android.animation.ValueAnimator;
import android.graphics.Color;

/**
 * Same behaviour as the alpha listener: a fixed RGB with an animated alpha, painted onto the menu
 * background.
 */
class BackgroundColorAnimator  implements ValueAnimator.AnimatorUpdateListener {

    final  MenuFloatingAction menu;
    final int red;
    final int green;
    final int blue;

    BackgroundColorAnimator(MenuFloatingAction menuFloatingAction, int r, int g, int b)
    {
        menu = menuFloatingAction;
        red = r;
        green = g;
        blue = b;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        // The animator has to produce Integer values in 0..255 for Color.argb to use them as
        // alpha.
        Integer alphaValue = (Integer)valueAnimator.getAnimatedValue();
        menu.setBackgroundColor(Color.argb(alphaValue.intValue(), red, green, blue));
    }
}
