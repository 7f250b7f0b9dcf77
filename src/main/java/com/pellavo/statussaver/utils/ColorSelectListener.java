package com.pellavo.statussaver.utils;

import android.content.Intent;
import android.view.View;

import com.pellavo.statussaver.activities.MainActivity;

import lib.color.picker.OnColorSelectedListener;

/**
 * Persists the picked colour and its matching theme, then returns to MainActivity.
 */
class ColorSelectListener  implements OnColorSelectedListener {

    final ColorButtonListener settings ;

    ColorSelectListener(ColorButtonListener colorButtonListener)
    {
        settings = colorButtonListener;

    }

    @Override
    public void onColorSelected(View view, int color) {
        ThemeConfig.selectedColor = color;
        settings.settings.updateColorButton();
        // Must follow the colour assignment, because the theme is derived from selectedColor.
        settings.settings.themeSwitcher.updateThemeFromColor();
        settings.settings.preferenceEditor.putInt("color", color);
        settings.settings.preferenceEditor.putInt("theme", ThemeConfig.selectedTheme);
        // commit writes synchronously, so the values are stored before MainActivity starts.
        settings.settings.preferenceEditor.commit();
        Intent intent = new Intent(settings.settings, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(0x4000000);
        settings.settings.startActivity(intent);
    }
}
