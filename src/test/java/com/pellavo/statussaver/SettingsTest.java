/*
 * Robolectric tests of theme settings. One test goes from MainActivity's Settings item into
 * ActivitySettings, picks the red swatch and checks the stored preferences. It then checks the
 * intent back to MainActivity, the red toolbar of an activity built from that intent, and that up
 * navigation finishes the settings screen. The other test stores only a colour and expects the
 * base theme, then expects ThemeSwitcher to map an unlisted colour to AppTheme.
 */
package com.pellavo.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import com.pellavo.statussaver.activities.MainActivity;
import com.pellavo.statussaver.utils.ActivitySettings;
import com.pellavo.statussaver.utils.ThemeConfig;
import com.pellavo.statussaver.utils.ThemeSwitcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static final int DEFAULT_COLOR = 0xFF212121;
    private static final int RED = 0xFFF44336;

    @Before
    public void setUp() throws Exception {
        // Storage is reset so that no state from other tests is carried in.
        Storage.reset();
        // A new process starts from these.
        ThemeConfig.selectedColor = DEFAULT_COLOR;
        ThemeConfig.selectedTheme = R.style.AppTheme;
    }

    private static int toolbarColor(Toolbar toolbar) {
        // The cast fails, and so does the test, unless the toolbar background is a ColorDrawable.
        return ((ColorDrawable) toolbar.getBackground()).getColor();
    }

    @Test
    public void aPickedColourIsSavedAndThemesMainActivity() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertEquals("Settings", menu.getItem(0).getTitle());
        // This reaches onOptionsItemSelected, which starts ActivitySettings. Robolectric only
        // records that start, so the recorded intent is used to build the settings activity.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        Toolbar toolbar = settings.findViewById(R.id.toolbar_setting);
        assertEquals("Settings", toolbar.getTitle());
        // Before any pick, the toolbar and the colour button show DEFAULT_COLOR, as set in setUp.
        assertEquals(DEFAULT_COLOR, toolbarColor(toolbar));
        View colorButton = settings.findViewById(R.id.button_color);
        assertEquals(DEFAULT_COLOR, ((ShapeDrawable) colorButton.getBackground()).getPaint().getColor());

        colorButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup swatches = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Clicks the swatch whose background is RED. Picking it closes the dialog.
        for (int i = 0; i < swatches.getChildCount(); i++)
            if (((ColorDrawable) swatches.getChildAt(i).getBackground()).getColor() == RED)
                swatches.getChildAt(i).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(RED, ((ShapeDrawable) colorButton.getBackground()).getPaint().getColor());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settings);
        // -769226 is RED, 0xFFF44336, read as a signed int, so the raw colour value is what gets
        // stored.
        assertEquals(-769226, preferences.getInt("color", 0));
        // Both keys are now nonzero, which is the condition MainActivity.onCreate needs before it
        // applies the stored theme.
        assertEquals(R.style.AppTheme_red, preferences.getInt("theme", 0));

        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Comparing the whole flags value shows that CLEAR_TOP is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        // A new MainActivity built from that intent runs onCreate against the stored preferences,
        // so a red toolbar proves the saved theme took effect.
        MainActivity themed = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertEquals(RED, toolbarColor(themed.findViewById(R.id.toolbar)));

        // The up arrow is enabled, and choosing home finishes the settings screen.
        assertTrue((settings.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theThemeFallsBackToAppThemeUntilBothValuesAreSaved() {
        // Only "color" is written. "theme" stays missing and reads as 0.
        PreferenceManager.getDefaultSharedPreferences(Robolectric.setupActivity(MainActivity.class))
                .edit().putInt("color", RED).commit();
        TypedValue primary = new TypedValue();
        Robolectric.setupActivity(ActivitySettings.class).getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
        // With one value missing, colorPrimary resolves to the base theme's colour rather than
        // red.
        assertEquals(DEFAULT_COLOR, primary.data);

        // A colour that ThemeSwitcher does not list gets the base theme.
        ThemeConfig.selectedColor = 0xFF123456;
        // The call reads ThemeConfig.selectedColor and writes ThemeConfig.selectedTheme.
        new ThemeSwitcher().updateThemeFromColor();
        assertEquals(R.style.AppTheme, ThemeConfig.selectedTheme);
    }
}
