package com.pellavo.statussaver.fab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;

/**
 * A round action button: a solid circle, darker while pressed, with its icon on top.
 */
public class ButtonFloatingAction extends ImageButton {

    /**
     * Also the length of the menu's background fade.
     */
    static final int ANIMATION_MS = 200;

    /** The action buttons of a layout start hidden until their menu opens. */
    public ButtonFloatingAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint(0xFF1E88E5, 0xFF1565C0);
        setVisibility(INVISIBLE);
    }

    /** The menu's own button. */
    ButtonFloatingAction(Context context) {
        super(context);
        paint(0xFFF44336, 0xFFC62828);
    }

    private void paint(int color, int pressedColor) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // The first matching state wins, so the pressed entry must come before the empty set that
        // matches everything.
        circle.setColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{pressedColor, color}));
        setBackground(circle);
        // 16 dp of padding on every side; at density 3.0 that is 48 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void show(boolean animate) {
        setShown(this, true, animate);
    }

    public void hide(boolean animate) {
        setShown(this, false, animate);
    }

    /** Shows or hides a view of the menu, growing it from or shrinking it to its centre. */
    static void setShown(View view, boolean shown, boolean animate) {
        if (animate) {
            Animation scale = new ScaleAnimation(shown ? 0 : 1, shown ? 1 : 0, shown ? 0 : 1, shown ? 1 : 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(ANIMATION_MS);
            view.startAnimation(scale);
        }
        // Set at once, not when the animation ends; the animation only scales how the view is
        // drawn meanwhile.
        view.setVisibility(shown ? VISIBLE : INVISIBLE);
    }
}
