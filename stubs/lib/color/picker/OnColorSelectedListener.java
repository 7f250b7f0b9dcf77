/*
 * Stand-in for the colour picker library's listener, which no registry here serves.
 */
package lib.color.picker;

import android.view.View;

public interface OnColorSelectedListener {
    void onColorSelected(View view, int color);
}
