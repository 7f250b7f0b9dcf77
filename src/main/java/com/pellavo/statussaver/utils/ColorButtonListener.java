/*
 * On each click, opens a colour picker titled Select and passes itself to ColorSelectListener, so
 * the chosen colour can reach the settings activity.
 */
package com.pellavo.statussaver.utils;

import android.view.View;

import lib.color.picker.ColorPickerDialog;

class ColorButtonListener implements View.OnClickListener{

    final ActivitySettings settings;

    ColorButtonListener(ActivitySettings activitySettings){
        settings = activitySettings;
    }

    public void onClick(View view) {
        ColorPickerDialog dialog = new ColorPickerDialog(settings);
        dialog.setTitle("Select");
        dialog.setOnColorSelectedListener(new ColorSelectListener(this));
        dialog.show();
    }
}
