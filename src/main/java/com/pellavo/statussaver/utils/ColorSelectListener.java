/*
 * Applies a picked colour: stores it in ThemeConfig, repaints the swatch, derives the matching
 * theme, saves both to preferences and returns to MainActivity.
 */
package com.pellavo.statussaver.utils;

import android.content.Intent;
import android.view.View;

import com.pellavo.statussaver.activities.MainActivity;

import lib.color.picker.OnColorSelectedListener;

class ColorSelectListener  implements OnColorSelectedListener {

    final ColorButtonListener buttonListener;

    ColorSelectListener(ColorButtonListener colorButtonListener)
    {
        buttonListener = colorButtonListener;

    }

    @Override
    public void onColorSelected(View view, int color) {
        ThemeConfig.selectedColor = color;
        buttonListener.settings.updateColorButton();
        // This must run before the theme is saved below, because it sets ThemeConfig.selectedTheme
        // from the new colour; an unmatched colour saves AppTheme.
        buttonListener.settings.themeSwitcher.updateThemeFromColor();
        buttonListener.settings.preferenceEditor.putInt("color", color);
        buttonListener.settings.preferenceEditor.putInt("theme", ThemeConfig.selectedTheme);
        // commit writes synchronously, so both keys are stored before the new activity starts.
        buttonListener.settings.preferenceEditor.commit();
        Intent intent = new Intent(buttonListener.settings, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        buttonListener.settings.startActivity(intent);
    }
}
