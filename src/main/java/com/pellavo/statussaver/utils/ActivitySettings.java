/*
 * Settings screen that restores the stored accent colour and theme, applies them to the window and
 * toolbar, and shows the colour as a round swatch on a button. Tapping the button opens a colour
 * picker through ColorButtonListener, whose selection handler writes back through preferenceEditor
 * and the static ThemeConfig fields. ThemeConfig.selectedColor is the shared state: onCreate loads
 * it from preferences, and updateColorButton paints from it.
 */
package com.pellavo.statussaver.utils;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pellavo.statussaver.R;

public class ActivitySettings  extends AppCompatActivity{

    Button colorButton;
    ThemeSwitcher themeSwitcher;
    LinearLayout privacyLayout;
    ThemeConfig appSettings;
    SharedPreferences defaultPreferences;
    SharedPreferences preferences;
    SharedPreferences.Editor preferenceEditor;
    int currentColor;
    int savedTheme;
    int savedColor;

    /**
     * Builds a filled oval in ThemeConfig.selectedColor and sets it as the button background, so
     * callers must set that field first. View.setBackground needs API 16, which is why the target
     * annotation is there.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    final void updateColorButton()
    {
        ShapeDrawable shapedrawable = new ShapeDrawable(new OvalShape());
        shapedrawable.setBounds(58, 58, 58, 58);
        shapedrawable.getPaint().setStyle(android.graphics.Paint.Style.FILL);
        shapedrawable.getPaint().setColor(ThemeConfig.selectedColor);
        colorButton.setBackground(shapedrawable);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The default colour stands in until a colour is picked.
        savedColor = preferences.getInt("color", ThemeConfig.selectedColor);
        // A theme of 0 means no theme key has been stored yet.
        savedTheme = preferences.getInt("theme", 0);
        currentColor = savedColor;
        ThemeConfig.selectedColor = currentColor;
        // Fall back to the default theme until both a color and a theme have been saved
        int theme = currentColor != 0 && savedTheme != 0 ? savedTheme : ThemeConfig.selectedTheme;
        // setTheme must run before setContentView so the inflated views pick up the theme.
        setTheme(theme);
        setContentView(R.layout.settings_activity);

        privacyLayout = findViewById(R.id.privacypolice);
        Toolbar toolbar = findViewById(R.id.toolbar_setting);
        toolbar.setTitle("Settings");
        toolbar.setBackgroundColor(ThemeConfig.selectedColor);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        themeSwitcher = new ThemeSwitcher();
        colorButton = findViewById(R.id.button_color);
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferenceEditor = defaultPreferences.edit();
        updateColorButton();
        colorButton.setOnClickListener(new ColorButtonListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like Back; super is still called and its result returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
