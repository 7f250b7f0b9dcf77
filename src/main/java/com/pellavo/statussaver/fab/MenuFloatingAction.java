package com.pellavo.statussaver.fab;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.pellavo.statussaver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A floating action menu over the whole screen: its own round button at the bottom right, and the
 * buttons of its layout stacked above it, each with a label, shown while the menu is open. The
 * background dims while the menu is open.
 */
public class MenuFloatingAction extends ViewGroup {

    public interface OnMenuToggleListener {
        void onMenuToggle(boolean opened);
    }

    /** Delay between one button's show or hide and the next. */
    private static final int STEP_MS = 50;
    private static final int DIM_ALPHA = 0x66;

    boolean opened;
    OnMenuToggleListener toggleListener;
    final ButtonFloatingAction menuButton;
    boolean animated = true;
    private boolean closedOnTouchOutside;
    private final List<ButtonFloatingAction> buttons = new ArrayList<>();
    /**
     * 16 dp: the gap to the screen edges and between buttons, and twice the gap before a label.
     */
    private final int margin;

    public MenuFloatingAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        margin = (int) (16 * getResources().getDisplayMetrics().density);
        menuButton = new ButtonFloatingAction(context);
        menuButton.setImageResource(android.R.drawable.ic_input_add);
        menuButton.setOnClickListener(new FabClickListener(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every child of the layout must be a ButtonFloatingAction, or this cast throws. The list
        // is filled before any label is added.
        for (int i = 0; i < getChildCount(); i++)
            buttons.add((ButtonFloatingAction) getChildAt(i));
        for (ButtonFloatingAction button : buttons) {
            Label label = new Label(getContext(), button.getContentDescription());
            button.setTag(R.id.fab_label, label);
            addView(label);
        }
        // Added last, so the menu button is the last child and draws above the labels and buttons.
        addView(menuButton);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Takes all the space the parent offers; under an unspecified spec that is 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Coordinates are relative to this view. At width 1080, margin 48 and a 168 px menu
        // button, every button is centred at x 948.
        int centerX = right - left - margin - menuButton.getMeasuredWidth() / 2;
        int y = bottom - top - margin;
        // The menu button at the bottom, then each button above the one before, its label to the left.
        for (int i = -1; i < buttons.size(); i++) {
            ButtonFloatingAction button = i < 0 ? menuButton : buttons.get(i);
            int width = button.getMeasuredWidth();
            int height = button.getMeasuredHeight();
            button.layout(centerX - width / 2, y - height, centerX - width / 2 + width, y);
            Label label = (Label) button.getTag(R.id.fab_label);
            if (label != null) {
                // Labels end half a margin left of their button and are centred on it vertically.
                int labelRight = centerX - width / 2 - margin / 2;
                int labelTop = y - height / 2 - label.getMeasuredHeight() / 2;
                label.layout(labelRight - label.getMeasuredWidth(), labelTop, labelRight,
                        labelTop + label.getMeasuredHeight());
            }
            y -= height + margin;
        }
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Opening dims the background and shows the buttons and labels one after another, nearest
     * first; closing undoes it, farthest first. The menu counts as open or closed once the last
     * of them has run.
     */
    public void toggle(boolean animate) {
        // With three buttons the steps run at 0, 50 and 100 ms, and the open or closed state is
        // set at 150 ms.
        int delay = 0;
        if (opened) {
            fade(DIM_ALPHA, 0, new BackgroundColorAnimator(this, 0, 0, 0));
            for (int i = buttons.size() - 1; i >= 0; i--, delay += STEP_MS)
                postDelayed(new HideLabelRunnable(this, buttons.get(i), animate), delay);
            postDelayed(new CloseStateRunnable(this), delay);
        } else {
            fade(0, DIM_ALPHA, new BackgroundAlphaListener(this, 0, 0, 0));
            for (int i = 0; i < buttons.size(); i++, delay += STEP_MS)
                postDelayed(new ShowLabelRunnable(this, buttons.get(i), animate), delay);
            postDelayed(new OpenStateRunnable(this), delay);
        }
    }

    private void fade(int fromAlpha, int toAlpha, ValueAnimator.AnimatorUpdateListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(fromAlpha, toAlpha);
        animator.setDuration(ButtonFloatingAction.ANIMATION_MS);
        animator.addUpdateListener(listener);
        animator.start();
    }

    /** Shows or hides the menu button with its animation. */
    void animateMenu(boolean show) {
        if (show)
            menuButton.show(true);
        else
            menuButton.hide(true);
    }

    public void revealButton(boolean animate) {
        if (animate)
            animateMenu(true);
        else
            menuButton.show(false);
    }

    /** An open menu closes first; the menu button goes once the close has run. */
    public void hideButton(boolean animate) {
        if (opened) {
            toggle(animate);
            // One step after the close state: with three buttons the close ends at 150 ms and the
            // menu button hides at 200 ms.
            postDelayed(new AnimateMenuRunnable(this, false), (buttons.size() + 1) * STEP_MS);
        } else if (animate) {
            animateMenu(false);
        } else {
            menuButton.hide(false);
        }
    }

    public void setClosedOnTouchOutside(boolean close) {
        closedOnTouchOutside = close;
    }

    /** Touches that no button takes reach this; they close an open menu and pass a closed one by. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!closedOnTouchOutside || !opened)
            return false;
        // Only a down toggles; the rest of the gesture is still taken so it does not reach views
        // below.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
            toggle(animated);
        return true;
    }
}
